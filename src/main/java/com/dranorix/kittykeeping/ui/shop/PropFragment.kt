/*
 * Lists the user's stored items in a two-column grid. Tapping an item either places it or, for a
 * VIP-only item held by a non-VIP user, leads to VIP renewal. onResume shows a loading dialog and
 * calls ShopProductViewModel.loadHandlers, and the productList and errorMessage observers hide
 * that dialog again. A tap opens BuyProConfirmDialog, and the purchasing flag blocks further taps
 * until the dialog's dismiss listener clears it. Confirming a usable item posts an add_prop
 * BusEvent carrying a Prop built from the product, then finishes the host activity.
 */
package com.dranorix.kittykeeping.ui.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.bx.adsdk.EmptyViewHolder
import app.ui.binding.FragmentProductBinding
import app.ui.adapter.WarehouseAdapter
import app.util.ImageUrlUtils
import app.util.UserSession
import com.bx.adsdk.SnackbarUtils
import com.dranorix.kittykeeping.data.model.EmptyRlvData
import lib.adapter.listener.ItemClickListener
import com.dranorix.kittykeeping.data.model.shop.Product
import com.dranorix.kittykeeping.data.model.shop.Prop
import com.dranorix.kittykeeping.ui.dialog.BaseDialog
import com.dranorix.kittykeeping.ui.user.VipActivity
import com.dranorix.kittykeeping.view.BuyProConfirmDialog
import com.dranorix.kittykeeping.viewmodel.activity.ShopProductViewModel
import com.evretec.library.recyclerview.decoration.GridItemDecoration
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import app.bus.BusEvent
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class PropFragment : Hilt_PropFragment() {

    /**
     * Assigned only in setView. bindView and the observers read it, and because it is lateinit,
     * reading it before setView runs throws.
     */
    private lateinit var binding: FragmentProductBinding

    val viewModel by viewModels<ShopProductViewModel>()

    private val adapter = WarehouseAdapter()

    // 确认弹窗是否正在显示，防止重复弹出
    private var purchasing = false

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun bindView(v: View) {
        super.bindView(v)
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.layoutManager = gridLayoutManager
        adapter.setOnItemClickListener(object : ItemClickListener<Product> {
            override fun onItemClick(
                itemView: View,
                itemBean: Product,
                position: Int
            ) {
                if (itemBean == null) {
                    return
                }
                // Taps are dropped while a confirm dialog is showing. purchasing is cleared only
                // in that dialog's dismiss listener, whether the user confirmed or cancelled.
                if (purchasing) {
                    return
                }
                purchasing = true
                // The label follows the same rule as onConfirm: a non-VIP user with a VIP item
                // gives the expired label, and every other combination gives the use label.
                MobclickAgent.onEvent(
                    activity,
                    "mm_property_use_alert",
                    if (!UserSession.isVip() && itemBean.isVip) "过期弹窗" else "使用弹窗"
                )
                BuyProConfirmDialog.newInstance(itemBean, 2, object : BuyProConfirmDialog.OnConfirmListener {
                    override fun onConfirm() {
                        // VIP status is read again here rather than reused from the tap, so it
                        // reflects the session at the moment of confirming.
                        val isExpireVip = !UserSession.isVip() && itemBean.isVip    // 会员道具但用户已非会员
                        if (isExpireVip) {
                            // 跳转续费会员
                            MobclickAgent.onEvent(activity, "mm_property_use_alert", "续费会员")
                            VipActivity.start(context, "道具")
                        } else {
                            MobclickAgent.onEvent(activity, "mm_property_use_alert", "去布置")
                            // 发送添加道具事件
                            val image = ImageUrlUtils.toImage(itemBean.inThemeImage)
                            // Only the url, width and height of the converted inThemeImage go into
                            // the Prop, together with the product id and its VIP flag.
                            EventBus.getDefault().post(
                                BusEvent(
                                    2,
                                    "add_prop",
                                    Prop(
                                        itemBean.id,
                                        image.url,
                                        image.width,
                                        image.height,
                                        itemBean.isVip,
                                    )
                                )
                            )
                            // If the fragment is already detached, activity is null and nothing is
                            // finished.
                            activity?.finish()
                        }
                    }
                }).setDismissListener(object : BaseDialog.DismissListener {
                    override fun onDismissed(dialog: BaseDialog) {
                        purchasing = false
                    }
                }).showAllowingStateLoss(childFragmentManager)
            }
        })
        binding.recyclerView.addItemDecoration(GridItemDecoration(context).setGridSpacingDp(4.0f).setIncludeLastDivider(false))
        binding.recyclerView.adapter = adapter
        // Null messages are ignored. Otherwise the loading dialog from onResume is hidden and the
        // text is shown in a snackbar on the fragment's view.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            dismissLoadingDialog()
            view?.let { v -> SnackbarUtils.show(v, it, -1) }
        })
        viewModel.productList.observe(viewLifecycleOwner, Observer {
            dismissLoadingDialog()
            adapter.setList(it)
            // The empty view is configured only when the list is null or empty. Tapping it opens
            // ShopActivity with the argument 1.
            if (it.isNullOrEmpty()) {
                // 空数据处理
                adapter.setUseEmpty(true).setEmptyItem(EmptyViewHolder::class.java, EmptyRlvData("仓库里还没有道具喵～", "去商城")) { v: View? ->
                    // 点击空视图时打开商城
                    ShopActivity.start(requireContext(), 1)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // 每次回到此界面都刷新数据
        showLoadingDialog()
        // Runs on every resume, so returning from another screen refreshes the list. The loading
        // dialog stays until productList or errorMessage emits.
        viewModel.loadHandlers()
    }

}
