/*
 * Lets the user toggle vibration, sound effects and background music, and choose how precisely
 * bookkeeping time is recorded. initViews first loads each switch and the time hint from
 * AppSettings, then attaches the listeners. Each switch listener saves the new value, logs a page
 * click and a setting change, and gives click feedback based on the settings as just saved. The
 * music switch also posts an EventBus event. The time row opens a picker dialog whose confirm
 * callback refreshes the hint from the stored setting.
 */
package com.dranorix.kittykeeping.ui.activity.setting

import app.util.logEventWithUser
import android.view.HapticFeedbackConstants
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.PickerDialog
import app.core.common.util.AppSettings
import app.util.ClickUtils
import app.util.SoundManager
import app.ui.binding.ActivityIndividualizationBinding
import org.greenrobot.eventbus.EventBus
import app.bus.BusEvent

/**
 * 个性化
 */
@AndroidEntryPoint
class IndividualizationActivity : Hilt_IndividualizationActivity() {
    private lateinit var binding: ActivityIndividualizationBinding

    override fun initViews() {
        super.initViews()

        binding.ivBack.setOnClickListener(ClickUtils.clickListener { finish()})

        // The switch states are set before the listeners are attached, so loading them does not
        // save settings, log events or play feedback.
        binding.switchVibrationFeeling.isChecked = AppSettings.isVibrationOn()
        binding.switchEffect.isChecked = AppSettings.isSoundEffectOn()
        binding.switchMusic.isChecked = AppSettings.isMusicOn()
        // A timeAccuracy of 1 shows minute precision, and any other value shows day precision.
        if (AppSettings.timeAccuracy() == 1) { binding.tvRightHint.text = "精确到【分钟】" }
        else { binding.tvRightHint.text = "精确到【天】" }

        // The setting is saved before feedback is decided, so the haptic check below sees the new
        // value. Switching vibration off gives no vibration for that click, and switching it on
        // vibrates.
        binding.switchVibrationFeeling.setOnCheckedChangeListener { buttonView, isChecked ->
            AppSettings.setVibrationOn(isChecked)

            this@IndividualizationActivity.logEventWithUser("mm_personalization_page", mutableMapOf(
                "action" to "click",
                "target" to "震动"
            ))
            this@IndividualizationActivity.logEventWithUser("mm_personalization_set", mutableMapOf(
                "function" to "震动",
                "state" to if (isChecked) "开启" else "关闭"
            ))

            if (AppSettings.isSoundEffectOn() == true) {
                SoundManager.getInstance().playSound(SoundManager.clickSound())
            }
            if (AppSettings.isVibrationOn() == true) {
                // FLAG_IGNORE_GLOBAL_SETTING makes the long-press haptic fire even when the system
                // haptic setting is off, so only the app's own switch decides it.
                buttonView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
            }
        }
        // This follows the same order as the vibration switch. Turning sound effects on plays the
        // click sound for this toggle, and turning them off stays silent.
        binding.switchEffect.setOnCheckedChangeListener { buttonView, isChecked ->
            AppSettings.setSoundEffectOn(isChecked)
            this@IndividualizationActivity.logEventWithUser("mm_personalization_page", mutableMapOf(
                "action" to "click",
                "target" to "音效"
            ))
            this@IndividualizationActivity.logEventWithUser("mm_personalization_set", mutableMapOf(
                "function" to "音效",
                "state" to if (isChecked) "开启" else "关闭"
            ))
            if (AppSettings.isSoundEffectOn() == true) {
                SoundManager.getInstance().playSound(SoundManager.clickSound())
            }
            if (AppSettings.isVibrationOn() == true) {
                buttonView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
            }
        }
        binding.switchMusic.setOnCheckedChangeListener { buttonView, isChecked ->
            AppSettings.setMusicOn(isChecked)
            this@IndividualizationActivity.logEventWithUser("mm_personalization_page", mutableMapOf(
                "action" to "click",
                "target" to "音乐"
            ))
            this@IndividualizationActivity.logEventWithUser("mm_personalization_set", mutableMapOf(
                "function" to "音乐",
                "state" to if (isChecked) "开启" else "关闭"
            ))
            // Subscribers of the default EventBus get the new music state as the event's value.
            // The setting has already been saved by this point.
            EventBus.getDefault().post(BusEvent(4, "toggle_bgm", isChecked))

            if (AppSettings.isSoundEffectOn() == true) {
                SoundManager.getInstance().playSound(SoundManager.clickSound())
            }
            if (AppSettings.isVibrationOn() == true) {
                buttonView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
            }
        }

        binding.layoutAccurateTime.setOnClickListener {
            this@IndividualizationActivity.logEventWithUser("mm_personalization_page", mutableMapOf(
                "action" to "click",
                "target" to "记账精确时间"
            ))
            // The confirm callback gets no value from the dialog. It re-reads timeAccuracy, so the
            // hint and the logged state follow whatever is stored when confirm runs.
            PickerDialog().setOnConfirmListener(object : PickerDialog.OnConfirmListener {
                override fun onClick() {
                    if (AppSettings.timeAccuracy() == 1) {
                        this@IndividualizationActivity.logEventWithUser("mm_personalization_set", mutableMapOf(
                            "function" to "记账精确时间",
                            "state" to "精确到分"
                        ))
                        binding.tvRightHint.text = "精确到【分钟】"
                    }
                    else {
                        this@IndividualizationActivity.logEventWithUser("mm_personalization_set", mutableMapOf(
                            "function" to "记账精确时间",
                            "state" to "精确到日"
                        ))
                        binding.tvRightHint.text = "精确到【天】"
                    }
                }
            }).showAllowingStateLoss(supportFragmentManager)
        }
    }

    override fun initBinding() {
        binding = ActivityIndividualizationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Logs a page view on every resume, not just on first display.
     */
    override fun onResume() {
        super.onResume()
        this.logEventWithUser("mm_personalization_page", mutableMapOf(
            "action" to "view",
            "target" to "页面"
        ))
    }
}
