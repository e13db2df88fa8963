/*
 * Wraps the take-away layout, whose root is a FrameLayout with no child views bound, so the
 * binding carries only the root.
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

public final class FragmentTakeAwayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentTakeAwayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeAwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeAwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout root itself is returned. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_take_away, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeAwayBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this null test, which throws with the message
    // rootView, and the FrameLayout cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new FragmentTakeAwayBinding((FrameLayout) rootView);
  }
}
