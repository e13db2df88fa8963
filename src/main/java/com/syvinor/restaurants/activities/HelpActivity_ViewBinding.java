/*
 * Connects HelpActivity to its inflated layout. The constructor looks up each view by id, stores
 * it in the activity's fields, and attaches debounced click listeners that forward to the
 * activity's handler methods. Views that get listeners are also kept in private fields here,
 * because unbind must detach those listeners later. Construction and unbind work as a pair: unbind
 * clears every field the constructor set on the activity, removes every listener, and refuses a
 * second call. The contact-us row gets a listener but no activity field.
 */
package com.syvinor.restaurants.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.restaurants.R;

public class HelpActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null also marks the
   * bindings as already released.
   */
  private HelpActivity target;

  /**
   * Each of these holds a view that was given a click listener and is kept only so unbind can
   * remove that listener. A field that was never assigned would make unbind throw, so every one
   * must be set during construction.
   */
  private View containerStartedView;
  private View containerFaqView;
  private View containerArticlesView;
  private View containerCommunityView;
  private View containerSupportTicketView;
  private View containerLiveChatView;
  private View ivEmailView;
  private View containerContactPhoneView;
  private View containerContactWebView;
  private View containerContactEmailView;
  private View containerContactUsView;

  public HelpActivity_ViewBinding(HelpActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // view must already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it holds the raw lookup result
    // until it is cast into the field and saved for unbind.
    View view;
    // A required lookup throws when the id is missing from the layout, and a cast throws when the
    // view has a different type. The description string names the field or method, so the error
    // message points at the right binding. A failure stops construction partway, and the fields
    // assigned before it stay set.
    target.ivGetStarted = Utils.findRequiredViewAsType(source, R.id.iv_get_started, "field 'ivGetStarted'", AppCompatImageView.class);
    // For clickable views, one plain View lookup serves both the typed field, through castView,
    // and the listener, so the id is searched only once.
    view = Utils.findRequiredView(source, R.id.container_started, "field 'containerStarted' and method 'onContainerStartedClicked'");
    target.containerStarted = Utils.castView(view, R.id.container_started, "field 'containerStarted'", LinearLayout.class);
    containerStartedView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap fires the handler once instead of opening two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerStartedClicked();
      }
    });
    // Image and text views that take no clicks get a single typed lookup and no listener.
    target.ivFaq = Utils.findRequiredViewAsType(source, R.id.iv_faq, "field 'ivFaq'", ImageView.class);
    target.tvFaq = Utils.findRequiredViewAsType(source, R.id.tv_faq, "field 'tvFaq'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.container_faq, "field 'containerFaq' and method 'onContainerFaqClicked'");
    target.containerFaq = Utils.castView(view, R.id.container_faq, "field 'containerFaq'", LinearLayout.class);
    containerFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerFaqClicked();
      }
    });
    target.ivArticles = Utils.findRequiredViewAsType(source, R.id.iv_articles, "field 'ivArticles'", ImageView.class);
    target.tvArticles = Utils.findRequiredViewAsType(source, R.id.tv_articles, "field 'tvArticles'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.container_articles, "field 'containerArticles' and method 'onContainerArticlesClicked'");
    target.containerArticles = Utils.castView(view, R.id.container_articles, "field 'containerArticles'", LinearLayout.class);
    containerArticlesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerArticlesClicked();
      }
    });
    target.ivCommunity = Utils.findRequiredViewAsType(source, R.id.iv_community, "field 'ivCommunity'", ImageView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.container_community, "field 'containerCommunity' and method 'onContainerCommunityClicked'");
    target.containerCommunity = Utils.castView(view, R.id.container_community, "field 'containerCommunity'", LinearLayout.class);
    containerCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerCommunityClicked();
      }
    });
    target.ivSupportTicket = Utils.findRequiredViewAsType(source, R.id.iv_support_ticket, "field 'ivSupportTicket'", ImageView.class);
    target.tvSupportTicket = Utils.findRequiredViewAsType(source, R.id.tv_support_ticket, "field 'tvSupportTicket'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.container_support_ticket, "field 'containerSupportTicket' and method 'onContainerSupportTicketClicked'");
    target.containerSupportTicket = Utils.castView(view, R.id.container_support_ticket, "field 'containerSupportTicket'", LinearLayout.class);
    containerSupportTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerSupportTicketClicked();
      }
    });
    target.ivLiveChat = Utils.findRequiredViewAsType(source, R.id.iv_live_chat, "field 'ivLiveChat'", ImageView.class);
    target.tvLiveChat = Utils.findRequiredViewAsType(source, R.id.tv_live_chat, "field 'tvLiveChat'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.container_live_chat, "field 'containerLiveChat' and method 'onContainerLiveChatClicked'");
    target.containerLiveChat = Utils.castView(view, R.id.container_live_chat, "field 'containerLiveChat'", LinearLayout.class);
    containerLiveChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerLiveChatClicked();
      }
    });
    // The email icon has its own listener as well as the email row below, so a tap on the icon is
    // handled by the icon's listener; both paths lead to the same email action.
    view = Utils.findRequiredView(source, R.id.iv_email, "field 'ivEmail' and method 'onIvEmailClicked'");
    target.ivEmail = Utils.castView(view, R.id.iv_email, "field 'ivEmail'", AppCompatImageView.class);
    ivEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvEmailClicked();
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", AppCompatTextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", AppCompatImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", AppCompatTextView.class);
    target.ivWeb = Utils.findRequiredViewAsType(source, R.id.iv_web, "field 'ivWeb'", AppCompatImageView.class);
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", AppCompatTextView.class);
    // containerContact gets only a field: the activity toggles its visibility, while the contact
    // rows bound below carry the listeners.
    target.containerContact = Utils.findRequiredViewAsType(source, R.id.container_contact, "field 'containerContact'", LinearLayout.class);
    // The phone row is stored in containerCall and calls onIvPhoneClicked. Field and method names
    // do not follow the id here, so trace taps by the id.
    view = Utils.findRequiredView(source, R.id.container_contact_phone, "field 'containerCall' and method 'onIvPhoneClicked'");
    target.containerCall = Utils.castView(view, R.id.container_contact_phone, "field 'containerCall'", LinearLayout.class);
    containerContactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_contact_web, "field 'containerWeb' and method 'onTvWebClicked'");
    target.containerWeb = Utils.castView(view, R.id.container_contact_web, "field 'containerWeb'", LinearLayout.class);
    containerContactWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvWebClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_contact_email, "field 'containerEmail' and method 'onTvEmailClicked'");
    target.containerEmail = Utils.castView(view, R.id.container_contact_email, "field 'containerEmail'", LinearLayout.class);
    containerContactEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvEmailClicked();
      }
    });
    target.collapseArrow = Utils.findRequiredViewAsType(source, R.id.collapse_arrow, "field 'collapseArrow'", ImageView.class);
    // The contact-us header is bound only for its click. No activity field holds it, and only its
    // listener is tracked for unbind.
    view = Utils.findRequiredView(source, R.id.container_contact_us, "method 'onContainerContactUsClicked'");
    containerContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerContactUsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and this.target is cleared before anything else, so a second unbind
    // finds null and throws instead of clearing twice.
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field releases the activity's references to the layout; any later use of
    // these fields in the activity throws NullPointerException.
    target.ivGetStarted = null;
    target.containerStarted = null;
    target.ivFaq = null;
    target.tvFaq = null;
    target.containerFaq = null;
    target.ivArticles = null;
    target.tvArticles = null;
    target.containerArticles = null;
    target.ivCommunity = null;
    target.tvCommunity = null;
    target.containerCommunity = null;
    target.ivSupportTicket = null;
    target.tvSupportTicket = null;
    target.containerSupportTicket = null;
    target.ivLiveChat = null;
    target.tvLiveChat = null;
    target.containerLiveChat = null;
    target.ivEmail = null;
    target.tvEmail = null;
    target.ivPhone = null;
    target.tvPhone = null;
    target.ivWeb = null;
    target.tvWeb = null;
    target.containerContact = null;
    target.containerCall = null;
    target.containerWeb = null;
    target.containerEmail = null;
    target.collapseArrow = null;

    // Each tracked view loses its listener before its reference is dropped, so the views no longer
    // call back into the released activity.
    containerStartedView.setOnClickListener(null);
    containerStartedView = null;
    containerFaqView.setOnClickListener(null);
    containerFaqView = null;
    containerArticlesView.setOnClickListener(null);
    containerArticlesView = null;
    containerCommunityView.setOnClickListener(null);
    containerCommunityView = null;
    containerSupportTicketView.setOnClickListener(null);
    containerSupportTicketView = null;
    containerLiveChatView.setOnClickListener(null);
    containerLiveChatView = null;
    ivEmailView.setOnClickListener(null);
    ivEmailView = null;
    containerContactPhoneView.setOnClickListener(null);
    containerContactPhoneView = null;
    containerContactWebView.setOnClickListener(null);
    containerContactWebView = null;
    containerContactEmailView.setOnClickListener(null);
    containerContactEmailView = null;
    containerContactUsView.setOnClickListener(null);
    containerContactUsView = null;
  }
}
