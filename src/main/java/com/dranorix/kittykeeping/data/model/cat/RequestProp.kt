/*
 * Holds one prop's placement: canvas and absolute coordinates, two size pairs, flip state, sort
 * order and theme.
 */
package com.dranorix.kittykeeping.data.model.cat

/**
 * Every property has a default, so a no-argument constructor call compiles.
 */
data class RequestProp(
    val absoluteX: Float = 0f,
    val absoluteY: Float = 0f,
    val canvasX: Float = 0f,
    val canvasY: Float = 0f,
    val width: Float = 0f,
    val height: Float = 0f,
    val isChange: Int = 0,
    val isFlipped: Boolean = false,
    val propId: Long = 0,
    val pxHeight: Float = 0f,
    val pxWidth: Float = 0f,
    val sort: Long = 0,
    val themeId: Int = 0,
    val updateTime: String = ""
)
