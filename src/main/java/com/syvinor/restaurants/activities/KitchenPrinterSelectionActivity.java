/*
 * Lists the saved kitchen printers and lets the user add, edit or delete them. The list is loaded
 * once from SharedPrefUtil in onCreate and written back after each change, and again on back,
 * pause and stop. The same list object is handed to KitchenPrinterListAdapter and edited in place,
 * with notifyDataSetChanged after each edit. Results that carry deviceName, deviceAddress and
 * customDeviceName extras either append a printer or overwrite the row last reported by the
 * adapter's selection callback.
 */
package com.syvinor.restaurants.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.adapters.KitchenPrinterListAdapter;
import com.syvinor.restaurants.databinding.ActivityKitchenPrinterSelectionBinding;
import com.syvinor.restaurants.models.Others.BTDevice;
import com.syvinor.restaurants.utils.SharedPrefUtil;
import com.syvinor.restaurants.utils.Utils;

import java.util.List;

public class KitchenPrinterSelectionActivity extends AppCompatActivity {

    /**
     * Request codes that tell onActivityResult whether the returned printer is appended or written
     * over an existing row.
     */
    private final int ADD_KITCHEN_PRINTER = 100;
    private final int UPDATE_KITCHEN_PRINTER = 101;
    private ActivityKitchenPrinterSelectionBinding binding;
    private Context context;
    private List<BTDevice> printerList;
    private KitchenPrinterListAdapter adapter;
    /**
     * Index of the row last selected in the adapter, -1 until one is chosen. It is saved in the
     * instance state so that an update result arriving after recreation still targets the same
     * row.
     */
    private int lastSelectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            lastSelectedPosition = savedInstanceState.getInt("lastSelectedPosition", -1);
        }
        context = this;
        Utils.handleOrientation(this);
        binding = ActivityKitchenPrinterSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This list object goes to the adapter and is written back on every save, so later code
        // edits it in place instead of assigning a new list to the field.
        printerList = SharedPrefUtil.getInstance().getKitchenPrinterList(context);
        initRecyclerView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("lastSelectedPosition", lastSelectedPosition);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume and also called directly after deletions, so the empty
        // placeholder appears as soon as the last printer is removed.
        if (printerList.isEmpty()) showEmptyState();
        else showDataState();
    }

    private void showEmptyState() {
        binding.containerNoPrinterState.setVisibility(View.VISIBLE);
        binding.rvKitchenPrinter.setVisibility(View.GONE);
        binding.deletePrinterInstruction.setVisibility(View.GONE);
    }

    private void showDataState() {
        binding.containerNoPrinterState.setVisibility(View.GONE);
        binding.rvKitchenPrinter.setVisibility(View.VISIBLE);
        binding.deletePrinterInstruction.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        // The adapter's callbacks pass positions that index printerList directly.
        adapter = new KitchenPrinterListAdapter(context, printerList, new KitchenPrinterListAdapter.PrinterSelectionListener() {
            @Override
            public void onItemSelected(int position) {
                lastSelectedPosition = position;
            }

            @Override
            public void onDialogYesPressed(int position) {
                // Deleting removes the item by position, refreshes the whole list and saves it.
                // onResume is then called again so the screen switches to the empty state if
                // nothing remains.
                printerList.remove(position);
                adapter.notifyDataSetChanged();
                SharedPrefUtil.getInstance().setKitchenPrinterList(context, printerList);
                ((KitchenPrinterSelectionActivity) context).onResume();
            }
        });
        binding.rvKitchenPrinter.setAdapter(adapter);
        binding.rvKitchenPrinter.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // With no intent, or with any result other than RESULT_OK, the list stays unchanged.
        if (intent != null) {
            String deviceName = intent.getStringExtra("deviceName");
            String macAddress = intent.getStringExtra("deviceAddress");
            String customDeviceName = intent.getStringExtra("customDeviceName");

            if (resultCode == RESULT_OK) {
                if (requestCode == ADD_KITCHEN_PRINTER) {
                    BTDevice btDevice = new BTDevice();
                    btDevice.setDeviceName(deviceName);
                    btDevice.setMacAddress(macAddress);
                    btDevice.setCustomDeviceName(customDeviceName);
                    printerList.add(btDevice);
                } else if (requestCode == UPDATE_KITCHEN_PRINTER) {
                    // lastSelectedPosition must be a valid index here; at its initial -1, get
                    // throws IndexOutOfBoundsException.
                    printerList.get(lastSelectedPosition).setDeviceName(deviceName);
                    printerList.get(lastSelectedPosition).setMacAddress(macAddress);
                    printerList.get(lastSelectedPosition).setCustomDeviceName(customDeviceName);
                }
                // Both branches refresh the adapter and save the list immediately.
                adapter.notifyDataSetChanged();
                SharedPrefUtil.getInstance().setKitchenPrinterList(context, printerList);
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_kitchen_printer, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.add_printer:
                Intent intent = new Intent(context, PrinterSelectionActivity.class);
                // printerMode 2 is passed unchanged to PrinterSelectionActivity, and its result
                // comes back under ADD_KITCHEN_PRINTER.
                intent.putExtra("printerMode", 2);
                startActivityForResult(intent, ADD_KITCHEN_PRINTER);
                break;
            case R.id.remove_printer:
                // Removes every printer at once with no confirmation, then saves the empty list
                // and switches to the empty state.
                printerList.clear();
                adapter.notifyDataSetChanged();
                SharedPrefUtil.getInstance().setKitchenPrinterList(context, printerList);
                onResume();
                break;
        }
        // Returning true marks every menu item as handled, including items that match no case.
        return true;
    }

    @Override
    public void onBackPressed() {
        // The list is saved on back, pause and stop alike, so the latest state is stored whichever
        // exit path runs first; the repeated saves write the same content.
        SharedPrefUtil.getInstance().setKitchenPrinterList(context, printerList);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        SharedPrefUtil.getInstance().setKitchenPrinterList(context, printerList);
        super.onPause();
    }

    @Override
    protected void onStop() {
        SharedPrefUtil.getInstance().setKitchenPrinterList(context, printerList);
        super.onStop();
    }
}
