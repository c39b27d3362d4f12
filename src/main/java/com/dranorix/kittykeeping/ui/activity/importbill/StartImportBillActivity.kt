/*
 * Receives a file opened or shared from another app, logs a launch event, and routes the file to
 * bill import or to login. onCreate takes a Uri from a VIEW or SEND intent. It classifies the
 * launch from the cold-start flag, login and VIP state, and activity-lifecycle state, then starts
 * the next screen. The activity shows no UI of its own and finishes at the end of onCreate whether
 * or not a Uri was found.
 */
package com.dranorix.kittykeeping.ui.activity.importbill

import app.util.getRegistrationDays
import app.util.logEventWithUser
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.ui.user.LoginActivity
import app.util.ActivityUtils
import app.util.AppLifecycleMonitor
import app.util.UserSession

/**
 * 账单导入逻辑的入口
 */
class StartImportBillActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取其他应用传递过来的文件uri
        val uri = when {
            // VIEW intents carry the file as the data Uri, and SEND intents carry it in the
            // EXTRA_STREAM extra. Any other action yields null, so nothing is logged or started.
            intent.action == Intent.ACTION_VIEW -> intent.data
            intent.action == Intent.ACTION_SEND -> intent.extras?.let {
                if(it.containsKey(Intent.EXTRA_STREAM)) it.get(Intent.EXTRA_STREAM) as Uri? else null
            }
            else -> null
        }
        uri?.let {
            // 记录打开日志
            val isColdLaunch = KittyApplication.isColdStart
            // A user id above zero counts as logged in. VIP is checked only for a logged-in user,
            // so a guest is never vip.
            val isLogin = UserSession.currentUserId() > 0
            val isVip = isLogin && UserSession.isVip()
            val isUsing = AppLifecycleMonitor.hasCreatedActivities()
            val launchType = if (isColdLaunch) "冷启动" else "重绘启动"
            // For example, a logged-in non-VIP user gives userType normal and isAd true, while a
            // guest gives the string null and isAd false.
            val userType = if (isLogin) { if (isVip) "vip" else "normal" } else "null"
            val isAd = isLogin && !isVip
            // With no created activities the app was not already in use, so the launch is labelled
            // cold or redraw from the application flag.
            if (!isUsing) {
                // 非热启动，记启动日志
                this.logEventWithUser("mm_new_app_launch", mutableMapOf(
                    "launch_type" to launchType,
                    "user_type" to userType,
                    "launch_way" to "导入",
                    "is_ad" to isAd.toString(),
                    "regist_time" to getRegistrationDays()
                ))
            } else {
                // 热启动，按是否超时分两种记录
                if (ActivityUtils.isHotStartTimeout(this)) {
                    // A timed-out hot launch records the computed isAd; one that is not timed out
                    // shows no ad.
                    this.logEventWithUser("mm_new_app_launch", mutableMapOf(
                        "launch_type" to "热启动超时",
                        "user_type" to userType,
                        "launch_way" to "导入",
                        "is_ad" to isAd.toString(),
                        "regist_time" to getRegistrationDays()
                    ))
                } else {
                    this.logEventWithUser("mm_new_app_launch", mutableMapOf(
                        "launch_type" to "热启动未超时",
                        "user_type" to userType,
                        "launch_way" to "导入",
                        "is_ad" to "false",
                        "regist_time" to getRegistrationDays()
                    ))
                }
            }

            // 根据用户登录状态跳到不同的页面
            if (UserSession.currentUserId() > 0) {
                ImportBillActivity.start(this, it)
            } else {
                LoginActivity.start(this, StartImportBillActivity::class.java.simpleName)
            }
        }

        // Always finishes, so this entry point never stays on the back stack.
        finish()
    }
}
