/*
 * Asks the user for a printer name in a bottom sheet and passes any non-empty name to an
 * AddPrinterListener. newInstance puts a starting name into the arguments and passes the context
 * and listener through the constructor. onAttach fills in whichever of those two is still missing,
 * taking the listener from the parent fragment or the host context. onViewCreated pre-fills the
 * text field and wires the add button. The click handler does not close the sheet itself.
 */
package com.syvinor.restaurants.customWidget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.databinding.PrinterNameBottomsheetBinding;
import com.syvinor.restaurants.utils.SharedPrefUtil;

import es.dmoral.toasty.Toasty;

public class PrinterNameBottomSheet extends BottomSheetDialogFragment {

    private AddPrinterListener listener;
    private Context context;
    private PrinterNameBottomsheetBinding binding;
    private final int UPDATE_KITCHEN_PRINTER = 101;

    public PrinterNameBottomSheet(){

    }

    public PrinterNameBottomSheet(Context context, AddPrinterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context given to the constructor is kept; the attach context is used only when none
        // was given, as with the no-argument constructor.
        if (this.context == null) {
            this.context = context;
        }
        // Lookup order is parent fragment first, then the host context; if neither implements the
        // interface, listener stays null.
        if (listener == null) {
            if (getParentFragment() instanceof AddPrinterListener) {
                listener = (AddPrinterListener) getParentFragment();
            } else if (context instanceof AddPrinterListener) {
                listener = (AddPrinterListener) context;
            }
        }
    }

    /**
     * The name travels in the arguments bundle and is read back in onViewCreated. Context and
     * listener only go through the constructor and are not stored in the bundle.
     */
    public static PrinterNameBottomSheet newInstance(Context context, String customDeviceName,AddPrinterListener listener){
        Bundle bundle = new Bundle();
        bundle.putString("customDeviceName", customDeviceName);

        PrinterNameBottomSheet sheet = new PrinterNameBottomSheet(context,listener);
        sheet.setArguments(bundle);
        return sheet;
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
        // Inflates through the fragment's own layout inflater without attaching to container, and
        // returns the binding's root view.
        binding = PrinterNameBottomsheetBinding.inflate(getLayoutInflater());
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing key yields an empty string, which leaves the field as inflated.
        String customDeviceName = getArguments().getString("customDeviceName","");
        // Only a non-empty name is written into the field; for example, "Kitchen" pre-fills it,
        // while "" skips the call.
        if (!customDeviceName.isEmpty() || !customDeviceName.equals("")){
            binding.etPrinterName.setText(customDeviceName);
        }
        initListeners();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (SharedPrefUtil.getInstance().isLandscapeModeEnabled(context)) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            ((BottomSheetDialog) dialog).setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;

                    /* this will be used when system is in landscape mode */
                    FrameLayout frameLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);

                    BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });
            return dialog;
        }

        return super.onCreateDialog(savedInstanceState);
    }

    private void initListeners(){
        binding.btnAddPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String printerName = binding.etPrinterName.getText().toString();

                // An empty field stops here with an info toast. Whitespace-only names pass,
                // because nothing trims the text.
                if (printerName.isEmpty() || printerName == null){
                    Toasty.info(context,"Please enter a Name",Toasty.LENGTH_SHORT).show();
                    return;
                }

                // Without a listener the tap does nothing after validation, and in both cases the
                // sheet stays open.
                if (listener != null) {
                    listener.onAddPrinter(printerName);
                }
            }
        });
    }

    /**
     * Receives the typed name. It is either passed in directly or found in onAttach from the
     * parent fragment or the host.
     */
    public interface AddPrinterListener {
        void onAddPrinter(String printerName);
    }

}
