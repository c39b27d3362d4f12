package app.medal.ui

import com.dranorix.kittykeeping.data.model.MultiItemEntity

/**
 * 展示达成勋章列表
 */
data class MedalsDialogModel(
    val medals: List<MultiItemEntity>,
    val position: Int? = 0,
)
