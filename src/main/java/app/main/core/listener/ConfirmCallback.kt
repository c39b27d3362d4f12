package app.main.core.listener

/** The answer to a confirm prompt: confirmed, or closed without confirming. */
interface ConfirmCallback {
    fun onConfirm()

    fun onCancel()
}
