/*
 * Holds position, size, flip, ordering and identifier values as one immutable data class whose
 * every field defaults to zero, false or empty.
 */
package com.dranorix.kittykeeping.data.model.cat

/**
 * Because every parameter has a default, callers may pass only the named fields they need.
 */
data class RequestUpdateProp(
    val absoluteX: Float = 0f,
    val absoluteY: Float = 0f,
    val canvasX: Float = 0f,
    val canvasY: Float = 0f,
    val width: Float = 0f,
    val height: Float = 0f,
    val id: Long = 0L,
    val isChange: Int = 0,
    val isFlipped: Boolean = false,
    val memberId: Int = 0,
    val propId: Int = 0,
    val pxHeight: Float = 0f,
    val pxWidth: Float = 0f,
    val sort: Long = 0L,
    val themeId: Int = 0,
    val updateTime: String = ""
)
