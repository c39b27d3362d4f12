package com.dranorix.kittykeeping

import app.di.AppBuildConfig
import app.di.BaseApplication
import app.dispatcher.DispatcherProvider
import app.util.UserSession
import app.util.AppLifecycleMonitor
import com.dranorix.kittykeeping.startup.MMKVStartup
import com.library.zt.ZTConfigure
import com.library.zt.ad.AdManager
import com.library.zt.ad.listener.AdConfigListener
import com.library.zt.agent.MobAgent
import com.library.zt.agent.listener.ConfigListener

/**
 * The program's Application: BaseApplication builds the graph and injects it before onCreate runs
 * here; the start-up work below then sets the program going.
 */
class KittyApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // No start-up runner runs MMKVStartup here: the store is opened (and the old preferences
        // moved into it) before anything reads the session.
        MMKVStartup().create(this)
        registerActivityLifecycleCallbacks(AppLifecycleMonitor.getInstance().lifecycleCallbacks)
        // Before the privacy consent nothing of the SDKs starts; SplashAct calls initSdk once it is given.
        if (UserSession.isPrivacyAgreed()) {
            initSdk()
        }
    }

    /**
     * Starts the ad and event SDK: its configuration and database, the event recorder (tagged with
     * the signed-in member) and the ad networks of the cached ad configuration.
     */
    fun initSdk() {
        ZTConfigure.init(this, AppBuildConfig.APPLICATION_ID, AppBuildConfig.BUILD_TYPE, AppBuildConfig.DEBUG)
            .setConfigListener(object : AdConfigListener {
                override fun onJumpEnable(): Boolean = UserSession.currentUserId() > 0

                override fun getUniqueId(): String? =
                    UserSession.currentUserId().takeIf { it > 0 }?.toString()
            })
        MobAgent.getInstance().init(this)
        MobAgent.getInstance().setConfigListener(ConfigListener {
            UserSession.currentUserId().takeIf { it > 0 }?.toString()
        })
        AdManager.get().initSdks()
    }

    private val dispatcherProvider = DispatcherProvider()

    /** The dispatchers app-wide work runs on (io for storage and network). */
    fun dispatchers(): DispatcherProvider = dispatcherProvider

    /**
     * Resource id of the drawable (else the mipmap) named [name] in the app's package, 0 when there is none (or no name).
     */
    fun getResId(name: String?): Int =
        if (name.isNullOrEmpty()) 0 else resources.getIdentifier(name, "drawable", packageName)
            .takeIf { it != 0 } ?: resources.getIdentifier(name, "mipmap", packageName)

    companion object {
        @JvmStatic
        lateinit var instance: KittyApplication

        /**
         * True until the first activity of this process has started (AppLifecycleMonitor clears it).
         */
        @JvmStatic
        var isColdStart = true

        /** Screen width in pixels. */
        @JvmStatic
        fun getScreenWidth(): Int = instance.resources.displayMetrics.widthPixels

        /** Screen width in dp. */
        @JvmStatic
        fun dpWidth(): Int = instance.resources.configuration.screenWidthDp
    }
}
