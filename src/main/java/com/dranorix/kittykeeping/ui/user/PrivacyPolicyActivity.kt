/*
 * Shows the privacy policy page in a web view with a back button and a loading bar. afterOnCreate
 * first sets the back button to finish the activity. It then installs a Chrome client and a view
 * client whose page-finished callback hides the progress bar. Next it turns on JavaScript and DOM
 * storage, and only then loads the policy URL, so these settings and callbacks already apply to
 * the first load. onDestroy destroys the same web view found by id.
 */
package com.dranorix.kittykeeping.ui.user

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import com.gyf.immersionbar.BarHide
import com.dranorix.kittykeeping.KittyActivity
import com.dranorix.kittykeeping.view.LollipopFixedWebView
import com.youqi.miaomiao.R

class PrivacyPolicyActivity : KittyActivity() {

    companion object {
        //隐私政策url
        const val PRIVACY_POLICY_URL = "https://policy.example/app_privacy_policy.html?tdsourcetag=s_pctim_aiomsg"

        /**
         * Starts the activity from any context with no extras, because the page address is fixed.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PrivacyPolicyActivity::class.java))
        }
    }

    override fun afterOnCreate() {

        // The image acts as a back button, closing the page without loading anything else.
        findViewById<ImageView>(R.id.imageView71).setOnClickListener {
            finish()
        }

        //隐私政策
        findViewById<LollipopFixedWebView>(R.id.webView).webChromeClient = WebChromeClient()
        // Every callback in this client defers to the default, except that page-finished also
        // hides the loading bar.
        findViewById<LollipopFixedWebView>(R.id.webView).webViewClient = object : WebViewClient() {
            //页面完成加载
            override fun onPageFinished(webView: WebView?, s: String?) {
                super.onPageFinished(webView, s)

                // This runs for each finished page, so the bar stays hidden after later
                // navigations.
                findViewById<ProgressBar>(R.id.progressBar4).visibility = View.GONE
            }
            //页面开始加载
            override fun onPageStarted(webView: WebView?, s: String?, bitmap: Bitmap?) {
                super.onPageStarted(webView, s, bitmap)
            }
            //页面打开SSL证书出现问题时执行，默认处理会取消加载
            override fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler?, sslError: SslError?) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError)
            }
        }
        //打开js
        findViewById<LollipopFixedWebView>(R.id.webView).settings.javaScriptEnabled = true
        //打开DOM存储
        findViewById<LollipopFixedWebView>(R.id.webView).settings.domStorageEnabled = true
        //加载网页地址
        findViewById<LollipopFixedWebView>(R.id.webView).loadUrl(PRIVACY_POLICY_URL)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_privacy_policy
    }

    /**
     * Keeps the system bars visible on this page.
     */
    override fun getHideBarFlag(): BarHide {
        return BarHide.FLAG_SHOW_BAR
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, while the content view can still be found by id, to free
        // the web view.
        findViewById<LollipopFixedWebView>(R.id.webView).destroy()
    }
}
