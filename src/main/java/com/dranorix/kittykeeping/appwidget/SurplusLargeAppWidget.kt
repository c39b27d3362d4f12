/*
 * Shows a month's balance, its income and expense, and a spending ranking on a large home-screen
 * widget. A system or ACTION_UPDATE refresh calls onUpdate, which loads the month's statistics and
 * the category list in one callback. The callback then builds a single RemoteViews for every id.
 */
package com.dranorix.kittykeeping.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.budget.statistics.StatisticsUseCase
import app.util.MoneyUtils
import com.dranorix.kittykeeping.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 结余小组件（大）：本月结余、收支明细与支出最多的三个分类
 */
@AndroidEntryPoint
class SurplusLargeAppWidget : Hilt_SurplusLargeAppWidget() {
    @Inject
    lateinit var repository: StatisticsUseCase

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == AppWidgets.ACTION_UPDATE) {
            onUpdate(context, AppWidgetManager.getInstance(context), AppWidgets.ids(context, javaClass))
        }
    }

    override fun onUpdate(context: Context, manager: AppWidgetManager, ids: IntArray) {
        if (ids.isEmpty()) return
        repository.loadMonthlyStatistics { month, data, categories ->
            val views = RemoteViews(context.packageName, R.layout.app_widget_surplus_large)
            AppWidgets.openOnTap(context, views, AppWidgets.PAGE_BILLS)
            views.setTextViewText(R.id.tv_month, "${month}月结余")
            // The balance uses formatSignedWithSymbol, while the income and expense in the detail
            // line use the rounded-amount format.
            views.setTextViewText(R.id.tv_money, MoneyUtils.formatSignedWithSymbol(data.money, data.symbol))
            views.setTextViewText(R.id.tv_detail,
                "收入 ${MoneyUtils.formatRoundedAmountWithSymbol(data.income, data.symbol)}  支出 ${MoneyUtils.formatRoundedAmountWithSymbol(data.expend, data.symbol)}")
            views.setTextViewText(R.id.tv_list_title, "支出排行")
            // showTopCategories gets the callback's categories together with the month's expense
            // total, and fills the ranking rows of the same views before they are sent.
            AppWidgets.showTopCategories(views, categories, data.expend)
            manager.updateAppWidget(ids, views)
        }
    }
}
