/*
 * Shows the purchased goods of one shopping list passed in the launching intent, and lets the user
 * reorder, edit, mark as used up or discarded, rename, share, clear or delete that list. initViews
 * wires a top-right menu dialog, a drag-enabled RecyclerView and two LiveData observers on
 * GoodsListViewModel, then asks the view model to load the goods. Each load re-sorts the purchased
 * items with the sort mode stored in UserSession and refreshes a footer that shows count and total
 * spend. The menu dialog and the share dialog are each tracked in a nullable field, which is
 * cleared by that dialog's dismiss listener.
 */
package com.dranorix.kittykeeping.ui.activity.shopping

import app.util.logEventWithUser
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.shopping.GoodsEntity
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListEntity
import com.dranorix.kittykeeping.layoutmanager.ScrollLinearLayoutManager
import com.dranorix.kittykeeping.util.TextTool
import com.dranorix.kittykeeping.viewmodel.activity.GoodsListViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.base.BaseActivity
import app.ui.dialog.BaseDialogFragment
import app.ui.dialog.ShareDialog
import app.ui.dialog.ShareDialog2
import app.ui.dialog.CommonDialog
import app.ui.dialog.DialogModel
import h.p.a.dialog.enterthree.ButtonCallback
import app.shopping.editgoods.EditGoodsDialog
import app.shopping.editgoods.GoodsSortDialog
import app.shopping.editgoods.GoodsOperationDialog
import app.shopping.editgoods.ShoppingNameDialog
import app.util.BitmapUtil
import app.util.MoneyUtils
import app.util.UserSession
import app.util.DensityUtils
import app.util.ToastUtils
import app.util.ClickUtils
import app.sign.ui.recycler.BottomSpacingDecoration
import app.ui.adapter.PurchasedGoodsAdapter
import app.ui.adapter.ShoppingShareAdapter
import app.ui.adapter.loadImageUrl
import app.ui.binding.GoodsListPurchasedBinding
import app.ui.binding.FooterShoppingListMoneyBinding
import app.ui.binding.ShoppingShareBinding
import app.ui.item.ItemDragCallback
import app.widget.recycler.base.holder.ItemViewHolder
import lib.adapter.listener.ItemClickListener
import lib.adapter.listener.ItemDragListener
import recycler.adapter.listener.ItemBindListener
import app.util.ViewCapture
import android.graphics.Color

@AndroidEntryPoint
class GoodsListPurchasedActivity : Hilt_GoodsListPurchasedActivity() {
    /**
     * Assigned in initBinding; initViews reads it straight away, so initBinding has to run before
     * initViews.
     */
    private lateinit var binding: GoodsListPurchasedBinding
    private lateinit var footerBinding: FooterShoppingListMoneyBinding
    /**
     * Set only from the "ENTITY" intent extra; if that extra is missing, initViews finishes the
     * activity and returns before anything reads this field.
     */
    private lateinit var entity: ShoppingListEntity
    /**
     * Non-null exactly while the operation menu is open; the menu button, onKeyDown and the
     * dismiss callback all test or reset it.
     */
    private var popupWindow: GoodsOperationDialog? = null
    /**
     * Non-null while a share dialog exists, so that a new capture can be pushed into the open
     * dialog instead of stacking a second one.
     */
    private var shareDialog: ShareDialog2? = null

    /**
     * If a share dialog already exists, only its bitmap is swapped, so a later capture of the same
     * card replaces the one on screen. Listeners are attached again on each call, and dismissing
     * the dialog sets the field back to null so the next share builds a fresh dialog.
     */
    private fun showShareDialog(bitmap: Bitmap) {
        if (shareDialog == null) {
            shareDialog = ShareDialog2.create(bitmap)
        } else {
            shareDialog?.updateBitmap(bitmap)
        }
        shareDialog?.setShareType("清单")?.setShareListener(object : ShareDialog.ShareListener {
            override fun onShareResult(result: String) {
                ToastUtils.show(this@GoodsListPurchasedActivity, result)
            }
        })?.setDismissListener(object : BaseDialogFragment.DismissListener {
            override fun onDismissed(dialog: BaseDialogFragment) {
                shareDialog = null
            }
        })
            ?.showAllowingStateLoss(supportFragmentManager)

    }

    val viewModel: GoodsListViewModel by viewModels()
    private val mAdapter: PurchasedGoodsAdapter = PurchasedGoodsAdapter()


    /**
     * Sorts the given list in place and returns that same list. Modes: 0 newest createDate first;
     * 1 priority high to low; 2 money × count high to low, so an item at 3 × 2 = 6 comes before
     * one at 5 × 1 = 5; 3 count high to low. In modes 1 to 3, ties fall back to the newest
     * createDate. Any other value sorts by itemSort ascending, then by the newest createDate.
     */
    private fun sortGoods(sort: Int, data: MutableList<GoodsEntity>): MutableList<GoodsEntity> {
        when (sort) {
            0 -> {
                // Lists of zero or one item are already in order, so this guard only skips a
                // pointless sort.
                if (data.size > 1) {
                    data.sortByDescending { it.createDate }
                }
            }
            1 -> {
                data.sortWith(Comparator<GoodsEntity> { o1, o2 ->
                    compareValues(o2.priority, o1.priority)
                }.thenByDescending { it.createDate })
            }
            2 -> {
                data.sortWith(Comparator<GoodsEntity> { o1, o2 ->
                    compareValues(o2.money * o2.count, o1.money * o1.count)
                }.thenByDescending { it.createDate })
            }
            3 -> {
                data.sortWith(Comparator<GoodsEntity> { o1, o2 ->
                    compareValues(o2.count, o1.count)
                }.thenByDescending { it.createDate })
            }
            else -> {
                val itemSortComparator = Comparator<GoodsEntity> { o1, o2 ->
                    compareValues(o1.itemSort, o2.itemSort)
                }
                val createDateDescComparator = Comparator<GoodsEntity> { o1, o2 ->
                    compareValues(o2.createDate, o1.createDate)
                }
                data.sortWith(itemSortComparator.then(createDateDescComparator))
            }
        }
        return data

    }

    override fun initViews() {
        super.initViews()
        // The bare return inside run exits initViews itself, so none of the listeners, observers
        // or the load below are set up for a missing extra.
        entity = intent.getParcelableExtra<ShoppingListEntity>("ENTITY") ?: run {
            finish()
            return
        }
        binding.closeImage.setOnClickListener(ClickUtils.clickListener { finish() })
        binding.centerTitle.text = entity.name
        binding.rightImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Blocks a second menu while one is open; the button is also made unclickable
                // until the menu's dismiss callback runs.
                if (popupWindow != null) return
                this@GoodsListPurchasedActivity.logEventWithUser(
                    "mm_shoppinglist_listdetail_page",
                    mutableMapOf("action" to "click", "target" to "菜单", "list_state" to "已购")
                )
                binding.rightImage.isClickable = false
                // Passes the current item count to the menu dialog.
                popupWindow = GoodsOperationDialog.create(binding.root, v, mAdapter.data.size)
                popupWindow?.setOnClickListener(object : GoodsOperationDialog.OperationListener {
                    override fun onDeleteList() {
                        this@GoodsListPurchasedActivity.logEventWithUser(
                            "mm_shoppinglist_listdetail_page",
                            mutableMapOf("action" to "click", "target" to "删除清单", "list_state" to "已购")
                        )
                        CommonDialog.newInstance(
                            DialogModel(
                                "提示",
                                "确定删除该清单吗？ \n删除之后无法恢复数据哦喵～",
                                "确认",
                                "",
                                object : View.OnClickListener {
                                    override fun onClick(v: View) {
                                        this@GoodsListPurchasedActivity.logEventWithUser(
                                            "mm_shoppinglist_list_operate",
                                            mutableMapOf("operate_type" to "删除", "list_state" to "已购")
                                        )
                                        // Only the confirm button does anything; the result comes
                                        // back through the success observer, which shows a toast
                                        // and, on success, closes the page.
                                        viewModel.syncShoppingList(entity)
                                    }
                                })
                        ).showAllowingStateLoss(supportFragmentManager)
                    }

                    override fun onRename() {
                        this@GoodsListPurchasedActivity.logEventWithUser(
                            "mm_shoppinglist_listdetail_page",
                            mutableMapOf("action" to "click", "target" to "重命名", "list_state" to "已购")
                        )
                        val renameDialog = ShoppingNameDialog.create(entity.name)
                        renameDialog.withListener(object : ShoppingNameDialog.NameConfirmListener {
                            override fun onConfirm(newName: String?) {
                                // A null or empty entry leaves the name unchanged. The entity
                                // stores the trimmed name, while the title shows the text exactly
                                // as typed.
                                if (newName == null || newName.isEmpty()) return
                                entity.name = newName.trim()
                                binding.centerTitle.text = newName
                                viewModel.completeShoppingList(entity)
                                this@GoodsListPurchasedActivity.logEventWithUser(
                                    "mm_shoppinglist_list_operate",
                                    mutableMapOf("operate_type" to "重命名", "list_state" to "已购")
                                )
                            }
                        })
                        renameDialog.showAllowingStateLoss(supportFragmentManager)
                    }

                    override fun onShareList() {
                        this@GoodsListPurchasedActivity.logEventWithUser(
                            "mm_shoppinglist_listdetail_page",
                            mutableMapOf("action" to "click", "target" to "分享清单", "list_state" to "已购")
                        )
                        // Builds a share card off screen. It lists the purchased items first and
                        // then the wanted items, both from the last loaded goodsList value.
                        val bindingShare = ShoppingShareBinding.inflate(layoutInflater)
                        val shareListAdapter = ShoppingShareAdapter()
                        val shareGoods = arrayListOf<GoodsEntity>()
                        viewModel.goodsList.value?.let {
                            shareGoods.addAll(it.purchasedList)
                            shareGoods.addAll(it.wantList)
                        }
                        shareListAdapter.setList(shareGoods)
                        bindingShare.recyclerView.layoutManager = LinearLayoutManager(this@GoodsListPurchasedActivity)
                        bindingShare.recyclerView.adapter = shareListAdapter
                        bindingShare.name.text = entity.name
                        bindingShare.avatar.loadImageUrl(
                            entity.shareIcon,
                            R.mipmap.ic_shopping_share_placeholder,
                            R.mipmap.ic_shopping_share_placeholder,
                            false,
                            object : coil.target.Target {
                                override fun onSuccess(result: Drawable) {
                                    super.onSuccess(result)
                                    bindingShare.avatar.setImageDrawable(result)
                                    // Runs once the avatar image has loaded, and captures the card
                                    // again so the open share dialog shows the real avatar.
                                    showShareDialog(ViewCapture.captureView(bindingShare.root))
                                }

                                override fun onError(error: Drawable?) {
                                    super.onError(error)
                                    bindingShare.avatar.setImageDrawable(error)
                                    // On a failed load the error drawable is shown and the card is
                                    // captured again, so the dialog still gets a finished picture.
                                    showShareDialog(ViewCapture.captureView(bindingShare.root))
                                }
                            }
                        )
                        // Shows the card at once with whatever avatar it has at this moment; the
                        // image callbacks above may replace this bitmap later through
                        // updateBitmap.
                        showShareDialog(ViewCapture.captureView(bindingShare.root))
                    }

                    override fun onSortList() {
                        this@GoodsListPurchasedActivity.logEventWithUser(
                            "mm_shoppinglist_listdetail_page",
                            mutableMapOf("action" to "click", "target" to "商品排序", "list_state" to "已购")
                        )
                        val sortDialog = GoodsSortDialog.create(UserSession.getGoodsSort())
                        sortDialog.setSortListener(object : GoodsSortDialog.SortListener {
                            override fun onSortSelected(sort: Int) {
                                // Saving the mode means later goodsList updates sort the same way.
                                UserSession.setGoodsSort(sort)
                                val data = mAdapter.data
                                // Sorting a new copy keeps the adapter's current list unchanged
                                // until setList replaces it.
                                val sortList = arrayListOf<GoodsEntity>()
                                sortList.addAll(data)
                                val sortedList = sortGoods(sort, sortList)
                                mAdapter.setList(sortedList)
                            }

                        })
                        sortDialog.showAllowingStateLoss(supportFragmentManager)
                    }

                    override fun onClearList() {
                        this@GoodsListPurchasedActivity.logEventWithUser(
                            "mm_shoppinglist_listdetail_page",
                            mutableMapOf("action" to "click", "target" to "清空列表", "list_state" to "已购")
                        )
                        CommonDialog.newInstance(
                            DialogModel(
                                "提示",
                                "确定清空该清单的商品吗？ \n清空之后无法恢复数据哦喵～",
                                "确认",
                                "",
                                object : View.OnClickListener {
                                    override fun onClick(v: View) {
                                        this@GoodsListPurchasedActivity.logEventWithUser(
                                            "mm_shoppinglist_list_operate",
                                            mutableMapOf("operate_type" to "清空列表", "list_state" to "已购")
                                        )
                                        // Clearing is done by the view model; if the reloaded
                                        // purchasedList comes back empty, the goodsList observer
                                        // closes the page.
                                        viewModel.refreshGoods(entity.clientId)
                                    }
                                })
                        ).showAllowingStateLoss(supportFragmentManager)
                    }

                })
                popupWindow?.withDismissListener(object : ButtonCallback() {
                    override fun onAction() {
                        // Turns the menu button back on and clears the field, so the next tap can
                        // open a new menu.
                        binding.rightImage.isClickable = true
                        popupWindow = null
                    }
                })?.show()
                // Raises the menu button above its siblings in its parent once the menu is
                // showing.
                binding.rightImage.bringToFront()
            }

        })
        binding.goodsList.layoutManager = ScrollLinearLayoutManager(this)
        binding.goodsList.addItemDecoration(
            BottomSpacingDecoration(DensityUtils.dp2px(this, 10))
        )
        binding.goodsList.adapter = mAdapter
        // The ItemTouchHelper does the drag gestures through ItemDragCallback on the adapter;
        // enableDrag below turns dragging on in the adapter.
        val helper = ItemTouchHelper(ItemDragCallback(mAdapter))
        helper.attachToRecyclerView(binding.goodsList)
        mAdapter.enableDrag().setOnItemDragListener(object : ItemDragListener<GoodsEntity> {
            override fun onItemDragMoving(
                source: ItemViewHolder,
                fromPosition: Int,
                target: ItemViewHolder,
                toPosition: Int,
                item: GoodsEntity?
            ) {
            }

            override fun onItemDragStart(viewHolder: ItemViewHolder, item: GoodsEntity?, position: Int) {

            }

            override fun onItemDragEnd(viewHolder: ItemViewHolder, item: GoodsEntity?, position: Int) {
                // After a drop, the adapter's whole list, now in the dragged order, is passed to
                // the view model.
                viewModel.sortGoods(mAdapter.data)
            }

        })
            .setOnItemClickListener(object : ItemClickListener<GoodsEntity> {
                override fun onItemClick(view: View, entity: GoodsEntity, position: Int) {
                    this@GoodsListPurchasedActivity.logEventWithUser(
                        "mm_shoppinglist_listdetail_page",
                        mutableMapOf("action" to "click", "target" to "商品", "list_state" to "已购")
                    )
                    // Opens the editor for the tapped goods with mode 1. On success the list is
                    // reloaded for this shopping list, so the observer re-sorts it and redraws the
                    // footer.
                    val editDialog = EditGoodsDialog.create(entity, 1)
                    editDialog.withSuccessListener(object : EditGoodsDialog.SuccessListener {
                        override fun onSuccess() {
                            // The qualified name is needed because the lambda parameter named
                            // entity, the tapped goods, hides the activity field.
                            viewModel.loadGoodsList(this@GoodsListPurchasedActivity.entity.clientId)
                            viewModel.flushShoppingList()
                        }
                    })
                        .showAllowingStateLoss(supportFragmentManager)
                }

            })
            .setOnItemBindListener(object : ItemBindListener<GoodsEntity> {
                override fun onBind(holder: ItemViewHolder, item: GoodsEntity?, position: Int) {
                    holder.setOnClickListener(R.id.tv_hint, object : View.OnClickListener {
                        override fun onClick(v: View) {
                            if (item != null) {
                                // The first tap on an item that is not used up (status 3) and
                                // whose isExpired() is not 2 marks it used up (3). A tap on an
                                // item already at status 3, or on one where isExpired() returns 2,
                                // marks it discarded (4).
                                if (item.status != 3 && item.isExpired() != 2) {
                                    this@GoodsListPurchasedActivity.logEventWithUser(
                                        "mm_shoppinglist_commodity_operate",
                                        mutableMapOf("operate_type" to "用完", "list_state" to "已购")
                                    )
                                    item.status = 3
                                } else {
                                    this@GoodsListPurchasedActivity.logEventWithUser(
                                        "mm_shoppinglist_commodity_operate",
                                        mutableMapOf("operate_type" to "丢弃", "list_state" to "已购")
                                    )
                                    item.status = 4
                                }
                                // Sets a new timestamp and uploadState 2 before saving, then
                                // redraws just this row rather than the whole list.
                                item.updateDate = System.currentTimeMillis()
                                item.uploadState = 2
                                mAdapter.refreshItem(position, null)
                                viewModel.saveGoods(item)
                            }
                        }

                    })
                }
            })
        // Inflated against goodsList with attachToRoot false, so it gets layout params for that
        // list but is added only once, through addFooterView.
        footerBinding = FooterShoppingListMoneyBinding.inflate(layoutInflater, binding.goodsList, false)
        viewModel.goodsList.observe(this, { listEntity ->
            if (listEntity.purchasedList.isNullOrEmpty()) {
                finish()
                return@observe
            }
            // Each update is ordered with the stored sort mode, so a drag order is lost after a
            // reload unless that mode keeps it.
            val sortGoods = sortGoods(UserSession.getGoodsSort(), listEntity.purchasedList)
            mAdapter.setList(sortGoods)
            // Builds the footer text from two highlighted pieces: the item count and the formatted
            // purchasedTotalMoney.
            TextTool.getBuilder("共")
                .append(listEntity.purchasedList.size.toString() + "件").setForegroundColor(Color.parseColor("#f6657d"))
                .append("物品，花费")
                .append(MoneyUtils.formatAmount(listEntity.purchasedTotalMoney) + "元").setForegroundColor(Color.parseColor("#f6657d"))
                .into(footerBinding.hintView)
            // The footerCount check stops a second footer being added on later updates; the same
            // footer view is then only updated.
            if (listEntity.purchasedList.size > 0 && mAdapter.footerCount <= 0) {
                mAdapter.addFooterView(footerBinding.root)
            }
        })
        viewModel.success.observe(this, { result ->
            if (result) {
                ToastUtils.show(this@GoodsListPurchasedActivity, "删除成功")
                finish()
            } else {
                ToastUtils.show(this@GoodsListPurchasedActivity, "删除失败")
            }
        })
        // Observers are registered first, so the first loaded value is already rendered and
        // sorted.
        viewModel.loadGoodsList(entity.clientId)
    }

    override fun initBinding() {
        binding = GoodsListPurchasedBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back closes an open menu first and consumes the key; only when no menu is open does it
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null) {
            popupWindow?.dismiss()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view on every resume, including returns from other screens.
        this@GoodsListPurchasedActivity.logEventWithUser(
            "mm_shoppinglist_listdetail_page",
            mutableMapOf("action" to "view", "target" to "页面", "list_state" to "已购")
        )
    }

    companion object {
        /**
         * A null context does nothing. The "ENTITY" key must match the key initViews reads.
         */
        fun start(context: Context?, entity: ShoppingListEntity) {
            if (context != null) {
                val intent = Intent(context, GoodsListPurchasedActivity::class.java)
                intent.putExtra("ENTITY", entity)
                context.startActivity(intent)
            }
        }
    }
}
