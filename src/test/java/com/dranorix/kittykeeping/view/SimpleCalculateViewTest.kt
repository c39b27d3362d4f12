package com.dranorix.kittykeeping.view

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View.MeasureSpec
import org.robolectric.RuntimeEnvironment
import app.ui.binding.DialogNumberWithKeepBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SimpleCalculateViewTest {
    // the keypad as the amount dialog's layout holds it
    private val binding = DialogNumberWithKeepBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
    private val view = binding.simpleCalculateView
    private val typed = mutableListOf<String>()
    private var done: Double? = null

    /** Taps the key in row r, column c of the 4 x 4 key grid under the figure line. */
    private fun tap(r: Int, c: Int) {
        val figure = 56 * view.resources.displayMetrics.density
        val rowHeight = (view.height - figure) / 4
        val x = view.width / 4f * (c + 0.5f)
        val y = figure + rowHeight * (r + 0.5f)
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun keysBuildASumThatEqualsAndDoneHandOver() {
        val root = binding.root
        root.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        view.setOnCalculateListener(object : SimpleCalculateView.OnCalculateListener {
            override fun onTextChanged(expression: String) { typed.add(expression) }
            override fun onDone(amount: Double) { done = amount }
        })
        tap(0, 0); tap(0, 1); tap(3, 0); tap(1, 1); tap(1, 3)   // 1 2 . 5 +
        tap(2, 0); tap(1, 3)                                    // 7 +  -> the pending sum folds
        assertEquals("19.5+", view.expression)
        tap(2, 3)                                               // a second operator replaces the first
        tap(0, 0); tap(0, 0); tap(3, 3)                         // 1 1 =
        assertEquals(listOf("1", "12", "12.", "12.5", "12.5+", "12.5+7", "19.5+", "19.5-", "19.5-1", "19.5-11", "8.5"), typed)
        tap(3, 3)                                               // done
        assertEquals(8.5, done!!, 0.0)
    }
}
