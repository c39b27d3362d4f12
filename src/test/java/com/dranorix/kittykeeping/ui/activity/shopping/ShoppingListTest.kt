/*
 * Checks the shopping-list create screen against a local backend and the app database. A valid
 * name must finish the screen, reach the server's list and be stored with state 1. A blank name
 * must leave the screen open with a toast.
 */
package com.dranorix.kittykeeping.ui.activity.shopping

import android.view.ViewGroup
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.module.AppModule
import app.ui.binding.CreateShoppingListBinding
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Shopping lists: a list made on the create screen is kept and sent to the server; an empty name is refused. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListTest {

    /**
     * Started per test instance, with ApiClient pointed at it before the sign-in runs.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())

    @Before
    fun signIn() = runBlocking {
        UserSession.saveUser((AppContext().loginByDevice() as Result.Success).data)
    }

    @After
    fun stop() {
        db.close()
        UserSession.clearUser()
        backend.stop()
    }

    /**
     * Only submits the form and does not wait; callers check the outcome themselves.
     */
    private fun createList(name: String): CreateShoppingListActivity {
        val create = Robolectric.buildActivity(CreateShoppingListActivity::class.java).setup().get()
        val binding = CreateShoppingListBinding.bind(create.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.etListName.setText(name)
        binding.tvSubmit.performClick()
        return create
    }

    /**
     * Names of the lists the backend reports. The cast throws if the fetch fails, which ends the
     * surrounding wait with an error.
     */
    private fun serverLists() = runBlocking {
        (AppContext().fetchShoppingMain() as Result.Success).data.inventorys.map { it.name }
    }

    @Test
    fun aNewListIsKeptAndSentToTheServer() {
        val create = createList("周末采购")
        // The screen finishing and the server listing the name are awaited together.
        waitFor { create.isFinishing && serverLists() == listOf("周末采购") }
        waitFor { runBlocking { db.shoppingListDao().selectShoppingLists() }.map { it.name to it.state } == listOf("周末采购" to 1) }
    }

    @Test
    fun anEmptyNameIsRefused() {
        // A name made only of spaces counts as empty.
        val create = createList("  ")
        assertEquals("清单名称不能为空哦喵~", ShadowToast.getTextOfLatestToast())
        assertEquals(false, create.isFinishing)
    }
}
