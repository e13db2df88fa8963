/*
 * Binds the views of the activity_help layout to typed fields, so callers can use its containers,
 * icons and labels directly. The inflate methods build the tree and pass it to bind. bind looks up
 * thirty-two required ids in a fixed order: first collapse_arrow, then the containers, then the
 * iv_ icons, then the tv_ labels. It either fills every field through the private constructor or
 * throws, naming the first id not found. The finished object holds only these final references,
 * and getRoot returns the RelativeLayout that bind was given.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ActivityHelpBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, so callers always get the same root view that bind searched.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatImageView, so the layout must supply that class or a subclass under
   * collapse_arrow; a plain ImageView there would fail the cast in bind.
   */
  @NonNull
  public final AppCompatImageView collapseArrow;

  @NonNull
  public final LinearLayout containerArticles;

  @NonNull
  public final LinearLayout containerCommunity;

  @NonNull
  public final LinearLayout containerContact;

  @NonNull
  public final LinearLayout containerContactEmail;

  @NonNull
  public final LinearLayout containerContactPhone;

  @NonNull
  public final LinearLayout containerContactUs;

  @NonNull
  public final LinearLayout containerContactWeb;

  @NonNull
  public final LinearLayout containerFaq;

  @NonNull
  public final LinearLayout containerLiveChat;

  @NonNull
  public final LinearLayout containerStarted;

  /**
   * Unlike the other container fields, which are LinearLayout, this one must be a ScrollView or a
   * subclass, because bind casts the lookup to that type.
   */
  @NonNull
  public final ScrollView containerSupport;

  @NonNull
  public final LinearLayout containerSupportTicket;

  /**
   * The plain ImageView fields accept either ImageView or its AppCompat subclass from the layout.
   * By contrast, ivEmail, ivGetStarted, ivPhone and ivWeb require AppCompatImageView.
   */
  @NonNull
  public final ImageView ivArticles;

  @NonNull
  public final ImageView ivCommunity;

  @NonNull
  public final AppCompatImageView ivEmail;

  @NonNull
  public final ImageView ivFaq;

  @NonNull
  public final AppCompatImageView ivGetStarted;

  @NonNull
  public final ImageView ivLiveChat;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final ImageView ivSupportTicket;

  @NonNull
  public final AppCompatImageView ivWeb;

  @NonNull
  public final AppCompatTextView tvArticles;

  @NonNull
  public final AppCompatTextView tvCommunity;

  @NonNull
  public final AppCompatTextView tvContactUs;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvFaq;

  @NonNull
  public final AppCompatTextView tvLiveChat;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvSupportTicket;

  @NonNull
  public final AppCompatTextView tvWeb;

  /**
   * Private, so instances come only from bind after all thirty-two views were found; the
   * constructor stores references and checks nothing.
   */
  private ActivityHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView collapseArrow, @NonNull LinearLayout containerArticles,
      @NonNull LinearLayout containerCommunity, @NonNull LinearLayout containerContact,
      @NonNull LinearLayout containerContactEmail, @NonNull LinearLayout containerContactPhone,
      @NonNull LinearLayout containerContactUs, @NonNull LinearLayout containerContactWeb,
      @NonNull LinearLayout containerFaq, @NonNull LinearLayout containerLiveChat,
      @NonNull LinearLayout containerStarted, @NonNull ScrollView containerSupport,
      @NonNull LinearLayout containerSupportTicket, @NonNull ImageView ivArticles,
      @NonNull ImageView ivCommunity, @NonNull AppCompatImageView ivEmail,
      @NonNull ImageView ivFaq, @NonNull AppCompatImageView ivGetStarted,
      @NonNull ImageView ivLiveChat, @NonNull AppCompatImageView ivPhone,
      @NonNull ImageView ivSupport, @NonNull ImageView ivSupportTicket,
      @NonNull AppCompatImageView ivWeb, @NonNull AppCompatTextView tvArticles,
      @NonNull AppCompatTextView tvCommunity, @NonNull AppCompatTextView tvContactUs,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvFaq,
      @NonNull AppCompatTextView tvLiveChat, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvSupportTicket, @NonNull AppCompatTextView tvWeb) {
    this.rootView = rootView;
    this.collapseArrow = collapseArrow;
    this.containerArticles = containerArticles;
    this.containerCommunity = containerCommunity;
    this.containerContact = containerContact;
    this.containerContactEmail = containerContactEmail;
    this.containerContactPhone = containerContactPhone;
    this.containerContactUs = containerContactUs;
    this.containerContactWeb = containerContactWeb;
    this.containerFaq = containerFaq;
    this.containerLiveChat = containerLiveChat;
    this.containerStarted = containerStarted;
    this.containerSupport = containerSupport;
    this.containerSupportTicket = containerSupportTicket;
    this.ivArticles = ivArticles;
    this.ivCommunity = ivCommunity;
    this.ivEmail = ivEmail;
    this.ivFaq = ivFaq;
    this.ivGetStarted = ivGetStarted;
    this.ivLiveChat = ivLiveChat;
    this.ivPhone = ivPhone;
    this.ivSupport = ivSupport;
    this.ivSupportTicket = ivSupportTicket;
    this.ivWeb = ivWeb;
    this.tvArticles = tvArticles;
    this.tvCommunity = tvCommunity;
    this.tvContactUs = tvContactUs;
    this.tvEmail = tvEmail;
    this.tvFaq = tvFaq;
    this.tvLiveChat = tvLiveChat;
    this.tvPhone = tvPhone;
    this.tvSupportTicket = tvSupportTicket;
    this.tvWeb = tvWeb;
  }

  /**
   * Returns the view passed to bind, narrowed to RelativeLayout for callers that need its type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the root without layout params from a
   * container.
   */
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because with true the inflater would return the parent, and bind
    // would then search from the parent instead of the layout root. The parent is still passed so
    // layout params can be created for it.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the remaining lookups and the
    // constructor, so at most one missing id is ever reported.
    missingId: {
      id = R.id.collapse_arrow;
      // A null result means collapse_arrow is not among rootView's descendants. A view of the
      // wrong class under this id throws ClassCastException at this assignment instead.
      AppCompatImageView collapseArrow = ViewBindings.findChildViewById(rootView, id);
      if (collapseArrow == null) {
        break missingId;
      }

      id = R.id.container_articles;
      LinearLayout containerArticles = ViewBindings.findChildViewById(rootView, id);
      if (containerArticles == null) {
        break missingId;
      }

      id = R.id.container_community;
      LinearLayout containerCommunity = ViewBindings.findChildViewById(rootView, id);
      if (containerCommunity == null) {
        break missingId;
      }

      id = R.id.container_contact;
      LinearLayout containerContact = ViewBindings.findChildViewById(rootView, id);
      if (containerContact == null) {
        break missingId;
      }

      id = R.id.container_contact_email;
      LinearLayout containerContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (containerContactEmail == null) {
        break missingId;
      }

      id = R.id.container_contact_phone;
      LinearLayout containerContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (containerContactPhone == null) {
        break missingId;
      }

      id = R.id.container_contact_us;
      LinearLayout containerContactUs = ViewBindings.findChildViewById(rootView, id);
      if (containerContactUs == null) {
        break missingId;
      }

      id = R.id.container_contact_web;
      LinearLayout containerContactWeb = ViewBindings.findChildViewById(rootView, id);
      if (containerContactWeb == null) {
        break missingId;
      }

      id = R.id.container_faq;
      LinearLayout containerFaq = ViewBindings.findChildViewById(rootView, id);
      if (containerFaq == null) {
        break missingId;
      }

      id = R.id.container_live_chat;
      LinearLayout containerLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (containerLiveChat == null) {
        break missingId;
      }

      id = R.id.container_started;
      LinearLayout containerStarted = ViewBindings.findChildViewById(rootView, id);
      if (containerStarted == null) {
        break missingId;
      }

      id = R.id.container_support;
      // The declared ScrollView type is checked here by the implicit cast; a LinearLayout under
      // container_support would throw rather than break.
      ScrollView containerSupport = ViewBindings.findChildViewById(rootView, id);
      if (containerSupport == null) {
        break missingId;
      }

      id = R.id.container_support_ticket;
      LinearLayout containerSupportTicket = ViewBindings.findChildViewById(rootView, id);
      if (containerSupportTicket == null) {
        break missingId;
      }

      id = R.id.iv_articles;
      // ImageView is a supertype of AppCompatImageView, so this lookup and the other plain
      // ImageView ones succeed for either class.
      ImageView ivArticles = ViewBindings.findChildViewById(rootView, id);
      if (ivArticles == null) {
        break missingId;
      }

      id = R.id.iv_community;
      ImageView ivCommunity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunity == null) {
        break missingId;
      }

      id = R.id.iv_email;
      AppCompatImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_faq;
      ImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivFaq == null) {
        break missingId;
      }

      id = R.id.iv_get_started;
      AppCompatImageView ivGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (ivGetStarted == null) {
        break missingId;
      }

      id = R.id.iv_live_chat;
      ImageView ivLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveChat == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_support;
      ImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.iv_support_ticket;
      ImageView ivSupportTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportTicket == null) {
        break missingId;
      }

      id = R.id.iv_web;
      AppCompatImageView ivWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivWeb == null) {
        break missingId;
      }

      // For example, if every lookup through iv_web succeeds but tv_articles is absent, id equals
      // R.id.tv_articles at the break, and the eight later tv_ lookups are skipped.
      id = R.id.tv_articles;
      AppCompatTextView tvArticles = ViewBindings.findChildViewById(rootView, id);
      if (tvArticles == null) {
        break missingId;
      }

      id = R.id.tv_community;
      AppCompatTextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      AppCompatTextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      AppCompatTextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_live_chat;
      AppCompatTextView tvLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveChat == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_support_ticket;
      AppCompatTextView tvSupportTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportTicket == null) {
        break missingId;
      }

      // Last of the thirty-two lookups; passing it means every field argument below is non-null.
      id = R.id.tv_web;
      AppCompatTextView tvWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvWeb == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws even though all children
      // were found.
      return new ActivityHelpBinding((RelativeLayout) rootView, collapseArrow, containerArticles,
          containerCommunity, containerContact, containerContactEmail, containerContactPhone,
          containerContactUs, containerContactWeb, containerFaq, containerLiveChat,
          containerStarted, containerSupport, containerSupportTicket, ivArticles, ivCommunity,
          ivEmail, ivFaq, ivGetStarted, ivLiveChat, ivPhone, ivSupport, ivSupportTicket, ivWeb,
          tvArticles, tvCommunity, tvContactUs, tvEmail, tvFaq, tvLiveChat, tvPhone,
          tvSupportTicket, tvWeb);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName gives it a readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive either a complete binding or this exception, never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
