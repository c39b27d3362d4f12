package com.bx.adsdk

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A link span drawn in color, without underline, that runs its click listener when tapped. */
class ColorClickSpan(private val color: Int) : ClickableSpan() {
    private var listener: View.OnClickListener? = null

    fun setOnClickListener(listener: View.OnClickListener?) {
        this.listener = listener
    }

    override fun onClick(widget: View) {
        listener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
