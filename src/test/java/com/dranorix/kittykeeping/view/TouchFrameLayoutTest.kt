/*
 * Sends two synthetic drags to a TouchFrameLayout through dispatchTouchEvent and counts
 * WipeUpListener calls. A drag from y 300 down to 600 must give none, and one from 600 up to 100
 * must give exactly one.
 */
package com.dranorix.kittykeeping.view

import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TouchFrameLayoutTest {
    @Test
    fun anUpwardWipeIsReportedOnceAndADownwardDragNot() {
        val frame = TouchFrameLayout(RuntimeEnvironment.getApplication())
        frame.layout(0, 0, 400, 800)
        var wipes = 0
        frame.setWipeUpListener(object : WipeUpListener {
            override fun onWipeUp() { wipes++ }
        })
        var t = SystemClock.uptimeMillis()
        // Each call is one gesture at x 200, with events 100 ms apart: the first y is ACTION_DOWN,
        // the last ACTION_UP and any between are ACTION_MOVE.
        fun drag(vararg ys: Float) = ys.forEachIndexed { i, y ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; ys.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            t += 100
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 200f, y, 0))
        }
        drag(300f, 400f, 500f, 600f)
        assertEquals(0, wipes)
        drag(600f, 500f, 350f, 200f, 100f)
        assertEquals(1, wipes)
    }
}
