package app.model

import app.widget.recycler.base.adapter.ListDiffCallback
import com.dranorix.kittykeeping.data.model.bill.StatisticsCategory

/**
 * A new category ranking for StatisticsCategoryAdapter. Each row's bar is scaled to the ranking's
 * largest amount, so when [mostMoney] differs from the [oldMostMoney] the rows were drawn with, every
 * row is redrawn.
 */
class CategoryItem(
    list: List<StatisticsCategory>?,
    private val mostMoney: Double,
    private val oldMostMoney: Double
) : ListDiffCallback<StatisticsCategory>(list) {
    override fun areItemsTheSame(oldItem: StatisticsCategory, newItem: StatisticsCategory): Boolean =
        oldItem.cateId == newItem.cateId

    override fun areContentsTheSame(oldItem: StatisticsCategory, newItem: StatisticsCategory): Boolean =
        mostMoney == oldMostMoney && oldItem.cateTitle == newItem.cateTitle && oldItem.money == newItem.money &&
                oldItem.moneyString == newItem.moneyString && oldItem.icon == newItem.icon && oldItem.count == newItem.count
}
