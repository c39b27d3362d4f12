/*
 * Holds the display values for one settings row. Only rightHint and isUneven are var, so they can
 * change after the entity is built.
 */
package com.dranorix.kittykeeping.data.model

data class SettingEntity(
    val name: String,
    val type: Int = 0,
    val redIcon: Int = 0,
    val yellowIcon: Int = 0,
    val leftHint: String? = null,
    var rightHint: String? = null,
    val switchChecked: Boolean = false,
    val clazz: Class<*>? = null,
    var isUneven: Boolean = false //是否处在奇数行中
)
