package app.ui.guide.highlight

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import app.ui.guide.builder.GuideBuilder

/** A white ring around a round hole (an icon, a theme picture). */
class GuideHighlightCircle : GuideHighlight {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4f
    }

    override val shape: Int get() = GuideBuilder.SHAPE_CIRCLE

    override fun draw(canvas: Canvas, hole: RectF, shape: Int) = canvas.drawHoleShape(hole, shape, paint)
}
