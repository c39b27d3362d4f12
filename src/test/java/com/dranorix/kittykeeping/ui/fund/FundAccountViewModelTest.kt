/*
 * Tests FundAccountViewModel on its own, taken from a real activity's ViewModelProvider, with a
 * signed-in device user and a LocalBackend for each test. Each test adds accounts with
 * addFundAccountWithBorrow and waits for each result on messageLiveData. It then calls
 * loadFundAccounts and reads the model from accountModelLiveData. The await helper clears each
 * value after reading it, so every call needs its own await before the next result on the same
 * LiveData can be told apart.
 */
package com.dranorix.kittykeeping.ui.fund

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.BorrowEntity
import com.dranorix.kittykeeping.data.model.FundAccountCreateEntity
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.ui.activity.ImagePreviewActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The fund view model as the graph builds it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FundAccountViewModelTest {

    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private lateinit var viewModel: FundAccountViewModel

    @Before
    fun signIn() {
        // If the device login returns anything but Result.Success, the cast throws and setup fails
        // before the test body runs.
        val signIn = runBlocking { AppContext().loginByDevice() }
        UserSession.saveUser((signIn as Result.Success).data)
        // any screen of the graph hands out its view models
        val host = Robolectric.buildActivity(ImagePreviewActivity::class.java).setup().get()
        viewModel = ViewModelProvider(host).get(FundAccountViewModel::class.java)
    }

    @After
    fun stop() = backend.stop()

    /**
     * Checks every 10 ms for at most 30 seconds, idling the main looper each time so that posted
     * LiveData updates run. On timeout, value!! throws. After reading, it writes null back so the
     * next await waits for a new value instead of returning the old one. This needs the LiveData
     * to be a MutableLiveData at runtime, or the cast fails.
     */
    private fun <T> LiveData<T>.await(): T {
        val start = System.currentTimeMillis()
        while (value == null && System.currentTimeMillis() - start < 30_000) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return value!!.also { (this as androidx.lifecycle.MutableLiveData<T>).value = null }
    }

    @Test
    fun addedAccountsShowTheirBalancesInTheTotal() {
        viewModel.addFundAccountWithBorrow(FundAccountCreateEntity(fundAccountTypeId = 1, balance = 500.0, currency = "CNY", name = "现金"), BorrowEntity())
        assertEquals("账户创建成功", viewModel.messageLiveData.await().message)
        viewModel.addFundAccountWithBorrow(FundAccountCreateEntity(fundAccountTypeId = 2, balance = 1000.0, currency = "CNY", name = "银行卡"), BorrowEntity())
        // This result is not checked, but awaiting it clears the message and makes sure the second
        // account exists before loading.
        viewModel.messageLiveData.await()

        viewModel.loadFundAccounts()
        val model = viewModel.accountModelLiveData.await()

        assertEquals(1500.0, model.totalFund, 0.001)
        // Entries whose localId is 0 are left out. The two created accounts are expected in the
        // order they were added.
        assertEquals(listOf("现金" to 500.0, "银行卡" to 1000.0), model.list.filter { it.localId != 0L }.map { it.name to it.balance })
    }

    @Test
    fun aTransferFeeIsTakenFromTheSourceAccount() {
        viewModel.addFundAccountWithBorrow(FundAccountCreateEntity(fundAccountTypeId = 1, balance = 500.0, currency = "CNY", name = "现金"), BorrowEntity())
        viewModel.messageLiveData.await()
        viewModel.addFundAccountWithBorrow(FundAccountCreateEntity(fundAccountTypeId = 2, balance = 1000.0, currency = "CNY", name = "银行卡"), BorrowEntity())
        viewModel.messageLiveData.await()
        viewModel.loadFundAccounts()
        // Destructuring takes the first two real accounts in list order: cash (500), then card
        // (1000).
        val (cash, card) = viewModel.accountModelLiveData.await().list.filter { it.localId != 0L }

        viewModel.transferBetweenAccounts(card, cash, 200.0, "CNY", 5.0, System.currentTimeMillis(), "")
        assertEquals("转账成功", viewModel.messageLiveData.await().message)
        viewModel.loadFundAccounts()
        val model = viewModel.accountModelLiveData.await()

        // Expected balances: cash 500 + 200 = 700 and card 1000 − 200 − 5 = 795. The total is 1500
        // − 5 = 1495, because the fee leaves the books.
        assertEquals(listOf(700.0, 795.0), model.list.filter { it.localId != 0L }.map { it.balance })
        assertEquals(1495.0, model.totalFund, 0.001)
    }
}
