/*
 * Wraps the previous-orders shimmer layout by holding its LinearLayout root. No children are
 * bound, so bind does no ID lookups and only null-checks and casts the view. getRoot returns that
 * same root for display.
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

public final class LayoutShimmerPreviousOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutShimmerPreviousOrdersBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerPreviousOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerPreviousOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot is false, so the returned view is the
    // layout root, and addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shimmer_previous_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerPreviousOrdersBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutShimmerPreviousOrdersBinding((LinearLayout) rootView);
  }
}
