/*
 * Drives the savings-plan screens under Robolectric, with a local backend and a device sign-in in
 * place before each test. Each test fills in the create form, submits it, and waits for the screen
 * to finish. It then either calls the view model's saveMoney directly or goes through
 * PlanSaveDialog and its calendar. Results are read back from view-model LiveData or from views
 * bound to their generated bindings. The shown and rows helpers wait for a dialog fragment to have
 * a view and lay out a RecyclerView so its rows exist.
 */
package com.dranorix.kittykeeping.ui.activity.save

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.ui.binding.ActivitySaveMoneyBinding
import app.ui.binding.CreatePlanBinding
import app.ui.binding.DialogSavePlanCoverBinding
import app.ui.binding.SaveClockDialogBinding
import app.ui.binding.SaveClockShareDialogBinding
import app.ui.binding.SaveFinishDialogBinding
import app.ui.binding.SaveFinishShareDialogBinding
import app.ui.binding.DialogPlanSaveBinding
import app.ui.binding.PlanDetailBinding
import app.ui.binding.PopupCalendarBinding
import com.dranorix.kittykeeping.ui.dialog.CalendarBottomPopup
import com.dranorix.kittykeeping.ui.dialog.PlanSaveDialog
import com.dranorix.kittykeeping.ui.dialog.SaveClockDialog
import com.dranorix.kittykeeping.ui.dialog.SaveClockShareDialog
import com.dranorix.kittykeeping.ui.dialog.SaveFinishDialog
import com.dranorix.kittykeeping.ui.dialog.SaveFinishShareDialog
import com.dranorix.kittykeeping.ui.dialog.SavePlanCoverDialog
import com.dranorix.kittykeeping.ui.dialog.SavePlanWishesDialog
import app.util.DateUtils
import app.util.DateUtils2
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.FundAccountEntity
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanItemEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.dranorix.kittykeeping.waitFor

/** A savings plan created on its screen, a deposit into it, and its progress in the plan list. */
@RunWith(RobolectricTestRunner::class)
class SavePlanTest {

    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // The cast below throws if the login did not return Result.Success, so a failed sign-in
        // fails the test in setup.
        val signIn = runBlocking { AppContext().loginByDevice() }
        UserSession.saveUser((signIn as Result.Success).data)
    }

    @After
    fun stop() = backend.stop()


    private fun createScreen(): Pair<CreateSavePlanActivity, CreatePlanBinding> {
        // Every test opens the create screen with the "type" extra set to 4.
        val intent = Intent(app, CreateSavePlanActivity::class.java).putExtra("type", 4)
        val screen = Robolectric.buildActivity(CreateSavePlanActivity::class.java, intent).setup().get()
        // The first child of android.R.id.content is the root of the activity's own layout, which
        // the generated binding needs.
        return screen to CreatePlanBinding.bind(screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
    }

    @Test
    fun aDepositOf100IntoAPlanOf1000ShowsTenPercent() {
        val (screen, form) = createScreen()
        form.planNameEdit.setText("旅行")
        form.planMoneyEdit.setText("1000")
        form.durationEdit.setText("12")
        form.monthRadio.isChecked = true
        form.submitText.performClick()
        // Submitting a valid form finishes the create screen, so finishing marks the plan as
        // created.
        waitFor { screen.isFinishing }
        // The view model keeps the new plan's client id here; the !! fails the test if it was
        // never set.
        val clientId = screen.viewModel.createdLiveData.value!!

        // what PlanSaveDialog hands over for a deposit of 100 from cash to the card
        val cash = FundAccountEntity(id = 1, name = "现金")
        val card = FundAccountEntity(id = 2, name = "银行卡")
        // Deposits 100.0 now, from the cash account to the card, with an empty note, into the plan
        // with that client id.
        screen.viewModel.saveMoney(SaveMoneyPlanItemEntity().apply { planClientId = clientId }, 100.0, System.currentTimeMillis(), cash, card, "")
        waitFor { screen.viewModel.savedLiveData.value != null }
        // tranDesc is expected to join the from and to account names with ">".
        assertEquals("现金>银行卡", screen.viewModel.savedLiveData.value!!.tranDesc)

        val list = Robolectric.buildActivity(SaveMoneyActivity::class.java).setup().get()
        val plans = ActivitySaveMoneyBinding.bind(list.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).rlvPlanUnderWay
        waitFor { plans.adapter!!.itemCount == 1 }
        // measure(0, 0) passes UNSPECIFIED specs. The layout call that follows makes the
        // RecyclerView create its row views, so getChildAt(0) exists.
        plans.measure(0, 0)
        plans.layout(0, 0, 1080, 1920)
        // 100 saved of a 1000 target gives 100 / 1000 = 10%.
        assertEquals("10%", plans.getChildAt(0).findViewById<TextView>(com.youqi.miaomiao.R.id.tv_under_way_progress).text.toString())
    }

    @Test
    fun aPlanWithoutAnAmountIsRefused() {
        val (screen, form) = createScreen()
        form.planNameEdit.setText("旅行")
        form.submitText.performClick()
        // The amount is left empty, so submitting only raises this toast.
        assertEquals("请输入存钱金额", ShadowToast.getTextOfLatestToast())
        // The screen must stay open after the refused submit.
        assertTrue(!screen.isFinishing)
    }

    /**
     * Looks in the activity's supportFragmentManager.
     */
    private fun <T : androidx.fragment.app.Fragment> shown(activity: androidx.fragment.app.FragmentActivity, type: Class<T>): T =
        shown(activity.supportFragmentManager, type)

    /**
     * Looks in a fragment's childFragmentManager, where dialogs opened from another dialog live.
     */
    private fun <T : androidx.fragment.app.Fragment> shown(parent: androidx.fragment.app.Fragment, type: Class<T>): T =
        shown(parent.childFragmentManager, type)

    private fun <T : androidx.fragment.app.Fragment> shown(fragments: androidx.fragment.app.FragmentManager, type: Class<T>): T {
        var dialog: T? = null
        // The first fragment of the type counts only once its view exists, so requireView on the
        // result does not throw. The also stores the candidate even when it is null, and the loop
        // repeats until it is not.
        waitFor { fragments.fragments.filterIsInstance(type).firstOrNull()?.takeIf { it.view != null }.also { dialog = it } != null }
        return dialog!!
    }

    private fun rows(list: RecyclerView): List<android.view.View> {
        // An exact 1080x1920 measure and layout make the RecyclerView bind the rows that fit, so
        // only those rows are returned.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun aWishAndACoverPickedInTheirDialogsMakeTheNewPlan() {
        val (screen, form) = createScreen()
        form.wishListImage.performClick()
        val wishes = DialogSavePlanCoverBinding.bind(shown(screen, SavePlanWishesDialog::class.java).requireView())
        // first throws NoSuchElementException if no laid-out row shows that wish name.
        rows(wishes.rlvPlanCover).first { it.findViewById<TextView>(com.youqi.miaomiao.R.id.tv_name).text == "去旅行" }.performClick()
        // Picking a wish fills in the plan name.
        assertEquals("去旅行", form.planNameEdit.text.toString())

        form.coverImage.performClick()
        val covers = DialogSavePlanCoverBinding.bind(shown(screen, SavePlanCoverDialog::class.java).requireView())
        rows(covers.rlvPlanCover)[1].performClick() // savemoney_cover_travel
        form.planMoneyEdit.setText("1000")
        form.durationEdit.setText("12")
        form.submitText.performClick()
        waitFor { screen.isFinishing }
        // Reloads the saved plan by its client id, so the assertion checks what was stored rather
        // than the form.
        screen.viewModel.loadPlan(screen.viewModel.createdLiveData.value!!)
        waitFor { screen.viewModel.planLiveData.value != null }
        assertEquals("去旅行" to "savemoney_cover_travel", screen.viewModel.planLiveData.value!!.let { it.name to it.planIcon })
    }

    /** A plan of 1000 made on its screen, whose detail screen then opens. */
    private fun detailOfANewPlanOf1000(): PlanDetailActivity {
        val (screen, form) = createScreen()
        form.planNameEdit.setText("旅行")
        form.planMoneyEdit.setText("1000")
        form.durationEdit.setText("12")
        form.submitText.performClick()
        waitFor { screen.isFinishing }
        // The intent the create screen started on finishing opens the detail screen, which reads
        // the plan's "clientId" extra from it.
        val detail = Robolectric.buildActivity(PlanDetailActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // The detail screen is ready only once its plan has loaded.
        waitFor { detail.viewModel.planLiveData.value != null }
        return detail
    }

    @Test
    fun aDepositShowsTheClockInWhoseShareCardCarriesTheTotals() {
        val detail = detailOfANewPlanOf1000()
        // what PlanSaveDialog hands over for a deposit of 100
        detail.viewModel.saveMoney(SaveMoneyPlanItemEntity().apply { planClientId = detail.intent.getLongExtra("clientId", 0) }, 100.0, System.currentTimeMillis(), null, null, "")
        // A deposit that leaves the plan short of its target shows the clock-in dialog on the
        // detail screen.
        val clock = shown(detail, SaveClockDialog::class.java)
        SaveClockDialogBinding.bind(clock.requireView()).shareText.performClick()
        val card = SaveClockShareDialogBinding.bind(shown(detail, SaveClockShareDialog::class.java).requireView())
        // One deposit of 100 on the plan's first day gives day 1, one deposit and 100 in total.
        assertEquals(listOf("第1天", "1次", "¥100"), listOf(card.tvSaveClockDay, card.tvSaveClockNum, card.tvSaveMoneyNum).map { it.text.toString() })
    }

    @Test
    fun aDepositThatCompletesThePlanShowsTheFinishDialogAndItsShareCard() {
        val detail = detailOfANewPlanOf1000()
        // Depositing the full 1000 completes the plan, so the finish dialog is shown instead of
        // the clock-in dialog.
        detail.viewModel.saveMoney(SaveMoneyPlanItemEntity().apply { planClientId = detail.intent.getLongExtra("clientId", 0) }, 1000.0, System.currentTimeMillis(), null, null, "")
        SaveFinishDialogBinding.bind(shown(detail, SaveFinishDialog::class.java).requireView()).shareText.performClick()
        val card = SaveFinishShareDialogBinding.bind(shown(detail, SaveFinishShareDialog::class.java).requireView())
        // The finish card puts a space after "¥", while the clock-in card at the deposit test does
        // not.
        assertEquals(listOf("1天", "1次", "¥ 1000"), listOf(card.saveDayNumTv, card.saveClockNumTv, card.saveMoneyNumTv).map { it.text.toString() })
    }

    @Test
    fun aDepositTypedInTheSaveDialogIsSavedOnTheDayPickedInItsCalendar() {
        val detail = detailOfANewPlanOf1000()
        val list = PlanDetailBinding.bind(detail.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).planItemList
        // The first row's rl_item opens the deposit dialog.
        rows(list)[0].findViewById<android.view.View>(com.youqi.miaomiao.R.id.rl_item).performClick() // 存一笔
        val dialog = shown(detail, PlanSaveDialog::class.java)
        val form = DialogPlanSaveBinding.bind(dialog.requireView())
        form.etMoney.setText("100")

        // the first of this month, picked on the calendar
        form.rlTime.performClick()
        // The calendar is opened from the deposit dialog, so it is found in that dialog's child
        // fragments.
        val popup = shown(dialog, CalendarBottomPopup::class.java)
        val first = java.util.Calendar.getInstance()
        // Calendar.MONTH counts from 0, so +1 gives the 1-based month the calendar and monthStart
        // take; for example, January is 0 and becomes 1.
        PopupCalendarBinding.bind(popup.requireView()).calendarView.calendarView.scrollToCalendar(first.get(java.util.Calendar.YEAR), first.get(java.util.Calendar.MONTH) + 1, 1)
        val day = DateUtils2.monthStart(first.get(java.util.Calendar.YEAR), first.get(java.util.Calendar.MONTH) + 1)
        // Picking a day writes its formatted date into the dialog's time field.
        assertEquals(DateUtils.format(day), form.tvTime.text.toString())

        form.tvSubmit.performClick()
        // The plan's savedMoney reaching 100.0 shows that the deposit has been stored and the plan
        // reloaded.
        waitFor { detail.viewModel.planLiveData.value?.savedMoney == 100.0 }
        // The saved record must carry the picked day, not the current time.
        assertEquals(day to 100.0, detail.viewModel.savedLiveData.value!!.let { it.saveDate to it.saveMoney })
        // The title joins the plan name and its progress, 100 / 1000 = 10%.
        assertEquals("旅行 10%", PlanDetailBinding.bind(detail.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).toolbar.tvCenter.text.toString())
    }
}
