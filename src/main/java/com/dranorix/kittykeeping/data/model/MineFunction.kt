/*
 * Pairs an optional section title with a nullable list of FunctionIcon entries.
 */
package com.dranorix.kittykeeping.data.model

data class MineFunction(
    val belongTitle: String? = null,
    val personCenterIcons: List<FunctionIcon>? = null
)
