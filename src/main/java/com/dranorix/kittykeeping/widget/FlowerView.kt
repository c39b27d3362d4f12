package com.dranorix.kittykeeping.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.random.Random

/**
 * Petals that drift down over the view for as long as it is on screen, to celebrate a reward.
 * Each petal starts at a random place above the top, falls at its own speed while turning, and
 * starts again from the top once it has left the bottom.
 */
class FlowerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private class Petal(var x: Float, var y: Float, val speed: Float, var angle: Float, val spin: Float, val color: Int)

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()
    private val colors = intArrayOf(0xFFFF9EB5.toInt(), 0xFFFFC1D0.toInt(), 0xFFFFE08A.toInt())
    private val petals = ArrayList<Petal>()
    private var lastFrame = 0L

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { step() }
    }

    private fun newPetal(top: Boolean): Petal = Petal(
        Random.nextFloat() * width,
        if (top) -Random.nextFloat() * height * 0.3f else Random.nextFloat() * height,
        (60 + Random.nextFloat() * 90) * density,
        Random.nextFloat() * 360,
        Random.nextFloat() * 180 - 90,
        colors[Random.nextInt(colors.size)]
    )

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        petals.clear()
        if (w > 0 && h > 0) repeat(PETALS) { petals.add(newPetal(false)) }
    }

    /** Moves every petal by the time passed since the last frame. */
    private fun step() {
        val now = System.currentTimeMillis()
        val seconds = if (lastFrame == 0L) 0f else (now - lastFrame) / 1000f
        lastFrame = now
        for (i in petals.indices) {
            val p = petals[i]
            p.y += p.speed * seconds
            p.angle += p.spin * seconds
            if (p.y > height + PETAL_SIZE * density) petals[i] = newPetal(true)
        }
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lastFrame = 0L
        animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val half = PETAL_SIZE * density / 2
        for (p in petals) {
            paint.color = p.color
            canvas.save()
            canvas.rotate(p.angle, p.x, p.y)
            oval.set(p.x - half, p.y - half / 2, p.x + half, p.y + half / 2)
            canvas.drawOval(oval, paint)
            canvas.restore()
        }
    }

    companion object {
        private const val PETALS = 24
        private const val PETAL_SIZE = 12f
    }
}
