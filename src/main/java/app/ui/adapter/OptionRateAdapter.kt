package app.ui.adapter

import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.youqi.miaomiao.R

/** A currency to choose for the converter: its flag, name and code, ticked when chosen (status 1). */
class OptionRateAdapter : QuickAdapter<ExchangeRate>(R.layout.item_option_rate) {
    override fun convert(holder: ItemViewHolder, item: ExchangeRate?, position: Int) {
        item ?: return
        holder.setImageResource(R.id.imageView, item.resourceId)
            .setText(R.id.textView, item.name)
            .setText(R.id.textView2, item.shortName)
            .setVisible(R.id.imageView3, item.status == 1)
    }
}
