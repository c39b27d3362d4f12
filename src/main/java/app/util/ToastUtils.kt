package app.util

import android.content.Context
import android.widget.Toast

object ToastUtils {
    /**
     * Shows a short toast; nothing is shown without a context or for an empty message.
     */
    @JvmStatic
    fun show(context: Context?, message: CharSequence?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext ?: context, message, Toast.LENGTH_SHORT).show()
    }
}
