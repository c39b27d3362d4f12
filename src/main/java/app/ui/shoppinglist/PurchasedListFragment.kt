/*
 * Shows the purchased shopping lists in a vertical RecyclerView that supports dragging, with a
 * footer that sums up the list count, item count and total spending. bindView reads the binding
 * that setView inflates, so setView has to run first. bindView then sets up drag-and-drop, click
 * navigation, spacing and the footer, and observes the activity-scoped ShoppingListViewModel. Each
 * emission re-sorts the lists by itemSort and then by newest createDate, rewrites the footer text
 * and attaches the footer once. When a drag finishes, the adapter's current order is written back
 * through the view model.
 */
package app.ui.shoppinglist

import app.util.logEventWithUser
import com.dranorix.kittykeeping.KittyFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.sign.ui.recycler.BottomSpacingDecoration
import app.ui.adapter.ShoppingListAdapter
import app.ui.binding.FooterShoppingListMoneyBinding
import app.ui.binding.FragmentShoppingPurchasedBinding
import app.ui.item.EmptyPurchasedItem
import app.ui.item.ItemDragCallback
import app.util.DensityUtils
import app.util.MoneyUtils
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListEntity
import com.dranorix.kittykeeping.ui.activity.shopping.GoodsListPurchasedActivity
import com.dranorix.kittykeeping.util.TextTool
import com.dranorix.kittykeeping.viewmodel.activity.ShoppingListViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.activityViewModels
import app.widget.recycler.base.holder.ItemViewHolder
import lib.adapter.listener.ItemClickListener
import lib.adapter.listener.ItemDragListener
import android.graphics.Color

@AndroidEntryPoint
class PurchasedListFragment : Hilt_PurchasedListFragment() {

    private lateinit var binding: FragmentShoppingPurchasedBinding
    /**
     * The view model is scoped to the host activity, so every fragment of that activity that uses
     * activityViewModels gets this same ShoppingListViewModel.
     */
    val viewModel: ShoppingListViewModel by activityViewModels()

    /**
     * The adapter is created with the fragment instance rather than with its view, so its data
     * outlives a view recreation until the next emission replaces it.
     */
    private val adapter = ShoppingListAdapter()

    /**
     * This binding is inflated in bindView before the observer is registered, because every
     * emission writes into footerBinding.hintView.
     */
    private lateinit var footerBinding: FooterShoppingListMoneyBinding

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShoppingPurchasedBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun bindView(v: View) {
        super.bindView(v)
        val dragListener: ItemDragListener<ShoppingListEntity> = object : ItemDragListener<ShoppingListEntity> {
            override fun onItemDragEnd(viewHolder: ItemViewHolder, item: ShoppingListEntity?, position: Int) {
                // persist the order the user dragged the lists into
                viewModel.updateItemSort(adapter.data)
            }

            override fun onItemDragMoving(
                source: ItemViewHolder,
                fromPosition: Int,
                target: ItemViewHolder,
                toPosition: Int,
                item: ShoppingListEntity?
            ) {
            }

            override fun onItemDragStart(viewHolder: ItemViewHolder, item: ShoppingListEntity?, position: Int) {
            }
        }
        // ItemDragCallback works on the adapter itself. Attaching the ItemTouchHelper lets drag
        // gestures on rlvPurchased reorder adapter.data, which the drag-end listener then saves.
        val callback = ItemDragCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.rlvPurchased)
        adapter.enableDrag().setOnItemDragListener(dragListener).setOnItemClickListener(object : ItemClickListener<ShoppingListEntity> {
            override fun onItemClick(view: View, entity: ShoppingListEntity, i: Int) {
                // Logs a click event for the purchased page with a fixed target value before
                // navigating.
                context.logEventWithUser(
                    "mm_shoppinglist_purchased_page",
                    mutableMapOf(
                        "action" to "click",
                        "target" to "清单"
                    )
                )
                // Opens the purchased detail screen for the tapped list.
                GoodsListPurchasedActivity.start(context, entity)
            }
        }).setUseEmpty(true).setEmptySize(-1, -2)
        binding.rlvPurchased.layoutManager = LinearLayoutManager(activity)
        // The 10dp spacing is converted to pixels for the current screen density before it is
        // passed to the decoration.
        binding.rlvPurchased.addItemDecoration(
            BottomSpacingDecoration(
                DensityUtils.dp2px(
                    requireContext(),
                    10
                )
            )
        )
        binding.rlvPurchased.adapter = adapter

        // The footer is inflated against rlvPurchased with attachToRoot false, so it gets that
        // parent's layout params but is not added yet; addFooterView adds it later.
        footerBinding = FooterShoppingListMoneyBinding.inflate(
            layoutInflater, binding.rlvPurchased, false
        )
        // Because the observer is bound to viewLifecycleOwner, it stops when the view is destroyed
        // and is registered again on the next bindView.
        viewModel.purchasedList().observe(viewLifecycleOwner) {
            // by item order, newer lists first on ties
            // The empty item is set and the list redrawn only when the new list is empty.
            adapter.setList(it.sortedWith(PurchasedCreateDateComparator(PurchasedItemSortComparator())))
            if (adapter.data.isEmpty()) {
                adapter.setEmptyItem(EmptyPurchasedItem::class.java)
                adapter.notifyDataSetChanged()
            }
            // The totals come from the unsorted emission, which is fine because sums do not depend
            // on order. For example, lists with 3 and 2 items costing 10.5 and 4.5 give goodsCount
            // 5 and totalMoney 15.0, which MoneyUtils then formats.
            var goodsCount = 0
            var totalMoney = 0.0
            it.forEach { entity ->
                goodsCount += entity.itemsCount
                totalMoney += entity.totalMoney
            }
            // The text is rebuilt on every emission, including an empty one, where the counts and
            // total read zero. Each of the three numeric segments is followed by a
            // setForegroundColor call with the same color.
            TextTool.getBuilder("共")
                .append("${it.size}个")
                .setForegroundColor(Color.parseColor("#f6657d"))
                .append("清单，").append("${goodsCount}件")
                .setForegroundColor(Color.parseColor("#f6657d"))
                .append("物品，总计花费")
                .append("${MoneyUtils.formatAmount(totalMoney)}元")
                .setForegroundColor(Color.parseColor("#f6657d"))
                .into(footerBinding.hintView)

            // Checking footerCount keeps later emissions from adding a second footer. Once added,
            // the footer is never removed here, so if the list later becomes empty it stays and
            // shows the zero totals.
            if (it.size > 0 && adapter.footerCount <= 0) {
                adapter.addFooterView(footerBinding.root)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a page-view event on every resume, including when the user returns from a detail
        // screen.
        context.logEventWithUser(
            "mm_shoppinglist_purchased_page",
            mutableMapOf(
                "action" to "view",
                "target" to "页面"
            )
        )
    }
}
