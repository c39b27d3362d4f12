/*
 * Lets children receive every event until a gesture moves horizontally past the touch slop and
 * further than it moves vertically, and only when some child extends past the right edge. After
 * that, onTouchEvent scrolls by the finger's horizontal movement, clamped to the range from 0 to
 * maxScroll(). The parent is told to stop intercepting, so an enclosing scroller cannot take over
 * the drag. downX and downY anchor the slop test, and lastX holds the previous position for each
 * scroll step.
 */
package com.dranorix.kittykeeping.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A frame whose content may be wider than itself (the home scene): a sideways drag scrolls it,
 * never past the content's left or right edge. Taps and vertical moves go to the children.
 */
class FrameScrollLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false

    /** How far the content reaches past the right edge. */
    private fun maxScroll(): Int {
        var right = 0
        // Uses the children's layout right edges, which scrollX does not change. For example, a
        // 1500px child in a 1080px frame with no padding gives 420.
        for (i in 0 until childCount) right = maxOf(right, getChildAt(i).right)
        // Returns 0 when the content fits, which keeps both handlers from starting a drag.
        return (right + paddingRight - width).coerceAtLeast(0)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // For example, with a slop of 16, a move of 20 right and 5 down starts a drag,
                // while 20 right and 30 down does not.
                if (!dragging && maxScroll() > 0 && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    // Reset to the interception point, so the first scroll step does not jump by
                    // the slop distance.
                    lastX = ev.x
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                // Reached only when no child consumed the down. Claiming it only when scrollable
                // makes the following moves arrive here.
                return maxScroll() > 0
            }
            MotionEvent.ACTION_MOVE -> {
                // A finger moving left (event.x falling) raises scrollX. The clamp stops the
                // content at either edge.
                val x = (scrollX + (lastX - event.x).toInt()).coerceIn(0, maxScroll())
                scrollTo(x, 0)
                lastX = event.x
            }
            // Clears the flag so the next gesture is tested against the slop again.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }
}
