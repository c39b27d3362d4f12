/*
 * Wraps another comparator and, only when it reports a tie, orders the two shopping lists by
 * createDate descending, so newer lists come first.
 */
package app.ui.shoppinglist

import com.dranorix.kittykeeping.data.model.shopping.ShoppingListEntity

class UnpurchasedCreateDateComparator(val comparator: Comparator<ShoppingListEntity>) :
    Comparator<ShoppingListEntity> {
    override fun compare(o: ShoppingListEntity, o1: ShoppingListEntity): Int {
        val compare = comparator.compare(o, o1)
        if (compare == 0) {
            return compareValues(o1.createDate, o.createDate)
        }
        return compare
    }
}
