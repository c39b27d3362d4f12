package com.dranorix.kittykeeping.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.youqi.miaomiao.R

/**
 * A pager for screens whose pages are chosen by tab buttons: it pages by swiping only when the
 * layout sets scrollEnabled, and otherwise leaves every touch to the page in view.
 */
class ScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private val scrollEnabled: Boolean

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ScrollViewPager)
        scrollEnabled = a.getBoolean(R.styleable.ScrollViewPager_scrollEnabled, false)
        a.recycle()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        scrollEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        scrollEnabled && super.onTouchEvent(ev)
}
