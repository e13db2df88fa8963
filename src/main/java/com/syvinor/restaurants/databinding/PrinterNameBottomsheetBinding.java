/*
 * Binds the printer_name_bottomsheet layout, a ConstraintLayout root holding an add-printer button
 * and a printer-name edit text. inflate passes the new root to bind, which looks up both children
 * and throws naming the first missing one, so a returned binding always holds both views.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class PrinterNameBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddPrinter;

  @NonNull
  public final AppCompatEditText etPrinterName;

  private PrinterNameBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddPrinter, @NonNull AppCompatEditText etPrinterName) {
    this.rootView = rootView;
    this.btnAddPrinter = btnAddPrinter;
    this.etPrinterName = etPrinterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinterNameBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinterNameBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without attaching it; the attach step follows
    // separately.
    View root = inflater.inflate(R.layout.printer_name_bottomsheet, parent, false);
    // parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinterNameBottomsheetBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one breaks out and is reported by id.
    int id;
    // The button is checked before the edit text. If both are missing, only btn_add_printer is
    // reported.
    missingId: {
      id = R.id.btn_add_printer;
      AppCompatButton btnAddPrinter = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPrinter == null) {
        break missingId;
      }

      id = R.id.et_printer_name;
      AppCompatEditText etPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (etPrinterName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PrinterNameBottomsheetBinding((ConstraintLayout) rootView, btnAddPrinter,
          etPrinterName);
    }
    // Only a failed lookup reaches this point, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
