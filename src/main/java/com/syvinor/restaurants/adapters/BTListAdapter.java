/*
 * RecyclerView adapter that lists Bluetooth devices by name and MAC address. The context passed in
 * also serves as the PrinterSelectionListener, and tapping a row reports that row's name and
 * address to it. addDevice appends devices one at a time and inserts only the new row.
 */
package com.syvinor.restaurants.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.models.Others.BTDevice;

import java.util.List;

public class BTListAdapter extends RecyclerView.Adapter<BTListAdapter.ViewHolder> {

    private List<BTDevice> btDeviceList;
    private Context context;
    private PrinterSelectionListener printerSelectionListener;

    public BTListAdapter(Context context, List<BTDevice> btDevices) {
        this.context = context;
        btDeviceList = btDevices;
        // The context should implement PrinterSelectionListener. If it does not, the cast fails,
        // the stack trace is printed and the listener stays null.
        try {
            printerSelectionListener = (PrinterSelectionListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bluetooth_device_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        BTDevice btDevice = btDeviceList.get(position);
        // Name and address are captured as final locals, so the click listener reports the values
        // bound to this row.
        final String deviceName = btDevice.getDeviceName();
        final String macAddress = btDevice.getMacAddress();
        holder.tvDeviceName.setText(deviceName);
        holder.tvBtAddress.setText(macAddress);
        holder.itemListRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printerSelectionListener.onPrinterSelected(deviceName, macAddress);
            }
        });
    }

    public void addDevice(BTDevice device) {
        btDeviceList.add(device);
        // The new device goes at the end, so its index is size - 1 and only that row is inserted.
        // The list must be non-null and must allow adding.
        notifyItemInserted(btDeviceList.size() - 1);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return btDeviceList == null ? 0 : btDeviceList.size();
    }

    public interface PrinterSelectionListener {
        void onPrinterSelected(String deviceName, String macAddress);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_printer)
        AppCompatImageView ivPrinter;
        @BindView(R.id.tv_deviceName)
        AppCompatTextView tvDeviceName;
        @BindView(R.id.tv_btAddress)
        AppCompatTextView tvBtAddress;
        @BindView(R.id.item_list_root)
        CardView itemListRoot;

        private boolean isSelected;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView through the matching
            // ViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
            isSelected = false;
        }
    }
}
