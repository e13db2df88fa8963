/*
 * Lists the collection summary entries of a printed sales report, one row per entry with a title
 * and a formatted amount. ButterKnife fills each holder's two text views. Both texts get a pixel
 * size chosen from the stored receipt size setting.
 */
package com.syvinor.restaurants.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.models.Responses.ResponseSalesStatus;
import com.syvinor.restaurants.utils.SharedPrefUtil;

import java.util.List;

public class SalesReportCollectionSummaryAdapter extends RecyclerView.Adapter<SalesReportCollectionSummaryAdapter.ViewHolder> {
    private Context context;
    private List<ResponseSalesStatus.CollectionSummary> collectionSummaryList;

    public SalesReportCollectionSummaryAdapter(Context context, List<ResponseSalesStatus.CollectionSummary> collectionSummaryList) {
        this.collectionSummaryList = collectionSummaryList;
        this.context = context;
    }

    @NonNull
    @Override
    public SalesReportCollectionSummaryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_print_report_payment_collection, parent, false);
        return new SalesReportCollectionSummaryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SalesReportCollectionSummaryAdapter.ViewHolder holder, int position) {
        // Read on every bind: a receipt size of 2 gives 38px text and any other value gives 56px,
        // for both title and amount.
        int receiptSize=SharedPrefUtil.getInstance().getReceiptSize(context);
        float textSizeTitle=(receiptSize==2)?38f:56f;
        holder.tvPaymentTitle.setText(collectionSummaryList.get(position).getTitle());
        // COMPLEX_UNIT_PX sets raw pixels rather than sp, so the size ignores the device's font
        // scale setting.
        holder.tvPaymentTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSizeTitle);
        holder.tvPaymentAmount.setText(collectionSummaryList.get(position).getAmountFormatted());
        holder.tvPaymentAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSizeTitle);
    }

    @Override
    public int getItemCount() {
        return collectionSummaryList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_payment_title)
        TextView tvPaymentTitle;
        @BindView(R.id.tv_payment_amount)
        TextView tvPaymentAmount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class, which is why those
            // fields are not private.
            ButterKnife.bind(this, itemView);
        }
    }
}
