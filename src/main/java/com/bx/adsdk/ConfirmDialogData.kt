package com.bx.adsdk

import android.view.View

/**
 * What ConfirmDialog shows: title and text, the confirm button's label and action, the cancel
 * button's label (none: a single button), and whether the close button is hidden.
 */
class ConfirmDialogData(
    val title: String?,
    val desc: String?,
    val confirmText: String?,
    val cancelText: String?,
    val onConfirmClick: View.OnClickListener?,
    val isCloseHidden: Boolean = false
)
