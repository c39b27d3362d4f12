package app.main.core.util

import app.util.logEvent
import com.dranorix.kittykeeping.KittyApplication

/** Counts an opening of the partner's prize-claw page. */
object LooveeTracker {
    @JvmStatic
    fun track() {
        KittyApplication.instance.logEvent("mm_loovee_page", "打开")
    }
}
