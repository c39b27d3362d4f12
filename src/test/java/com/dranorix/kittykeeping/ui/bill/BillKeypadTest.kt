package com.dranorix.kittykeeping.ui.bill

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.api.ApiClient
import app.api.backend.LocalBackend
import app.ui.binding.ActivityBudgetBinding
import app.ui.binding.BudgetCalculateBinding
import app.ui.binding.DialogBudgetEditBinding
import app.ui.binding.HeaderBudgetBinding
import com.dranorix.kittykeeping.ui.bill.dialog.BudgetEditDialog
import com.dranorix.kittykeeping.ui.budget.BudgetActivity
import com.dranorix.kittykeeping.ui.fund.FundFragment
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.waitFor
import com.youqi.miaomiao.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The keypads from the home. */
@RunWith(RobolectricTestRunner::class)
class BillKeypadTest {
    private lateinit var backend: LocalBackend
    private val start = AppStart()

    @Before
    fun backendOnLoopback() {
        backend = LocalBackend.start(0)
        System.setProperty(ApiClient.BASE_URL_SETTING, backend.baseUrl())
    }

    @After
    fun stop() {
        start.close()
        backend.stop()
    }

    /** Lays [view] out 1080 wide and draws it, as the screen does. */
    private fun draw(view: View, height: Int) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, height)
        view.draw(Canvas(Bitmap.createBitmap(1080, height, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun aBudgetIsTypedOnTheBudgetKeypad() {
        val home = start.home()
        home.findViewById<View>(R.id.tv_bill).performClick()
        val bills = start.open(shadowOf(home).nextStartedActivity) as FragmentActivity
        bills.findViewById<View>(R.id.fund_tab).performClick()
        start.settle()
        bills.supportFragmentManager.fragments.filterIsInstance<FundFragment>().first().requireView().findViewById<View>(R.id.setMyBudget).performClick()
        val budget = start.open(shadowOf(bills).nextStartedActivity) as BudgetActivity
        val list = ActivityBudgetBinding.bind(budget.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).recyclerView
        draw(list, 1920)
        val header = HeaderBudgetBinding.bind(list.getChildAt(0))

        header.icon.performClick()
        start.settle()
        val dialog = budget.supportFragmentManager.fragments.filterIsInstance<BudgetEditDialog>().single()
        val keypad = BudgetCalculateBinding.bind(DialogBudgetEditBinding.bind(dialog.requireView()).calculateView.getChildAt(0))
        keypad.apply { listOf(btnNumber1, btnNumber2, btnDot, btnNumber5, btnIncrease, btnNumber8, btnDone, btnDel, btnDel, btnNumber0, btnNumber0).forEach { it.performClick() } }
        assertEquals("2000", keypad.tvTotal.text.toString()) // 12.5 + 8 = 20.5, two deleted, 0 0
        keypad.btnDone.performClick()
        waitFor { header.valueThree.text.contains("2000.00") }
    }
}
