/*
 * Binds the item_payment_mode_split layout. Its LinearLayout root doubles as containerParent and
 * holds an autofill image, an editable amount field, check and payment icons, and two charge texts
 * beside the mode title. inflate builds the view tree and hands the root to bind. bind checks
 * seven children by id, casts the root once for containerParent, and builds the instance only when
 * every child is found. Unlike the item_payment and item_payment_mode bindings, containerParent
 * here is the root rather than a RelativeLayout child.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ItemPaymentModeSplitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnAutofill;

  /**
   * This is the same object as rootView; bind takes it from a cast of the root, not from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout containerParent;

  /**
   * Typed as AppCompatEditText, so this is the binding's only editable view; the others are images
   * and texts.
   */
  @NonNull
  public final AppCompatEditText etPaymentAmount;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivPaymentIcon;

  @NonNull
  public final AppCompatTextView tvIncPaymentCharge;

  @NonNull
  public final AppCompatTextView tvPaymentCharge;

  @NonNull
  public final AppCompatTextView tvPaymentModeTitle;

  private ItemPaymentModeSplitBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnAutofill, @NonNull LinearLayout containerParent,
      @NonNull AppCompatEditText etPaymentAmount, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivPaymentIcon, @NonNull AppCompatTextView tvIncPaymentCharge,
      @NonNull AppCompatTextView tvPaymentCharge, @NonNull AppCompatTextView tvPaymentModeTitle) {
    this.rootView = rootView;
    this.btnAutofill = btnAutofill;
    this.containerParent = containerParent;
    this.etPaymentAmount = etPaymentAmount;
    this.ivCheck = ivCheck;
    this.ivPaymentIcon = ivPaymentIcon;
    this.tvIncPaymentCharge = tvIncPaymentCharge;
    this.tvPaymentCharge = tvPaymentCharge;
    this.tvPaymentModeTitle = tvPaymentModeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentModeSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentModeSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and it is added to the parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_payment_mode_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentModeSplitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before searching, so a break reports the first missing view in this
    // order: btn_autofill, et_payment_amount, iv_check, iv_PaymentIcon, tv_inc_payment_charge,
    // tv_paymentCharge, tv_paymentModeTitle.
    missingId: {
      id = R.id.btn_autofill;
      AppCompatImageView btnAutofill = ViewBindings.findChildViewById(rootView, id);
      if (btnAutofill == null) {
        break missingId;
      }

      // The cast runs only after btn_autofill is found. A non-LinearLayout root that lacks
      // btn_autofill reports the missing view. The same root with btn_autofill present throws
      // ClassCastException here.
      LinearLayout containerParent = (LinearLayout) rootView;

      // findChildViewById returns the target type through an unchecked cast. If a view with this
      // id exists but is not an AppCompatEditText, the assignment throws ClassCastException rather
      // than breaking out.
      id = R.id.et_payment_amount;
      AppCompatEditText etPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentAmount == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_PaymentIcon;
      AppCompatImageView ivPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentIcon == null) {
        break missingId;
      }

      // Both tv_inc_payment_charge and tv_paymentCharge are required. A layout with only one of
      // them fails at whichever comes first among the missing ones.
      id = R.id.tv_inc_payment_charge;
      AppCompatTextView tvIncPaymentCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvIncPaymentCharge == null) {
        break missingId;
      }

      id = R.id.tv_paymentCharge;
      AppCompatTextView tvPaymentCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCharge == null) {
        break missingId;
      }

      id = R.id.tv_paymentModeTitle;
      AppCompatTextView tvPaymentModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentModeTitle == null) {
        break missingId;
      }

      // The root is cast again, to the same LinearLayout already held in containerParent, so both
      // arguments refer to one view.
      return new ItemPaymentModeSplitBinding((LinearLayout) rootView, btnAutofill, containerParent,
          etPaymentAmount, ivCheck, ivPaymentIcon, tvIncPaymentCharge, tvPaymentCharge,
          tvPaymentModeTitle);
    }
    // Names the missing id in the exception so a layout mismatch can be traced to one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
