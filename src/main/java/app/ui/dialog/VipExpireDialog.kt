/*
 * Tells the user that their membership is about to expire or already has, and offers a button that
 * opens VipActivity. type selects the case, 1 for not yet expired with a day count and 0 for
 * expired, and bindView builds the matching highlighted message with TextTool. Because create sets
 * plain fields, onSaveInstanceState stores type and day and onCreate reads them back when the
 * fragment is restored. The open button logs an analytics event for type 0 or 1 before navigating
 * and dismissing.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogVipExpireBinding
import com.dranorix.kittykeeping.ui.user.VipActivity
import com.dranorix.kittykeeping.util.TextTool
import com.umeng.analytics.MobclickAgent
import android.graphics.Color

class VipExpireDialog : BaseDialogFragment() {
    private lateinit var binding: DialogVipExpireBinding

    //0 过期  1 未过期
    private var type = 0
    private var day = 0

    override fun bindView(v: View?) {
        // Any type other than 1 falls through to the expired message, not only 0.
        if (type == 1) {
            val contentStr = TextTool
                .getBuilder("你的会员将在【")
                .append("${day}天")
                .setForegroundColor(Color.parseColor("#F35871"))
                .append("】后到期。")
                .append("免广告、分账本、定时记账、密码锁、会员道具")
                .setForegroundColor(Color.parseColor("#F35871"))
                .append("等功能将无法继续使用了哦喵～")
                .create()
            binding.contentTv.text = contentStr
        } else {
            val contentStr = TextTool
                .getBuilder("你的会员过期啦。使用中的")
                .append("会员场景、道具").setForegroundColor(Color.parseColor("#F35871"))
                .append("已收回仓库，续费后可继续使用哦喵~")
                .create()
            binding.contentTv.text = contentStr
        }
        binding.openTv.setOnClickListener {
            // from is the label passed to VipActivity.start; a type outside 0 and 1 gives an empty
            // string and logs no event.
            val from =
                if (type == 0) "会员道具" else if (type == 1) "续费" else ""
            if (type == 0) {
                MobclickAgent.onEvent(context, "mm_vipend_alert_stat", "已过期点击")
            } else if (type == 1) {
                MobclickAgent.onEvent(context, "mm_vipend_alert_stat", "未过期点击")
            }
            VipActivity.start(context, from)
            dismissAllowingStateLoss()
        }
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a saved type of 1 is restored; anything else leaves the default 0, and a saved day
        // of 0 or less keeps day at 0.
        if (savedInstanceState != null && savedInstanceState.getInt("TYPE") == 1) {
            this.type = 1
            val i = savedInstanceState.getInt("day")
            if (i > 0) {
                this.day = i
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("day", day)
        outState.putInt("TYPE", type)
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogVipExpireBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getCancelableOnTouchOutside(): Boolean {
        return false
    }

    companion object Factory {
        fun create(type: Int, day: Int = 0): VipExpireDialog {
            val dialog = VipExpireDialog()
            dialog.day = day
            dialog.type = type
            return dialog
        }
    }
}
