/*
 * Sorts plan type entities by ascending order value; an element of any other type throws
 * ClassCastException at the cast.
 */
package com.dranorix.kittykeeping.ui.dialog

import com.dranorix.kittykeeping.data.model.save.PlanTypeEntity

class OrderComparator<T> : java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as PlanTypeEntity).order, (o2 as PlanTypeEntity).order)
    }
}
