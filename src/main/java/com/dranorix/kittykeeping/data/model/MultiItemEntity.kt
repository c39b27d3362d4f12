/*
 * Implementers expose one integer, itemType, that callers read to tell entries apart.
 */
package com.dranorix.kittykeeping.data.model

/**
 *  多布局数据实体接口
 */
interface MultiItemEntity {
    val itemType: Int
}
