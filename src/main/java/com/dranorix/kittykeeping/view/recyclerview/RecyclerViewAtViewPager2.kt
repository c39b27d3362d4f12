package com.dranorix.kittykeeping.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A RecyclerView placed inside a ViewPager2 page: while the finger moves along this list's own
 * scroll direction and the list can still scroll that way, the pager is told not to take the
 * gesture; otherwise the pager may page as usual.
 */
class RecyclerViewAtViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var startX = 0f
    private var startY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val dy = ev.y - startY
                val horizontal = layoutManager?.canScrollHorizontally() == true
                val keep = if (horizontal) {
                    abs(dx) > abs(dy) && canScrollHorizontally(if (dx > 0) -1 else 1)
                } else {
                    abs(dy) > abs(dx) && canScrollVertically(if (dy > 0) -1 else 1)
                }
                parent?.requestDisallowInterceptTouchEvent(keep)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
