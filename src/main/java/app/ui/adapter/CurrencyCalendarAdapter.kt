/*
 * Binds one currency row per ExchangeRate, showing its name, shortName and icon. Rows whose
 * isCurrency is true get the red check icon and #F77088 on both labels. All other rows get the
 * gray icon and #1B2620.
 */
package app.ui.adapter

import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class CurrencyCalendarAdapter : QuickAdapter<ExchangeRate>(R.layout.item_dialog_currency_calendar) {

    override fun convert(holder: ItemViewHolder, item: ExchangeRate?, position: Int) {
        item ?: return
        holder.setText(R.id.textView, item.name)
            .setText(R.id.textView2, item.shortName)
            .setImageResource(R.id.imageView, item.resourceId)
            .setImageResource(R.id.imageView2, if (item.isCurrency) R.mipmap.ic_calendar_check_red else R.mipmap.ic_calendar_check_gray)
            .setTextColor(R.id.textView, if (item.isCurrency) "#F77088" else "#1B2620")
            .setTextColor(R.id.textView2, if (item.isCurrency) "#F77088" else "#1B2620")
    }
}
