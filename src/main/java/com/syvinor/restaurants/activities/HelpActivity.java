/*
 * Help screen that sends each tapped row somewhere else: web rows open a fixed page through an
 * ACTION_VIEW intent, and the live-chat row starts LiveChatActivity. The contact rows open an
 * email chooser, the dialer or the main site. A contact-us header shows and hides the contact
 * section and flips its arrow icon to match. ButterKnife.bind in onCreate fills the view fields
 * and attaches the click handlers, so no field or handler is usable before that call.
 */
package com.syvinor.restaurants.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.utils.Utils;

import es.dmoral.toasty.Toasty;

public class HelpActivity extends AppCompatActivity {

    @BindView(R.id.iv_get_started)
    AppCompatImageView ivGetStarted;
    @BindView(R.id.container_started)
    LinearLayout containerStarted;
    @BindView(R.id.iv_faq)
    ImageView ivFaq;
    @BindView(R.id.tv_faq)
    AppCompatTextView tvFaq;
    @BindView(R.id.container_faq)
    LinearLayout containerFaq;
    @BindView(R.id.iv_articles)
    ImageView ivArticles;
    @BindView(R.id.tv_articles)
    AppCompatTextView tvArticles;
    @BindView(R.id.container_articles)
    LinearLayout containerArticles;
    @BindView(R.id.iv_community)
    ImageView ivCommunity;
    @BindView(R.id.tv_community)
    AppCompatTextView tvCommunity;
    @BindView(R.id.container_community)
    LinearLayout containerCommunity;
    @BindView(R.id.iv_support_ticket)
    ImageView ivSupportTicket;
    @BindView(R.id.tv_support_ticket)
    AppCompatTextView tvSupportTicket;
    @BindView(R.id.container_support_ticket)
    LinearLayout containerSupportTicket;
    @BindView(R.id.iv_live_chat)
    ImageView ivLiveChat;
    @BindView(R.id.tv_live_chat)
    AppCompatTextView tvLiveChat;
    @BindView(R.id.container_live_chat)
    LinearLayout containerLiveChat;
    @BindView(R.id.iv_email)
    AppCompatImageView ivEmail;
    @BindView(R.id.tv_email)
    AppCompatTextView tvEmail;
    @BindView(R.id.iv_phone)
    AppCompatImageView ivPhone;
    @BindView(R.id.tv_phone)
    AppCompatTextView tvPhone;
    @BindView(R.id.iv_web)
    AppCompatImageView ivWeb;
    @BindView(R.id.tv_web)
    AppCompatTextView tvWeb;
    @BindView(R.id.container_contact)
    LinearLayout containerContact;
    @BindView(R.id.container_contact_phone)
    LinearLayout containerCall;
    @BindView(R.id.container_contact_web)
    LinearLayout containerWeb;
    @BindView(R.id.container_contact_email)
    LinearLayout containerEmail;
    @BindView(R.id.collapse_arrow)
    ImageView collapseArrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Binding has to come after setContentView because the views are looked up in the inflated
        // layout; before it, the required ids are absent and binding fails.
        ButterKnife.bind(this);
        // getSupportActionBar returns null when the theme provides no action bar, so this line
        // needs a theme that has one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true reports every menu item as handled, but only the home arrow does
        // anything; it goes back the same way as the system back button.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only on creation, so the orientation rule is applied
        // again after the user returns from any browser or app launched here.
        Utils.handleOrientation(this);
    }

    @OnClick(R.id.container_started)
    public void onContainerStartedClicked() {
        // Each web row builds its own ACTION_VIEW intent with a fixed https page, and the system
        // chooses the app that opens it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://support.foodapp.example/restaurant-instructions"));
        startActivity(intent);
    }

    @OnClick(R.id.container_faq)
    public void onContainerFaqClicked() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://support.foodapp.example/faq-restaurant"));
        startActivity(intent);
    }

    @OnClick(R.id.container_articles)
    public void onContainerArticlesClicked() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://support.foodapp.example/article"));
        startActivity(intent);
    }

    @OnClick(R.id.container_community)
    public void onContainerCommunityClicked() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://support.foodapp.example/restaurant-app/posts"));
        startActivity(intent);
    }

    @OnClick(R.id.container_support_ticket)
    public void onContainerSupportTicketClicked() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://support.foodapp.example/knock"));
        startActivity(intent);
    }

    @OnClick(R.id.container_contact_us)
    public void onContainerContactUsClicked() {
        // Only VISIBLE and GONE are handled, so a section left INVISIBLE matches neither branch
        // and the tap does nothing. The arrow points down while the section is collapsed and up
        // while it is open.
        if (containerContact.getVisibility() == View.VISIBLE) {
            collapseArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_keyboard_arrow_down_24));
            containerContact.setVisibility(View.GONE);
        } else if (containerContact.getVisibility() == View.GONE) {
            collapseArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_keyboard_arrow_up_24));
            containerContact.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.container_live_chat)
    public void onContainerLiveChatClicked() {
        // Unlike the other rows, live chat stays inside the app by starting an explicit activity.
        startActivity(new Intent(this, LiveChatActivity.class));
    }

    /**
     * The email icon and the whole email row both call sendEmailToSupport, so either tap opens the
     * same email chooser.
     */
    @OnClick(R.id.iv_email)
    public void onIvEmailClicked() {
        sendEmailToSupport();
    }

    @OnClick(R.id.container_contact_email)
    public void onTvEmailClicked() {
        sendEmailToSupport();
    }

    @OnClick(R.id.container_contact_phone)
    public void onIvPhoneClicked() {
        dialToSupport();
    }

    @OnClick(R.id.container_contact_web)
    public void onTvWebClicked() {
        visitQuicklyWeb();
    }

    private void sendEmailToSupport() {
        // Wrapping the mailto intent in a chooser makes the user pick a mail app each time. If no
        // activity can be started, ActivityNotFoundException is caught and shown as an error
        // toast, so the activity does not crash.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + "support@foodapp.example")); // only email apps should handle this
        try {
            startActivity(Intent.createChooser(intent, "Send email using..."));
        } catch (ActivityNotFoundException ex) {
            Toasty.error(this, "No Email Client Installed On Your Device").show();
        }
    }

    private void dialToSupport() {
        // ACTION_VIEW with a tel URI opens the dialer with the number filled in, and the user
        // still places the call; no call permission is involved.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("tel:" + "+15550100000"));
        startActivity(intent);
    }

    private void visitQuicklyWeb() {
        // Opens the main site in whichever app handles https links.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.foodapp.example"));
        startActivity(intent);
    }

}
