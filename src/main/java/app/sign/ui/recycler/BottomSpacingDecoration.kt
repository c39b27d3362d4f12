/*
 * Gives every RecyclerView item the same bottom gap, with an optional different gap for the last
 * item.
 */
package app.sign.ui.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

internal class BottomSpacingDecoration(
    private val decorationNormal: Int,
    private val decorationLast: Int = 0
) : ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // The cast throws unless the parent uses a LinearLayoutManager or a subclass of it.
        val isLast = position == (parent.layoutManager as LinearLayoutManager).itemCount - 1
        // The last-item gap is used only when it is non-zero and there are at least two items.
        // With 5 items, position 4 gets decorationLast, while a lone item at position 0 keeps
        // decorationNormal.
        val space = if (isLast && decorationLast != 0 && position >= 1) decorationLast else decorationNormal
        outRect.bottom = space
    }
}
