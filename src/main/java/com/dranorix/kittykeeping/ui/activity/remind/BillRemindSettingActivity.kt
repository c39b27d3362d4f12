/*
 * Edits a daily bookkeeping reminder. start launches it with an optional existing RemindEntity,
 * and initViews fills the time label and the default or custom text from that entity or from the
 * remote-config default. The hour and minute fields are shared state: initViews seeds them from
 * the stored time, the picker overwrites them on confirm, and save formats them into the reminder
 * time. Save builds a new RemindEntity and passes it to the view model, and the observed result
 * string either closes the screen or is shown as a toast.
 */
package com.dranorix.kittykeeping.ui.activity.remind

import app.util.logEventWithUser
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.InputFilter
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.ui.binding.BillRemindSettingBinding
import app.util.ClickUtils
import app.util.MaxLengthInputFilter
import app.util.RemoteConfig
import app.util.ToastUtils
import app.util.UserSession
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.contrarywind.view.WheelView
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.remind.RemindEntity
import com.dranorix.kittykeeping.ui.user.VipActivity
import com.dranorix.kittykeeping.viewmodel.activity.BillRemindViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 提醒设置
 */
@AndroidEntryPoint
class BillRemindSettingActivity : Hilt_BillRemindSettingActivity() {
    companion object {

        /**
         * The entity is stored under "ENTITY", the key initViews reads back. A null context starts
         * nothing, and a null entity makes initViews fall back to the remote-config default.
         */
        fun start(context: Context?, entity: RemindEntity?) {
            context?.let {
                val intent = Intent(context, BillRemindSettingActivity::class.java)
                intent.putExtra("ENTITY", entity)
                context.startActivity(intent)
            }
        }
    }

    private lateinit var binding: BillRemindSettingBinding

    private val viewModel by viewModels<BillRemindViewModel>()

    /**
     * Replaced in initViews by RemoteConfig.isReminderCustom() before any click handler is
     * attached. When it is false, the custom row is hidden, the default and custom clicks do
     * nothing, and save always uses the default text.
     */
    private var hasVip = true
    //时间选择器
    private lateinit var timePicker: OptionsPickerView<Int>
    /**
     * 19:00 stays in effect when neither the entity nor the remote default yields a time that
     * parses.
     */
    private var hour = 19
    private var minute = 0


    /**
     * 显示选时器
     */
    private fun showTimePicker() {
        // setSelectOptions below takes positions. The hour equals its own index, and the minute
        // maps to the ten-minute step at or below it in this six-item list.
        val minutes = listOf(0, 10, 20, 30, 40, 50)
        // Filling 0..23 in order keeps each wheel position equal to the hour it shows.
        val hours = mutableListOf<Int>()
        for (i in 0..23) {
            hours.add(i)
        }

        // Confirm in the custom layout calls returnData() then dismiss(); cancel calls only dismiss(). So the selection
        // listener here fires only on confirm, and the text view and hour/minute are left
        // unchanged on cancel.
        timePicker = OptionsPickerBuilder(this) { options1, options2, options3, _ ->
            //返回的分别是三个级别的选中位置
            hour = hours[options1]
            // The second wheel position indexes the ten-minute list, so position 3 gives minute
            // 30.
            minute = minutes[options2]
            // Only the minute is zero-padded. Hour 8 and minute 5 produce "8:05", not "08:05".
            val minuteStr = if (minute >= 10) {
                minute.toString()
            } else {
                "0$minute"
            }
            val timeStr = "$hour:$minuteStr"
            binding.tvRemindTime.text = "每天$timeStr"
        }.setLayoutRes(R.layout.dialog_remind_time_picker) {
            val confirm = it.findViewById<ImageView>(R.id.iv_confirm)
            val cancel = it.findViewById<ImageView>(R.id.iv_cancel)
            confirm.setOnClickListener {
                timePicker.returnData()
                timePicker.dismiss()
            }
            cancel.setOnClickListener {
                timePicker.dismiss()
            }
        }.setSelectOptions(hour, minute / 10)
            .setBgColor(0)
            .setTextXOffset(20, 20, 0)
            .setDividerColor(-3355444)
            .setTextColorCenter(Color.parseColor("#1B2620"))
            .setTextColorOut(Color.parseColor("#9A9A9A"))
            .setContentTextSize(19)
            .isCenterLabel(true)
            .setDividerType(WheelView.DividerType.FILL)
            .setDecorView(binding.root)
            .build<Int>()

        // Two independent lists are passed and the third is null, so the dialog shows two unlinked
        // wheels.
        timePicker.setNPicker(hours, minutes, null)
        timePicker.show()
    }

    override fun initBinding() {
        binding = BillRemindSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()
        binding.toolbarView.tvCenter.text = "提醒设置"
        binding.toolbarView.ivRight.visibility = View.INVISIBLE
        binding.toolbarView.ivLeft.setOnClickListener(
            ClickUtils.clickListener {
                finish()
            }
        )

        hasVip = RemoteConfig.isReminderCustom()
        val entity = intent.getParcelableExtra<RemindEntity>("ENTITY")
        val defaultEntity = RemoteConfig.getReminderDefault()

        //控件显示
        if (hasVip) {
            // Custom counts as selected only for an entity with isDefault 0 and status 1. A custom
            // entity with status 0 starts with default checked, yet its text is still prefilled
            // below. viewCustom is hidden while custom is selected and shown again when default is
            // picked.
            val isCustom = entity != null && entity!!.isDefault == 0 && entity!!.status == 1
            binding.rlCustom.visibility = View.VISIBLE
            binding.cbDefault.visibility = View.VISIBLE
            binding.cbDefault.isChecked = !isCustom
            binding.cbCustom.isChecked = isCustom
            binding.viewCustom.visibility = if (isCustom) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } else {
            binding.rlCustom.visibility = View.GONE
            binding.cbDefault.visibility = View.INVISIBLE
        }
        binding.etTitleCustom.filters = arrayOf<InputFilter>(MaxLengthInputFilter(30))
        binding.etContentCustom.filters = arrayOf<InputFilter>(MaxLengthInputFilter(100))

        //提醒时间 默认
        var remindTime = entity?.reminderTime ?: defaultEntity?.reminderTime
        // The time is split on ':' and runCatching swallows parse failures. Because hour is
        // assigned before minute parses, "7:x" leaves hour 7 with the previous minute 0.
        if (!remindTime.isNullOrEmpty()) {
            val remindStrs = remindTime.split(":")
            if (remindStrs.size >= 2) {
                kotlin.runCatching {
                    hour = remindStrs[0].toInt()
                    minute = remindStrs[1].toInt()
                }
            }
        }
        val minuteStr = if (minute >= 10) {
            minute.toString()
        } else {
            "0$minute"
        }
        var timeStr = "$hour:$minuteStr"
        // When an entity exists, its raw reminderTime string is shown unchanged, for example
        // "07:05". Only without one does the label use the formatted fields.
        binding.tvRemindTime.text = "每天${entity?.reminderTime ?: timeStr}"
        binding.tvTitleDefault.text = defaultEntity?.title
        binding.tvContentDefault.text = defaultEntity?.contents
        //自定义
        if (entity != null && entity!!.isDefault == 0) {
            binding.etTitleCustom.setText(entity!!.title)
            binding.etContentCustom.setText(entity!!.contents)
        }

        //时间
        binding.tvRemindTime.setOnClickListener {
            this.logEventWithUser("mm_set_remind_edit_page",
                mutableMapOf(
                    "action" to "click",
                    "target" to "提醒时间"
                )
            )
            showTimePicker()
        }
        //选择默认
        binding.viewDefault.setOnClickListener {
            this.logEventWithUser("mm_set_remind_edit_page",
                mutableMapOf(
                    "action" to "click",
                    "target" to "默认"
                )
            )
            // Without hasVip the click is only logged and no checkbox changes.
            if (hasVip) {
                binding.cbDefault.isChecked = true
                binding.cbCustom.isChecked = false
                binding.viewCustom.visibility = View.VISIBLE
            }
        }
        //自定义
        binding.viewCustom.setOnClickListener {
            this.logEventWithUser("mm_set_remind_edit_page",
                mutableMapOf(
                    "action" to "click",
                    "target" to "自定义"
                )
            )
            if (hasVip) {
                // Two gates apply. hasVip comes from remote config and decides whether custom
                // exists at all. UserSession.isVip() decides whether this user may pick it, and
                // non-members are sent to the membership screen instead.
                if (UserSession.isVip()) {
                    binding.cbDefault.isChecked = false
                    binding.cbCustom.isChecked = true
                    binding.viewCustom.visibility = View.GONE
                } else {
                    VipActivity.start(this, "记账提醒")
                }
            }
        }
        //保存
        binding.tvSave.setOnClickListener {
            // The entity starts as a default reminder, and only the custom branch below switches
            // isDefault to 0.
            val value = RemindEntity().apply {
                this.isDefault = 1
            }
            if (hasVip) {
                if (binding.cbCustom.isChecked) {
                    //推送标题
                    if (binding.etTitleCustom.text.toString().isEmpty()) {
                        ToastUtils.show(this, "推送标题不能为空")
                        return@setOnClickListener
                    }
                    value.title = binding.etTitleCustom.text.toString()
                    //推送内容
                    if (binding.etContentCustom.text.toString().isEmpty()) {
                        ToastUtils.show(this, "推送内容不能为空")
                        return@setOnClickListener
                    }
                    value.contents = binding.etContentCustom.text.toString()
                    value.isDefault = 0
                } else {
                    // If the remote default is missing, title and contents are saved as null.
                    value.title = defaultEntity?.title
                    value.contents = defaultEntity?.contents
                }
            } else {
                value.title = defaultEntity?.title
                value.contents = defaultEntity?.contents
            }
            // The saved time comes from the hour and minute fields, not the label text. An entity
            // time that failed to parse is therefore saved as the fallback 19:00 unless the picker
            // was confirmed.
            val minuteStr = if (minute >= 10) {
                minute.toString()
            } else {
                "0$minute"
            }
            value.reminderTime = "$hour:$minuteStr"
            // Every save marks the reminder active with status 1, whichever content was chosen.
            value.status = 1
            this.logEventWithUser("mm_set_remind_edit_page",
                mutableMapOf(
                    "action" to "click",
                    "target" to "保存"
                )
            )
            viewModel.saveRemindSettings(value)
        }

        // A null or empty result means success, so the screen finishes. Any other string is shown
        // as the error, and the screen stays open so the user can save again.
        viewModel.reminderSaveResult.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                ToastUtils.show(this, "提交成功")
                finish()
            } else {
                ToastUtils.show(this, it)
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the membership screen logs another page view.
        this.logEventWithUser("mm_set_remind_edit_page",
            mutableMapOf(
                "action" to "view",
                "target" to "页面"
            )
        )
    }
}
