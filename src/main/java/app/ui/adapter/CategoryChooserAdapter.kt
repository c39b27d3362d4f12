/*
 * Fills a grid of category cells with a title and an icon. Null items become invisible cells that
 * still keep their grid slot.
 */
package app.ui.adapter

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.widget.recycler.base.adapter.GridAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.data.model.Cate
import com.youqi.miaomiao.R

class CategoryChooserAdapter : GridAdapter<Cate>(R.layout.item_choose_cate_dialog) {
    override fun convertItem(holder: ItemViewHolder, item: Cate?, position: Int, remainder: Int) {
        // INVISIBLE keeps the cell's space, unlike GONE. The VISIBLE reset below is needed because
        // a recycled holder may have been hidden before.
        if (item == null) {
            holder.itemView.visibility = View.INVISIBLE
            return
        }
        holder.itemView.visibility = View.VISIBLE
        val textView = holder.getView<TextView>(R.id.tvCategory)
        // The text size drops by 1sp for each extra character, from 10sp at two characters to 6sp
        // at six. Other lengths set nothing, so the size stays as the layout or an earlier bind
        // left it.
        when {
            item.title.length == 2 -> {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            }
            item.title.length == 3 -> {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            }
            item.title.length == 4 -> {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
            }
            item.title.length == 5 -> {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7f)
            }
            item.title.length == 6 -> {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6f)
            }
        }

        holder.setText(R.id.tvCategory, item.title)
        // An iconResource of 0 is not a resource id, so the records_default drawable is shown
        // instead.
        if (item.iconResource != 0) {
            holder.setImageResource(R.id.ivCategory, item.iconResource)
        } else {
            holder.setImageResource(R.id.ivCategory, R.drawable.records_default)
        }
    }
}
