package app.core.common.callback

/** The answer of a confirm dialog: confirmed, or closed any other way. */
interface DialogCallback {
    fun onConfirm()

    fun onCancel()
}
