package app.util

import android.app.Activity
import android.content.Intent

/**
 * The start's ways of opening the page a launch names: a deep link's `page`, which the splash
 * hands on as the launch's ACTION. A page is the class name of one of the app's screens.
 */
object ActivityUtils {

    /**
     * Opens the screen [action] names over [activity]. An empty action, or one that names no
     * screen of the app, opens nothing.
     */
    @JvmStatic
    fun handleAction(activity: Activity, action: String?) {
        if (action.isNullOrEmpty()) return
        val intent = Intent().setClassName(activity, action)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }
}
