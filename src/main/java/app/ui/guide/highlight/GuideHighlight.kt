package app.ui.guide.highlight

import android.graphics.Canvas
import android.graphics.RectF

/** What a guide draws around the hole it cuts over its target. */
interface GuideHighlight {
    /** The hole's form (a GuideBuilder SHAPE_ value) when the builder names none. */
    val shape: Int

    /** Draws around [hole] (the target's bounds with the padding) cut in [shape]. */
    fun draw(canvas: Canvas, hole: RectF, shape: Int)
}
