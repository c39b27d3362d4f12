/*
 * Draws the medium budget widget: the same month figures as the large one, without the category
 * list. It refreshes on system updates and on the app's ACTION_UPDATE broadcast, loading through
 * the repository that the Hilt base injects during onReceive.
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
 * 预算小组件（中）：本月预算、支出与剩余
 */
@AndroidEntryPoint
class BudgetMidAppWidget : Hilt_BudgetMidAppWidget() {
    @Inject
    lateinit var repository: StatisticsUseCase

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == AppWidgets.ACTION_UPDATE) {
            onUpdate(context, AppWidgetManager.getInstance(context), AppWidgets.ids(context, javaClass))
        }
    }

    override fun onUpdate(context: Context, manager: AppWidgetManager, ids: IntArray) {
        // With no widget placed, nothing is loaded.
        if (ids.isEmpty()) return
        // The categories the load also returns are ignored here; each callback builds fresh
        // RemoteViews and sends them to all ids together.
        repository.loadMonthlyBudgets { month, budget, _ ->
            val views = RemoteViews(context.packageName, R.layout.app_widget_budget_mid)
            // A tap opens the budget screen through AppWidgetActivity, as AppWidgets.openOnTap
            // sets up.
            AppWidgets.openOnTap(context, views, AppWidgets.PAGE_BUDGET)
            views.setTextViewText(R.id.tv_month, "${month}月预算")
            views.setTextViewText(R.id.tv_budget_title, "预算")
            views.setTextViewText(R.id.tv_budget, MoneyUtils.formatRoundedAmountWithSymbol(budget.rateMoney, budget.symbol))
            views.setTextViewText(R.id.tv_exp_title, "支出")
            views.setTextViewText(R.id.tv_exp, MoneyUtils.formatRoundedAmountWithSymbol(budget.expendMoney, budget.symbol))
            views.setTextViewText(R.id.tv_sur_title, "剩余")
            views.setTextViewText(R.id.tv_sur, MoneyUtils.formatNegativeWithSymbol(budget.remaining, budget.symbol))
            manager.updateAppWidget(ids, views)
        }
    }
}
