/*
 * Draws a dimmed layer over the activity's whole window with a see-through hole at the target.
 * Components are placed beside the hole, and touches are taken or passed through depending on
 * where they land. show adds a MaskView to the window's decor view and dismiss removes it; mask is
 * non-null only in between. MaskView works out the hole from the target's position in the window
 * during both layout and drawing, so the hole follows a target that moves.
 */
package app.ui.guide.builder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.guide.highlight.GuideHighlight
import app.ui.guide.highlight.drawHoleShape

/** A built guide: [show] lays its mask over the activity's window, a tap or [dismiss] takes it off. */
class Guide internal constructor(
    private val target: View,
    private val highlight: GuideHighlight?,
    private val shape: Int,
    private val maskAlpha: Int,
    private val padding: Int,
    private val offset: Int,
    private val outsideTouchable: Boolean,
    private val autoDismiss: Boolean,
    private val components: List<GuideComponent>,
    private val listener: GuideBuilder.OnGuideListener?
) {
    /**
     * Non-null exactly while the guide is showing; show and dismiss both check it, so repeated
     * calls do nothing.
     */
    private var mask: MaskView? = null

    val isShowing: Boolean get() = mask != null

    fun show(activity: Activity?) {
        // Does nothing for a null or finishing activity, or if this guide is already showing, so
        // one guide never adds two masks.
        if (activity == null || activity.isFinishing || mask != null) return
        val root = activity.window.decorView as ViewGroup
        val view = MaskView(activity)
        val inflater = LayoutInflater.from(activity)
        components.forEach {
            // The component is stored as the view's tag so onLayout can later read it to decide
            // whether the piece goes above or below the hole.
            val piece = it.getView(inflater, view).apply { tag = it }
            view.addView(piece, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // Added to the decor view at full size, so the mask covers the status and action bars as
        // well as the content.
        root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mask = view
        listener?.onShown()
    }

    fun dismiss() {
        // Returns early if the guide is not showing, so onDismiss fires once per show.
        val view = mask ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        mask = null
        listener?.onDismiss()
    }

    @SuppressLint("ViewConstructor")
    private inner class MaskView(context: Context) : FrameLayout(context) {
        private val hole = RectF()
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        /**
         * FrameLayout skips onDraw by default, so setWillNotDraw(false) is needed for the mask to
         * paint. The software layer gives the CLEAR paint its own buffer to erase, which makes the
         * hole show the screen beneath.
         */
        init {
            setWillNotDraw(false)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        /** The target's bounds in this view's coordinates, widened by the padding. */
        private fun updateHole() {
            // Both positions are in window coordinates and subtracted. With the mask at (0, 0), a
            // 100 by 50 target at (40, 300) and padding 8, the hole is (32, 292) to (148, 358).
            val own = IntArray(2)
            val loc = IntArray(2)
            getLocationInWindow(own)
            target.getLocationInWindow(loc)
            val left = (loc[0] - own[0]).toFloat()
            val top = (loc[1] - own[1]).toFloat()
            hole.set(left - padding, top - padding, left + target.width + padding, top + target.height + padding)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            updateHole()
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val component = child.tag as? GuideComponent ?: continue
                val w = child.measuredWidth
                val h = child.measuredHeight
                // Centres the piece on the hole, then clamps it to the mask. With the hole centre
                // at 90 and a piece 200 wide, 90 - 100 = -10 is raised to 0. maxOf keeps the range
                // valid when the piece is wider than the mask.
                val x = (hole.centerX() - w / 2f).toInt().coerceIn(0, maxOf(0, width - w))
                // Above means the piece's bottom edge sits offset pixels over the hole's top;
                // otherwise its top edge sits offset pixels under the hole's bottom.
                val y = if (component.above) hole.top.toInt() - offset - h else hole.bottom.toInt() + offset
                child.layout(x, y, x + w, y + h)
            }
        }

        override fun onDraw(canvas: Canvas) {
            // Recomputed on each draw, since the target may have moved or resized since the last
            // layout.
            updateHole()
            canvas.drawColor(Color.argb(maskAlpha, 0, 0, 0))
            canvas.drawHoleShape(hole, shape, clearPaint)
            highlight?.draw(canvas, hole, shape)
        }

        /** The target's part of the screen, for the touch rule. */
        fun inHole(x: Float, y: Float) = hole.contains(x, y)

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Returning false outside the hole lets the touch fall through to the window's other
            // views. Touches inside the hole, and every touch when outsideTouchable is false, are
            // taken by the mask.
            if (outsideTouchable && !inHole(event.x, event.y)) return false
            if (event.action == MotionEvent.ACTION_UP && autoDismiss) dismiss()
            return true
        }
    }
}
