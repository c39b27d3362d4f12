/*
 * Shows the shopping lists not yet purchased in a vertical RecyclerView that supports dragging,
 * with a footer holding a horizontal row of recommended list templates. bindView uses the binding
 * from setView and sets up drag-and-drop, click handling, both adapters and the footer. It then
 * observes two LiveData sources on the activity-scoped ShoppingListViewModel. unpurchasedList
 * drives the main adapter, sorted by itemSort and then by newest createDate, with an empty item
 * that starts list creation. recommendList fills the footer once. Tapping a template calls
 * createFromTemp, and finishing a drag writes the adapter's order back through updateItemSort.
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
import androidx.recyclerview.widget.RecyclerView
import app.sign.ui.recycler.BottomSpacingDecoration
import app.sign.ui.recycler.SpacingItemDecoration
import app.ui.adapter.ShoppingListAdapter
import app.ui.adapter.ShoppingListTempAdapter
import app.ui.binding.FooterShoppingListWantBinding
import app.ui.binding.ShoppingWantBinding
import app.ui.item.AddListEmptyItem
import app.ui.item.ItemDragCallback
import app.util.DensityUtils
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListEntity
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListTempEntity
import com.dranorix.kittykeeping.ui.activity.shopping.CreateShoppingListActivity
import com.dranorix.kittykeeping.ui.activity.shopping.GoodsListActivity
import com.dranorix.kittykeeping.viewmodel.activity.ShoppingListViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.activityViewModels
import app.widget.recycler.base.holder.ItemViewHolder
import lib.adapter.listener.ItemClickListener
import lib.adapter.listener.ItemDragListener

@AndroidEntryPoint
class UnpurchasedListFragment : Hilt_UnpurchasedListFragment() {

    private lateinit var binding: ShoppingWantBinding
    /**
     * The view model is shared with other fragments of the same activity that use
     * activityViewModels, including the purchased-list fragment.
     */
    val viewModel: ShoppingListViewModel by activityViewModels()

    /**
     * This footer is inflated in bindView but only added to the adapter once a non-empty
     * recommendation list arrives.
     */
    private lateinit var footerBinding: FooterShoppingListWantBinding

    private val adapter = ShoppingListAdapter()

    /**
     * This adapter feeds footerBinding.sampleList, which is a separate RecyclerView from wantList.
     */
    private val recommendAdapter = ShoppingListTempAdapter()

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShoppingWantBinding.inflate(layoutInflater, container, false)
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
        // The callback acts on the adapter, so dragging rows in wantList reorders adapter.data
        // before onItemDragEnd saves it.
        val callback = ItemDragCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.wantList)
        adapter.enableDrag().setOnItemDragListener(dragListener).setOnItemClickListener(object : ItemClickListener<ShoppingListEntity> {
            override fun onItemClick(view: View, entity: ShoppingListEntity, i: Int) {
                context.logEventWithUser(
                    "mm_shoppinglist_unpurchase_page",
                    mutableMapOf(
                        "action" to "click",
                        "target" to "清单"
                    )
                )
                // Navigation goes through the activity rather than the context, unlike the
                // purchased fragment's start call.
                GoodsListActivity.launch(activity, entity)
            }
        }).setUseEmpty(true).setHeaderFooterEmpty(false, true)
            .setEmptySize(-1, -2)
        binding.wantList.layoutManager = LinearLayoutManager(activity)
        // The item spacing is 10dp, converted to pixels for the current density.
        binding.wantList.addItemDecoration(
            BottomSpacingDecoration(
                DensityUtils.dp2px(
                    requireContext(),
                    10
                )
            )
        )
        binding.wantList.adapter = adapter

        // The footer is inflated with wantList as parent for its layout params but is not attached
        // (attachToRoot false); addFooterView attaches it later.
        footerBinding = FooterShoppingListWantBinding.inflate(
            layoutInflater, binding.wantList, false
        )
        // Recommendations scroll horizontally inside the vertical main list.
        footerBinding.sampleList.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // The three spacing values are given in dp and converted to pixels before they are passed
        // to the decoration.
        footerBinding.sampleList.addItemDecoration(
            SpacingItemDecoration(
                DensityUtils.dp2px(requireContext(), 10),
                DensityUtils.dp2px(requireContext(), 23),
                DensityUtils.dp2px(requireContext(), 23)
            )
        )
        footerBinding.sampleList.adapter = recommendAdapter
        recommendAdapter.setOnItemClickListener(object : ItemClickListener<ShoppingListTempEntity> {
            override fun onItemClick(view: View, entity: ShoppingListTempEntity, i: Int) {
                context.logEventWithUser(
                    "mm_shoppinglist_unpurchase_page",
                    mutableMapOf(
                        "action" to "click",
                        "target" to "推荐清单"
                    )
                )
                // Logs the click, then asks the view model to create a list from the tapped
                // template.
                viewModel.createFromTemp(entity)
            }
        })
        viewModel.unpurchasedList().observe(viewLifecycleOwner) {
            // by item order, newer lists first on ties
            // The empty item is set and the list redrawn only when the new list is empty.
            adapter.setList(it.sortedWith(UnpurchasedCreateDateComparator(UnpurchasedItemSortComparator())))
            if (adapter.data.isEmpty()) {
                // The empty item's action logs two events, a page click and a list-creation start,
                // and then opens the create screen.
                adapter.setEmptyItem(AddListEmptyItem::class.java, null) {
                    context.logEventWithUser(
                        "mm_shoppinglist_unpurchase_page",
                        mutableMapOf(
                            "action" to "click",
                            "target" to "新建"
                        )
                    )
                    context.logEventWithUser(
                        "mm_shoppinglist_list_add",
                        mutableMapOf(
                            "state" to "发起",
                            "type" to "自主创建"
                        )
                    )
                    CreateShoppingListActivity.start(context)
                }
                adapter.notifyDataSetChanged()
            }

        }
        // A recommendation list is shown only while no footer is attached yet. Empty emissions are
        // ignored, and after the footer is added, later emissions no longer change
        // recommendAdapter.
        viewModel.recommendList().observe(viewLifecycleOwner) {
            if (adapter.footerCount <= 0) {
                if (it.isNotEmpty()) {
                    recommendAdapter.setList(it)
                    adapter.addFooterView(footerBinding.root)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a page-view event on every resume, for example when the user returns from the goods
        // or create screens.
        context.logEventWithUser(
            "mm_shoppinglist_unpurchase_page",
            mutableMapOf(
                "action" to "view",
                "target" to "页面"
            )
        )
    }
}
