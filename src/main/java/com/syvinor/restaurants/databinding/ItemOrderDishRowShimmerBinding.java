/*
 * Binds the item_order_dish_row_shimmer layout, a LinearLayout root with three child views found
 * by the same ids as the price, quantity and title views of the dish row layout. The children are
 * held as plain View, so any widget class passes the lookup. inflate feeds bind, and bind throws
 * for the first id it cannot find.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ItemOrderDishRowShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so no text-view methods are available through this field without a cast.
   */
  @NonNull
  public final View tvDishPrice;

  @NonNull
  public final View tvDishQuantity;

  @NonNull
  public final View tvDishTitle;

  private ItemOrderDishRowShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull View tvDishPrice, @NonNull View tvDishQuantity, @NonNull View tvDishTitle) {
    this.rootView = rootView;
    this.tvDishPrice = tvDishPrice;
    this.tvDishQuantity = tvDishQuantity;
    this.tvDishTitle = tvDishTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDishRowShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDishRowShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; attaching happens only in the check below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_order_dish_row_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDishRowShimmerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup. If tv_dish_quantity is missing, tv_dish_price has already
    // matched and the exception names tv_dish_quantity.
    missingId: {
      id = R.id.tv_dish_price;
      View tvDishPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDishPrice == null) {
        break missingId;
      }

      id = R.id.tv_dish_quantity;
      View tvDishQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvDishQuantity == null) {
        break missingId;
      }

      id = R.id.tv_dish_title;
      View tvDishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDishTitle == null) {
        break missingId;
      }

      return new ItemOrderDishRowShimmerBinding((LinearLayout) rootView, tvDishPrice,
          tvDishQuantity, tvDishTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
