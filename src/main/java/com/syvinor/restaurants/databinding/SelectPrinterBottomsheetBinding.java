/*
 * Binds the select_printer_bottomsheet layout, a ConstraintLayout holding a header text, a scroll
 * container, a printer RecyclerView and a start-printing button. inflate creates the tree and
 * calls bind. bind finds each child by id, in order, and builds the object through the private
 * constructor only when all four exist. Callers then reach these views through the public final
 * fields.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class SelectPrinterBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A scrolling container exposed on its own, separate from the list field below.
   */
  @NonNull
  public final NestedScrollView kitchenPrinterContainer;

  /**
   * Lookup alone does not configure this list; any adapter or layout manager has to be set by the
   * caller after binding.
   */
  @NonNull
  public final RecyclerView rvKitchenPrinterList;

  @NonNull
  public final AppCompatTextView selectPrinterHeader;

  /**
   * A button view; bind attaches no click handling to it, so any listener has to be added by
   * whoever owns the binding.
   */
  @NonNull
  public final AppCompatButton startPrinting;

  /**
   * Private, so bind is the only source of instances and every field is non-null.
   */
  private SelectPrinterBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView kitchenPrinterContainer,
      @NonNull RecyclerView rvKitchenPrinterList,
      @NonNull AppCompatTextView selectPrinterHeader, @NonNull AppCompatButton startPrinting) {
    this.rootView = rootView;
    this.kitchenPrinterContainer = kitchenPrinterContainer;
    this.rvKitchenPrinterList = rvKitchenPrinterList;
    this.selectPrinterHeader = selectPrinterHeader;
    this.startPrinting = startPrinting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPrinterBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from XML are not applied until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPrinterBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params, and the next lines
    // attach on request. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.select_printer_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPrinterBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Checks kitchen_printer_container, rv_kitchen_printer_list, select_printer_header, then
    // start_printing. Only the first absent id is reported, even if several are missing.
    missingId: {
      id = R.id.kitchen_printer_container;
      NestedScrollView kitchenPrinterContainer = ViewBindings.findChildViewById(rootView, id);
      if (kitchenPrinterContainer == null) {
        break missingId;
      }

      id = R.id.rv_kitchen_printer_list;
      RecyclerView rvKitchenPrinterList = ViewBindings.findChildViewById(rootView, id);
      if (rvKitchenPrinterList == null) {
        break missingId;
      }

      id = R.id.select_printer_header;
      AppCompatTextView selectPrinterHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectPrinterHeader == null) {
        break missingId;
      }

      id = R.id.start_printing;
      AppCompatButton startPrinting = ViewBindings.findChildViewById(rootView, id);
      if (startPrinting == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new SelectPrinterBottomsheetBinding((ConstraintLayout) rootView,
          kitchenPrinterContainer, rvKitchenPrinterList, selectPrinterHeader, startPrinting);
    }
    // For example, if start_printing is absent, id equals R.id.start_printing, and the message
    // ends in a name of the form package:id/start_printing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
