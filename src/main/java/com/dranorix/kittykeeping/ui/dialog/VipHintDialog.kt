/*
 * Shows a membership upsell hint for one feature, chosen by an integer type, with an optional time
 * line and a button that leads to VipActivity. create sets hint, type and time on a new instance.
 * These are saved under MESSAGE, TYPE and DESC and read back in onCreate, so a recreated dialog
 * shows the same content. bindView dismisses at once if hint or time was never set. Otherwise it
 * fills the texts, restyles the button for some types, and wires the button to log an analytics
 * event and open VipActivity with a feature group name.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.VipHintDialogBinding
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.ui.user.VipActivity
import com.umeng.analytics.MobclickAgent

class VipHintDialog : BaseDialog() {

    companion object Factory {
        fun create(hint: String, type: Int = 0, time: String = ""): VipHintDialog {
            return VipHintDialog().also {
                it.hint = hint
                it.type = type
                it.time = time
            }
        }
    }

    private lateinit var binding: VipHintDialogBinding
    /**
     * These fields have no default: they are set only by create or by a restore from saved state,
     * and bindView checks both before any use.
     */
    private lateinit var hint: String
    private var type: Int = 0
    private lateinit var time: String

    override fun getCancelableOnTouchOutside() = false

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VipHintDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.apply {
            // A missing key becomes an empty string, so after any restore both lateinit fields are
            // initialized.
            hint = getString("MESSAGE")?:""
            type = getInt("TYPE")
            time = getString("DESC")?:""
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("MESSAGE", hint)
        outState.putInt("TYPE", type)
        outState.putString("DESC",time)
    }

    override fun bindView(view: View?) {
        // Catches a dialog built without create and without saved state; reading an unset lateinit
        // field would throw.
        if (!this::hint.isInitialized || !this::time.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        binding.contentText.text = hint
        if (time.isNotEmpty()) {
            binding.timeText.visibility = View.VISIBLE
            binding.timeText.text = time
        } else {
            // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when
            // no time is given.
            binding.timeText.visibility = View.INVISIBLE
        }
        // Types 0, 6 and 7 get the same button text, and type 7 also gets black text and its own
        // background. Every other type keeps the text and style from the layout.
        if (type == 0||type == 6) {
            binding.openText.text = "了解VIP权益"
        } else if (type == 7) {
            binding.openText.setTextColor(Color.parseColor("#000000"))
            binding.openText.setBackgroundResource(R.mipmap.bg_btn_vip_hint_yellow)
            binding.openText.text = "了解VIP权益"
        }
        binding.openText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var groupName = ""
                // Types 4 and 5 share a group name but log different event values below. Types 0
                // and 6 share a group name and an event id but differ in value. Any type outside 0
                // to 7 opens VipActivity with an empty group name and logs nothing.
                when (type) {
                    0, 6 -> {
                        groupName = "账本"
                    }
                    1 -> {
                        groupName = "定时记账"
                    }
                    2 -> {
                        groupName = "密码锁"
                    }
                    3 -> {
                        groupName = "账单导出"
                    }
                    4, 5 -> {
                        groupName = "日历视图"
                    }
                    7 -> {
                        groupName = "回收站"
                    }
                }
                when (type) {
                    0 -> {
                        MobclickAgent.onEvent(context,"mm_billbook_vippop_stat","点击")
                    }
                    1 -> {
                        MobclickAgent.onEvent(context,"mm_timedbill_vippop_stat","点击")
                    }
                    2 -> {
                        MobclickAgent.onEvent(context,"mm_password_vippop_stat","点击")
                    }
                    3 -> {
                        MobclickAgent.onEvent(context,"mm_billexport_vippop_stat","点击")
                    }
                    4 -> {
                        MobclickAgent.onEvent(context,"mm_calenderview_vippop_stat","试用期_点击")
                    }
                    5 -> {
                        MobclickAgent.onEvent(context,"mm_calenderview_vippop_stat","点击")
                    }
                    6 -> {
                        MobclickAgent.onEvent(context,"mm_billbook_vippop_stat","点击_示例")
                    }
                    7 -> {
                        MobclickAgent.onEvent(context,"mm_recycle_vippop_stat","点击")
                    }
                }
                VipActivity.start(context, groupName)
                dismissAllowingStateLoss()
            }
        })
        binding.closeIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismissAllowingStateLoss()
            }
        })
    }
}
