/*
 * Scans for nearby Bluetooth devices, lists each distinct one, and returns the chosen printer's
 * name and address to the calling activity. onCreate requests location permission, builds the
 * adapter over the shared btDeviceList, and registers mReceiver for the discovery broadcasts. It
 * then either asks the user to turn Bluetooth on or starts discovery, and onActivityResult picks
 * up after the enable request. The receiver appends the devices it finds. The adapter calls back
 * into onPrinterSelected, which stops discovery and finishes with the result. The receiver
 * registered in onCreate is released in onDestroy, so the two must stay paired.
 */
package com.syvinor.restaurants.activities;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.adapters.BTListAdapter;
import com.syvinor.restaurants.models.Others.BTDevice;
import com.syvinor.restaurants.utils.PermissionsManager;
import com.syvinor.restaurants.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class PrinterSelectionActivity extends AppCompatActivity implements BTListAdapter.PrinterSelectionListener {


    @BindView(R.id.rv_bt_device_list)
    RecyclerView rvBtDeviceList;
    @BindView(R.id.pbar)
    ProgressBar pbar;


    BluetoothAdapter btAdapter;
    BTListAdapter adapter;
    List<BTDevice> btDeviceList;

    /**
     * kitchenItemIndex comes from the "index" extra, defaults to -1, and goes back as "position"
     * so the caller can match the result to its row.
     */
    int kitchenItemIndex, kitchenId;
    /**
     * REQUEST_ENABLE_BT is the code matched in onActivityResult to resume after the enable dialog.
     */
    int REQUEST_ENABLE_BT = 2;
    int MY_PERMISSIONS_REQUEST = 1;
    int PRINTER_TYPE;
    int REQUEST_TYPE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_printer_selection);
        ButterKnife.bind(this);

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                MY_PERMISSIONS_REQUEST);
        // -1 is used when the caller omits the extra.
        kitchenItemIndex = getIntent().getIntExtra("index", -1);
        kitchenId = getIntent().getIntExtra("kitchenId", -1);
        btDeviceList = new ArrayList<>();
        adapter = new BTListAdapter(this, btDeviceList);
        rvBtDeviceList.setAdapter(adapter);
        rvBtDeviceList.setLayoutManager(new LinearLayoutManager(this));

        btAdapter = BluetoothAdapter.getDefaultAdapter();

        filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);

        // Registered before discovery can start, so the started, found and finished broadcasts
        // reach the receiver.
        registerReceiver(mReceiver, filter);

        if (!btAdapter.isEnabled()) {
            enableBluetooth();
        } else {
            OnBluetoothEnabled();

        }
    }

    private void enableBluetooth() {
        // From Android 12 (above R), asking to enable Bluetooth needs the BLUETOOTH_CONNECT
        // permission. Without it, only a toast is shown and no scan begins.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && !PermissionsManager.btConnectIsPermitted(this)) {
            Toasty.info(PrinterSelectionActivity.this, "Please acquire required Bluetooth Permissions", Toast.LENGTH_SHORT).show();
        } else {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
    }

    private void OnBluetoothEnabled() {

        // startDiscovery needs BLUETOOTH_SCAN from Android 12 on. Without it the user just sees a
        // toast and the list stays empty.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && !PermissionsManager.btScanIsPermitted(this)) {
            Toasty.info(this, "Please check your Bluetooth", Toast.LENGTH_SHORT).show();
        } else
            btAdapter.startDiscovery();
    }


    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the finished broadcast has an effect here: it hides the progress bar, and the
            // list found so far stays.
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                // Discovery has started to work
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Discovery has completed

                pbar.setVisibility(View.GONE);

            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // A Bluetooth device has been discovered
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // The device's name can be null for unnamed devices; the MAC address is what
                // identifies an entry.
                BTDevice btDevice = new BTDevice();
                btDevice.setDeviceName(device.getName());
                btDevice.setMacAddress(device.getAddress());
                Log.v("DEBUG-LOG", String.format("DEVICE : %s Major Class : %s, Minor Class : %s", device.getName(), device.getBluetoothClass().getMajorDeviceClass(), device.getBluetoothClass().getDeviceClass()));

                try {
                    // The same device can be reported more than once in a scan. A second report
                    // with a known MAC is skipped and leaves the list unchanged.
                    if (!deviceAlreadyInList(btDevice)) {
                        btDeviceList.add(btDevice);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    private IntentFilter filter;

    @Override
    protected void onResume() {
        super.onResume();
        Utils.handleOrientation(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // From Android 12, cancelDiscovery also needs scan permission, so it is called only on
        // older versions or when that permission is held.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R || PermissionsManager.btScanIsPermitted(this))
            btAdapter.cancelDiscovery();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // If the user declines to enable Bluetooth, the screen closes through the base back
        // handler, skipping this class's override and its cancelDiscovery call.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == RESULT_OK)
                OnBluetoothEnabled();
            else
                super.onBackPressed();

        }
    }

    /**
     * Linear search comparing MAC addresses; names play no part in the match.
     */
    private boolean deviceAlreadyInList(BTDevice device) {
        for (BTDevice dev : btDeviceList) {
            if (dev.getMacAddress().equals(device.getMacAddress()))
                return true;
        }
        return false;
    }

    /**
     * Returns the "deviceAddress", "deviceName" and "position" extras with RESULT_OK. Discovery is
     * stopped first so it does not keep running after this screen finishes.
     */
    public void setPrinter(String deviceName, String deviceAddress) {
        btAdapter.cancelDiscovery();
        Intent intent = new Intent();
        intent.putExtra("deviceAddress", deviceAddress);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("position", kitchenItemIndex);
        setResult(RESULT_OK, intent);
        finish();


    }

    @Override
    public void onPrinterSelected(String deviceName, String deviceAddress) {

        setPrinter(deviceName, deviceAddress);
    }
}
