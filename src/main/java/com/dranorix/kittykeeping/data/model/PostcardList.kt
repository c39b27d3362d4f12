/*
 * Gson maps the JSON key postcards onto the non-null list.
 */
package com.dranorix.kittykeeping.data.model

import com.google.gson.annotations.SerializedName

data class PostcardList(
	@SerializedName("postcards")
	val list: List<Postcard>
)
