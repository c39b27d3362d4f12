/*
 * Immutable savings plan type holding a title, icon, sort order and hot flag, with a toString
 * listing all five.
 */
package com.dranorix.kittykeeping.data.model.save

/**
 * 存钱计划类型实体
 */
data class PlanTypeEntity(
    val type: Int,
    val title: String,
    val icon: String,
    val order: Int,
    val isHot: Boolean
) {
    override fun toString(): String {
        return "PlanTypeEntity(type=$type, title='$title', icon='$icon', order=$order, isHot=$isHot)"
    }
}
