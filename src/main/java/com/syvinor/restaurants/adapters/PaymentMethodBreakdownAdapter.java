/*
 * Shows one row per collection summary entry, with the payment method title and its formatted
 * amount. The holder's fields are filled through ButterKnife by the matching generated binding
 * class, so the @BindView field names and ids here must stay in line with that class.
 */
package com.syvinor.restaurants.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.models.TodaysOrderList;

import java.util.List;

public class PaymentMethodBreakdownAdapter extends RecyclerView.Adapter<PaymentMethodBreakdownAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored by reference and read on every bind and count. Changes to this list show up only
     * after the adapter is notified.
     */
    private List<TodaysOrderList.CollectionSummaryBean> collectionSummaryBeans;

    public PaymentMethodBreakdownAdapter(Context context, List<TodaysOrderList.CollectionSummaryBean> collectionSummaryBeans) {
        this.context = context;
        this.collectionSummaryBeans = collectionSummaryBeans;
    }

    @Override
    public PaymentMethodBreakdownAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_paymentmethodsummary, parent, false);
        return new PaymentMethodBreakdownAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentMethodBreakdownAdapter.ViewHolder holder, int position) {
        holder.tvPaymentModeTitle.setText(collectionSummaryBeans.get(position).getTitle());
        holder.paymentMethodAmount.setText(collectionSummaryBeans.get(position).getAmountFormatted());
    }

    @Override
    public int getItemCount() {
        return collectionSummaryBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_paymentModeTitle)
        TextView tvPaymentModeTitle;
        @BindView(R.id.paymentMethodAmount)
        TextView paymentMethodAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before onBindViewHolder uses the fields, and it does, because it runs in
            // the constructor.
            ButterKnife.bind(this, itemView);
        }
    }
}
