/*
 * Holds the texts and the optional confirm callback for ChangeThemeDialog; only name has no
 * default.
 */
package app.ui.dialog

import android.view.View

data class ChangeThemeModel(
    val title: String = "请确认",
    val name: String,
    val ok: String = "好的",
    val listener: View.OnClickListener? = null,
)
