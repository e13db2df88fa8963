/*
 * Binds the item_payment_collection_shift layout, exposing its LinearLayout root plus an amount
 * text view and a title text view. Creation always goes through bind: inflate inflates the
 * resource and hands over the root. bind then resolves tv_payment_amount and tv_payment_title
 * before calling the private constructor. The lookups use the same ids as the other
 * payment-collection bindings, so bind here does not check which layout the root came from.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ItemPaymentCollectionShiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvPaymentAmount;

  @NonNull
  public final AppCompatTextView tvPaymentTitle;

  private ItemPaymentCollectionShiftBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvPaymentAmount, @NonNull AppCompatTextView tvPaymentTitle) {
    this.rootView = rootView;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentTitle = tvPaymentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCollectionShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCollectionShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then calling addView on request, keeps the parent's
    // layout params without attaching the view twice.
    View root = inflater.inflate(R.layout.item_payment_collection_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCollectionShiftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it pointing at the first view not found. If
    // tv_payment_amount exists and tv_payment_title does not, the message names tv_payment_title.
    missingId: {
      id = R.id.tv_payment_amount;
      AppCompatTextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      AppCompatTextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      // Casting the root comes last, so a wrong root type surfaces as ClassCastException only
      // after both children are found.
      return new ItemPaymentCollectionShiftBinding((LinearLayout) rootView, tvPaymentAmount,
          tvPaymentTitle);
    }
    // Builds the error text from the id's resource name, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
