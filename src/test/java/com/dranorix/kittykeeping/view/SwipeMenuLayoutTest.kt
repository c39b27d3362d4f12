/*
 * Swipes the savings plan row's menu open and shut with synthetic touches. drag turns a list of x
 * positions into a down, moves and an up at y 50, each 40 ms after the last. A 150-pixel drag from
 * 450 to 300 opens the menu to 140, two 70dp buttons at the test's density. A tap closes it, and
 * with swiping off the same drag leaves it shut.
 */
package com.dranorix.kittykeeping.view

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View.MeasureSpec
import app.ui.binding.SaveMoneyPlanItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwipeMenuLayoutTest {
    // the savings plan row: its content, then the finish and delete buttons (70dp each) behind it
    private val binding = SaveMoneyPlanItemBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
    private val layout = binding.smlPlan
    /**
     * Event times count on from this start, so the view sees a steady pace across drags.
     */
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
        // The minimum height gives the row content a size; the row is then measured at an exact
        // width of 500 with its height unspecified.
        binding.rlPlan.minimumHeight = 100
        binding.root.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        binding.root.layout(0, 0, 500, binding.root.measuredHeight)

        drag(450f, 420f, 380f, 320f, 300f)
        assertEquals(140, layout.scrollX)
        // A down and an up at the same point make a tap, which closes the open menu.
        drag(100f, 100f)
        assertEquals(0, layout.scrollX)

        layout.setSwipeEnable(false)
        drag(450f, 420f, 380f, 320f, 300f)
        assertEquals(0, layout.scrollX)
    }
}
