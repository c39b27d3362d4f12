/*
 * Carries versions, title, hint, a sized image, and a reassignable page with its parameters.
 */
package com.dranorix.kittykeeping.data.model

data class NewFunction(
	val version: List<String>?,
	val title: String?,
	val hint: String?,
	val img: String?,
	val width: Int,
	val height: Int,
	var page: String?,
	val pageParams: Map<String, Any>?
)
