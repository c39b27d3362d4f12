package com.dranorix.kittykeeping.ui.activity.save

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.ui.binding.ActivitySaveMoneyBinding
import app.ui.binding.CreatePlanBinding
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
import org.robolectric.shadows.ShadowToast
import com.dranorix.kittykeeping.waitFor

/** A savings plan created on its screen, a deposit into it, and its progress in the plan list. */
@RunWith(RobolectricTestRunner::class)
class SavePlanTest {

    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        val signIn = runBlocking { AppContext().loginByDevice() }
        UserSession.saveUser((signIn as Result.Success).data)
    }

    @After
    fun stop() = backend.stop()


    private fun createScreen(): Pair<CreateSavePlanActivity, CreatePlanBinding> {
        val intent = Intent(app, CreateSavePlanActivity::class.java).putExtra("type", 4)
        val screen = Robolectric.buildActivity(CreateSavePlanActivity::class.java, intent).setup().get()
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
        waitFor { screen.isFinishing }
        val clientId = screen.viewModel.createdLiveData.value!!

        // what PlanSaveDialog hands over for a deposit of 100 from cash to the card
        val cash = FundAccountEntity(id = 1, name = "现金")
        val card = FundAccountEntity(id = 2, name = "银行卡")
        screen.viewModel.saveMoney(SaveMoneyPlanItemEntity().apply { planClientId = clientId }, 100.0, System.currentTimeMillis(), cash, card, "")
        waitFor { screen.viewModel.savedLiveData.value != null }
        assertEquals("现金>银行卡", screen.viewModel.savedLiveData.value!!.tranDesc)

        val list = Robolectric.buildActivity(SaveMoneyActivity::class.java).setup().get()
        val plans = ActivitySaveMoneyBinding.bind(list.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).rlvPlanUnderWay
        waitFor { plans.adapter!!.itemCount == 1 }
        plans.measure(0, 0)
        plans.layout(0, 0, 1080, 1920)
        assertEquals("10%", plans.getChildAt(0).findViewById<TextView>(com.youqi.miaomiao.R.id.tv_under_way_progress).text.toString())
    }

    @Test
    fun aPlanWithoutAnAmountIsRefused() {
        val (screen, form) = createScreen()
        form.planNameEdit.setText("旅行")
        form.submitText.performClick()
        assertEquals("请输入存钱金额", ShadowToast.getTextOfLatestToast())
        assertTrue(!screen.isFinishing)
    }
}
