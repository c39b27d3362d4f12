/*
 * Snaps a horizontal RecyclerView so the item nearest the middle ends up centred, and turns a
 * fling into a move of exactly one item. findSnapView picks the child closest to the centre, and
 * calculateDistanceToFinalSnap says how far it must scroll. findTargetSnapPosition steps one
 * position forward or back from that child. All three share one cached OrientationHelper, and
 * vertical layout managers get no snap view and a zero distance.
 */
package app.sign.ui.recycler

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs

class CenterSnapHelper : SnapHelper() {
    /**
     * Cached between calls and assigned only by getHorizontalHelper.
     */
    private var orientationHelper: OrientationHelper? = null

    /**
     * Gives the signed distance from the child's centre to the list's padded centre. With
     * startAfterPadding 0 and totalSpace 1000 the centre is 500, so a child starting at 300 and
     * 200 wide, with its centre at 400, gives -100.
     */
    private fun centerOffset(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View,
        helper: OrientationHelper
    ): Int {
        return (helper.getDecoratedStart(targetView)
                + helper.getDecoratedMeasurement(targetView) / 2
                - (helper.startAfterPadding
                + helper.totalSpace / 2))
    }

    /**
     * Computes the same value as centerOffset.
     */
    private fun distanceToCenter(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View,
        helper: OrientationHelper
    ): Int {
        return (helper.getDecoratedStart(targetView)
                + helper.getDecoratedMeasurement(targetView) / 2
                - (helper.startAfterPadding
                + helper.totalSpace / 2))
    }

    private fun findCenterView(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        val childCount: Int = layoutManager.childCount
        if (childCount == 0) {
            return null
        }
        var closestChild: View? = null
        val center: Int = helper.startAfterPadding + helper.totalSpace / 2
        var absClosest: Int = Int.MAX_VALUE
        // Only attached children are scanned, and the strict comparison keeps the earlier child
        // when two are equally close.
        for (i in 0..<childCount) {
            val child: View? = layoutManager.getChildAt(i)
            val childCenter: Int = (helper.getDecoratedStart(child)
                    + helper.getDecoratedMeasurement(child) / 2)
            val absDistance: Int = abs(childCenter - center)
            if (absDistance < absClosest) {
                absClosest = absDistance
                closestChild = child
            }
        }
        return closestChild
    }

    /**
     * Reuses the cached helper while the same layout manager is passed, and builds a new one when
     * it changes.
     */
    private fun getHorizontalHelper(
        layoutManager: RecyclerView.LayoutManager
    ): OrientationHelper {
        if ((orientationHelper == null)
            || (orientationHelper!!.layoutManager != layoutManager)
        ) {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return orientationHelper!!
    }

    /**
     * A positive velocity on the scrollable axis counts as forward, and zero or negative counts as
     * backward.
     */
    private fun isForwardFling(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Boolean {
        return if (layoutManager.canScrollHorizontally()) {
            velocityX > 0
        } else {
            velocityY > 0
        }
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        // Only index 0 is set, so index 1 stays 0 and a vertical layout manager gets [0, 0].
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val helper: OrientationHelper = getHorizontalHelper(layoutManager)
            out[0] = centerOffset(layoutManager, targetView, helper)
        } else {
            out[0] = 0
        }
        return out
    }

    override fun findSnapView(
        layoutManager: RecyclerView.LayoutManager?
    ): View? {
        // Throws on a null layout manager, and a vertical one yields null.
        if (layoutManager!!.canScrollHorizontally()) {
            val helper: OrientationHelper = getHorizontalHelper(layoutManager)
            return findCenterView(layoutManager, helper)
        }
        return null
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager?,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val itemCount: Int = layoutManager!!.itemCount
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }
        val helperRef: OrientationHelper? = getHorizontalHelper(layoutManager)
        if (helperRef != null) {
            // With no attached child there is no centre view, so the fling gets no target.
            val currentPosition: Int =
                layoutManager.getPosition(findCenterView(layoutManager, helperRef) ?: return RecyclerView.NO_POSITION)
            // Targets the neighbouring item relative to the centred one: forward moves one item
            // ahead, backward one item back; targets outside the list give NO_POSITION.
            val offset: Int = if (isForwardFling(layoutManager, velocityX, velocityY)) 1 else -1
            val targetPosition: Int = currentPosition + offset
            if (targetPosition >= 0 && targetPosition < itemCount) {
                return targetPosition
            }
        }
        return RecyclerView.NO_POSITION
    }
}
