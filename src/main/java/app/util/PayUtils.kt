package app.util

import android.app.Activity
import core.pay.sdk.client.api.PayManager
import core.pay.sdk.client.api.PayType
import core.pay.sdk.client.api.callback.PayCallback

/**
 * Hands a created order to the pay SDK: WeChat Pay takes the order's prepay id, Alipay its signed
 * order string; the SDK reports the outcome on callback.
 */
object PayUtils {
    @JvmStatic
    fun wechatPay(activity: Activity, prepayId: String?, callback: PayCallback) {
        PayManager.getInstance().pay(activity, PayType.WECHAT, prepayId, callback)
    }

    @JvmStatic
    fun aliPay(activity: Activity, orderInfo: String?, callback: PayCallback) {
        PayManager.getInstance().pay(activity, PayType.ALIPAY, orderInfo, callback)
    }
}
