/*
 * Shows each currency's name, code and icon. Entries with isCurrency true get a visible check view
 * and pink text; the others hide it with GONE and use dark text. Null items return early, leaving
 * the recycled view as it was.
 */
package app.ui.adapter

import android.view.View
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.youqi.miaomiao.R

class MyCurrencyAdapter : QuickAdapter<ExchangeRate>(R.layout.item_dialog_my_currency) {
    override fun convert(holder: ItemViewHolder, item: ExchangeRate?, position: Int) {
        item ?: return
        holder.setText(R.id.textView, item.name)
            .setText(R.id.textView2, item.shortName)
            .setImageResource(R.id.imageView, item.resourceId)
            .setVisibility(R.id.imageView2, if (item.isCurrency) View.VISIBLE else View.GONE)
            .setTextColor(R.id.textView, if (item.isCurrency) "#F77088" else "#1B2620")
            .setTextColor(R.id.textView2, if (item.isCurrency) "#F77088" else "#1B2620")
    }
}
