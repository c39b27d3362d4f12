package app.listener

import com.dranorix.kittykeeping.data.model.shopping.ShoppingListEntity

/** A shopping list picked in the list chooser (the list an item moves to). */
interface ShoppingListCallback {
    fun onListClick(list: ShoppingListEntity)
}
