package app.util

import android.content.Context
import com.umeng.analytics.MobclickAgent

fun Context?.logEvent(key: String, value: String) {
    if (this != null) {
        MobclickAgent.onEvent(this, key, value)
    }
}

/**
 * The event is sent with a copy of the caller's map (a missing value sent as "null"): user_type is
 * added only if it is missing, and user_id is always overwritten.
 */
fun Context?.logEventWithUser(key: String, map: Map<String, String?>) {
    if (this != null) {
        val params = map.mapValues { it.value ?: "null" }.toMutableMap()
        if (!params.containsKey("user_type")) {
            params["user_type"] = getUserType()
        }
        params["user_id"] = UserSession.currentUserId().toString()
        MobclickAgent.onEvent(this, key, params)
    }
}


/**
 * 注册天数
 */
fun getRegistrationDays(): String {
    // Returns the literal "null" when there is no creation date; any count of 999 days or more is
    // reported as "999+".
    return UserSession.currentUser().createDate.run {
        if (this.isNullOrEmpty()) {
            "null"
        } else {
            var days = DateUtils2.daysSince(UserSession.currentUser().createDate)
            if (days >= 999) "999+" else "$days"
        }

    }
}


/**
 * 用户类型（游客/普惠/VIP）
 */
fun getUserType(): String {
    return UserSession.run {
        // A userId of 0 or less counts as a guest and is reported as "null".
        if (currentUserId() <= 0) "null" else if (isVip()) "vip" else "normal"
    }
}
