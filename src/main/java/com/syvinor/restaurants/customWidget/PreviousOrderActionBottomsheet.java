/*
 * Shows a bottom sheet with four receipt actions for a past order: print, email, share and add
 * feedback. Each row passes its ITEM_ code to the listener, if one was given, and then dismisses
 * the sheet. When the saved landscape setting is on, the dialog opens fully expanded. The listener
 * lives only in a field set by the constructor, so an instance the system recreates has none.
 */
package com.syvinor.restaurants.customWidget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.utils.SharedPrefUtil;

public class PreviousOrderActionBottomsheet extends BottomSheetDialogFragment {


    /**
     * Codes passed to onDialogItemClick, one for each row.
     */
    public static int ITEM_PRINT_RECEIPT = 1;
    public static int ITEM_EMAIL_RECEIPT= 2;
    public static int ITEM_SHARE_RECEIPT = 3;
    public static int ITEM_ADD_FEEDBACK = 4;



    /**
     * Null when the sheet comes from the no-argument factory or constructor; each click handler
     * checks for null before calling it.
     */
    private DialogItemClickListener dialogItemClickListener;
    private LinearLayout containerPrintReceipt;
    private LinearLayout containerEmailReceipt;
    private LinearLayout containerShareReceipt;
    private LinearLayout containerAddFeedback;


    /**
     * Leaves the listener null, and every row then only dismisses. The listener overload is
     * the only way to set it.
     */
    public static PreviousOrderActionBottomsheet newInstance() {
        PreviousOrderActionBottomsheet fragment = new PreviousOrderActionBottomsheet();
        return fragment;
    }

    public static PreviousOrderActionBottomsheet newInstance(DialogItemClickListener i) {
        PreviousOrderActionBottomsheet fragment = new PreviousOrderActionBottomsheet(i);
        return fragment;
    }


    /**
     * The public no-argument constructor lets the system rebuild the fragment, and an instance
     * built this way has no listener.
     */
    public PreviousOrderActionBottomsheet() {
    }

    /**
     * Package-private, so code outside this package sets the listener through
     * newInstance(DialogItemClickListener).
     */
    PreviousOrderActionBottomsheet(DialogItemClickListener i) {
        this.dialogItemClickListener = i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One that the system rebuilds has lost what its caller gave it, so it closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The landscape flag is read from shared preferences each time a dialog is built.
        if (SharedPrefUtil.getInstance().isLandscapeModeEnabled(getActivity().getApplicationContext())) {
            BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
            // Expansion waits for the show event, when the design_bottom_sheet frame exists inside
            // the dialog.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    BottomSheetDialog d = (BottomSheetDialog) dialog;
                    FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                    BottomSheetBehavior.from(bottomSheet)
                            .setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });
            return dialog;
        } else {
            return super.onCreateDialog(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_previous_order_actions, container, false);
        // Removes the title bar from the dialog window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        containerPrintReceipt = v.findViewById(R.id.container_print_receipt);
        containerEmailReceipt = v.findViewById(R.id.container_email_receipt);
        containerShareReceipt = v.findViewById(R.id.container_share_receipt);
        containerAddFeedback = v.findViewById(R.id.container_add_feedback);

        // The listener is called before dismiss, so it runs while the sheet is still showing.
        containerPrintReceipt.setOnClickListener(v1 -> {
            if (dialogItemClickListener != null)
                dialogItemClickListener.onDialogItemClick(ITEM_PRINT_RECEIPT);
            dismiss();
        });
        containerEmailReceipt.setOnClickListener(v1 -> {
            if (dialogItemClickListener != null)
                dialogItemClickListener.onDialogItemClick(ITEM_EMAIL_RECEIPT);
            dismiss();
        });
        containerShareReceipt.setOnClickListener(v1 -> {
            if (dialogItemClickListener != null)
                dialogItemClickListener.onDialogItemClick(ITEM_SHARE_RECEIPT);
            dismiss();
        });
        containerAddFeedback.setOnClickListener(v1 -> {
            if (dialogItemClickListener != null)
                dialogItemClickListener.onDialogItemClick(ITEM_ADD_FEEDBACK);
            dismiss();
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the soft keyboard hidden on the host window after the sheet pauses.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Receives one of the four ITEM_ codes.
     */
    public interface DialogItemClickListener {
        void onDialogItemClick(int item);
    }
}
