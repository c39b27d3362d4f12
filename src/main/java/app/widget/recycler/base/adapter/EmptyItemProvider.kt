package app.widget.recycler.base.adapter

import android.view.View
import androidx.annotation.LayoutRes
import app.widget.recycler.base.holder.ItemViewHolder

/**
 * The row a QuickAdapter shows for an empty list (QuickAdapter.setEmptyItem): its layout, filled
 * from the data and the action the screen passed. The adapter makes one with the no-argument
 * constructor.
 */
abstract class EmptyItemProvider {
    @get:LayoutRes
    abstract val layoutId: Int

    abstract fun bind(holder: ItemViewHolder, data: Any?, click: View.OnClickListener?)
}
