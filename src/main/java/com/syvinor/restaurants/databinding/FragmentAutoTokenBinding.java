/*
 * Gives typed access to the fragment_auto_token layout, whose only bound view is its FrameLayout
 * root, so bind looks up no children. inflate builds the tree and passes its root to bind, which
 * wraps it after a null check.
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

public final class FragmentAutoTokenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Private, so callers obtain instances only through inflate or bind.
   */
  private FragmentAutoTokenBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with a parent given, it only supplies layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.fragment_auto_token, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoTokenBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only case checked; it raises a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails this cast with a ClassCastException.
    return new FragmentAutoTokenBinding((FrameLayout) rootView);
  }
}
