package com.dranorix.kittykeeping.util

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/** Waits for a finger already pressed on a view to be held still a while longer. */
object LongPressHelper {
    /**
     * Runs [action] once the finger now down on [view] has stayed within [slop] px of where it
     * was for [holdMillis] more; lifting it or moving it further first gives the hold up.
     */
    fun holdThen(view: View, slop: Float, holdMillis: Long, action: () -> Unit) {
        var startX = Float.NaN
        var startY = Float.NaN
        val done = Runnable {
            view.setOnTouchListener(null)
            action()
        }
        val giveUp = {
            view.removeCallbacks(done)
            view.setOnTouchListener(null)
        }
        view.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> if (startX.isNaN()) {
                    startX = event.rawX
                    startY = event.rawY
                } else if (abs(event.rawX - startX) > slop || abs(event.rawY - startY) > slop) {
                    giveUp()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> giveUp()
            }
            false
        }
        view.postDelayed(done, holdMillis)
    }
}
