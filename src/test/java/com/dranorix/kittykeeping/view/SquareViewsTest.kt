/*
 * Measures a SquareImageView and a SquareFrameLayout with an exact width of 240 and a height of at
 * most 900, and expects each to come out 240 by 240, its height taken from its width.
 */
package com.dranorix.kittykeeping.view

import android.view.View.MeasureSpec
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SquareViewsTest {
    @Test
    fun squareViewsTakeTheirWidthAsHeight() {
        val context = RuntimeEnvironment.getApplication()
        val width = MeasureSpec.makeMeasureSpec(240, MeasureSpec.EXACTLY)
        // At most 900 leaves room for a taller view, so the 240 height can only come from the
        // width.
        val height = MeasureSpec.makeMeasureSpec(900, MeasureSpec.AT_MOST)
        for (view in listOf(SquareImageView(context), SquareFrameLayout(context))) {
            view.measure(width, height)
            assertEquals(240, view.measuredWidth)
            assertEquals(240, view.measuredHeight)
        }
    }
}
