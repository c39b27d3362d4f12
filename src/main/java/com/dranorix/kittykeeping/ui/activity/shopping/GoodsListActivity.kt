/*
 * Shows the goods of one shopping list that arrives in the launching intent, as a want section
 * followed by a purchased section that opens and closes under a header row, and lets the user add,
 * edit, drag, mark, sort, rename, clear, share and delete. initViews wires every listener and then
 * asks the view model to load the goods. Each value the view model publishes on goodsList is
 * rebuilt by buildSortedGoodsList and handed to the adapter. The adapter's open flag is shared
 * state: buildSortedGoodsList reads it, and the header row's click flips it. popup and shareDialog
 * each hold at most one dialog, and their dismiss callbacks clear them.
 */
package com.dranorix.kittykeeping.ui.activity.shopping

import app.util.logEventWithUser
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.annotation.MainThread
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.GoodsAdapter
import app.ui.adapter.ShoppingShareAdapter
import app.ui.adapter.loadImageUrl
import app.ui.binding.ActivityGoodsListBinding
import app.ui.binding.FooterShoppingListMoneyBinding
import app.ui.binding.ShoppingShareBinding
import app.kit.core.recycler.AddGoodsItem
import app.kit.core.recycler.GoodsSwipeCallback
import app.ui.base.BaseActivity
import app.ui.dialog.BaseDialogFragment
import app.ui.dialog.CommonDialog
import app.ui.dialog.DialogModel
import app.ui.dialog.ShareDialog
import app.ui.dialog.ShareDialog2
import h.p.a.dialog.enterthree.ButtonCallback
import app.shopping.editgoods.AddGoodsDialog
import app.shopping.editgoods.EditGoodsDialog
import app.shopping.editgoods.GoodsOperationDialog
import app.shopping.editgoods.GoodsSortDialog
import app.shopping.editgoods.ShoppingNameDialog
import app.core.common.util.AppSettings
import app.util.BitmapUtil
import app.util.ClickUtils
import app.util.MoneyUtils
import app.util.ToastUtils
import app.widget.recycler.base.holder.ItemViewHolder
import recycler.adapter.listener.ItemBindListener
import lib.adapter.listener.ItemClickListener
import lib.adapter.listener.ItemDragListener
import helper.view.adapter.entity.range.ItemRange
import coil.target.Target
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.shopping.GoodsEntity
import com.dranorix.kittykeeping.data.model.shopping.GoodsListEntity
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListEntity
import com.dranorix.kittykeeping.layoutmanager.ScrollLinearLayoutManager
import com.dranorix.kittykeeping.util.TextTool
import com.dranorix.kittykeeping.viewmodel.activity.GoodsListViewModel
import com.evretec.library.recyclerview.decoration.LinearItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.util.UserSession
import app.util.ViewCapture
import androidx.core.content.ContextCompat

@AndroidEntryPoint
class GoodsListActivity : Hilt_GoodsListActivity() {

    /**
     * Holds goodsList, the current want and purchased lists, and success, the result of deleting
     * the list, which the observers at the end of initViews react to.
     */
    val viewModel: GoodsListViewModel by viewModels()
    private lateinit var binding: ActivityGoodsListBinding

    /**
     * Created with the activity, so its open flag keeps its value across list rebuilds for the
     * life of this screen.
     */
    private val adapter = GoodsAdapter()
    private lateinit var footerBinding: FooterShoppingListMoneyBinding

    /**
     * Set once in initViews from the intent extra. The rename action changes its name in place and
     * hands it back to the view model.
     */
    private lateinit var entity: ShoppingListEntity
    /**
     * Non-null while the operation menu is showing. The menu button's click handler and onKeyDown
     * both test it.
     */
    private var popup: GoodsOperationDialog?=null
    /**
     * Kept so a later bitmap for the same share can be pushed into the open dialog instead of
     * creating a second one.
     */
    private var shareDialog: ShareDialog2?= null

    companion object {
        /**
         * A null context starts nothing. The entity travels as a Parcelable under the key that
         * initViews reads back.
         */
        fun launch(context: Context?, entity: ShoppingListEntity) {
            context?.let {
                val intent = Intent(it, GoodsListActivity::class.java)
                intent.putExtra("ENTITY", entity)
                it.startActivity(intent)
            }
        }
    }

    /**
     * Sorts both lists of the entity in place, so the lists inside the view model's current value
     * are reordered too. It then joins them into the adapter's row list. The mode comes from
     * UserSession.getGoodsSort, and every branch orders from larger to smaller except the else
     * branch.
     */
    private fun buildSortedGoodsList(entity: GoodsListEntity?): List<GoodsEntity?> {
        val wantList = entity?.wantList
        val purchasedList = entity?.purchasedList

        // Each comparator takes nextItem before currentItem, which gives descending order. The
        // else branch compares currentItem first, so itemSort ascends there, while its createDate
        // tie-break still descends.
        when (UserSession.getGoodsSort()) {
            // Mode 0 puts the newest createDate first. Lists of zero or one item are left
            // untouched.
            0 -> {
                wantList?.let {
                    if (it.size > 1) {
                        it.sortWith { currentItem, nextItem ->
                            nextItem.createDate compareTo currentItem.createDate
                        }
                    }
                }
                purchasedList?.let {
                    if (it.size > 1) {
                        it.sortWith { currentItem, nextItem ->
                            nextItem.createDate compareTo currentItem.createDate
                        }
                    }
                }
            }
            // Mode 1 puts higher priority first. Items with equal priority fall back to newest
            // createDate first.
            1 -> {
                wantList?.sortWith( Comparator { currentItem, nextItem ->
                    compareValues(nextItem.priority, currentItem.priority).let { result ->
                        if (result == 0) compareValues(nextItem.createDate, currentItem.createDate) else result
                    }
                })
                purchasedList?.sortWith( Comparator { currentItem, nextItem ->
                    compareValues(nextItem.priority, currentItem.priority).let { result ->
                        if (result == 0) compareValues(nextItem.createDate, currentItem.createDate) else result
                    }
                })
            }
            // Mode 2 sorts by the line total money × count, largest first. For example, money 3.5
            // with count 2 (7.0) comes before money 5 with count 1 (5.0).
            2 -> {
                wantList?.sortWith( Comparator { currentItem, nextItem ->
                    compareValues(
                        nextItem.money*nextItem.count,
                        currentItem.money*currentItem.count
                    ).let { result ->
                        if (result == 0) compareValues(nextItem.createDate, currentItem.createDate) else result
                    }
                })
                purchasedList?.sortWith( Comparator { currentItem, nextItem ->
                    compareValues(
                        nextItem.money*nextItem.count,
                        currentItem.money*currentItem.count
                    ).let { result ->
                        if (result == 0) compareValues(nextItem.createDate, currentItem.createDate) else result
                    }
                })
            }
            // Mode 3 puts larger counts first. Equal counts fall back to newest createDate.
            3 -> {
                wantList?.sortWith( Comparator { currentItem, nextItem ->
                    compareValues(nextItem.count, currentItem.count).let { result ->
                        if (result == 0) compareValues(nextItem.createDate, currentItem.createDate) else result
                    }
                })
                purchasedList?.sortWith( Comparator { currentItem, nextItem ->
                    compareValues(nextItem.count, currentItem.count).let { result ->
                        if (result == 0) compareValues(nextItem.createDate, currentItem.createDate) else result
                    }
                })
            }
            else -> {
                // Any other stored value, including the order saved by dragging, uses itemSort
                // ascending.
                wantList?.sortWith( Comparator { currentItem, nextItem ->
                    compareValues(currentItem.itemSort, nextItem.itemSort).let { result ->
                        if (result == 0) compareValues(nextItem.createDate, currentItem.createDate) else result
                    }
                })
                purchasedList?.sortWith( Comparator { currentItem, nextItem ->
                    compareValues(currentItem.itemSort, nextItem.itemSort).let { result ->
                        if (result == 0) compareValues(nextItem.createDate, currentItem.createDate) else result
                    }
                })
            }
        }
        // Row layout is the want items, then one null header if any purchased item exists, then
        // the purchased items only while adapter.open is true. With 2 want and 3 purchased items
        // and the section closed, the result is 3 rows: the 2 want items and the header.
        val list = ArrayList<GoodsEntity?>()
        if (!wantList.isNullOrEmpty()) list.addAll(wantList)
        if (!purchasedList.isNullOrEmpty()) {
            // A null entry stands for the header row of the purchased section
            list.add(null)
            if (adapter.open) {
                list.addAll(purchasedList)
            }
        }
        return list
    }

    /**
     * Reads the list entity, wires the toolbar, the add button, the row callbacks, the decoration
     * and the footer, then subscribes to the view model and finally requests the first load. The
     * local entity shadows the field, and every lambda below captures the local.
     */
    override fun initViews() {
        super.initViews()
        val entity = intent.getParcelableExtra<ShoppingListEntity>("ENTITY")
        // Without the extra there is nothing to show, so the screen closes before any view model
        // call is made.
        if(entity == null) {
            finish()
            return
        }

        this.entity = entity
        binding.ivClose.setOnClickListener(ClickUtils.clickListener { finish() })
        binding.tvCenter.text = this.entity.name
        // Opens the operation menu with the current row count, header included. Each menu action
        // logs an analytics event before it acts.
        binding.ivRight.setOnClickListener {
            this.logEventWithUser("mm_shoppinglist_listdetail_page",
                mutableMapOf("action" to "click", "target" to "菜单", "list_state" to "欲购"))
            // A second tap while the menu is open does nothing. Clickability is also turned off
            // until the dismiss callback turns it back on.
            if (popup != null) return@setOnClickListener
            binding.ivRight.isClickable = false
            popup = GoodsOperationDialog.create(binding.root, it, adapter.data.size)
            popup?.setOnClickListener(object : GoodsOperationDialog.OperationListener {
                override fun onSortList() {
                    this@GoodsListActivity.logEventWithUser("mm_shoppinglist_listdetail_page",
                        mutableMapOf("action" to "click", "target" to "商品排序", "list_state" to "欲购"))
                    GoodsSortDialog.create(UserSession.getGoodsSort())
                        .setSortListener(object : GoodsSortDialog.SortListener{
                        // Saves the chosen mode and re-sorts the value already loaded without
                        // reloading. It repeats the empty and non-empty handling of the goodsList
                        // observer, because the observer does not fire for a local re-sort.
                        override fun onSortSelected(sort: Int) {
                            UserSession.setGoodsSort(sort)
                            val goodsList = viewModel.goodsList.value
                            val data = buildSortedGoodsList(goodsList)
                            adapter.setList(data)
                            // An empty row list means no want or purchased items at all. The
                            // adapter then shows an add-goods item, and the separate add button is
                            // hidden.
                            if (adapter.data.isEmpty()) {
                                binding.tvAddGoods.visibility = View.GONE
                                adapter.setEmptyItem(AddGoodsItem::class.java, null) {
                                    AddGoodsDialog.newInstance(entity.clientId)
                                        .withListener(object : AddGoodsDialog.OnSuccessListener{
                                            override fun onSuccess() {
                                                viewModel.loadGoodsList(entity.clientId)
                                                viewModel.flushShoppingList()
                                            }
                                        }).showAllowingStateLoss(supportFragmentManager)
                                }
                                adapter.notifyDataSetChanged()
                            } else {
                                binding.tvAddGoods.visibility = View.VISIBLE
                            }
                        }
                    }).showAllowingStateLoss(supportFragmentManager)
                }

                override fun onClearList() {
                    this@GoodsListActivity.logEventWithUser("mm_shoppinglist_listdetail_page",
                        mutableMapOf("action" to "click", "target" to "清空列表", "list_state" to "欲购"))
                    // The confirm click calls viewModel.refreshGoods with this list's clientId.
                    // The dialog model supplies no second button text.
                    CommonDialog.newInstance(DialogModel(
                        "提示",
                        "确定清空该清单的商品吗？ \n清空之后无法恢复数据哦喵～",
                        "确认",
                        "",
                        View.OnClickListener {
                            this@GoodsListActivity.logEventWithUser("mm_shoppinglist_list_operate",
                                mutableMapOf("operate_type" to "清空列表", "list_state" to "欲购"))
                            viewModel.refreshGoods(entity.clientId) }
                    )).showAllowingStateLoss(supportFragmentManager)
                }

                override fun onShareList() {
                    this@GoodsListActivity.logEventWithUser("mm_shoppinglist_listdetail_page",
                        mutableMapOf("action" to "click", "target" to "分享清单", "list_state" to "欲购"))

                    // Builds an off-screen share card from its own binding and adapter. The names
                    // binding and adapter shadow the activity's fields inside this method.
                    val binding = ShoppingShareBinding.inflate(layoutInflater)
                    val adapter = ShoppingShareAdapter()
                    val mutableData = ArrayList<GoodsEntity>()
                    // The share card lists purchased goods before want goods, the reverse of the
                    // screen order.
                    viewModel.goodsList.value?.let { entity ->
                        mutableData.addAll(entity.purchasedList)
                        mutableData.addAll(entity.wantList)
                    }
                    adapter.setList(mutableData)
                    binding.recyclerView.layoutManager = LinearLayoutManager(this@GoodsListActivity)
                    binding.recyclerView.adapter = adapter
                    binding.name.text = entity.name
                    // The card is captured once right away, at the bottom of this method. When the
                    // avatar load succeeds or fails, it is captured again, and showShareDialog
                    // passes that newer bitmap to the dialog that is already open.
                    binding.avatar.loadImageUrl(
                        entity.shareIcon,
                        R.mipmap.ic_shopping_share_placeholder,
                        R.mipmap.ic_shopping_share_placeholder,
                        false,
                        object : Target {
                            override fun onSuccess(result: Drawable) {
                                super.onSuccess(result)
                                binding.avatar.setImageDrawable(result)
                                showShareDialog(ViewCapture.captureView(binding.root))
                            }

                            @MainThread
                            override fun onStart(placeholder: Drawable?) {

                            }

                            override fun onError(error: Drawable?) {
                                super.onError(error)
                                binding.avatar.setImageDrawable(error)
                                showShareDialog(ViewCapture.captureView(binding.root))
                            }
                        }
                    )
                    // This first capture shows whatever the avatar holds at this moment, so the
                    // dialog opens without waiting for the image load.
                    showShareDialog(ViewCapture.captureView(binding.root))
                }

                override fun onDeleteList() {
                    this@GoodsListActivity.logEventWithUser("mm_shoppinglist_listdetail_page",
                        mutableMapOf("action" to "click", "target" to "删除清单", "list_state" to "欲购"))
                    CommonDialog.newInstance(DialogModel(
                        "提示",
                        "确定删除该清单吗？ \n删除之后无法恢复数据哦喵～",
                        "确认",
                        "",
                        View.OnClickListener {
                            this@GoodsListActivity.logEventWithUser("mm_shoppinglist_list_operate",
                                mutableMapOf("operate_type" to "删除", "list_state" to "欲购"))
                            // The outcome arrives through viewModel.success, whose observer shows
                            // a toast and closes the screen on success.
                            viewModel.syncShoppingList(entity)
                        }
                    )).showAllowingStateLoss(supportFragmentManager)
                }

                override fun onRename() {
                    this@GoodsListActivity.logEventWithUser("mm_shoppinglist_listdetail_page",
                        mutableMapOf("action" to "click", "target" to "重命名", "list_state" to "欲购"))
                    ShoppingNameDialog.create(entity.name).withListener(object : ShoppingNameDialog.NameConfirmListener {
                        override fun onConfirm(text: String?) {
                            // Input that is null, or that is empty after trimming, leaves the name
                            // unchanged. Otherwise the entity, the title and the view model are
                            // updated in that order.
                            text?.trim()?.let {
                                if (it.isEmpty()) return
                                entity.name = it
                                binding.tvCenter.text = it
                                viewModel.completeShoppingList(entity)
                                this@GoodsListActivity.logEventWithUser("mm_shoppinglist_list_operate",
                                    mutableMapOf("operate_type" to "重命名", "list_state" to "欲购"))
                            }
                        }
                    }).showAllowingStateLoss(supportFragmentManager)
                }
            })
            // Clearing popup here is what lets the menu button and onKeyDown treat the menu as
            // closed.
            popup?.withDismissListener(object : ButtonCallback(){
                override fun onAction() {
                    binding.ivRight.isClickable = true
                    popup = null
                }
            })?.show()
            // Runs after show so the menu button is drawn above the views around it.
            binding.ivRight.bringToFront()
        }
        binding.tvAddGoods.setOnClickListener {
            this.logEventWithUser("mm_shoppinglist_commodity_add", mutableMapOf())
            this.logEventWithUser("mm_shoppinglist_listdetail_page",
                mutableMapOf("action" to "click", "target" to "添加商品", "list_state" to "欲购"))
            // After a successful add, the goods are reloaded and the shopping list summary is
            // refreshed.
            AddGoodsDialog.newInstance(entity.clientId)
                .withListener(object : AddGoodsDialog.OnSuccessListener{
                    override fun onSuccess() {
                        viewModel.loadGoodsList(entity.clientId)
                        viewModel.flushShoppingList()
                    }
                }).showAllowingStateLoss(supportFragmentManager)
        }

        // Saves the new order once an item has been dragged
        val mOnItemDragListener = object : ItemDragListener<GoodsEntity?> {
            // adapter.data is passed whole, including the null header row when it is present.
            override fun onItemDragEnd(viewHolder: ItemViewHolder, item: GoodsEntity?, position: Int) {
                viewModel.sortGoods(adapter.data)
            }
            override fun onItemDragMoving(source: ItemViewHolder, fromPosition: Int, target: ItemViewHolder, toPosition: Int, item: GoodsEntity?) { }
            override fun onItemDragStart(viewHolder: ItemViewHolder, item: GoodsEntity?, position: Int) { }
        }

        // Swipe handling is given the same adapter instance, so swipes and drags work on the same
        // rows.
        val swipeCallback = GoodsSwipeCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(binding.rv)

        // setUseEmpty(true) lets the empty item set in the observers be shown when the row list is
        // empty.
        adapter.enableDrag().setOnItemDragListener(mOnItemDragListener)
            .setUseEmpty(true)
            // Opens the goods editor for a tapped item
            .setOnItemClickListener(object : ItemClickListener<GoodsEntity?>{
                override fun onItemClick(view: View, goods: GoodsEntity?, i: Int) {
                    // The null header row is not a goods item and opens no editor.
                    if (goods == null) return
                    this@GoodsListActivity.logEventWithUser("mm_shoppinglist_listdetail_page",
                        mutableMapOf("action" to "click", "target" to "商品", "list_state" to "欲购"))
                    EditGoodsDialog.create(goods).withSuccessListener(object : EditGoodsDialog.SuccessListener{
                        override fun onSuccess() {
                            // An edit can also affect bills, so bills are refreshed along with the
                            // goods and the shopping list.
                            viewModel.loadGoodsList(entity.clientId)
                            viewModel.flushShoppingList()
                            viewModel.flushBills()
                        }
                    }).showAllowingStateLoss(supportFragmentManager)
                }
            })
            // Binds the purchased-section toggle and the status buttons of each row
            .setOnItemBindListener(object : ItemBindListener<GoodsEntity?> {
                // Binding is split by row kind. The null header gets only the open/close toggle,
                // and goods rows get the status button and, unless status is 1, the hint action.
                override fun onBind(helper: ItemViewHolder, item: GoodsEntity?, position: Int) {
                    if (item == null) {
                        val open = helper.getView(R.id.iv_open) as ImageView
                        helper.setOnClickListener(R.id.item_layout) {
                            // The arrow rotation is chosen from the state before the flip. A
                            // section that was open ends at 180 degrees, and a closed one ends at
                            // 0.
                            val opened = adapter.open
                            open.rotation = if (opened) 180F else 0F
                            adapter.open = !opened
                            if (!adapter.open) {
                                // Closing keeps rows up to and including the header. With the
                                // header at position 4, take(5) drops every purchased row after
                                // it.
                                adapter.setList(adapter.data.take(position + 1))
                            } else {
                                val goodsList = viewModel.goodsList.value
                                // Opening appends the purchased list straight from the view
                                // model's value. That list is in the order the last
                                // buildSortedGoodsList call left it.
                                adapter.addData(goodsList?.purchasedList)
                            }
                        }
                        return
                    }

                    helper.setOnClickListener(R.id.iv_status) {
                        // Any status other than 1 is sent back to 1, and status 1 is sent to 2.
                        // Both paths log an event, can vibrate, and leave the change to
                        // updateGoodsStatus.
                        if (item.status != 1) {
                            this@GoodsListActivity.logEventWithUser(
                                "mm_shoppinglist_commodity_operate",
                                mutableMapOf("operate_type" to "取消购买", "list_state" to "欲购")
                            )
                            // FLAG_IGNORE_GLOBAL_SETTING makes the app's own vibration setting the
                            // only switch for this feedback.
                            if (AppSettings.isVibrationOn()) it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                            viewModel.updateGoodsStatus(entity.clientId, item, 1)
                        }
                        else if (item.status == 1) {
                            this@GoodsListActivity.logEventWithUser("mm_shoppinglist_commodity_operate",
                                mutableMapOf("operate_type" to "购买", "list_state" to "欲购"))
                            // The extra event records yes/no flags: a remark exists, autoBills
                            // equals 1, count is above 1, priority is non-zero, and cate differs
                            // from the default category text.
                            this@GoodsListActivity.logEventWithUser("mm_shoppinglist_commoditydetail_buy",
                                mutableMapOf(
                                    "is_remark" to (if (item.desc.isEmpty())"否" else "是"),
                                    "is_entry" to (if (item.autoBills == 1)"是" else "否"),
                                    "is_number" to (if (item.count > 1)"是" else "否"),
                                    "is_priority" to (if (item.priority == 0)"否" else "是"),
                                    "is_class" to (if (item.cate != "其它")"是" else "否")
                                ))
                            if (AppSettings.isVibrationOn()) it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                            viewModel.updateGoodsStatus(entity.clientId, item, 2)
                        }
                    }

                    if (item.status != 1) {
                        helper.setOnClickListener(R.id.tv_hint) {
                            // Status becomes 3 unless it is already 3 or isExpired() returns 2, in
                            // which case it becomes 4. An item already at 3 therefore moves to 4
                            // on a second tap.
                            if (item.status != 3 && item.isExpired() != 2) {
                                this@GoodsListActivity.logEventWithUser("mm_shoppinglist_commodity_operate",
                                    mutableMapOf("operate_type" to "用完", "list_state" to "欲购"))
                                item.status = 3
                            }else{
                                this@GoodsListActivity.logEventWithUser("mm_shoppinglist_commodity_operate",
                                    mutableMapOf("operate_type" to "丢弃", "list_state" to "欲购"))
                                item.status = 4
                            }
                            // The item is changed in place, stamped with the current time and
                            // marked with uploadState 2. Its row is redrawn right away, and then
                            // the item is saved.
                            item.updateDate = System.currentTimeMillis()
                            item.uploadState = 2
                            adapter.refreshItem(position, null)
                            viewModel.saveGoods(item)
                        }
                    }
                }
            })

        // The layout manager is set before the adapter is attached.
        binding.rv.layoutManager = ScrollLinearLayoutManager(this)
        binding.rv.addItemDecoration(
            LinearItemDecoration(this)
                .setItemRange(object :
                    ItemRange(0, 0) {
                    // Returns -1 when the first row is the purchased header, which means there are
                    // no want items, and 0 otherwise, including for an empty list.
                    override fun getStart(): Int {
                        val data = adapter.data
                        return if (data.isNullOrEmpty()) 0 else if (data[0] == null) -1 else 0
                    }

                    // Counts the adapter's data rows, header included.
                    override fun getCount(): Int {
                        return adapter.data.size
                    }
                }).setTopBottomBorderDp(19F, 0F))
        binding.rv.adapter = adapter

        // footer
        footerBinding = FooterShoppingListMoneyBinding.inflate(layoutInflater, binding.rv, false)
         // The footer is added once here. The goodsList observer only rewrites its text.
         adapter.addFooterView(footerBinding.root)

        viewModel.goodsList.observe(this) {
            // The footer text counts want items only and shows wantTotalMoney, with the count and
            // amount coloured.
            TextTool.getBuilder("共").append(it.wantList.size.toString() + "件")
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_f5657c))
                .append("物品，预计花费")
                .append(MoneyUtils.formatAmount(it.wantTotalMoney) + "元")
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_f5657c))
                .into(footerBinding.hintView)

            // Every list update rebuilds and re-sorts with the current goodsSort setting. A list with
            // goods shows the standalone add button instead of the list's add item.
            val data = buildSortedGoodsList(it)
            adapter.setList(data)
            // An empty row list means both sections are empty. The add-goods empty item then
            // replaces the standalone add button.
            if (adapter.data.isEmpty()) {
                binding.tvAddGoods.visibility = View.GONE
                adapter.setEmptyItem(AddGoodsItem::class.java, null) {
                    AddGoodsDialog.newInstance(entity.clientId)
                        .withListener(object : AddGoodsDialog.OnSuccessListener{
                            override fun onSuccess() {
                                viewModel.loadGoodsList(entity.clientId)
                                viewModel.flushShoppingList()
                            }
                        }).showAllowingStateLoss(supportFragmentManager)
                }
                adapter.notifyDataSetChanged()
            }else {
                binding.tvAddGoods.visibility = View.VISIBLE
            }
        }

        // true closes the screen after a toast, and false only shows a toast, so the user stays on
        // the list.
        viewModel.success.observe(this) {
            if (it) {
                ToastUtils.show(this, "删除成功")
                finish()
            } else {
                ToastUtils.show(this, "删除失败")
            }
        }

        // The first load goes last, after both observers are registered.
        viewModel.loadGoodsList(entity.clientId)
    }

    override fun initBinding() {
        // initViews reads binding, so this has to run before it.
        binding = ActivityGoodsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the menu is open, back only dismisses it and consumes the event. The dismiss
        // callback set in initViews then clears popup, so the next back press goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popup != null) {
                popup!!.dismiss()
                return true
            }
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Logs a page-view event on every resume, including returns from other screens.
        this@GoodsListActivity.logEventWithUser("mm_shoppinglist_listdetail_page",
            mutableMapOf("action" to "view", "target" to "页面", "list_state" to "欲购"))
    }

    /**
     * Creates the dialog on the first call and otherwise swaps its bitmap. The listeners are set
     * again and the dialog is shown on every call.
     */
    private fun showShareDialog(bitmap: Bitmap) {
        if (shareDialog == null) {
            shareDialog = ShareDialog2.create(bitmap)
        } else {
            shareDialog?.updateBitmap(bitmap)
        }
        shareDialog?.also {
            it.setShareType("清单")
                ?.setShareListener(object : ShareDialog.ShareListener {
                    override fun onShareResult(result: String) {
                        ToastUtils.show(this@GoodsListActivity, result)
                    }
                })
                ?.setDismissListener(object : BaseDialogFragment.DismissListener {
                    // Clearing the field means the next share creates a new dialog instead of
                    // updating one that has been dismissed.
                    override fun onDismissed(dialog: BaseDialogFragment) {
                        shareDialog = null
                    }
                })?.showAllowingStateLoss(this@GoodsListActivity.supportFragmentManager)
        }
    }
}
