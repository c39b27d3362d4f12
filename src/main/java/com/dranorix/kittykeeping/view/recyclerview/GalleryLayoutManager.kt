/*
 * Scales each visible child of a linear RecyclerView by its offset from a point near the leading
 * edge, shrinking children farther from that point. After each completed layout and before each
 * scroll, the orientation picks width or height to derive a centre offset and a threshold from
 * scaleRatio, and scaleChildren turns each child's offset into a clamped ratio and sets its scale.
 */
package com.dranorix.kittykeeping.view.recyclerview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * [GalleryLayoutManager]
 * 作用: 图库效果RecycleView布局管理
 */
class GalleryLayoutManager(
    context: Context?,
    orientation: Int = LinearLayoutManager.HORIZONTAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    //中心偏移距离比例
    var scaleRatio = 1f / 15f

    /**
     * Zero means not yet computed; with the default ratio it becomes (2/15)/(11/15) = 2/11, so no
     * child is scaled below 9/11.
     */
    private var scaleFactor = 0f

    //按宽度计算中心偏移和移动距离
    private fun scaleHorizontally() {
        val centerX = width * 2 * scaleRatio
        // With width 1500 this gives centre 200 and threshold 1100; scaleRatio must stay below
        // 0.25 to keep the threshold positive.
        val threshold = width * (1 - 4 * scaleRatio)
        scaleChildren(centerX, threshold)
    }

    /**
     * 按高度计算中心偏移和移动距离
     */
    private fun scaleVertically() {
        val centerY = height * 2 * scaleRatio
        val threshold = height * (1 - 4 * scaleRatio)
        scaleChildren(centerY, threshold)
    }

    /**
     * 根据每个view相对中心的偏移占移动距离的比例进行缩放
     */
    private fun scaleChildren(centerX: Float, threshold: Float) {

        for (i in 0 until childCount) {
            if (getChildAt(i) == null) continue
            var left = getChildAt(i)!!.left
            if (orientation == VERTICAL) {
                left = getChildAt(i)!!.top
            }
            //偏移比例限制在 -1 到 1 之间
            var scale = min(1f, max(-1f, (left - centerX) / threshold))
            if (scale > 0) {
                setChildScale(getChildAt(i)!!, 1 - scale * scaleFactor)
            } else {
                setChildScale(getChildAt(i)!!, 1 + scale * scaleFactor)
            }
        }
    }

    private fun scaleByOrientation() {
        when (orientation) {
            HORIZONTAL -> scaleHorizontally()
            VERTICAL -> scaleVertically()
        }
    }

    /**
     * 布局完成后按方向缩放子view
     */
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Later changes to scaleRatio still move centre and threshold but leave this factor as
        // first computed.
        if (scaleFactor == 0f) {
            scaleFactor = (2 * scaleRatio) / (1 - 4 * scaleRatio)
        }
        scaleByOrientation()
    }

    //设置每个view的缩放倍数
    fun setChildScale(view: View, scaleRatio: Float) {
        // A centred pivot makes the view shrink in place.
        view.pivotX = view.width / 2.0f
        view.pivotY = (view.height / 2.0).toFloat()
        view.scaleX = scaleRatio
        view.scaleY = scaleRatio
    }

    //滚动时重新缩放子view
    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State?
    ): Int {
        // Scaling runs before super scrolls, so it uses child positions from before dx is applied.
        scaleHorizontally()
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        scaleVertically()
        return super.scrollVerticallyBy(dy, recycler, state)
    }

}
