/*
 * Holds typed references to the dialog_print_options views: a RelativeLayout root, a plain View
 * with id sep, and three TextViews. inflate passes the new tree to bind. bind looks each id up in
 * order and throws naming the first one it cannot find, so an instance only exists with all four
 * children present.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class DialogPrintOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so any view type with id sep passes binding. Its type cannot cause a
   * ClassCastException here.
   */
  @NonNull
  public final View sep;

  @NonNull
  public final TextView tvKitchen;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvWhichOne;

  private DialogPrintOptionsBinding(@NonNull RelativeLayout rootView, @NonNull View sep,
      @NonNull TextView tvKitchen, @NonNull TextView tvSales, @NonNull TextView tvWhichOne) {
    this.rootView = rootView;
    this.sep = sep;
    this.tvKitchen = tvKitchen;
    this.tvSales = tvSales;
    this.tvWhichOne = tvWhichOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to derive layout params. With attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_print_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintOptionsBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.sep;
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.tv_kitchen;
      // The found view is cast to TextView on assignment. A non-TextView with id tv_kitchen throws
      // ClassCastException rather than the missing-view error.
      TextView tvKitchen = ViewBindings.findChildViewById(rootView, id);
      if (tvKitchen == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_which_one;
      TextView tvWhichOne = ViewBindings.findChildViewById(rootView, id);
      if (tvWhichOne == null) {
        break missingId;
      }

      return new DialogPrintOptionsBinding((RelativeLayout) rootView, sep, tvKitchen, tvSales,
          tvWhichOne);
    }
    // Only breaks reach this line. id then names the lookup that failed, for example tv_sales when
    // sep and tv_kitchen were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
