/*
 * Wraps the root of the dialog_input_email layout for inflation or binding of an existing view. No
 * child views are held, so bind only null-checks the root and casts it to LinearLayout.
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

public final class DialogInputEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogInputEmailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can build its layout params. The view is attached in
    // the next step, so a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_input_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputEmailBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument, so this check makes null fail with a
    // named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogInputEmailBinding((LinearLayout) rootView);
  }
}
