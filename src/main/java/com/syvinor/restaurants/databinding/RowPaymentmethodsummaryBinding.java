/*
 * Wraps the row_paymentmethodsummary layout, whose root is a LinearLayout, giving typed access to
 * its two text views. The inflate overloads create the tree and pass it to bind. bind finds both
 * children by id and throws a NullPointerException naming the first one that is missing.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class RowPaymentmethodsummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentMethodAmount;

  @NonNull
  public final TextView tvPaymentModeTitle;

  private RowPaymentmethodsummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentMethodAmount, @NonNull TextView tvPaymentModeTitle) {
    this.rootView = rootView;
    this.paymentMethodAmount = paymentMethodAmount;
    this.tvPaymentModeTitle = tvPaymentModeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentmethodsummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentmethodsummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params from parent, then
    // adds it by hand only if attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.row_paymentmethodsummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentmethodsummaryBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups run, with paymentMethodAmount first. If both views are missing, the message
    // names paymentMethodAmount and the second lookup never runs.
    missingId: {
      id = R.id.paymentMethodAmount;
      TextView paymentMethodAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodAmount == null) {
        break missingId;
      }

      id = R.id.tv_paymentModeTitle;
      TextView tvPaymentModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentModeTitle == null) {
        break missingId;
      }

      // Both views have been found here. The cast throws ClassCastException if the layout's root
      // is not a LinearLayout.
      return new RowPaymentmethodsummaryBinding((LinearLayout) rootView, paymentMethodAmount,
          tvPaymentModeTitle);
    }
    // id holds whichever of the two ids failed, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
