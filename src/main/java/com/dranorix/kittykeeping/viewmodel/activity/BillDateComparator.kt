/*
 * Orders items by createDate, newest first, by casting both to UploadBillResp and swapping the
 * arguments.
 */
package com.dranorix.kittykeeping.viewmodel.activity

import com.dranorix.kittykeeping.data.model.bill.UploadBillResp

/**
 * 按日期降序(最近时间在前)
 */
class BillDateComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((b as UploadBillResp).createDate, (a as UploadBillResp).createDate)
    }
}
