/*
 * Walks a shopping list's goods through their screens under Robolectric, with a local backend, a
 * signed-in device user and direct access to the app database. Most tests make a list with
 * newList, which submits the create screen, reads the one stored list back from the database and
 * opens GoodsListActivity on it. The add, tap, row and menu extensions then act on that screen.
 * Each step waits for the outcome in the rows' texts, in a toast, or in a DAO query. Dialogs are
 * found through shown, which waits until the fragment has a view; those opened from inside another
 * dialog are searched in that dialog's childFragmentManager.
 */
package com.dranorix.kittykeeping.ui.activity.shopping

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.bill.list.BillListFragment
import app.module.AppModule
import app.shopping.editgoods.AddGoodsDialog
import app.shopping.editgoods.EditGoodsDialog
import app.shopping.editgoods.GoodsPriorityDialog
import app.shopping.editgoods.GoodsSortDialog
import app.shopping.editgoods.ShoppingListDialog
import app.shopping.editgoods.ShoppingNameDialog
import app.ui.binding.ActivityGoodsListBinding
import app.ui.binding.CreateShoppingListBinding
import app.ui.binding.DialogAddGoodsBinding
import app.ui.binding.DialogChooseShoppingListBinding
import app.ui.binding.DialogCommonBinding
import app.ui.binding.DialogEditGoodsBinding
import app.ui.binding.DialogGoodsSortModeBinding
import app.ui.binding.DialogShoppingGoodsPriorityBinding
import app.ui.binding.ShoppingListActivityBinding
import app.ui.binding.UpdateShoppingNameBinding
import app.ui.dialog.CommonDialog
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.ui.bill.BillActivity
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.ui.user.MineActivity
import com.dranorix.kittykeeping.waitFor
import com.youqi.miaomiao.R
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A shopping list's goods as a user handles them: the total, bought as an expense, renamed, sorted, used up, deleted. */
@RunWith(RobolectricTestRunner::class)
class GoodsListTest {

    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    /**
     * The same database the app provides, so tests can check stored lists and bills through its
     * DAOs.
     */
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
     * Hands the activity's layout root, the first child of android.R.id.content, to a generated
     * binding's bind function such as ActivityGoodsListBinding::bind.
     */
    private fun <B> Activity.bind(bind: (View) -> B): B = bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    /** The rows [list] shows, after a layout pass. */
    private fun rows(list: RecyclerView): List<View> {
        // The 3000-pixel height lets more rows be laid out than a phone-sized screen would, so
        // later rows are also returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 900, 3000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** [id] on this screen, after a layout pass. */
    private fun <V : View> Activity.laidOut(id: Int): V? {
        // Lays out the whole window so the view found has a real size and position; the result is
        // null when no view has this id.
        val root = window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 900, 3000)
        return findViewById(id)
    }

    /** The texts view [id] shows in [list]'s rows, top to bottom. */
    private fun texts(list: RecyclerView, id: Int) =
        rows(list).mapNotNull { it.findViewById<TextView>(id)?.takeIf { v -> v.visibility == View.VISIBLE && v.text.isNotEmpty() }?.text?.toString() }

    private inline fun <reified D : DialogFragment> FragmentManager.shown(): D {
        // Set inside the waitFor loop. It is read only after the condition has held, so it is
        // always assigned by then.
        lateinit var dialog: D
        // Waits for the first dialog of the type to have a view, so requireView on the result does
        // not throw.
        waitFor { fragments.filterIsInstance<D>().firstOrNull()?.also { dialog = it }?.view != null }
        return dialog
    }

    /** Lets the screen's fade animations run. */
    private fun animate() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    /** The list's screen [newList] opened. */
    private lateinit var screen: ActivityController<GoodsListActivity>

    /** Makes a list on the create screen and opens it. */
    private fun newList(): GoodsListActivity {
        val create = Robolectric.buildActivity(CreateShoppingListActivity::class.java).setup().get()
        // The list name is typed and submitted through the create screen's own form.
        create.bind(CreateShoppingListBinding::bind).run { etListName.setText("周末采购"); tvSubmit.performClick() }
        waitFor { create.isFinishing }
        // single throws unless the database holds exactly one list, which holds only when newList
        // runs once per test.
        GoodsListActivity.launch(create, runBlocking { db.shoppingListDao().selectShoppingLists() }.single())
        // The screen is built from the intent that launch started, so it opens with the same
        // extras the app would pass.
        screen = Robolectric.buildActivity(GoodsListActivity::class.java, shadowOf(create).nextStartedActivity).setup()
        return screen.get()
    }

    /** Opens the add dialog from the empty list's row or from the add button. */
    private fun GoodsListActivity.openAdd(): AddGoodsDialog {
        val screen = bind(ActivityGoodsListBinding::bind)
        // The standalone add button is used when visible; otherwise the first row's tv_add_goods
        // is clicked.
        if (screen.tvAddGoods.visibility == View.VISIBLE) screen.tvAddGoods.performClick()
        else rows(screen.rv).first().findViewById<View>(R.id.tv_add_goods).performClick()
        return supportFragmentManager.shown()
    }

    private fun GoodsListActivity.add(name: String, price: String, expense: Boolean = false, priority: Int = 0) {
        val dialog = openAdd()
        val binding = DialogAddGoodsBinding.bind(dialog.requireView())
        // Any positive priority picks the same box, cbTwo, so 2 and any other value above 0 lead
        // to the same choice.
        if (priority > 0) {
            binding.llTabPriority.performClick()
            // The priority panel fades in, so the looper is advanced before the dialog is looked
            // up.
            animate()
            val box = DialogShoppingGoodsPriorityBinding.bind(dialog.childFragmentManager.shown<GoodsPriorityDialog>().requireView()).cbTwo
            // The box is marked pressed and then clicked.
            box.isPressed = true
            box.performClick()
            animate()
        }
        binding.etGoodsName.setText(name)
        binding.etPrice.setText(price)
        binding.cbAddBill.isChecked = expense
        binding.ivConfirm.performClick()
        // Confirming a valid item closes the add dialog, so its removal marks the item as saved.
        waitFor { !dialog.isAdded }
    }

    private fun GoodsListActivity.list() = bind(ActivityGoodsListBinding::bind).rv

    /** The row showing [name]. */
    private fun GoodsListActivity.row(name: String): View {
        // Waits until the name is on screen. The single that follows throws if no row, or more
        // than one, shows it.
        waitFor { texts(list(), R.id.tv_title).contains(name) }
        return rows(list()).single { it.findViewById<TextView>(R.id.tv_title)?.text == name }
    }

    private fun GoodsListActivity.tap(name: String, id: Int) = row(name).findViewById<View>(id).performClick()

    /** Taps [item] in the list's menu. */
    private fun GoodsListActivity.menu(item: Int) {
        // ivRight opens the list's menu, and the item is then looked up among the activity's views
        // and clicked.
        bind(ActivityGoodsListBinding::bind).ivRight.performClick()
        findViewById<View>(item).performClick()
    }

    @Test
    fun twoItemsAddedFromThePersonalCentreShowTheirTotal() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.mine).performClick()
        val mine = Robolectric.buildActivity(MineActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Depth-first search of the view tree for the first TextView whose text matches.
        fun find(view: View): View? = if (view is TextView && view.text == "购物清单") view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        lateinit var icon: View
        waitFor { mine.laidOut<View>(android.R.id.content); find(mine.window.decorView)?.also { icon = it } != null }
        // The label itself may have no click listener, so the walk climbs to the nearest ancestor
        // that has one.
        while (!icon.hasOnClickListeners()) icon = icon.parent as View
        icon.performClick()
        val lists = Robolectric.buildActivity(ShoppingListActivity::class.java, shadowOf(mine).nextStartedActivity).setup()
        lateinit var newButton: View
        waitFor { lists.get().laidOut<View>(R.id.tv_button)?.also { newButton = it } != null }
        newButton.performClick()
        val create = Robolectric.buildActivity(CreateShoppingListActivity::class.java, shadowOf(lists.get()).nextStartedActivity).setup().get()
        val covers = rows(create.bind(CreateShoppingListBinding::bind).rlvPlanCover) // 选择封面's choices, each at least 48 dp wide and high
        // Each cover's shorter side must be at least 48 dp in pixels; at a density of 2.0 that is
        // 96 pixels.
        assertTrue(covers.isNotEmpty() && covers.all { minOf(it.width, it.height) >= 48 * it.resources.displayMetrics.density })
        create.bind(CreateShoppingListBinding::bind).run { etListName.setText("周末采购"); tvSubmit.performClick() }
        waitFor { create.isFinishing }
        // Pausing and resuming the lists screen lets it pick up the list made meanwhile.
        lists.pause().resume()
        lateinit var row: View
        waitFor { lists.get().laidOut<TextView>(R.id.tv_name)?.takeIf { it.text == "周末采购" }?.also { row = it } != null }
        // Climbs from the name to the clickable row, as the cover search above does.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val goods = Robolectric.buildActivity(GoodsListActivity::class.java, shadowOf(lists.get()).nextStartedActivity).setup().get()

        goods.add("牛奶", "3")
        goods.add("面包", "7")
        // 3 + 7 gives 10.00 for two items.
        waitFor { texts(goods.list(), R.id.tv_footer_hint) == listOf("共2件物品，预计花费10.00元") }
    }

    @Test
    fun anItemBoughtAsAnExpenseIsInTheBillList() {
        val goods = newList()
        goods.add("面包", "7", expense = true)
        goods.tap("面包", R.id.iv_status)
        // A bought item no longer counts, leaving 0 items and 0.00.
        waitFor { texts(goods.list(), R.id.tv_footer_hint) == listOf("共0件物品，预计花费0.00元") }

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.tv_bill).performClick()
        val bills = Robolectric.buildActivity(BillActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The bill list lives in the BillListFragment among the bill screen's fragments.
        val list = bills.supportFragmentManager.fragments.filterIsInstance<BillListFragment>().first().requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
        // The first row must show the bread's 7 as an expense; the wait also requires more than
        // one row.
        waitFor { list.childCount > 1 && list.getChildAt(0).findViewById<TextView>(R.id.textView5).text == "- ¥ 7.00" }
    }

    @Test
    fun aListBoughtUpShowsOnThePurchasedScreen() {
        val goods = newList()
        goods.add("面包", "7")
        goods.tap("面包", R.id.iv_status)
        // Buying the item shows the used-up hint row.
        waitFor { texts(goods.list(), R.id.tv_hint) == listOf("显示已用完 >") }
        val lists = Robolectric.buildActivity(ShoppingListActivity::class.java).setup().get()
        // Switches the lists screen to its purchased tab.
        lists.bind(ShoppingListActivityBinding::bind).rbPurchased.performClick()
        lateinit var row: View
        waitFor { lists.laidOut<RecyclerView>(R.id.rlv_purchased)?.let { rows(it) }?.firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text == "周末采购" }?.also { row = it } != null }
        row.performClick()
        val purchased = Robolectric.buildActivity(GoodsListPurchasedActivity::class.java, shadowOf(lists).nextStartedActivity).setup().get()
        val list = purchased.findViewById<RecyclerView>(R.id.rlv_goods_purchased)
        // The purchased screen's footer counts the bought item and its 7.00 cost.
        waitFor { texts(list, R.id.tv_footer_hint) == listOf("共1件物品，花费7.00元") }
        assertEquals(listOf("面包"), texts(list, R.id.tv_name))
    }

    @Test
    fun aRenamedListKeepsItsNewName() {
        val goods = newList()
        goods.menu(R.id.ll_rename)
        val rename = UpdateShoppingNameBinding.bind(goods.supportFragmentManager.shown<ShoppingNameDialog>().requireView())
        rename.etName.setText("家用")
        rename.submitText.performClick()
        // The title changes at once, while the database update may lag, so only the query below is
        // waited on.
        assertEquals("家用", goods.bind(ActivityGoodsListBinding::bind).tvCenter.text.toString())
        waitFor { runBlocking { db.shoppingListDao().selectShoppingLists() }.single().name == "家用" }
    }

    @Test
    fun sortingByPriorityPutsTheUrgentItemFirst() {
        val goods = newList()
        // Bread gets a priority and is added first.
        goods.add("面包", "7", priority = 2)
        goods.add("牛奶", "3")
        // Before sorting, milk is listed above bread.
        waitFor { texts(goods.list(), R.id.tv_title) == listOf("牛奶", "面包") }
        goods.menu(R.id.ll_commodity_sorting)
        // Sorting by priority moves the bread above the milk.
        DialogGoodsSortModeBinding.bind(goods.supportFragmentManager.shown<GoodsSortDialog>().requireView()).llPriority.performClick()
        waitFor { texts(goods.list(), R.id.tv_title) == listOf("面包", "牛奶") }
    }

    @Test
    fun aBoughtItemMarkedUsedUpShowsSo() {
        val goods = newList()
        goods.add("面包", "7")
        goods.tap("面包", R.id.iv_status)
        waitFor { texts(goods.list(), R.id.tv_hint) == listOf("显示已用完 >") }
        // Tapping the hint marks the bought item as used up.
        goods.tap("面包", R.id.tv_hint)
        waitFor { texts(goods.list(), R.id.tv_state) == listOf("已用完") }
    }

    @Test
    fun aDeletedListIsGone() {
        val goods = newList()
        goods.add("面包", "7")
        goods.menu(R.id.ll_delete_list)
        // Confirming the delete dialog closes the screen, shows a toast and removes the list from
        // the database.
        DialogCommonBinding.bind(goods.supportFragmentManager.shown<CommonDialog>().requireView()).okButton.performClick()
        waitFor { goods.isFinishing }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<Any>(), runBlocking { db.shoppingListDao().selectShoppingLists() })
    }

    @Test
    fun anEditedItemKeepsItsNewPriceAndADeletedOneLeaves() {
        val goods = newList()
        goods.add("面包", "7")
        goods.row("面包").performClick()
        val edit = DialogEditGoodsBinding.bind(goods.supportFragmentManager.shown<EditGoodsDialog>().requireView())
        edit.price.setText("5")
        edit.confirm.performClick()
        // The footer total follows the edited price, from 7 down to 5.
        waitFor { texts(goods.list(), R.id.tv_footer_hint) == listOf("共1件物品，预计花费5.00元") }

        goods.row("面包").performClick()
        val dialog = goods.supportFragmentManager.shown<EditGoodsDialog>()
        DialogEditGoodsBinding.bind(dialog.requireView()).delete.performClick()
        // The delete confirmation opens from inside the edit dialog, so it is found in that
        // dialog's child fragments.
        DialogCommonBinding.bind(dialog.childFragmentManager.shown<CommonDialog>().requireView()).okButton.performClick()
        // With no items left, the only row is the add row.
        waitFor { texts(goods.list(), R.id.tv_title).isEmpty() && rows(goods.list()).single().findViewById<View>(R.id.tv_add_goods) != null }
    }

    @Test
    fun aListMadeFromTheMovePickerOfABoughtItemShowsOnceBesideTheOthers() {
        val goods = newList()
        goods.add("面包", "7")
        goods.tap("面包", R.id.iv_status)
        waitFor { texts(goods.list(), R.id.tv_hint) == listOf("显示已用完 >") }
        goods.row("面包").performClick()
        val edit = goods.supportFragmentManager.shown<EditGoodsDialog>()
        DialogEditGoodsBinding.bind(edit.requireView()).move.performClick()
        // Lets the edit dialog's fade run so the picker can be found.
        animate()
        val picker = DialogChooseShoppingListBinding.bind(edit.childFragmentManager.shown<ShoppingListDialog>().requireView())
        waitFor { texts(picker.rlvShoppingList, R.id.tv_name) == listOf("周末采购") }

        // 新建清单 over the picker, then back to it.
        screen.pause()
        picker.tvAdd.performClick()
        val create = Robolectric.buildActivity(CreateShoppingListActivity::class.java, shadowOf(goods).nextStartedActivity).setup().get()
        create.bind(CreateShoppingListBinding::bind).run { etListName.setText("家用"); tvSubmit.performClick() }
        waitFor { create.isFinishing }
        screen.resume()
        // Sorting ignores the order, while comparing whole lists catches a second copy of either
        // list.
        waitFor { texts(picker.rlvShoppingList, R.id.tv_name).sorted() == listOf("周末采购", "家用").sorted() }
    }

    @Test
    fun aBoughtItemDeletedTakesItsBillAlong() {
        val goods = newList()
        goods.add("面包", "7", expense = true)
        goods.tap("面包", R.id.iv_status)
        // Buying an item added as an expense stores exactly one bill.
        waitFor { runBlocking { db.billDao().getAllBills() }.size == 1 }

        goods.row("面包").performClick()
        val dialog = goods.supportFragmentManager.shown<EditGoodsDialog>()
        DialogEditGoodsBinding.bind(dialog.requireView()).delete.performClick()
        DialogCommonBinding.bind(dialog.childFragmentManager.shown<CommonDialog>().requireView()).okButton.performClick()
        // Deleting the bought item must also delete its bill.
        waitFor { runBlocking { db.billDao().getAllBills() }.isEmpty() }
    }

    @Test
    fun anItemWithoutANameIsRefused() {
        val goods = newList()
        val binding = DialogAddGoodsBinding.bind(goods.openAdd().requireView())
        binding.etPrice.setText("3")
        // The price is filled in but the name is not, so confirming only raises a toast.
        binding.ivConfirm.performClick()
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast())
    }
}
