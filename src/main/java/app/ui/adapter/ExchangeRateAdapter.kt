/*
 * Lists exchange rates, where position 0 is the base currency showing only its name, code and
 * icon. Every later row also shows its custom amount and opens ExchangeRateUpdateActivity when
 * tapped. ExchangeRateViewTypeSelector chooses the matching layouts with the same position test.
 */
package app.ui.adapter

import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.dranorix.kittykeeping.ui.rate.ExchangeRateUpdateActivity
import com.youqi.miaomiao.R
import java.text.DecimalFormat

class ExchangeRateAdapter : QuickAdapter<ExchangeRate>(ExchangeRateViewTypeSelector) {
    /**
     * Keeps up to four decimals and drops trailing zeros: 1.50 gives "1.5" and 7.123456 gives
     * "7.1235".
     */
    val amountFormat = DecimalFormat("0.####")

    override fun convert(holder: ItemViewHolder, item: ExchangeRate?, position: Int) {
        item ?: return
        if (position == 0) {
            holder.setText(R.id.textView, item.name)
                .setText(R.id.textView2, item.shortName)
                .setImageResource(R.id.imageView, item.resourceId)
        } else {
            holder.setText(R.id.textView, item.name)
                .setText(R.id.textView2, item.shortName)
                .setText(R.id.textView3, amountFormat.format(item.custom))
                .setTextColor(R.id.textView3, if (item.customRate == 0.0) "#6B6B6B" else "#F77088")
                .setImageResource(R.id.imageView, item.resourceId)
                .setOnItemClickListener {
                    ExchangeRateUpdateActivity.start(context, item)
                }
        }
    }
}
