/*
 * Holds the display data for one sign entry: an optional date, a sign status, title and content
 * text, a drawable resource id, and optional weekly sign data.
 */
package app.sign.ui

import androidx.annotation.DrawableRes
import com.dranorix.kittykeeping.data.model.WeekSign
import java.util.Date

data class SignUiModel(
    var day: Date? = null,    // 日期
    var signStatus: SignStatus = SignStatus.UnSign,  // 签到状态
    var title: String,        // 头部
    var content: String,      // 内容
    @DrawableRes var contentImg: Int, // 图片
    var weekSign: WeekSign? = null, // 周签到情况
    var type: Int = -1
)
