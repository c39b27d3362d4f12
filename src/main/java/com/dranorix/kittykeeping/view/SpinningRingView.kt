package com.dranorix.kittykeeping.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * The week's gift of the sign-in dialog: a ring that turns. It stays grey while locked (the week is
 * not all signed) and takes its colour once the gift is got.
 */
class SpinningRingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6 * resources.displayMetrics.density
    }

    private var animator: ObjectAnimator? = null

    var isGot = false
        private set

    /** The gift is got: the ring shows its colour. */
    fun get() {
        isGot = true
        invalidate()
    }

    fun lock() {
        isGot = false
        invalidate()
    }

    fun playAnimation() {
        if (animator?.isRunning == true) return
        animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
            duration = 3000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val r = (minOf(width, height) - paint.strokeWidth) / 2f
        if (r <= 0) return
        paint.color = if (isGot) Color.rgb(0xF6, 0x65, 0x7D) else Color.LTGRAY
        // A ring with one gap, so its turning shows.
        canvas.drawArc(width / 2f - r, height / 2f - r, width / 2f + r, height / 2f + r, 20f, 320f, false, paint)
    }
}
