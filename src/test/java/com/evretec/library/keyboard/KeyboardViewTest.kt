package com.evretec.library.keyboard

import android.inputmethodservice.Keyboard
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View.MeasureSpec
import org.robolectric.RuntimeEnvironment
import com.youqi.miaomiao.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyboardViewTest {
    @Test
    fun tappedKeysReachTheListenerAsTheirCodes() {
        val context = RuntimeEnvironment.getApplication()
        val view = KeyboardView(context)
        view.setKeyboard(Keyboard(context, R.xml.keyboard_numbers))
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val codes = mutableListOf<Int>()
        view.setKeyboardListener { codes.add(it) }
        for (label in listOf("7", "+", "完成")) {
            val key = view.keyboard.keys.first { it.label == label }
            val x = key.x + key.width / 2f
            val y = key.y + key.height / 2f
            val t = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        }
        assertEquals(listOf('7'.code, '+'.code, -2), codes)
    }
}
