/*
 * Asks a subclass to load more when a downward scroll nears the end of the list, unless isLoading
 * reports a load in progress.
 */
package app.sign.ui.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    private val loadMoreRunnable = Runnable { this.loadMore() }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy < 0) {
            return
        }
        if (isLoading) {
            return
        }
        val totalItemCount = recyclerView.childCount
        val lastVisibleItem = layoutManager.findFirstVisibleItemPosition()
        // Fires when the items not attached are at most the first visible position plus 8. With 50
        // items, 10 attached and the first visible at 32, 40 <= 40, so loading starts.
        val loadMore = (layoutManager.itemCount - totalItemCount) <= (lastVisibleItem + VISIBLE_THRESHOLD)
        if (loadMore) {
            // Posting runs loadMore after this scroll callback instead of inside it.
            recyclerView.post(loadMoreRunnable)
        }
    }

    abstract fun loadMore()
    abstract val isLoading: Boolean

    companion object {
        private const val VISIBLE_THRESHOLD = 8
    }
}
