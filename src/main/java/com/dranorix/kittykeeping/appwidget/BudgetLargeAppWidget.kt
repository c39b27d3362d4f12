/*
 * Draws the large budget widget. On a system update, or on the app's ACTION_UPDATE broadcast, it
 * loads the month's budget and its spending categories through the injected StatisticsUseCase. It
 * then fills one RemoteViews and pushes it to all the ids at once. The Hilt base injects
 * repository in onReceive before any of this runs.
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
 * 预算小组件（大）：本月预算、支出、剩余与支出最多的三个分类
 */
@AndroidEntryPoint
class BudgetLargeAppWidget : Hilt_BudgetLargeAppWidget() {
    @Inject
    lateinit var repository: StatisticsUseCase

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == AppWidgets.ACTION_UPDATE) {
            // ACTION_UPDATE carries no widget ids, so they are looked up for this provider class.
            onUpdate(context, AppWidgetManager.getInstance(context), AppWidgets.ids(context, javaClass))
        }
    }

    override fun onUpdate(context: Context, manager: AppWidgetManager, ids: IntArray) {
        if (ids.isEmpty()) return
        repository.loadMonthlyBudgets { month, budget, categories ->
            val views = RemoteViews(context.packageName, R.layout.app_widget_budget_large)
            AppWidgets.openOnTap(context, views, AppWidgets.PAGE_BUDGET)
            views.setTextViewText(R.id.tv_month, "${month}月预算")
            views.setTextViewText(R.id.tv_budget_title, "预算")
            views.setTextViewText(R.id.tv_budget, MoneyUtils.formatRoundedAmountWithSymbol(budget.rateMoney, budget.symbol))
            views.setTextViewText(R.id.tv_exp_title, "支出")
            views.setTextViewText(R.id.tv_exp, MoneyUtils.formatRoundedAmountWithSymbol(budget.expendMoney, budget.symbol))
            views.setTextViewText(R.id.tv_sur_title, "剩余")
            views.setTextViewText(R.id.tv_sur, MoneyUtils.formatNegativeWithSymbol(budget.remaining, budget.symbol))
            views.setTextViewText(R.id.tv_list_title, "支出排行")
            // Shares are measured against the month's spending, so each bar shows a category's
            // part of what was spent.
            AppWidgets.showTopCategories(views, categories, budget.expendMoney)
            manager.updateAppWidget(ids, views)
        }
    }
}
