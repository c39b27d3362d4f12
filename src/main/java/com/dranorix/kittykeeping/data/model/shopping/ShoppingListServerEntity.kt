/*
 * Network-side shape of a shopping list, with nullable strings and string dates, which is
 * converted either into a stored list row or into a template entity.
 */
package com.dranorix.kittykeeping.data.model.shopping

import app.util.DateUtils

data class ShoppingListServerEntity(
    var id: Int = 0,
    var memberId: Int = 0,
    var tempId: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var status: Int = 1,
    var createDate: String? = null,
    var updateDate: String? = null,
    var clientId: Long = 0,
    var shareIcon: String? = null
) {

    /**
     * Nulls become empty strings and DateUtils.parseDate turns the date strings back into longs.
     * Status 0 gives state 3 and any other value gives state 1, while id is dropped and itemSort
     * stays 0.
     */
    fun toShoppingListEntity(): ShoppingListEntity {
        return ShoppingListEntity(
            name = name.orEmpty(),
            tempId = tempId.orEmpty(),
            memberId = memberId,
            icon = icon.orEmpty(),
            createDate = DateUtils.parseDate(createDate),
            updateDate = DateUtils.parseDate(updateDate),
            clientId = clientId,
            state = if (status == 0) 3 else 1,
            shareIcon = shareIcon.orEmpty()
        )
    }

    /**
     * Only name, tempId, icon and shareIcon are copied; memberId, the dates, status and clientId
     * are left out.
     */
    fun toShoppingListTempEntity(): ShoppingListTempEntity {
        return ShoppingListTempEntity(
            name = name.orEmpty(),
            tempId = tempId.orEmpty(),
            icon = icon.orEmpty(),
            shareIcon = shareIcon.orEmpty()
        )
    }

}
