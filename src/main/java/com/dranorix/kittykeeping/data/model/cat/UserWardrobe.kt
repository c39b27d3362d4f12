package com.dranorix.kittykeeping.data.model.cat

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * 用户衣柜
 */
@Entity(tableName = "user_wardrobe", primaryKeys = ["user_id", "cat_id", "wardrobe_id"])
data class UserWardrobe(
    @ColumnInfo(name = "user_id")
    val userId: Int,
    @ColumnInfo(name = "cat_id") // 猫猫id
    val catId: Int,
    @ColumnInfo(name = "wardrobe_id") // 衣柜id
    val wardrobeId: Int
)
