package app.ui.guide.builder

import android.view.View
import app.ui.guide.highlight.GuideHighlight

/**
 * Builds a first-use guide: a dimmed mask over the screen with a hole over one view (the target),
 * a highlight drawn around the hole and pieces (text bubbles) placed beside it.
 */
class GuideBuilder {

    interface OnGuideListener {
        fun onShown()
        fun onDismiss()
    }

    private var targetView: View? = null
    private var highlight: GuideHighlight? = null
    private var highlightShape: Int? = null
    private var alpha = 150
    private var padding = 0
    private var offset = 0
    private var outsideTouchable = false
    private var autoDismiss = true
    private val components = ArrayList<GuideComponent>()
    private var listener: OnGuideListener? = null

    fun setTargetView(view: View) = apply { targetView = view }

    /** What is drawn around the hole (a border, a ring). */
    fun setHighlight(highlight: GuideHighlight) = apply { this.highlight = highlight }

    /** The hole's form: [SHAPE_RECT], [SHAPE_CIRCLE] or [SHAPE_ROUND_RECT]; else the highlight's own. */
    fun setHighlightShape(shape: Int) = apply { highlightShape = shape }

    /** The mask's alpha, 0 (clear) to 255 (black). */
    fun setAlpha(alpha: Int) = apply { this.alpha = alpha.coerceIn(0, 255) }

    /** Pixels the hole reaches beyond the target on each side. */
    fun setPadding(padding: Int) = apply { this.padding = padding }

    /** Pixels between the hole and the pieces placed above or below it. */
    fun setOffset(offset: Int) = apply { this.offset = offset }

    /** Whether a touch outside the hole reaches the screen beneath the mask. */
    fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

    /** Whether a tap on the mask closes the guide. */
    fun setAutoDismiss(dismiss: Boolean) = apply { autoDismiss = dismiss }

    fun addComponent(component: GuideComponent) = apply { components.add(component) }

    fun setOnGuideListener(listener: OnGuideListener) = apply { this.listener = listener }

    fun build(): Guide {
        val target = checkNotNull(targetView) { "a guide needs its target view" }
        return Guide(
            target, highlight, highlightShape ?: highlight?.shape ?: SHAPE_RECT, alpha, padding, offset,
            outsideTouchable, autoDismiss, components.toList(), listener
        )
    }

    companion object {
        const val SHAPE_RECT = 0
        const val SHAPE_CIRCLE = 1
        const val SHAPE_ROUND_RECT = 2
    }
}
