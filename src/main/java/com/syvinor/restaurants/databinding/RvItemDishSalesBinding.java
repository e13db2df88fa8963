/*
 * Turns the rv_item_dish_sales layout into an object with typed fields. inflate builds the view
 * tree from the layout and hands its root to bind. bind looks up the count, price and title text
 * views and passes them to the private constructor, which stores them in final fields. Because
 * only bind creates instances, and it creates one only when all three lookups succeed, every field
 * of an existing object is non-null.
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

public final class RvItemDishSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvItemCount;

  @NonNull
  public final AppCompatTextView tvItemPrice;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument here is
   * ever null.
   */
  private RvItemDishSalesBinding(@NonNull LinearLayout rootView,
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
  public static RvItemDishSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's XML
    // layout attributes are ignored until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemDishSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without attaching it. Attachment, if asked for, happens by hand on the next line. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rv_item_dish_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemDishSalesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first miss. If both tv_item_price and
    // tv_item_title were absent, only tv_item_price would be reported.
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

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here instead of the missing-view error.
      return new RvItemDishSalesBinding((LinearLayout) rootView, tvItemCount, tvItemPrice,
          tvItemTitle);
    }
    // id still holds the lookup that failed. For example, R.id.tv_item_count yields a message
    // ending in a name of the form package:id/tv_item_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
