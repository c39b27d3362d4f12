/*
 * Checks what the home-screen widgets show and what they open. Each test signs in a device user
 * against a fresh LocalBackend, then writes bills and budgets through the repository that Hilt
 * injects into a widget instance. A widget is placed by binding an id to its provider in the
 * shadow AppWidgetManager and sending that provider the update broadcast. Its shown text is then
 * polled until it matches or the wait runs out.
 */
package com.dranorix.kittykeeping.appwidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.util.UserSession
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.ui.activity.AppWidgetActivity
import kotlinx.coroutines.runBlocking
import com.dranorix.kittykeeping.ui.budget.BudgetActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The widgets as the graph builds them, refreshed by the broadcast AppLifecycleMonitor sends. */
@RunWith(RobolectricTestRunner::class)
class AppWidgetsTest {
    /**
     * Read as KittyApplication, so Hilt's generated component can be reached for injection.
     */
    private val app = RuntimeEnvironment.getApplication() as KittyApplication
    /**
     * JUnit creates a new instance for each test, so each test starts its own backend and
     * publishes its URL as the field is set.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    /**
     * Widget ids begin at 1 and rise with each widget a test places.
     */
    private var nextId = 1

    @After
    fun stop() {
        backend.stop()
        // Clearing the setting keeps a stopped backend's URL from being left in place for what
        // runs next.
        System.clearProperty(ApiClient.BASE_URL_SETTING)
    }

    /** A widget of [provider] on the home screen, refreshed the way the app refreshes it. */
    private fun place(provider: Class<*>): Int {
        val id = nextId++
        widgets.bindAppWidgetId(id, ComponentName(app, provider))
        // An explicit broadcast with AppWidgets.ACTION_UPDATE, aimed at this provider only.
        app.sendBroadcast(Intent(app, provider).setAction(AppWidgets.ACTION_UPDATE))
        return id
    }

    private fun await(id: Int, view: Int, text: String) {
        var shown: CharSequence? = null
        // At most 200 rounds of about 25 ms each, roughly five seconds; each round runs the main
        // looper and then reads the text the shadow manager holds for the widget.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            shown = widgets.getViewFor(id)?.findViewById<TextView>(view)?.text
            if (shown == text) return
            Thread.sleep(25)
        }
        // The message gives the last text shown, or null if the view or its id never appeared.
        throw AssertionError("widget shows $shown, not $text")
    }

    @Test
    fun aRecordedBillShowsInTheMonthExpenseAndLowersTheBudgetLeft() = runBlocking {
        UserSession.saveUser((AppContext().loginByDevice() as Result.Success).data)
        // The widget is created only to receive injection; its repository supplies both the bill
        // and the budget repositories.
        val graph = TotalExpenseAppWidget().also {
            (app.generatedComponent() as TotalExpenseAppWidget_GeneratedInjector).injectTotalExpenseAppWidget(it)
        }.repository
        val now = Calendar.getInstance()
        val symbol = graph.billRepository.getExchangeRate().symbol
        // A budget of 100 for the current month; Calendar.MONTH counts from 0, so 1 is added.
        graph.budgetRepository.createBudget(100.0, 0, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
            graph.billRepository.getExchangeRate().shortName, 0, UserSession.currentBillsBookId())

        graph.billRepository.insertBill(Bill.getNewBill().apply { cate = "餐饮"; money = -12.5; baseMoney = -12.5 })

        val expense = place(TotalExpenseAppWidget::class.java)
        val left = place(SurplusBudgetAppWidget::class.java)
        // Traced: a 100 budget minus the 12.50 expense leaves 87.50, and the title uses the month
        // counted from 1.
        await(expense, R.id.totalExpenseTv, "${now.get(Calendar.MONTH) + 1}月支出")
        await(expense, R.id.totalExpenseMoneyTv, "$symbol 12.50")
        await(left, R.id.surplusBudgetMoneyTv, "$symbol 87.50")
    }

    @Test
    fun withoutABudgetNothingIsLeftRatherThanANegativeAmount() = runBlocking {
        UserSession.saveUser((AppContext().loginByDevice() as Result.Success).data)
        val graph = TotalExpenseAppWidget().also {
            (app.generatedComponent() as TotalExpenseAppWidget_GeneratedInjector).injectTotalExpenseAppWidget(it)
        }.repository
        graph.billRepository.insertBill(Bill.getNewBill().apply { cate = "餐饮"; money = -12.5; baseMoney = -12.5 })

        val left = place(BudgetMidAppWidget::class.java)

        val symbol = graph.billRepository.getExchangeRate().symbol
        await(left, R.id.tv_exp, "$symbol 12.50")
        await(left, R.id.tv_sur, "$symbol 0.00")
    }

    @Test
    fun aTapOnAWidgetOpensTheAppAtItsScreen() {
        UserSession.saveUser((runBlocking { AppContext().loginByDevice() } as Result.Success).data)
        val budget = place(BudgetMidAppWidget::class.java)
        await(budget, R.id.tv_budget_title, "预算")

        // Clicking the widget's root view starts the activity it points to, which is then read
        // from the application's shadow.
        widgets.getViewFor(budget)!!.performClick()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AppWidgetActivity::class.java.name, opened.component!!.className)
        // the screen it names, which the splash opens, is one the app declares
        val page = Intent().setClassName(app, opened.getStringExtra("ACTION")!!).resolveActivity(app.packageManager)
        assertEquals(BudgetActivity::class.java.name, page.className)
    }
}
