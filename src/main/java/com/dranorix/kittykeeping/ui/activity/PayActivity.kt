/*
 * Bottom-sheet payment screen that shows a price and a list of payment methods, creates an order
 * through PayViewModel when the pay button is pressed, and then hands the order to the WeChat or
 * Alipay SDK, or loads returned HTML into an embedded WebView for H5 payment. Success is reported
 * to the launcher by setResult(RESULT_OK) followed by finish(). SDK success finishes directly,
 * while Alipay pending statuses and H5 payment end in an order-status query whose observer makes
 * the final decision. The waitingForResume flag links the H5 branch to onResume, so that returning
 * to this screen after paying outside it triggers exactly one status query.
 */
package com.dranorix.kittykeeping.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.PayWay
import com.dranorix.kittykeeping.viewmodel.PayViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.util.MoneyUtils
import app.util.PayUtils
import app.util.ToastUtils
import app.ui.adapter.PayWayAdapter
import app.ui.binding.ActivityPayBinding
import core.pay.sdk.client.api.PayManager
import core.pay.sdk.client.api.PayType
import core.pay.sdk.client.api.callback.PayCallback
import org.json.JSONObject

@AndroidEntryPoint
class PayActivity : Hilt_PayActivity() {
    companion object {
        /**
         * Request code under which the result of this screen is delivered back to the launching
         * activity or fragment.
         */
        const val REQUEST_PAY_CODE = 280

        /**
         * @param type 0 商店 3 场景
         * @param productId 商品Id
         * @param name 商品名称
         */
        fun start(activity: Activity?, type: Int, price: Double, productId: Int = 0, name: String? = null, payMethod: ArrayList<PayWay>? = null) {
            // A null activity launches nothing and reports nothing.
            if (null != activity) {
                val intent = Intent(activity, PayActivity::class.java)
                intent.putExtra("TYPE", type)
                intent.putExtra("PRICE", price)
                intent.putExtra("PRODUCT_ID", productId)
                intent.putExtra("NAME", name)
                intent.putExtra("PAY_METHOD", payMethod)
                activity.startActivityForResult(intent, REQUEST_PAY_CODE)
            }
        }

        /**
         * @param type 0 商店 3 场景
         * @param productId 商品Id
         * @param name 商品名称
         */
        fun startFromFragment(fragment: Fragment?, type: Int, price: Double, productId: Int = 0, name: String? = null, payMethod: ArrayList<PayWay>? = null) {
            // Launching through the fragment delivers the result to that fragment rather than to
            // its host activity.
            if (null != fragment) {
                val intent = Intent(fragment.context, PayActivity::class.java)
                intent.putExtra("TYPE", type)
                intent.putExtra("PRICE", price)
                intent.putExtra("PRODUCT_ID", productId)
                intent.putExtra("NAME", name)
                intent.putExtra("PAY_METHOD", payMethod)
                fragment.startActivityForResult(intent, REQUEST_PAY_CODE)
            }
        }
    }

    private lateinit var binding: ActivityPayBinding
    val viewModel: PayViewModel by viewModels()
    private val adapter: PayWayAdapter = PayWayAdapter()
    /**
     * Set only after H5 payment HTML is loaded, and consumed by the next onResume.
     */
    private var waitingForResume = false

    private fun exitAnimation() {
        overridePendingTransition(0, R.anim.slide_out_to_bottom)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the payment SDK singleton and the WebView together when the screen goes away.
        PayManager.getInstance().release()
        binding.webView.destroy()
    }

    override fun onResume() {
        super.onResume()
        if (waitingForResume) {
            // Cleared before querying, so later resumes do not query the order again.
            waitingForResume = false
            viewModel.queryOrderStatus()
        }
    }

    override fun finish() {
        super.finish()
        // The slide-out animation runs after every finish, including the early exit from
        // initViews.
        exitAnimation()
    }

    override fun initBinding() {
        // Taps outside the sheet do not dismiss it; only the close button or a payment outcome
        // closes it.
        setFinishOnTouchOutside(false)
        binding = ActivityPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        super.initViews()
        window.setGravity(Gravity.BOTTOM)

        val price = intent.getDoubleExtra("PRICE", 0.0)
        val name = intent.getStringExtra("NAME")
        val type = intent.getIntExtra("TYPE", -1)
        val productId = intent.getIntExtra("PRODUCT_ID", 0)

        // Missing extras fall back to 0.0 and -1, so a launch without PRICE or TYPE closes at
        // once, before any view is set up.
        if (0.0 == price || -1 == type) {
            finish()
            return
        }

        val payMethod = intent.getParcelableArrayListExtra<PayWay?>("PAY_METHOD")

        binding.priceTv.text = MoneyUtils.formatAmountWithSymbol(price, "¥")
        binding.rvPayWay.layoutManager = LinearLayoutManager(this)
        (binding.rvPayWay.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        adapter.setList(payMethod)
        binding.rvPayWay.adapter = adapter
        binding.closeBtn.setOnClickListener {
            finish()
        }
        binding.payBtn.setOnClickListener {
            // Order name by type: 0 gives "商店", 3 gives "场景-" plus the name (name "森林" gives
            // "场景-森林"), and any other type sends null.
            val orderName = when(type) {
                0 -> "商店"
                1 -> null
                3 -> "场景-$name"
                else -> null
            }

            val payWay = adapter.checkedItem
            if (payWay == null) {
                ToastUtils.show(this, "请选择支付方式")
                return@setOnClickListener
            }
            val method = payWay.appPayMethod
            // The WeChat install check applies only when payMethodType and appPayMethod are both
            // 1; every other method skips it.
            if (payWay.payMethodType == 1 && method == 1 && !PayManager.getInstance().isAppInstalled(PayType.WECHAT)) {
                ToastUtils.show(this, "未安装微信支付")
                return@setOnClickListener
            }

            // This loading indicator is hidden by the createOrderResult observer once any non-null
            // result arrives.
            showLoading()
            viewModel.createOrder(price, method, type, orderName, productId)
        }

        // 初始化 WebView，用于 h5 支付
        val webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                if (url.isNullOrEmpty()) {
                    return super.shouldOverrideUrlLoading(view, request)
                }

                try {
                    // 非 http/https/file/ftp 的链接交给外部应用处理
                    if (!url.startsWith("http://")
                        && !url.startsWith("https://")
                        && !url.startsWith("file://")
                        && !url.startsWith("ftp://")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // With component and selector cleared, the intent resolves only through
                        // action, category and data.
                        intent.component = null
                        intent.selector = null
                        // Count of activities that can open the link; it is 0 when packageManager
                        // is null.
                        var flag = packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)?.size ?: 0
                        if (flag > 0) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        }
                        // Returning true even when no activity matched keeps the WebView from
                        // trying to load the scheme itself.
                        return true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // With no hit-test result, the WebView loads the URL itself; otherwise the default
                // handling applies.
                if (view?.hitTestResult == null) {
                    view?.loadUrl(url)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        // History, form data and cache are cleared, and caching is turned off below, so each order
        // page loads fresh.
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.clearFormData()
        binding.webView.webViewClient = webViewClient
        val webSetting = binding.webView.settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, http content inside an https page is blocked.
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true
        webSetting.setSupportZoom(true)
        webSetting.builtInZoomControls = true
        webSetting.displayZoomControls = false
        webSetting.javaScriptEnabled = true

        viewModel.createOrderResult().observe(this) { data ->
            if (data == null) return@observe
            hideLoading()
            if (200 != data.code){
                ToastUtils.show(this, data.msg)
                return@observe
            }

            // Reset first, so that only the H5 branch below leaves the flag set.
            waitingForResume = false
            val orderInfo = data.data
            // Method 5 with non-empty HTML means H5 payment; the page is loaded with no base URL,
            // and the result is checked in onResume.
            if (orderInfo?.methed == 5 && !orderInfo.html.isNullOrEmpty()) { // h5支付
                waitingForResume = true
                binding.webView.loadDataWithBaseURL(null, orderInfo.html, "text/html", "UTF-8", null)
                return@observe
            }

            // 微信 or 支付宝
            val callback = object : PayCallback {
                override fun onCancel(type: PayType) {
                }
                override fun onError(type: PayType, status: Int) {
                    // Alipay statuses 8000 and 6004 lead to a server status query. Other errors
                    // and any cancel leave the sheet open with no message.
                    if (type == PayType.ALIPAY && (status == 8000 || status == 6004)) {
                        runOnUiThread { showLoading() }
                        viewModel.queryOrderStatus()
                    }
                }
                override fun onSuccess(type: PayType, result: JSONObject) {
                    setResult(Activity.RESULT_OK)
                    // finish is posted to the UI thread because the SDK callback thread is not
                    // guaranteed.
                    runOnUiThread { finish() }
                }
            }
            // Method 1 pays through WeChat with prepayId, and method 0 through Alipay with body.
            // Any other method only hides the loading indicator.
            if (orderInfo?.methed == 1) { // 微信
                PayUtils.wechatPay(this, orderInfo.prepayId, callback)
            }
            else if (orderInfo?.methed == 0) { // 支付宝
                PayUtils.aliPay(this, orderInfo.body, callback)
            }
        }

        viewModel.orderStatusResult().observe(this) { data ->
            if (data == null) return@observe
            hideLoading()
            val code = data.code
            // A non-200 status response is ignored silently, and the sheet stays open.
            if (200 != code) return@observe

            val orderResult = data.data
            // Only order status 1 counts as paid; a null result or any other status shows a retry
            // message.
            if (orderResult == null || orderResult.status != 1) {
                ToastUtils.show(this, "支付失败，请稍后重试")
                return@observe
            }

            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
