/*
 * Reads its look once from the layout attributes into fields and sizes itself from them in
 * onMeasure. On each draw, star() rebuilds one shared Path per star, which is filled in the filled
 * or empty colour by comparing the star's index with rating.
 */
package com.dranorix.kittykeeping.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.youqi.miaomiao.R
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A row of starCount stars of which the first [rating] are filled; it only shows a rating and
 * takes no touches.
 */
class RatingBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The same Path is used for every star; star() resets it before adding points.
     */
    private val path = Path()
    private var starCount: Int
    private var starSize: Float
    private var starSpacing: Float
    private var filledColor: Int
    private var emptyColor: Int

    var rating: Int = 0
        set(value) {
            // Clamped to 0..starCount: with 5 stars, 7 becomes 5 and -1 becomes 0.
            field = value.coerceIn(0, starCount)
            invalidate()
        }

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.RatingBarView)
        starCount = a.getInt(R.styleable.RatingBarView_starCount, 5)
        starSize = a.getDimension(R.styleable.RatingBarView_starSize, 14 * density)
        starSpacing = a.getDimension(R.styleable.RatingBarView_starSpacing, 3 * density)
        filledColor = a.getColor(R.styleable.RatingBarView_starFilledColor, 0xFFFFB400.toInt())
        emptyColor = a.getColor(R.styleable.RatingBarView_starEmptyColor, 0xFFDDDDDD.toInt())
        // This comes after starCount so that the setter's clamp uses the attribute's count and not
        // the field's default of 0.
        rating = a.getInt(R.styleable.RatingBarView_starRating, 0)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for every star, the gaps between them and the padding; coerceAtLeast keeps a count
        // of 0 from giving a negative gap. For example, 5 stars of 42 with gaps of 9 ask for 210 +
        // 36 = 246 by 42.
        val w = starCount * starSize + (starCount - 1).coerceAtLeast(0) * starSpacing + paddingLeft + paddingRight
        val h = starSize + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w.roundToInt(), widthMeasureSpec), resolveSize(h.roundToInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val r = starSize / 2
        // Centres start half a star in from the left padding and step by one star plus one gap;
        // the stars keep starSize even if the view gets less space than it asked for.
        var cx = paddingLeft + r
        val cy = paddingTop + r
        for (i in 0 until starCount) {
            paint.color = if (i < rating) filledColor else emptyColor
            star(cx, cy, r)
            canvas.drawPath(path, paint)
            cx += starSize + starSpacing
        }
    }

    /** A five-pointed star around (cx, cy): outer points at radius r, inner ones at 0.4 r. */
    private fun star(cx: Float, cy: Float, r: Float) {
        path.reset()
        // Ten points alternate between the outer and inner radius, 36 degrees apart, starting at
        // -90 degrees, which is straight up because y grows downward.
        for (i in 0 until 10) {
            val radius = if (i % 2 == 0) r else r * 0.4f
            val angle = Math.toRadians(-90.0 + i * 36.0)
            val x = cx + (radius * cos(angle)).toFloat()
            val y = cy + (radius * sin(angle)).toFloat()
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
    }
}
