package app.core.common.util

import com.dranorix.kittykeeping.KittyApplication
import com.tencent.mmkv.MMKV

/**
 * The app's own settings on this device (feedback, guides, the calendar trial), kept in MMKV beside
 * the user's (app.util.UserSession).
 */
object AppSettings {
    private val kv: MMKV
        get() = MMKV.defaultMMKV() ?: run {
            MMKV.initialize(KittyApplication.instance)
            MMKV.defaultMMKV()!!
        }

    private fun flag(key: String, default: Boolean = false) = kv.decodeBool(key, default)
    private fun setFlag(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    /** Vibration on taps; on until the user turns it off. */
    @JvmStatic fun isVibrationOn() = flag("vibration_on", true)
    @JvmStatic fun setVibrationOn(on: Boolean) = setFlag("vibration_on", on)
    @JvmStatic fun isSoundEffectOn() = flag("sound_effect_on", true)
    @JvmStatic fun setSoundEffectOn(on: Boolean) = setFlag("sound_effect_on", on)
    @JvmStatic fun isMusicOn() = flag("music_on", true)
    @JvmStatic fun setMusicOn(on: Boolean) = setFlag("music_on", on)

    /** How exactly a bill's time is kept: 0 to the day, 1 to the minute. */
    @JvmStatic fun timeAccuracy(): Int = kv.decodeInt("time_accuracy", 0)
    @JvmStatic fun setTimeAccuracy(accuracy: Int) {
        kv.encode("time_accuracy", accuracy)
    }

    @JvmStatic fun isGuideShown() = flag("budget_guide_shown")
    @JvmStatic fun setGuideShown(shown: Boolean) = setFlag("budget_guide_shown", shown)

    /** When the calendar view's free trial began; 0 before the first visit. */
    @JvmStatic fun getTrialStartTime(): Long = kv.decodeLong("trial_start_time", 0L)
    @JvmStatic fun setTrialStartTime(time: Long) {
        kv.encode("trial_start_time", time)
    }
    @JvmStatic fun isTrialHintShown() = flag("trial_hint_shown")
    @JvmStatic fun setTrialHintShown(shown: Boolean) = setFlag("trial_hint_shown", shown)

    @JvmStatic fun setSevenDaySignTime(time: Long) {
        kv.encode("seven_day_sign_time", time)
    }

    /** How often the limited offer was shown when leaving the VIP page. */
    @JvmStatic fun stayPopCount(): Int = kv.decodeInt("stay_pop_count", 0)
    @JvmStatic fun setStayPopCount(count: Int) {
        kv.encode("stay_pop_count", count)
    }
}
