package com.dranorix.kittykeeping.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.widget.TextView

/**
 * Builds styled text piece by piece: getBuilder starts with the first piece, append adds the next
 * one, and each style setter styles the piece added last.
 */
object TextTool {
    @JvmStatic
    fun getBuilder(text: CharSequence): Builder = Builder().append(text)

    class Builder {
        private val text = SpannableStringBuilder()
        private val images = mutableListOf<Triple<Int, Int, Int>>()
        private var start = 0
        private var gravity: Int? = null

        fun append(piece: CharSequence): Builder {
            start = text.length
            text.append(piece)
            return this
        }

        fun setForegroundColor(color: Int): Builder {
            text.setSpan(ForegroundColorSpan(color), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }

        /** Size of the last piece in sp. */
        fun setFontSize(sp: Int): Builder {
            text.setSpan(AbsoluteSizeSpan(sp, true), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }

        /** Adds the drawable resId as the next piece; it is drawn once the text is put into a view. */
        fun appendImage(resId: Int): Builder {
            append(" ")
            images.add(Triple(start, text.length, resId))
            return this
        }

        /** Gravity the text takes in the view it is put into. */
        fun textGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        fun create(): SpannableStringBuilder = SpannableStringBuilder(text)

        private fun create(context: Context): SpannableStringBuilder {
            val result = create()
            for ((from, to, resId) in images) {
                result.setSpan(ImageSpan(context, resId), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return result
        }

        fun into(view: TextView) {
            view.text = create(view.context)
            gravity?.let { view.gravity = it }
        }
    }
}
