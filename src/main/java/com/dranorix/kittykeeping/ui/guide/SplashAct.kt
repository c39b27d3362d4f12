/*
 * Runs the launch screen: it reads the launch intent's STATUS, ACTION, CLAZZ and JSON extras, then
 * either closes at once, asks for privacy consent, or records launch analytics and either skips
 * the ad (no user or a VIP user) or loads a splash ad into the layout. The ad and its listeners
 * report each loading stage to analytics and call finishSplash on skip, close or render failure.
 * finishSplash chooses the next screen from launchStatus. The adClicked and resumed flags work
 * together: finishSplash marks adClicked and then waits while the page is paused, and onResume
 * calls it again once adClicked is set. The companion extensions start this screen with a status
 * of 1 or 4.
 */
package com.dranorix.kittykeeping.ui.guide

import app.util.getRegistrationDays
import app.util.logEventWithUser
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import com.dranorix.kittykeeping.KittyApplication
import com.bx.adsdk.EnterAgainListener
import com.bx.adsdk.EnterCallback
import app.main.core.callback.OptionCallback
import com.dranorix.kittykeeping.ui.dialog.EnterAgainDialog
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.view.EnterDialog
import h.p.a.dialog.enterthree.EnterThreeDialog
import com.dranorix.kittykeeping.ui.user.LoginActivity
import com.dranorix.kittykeeping.ui.user.WebViewActivity
import com.dranorix.kittykeeping.viewmodel.activity.SplashViewModel
import com.library.zt.ZTSDK
import com.library.zt.ad.AdType
import com.library.zt.ad.PlacementParams
import com.library.zt.ad.SplashAd
import com.library.zt.ad.listener.ConfigAdListener
import com.library.zt.ad.listener.SplashAdListener
import com.library.zt.ad.listener.SplashAgentListener
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SplashActivityBinding
import app.util.ActivityUtils
import app.util.AppLifecycleMonitor
import app.util.DateUtils2
import app.util.NetworkUtils
import app.util.RemoteConfig
import app.util.UserSession
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CancelAdapt
import java.text.SimpleDateFormat
import kotlin.math.ceil

@AndroidEntryPoint
class SplashAct : Hilt_SplashAct(), CancelAdapt {
    /**
     * Declared lateinit, so reading it before initBinding assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SplashActivityBinding
    val viewModel: SplashViewModel by viewModels()

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS ")

    /**
     * 是否是冷启动
     */
    private var coldStart = true

    /**
     * 回到前台时是否需要跳转（广告被点击或闪屏已结束）
     */
    private var adClicked = false

    /**
     * 页面是否在前台
     */
    private var resumed = false

    /**
     * 启动状态
     */
    private var launchStatus = 0

    /**
     * 启动动作
     */
    private var action: String? = null

    /**
     * 要跳转的页面
     */
    private var clazz: String? = null

    /**
     * 跳转页面的 json 参数
     */
    private var json: String? = null

    /**
     * 闪屏广告实例
     */
    private var splashAd: SplashAd? = null

    /**
     * Inflates the splash layout and makes its root the content view; the posted consent dialog
     * and the ad container both rely on this root.
     */
    override fun initBinding() {
        binding = SplashActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing STATUS extra gives 0, the normal launch; the companion launch defaults to 1
        // and launchWithClazz always sends 4.
        launchStatus = intent.getIntExtra("STATUS", 0)
        // Copied once from the application, so the cold or hot labels in every later report use
        // the value held at creation.
        coldStart = KittyApplication.isColdStart
        // 非根任务且应用已在前台时直接关闭
        if(launchStatus == 0 &&
                !isTaskRoot &&
                !ActivityUtils.hasActivityInStack(this) &&
                AppLifecycleMonitor.getInstance().inForeground
        ) {
            // Returning here skips startSplash, so none of the launch analytics or the ad runs for
            // this instance.
            finish()
            return
        }
        // 首次启动先征得隐私同意，同意后再启动
        // (posted: a BaseDialog added before the splash has started fails its content-view check)
        if (!UserSession.isPrivacyAgreed()) {
            // Returning leaves startSplash to agreePrivacy, so nothing below runs until the user
            // agrees.
            binding.root.post { showPrivacyConsent() }
            return
        }
        startSplash()
    }

    /**
     * The consent of the first start: agreeing starts the splash; refusing asks again
     * (EnterAgainDialog), and a refusal there asks once more (EnterThreeDialog) before leaving.
     */
    private fun showPrivacyConsent() {
        // The first button starts the refusal chain and the second agrees; a refusal chain can end
        // in agreement, in leaving, or in starting over.
        EnterDialog().withCallback(object : EnterCallback {
            override fun onFirstButtonClick() {
                EnterAgainDialog().withListener(object : EnterAgainListener {
                    override fun onFirstClick() {
                        EnterThreeDialog().withCallback(object : OptionCallback {
                            override fun onFirstOption() {
                                // Leaves without storing consent, so the next start asks again.
                                finish()
                            }

                            override fun onSecondOption() {
                                // Starts the chain over from the first dialog rather than leaving.
                                showPrivacyConsent()
                            }
                        }).showAllowingStateLoss(supportFragmentManager)
                    }

                    override fun onSecondClick() {
                        agreePrivacy()
                    }
                }).showAllowingStateLoss(supportFragmentManager)
            }

            override fun onSecondButtonClick() {
                agreePrivacy()
            }
        }).showAllowingStateLoss(supportFragmentManager)
    }

    private fun agreePrivacy() {
        // Stored before startSplash, because startSplash checks this flag before it initialises
        // analytics and the SDKs.
        UserSession.setPrivacyAgreed(true)
        startSplash()
    }

    private fun startSplash() {
        // UM未初始化时进行初始化
        if (!UMConfigure.isInit
            && UserSession.isPrivacyAgreed()
        ) {
            // Runs only once consent is stored and analytics is not yet initialised, so a hot
            // launch does not initialise it again.
            UMConfigure.init(applicationContext, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET")
            KittyApplication.instance.initSdk()
        }
        // Read only after consent; onNewIntent later replaces ACTION alone, while CLAZZ and JSON
        // keep the values of the first intent.
        action = intent.getStringExtra("ACTION")
        clazz = intent.getStringExtra("CLAZZ")
        json = intent.getStringExtra("JSON")
        val userInfo = UserSession.currentUser()
        val userId = userInfo.id
        val isVip = UserSession.isVip()
        // The launch event is sent only for a normal launch (status 0), not for launches that
        // carry a status.
        if (launchStatus == 0) {
            // 启动事件
            val loggedIn = UserSession.currentUserId() > 0
            // A logged-in user who is not VIP gives "normal", a logged-in VIP gives "vip", and no
            // user gives "null"; is_ad is "true" only for "normal".
            val userType =  when {
                loggedIn && !UserSession.isVip() -> {
                    "normal"
                }
                loggedIn && UserSession.isVip() -> {
                    "vip"
                }
                else -> "null"
            }
            this.logEventWithUser(
                "mm_new_app_launch",
                mutableMapOf(
                    "launch_type" to if (coldStart) "冷启动" else "重绘启动",
                    "user_type" to userType,
                    "launch_way" to "其他",
                    "is_ad" to (userType == "normal").toString(),
                    "regist_time" to getRegistrationDays()
                )
            )
        }
        // A cold start is always counted; a hot start is counted only with a user id and while the
        // app is not in the foreground.
        if (coldStart) { // 冷启动统计
            MobclickAgent.onEvent(
                this,
                "mm_app_launch",
                if (isVip) "VIP" else "非VIP"
            )
        } else if (userId != 0
            && !AppLifecycleMonitor.getInstance().inForeground) { // 热启动统计
            MobclickAgent.onEvent(
                this,
                "app_hot_launch",
                if (isVip) "返回键退出启动_VIP" else "返回键退出启动_非VIP"
            )
        }
        ZTSDK.refreshConfig()
        // With no user, no ad is loaded; the reason is reported and finishSplash moves on straight
        // away.
        if (userId == 0) {
            reportNoAdEvent("无用户")
            finishSplash()
            return
        } else if (!UserSession.isRetentionReported()) {
            // Reported only while not yet marked as reported, and only after more than one day
            // since registration: daysSince 2 reports, 1 does not.
            if (DateUtils2.daysSince(userInfo.createDate) > 1L) {
                // 注册超过一天时上报
                viewModel.reportRetention()
            }
        }
        // VIP users also skip the ad. This comes after the retention check, so a VIP is still
        // counted for retention.
        if (isVip) {
            reportNoAdEvent("vip用户")
            finishSplash()
            return
        }
        // 设置点击拦截
        binding.splashLayout.setIntercept(RemoteConfig.isSplashHotZoneEnabled(), binding.tvFloat, binding.skipView)
        // 加载闪屏广告
        loadSplashAd()
    }

    override fun onDestroy() {
        // The ad is released before the activity is torn down, and the field is cleared so no
        // later callback reaches a destroyed ad.
        splashAd?.destroy()
        splashAd = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed, so the splash cannot be left with it; it leaves only through
        // finishSplash or the consent chain.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the action is replaced. finishSplash reads the field when it runs, so the newest
        // ACTION is used.
        action = intent?.getStringExtra("ACTION")
    }

    override fun onPause() {
        super.onPause()
        // While paused, finishSplash only marks adClicked and returns; navigation waits for
        // onResume.
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Set by an ad click or by a finishSplash call made while paused, so coming back to the
        // page continues to the next screen.
        if (adClicked) {
            finishSplash()
        }
    }

    private fun loadSplashAd() {

        // Launched in lifecycleScope, so this block is cancelled with the activity.
        lifecycleScope.launch {
            // 网络不可用时记录无广告原因
            if (!NetworkUtils.isNetworkAvailable(this@SplashAct)) {
                // No network only adds a report; the ad load still goes ahead.
                reportNoAdEvent("无网络")
            }
            // 构建SDK参数
            val params = PlacementParams()
                .setPage("KP")
                .setLocation("KP")
                .setSingle(false)
                .setContainer(binding.splashLayout)
                .setSkipView(binding.skipView)
                .setFloatView(binding.tvFloat)
                .setViewSize(1080, 1920)
                .setShowHotZone(RemoteConfig.isSplashHotZoneShow())
                .setTimeout(RemoteConfig.getSplashRequestInterval() * 1000)
            // 构建广告实例，加载广告
            splashAd = SplashAd(params, object : SplashAdListener {
                override fun onAdShow() {

                }

                override fun onAdExposure() {

                }

                // Skip, close and render failure all end the splash through finishSplash, which
                // ignores repeat calls once finishing.
                override fun onAdSkip() {
                    finishSplash()
                }

                override fun onAdTick(remain: Int) {
                    // Ticks can arrive after finish has begun; the check and the catch keep them
                    // from touching the view then.
                    if (isFinishing) return
                    try {
                        // For remain 3 the label reads "跳过 3".
                        binding.skipView.text = String.format("跳过 %d", remain)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAdClose() {
                    finishSplash()
                }

                // Only marks the click. Navigation follows on the next onResume, or when the ad is
                // closed or skipped.
                override fun onAdClicked() {
                    adClicked = true
                }

                override fun onRenderFail() {
                    finishSplash()
                }
            })

            // The agent listener only reports; except where the ad listener calls finishSplash,
            // these callbacks do not end the splash.
            splashAd?.setAgentListener(object : SplashAgentListener {
                override fun onNotShow() {
                    reportNoAdEvent("概率不显示广告")
                }

                override fun onOverTime() {
                    MobclickAgent.onEvent(this@SplashAct, "mm_splash_time_out")
                }

                override fun onLoadStart(type: AdType) {
                    reportAdLoadStartEvent(type)
                    logAdStage(type, "开始加载")
                }

                override fun onLoadSuccess(type: AdType) {
                    reportAdLoadSuccessEvent(type)
                    logAdStage(type, "加载成功")
                }

                override fun onLoadFail(type: AdType, errCode: Int, errMsg: String?) {
                    reportAdLoadErrorEvent(type, "$errCode-$errMsg")
                    logAdStage(type, "加载失败")
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    reportNoAdEvent("$errCode-$errMsg")
                }

                // The time is passed on as is; reportLoadTimeEvent converts it to whole seconds.
                override fun onLoadTime(type: AdType, time: Long) {
                    // 请求广告时间
                    reportLoadTimeEvent(type, time)
                    logAdStage(type, "加载时间，time->$time")
                }

                override fun onShow(type: AdType) {
                    reportAdShownEvent(type)
                    logAdStage(type, "展示成功")
                }

                override fun onRenderFail(type: AdType, errCode: Int, errMsg: String?) {
                    reportAdFailEvent(type)
                    logAdStage(type, "展示失败")
                }

                override fun onClicked(type: AdType) {
                    // 记录广告点击行为
                    reportAdClickEvent(type)
                    logAdStage(type, "点击")
                }

                override fun onAdClose(type: AdType) {

                }

                override fun onSkip(type: AdType) {
                    MobclickAgent.onEvent(this@SplashAct, "mm_splash_ad_stat","跳过")
                    logAdStage(type, "跳过")
                }
            })?.setConfigListener<SplashAd>(object : ConfigAdListener {
                // Handles clicks on a configured ad, which carry a URL instead of a network ad.
                override fun onClick(ymUrl: String, ymTitle: String?) {
                    try {
                        if (ymUrl.isNotEmpty()) {
                            // Set before opening the web page, so returning to the splash runs
                            // finishSplash from onResume.
                            adClicked = true
                            WebViewActivity.start(this@SplashAct, ymUrl, ymTitle)
                        }
                        // The click is counted even when the URL is empty and no page is opened.
                        MobclickAgent.onEvent(this@SplashAct, "mm_splash_ad_stat","点击")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })?.loadAd(this@SplashAct)
        }


    }


    private fun logAdStage(adType: AdType, stage: String) {
    }

    /**
     * Each listed ad type gets its own label, and any other type falls to the fallback label, so
     * the analytics value is never missing.
     */
    private fun adTypeLabel(adType: AdType) = when (adType) {
        AdType.AD_TYPE_GDT -> "广点通"
        AdType.AD_TYPE_CSJ -> "头条"
        AdType.AD_TYPE_KS -> "快手"
        AdType.AD_TYPE_MS -> "美数"
        AdType.AD_TYPE_JT -> "佳投"
        AdType.AD_TYPE_CONFIG -> "人工配置"
        else -> "保底广告"

    }

    /**
     * 广告请求成功
     */
    private fun reportAdLoadSuccessEvent(adType: AdType) {
        // Every report wraps its calls in try-catch, so a failing analytics call is only printed
        // and does not break the ad callback.
        try {
            MobclickAgent.onEvent(this, "mm_splash_ad_stat","加载成功")
            MobclickAgent.onEvent(this, "mm_splash_load_success", adTypeLabel(adType))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 广告展示成功
     */
    private fun reportAdShownEvent(adType: AdType) {
        try {
            MobclickAgent.onEvent(this, "mm_splash_ad_stat","展示成功")
            // The label gets a hot or cold suffix from coldStart, so the same ad type is counted
            // apart for each kind of launch.
            val adTypeLabel = adTypeLabel(adType)
            MobclickAgent.onEvent(
                this,
                "mm_splash_ad_show",
                if (!coldStart) "${adTypeLabel}_热启动" else "${adTypeLabel}_冷启动"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 记录开始加载广告
     */
    private fun reportAdLoadStartEvent(type: AdType) {
        try {
            MobclickAgent.onEvent(this, "mm_splash_ad_stat","加载开始")
            val adTypeLabel = adTypeLabel(type)
            // The hot-start count is extra; the general load count just below is sent for every
            // launch.
            if (!coldStart) MobclickAgent.onEvent(
                this,
                "mm_app_hot_splash_ad",
                adTypeLabel
            )
            MobclickAgent.onEvent(this, "mm_app_splash_load_ad", adTypeLabel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 记录广告加载失败
     */
    private fun reportAdLoadErrorEvent(type: AdType, error: String) {
        try {
            MobclickAgent.onEvent(this, "mm_splash_ad_stat","加载失败")
            // Only four types have their own error event with the message; any other type is
            // counted only in the generic failure statistic.
            when (type) {
                AdType.AD_TYPE_GDT -> MobclickAgent.onEvent(this, "mm_gdt_splash_error", error)
                AdType.AD_TYPE_CSJ -> MobclickAgent.onEvent(this, "mm_tt_splash_error", error)
                AdType.AD_TYPE_KS -> MobclickAgent.onEvent(this, "mm_ks_splash_error", error)
                AdType.AD_TYPE_MS -> MobclickAgent.onEvent(this, "mm_ms_splash_error", error)
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 广告渲染失败
     */
    private fun reportAdFailEvent(type: AdType) {
        try {
            MobclickAgent.onEvent(this, "mm_splash_ad_stat","展示失败")
            val adTypeLabel = adTypeLabel(type)
            MobclickAgent.onEvent(
                this,
                "mm_splash_ad_failed",
                if (!coldStart) "${adTypeLabel}_热启动" else "${adTypeLabel}_冷启动"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 广告点击
     */
    private fun reportAdClickEvent(type: AdType) {
        try {
            MobclickAgent.onEvent(this, "mm_splash_ad_stat","点击")
            val adTypeLabel = adTypeLabel(type)
            MobclickAgent.onEvent(
                this,
                "mm_splash_ad_click",
                if (!coldStart) "${adTypeLabel}_热启动" else "${adTypeLabel}_冷启动"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 广告加载耗时（秒，向上取整）
     */
    private fun reportLoadTimeEvent(type: AdType, time: Long) {
        try {
            // Converted to seconds and rounded up: 1500 becomes 1.5 and then 2, 2000 stays 2, and
            // 0 gives 0; the number is joined to the label with no separator.
            val s = ceil(time / 1000F).toInt()
            val adTypeLabel = adTypeLabel(type)
            MobclickAgent.onEvent(this, "mm_splash_ad_load_interval", "$adTypeLabel$s")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 无广告
     */
    private fun reportNoAdEvent(errMsg: String) {
        try {
            MobclickAgent.onEvent(
                this,
                "mm_app_splash_no_ad",
                errMsg
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Can be called many times, from ad callbacks and onResume; the isFinishing check makes later
     * calls do nothing once the first has finished the page.
     */
    fun finishSplash() {
        if (isFinishing) {
            return
        }
        // Set before the resumed check, so a call made while paused is repeated by onResume.
        adClicked = true
        if (!resumed) {
            return
        }
        ZTSDK.uploadAd()

        when (launchStatus) {
            // 正常启动
            0 -> {
                goToLoginOrMain()
            }
            // For statuses 2 and 3, the action is handled only when the app is in the foreground;
            // otherwise the launch goes to login or main like a normal launch.
            2, 3 -> {
                if (AppLifecycleMonitor.getInstance().inForeground) {
                    ActivityUtils.handleAction(this, action)
                } else {
                    goToLoginOrMain()
                }
            }
            // 跳转到指定页面
            4 -> {
                // A user id of 0 or below goes to login; only a logged-in user is sent to main
                // with the requested page and its JSON.
                if (UserSession.currentUserId() <= 0) {
                    LoginActivity.start(
                        this,
                        SplashAct::class.java.simpleName
                    )
                } else {
                    MainActivity.startWithClazz(this, clazz, json)
                }
            }
            else -> {

            }
        }
        // For status 1, the launch default, and any other unlisted value, no screen is started and
        // the splash just finishes.
        finish()
        // Passing 0 for both animations removes the closing transition of the splash.
        overridePendingTransition(0, 0)
    }

    private fun goToLoginOrMain() {
        // Login is chosen only for an id of exactly 0; any other id goes to main with the current
        // action.
        if (UserSession.currentUserId() == 0) {
            LoginActivity.start(
                this,
                SplashAct::class.java.simpleName
            )
        } else {
            MainActivity.start(
                this,
                action
            )
        }
    }

    companion object {
        /**
         * Does nothing on a null context, and adds ACTION only when it is non-empty, so on arrival
         * an absent action reads as null.
         */
        fun Context?.launch(status: Int = 1, action: String? = null) {
            if (this == null) return
            val intent = Intent(this, SplashAct::class.java)
            intent.putExtra("STATUS", status)
            if (!action.isNullOrEmpty()) {
                intent.putExtra("ACTION", action)
            }
            startActivity(intent)
        }

        /**
         * Always sends status 4; a null clazz or json is passed on as is for
         * MainActivity.startWithClazz to receive.
         */
        fun Context?.launchWithClazz(clazz: String?, json: String?) {
            if (this == null) return
            val intent = Intent(this, SplashAct::class.java)
            intent.putExtra("STATUS", 4)
            intent.putExtra("CLAZZ", clazz)
            intent.putExtra("JSON", json)
            startActivity(intent)

        }
    }
}
