/*
 * Shows a membership expiry notice with one of two texts chosen by type: type 1 warns that
 * membership ends in day days, and any other type says it has already expired. create sets type
 * and day on a new instance. onSaveInstanceState writes both values and onCreate reads them back,
 * so bindView uses the restored values after recreation. The open button logs an analytics event
 * through MobclickAgent for type 0 or 1, starts VipActivity with a group name picked by type, and
 * dismisses the dialog; the close icon only dismisses.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogVipExpireBinding
import com.dranorix.kittykeeping.ui.user.VipActivity
import com.dranorix.kittykeeping.util.TextTool
import com.umeng.analytics.MobclickAgent
import android.graphics.Color

class VipExpireDialog : BaseDialog() {

    companion object Factory {
        fun create(type: Int, day: Int = 0): VipExpireDialog {
            return VipExpireDialog().also {
                it.day = day
                it.type = type
            }
        }
    }

    private lateinit var binding: DialogVipExpireBinding
    private var day: Int = 0
    private var type: Int = 0

    override fun getCancelableOnTouchOutside() = false

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogVipExpireBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.apply {
            type = getInt("TYPE")
            // day is restored only for type 1 and only when it is positive; otherwise it keeps the
            // field default of 0.
            if (getInt("TYPE") == 1) {
                val savedDay = getInt("day")
                if (savedDay > 0)
                    day = savedDay
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("day", day)
        outState.putInt("TYPE", type)
    }

    override fun bindView(view: View?) {
        if (type == 1) {
            // day is shown exactly as stored, so a day of 3 puts 3天 between the bracket segments
            // and a day of 0 shows 0天.
            val spannableBuilder = TextTool.getBuilder("你的会员将在【")
                .append("${day}天").setForegroundColor(Color.parseColor("#F35871"))
                .append("】后到期。")
                .append("免广告、分账本、定时记账、密码锁、会员道具")
                .setForegroundColor(Color.parseColor("#F35871"))
                .append("等功能将无法继续使用了哦喵～")
                .create()
            binding.contentTv.text = spannableBuilder
        } else {
            val spannableBuilder = TextTool.getBuilder("你的会员过期啦。使用中的")
                .append("会员场景、道具").setForegroundColor(Color.parseColor("#F35871"))
                .append("已收回仓库，续费后可继续使用哦喵~")
                .create()
            binding.contentTv.text = spannableBuilder
        }
        binding.openTv.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View) {
                // Types other than 0 and 1 leave groupName empty and log no event, but they still
                // open VipActivity and dismiss.
                var groupName = ""
                when(type){
                    0 ->{groupName = "会员道具"}
                    1 ->{groupName = "续费"}
                }
                if(type == 0){
                    MobclickAgent.onEvent(context,"mm_vipend_alert_stat","已过期点击")
                }else if (type == 1){
                    MobclickAgent.onEvent(context,"mm_vipend_alert_stat","未过期点击")
                }
                VipActivity.start(context,groupName)
                dismissAllowingStateLoss()
            }
        })
        binding.close.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View) {
                dismissAllowingStateLoss()
            }
        })
    }
}
