/*
 * Builds a RecyclerView of three bill rows inflated from ItemBillNewBinding, each a
 * SwipeItemLayout, and attaches SwipeItemLayout.OnSwipeItemTouchListener. Touches are replayed
 * through the list's dispatchTouchEvent. A 200 px drag to the left must leave the first row open
 * at scrollX 70. A tap on the exposed delete view must fire its click and leave the row open. A
 * tap elsewhere must close the row.
 */
package com.evretec.library.recyclerview.layout

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBillNewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SwipeItemLayoutTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val list = RecyclerView(activity)
    private var deleted = 0
    /**
     * touch advances this shared clock by 40 ms per event, so every event gets a later time.
     */
    private var time = SystemClock.uptimeMillis()

    /** The bill list's rows: the content, then the delete button behind the right edge. */
    private inner class Holder(val row: SwipeItemLayout) : RecyclerView.ViewHolder(row)

    /**
     * Events go to the list, not the row, so the item touch listener sees them before the rows do.
     * Idling the main looper afterwards runs anything posted, including click callbacks.
     */
    private fun touch(action: Int, x: Float, y: Float) {
        time += 40
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun swipeOpensTheMenuAndATapClosesIt() {
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = object : RecyclerView.Adapter<Holder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
                val row = ItemBillNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // A minimum height of 120 puts y 60 inside the first row.
                row.constraintLayout.minHeight = 120
                // Counts clicks on textView5, which is the view the tap at x 565 must reach.
                row.textView5.setOnClickListener { deleted++ }
                return Holder(row.root)
            }
            override fun onBindViewHolder(holder: Holder, position: Int) {}
            override fun getItemCount() = 3
        }
        list.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(activity))
        // The list is measured and laid out by hand at 600 by 800, so its rows exist before the
        // first touch.
        activity.setContentView(list, ViewGroup.LayoutParams(600, 800))
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 800)
        // Child 0 is the top row, the one the touches at y 60 hit.
        val row = list.getChildAt(0) as SwipeItemLayout

        // The finger starts at x 500 and moves left 40 px per step to 300. The row nevertheless
        // ends at scrollX 70 rather than 200.
        touch(MotionEvent.ACTION_DOWN, 500f, 60f)
        for (x in listOf(460f, 420f, 380f, 340f, 300f)) touch(MotionEvent.ACTION_MOVE, x, 60f)
        touch(MotionEvent.ACTION_UP, 300f, 60f)
        assertTrue(row.isOpen)
        // Scrolled by 70, the row shows its last 70 px, x 530 to 600, which is where the tap at x
        // 565 below falls.
        assertEquals(70, row.scrollX)

        // a tap on the open menu reaches the delete button
        touch(MotionEvent.ACTION_DOWN, 565f, 60f)
        touch(MotionEvent.ACTION_UP, 565f, 60f)
        assertEquals(1, deleted)
        assertTrue(row.isOpen)

        // a tap anywhere else only closes the row
        touch(MotionEvent.ACTION_DOWN, 100f, 200f)
        touch(MotionEvent.ACTION_UP, 100f, 200f)
        assertFalse(row.isOpen)
    }
}
