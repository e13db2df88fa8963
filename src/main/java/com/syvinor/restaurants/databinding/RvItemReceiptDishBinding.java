/*
 * Binds the rv_item_receipt_dish layout, a LinearLayout row holding five text views: description,
 * line price, quantity, title and unit price. inflate produces the tree and passes its root to
 * bind. bind fetches each view by id and stops at the first one missing. When all five are found
 * it builds the binding through the private constructor, whose final fields callers then use to
 * fill the row.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class RvItemReceiptDishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDishDescription;

  /**
   * Separate from tvUnitPrice below; both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvDishPrice;

  @NonNull
  public final AppCompatTextView tvDishQuantity;

  @NonNull
  public final AppCompatTextView tvDishTitle;

  @NonNull
  public final AppCompatTextView tvUnitPrice;

  /**
   * The argument order here matches the field order and the lookup order in bind.
   */
  private RvItemReceiptDishBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDishDescription, @NonNull AppCompatTextView tvDishPrice,
      @NonNull AppCompatTextView tvDishQuantity, @NonNull AppCompatTextView tvDishTitle,
      @NonNull AppCompatTextView tvUnitPrice) {
    this.rootView = rootView;
    this.tvDishDescription = tvDishDescription;
    this.tvDishPrice = tvDishPrice;
    this.tvDishQuantity = tvDishQuantity;
    this.tvDishTitle = tvDishTitle;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemReceiptDishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemReceiptDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching; the parent still supplies layout params.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.rv_item_receipt_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemReceiptDishBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The five lookups run as tv_dish_description, tv_dish_price, tv_dish_quantity, tv_dish_title,
    // tv_unit_price. If tv_dish_price and tv_unit_price were both missing, the error would name
    // tv_dish_price only.
    missingId: {
      id = R.id.tv_dish_description;
      AppCompatTextView tvDishDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDishDescription == null) {
        break missingId;
      }

      id = R.id.tv_dish_price;
      AppCompatTextView tvDishPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDishPrice == null) {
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

      id = R.id.tv_unit_price;
      AppCompatTextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout to satisfy this cast; another root type raises
      // ClassCastException.
      return new RvItemReceiptDishBinding((LinearLayout) rootView, tvDishDescription, tvDishPrice,
          tvDishQuantity, tvDishTitle, tvUnitPrice);
    }
    // The id captured before the failed lookup becomes a readable name. For example, a missing
    // tv_unit_price produces a message ending in id/tv_unit_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
