/*
 * Acts as a deep-link entry point that reads the "page" query parameter, logs a launch event with
 * the user type and ad flag, and routes the link. When no activity has been created yet, or when a
 * hot start has timed out, the page goes to the splash screen. Otherwise it opens the page
 * directly, and in every branch this activity finishes itself.
 */
package com.dranorix.kittykeeping.ui.activity

import app.util.getRegistrationDays
import app.util.logEventWithUser
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.util.ActivityUtils
import app.util.AppLifecycleMonitor
import app.util.UserSession
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.ui.guide.SplashAct.Companion.launch
import app.util.getRegistrationDays

/**
 * 专门用来处理deepLink 启动的activity
 *
 */
class SchemeStartActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        // The page is null when the intent has no data or no "page" parameter. It is passed on
        // unchanged in that case.
        val page = uri?.getQueryParameter("page")
        val isColdLaunch = KittyApplication.isColdStart
        // A signed-out user keeps the literal "null" user type and no splash ad. Only signed-in
        // non-VIP users are marked for an ad.
        var userType = "null"
        var showSplashAd = false
        // A user id above zero counts as signed in. For example, a signed-in VIP gets "vip" and
        // showSplashAd stays false.
        if (UserSession.currentUserId() > 0) {
            if (!UserSession.isVip()) {
                userType = "normal"
                showSplashAd = true
            } else {
                userType = "vip"
            }
        }
        // If the app is not alive, the link always goes through the splash screen with status 3,
        // which hands the page on as its action.
        if (!AppLifecycleMonitor.hasCreatedActivities()) {
            // 应用未运行
            this.logEventWithUser(
                "mm_new_app_launch",
                mutableMapOf(
                    "launch_type" to if (isColdLaunch) "冷启动" else "重绘启动",
                    "user_type" to userType,
                    "launch_way" to "DeepLink",
                    "is_ad" to showSplashAd.toString(),
                    "regist_time" to getRegistrationDays(),
                )
            )
            launch(3, page)
        } else {
            // 应用已运行
            if (ActivityUtils.isHotStartTimeout(this)) {
                this.logEventWithUser(
                    "mm_new_app_launch",
                    mutableMapOf(
                        "launch_type" to "热启动超时",
                        "user_type" to userType,
                        "launch_way" to "DeepLink",
                        "is_ad" to showSplashAd.toString(),
                        "regist_time" to getRegistrationDays()
                    )
                )
                launch(3, page)
            } else {
                // This branch skips the splash screen, so it always logs is_ad as "false",
                // whatever the user type.
                this.logEventWithUser(
                    "mm_new_app_launch",
                    mutableMapOf(
                        "launch_type" to "热启动未超时",
                        "user_type" to userType,
                        "launch_way" to "DeepLink",
                        "is_ad" to "false",
                        "regist_time" to getRegistrationDays()
                    )
                )
                // 跳转指定page
                ActivityUtils.openDeepLinkPage(this, page)
            }
        }
        // The activity only routes the link, so it closes in every branch.
        finish()
    }
}
