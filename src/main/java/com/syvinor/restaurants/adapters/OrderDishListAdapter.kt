/*
 * Lists the dishes of an order, each row showing quantity with an x suffix, title, formatted price
 * and an optional description. The description is set and shown only when the dish details are
 * non-null and non-empty; otherwise the view is hidden. After that, hideViewIfRequired applies the
 * same null-or-empty rule to the same view, so the final visibility matches the first decision.
 */
package com.syvinor.restaurants.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvinor.restaurants.databinding.ItemOrderDishRowBinding
import com.syvinor.restaurants.models.Dish

class OrderDishListAdapter(val dishes: List<Dish>) :
    RecyclerView.Adapter<OrderDishListAdapter.ViewHolder>() {
    class ViewHolder(var binding: ItemOrderDishRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemOrderDishRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dish = dishes[position]

        holder.binding.apply {
            tvDishQuantity.text = "${dish.quantity}x"
            tvDishTitle.text = dish.title.toString()
            tvDishPrice.text = dish.priceFormatted

            val description = dish.details
            // Text is assigned only when the description is shown, so a hidden view may still hold
            // an earlier dish's text while it stays out of sight.
            if (description != null) {
                if (description.isNotEmpty()) {
                    tvDishDescription.text = dish.details
                    tvDishDescription.visibility = View.VISIBLE
                } else {
                    tvDishDescription.visibility = View.GONE
                }
            } else {
                tvDishDescription.visibility = View.GONE
            }
        }

        holder.binding.apply {
            hideViewIfRequired(dish.details, tvDishDescription)
        }
    }

    override fun getItemCount(): Int {
        return dishes.size
    }

    /**
     * Null or empty text hides the view, and any other text shows it.
     */
    private fun hideViewIfRequired(text: String?, view: View) {
        if (text == null) {
            view.visibility = View.GONE
        } else {
            if (text.isEmpty()) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }
        }
    }
}
