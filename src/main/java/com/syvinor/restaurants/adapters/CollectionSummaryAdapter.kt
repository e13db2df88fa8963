/*
 * Shows the collection summary entries of a sales status response as a list. Each row holds an
 * entry's title and its amount string. The adapter keeps the list it is given and reads rows by
 * the position RecyclerView asks for. Rows are inflated from the payment collection layout and
 * rebound whenever RecyclerView recycles them.
 */
package com.syvinor.restaurants.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvinor.restaurants.databinding.ItemPaymentCollectionBinding
import com.syvinor.restaurants.models.Responses.ResponseSalesStatus

class CollectionSummaryAdapter(
    val context: Context,
    val paymentModes: List<ResponseSalesStatus.CollectionSummary>
) : RecyclerView.Adapter<CollectionSummaryAdapter.ViewHolder>() {
    class ViewHolder(var binding: ItemPaymentCollectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPaymentCollectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val paymentMode = paymentModes[position]

        holder.binding.apply {
            tvPaymentTitle.text = paymentMode.title
            // The amount is shown as the already formatted string, and no conversion happens here.
            tvPaymentAmount.text = paymentMode.amountFormatted
        }
    }

    override fun getItemCount(): Int {
        return paymentModes.size
    }
}
