package com.dranorix.kittykeeping.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The strip at the foot of the bill screens. It shows the remote hints one after another (a new
 * one every few seconds); once its placement (page, location) is loaded it shows the banner
 * instead, a plain strip of the given height in dp with a close button, and after the close the
 * hints come back.
 */
class BannerAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val hintView = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 12f
        setTextColor(0xFF888888.toInt())
        isSingleLine = true
    }
    private var hints: List<String> = emptyList()
    private var hintIndex = 0
    private var banner: View? = null

    private val nextHint = object : Runnable {
        override fun run() {
            if (hints.size > 1) {
                hintIndex = (hintIndex + 1) % hints.size
                hintView.text = hints[hintIndex]
                postDelayed(this, HINT_INTERVAL)
            }
        }
    }

    init {
        addView(hintView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setHint(hints: List<String>) {
        this.hints = hints.toList()
        hintIndex = 0
        removeCallbacks(nextHint)
        hintView.text = this.hints.firstOrNull() ?: ""
        postDelayed(nextHint, HINT_INTERVAL)
    }

    fun loadBanner(page: String, location: String, heightDp: Int) {
        banner?.let { removeView(it) }
        val strip = FrameLayout(context).apply {
            setBackgroundColor(0xFFF2F2F2.toInt())
            tag = "$page/$location"
        }
        val close = TextView(context).apply {
            text = "关闭"
            textSize = 10f
            setTextColor(Color.DKGRAY)
            setOnClickListener { closeBanner() }
        }
        strip.addView(close, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        addView(strip, LayoutParams(LayoutParams.MATCH_PARENT, (heightDp * density).toInt()))
        banner = strip
        hintView.visibility = View.GONE
    }

    private fun closeBanner() {
        banner?.let { removeView(it) }
        banner = null
        hintView.visibility = View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(nextHint)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val HINT_INTERVAL = 3000L
    }
}
