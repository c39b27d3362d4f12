/*
 * Initializes MMKV at app startup off the main thread while the main thread waits for it, then
 * moves stored values from two SharedPreferences files into the default MMKV instance once. The
 * move happens only when MMKV is empty and the first file has entries, and each source file is
 * cleared after its values are copied.
 */
package com.dranorix.kittykeeping.startup

import android.content.Context
import android.content.SharedPreferences

import com.dranorix.kittykeeping.data.model.User
import com.tencent.mmkv.MMKV

import com.rousetime.android_startup.AndroidStartup

class MMKVStartup : AndroidStartup<Boolean>() {
    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = true

    override fun create(context: Context): Boolean? {
        MMKV.initialize(context)
        importSharedPreferences(context)
        return true
    }

    /** Data migration from [SharedPreferences] to [MMKV] **/
    private fun importSharedPreferences(context: Context) {
        val mmkv = MMKV.defaultMMKV() ?: return
        // Any existing key means data is already in MMKV, so migration is skipped.
        if (mmkv.count() > 0) return

        /** App default configuration **/
        val sharedPreferences = context.getSharedPreferences("shared_preference", Context.MODE_PRIVATE)
        // An empty file here also skips the user profile migration below.
        if (sharedPreferences.all.isEmpty()) return
        mmkv.importFromSharedPreferences(sharedPreferences)
        sharedPreferences.edit().clear().apply()

        /** User profile information **/
        val oldSP = context.getSharedPreferences("KITTY_USER_PROFILE_PREF", Context.MODE_PRIVATE)
        // A missing id falls back to "0", which becomes user id 0.
        val id = oldSP.getString("KEY_USER_ID", "0") ?: "0"
        val avatar = oldSP.getString("KEY_USER_AVATAR", "")
        val phone = oldSP.getString("KEY_USER_PHONE", "")
        val username = oldSP.getString("KEY_USER_NAME", "")
        val token = oldSP.getString("KEY_ACCESS_TOKEN", "")
        val create_date = oldSP.getString("KEY_USER_CREATE_DATE", "")
        mmkv.encode("user", User(id.toInt(), username, avatar, null, phone, null, create_date, token))
        oldSP.edit().clear().apply()
    }
}
