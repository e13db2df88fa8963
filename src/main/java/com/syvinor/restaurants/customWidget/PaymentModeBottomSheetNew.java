/*
 * Lets the user choose how an order total is paid, either with one mode or with amounts split
 * across several modes, and then closes the order through HelperClass. The total arrives through
 * the newInstance arguments. onCreateView shows it and fetches the modes, and
 * onPaymentModeReceived flattens them into paymentModeChilds, which both list adapters and
 * getPaymentCharge share. The chip sets isSplit, which decides how refreshNetPayable recalculates
 * the shown amounts and which handler the done button runs. Split amounts collect in
 * selectedSplitPaymentModes, keyed by mode id, and the host activity must implement
 * INetworkCallBack to hear that a close succeeded.
 */
package com.syvinor.restaurants.customWidget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.adapters.PaymentModeListAdapter;
import com.syvinor.restaurants.adapters.PaymentModeSplitListAdapter;
import com.syvinor.restaurants.databinding.DialogPaymentModeBottomSheetNewBinding;
import com.syvinor.restaurants.interfaces.INetworkCallBack;
import com.syvinor.restaurants.interfaces.INetworkCallbacks;
import com.syvinor.restaurants.interfaces.PaymentModeSelectionListener;
import com.syvinor.restaurants.models.Requests.RequestFinishOrder;
import com.syvinor.restaurants.models.Responses.ResponsePayment;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.SharedPrefUtil;
import com.syvinor.restaurants.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentModeBottomSheetNew extends BottomSheetDialogFragment {

    private PaymentModeListAdapter paymentModeListAdapter;
    /**
     * Every mode key from every fetched group, in one flat list; the single adapter, the split
     * adapter and getPaymentCharge all read this same list.
     */
    private List<ResponsePayment.PaymentMode.ModeKey> paymentModeChilds;
    private DialogPaymentModeBottomSheetNewBinding binding;
    List<String> paymentMethods;
    private PaymentModeSplitListAdapter paymentModeListAdapterSplit;
    /**
     * Mode last tapped in the single-mode grid; it stays null until a tap, and while it is null
     * the done button shakes the grid instead of closing the order.
     */
    private ResponsePayment.PaymentMode.ModeKey selectedPaymentMode;
    double totalAmt;
    /**
     * Amount typed for each mode id in split mode; an id keeps only its latest value, and a
     * cleared field stays in the map as 0.
     */
    private HashMap<Integer, Double> selectedSplitPaymentModes;
    private boolean isSplit = false;
    /**
     * Sum of all split amounts plus each mode's percentage charge; it only feeds the Net Payable
     * label.
     */
    private double newNetPayableWithCharge;
    /**
     * Sum of the split amounts without charges; handleSplitPaymentMode compares it to totalAmt.
     */
    private double newNetPayableWithoutCharge;



    /**
     * Passes the total through the fragment arguments, which onCreateView reads back; a sheet
     * built any other way has no arguments to read.
     */
    public static PaymentModeBottomSheetNew newInstance(double totalAmt) {
        PaymentModeBottomSheetNew fragment = new PaymentModeBottomSheetNew();
        Bundle args = new Bundle();
        args.putDouble("totalAmt", totalAmt);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DialogPaymentModeBottomSheetNewBinding.inflate(inflater, container, false);
        totalAmt = getArguments().getDouble("totalAmt");
        // The raw double is formatted with %s, so 100 shows as 100.0 until a mode selection
        // rewrites the text.
        binding.tvTotalAmt.setText(String.format("%s %s",AppData.shopCurrency,totalAmt));
        String token = SharedPrefUtil.getInstance().getApiToken(getActivity());
        // Fetches with the stored API token; success fills the lists, and failure only shows a
        // toast, which is skipped once the fragment has no activity.
        HelperClass.getInstance().getPaymentModes(getContext(),token, new INetworkCallbacks.PaymentModeFetchListener() {
            @Override
            public void onSuccess(List<ResponsePayment.PaymentMode> pModes) {
                onPaymentModeReceived(pModes);
            }

            @Override
            public void onFailure(String msg) {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
        // The split amount callback writes into this map, so the map must exist before the user
        // can type any amount.
        selectedSplitPaymentModes = new HashMap<>();
        return binding.getRoot().getRootView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the soft keyboard hidden on the host window after the sheet pauses, so it does not
        // stay open from the reference or amount fields.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays hidden until onPaymentModeReceived shows it and hides the loading bar.
        binding.containerData.setVisibility(View.GONE);

        binding.btnDone.setOnClickListener(v -> {
            if(isSplit) {
                handleSplitPaymentMode();
            }else{
                handleSinglePaymentMode();
            }
        });
        binding.chipShouldSplit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is set before refreshNetPayable runs, because that method branches on
                // it.
                isSplit = isChecked;
                if(isChecked) {
                    refreshNetPayable();
                    binding.containerPmSplit.setVisibility(View.VISIBLE);
                    binding.containerPmSingle.setVisibility(View.GONE);
                }else{
                    // Turning split off hides the keyboard and the Net Payable label, and
                    // refreshNetPayable then redraws the total from the single selected mode.
                    hideSoftKeyboard(getActivity());
                    refreshNetPayable();
                    hideIncPaymentCharge();
                    binding.containerPmSplit.setVisibility(View.GONE);
                    binding.containerPmSingle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void handleSinglePaymentMode() {
        Context context = getActivity();
        // The button turns into the spinner at once, and the selection is checked only after the
        // four-second delay below.
        showProgressBar();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(selectedPaymentMode!=null) {
                    String refNo = binding.etRefNo.getText().toString();
                    int tempOrderId = AppData.tempOrderId;
                    int paymentModeId = selectedPaymentMode.getId();
                    // Closes the temporary order held in AppData with the chosen mode id and the
                    // typed reference; on success the spinner stays, and the host activity takes
                    // over through INetworkCallBack.
                    HelperClass.getInstance().closeOrderWithPaymentMode(getActivity(), tempOrderId, paymentModeId, refNo, new HelperClass.OrderCloseListener() {
                        @Override
                        public void onSuccess() {
                            ((INetworkCallBack) context).OnOrderFinishSuccess();
                        }

                        @Override
                        public void onFailure(String msg) {
                            Toasty.error(context, msg).show();
                            hideProgressBar();
                        }

                        @Override
                        public void onDeleted() {
                            // When the close call reports the order as deleted, a
                            // DeletedOrderDialog is shown and the done button comes back.
                            showDeletedDialog();
                            hideProgressBar();
                        }
                    });
                }else{
                    hideProgressBar();
                    // No mode was picked, so the grid shakes and nothing is sent.
                    Animation animShake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                    binding.rvPaymentModeSingle.startAnimation(animShake);
                }
            }
        }, 4000);
    }

    private void handleSplitPaymentMode() {
        // The context is captured once, so every callback below casts and toasts against the same
        // activity.
        Context context = getActivity();

        String token = SharedPrefUtil.getInstance().getApiToken(context);
        int tempOrderId = AppData.tempOrderId;
        String refNo = binding.etRefNo.getText().toString();
        // The request is built before the amount check, but it is sent only if that check passes.
        RequestFinishOrder requestFinishOrder = new RequestFinishOrder();
        requestFinishOrder.setTemporaryOrderId(tempOrderId);
        requestFinishOrder.setDetails(refNo);
        requestFinishOrder.setPaymentInfo(getSplitPaymentList());
        // Charges are left out of this check. With a total of 100, split amounts summing to 90
        // shake the list and send nothing, while 100 or more goes through.
        if(Utils.roundTwoDecimals(newNetPayableWithoutCharge)<Utils.roundTwoDecimals(totalAmt)){
            Animation animShake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
            binding.rvPaymentModesSplit.startAnimation(animShake);
            return;
        }
        // The spinner appears only after validation, so a rejected split leaves the button usable.
        showProgressBar();
        HelperClass.getInstance().closeOrderWithSplitPaymentMode(context,token, requestFinishOrder, new INetworkCallbacks.MultiplePaymentModeCloseListener() {
            @Override
            public void onSuccess() {
                ((INetworkCallBack) context).OnOrderFinishSuccess();
            }

            @Override
            public void onFailure(String msg) {
                Toasty.error(context, msg).show();
                hideProgressBar();
            }

            @Override
            public void onOrderDeleted() {
                showDeletedDialog();
                hideProgressBar();
            }
        });
    }

    private void showDeletedDialog() {
        DeletedOrderDialog orderDeletedDialog = new DeletedOrderDialog(getActivity());
        orderDeletedDialog.show();
    }

    /**
     * Builds one PaymentInfoEntity for each mode id in the map, including ids set to 0; because
     * the map is a HashMap, the entries come out in no fixed order.
     */
    private List<RequestFinishOrder.PaymentInfoEntity> getSplitPaymentList() {
        List<RequestFinishOrder.PaymentInfoEntity> list = new ArrayList<>();
        for(Map.Entry<Integer, Double>entrySet : selectedSplitPaymentModes.entrySet()){
            Integer key = entrySet.getKey();
            double value  = entrySet.getValue();
            list.add(new RequestFinishOrder.PaymentInfoEntity(key,value));
        }
        return list;
    }


    /**
     * Runs from the fetch callback. The done button and the reference field become visible only
     * when at least one group arrives.
     */
    public void onPaymentModeReceived(List<ResponsePayment.PaymentMode> pModes){
        paymentModeChilds = new ArrayList<>();
        for(ResponsePayment.PaymentMode item1: pModes){
            for(ResponsePayment.PaymentMode.ModeKey item2 : item1.getModeKeyList()){
                // Each key is stamped with its group's type name, so the flat list still carries
                // that name.
                item2.setModeTypeName(item1.getModeTypeName());
            }
            paymentModeChilds.addAll(item1.getModeKeyList());
            binding.btnDone.setVisibility(View.VISIBLE);
            binding.etRefNo.setVisibility(View.VISIBLE);
        }



        // Tapping a mode records it and redraws the total with that mode's charge.
        paymentModeListAdapter = new PaymentModeListAdapter(paymentModeChilds, new PaymentModeSelectionListener() {
            @Override
            public void onPaymentModeSelected(ResponsePayment.PaymentMode.ModeKey mode) {
                selectedPaymentMode = mode;
                handlePaymentModeSelection();
            }

        });
        binding.rvPaymentModeSingle.setAdapter(paymentModeListAdapter);
        binding.rvPaymentModeSingle.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // Claims the gesture from the parent so that scrolling the grid does not drag the bottom
        // sheet; returning true marks the event consumed after the view has handled it itself.
        binding.rvPaymentModeSingle.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            v.onTouchEvent(event);
            return true;
        });


        // Both adapters share paymentModeChilds, so the id a split row reports is one that
        // getPaymentCharge can find.
        paymentModeListAdapterSplit = new PaymentModeSplitListAdapter(paymentModeChilds, new PaymentModeSplitListAdapter.PaymentModeSelectionListener() {
            @Override
            public void onPaymentModeAmountChange(int index, String amt, ResponsePayment.PaymentMode.ModeKey modeKey) {
                try {
                    // A cleared field counts as 0; text that fails to parse throws, the catch
                    // prints the error, and the map keeps its previous value.
                    Double amt_new = (amt.isEmpty()) ? 0 : Double.valueOf(amt);
                    selectedSplitPaymentModes.put(modeKey.getId(), amt_new);
                    refreshNetPayable();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAutoFillClick(String autoFilledAmt, TextView amtTextView) {
            }
        });
        binding.rvPaymentModesSplit.setAdapter(paymentModeListAdapterSplit);
        binding.rvPaymentModesSplit.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.rvPaymentModesSplit.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            v.onTouchEvent(event);
            return true;
        });
        binding.containerData.setVisibility(View.VISIBLE);
        binding.pbar.setVisibility(View.GONE);
        // Expands the sheet now that the lists have content.
        expandDialog();

    }

    /**
     * In split mode this resets the label to the plain total and rebuilds both sums from the map.
     * Example: with a total of 100, mode 1 at 60 with no charge and mode 2 at 40 with a 2% charge
     * that is not included give 100 without charge, 0.8 in charges and a Net Payable of 100.8.
     */
    private void refreshNetPayable() {
        if(isSplit){
            binding.tvTotalAmt.setText(String.format("%s %s",AppData.shopCurrency, Utils.getInstance().prettyDouble(totalAmt)));
            //Report net payable with charge
            newNetPayableWithCharge = 0;
            newNetPayableWithoutCharge = 0;
            double newNetPayableOnlyCharge = 0;
            for(Map.Entry<Integer, Double>entrySet : selectedSplitPaymentModes.entrySet()){
                int key = entrySet.getKey();
                double value  = entrySet.getValue();
                newNetPayableWithoutCharge += value;
                newNetPayableOnlyCharge += calculateChargeAmountFromInput(value,getPaymentCharge(key));
            }
            newNetPayableWithCharge = newNetPayableWithoutCharge + newNetPayableOnlyCharge;
            // The label shows whenever any entered amount is above zero; when every amount is 0 or
            // the map is empty, it hides.
            if(newNetPayableWithCharge>0){
                showIncPaymentCharge();
            }else {
                hideIncPaymentCharge();
            }
        }else {
            // In single mode the shown total depends on the selected mode's charge.
            handlePaymentModeSelection();
        }
    }

    /**
     * Shows the plain total when nothing is selected, when the mode's charge is already included,
     * or when the charge is not positive. Otherwise it adds the percentage: a total of 200 with a
     * charge of 2.5 adds 5 and shows 205.0 after rounding to two decimals.
     */
    private void handlePaymentModeSelection() {
        if (selectedPaymentMode == null) {
            binding.tvTotalAmt.setText(String.format("%s %s",AppData.shopCurrency,totalAmt));
            return;
        }
        if (selectedPaymentMode.isModeChargeIncluded()) {
            binding.tvTotalAmt.setText(String.format("%s %s",AppData.shopCurrency,totalAmt));
        } else {
            if (selectedPaymentMode.getModeCharge() > 0) {
                double chargeAmt = totalAmt * (selectedPaymentMode.getModeCharge() / 100.0);
                double newNetPayable = totalAmt + chargeAmt;
                newNetPayable = Utils.roundTwoDecimals(newNetPayable);
                binding.tvTotalAmt.setText(String.format("%s %s",AppData.shopCurrency,newNetPayable));
            } else {
                binding.tvTotalAmt.setText(String.format("%s %s",AppData.shopCurrency,totalAmt));
            }

        }
    }

    private void showIncPaymentCharge() {
        binding.tvIncPaymentCharge.setText(String.format("Net Payable %s %s",AppData.shopCurrency, Utils.getInstance().prettyDouble(newNetPayableWithCharge)));
        binding.tvIncPaymentCharge.setVisibility(View.VISIBLE);
    }

    private void hideIncPaymentCharge() {
        binding.tvIncPaymentCharge.setVisibility(View.GONE);
    }

    /**
     * Returns the percentage of the first mode with this id whose charge is not included; an
     * included charge or an unknown id gives 0.
     */
    private double getPaymentCharge(int paymentModeId) {
        for(ResponsePayment.PaymentMode.ModeKey modeKey : paymentModeChilds){
            if(paymentModeId==modeKey.getId() && !modeKey.isModeChargeIncluded()){
                return modeKey.getModeCharge();
            }
        }
        return 0;
    }

    /**
     * Forces the sheet fully open; any failure, such as the dialog not being a BottomSheetDialog,
     * is printed and ignored.
     */
    void expandDialog() {
        try {
            BottomSheetDialog dialogFragment = (BottomSheetDialog) getDialog();
            FrameLayout bottomSheet = dialogFragment.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet)
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Hiding the done button while a close is pending keeps it from being pressed a second time.
     */
    void showProgressBar() {
        binding.pbarDone.setVisibility(View.VISIBLE);
        binding.btnDone.setVisibility(View.GONE);
    }

    void hideProgressBar() {
        binding.pbarDone.setVisibility(View.GONE);
        binding.btnDone.setVisibility(View.VISIBLE);
    }


    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if(activity.getCurrentFocus() == null){
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Percentage of an amount: 40 at 2 gives 0.8.
     */
    private double calculateChargeAmountFromInput(double amt,double percentage) {
        double chargeAmt = percentage * amt / 100.0;
        return chargeAmt;
    }



}
