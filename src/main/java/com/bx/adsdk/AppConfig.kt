package com.bx.adsdk

import android.content.pm.PackageManager
import com.dranorix.kittykeeping.KittyApplication

object AppConfig {
    /** The store channel the build was made for (the manifest's UMENG_CHANNEL), "official" without one. */
    @JvmStatic
    fun channel(): String {
        val app = KittyApplication.instance
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("UMENG_CHANNEL") ?: "official"
    }
}
