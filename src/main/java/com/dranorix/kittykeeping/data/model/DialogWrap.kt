package com.dranorix.kittykeeping.data.model

import androidx.annotation.Keep

/**
 * function: 对话框信息
 */
@Keep
data class DialogWrap(val dialog: OperationWrap?)
