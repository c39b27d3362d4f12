/*
 * Drives GoodsListViewModel and ShoppingGoodsViewModel against a LocalBackend through a shopping
 * list stored with client id 42. Two items are added, one is bought and then marked used up.
 * ViewModelProvider on a real ImagePreviewActivity creates both view models. await idles the
 * Robolectric main looper while polling LiveData, because the values checked arrive only after
 * later looper turns or work on other threads. Between steps the test also polls the repository
 * directly, so each load starts from stored data.
 */
package com.dranorix.kittykeeping.viewmodel.activity

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListEntity
import com.dranorix.kittykeeping.ui.activity.ImagePreviewActivity
import com.dranorix.kittykeeping.ui.activity.ImagePreviewActivityTest
import com.dranorix.kittykeeping.viewmodel.dialog.ShoppingGoodsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A shopping list's items as the graph builds its view models: totals, bought with a bill, used up. */
@RunWith(RobolectricTestRunner::class)
class GoodsListViewModelTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own backend. Its base URL
     * is set as ApiClient.BASE_URL_SETTING before the test body runs, and stop() shuts the backend
     * down afterwards.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }

    @After
    fun stop() = backend.stop()

    /**
     * Makes up to 200 tries, each idling the main looper and then sleeping 25 ms, so it waits
     * about 5 s. It returns the first value ok accepts, or else fails with the last value seen.
     */
    private fun <T> await(data: LiveData<T>, ok: (T) -> Boolean): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { if (ok(it)) return it }
            Thread.sleep(25)
        }
        throw AssertionError("no value: ${data.value}")
    }

    @Test
    fun boughtItemMovesToPurchasedWithItsExpenseAndStaysWhenUsedUp() = runBlocking {
        // A device login against the backend supplies the session user whose id the list is stored
        // under. Any result other than Result.Success makes the cast throw.
        UserSession.saveUser((AppContext().loginByDevice() as Result.Success).data)
        val intent = Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity::class.java)
            .putParcelableArrayListExtra(ImagePreviewActivity.KEY_DATA, arrayListOf(ImagePreviewActivityTest.Picture("a")))
        // The activity, given one picture in its intent, serves here only as the owner the view
        // models are created for.
        val host = Robolectric.buildActivity(ImagePreviewActivity::class.java, intent).setup().get()
        val lists = ViewModelProvider(host)[GoodsListViewModel::class.java]
        val goods = ViewModelProvider(host)[ShoppingGoodsViewModel::class.java]
        // Client id 42 is the key both addGoods calls and loadGoodsList use to reach this list.
        val list = ShoppingListEntity(name = "周末采购", clientId = 42L, memberId = UserSession.currentUserId())
        lists.shoppingListRepository.insertShoppingList(list)

        // Milk at 3.0 and bread at 7.0 make up the want total of 10.0 checked below. Bread's last
        // argument, 2, comes back as its priority.
        goods.addGoods(42L, "牛奶", 3.0, null, false, null, 1, 0)
        await(goods.saveResult) { it }
        // Sleeping 2 ms keeps the two adds from being made in the same millisecond.
        Thread.sleep(2)
        goods.addGoods(42L, "面包", 7.0, null, true, "餐饮", 1, 2)
        // Polls the repository until both items are stored, and only then loads the list.
        while (lists.shoppingListRepository.getGoodsForClient(42L).size < 2) Thread.sleep(20)
        lists.loadGoodsList(42L)
        assertEquals(10.0, await(lists.goodsList) { it.wantList.size == 2 }.wantTotalMoney, 0.001)

        val bread = lists.goodsList.value!!.wantList.single { it.name == "面包" }
        assertEquals(2, bread.priority)
        // Status 2 moves the bread to purchasedList, so the want total drops from 10.0 to 3.0. The
        // bill found by the item's billClentId holds -7.0, the bread's price as an expense.
        lists.updateGoodsStatus(42L, bread, 2)
        val bought = await(lists.goodsList) { it.purchasedList.isNotEmpty() }
        assertEquals(3.0, bought.wantTotalMoney, 0.001)
        assertEquals(-7.0, lists.billRepository.getBillByClientId(bought.purchasedList.single().billClentId)!!.money, 0.001)

        // Status 3 is saved through saveGoods, and the item must remain the single entry in
        // purchasedList.
        bread.status = 3
        lists.saveGoods(bread)
        while (lists.shoppingListRepository.getGoodsForClient(42L).none { it.status == 3 }) Thread.sleep(20)
        lists.loadGoodsList(42L)
        assertEquals("面包", await(lists.goodsList) { it.purchasedList.singleOrNull()?.status == 3 }.purchasedList.single().name)
    }
}
