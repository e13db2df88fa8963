/*
 * Binds the print_sales_report_bottom_sheet layout, a ConstraintLayout root with a print button
 * and title and subtitle text views. inflate builds the view tree and passes its root to bind.
 * bind finds the three children by id and throws on the first absent one, so a returned binding
 * holds every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class PrintSalesReportBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPrintReport;

  @NonNull
  public final AppCompatTextView srSubtitle;

  @NonNull
  public final AppCompatTextView srTitle;

  private PrintSalesReportBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPrintReport, @NonNull AppCompatTextView srSubtitle,
      @NonNull AppCompatTextView srTitle) {
    this.rootView = rootView;
    this.btnPrintReport = btnPrintReport;
    this.srSubtitle = srSubtitle;
    this.srTitle = srTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintSalesReportBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintSalesReportBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root is added to it below when
    // asked.
    View root = inflater.inflate(R.layout.print_sales_report_bottom_sheet, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintSalesReportBottomSheetBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one breaks out and is reported by id.
    int id;
    // The three lookups run in order. If btn_print_report is found but sr_subtitle is not, the
    // break leaves id at R.id.sr_subtitle and sr_title is never searched.
    missingId: {
      id = R.id.btn_print_report;
      AppCompatButton btnPrintReport = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintReport == null) {
        break missingId;
      }

      id = R.id.sr_subtitle;
      AppCompatTextView srSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (srSubtitle == null) {
        break missingId;
      }

      id = R.id.sr_title;
      AppCompatTextView srTitle = ViewBindings.findChildViewById(rootView, id);
      if (srTitle == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root, or the cast throws ClassCastException.
      return new PrintSalesReportBottomSheetBinding((ConstraintLayout) rootView, btnPrintReport,
          srSubtitle, srTitle);
    }
    // The resource name of the id left by the break names the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
