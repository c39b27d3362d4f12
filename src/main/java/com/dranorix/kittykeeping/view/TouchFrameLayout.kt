package com.dranorix.kittykeeping.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * A frame that watches for an upward wipe over its content: a drag that goes up by more than a
 * quarter of its height, or by at least the touch slop and faster than the minimum fling speed,
 * is reported once to the [WipeUpListener]. Taps and other moves go to the children as usual; a drag
 * that a child scrolls by (the receipt's bill rows) is no wipe.
 */
class TouchFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var listener: WipeUpListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private var downY = 0f
    private var downTime = 0L
    private var reported = false

    fun setWipeUpListener(listener: WipeUpListener?) {
        this.listener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                downTime = ev.eventTime
                reported = false
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val dy = downY - ev.y
                val elapsed = (ev.eventTime - downTime).coerceAtLeast(1L)
                val speed = dy * 1000f / elapsed
                val far = dy > height / 4f
                val fast = ev.actionMasked == MotionEvent.ACTION_UP && dy > touchSlop && speed > minFlingVelocity
                if (!reported && (far || fast)) {
                    reported = true
                    listener?.onWipeUp()
                }
            }
        }
        return super.dispatchTouchEvent(ev) || ev.actionMasked == MotionEvent.ACTION_DOWN
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        reported = reported || disallowIntercept
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
