package com.dranorix.kittykeeping.data.model.cat

/**
 * @property catId int 猫猫类型id
 * @property canvasX float 此猫猫在布局游戏画布上的坐标X
 * @property canvasY float 此猫猫在布局游戏画布上的坐标Y
 * @property absoluteX float 此猫猫相对绝对坐标X
 * @property absoluteY float 此猫猫相对绝对坐标Y
 * @property isFlipped boolean 此猫猫是否翻转
 */
data class RequestCat(
    val absoluteX: Float = 0f,
    val absoluteY: Float = 0f,
    val canvasX: Float = 0f,
    val canvasY: Float = 0f,
    val catId: Int = 0,
    val width: Float = 0f,
    val height: Float = 0f,
    val isChange: Int = 0,
    val isFlipped: Boolean = false,
    val pxHeight: Float = 0f,
    val pxWidth: Float = 0f,
    val sort: Long = 0,
    val themeId: Int = 0,
    val updateTime: String = ""
)
