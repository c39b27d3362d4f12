/*
 * Holds one shopping payload: regular and temporary inventories, each with their own item lists,
 * plus the icons for inventories.
 */
package com.dranorix.kittykeeping.data.model.shopping

/**
 * Every list defaults to an empty ArrayList, so building this without arguments gives empty lists,
 * not null.
 */
data class ShoppingMainEntity(
    // 清单列表
    val inventorys: List<ShoppingListServerEntity> = arrayListOf(),
    // 清单物品
    val inventoryItems: List<GoodsServerEntity> = arrayListOf(),
    // 临时清单列表
    val tempInventorys: List<ShoppingListServerEntity> = arrayListOf(),
    // 临时清单物品
    val tempInventoryItems: List<GoodsServerEntity> = arrayListOf(),
    // 清单图标列表
    val inventoryIcons: List<ShoppingIcon> = arrayListOf()
)
