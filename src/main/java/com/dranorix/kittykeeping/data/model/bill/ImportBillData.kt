package com.dranorix.kittykeeping.data.model.bill

import com.dranorix.kittykeeping.data.model.cate.CateData

//添加多笔账单
data class ImportBillData(
    val cateList: List<CateData> = mutableListOf(),
    val bills: MutableList<BillReq> = mutableListOf()
)
