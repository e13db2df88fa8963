/*
 * Gson model for the category-wise item sales response: a status code and the per-category sale
 * list.
 */
package com.syvinor.restaurants.models.Responses

import com.google.gson.annotations.SerializedName

data class ResponseCategoryWiseItemSales(

	@field:SerializedName("categoryWiseItemSaleList")
	val categoryWiseItemSaleList: List<CategoryWiseItemSaleListItem>,

	@field:SerializedName("status")
	val status: Int

)
