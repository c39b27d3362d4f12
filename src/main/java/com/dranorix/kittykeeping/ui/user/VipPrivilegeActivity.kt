/*
 * Shows a VIP privilege center: a horizontal title strip and a vertical content list of privileges
 * kept in step, a grid of payment methods, and a purchase button that creates an order through
 * VipViewModel. The caller passes launch data as intent extras written by start, and initViews
 * reads them back under the same keys. Each created order goes to WeChat, Alipay or an HTML
 * payment page loaded into the embedded WebView. The order is then confirmed by a delayed
 * queryOrderResult call, started either from the Alipay callbacks or from onResume after returning
 * from WeChat or web payment. Order outcomes post bus events, log analytics and reload VIP and
 * user data.
 */
package com.dranorix.kittykeeping.ui.user

import app.util.logEventWithUser
import app.share.dialog.Hilt_VipPrivilegeActivity
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranorix.kittykeeping.data.model.CreateOrderResult
import com.dranorix.kittykeeping.data.model.OrderResult
import com.dranorix.kittykeeping.data.model.PayWay
import com.dranorix.kittykeeping.data.model.RechargeConfig
import com.dranorix.kittykeeping.data.model.ResultData
import com.dranorix.kittykeeping.data.model.User
import com.dranorix.kittykeeping.data.model.VipDiscount
import com.dranorix.kittykeeping.data.model.VipOrderInfo
import com.dranorix.kittykeeping.data.model.VipPrivilege
import com.dranorix.kittykeeping.scroller.LinearTopSmoothScroller
import com.dranorix.kittykeeping.viewmodel.VipViewModel
import com.evretec.library.recyclerview.decoration.LinearItemDecoration
import com.umeng.analytics.MobclickAgent
import app.ui.adapter.PayWayAdapter
import core.kitty.app.adapter.VipContentAdapter
import app.ui.adapter.VipPrivilegeAdapter2
import app.ui.binding.ActivityVipPrivilegeBinding
import app.bus.BusEvent
import app.ui.base.BaseActivity
import app.ui.dialog.RechargeFailOtherDialog
import app.ui.dialog.RechargeFailDialog
import app.ui.dialog.RepeatOrderDialog
import app.util.ClickUtils
import app.util.DateUtils
import app.util.DateUtils2
import app.util.DensityUtils
import app.util.PayUtils
import app.util.RemoteConfig
import app.util.TimeProvider
import app.util.UserSession
import app.util.ToastUtils
import core.pay.sdk.client.api.PayManager
import core.pay.sdk.client.api.PayType
import core.pay.sdk.client.api.callback.PayCallback
import lib.adapter.listener.ItemClickListener
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * VIP权限中心
 *
 */
@AndroidEntryPoint
class VipPrivilegeActivity : Hilt_VipPrivilegeActivity() {

    companion object {
        //VIP开通/续费界面
        const val REQUEST_CODE_VIP = 5

        /**
         * Puts every argument into the intent as an extra and starts this screen for a result
         * under REQUEST_CODE_VIP. The keys must match those read in initViews. Nothing is started
         * when activity is null.
         */
        fun start(
            activity: Activity?,
            list: ArrayList<PayWay>?,    //支付列表
            index: Int,                   //当前支付位置
            vipPrivileges: ArrayList<VipPrivilege>?,   //功能列表
            entity: RechargeConfig?,      //选中的价格类型
            appVipPrivilege: Int,         //当前滑到的功能位置
            message: VipDiscount?,        //优惠规则相关信息
            source: String?,             //开通/续费来源
        ) {
            if (activity != null) {
                val intent = Intent(
                    activity, VipPrivilegeActivity::class.java
                )
                intent.putExtra("DATA", list)
                intent.putExtra("PAGE", index)
                intent.putExtra("LIST", vipPrivileges)
                intent.putExtra("ENTITY", entity)
                intent.putExtra("POSITION", appVipPrivilege)
                intent.putExtra("MESSAGE", message)
                intent.putExtra("KEY_SOURCE", source)  //开通/续费来源,用于数据分析
                activity.startActivityForResult(intent, REQUEST_CODE_VIP)
            }
        }
    }

    /**
     * Assigned in initBinding. Every view access below assumes it has already been set.
     */
    private lateinit var binding: ActivityVipPrivilegeBinding
    /**
     * Shared source of the user, VIP model, order-creation and order-result LiveData that the
     * observers below react to.
     */
    val viewModel: VipViewModel by viewModels()

    //设置钱包相关数据
    private var rechargeConfig: RechargeConfig? = null
    /**
     * When this is non-null and the selected plan has cycle 2, updateAdFreeState switches the
     * bottom bar to the special-price layout.
     */
    private var discount: VipDiscount? = null
    private var source: String? = null

    /**
     * Set to true only when ad-free is valid and its remaining time is not below
     * adFreeRenewWindowMillis.
     */
    private var adFreeActive = false     //用户是否开通了去广告功能
    /**
     * updateAdFreeState compares the remaining ad-free milliseconds against this value; below it,
     * the button reads "立即续费".
     */
    private val adFreeRenewWindowMillis: Long = 1_576_800_000L * 1_000L   //去广告功能距离过期不足时长叫立即续费


    private val titleAdapter = VipPrivilegeAdapter2()
    private val contentAdapter = VipContentAdapter()
    /**
     * True while a smooth scroll started by tapping a title is running. It stops onScrolled from
     * re-selecting titles mid-scroll, and a user drag clears it.
     */
    private var titleClickScrolling = false

    private val payWayAdapter = PayWayAdapter()
    /**
     * Holds "会员功能介绍页" for the main button and "重复充值" for the repeat-order dialog, so the create
     * and success logs report which path placed the order.
     */
    private var paymentWay: String? = null  //下单入口，打点时作为 way 上报

    //是否已拉起微信或网页支付，用于 onResume 时确认是否需要进入轮询，与 cancelledPay 配合使用
    private var payInProgress = false
    /**
     * Set when the user cancels in the payment SDK, so that onResume skips polling for that
     * attempt.
     */
    private var cancelledPay = false
    /**
     * Read once when the activity is created. Every delayed queryOrderResult call waits this long.
     */
    private var pollIntervalMillis: Long = RemoteConfig.getPayStateQueryDelay()


    /**
     * Inflates the layout and makes its root the content view before any view is touched.
     */
    override fun initBinding() {
        binding = ActivityVipPrivilegeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Reads the launch extras, sets up the synced lists, the payment grid, the purchase button and
     * the WebView, and registers the three observers last, after every view they update exists.
     */
    override fun initViews() {
        super.initViews()
        val list = intent.getParcelableArrayListExtra<PayWay>("DATA")
        val index = intent.getIntExtra("PAGE", 0)
        rechargeConfig = intent.getParcelableExtra("ENTITY")
        val item = intent.getParcelableArrayListExtra<VipPrivilege>("LIST")
        discount = intent.getParcelableExtra("MESSAGE")
        val appVipPrivilege = intent.getIntExtra("POSITION", 0)
        source = intent.getStringExtra("KEY_SOURCE")
        // Uses the literal "null" so the analytics map always gets a strategy string.
        val discountType = discount?.discountType ?: "null"
        this.logEventWithUser("mm_vip_function_page", mutableMapOf(
                "action" to "view", "target" to "页面", "source" to source, "strategy" to discountType
            )
        )

        binding.closeIv.setOnClickListener(ClickUtils.clickListener {
            finish()
        })

        //根据去广告状态调整按钮样式
        val user = UserSession.currentUser()
        // Must run after discount and rechargeConfig are read from the intent, because both decide
        // the layout.
        updateAdFreeState(user)

        //初始化会员权限中心的几个RecyclerView
        titleAdapter.setList(item)
        // The title highlighted at first matches the content item scrolled to in the posted
        // Runnable below.
        titleAdapter.selectedPosition = appVipPrivilege

        contentAdapter.setList(item)

        val contentLayoutManager = LinearLayoutManager(this)
        val titleLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        binding.rvTitle.layoutManager = titleLayoutManager
        binding.rvTitle.addItemDecoration(
            LinearItemDecoration(this).setDividerWidthDp(14f)
        )
        // A tap logs the click, highlights the title, scrolls the content so that item reaches the
        // top, and centres the tapped title.
        titleAdapter.setOnItemClickListener(object : ItemClickListener<VipPrivilege> {
            override fun onItemClick(view: View, data: VipPrivilege, index: Int) {
                this@VipPrivilegeActivity.logEventWithUser(
                    "mm_vip_function_page",
                    mutableMapOf(
                        "action" to "click",
                        "target" to getString(data?.nameResId ?: 0),
                        "source" to source,
                        "strategy" to (discount?.discountType ?: "null")
                    )
                )
                // Set before the programmatic scroll starts, so the scroll callbacks it triggers
                // do not re-select titles.
                titleClickScrolling = true
                titleAdapter.select(index)
                val scroller = LinearTopSmoothScroller(this@VipPrivilegeActivity).apply {
                    targetPosition = index
                }
                contentLayoutManager.startSmoothScroll(scroller)
                scrollTitleToPosition(index)
            }
        })
        binding.rvTitle.adapter = titleAdapter

        binding.rvContent.layoutManager = contentLayoutManager
        binding.rvContent.addItemDecoration(
            LinearItemDecoration(this).setTopBottomBorderDp(0f, 11f)
        )
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Remembers the last synced top item, so titles are re-selected only when the first
            // visible content item changes.
            var lastFirstVisibleItem = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A manual drag hands control back to the content-to-title sync.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    titleClickScrolling = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (titleClickScrolling) return
                val firstVisibleItemPosition =
                    contentLayoutManager.findFirstVisibleItemPosition()  // 找到可见列表中第一个
                // For example, when content item 3 becomes first visible after showing 2, title 3
                // is highlighted and scrolled to the centre.
                if (lastFirstVisibleItem != firstVisibleItemPosition) {  // 如果找到的第一个不是上一个第一个呢？
                    lastFirstVisibleItem = firstVisibleItemPosition
                    titleAdapter.select(firstVisibleItemPosition)
                    scrollTitleToPosition(firstVisibleItemPosition)
                }
            }
        })
        binding.rvContent.adapter = contentAdapter

        //初始化支付方式
        payWayAdapter.setList(list)
        // The pre-selected payment method comes from the caller's index. The submit handler later
        // reads it back as checkedItem.
        payWayAdapter.checkedPosition = index
        val payLayoutManager = GridLayoutManager(this, 2)
        binding.rvPayWay.layoutManager = payLayoutManager
        (binding.rvPayWay.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        binding.rvPayWay.adapter = payWayAdapter

        //让功能那块 recyclerview 滑到用户刚刚点击的会员权限
        binding.rvContent.post(Runnable {
            val scroller: RecyclerView.SmoothScroller = LinearTopSmoothScroller(this)
            scroller.targetPosition = appVipPrivilege
            contentLayoutManager.startSmoothScroll(scroller)
        })

        //处理点击开通/续费事件
        binding.tvSubmit.setOnClickListener {
            val discountType = discount?.discountType ?: "null"
            this@VipPrivilegeActivity.logEventWithUser("mm_vip_function_page", mutableMapOf(
                    "action" to "click",
                    "target" to "开通",
                    "source" to source,
                    "strategy" to discountType
                )
            )
            val config = rechargeConfig ?: run {
                ToastUtils.show(this@VipPrivilegeActivity, "请选择想要购买的VIP方案")
                return@setOnClickListener
            }
            //日志处理
            MobclickAgent.onEvent(this, "mm_ad_free_stat", "购买按钮点击")
            MobclickAgent.onEvent(this, "mm_vip_stat", "购买点击")

            //检测是否选择了支付方式
            val way = payWayAdapter.checkedItem ?: run {
                ToastUtils.show(this@VipPrivilegeActivity, "请选择支付方式")
                return@setOnClickListener
            }
            val payMethod = way.appPayMethod
            // The handler treats payMethodType 1 with appPayMethod 1 as WeChat, and blocks it when
            // the WeChat app is missing.
            if (way.payMethodType == 1 && payMethod == 1 && !PayManager.getInstance()
                    .isAppInstalled(PayType.WECHAT)
            ) {
                ToastUtils.show(this@VipPrivilegeActivity, "未安装微信支付")
                return@setOnClickListener
            }

            //有优惠时，记录优惠方式的点击量
            val currentDiscountType = discount?.discountType
            var type: String? = null
            if (discount != null && !currentDiscountType.isNullOrEmpty()) {
                // For example, source "home" with discount type "new" gives the order source
                // "home_new".
                type = source + "_" + currentDiscountType
                var month = ""
                // Maps cycle 0, 1 and 2 to month, year and permanent labels. Any other cycle
                // leaves the label empty.
                when (config.cycle) {
                    0 -> month = "月"
                    1 -> month = "年"
                    2 -> month = "永久"
                }
                MobclickAgent.onEvent(
                    this@VipPrivilegeActivity,
                    "mm_vip_charge_start",
                    "${currentDiscountType}_${month}_${config.money}"
                )
            }
            // Without a discount-based type, VIP users order as "续费" and everyone else uses the
            // raw source.
            if (type.isNullOrEmpty()) {
                type = if (UserSession.isVip()) {
                    "续费"
                } else {
                    source
                }
            }

            // A same-day permanent order shows the repeat dialog instead. That dialog then creates
            // the order only when the user confirms.
            if (checkRepeatCharge(config.money, payMethod, type)) {
                return@setOnClickListener
            }

            showLoading()
            paymentWay = "会员功能介绍页"
            // Business type 1 marks a VIP order. observerCreateOrder receives the result
            // asynchronously.
            viewModel.createOrder(config.money, payMethod, 1, type)
        }

        //下单返回的html内容在这里加载
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.clearFormData()
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, r: WebResourceRequest?): Boolean {
                val url = r?.url?.toString()
                if (url.isNullOrEmpty()) {
                    return super.shouldOverrideUrlLoading(view, r)
                }
                try {
                    // Any scheme other than http, https, file or ftp is handed to an external app
                    // that can handle it. The method returns true even when no app resolves, so
                    // the WebView never tries to load such a URL itself.
                    if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith(
                            "file://"
                        ) && !url.startsWith("ftp://")
                    ) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        val resolveInfos: List<ResolveInfo>? = packageManager?.queryIntentActivities(
                            intent, PackageManager.MATCH_DEFAULT_ONLY
                        )
                        val resolveInfoSize = resolveInfos?.size ?: 0
                        if (resolveInfoSize > 0) {
                            // Needed because the intent is built for an outside app's activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        }
                        return true
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // If the WebView reports a hit-test result, default handling applies. Otherwise
                // the URL is loaded explicitly in this same WebView.
                if (view?.hitTestResult != null) {
                    return super.shouldOverrideUrlLoading(view, r)
                }
                view?.loadUrl(url)
                return true
            }
        }

        val webSettings = binding.webView.settings
        if (Build.VERSION.SDK_INT >= 21) {
            // Blocks http resources on https pages, on API 21 and above where the setting exists.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        // Lets the HTML payment page returned by order creation run its scripts.
        webSettings.javaScriptEnabled = true

        observerUser()
        observerCreateOrder()
        observerOrderResult(user)
    }

    //根据用户是否开通VIP和下单的方式，去广告功能适配不同的样式
    private fun updateAdFreeState(user: User?) {
        if (discount != null && rechargeConfig != null && rechargeConfig!!.cycle == 2) {
            binding.tvHint.visibility = View.VISIBLE
            binding.lineView.visibility = View.VISIBLE
            binding.lineViewWhiteBorder.visibility = View.GONE
            binding.tvSubmit.text = "特价购买"
            return
        }
        binding.tvHint.visibility = View.GONE
        binding.lineView.visibility = View.INVISIBLE
        binding.lineViewWhiteBorder.visibility = View.VISIBLE

        val adFree = user?.adFree
        if (adFree == null || !adFree.isValid) {
            binding.tvSubmit.text = "立即开通"
            return
        }
        val remainingMillis = DateUtils.parseDate(adFree.expireDate) - TimeProvider.now()
        if (remainingMillis < adFreeRenewWindowMillis) {
            binding.tvSubmit.text = "立即续费"
            return
        }
        adFreeActive = true
    }

    //弹出重复支付弹窗
    private fun checkRepeatCharge(
        money: Double, payMethod: Int, source: String?
    ): Boolean {
        // Looks for a permanent order saved by this screen's payment success paths. If there is no
        // order number, or the order was not paid on the same calendar day as now, the purchase
        // proceeds.
        val info: VipOrderInfo = UserSession.getVipOrderInfo()
        if (info.orderNum.isNullOrEmpty() || !DateUtils2.isSameDay(
                TimeProvider.now(), info.payTime
            )
        ) {
            return false
        }
        // Confirming repeats the order with the same money, method and source, but tags it as
        // "重复充值". Returning true tells the caller to stop its own order creation.
        RepeatOrderDialog().withClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showLoading()
                paymentWay = "重复充值"
                viewModel.createOrder(
                    money = money,
                    payMethod = payMethod,
                    businessType = 1,
                    source = source
                )
            }
        }).showAllowingStateLoss(supportFragmentManager)
        this.logEventWithUser(
            "mm_repeat_charge_remind_pop",
            mutableMapOf(
                "action" to "view",
                "target" to "页面"
            )
        )
        return true
    }

    //功能权限列表的title跟着滑动，始终在屏幕最中间显示用户正在浏览的会员权限
    private fun scrollTitleToPosition(position: Int) {
        // Uses the first laid-out child as the reference. If nothing is laid out yet, there is
        // nothing to measure, so no scroll happens.
        val child = binding.rvTitle.getChildAt(0)
        if (child == null) {
            return
        }
        val layoutManager = binding.rvTitle.layoutManager ?: return
        val firstVisiblePosition = layoutManager.getPosition(child)
        val offsetSlots = position - firstVisiblePosition
        val currentLeft = offsetSlots * DensityUtils.dp2px(this, 72f) + child.left
        val centeredLeft = currentLeft - binding.rvTitle.width / 2 + DensityUtils.dp2px(this, 36f)
        binding.rvTitle.smoothScrollBy(centeredLeft, 0)
    }

    private fun observerUser() {
        //用户信息变化
        viewModel.userData().observe(this, Observer { user ->
            updateAdFreeState(user)
        })
    }

    /**
     * On a non-200 code it only shows the message. Otherwise it logs the order, resets the payment
     * flags, builds a callback, and starts the payment flow chosen by order.methed.
     */
    private fun observerCreateOrder() {
        viewModel.createOrderResult()
            .observe(this, Observer { data: ResultData<CreateOrderResult>? ->
                data?.let {
                    //接收支付订单号
                    hideLoading()
                    if (data.code != 200) {
                        ToastUtils.show(this@VipPrivilegeActivity, data.msg)
                        return@Observer
                    } //下单不成功，仅提示

                    //日志打点
                    var monthType = -1
                    if (rechargeConfig != null) {
                        monthType = rechargeConfig!!.cycle
                    }
                    val vipModel = viewModel.vipModel().value
                    var vipDay = ""
                    when (monthType) {
                        0 -> vipDay = "月"
                        1 -> vipDay = "年"
                        2 -> vipDay = "永久"
                        else -> vipDay = "其他"
                    }
                    this@VipPrivilegeActivity.logEventWithUser(
                        "mm_vip_charge",
                        mutableMapOf(
                            "state" to "下单",
                            "validity" to vipDay,
                            "price" to rechargeConfig?.money.toString(),
                            "way" to paymentWay,
                            "source" to source,
                            "strategy" to (vipModel?.vipDiscount?.discountType ?: "null")
                        )
                    )

                    //在onResume的时候查支付回调的状态，若是"一直loading"则重新"查询回调"
                    payInProgress = false
                    cancelledPay = false
                    val pay = object : PayCallback {
                        override fun onSuccess(payType: PayType, response: JSONObject) {
                            // Saving the order id and time for permanent plans is what lets
                            // checkRepeatCharge warn about a second purchase on the same day.
                            if (rechargeConfig != null && rechargeConfig!!.cycle == 2) {   //如果购买的是永久，需要存储订单号和支付时间，以便用于后期充值的查询提示
                                UserSession.saveVipOrderInfo(
                                    VipOrderInfo(
                                        data.data?.orderId,
                                        TimeProvider.now()
                                    )
                                )
                            }
                            // Only Alipay success polls from here. runOnUiThread keeps showLoading
                            // on the main thread whichever thread the SDK calls back on.
                            if (payType == PayType.ALIPAY) {
                                runOnUiThread {
                                    showLoading()
                                }
                                binding.root.postDelayed(
                                    { viewModel.queryOrderResult() }, pollIntervalMillis
                                )
                            }
                        }

                        override fun onError(payType: PayType, resultStatus: Int) {
                            // Only these two Alipay statuses lead to a delayed order query. Any
                            // other error does nothing here.
                            if (payType == PayType.ALIPAY && (resultStatus == 8000 || resultStatus == 6004)) {
                                runOnUiThread {
                                    showLoading()
                                }
                                binding.root.postDelayed(
                                    { viewModel.queryOrderResult() }, pollIntervalMillis
                                )
                            }
                        }

                        override fun onCancel(payType: PayType) {
                            // Prevents the onResume poll after the user backs out of WeChat or web
                            // payment.
                            cancelledPay = true
                            runOnUiThread {
                                ToastUtils.show(this@VipPrivilegeActivity, "您取消支付了哦~")
                            }
                        }

                    }

                    val order = data.data
                    if (order != null) {
                        // Method 1 uses the prepay id and 0 uses the order body. Method 5 loads
                        // the returned HTML into the WebView only when it is non-empty, and any
                        // other value starts no payment. Only WeChat and web set payInProgress,
                        // because their results are checked in onResume.
                        if (order.methed == 1) { //微信支付
                            payInProgress = true
                            PayUtils.wechatPay(this@VipPrivilegeActivity, order.prepayId, pay)
                        } else if (order.methed == 0) { //支付宝
                            PayUtils.aliPay(this@VipPrivilegeActivity, order.body, pay)
                        } else if (order.methed == 5 && !order.html.isNullOrEmpty()) { //网页支付
                            payInProgress = true
                            binding.webView.loadDataWithBaseURL(null, order.html, "text/html", "UTF-8", null)
                        }
                    }
                }
            })
    }

    /**
     * A non-200 code only hides the loading indicator. Status 1 counts as success; any other
     * status, or a missing order, takes the failure branch.
     */
    private fun observerOrderResult(user: User) {
        viewModel.orderResult()
            .observe(this, Observer { data: ResultData<OrderResult>? ->
                data?.let {
                    //充值结果
                    hideLoading()
                    if (data.code != 200) {
                        return@Observer
                    }
                    val order = data.data
                    if (order != null && order.status == 1) {
                        //通知支付成功
                        EventBus.getDefault().post(
                            BusEvent(
                                24, "支付成功"
                            )
                        )
                        //日志打点
                        var monthType = -1
                        if (rechargeConfig != null) {
                            monthType = rechargeConfig!!.cycle
                        }
                        val vipModel = viewModel.vipModel().value
                        var vipDay = ""
                        when (monthType) {
                            0 -> vipDay = "月"
                            1 -> vipDay = "年"
                            2 -> vipDay = "永久"
                            else -> vipDay = "其他"
                        }
                        this@VipPrivilegeActivity.logEventWithUser(
                            "mm_vip_charge",
                            mutableMapOf(
                                "state" to "成功",
                                "validity" to vipDay,
                                "price" to rechargeConfig?.money.toString(),
                                "way" to paymentWay,
                                "source" to source,
                                "strategy" to (vipModel?.vipDiscount?.discountType ?: "null")
                            )
                        )
                        if (monthType == 2) { //如果购买的是永久，需要存储订单号和支付时间，以便用于后期充值的查询提示
                            // Takes the order id from the latest order-creation result still held
                            // by the view model.
                            val orderId = viewModel.createOrderResult().value?.data?.orderId
                            UserSession.saveVipOrderInfo(
                                VipOrderInfo(
                                    orderId,
                                    TimeProvider.now()
                                )
                            )
                        }

                        MobclickAgent.onEvent(this@VipPrivilegeActivity, "mm_vip_stat", "购买成功")
                        ToastUtils.show(this@VipPrivilegeActivity, "开通成功哦喵~")
                        if (vipModel != null) {
                            val vipDiscount = vipModel.vipDiscount
                            val type = vipDiscount?.discountType
                            if (vipDiscount != null && !type.isNullOrEmpty() && rechargeConfig != null) {
                                var month = ""
                                when (rechargeConfig!!.cycle) {
                                    0 -> month = "月"
                                    1 -> month = "年"
                                    2 -> month = "永久"
                                    else -> month = ""
                                }
                                MobclickAgent.onEvent(
                                    this@VipPrivilegeActivity,
                                    "mm_vip_charge_finish",
                                    "${type}_${month}_${rechargeConfig?.money}"
                                )
                            }
                        }
                        // Reloading the user re-emits userData, so observerUser refreshes the
                        // ad-free button through updateAdFreeState.
                        viewModel.loadVipInfo()
                        viewModel.refreshUser()
                    } else {
                        //支付失败
                        EventBus.getDefault().post(
                            BusEvent(
                                25,
                                "支付失败",
                                viewModel.createOrderResult().value?.data?.orderId
                            )
                        )
                        // The failure dialog needs the remote switch on and is shown only once,
                        // because the flag is stored in UserSession. The failure bus event above
                        // is posted either way.
                        if (!RemoteConfig.isRechargeFailDialogShow() || UserSession.isRechargeFailDialogShown()) {
                            return@Observer
                        }
                        UserSession.setRechargeFailDialogShown(true)
                        //显示订单失败的弹窗
                        RechargeFailDialog().withListener(object : RechargeFailDialog.ClickCallback {
                            override fun onClick() {
                                // Tapping inside the failure dialog opens a second dialog on top
                                // of it.
                                RechargeFailOtherDialog().showAllowingStateLoss(supportFragmentManager)
                            }

                        }).showAllowingStateLoss(supportFragmentManager)

                        //充值失败的数据化统计
                        val createDate = user.createDate
                        // Counts days since registration. For example, 0 becomes 1 and 1200 is
                        // reported as "999+".
                        var days = DateUtils2.daysSince(createDate)
                        if (days <= 0) {
                            days = 1
                        }
                        val regist_time = if (days >= 999) "999+" else days.toString()
                        this@VipPrivilegeActivity.logEventWithUser(
                            "mm_failorder_reason_stat_pop",
                            mutableMapOf("action" to "view", "regist_time" to regist_time)
                        )
                    }
                }
            })
    }

    /**
     * Returning from WeChat or web payment with payInProgress set clears it, and queries the order
     * after pollIntervalMillis unless the user cancelled. Both flags end up reset, so the next
     * resume does nothing.
     */
    override fun onResume() {
        super.onResume()
        //从微信或网页支付返回时，未取消支付则轮询支付结果
        if (payInProgress) {
            payInProgress = false
            if (!cancelledPay) {
                showLoading()
                binding.root.postDelayed({ viewModel.queryOrderResult() }, pollIntervalMillis)
            }
            cancelledPay = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the WebView after the base teardown, so it is not used once the activity is
        // gone.
        binding.webView.destroy()
    }

}
