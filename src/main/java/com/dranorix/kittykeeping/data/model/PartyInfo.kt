package com.dranorix.kittykeeping.data.model

/**
 * 第三方跳转信息。
 */

data class PartyInfo(
    var type: Int = 0,
    var path: String? = null,
    var param: String? = null,
)
