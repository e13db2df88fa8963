/*
 * RecyclerView adapter that shows payment modes as a single-choice list. Each row picks an icon
 * from the mode's type name and adds the extra charge to its title when the charge is not
 * included. Only the row whose position equals selectedIndex shows a check mark. Tapping a row
 * moves selectedIndex to that row, rebinds every row so the old check is hidden, and passes the
 * tapped mode to the listener. setSelectedIndex lets a caller preset the choice but does not
 * redraw the list by itself.
 */
package com.syvinor.restaurants.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.databinding.ItemPaymentBinding;
import com.syvinor.restaurants.interfaces.PaymentModeSelectionListener;
import com.syvinor.restaurants.models.Responses.ResponsePayment;

import java.util.List;

public class AdvancePaymentModeAdapter extends RecyclerView.Adapter<AdvancePaymentModeAdapter.ViewHolder> {
   private Context context;
    private List<ResponsePayment.PaymentMode.ModeKey> paymentModes;
    private PaymentModeSelectionListener listener;
    /**
     * Position of the checked row. It starts at 0, so the first mode shows as checked until a tap
     * or setSelectedIndex changes it.
     */
    private int selectedIndex=0;

    public AdvancePaymentModeAdapter(Context context, List<ResponsePayment.PaymentMode.ModeKey> paymentModes, PaymentModeSelectionListener listener) {
        this.context = context;
        this.paymentModes = paymentModes;
        this.listener = listener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPaymentBinding binding = ItemPaymentBinding.inflate(LayoutInflater.from(context),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResponsePayment.PaymentMode.ModeKey paymentMode = paymentModes.get(position);
        holder.bind(paymentMode, position);
        holder.binding.containerParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = position;
                // A full refresh is needed because the row that was checked before must also be
                // rebound to hide its check mark.
                notifyDataSetChanged();
                listener.onPaymentModeSelected(paymentMode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paymentModes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemPaymentBinding binding;
        public ViewHolder(@NonNull ItemPaymentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ResponsePayment.PaymentMode.ModeKey modeKey, int index) {
            // Matching ignores case and looks for substrings in the order cash, card, mobile. For
            // example, "Cash Card" gets the cash icon, and a name that matches none of the three
            // gets the default icon.
            String type = modeKey.getModeTypeName().toLowerCase();
            if (type.contains("cash")) {
                binding.ivPaymentIcon.setImageResource(R.drawable.ic_cash_24);
            } else if (type.contains("card")) {
                binding.ivPaymentIcon.setImageResource(R.drawable.ic_card_24);
            } else if (type.contains("mobile")) {
                binding.ivPaymentIcon.setImageResource(R.drawable.ic_mobile_payment);
            } else {
                binding.ivPaymentIcon.setImageResource(R.drawable.ic_default_payment_wrapped);
            }
            String title = modeKey.getModeKey();
            // The charge is shown only when it is extra and above zero. For example, key "Card"
            // with an extra charge reads "Card (+ " followed by the charge and " )". An included
            // or zero charge leaves just "Card".
            if (!modeKey.isModeChargeIncluded() && modeKey.getModeCharge() > 0) {
                title = String.format("%s (+ %s )", modeKey.getModeKey(), modeKey.getModeCharge());
            }
            binding.tvPaymentModeTitle.setText(title);
            // Every bind sets the check's visibility in both branches, so a reused holder never
            // keeps a stale check mark.
            if (index == selectedIndex) {
                binding.ivCheck.setVisibility(View.VISIBLE);
            } else {
                binding.ivCheck.setVisibility(View.GONE);
            }
        }
    }
}
