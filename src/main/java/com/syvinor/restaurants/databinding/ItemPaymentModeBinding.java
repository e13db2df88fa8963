/*
 * Binds the item_payment_mode layout: a LinearLayout root with a RelativeLayout container, check
 * and payment icons, a charge text and a mode title text. inflate inflates the resource and passes
 * the root to bind. bind searches the root for the five children in a fixed order and builds the
 * instance only if all of them are found. It shares the first three ids and the title id with the
 * item_payment binding and adds tv_paymentCharge.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ItemPaymentModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerParent;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivPaymentIcon;

  /**
   * This is the one view that the item_payment binding lacks; it is required here like the others.
   */
  @NonNull
  public final AppCompatTextView tvPaymentCharge;

  @NonNull
  public final AppCompatTextView tvPaymentModeTitle;

  private ItemPaymentModeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerParent, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivPaymentIcon, @NonNull AppCompatTextView tvPaymentCharge,
      @NonNull AppCompatTextView tvPaymentModeTitle) {
    this.rootView = rootView;
    this.containerParent = containerParent;
    this.ivCheck = ivCheck;
    this.ivPaymentIcon = ivPaymentIcon;
    this.tvPaymentCharge = tvPaymentCharge;
    this.tvPaymentModeTitle = tvPaymentModeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment happens below, and
    // only on request.
    View root = inflater.inflate(R.layout.item_payment_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentModeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is container_parent, iv_check, iv_PaymentIcon, tv_paymentCharge, then
    // tv_paymentModeTitle. Reordering these steps changes which id is reported when several views
    // are missing, since only the first failure is seen.
    missingId: {
      id = R.id.container_parent;
      RelativeLayout containerParent = ViewBindings.findChildViewById(rootView, id);
      if (containerParent == null) {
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

      // A layout that has the other four views but no tv_paymentCharge breaks here, and the
      // exception names tv_paymentCharge.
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

      // All five children are non-null at this point, matching the @NonNull fields. The root cast
      // can still throw if the root is not a LinearLayout.
      return new ItemPaymentModeBinding((LinearLayout) rootView, containerParent, ivCheck,
          ivPaymentIcon, tvPaymentCharge, tvPaymentModeTitle);
    }
    // Resolves the last id tried to a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
