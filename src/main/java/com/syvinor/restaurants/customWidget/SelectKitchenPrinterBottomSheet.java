/*
 * Shows a bottom sheet that lists kitchens with their printers, and hands that list back to a
 * caller when printing starts. The caller's context, kitchen list and listener come in through the
 * constructor or newInstance and are kept only in fields, so the sheet has data only when it is
 * created that way. onCreateView inflates the binding. onViewCreated gives every kitchen a printer
 * object and fills the list, and the start button reports the same list to the listener before
 * closing. When landscape mode is enabled in shared preferences, the sheet opens fully expanded.
 */
package com.syvinor.restaurants.customWidget;

import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED;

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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.adapters.AvailablePrinterAdapter;
import com.syvinor.restaurants.databinding.SelectPrinterBottomsheetBinding;
import com.syvinor.restaurants.models.LoginResponseData.Kitchen;
import com.syvinor.restaurants.models.Others.Printer;
import com.syvinor.restaurants.utils.SharedPrefUtil;

import java.util.List;

public class SelectKitchenPrinterBottomSheet extends BottomSheetDialogFragment {

  /**
   * Used for the adapter, the layout manager and the landscape check in onCreateDialog. It is set
   * only by the three-argument constructor.
   */
  private Context context;
  private SelectPrinterBottomsheetBinding binding;
  private List<Kitchen> kitchenPrinters;
  private AvailablePrinterAdapter adapter;
  private PrintButtonInteractionListener listener;

  public SelectKitchenPrinterBottomSheet() {
  }

  public SelectKitchenPrinterBottomSheet(
      Context context,
      List<Kitchen> kitchenPrinters,
      PrintButtonInteractionListener listener) {
    this.context = context;
    this.kitchenPrinters = kitchenPrinters;
    this.listener = listener;
  }

  public static SelectKitchenPrinterBottomSheet newInstance(
      Context context,
      List<Kitchen> kitchenPrinters,
      PrintButtonInteractionListener listener) {
    Bundle args = new Bundle();
    SelectKitchenPrinterBottomSheet fragment = new SelectKitchenPrinterBottomSheet(
        context,
        kitchenPrinters,
        listener);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // One that the system rebuilds has lost what its caller gave it, so it closes.
    if (savedInstanceState != null) dismiss();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = SelectPrinterBottomsheetBinding.inflate(getLayoutInflater());
    return binding.getRoot().getRootView();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // A kitchen without a printer gets a new Printer whose MAC address is set to an empty string,
    // so the adapter never sees a null printer. This changes the caller's Kitchen objects in
    // place.
    for(Kitchen kitchen : kitchenPrinters){
      if(kitchen.getPrinter() == null){
        Printer printer = new Printer();
        printer.setMacAddress("");
        kitchen.setPrinter(printer);
      }
    }
    adapter = new AvailablePrinterAdapter(context, kitchenPrinters);

    binding.rvKitchenPrinterList.setAdapter(adapter);
    binding.rvKitchenPrinterList.setLayoutManager(new LinearLayoutManager(context));

    binding.startPrinting.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // The listener receives the very list given to the constructor and the adapter, not a
        // copy, and it runs before the sheet is dismissed.
        listener.onPrintButtonClicked(kitchenPrinters);
        dismiss();
      }
    });
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // Expansion is set from the show listener, when the dialog holds the design_bottom_sheet
    // frame. STATE_EXPANDED opens the sheet at full height instead of its collapsed peek height.
    if (SharedPrefUtil.getInstance().isLandscapeModeEnabled(context)) {
      BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
      bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialogInterface) {
          BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
          FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
          BottomSheetBehavior.from(bottomSheet).setState(STATE_EXPANDED);
        }
      });

      return bottomSheetDialog;
    }
    else {
      return super.onCreateDialog(savedInstanceState);
    }
  }


  /**
   * Callback for the start button. It receives the kitchen list after the placeholder printers
   * were added.
   */
  public interface PrintButtonInteractionListener {
    void onPrintButtonClicked(List<Kitchen> kitchenPrinters);
  }
}
