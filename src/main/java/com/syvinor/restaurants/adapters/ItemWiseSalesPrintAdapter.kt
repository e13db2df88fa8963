/*
 * Builds a receipt-style list of sales grouped by category. Each category row shows its title and
 * sales total and holds a nested vertical list of its dishes, drawn by
 * ItemWiseSalesPrintDishAdapter. When the stored receipt size setting equals 2, the category texts
 * are set to a fixed pixel size, and the dish adapter makes the same check for its own rows.
 */
package com.syvinor.restaurants.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvinor.restaurants.databinding.RvItemWiseSalesPrintBinding
import com.syvinor.restaurants.models.Responses.CategoryWiseItemSaleListItem
import com.syvinor.restaurants.utils.SharedPrefUtil

class ItemWiseSalesPrintAdapter(
    private val context: Context,
    private var categories: List<CategoryWiseItemSaleListItem>
) : RecyclerView.Adapter<ItemWiseSalesPrintAdapter.ViewHolder>() {
    class ViewHolder(val binding: RvItemWiseSalesPrintBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RvItemWiseSalesPrintBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]

        holder.binding.apply {
            // A new dish adapter and layout manager are created on every bind, so a recycled row
            // always shows the dishes of the category now at its position.
            rvDishList.adapter = ItemWiseSalesPrintDishAdapter(context, category.items)
            rvDishList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            tvCategoryName.text = category.categoryTitle
            tvCategorySale.text = category.categoryWiseSale

            // Only the value 2 changes the sizes; for any other value the layout's own text sizes
            // stay.
            if (SharedPrefUtil.getInstance().getReceiptSize(context) == 2) {
                tvCategoryName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 38f)
                tvCategorySale.setTextSize(TypedValue.COMPLEX_UNIT_PX, 38f)
            }
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    private fun setTextValue(view: TextView, value: String, textSize: Float) {
        view.text = value
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

}
