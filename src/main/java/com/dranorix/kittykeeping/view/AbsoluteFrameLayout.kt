/*
 * Lays out cat images at stored pixel positions inside a FrameLayout. addCat wraps a cat in an
 * ImageView with the nested LayoutParams, either at the cat's absolute x/y or marked as centered.
 * onLayout places each visible child from those params, turns a centered child into a fixed one
 * after its first pass, then applies scale and mirroring. requestLayout is ignored while onLayout
 * runs, so calls made during the pass do not schedule another layout.
 */
package com.dranorix.kittykeeping.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.dranorix.kittykeeping.data.model.Cat

open class AbsoluteFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var addCatCallback: AddCatFinishCallback? = null
    /**
     * True only while onLayout runs; requestLayout checks it to drop requests made during that
     * pass.
     */
    private var inLayout = false

    /**
     * Any other params type fails this check, so ViewGroup converts it through
     * generateLayoutParams(lp) when the view is added.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean =
        p is Companion.LayoutParams && super.checkLayoutParams(p)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        inLayout = true
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                val lp = child.layoutParams as Companion.LayoutParams
                val scale = lp.scaleRatio
                val rotate = lp.isRotate
                val width = child.measuredWidth
                val height = child.measuredHeight
                // Any gravity other than NO_GRAVITY or CENTER skips child.layout, so this method
                // does not position that child.
                when (lp.gravity) {
                    Gravity.NO_GRAVITY -> child.layout(
                        lp.left, lp.top,
                        lp.left + width, lp.top + height
                    )
                    // A centered child is placed once, then pinned at the computed position
                    Gravity.CENTER -> {
                        val parentLeft = paddingLeft
                        val parentRight = right - left - paddingRight
                        val parentTop = paddingTop
                        val parentBottom = bottom - top - paddingBottom
                        // Example: parent 1000 wide, no padding or margins, child 200 wide gives
                        // childLeft = (1000 - 200) / 2 = 400.
                        val childLeft =
                            parentLeft + (parentRight - parentLeft - width) / 2 + lp.leftMargin - lp.rightMargin
                        val childTop =
                            parentTop + (parentBottom - parentTop - height) / 2 + lp.topMargin - lp.bottomMargin
                        lp.left = childLeft
                        lp.top = childTop
                        child.layout(childLeft, childTop, childLeft + width, childTop + height)
                        // Later passes take the NO_GRAVITY branch with the stored left and top, so
                        // the child keeps this spot even if the parent's size changes.
                        lp.gravity = Gravity.NO_GRAVITY
                    }
                    else -> {
                    }
                }
                // 180 degrees about the Y axis mirrors the image; 360 leaves it facing as it was
                // drawn.
                child.rotationY = if (rotate) 180f else 360f
                child.scaleX = scale
                child.scaleY = scale
            }
        }
        inLayout = false
    }

    override fun requestLayout() {
        if (!inLayout) {
            super.requestLayout()
        }
    }

    fun setAddCatCallBack(callback: AddCatFinishCallback) {
        this.addCatCallback = callback
    }

    fun addCat(cat: Cat) {
        val imageView = ImageView(context)
        // With no imageId nothing is added and the callback is not called; the new ImageView is
        // dropped.
        cat.imageId?.let { imageId ->
            imageView.setImageResource(imageId)
            imageView.tag = cat
            val params = Companion.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Both coordinates are needed for a fixed position; if either is null the cat is
            // centered instead.
            if (cat.absoluteX != null && cat.absoluteY != null) {
                params.gravity = Gravity.NO_GRAVITY
                params.left = cat.absoluteX ?: 0
                params.top = cat.absoluteY ?: 0
            } else {
                params.gravity = Gravity.CENTER
            }
            params.scaleRatio = cat.scaleFactor?.toFloat() ?: 1.0f
            params.isRotate = cat.rotationY ?: false
            addView(imageView, params)
            // The callback runs right after addView, before the new view has been measured or laid
            // out.
            addCatCallback?.addCatFinished(imageView)
        }
    }

    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams =
        Companion.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams =
        Companion.LayoutParams(context, attrs)

    /**
     * A FrameLayout.LayoutParams goes through the MarginLayoutParams constructor, so its gravity
     * is copied explicitly; a null argument throws at lp!!.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
        return when (lp) {
            is Companion.LayoutParams -> Companion.LayoutParams(lp)
            is FrameLayout.LayoutParams -> Companion.LayoutParams(lp).also { it.gravity = lp.gravity }
            is ViewGroup.MarginLayoutParams -> Companion.LayoutParams(lp)
            else -> Companion.LayoutParams(lp!!)
        }
    }

    companion object {
        /**
         * Holds only layout_gravity, which the XML constructor reads at index 0.
         */
        var LAYOUT_ATTRS = intArrayOf(android.R.attr.layout_gravity)

        class LayoutParams : FrameLayout.LayoutParams {
            // Pixel offsets from this layout's top-left corner; for centered children they are
            // filled in by the first onLayout.
            var left = 0
            var top = 0
            var isPeeking = false
            var scaleRatio = 1.0f
            var isRotate = false

            constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
                val array = c.obtainStyledAttributes(attrs, AbsoluteFrameLayout.LAYOUT_ATTRS)
                // A missing layout_gravity gives 0, which is Gravity.NO_GRAVITY, so the child is
                // placed at left 0, top 0.
                gravity = array.getInt(0, 0)
                array.recycle()
            }

            constructor(width: Int, height: Int) : super(width, height)

            constructor(width: Int, height: Int, gravity: Int) : this(width, height) {
                this.gravity = gravity
            }

            constructor(width: Int, height: Int, gravity: Int, isRotate: Boolean, ratio: Float) : this(width, height) {
                this.gravity = gravity
                this.isRotate = isRotate
                this.scaleRatio = ratio
            }

            // Copies gravity, but left, top, scaleRatio and isRotate are not copied and keep their
            // defaults.
            constructor(source: LayoutParams) : super(source) {
                gravity = source.gravity
            }

            constructor(source: ViewGroup.LayoutParams) : super(source)

            constructor(source: ViewGroup.MarginLayoutParams) : super(source)
        }
    }
}
