/*
 * Gives typed access to the views of the large itemwise sales print layout: the root container,
 * two text views and a RecyclerView. inflate creates the tree from
 * layout_itemwise_sales_print_large and passes it to bind. bind checks the three child ids in turn
 * and builds the binding only once all of them are found. A missing id stops bind with a
 * NullPointerException that names it.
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

public final class LayoutItemwiseSalesPrintLargeBinding implements ViewBinding {
  /**
   * The root view that getRoot returns. containerReport refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from the root by a cast rather than by an id search, so it can never be missing on its
   * own.
   */
  @NonNull
  public final LinearLayout containerReport;

  @NonNull
  public final AppCompatTextView printDate;

  @NonNull
  public final AppCompatTextView printShiftTerminalDate;

  @NonNull
  public final RecyclerView rvItemwiseSalesPrint;

  /**
   * Private, so the only way in is bind, which passes each view here only after checking it for
   * null.
   */
  private LayoutItemwiseSalesPrintLargeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerReport, @NonNull AppCompatTextView printDate,
      @NonNull AppCompatTextView printShiftTerminalDate,
      @NonNull RecyclerView rvItemwiseSalesPrint) {
    this.rootView = rootView;
    this.containerReport = containerReport;
    this.printDate = printDate;
    this.printShiftTerminalDate = printShiftTerminalDate;
    this.rvItemwiseSalesPrint = rvItemwiseSalesPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemwiseSalesPrintLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The caller must add getRoot to a container
    // before the views are shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemwiseSalesPrintLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by the explicit addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_itemwise_sales_print_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemwiseSalesPrintLargeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share the single throw that follows it. id always
    // holds the id that was tried last.
    missingId: {
      // A root of any other type throws ClassCastException here, ahead of the id checks.
      LinearLayout containerReport = (LinearLayout) rootView;

      id = R.id.print_date;
      AppCompatTextView printDate = ViewBindings.findChildViewById(rootView, id);
      if (printDate == null) {
        break missingId;
      }

      id = R.id.print_shift_terminal_date;
      AppCompatTextView printShiftTerminalDate = ViewBindings.findChildViewById(rootView, id);
      if (printShiftTerminalDate == null) {
        break missingId;
      }

      id = R.id.rv_itemwise_sales_print;
      RecyclerView rvItemwiseSalesPrint = ViewBindings.findChildViewById(rootView, id);
      if (rvItemwiseSalesPrint == null) {
        break missingId;
      }

      return new LayoutItemwiseSalesPrintLargeBinding((LinearLayout) rootView, containerReport,
          printDate, printShiftTerminalDate, rvItemwiseSalesPrint);
    }
    // Only the first missing id is reported. For example, if print_date and
    // rv_itemwise_sales_print are both absent, only print_date is named, because the search stops
    // there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
