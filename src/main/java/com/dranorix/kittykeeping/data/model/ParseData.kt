/*
 * Gson-mapped pair where id reads the JSON key userId, plus source.
 */
package com.dranorix.kittykeeping.data.model

import com.google.gson.annotations.SerializedName

data class ParseData(
	@SerializedName("userId")
	val id: String?,
	@SerializedName("source")
	val source: String?
)
