/*
 * Shows one month's income and expense on a home-screen widget. On the system's update, or the
 * app's own update broadcast, it asks StatisticsUseCase for the month's figures. In the callback
 * it fills one RemoteViews and pushes it to every id it was given. super.onReceive runs first, so
 * the injected repository is set before onUpdate reads it.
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
 * 收支小组件：本月的收入与支出
 */
@AndroidEntryPoint
class IncomeExpenseAppWidget : Hilt_IncomeExpenseAppWidget() {
    @Inject
    lateinit var repository: StatisticsUseCase

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // ACTION_UPDATE is the app's own refresh broadcast; it carries no ids, so the ids of this
        // class's placed widgets come from AppWidgets.ids.
        if (intent.action == AppWidgets.ACTION_UPDATE) {
            onUpdate(context, AppWidgetManager.getInstance(context), AppWidgets.ids(context, javaClass))
        }
    }

    override fun onUpdate(context: Context, manager: AppWidgetManager, ids: IntArray) {
        // With no widget placed, nothing is loaded.
        if (ids.isEmpty()) return
        repository.loadMonthlyStatistics { month, data, _ ->
            val views = RemoteViews(context.packageName, R.layout.app_widget_income_and_expense)
            AppWidgets.openOnTap(context, views, AppWidgets.PAGE_BILLS)
            // Both labels use the month from the callback, so month 3 reads 3月收入 and 3月支出.
            views.setTextViewText(R.id.incomeTv, "${month}月收入")
            views.setTextViewText(R.id.incomeMoneyTv, MoneyUtils.formatRoundedAmountWithSymbol(data.income, data.symbol))
            views.setTextViewText(R.id.expenseTv, "${month}月支出")
            views.setTextViewText(R.id.expenseMoneyTv, MoneyUtils.formatRoundedAmountWithSymbol(data.expend, data.symbol))
            manager.updateAppWidget(ids, views)
        }
    }
}
