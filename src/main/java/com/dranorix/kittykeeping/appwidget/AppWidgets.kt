package com.dranorix.kittykeeping.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.bill.StatisticsCategory
import com.dranorix.kittykeeping.ui.activity.AppWidgetActivity
import com.dranorix.kittykeeping.ui.bill.BillActivity
import com.dranorix.kittykeeping.ui.budget.BudgetActivity
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * What the home-screen widgets share: the refresh action AppLifecycleMonitor sends when the app
 * goes to the background, the widget ids of a provider and the list of the top spending categories.
 */
object AppWidgets {
    const val ACTION_UPDATE = "com.dranorix.kittykeeping.action.ACTION_UPDATE"

    /** The screens a tap on a widget opens (by class name, as a launch's ACTION names a screen). */
    val PAGE_BILLS: String = BillActivity::class.java.name
    val PAGE_BUDGET: String = BudgetActivity::class.java.name

    /**
     * A tap anywhere on the widget opens the app at [page]: AppWidgetActivity hands it to the splash,
     * which opens it in the running app or after the start.
     */
    fun openOnTap(context: Context, views: RemoteViews, page: String) {
        val intent = Intent(context, AppWidgetActivity::class.java)
            .putExtra("ACTION", page)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, page.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
    }

    /** The ids of the widgets of [provider] on the home screen. */
    fun ids(context: Context, provider: Class<*>): IntArray =
        AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, provider))

    private val rows = intArrayOf(R.id.rl_one, R.id.rl_two, R.id.rl_three)
    private val icons = intArrayOf(R.id.iv_cate_one, R.id.iv_cate_two, R.id.iv_cate_three)
    private val names = intArrayOf(R.id.tv_name_one, R.id.tv_name_two, R.id.tv_name_three)
    private val moneys = intArrayOf(R.id.tv_cate_one_money, R.id.tv_cate_two_money, R.id.tv_cate_three_money)
    private val bars = intArrayOf(R.id.progress_bar_one, R.id.progress_bar_two, R.id.progress_bar_three)

    /**
     * The three largest spending categories (the list comes sorted, largest first), each with its
     * share of [total] as a bar; rows without a category are hidden.
     */
    fun showTopCategories(views: RemoteViews, categories: List<StatisticsCategory>, total: Double) {
        views.setViewVisibility(R.id.tv_list_title, if (categories.isEmpty()) View.GONE else View.VISIBLE)
        for (i in rows.indices) {
            val category = categories.getOrNull(i)
            if (category == null) {
                views.setViewVisibility(rows[i], View.GONE)
                continue
            }
            views.setViewVisibility(rows[i], View.VISIBLE)
            views.setImageViewResource(icons[i], category.iconResource)
            views.setTextViewText(names[i], category.cateTitle)
            views.setTextViewText(moneys[i], category.moneyString)
            val share = if (total == 0.0) 0 else (abs(category.money) / abs(total) * 100).roundToInt()
            views.setProgressBar(bars[i], 100, share.coerceIn(0, 100), false)
        }
    }
}
