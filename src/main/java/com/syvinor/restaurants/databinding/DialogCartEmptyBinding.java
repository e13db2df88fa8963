/*
 * Wraps the dialog_cart_empty layout, whose LinearLayout root holds one required view, the
 * add-items button. inflate and bind work as in the other bindings: bind either finds the button
 * below the root and builds the binding, or throws a NullPointerException naming the missing id.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class DialogCartEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddItems;

  private DialogCartEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddItems) {
    this.rootView = rootView;
    this.btnAddItems = btnAddItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns the root itself; a true request is honoured
    // by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cart_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCartEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_items;
      AppCompatButton btnAddItems = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItems == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogCartEmptyBinding((LinearLayout) rootView, btnAddItems);
    }
    // Reached only when btn_add_items is absent, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
