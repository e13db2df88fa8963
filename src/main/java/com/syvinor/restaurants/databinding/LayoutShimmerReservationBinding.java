/*
 * Wraps the reservation shimmer layout, keeping only its LinearLayout root since no child views
 * have bindings. Each inflate overload ends in bind, which rejects null, casts the root and stores
 * it for getRoot.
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

public final class LayoutShimmerReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutShimmerReservationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root has no container to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shimmer_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerReservationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutShimmerReservationBinding((LinearLayout) rootView);
  }
}
