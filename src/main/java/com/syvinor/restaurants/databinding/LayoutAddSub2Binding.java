/*
 * Binds the layout_add_sub_2 layout: a FrameLayout root with minus and plus ImageViews and a
 * quantity TextView. Either inflate overload builds the tree and passes it to bind. bind resolves
 * btn_minus, btn_plus and tv_qty in that order. It returns a binding only when all three exist;
 * otherwise it throws with the resource name of the first missing id.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class LayoutAddSub2Binding implements ViewBinding {
  /**
   * Unlike the two LayoutAddSubWith bindings, the root here is a FrameLayout and the buttons are
   * plain ImageViews. bind's cast fails for any other root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final TextView tvQty;

  private LayoutAddSub2Binding(@NonNull FrameLayout rootView, @NonNull ImageView btnMinus,
      @NonNull ImageView btnPlus, @NonNull TextView tvQty) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddSub2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddSub2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the following addView does, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_add_sub_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddSub2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btn_plus is absent, id is left at R.id.btn_plus, tv_qty is never searched, and the thrown
    // message names btn_plus.
    missingId: {
      id = R.id.btn_minus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      ImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      return new LayoutAddSub2Binding((FrameLayout) rootView, btnMinus, btnPlus, tvQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
