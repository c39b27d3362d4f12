package app.util

import android.app.Activity
import android.content.Context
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

    /**
     * Opens the app's screen named by the class name [page], handing it [pageParams] (a JSON text)
     * as its "JSON" extra. A page that names no screen of the app opens nothing.
     */
    @JvmStatic
    fun startActivity(context: Context, page: String?, pageParams: String?) {
        if (page.isNullOrEmpty()) return
        val intent = Intent().setClassName(context, page).putExtra("JSON", pageParams)
        if (intent.resolveActivity(context.packageManager) != null) {
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
