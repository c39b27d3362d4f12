package com.dranorix.kittykeeping

import app.di.BaseApplication
import app.dispatcher.DispatcherProvider
import com.dranorix.kittykeeping.startup.MMKVStartup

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
    }

    private val dispatcherProvider = DispatcherProvider()

    /** The dispatchers app-wide work runs on (io for storage and network). */
    fun dispatchers(): DispatcherProvider = dispatcherProvider

    /**
     * Resource id of the drawable named [name] in the app's package, 0 when there is none (or no name).
     */
    fun getResId(name: String?): Int =
        if (name.isNullOrEmpty()) 0 else resources.getIdentifier(name, "drawable", packageName)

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
