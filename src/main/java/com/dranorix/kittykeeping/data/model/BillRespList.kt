package com.dranorix.kittykeeping.data.model

/**
 * 返回的账单列表数据
 */
data class BillRespList(
    val bills: List<BillResp>
)
