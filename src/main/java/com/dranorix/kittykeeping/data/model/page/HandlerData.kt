/*
 * Holds a list result in ResultData's data slot and reports a null list as empty, with size 0.
 * addAll creates the list on first use and then appends each new page of items to it.
 */
package com.dranorix.kittykeeping.data.model.page

import com.dranorix.kittykeeping.data.model.ResultData

open class HandlerData<T> : ResultData<List<T>> {

    constructor() : super()
    constructor(items: List<T>) : super(items)
    constructor(msg: String) : super(msg)
    constructor(code: Int, msg: String) : super(code, msg)

    val items: List<T>
        get() = data ?: ArrayList()

    fun addAll(list: List<T>) {
        if (data == null) {
            data = ArrayList()
        }
        (data as MutableList<T>?)?.addAll(list)
    }

    val size: Int
        get() = data?.size ?: 0
}
