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

public final class LayoutItemChangeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDishDescription;

  @NonNull
  public final AppCompatTextView tvDishQuantity;

  @NonNull
  public final AppCompatTextView tvDishTitle;

  private LayoutItemChangeListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDishDescription, @NonNull AppCompatTextView tvDishQuantity,
      @NonNull AppCompatTextView tvDishTitle) {
    this.rootView = rootView;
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
  public static LayoutItemChangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemChangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_change_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemChangeListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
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

      return new LayoutItemChangeListBinding((LinearLayout) rootView, tvDishDescription,
          tvDishQuantity, tvDishTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
