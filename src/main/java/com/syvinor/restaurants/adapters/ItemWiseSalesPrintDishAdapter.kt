/*
 * Draws the dish rows inside one category of the item-wise sales print list. Each row shows the
 * sold count, the dish title and its sales figure. The receipt size setting is read from
 * SharedPrefUtil on each bind, and when it equals 2 all three texts are set to 38 pixels.
 */
package com.syvinor.restaurants.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvinor.restaurants.databinding.RvItemWiseSalesDishPrintBinding
import com.syvinor.restaurants.models.Responses.Dish
import com.syvinor.restaurants.utils.SharedPrefUtil

class ItemWiseSalesPrintDishAdapter(
    private val context: Context,
    private var dishes: List<Dish>
) : RecyclerView.Adapter<ItemWiseSalesPrintDishAdapter.ViewHolder>() {
    class ViewHolder(val binding: RvItemWiseSalesDishPrintBinding) :
        RecyclerView.ViewHolder(binding.root)

    private var textSize = 56f

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (SharedPrefUtil.getInstance().getReceiptSize(context) == 2) {
            textSize = 48f
        }

        return ViewHolder(
            RvItemWiseSalesDishPrintBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dish = dishes[position]

        holder.binding.apply {
            // The count gets an x suffix, so a count of 5 shows as "5x".
            tvItemCount.text = "${dish.itemCount}x"
            tvItemTitle.text = dish.itemTitle
            tvItemPrice.text = dish.itemWiseSale

            // Sizes use COMPLEX_UNIT_PX, so 38 means raw pixels and does not scale with screen
            // density or the user's font setting.
            if (SharedPrefUtil.getInstance().getReceiptSize(context) == 2) {
                tvItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 38f)
                tvItemCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, 38f)
                tvItemPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, 38f)
            }
        }
    }

    private fun setTextValue(view: TextView, value: String, textSize: Float) {
        view.text = value
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    override fun getItemCount(): Int {
        return dishes.size
    }

}
