/*
 * Holds one bill row for CSV use, with mutable fields that start as null or zero.
 */
package com.dranorix.kittykeeping.data.model

import app.util.DateUtils

/**
 * 带csv读取时的变量
 * 实体类对象
 */
class CsvBillEntity {
    var cate: String? = null
    var day = 0L
    var money = 0.0
    var fundAccount: String? = null
    var billBook: String? = null
    var desc: String? = null
    var currency: String? = null
    /**
     * Builds one comma-separated line in the order cate, formatted day, money, fundAccount,
     * billBook, currency, desc. Null strings become empty, so a row with only day and money 12.5
     * set gives "," + the date + ",12.5,,,,".
     */
    fun joinToString(): String {
        return (cate ?: "") + ',' +
                DateUtils.format(day) + ',' +
                money + ',' +
                (fundAccount ?: "") + ',' +
                (billBook ?: "") + ',' +
                (currency ?: "") + ',' +
                (desc ?: "")
    }
}
