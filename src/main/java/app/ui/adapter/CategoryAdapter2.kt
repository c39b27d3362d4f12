/*
 * Fills a grid of category cells, each with an icon and a title whose text size shrinks as the
 * title gets longer.
 */
package app.ui.adapter

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.dranorix.kittykeeping.data.model.Cate
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.GridAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class CategoryAdapter2 : GridAdapter<Cate>(R.layout.item_exp_inc) {

    override fun convertItem(holder: ItemViewHolder, item: Cate?, position: Int, remainder: Int) {
        // A null item keeps its grid cell but hides it, because INVISIBLE still takes up layout
        // space, unlike GONE.
        if (item == null) {
            holder.itemView.visibility = View.INVISIBLE
            return
        } else {
            holder.itemView.visibility = View.VISIBLE
        }
        holder.setVisibility(R.id.ivCategoryChecked, View.INVISIBLE)
        val textView = holder.getView<TextView>(R.id.tvCategory)

        // Titles of 2 to 6 characters map to 12 down to 8 sp, one step per character, so a
        // 4-character title gets 10 sp. Any other length leaves whatever size the view already
        // has.
        if (item.title.length == 2)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        else if (item.title.length == 3)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        else if (item.title.length == 4)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        else if (item.title.length == 5)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        else if (item.title.length == 6)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)

        holder.setText(R.id.tvCategory, item.title)
        // An iconResource of 0 means there is no icon, so the default records drawable is shown
        // instead.
        if (item.iconResource != 0)
            holder.setImageResource(R.id.ivCategory, item.iconResource)
        else
            holder.setImageResource(R.id.ivCategory, R.drawable.records_default)
    }
}
