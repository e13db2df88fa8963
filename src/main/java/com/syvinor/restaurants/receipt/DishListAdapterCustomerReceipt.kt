/*
 * Shows each dish of a receipt as one row, with the quantity as "Nx", the title, the total price
 * and any details text. The receipt type passed in decides how the unit-price column is shown and
 * whether the larger fixed text sizes apply. Every row in one adapter gets the same treatment,
 * because the type never changes after construction.
 */
package com.syvinor.restaurants.receipt

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.restaurants.databinding.RvItemReceiptDishBinding
import com.syvinor.restaurants.models.Dish

class DishListAdapterCustomerReceipt(
    private val receiptType: Int,
    private val dishes: List<Dish>
) : RecyclerView.Adapter<DishListAdapterCustomerReceipt.ViewHolder>() {

    /**
     * Keeps the generated binding so that onBindViewHolder can set the row's views directly.
     */
    class ViewHolder(var binding: RvItemReceiptDishBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RvItemReceiptDishBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dish = dishes[position]
        holder.binding.tvDishQuantity.text = "${dish.quantity}x"
        holder.binding.tvDishTitle.text = dish.title
        holder.binding.tvDishPrice.text = dish.priceFormatted
        // Null or empty details both remove the description view with GONE, so the row takes no
        // blank line for it.
        if (dish.details != null && dish.details!!.isNotEmpty()) {
            holder.binding.tvDishDescription.text = dish.details
            holder.binding.tvDishDescription.visibility = View.VISIBLE
        } else {
            holder.binding.tvDishDescription.visibility = View.GONE
        }

        // On a kitchen receipt, a non-free dish shows its unit price. A free dish (isFreeDish ==
        // 1) is INVISIBLE, which keeps the column's space in the layout. Any other receipt type
        // removes the column with GONE.
        if (receiptType == PrintPreview.KITCHEN_RECEIPT && dish.isFreeDish != 1) {
            holder.binding.tvUnitPrice.visibility = View.VISIBLE
            holder.binding.tvUnitPrice.text = dish.unitPriceFormatted
        } else if (receiptType == PrintPreview.KITCHEN_RECEIPT && dish.isFreeDish == 1) {
            holder.binding.tvUnitPrice.visibility = View.INVISIBLE
        } else {
            holder.binding.tvUnitPrice.visibility = View.GONE
        }

        // Sizes are raw pixels, not sp, so they do not follow the user's font scale or the screen
        // density. Other receipt types keep the sizes from the layout.
        if (receiptType == PrintPreview.KITCHEN_RECEIPT) {
            holder.binding.tvDishQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, 38f);   // quantity size
            holder.binding.tvDishTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 38f);      // title size
            holder.binding.tvDishDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f); // description size
            holder.binding.tvUnitPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, 38f);      // price size
            holder.binding.tvDishPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, 38f);      // price size
        }
    }

    override fun getItemCount(): Int = dishes.size
}
