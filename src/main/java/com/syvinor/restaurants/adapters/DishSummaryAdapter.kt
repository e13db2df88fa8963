/*
 * Lists dish sales as rows showing count, title and sales figure. Each row is read from the dish
 * list by position. The list is kept as passed in and is never replaced here, so the row count is
 * always its size.
 */
package com.syvinor.restaurants.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvinor.restaurants.databinding.RvItemDishSalesBinding
import com.syvinor.restaurants.models.Responses.Dish

class DishSummaryAdapter(
    private val context: Context,
    private var dishes: List<Dish>
) : RecyclerView.Adapter<DishSummaryAdapter.ViewHolder>() {
    class ViewHolder(val binding: RvItemDishSalesBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RvItemDishSalesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dish = dishes[position]

        holder.binding.apply {
            // The count gets an x suffix, so an item count of 3 shows as "3x".
            tvItemCount.text = "${dish.itemCount}x"
            tvItemTitle.text = dish.itemTitle
            tvItemPrice.text = dish.itemWiseSale
        }
    }

    override fun getItemCount(): Int {
        return dishes.size
    }

}
