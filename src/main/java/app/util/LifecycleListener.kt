package app.util

import android.app.Activity

/**
 * Told by AppLifecycleMonitor when the app goes to the background (its last visible activity
 * stopped).
 */
interface LifecycleListener {
    fun onEnterBackground(activity: Activity?)
}
