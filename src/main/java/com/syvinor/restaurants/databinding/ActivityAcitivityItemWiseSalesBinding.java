/*
 * Holds typed references to the views of the activity_acitivity_item_wise_sales layout. inflate
 * creates the layout and passes it to bind, which looks up each of the six required child ids and
 * then calls the private constructor. A missing id ends in a NullPointerException that names it.
 * Every field is set once and is never null afterwards.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

/**
 * A ViewBinding created to sync with the layout file {@code R.layout.activity_acitivity_item_wise_sales}.
 */
public final class ActivityAcitivityItemWiseSalesBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's top element must be a ConstraintLayout or
   * bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerItemWiseSalesEmptyState;

  @NonNull
  public final RelativeLayout containerShiftData;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvSaleDate;

  @NonNull
  public final AppCompatTextView tvShiftTerminalName;

  private ActivityAcitivityItemWiseSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerItemWiseSalesEmptyState,
      @NonNull RelativeLayout containerShiftData, @NonNull RecyclerView rvCategoryList,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvSaleDate,
      @NonNull AppCompatTextView tvShiftTerminalName) {
    this.rootView = rootView;
    this.containerItemWiseSalesEmptyState = containerItemWiseSalesEmptyState;
    this.containerShiftData = containerShiftData;
    this.rvCategoryList = rvCategoryList;
    this.toolbar = toolbar;
    this.tvSaleDate = tvSaleDate;
    this.tvShiftTerminalName = tvShiftTerminalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcitivityItemWiseSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcitivityItemWiseSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because the root is added by hand below; parent
    // only supplies layout parameters. Passing attachToParent as true with a null parent therefore
    // throws.
    View root = inflater.inflate(R.layout.activity_acitivity_item_wise_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcitivityItemWiseSalesBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing id is reported.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the throw, with
    // id still holding the id that failed.
    missingId: {
      id = R.id.container_item_wise_sales_empty_state;
      // The found view is cast to the declared type at assignment. A view with this id but a
      // different class fails with ClassCastException rather than the missing-id error.
      LinearLayout containerItemWiseSalesEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (containerItemWiseSalesEmptyState == null) {
        break missingId;
      }

      id = R.id.container_shift_data;
      RelativeLayout containerShiftData = ViewBindings.findChildViewById(rootView, id);
      if (containerShiftData == null) {
        break missingId;
      }

      id = R.id.rv_category_list;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_sale_date;
      AppCompatTextView tvSaleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDate == null) {
        break missingId;
      }

      id = R.id.tv_shift_terminal_name;
      AppCompatTextView tvShiftTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftTerminalName == null) {
        break missingId;
      }

      return new ActivityAcitivityItemWiseSalesBinding((ConstraintLayout) rootView,
          containerItemWiseSalesEmptyState, containerShiftData, rvCategoryList, toolbar,
          tvSaleDate, tvShiftTerminalName);
    }
    // For example, if the first four views exist but tv_sale_date does not, id holds
    // R.id.tv_sale_date and the message ends with that id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
