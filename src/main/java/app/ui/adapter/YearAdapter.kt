/*
 * Lists reward years, greying out years that are not available and highlighting the one at
 * selectedPosition.
 */
package app.ui.adapter

import android.graphics.Color
import app.ui.dialog.RewardYear
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class YearAdapter : QuickAdapter<RewardYear>(R.layout.item_reward_year) {
    var selectedPosition = 0


    override fun convert(holder: ItemViewHolder, item: RewardYear?, position: Int) {
        holder.setText(R.id.textView, item?.year.toString()).setTextColor(R.id.textView, if (item?.available == true) "#09181F" else "#888888")
        // The holder's current adapter position is compared. The selected year gets white text
        // over the highlight. Other years get a transparent background and keep the color set
        // above by availability.
        if (selectedPosition == holder.adapterPosition) {
            holder.setBackgroundResource(R.id.textView, R.drawable.kitty_calendar_year_month_bg_sel)
            holder.setTextColor(R.id.textView, Color.WHITE)
        }else{
            holder.setBackgroundColor(R.id.textView, 0)
        }
    }

}
