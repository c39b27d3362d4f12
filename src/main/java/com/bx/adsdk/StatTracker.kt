package com.bx.adsdk

import android.os.SystemClock
import app.util.logEvent
import com.dranorix.kittykeeping.KittyApplication

/**
 * Times the today's-bill slip's slides: onStart marks when one began, onEnd reports how long it
 * took (in milliseconds) under the slip's statistics event, labelled with the slide's name.
 */
class StatTracker {
    private val started = HashMap<String, Long>()

    fun onStart(event: String) {
        started[event] = SystemClock.uptimeMillis()
    }

    fun onEnd(event: String) {
        val start = started.remove(event) ?: return
        KittyApplication.instance.logEvent("mm_pullticket_stat", "$event ${SystemClock.uptimeMillis() - start}ms")
    }

    companion object {
        const val animEvent = "展开"
        const val dismissEvent = "收起"

        @JvmStatic
        val tracker = StatTracker()
    }
}
