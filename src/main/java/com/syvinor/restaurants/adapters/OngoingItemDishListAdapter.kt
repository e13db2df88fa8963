/*
 * Shows the dishes of an ongoing order as rows of quantity, title and details. Prices are removed
 * from the details text by Utils.removePricesFromDetails before display. The description view is
 * hidden when the raw details are null or empty and shown otherwise. Both states are set on every
 * bind, so recycled rows never keep an earlier visibility.
 */
package com.syvinor.restaurants.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvinor.restaurants.databinding.RvItemOngoingDishBinding
import com.syvinor.restaurants.models.Dish
import com.syvinor.restaurants.utils.Utils

class OngoingItemDishListAdapter(val context: Context, private val dishes: List<Dish>) :
    RecyclerView.Adapter<OngoingItemDishListAdapter.ViewHolder>() {
    class ViewHolder(var binding: RvItemOngoingDishBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RvItemOngoingDishBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dish = dishes[position]

        holder.binding.apply {
            tvItemCount.text = "${dish.quantity}x"
            tvDishTitle.text = dish.title
            tvDishDescription.text =  Utils.removePricesFromDetails(dish.details)
            // Visibility follows the raw details, not the text left after prices are removed.
            hideViewIfRequired(tvDishDescription, dish.details)
        }
    }

    /**
     * Null and empty details both give GONE, and any other string gives VISIBLE.
     */
    private fun hideViewIfRequired(view: View, details: String?) {
        if (details != null) {
            if (details.isEmpty()) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }
        } else {
            view.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return dishes.size
    }
}
