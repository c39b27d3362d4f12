/*
 * Creates a shopping list through ShoppingListViewModel against a LocalBackend. While the list is
 * empty it must sit in unpurchasedList, and once its only item is stored with status 2 it must
 * move to purchasedList. A device login supplies the session user, and an ImagePreviewActivity is
 * the owner the view model is created for. await idles the main looper while polling each
 * LiveData.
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
import com.dranorix.kittykeeping.data.model.shopping.GoodsEntity
import com.dranorix.kittykeeping.ui.activity.ImagePreviewActivity
import com.dranorix.kittykeeping.ui.activity.ImagePreviewActivityTest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A new list is one still to buy until every item on it is bought. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListViewModelTest {

    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }

    @After
    fun stop() = backend.stop()

    /**
     * Makes 200 tries, 25 ms apart, which is about 5 s, and fails with the last value seen.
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
    fun aListMovesToPurchasedOnceAllItsItemsAreBought() = runBlocking {
        UserSession.saveUser((AppContext().loginByDevice() as Result.Success).data)
        val intent = Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity::class.java)
            .putParcelableArrayListExtra(ImagePreviewActivity.KEY_DATA, arrayListOf(ImagePreviewActivityTest.Picture("a")))
        val host = Robolectric.buildActivity(ImagePreviewActivity::class.java, intent).setup().get()
        val vm = ViewModelProvider(host)[ShoppingListViewModel::class.java]

        // createdList delivers the stored list, whose clientId links the goods below to it.
        vm.createShoppingList("周末采购", "1")
        val list = await(vm.createdList()) { true }
        vm.loadLists()
        assertEquals("周末采购", await(vm.unpurchasedList()) { it.isNotEmpty() }.single().name)

        // A count of 2 at 3.0 gives the 6.0 totalMoney asserted below, which is consistent with
        // money times count.
        val milk = GoodsEntity(memberId = UserSession.currentUserId(), name = "牛奶", money = 3.0, count = 2,
            inventoryClientId = list.clientId, status = 2)
        // The item is inserted through the repository, not the view model, so loadLists is called
        // again to pick it up.
        vm.repository.insertGoods(milk)
        vm.loadLists()
        val bought = await(vm.purchasedList()) { it.isNotEmpty() }.single()
        assertEquals(6.0, bought.totalMoney, 0.001)
        // With its one item bought, the list no longer appears in unpurchasedList.
        assertEquals(0, vm.unpurchasedList().value!!.size)
    }
}
