/*
 * Lists products in a two-column grid, and tapping one opens a confirm dialog that can lead to the
 * feeding screen. The view model is created lazily against this fragment's own viewModelStore.
 * Each onResume shows the loading dialog and calls loadCategories. The productList and
 * errorMessage observers dismiss that dialog when data or an error arrives. Product lists reach
 * WarehouseAdapter through ProductAdapterHelper, which also holds the hasMore flag.
 * isDialogShowing stops repeated taps from stacking confirm dialogs.
 */
package app.shop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.product.ProductAdapterHelper
import app.product.ProductListModel
import app.product.ProductViewType
import app.ui.adapter.WarehouseAdapter
import app.ui.binding.FragmentProductBinding
import app.ui.dialog.BaseDialogFragment
import app.util.ToastUtils
import com.dranorix.kittykeeping.data.model.shop.Product
import com.dranorix.kittykeeping.KittyFragment
import com.dranorix.kittykeeping.ui.home.FeedActivity
import com.dranorix.kittykeeping.ui.shop.ShopActivity
import com.dranorix.kittykeeping.view.BuyProConfirmDialog
import com.dranorix.kittykeeping.viewmodel.activity.ShopProductViewModel
import com.evretec.library.recyclerview.decoration.GridItemDecoration
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import lib.adapter.listener.ItemClickListener

@AndroidEntryPoint
class ShopProductFragment : KittyFragment() {

    private lateinit var binding: FragmentProductBinding
    /**
     * The model is scoped to this fragment's own store, so the host activity and sibling fragments
     * do not share it.
     */
    private val viewModelLazy = createViewModelLazy(ShopProductViewModel::class, { viewModelStore })
    private val productAdapter = WarehouseAdapter()
    private val presenter = ProductAdapterHelper(productAdapter)
    /**
     * This is set when a confirm dialog opens and cleared only by that dialog's dismiss listener.
     */
    private var isDialogShowing = false

    val viewModel: ShopProductViewModel
        get() = viewModelLazy.value

    override fun bindView(v: View) {
        super.bindView(v)
        val layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.layoutManager = layoutManager
        productAdapter.setItemClickEnabled(true).setOnItemClickListener(object : ItemClickListener<Product?> {
            override fun onItemClick(itemView: View, model: Product?, position: Int) {
                if (model != null) {
                    // While a dialog is open, further taps do nothing, so a quick double tap opens
                    // just one dialog.
                    if (isDialogShowing) return
                    isDialogShowing = true
                    MobclickAgent.onEvent(activity, "mm_food_use_alert", "使用弹窗")
                    BuyProConfirmDialog.Companion.newInstance(
                        model, 1,
                        object : BuyProConfirmDialog.ConfirmListener {
                            // Confirming logs a second mm_food_use_alert event and starts
                            // FeedActivity for this product with request code 528.
                            override fun confirm() {
                                MobclickAgent.onEvent(activity, "mm_food_use_alert", "去投喂")
                                startActivityForResult(
                                    FeedActivity.createIntent(
                                        requireContext(),
                                        model.id
                                    ), 528
                                )
                            }
                        }).setDismissListener(object : BaseDialogFragment.DismissListener {
                        override fun onDismissed(dialog: BaseDialogFragment) {
                            isDialogShowing = false
                        }
                    }).showAllowingStateLoss(childFragmentManager)
                }
            }
        })
        binding.recyclerView.adapter = productAdapter
        binding.recyclerView.addItemDecoration(GridItemDecoration(context).Q(4f))

        // An error dismisses the loading dialog and shows the message as a toast. A null value is
        // ignored and leaves the dialog up.
        viewModel.errorMessage.observe(this, object : Observer<String?> {
            override fun onChanged(s: String?) {
                if (s == null) return
                dismissLoadingDialog()
                activity?.let { ToastUtils.show(it, s) }
            }
        })
        viewModel.productList.observe(this, object : Observer<List<Product?>?> {
            override fun onChanged(products: List<Product?>?) {
                // The loading dialog is dismissed for every emission, including a null list.
                dismissLoadingDialog()
                // When setItems returns true, ProductViewType is registered with 3 and a click
                // that opens ShopActivity, and then every row is redrawn. Otherwise, if the helper
                // still reports more data, that flag is cleared and the adapter is notified with
                // change.
                if (productAdapter.setItems(ProductListModel(products), presenter)) {
                    productAdapter.addViewType(
                        ProductViewType::class.java,
                        3,
                        object : View.OnClickListener {
                            override fun onClick(v: View) {
                                ShopActivity.Companion.start(requireContext(), 0)
                            }
                        })
                    productAdapter.notifyDataSetChanged()
                } else if (presenter.hasMore()) {
                    presenter.setHasMore(false)
                    productAdapter.notifyItem("change")
                }
            }
        })
    }

    /**
     * The list reloads on every resume, so coming back from FeedActivity or the shop refreshes it
     * and shows the loading dialog again.
     */
    override fun onResume() {
        super.onResume()
        showLoadingDialog()
        viewModel.loadCategories()
    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
}
