/*
 * Shows the membership page: the user's VIP status, a grid of privileges, a horizontal list of
 * price plans and a grid of payment methods, and runs the purchase flow from there. All state
 * comes from VipViewModel LiveData: vipModel fills plans, pay methods and the discount countdown,
 * userData redraws the status header, createOrderResult starts WeChat, Alipay or web payment, and
 * orderResult reports the final outcome. An order starts from the submit button, or from the
 * retention dialog that finish() can show. Either way it builds an order type, passes
 * checkRepeatCharge and calls createOrder. Payment results come back through the pay callback, bus
 * events or onResume, each of which leads to a delayed order query. The flags permanentVip,
 * awaitingPayResult, payCancelled and pendingEventType are shared between these paths.
 */
package com.dranorix.kittykeeping.ui.user

import app.util.logEventWithUser
import app.share.dialog.Hilt_VipActivity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.PayWayAdapter
import app.ui.adapter.SchemeAdapter
import app.ui.adapter.VipPrivilegeAdapter
import app.ui.adapter.loadImageUrl
import app.kitty.core.data.RechargeConfigList
import app.ui.binding.VipActivityBinding
import app.ui.binding.FooterVipPrivilegeMoreBinding
import app.ui.binding.HeaderVipPrivilegeBinding
import app.bus.BusEvent
import app.ui.base.BaseActivity
import app.ui.dialog.LimitedOfferDialog
import app.ui.dialog.RechargeFailOtherDialog
import app.ui.dialog.RechargeFailDialog
import app.ui.dialog.RepeatOrderDialog
import app.core.common.util.AppSettings
import app.util.UserSession
import app.util.ClickUtils
import app.util.DateUtils
import app.util.DateUtils2
import app.util.PayUtils
import app.util.RemoteConfig
import app.util.TimeProvider
import app.util.ToastUtils
import core.pay.sdk.client.api.PayManager
import core.pay.sdk.client.api.PayType
import core.pay.sdk.client.api.callback.PayCallback
import app.widget.recycler.base.holder.ItemViewHolder
import recycler.adapter.listener.ItemBindListener
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.RechargeConfig
import com.dranorix.kittykeeping.data.model.User
import com.dranorix.kittykeeping.data.model.VipOrderInfo
import com.dranorix.kittykeeping.data.model.VipPrivilege
import com.dranorix.kittykeeping.viewmodel.VipViewModel
import com.evretec.library.recyclerview.decoration.LinearItemDecoration
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import coil.transform.CircleCropTransformation
import java.text.DecimalFormat
import org.json.JSONObject

/**
 * 会员中心界面
 */
@AndroidEntryPoint
class VipActivity : Hilt_VipActivity() {
    companion object {
        const val EXTRA_SOURCE = "KEY_SOURCE"

        /**
         * Does nothing when context is null. The source string is read back in initViews, goes
         * into every analytics event as source, and becomes part of the order type sent to
         * createOrder.
         */
        fun start(context: Context?, orderSource: String? = null) {
            if (context != null) {
                val intent = Intent(context, VipActivity::class.java)
                intent.putExtra(EXTRA_SOURCE, orderSource)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Assigned in initBinding; as a lateinit it throws if any view is touched before that runs.
     */
    private lateinit var binding: VipActivityBinding

    /**
     * Scoped to this activity; its LiveData streams drive every UI update registered at the end of
     * initViews.
     */
    private val viewModel: VipViewModel by viewModels()

    /**
     * 内部权益适配器
     */
    private val privilegeAdapter = VipPrivilegeAdapter()

    /**
     * 方案适配器
     */
    private val schemeAdapter = SchemeAdapter()

    /**
     * 支付方式适配器
     */
    private val payWayAdapter = PayWayAdapter()

    /**
     * 当前权益持有者是否是永久VIP
     */
    private var permanentVip = false

    /** 剩余有效期达到该值（50年）视为永久VIP */
    private val permanentThreshold = 1576800000000L
    /**
     * Current countdown tick. It is removed from discountTimeTv before each new vipModel emission
     * and when the permanent layout is shown, so an old tick chain never keeps running next to a
     * new one.
     */
    private var refreshRunnable: Runnable? = null
    /**
     * Used to pad countdown parts to two digits: 5 becomes 05, while 123 stays 123.
     */
    val priceFormat = DecimalFormat("00")

    // 缓存选中的方案
    private var rechargeConfig: RechargeConfig? = null
    /**
     * Label of the entry point that placed the current order (member page, retention dialog or
     * repeat-charge dialog); it is sent as the way field of both charge events.
     */
    private var payWay: String? = null

    /**
     * Set when finish() shows the retention dialog, so the next finish() closes the page instead
     * of showing the dialog again.
     */
    private var stayPopupShown = false
    /**
     * Set by the retention dialog's button and never cleared, so any later order from the submit
     * button also carries the retention suffix in its type.
     */
    private var fromStayPop = false
    /** 是否正在等待支付结果（发起微信或网页支付后置为true，回到页面后置为false） */
    private var awaitingPayResult = false
    /**
     * Entry source from the intent; null when the caller passed none.
     */
    private var source: String? = null
    // 首次加载时显示了loading，数据返回后关闭
    private var pendingRefresh = false
    /**
     * Read in onResume so a cancelled WeChat payment does not trigger an order query. It is reset
     * there and whenever a new order is created.
     */
    private var payCancelled = false  // 取消支付时置为true
    /**
     * Read once when the activity is built; used as the millisecond delay for every postDelayed
     * order query below.
     */
    private var returnDelay = RemoteConfig.getPayStateQueryDelay()

    override fun initBinding() {
        binding = VipActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Reads the source and fills the header from the cached session user, then sets up the three
     * lists, the link text, the buttons and the WebView, and registers the four observers. Loading
     * is shown last, and the first vipModel emission hides it.
     */
    override fun initViews() {
        source = intent.getStringExtra(EXTRA_SOURCE)
        binding.closeIv.setOnClickListener(ClickUtils.clickListener { finish() })

        // This snapshot is captured by the plan click listener and the recharge-fail branch, so
        // those see the user as of page creation, not later userData updates.
        val user = UserSession.currentUser()
        binding.nameTv.text = user.nickname
        binding.avatarIv.loadImageUrl(
            user.avatar,
            R.drawable.ic_default_avatar,
            R.drawable.ic_default_avatar,
            transformations = listOf(CircleCropTransformation())
        )
        // 设置VIP状态（标题、描述、背景色）
        applyUserVipState(user)

        // Counts page entries per source; nothing is sent when the page was started without one.
        source?.let { MobclickAgent.onEvent(this, "mm_vip_path", it) }

        // 权益
        val privileges: ArrayList<VipPrivilege> = ArrayList<VipPrivilege>()
        // Twelve entries in display order. The same list object is handed to VipPrivilegeActivity
        // together with the clicked position.
        privileges.add(
            VipPrivilege(
                R.string.vip_privilege_ad,
                R.mipmap.ic_vip_privilege_ad_small,
                R.mipmap.ic_vip_privilege_ad,
                "轻松去除广告，回归纯净界面，感受专属VIP的净爽体验。暂可免除开机启动屏广告、banner广告等。"
            )
        )
        privileges.add(
            VipPrivilege(
                R.string.vip_privilege_password,
                R.mipmap.ic_vip_privilege_password_small,
                R.mipmap.ic_vip_privilege_password,
                "在喵城中，也可以有属于自己的一片私密小天地哟。开启密码锁，保护隐私，记账更安心。根据机型不同，还支持指纹哦~"
            )
        )
        privileges.add(
            VipPrivilege(
                R.string.vip_privilege_bill_book,
                R.mipmap.ic_vip_privilege_bill_book_small,
                R.mipmap.ic_vip_privilege_bill_book,
                "精准分类，小笔支出也会积沙成塔！不论是日常消费、兴趣开销还是旅行开销，都可以通过分账本轻松分类和整理。"
            )
        )
        privileges.add(
            VipPrivilege(
                R.string.vip_privilege_export_bill,
                R.mipmap.ic_vip_privilege_export_bill_small,
                R.mipmap.ic_vip_privilege_export_bill,
                "VIP用户可随心导出任意时间段、任意账本的记账数据，单次导出最长为一年，导出数据为csv格式"
            )
        )
        privileges.add(
            VipPrivilege(
                R.string.vip_privilege_timed_bill,
                R.mipmap.ic_vip_privilege_timed_bill_small,
                R.mipmap.ic_vip_privilege_timed_bill,
                "每月、每周甚至每天都有那么几笔固定的收入或支出，开启【定时记账】，通通让喵喵帮你自动记下来吧！"
            )
        )
        privileges.add(
            VipPrivilege(
                R.string.vip_privilege_calendar_view,
                R.mipmap.ic_vip_privilege_calendar_view_small,
                R.mipmap.ic_vip_privilege_calendar_view,
                "总有那么几天忘了记账？每天是否记了账、收支金额等都通过日历形式直观展现，查账补账更方便！"
            )
        )
        privileges.add(
            VipPrivilege(
                R.string.vip_privilege_exclusive_look,
                R.mipmap.ic_vip_privilege_exclusive_look_small,
                R.mipmap.ic_vip_privilege_exclusive_look,
                "VIP用户可免费领取多款专属精美场景和装扮道具，会员有效期内可用，快去把喵喵之家装扮起来吧！"
            )
        )
        privileges.add(
            VipPrivilege(
                R.string.vip_privilege_save_money,
                R.mipmap.ic_vip_privilege_save_money_small,
                R.mipmap.ic_vip_privilege_save_money,
                "VIP用户专享定额存钱和自由存钱计划。为了心愿清单，请好好加油存钱吧！喵~"
            )
        )
        privileges.add(
            VipPrivilege(
                R.string.vip_privilege_bill_img,
                R.mipmap.ic_vip_privilege_bill_img_small,
                R.mipmap.ic_vip_privilege_bill_img,
                "记账时可以进行拍照或上传图片，以后买了什么有意思的东西，都通通拍下来添加到账单里吧喵~"
            )
        )
        privileges.add(
            VipPrivilege(
                R.string.vip_privilege_remind,
                R.mipmap.ic_vip_privilege_remind_small,
                R.mipmap.ic_vip_privilege_remind,
                "默认文案太枯燥？快来试试VIP专享的自定义提醒文案功能吧！"
            )
        )
        privileges.add(
            VipPrivilege(
                R.string.vip_privilege_recycle_bin,
                R.mipmap.ic_vip_privilege_recycle_bin_small,
                R.mipmap.ic_vip_privilege_recycle_bin,
                "不小心误删了账单、账本、或是资产，只要不超过30天，都可以在回收站里找回哦~"
            )
        )
        // The last card only announces more privileges to come, yet it is clickable and opens the
        // detail screen like the others.
        privileges.add(
            VipPrivilege(
                R.string.vip_privilege_holiday_vacations,
                R.mipmap.ic_vip_privilege_holiday_vacations_small,
                R.mipmap.ic_vip_privilege_holiday_vacations,
                "喵喵程序员和设计师正在致力于把喵城建设得更好，发际线又后移了不少呐。更多权益敬请期待哦，感谢一路相伴。"
            )
        )
        privilegeAdapter.setList(privileges)

        // 内容权益Rv
        val inviolableRightsRv = binding.inviolableRightsRv
        // Four columns. The header and footer are added to the adapter below, so they share this
        // grid.
        inviolableRightsRv.layoutManager = GridLayoutManager(this, 4)
        val headerBinding = HeaderVipPrivilegeBinding.inflate(layoutInflater, inviolableRightsRv, false)
        val footerBinding = FooterVipPrivilegeMoreBinding.inflate(layoutInflater, inviolableRightsRv, false)
        // Each click logs the privilege name and current discount strategy. It then opens the
        // detail screen with the selected plan, the pay-method list and checked position, the
        // discount info and the source, so the purchase context travels with it.
        privilegeAdapter.addHeaderView(headerBinding.root).addFooterView(footerBinding.root).setOnItemClickListener { _, data, position ->
            this@VipActivity.logEventWithUser("mm_vip_main_page", mutableMapOf(
                "action" to "click",
                "target" to getString(data?.nameResId ?: 0),
                "source" to source,
                "strategy" to (viewModel.vipModel().value?.vipDiscount?.discountType ?: "null")
            ))
            val selectedRechargeConfig = schemeAdapter.getSelectedItem()
            payWayAdapter.checkedItem
            val vipModel = viewModel.vipModel().value
            VipPrivilegeActivity.start(this@VipActivity,
                vipModel?.payMethod,
                payWayAdapter.checkedPosition,
                privileges,
                selectedRechargeConfig,
                position,
                vipModel?.vipDiscount,
                source
            )
        }
        inviolableRightsRv.adapter = privilegeAdapter

        // 方案Rv
        binding.schemeRv.run {
            // Horizontal plan list with 12 dp gaps between cards.
            layoutManager = LinearLayoutManager(this@VipActivity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(LinearItemDecoration(this@VipActivity).setDividerWidthDp(12f))
            // A click logs the plan as type_cycle_money when a non-empty discount type exists; for
            // example, type A with cycle 1 and money 98.0 gives A_年_98.0. It then selects the plan
            // and sets the button label and hint for that plan.
            schemeAdapter.apply { setOnItemClickListener { _, data, position ->
                val vipModel = viewModel.vipModel().value
                if (vipModel != null) {
                    val vipDiscount = vipModel.vipDiscount
                    val type = vipDiscount?.discountType
                    if (vipDiscount != null && type != null && type.isNotEmpty()) {
                        var cycle = ""
                        // Cycle codes used throughout: 0 month, 1 year, 2 permanent. Any other
                        // value leaves the label empty.
                        if (data.cycle == 0) {
                            cycle = "月"
                        } else if (data.cycle == 1) {
                            cycle = "年"
                        } else if (data.cycle == 2) {
                            cycle = "永久"
                        }
                        MobclickAgent.onEvent(
                            this@VipActivity,
                            "mm_vip_gear_click",
                            type + "_" + cycle + "_" + data.money
                        )
                    }
                }

                schemeAdapter.select(position)
                // A permanent plan on a discounted page gets the special-price label, the hint and
                // lineView. Any other plan hides those, shows the white border, and restores the
                // open or renew label.
                if (vipModel?.vipDiscount != null && data != null && data.cycle == 2) {
                    binding.submitTv.text = "特价购买"
                    binding.hintTv.visibility = View.VISIBLE
                    binding.lineView.visibility = View.VISIBLE
                    binding.lineViewWhiteBorder.visibility = View.GONE
                } else {
                    binding.hintTv.visibility = View.GONE
                    binding.lineView.visibility = View.INVISIBLE
                    binding.lineViewWhiteBorder.visibility = View.VISIBLE
                    // Uses the user captured at init. A valid member with less than
                    // permanentThreshold left gets the renew label. A member at or above it keeps
                    // whatever label is shown, and a non-member gets the open label.
                    val adFree = user.adFree
                    if (adFree != null && adFree.isValid) {
                        if (DateUtils.parseDate(adFree.expireDate) - TimeProvider.now() < permanentThreshold) {
                            binding.submitTv.text = "立即续费"
                        }
                    } else {
                        binding.submitTv.text = "立即开通"
                    }
                }
            } }.setOnItemBindListener(object : ItemBindListener<RechargeConfig> {
                override fun onBind(holder: ItemViewHolder, data: RechargeConfig?, position: Int) {
                    // While no plan is selected (position -1), the first bound permanent plan
                    // becomes the default and the special-price label is shown. Unlike the click
                    // path, this does not check for a discount or touch lineView.
                    if (schemeAdapter.getSelectedPosition() == -1 && data != null && data.cycle == 2) {
                        // 默认选中永久
                        schemeAdapter.setDefaultSelected(position)
                        binding.submitTv.text = "特价购买"
                        binding.hintTv.visibility = View.VISIBLE
                    }
                }
            })
            adapter = schemeAdapter
        }

        // 支付方式Rv
        binding.payWayRv.run {
            // Two columns. Change animations are off, so re-checking a pay method redraws the
            // items without a crossfade.
            layoutManager = GridLayoutManager(this@VipActivity, 2)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = payWayAdapter
        }

        // 设置可点击文本
        val spannableString = SpannableString(getString(R.string.vip_service_desc))
        // Turns the four-character account name inside vip_service_desc into a link that opens an
        // external viewer. If no app can take the intent, a toast is shown instead.
        val clickableSpanWeibo = object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://weibo.com/u/1234567890")
                    startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.show(this@VipActivity, "打开浏览器失败")
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // Not calling super drops the default underline and link colour, so the link shows
                // only in this pink.
                ds.color = Color.parseColor("#E8798A")
            }
        }
        // The span starts where vip_service_weibo first appears in the description and covers
        // exactly 4 characters. The two strings and this length have to stay in step.
        spannableString.setSpan(
            clickableSpanWeibo,
            spannableString.indexOf(getString(R.string.vip_service_weibo)),
            spannableString.indexOf(getString(R.string.vip_service_weibo)) + 4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.termsOfServiceTv.movementMethod = LinkMovementMethod.getInstance()
        binding.termsOfServiceTv.text = spannableString

        //关于协议
        binding.agreementOfServiceTv.setOnClickListener({
            // VIP页面协议点击
            this@VipActivity.logEventWithUser("mm_vip_main_page", mutableMapOf(
                "action" to "click",
                "target" to "服务协议",
                "source" to source,
                "strategy" to (viewModel.vipModel().value?.vipDiscount?.discountType ?: "null")
            ))
            // Opens the agreement page in the app's own web screen after logging the click.
            WebViewActivity.start(
                this@VipActivity,
                "http://www.vip-site.example/meow/vip_policy.html"
            )
        })

        // 立即开通/立即续费/特价购买
        binding.submitTv.setOnClickListener({
            // VIP页面开通按钮点击
            this@VipActivity.logEventWithUser("mm_vip_main_page", mutableMapOf(
                "action" to "click",
                "target" to "开通",
                "source" to source,
                "strategy" to (viewModel.vipModel().value?.vipDiscount?.discountType ?: "null")
            ))
            // The choice is stored before validating, so the observers later log the plan of this
            // attempt. With no selection it is cleared to null.
            val config = schemeAdapter.getSelectedItem()
            rechargeConfig = config
            if (config == null) {
                ToastUtils.show(this@VipActivity, "请选择想要购买的VIP方案")
                return@setOnClickListener
            }
            // VIP开通流程 - 购买按钮点击
            MobclickAgent.onEvent(this@VipActivity, "mm_ad_free_stat", "购买按钮点击")
            MobclickAgent.onEvent(this@VipActivity, "mm_vip_stat", "购买点击")
            val payWayConfig = payWayAdapter.checkedItem
            if (payWayConfig == null) {
                ToastUtils.show(this@VipActivity, "请选择支付方式")
                return@setOnClickListener
            }

            // appPayMethod is the value sent to createOrder. payMethodType 1 with appPayMethod 1
            // is handled as WeChat and needs the WeChat app installed.
            val payMethod = payWayConfig.appPayMethod
            // 未安装微信支付
            if (payWayConfig.payMethodType == 1 && payMethod == 1 && !PayManager.getInstance().isAppInstalled(PayType.WECHAT)) {
                ToastUtils.show(this@VipActivity, "未安装微信支付")
                return@setOnClickListener
            }

            // The order type is source_discountType, plus a retention suffix once the retention
            // dialog was used. For example, source home and discount A give home_A or home_A_挽留.
            // Without a discount it falls back below.
            var type: String? = null
            val vipModel = viewModel.vipModel().value
            if (vipModel != null) {
                val vipDiscount = vipModel.vipDiscount
                val discountType = vipDiscount?.discountType
                if (vipDiscount != null && discountType != null && discountType.isNotEmpty()) {
                    // 记录VIP类型 价格 time
                    type = source + "_" + discountType
                    if (fromStayPop) {
                        type += "_挽留"
                    }
                    var mStr = ""
                    if (config.cycle == 0) {
                        mStr = "月"
                    } else if (config.cycle == 1) {
                        mStr = "年"
                    } else if (config.cycle == 2) {
                        mStr = "永久"
                    }
                    MobclickAgent.onEvent(
                        this@VipActivity,
                        "mm_vip_charge_start",
                        discountType + "_" + mStr + "_" + config.money
                    )
                }
            }
            if (type.isNullOrEmpty()) {
                // Members get the renewal label and everyone else the raw source, which stays null
                // when the page was opened without one.
                type = if (UserSession.isVip()) "续费" else source
            }

            // When blocked, the repeat-order dialog owns the next step and places the order
            // itself, so no loading is shown here.
            if (checkRepeatCharge(config.money, payMethod, type)) {
                return@setOnClickListener
            }
            showLoading()
            payWay = "会员页"
            // The result arrives through createOrderResult, whose observer hides the loading shown
            // above.
            viewModel.createOrder(
                config.money,
                payMethod,
                1,
                type
            )
        })

        // In this file the WebView only runs the HTML returned for web payment (methed 5). Cache,
        // history and form data are wiped first so no earlier page state is reused.
        binding.webView.run {
            clearCache(true)
            clearHistory()
            clearFormData()
            webViewClient = object : WebViewClient() {
                // Schemes other than http, https, file and ftp are handed to an external app when
                // one resolves, and the load is consumed either way. For example, a payment app's
                // own scheme opens that app instead of failing inside the WebView.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val url = request?.url?.toString()
                    if (url.isNullOrEmpty()) {
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                    try {
                        // 非网页链接交给外部应用打开
                        if (!url.startsWith("http://") && !url.startsWith("https://")
                            && !url.startsWith("file://") && !url.startsWith("ftp://")
                        ) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            // Resolving first avoids an ActivityNotFoundException. With no match
                            // the URL is simply dropped.
                            val resInfo = packageManager?.queryIntentActivities(
                                intent,
                                PackageManager.MATCH_DEFAULT_ONLY
                            )
                            if ((resInfo?.size ?: 0) > 0) {
                                // NEW_TASK starts the external app in its own task.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                            }
                            return true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // When hitTestResult is null, the URL is loaded into this same WebView and
                    // consumed. Otherwise the default WebViewClient handling applies.
                    if (view?.hitTestResult == null) {
                        view?.loadUrl(url)
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            settings.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Blocks http resources inside an https page. The setting exists only from
                    // Lollipop on, hence the version check.
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
                cacheMode = WebSettings.LOAD_NO_CACHE
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                builtInZoomControls = true
                setDisplayZoomControls(false)
                // Turned on so the returned payment HTML can run its scripts.
                javaScriptEnabled = true
            }
        }
        // Every emission first drops the pending countdown tick. The first emission also closes
        // the initial loading. Permanent members stop here, so their hidden plan area is never
        // refilled. An emission without plans shows an error only when the adapter is also empty;
        // otherwise the old plans stay on screen.
        viewModel.vipModel().observe(this) { vipModel ->
            binding.discountTimeTv.removeCallbacks(refreshRunnable)
            // 首次加载完成，关闭loading
            if (pendingRefresh) {
                pendingRefresh = false
                hideLoading()
            }
            if (permanentVip) {
                return@observe
            }
            val configList = vipModel?.configList
            if (configList.isNullOrEmpty() && schemeAdapter.getDataCount() <= 0) {
                ToastUtils.show(this@VipActivity, "获取VIP方案失败，请稍后再试")
                return@observe
            }

            val vipDiscount = vipModel.vipDiscount
            // Discount end time in epoch milliseconds, compared against TimeProvider.now().
            val endTime = DateUtils.parseDate(vipDiscount?.endTime)
            val vipTrumpetDesc = vipDiscount?.vipTrumpetDesc

            this@VipActivity.logEventWithUser("mm_vip_main_page", mutableMapOf(
                "action" to "view",
                "target" to "页面",
                "source" to source,
                "strategy" to (vipDiscount?.discountType ?: "null")
            ))

            // 有折扣且折扣未过期
            if (vipDiscount != null && !vipTrumpetDesc.isNullOrEmpty() && endTime > TimeProvider.now()) {
                MobclickAgent.onEvent(this, "mm_vip_gear_pv", vipDiscount.discountType)
                if (vipDiscount.showTime) {
                    // Ticks once a second on discountTimeTv. When time runs out, it hides the
                    // banner and reloads the VIP info; the new emission then removes and replaces
                    // this runnable.
                    refreshRunnable = object : Runnable {
                        override fun run() {
                            binding.discountTimeTv.removeCallbacks(this)
                            val time = endTime - TimeProvider.now()
                            if (time <= 0) {
                                binding.discountLayout.visibility = View.GONE
                                viewModel.loadVipInfo()
                                return
                            }

                            // For example, 3,725,400 ms left gives hour 1 and minute 2. The rest,
                            // 5,400 ms, rounds up to 6 seconds, so the label reads 01:02:06. Hours
                            // are not capped, so 30 hours shows as 30.
                            var hour = (time / 3600000).toInt()
                            var minute = (time % 3600000 / 60000).toInt()
                            var seconds = Math.ceil(time % 60000.0 / 1000).toInt()
                            // Rounding seconds up can give 60, e.g. 59,500 ms left in the minute;
                            // that carries into the minute and shows 00 seconds, and a minute of
                            // 60 carries into the hour.
                            if (seconds >= 60) {
                                minute++
                                seconds = 0
                            }
                            if (minute >= 60) {
                                hour++
                                minute = 0
                            }
                            val timeStr = "仅剩" + priceFormat.format(hour) + ":" + priceFormat.format(minute) + ":" + priceFormat.format(seconds)
                            binding.discountTimeTv.text = timeStr

                            // The removeCallbacks at the top of run keeps a double post from
                            // doubling the tick rate.
                            binding.discountTimeTv.postDelayed(this, 1000)
                        }
                    }
                    // post runs the first tick on the next frame, so the label fills in without
                    // waiting a second.
                    binding.discountTimeTv.post(refreshRunnable)
                } else {
                    // Only the timer is hidden; the banner with its description still shows below.
                    binding.discountTimeTv.visibility = View.GONE
                }

                binding.discountHintTv.text = vipTrumpetDesc
                binding.discountLayout.visibility = View.VISIBLE
            } else {
                binding.discountLayout.visibility = View.GONE
            }
            if (!configList.isNullOrEmpty()) {
                // Plans are diffed in, and an empty list leaves the current plans in place.
                schemeAdapter.setDiffData(RechargeConfigList(configList))
            }
            // Pay methods are replaced on every emission.
            payWayAdapter.setList(vipModel.payMethod)
        }

        // Redraws the header. If the refreshed user is now permanent, this sets permanentVip,
        // which stops later vipModel handling and the reload in onResume.
        viewModel.userData().observe(this) { user ->
            applyUserVipState(user)
        }

        // Null values are ignored. On code 200 the order is logged and the flags from any earlier
        // attempt are reset. Then data.methed picks the route: 5 loads returned HTML, 1 starts
        // WeChat, 0 starts Alipay. Any other code shows the server message.
        viewModel.createOrderResult().observe(this) { result ->
            if (result != null) {
                hideLoading()
                if (result.code == 200) {
                    val config = rechargeConfig
                    // With no stored plan, cycle is -1 and the validity is logged as 其他.
                    val cycle = config?.cycle ?: -1

                    this@VipActivity.logEventWithUser("mm_vip_charge", mutableMapOf(
                        "state" to "下单",
                        "validity" to when (cycle) {
                            0 -> "月"
                            1 -> "年"
                            2 -> "永久"
                            else -> "其他"
                        },
                        "price" to "${rechargeConfig?.money}",
                        "way" to payWay,
                        "source" to source,
                        "strategy" to (viewModel.vipModel().value?.vipDiscount?.discountType ?: "null")
                    ))
                    // Cleared before each payment, so a flag left from an abandoned attempt cannot
                    // trigger a stray query in onResume.
                    awaitingPayResult = false
                    payCancelled = false
                    val data = result.data
                    if (data != null) {
                        if (data.methed == 5) {
                            // 跳转web支付
                            val html = data.html
                            if (html.isNullOrEmpty().not()) {
                                // Set only when HTML was actually loaded, so onResume queries the
                                // order once the user comes back from the payment page.
                                awaitingPayResult = true
                                binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                            }
                        } else {
                            // A single callback serves both SDK routes.
                            val callback = object : PayCallback {
                                override fun onError(type: PayType, error: Int) {
                                    // 支付宝结果待确认时，延迟查询服务器订单结果
                                    if (type == PayType.ALIPAY && (error == 8000 || error == 6004)) {
                                        runOnUiThread { showLoading() }
                                        binding.root.postDelayed({ viewModel.queryOrderResult() }, returnDelay)
                                    }
                                }

                                override fun onSuccess(type: PayType, jsonObject: JSONObject) {
                                    // A successful permanent-plan payment stores the order id and
                                    // time, which checkRepeatCharge reads on the same day.
                                    if (rechargeConfig != null && rechargeConfig!!.cycle == 2) {
                                        UserSession.saveVipOrderInfo(VipOrderInfo(result.data?.orderId, TimeProvider.now()))
                                    }
                                    // Only Alipay queries from here. WeChat results are picked up
                                    // in onResume through awaitingPayResult or a bus event.
                                    if (type == PayType.ALIPAY) {
                                        runOnUiThread { showLoading() }
                                        binding.root.postDelayed({ viewModel.queryOrderResult() }, returnDelay)
                                    }
                                }

                                override fun onCancel(type: PayType) {
                                    // Makes onResume skip the order query for this attempt.
                                    payCancelled = true
                                    runOnUiThread {
                                        ToastUtils.show(this@VipActivity, "您取消支付了哦~")
                                    }
                                }
                            }

                            // Only WeChat sets awaitingPayResult, since it leaves the app. Alipay
                            // relies on its callback instead.
                            if (data.methed == 1) {
                                // 微信支付
                                awaitingPayResult = true
                                PayUtils.wechatPay(this@VipActivity, data.prepayId, callback)
                            } else if (data.methed == 0) {
                                // 支付宝支付
                                PayUtils.aliPay(this@VipActivity, data.body, callback)
                            }
                        }
                    }
                } else {
                    ToastUtils.show(this@VipActivity, result.msg)
                }
            }
        }

        // Success means code 200 with status 1. That path logs the charge, stores permanent-plan
        // orders, shows the toast, sends the discount finish event, then refreshes the user and
        // syncs the VIP state. A code 200 with any other status can show the failure dialog
        // instead.
        viewModel.orderResult().observe(this) { result ->
            if (result != null) {
                hideLoading()
                if (result.code == 200 && result.data?.status == 1) {
                    val cycle = rechargeConfig?.cycle ?: -1
                    val vipModel = viewModel.vipModel().value
                    this@VipActivity.logEventWithUser("mm_vip_charge", mutableMapOf(
                        "state" to "成功",
                        "validity" to when (cycle) {
                            0 -> "月"
                            1 -> "年"
                            2 -> "永久"
                            else -> "其他"
                        },
                        "price" to "${rechargeConfig?.money}",
                        "way" to payWay,
                        "source" to source,
                        "strategy" to (vipModel?.vipDiscount?.discountType ?: "null")
                    ))
                    if (cycle == 2) {
                        // The order id comes from the last createOrderResult, because orderResult
                        // carries only the status.
                        UserSession.saveVipOrderInfo(VipOrderInfo(viewModel.createOrderResult().value?.data?.orderId, TimeProvider.now()))
                    }

                    MobclickAgent.onEvent(this@VipActivity, "mm_vip_stat", "购买成功")
                    ToastUtils.show(this@VipActivity, "开通成功哦喵~")
                    // VIP开通流程 - 开通成功
                    val vipDis = vipModel?.vipDiscount
                    if (vipDis != null) {
                        val type = vipDis.discountType
                        if (type != null && type.isNotEmpty()) {
                            if (rechargeConfig != null) {
                                var mStr = ""
                                if (rechargeConfig!!.cycle == 0) {
                                    mStr = "月"
                                } else if (rechargeConfig!!.cycle == 1) {
                                    mStr = "年"
                                } else if (rechargeConfig!!.cycle == 2) {
                                    mStr = "永久"
                                }
                                MobclickAgent.onEvent(
                                    this@VipActivity,
                                    "mm_vip_charge_finish",
                                    type + "_" + mStr + "_" + rechargeConfig!!.money
                                )
                            }
                        }
                    }
                    // 获取权益
                    viewModel.refreshUser()
                    viewModel.syncVipStatus()
                } else if (result.code == 200 && RemoteConfig.isRechargeFailDialogShow()) {
                    // The shown flag is kept in UserSession, so once set, later failures return
                    // here without a dialog or event.
                    if (UserSession.isRechargeFailDialogShown()) {
                        return@observe
                    }
                    UserSession.setRechargeFailDialogShown(true)
                    // The first dialog's button opens a second dialog.
                    RechargeFailDialog().withListener(object : RechargeFailDialog.ClickCallback {
                        override fun onClick() {
                            RechargeFailOtherDialog().showAllowingStateLoss(supportFragmentManager)
                        }
                    }).showAllowingStateLoss(supportFragmentManager)

                    // Days since registration, with a minimum of 1. For example, 0 days logs 1 and
                    // 1,200 days logs 999+. It uses the user captured at init.
                    val regist = DateUtils2.daysSince(user.createDate).let { if (it <= 0) 1 else it }
                    this.logEventWithUser("mm_failorder_reason_stat_pop", mutableMapOf(
                        "action" to "view",
                        "regist_time" to if (regist >= 999) "999+" else "$regist"
                    ))
                }
            }
        }

        // Permanent members get no loading, because their observer returns early and onResume does
        // not load for them, so nothing would hide it.
        if (!permanentVip) {
            pendingRefresh = true
            showLoading()
        }
    }

    /**
     * Any call to finish(), including the close button, goes through here. When the view model
     * allows it, the first attempt shows the limited-offer dialog instead of closing. Permanent
     * members and users who have already seen it 3 or more times leave at once.
     */
    override fun finish() {
        val showLimitDialog = viewModel.vipModel().value?.showLimitDialog
        if (showLimitDialog != null && showLimitDialog) {
            if (stayPopupShown) {
                super.finish()
                return
            }

            // 永久VIP直接返回
            val user = UserSession.currentUser()
            // Same 50-year value as permanentThreshold, checked against the session user.
            if (DateUtils.parseDate(user.adFree?.expireDate) - TimeProvider.now() >= 1576800000000L) {
                super.finish()
                return
            }

            // 超过3次不再弹框
            val times = AppSettings.stayPopCount()
            // The count from AppSettings is also passed to the dialog. This file never increments
            // it.
            if (times >= 3) {
                super.finish()
                return
            }

            // Set before showing, so closing again from behind the dialog finishes the page.
            stayPopupShown = true
            val vipDiscount = viewModel.vipModel().value?.vipDiscount
            // Mirrors the submit flow, except it takes the adapter's retention plan instead of the
            // selected one and labels the order 挽留.
            val dialog = LimitedOfferDialog.create(times, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    fromStayPop = true
                    // 弹窗点击
                    MobclickAgent.onEvent(this@VipActivity, "mm_vip_stay_pop_click", vipDiscount?.discountType)
                    // Overwrites the stored plan even when null, so the observers log this
                    // attempt.
                    val config = schemeAdapter.getRetentionItem()
                    rechargeConfig = config
                    if (config == null) {
                        ToastUtils.show(this@VipActivity, "请选择想要购买的VIP方案")
                        return
                    }
                    val payWayConfig = payWayAdapter.checkedItem
                    if (payWayConfig == null) {
                        ToastUtils.show(this@VipActivity, "请选择支付方式")
                        return
                    }
                    val payMethod = payWayConfig.appPayMethod
                    // 未安装微信支付
                    if (payWayConfig.payMethodType == 1 && payMethod == 1 && !PayManager.getInstance().isAppInstalled(PayType.WECHAT)) {
                        ToastUtils.show(this@VipActivity, "未安装微信支付")
                        return
                    }
                    // Loading is shown only once checkRepeatCharge lets the order through.
                    var type: String? = null
                    val vipModel = viewModel.vipModel().value
                    if (vipModel != null) {
                        val vipDiscount = vipModel.vipDiscount
                        val discountType = vipDiscount?.discountType
                        if (vipDiscount != null && discountType != null && discountType.isNotEmpty()) {
                            // 记录VIP类型 价格 time
                            type = source + "_" + discountType
                            // fromStayPop was set a few lines above, so on this path the suffix is
                            // always added.
                            if (fromStayPop) {
                                type += "_挽留"
                            }
                            var mStr = ""
                            if (config.cycle == 0) {
                                mStr = "月"
                            } else if (config.cycle == 1) {
                                mStr = "年"
                            } else if (config.cycle == 2) {
                                mStr = "永久"
                            }
                            MobclickAgent.onEvent(
                                this@VipActivity,
                                "mm_vip_charge_start",
                                discountType + "_" + mStr + "_" + config.money
                            )
                        }
                    }
                    if (type.isNullOrEmpty()) {
                        type = if (UserSession.isVip()) "续费" else source
                    }

                    if (checkRepeatCharge(config.money, payMethod, type)) {
                        return
                    }

                    showLoading()
                    payWay = "挽留"
                    viewModel.createOrder(config.money, payMethod, 1, type)
                }
            })
            dialog.showAllowingStateLoss(supportFragmentManager)

            MobclickAgent.onEvent(this@VipActivity, "mm_vip_stay_pop_pv", vipDiscount?.discountType)
            // Returning without super.finish() keeps the page open behind the dialog.
            return
        }
        super.finish()
    }

    /** 根据用户当前VIP状态更新页面（永久/有效/无效） */
    private fun applyUserVipState(user: User?) {
        // Three outcomes: permanent, valid with an expiry date, or not a member. permanentVip is
        // set only by the permanent branch and is never cleared in this file.
        val adFree = user?.adFree
        if (adFree != null && adFree.isValid) {
            binding.tagTv.setBackgroundResource(R.drawable.shape_red_corner)
            when {
                // 剩余50年以上，标记为永久VIP
                DateUtils.parseDate(adFree.expireDate) - TimeProvider.now() >= permanentThreshold -> {
                    permanentVip = true
                    showPermanentVipLayout()
                    binding.expireTv.setText(R.string.permanent_member)
                }

                else -> {
                    binding.submitTv.text = "立即续费"
                    binding.expireTv.text = "有效期至" + DateUtils.format(DateUtils.parseDate(adFree.expireDate))
                }
            }
        } else {
            binding.submitTv.text = "立即开通"
            binding.expireTv.setText(R.string.not_opened)
            binding.tagTv.setBackgroundResource(R.drawable.shape_red_corner_grey)
        }
    }

    /** 显示永久VIP布局，隐藏方案与操作区 */
    private fun showPermanentVipLayout() {
        // Stops the countdown so it cannot show the banner again after it is hidden below.
        binding.discountTimeTv.removeCallbacks(refreshRunnable)
        binding.vipForeverLayout.visibility = View.VISIBLE
        binding.getIv.visibility = View.VISIBLE
        binding.schemeRv.visibility = View.GONE
        binding.operationLayout.visibility = View.GONE
        binding.discountLayout.visibility = View.GONE
    }

    /** 当天已有永久方案订单时弹出重复充值提醒，返回true表示已拦截 */
    private fun checkRepeatCharge(money: Double, payMethod: Int, type: String?): Boolean {
        // Only permanent-plan purchases are stored in this file. A stored order from the same
        // calendar day shows the dialog. Its button places the order itself with payWay 重复充值, so
        // the caller returns true and does nothing more.
        val info = UserSession.getVipOrderInfo()
        val orderNum = info.orderNum
        if (!orderNum.isNullOrEmpty() && DateUtils2.isSameDay(TimeProvider.now(), info.payTime)) {
            RepeatOrderDialog().withClickListener(View.OnClickListener {
                showLoading()
                payWay = "重复充值"
                viewModel.createOrder(money, payMethod, 1, type)
            }).showAllowingStateLoss(supportFragmentManager)
            this.logEventWithUser("mm_repeat_charge_remind_pop", mutableMapOf(
                "action" to "view",
                "target" to "页面"
            ))
            return true
        }
        return false
    }

    override fun onBusEvent(event: BusEvent) {
        super.onBusEvent(event)
        // The work is deferred to onResume. Code 24 asks for a user refresh there, and code 25 for
        // an order lookup by the id carried in the event.
        if (event.code == 24) {
            pendingEventType = 1
        } else if (event.code == 25) {
            pendingEventType = 2
            val data = event.data
            if (data is String) {
                // If the data is not a String, pendingOrderId keeps its previous value.
                pendingOrderId = data
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the pay SDK and the WebView together with the page.
        PayManager.getInstance().release()
        binding.webView.destroy()
    }

    override fun onResume() {
        super.onResume()
        if (!permanentVip) {
            // Reloading on every resume refreshes plans and discount after the user returns from
            // payment or other screens.
            viewModel.loadVipInfo()
        }
        // Only one action runs per resume: a pending bus event wins, and the awaitingPayResult
        // check runs only when no event is pending.
        when (pendingEventType) {
            1 -> {
                // 返回页面后刷新VIP信息
                pendingEventType = 0
                viewModel.refreshUser()
            }
            2 -> {
                // 返回页面后按订单号查询购买结果
                pendingEventType = 0
                showLoading()
                binding.root.postDelayed({
                    // The id is cleared only after the delayed query has run.
                    viewModel.queryOrderById(pendingOrderId)
                    pendingOrderId = null
                }, returnDelay)
            }
            else -> if (awaitingPayResult) {
                // Cleared first, so a single return triggers a single query. A cancelled payment
                // just resets the flags.
                awaitingPayResult = false
                if (!payCancelled) {
                    showLoading()
                    binding.root.postDelayed({ viewModel.queryOrderResult() }, returnDelay)
                }
                payCancelled = false
            }
        }
    }

    /**
     * Set by onBusEvent and reset to 0 by onResume once acted on. pendingOrderId holds the id for
     * the delayed lookup.
     */
    private var pendingEventType = 0 // 1、返回后刷新VIP信息 2、返回后按订单号查询
    private var pendingOrderId: String? = null // 待查询的订单号


}
