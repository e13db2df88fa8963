/*
 * Gson model for one item's sales within a category: its title, sale text, numeric sale amount,
 * and a count kept as a string.
 */
package com.syvinor.restaurants.models.Responses

import com.google.gson.annotations.SerializedName

data class Dish(

	@field:SerializedName("itemTitle")
	val itemTitle: String? = null,

	@field:SerializedName("itemWiseSale")
	val itemWiseSale: String? = null,

	@field:SerializedName("itemWiseSaleAmount")
	val itemWiseSaleAmount: Double? = 0.0,

	@field:SerializedName("itemCount")
	val itemCount: String? = null
)
