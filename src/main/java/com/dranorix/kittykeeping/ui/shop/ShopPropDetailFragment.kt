/*
 * Shows one shop category's products in a two-column grid, lets the user buy or claim a product
 * through a confirm dialog, and reports which items were seen to analytics. bindView wires up the
 * list, click handling and three ViewModel observers, then asks the ViewModel for this category's
 * products. The product list observer sorts the products and shows them, and the purchase result
 * observer uses the result code to choose a dialog or a snackbar. Exposure tracking keeps
 * firstExposedPosition and lastExposedPosition across scroll stops, list updates and onResume, so
 * each call reports only positions outside the range reported the previous time.
 */
package com.dranorix.kittykeeping.ui.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sign.ui.BuyResultParams
import app.ui.adapter.ShopAdapter
import app.util.ImageUrlUtils
import app.util.UserSession
import app.ui.binding.FragmentProductBinding
import lib.adapter.listener.ItemClickListener
import com.bx.adsdk.SnackbarUtils
import org.greenrobot.eventbus.EventBus
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.ResultData
import com.dranorix.kittykeeping.data.model.shop.Product
import com.dranorix.kittykeeping.data.model.shop.Prop
import com.dranorix.kittykeeping.ui.dialog.BaseDialog
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.ui.user.VipActivity
import com.dranorix.kittykeeping.view.BuyProConfirmDialog
import com.dranorix.kittykeeping.view.BuyResultDialog
import com.dranorix.kittykeeping.viewmodel.activity.ShopProductViewModel
import com.evretec.library.recyclerview.decoration.GridItemDecoration
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import app.bus.BusEvent

@AndroidEntryPoint
class ShopPropDetailFragment : Hilt_ShopPropDetailFragment() {

    private lateinit var binding: FragmentProductBinding

    val viewModel: ShopProductViewModel by viewModels()
    private val adapter: ShopAdapter = ShopAdapter()
    /**
     * Stops rapid taps from opening a second confirm dialog; it is set on click and cleared only
     * by that dialog's dismiss listener.
     */
    private var dialogShowing = false
    /**
     * -2 stays the category unless withCategory is called before bindView, because loadProducts
     * reads it there. It is kept in the arguments, so a fragment the system recreates keeps it.
     */
    private val category: Int get() = arguments?.getInt("CATEGORY", -2) ?: -2

    /**
     * Created in bindView and read by trackVisibleProducts, so tracking must not run before
     * bindView.
     */
    private lateinit var layoutManager: GridLayoutManager
    /**
     * Set only by onResume once the adapter holds items, so later resumes skip that one-time
     * exposure check.
     */
    private var dataLoaded = false
    /**
     * Becomes true on the first onResume and is not cleared in this class, so every list update
     * after that triggers exposure tracking.
     */
    private var resumed = false
    /**
     * Together with lastExposedPosition, this is the range reported last time; -1 means nothing
     * has been reported yet, so every visible position counts as new.
     */
    private var firstExposedPosition = -1
    private var lastExposedPosition = -1

    override fun setView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun bindView(v: View) {
        super.bindView(v)
        layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure is measured only when scrolling comes to rest, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleProducts()
                }
            }
        })
        adapter.setOnItemClickListener(object : ItemClickListener<Product> {
            override fun onItemClick(view: View, product: Product, position: Int) {
                if (dialogShowing) {
                    return
                }
                dialogShowing = true
                MobclickAgent.onEvent(activity, "mm_prop_click", product.name)
                MobclickAgent.onEvent(activity, "mm_property_buy_alert", if (product.isVip)"购买弹窗" else "领取弹窗")
                // Only the confirm callback can start a purchase; a VIP-only product sends a
                // non-VIP user to the VIP screen instead of calling the ViewModel.
                BuyProConfirmDialog.newInstance(product, 0, object : BuyProConfirmDialog.OnConfirmListener {
                    override fun onConfirm() {
                        if (product.isVip && !UserSession.isVip()) {
                            MobclickAgent.onEvent(activity, "mm_property_buy_alert", "跳转会员页")
                            VipActivity.start(context, "道具")
                            return
                        }
                        // This loading dialog is dismissed in the productResult observer when a
                        // non-null result arrives.
                        showLoadingDialog()
                        viewModel.updateProduct(product)
                        MobclickAgent.onEvent(
                            activity,
                            "mm_property_buy_alert",
                            if (UserSession.isVip()) "领取" else "购买"
                        )
                    }
                }).setDismissListener(object : BaseDialog.DismissListener {
                    override fun onDismissed(dialog: BaseDialog) {
                        dialogShowing = false
                    }
                }
                ).showAllowingStateLoss(childFragmentManager)
            }
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
                GridItemDecoration(context).setGridSpacingDp(4F).setIncludeLastDivider(false)
        )


        // Branches on result.code: 200 shows a success dialog and refreshes the host's user info,
        // 10001 offers a jump to another tab, and any other code shows result.msg in a snackbar.
        viewModel.productResult.observe(viewLifecycleOwner, Observer<ResultData<Product>?> { result ->
            if (result != null) {
                dismissLoadingDialog()
                if (result.code == 200) {
                    MobclickAgent.onEvent(activity, "mm_product_purchase", result.data?.name)
                    MobclickAgent.onEvent(activity, "mm_coin_spend", "道具")
                    MobclickAgent.onEvent(activity, "mm_property_buy_alert", if (UserSession.isVip()) "领取成功" else "购买成功")
                    BuyResultDialog.newInstance(
                            BuyResultParams(
                                    if (result.data?.isVip == true) "领取成功" else "购买成功",
                                    "可在【仓库】中查看",
                                    "去布置",
                                    View.OnClickListener {
                                        // The button posts a BusEvent with id 2 and tag add_prop
                                        // carrying the product as a Prop, then opens MainActivity,
                                        // so subscribers to that event get the prop before the
                                        // main screen starts.
                                        result.data?.apply {
                                            // Turns the product's in-theme image into the URL,
                                            // width and height that the Prop needs.
                                            val img = ImageUrlUtils.toImage(inThemeImage)
                                            EventBus.getDefault().post(
                                                    BusEvent(
                                                            2,
                                                            "add_prop",
                                                            Prop(id, img.url, img.width, img.height, isVip)
                                                    )
                                            )

                                            MainActivity.start(requireContext())
                                            MobclickAgent.onEvent(activity, "mm_property_buy_alert", "去布置")
                                        }
                                    }
                            )
                    ).showAllowingStateLoss(childFragmentManager)
                    val activity = activity
                    // Only a ShopActivity host has refreshUserInfo; any other host skips the
                    // refresh.
                    if (activity is ShopActivity) {
                        activity.refreshUserInfo()
                    }
                } else if (result.code == 10001) {
                    // 喵饼不足
                    BuyResultDialog.newInstance(BuyResultParams(
                            "抱歉",
                            "喵饼不足无法购买喵～",
                            "去充值",
                            View.OnClickListener {
                                val activity = activity
                                if (activity is ShopActivity) {
                                    // Switches a ShopActivity host to tab index 2; any other host
                                    // ignores the button.
                                    activity.switchTab(2)
                                }
                            })
                    ).showAllowingStateLoss(childFragmentManager)
                } else {
                    // view is null after onDestroyView, in which case the snackbar is skipped.
                    view?.apply {
                        SnackbarUtils.show(this, result.msg, -1)
                    }
                }
            }
        })
        viewModel.errorMessage.observe(
                viewLifecycleOwner,
                Observer<String?> { m ->
                    if (m != null) {
                        view?.apply {
                            SnackbarUtils.show(this, m, -1)
                        }
                    }
                }
        )

        viewModel.productList.observe(
                viewLifecycleOwner,
                Observer<List<Product>?> { data ->
                    if (data != null) {
                        // 按sortProp()升序排序道具列表
                        if (data.size > 1) {
                            // Sorts the observed list object itself, so anything else holding that
                            // same list also sees the new order.
                            Collections.sort(data) { o1, o2 ->
                                compareValues(o1.sortProp(), o2.sortProp())
                            }
                        }

                        // Before the first onResume, tracking is skipped here and left to
                        // onResume.
                        adapter.setList(data)
                        // 数据加载完成后触发可见区域检测
                        if (resumed) {
                            trackVisibleProducts()
                        }
                    }
                }
        )
        // Reads category from the arguments, so withCategory must already have been called for the
        // intended category to load.
        viewModel.loadProductsByCategory(category)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // 在Fragment可见时检查是否需要触发可见区域检测
        if (!dataLoaded) {
            // If the list arrived before the fragment resumed, the observer skipped tracking, so
            // it is done once here.
            val data = adapter.data
            if (!data.isEmpty()) {
                // 数据已经加载完成，立即触发可见区域检测
                trackVisibleProducts()
                dataLoaded = true
            }
        }
    }

    /**
     * 跟踪当前可见的商品并发送PV事件
     */
    fun trackVisibleProducts() {
        // Posting waits until the RecyclerView has laid out, so the visible positions match the
        // list that was just set.
        binding.recyclerView.post {
            val layoutManager = layoutManager
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()

            // Nothing is reported when zero or one item is visible, and the stored range then
            // stays the same. For example, after 0..3 is reported, scrolling to show 2..5 reports
            // only 4 and 5 and then stores 2..5.
            if (last > first) {
                // 只处理新可见的区域
                for (pos in first until last + 1) {
                    if (pos > lastExposedPosition || pos < firstExposedPosition) {
                        // Positions that have no item in the adapter are skipped.
                        adapter.getItemOrNull(pos)?.run {
                            MobclickAgent.onEvent(KittyApplication.instance, "mm_prop_pv", name)
                        }
                    }
                }
                firstExposedPosition = first
                lastExposedPosition = last
            }
        }
    }

    /**
     * Returns this so it can be chained right after construction. The value is kept in the
     * arguments.
     */
    fun withCategory(category: Int): ShopPropDetailFragment {
        // Replaces any existing arguments bundle instead of adding to it.
        arguments = Bundle().apply { putInt("CATEGORY", category) }
        return this
    }

}
