/*
 * Gives typed access to the rv_item_ongoing_dish layout: a description, a title and an item-count
 * text view under a LinearLayout root. inflate creates the views and calls bind. bind resolves the
 * three children in order and constructs the binding only once all are present. Callers read or
 * set the views through the public final fields after that.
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

public final class RvItemOngoingDishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDishDescription;

  @NonNull
  public final AppCompatTextView tvDishTitle;

  @NonNull
  public final AppCompatTextView tvItemCount;

  /**
   * Private so that bind is the only way in. That keeps the non-null contract on the fields.
   */
  private RvItemOngoingDishBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDishDescription, @NonNull AppCompatTextView tvDishTitle,
      @NonNull AppCompatTextView tvItemCount) {
    this.rootView = rootView;
    this.tvDishDescription = tvDishDescription;
    this.tvDishTitle = tvDishTitle;
    this.tvItemCount = tvItemCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemOngoingDishBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The root then lacks parent-derived layout params
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemOngoingDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params for that
    // parent. The manual addView below is the only attachment step, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rv_item_ongoing_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemOngoingDishBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Checks tv_dish_description, then tv_dish_title, then tv_item_count. A miss at any step skips
    // the remaining ones, so at most one id ever appears in the error.
    missingId: {
      id = R.id.tv_dish_description;
      AppCompatTextView tvDishDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDishDescription == null) {
        break missingId;
      }

      id = R.id.tv_dish_title;
      AppCompatTextView tvDishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDishTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      AppCompatTextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a LinearLayout. A different root type fails here with
      // ClassCastException.
      return new RvItemOngoingDishBinding((LinearLayout) rootView, tvDishDescription, tvDishTitle,
          tvItemCount);
    }
    // Resolves the failing id to its full resource name for the message. If tv_dish_title were
    // absent, id would equal R.id.tv_dish_title at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
