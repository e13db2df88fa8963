/*
 * Lets the cashier choose how an order is paid, with one payment mode or split across several, and
 * then closes the order through HelperClass. On creation it reads the net payable, order id and
 * credit limit from the launching intent, shows a loading state, and fetches the payment modes.
 * When the modes arrive they are flattened into one list, which backs a three-column grid for a
 * single choice and a list for entering split amounts. The amountToBePaid live data drives the
 * total label and is recalculated whenever the selected mode, the split toggle or a split amount
 * changes. Pressing close can first print the kitchen log, then checks coverage and credit limit,
 * sends the close request, and routes to cash change, receipt printing or the success screen
 * depending on shop settings.
 */
package com.syvinor.restaurants.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.adapters.PaymentModeListAdapter;
import com.syvinor.restaurants.adapters.PaymentModeSplitListAdapter;
import com.syvinor.restaurants.broadcastReceivers.ShiftEndReceiver;
import com.syvinor.restaurants.broadcastReceivers.ShiftEndReceiverManager;
import com.syvinor.restaurants.customWidget.DeletedOrderDialogV2;
import com.syvinor.restaurants.customWidget.SelectKitchenPrinterBottomSheet;
import com.syvinor.restaurants.databinding.ActivityPaymentMethodSelectionBinding;
import com.syvinor.restaurants.interfaces.INetworkCallbacks;
import com.syvinor.restaurants.models.Cart;
import com.syvinor.restaurants.models.LoginResponseData;
import com.syvinor.restaurants.models.Requests.RequestFinishOrder;
import com.syvinor.restaurants.models.Responses.ResponsePayment;
import com.syvinor.restaurants.receipt.PrintHelper;
import com.syvinor.restaurants.screens.cash_change.CashChangeActivity;
import com.syvinor.restaurants.screens.order_close_success.OrderCloseSuccessActivity;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.SharedPrefUtil;
import com.syvinor.restaurants.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentMethodSelectionActivity extends AppCompatActivity implements HelperClass.CartListener {

    private static final int CASH_PAYMENT = 2;
    /**
     * Intent extra key under which moveToOrderCloseActionActivity passes the amount currently
     * shown as payable.
     */
    public static final String NON_CASH_RECEIVED = "non_cash_received";
    /**
     * Intent extra key for the split total including mode charges; it stays 0 unless split mode
     * has computed it.
     */
    public static final String PAYABLE_WITH_CHARGE = "payable_with_charge";
    String orderId;
    private ActivityPaymentMethodSelectionBinding binding;
    private Context context;
    private Activity activity;
    /**
     * Flattened list of every mode key from all fetched groups. It is null until
     * onPaymentModeReceived runs, which is why handlePaymentModeSelection checks for null.
     */
    private List<ResponsePayment.PaymentMode.ModeKey> paymentModeChildren;
    /**
     * Mode used for a non-split close. It defaults to the first fetched mode and is null when none
     * were fetched.
     */
    private ResponsePayment.PaymentMode.ModeKey selectedPaymentMode;

    /**
     * Mirrors the split chip and decides which close path handleOrderClosing takes.
     */
    private boolean isSplit = false;
    /**
     * Amount entered per mode in split mode. Each edit overwrites the entry for that mode, so a
     * cleared field stays in the map as 0 rather than being removed.
     */
    private HashMap<ResponsePayment.PaymentMode.ModeKey, Double> selectedSplitPaymentModes;

    /**
     * Cap that any due mode's amount must not exceed; 0 when the intent has no extra.
     */
    private double creditLimit;
    /**
     * Base payable before any mode charge, read from the netPayable extra.
     */
    private double totalAmt;
    /**
     * Sum of the split amounts without charges. It is recomputed only by refreshNetPayable in
     * split mode and is the value the coverage check compares against totalAmt.
     */
    private double newNetPayableWithoutCharge;
    private double totalCharge;
    /**
     * Split sum plus all per-mode charges; this value is shown in the charge label and handed to
     * the success screen.
     */
    private double newNetPayableWithCharge;

    private PaymentModeListAdapter paymentModeListAdapterSingle;
    private PaymentModeSplitListAdapter paymentModeListAdapterSplit;

    /**
     * Observed in init to render tvTotal. It holds 0 until init posts totalAmt.
     */
    private MutableLiveData<Double> amountToBePaid = new MutableLiveData<>(0D);
    private ShiftEndReceiverManager shiftEndReceiverManager;
    private ShiftEndReceiver receiver;
    private boolean autoReceiptPrintEnabled;

    private boolean shouldAutoPrintReceipt;
    private boolean shouldPrintKOT;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is taken here because onResume uses it, and onResume runs after onCreate.
        shiftEndReceiverManager = ShiftEndReceiverManager.getInstance();
        binding = ActivityPaymentMethodSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A failure during init is only logged, so the screen stays up in whatever state it
        // reached.
        try {
            init();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(e.toString());
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.handleOrientation(context);
        // The shift-end receiver is registered only while resumed and is unregistered in the
        // matching onPause.
        shiftEndReceiverManager.registerShiftEndReceiver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        shiftEndReceiverManager.unregisterShiftEndReceiver(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back; the method returns true for every item, so no other handler sees the
        // selection.
        if (item.getItemId() == android.R.id.home)
            super.onBackPressed();
        return true;
    }

    private void init() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // loading state until payment modes arrive
        showLoadingState();

        // These fields must be set before anything below uses context, including the preference
        // reads.
        activity = this;
        context = this;
        selectedSplitPaymentModes = new HashMap<>();

        boolean isKOTEnabled = AppData.cart.getItems().getShop().getSalesSettings().getKotType() == 2; // true if type is KOT

        boolean isAutoPrintKOTEnabled = SharedPrefUtil.getInstance().isAutoPrintKOTEnabled(context);
        autoReceiptPrintEnabled = SharedPrefUtil.getInstance().isAutoPrintReceiptEnabled(context);

        // The kitchen log is auto-printed only when the device preference and the shop's KOT type
        // both allow it.
        shouldPrintKOT = isAutoPrintKOTEnabled && isKOTEnabled;
        // Receipt auto-print additionally requires the cart's service value to differ from 4.
        shouldAutoPrintReceipt = autoReceiptPrintEnabled && AppData.cart.getItems().getService() != 4;

        // Missing extras default to 0. A zero total is what lets handleCompleteOrderClick close
        // without a mode.
        totalAmt = getIntent().getDoubleExtra("netPayable", 0D);
        orderId = getIntent().getStringExtra("orderId");
        creditLimit = getIntent().getDoubleExtra("creditLimit", 0D);

        // The observer is tied to this activity's lifecycle, and posted values reach it on the
        // main thread.
        amountToBePaid.observe(this, amount -> {
            binding.tvTotal.setText(String.format("%s%s", AppData.shopCurrency, Utils.getInstance().prettyDouble(amount)));
        });
        amountToBePaid.postValue(totalAmt);

        // With business operation model 1 the close button is relabelled as completing payment.
        if (SharedPrefUtil.getInstance().getShopBusinessOperationModel(context) == 1) {
            binding.btnCloseOrder.setText(context.getResources().getText(R.string.complete_payment));
        }

        try {
            bindDataToView();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(e.toString());
        }
    }

    private void bindDataToView() {
        String token = SharedPrefUtil.getInstance().getApiToken(this);
        // Fetches modes asynchronously. A successful but null list only reveals the data views and
        // leaves both adapters unset.
        HelperClass.getInstance().getPaymentModes(context, token, new INetworkCallbacks.PaymentModeFetchListener() {
            @Override
            public void onSuccess(List<ResponsePayment.PaymentMode> paymentModes) {
                if (paymentModes != null) {
                    onPaymentModeReceived(paymentModes);
                }
                // show data views
                showDataState();
            }

            @Override
            public void onFailure(String message) {
                Toasty.error(context, message, Toasty.LENGTH_SHORT).show();
                // show data views
                showDataState();
            }
        });

        // isSplit must be set before refreshNetPayable, because that method branches on it. When
        // split is turned off the charge label is hidden, since single mode folds the charge into
        // amountToBePaid instead.
        binding.chipShouldSplit.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isSplit = isChecked;
            if (isChecked) {
                refreshNetPayable();
                binding.containerPmSplit.setVisibility(View.VISIBLE);
                binding.containerPmSingle.setVisibility(View.GONE);
            } else {
                refreshNetPayable();
                hideIncPaymentCharge();

                binding.containerPmSingle.setVisibility(View.VISIBLE);
                binding.containerPmSplit.setVisibility(View.GONE);
            }
        });

        // Closing always goes through the kitchen print step; handleAutoKitchenPrint runs
        // handleOrderClosing directly when printing is off.
        binding.btnCloseOrder.setOnClickListener(v -> {
            handleAutoKitchenPrint(shouldPrintKOT);
        });
    }

    @Override
    public void OnCartReceived(Cart cart) {
        bindDataToView();
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onDeleted() {
        showDeletedDialog();
    }

    /**
     * Chooses the split or single close path from isSplit. Any exception is logged to Crashlytics
     * and to the app's error log instead of crashing.
     */
    private void handleOrderClosing() {
        if (isSplit) {
            try {
                handleSplitPaymentMode();
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().log(e.toString());
                HelperClass.getInstance().saveExceptionToErrorLog(e);
            }
        } else {
            try {
                handleCompleteOrderClick();
            } catch (Exception e) {
                e.printStackTrace();
                HelperClass.getInstance().saveExceptionToErrorLog(e);
                FirebaseCrashlytics.getInstance().log(e.toString());
            }
        }
    }

    private void handleSplitPaymentMode() {
        String token = SharedPrefUtil.getInstance().getApiToken(this);
        int tempId = AppData.tempOrderId;
        String comments = binding.etRefNo.getText().toString();
        RequestFinishOrder orderFinishReq = new RequestFinishOrder();
        orderFinishReq.setTemporaryOrderId(tempId);
        orderFinishReq.setDetails(comments);
        // The payment list is built from every map entry before validation, so it mirrors exactly
        // what the checks below inspect.
        orderFinishReq.setPaymentInfo(getSplitPaymentList());

        // check whether the split payment covers the total
        if (Utils.roundTwoDecimals(newNetPayableWithoutCharge) < Utils.roundTwoDecimals(totalAmt)) {
            Animation shake = AnimationUtils.loadAnimation(PaymentMethodSelectionActivity.this, R.anim.shake);
            binding.rvPaymentModesSplit.startAnimation(shake);
            return;
        }
        // Each due mode's split amount is checked separately against the credit limit, and the
        // first one over the limit stops the close.
        for (Map.Entry<ResponsePayment.PaymentMode.ModeKey, Double> entry : selectedSplitPaymentModes.entrySet()) {
            if (entry.getKey().getIsDue() == 1) {
                if (Utils.roundTwoDecimals(entry.getValue()) > Utils.roundTwoDecimals(creditLimit)) {
                    Toasty.info(this, "Due amount is exceeding credit limit!", Toasty.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        // The progress bar appears only after validation passes, so a failed check leaves the
        // actions visible.
        showProgressBar();

        HelperClass.getInstance().closeOrderWithSplitPaymentMode(PaymentMethodSelectionActivity.this, token, orderFinishReq, new INetworkCallbacks.MultiplePaymentModeCloseListener() {
            @Override
            public void onSuccess() {
                hideProgressBar();
                // Passing null skips the cash-change branch in onOrderClosed for split payments.
                onOrderClosed(null);
            }

            @Override
            public void onFailure(String message) {
                Toasty.error(context, message).show();
                hideProgressBar();
            }

            @Override
            public void onOrderDeleted() {
                showDeletedDialog();
                hideProgressBar();
            }
        });
    }

    private void handleCompleteOrderClick() {
        if (selectedPaymentMode != null) {

            if (selectedPaymentMode.getIsDue() == 1) {
                // The whole base total, without any mode charge, is compared with the credit limit
                // for a due mode.
                if (totalAmt > creditLimit) {
                    Toasty.info(context, "Due amount is exceeding credit limit!", Toasty.LENGTH_SHORT).show();
                    return;
                }
            }

            String tempOrderComments = binding.etRefNo.getText().toString();
            int tempOrderId = AppData.tempOrderId;
            int paymentModeId = selectedPaymentMode.getId();

            showProgressBar();

            // Sends the selected mode id and the reference text; onOrderClosed receives the mode
            // so the cash-change rule can apply.
            HelperClass.getInstance().closeOrderWithPaymentMode(PaymentMethodSelectionActivity.this, tempOrderId, paymentModeId, tempOrderComments, new HelperClass.OrderCloseListener() {
                @Override
                public void onSuccess() {
                    hideProgressBar();
                    onOrderClosed(selectedPaymentMode);
                }

                @Override
                public void onFailure(String message) {
                    hideProgressBar();
                }

                @Override
                public void onDeleted() {
                    hideProgressBar();
                    showDeletedDialog();
                }
            });

        } else {
            // With no mode available, only a zero total closes the order; a non-zero total with no
            // mode does nothing.
            if (totalAmt == 0) {
                HelperClass.getInstance().closeOrder(context, AppData.tempOrderId, new HelperClass.OrderCloseListener() {
                    @Override
                    public void onSuccess() {
                        onOrderClosed(null);
                    }

                    @Override
                    public void onFailure(String message) {
                        Toasty.error(context, message).show();
                    }

                    @Override
                    public void onDeleted() {
                        showDeletedDialog();
                    }
                });
            }
        }
    }

    private void showDeletedDialog() {
        // Dismissing the deleted-order dialog returns to MainActivity.
        new DeletedOrderDialogV2(activity, () -> moveToMainActivity()).show();
    }

    private void handleAutoKitchenPrint(boolean print) {

        if (print) {
            // Closing waits for the print-complete callback, so the order is not closed until the
            // kitchen print step reports completion.
            Utils.getInstance().handleKitchenLog(context, AppData.cart, new PrintHelper.PrintInteractionListener() {
                @Override
                public void onPrintComplete() {
                    handleOrderClosing();
                }
            });
        } else {
            handleOrderClosing();
        }

    }

    private void handleAutoPrintPreferences(boolean autoReceiptPrint) {
        if (autoReceiptPrint) {
            // When auto-print is on, the receipt is printed and then MainActivity opens; otherwise
            // the success screen opens.
            new PrintHelper(context).printBillOrReceipt(context, AppData.cart, false, new PrintHelper.PrintInteractionListener() {
                @Override
                public void onPrintComplete() {
                    moveToMainActivity();
                }
            });
        } else {
            moveToOrderCloseActionActivity();
        }
    }

    private void showKitchenPrinterSelectBottomSheet(
            List<LoginResponseData.Kitchen> kitchens,
            SelectKitchenPrinterBottomSheet.PrintButtonInteractionListener listener
    ) {
        final SelectKitchenPrinterBottomSheet selectPrinterBottomSheet = new SelectKitchenPrinterBottomSheet(context, kitchens, listener);
        selectPrinterBottomSheet.show(((PaymentMethodSelectionActivity) context).getSupportFragmentManager(), selectPrinterBottomSheet.getTag());
    }

    private void moveToMainActivity() {
        Intent mainIntent = new Intent(activity, MainActivity.class);
        // Clearing the task makes MainActivity the new root, so back cannot return to this payment
        // screen.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
    }

    private void moveToOrderCloseActionActivity() {
        Intent intent = new Intent(activity, OrderCloseSuccessActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // In split mode this value is totalAmt, because refreshNetPayable posts the base total
        // there.
        intent.putExtra(NON_CASH_RECEIVED, amountToBePaid.getValue());
        intent.putExtra(PAYABLE_WITH_CHARGE, newNetPayableWithCharge);
        startActivity(intent);
    }

    private void moveToChangeCalculation() {
        // The cash change screen is opened with no extras and replaces the task like the other
        // destinations.
        Intent intent = new Intent(activity, CashChangeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Routes after a successful close. For example, a default mode with change calculation on and
     * a total of 50 goes to CashChangeActivity. Otherwise pay-first shops go through receipt
     * handling and all other shops go to the success screen.
     */
    private void onOrderClosed(ResponsePayment.PaymentMode.ModeKey modeKey) {
        boolean autoChangeCalcEnabled = SharedPrefUtil.getInstance().isChangeCalcEnabled(PaymentMethodSelectionActivity.this);
        if (modeKey != null) {
            // cash change calculation for the default mode
            if (modeKey.isDefault() && autoChangeCalcEnabled && totalAmt > 0D) {
                moveToChangeCalculation();
                return;
            }
        }

        if (Utils.getInstance().isShopPayFirst(context)) {
            handleAutoPrintPreferences(shouldAutoPrintReceipt);
        } else {
            moveToOrderCloseActionActivity();
        }
    }

    /**
     * Flattens the grouped modes and sets up the screen according to how many modes exist: two or
     * more, exactly one, or none.
     */
    public void onPaymentModeReceived(List<ResponsePayment.PaymentMode> paymentModes) {
        paymentModeChildren = new ArrayList<>();
        for (ResponsePayment.PaymentMode pm : paymentModes) {
            for (ResponsePayment.PaymentMode.ModeKey mKey : pm.getModeKeyList()) {
                // Each key is tagged with its group's type name before the groups are merged, so
                // the adapters can still show the grouping.
                mKey.setModeTypeName(pm.getModeTypeName());
            }
            paymentModeChildren.addAll(pm.getModeKeyList());
        }
        // The first mode is preselected, so a single-mode close works without a tap.
        selectedPaymentMode = paymentModeChildren.isEmpty() ? null : paymentModeChildren.get(0);
        // Both adapters share one list. The single adapter reports taps, and the split adapter
        // reports amount edits and auto-fill requests.
        if (paymentModeChildren.size() > 1) {
            paymentModeListAdapterSingle = new PaymentModeListAdapter(paymentModeChildren, selectedPaymentMode -> {
                this.selectedPaymentMode = selectedPaymentMode;
                handlePaymentModeSelection();
            });
            paymentModeListAdapterSplit = new PaymentModeSplitListAdapter(paymentModeChildren, new PaymentModeSplitListAdapter.PaymentModeSelectionListener() {
                @Override
                public void onPaymentModeAmountChange(int position, String amount, ResponsePayment.PaymentMode.ModeKey paymentModeId) {
                    try {
                        // An empty field counts as 0. An unparsable value is caught before the
                        // put, so the previous amount for that mode remains.
                        double enteredAmount = amount.isEmpty() ? 0D : Double.parseDouble(amount);
                        selectedSplitPaymentModes.put(paymentModeId, enteredAmount);
                        refreshNetPayable();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAutoFillClick(String amount, TextView view) {
                    double enteredAmount = 0D;
                    try {
                        enteredAmount = Double.parseDouble(amount);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Example: total 100, another mode holds 30 and this field holds 20. totalPaid
                    // is 50, and the remainder is 100 - 50 + 20 = 70, so writing 70 here makes the
                    // sum exactly 100.
                    double remainingAmt = getRemainingAmount(enteredAmount);
                    if (remainingAmt > 0D) {
                        view.setText(Utils.getInstance().prettyDouble(remainingAmt));
                    }
                }
            });
            binding.rvPaymentModeSingle.setAdapter(paymentModeListAdapterSingle);
            binding.rvPaymentModeSingle.setVisibility(View.VISIBLE);
            binding.rvPaymentModeSingle.setLayoutManager(new GridLayoutManager(this, 3));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.rvPaymentModesSplit.setAdapter(paymentModeListAdapterSplit);
            binding.rvPaymentModesSplit.setLayoutManager(layoutManager);
            showDataState();
        } else {
            if (selectedPaymentMode != null) {
                // only one payment mode: close the order with it directly
                showSinglePaymentModeState();
                if (shouldPrintKOT) {
                    Utils.getInstance().handleKitchenLog(context, AppData.cart, new PrintHelper.PrintInteractionListener() {
                        @Override
                        public void onPrintComplete() {
                            closeOrder(context, AppData.tempOrderId);
                        }
                    });
                } else {
                    closeOrder(context, AppData.tempOrderId);
                }
            } else {
                binding.chipShouldSplit.setVisibility(View.GONE);
                binding.etRefNo.setVisibility(View.GONE);
            }
        }
    }

    private void closeOrder(Context context, int tempId) {
        HelperClass.getInstance().closeOrder(context, tempId, new HelperClass.OrderCloseListener() {
            @Override
            public void onSuccess() {
                Toasty.success(context, "Payment Successful", Toasty.LENGTH_SHORT).show();
                // Routing is posted 300 ms later on the calling thread's looper, after the success
                // toast is shown.
                new Handler().postDelayed(() -> {
                    onOrderClosed(selectedPaymentMode);
                }, 300);
            }

            @Override
            public void onFailure(String message) {
                // Hiding the progress bar restores the actions and the reference field, so the
                // user can retry.
                hideProgressBar();

            }

            @Override
            public void onDeleted() {
                hideProgressBar();
                showDeletedDialog();
            }
        });
    }

    /**
     * The field's own amount is added back because it is already counted in the map's total.
     */
    private double getRemainingAmount(double enteredAmount) {
        double totalPaid = 0;
        for (Map.Entry<ResponsePayment.PaymentMode.ModeKey, Double> entry : selectedSplitPaymentModes.entrySet()) {
            totalPaid += entry.getValue();
        }
        return totalAmt - totalPaid + enteredAmount;
    }

    private void handlePaymentModeSelection() {
        System.out.println(selectedPaymentMode);
        if (selectedPaymentMode != null) {
            // A mode whose charge is included, or whose charge is zero, pays the base total.
            // Otherwise the charge is a percentage added on top. For example, a total of 200 with
            // a 2.5% charge gives 5, so 205.00 is shown.
            if (!selectedPaymentMode.isModeChargeIncluded()) {
                if (selectedPaymentMode.getModeCharge() > 0) {
                    // net payable including the mode charge
                    double incPaymentChargesPercent = selectedPaymentMode.getModeCharge();
                    double incPaymentChargesAmt = totalAmt * (incPaymentChargesPercent / 100);
                    double payableWithoutPaymentIncCharges = Utils.roundTwoDecimals(totalAmt + incPaymentChargesAmt);
                    amountToBePaid.postValue(payableWithoutPaymentIncCharges);
                } else {
                    amountToBePaid.postValue(totalAmt);
                }
            } else {
                amountToBePaid.postValue(totalAmt);
            }
        } else {
            // With nothing selected, the first mode becomes the selection again and the base total
            // is shown.
            selectedPaymentMode = paymentModeChildren == null || paymentModeChildren.isEmpty() ? null : paymentModeChildren.get(0);
            amountToBePaid.postValue(totalAmt);
        }
    }

    /**
     * Split mode shows the base total and recomputes the sums from the map. For example, A = 60 at
     * 2% gives a charge of 1.2, and B = 40 with no charge adds nothing, so the label shows 101.2.
     * The label is hidden when the charge totals 0.
     */
    private void refreshNetPayable() {
        if (isSplit) {
            amountToBePaid.postValue(totalAmt);
            newNetPayableWithCharge = 0D;
            newNetPayableWithoutCharge = 0D;
            totalCharge = 0D;

            for (Map.Entry<ResponsePayment.PaymentMode.ModeKey, Double> entry : selectedSplitPaymentModes.entrySet()) {
                int paymentModeId = entry.getKey().getId();
                double modeAmount = entry.getValue();
                newNetPayableWithoutCharge += modeAmount;
                double payment_charge_value = getPaymentCharge(paymentModeId);
                double charges = calculateChargeAmountFromInput(modeAmount, payment_charge_value);
                totalCharge += charges;
            }
            newNetPayableWithCharge = newNetPayableWithoutCharge + totalCharge;

            if (newNetPayableWithCharge - newNetPayableWithoutCharge > 0D) {
                showIncPaymentCharge();
            } else {
                hideIncPaymentCharge();
            }
        } else {
            handlePaymentModeSelection();
        }
    }

    /**
     * Returns the surcharge percentage for a mode id, taken from the first matching key. It
     * returns 0 when the charge is included or the id is not found.
     */
    private double getPaymentCharge(int key) {
        for (ResponsePayment.PaymentMode.ModeKey p : paymentModeChildren) {
            if (key == p.getId()) {
                if (!p.isModeChargeIncluded()) {
                    return p.getModeCharge();
                }
            }
        }
        return 0D;
    }

    private void showIncPaymentCharge() {
        binding.tvIncPaymentCharge.setText(getString(R.string.net_payable_, AppData.shopCurrency, Utils.getInstance().prettyDouble(newNetPayableWithCharge)));
        binding.tvIncPaymentCharge.setVisibility(View.VISIBLE);
    }

    private void hideIncPaymentCharge() {
        binding.tvIncPaymentCharge.setVisibility(View.GONE);
    }

    /**
     * Returns a percentage of the amount; for example, a 3% charge on 150 gives 4.5.
     */
    private double calculateChargeAmountFromInput(double grandTotal, double payment_charge_value) {
        return (payment_charge_value * grandTotal) / 100;
    }

    private List<RequestFinishOrder.PaymentInfoEntity> getSplitPaymentList() {
        List<RequestFinishOrder.PaymentInfoEntity> paymentInfoList = new ArrayList<>();
        for (Map.Entry<ResponsePayment.PaymentMode.ModeKey, Double> entry : selectedSplitPaymentModes.entrySet()) {
            double modeAmount = entry.getValue();
            // Amounts of zero are kept, so a cleared field is sent as 0; negative parsed amounts
            // are dropped.
            if (modeAmount >= 0) {
                int modeKeyId = entry.getKey().getId();
                paymentInfoList.add(new RequestFinishOrder.PaymentInfoEntity(modeKeyId, modeAmount));
            }
        }
        return paymentInfoList;
    }

    /**
     * Can be called from network callbacks on any thread, because the view changes are posted to
     * the main looper. The close actions stay hidden while the bar shows.
     */
    void showProgressBar() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                binding.pbarCloseOrder.setVisibility(View.VISIBLE);
                binding.etRefNo.setVisibility(View.GONE);
                binding.containerActions.setVisibility(View.GONE);
            }
        });
    }

    void hideProgressBar() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                binding.containerActions.setVisibility(View.VISIBLE);
                binding.etRefNo.setVisibility(View.VISIBLE);
                binding.pbarCloseOrder.setVisibility(View.GONE);
            }
        });
    }

    void showLoadingState() {
        binding.containerData.setVisibility(View.GONE);
        binding.containerLoading.setVisibility(View.VISIBLE);
    }

    void showDataState() {
        binding.containerData.setVisibility(View.VISIBLE);
        binding.containerLoading.setVisibility(View.GONE);
    }

    void showSinglePaymentModeState() {
        // Shows the data views and the progress bar together, the state used while a single
        // available mode closes the order automatically.
        showDataState();
        showProgressBar();
    }

    private interface SingleKitchenPrinterActionListener {
        void onSingleKitchenPrint();
    }
}
