/*
 * Adds paging state to HandlerData: a total count, whether more data follows, the current page
 * (starting at 1) and optional pay methods. One constructor passes a code and message up to the
 * superclass, and the other sets the paging values.
 */
package com.dranorix.kittykeeping.data.model.page

import com.dranorix.kittykeeping.data.model.PayWay

class PageData<T>: HandlerData<T> {

    var total = 0 //总数量

    var hasNext = true //是否还有数据

    var pageIndex = 1 //当前第几页

    var payMethod: ArrayList<PayWay>? = null

    constructor(code: Int, msg: String): super(code, msg)

    constructor(total: Int, hasNext: Boolean, pageIndex: Int): super() {
        this.total = total
        this.hasNext = hasNext
        this.pageIndex = pageIndex
    }

}
