package app.medal.ui

import com.dranorix.kittykeeping.data.model.Medal

/**
 * 展示达成勋章
 */
data class MedalDialogModel(
    val imageId: Int = 0,
    val imageUrl: String = "",
    val cate: String = "",
    val medal: Medal? = null
)
