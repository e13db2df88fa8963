/*
 * Wraps the item_order_total_shimmer layout, whose root LinearLayout is the only view it exposes.
 * The binding has no child fields, so bind does no lookups. inflate builds the layout and passes
 * its root to bind, which checks the root for null and casts it.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvinor.restaurants.R;

public final class ItemOrderTotalShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemOrderTotalShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTotalShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTotalShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The view is attached separately when
    // attachToParent is true, so it is not added twice.
    View root = inflater.inflate(R.layout.item_order_total_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTotalShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout, so bind must be given
    // the root of this layout.
    return new ItemOrderTotalShimmerBinding((LinearLayout) rootView);
  }
}
