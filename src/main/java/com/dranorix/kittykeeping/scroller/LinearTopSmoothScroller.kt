package com.dranorix.kittykeeping.scroller

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Scrolls a linear list until the target row stands at the top (or start) of the list. */
class LinearTopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
}
