/*
 * Shows food products in a two-column grid and opens a confirm dialog when one is tapped;
 * confirming starts FeedActivity for that product. The products come from a ShopProductViewModel
 * scoped to this fragment. onResume shows a loading dialog and asks for a load. The productList
 * and errorMessage observers set up in bindView each dismiss that loading dialog: one fills the
 * grid, the other shows the message in a snackbar. The dialogShowing flag, cleared by the dialog's
 * dismiss listener, lets only one confirm dialog open at a time.
 */
package com.dranorix.kittykeeping.ui.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import app.ui.binding.FragmentProductBinding
import app.ui.adapter.WarehouseAdapter
import com.bx.adsdk.SnackbarUtils
import lib.adapter.listener.ItemClickListener
import com.dranorix.kittykeeping.data.model.shop.Product
import com.dranorix.kittykeeping.ui.dialog.BaseDialog
import com.dranorix.kittykeeping.ui.home.FeedActivity
import com.dranorix.kittykeeping.view.BuyProConfirmDialog
import com.dranorix.kittykeeping.viewmodel.activity.ShopProductViewModel
import com.evretec.library.recyclerview.decoration.GridItemDecoration
import com.umeng.analytics.MobclickAgent

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FoodFragment : Hilt_FoodFragment() {

    private lateinit var binding: FragmentProductBinding
    /**
     * viewModels() ties this view model to the fragment, so it survives view recreation but is not
     * shared with other fragments.
     */
    val productViewModel: ShopProductViewModel by viewModels()
    private val adapter = WarehouseAdapter()

    /**
     * Set when the confirm dialog opens and cleared only in its dismiss listener; while it is
     * true, taps are ignored.
     */
    private var dialogShowing = false
    override fun bindView(v: View) {
        super.bindView(v)

        val layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.layoutManager = layoutManager
        adapter.setOnItemClickListener(object : ItemClickListener<Product> {
            override fun onItemClick(v: View, model: Product, pos: Int) {
                model?.let {
                    // Without this guard, quick repeated taps could open several confirm dialogs
                    // before the first one appears.
                    if (dialogShowing) {
                        return
                    }
                    dialogShowing = true
                    MobclickAgent.onEvent(getActivity(), "mm_food_use_alert", "使用弹窗")
                    BuyProConfirmDialog.newInstance(it, 1, object : BuyProConfirmDialog.OnConfirmListener {
                        override fun onConfirm() {
                            MobclickAgent.onEvent(getActivity(), "mm_food_use_alert", "去投喂")
                            // The product's id goes to FeedActivity, which is started with request
                            // code 528.
                            startActivityForResult(
                                FeedActivity.newIntent(requireContext(), model.id),
                                528
                            )
                        }
                    }).setDismissListener(object : BaseDialog.DismissListener {
                        override fun onDismissed(dlg: BaseDialog) {
                            dialogShowing = false
                        }
                    }).showAllowingStateLoss(childFragmentManager)
                }
            }
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            GridItemDecoration(context).setGridSpacingDp(4f).setIncludeLastDivider(false)
        )

        productViewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            it?.let {
                dismissLoadingDialog()
                // Skipped when the view is already gone, so a late error only closes the loading
                // dialog.
                view?.let {v->
                    SnackbarUtils.show(v,it,-1)
                }

            }
        })

        productViewModel.productList.observe(viewLifecycleOwner, Observer {
            dismissLoadingDialog()
            // Each emission replaces the whole list in the grid.
            adapter.setList(it)
        })

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from FeedActivity, so coming back always
        // reloads the list behind a loading dialog.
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
