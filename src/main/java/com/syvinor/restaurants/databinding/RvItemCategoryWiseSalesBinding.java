/*
 * Wraps the rv_item_category_wise_sales layout, exposing its LinearLayout root twice, through
 * getRoot and containerRoot, along with one RecyclerView and two text views. bind first casts the
 * root and then looks up the three children by id in order. It throws a NullPointerException
 * naming the first id that has no matching child.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class RvItemCategoryWiseSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. It is taken from the root by a cast in bind, not found by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout containerRoot;

  /**
   * bind only finds this view and sets nothing on it, such as an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView rvDishList;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  @NonNull
  public final AppCompatTextView tvCategorySale;

  private RvItemCategoryWiseSalesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerRoot, @NonNull RecyclerView rvDishList,
      @NonNull AppCompatTextView tvCategoryName, @NonNull AppCompatTextView tvCategorySale) {
    this.rootView = rootView;
    this.containerRoot = containerRoot;
    this.rvDishList = rvDishList;
    this.tvCategoryName = tvCategoryName;
    this.tvCategorySale = tvCategorySale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCategoryWiseSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCategoryWiseSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params from parent. The
    // root is added by hand only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_category_wise_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCategoryWiseSalesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup and before any null check. A root of another type
      // therefore throws ClassCastException at once, before missing children are detected. This
      // step does not set id.
      LinearLayout containerRoot = (LinearLayout) rootView;

      id = R.id.rv_dish_list;
      RecyclerView rvDishList = ViewBindings.findChildViewById(rootView, id);
      if (rvDishList == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_category_sale;
      AppCompatTextView tvCategorySale = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySale == null) {
        break missingId;
      }

      // rootView is passed both as the root and as containerRoot, so the two fields always refer
      // to the same view.
      return new RvItemCategoryWiseSalesBinding((LinearLayout) rootView, containerRoot, rvDishList,
          tvCategoryName, tvCategorySale);
    }
    // Example: if tv_category_sale is missing, the first two lookups pass and id is
    // R.id.tv_category_sale when the break happens. The message then ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
