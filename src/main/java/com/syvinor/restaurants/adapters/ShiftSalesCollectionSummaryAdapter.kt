/*
 * Lists a shift's collection totals per payment mode, binding each CollectionSummary's title and
 * preformatted amount to one row.
 */
package com.syvinor.restaurants.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.restaurants.databinding.ItemPaymentCollectionShiftBinding
import com.syvinor.restaurants.models.Responses.ResponseSalesStatus

class ShiftSalesCollectionSummaryAdapter constructor(
    val context: Context,
    val paymentModes: List<ResponseSalesStatus.CollectionSummary>
) :
    RecyclerView.Adapter<ShiftSalesCollectionSummaryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPaymentCollectionShiftBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Amounts arrive already formatted as text, so no number formatting happens here; the list
        // passed in sets both the row count and the row order.
        val paymentMode = paymentModes[position]
        holder.binding.tvPaymentTitle.text = paymentMode.title
        holder.binding.tvPaymentAmount.text = paymentMode.amountFormatted
    }

    override fun getItemCount(): Int {
        return paymentModes.size
    }

    /**
     * The holder keeps only the view binding, so onBindViewHolder reaches both text views without
     * lookups.
     */
    class ViewHolder(var binding: ItemPaymentCollectionShiftBinding) :
        RecyclerView.ViewHolder(binding.root)
}
