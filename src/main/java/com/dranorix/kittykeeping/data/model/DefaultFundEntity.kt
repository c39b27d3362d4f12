/*
 * Room entity for the default_fund table, linking a fund id to a type, user id and cate.
 */
package com.dranorix.kittykeeping.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "default_fund")
data class DefaultFundEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "fund_id", defaultValue = "0")
    var fundId: Long = 0L,
    @ColumnInfo(name = "type", defaultValue = "0")
    var type: Int = 0,
    @ColumnInfo(name = "user_id", defaultValue = "0")
    var userId: Int = 0,
    @ColumnInfo(name = "cate", defaultValue = "0")
    var cate: Int = 0
)
