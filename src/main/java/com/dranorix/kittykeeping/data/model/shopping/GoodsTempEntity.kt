package com.dranorix.kittykeeping.data.model.shopping

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import app.util.UserSession

/**
 * 仓库物品本地表
 */
@Entity(tableName = "goods_temp")
data class GoodsTempEntity(

    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var localId: Int = 0,

    @ColumnInfo(name = "inventory_temp_id", defaultValue = "")
    var inventoryTempId: String = "",//仓库id

    @ColumnInfo(name = "name", defaultValue = "")
    var name: String = "", //物品名称

    @ColumnInfo(name = "desc", defaultValue = "")
    var desc: String = "", //描述

    @ColumnInfo(name = "money", defaultValue = "0.0")
    var money: Double = 0.0, //价格

    @ColumnInfo(name = "auto_bill", defaultValue = "0")
    var autoBills: Int = 0, //是否自动生成账单

    @ColumnInfo(name = "cate", defaultValue = "")
    var cate: String = "", //分类

    @ColumnInfo(name = "count", defaultValue = "0")
    var count: Int = 0, //数量

    @ColumnInfo(name = "priority", defaultValue = "0")
    var priority: Int = 0 //优先级

	) {

	
	/**
	 * memberId comes from UserSession.currentUserId(), the current user, not from stored data.
	 * producedDate and expireDate are 0, and createDate and updateDate both take the current time.
	 * No clientId, inventoryClientId or billId is set, and localId and inventoryTempId are not
	 * carried over.
	 */
	fun toGoodsEntity(): GoodsEntity {
		return GoodsEntity(
			memberId = UserSession.currentUserId(),
			name = this.name,
			desc = this.desc,
			money = this.money,
			autoBills = this.autoBills,
			cate = this.cate,
			count = this.count,
			priority = this.priority,
			producedDate = 0L,
			expireDate = 0L,
			createDate = System.currentTimeMillis(),
			updateDate = System.currentTimeMillis(),
			status = 1
		)
	}

}
