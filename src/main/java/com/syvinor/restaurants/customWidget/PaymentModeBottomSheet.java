/*
 * Lets the user choose how an order is paid. The sheet shows the total, asks HelperClass for the
 * payment modes, and waits for a ResponsePayment event on EventBus while a progress bar shows.
 * When the event arrives it builds a radio button per mode key, with an icon chosen from the mode
 * type name, and selecting one updates the shown total with that mode's surcharge. Done sends the
 * temporary order id, the checked button's id, which is the mode key id, and the reference number
 * to HelperClass. The subscription lasts from onStart to onStop, so events posted outside that
 * span are not received.
 */
package com.syvinor.restaurants.customWidget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.models.Responses.ResponsePayment;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentModeBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.tv_totalAmt)
    AppCompatTextView tvTotalAmt;
    @BindView(R.id.tv_paymentMode)
    TextView tvPaymentMode;
    @BindView(R.id.rd_subPayment)
    RadioGroup rdSubPayment;
    @BindView(R.id.et_refNo)
    EditText etRefNo;
    @BindView(R.id.btn_done)
    Button btnDone;
    @BindView(R.id.container_data)
    LinearLayout containerData;
    @BindView(R.id.pbar)
    ProgressBar progressBar;

    Unbinder unbinder;


    /**
     * Base amount from the arguments; surcharges change only the displayed text, never this value.
     */
    double totalAmt;

    List<String> paymentMethods;

    public PaymentModeBottomSheet() {
    }

    /**
     * Instances must come from here, since onCreateView reads "totalAmt" from the arguments.
     */
    public static PaymentModeBottomSheet newInstance(double amt) {
        PaymentModeBottomSheet fragment = new PaymentModeBottomSheet();
        Bundle args = new Bundle();
        args.putDouble("totalAmt", amt);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_mode_bottom_sheet, container, false);
        unbinder = ButterKnife.bind(this, view);
        totalAmt = getArguments().getDouble("totalAmt");
        tvTotalAmt.setText(String.format("%s %s", AppData.shopCurrency, totalAmt));
        // The result arrives later through OnPaymentModeReceived.
        HelperClass.getInstance().getPaymentModes(getActivity());

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);


    }

    @Override
    public void onPause() {
        super.onPause();
        // When the sheet pauses, the activity window is set to keep the soft keyboard hidden,
        // which covers the reference number field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden until payment modes arrive.
        containerData.setVisibility(View.GONE);
        btnDone.setOnClickListener(view1 -> {
            int selectedRadioButtonResourceId = rdSubPayment.getCheckedRadioButtonId();
            // -1 means no button is checked; the group shakes instead of submitting.
            if (selectedRadioButtonResourceId == -1) {
                Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                rdSubPayment.startAnimation(shake);
                return;
            }
            String referenceNo = etRefNo.getText().toString();
            // The id passed here is a mode key id, because each button takes its id from its mode
            // key.
            HelperClass.getInstance().closeOrderWithPaymentMode(getActivity(), AppData.tempOrderId
                    , selectedRadioButtonResourceId, referenceNo);
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPaymentModeReceived(ResponsePayment responsePayment) {
        // The buttons are built from AppData.responsePayment; the event parameter only triggers
        // the rebuild.
        for (ResponsePayment.PaymentMode paymentMode : AppData.responsePayment.getPaymentModeList()) {

            final String modeTypeName = paymentMode.getModeTypeName().toLowerCase();
            for (ResponsePayment.PaymentMode.ModeKey modeKey : paymentMode.getModeKeyList()) {
                RadioButton radioButton = new RadioButton(getActivity());
                // A charge of 2.5 not included in the price gives a label such as "Card (+ 2.5
                // %)"; an included or zero charge shows the key alone.
                if (modeKey.isModeChargeIncluded())
                    radioButton.setText(modeKey.getModeKey());
                else if (modeKey.getModeCharge() > 0)
                    radioButton.setText(String.format("%s (+ %s %%)", modeKey.getModeKey()
                            , modeKey.getModeCharge()));
                else radioButton.setText(modeKey.getModeKey());
                radioButton.setId(modeKey.getId());
                radioButton.setCompoundDrawablePadding(24);
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            if (!modeKey.isModeChargeIncluded()) {
                                if (modeKey.getModeCharge() > 0) {
                                    // For a total of 200 and a charge of 2.5, this computes 200 +
                                    // 200 × 0.025 = 205, then rounds to two decimals; included or
                                    // zero charges show the base total.
                                    double totalAmountCalc = totalAmt + (totalAmt * (modeKey.getModeCharge() / 100));
                                    double roundedTotal = Utils.roundTwoDecimals(totalAmountCalc);
                                    tvTotalAmt.setText(String.format("%s %s", AppData.shopCurrency, roundedTotal));

                                } else
                                    tvTotalAmt.setText(String.format("%s %s", AppData.shopCurrency, totalAmt));

                            } else tvTotalAmt.setText(String.format("%s %s", AppData.shopCurrency, totalAmt));
                        }

                    }
                });

                // The first match wins in the order cash, card, mobile, so a type named "cash
                // card" gets the cash icon.
                if (modeTypeName.contains("cash"))
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_cash_24), null, null, null);
                else if (modeTypeName.contains("card"))
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_card_24), null, null, null);
                else if (modeTypeName.contains("mobile"))
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_mobile_payment), null, null, null);
                else
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_default_payment_24dp), null, null, null);


                rdSubPayment.addView(radioButton);
            }
            // Done and the reference field appear only if at least one mode is listed.
            btnDone.setVisibility(View.VISIBLE);
            etRefNo.setVisibility(View.VISIBLE);
        }
        containerData.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // Expanded so the new buttons are visible without dragging.
        expandDialog();
    }

    void expandDialog() {
        // Any failure here, such as no dialog being shown, is printed and the sheet keeps its
        // current state.
        try {
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet)
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
