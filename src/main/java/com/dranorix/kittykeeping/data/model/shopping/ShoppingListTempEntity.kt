package com.dranorix.kittykeeping.data.model.shopping

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 购物清单模板信息
 */
@Entity(tableName = "shopping_temp_entity")
data class ShoppingListTempEntity(
        // 模板名称
        @ColumnInfo(name = "name", defaultValue = "")
        var name: String = "",

        // 模板ID
        @PrimaryKey
        @ColumnInfo(name = "temp_id", defaultValue = "")
        var tempId: String = "",

        // 模板图标链接
        @ColumnInfo(name = "icon", defaultValue = "")
        var icon: String = "",

        // 模板分享图标链接
        @ColumnInfo(name = "share_icon", defaultValue = "")
        var shareIcon: String = ""
)
