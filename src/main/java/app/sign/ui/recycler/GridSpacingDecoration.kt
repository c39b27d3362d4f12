/*
 * Sets horizontal offsets for blocks of spanCount consecutive positions. The first block gets a
 * left page margin and the last block a right page margin, while the blocks between alternate
 * right gaps of dividerSize and twice dividerPageSize.
 */
package app.sign.ui.recycler

import android.graphics.Rect
import android.view.View
import androidx.annotation.Dimension
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

internal class GridSpacingDecoration(
    @param:Dimension private val dividerSize: Int, @param:Dimension
    private val dividerPageSize: Int, private val spanCount: Int
) : ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // Gives the block index, so with spanCount 3, position 4 falls in block 1.
        val rows = itemPosition / spanCount
        val adapter = parent.adapter
        // Round up so a partial last row still counts, e.g. with 10 items and spanCount 3 maxRows is 3.
        val maxRows = (adapter!!.itemCount + spanCount - 1) / spanCount - 1

        if (rows == 0) {
            outRect.left = dividerPageSize
        }
        // A single block is both first and last, so it gets the page margin on both sides.
        if (rows == maxRows) {
            outRect.right = dividerPageSize
        } else {
            if (rows % 2 == 0) {
                outRect.right = dividerSize
            } else {
                outRect.right = dividerPageSize * 2

            }

        }
    }

}
