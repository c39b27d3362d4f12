/*
 * Gives each item a right gap of space, and lets firstSpace and endSpace replace the first item's
 * left gap and the last item's right gap.
 */
package app.sign.ui.recycler

import android.graphics.Rect
import android.view.View
import androidx.annotation.Dimension
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

/**
 * 水平间距
 */
internal class SpacingItemDecoration(
    @param:Dimension private val space: Int,
    @param:Dimension private val firstSpace: Int = 0,
    @param:Dimension private val endSpace: Int = 0
) : ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        if (position == 0) {
            // A zero firstSpace or endSpace falls back to space.
            outRect.left = if (firstSpace == 0) space else firstSpace
        }
        // With no adapter this is -1, so no item counts as last and every item gets right = space.
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        if (position == lastPosition) {
            outRect.right = if (endSpace == 0) space else endSpace
        } else {
            outRect.right = space
        }
    }


}
