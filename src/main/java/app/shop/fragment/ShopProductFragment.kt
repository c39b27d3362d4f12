/*
 * Shows a list of purchasable products, sends a tap on a row's price area down one of three
 * purchase paths and reacts to the outcome. bindView sets up the list, the click handlers and the
 * view model observers, then asks for the products. A purchase result from the view model, or a
 * result from the preview or payment screen, removes the bought row, found through
 * selectedPosition or the returned position. reportVisibleProducts sends a view event only for
 * rows that were outside the last reported range. It runs when scrolling stops, on list updates
 * after the first resume, and once on resume if data is already there.
 */
package app.shop.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sign.ui.BuyConfirmParams
import app.sign.ui.BuyResultParams
import app.ui.adapter.ShopThemeAdapter
import recycler.adapter.listener.ItemBindListener
import app.widget.recycler.base.holder.ItemViewHolder
import app.util.DensityUtils
import app.util.ToastUtils
import app.util.UserSession
import app.sign.ui.recycler.BottomSpacingDecoration
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.shop.Product
import com.dranorix.kittykeeping.ui.activity.PayActivity
import com.dranorix.kittykeeping.ui.shop.ShopActivity
import com.dranorix.kittykeeping.ui.theme.Theme
import com.dranorix.kittykeeping.ui.theme.ThemeActivity
import com.dranorix.kittykeeping.ui.theme.ThemeAllActivity
import com.dranorix.kittykeeping.ui.user.VipActivity
import com.dranorix.kittykeeping.view.BuyConfirmDialog
import com.dranorix.kittykeeping.view.BuyResultDialog
import com.dranorix.kittykeeping.viewmodel.activity.ThemeViewModel
import com.umeng.analytics.MobclickAgent
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentShopThemeBinding

@AndroidEntryPoint
class ShopProductFragment : Hilt_ShopProductFragment() {
    private lateinit var binding: FragmentShopThemeBinding

    val viewModel by viewModels<ThemeViewModel>()

    private val productAdapter: ShopThemeAdapter = ShopThemeAdapter()

    /**
     * Adapter position of the last row whose price area was tapped, or -1 before any tap; both the
     * purchase result observer and request 280 remove the row at this position.
     */
    private var selectedPosition = -1

    /**
     * Set once onResume has reported views for a non-empty list; from then on onResume skips that
     * report.
     */
    private var dataLoaded: Boolean = false
    /**
     * Becomes true on the first onResume and is never reset; until then, list updates only fill
     * the adapter.
     */
    private var resumed: Boolean = false
    /**
     * firstVisible and lastVisible hold the range reported last time, starting at -1, so the first
     * report counts every visible row (any i > -1).
     */
    private var firstVisible: Int = -1
    private var lastVisible: Int = -1
    /**
     * Set in every bindView so that the display event fires on the next onResume only, once per
     * created view.
     */
    private var pendingResumeEvent = false

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShopThemeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun bindView(v: View) {
        super.bindView(v)

        pendingResumeEvent = true

        binding.themesList.layoutManager = LinearLayoutManager(context)
        binding.themesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reporting waits until scrolling stops, so rows passed during a fling are not
                // counted.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) reportVisibleProducts()
            }
        })

        // Both spacing values are given in dp and converted to pixels for the device density.
        binding.themesList.addItemDecoration(BottomSpacingDecoration(DensityUtils.dp2px(requireContext(),6),DensityUtils.dp2px(requireContext(),64)))

        productAdapter.setOnItemBindListener(object : ItemBindListener<Product> {
            override fun onBind(holder: ItemViewHolder, data: Product?, position: Int) {
                // Rows bound without data get no click handlers.
                val item = data ?: return
                holder.setOnClickListener(R.id.rl_price) {
                    MobclickAgent.onEvent(context, "mm_scene_click", item.name)
                    // The position is stored before branching so that a later purchase result can
                    // find and remove this row.
                    selectedPosition = position
                    // isVip is checked first, so a VIP item never reaches the payType branch,
                    // whatever its payType is.
                    if (item.isVip) {
                        if (UserSession.isVip()) {
                            MobclickAgent.onEvent(context, "mm_scene_use", "领取点击")
                            showLoadingDialog()
                            // VIP users claim the item without a confirm dialog; the answer
                            // arrives through purchaseResult.
                            viewModel.buyProduct(item.id, item.name, item.img, item.avatar, item.isVip)
                        } else {
                            MobclickAgent.onEvent(context, "mm_scene_use", "跳转会员页")
                            VipActivity.start(activity, "场景")
                        }
                    } else if (item.payType == 1) {
                        MobclickAgent.onEvent(context, "mm_scene_use", "现金购买点击")
                        // payType 1 does not call buyProduct; it hands the price, id, name and the
                        // current selectedProducts value to the payment screen.
                        PayActivity.startFromFragment(this@ShopProductFragment, 3, item.price, item.id, item.name, viewModel.selectedProducts.value)
                    } else {
                        MobclickAgent.onEvent(context, "mm_scene_use", "购买点击")
                        // All other items cost gold, and buyProduct runs only when the confirm
                        // button's callback fires.
                        val params = BuyConfirmParams(item.name, item.gold, "是的!") {
                            MobclickAgent.onEvent(context, "mm_scene_use", "购买确认点击")
                            showLoadingDialog()
                            viewModel.buyProduct(item.id, item.name, item.img, item.avatar, item.isVip)
                        }
                        BuyConfirmDialog.newInstance(params).showAllowingStateLoss(childFragmentManager)
                    }
                }.setOnClickListener(R.id.iv_theme) {
                    MobclickAgent.onEvent(context, "mm_scene_click", item.name)
                    MobclickAgent.onEvent(context, "mm_scene_use", "预览点击")
                    // The preview gets the row position inside Theme, next to the gold, VIP,
                    // payType and price fields.
                    ThemeActivity.startForResult(this@ShopProductFragment, Theme(
                            item.id,
                            item.name,
                            item.gold,
                            item.img,
                            item.avatar,
                            position,
                            isVip = item.isVip,
                            payType = item.payType,
                            price = item.price
                    ), viewModel.selectedProducts.value)
                }
            }
        })

        binding.themesList.adapter = productAdapter

        // subscribe purchase result
        viewModel.purchaseResult.observe(viewLifecycleOwner) {
            // A null value is skipped entirely, including the dismissal of the loading dialog.
            it ?: return@observe

            dismissLoadingDialog()

            // Code 200 is success, 10001 shows a dialog whose button opens ShopActivity with 2,
            // and any other code shows the server's msg as a toast.
            if (it.code == 200) {
                MobclickAgent.onEvent(context, "mm_product_purchase", it.data)
                MobclickAgent.onEvent(context, "mm_coin_spend", "场景")
                // A row is removed only if one was tapped; selectedPosition is not cleared
                // afterwards.
                if (selectedPosition >= 0) productAdapter.removeAt(selectedPosition)
                val hostActivity = activity
                // Only a ThemeAllActivity host is told about the purchase.
                if (hostActivity is ThemeAllActivity) hostActivity.onThemePurchased()
                val params = BuyResultParams(it.msg, "可在【我的场景】查看", "好的!", null)
                BuyResultDialog.newInstance(params).showAllowingStateLoss(childFragmentManager)
            } else if (it.code == 10001) {
                val params = BuyResultParams("抱歉", "喵饼不足无法购买喵～", "我要充值！") {
                    ShopActivity.start(requireContext(),2)
                }
                BuyResultDialog.newInstance(params).showAllowingStateLoss(childFragmentManager)
            } else {
                activity?.let { t -> ToastUtils.show(t, it.msg) }
            }
        }

        // subscribe toast message
        viewModel.toastMessage.observe(viewLifecycleOwner) {
            it ?: return@observe
            // The toast is shown only while the fragment is attached to an activity.
            activity?.let { t -> ToastUtils.show(t, it) }
        }

        // subscribe products list data
        viewModel.productList.observe(viewLifecycleOwner) {
            // Each emission replaces the whole adapter contents.
            productAdapter.setList(it)

            // Before the first resume, onResume does the first report instead.
            if (!resumed) return@observe

            reportVisibleProducts()
        }

        // load products data
        viewModel.loadProducts()
    }

    override fun onResume() {
        super.onResume()

        if (pendingResumeEvent) {
            pendingResumeEvent = false
            MobclickAgent.onEvent(context, "mm_scene_use", "可购场景展示")
        }

        resumed = true

        // report visible items once
        if (dataLoaded) return

        // If the list is still empty here, dataLoaded stays false, and because resumed is now true
        // the productList observer reports once data arrives.
        if (productAdapter.data.isNotEmpty()) {
            reportVisibleProducts()
            dataLoaded = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The preview screen's result removes the row at the returned POSITION and shows the
        // optional MESSAGE.
        if (requestCode == ThemeActivity.REQUEST_CODE_FRAGMENT) {
            // A cancelled result, or one without an Intent, changes nothing.
            if (resultCode != Activity.RESULT_OK || data == null) return
            // A missing POSITION extra defaults to -1.
            val position = data.getIntExtra("POSITION", -1)
            productAdapter.removeAt(position)

            val message = data.getStringExtra("MESSAGE") ?: return
            activity?.let { t: FragmentActivity -> ToastUtils.show(t, message) }
        } else if (requestCode == 280) {
            // Request 280 needs only RESULT_OK; its Intent is not read.
            if (resultCode != Activity.RESULT_OK) return

            // The title comes from the tapped row's name; if the lookup returns null the title is
            // empty, but removeAt still runs.
            val title = if (selectedPosition >= 0) {
                val name = productAdapter.getItemOrNull(selectedPosition)?.name ?: ""
                // 移除购买的场景
                productAdapter.removeAt(selectedPosition)
                name
            } else ""

            MobclickAgent.onEvent(context, "mm_scene_use", "现金购买成功")
            // 显示购买成功弹窗
            val params = BuyResultParams(title, "可在【我的场景】查看", "好的!", null)
            BuyResultDialog.newInstance(params).showAllowingStateLoss(childFragmentManager)
        }
    }

    /**
     * The work is posted to the list so that it runs after layout and reads current positions.
     * Example: last range 0..3, now 2..6, so rows 4, 5 and 6 are reported. When first is not below
     * last, as with one visible row or -1/-1 before layout, nothing is sent and the range stays as
     * it was. Events use the application instance as context rather than the fragment's.
     */
    fun reportVisibleProducts() {
        binding.themesList.post {
            val layoutManager = binding.themesList.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

            if (lastVisibleItemPosition > firstVisibleItemPosition) {
                for (i in firstVisibleItemPosition .. lastVisibleItemPosition) {
                    if (i > lastVisible || i < firstVisible) {
                        val product = productAdapter.getItemOrNull(i) ?: continue
                        MobclickAgent.onEvent(KittyApplication.instance, "mm_scene_pv", product.name)
                    }
                }
                firstVisible = firstVisibleItemPosition
                lastVisible = lastVisibleItemPosition
            }
        }
    }
}
