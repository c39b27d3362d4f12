package com.dranorix.kittykeeping.ui.shop

import com.dranorix.kittykeeping.KittyFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import app.ui.binding.FragmentProductBinding
import com.bx.adsdk.OnItemClickListener
import com.bx.adsdk.ProductAdapter
import com.bx.adsdk.ProductAdapterWrapper
import com.bx.adsdk.ProductListData
import com.bx.adsdk.ShopGuideItem
import com.bx.adsdk.SnackbarUtils
import com.dranorix.kittykeeping.data.model.shop.Product
import com.dranorix.kittykeeping.ui.dialog.BaseDialog
import com.dranorix.kittykeeping.ui.home.FeedActivity
import com.dranorix.kittykeeping.view.BuyProConfirmDialog
import com.dranorix.kittykeeping.viewmodel.activity.ShopProductViewModel
import com.evretec.library.recyclerview.decoration.GridItemDecoration
import com.umeng.analytics.MobclickAgent

import dagger.hilt.android.AndroidEntryPoint

/**
 * Food product grid. Tapping an item asks for confirmation, then opens FeedActivity for that
 * product.
 */
@AndroidEntryPoint
class FoodFragment : KittyFragment() {

    private lateinit var binding: FragmentProductBinding
    val productViewModel: ShopProductViewModel by viewModels()
    private val adapter = ProductAdapter()
    private val adapterWrapper: ProductAdapterWrapper = ProductAdapterWrapper(adapter)

    /**
     * Guards against opening a second confirm dialog from quick repeated taps. It is cleared only
     * by the dialog's dismiss listener.
     */
    private var dialogShowing = false
    override fun bindView(v: View) {
        super.bindView(v)

        val layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.layoutManager = layoutManager
        // Clicks must be enabled on the adapter, or the listener is never called.
        adapter.setClickEnabled(true).setOnItemClickListener(object : OnItemClickListener<Product> {
            override fun onItemClick(v: View, model: Product?, pos: Int) {
                model?.let {
                    if (dialogShowing) {
                        return
                    }
                    dialogShowing = true
                    MobclickAgent.onEvent(getActivity(), "mm_food_use_alert", "使用弹窗")
                    BuyProConfirmDialog.newInstance(it, 1, object : BuyProConfirmDialog.OnConfirmListener {
                        override fun onConfirm() {
                            MobclickAgent.onEvent(getActivity(), "mm_food_use_alert", "去投喂")
                            // Request code 528 has no matching onActivityResult handler in this
                            // fragment. The list is refreshed by onResume when the user comes
                            // back.
                            startActivityForResult(
                                FeedActivity.newIntent(requireContext(), model.id),
                                528
                            )
                        }
                    }).setDismissListener(object : BaseDialog.OnDismissListener {
                        override fun onDismiss(dlg: BaseDialog) {
                            dialogShowing = false
                        }
                    }).showAllowingStateLoss(childFragmentManager)
                }
            }
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            GridItemDecoration(context).v(4f).s(false)
        )

        // A non-null message also ends the loading state started in onResume, so an error does not
        // leave the spinner showing.
        productViewModel.errorMessage.observe(this, Observer {
            it?.let {
                dismissLoadingDialog()
                view?.let {v->
                    SnackbarUtils.show(v,it,-1)
                }

            }
        })

        productViewModel.productList.observe(this, Observer {
            dismissLoadingDialog()
            // When updateData returns true, the list structure changed. The guide item's click
            // handler is re-attached and the whole list is redrawn.
            if (adapter.updateData(ProductListData(it), adapterWrapper)) {
                adapter.setItemTypeClickListener(ShopGuideItem::class.java, 3, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Opens ShopActivity on tab 0.
                        ShopActivity.start(requireContext(), 0)
                    }
                })
                adapter.notifyDataSetChanged()
            } else {
                // Otherwise, redraw only if the wrapper marked a change. The flag is reset first
                // so the same change is not redrawn twice.
                if (adapterWrapper.isChanged()) {
                    adapterWrapper.setChanged(false)
                    // Calls notifyChanged with the "change" argument instead of a full redraw.
                    adapter.notifyChanged("change")
                }
            }
        })

    }

    /**
     * Reloads on every resume, including the return from FeedActivity, so the list shows
     * up-to-date products. Each reload shows the loading dialog until products or a message
     * arrive.
     */
    override fun onResume() {
        super.onResume()
        showLoadingDialog()
        productViewModel.loadProducts()
    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductBinding.inflate(layoutInflater,container,false)
        return binding.root
    }
}
