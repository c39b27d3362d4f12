/*
 * Room entity for the cate_label table: one label under a bill category, owned by a user. Rows are
 * normally built through the companion create method, which fills in the current user and both
 * timestamps. id stays 0 there, so Room assigns it on insert because autoGenerate is set.
 */
package com.dranorix.kittykeeping.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util.UserSession

/**
 * 账单标签实体类
 *
 * @property id 标签 id
 * @property cate 标签所属账单分类
 * @property label 标签名称
 * @property type 标签类型
 * @property key 标签键
 * @property userId 用户 id
 * @property createTime 标签创建时间戳（毫秒）
 * @property updateTime 标签更新时间戳（毫秒）
 */
@Entity(tableName = "cate_label")
data class CateLabel(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        var id: Int = 0,
        @ColumnInfo(name = "cate")
        var cate: String,
        @ColumnInfo(name = "label")
        var label: String,
        @ColumnInfo(name = "type", defaultValue = "0")
        var type: Int = 0,
        @ColumnInfo(name = "key")
        var key: String? = null,
        @ColumnInfo(name = "user_id", defaultValue = "0")
        var userId: Int = 0,
        @ColumnInfo(name = "create_time", defaultValue = "0")
        var createTime: Long = 0,
        @ColumnInfo(name = "update_time", defaultValue = "0")
        var updateTime: Long = 0
) {

    /**
     * Unlike the default data class output, this puts quotes around cate and label.
     */
    override fun toString(): String {
        return "CateLabel(id=$id, cate='$cate', label='$label', type=$type, key=$key, userId=$userId, createTime=$createTime, updateTime=$updateTime)"
    }

    companion object {

        /**
         * Takes userId from UserSession and stamps createTime and updateTime in epoch
         * milliseconds; the two separate clock reads may differ slightly.
         */
        fun create(cate: String, label: String, type: Int, key: String?): CateLabel {
            return CateLabel(
                    cate = cate,
                    label = label,
                    type = type,
                    key = key,
                    userId = UserSession.currentUserId(),
                    createTime = System.currentTimeMillis(),
                    updateTime = System.currentTimeMillis()
            )
        }
    }
}
