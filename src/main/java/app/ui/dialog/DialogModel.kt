/*
 * Holds the title, styled description, button labels, click listener and hidden flag a dialog is
 * built from.
 */
package app.ui.dialog

import android.text.SpannableStringBuilder
import android.view.View

data class DialogModel(
    val title: String,
    val desc: SpannableStringBuilder,
    val ok: String,
    val cancel: String? = null,
    val listener: View.OnClickListener?,
    val hidden: Boolean = false,
) {
    /**
     * Wraps a plain String description in a SpannableStringBuilder; hidden is not passed, so these
     * models are always built with hidden false.
     */
    constructor(
        title: String,
        desc: String,
        ok: String,
        cancel: String?,
        listener: View.OnClickListener?,
    ) :
            this(
                title,
                SpannableStringBuilder(desc),
                ok,
                cancel,
                listener
            )
}
