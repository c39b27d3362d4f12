/*
 * Shows food products in a two-column grid, sells them through a confirm dialog, and reports an
 * analytics view event for each item that newly comes into view. bindView wires everything and
 * then triggers a single load by category, with no reload on resume. A purchase goes from a tap
 * through BuyProConfirmDialog to ShopProductViewModel.updateProduct. The productResult observer
 * then answers with a success dialog, a top-up dialog or a snackbar. The scroll listener and the
 * post-load runnable share firstVisiblePosition and lastVisiblePosition, so an item is reported
 * only when it lies outside the last reported window.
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
import app.data.repository.ProductRepository
import app.ui.binding.FragmentProductBinding
import lib.adapter.listener.ItemClickListener
import com.bx.adsdk.SnackbarUtils
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.ResultData
import com.dranorix.kittykeeping.data.model.shop.Product
import com.dranorix.kittykeeping.ui.dialog.BaseDialog
import com.dranorix.kittykeeping.ui.home.FeedActivity
import com.dranorix.kittykeeping.view.BuyProConfirmDialog
import com.dranorix.kittykeeping.view.BuyResultDialog
import com.dranorix.kittykeeping.viewmodel.activity.ShopProductViewModel
import com.evretec.library.recyclerview.decoration.GridItemDecoration
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShopFoodFragment : Hilt_ShopFoodFragment() {

    /**
     * Assigned only in setView, and because it is lateinit, reading it earlier throws.
     */
    private lateinit var binding: FragmentProductBinding

    val viewModel by viewModels<ShopProductViewModel>()

    private val adapter = ShopAdapter()

    // 确认弹窗是否正在显示，防止重复弹出
    private var purchasing = false

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Both start at -1, so the first report treats every visible position as new: any i of 0 or
     * more satisfies i > -1.
     */
    private var firstVisiblePosition = -1   // 上次上报的首个可见item位置
    private var lastVisiblePosition = -1    // 上次上报的最后一个可见item位置

    override fun bindView(v: View) {
        super.bindView(v)
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure is checked only once scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止时上报可见区域内item的曝光
                    val firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition()
                    // With no visible items both positions are -1, and with a single visible item
                    // they are equal. In both cases nothing is reported and the stored window
                    // stays unchanged.
                    if (lastVisibleItemPosition > firstVisibleItemPosition) {
                        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                            // Example: the last window was 0..3 and the new one is 2..7, so
                            // positions 2 and 3 are skipped and 4 to 7 are reported. Scrolling
                            // back to 0..5 then reports only 0 and 1.
                            if (i > lastVisiblePosition || i < firstVisiblePosition) {
                                // 跳过上次已上报的区域
                                val item = adapter.getItemOrNull(i)
                                if (item != null) {
                                    MobclickAgent.onEvent(
                                        KittyApplication.instance,
                                        "mm_prop_pv",
                                        item.name
                                    )
                                }
                            }
                        }
                        // The new window replaces the old one entirely, so an item that leaves it
                        // and later returns is reported again.
                        firstVisiblePosition = firstVisibleItemPosition
                        lastVisiblePosition = lastVisibleItemPosition
                    }
                }
            }

        })
        adapter.setOnItemClickListener(object : ItemClickListener<Product> {
            override fun onItemClick(
                itemView: View,
                itemBean: Product,
                position: Int
            ) {
                // Taps are ignored while a confirm dialog is open. The flag is cleared only by
                // that dialog's dismiss listener.
                if (purchasing) return
                purchasing = true
                MobclickAgent.onEvent(activity, "mm_prop_click", itemBean.name)
                MobclickAgent.onEvent(activity, "mm_food_buy_alert", "购买弹窗")
                BuyProConfirmDialog.newInstance(itemBean, 0, object : BuyProConfirmDialog.OnConfirmListener {
                    override fun onConfirm() {
                        // The loading dialog is hidden by whichever of the productResult or
                        // errorMessage observers emits.
                        showLoadingDialog()
                        MobclickAgent.onEvent(activity, "mm_food_buy_alert", "购买")
                        viewModel.updateProduct(itemBean)
                    }
                }).setDismissListener(object : BaseDialog.DismissListener {
                    override fun onDismissed(dialog: BaseDialog) {
                        purchasing = false
                    }
                }).showAllowingStateLoss(childFragmentManager)
            }
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(GridItemDecoration(context).setGridSpacingDp(4.0f).setIncludeLastDivider(false))
        // Each emission answers an updateProduct call: 200 is success, 10001 opens the top-up
        // dialog, and any other code shows the result's msg in a snackbar.
        viewModel.productResult.observe(viewLifecycleOwner, Observer<ResultData<Product>> {
            if (it == null) {
                return@Observer
            }
            dismissLoadingDialog()
            if (it.code == 200) {
                MobclickAgent.onEvent(activity, "mm_product_purchase", it.data?.name)
                MobclickAgent.onEvent(activity, "mm_coin_spend", "猫粮")
                MobclickAgent.onEvent(activity, "mm_food_buy_alert", "购买成功")
                val dialog = BuyResultDialog.newInstance(
                    BuyResultParams(
                        "购买成功", "可在【仓库】中查看", "去投喂",
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // 跳转投喂
                                val product = it.data
                                // The product comes from the captured result, so if that result
                                // carried no data, tapping the button does nothing.
                                if (product != null) {
                                    MobclickAgent.onEvent(
                                        activity, "mm_food_buy_alert", "去投喂"
                                    )
                                    val intent = FeedActivity.newIntent(
                                        requireContext(),
                                        product.id, 1
                                    )
                                    startActivityForResult(intent, 528)
                                }
                            }

                        })
                )
                dialog.showAllowingStateLoss(childFragmentManager)
                // Only a ShopActivity host is told to refresh user info after a successful
                // purchase. Any other host is left as is.
                if (activity is ShopActivity) {
                    (activity as ShopActivity).refreshUserInfo()
                }
            } else if (it.code == 10001) {
                // 余额不足
                val dialog = BuyResultDialog.newInstance(
                    BuyResultParams(
                        "抱歉", "喵饼不足无法购买喵～", "去充值",
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // The button switches the host to tab 2 only when the host is a
                                // ShopActivity. Any other host ignores the tap.
                                val activity = activity
                                if (activity is ShopActivity) {
                                    (activity as ShopActivity).switchTab(2)
                                }
                            }

                        })
                )
                dialog.showAllowingStateLoss(childFragmentManager)
            } else {
                view?.let { v -> SnackbarUtils.show(v, it.msg, -1) }
            }
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            dismissLoadingDialog()
            view?.let { v -> SnackbarUtils.show(v, it, -1) }
        })
        // setList runs before the posted exposure check, so getItemOrNull sees the new items.
        viewModel.productList.observe(viewLifecycleOwner, Observer {
            dismissLoadingDialog()
            adapter.setList(it)
            // Posting defers the check until the RecyclerView has laid out the new list, so the
            // visible positions belong to it. The same window rules as the scroll listener apply.
            binding.recyclerView.post(Runnable { // 数据加载后上报当前可见item的曝光
                val firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition()
                if (lastVisibleItemPosition > firstVisibleItemPosition) {
                    for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                        if (i > lastVisiblePosition || i < firstVisiblePosition) {
                            // 跳过上次已上报的区域
                            val item = adapter.getItemOrNull(i)
                            if (item != null) {
                                MobclickAgent.onEvent(KittyApplication.instance, "mm_prop_pv", item.name)
                            }
                        }
                    }
                    firstVisiblePosition = firstVisibleItemPosition
                    lastVisiblePosition = lastVisibleItemPosition
                }
            })
        })
        showLoadingDialog()
        // Loaded once per view creation. The loading dialog shown just before stays until
        // productList or errorMessage emits.
        viewModel.loadProductsByCategory(ProductRepository.CATE_FOOD)
    }

}
