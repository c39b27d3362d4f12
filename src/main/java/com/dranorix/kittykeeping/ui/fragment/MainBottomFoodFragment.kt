/*
 * Shows the food choices under the cat screen as a horizontal list for the CatProp passed in the
 * "ENTITY" argument, and nothing is set up when that argument is absent. A tap on a food the user
 * owns feeds the cat unless it is still eating. A tap on a food with a zero count opens a purchase
 * confirmation that calls buyFood. Results come back through the view model's loading, buyResult,
 * feedResult and foodList LiveData, whose observers show snackbars, dialogs and analytics events,
 * and a successful feed is posted on EventBus. loadFoods runs last, after the observers exist.
 */
package com.dranorix.kittykeeping.ui.fragment

import com.dranorix.kittykeeping.KittyFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.BottomProductAdapter
import app.sign.ui.BuyResultParams
import app.ui.binding.FooterMainBottomMoreBinding
import app.ui.binding.RecyclerViewLayoutBinding
import lib.adapter.listener.ItemClickListener
import com.bx.adsdk.SnackbarUtils
import org.greenrobot.eventbus.EventBus
import com.dranorix.kittykeeping.data.model.cat.CatProp
import com.dranorix.kittykeeping.data.model.shop.BottomProduct
import com.dranorix.kittykeeping.data.model.shop.Product
import com.dranorix.kittykeeping.ui.shop.ShopActivity
import com.dranorix.kittykeeping.view.BuyProConfirmDialog
import com.dranorix.kittykeeping.view.BuyResultDialog
import com.dranorix.kittykeeping.viewmodel.fragment.BottomFoodViewModel
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import app.bus.BusEvent

/**
 * 猫咪界面，底部喂食选择
 *
 */
@AndroidEntryPoint
class MainBottomFoodFragment : Hilt_MainBottomFoodFragment() {

    private lateinit var binding: RecyclerViewLayoutBinding

    val viewModel: BottomFoodViewModel by viewModels()

    private var adapter = BottomProductAdapter(1)

    /**
     * Guards against registering the observers twice, because they are bound to the fragment and
     * not to its view, so they outlive a recreated view.
     */
    private var observersRegistered = false


    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerViewLayoutBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun bindView(v: View) {
        super.bindView(v)
        val bundle = arguments
        if (bundle != null) {
            val entity: CatProp? = bundle.getParcelable("ENTITY")
            if (entity != null) {
                binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.recyclerView.adapter = adapter
                adapter.setOnItemClickListener(object : ItemClickListener<BottomProduct> {
                    override fun onItemClick(view: View, product: BottomProduct, position: Int) {
                        product?.let {
                            // Count above zero means the user owns this food and can feed it;
                            // otherwise the purchase path below runs.
                            if (product.count > 0) {
                                val finishTime = entity.durationTime
                                // A zero start time or duration means no meal is recorded, so
                                // feeding goes ahead at once.
                                if (entity.startTime == 0L || finishTime == 0L) {
                                    feedCat(entity, product)
                                } else {
                                    // A meal ends once the elapsed time exceeds its duration. With
                                    // startTime 1000 and duration 5000, a tap at 5500 (4500
                                    // elapsed) shows the "still eating" snackbar, and a tap at
                                    // 6001 (5001 elapsed) feeds.
                                    if (System.currentTimeMillis() - entity.startTime > finishTime) {
                                        feedCat(entity, product)
                                    } else {
                                        this@MainBottomFoodFragment.view?.let { v -> SnackbarUtils.show(v, "该猫咪正在进食中~", -1) }
                                    }
                                }
                            } else {
                                MobclickAgent.onEvent(activity, "mm_cat_operation", "购买猫粮弹窗")
                                val dialog = BuyProConfirmDialog.newInstance(
                                    it,
                                    0,
                                    object : BuyProConfirmDialog.OnConfirmListener {
                                        override fun onConfirm() {
                                            // The loading dialog shown here is dismissed by the
                                            // buyResult observer when the purchase answer arrives.
                                            showLoadingDialog()
                                            MobclickAgent.onEvent(activity, "mm_cat_operation", "购买猫粮")
                                            viewModel.buyFood(product.id)
                                        }
                                    })
                                dialog.showAllowingStateLoss(getChildFragmentManager())
                            }
                        }
                    }
                })
                // The "more cat food" footer opens the shop on tab 0 and posts a "close_dialog"
                // event on EventBus.
                val footerBinding = FooterMainBottomMoreBinding.inflate(layoutInflater)
                footerBinding.text.text = "更多猫粮"
                footerBinding.root.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        ShopActivity.start(requireContext(), 0)
                        EventBus.getDefault().post(BusEvent(1, "close_dialog"))
                    }
                })

                // On a repeated bindView this return also skips the loadFoods call at the end.
                if (observersRegistered) return
                observersRegistered = true
                viewModel.loading.observe(this, Observer {
                    it?.let {
                        if (it) {
                            showLoadingDialog()
                        } else {
                            dismissLoadingDialog()
                        }
                    }
                })
                viewModel.buyResult.observe(this, Observer {
                    it?.let {
                        dismissLoadingDialog()
                        // Code 200 is a successful purchase. 10001 opens a dialog leading to shop
                        // tab 2, and any other code only shows the server message. The snackbars
                        // are skipped while the fragment is not visible.
                        if (it.code == 200) {
                            MobclickAgent.onEvent(activity, "mm_coin_spend", "猫粮")
                            MobclickAgent.onEvent(activity, "mm_cat_operation_click", "购买食物")
                            MobclickAgent.onEvent(activity, "mm_cat_operation", "购买猫粮成功")
                            if (!isVisible) {
                                return@Observer
                            }
                            view?.let { v -> SnackbarUtils.show(v, it.msg, -1) }
                        } else if (it.code == 10001) {
                            val dialog = BuyResultDialog.newInstance(
                                BuyResultParams("抱歉",
                                    "喵饼不足无法购买喵～", "去充值",
                                    object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            ShopActivity.start(activity, 2)
                                        }
                                    }))
                            dialog.showAllowingStateLoss(getChildFragmentManager())
                        } else {
                            if (!isVisible) {
                                return@Observer
                            }
                            view?.let { v -> SnackbarUtils.show(v, it.msg, -1) }
                        }
                    }
                })
                // A successful feed broadcasts the result data as a "feed_cat" BusEvent. A failure
                // shows the message only while the fragment is visible.
                viewModel.feedResult.observe(this, Observer {
                    it?.let {
                        dismissLoadingDialog()
                        if (it.code == 200) {
                            MobclickAgent.onEvent(context, "mm_cat_operation", "投喂成功")
                            EventBus.getDefault().post(BusEvent(1, "feed_cat", it.data))
                        } else {
                            if (!isVisible) {
                                return@Observer
                            }
                            view?.let { v -> SnackbarUtils.show(v, it.msg, -1) }
                        }
                    }
                })
                viewModel.foodList.observe(this, Observer {
                    // Copies the list into a fresh one, so a null list clears the adapter instead
                    // of being skipped.
                    val data: MutableList<BottomProduct> = ArrayList()
                    it?.let {
                        data.addAll(it)
                    }
                    adapter.setList(data)
                    // The footer is added only when the adapter has none, so later list updates do
                    // not stack duplicate footers.
                    if (adapter.footerCount <= 0) {
                        adapter.addFooterView(footerBinding.root)
                    }
                })

                // Loads the food list using the cat's favoriteFoodId. It runs only after every
                // observer above is registered.
                viewModel.loadFoods(entity.favoriteFoodId)
            }
        }
    }

    /**
     * Logs the feed event and shows loading before asking the view model to feed. The feedResult
     * observer dismisses the loading dialog and handles the answer.
     */
    fun feedCat(cat: CatProp, product: Product) {
        MobclickAgent.onEvent(context, "mm_cat_operation", "投喂食物")

        showLoadingDialog()

        viewModel.feedCat(cat, product.id)
    }

}
