package com.bx.adsdk

import android.content.pm.PackageManager
import com.dranorix.kittykeeping.KittyApplication
import com.tencent.mmkv.MMKV

object AppConfig {
    private val kv: MMKV
        get() = MMKV.defaultMMKV() ?: run {
            MMKV.initialize(KittyApplication.instance)
            MMKV.defaultMMKV()!!
        }

    /** The store channel the build was made for (the manifest's UMENG_CHANNEL), "official" without one. */
    @JvmStatic
    fun channel(): String {
        val app = KittyApplication.instance
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("UMENG_CHANNEL") ?: "official"
    }

    /** The fund tab's first-use guide (long press an account) was shown. */
    @JvmStatic fun isGuideShown(): Boolean = kv.decodeBool("fund_guide_shown", false)
    @JvmStatic fun setGuideShown(shown: Boolean) {
        kv.encode("fund_guide_shown", shown)
    }

    /** The fund tab's guide to an account's delete button was shown. */
    @JvmStatic fun isDeleteGuideShown(): Boolean = kv.decodeBool("fund_delete_guide_shown", false)
    @JvmStatic fun setDeleteGuideShown(shown: Boolean) {
        kv.encode("fund_delete_guide_shown", shown)
    }

    /** Whether the fund tab shows amounts (its eye); shown until the user hides them. */
    @JvmStatic fun isAmountVisible(): Boolean = kv.decodeBool("fund_amount_visible", true)
    @JvmStatic fun setAmountVisible(visible: Boolean) {
        kv.encode("fund_amount_visible", visible)
    }
}
