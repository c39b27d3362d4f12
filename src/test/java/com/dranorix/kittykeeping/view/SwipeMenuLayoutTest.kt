package com.dranorix.kittykeeping.view

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwipeMenuLayoutTest {
    private val context = RuntimeEnvironment.getApplication()
    private val layout = SwipeMenuLayout(context)
    private var time = SystemClock.uptimeMillis()

    private fun drag(vararg xs: Float) {
        xs.forEachIndexed { i, x ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; xs.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            time += 40
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 50f, 0))
        }
    }

    @Test
    fun swipeOpensTapClosesAndDisabledRowStaysShut() {
        layout.addView(TextView(context), ViewGroup.MarginLayoutParams(-1, 100))
        layout.addView(TextView(context), ViewGroup.MarginLayoutParams(120, -1))
        layout.addView(TextView(context), ViewGroup.MarginLayoutParams(80, -1))
        layout.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        layout.layout(0, 0, 500, 100)

        drag(450f, 420f, 380f, 320f, 300f)
        assertEquals(200, layout.scrollX)
        drag(100f, 100f)
        assertEquals(0, layout.scrollX)

        layout.setSwipeEnable(false)
        drag(450f, 420f, 380f, 320f, 300f)
        assertEquals(0, layout.scrollX)
    }
}
