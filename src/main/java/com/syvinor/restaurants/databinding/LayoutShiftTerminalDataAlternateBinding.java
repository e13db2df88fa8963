/*
 * Wraps the alternate shift terminal data layout, whose ConstraintLayout root exposes no child
 * views, so binding needs no ID lookups. Both inflate overloads end in bind, which only checks the
 * view for null and casts it.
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

public final class LayoutShiftTerminalDataAlternateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutShiftTerminalDataAlternateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftTerminalDataAlternateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftTerminalDataAlternateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned; addView attaches
    // it only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shift_terminal_data_alternate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftTerminalDataAlternateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new LayoutShiftTerminalDataAlternateBinding((ConstraintLayout) rootView);
  }
}
