/*
 * Shows saved Bluetooth printers as rows, each with its custom name, the device name in
 * parentheses, and the MAC address. A tap first reports the row position to the
 * PrinterSelectionListener, then opens PrinterSelectionActivity for a result with printerMode 2
 * and the row's custom name. Because of that order, the host knows which row the result belongs
 * to. A long press asks for confirmation, and only a "Yes" reports the position through
 * onDialogYesPressed; the listener does the deletion.
 */
package com.syvinor.restaurants.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.restaurants.activities.PrinterSelectionActivity;
import com.syvinor.restaurants.databinding.ItemKitchenPrinterBinding;
import com.syvinor.restaurants.models.Others.BTDevice;

import java.util.List;

public class KitchenPrinterListAdapter extends RecyclerView.Adapter<KitchenPrinterListAdapter.ViewHolder> {


    private Context context;
    private List<BTDevice> printerList;
    /**
     * This is the request code the host Activity receives in onActivityResult after the printer
     * screen returns.
     */
    private final int UPDATE_KITCHEN_PRINTER=101;
    private PrinterSelectionListener listener;

    public KitchenPrinterListAdapter(Context context, List<BTDevice> printerList,PrinterSelectionListener listener) {
        this.context = context;
        this.printerList = printerList;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        /**
         * The generated view binding holds the row's views, so binding needs no view lookups.
         */
        private ItemKitchenPrinterBinding binding;

        public ViewHolder(ItemKitchenPrinterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        ItemKitchenPrinterBinding binding=ItemKitchenPrinterBinding.inflate(LayoutInflater.from(context),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        String customDeviceName=printerList.get(position).getCustomDeviceName();
        String deviceName=printerList.get(position).getDeviceName();
        String macAddress=printerList.get(position).getMacAddress();


        holder.binding.tvPrinterCustomName.setText(customDeviceName);
        holder.binding.tvPrinterName.setText(String.format("(%s)",deviceName));
        holder.binding.tvPrinterAddress.setText(macAddress);

        // customDeviceName and position are captured from this bind, so each row's listener
        // carries its own values.
        holder.binding.containerPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onItemSelected(position);

                Intent intent=new Intent(context,PrinterSelectionActivity.class);
                intent.putExtra("printerMode",2);
                intent.putExtra("customDeviceName",customDeviceName);
                ((Activity)context).startActivityForResult(intent,UPDATE_KITCHEN_PRINTER);
            }
        });


        holder.binding.containerPrinter.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // "No" has no listener, so that button only dismisses the dialog.
                new AlertDialog.Builder(context)
                        .setMessage("Do you want to delete this Printer?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                listener.onDialogYesPressed(position);
                            }}).setNegativeButton("No",null)
                        .show();
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        if (printerList != null) {
            return printerList.size();
        } else
            return 0;
    }

    /**
     * The host implements both callbacks, which receive adapter positions: one before the edit
     * screen opens and one after a delete is confirmed.
     */
    public interface PrinterSelectionListener {

        void onItemSelected(int position);

        void onDialogYesPressed(int position);

    }
}
