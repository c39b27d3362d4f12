/*
 * Orders shopping lists by itemSort ascending; compareValues places a null itemSort before any
 * non-null one.
 */
package app.ui.shoppinglist

import com.dranorix.kittykeeping.data.model.shopping.ShoppingListEntity

class PurchasedItemSortComparator : Comparator<ShoppingListEntity> {
    override fun compare(o: ShoppingListEntity, o1: ShoppingListEntity): Int {
        return compareValues(o.itemSort, o1.itemSort)
    }
}
