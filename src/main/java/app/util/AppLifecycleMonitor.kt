/*
 * Tracks whether the app is visible by counting started activities, and reacts when that count
 * crosses between zero and one. Going to the background records the time, logs an analytics event,
 * broadcasts an update action to seven home-screen widget providers and notifies registered
 * listeners. Returning to the foreground logs a launch event and then either relaunches the splash
 * screen or, for a VIP user with a password enabled, opens password verification. A check deferred
 * to the splash is finished when that splash is destroyed. A separate count of created activities,
 * which skips entry screens, backs hasCreatedActivities; one shared instance comes from
 * getInstance, and the callbacks act only once registered with the Application.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.appwidget.BudgetLargeAppWidget
import com.dranorix.kittykeeping.appwidget.BudgetMidAppWidget
import com.dranorix.kittykeeping.appwidget.IncomeExpenseAppWidget
import com.dranorix.kittykeeping.appwidget.SurplusBudgetAppWidget
import com.dranorix.kittykeeping.appwidget.SurplusLargeAppWidget
import com.dranorix.kittykeeping.appwidget.SurplusMidAppWidget
import com.dranorix.kittykeeping.appwidget.TotalExpenseAppWidget
import com.dranorix.kittykeeping.ui.activity.AppWidgetActivity
import com.dranorix.kittykeeping.ui.activity.MfrMessageActivity
import com.dranorix.kittykeeping.ui.activity.SchemeStartActivity
import com.dranorix.kittykeeping.ui.activity.password.PasswordInputActivity
import com.dranorix.kittykeeping.ui.guide.SplashAct
import com.dranorix.kittykeeping.ui.guide.SplashAct.Companion.launch
import com.dranorix.kittykeeping.ui.user.LoginActivity
import com.dranorix.kittykeeping.ui.user.WebViewActivity
import com.dranorix.kittykeeping.util.KeyboardUtils
import com.umeng.analytics.MobclickAgent
import app.bus.BusEvent
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicInteger

class AppLifecycleMonitor {
    /**
     * Set whenever a launch goes through a SplashAct, and cleared when a SplashAct is destroyed,
     * so the password check runs after the splash rather than underneath it.
     */
    private var splashPending = false
    /**
     * Set only when the first started activity is a SplashAct while inForeground is still true, as
     * on process start; the splash's destroy handler then asks for verification for any
     * passwordType, first storing 0 as 1.
     */
    private var passwordPending = false
    /**
     * Epoch milliseconds of the last move to the background; stays 0 until the first one.
     */
    var backgroundTime: Long = 0
        private set

    /**
     * Starts true, so the first activity of a fresh process is not treated as a return from the
     * background.
     */
    var inForeground = true
    private val startedActivityCount = AtomicInteger(0)

    /**
     * Unlike startedActivityCount, this skips the four entry activities checked in the callbacks
     * below; increment and decrement must use the same exclusions or the count drifts.
     */
    private val createdActivityCount = AtomicInteger(0)

    /**
     * 120000 ms is two minutes; passwordType 2 asks again only after a longer time in the
     * background.
     */
    private val hotStartTimeoutMillis = 120000L

    private val listeners: MutableList<LifecycleListener> by lazy { mutableListOf<LifecycleListener>() }

    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {


        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity !is SplashAct && activity !is AppWidgetActivity
                    && activity !is SchemeStartActivity && activity !is MfrMessageActivity) {
                createdActivityCount.incrementAndGet()
            }

        }

        override fun onActivityDestroyed(activity: Activity) {
            val isSplashAct = activity is SplashAct
            // 此界面跳转不会重启App，无需做相应的处理，同步统计需要的计数
            if (!isSplashAct && activity !is AppWidgetActivity
                    && activity !is SchemeStartActivity && activity !is MfrMessageActivity) {
                createdActivityCount.decrementAndGet()
            }

            // 从闪屏页返回监听
            if (splashPending && isSplashAct) {
                splashPending = false
                UserSession.apply {
                    // Verification needs both VIP status and an enabled password; otherwise the
                    // pending cold-start flag is dropped so it cannot fire on a later splash.
                    if (isVip() && isPasswordEnabled) {
                        val passwordType = passwordType
                        when {
                            passwordPending -> {
                                passwordPending = false
                                if (UserSession.passwordType == 0) {
                                    UserSession.passwordType = 1
                                }
                                PasswordInputActivity.launch(activity, PasswordInputActivity.TYPE_VERIFY)
                            }
                            passwordType == 1 -> {
                                PasswordInputActivity.launch(activity, PasswordInputActivity.TYPE_VERIFY)
                            }
                            // Example: a splash destroyed 180000 ms after backgroundTime exceeds
                            // 120000, so verification opens; after 60000 ms it does not.
                            passwordType == 2 && System.currentTimeMillis() - backgroundTime > hotStartTimeoutMillis -> {
                                PasswordInputActivity.launch(activity, PasswordInputActivity.TYPE_VERIFY)
                            }
                        }
                    } else {
                        passwordPending = false
                    }
                }
            }
        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {
            startedActivityCount.decrementAndGet()
            // Zero means the last visible activity has stopped; moving between two activities does
            // not reach zero, because the next one starts before the previous one stops.
            if (startedActivityCount.get() == 0) {
                // background
                inForeground = false
                MobclickAgent.onEvent(activity, "mm_app_life_circle", "进入后台")
                backgroundTime = System.currentTimeMillis()

                // Each call is an explicit intent to one widget provider, so all seven receive the
                // update action on every move to the background.
                sendAppWidgetUpdate(activity, Intent(activity, BudgetMidAppWidget::class.java))
                sendAppWidgetUpdate(activity, Intent(activity, BudgetLargeAppWidget::class.java))
                sendAppWidgetUpdate(activity, Intent(activity, SurplusLargeAppWidget::class.java))
                sendAppWidgetUpdate(activity, Intent(activity, SurplusMidAppWidget::class.java))
                sendAppWidgetUpdate(activity, Intent(activity, IncomeExpenseAppWidget::class.java))
                sendAppWidgetUpdate(activity, Intent(activity, TotalExpenseAppWidget::class.java))
                sendAppWidgetUpdate(activity, Intent(activity, SurplusBudgetAppWidget::class.java))

                notifyListeners(activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityStarted(activity: Activity) {
            startedActivityCount.incrementAndGet()
            // A count of 1 right after the increment means the first activity has just become
            // visible.
            if (startedActivityCount.get() == 1) {
                // foreground
                KittyApplication.isColdStart = false
                // False only after onActivityStopped, so this branch is a return from the
                // background (hot start), not a process start.
                if (!inForeground) {
                    inForeground = true
                    MobclickAgent.onEvent(activity, "mm_app_life_circle", "返回前台")
                    // 闪屏页已经处理，闪屏页返回时可以获取广告，做打点统一
                    if (activity !is SplashAct
                            && activity !is LoginActivity
                            && activity !is AppWidgetActivity
                            && activity !is SchemeStartActivity
                            && activity !is MfrMessageActivity) {
                        // 热启动
                        if (ActivityUtils.shouldShowSplash(activity, true)) {
                            splashPending = true
                            if (KeyboardUtils.isSoftInputVisible(activity)) {
                                KeyboardUtils.hideSoftInput(activity)
                            }
                            // logEventWithUser keeps the user_type given here and adds user_id.
                            activity.logEventWithUser("mm_new_app_launch", mutableMapOf(
                                    "launch_type" to "热启动超时",
                                    "user_type" to getUserType(),
                                    "launch_way" to "其他",
                                    "is_ad" to "true",
                                    "regist_time" to getRegistrationDays()
                            ))
                            activity.launch()
                        } else {
                            activity.logEventWithUser("mm_new_app_launch", mutableMapOf(
                                    "launch_type" to "热启动未超时",
                                    "user_type" to getUserType(),
                                    "launch_way" to "其他",
                                    "is_ad" to "false",
                                    "regist_time" to getRegistrationDays()
                            ))
                            // The same check as in the splash destroy handler, but without the
                            // passwordPending case, which only a process start can set.
                            UserSession.apply {
                                if (isVip() && isPasswordEnabled) {
                                    var passwordType = passwordType
                                    when {
                                        passwordType == 1 -> {
                                            PasswordInputActivity.launch(activity, PasswordInputActivity.TYPE_VERIFY)
                                        }
                                        passwordType == 2 && System.currentTimeMillis() - backgroundTime > hotStartTimeoutMillis -> {
                                            PasswordInputActivity.launch(activity, PasswordInputActivity.TYPE_VERIFY)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // 播放背景音乐
                    if ((activity is WebViewActivity && activity.looveeLoaded).not()) {
                        EventBus.getDefault().post(BusEvent(11, "start_bgm"))
                    }
                } else if (activity is SplashAct) {
                    // Reached when a SplashAct is the first started activity while inForeground is
                    // still true. Both flags defer the password check until that splash is
                    // destroyed.
                    passwordPending = true
                    splashPending = true
                }
            }
        }
    }

    /**
     * Duplicates are not checked, so a listener added twice is notified twice.
     */
    fun addListener(listener: LifecycleListener) {
        listeners.add(listener)
    }

    /**
     * Called from onActivityStopped on each move to the background, where activity is never null;
     * external callers may pass null.
     */
    fun notifyListeners(activity: Activity?) {
        listeners.forEach { l -> l.onEnterBackground(activity) }
    }

    /**
     * remove drops only the first matching entry.
     */
    fun removeListener(listener: LifecycleListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    /**
     * Overwrites the action of the given intent; nothing is sent when activity is null.
     */
    fun sendAppWidgetUpdate(activity: Activity?, intent: Intent) {
        intent.action = "com.dranorix.kittykeeping.action.ACTION_UPDATE"
        activity?.sendBroadcast(intent)
    }


    companion object {
        @Volatile
        private var INSTANCE: AppLifecycleMonitor? = null

        fun getInstance(): AppLifecycleMonitor =
                INSTANCE ?: synchronized(this) {
                    INSTANCE
                            ?: AppLifecycleMonitor().also { INSTANCE = it }
                }

        /** True while an activity of the app is started (visible). */
        fun isInForeground(): Boolean = getInstance().inForeground

        /**
         * True while any activity other than the excluded entry screens is alive.
         */
        fun hasCreatedActivities(): Boolean {
            return getInstance().createdActivityCount.get() > 0
        }

        /**
         * While in the foreground this is the current time; otherwise it is the moment the last
         * started activity stopped.
         */
        fun getLastActiveTime(): Long {
            return getInstance().run {
                if (inForeground) {
                    System.currentTimeMillis()
                } else {
                    backgroundTime
                }
            }
        }
    }
}
