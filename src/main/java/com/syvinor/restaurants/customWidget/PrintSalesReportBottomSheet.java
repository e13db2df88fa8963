/*
 * Shows a bottom sheet with one button that prints a sales status report and then closes the
 * sheet. A stored text-only preference decides the format: the report object goes to PrintHelper
 * as text, or ReceiptBuilder first renders it as a bitmap. The two-argument constructor supplies
 * the context and report that the click handler and onCreateDialog use. When the landscape
 * preference is set, onCreateDialog makes the sheet open fully expanded.
 */
package com.syvinor.restaurants.customWidget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.models.Responses.ResponseSalesStatus;
import com.syvinor.restaurants.receipt.PrintHelper;
import com.syvinor.restaurants.receipt.ReceiptBuilder;
import com.syvinor.restaurants.utils.SharedPrefUtil;

import es.dmoral.toasty.Toasty;

public class PrintSalesReportBottomSheet extends BottomSheetDialogFragment {

    /**
     * Points to this instance and is assigned only by the two-argument constructor; the anonymous
     * click listener uses it to close the sheet.
     */
    private PrintSalesReportBottomSheet printReportBottomsheet;
    private Context context;
    private Button btnPrintReport;
    private ResponseSalesStatus salesStatusReport;

    /**
     * Lets the framework instantiate the fragment; on this path context and salesStatusReport stay
     * null.
     */
    public PrintSalesReportBottomSheet(){

    }

    /**
     * The context is used for printing, preference lookups and toasts, and the report is what the
     * button prints.
     */
    public PrintSalesReportBottomSheet(Context context, ResponseSalesStatus salesStatusReport) {
        this.context = context;
        this.salesStatusReport = salesStatusReport;
        printReportBottomsheet = this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One that the system rebuilds has lost what its caller gave it, so it closes.
        if (savedInstanceState != null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.print_sales_report_bottom_sheet, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

        btnPrintReport = (Button) view.findViewById(R.id.btn_print_report);
        btnPrintReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PrintHelper printHelper = new PrintHelper(context);
                // The text-only preference decides between handing PrintHelper the report object
                // and handing it a bitmap built from the same report.
                if (SharedPrefUtil.getInstance().getTextOnlyPrintPreference(context)) {
                    /*print text only payload*/
                    printHelper.handleSalesReportPrinting(3, salesStatusReport, null);
                } else {
                    /*print image based payload*/
                    Bitmap salesStatusReportImg = ReceiptBuilder.Companion.getInstance().getSalesReport(context,salesStatusReport);
                    // A null bitmap means nothing is printed; the user gets an error toast
                    // instead.
                    if (salesStatusReportImg != null) {
                        printHelper.handlePrinting(3, salesStatusReportImg, null);
                    } else {
                        Toasty.error(context,"Please Check Your Connection and Try Again",Toasty.LENGTH_SHORT).show();
                    }
                }

                // Runs after either branch, so the sheet closes after every tap, including when
                // bitmap building failed.
                printReportBottomsheet.dismiss();
            }
        });

    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only with the landscape preference set does the dialog get a show listener; otherwise
        // the default bottom sheet dialog is returned unchanged.
        if (SharedPrefUtil.getInstance().isLandscapeModeEnabled(context)) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            ((BottomSheetDialog) dialog).setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;

                    /* this will be used when system is in landscape mode */
                    FrameLayout frameLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);

                    // The sheet's container is looked up in onShow, after the fragment's content
                    // has been placed in the dialog, and its behavior is forced to STATE_EXPANDED
                    // so the sheet is not left partly collapsed.
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });
            return dialog;
        }

        return super.onCreateDialog(savedInstanceState);
    }

}
