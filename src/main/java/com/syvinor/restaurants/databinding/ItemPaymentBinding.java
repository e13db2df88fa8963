/*
 * Binds the item_payment layout's LinearLayout root and four children: a RelativeLayout container,
 * a check icon, a payment icon and a title text. inflate creates the view tree and delegates to
 * bind. bind looks up each child by id in a fixed order and stops at the first one it cannot find.
 * The private constructor is called only from bind, so an instance exists only after all four
 * lookups have returned views.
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

public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child found by id inside the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout containerParent;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivPaymentIcon;

  @NonNull
  public final AppCompatTextView tvPaymentModeTitle;

  private ItemPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerParent, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivPaymentIcon, @NonNull AppCompatTextView tvPaymentModeTitle) {
    this.rootView = rootView;
    this.containerParent = containerParent;
    this.ivCheck = ivCheck;
    this.ivPaymentIcon = ivPaymentIcon;
    this.tvPaymentModeTitle = tvPaymentModeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then calling addView, leaves the returned root detached
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run container_parent, iv_check, iv_PaymentIcon, then tv_paymentModeTitle, and id
    // always holds the last one tried. If both iv_check and iv_PaymentIcon are absent, only
    // iv_check is reported, because the search stops there.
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

      id = R.id.tv_paymentModeTitle;
      AppCompatTextView tvPaymentModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentModeTitle == null) {
        break missingId;
      }

      // The root is cast here, after every child lookup has succeeded. A root of another type
      // fails with ClassCastException rather than the missing-view error.
      return new ItemPaymentBinding((LinearLayout) rootView, containerParent, ivCheck, ivPaymentIcon,
          tvPaymentModeTitle);
    }
    // The id is resolved to its resource name so the exception text identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
