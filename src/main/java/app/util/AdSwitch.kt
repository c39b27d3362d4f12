package app.util

import android.content.Context
import com.library.zt.ZTConfigure

/**
 * Whether ads are shown now: never to a VIP (ad-free) member, and only once the ad SDK has been
 * started (after the privacy consent).
 */
object AdSwitch {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun isEnabled(context: Context): Boolean = ZTConfigure.isEnabled() && !UserSession.isVip()
}
