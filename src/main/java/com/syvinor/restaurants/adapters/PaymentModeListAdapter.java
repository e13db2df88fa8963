/*
 * Shows payment modes as a single-choice list and reports the chosen mode to a
 * PaymentModeSelectionListener. selectedIndex decides which row shows the check mark. A tap stores
 * the row's position, rebinds every row so the check moves, then calls the listener. Each row
 * shows the mode key, a surcharge when the charge is not already included, and an icon picked from
 * keywords in the mode type name.
 */
package com.syvinor.restaurants.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.interfaces.PaymentModeSelectionListener;
import com.syvinor.restaurants.models.Responses.ResponsePayment;

import java.util.List;

public class PaymentModeListAdapter extends RecyclerView.Adapter<PaymentModeListAdapter.ViewHolder> {
    private List<ResponsePayment.PaymentMode.ModeKey> paymentModes;
    private PaymentModeSelectionListener listener;
    /**
     * Starts at 0, so the first row shows as checked before any tap, though the listener is not
     * called for it until a row is tapped.
     */
    private int selectedIndex = 0;

    public PaymentModeListAdapter(List<ResponsePayment.PaymentMode.ModeKey> paymentModes, PaymentModeSelectionListener listener) {
        this.paymentModes = paymentModes;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_mode, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ResponsePayment.PaymentMode.ModeKey paymentMode = paymentModes.get(position);
        // Lowercased once so that the keyword tests below match any letter case.
        String modeTitle = paymentMode.getModeTypeName().toLowerCase();
        if (position == selectedIndex) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }
        // The index is set before notifyDataSetChanged, so the rebind moves the check to the
        // tapped row and clears it from the old one.
        holder.containerParent.setOnClickListener(v -> {
            selectedIndex = position;
            notifyDataSetChanged();
            listener.onPaymentModeSelected(paymentMode);
        });
        holder.tvPaymentTitle.setText(paymentMode.getModeKey());
        // A charge shows only when it is not already included and is above zero: a charge of 2.5
        // displays as "+2.5 %", since %% prints a literal percent sign.
        if (!paymentMode.isModeChargeIncluded() && paymentMode.getModeCharge() > 0) {
            holder.tvPaymentCharge.setVisibility(View.VISIBLE);
            holder.tvPaymentCharge.setText(String.format("+%s %%", paymentMode.getModeCharge()));
        } else {
            holder.tvPaymentCharge.setVisibility(View.GONE);
        }
        // The keywords are tested in order cash, card, mobile, due, and the first match wins.
        // Anything else gets the default icon.
        if (modeTitle.contains("cash")) {
            holder.ivPaymentIcon.setImageResource(R.drawable.ic_cash_24);
        } else if (modeTitle.contains("card")) {
            holder.ivPaymentIcon.setImageResource(R.drawable.ic_card_24);
        } else if (modeTitle.contains("mobile")) {
            holder.ivPaymentIcon.setImageResource(R.drawable.ic_mobile_payment);
        } else if (modeTitle.contains("due")) {
            holder.ivPaymentIcon.setImageResource(R.drawable.ic_due);
        } else {
            holder.ivPaymentIcon.setImageResource(R.drawable.ic_default_payment_24dp);
        }
    }

    @Override
    public int getItemCount() {
        return paymentModes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivCheck;
        private TextView tvPaymentTitle;
        private TextView tvPaymentCharge;
        private ViewGroup containerParent;
        private ImageView ivPaymentIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPaymentTitle = itemView.findViewById(R.id.tv_paymentModeTitle);
            tvPaymentCharge = itemView.findViewById(R.id.tv_paymentCharge);
            ivPaymentIcon = itemView.findViewById(R.id.iv_PaymentIcon);
            ivCheck = itemView.findViewById(R.id.iv_check);
            containerParent = itemView.findViewById(R.id.container_parent);
        }
    }
}
