/*
 * Wraps the rv_item_kitchen_receipt_dish layout in a binding that exposes five child views. These
 * are a plain spacer view, a dish-state image and three text views for description, quantity and
 * title. inflate creates the tree and defers to bind. bind finds each child by id, in a fixed
 * order, and builds the object through the private constructor. If a child cannot be found, it
 * reports that child's resource name instead.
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

public final class RvItemKitchenReceiptDishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no text or image methods on it. It must still exist under
   * the root, or bind fails.
   */
  @NonNull
  public final View blankView;

  /**
   * An image view, unlike the text fields that make up the rest of the row. Its lookup is required
   * just like theirs.
   */
  @NonNull
  public final AppCompatImageView ivDishState;

  @NonNull
  public final AppCompatTextView tvDishDescription;

  @NonNull
  public final AppCompatTextView tvDishQuantity;

  @NonNull
  public final AppCompatTextView tvDishTitle;

  /**
   * Reached only from bind, with every view already found.
   */
  private RvItemKitchenReceiptDishBinding(@NonNull LinearLayout rootView, @NonNull View blankView,
      @NonNull AppCompatImageView ivDishState, @NonNull AppCompatTextView tvDishDescription,
      @NonNull AppCompatTextView tvDishQuantity, @NonNull AppCompatTextView tvDishTitle) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.ivDishState = ivDishState;
    this.tvDishDescription = tvDishDescription;
    this.tvDishQuantity = tvDishQuantity;
    this.tvDishTitle = tvDishTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemKitchenReceiptDishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root carries no layout params from a container until the
    // caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemKitchenReceiptDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The flag false keeps the inflater from
    // attaching, and the following lines do that when asked. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.rv_item_kitchen_receipt_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemKitchenReceiptDishBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Order matters for error reporting. The views are checked as blank_view, iv_dish_state,
    // tv_dish_description, tv_dish_quantity, then tv_dish_title, and the first absent one ends the
    // search.
    missingId: {
      id = R.id.blank_view;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.iv_dish_state;
      AppCompatImageView ivDishState = ViewBindings.findChildViewById(rootView, id);
      if (ivDishState == null) {
        break missingId;
      }

      id = R.id.tv_dish_description;
      AppCompatTextView tvDishDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDishDescription == null) {
        break missingId;
      }

      id = R.id.tv_dish_quantity;
      AppCompatTextView tvDishQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvDishQuantity == null) {
        break missingId;
      }

      id = R.id.tv_dish_title;
      AppCompatTextView tvDishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDishTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise a ClassCastException escapes
      // instead of the missing-view message.
      return new RvItemKitchenReceiptDishBinding((LinearLayout) rootView, blankView, ivDishState,
          tvDishDescription, tvDishQuantity, tvDishTitle);
    }
    // Turns the numeric id left by the failed step into its resource name. For example, a missing
    // tv_dish_quantity gives "Missing required view with ID: " followed by a name ending in
    // id/tv_dish_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
