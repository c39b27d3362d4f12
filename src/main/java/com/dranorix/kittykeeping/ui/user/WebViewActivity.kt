/*
 * Shows a web page in a WebView for a URL passed in the launching Intent, optionally adding
 * parameters described by a JSON extra that are filled in from placeholders, signed, and sent as a
 * GET query or a POST body. initData does all the setup: it builds the parameters, fills the
 * JavaScript bridge's share metadata, installs the chrome and view clients and an APK download
 * listener, and then loads the page. The same bridge object is exposed to page scripts under two
 * names. Its activity reference is kept only while the current page has the start URL's scheme and
 * authority, and callJs sends messages back into the page. A file upload goes first to a
 * permission screen and then to a system picker; onActivityResult links the two steps, and
 * fileCallback holds the page's callback until a result is delivered.
 */
package com.dranorix.kittykeeping.ui.user

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Environment
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.bus.BusEvent
import app.ui.binding.WebViewBinding
import app.main.core.listener.ConfirmCallback
import app.share.dialog.Hilt_WebViewActivity
import app.share.dialog.WebJsBridge
import com.bx.adsdk.AppConfig
import app.util.ClickUtils
import app.main.core.util.DeviceUtils
import app.util.FileOpener
import app.main.core.util.LooveeTracker
import app.main.core.util.MD5Util
import app.util.NetworkUtils
import app.util.ScreenUtils
import app.util.TimeProvider
import app.util.ToastUtils
import app.util.UserSession
import app.main.core.util.jsonPair
import com.gyf.immersionbar.BarHide
import com.dranorix.kittykeeping.ui.activity.PermissionActivity
import com.dranorix.kittykeeping.viewmodel.activity.WebViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.io.File
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {
    /**
     * Used only by the download listener, which starts an APK download when no copy of the file is
     * cached yet.
     */
    val viewModel: WebViewModel by viewModels()

    private lateinit var binding: WebViewBinding

    /**
     * A single instance is registered as both "callNative" and "Api", so both names share the same
     * state and the same activity reference.
     */
    private val jsBridge = WebJsBridge()

    /**
     * Holds the page's file-chooser callback across the permission activity and the picker
     * activity. Each path in onActivityResult ends by passing it a result or null, so the page's
     * file input is not left waiting.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null
    private var acceptType = ""

    private val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Builds a message object from action, data and requestId with jsonPair. JSONObject.quote then
     * turns the whole text into a JavaScript string literal, so evaluateNativeToJS receives it as
     * one string argument and never as page code. Any reply from the script goes to callback,
     * which may be null.
     */
    private fun callJs(action: String?, dataJson: String?, requestId: String?, callback: ValueCallback<String?>?) {
        val nativeToJsonBuilder = StringBuilder("{")
        nativeToJsonBuilder.append(jsonPair("action", action))
            .append(",").append(jsonPair("data", dataJson))
            .append(",").append(jsonPair("requestId", requestId))
        nativeToJsonBuilder.append("}")
        val action = nativeToJsonBuilder.toString()
        val script = "javascript:evaluateNativeToJS(${JSONObject.quote(action)})"
        binding.webView.evaluateJavascript(script, callback)
    }

    /**
     * For calls whose answer comes back as the evaluateJavascript result. No requestId is sent.
     */
    fun callJsWithCallback(action: String?, dataJson: String?, callback: ValueCallback<String?>?) {
        callJs(action, dataJson, null, callback)
    }

    /**
     * For replies that the page matches to an earlier request by requestId. The script's return
     * value is ignored.
     */
    fun callJsWithRequestId(action: String?, dataJson: String?, requestId: String?) {
        callJs(action, dataJson, requestId, null)
    }

    fun callJsSimple(action: String?, dataJson: String?) {
        callJs(action, dataJson, null, null)
    }

    /**
     * Reads the title from the current back/forward history entry, not from the title
     * WebChromeClient delivered. If there is no current entry, the title is cleared.
     */
    private fun updateTitle() {
        val backForwardList = binding.webView.copyBackForwardList()
        val currentItem = backForwardList.currentItem
        if (currentItem != null) {
            binding.titleView.text = currentItem.title
        } else {
            binding.titleView.text = null
        }
    }

    /**
     * With MATCH_DEFAULT_ONLY, only activities that accept implicit launches count. This lets
     * openSchemeUrl avoid an ActivityNotFoundException.
     */
    private fun canResolveIntent(context: Context, intent: Intent): Boolean {
        val pm = context.packageManager
        return pm != null && pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size > 0
    }

    /**
     * Does nothing once the activity is finishing, because showing a dialog on a finishing
     * activity can fail.
     */
    private fun showWarningDialog(content: String, listener: ConfirmCallback) {
        if (isFinishing) return
        // Lets the dismiss listener tell a confirm apart from any other dismissal (back key,
        // outside touch, the negative button), so exactly one of onConfirm and onCancel runs.
        val isConfirm = AtomicBoolean(false)
        val dialog =
            AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage(content)
                .setPositiveButton("确认", null)
                .setNegativeButton("取消", null)
                .setOnDismissListener {
                    if (!isConfirm.get()) listener.onCancel()
                }
                .show()
        // The positive button's listener is replaced after show(), because getButton returns a
        // button only once the dialog has been shown.
        val confirmButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        confirmButton.setOnClickListener {
            // The flag must be set before dismiss(). Otherwise the dismiss listener would see
            // false and call onCancel as well as onConfirm.
            isConfirm.set(true)
            dialog.dismiss()
            listener.onConfirm()
        }
        //设置宽度
        val dialogWindow = dialog.window!!
        val wm = dialogWindow.windowManager
        val d = wm.defaultDisplay //获取屏幕宽、高用
        val p = dialogWindow.attributes //获取对话框当前的参数值
        p.width = (d.width * 0.95).toInt() //宽度设置为屏幕的0.95
        p.gravity = Gravity.CENTER
        dialogWindow.attributes = p
    }

    /**
     * Opens a non-web link in another app. If nothing can handle it, the call returns quietly
     * without launching anything.
     */
    fun openSchemeUrl(schemeUrl: String?) {
        if (schemeUrl == null) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl))
        if (canResolveIntent(this, intent)) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    override fun getTitleBarFlag(): BarHide {
        return BarHide.FLAG_SHOW_BAR
    }

    override fun initBinding() {
        binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Without a URL there is nothing to show, so the activity closes at once.
     */
    override fun initData() {
        var url = intent.getStringExtra("URL")
        if (url == null || url.isEmpty()) {
            finish()
            return
        }

        // Each JSON key becomes one parameter, except "method", which picks GET or POST. A
        // JSONObject value supplies a literal "value" and an "isUrlParam" flag that controls
        // whether the pair goes into urlParams. A string value that matches one of the names below
        // is replaced by live data. Every pair is also added to signParams.
        val json = intent.getStringExtra("JSON")
        var method = "GET"
        var urlParams = ""
        var signParams = ""
        // Any exception, such as a non-string "method" causing a cast failure, stops processing
        // the remaining keys. The pairs built before it are kept and still used.
        if (!json.isNullOrEmpty()) {
            try {
                val jsonBody = JSONObject(json)
                val iterator = jsonBody.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    var value: Any? = jsonBody[key]
                    var encode = true
                    if (key == "method") {
                        // A null "method" keeps the current value, so the default stays "GET".
                        method = (value ?: method) as String
                        continue
                    }

                    if (value is JSONObject) {
                        // A nested object with isUrlParam false is left out of urlParams but still
                        // goes into signParams.
                        encode = if (value.has("isUrlParam")) value.getBoolean("isUrlParam") else true
                        value = if (value.has("value")) value.getString("value") else ""
                    } else if (value == "userId") {
                        value = UserSession.currentUser().showId
                    } else if (value == "nickname") {
                        value = UserSession.currentUser().nickname
                    } else if (value == "avatar") {
                        value = UserSession.currentUser().avatar ?: "unknown"
                    } else if (value == "vip") {
                        value = UserSession.vipStatus()
                    } else if (value == "platform") {
                        value = "Android"
                    } else if (value == "deviceInfo") {
                        value = DeviceUtils.deviceInfo()
                    } else if (value == "appVersion") {
                        value = "1.6.7"
                    } else if (value == "idfa") {
                        value = UserSession.idfa()
                    } else if (value == "oaid") {
                        value = UserSession.oaid()
                    } else if (value == "imei") {
                        value = UserSession.imei()
                    } else if (value == "brand") {
                        value = android.os.Build.BRAND
                    } else if (value == "androidVersion") {
                        value = android.os.Build.VERSION.SDK_INT
                    } else if (value == "width") {
                        value = ScreenUtils.getScreenWidth(this)
                    } else if (value == "height") {
                        value = ScreenUtils.getScreenHeight(this)
                    } else if (value == "netType") {
                        // 0 表示无网络，-1 表示 WIFI，其余为移动网络代数
                        value = when (val type = NetworkUtils.networkType(this)) {
                            0 -> null
                            -1 -> "WIFI"
                            else -> "${type}G"
                        }
                    } else if (value == "channel") {
                        value = AppConfig.channel()
                    } else if (value == "package") {
                        value = this.packageName
                    } else if (value == "time") {
                        value = TimeProvider.now()
                    } else if (value == "sign") {
                        value = MD5Util.toMd5(signParams).lowercase(Locale.ROOT)
                    }

                    if (encode) {
                        if (urlParams.isNotEmpty()) urlParams += "&"
                        // A null value is sent as an empty string. Because value is overwritten
                        // here, signParams gets the URL-encoded form of every pair that goes into
                        // the URL.
                        value = if (value != null) URLEncoder.encode(value.toString(), "utf-8") else ""
                        urlParams += key + "=" + value
                    }
                    if (signParams.isNotEmpty()) signParams += "&"
                    signParams += key + "=" + value
                }
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
        jsBridge.activity = this
        if (intent.getIntExtra("TYPE", 0) == 1) { //分享好友
            if (!url.contains("userId", true)) {
                url = if (url.contains("?")) {
                    url + "&userid=" + UserSession.currentUserId() + "&did=" + UserSession.deviceId() + "&platform=android"
                } else {
                    url + "?userid=" + UserSession.currentUserId() + "&did=" + UserSession.deviceId() + "&platform=android"
                }
            }
            val user = UserSession.currentUser()
            jsBridge.title = user.nickname + "送你400喵饼，限量10份，快来领取吧！"
            jsBridge.desc = "喵饼大放送"
            jsBridge.imgUrl = user.avatar
        } else {
            // For other types, the share metadata comes from the extras set by startWithMeta. Any
            // of them may be null.
            jsBridge.title = intent.getStringExtra("TITLE")
            jsBridge.desc = intent.getStringExtra("DESC")
            jsBridge.imgUrl = intent.getStringExtra("IMG_URL")
        }

        binding.backButton.setOnClickListener(ClickUtils.clickListener { finish() })

        binding.webView.webChromeClient = object : WebChromeClient() {

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                updateTitle()
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // The callback is stored here and answered later in onActivityResult. Returning
                // true tells the WebView that this activity will deliver the result.
                fileCallback = filePathCallback
                // Get accept types
                acceptType = ""
                val accepts = fileChooserParams.acceptTypes
                for (acceptType in accepts) {
                    if (acceptType.isNullOrEmpty()) continue
                    if (this@WebViewActivity.acceptType.isNotEmpty()) this@WebViewActivity.acceptType += ","
                    this@WebViewActivity.acceptType += acceptType
                }
                if (this@WebViewActivity.acceptType.isEmpty()) {
                    this@WebViewActivity.acceptType = "*/*"
                }
                // Storage permissions are requested first. The picker is opened only when
                // REQUEST_PERMISSION comes back with RESULT_OK.
                this@WebViewActivity.startActivityForResult(
                    PermissionActivity.createIntent(this@WebViewActivity, storagePermissions), REQUEST_PERMISSION
                )
                return true
            }
        }

        // Parsed from the URL before parameters are appended, which changes neither its scheme nor
        // its authority. It is the origin that onPageStarted compares every later page against.
        val startPage = Uri.parse(url)
        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Images are blocked while a page loads and allowed again once it finishes.
                binding.webView.settings.blockNetworkImage = false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.webView.settings.blockNetworkImage = true
                // the bridge serves only pages of the origin this screen was opened with
                val page = Uri.parse(url ?: "")
                jsBridge.activity = if (page.scheme.equals(startPage.scheme, true) && page.authority.equals(startPage.authority, true)) this@WebViewActivity else null
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url.isNullOrEmpty()) return super.shouldOverrideUrlLoading(view, url)

                try {
                    // Any scheme other than http, https, file or ftp goes to openSchemeUrl and is
                    // consumed. It stays consumed even if no app can handle it, so the WebView
                    // never tries to load it.
                    if (!(url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://") || url.startsWith(
                            "ftp://"
                        ))
                    ) {
                        openSchemeUrl(url)
                        return true
                    }
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }

                // When no hit-test result is available (this includes a null view), the URL is
                // loaded directly and true is returned. Otherwise the default handling applies.
                if (view?.hitTestResult == null) {
                    view?.loadUrl(url)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        binding.webView.setDownloadListener { downloadUrl: String?, _: String?, _: String?, _: String?, _: Long ->
            if (downloadUrl.isNullOrEmpty()) return@setDownloadListener
            val queryIndex = downloadUrl.indexOf("?")
            val url = if (queryIndex > 0) downloadUrl.substring(0, queryIndex) else downloadUrl
            if (!url.endsWith(".apk")) return@setDownloadListener
            val parentPath: String
            // The internal cache is used only when external storage is both unmounted and
            // removable. In every other case the external cache is used, and the download is
            // abandoned if that directory is null.
            parentPath = if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED &&
                Environment.isExternalStorageRemovable()
            ) {
                this.cacheDir.absolutePath
            } else {
                this.externalCacheDir?.absolutePath ?: return@setDownloadListener
            }
            // The file name comes from the full download URL, so a file left from an earlier
            // download turns the prompt into an install prompt instead of a download prompt.
            val apkFile = File("$parentPath/${FileOpener.fileName(downloadUrl)}")
            val warn = if (apkFile.exists()) "确认安装应用吗？" else "确认下载应用吗？"
            showWarningDialog(warn, object : ConfirmCallback {
                override fun onConfirm() {
                    if (apkFile.exists()) {
                        FileOpener.open(this@WebViewActivity, apkFile)
                    } else {
                        viewModel.downloadApk(downloadUrl)
                    }
                }

                override fun onCancel() {
                }
            })
        }

        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val settings = binding.webView.settings
        // Images stay blocked until onPageFinished sets this back to false.
        settings.blockNetworkImage = true
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.userAgentString = settings.userAgentString + " miaomiao/1.0"
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.addJavascriptInterface(jsBridge, "callNative")
        binding.webView.addJavascriptInterface(jsBridge, "Api")
        if (method == "POST" && urlParams.isNotEmpty()) {
            binding.webView.postUrl(url, urlParams.toByteArray())
        } else {
            if (urlParams.isNotEmpty()) url += if (url.contains("?")) "&$urlParams" else "?$urlParams"
            binding.webView.loadUrl(url)
        }

        // The check runs on the final URL, including any appended parameters. When it matches a
        // specific host string, the flag is set and the tracker call is made once per initData.
        if (url.contains("jwwm.loovee.com")) {
            looveeLoaded = true
            LooveeTracker.track()
        }
    }

    /**
     * Set only in initData when the loaded URL contains the tracked host string.
     */
    var looveeLoaded = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker returns a single Uri. Cancelling, or a result without data, passes null,
        // which lets the page's file input be used again.
        if (requestCode == REQUEST_FILE_CHOOSER) {
            if (resultCode == RESULT_OK) {
                val results: Uri? = data?.data
                if (results != null) {
                    fileCallback?.onReceiveValue(arrayOf(results))
                } else {
                    fileCallback?.onReceiveValue(null)
                }
            } else {
                fileCallback?.onReceiveValue(null)
            }
        } else if (requestCode == REQUEST_PERMISSION) {
            // A refused permission answers the pending callback with null and shows a toast
            // instead of opening the picker.
            if (resultCode != RESULT_OK) {
                fileCallback?.onReceiveValue(null)
                ToastUtils.show(this, "请同意权限请求后再试")
                return
            }
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            if (acceptType.contains(",")) {
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, acceptType.split(",").toTypedArray())
            } else {
                intent.type = acceptType
            }
            this.startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_CHOOSER)
        }
    }

    override fun onDestroy() {
        // The event is posted before super.onDestroy(). The bridge is cleared before the WebView
        // is destroyed.
        EventBus.getDefault().post(BusEvent(11, "start_bgm"))
        super.onDestroy()
        jsBridge.clear()
        binding.webView.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key moves back through the WebView's history first. It leaves the activity only
        // when there is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * The two codes differ, so onActivityResult can tell the picker result apart from the
         * permission result.
         */
        const val REQUEST_FILE_CHOOSER = 4097
        const val REQUEST_PERMISSION = 803

        /**
         * Opens a page with an optional parameter JSON, which initData expands. A null context or
         * an empty URL does nothing.
         */
        fun start(context: Context?, url: String?, json: String? = null) {
            if (context == null || url.isNullOrEmpty()) return
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("URL", url)
            intent.putExtra("JSON", json)
            context.startActivity(intent)
        }

        /**
         * Uses the same user-id rule as the share type in initData, but the parameters are added
         * here before launch. The title, description and image are passed on for the bridge's
         * share metadata.
         */
        fun startWithMeta(context: Context?, url: String?, title: String? = null, desc: String? = null, imgUrl: String? = null) {
            if (context == null || url.isNullOrEmpty()) return
            val intent = Intent(context, WebViewActivity::class.java)
            if (url.contains("userId", true)) {
                intent.putExtra("URL", url)
            } else {
                val newUrl: String = if (url.contains("?")) {
                    url + "&userid=" + UserSession.currentUserId() + "&did=" + UserSession.deviceId() + "&platform=android"
                } else {
                    url + "?userid=" + UserSession.currentUserId() + "&did=" + UserSession.deviceId() + "&platform=android"
                }
                intent.putExtra("URL", newUrl)
            }
            intent.putExtra("TITLE", title)
            intent.putExtra("DESC", desc)
            intent.putExtra("IMG_URL", imgUrl)
            context.startActivity(intent)
        }

        /**
         * A fixed URL with TYPE 1 makes initData append the user parameters and build the share
         * text from the current user.
         */
        fun startShare(context: Context?) {
            if (context == null) return
            val intent = Intent(context, WebViewActivity::class.java)
            val url = "https://share.app.example/miao_share?type=share"
            intent.putExtra("URL", url)
            intent.putExtra("TYPE", 1)
            context.startActivity(intent)
        }
    }
}
