/*
 * Opens and closes the row by scrolling the whole layout sideways: scrollX runs from 0 (closed) to
 * menuWidth (open), and scrolling brings the menu children, laid out past the right edge, into
 * view. onInterceptTouchEvent decides whether a gesture belongs to the row. onTouchEvent then
 * moves scrollX with the finger and on release settles it at 0 or menuWidth. The touch fields are
 * shared by both handlers and set again on each down.
 */
package com.dranorix.kittykeeping.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * A row with a menu hidden behind its right edge. The first child is the content and fills the
 * row; the other children form the menu to its right. Dragging the row to the left opens the
 * menu (kept open once dragged past half of it), dragging it back or tapping the content while
 * the menu is open closes it. With swiping disabled the row behaves like a plain frame.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var swipeEnable = true
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false
    /**
     * Set on down when an open row is touched on its visible content; on release without a drag,
     * the row then closes instead of settling by position.
     */
    private var closingTap = false

    fun setSwipeEnable(enable: Boolean) {
        swipeEnable = enable
        if (!enable) scrollTo(0, 0)
    }

    private val menuWidth: Int
        get() = (1 until childCount).sumOf { getChildAt(it).measuredWidth }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        if (childCount > 0) {
            val content = getChildAt(0)
            // The content gives the row its height, and each menu child is then measured at
            // exactly that height.
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0)
            height = content.measuredHeight
        }
        val menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        for (i in 1 until childCount) {
            val menu = getChildAt(i)
            val menuWidth = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, menu.layoutParams.width)
            menu.measure(menuWidth, menuHeight)
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The content takes the row's full width and the menu children follow it past the
            // right edge. For example, width 1080 with menus of 200 and 160 places them at
            // 1080..1280 and 1280..1440, so menuWidth is 360.
            val w = if (i == 0) width else child.measuredWidth
            child.layout(left, 0, left + w, height)
            left += w
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnable) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                dragging = false
                // A touch on the content of an open row only closes it.
                closingTap = scrollX > 0 && ev.x < width - scrollX
                return closingTap
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // A drag starts only when the horizontal move passes the slop and is larger than
                // the vertical one, which leaves vertical scrolling to the parent until then.
                if (!dragging && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    lastX = ev.x
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                return dragging
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!swipeEnable) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = event.x
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && abs(event.x - downX) > touchSlop) dragging = true
                if (dragging) {
                    // Moving the finger left raises scrollX, clamped between closed and fully
                    // open. For example, at 300 a move of 100 to the left with menuWidth 360 gives
                    // 360.
                    val x = (scrollX + (lastX - event.x).toInt()).coerceIn(0, menuWidth)
                    scrollTo(x, 0)
                }
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (closingTap && !dragging) {
                    scrollTo(0, 0)
                } else {
                    // The test is strictly greater than half: with menuWidth 360, a release at 181
                    // opens the row and one at 180 closes it.
                    scrollTo(if (scrollX > menuWidth / 2) menuWidth else 0, 0)
                }
                closingTap = false
                dragging = false
            }
        }
        return true
    }

    /**
     * Children get margin params because measureChildWithMargins reads them; checkLayoutParams
     * makes any other params go through generateLayoutParams(p).
     */
    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
