package app.main.core.util

import android.os.Build

object DeviceUtils {
    /** The phone's maker and model, as web pages ask for them. */
    @JvmStatic
    fun deviceInfo(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
