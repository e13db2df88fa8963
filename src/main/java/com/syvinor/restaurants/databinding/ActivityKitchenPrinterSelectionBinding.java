/*
 * Holds typed references to the kitchen printer selection screen's root and four child views. Both
 * inflate overloads build the tree from R.layout.activity_kitchen_printer_selection and pass its
 * root to bind. bind looks up each child by ID and hands all of them to the private constructor,
 * so every instance comes out of bind. A layout lacking any of the four IDs fails in bind with a
 * NullPointerException that names the first absent ID.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syvinor.restaurants.R;

public final class ActivityKitchenPrinterSelectionBinding implements ViewBinding {
  /**
   * Comes from the view passed to bind cast to ConstraintLayout, so the layout's top-level element
   * must be one; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerNoPrinterState;

  @NonNull
  public final AppCompatTextView deletePrinterInstruction;

  @NonNull
  public final FloatingActionButton fabNewPrinter;

  @NonNull
  public final RecyclerView rvKitchenPrinter;

  private ActivityKitchenPrinterSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerNoPrinterState,
      @NonNull AppCompatTextView deletePrinterInstruction,
      @NonNull FloatingActionButton fabNewPrinter, @NonNull RecyclerView rvKitchenPrinter) {
    this.rootView = rootView;
    this.containerNoPrinterState = containerNoPrinterState;
    this.deletePrinterInstruction = deletePrinterInstruction;
    this.fabNewPrinter = fabNewPrinter;
    this.rvKitchenPrinter = rvKitchenPrinter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKitchenPrinterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKitchenPrinterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent without
    // attaching the root; attaching happens next, only on request. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_kitchen_printer_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKitchenPrinterSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out on the first null leaves id
    // naming exactly that view for the error below; lookups run in field order and stop at the
    // first absent one.
    missingId: {
      id = R.id.container_no_printer_state;
      LinearLayout containerNoPrinterState = ViewBindings.findChildViewById(rootView, id);
      if (containerNoPrinterState == null) {
        break missingId;
      }

      id = R.id.delete_printer_instruction;
      AppCompatTextView deletePrinterInstruction = ViewBindings.findChildViewById(rootView, id);
      if (deletePrinterInstruction == null) {
        break missingId;
      }

      id = R.id.fab_new_printer;
      FloatingActionButton fabNewPrinter = ViewBindings.findChildViewById(rootView, id);
      if (fabNewPrinter == null) {
        break missingId;
      }

      id = R.id.rv_kitchen_printer;
      RecyclerView rvKitchenPrinter = ViewBindings.findChildViewById(rootView, id);
      if (rvKitchenPrinter == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast comes last, so a wrong root type
      // shows up as ClassCastException only after every child is found.
      return new ActivityKitchenPrinterSelectionBinding((ConstraintLayout) rootView,
          containerNoPrinterState, deletePrinterInstruction, fabNewPrinter, rvKitchenPrinter);
    }
    // Turns the numeric ID into its full resource name, for example
    // com.syvinor.restaurants:id/fab_new_printer, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
