package app.util

import android.view.View

object ClickUtils {
    /** Clicks closer together than this on one listener count as one. */
    const val MIN_CLICK_INTERVAL = 500L

    /**
     * A click listener that runs onClick at most once within MIN_CLICK_INTERVAL, so a double tap
     * does not open a screen or send a request twice.
     */
    @JvmStatic
    fun clickListener(onClick: (View) -> Unit): View.OnClickListener {
        var lastClick = 0L
        return View.OnClickListener { v ->
            val now = System.currentTimeMillis()
            if (now - lastClick >= MIN_CLICK_INTERVAL) {
                lastClick = now
                onClick(v)
            }
        }
    }
}
