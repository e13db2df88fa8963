/*
 * Wraps the view tree of the itemwise sales print layout in typed references, so callers can reach
 * its two text views and its list without calling findViewById themselves. Callers get an instance
 * only through inflate or bind. inflate builds the tree from layout_itemwise_sales_print and
 * passes it to bind. bind looks up each required child by id and throws if any one of them is
 * absent.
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

public final class LayoutItemwiseSalesPrintBinding implements ViewBinding {
  /**
   * The top of the tree. getRoot returns it, and it is the same object as containerReport.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not looked up by id: bind casts the root itself to LinearLayout and stores it
   * here.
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
   * Private, so every instance comes from bind, which calls this only after all three lookups have
   * returned a view.
   */
  private LayoutItemwiseSalesPrintBinding(@NonNull LinearLayout rootView,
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
  public static LayoutItemwiseSalesPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With no parent, the inflater has no parent from which to take layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemwiseSalesPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because the view is added below with addView. The parent
    // still lets the inflater build matching layout params for the root. If attachToParent is true
    // and parent is null, the call fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_itemwise_sales_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemwiseSalesPrintBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id first, so a break out of this block leaves the id
    // of the first missing view for the error message.
    missingId: {
      // Throws ClassCastException, before any lookup runs, if the root is not a LinearLayout.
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

      return new LayoutItemwiseSalesPrintBinding((LinearLayout) rootView, containerReport,
          printDate, printShiftTerminalDate, rvItemwiseSalesPrint);
    }
    // getResourceName turns the int id into its readable resource name. For example, a missing
    // print_date gives a message that ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
