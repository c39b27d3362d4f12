/*
 * An adapter that draws each YearMonth as a centered TextView, labelled with the month when
 * params.orientation is 0 and with the year otherwise. Each cell's look comes from two
 * comparisons. Matching params.selected gives white text, plus a selected background in the month
 * case. Matching the date from a Calendar fetched once when the adapter is built gives the
 * highlight colour. params must be assigned before the first holder is created, since both
 * creating and binding read it.
 */
package com.zalmerio.kittycalendar

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bx.adsdk.CalendarParams
import app.util.DensityUtils
import com.bx.adsdk.YearMonth
import com.example.kittycalendar.R
import java.util.Calendar

class YearViewAdapter(context:Context):BaseRecyclerAdapter<YearMonth>(context) {

    lateinit var params: CalendarParams

    /**
     * Fetched once, so the date used for highlighting is the one at the time the adapter was
     * created.
     */
    val calendar = Calendar.getInstance()

    override fun createItemViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val textView = TextView(context)
        // Row height comes from params.itemHeight passed through DensityUtils.dp2px, and the width
        // fills the parent.
        val month = DensityUtils.dp2px(
            context,
            params.itemHeight
        )
        val layoutParams =
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, month)
        textView.layoutParams = layoutParams
        textView.gravity = Gravity.CENTER
        return TextViewHolder(textView)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: YearMonth, position: Int) {
        val textView = (holder as TextViewHolder).textView
        if (params.orientation == 0) {
            textView.text = "${item.month}月"
            // A month is selected only when both its year and its month match the selection.
            if (params.selected.year == item.year && params.selected.month == item.month) {
                textView.setTextColor(Color.WHITE)
                textView.background =
                    context.getDrawable(R.drawable.kitty_year_month_bg_selected)
            } else {
                val year = calendar.get(Calendar.YEAR)
                val i = if (
                    year == item.year
                    && item.month - 1 ==
                    calendar.get(Calendar.MONTH)
                ) R.color.colorHighLight else R.color.colorCalendarText
                textView.setTextColor(ContextCompat.getColor(context, i))
                // The background is cleared because a recycled holder may still carry the selected
                // background from another row.
                textView.background = null
            }
        } else {
            textView.text = "${item.year}年"
            // The year case compares only the year and ignores the month.
            if (params.selected.year == item.year) {
                textView.setTextColor(Color.WHITE)
            } else {
                val i =
                    if (calendar.get(Calendar.YEAR) == item.year) R.color.colorHighLight else
                        R.color.colorCalendarText
                textView.setTextColor(ContextCompat.getColor(context, i))
                textView.background = null
            }
        }
    }


    class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast holds because createItemViewHolder always builds a TextView as the item view.
         */
        var textView: TextView = itemView as TextView
    }


}
