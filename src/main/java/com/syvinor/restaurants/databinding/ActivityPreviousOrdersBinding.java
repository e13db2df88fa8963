/*
 * Turns an inflated activity_previous_orders layout into one object that holds its root
 * ConstraintLayout and fifteen child views as final, typed fields. A caller can pass a
 * LayoutInflater to either inflate overload, which inflates the layout and hands the new root to
 * bind. A caller can also pass an existing root straight to bind. bind looks up each view by ID in
 * a fixed order and builds the object only when all fifteen are found. The first missing view ends
 * the lookup with a NullPointerException that names its ID.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;
import com.syvinor.restaurants.R;

public final class ActivityPreviousOrdersBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to ConstraintLayout; getRoot returns it with that type
   * instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup cgPaymentFilter;

  @NonNull
  public final ChipGroup cgServiceFilter;

  @NonNull
  public final LinearLayout containerFilter;

  @NonNull
  public final ShimmerFrameLayout containerLoading;

  @NonNull
  public final LinearLayout containerNoPreviousOrders;

  @NonNull
  public final RelativeLayout containerShiftData;

  @NonNull
  public final ProgressBar filterPbar;

  @NonNull
  public final RelativeLayout layoutFilter;

  @NonNull
  public final TextView qtyClicker;

  @NonNull
  public final LinearLayout rvLayout;

  @NonNull
  public final RecyclerView rviewOrderHistory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFilterText;

  @NonNull
  public final AppCompatTextView tvSaleDate;

  @NonNull
  public final AppCompatTextView tvShiftTerminalName;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * bind's null check; the values are stored without further checks.
   */
  private ActivityPreviousOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup cgPaymentFilter, @NonNull ChipGroup cgServiceFilter,
      @NonNull LinearLayout containerFilter, @NonNull ShimmerFrameLayout containerLoading,
      @NonNull LinearLayout containerNoPreviousOrders,
      @NonNull RelativeLayout containerShiftData, @NonNull ProgressBar filterPbar,
      @NonNull RelativeLayout layoutFilter, @NonNull TextView qtyClicker,
      @NonNull LinearLayout rvLayout, @NonNull RecyclerView rviewOrderHistory,
      @NonNull Toolbar toolbar, @NonNull TextView tvFilterText, @NonNull AppCompatTextView tvSaleDate,
      @NonNull AppCompatTextView tvShiftTerminalName) {
    this.rootView = rootView;
    this.cgPaymentFilter = cgPaymentFilter;
    this.cgServiceFilter = cgServiceFilter;
    this.containerFilter = containerFilter;
    this.containerLoading = containerLoading;
    this.containerNoPreviousOrders = containerNoPreviousOrders;
    this.containerShiftData = containerShiftData;
    this.filterPbar = filterPbar;
    this.layoutFilter = layoutFilter;
    this.qtyClicker = qtyClicker;
    this.rvLayout = rvLayout;
    this.rviewOrderHistory = rviewOrderHistory;
    this.toolbar = toolbar;
    this.tvFilterText = tvFilterText;
    this.tvSaleDate = tvSaleDate;
    this.tvShiftTerminalName = tvShiftTerminalName;
  }

  /**
   * Java allows an overriding method to narrow its return type, so callers get a ConstraintLayout
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviousOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes get no parent to build layout params
    // from, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviousOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. inflate then returns the layout's own root rather than the parent, and bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.activity_previous_orders, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException, so a caller that attaches must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviousOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Each step stores the ID before the lookup, so after a break id still names the view that
      // was not found. Because the lookups run in this order, only the first missing view is
      // reported when several are absent.
      id = R.id.cg_payment_filter;
      // The generic result is cast to ChipGroup at assignment, so a view of another class under
      // this ID throws ClassCastException instead of breaking out.
      ChipGroup cgPaymentFilter = ViewBindings.findChildViewById(rootView, id);
      if (cgPaymentFilter == null) {
        break missingId;
      }

      // Example: if cg_payment_filter is found but cg_service_filter is not, id stays at
      // R.id.cg_service_filter, the later thirteen lookups never run, and the message ends with
      // id/cg_service_filter.
      id = R.id.cg_service_filter;
      ChipGroup cgServiceFilter = ViewBindings.findChildViewById(rootView, id);
      if (cgServiceFilter == null) {
        break missingId;
      }

      id = R.id.container_filter;
      LinearLayout containerFilter = ViewBindings.findChildViewById(rootView, id);
      if (containerFilter == null) {
        break missingId;
      }

      id = R.id.container_loading;
      ShimmerFrameLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = R.id.container_no_previous_orders;
      LinearLayout containerNoPreviousOrders = ViewBindings.findChildViewById(rootView, id);
      if (containerNoPreviousOrders == null) {
        break missingId;
      }

      id = R.id.container_shift_data;
      RelativeLayout containerShiftData = ViewBindings.findChildViewById(rootView, id);
      if (containerShiftData == null) {
        break missingId;
      }

      id = R.id.filter_pbar;
      ProgressBar filterPbar = ViewBindings.findChildViewById(rootView, id);
      if (filterPbar == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      RelativeLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.qty_clicker;
      TextView qtyClicker = ViewBindings.findChildViewById(rootView, id);
      if (qtyClicker == null) {
        break missingId;
      }

      id = R.id.rv_layout;
      LinearLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      id = R.id.rview_order_history;
      RecyclerView rviewOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (rviewOrderHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_filter_text;
      TextView tvFilterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterText == null) {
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

      // Reached only when all fifteen lookups returned non-null; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPreviousOrdersBinding((ConstraintLayout) rootView, cgPaymentFilter,
          cgServiceFilter, containerFilter, containerLoading, containerNoPreviousOrders,
          containerShiftData, filterPbar, layoutFilter, qtyClicker, rvLayout, rviewOrderHistory,
          toolbar, tvFilterText, tvSaleDate, tvShiftTerminalName);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
