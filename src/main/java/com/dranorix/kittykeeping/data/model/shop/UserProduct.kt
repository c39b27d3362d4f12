/*
 * Room row counting how many of one product a user owns.
 */
package com.dranorix.kittykeeping.data.model.shop

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import app.util.UserSession

/**
 * The unique index allows only one row per user and product, and product_id must match a Product
 * id.
 */
@Entity(
    tableName = "user_product",
    foreignKeys = [
        ForeignKey(
            entity = Product::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("product_id")
        )
    ],
    indices = [
        Index(value = ["user_id", "product_id"], unique = true),
        Index(value = ["product_id"])
    ]
)
data class UserProduct(
    @ColumnInfo(name = "product_id")
    var productId: Int = 0,
    var count: Int = 0,
    @ColumnInfo(name = "user_id")
    var userId: Int = UserSession.currentUserId()
) {
    // Declared outside the constructor, so equals, hashCode and copy ignore it; 0 lets Room assign
    // it on insert.
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
