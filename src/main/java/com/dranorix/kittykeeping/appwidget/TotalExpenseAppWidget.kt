/*
 * Shows the month's total expense on a small home-screen widget. The Hilt base injects repository
 * on the first broadcast, and then a system update or ACTION_UPDATE reaches onUpdate. onUpdate
 * loads the month's statistics and sends one RemoteViews with the expense to every id.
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
 * 本月支出小组件：本月记账的支出合计
 */
@AndroidEntryPoint
class TotalExpenseAppWidget : Hilt_TotalExpenseAppWidget() {
    @Inject
    lateinit var repository: StatisticsUseCase

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // The ids are looked up for this class, because the app's own broadcast does not carry
        // them the way the system's update does.
        if (intent.action == AppWidgets.ACTION_UPDATE) {
            onUpdate(context, AppWidgetManager.getInstance(context), AppWidgets.ids(context, javaClass))
        }
    }

    override fun onUpdate(context: Context, manager: AppWidgetManager, ids: IntArray) {
        if (ids.isEmpty()) return
        repository.loadMonthlyStatistics { month, data, _ ->
            val views = RemoteViews(context.packageName, R.layout.app_widget_total_expense)
            AppWidgets.openOnTap(context, views, AppWidgets.PAGE_BILLS)
            views.setTextViewText(R.id.totalExpenseTv, "${month}月支出")
            views.setTextViewText(R.id.totalExpenseMoneyTv, MoneyUtils.formatRoundedAmountWithSymbol(data.expend, data.symbol))
            manager.updateAppWidget(ids, views)
        }
    }
}
