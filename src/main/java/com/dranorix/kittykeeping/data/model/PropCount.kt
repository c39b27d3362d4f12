package com.dranorix.kittykeeping.data.model

/**
 * 道具个数 数据类。
 */
data class PropCount(
	val propId: Int,
	val count: Int
)
