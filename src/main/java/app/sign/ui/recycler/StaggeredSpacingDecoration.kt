/*
 * Sets offsets by adapter position: position 0 gets only a top gap and position 7 gets none. Every
 * other item gets a full margin on one side, half the gap on the other, and a bottom gap.
 */
package app.sign.ui.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

internal class StaggeredSpacingDecoration(
    private val decorationNormal: Int,
    private val bottomDis: Int,
    private val topDis: Int
) : ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Half gaps on neighbouring items add up, so decorationNormal 20 gives 10 per side and a
        // 20 px gap between two items.
        val space = decorationNormal / 2
        if (position == 0)  //首部
        {
            outRect.top = topDis
        } else if (position in 1..6)  //头部靠边以外
        {
            if (position % 2 == 1) {
                outRect.left = decorationNormal
                outRect.right = space
            } else {
                outRect.left = space
                outRect.right = decorationNormal
            }
            outRect.bottom = bottomDis
        } else if (position == 7) //尾部
        {

        } else {
            // Past position 7 the parity is reversed, so even positions take the full left margin
            // that odd positions took in 1 to 6.
            if (position % 2 == 0) {
                outRect.left = decorationNormal
                outRect.right = space
            } else {
                outRect.left = space
                outRect.right = decorationNormal
            }
            outRect.bottom = bottomDis
        }
    }
}
