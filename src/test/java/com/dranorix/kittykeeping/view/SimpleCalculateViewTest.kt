/*
 * Drives the amount keypad as the dialog's layout inflates it, tapping keys by row and column and
 * recording each expression the view reports. Traced: 12.5+7 folds to 19.5+ on the second +, -
 * replaces the +, and 19.5-11 = gives 8.5. The key at row 3, column 3 gives the result first and
 * hands 8.5 to onDone on the next tap.
 */
package com.dranorix.kittykeeping.view

import android.view.LayoutInflater
import com.dranorix.kittykeeping.ui.bill.tap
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

    @Test
    fun keysBuildASumThatEqualsAndDoneHandOver() {
        view.setOnCalculateListener(object : SimpleCalculateView.OnCalculateListener {
            override fun onTextChanged(expression: String) { typed.add(expression) }
            override fun onDone(amount: Double) { done = amount }
        })
        view.apply { tap(0, 0); tap(0, 1); tap(3, 0); tap(1, 1); tap(1, 3) }   // 1 2 . 5 +
        view.apply { tap(2, 0); tap(1, 3) }                                   // 7 +  -> the pending sum folds
        assertEquals("19.5+", view.expression)
        view.tap(2, 3)                                                        // a second operator replaces the first
        view.apply { tap(0, 0); tap(0, 0); tap(3, 3) }                        // 1 1 =
        // Each of the eleven taps reports exactly one expression, operators and = included.
        assertEquals(listOf("1", "12", "12.", "12.5", "12.5+", "12.5+7", "19.5+", "19.5-", "19.5-1", "19.5-11", "8.5"), typed)
        view.tap(3, 3)                                                        // done
        assertEquals(8.5, done!!, 0.0)
    }
}
