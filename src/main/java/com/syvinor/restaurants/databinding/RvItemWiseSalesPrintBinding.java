/*
 * Binds the rv_item_wise_sales_print layout. It exposes a category name, a category sale figure
 * and a RecyclerView for the dishes in that category. inflate creates the tree and hands it to
 * bind. bind first takes the root itself as containerRoot, then finds the three children by id, in
 * order. rootView and containerRoot therefore refer to the same LinearLayout object.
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

public final class RvItemWiseSalesPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; it is exposed publicly while rootView is reachable only through
   * getRoot.
   */
  @NonNull
  public final LinearLayout containerRoot;

  /**
   * A nested list inside the row. Its adapter and layout manager are not set here and must be
   * supplied by the caller.
   */
  @NonNull
  public final RecyclerView rvDishList;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  @NonNull
  public final AppCompatTextView tvCategorySale;

  /**
   * Only bind calls this, with containerRoot and rootView being one object.
   */
  private RvItemWiseSalesPrintBinding(@NonNull LinearLayout rootView,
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
  public static RvItemWiseSalesPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root carries no container layout params until attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemWiseSalesPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without attaching it. A true flag
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.rv_item_wise_sales_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemWiseSalesPrintBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root has no id lookup; it is cast directly. A root that is not a LinearLayout
      // therefore throws ClassCastException here, before any child is checked.
      LinearLayout containerRoot = (LinearLayout) rootView;

      // Lookup order is rv_dish_list, tv_category_name, tv_category_sale; the first missing one is
      // the one reported.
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

      return new RvItemWiseSalesPrintBinding((LinearLayout) rootView, containerRoot, rvDishList,
          tvCategoryName, tvCategorySale);
    }
    // id holds only child ids, because containerRoot never sets it. A missing tv_category_sale
    // yields a message ending in id/tv_category_sale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
