/*
 * Binds the item_order_dish_row layout: a LinearLayout root and four text views, looked up in the
 * order description, price, quantity, title. inflate creates the hierarchy and passes it to bind.
 * bind either returns a binding with all four views present or throws a NullPointerException for
 * the first id it fails to find. The fields are final and set once, so a binding stays tied to the
 * view tree it was made from.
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

public final class ItemOrderDishRowBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDishDescription;

  @NonNull
  public final AppCompatTextView tvDishPrice;

  @NonNull
  public final AppCompatTextView tvDishQuantity;

  @NonNull
  public final AppCompatTextView tvDishTitle;

  private ItemOrderDishRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDishDescription, @NonNull AppCompatTextView tvDishPrice,
      @NonNull AppCompatTextView tvDishQuantity, @NonNull AppCompatTextView tvDishTitle) {
    this.rootView = rootView;
    this.tvDishDescription = tvDishDescription;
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
  public static ItemOrderDishRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDishRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes layout params here; a true attachToParent with a null parent
    // fails at addView below.
    View root = inflater.inflate(R.layout.item_order_dish_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDishRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first miss. If both tv_dish_price and tv_dish_title are absent, id is
    // R.id.tv_dish_price when the block exits, so only that id appears in the message.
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

      // Reached only after all four lookups returned non-null views, so every argument is
      // non-null.
      return new ItemOrderDishRowBinding((LinearLayout) rootView, tvDishDescription, tvDishPrice,
          tvDishQuantity, tvDishTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
