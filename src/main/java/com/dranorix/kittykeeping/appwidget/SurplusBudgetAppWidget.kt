/*
 * Shows one month's remaining budget on a home-screen widget. On a system or ACTION_UPDATE refresh
 * it asks StatisticsUseCase for the month's budget through loadMonthlyBudgets. The callback fills
 * one RemoteViews and sends it to every id.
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
 * 剩余预算小组件：本月预算减去本月支出
 */
@AndroidEntryPoint
class SurplusBudgetAppWidget : Hilt_SurplusBudgetAppWidget() {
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
        repository.loadMonthlyBudgets { month, budget, _ ->
            val views = RemoteViews(context.packageName, R.layout.app_widget_surplus_budget)
            // Unlike the statistics widgets, which open PAGE_BILLS, a tap here opens PAGE_BUDGET.
            AppWidgets.openOnTap(context, views, AppWidgets.PAGE_BUDGET)
            views.setTextViewText(R.id.surplusBudgetTv, "${month}月剩余预算")
            // remaining comes ready from the budget callback and is not worked out here; it is
            // formatted with budget.symbol.
            views.setTextViewText(R.id.surplusBudgetMoneyTv, MoneyUtils.formatNegativeWithSymbol(budget.remaining, budget.symbol))
            manager.updateAppWidget(ids, views)
        }
    }
}
