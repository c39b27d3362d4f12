package com.dranorix.kittykeeping.data.model

import app.util.Event

/**
 * 操作后的UI数据
 */
data class OptUiModel(
    val showProgress: Boolean,
    val showError: Event<Exception?>?,
    val showSuccess: Event<String?>?,
    val enableButton: Boolean,
)
