/*
 * Shows one row per payment mode, each with an editable amount field, an icon picked from the
 * mode's type name and an optional surcharge line. Each holder's TextWatcher reports every text
 * change to the PaymentModeSelectionListener with the row position and its ModeKey. When the mode
 * adds a percentage charge not already included, the watcher also recomputes a "Payable" label.
 * The amounts array keeps each row's text while its holder is recycled, and onBindViewHolder
 * writes it back. The autofill button shows only while the field has focus and hands the current
 * text and the field itself to the listener.
 */
package com.syvinor.restaurants.adapters;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.models.Responses.ResponsePayment;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.Utils;

import java.util.List;

public class PaymentModeSplitListAdapter extends RecyclerView.Adapter<PaymentModeSplitListAdapter.ViewHolder> {

    /**
     * Indexed by adapter position; amounts is sized from this list once in the constructor, so
     * modes appended later have no slot there.
     */
    private List<ResponsePayment.PaymentMode.ModeKey> paymentModes;
    /**
     * Same index as paymentModes; an entry stays null until its row is first recycled.
     */
    private String[] amounts; // for saving amounts
    /**
     * -1 matches no position, so no check mark is shown while it holds that value.
     */
    private int selectedIndex = -1;
    private PaymentModeSelectionListener listener;

    public PaymentModeSplitListAdapter(List<ResponsePayment.PaymentMode.ModeKey> paymentModes, PaymentModeSelectionListener listener) {
        this.paymentModes = paymentModes;
        this.listener = listener;
        amounts = new String[paymentModes.size()];
    }

    @NonNull
    @Override
    public PaymentModeSplitListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_mode_split, parent, false);
        return new PaymentModeSplitListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentModeSplitListAdapter.ViewHolder holder, int position) {

        // Position is read from the holder and indexes both paymentModes and amounts.
        var key = paymentModes.get(holder.getBindingAdapterPosition());
        String itemType = key.getModeTypeName().toLowerCase();

        // Restores the text saved by onViewRecycled, or clears it so a reused holder never shows
        // the previous row's amount. setText fires the holder's TextWatcher, so a restored
        // amount is reported to the listener again, an empty one included.
        var recoveredAmountString = amounts[holder.getBindingAdapterPosition()];

        if (recoveredAmountString != null && !recoveredAmountString.isEmpty()) {
            holder.etPaymentAmount.setText(recoveredAmountString);
        } else {
            holder.etPaymentAmount.setText("");
        }

        // Alternating stripes: position 0 gives (0+1)%2 = 1 and the grey colour, position 1 gives
        // 0 and white.
        if (((position + 1) % 2) == 0) {
            holder.containerParent.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.containerParent.setBackgroundColor(Color.parseColor("#F8F8F8"));
        }

        if (position == selectedIndex) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }
        holder.tvPaymentTitle.setText(key.getModeKey());

        // The charge line shows only for a surcharge on top of the amount, not included and above
        // zero; a charge of 2.5 shows "+2.5 %", with %% giving the literal percent sign.
        if (key.isModeChargeIncluded() == false && key.getModeCharge() > 0) {
            holder.tvPaymentCharge.setVisibility(View.VISIBLE);
            holder.tvPaymentCharge.setText(String.format("+%s %%", key.getModeCharge()));
            holder.tvIncPaymentCharge.setVisibility(View.VISIBLE);
        } else {
            holder.tvPaymentCharge.setVisibility(View.GONE);
            holder.tvIncPaymentCharge.setVisibility(View.GONE);
        }

        // itemType was lower-cased above, so matching ignores case; the checks run in order, so a
        // name containing both "cash" and "card" gets the cash icon.
        if (itemType.contains("cash")) {
            holder.ivPaymentIcon.setImageResource(R.drawable.ic_cash_24);
        } else if (itemType.contains("card")) {
            holder.ivPaymentIcon.setImageResource(R.drawable.ic_card_24);
        } else if (itemType.contains("mobile")) {
            holder.ivPaymentIcon.setImageResource(R.drawable.ic_mobile_payment);
        } else {
            holder.ivPaymentIcon.setImageResource(R.drawable.ic_default_payment_24dp);
        }

        // Both listeners are set again on every bind, replacing those from the holder's previous
        // row so they act on the row now shown.
        holder.etPaymentAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.btnAutoFill.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the button's space in the layout, so the row does not shift
                    // when focus moves away.
                    holder.btnAutoFill.setVisibility(View.INVISIBLE);
                }

            }
        });
        holder.btnAutoFill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the listener sets text on the passed field, the holder's TextWatcher reports
                // it exactly like typed input.
                String currentEntered = holder.etPaymentAmount.getText().toString();
                listener.onAutoFillClick(currentEntered, holder.etPaymentAmount);

            }
        });


        prepareSanitizedInputField(holder);
    }

    @Override
    public void onViewRecycled(@NonNull PaymentModeSplitListAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Read before the holder is unbound; it is -1 once the row has been removed, and then
        // nothing is saved.
        int position = holder.getBindingAdapterPosition();
        if (position >= 0) {
            amounts[position] = holder.etPaymentAmount.getText().toString();
        }
    }

    /**
     * Returning false from onCreateActionMode keeps the selection action mode from starting, so no
     * copy or paste menu appears over the amount field; typing still works.
     */
    private void prepareSanitizedInputField(@NonNull PaymentModeSplitListAdapter.ViewHolder holder) {
        holder.etPaymentAmount.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return paymentModes.size();
    }

    /**
     * Inner, not static, so its TextWatcher can reach paymentModes and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPaymentTitle;
        private TextView tvPaymentCharge;
        private ImageView ivPaymentIcon;
        private ImageView ivCheck;
        private EditText etPaymentAmount;
        private ViewGroup containerParent;
        private TextView tvIncPaymentCharge;
        private AppCompatImageView btnAutoFill;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPaymentTitle = (TextView) itemView.findViewById(R.id.tv_paymentModeTitle);
            tvPaymentCharge = (TextView) itemView.findViewById(R.id.tv_paymentCharge);
            ivPaymentIcon = (ImageView) itemView.findViewById(R.id.iv_PaymentIcon);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
            etPaymentAmount = (EditText) itemView.findViewById(R.id.et_payment_amount);
            containerParent = (ViewGroup) itemView.findViewById(R.id.container_parent);
            tvIncPaymentCharge = (TextView) itemView.findViewById(R.id.tv_inc_payment_charge);
            btnAutoFill = (AppCompatImageView) itemView.findViewById(R.id.btn_autofill);

            // Attached once per holder in the constructor rather than per bind, so a reused holder
            // never stacks watchers; the row is looked up from the holder's position on each
            // change.
            this.etPaymentAmount.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            int position = getAbsoluteAdapterPosition();
                            ResponsePayment.PaymentMode.ModeKey key = paymentModes.get(position);


                            try {

                                // Empty text is reported to the listener too, and resets the
                                // payable label to zero.
                                String strEntered = s.toString();
                                // Called before any parsing, so text that will not parse still
                                // reaches the listener.
                                listener.onPaymentModeAmountChange(position, strEntered, key);
                                if (!strEntered.isEmpty()) {

                                    if (key.isModeChargeIncluded() == false && key.getModeCharge() > 0) {
                                        // With an amount of 200 and a charge of 5 this gives 200 +
                                        // 5 * 200 / 100 = 210. Text such as "." throws
                                        // NumberFormatException and lands in the catch below.
                                        double enteredPrice = Double.parseDouble(s.toString());
                                        double payablePrice = enteredPrice + (key.getModeCharge() * enteredPrice / 100);
                                        tvIncPaymentCharge.setVisibility(View.VISIBLE);
                                        tvIncPaymentCharge.setText(String.format("Payable %s %s", AppData.shopCurrency, Utils.getInstance().prettyDouble(payablePrice)));
                                    }

                                } else if (key.isModeChargeIncluded() == false && key.getModeCharge() > 0) {
                                    tvIncPaymentCharge.setText(String.format("Payable %s %s", AppData.shopCurrency, Utils.getInstance().prettyDouble(0d)));
                                }

                            } catch (Exception e) {

                                // Any exception, the parse included, hides the label; it becomes
                                // visible again only when a later valid amount reaches the branch
                                // above.
                                tvIncPaymentCharge.setText(String.format("Payable %s %s", AppData.shopCurrency, 0));
                                tvIncPaymentCharge.setVisibility(View.GONE);

                                e.printStackTrace();
                            }


                        }
                    }
            );
        }
    }

    /**
     * Amounts arrive as the raw field text, empty once the field is cleared; parsing is left to
     * the implementer.
     */
    public interface PaymentModeSelectionListener {
        /**
         * position is the absolute adapter position of the edited row.
         */
        void onPaymentModeAmountChange(int position, String amount, ResponsePayment.PaymentMode.ModeKey key);
        void onAutoFillClick(String currentEntered, TextView amountTextView);
    }
}
