package app.ui.guide.highlight

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import app.ui.guide.builder.GuideBuilder

/** Draws a hole's form with [paint]: a fill cuts the hole, a stroke outlines it. */
internal fun Canvas.drawHoleShape(hole: RectF, shape: Int, paint: Paint) {
    when (shape) {
        GuideBuilder.SHAPE_CIRCLE ->
            drawCircle(hole.centerX(), hole.centerY(), maxOf(hole.width(), hole.height()) / 2f, paint)
        GuideBuilder.SHAPE_ROUND_RECT -> {
            val corner = minOf(hole.width(), hole.height()) / 2f
            drawRoundRect(hole, corner, corner, paint)
        }
        else -> drawRect(hole, paint)
    }
}
