/*
 * Shows and edits printing, display and alert settings, saving each change through the
 * SharedPrefUtil singleton as soon as a control changes. onCreate inflates the layout, calls init
 * to load stored values into the controls, and then attaches the listeners. The cash printer is
 * chosen in another activity, and its name and address come back through onActivityResult. Kitchen
 * printers are handed off to their own screen with no result. The shop's business operation model
 * decides which auto-print toggles are shown, and the hidden ones are forced off in storage.
 */
package com.syvinor.restaurants.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.databinding.SettingsActivityBinding;
import com.syvinor.restaurants.utils.BTInformation;
import com.syvinor.restaurants.utils.SharedPrefUtil;
import com.syvinor.restaurants.utils.Utils;

public class SettingsActivity extends AppCompatActivity {

    private SettingsActivityBinding binding;
    private Context context;
    /**
     * Tags the printer-selection request so onActivityResult can tell its result apart.
     */
    private final int REQUEST_CASH_PRINTER = 100;
    private final int REQUEST_KITCHEN_PRINTER = 101;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context  = this;

        // init must run before the listeners below are attached. If it ran after them, its
        // setChecked and setProgress calls would fire those listeners and write the just-loaded
        // values straight back, and the orientation switch would also re-apply orientation.
        init();

        binding.containerCashPrinter.setOnClickListener(l -> {
           startActivityForResult(new Intent(context, PrinterSelectionActivity.class), REQUEST_CASH_PRINTER);
        });

        // Unlike the cash printer, kitchen printers are opened with plain startActivity, so
        // nothing comes back to this screen.
        binding.containerKitchenPrinter.setOnClickListener(l -> {
            startActivity(new Intent(context, MultipleKitchenActivity.class));
        });

        binding.autoPrintBill.setOnCheckedChangeListener((compoundButton, b) -> {
            SharedPrefUtil.getInstance().setAutoPrintBillEnabled(context, b);
        });

        binding.autoKitchenPrint.setOnCheckedChangeListener((compoundButton, b) -> {
            SharedPrefUtil.getInstance().setAutoPrintKOTEnabled(context, b);
        });

        binding.autoReceiptPrint.setOnCheckedChangeListener((compoundButton, b) -> {
            SharedPrefUtil.getInstance().setAutoPrintReceiptEnabled(context, b);
        });

        binding.playAlert.setOnCheckedChangeListener((compoundButton, b) -> {
            SharedPrefUtil.getInstance().saveAlertPreference(context, b);
        });


        binding.swLandscapeOrientation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Log.v("ORIENTATION", "Checked : " + isChecked);
                // The flag is stored before Utils.handleOrientation runs, so any read of it there
                // sees the new value.
                SharedPrefUtil.getInstance().setLandscapeModeEnabled(context, isChecked);
                Utils.handleOrientation(context);
            }
        });

        binding.sbTextAdjustment.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress is stored twice: raw as the kitchen font size, and as a scale factor of
                // progress*4/10 in integer math. For example, 25 gives 100/10 = 10 and 7 gives
                // 28/10 = 2. Multiplying first matters, since 7*(4/10) would give 0.
                int textScaleFactor = i*4/10;
                SharedPrefUtil.getInstance().setFontScaleFactor(context, textScaleFactor);
                SharedPrefUtil.getInstance().saveKitchenFontSize(context, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Swaps in a dragging thumb while the user drags, and restores the normal thumb on
                // release.
                seekBar.setThumb(context.getDrawable(R.drawable.dragging_thumb));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBar.setThumb(context.getDrawable(R.drawable.thumb));
            }
        });

        binding.swChangeCalc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPrefUtil.getInstance().setChangeCalcStatus(context, isChecked);
            }
        });

        binding.rgReceiptSize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int selectedRadioButtonId = i;
                int receiptSize;
                // The 78 mm button maps to size 2. Any other id, including the -1 a RadioGroup
                // reports when cleared, maps to size 1.
                if(selectedRadioButtonId == R.id.rb_78mm){
                    receiptSize = 2;
                } else {
                    receiptSize = 1;
                }
                SharedPrefUtil.getInstance().saveReceiptSizePreference(context, receiptSize);
            }
        });

        binding.swOptimizedPrint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPrefUtil.getInstance().saveTextOnlyPrintPreference(context, isChecked);
            }
        });


    }

    private void init(){

        BTInformation cashPrinter = SharedPrefUtil.getInstance().getCashPrinter(this);

        // The printer label keeps its layout text unless a stored printer with a non-empty device
        // name exists.
        if(cashPrinter != null && !cashPrinter.getBtDeviceName().isEmpty())
            binding.tvCashPrinterDetails.setText(cashPrinter.getBtDeviceName());

        // Operation model 1 forces bill auto-print off and hides its toggle, then loads the KOT
        // and receipt toggles. Any other value does the reverse: KOT and receipt auto-print are
        // forced off and hidden, and only the bill toggle is loaded.
        if(SharedPrefUtil.getInstance().getShopBusinessOperationModel(context) == 1) {
            SharedPrefUtil.getInstance().setAutoPrintBillEnabled(context, false);
            binding.containerAutoPrintBill.setVisibility(View.GONE);
            binding.autoKitchenPrint.setChecked(SharedPrefUtil.getInstance().isAutoPrintKOTEnabled(context));
            binding.autoReceiptPrint.setChecked(SharedPrefUtil.getInstance().isAutoPrintReceiptEnabled(context));
        } else {
            SharedPrefUtil.getInstance().setAutoPrintReceiptEnabled(context, false);
            SharedPrefUtil.getInstance().setAutoPrintKOTEnabled(context, false);
            binding.autoPrintBill.setChecked(SharedPrefUtil.getInstance().isAutoPrintBillEnabled(context));
            binding.containerAutoPrintKOT.setVisibility(View.GONE);
            binding.containerAutoPrintReceipt.setVisibility(View.GONE);
        }

        binding.swLandscapeOrientation.setChecked(SharedPrefUtil.getInstance().isLandscapeModeEnabled(context));
        binding.swChangeCalc.setChecked(SharedPrefUtil.getInstance().isChangeCalcEnabled(context));
        // Restored from the raw kitchen font size, the same unscaled value onProgressChanged
        // saves.
        binding.sbTextAdjustment.setProgress(SharedPrefUtil.getInstance().getKitchenFontSize(context));
        binding.playAlert.setChecked(SharedPrefUtil.getInstance().getAlertPreference(context));
        binding.swOptimizedPrint.setChecked(SharedPrefUtil.getInstance().getTextOnlyPrintPreference(context));

        // Only a stored size of 2 changes the selection; any other value leaves the layout's
        // default check in place.
        if(SharedPrefUtil.getInstance().getReceiptSize(context) == 2){
            binding.rb58mm.setChecked(false);
            binding.rb78mm.setChecked(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home arrow acts as back, and every item is reported as handled, including items
        // other than home.
        if(item.getItemId() == android.R.id.home)
            super.onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Orientation is re-applied on every resume, not only when the switch changes.
        Utils.handleOrientation(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful printer-selection result is handled; a cancel leaves the label and the
        // stored printer unchanged. The name and address extras are shown and then saved together
        // as one BTInformation.
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CASH_PRINTER){
            String deviceName = data.getStringExtra("deviceName");
            String deviceAddress = data.getStringExtra("deviceAddress");
            binding.tvCashPrinterDetails.setText(deviceName);

            BTInformation btInformation = new BTInformation(deviceName, deviceAddress);
            SharedPrefUtil.getInstance().saveCashPrinter(context, btInformation);
        }

    }
}
