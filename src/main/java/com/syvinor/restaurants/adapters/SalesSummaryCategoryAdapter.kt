/*
 * Shows a vertical list of sales categories. Each row carries the category title, its sale figure
 * and a nested list of dishes drawn by DishSummaryAdapter. Rows alternate between two background
 * colours chosen from their position, and the category list is passed in at construction.
 */
package com.syvinor.restaurants.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.restaurants.R
import com.syvinor.restaurants.databinding.RvItemCategoryWiseSalesBinding
import com.syvinor.restaurants.models.Responses.CategoryWiseItemSaleListItem

class SalesSummaryCategoryAdapter(
    private val context: Context,
    private var categories: List<CategoryWiseItemSaleListItem>
) : RecyclerView.Adapter<SalesSummaryCategoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RvItemCategoryWiseSalesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        // A new DishSummaryAdapter and LinearLayoutManager are created on every bind, so a
        // recycled row shows the dishes of the category now at this position, not the one it held
        // before.
        holder.binding.rvDishList.adapter = DishSummaryAdapter(context, category.items)
        holder.binding.rvDishList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        holder.binding.tvCategoryName.text = category.categoryTitle
        holder.binding.tvCategorySale.text = category.categoryWiseSale
        holder.binding.containerRoot.setBackgroundColor(this.backGroundColor(position))
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    private fun backGroundColor(position: Int): Int {
        // The test is true at odd indices: index 0 gets order_card_bg_odd, index 1 gets
        // order_card_bg_even, and index 2 gets order_card_bg_odd again.
        val isEvenListItem = position % 2 == 1
        return if (isEvenListItem) {
            ContextCompat.getColor(context, R.color.order_card_bg_even)
        } else {
            ContextCompat.getColor(context, R.color.order_card_bg_odd)
        }
    }

    class ViewHolder(val binding: RvItemCategoryWiseSalesBinding) : RecyclerView.ViewHolder(binding.root)
}
