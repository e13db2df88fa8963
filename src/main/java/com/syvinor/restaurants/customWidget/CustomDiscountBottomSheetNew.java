/*
 * Shows a bottom-sheet dialog where the user enters a custom discount for the current cart, either
 * as a fixed amount or as a percentage, previews its effect and then submits it. Once the views
 * are bound, the sheet restores the cart's stored discount type and value. Each change of mode or
 * text sends the value to HelperClass.calculateAnyAmountDiscount, and the reply fills the net
 * sales, net payable and tax labels. SELECTED_MODE and the shared customDiscount request carry the
 * chosen type from the mode handler to the apply button. That button posts the value with
 * AppData.tempOrderId through applyCustomDiscount and closes the sheet when success is reported.
 * Views exist only between onCreateView and onDestroyView, so all view work must fall between
 * those two calls.
 */
package com.syvinor.restaurants.customWidget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.interfaces.INetworkCallbacks;
import com.syvinor.restaurants.models.Requests.RequestCalculateAnyDiscount;
import com.syvinor.restaurants.models.Requests.RequestCustomDiscount;
import com.syvinor.restaurants.models.Responses.ResponseCalculateAnyDiscount;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.Utils;

import es.dmoral.toasty.Toasty;

import info.hoang8f.android.segmented.SegmentedGroup;

public class CustomDiscountBottomSheetNew extends BottomSheetDialogFragment {
    private Context context;
    /**
     * Type codes sent in both requests; 1 and 2 are also the values of the cart's
     * getAnyDiscountType that setInitialState maps to amount and percentage mode.
     */
    private int TYPE_AMOUNT = 1, TYPE_PERCENTAGE = 2;
    /**
     * Starts in amount mode. handleDiscountSelectionType writes it and handleCalculatedDiscount
     * reads it, so the percentage cap and the type sent follow the last selected mode.
     */
    private int SELECTED_MODE = 1;
    /**
     * Working values written by the local preview helpers; of these, only the after-deduction
     * amount reaches the screen, through tvAfterDiscountAmt.
     */
    private double currentPrice, amountToBeDeducted, amountAfterDeduction, currentDiscount;

    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.btn_apply)
    AppCompatButton btnApply;

    @BindView(R.id.et_discountAmt)
    AppCompatEditText etDiscountAmt;

    @BindView(R.id.tv_AfterDiscountAmt)
    AppCompatTextView tvAfterDiscountAmt;

    @BindView(R.id.tv_AfterDiscount)
    AppCompatTextView tvAfterDiscount;

    @BindView(R.id.container)
    RelativeLayout container;

    @BindView(R.id.rb_amount)
    RadioButton rbAmount;
    @BindView(R.id.rb_percentage)
    RadioButton rbPercentage;
    @BindView(R.id.discount_selection_segment)
    SegmentedGroup discountSelectionSegment;
    @BindView(R.id.tv_discountMode)
    TextView tvDiscountMode;
    @BindView(R.id.tv_AfterDiscountPayable)
    AppCompatTextView tvAfterDiscountPayable;
    @BindView(R.id.tv_tax_adjusted_amt)
    AppCompatTextView tvTaxAdjusted;
    @BindView(R.id.tv_discount_text)
    AppCompatTextView tvDiscountText;

    /**
     * One request is reused for the life of the view: the mode handlers set its type, and the
     * apply button adds the order id and amount just before sending it.
     */
    private RequestCustomDiscount customDiscount;

    public CustomDiscountBottomSheetNew() {
        super();
    }

    public CustomDiscountBottomSheetNew(Context context) {
        super();
        this.context = context;
    }

    /**
     * Passes the context straight to the one-argument constructor.
     */
    public static CustomDiscountBottomSheetNew newInstance(Context context) {
        return new CustomDiscountBottomSheetNew(context);
    }

    @Override
    public  View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View v = inflater.inflate(R.layout.custom_discount_bottom_sheet, container, false);
        // Binding must happen here, because onViewCreated reads the bound views immediately.
        unbinder = ButterKnife.bind(this, v);
        // A new request is made for each view, so a type chosen in an earlier view is not carried
        // over.
        customDiscount = new RequestCustomDiscount();
        // When the dialog shows, the sheet is set to expanded and given a very large peek height,
        // so it opens at full height rather than partly peeking.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                // design_bottom_sheet is the container that the material BottomSheetDialog wraps
                // the content in; its behavior controls the sheet's height.
                FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.setPeekHeight(10000);
            }
        });
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The default unit label is the shop currency, matching the amount mode that SELECTED_MODE
        // starts in.
        tvDiscountMode.setText(AppData.shopCurrency);
        // Runs before the text watcher is attached, so setting the saved value here does not fire
        // afterTextChanged. Only the explicit call at the end of setInitialState requests a
        // preview.
        setInitialState();
        discountSelectionSegment.setTintColor(getResources().getColor(R.color.colorAccent));
        // Switching mode updates the labels and the type, then previews again with the current
        // text. Empty or unparseable text previews zero.
        discountSelectionSegment.setOnCheckedChangeListener((group, checkedId) -> {
            handleDiscountSelectionType(checkedId);
            if ((etDiscountAmt.getText() != null && !etDiscountAmt.getText().toString().isEmpty())) {
                try {
                    handleCalculatedDiscount(Double.parseDouble(etDiscountAmt.getText().toString()));
                } catch (Exception e) {
                    handleCalculatedDiscount(0);
                }
            } else {
                handleCalculatedDiscount(0);
            }
        });
        // Each edit previews the discount. Empty text previews zero, while text that is not a
        // number (for example ".") shows an error toast and leaves the last preview on screen.
        etDiscountAmt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if(s.toString().isEmpty()){
                        handleCalculatedDiscount(0);
                    }else {
                        try {
                            double discountValue = Double.parseDouble(s.toString());
                            handleCalculatedDiscount(discountValue);
                        }catch (Exception e){
                            Toasty.error(getActivity(),"Failed to calculate discount!Please enter amount and try again",Toast.LENGTH_SHORT).show();
                        }
                    }
                }catch (Exception e){
                    Toasty.error(getActivity(),"Failed to calculate discount!Please enter amount and try again",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Apply sends the typed value, or zero when the field is blank, together with the type
        // already stored in customDiscount and the global temporary order id. The sheet closes
        // only from onDiscountApplied.
        btnApply.setOnClickListener(view12 -> {
            if (!etDiscountAmt.getText().toString().trim().isEmpty()) {
                double discountValue;
                try {
                    // Parsing fails on text such as "-" or "."; it shows a toast and sends
                    // nothing.
                    discountValue = Double.parseDouble(etDiscountAmt.getText().toString());
                } catch (NumberFormatException e) {
                    Toasty.error(getActivity(),"Failed to calculate discount!Please enter amount and try again",Toast.LENGTH_SHORT).show();
                    return;
                }
                customDiscount.setTemporaryOrderId(AppData.tempOrderId);
                customDiscount.setDiscountAmount(discountValue);
                HelperClass.getInstance().applyCustomDiscount(getActivity(), customDiscount, new INetworkCallbacks.OnDiscountApplied() {
                    @Override
                    public void onDiscountApplied() {
                        // Dismisses through the fragment's own dismiss, closing the sheet once the
                        // discount is accepted.
                        CustomDiscountBottomSheetNew.super.dismiss();
                    }

                    @Override
                    public void onDiscountUnApplicable() {

                    }

                });

            }else{
                // A blank field submits a discount amount of zero with the current type.
                customDiscount.setTemporaryOrderId(AppData.tempOrderId);
                customDiscount.setDiscountAmount(0);
                HelperClass.getInstance().applyCustomDiscount(getActivity(), customDiscount, new INetworkCallbacks.OnDiscountApplied() {
                    @Override
                    public void onDiscountApplied() {
                        CustomDiscountBottomSheetNew.super.dismiss();
                    }

                    @Override
                    public void onDiscountUnApplicable() {
                        Toasty.error(getActivity(),"Failed to calculate discount!Please enter amount and try again",Toast.LENGTH_SHORT).show();
                    }

                });
            }
        });
    }


    /**
     * Asks the server what the cart totals would be with the given value and shows them; nothing
     * is applied here. In percentage mode, 150 only shows a toast and sends no request, while 100
     * or 0 is sent. The order id comes from the cart, whereas the apply button uses
     * AppData.tempOrderId.
     */
    private void handleCalculatedDiscount(double discountToBeApplied){
        try {
            if (SELECTED_MODE == TYPE_PERCENTAGE && discountToBeApplied > 100) {
                Toasty.error(getActivity(), "Percentage greater than 100", Toast.LENGTH_SHORT).show();
            } else {
                RequestCalculateAnyDiscount requestCalculateAnyDiscount = new RequestCalculateAnyDiscount();
                requestCalculateAnyDiscount.setDiscountType(SELECTED_MODE);
                // Keeps the shared apply request's type in step with the mode used for this
                // preview.
                customDiscount.setDiscountType(SELECTED_MODE);
                requestCalculateAnyDiscount.setTemporaryOrderId(AppData.cart.getItems().getTemporaryOrderId());
                requestCalculateAnyDiscount.setDiscountAmount(discountToBeApplied);
                HelperClass.getInstance().calculateAnyAmountDiscount(getActivity(), requestCalculateAnyDiscount, new HelperClass.ResponseListener<ResponseCalculateAnyDiscount>() {
                    @Override
                    public void onSuccess(ResponseCalculateAnyDiscount responseCalculateAnyDiscount) {
                        // The reply can arrive after onDestroyView has cleared the views; in that
                        // case it is dropped.
                        if (tvAfterDiscountAmt == null || tvAfterDiscountPayable == null || tvTaxAdjusted == null) {
                            return;
                        }
                        tvAfterDiscountAmt.setText(responseCalculateAnyDiscount.getUserNetSalesFormatted());
                        tvAfterDiscountPayable.setText(responseCalculateAnyDiscount.getUserNetPayableFormatted());
                        tvTaxAdjusted.setText(responseCalculateAnyDiscount.getTaxesWithServiceChargeFormatted());
                    }

                    @Override
                    public void onFailure(String message) {
                        // Any error from showing the toast is swallowed, since the fragment may no
                        // longer have an activity when the failure arrives.
                        try {
                            Toasty.error(getActivity(), message, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {

                        }
                    }
                });
            }
        }catch (Exception e){
            // Any error while building the request, for example reading the cart, ends in the same
            // generic toast.
            Toasty.error(getActivity(),"Failed to calculate discount!Please enter amount and try again",Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Restores the cart's existing discount. Type 1 selects amount mode, type 2 selects percentage
     * mode, and any other value leaves amount mode. A positive stored value is put into the field,
     * and the stored value is previewed in every case.
     */
    private void setInitialState() {
        tvDiscountText.setText("Discount will be Applied to Net payable ");

        if (AppData.cart.getItems().getAnyDiscountType() == 1) {
            handleDiscountSelectionType(R.id.rb_amount);
        } else if (AppData.cart.getItems().getAnyDiscountType() == 2) {
            handleDiscountSelectionType(R.id.rb_percentage);
        }

        if (AppData.cart.getItems().getAnyDiscountAmountOrPercentage() > 0) {
            etDiscountAmt.setText(String.valueOf(AppData.cart.getItems().getAnyDiscountAmountOrPercentage()));
        }

        // Also previews a stored value of zero, so the labels get the server's totals as soon as
        // the sheet opens.
        handleCalculatedDiscount(AppData.cart.getItems().getAnyDiscountAmountOrPercentage());

    }

    /**
     * Maps a segment button id to a mode: it sets SELECTED_MODE, the request type, the unit label
     * and the hint text. Any other id changes nothing.
     */
    private void handleDiscountSelectionType(int checkedRadioButtonId) {
        if (checkedRadioButtonId == R.id.rb_amount) {
            SELECTED_MODE = TYPE_AMOUNT;
            customDiscount.setDiscountType(1);
            tvDiscountMode.setText(AppData.shopCurrency);
            tvDiscountText.setText("Discount will be Applied to Net payable ");
        } else if (checkedRadioButtonId == R.id.rb_percentage) {
            SELECTED_MODE = TYPE_PERCENTAGE;
            customDiscount.setDiscountType(2);
            tvDiscountMode.setText("%");
            tvDiscountText.setText("Discount will be Applied to Net Sales");
        }
    }

    /**
     * Computes a percentage preview locally, using as the base net sales plus the existing
     * any-amount discount. Example: net sales 90, existing discount 10 and text 25 give a price of
     * 100 and a deduction of 25, so 75 is shown after two-decimal rounding. Empty text shows the
     * full price, and unparseable text shows the currency followed by a dash.
     */
    private void handlePercentageDiscount() {
        String amt = etDiscountAmt.getText().toString();
        currentPrice = AppData.cart.getItems().getUserNetSales() + AppData.cart.getItems().getDiscountAnyAmount();

        if (!amt.isEmpty()) {
            try {
                amountToBeDeducted = Utils.roundTwoDecimals((currentPrice) * (Double.parseDouble(amt) / 100));
                amountAfterDeduction = currentPrice - amountToBeDeducted;
                updateAfterDiscountAmt(amountAfterDeduction);
            } catch (Exception e) {
                String priceText = AppData.shopCurrency + " " + "-";
                tvAfterDiscountAmt.setText(priceText);
            }

        } else {
            updateAfterDiscountAmt(currentPrice);
        }
    }

    /**
     * Works like the percentage preview but subtracts the typed value directly; currentDiscount is
     * recorded but not used in the result. Example: price 100 and text 30 show 70, and text 120
     * shows -20.
     */
    private void handleAmountDiscount() {
        String amt = etDiscountAmt.getText().toString();
        currentPrice = AppData.cart.getItems().getUserNetSales() + AppData.cart.getItems().getDiscountAnyAmount();
        currentDiscount = AppData.cart.getItems().getDiscountAnyAmount();
        if (!amt.isEmpty()) {
            try {
                amountToBeDeducted = Double.parseDouble(amt);
                amountAfterDeduction = currentPrice - amountToBeDeducted;
                updateAfterDiscountAmt(amountAfterDeduction);
            } catch (Exception e) {
                String priceText = AppData.shopCurrency + " " + "-";
                tvAfterDiscountAmt.setText(priceText);
            }

        } else {
            updateAfterDiscountAmt(currentPrice);
        }


    }


    /**
     * Hides the soft keyboard on the host activity's window whenever the sheet pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    /**
     * Shows the amount rounded to two decimals, with no currency prefix.
     */
    private void updateAfterDiscountAmt(double amount) {
        tvAfterDiscountAmt.setText(String.format("%s", Utils.roundTwoDecimals(amount)));
    }

    /**
     * Releases the view bindings. Callbacks that arrive later see null view fields, which
     * onSuccess checks for.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
