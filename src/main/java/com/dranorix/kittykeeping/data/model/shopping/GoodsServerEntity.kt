/*
 * Holds one goods row as the server sends it and turns it into the two local forms: a GoodsEntity
 * for stored goods and a GoodsTempEntity for the goods_temp table. Null text from the server
 * becomes an empty string in both.
 */
package com.dranorix.kittykeeping.data.model.shopping

import app.util.DateUtils

/**
 * Every field has a default, so an instance can be built with no arguments; status defaults to 1.
 */
data class GoodsServerEntity(
    var id: Int = 0,
    var inventoryTempId: String? = null,
    var memberId: Int = 0,
    var name: String? = "",
    var desc: String? = "",
    var money: Double = 0.0,
    var autoBills: Int = 0,
    var cate: String? = "",
    var count: Int = 0,
    var priority: Int = 0,
    var producedDate: String? = null,
    var expireDate: String? = null,
    var createDate: String? = null,
    var updateDate: String? = null,
    var status: Int = 1,
    var clientId: Long = 0,
    var inventoryClientId: Long = 0,
    var billId: Long = 0,
    var billClentId: Long = 0
) {
    
    /**
     * Dates arrive as strings and go through DateUtils.parse; uploadState is always 1 here, as the
     * row came from the server.
     * The server id is not copied, only clientId and the bill ids.
     */
    fun toGoodsEntity(): GoodsEntity {
        // inventoryTempId is dropped here, so the link to the inventory rests only on
        // inventoryClientId.
        return GoodsEntity(
            memberId = memberId,
            name = name ?: "",
            desc = desc ?: "",
            money = money,
            autoBills = autoBills,
            cate = cate ?: "",
            count = count,
            priority = priority,
            producedDate = DateUtils.parseDate(producedDate),
            expireDate = DateUtils.parseDate(expireDate),
            createDate = DateUtils.parseDate(createDate),
            updateDate = DateUtils.parseDate(updateDate),
            status = status,
            clientId = clientId,
            inventoryClientId = inventoryClientId,
            billId = billId,
            uploadState = 1,
            billClentId = billClentId
        )
    }

    /**
     * Unlike toGoodsEntity, this keeps the server id as localId and leaves out dates, status,
     * memberId and all client and bill ids.
     */
    fun toGoodsTempEntity(): GoodsTempEntity {
        // A null inventoryTempId becomes an empty string, the same value as that column's default.
        return GoodsTempEntity(
            localId = id,
            inventoryTempId = inventoryTempId ?: "",
            name = name ?: "",
            desc = desc ?: "",
            money = money,
            autoBills = autoBills,
            cate = cate ?: "",
            count = count,
            priority = priority
        )
    }
}
