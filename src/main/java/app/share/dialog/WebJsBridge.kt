/*
 * Exposes methods that a WebView's JavaScript can call, either to launch a WeChat mini program or
 * to send JSON action strings. JSON calls are posted to a main-thread handler and dispatched by
 * their "action" value: "share" opens a share dialog, "buy" starts the shop, and "activity" opens
 * a page by name. "download" and "app" launch an installed package, falling back to a URL or a
 * market link. The owner sets the default share fields and the host activity; clear() drops them
 * along with the handler, after which new calls post nothing.
 */
package app.share.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import app.util.ActivityUtils
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.ShareData
import com.dranorix.kittykeeping.ui.shop.ShopActivity
import com.dranorix.kittykeeping.ui.user.WebViewActivity
import com.dranorix.kittykeeping.ui.user.dialog.ShareUrlDialog
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

class WebJsBridge {
    /**
     * JavascriptInterface methods run off the UI thread, so work is posted to the main looper; the
     * handler is nullable so that clear() can disable every JSON entry point.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Fallback share values, used when a "share" payload has no title, desc or imgUrl.
     */
    var title: String? = null
    var desc: String? = null
    var imgUrl: String? = null
    /**
     * Host activity; while it is null, the share, page-opening and download actions do nothing.
     */
    var activity: WebViewActivity? = null

    /**
     * Returns silently if WeChat is not installed; develop 0 selects the release build, and any
     * other value, such as 1 or -1, selects the test build.
     */
    @JavascriptInterface
    fun callhandler(develop: Int, appId: String?, path: String?) {
        val activity: Activity? = activity
        try {
            val api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false)
            if (!api.isWXAppInstalled) {
                return
            }
            val req = WXLaunchMiniProgram.Req()
            req.userName = appId
            req.path = path
            // 可选打开 开发版，体验版和正式版
            if (develop == 0) {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            } else {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST
            }
            api.sendReq(req)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Skips null or empty input and runs dispatchNativeAction on the main thread;
     * evaluateJsToNative behaves the same way.
     */
    @JavascriptInterface
    fun enovateJsToNative(json: String?) {
        if (json.isNullOrEmpty()) return
        handler?.post {
            dispatchNativeAction(json)
        }
    }

    @JavascriptInterface
    fun evaluateJsToNative(json: String?) {
        if (json.isNullOrEmpty()) return
        handler?.post {
            dispatchNativeAction(json)
        }
    }

    /**
     * Expects {"action":..., "data":{...}}; a missing "action" throws a JSONException, which is
     * caught below, and unknown actions are ignored.
     */
    private fun dispatchNativeAction(json: String) {
        try {
            val `object` = JSONObject(json)
            val action = `object`.getString("action")
            if ("share" == action) {
                // org.json throws rather than returning null when "data" or "targeturl" is
                // missing, so those cases also end in the catch.
                val jsonObject = `object`.getJSONObject("data") ?: return
                val targetUrl = jsonObject.getString("targeturl") ?: return
                // Payload values override the fields for this share only; the locals shadow the
                // fields and leave them unchanged.
                var title: String? = title
                if (jsonObject.has("title")) {
                    title = jsonObject.getString("title")
                }
                var desc: String? = desc
                if (jsonObject.has("desc")) {
                    desc = jsonObject.getString("desc")
                }
                var imgUrl: String? = imgUrl
                if (jsonObject.has("imgUrl")) {
                    imgUrl = jsonObject.getString("imgUrl")
                }
                val shareUrl = targetUrl + "&userid=" + UserSession.currentUserId() + "&platform=android"
                activity?.let {
                    ShareUrlDialog.show(
                        ShareData(
                            shareUrl,
                            title,
                            desc,
                            imgUrl
                        )
                    )?.setShareType("其他")?.showAllowingStateLoss(it.supportFragmentManager)
                }
            } else if ("buy" == action) {
                // Unlike the other actions, this call runs even when activity is null, passing
                // null through.
                ShopActivity.start(activity, 2)
            } else if ("activity" == action) {
                val jsonObject = `object`.getJSONObject("data") ?: return
                // page and pageParams are optional; absent keys pass null on to
                // ActivityUtils.startActivity.
                val page = if (jsonObject.has("page")) {
                    jsonObject.getString("page")
                } else null
                val pageParams = if (jsonObject.has("pageParams")) {
                    jsonObject.getString("pageParams")
                } else null
                activity?.let { ActivityUtils.startActivity(it, page, pageParams) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Skips null or empty input and runs dispatchDownloadAction on the main thread.
     */
    @JavascriptInterface
    fun jsToNative(json: String?) {
        if (json.isNullOrEmpty()) return
        handler?.post {
            dispatchDownloadAction(json)
        }
    }

    /**
     * Both actions first try to launch the installed app for packageName with
     * FLAG_ACTIVITY_NEW_TASK, returning on success.
     */
    private fun dispatchDownloadAction(json: String) {
        try {
            val `object` = JSONObject(json)
            val action = `object`.getString("action")
            val jsonObject: JSONObject?
            if ("download" == action) {
                jsonObject = `object`.getJSONObject("data") ?: return
                // A missing packageName key throws, so the url fallback is not reached in that
                // case.
                val packageName = jsonObject.getString("packageName")
                if (!packageName.isNullOrEmpty()) {
                    var intent: Intent? = null
                    val packageManager = activity?.packageManager
                    if (packageManager != null) {
                        intent = packageManager.getLaunchIntentForPackage(packageName)
                    }
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher activity.
                    if (intent != null) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        activity?.startActivity(intent)
                        return
                    }
                }
                // Download fallback: ACTION_VIEW on the given url, typically handled by a browser.
                val url = jsonObject.getString("url") ?: return
                val content_uri = Uri.parse(url)
                val chrome = Intent(Intent.ACTION_VIEW, content_uri)
                activity?.startActivity(chrome)
            } else if ("app" == action) {
                jsonObject = `object`.getJSONObject("data") ?: return
                val packageName = jsonObject.getString("packageName")
                if (!packageName.isNullOrEmpty()) {
                    var intent: Intent? = null
                    val packageManager = activity?.packageManager
                    if (packageManager != null) {
                        intent = packageManager.getLaunchIntentForPackage(packageName)
                    }
                    if (intent != null) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        activity?.startActivity(intent)
                        return
                    }
                }
                val marketUri = Uri.parse("market://details?id=$packageName")
                val intent = Intent(Intent.ACTION_VIEW, marketUri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity?.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runnables that were already posted still run afterwards, but with activity null.
     */
    fun clear() {
        title = null
        desc = null
        imgUrl = null
        activity = null
        handler = null
    }
}
