/*
 * Wraps the shift terminal data layout by holding only its ConstraintLayout root, since no child
 * views are bound. The inflate overloads build the view tree and pass it to bind, which rejects
 * null and casts the root.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvinor.restaurants.R;

public final class LayoutShiftTerminalDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutShiftTerminalDataBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftTerminalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes get no layout params and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftTerminalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shift_terminal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftTerminalDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new LayoutShiftTerminalDataBinding((ConstraintLayout) rootView);
  }
}
