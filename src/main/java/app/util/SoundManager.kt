package app.util

import android.content.Context
import android.media.AudioManager
import com.dranorix.kittykeeping.KittyApplication

/** Plays the app's short interface sounds through the system's sound effects. */
class SoundManager private constructor(context: Context) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** Plays the effect (one of [clickSound]'s kind). */
    fun playSound(effect: Int) {
        audioManager.playSoundEffect(effect)
    }

    companion object {
        @Volatile
        private var instance: SoundManager? = null

        @JvmStatic
        fun getInstance(): SoundManager = instance ?: synchronized(this) {
            instance ?: SoundManager(KittyApplication.instance).also { instance = it }
        }

        /** The sound of a tap on a switch or a key. */
        @JvmStatic
        fun clickSound(): Int = AudioManager.FX_KEY_CLICK
    }
}
