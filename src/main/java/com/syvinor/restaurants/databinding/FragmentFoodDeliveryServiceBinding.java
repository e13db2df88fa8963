/*
 * Wraps a layout whose root is a FrameLayout and which exposes no child views, so the binding only
 * holds and returns that root; both inflate overloads end in bind.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvinor.restaurants.R;

import java.util.Objects;

public final class FragmentFoodDeliveryServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentFoodDeliveryServiceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodDeliveryServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodDeliveryServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_food_delivery_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodDeliveryServiceBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is rootView, before the
    // cast; a non-null root that is not a FrameLayout fails at the cast with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new FragmentFoodDeliveryServiceBinding((FrameLayout) rootView);
  }
}
