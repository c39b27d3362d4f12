/*
 * Supplies a guide highlight that outlines the hole with one stroke paint, built once and reused
 * for every draw.
 */
package app.shape

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import app.ui.guide.builder.GuideBuilder
import app.ui.guide.highlight.GuideHighlight
import app.ui.guide.highlight.drawHoleShape

/** A dashed white border around a rounded hole (the home menu's entries). */
class GuideBorderStyle : GuideHighlight {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        // The 4px stroke is centred on the hole's edge, so about 2px of it falls inside the hole.
        strokeWidth = 4f
        // 12px dashes with 8px gaps, so the pattern repeats every 20px along the outline.
        pathEffect = DashPathEffect(floatArrayOf(12f, 8f), 0f)
    }

    override val shape: Int get() = GuideBuilder.SHAPE_ROUND_RECT

    /**
     * Outlines with the shape passed in by the caller, not the shape property.
     */
    override fun draw(canvas: Canvas, hole: RectF, shape: Int) = canvas.drawHoleShape(hole, shape, paint)
}
