package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import com.bx.adsdk.bean.MaterialBean
import com.bx.adsdk.util.MaterialTm
import com.library.zt.ad.callback.MaterialCallback
import android.content.Intent
import com.dranorix.kittykeeping.ui.user.LoginActivity
import org.json.JSONException
import org.json.JSONObject

/**
 * The start's ways of opening the page a launch names: a deep link's `page`, a widget's or a
 * message's ACTION, which the splash hands on. A page is the class name of one of the app's
 * screens.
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
        if (activity.packageManager.resolveActivity(intent, 0) != null) {
            activity.startActivity(intent)
        }
    }

    /**
     * Opens a deep link's page in the running app: a signed-out user is sent to sign in first,
     * and the page is not kept.
     */
    @JvmStatic
    fun openDeepLinkPage(activity: Activity, page: String?) {
        if (UserSession.currentUserId() <= 0) {
            LoginActivity.start(activity, activity.javaClass.simpleName)
        } else {
            handleAction(activity, page)
        }
    }

    /**
     * True while the app has screens of its own open (the entry screens that only hand on don't
     * count).
     */
    @JvmStatic
    fun hasActivityInStack(activity: Activity): Boolean = AppLifecycleMonitor.hasCreatedActivities()

    /**
     * True when the app, now in the background, has been there longer than the splash ad interval
     * (RemoteConfig, in minutes): coming back then counts as a new start with the splash.
     */
    @JvmStatic
    fun isHotStartTimeout(context: Context): Boolean =
        !AppLifecycleMonitor.isInForeground() && awayLongerThanSplashInterval()

    /**
     * Whether a return to the app ([hot]) shows the splash ad again: the hot splash is switched on,
     * the user is signed in and not VIP (the splash's own rule), and the app was away longer than
     * the splash ad interval.
     */
    @JvmStatic
    fun shouldShowSplash(activity: Activity, hot: Boolean): Boolean =
        hot && RemoteConfig.isHotSplashEnabled() &&
            UserSession.currentUserId() > 0 && !UserSession.isVip() &&
            awayLongerThanSplashInterval()

    /** The app went to the background (its last visible screen stopped) longer ago than the interval. */
    private fun awayLongerThanSplashInterval(): Boolean {
        val backgroundTime = AppLifecycleMonitor.getInstance().backgroundTime
        return backgroundTime > 0 &&
            System.currentTimeMillis() - backgroundTime > RemoteConfig.getSplashAdInterval() * 60_000L
    }

    /**
     * Opens the app's screen named by the class name [page], handing it each key of [pageParams]
     * (a JSON object, e.g. {"URL": "...", "TYPE": 1}) as an extra of the same name and type; a
     * nested object or list goes as its JSON text. A page that names no screen of the app opens
     * nothing; parameters that are not a JSON object are left out.
     */
    @JvmStatic
    fun startActivity(context: Context, page: String?, pageParams: String?) {
        if (page.isNullOrEmpty()) return
        val intent = Intent().setClassName(context, page)
        if (!pageParams.isNullOrEmpty()) {
            try {
                val params = JSONObject(pageParams)
                for (key in params.keys()) {
                    when (val value = params.get(key)) {
                        is Int -> intent.putExtra(key, value)
                        is Long -> intent.putExtra(key, value)
                        is Double -> intent.putExtra(key, value)
                        is Boolean -> intent.putExtra(key, value)
                        JSONObject.NULL -> {}
                        else -> intent.putExtra(key, value.toString())
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (context.packageManager.resolveActivity(intent, 0) != null) {
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * A function whose page is a XiaoMan material placement (a numeric place id, not a screen's
     * class name) shows the material: it is fetched for [placeId] in [channel] and handed to
     * [callback], and a tap on [view] goes to callback.onClick. Returns false for an ordinary page,
     * which the caller shows itself.
     */
    @JvmStatic
    fun loadMaterial(view: View, placeId: String?, channel: String?, callback: MaterialCallback): Boolean {
        if (placeId.isNullOrEmpty() || !placeId.all { it.isDigit() }) return false
        MaterialTm().loadMaterialData(placeId, channel, object : MaterialTm.Callback {
            override fun onSuccess(content: String?, placeMaterialId: String?, materialId: String?) {
                val material = MaterialBean().apply {
                    materialPath = content
                    this.placeMaterialId = placeMaterialId
                    this.materialId = materialId
                }
                view.setOnClickListener { callback.onClick(it) }
                callback.onSuccess(material)
            }

            override fun onFailure(code: String?, msg: String?) {
                callback.onFail(code?.toIntOrNull() ?: -1, msg)
            }
        })
        return true
    }
}
