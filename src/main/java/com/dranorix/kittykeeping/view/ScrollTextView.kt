package com.dranorix.kittykeeping.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line text view whose text scrolls sideways without end (marquee), whether or not it has
 * the focus.
 */
class ScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        isSelected = true
    }

    /** The marquee only runs in a focused or selected view; this one always counts as focused. */
    override fun isFocused(): Boolean = true
}
