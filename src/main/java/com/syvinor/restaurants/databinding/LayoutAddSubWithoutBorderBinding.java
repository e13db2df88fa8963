/*
 * Binds layout_add_sub_without_border: a LinearLayout root with minus and plus AppCompatImageViews
 * and an AppCompatTextView for quantity. It uses the same ids and root type as
 * LayoutAddSubWithBorderBinding, but tvQty is the AppCompat text type. Either inflate overload
 * builds the tree and bind resolves btn_minus, btn_plus and tv_qty in order. bind returns a
 * binding only when all three exist; otherwise it throws naming the first id it could not find.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class LayoutAddSubWithoutBorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnMinus;

  @NonNull
  public final AppCompatImageView btnPlus;

  @NonNull
  public final AppCompatTextView tvQty;

  private LayoutAddSubWithoutBorderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnMinus, @NonNull AppCompatImageView btnPlus,
      @NonNull AppCompatTextView tvQty) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddSubWithoutBorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching; the returned
    // root has no parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddSubWithoutBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater. The addView below does it and calls parent directly,
    // so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_sub_without_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddSubWithoutBorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first. If tv_qty is the only missing view, both buttons are found
    // before the check on tv_qty breaks out with that id.
    missingId: {
      id = R.id.btn_minus;
      AppCompatImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      AppCompatImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      AppCompatTextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      return new LayoutAddSubWithoutBorderBinding((LinearLayout) rootView, btnMinus, btnPlus,
          tvQty);
    }
    // The id from the failed check becomes a package:id/name string through getResourceName, so
    // the NullPointerException message names the missing view, for example ending in id/tv_qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
