/*
 * Wraps a list of items of any type as one batch request body.
 */
package com.dranorix.kittykeeping.data.model.cat

class RequestBatch<T> (
    val items: MutableList<T>//批量操作body的封装类
)
