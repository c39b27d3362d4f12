/*
 * Shows the props available for one theme as a horizontal list and turns a tap into placing a
 * prop, buying it, or going to the VIP page. bindView reads the UserTheme from the arguments,
 * wires the adapter's click handler, and observes the view model's loading state, product list and
 * purchase result. Only then does it ask the view model to load products for that theme's name. A
 * tap with uses left posts an add_prop event carrying a Prop, unless it is a VIP prop and the
 * session is not VIP, in which case a renewal dialog opens. A tap with no uses left opens a buy
 * dialog whose confirm either calls buyProduct or opens VipActivity. The buyResult observer closes
 * the loading dialog and reports the outcome. propDialogShowing is shared between the click
 * handler and every dialog's dismiss listener.
 */
package com.dranorix.kittykeeping.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sign.ui.BuyResultParams
import app.ui.adapter.BottomProductAdapter
import app.util.ImageUrlUtils
import app.util.UserSession
import app.ui.binding.FooterMainBottomMoreBinding
import app.ui.binding.RecyclerViewLayoutBinding
import lib.adapter.listener.ItemClickListener
import com.bx.adsdk.SnackbarUtils
import com.dranorix.kittykeeping.data.model.shop.BottomProduct
import com.dranorix.kittykeeping.data.model.shop.Prop
import com.dranorix.kittykeeping.data.model.theme.UserTheme
import com.dranorix.kittykeeping.ui.dialog.BaseDialog
import com.dranorix.kittykeeping.ui.shop.ShopActivity
import com.dranorix.kittykeeping.ui.user.VipActivity
import com.dranorix.kittykeeping.view.BuyProConfirmDialog
import com.dranorix.kittykeeping.view.BuyResultDialog
import com.dranorix.kittykeeping.viewmodel.fragment.BottomPropViewModel
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import app.bus.BusEvent
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class MainBottomPropFragment : Hilt_MainBottomPropFragment() {
    private lateinit var binding: RecyclerViewLayoutBinding
    /**
     * Guards against opening a second confirm dialog from repeated taps; set before any dialog
     * opens and cleared by a dialog's dismiss listener, or right after posting on the add_prop
     * path, which opens no dialog.
     */
    private var propDialogShowing = false
    val viewModel: BottomPropViewModel by viewModels()
    /**
     * Held as a field, so the footer check in the productList observer sees footers added earlier
     * and does not add a second one.
     */
    private var adapter = BottomProductAdapter(2)

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RecyclerViewLayoutBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun bindView(v: View) {
        super.bindView(v)
        val bundle = arguments
        // Without arguments or an ENTITY theme, bindView stops here. No layout manager, adapter or
        // observer is set up and no products are loaded.
        if (bundle == null) return
        val parcelable = bundle.getParcelable<UserTheme>("ENTITY") ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter.setOnItemClickListener(object : ItemClickListener<BottomProduct> {
            @SuppressLint("SetTextI18n", "InflateParams")
            override fun onItemClick(view: View, product: BottomProduct, i: Int) {
                product?.let {
                    if (propDialogShowing) return
                    // The add_prop branch opens no dialog, so it clears this itself after posting.
                    propDialogShowing = true
                    // count > 0 means uses remain, but a VIP prop still needs a live VIP session
                    // before it can be placed.
                    if (it.count > 0) {
                        // 有次数
                        // vip过期 判断vip有效性
                        if (it.isVip && !UserSession.isVip()) {
                            // vip过期
                            MobclickAgent.onEvent(context, "mm_cat_operation", "过期弹窗")
                            // Renewal path; confirming only logs the event and opens VipActivity,
                            // and any dismissal releases the tap guard.
                            BuyProConfirmDialog.newInstance(it, 2, object : BuyProConfirmDialog.OnConfirmListener {
                                override fun onConfirm() {
                                    MobclickAgent.onEvent(context, "mm_cat_operation", "续费会员")
                                    VipActivity.start(context, "道具")
                                }
                            }).setDismissListener(object : BaseDialog.DismissListener {
                                override fun onDismissed(dialog: BaseDialog) {
                                    propDialogShowing = false
                                }
                            }).showAllowingStateLoss(childFragmentManager)
                        } else {
                            // 有次数有效 添加道具
                            MobclickAgent.onEvent(context, "mm_cat_operation", "摆放道具")
                            // The converted image supplies the URL and pixel size that the Prop
                            // carries, together with the product id and VIP flag.
                            val layerImage = ImageUrlUtils.toImage(it.inThemeImage)
                            // The fragment gets no reply for this event. Whatever subscribes to it
                            // on the default EventBus does the placing.
                            EventBus.getDefault().post(
                                BusEvent(
                                    2,
                                    "add_prop",
                                    Prop(
                                        it.id,
                                        layerImage.url,
                                        layerImage.width,
                                        layerImage.height,
                                        it.isVip,
                                    )
                                )
                            )
                            propDialogShowing = false
                        }
                    } else {
                        // 次数用完
                        if (it.isVip) {
                            MobclickAgent.onEvent(context, "mm_cat_operation", "领取弹窗")
                        } else {
                            MobclickAgent.onEvent(context, "mm_cat_operation", "购买道具弹窗")
                        }
                        // Out of uses. The analytics label depends on whether the prop is a VIP
                        // prop, but the same dialog opens either way.
                        BuyProConfirmDialog.newInstance(it, 0, object : BuyProConfirmDialog.OnConfirmListener {
                            override fun onConfirm() {
                                // The loading dialog opens on both branches; buyProduct leads to
                                // a buyResult that dismisses it, and the VIP branch dismisses it
                                // before opening the VIP page.
                                showLoadingDialog()
                                // A VIP prop without a live VIP session goes to the VIP page. A
                                // non-VIP prop, or a VIP prop with VIP active, is bought, and only
                                // the non-VIP purchase logs an event.
                                if (it.isVip && !UserSession.isVip()) {
                                    MobclickAgent.onEvent(context, "mm_cat_operation", "开通会员")
                                    dismissLoadingDialog()
                                    VipActivity.start(context, "道具")
                                } else {
                                    if (!it.isVip) {
                                        MobclickAgent.onEvent(context, "mm_cat_operation", "购买道具")
                                    }
                                    viewModel.buyProduct(it)
                                }
                            }
                        }).setDismissListener(object : BaseDialog.DismissListener {
                            override fun onDismissed(dialog: BaseDialog) {
                                propDialogShowing = false
                            }
                        }).showAllowingStateLoss(childFragmentManager)
                    }
                }
            }
        })
        binding.recyclerView.adapter = adapter

        // 设置 footer
        val footerViewBind = FooterMainBottomMoreBinding.inflate(layoutInflater)
        footerViewBind.text.text = "更多道具"
        footerViewBind.root.setOnClickListener {
            ShopActivity.start(requireContext(), 1)
            // Also posts close_dialog on the default EventBus whenever the footer opens the shop.
            EventBus.getDefault().post(BusEvent(1, "close_dialog"))
        }
        // A null loading value changes nothing; only true or false show or hide the loading
        // dialog.
        viewModel.loadingState().observe(viewLifecycleOwner) {
            when (it) {
                true -> showLoadingDialog()
                false -> dismissLoadingDialog()
                else -> {}
            }
        }
        // A null list becomes an empty list, and the elements are copied into a new ArrayList
        // before being handed to the adapter.
        viewModel.productList().observe(viewLifecycleOwner) { list ->
            val baseList = arrayListOf<BottomProduct>()
            list?.let {
                baseList.addAll(list)
            }
            adapter.setList(baseList)
            // Adds the footer only when the adapter has none, so later list updates replace the
            // data without stacking footers.
            if (adapter.footerCount <= 0) {
                adapter.addFooterView(footerViewBind.root)
            }
        }
        // A null result is ignored. Code 200 and unknown codes show the server message in a
        // snackbar, but only while the fragment is visible and has a view. Code 10001 opens a
        // dialog whose button opens ShopActivity with 2.
        viewModel.buyResult().observe(viewLifecycleOwner) {
            it?.run {
                dismissLoadingDialog()
                when (it.code) {
                    200 -> {
                        if (isVisible) {
                            view?.run {
                                SnackbarUtils.show(this, it.msg, -1)
                            }
                        }
                    }
                    10001 -> {
                        // 余额不足
                        BuyResultDialog.newInstance(
                            BuyResultParams(
                                "抱歉",
                                "喵饼不足无法购买喵～",
                                "去充值",
                                object : View.OnClickListener {
                                    override fun onClick(view: View) {
                                        ShopActivity.start(activity, 2)
                                    }
                                }
                            )
                        ).showAllowingStateLoss(childFragmentManager)
                    }
                    else -> {
                        if (isVisible) {
                            view?.run {
                                SnackbarUtils.show(this, it.msg, -1)
                            }
                        }
                    }
                }
            }
        }
        // Runs after every observer is registered, so the list, loading and purchase results all
        // have a handler.
        viewModel.loadProducts(parcelable.themeName)
    }
}
