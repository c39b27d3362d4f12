/*
 * Returns the base-currency layout for index 0 and the exchange-rate layout for every other index,
 * ignoring the item; ExchangeRateAdapter's position-0 branch relies on this.
 */
package app.ui.adapter

import app.widget.recycler.base.type.ItemLayoutSelector
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.youqi.miaomiao.R

object ExchangeRateViewTypeSelector : ItemLayoutSelector<ExchangeRate> {
    override fun getLayoutId(rate: ExchangeRate?, i: Int): Int {
        return if (i == 0) R.layout.item_base_currency else R.layout.item_exchange_rate
    }
}
