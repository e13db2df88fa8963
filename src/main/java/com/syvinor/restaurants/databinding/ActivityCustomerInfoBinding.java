/*
 * Binds the views of the activity_customer_info layout to typed fields, so callers reach them
 * without their own id lookups. The inflate methods build the view tree and pass it to bind;
 * callers that already have a tree can call bind directly. bind looks up the fourteen required ids
 * in a fixed order. It either fills every field through the private constructor or throws, naming
 * the first id it could not find. The object holds no other state, and getRoot returns the same
 * tree that bind received.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ActivityCustomerInfoBinding implements ViewBinding {
  /**
   * Reached only through getRoot, so the ViewBinding contract hands back exactly the LinearLayout
   * that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once, and bind never passes a null, so readers need no
   * null checks.
   */
  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final AppCompatButton btnRedeem;

  @NonNull
  public final CardView containerCustomerData;

  @NonNull
  public final LinearLayout containerData;

  @NonNull
  public final RelativeLayout containerLoading;

  @NonNull
  public final AppCompatEditText etCustomerAddress;

  @NonNull
  public final AppCompatEditText etCustomerEmail;

  @NonNull
  public final AppCompatEditText etCustomerName;

  @NonNull
  public final AppCompatEditText etCustomerPhone;

  @NonNull
  public final AppCompatTextView tvCredit;

  @NonNull
  public final AppCompatTextView tvMembership;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvRewardPoint;

  @NonNull
  public final AppCompatTextView tvTotalAmt;

  /**
   * Private, so every instance comes from bind, which has already found each argument; the
   * constructor itself only stores references.
   */
  private ActivityCustomerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull AppCompatButton btnRedeem,
      @NonNull CardView containerCustomerData, @NonNull LinearLayout containerData,
      @NonNull RelativeLayout containerLoading, @NonNull AppCompatEditText etCustomerAddress,
      @NonNull AppCompatEditText etCustomerEmail, @NonNull AppCompatEditText etCustomerName,
      @NonNull AppCompatEditText etCustomerPhone, @NonNull AppCompatTextView tvCredit,
      @NonNull AppCompatTextView tvMembership, @NonNull AppCompatTextView tvOrderNo,
      @NonNull AppCompatTextView tvRewardPoint, @NonNull AppCompatTextView tvTotalAmt) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.btnRedeem = btnRedeem;
    this.containerCustomerData = containerCustomerData;
    this.containerData = containerData;
    this.containerLoading = containerLoading;
    this.etCustomerAddress = etCustomerAddress;
    this.etCustomerEmail = etCustomerEmail;
    this.etCustomerName = etCustomerName;
    this.etCustomerPhone = etCustomerPhone;
    this.tvCredit = tvCredit;
    this.tvMembership = tvMembership;
    this.tvOrderNo = tvOrderNo;
    this.tvRewardPoint = tvRewardPoint;
    this.tvTotalAmt = tvTotalAmt;
  }

  /**
   * Narrowed to LinearLayout, so callers can use layout-specific methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the inflated root gets no layout params from a container.
   */
  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent instead of
    // the layout root, and bind would search the wrong view. The parent is still passed so the
    // inflater can size layout params for it.
    View root = inflater.inflate(R.layout.activity_customer_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerInfoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path, skipping the constructor;
    // reaching the return means all fourteen views were found.
    missingId: {
      id = R.id.btn_proceed;
      // A null result means the id is absent below rootView. The result is cast on assignment, so
      // a view under this id that is not an AppCompatButton throws ClassCastException instead of
      // being reported missing.
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btn_redeem;
      AppCompatButton btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.container_customer_data;
      CardView containerCustomerData = ViewBindings.findChildViewById(rootView, id);
      if (containerCustomerData == null) {
        break missingId;
      }

      id = R.id.container_data;
      LinearLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.container_loading;
      RelativeLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = R.id.et_customer_address;
      AppCompatEditText etCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerAddress == null) {
        break missingId;
      }

      id = R.id.et_customer_email;
      AppCompatEditText etCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerEmail == null) {
        break missingId;
      }

      id = R.id.et_customer_name;
      AppCompatEditText etCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.et_customer_phone;
      AppCompatEditText etCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerPhone == null) {
        break missingId;
      }

      // For example, if every view up to etCustomerPhone is found but tv_credit is absent, id
      // holds R.id.tv_credit at the break, and the four later lookups never run.
      id = R.id.tv_credit;
      AppCompatTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_membership;
      AppCompatTextView tvMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvMembership == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      AppCompatTextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_reward_point;
      AppCompatTextView tvRewardPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPoint == null) {
        break missingId;
      }

      id = R.id.tv_totalAmt;
      AppCompatTextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // The layout root itself must be a LinearLayout, or this cast throws even after every lookup
      // passed.
      return new ActivityCustomerInfoBinding((LinearLayout) rootView, btnProceed, btnRedeem,
          containerCustomerData, containerData, containerLoading, etCustomerAddress,
          etCustomerEmail, etCustomerName, etCustomerPhone, tvCredit, tvMembership, tvOrderNo,
          tvRewardPoint, tvTotalAmt);
    }
    // Only reached through a break, so id is the first id that returned null. getResourceName
    // turns it into a readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a fully populated binding or this exception, never a partial
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
