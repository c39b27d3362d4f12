/*
 * Drives NumberKeyboardDialog by touch. The dialog is attached to an EditText in a bare activity
 * and shown, and its keyboard view is measured and laid out by hand so that the keys get
 * positions. Each key is then pressed with a down and an up event at its centre, and the test
 * checks the typed text and that the dialog has closed.
 */
package app.ui.dialog

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View.MeasureSpec
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NumberKeyboardDialogTest {
    @Test
    fun keysTypeIntoTheAttachedFieldAndDoneClosesTheKeypad() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity)
        activity.setContentView(field)
        val dialog = NumberKeyboardDialog(activity)
        dialog.attachEditText(field)
        dialog.show()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShowing())

        val keypad = dialog.getKeyboardView()
        // Measuring UNSPECIFIED lets the keypad take its own size; without this layout pass the
        // key coordinates would not match a laid-out view.
        keypad.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        keypad.layout(0, 0, keypad.measuredWidth, keypad.measuredHeight)
        // Every key press gets its own down and up times, 50 ms apart, and the clock moves 100 ms
        // per key.
        var t = SystemClock.uptimeMillis()
        // Traced: 1 gives "1", 2 gives "12", ⌫ gives "1", 3 gives "13", 0 gives "130", and 完成
        // closes the keypad.
        for (label in listOf("1", "2", "⌫", "3", "0", "完成")) {
            val key = keypad.keyboard.keys.first { it.label == label }
            val x = key.x + key.width / 2f
            val y = key.y + key.height / 2f
            keypad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            keypad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
            t += 100
        }
        assertEquals("130", field.text.toString())
        assertFalse(dialog.isShowing())
    }
}
