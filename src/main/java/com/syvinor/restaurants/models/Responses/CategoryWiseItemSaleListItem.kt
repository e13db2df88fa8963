/*
 * Gson model for one category in the category-wise item sales response: its count, title, sale
 * text, amount and the Dish entries sold under it.
 */
package com.syvinor.restaurants.models.Responses

import com.google.gson.annotations.SerializedName

data class CategoryWiseItemSaleListItem(

	@field:SerializedName("categoryCount")
	val categoryCount: Int? = null,

	@field:SerializedName("categoryTitle")
	val categoryTitle: String? = null,

	@field:SerializedName("categoryWiseSale")
	val categoryWiseSale: String? = null,

	@field:SerializedName("items")
	val items: List<Dish>,

	@field:SerializedName("categoryWiseSaleAmount")
	val categoryWiseSalesAmount: Double? = 0.0

)
