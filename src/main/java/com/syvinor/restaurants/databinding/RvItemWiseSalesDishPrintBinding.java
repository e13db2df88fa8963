/*
 * Binds the rv_item_wise_sales_dish_print layout, a LinearLayout with count, price and title text
 * views. inflate creates the views and calls bind. bind looks up the three children and, once all
 * are found, builds the binding through the private constructor. It uses the same ids and field
 * shape as RvItemDishSalesBinding but inflates a different layout resource.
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

public final class RvItemWiseSalesDishPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvItemCount;

  @NonNull
  public final AppCompatTextView tvItemPrice;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  /**
   * Called only from bind after the three lookups succeed.
   */
  private RvItemWiseSalesDishPrintBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvItemCount, @NonNull AppCompatTextView tvItemPrice,
      @NonNull AppCompatTextView tvItemTitle) {
    this.rootView = rootView;
    this.tvItemCount = tvItemCount;
    this.tvItemPrice = tvItemPrice;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemWiseSalesDishPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from XML are not applied until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemWiseSalesDishPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attachment to the addView below. Asking
    // for attachment with a null parent fails there.
    View root = inflater.inflate(R.layout.rv_item_wise_sales_dish_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemWiseSalesDishPrintBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Checks tv_item_count, tv_item_price, then tv_item_title. The first absent view ends the
    // block, and later ones are not examined.
    missingId: {
      id = R.id.tv_item_count;
      AppCompatTextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      AppCompatTextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout would throw ClassCastException here instead of reaching
      // the error message.
      return new RvItemWiseSalesDishPrintBinding((LinearLayout) rootView, tvItemCount, tvItemPrice,
          tvItemTitle);
    }
    // For example, if tv_item_title is absent, id equals R.id.tv_item_title, and the message ends
    // with a name of the form package:id/tv_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
