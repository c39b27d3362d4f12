/*
 * Shows a month's balance with its income and expense on a medium home-screen widget. The Hilt
 * base's onReceive injects repository on the first broadcast, then the provider's dispatch or the
 * ACTION_UPDATE check leads to onUpdate. onUpdate loads the month's statistics and, in the
 * callback, writes six texts into one RemoteViews for every id.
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
 * 结余小组件（中）：本月结余（收入减支出）与收入、支出
 */
@AndroidEntryPoint
class SurplusMidAppWidget : Hilt_SurplusMidAppWidget() {
    @Inject
    lateinit var repository: StatisticsUseCase

    override fun onReceive(context: Context, intent: Intent) {
        // Injection happens inside this call, once per receiver instance, guarded by a volatile
        // flag and a lock. Calling onUpdate on a fresh instance before it has run would touch an
        // uninitialised lateinit field.
        super.onReceive(context, intent)
        if (intent.action == AppWidgets.ACTION_UPDATE) {
            onUpdate(context, AppWidgetManager.getInstance(context), AppWidgets.ids(context, javaClass))
        }
    }

    override fun onUpdate(context: Context, manager: AppWidgetManager, ids: IntArray) {
        if (ids.isEmpty()) return
        repository.loadMonthlyStatistics { month, data, _ ->
            val views = RemoteViews(context.packageName, R.layout.app_widget_surplus_mid)
            AppWidgets.openOnTap(context, views, AppWidgets.PAGE_BILLS)
            // Titles are written on every refresh along with the amounts, because each update
            // sends a complete new RemoteViews.
            views.setTextViewText(R.id.tv_title, "${month}月结余")
            views.setTextViewText(R.id.tv_total, MoneyUtils.formatSignedWithSymbol(data.money, data.symbol))
            views.setTextViewText(R.id.tv_income_title, "收入")
            views.setTextViewText(R.id.tv_income, MoneyUtils.formatRoundedAmountWithSymbol(data.income, data.symbol))
            views.setTextViewText(R.id.tv_exp_title, "支出")
            views.setTextViewText(R.id.tv_exp, MoneyUtils.formatRoundedAmountWithSymbol(data.expend, data.symbol))
            manager.updateAppWidget(ids, views)
        }
    }
}
