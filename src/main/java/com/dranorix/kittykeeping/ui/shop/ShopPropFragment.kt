/*
 * Builds the shop's category pager: it loads categories through the ViewModel, creates one
 * ShopPropDetailFragment per category, and gives each tab a custom text label. The pager adapter
 * reads productCategories, so that list must be replaced before notifyDataSetChanged runs, and the
 * tabs to label exist only after that call. The first category and each tab selection are reported
 * to analytics, and errors dismiss the loading dialog and show a snackbar.
 */
package com.dranorix.kittykeeping.ui.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui.binding.ShopPropsFragmentBinding
import com.bx.adsdk.SnackbarUtils
import com.google.android.material.tabs.TabLayout
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.shop.ProductCateEntity
import com.dranorix.kittykeeping.viewmodel.activity.ShopProductViewModel
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShopPropFragment : Hilt_ShopPropFragment() {

    private lateinit var binding: ShopPropsFragmentBinding

    val viewModel: ShopProductViewModel by viewModels()

    /**
     * Empty until categories arrive, so the pager starts with zero pages.
     */
    private var productCategories: List<ProductCateEntity> = ArrayList()

    override fun setView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = ShopPropsFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun bindView(v: View) {
        super.bindView(v)
        // Flag 1 is FragmentPagerAdapter's resume-only-current-fragment behavior, so only the
        // visible page reaches onResume, which is what starts ShopPropDetailFragment's exposure
        // tracking.
        val adapter: FragmentPagerAdapter = object : FragmentPagerAdapter(childFragmentManager, 1) {
            override fun getCount(): Int {
                return productCategories.size
            }

            override fun getItem(position: Int): Fragment {
                // The pager calls this only for positions that have no fragment yet; each new page
                // carries its category id in its arguments.
                return ShopPropDetailFragment().withCategory(productCategories[position].id)
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // Does not call super, so pages are never destroyed
            }
        }
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // An empty list leaves the pager and tabs unchanged, but the loading dialog is still
        // dismissed.
        viewModel.categories.observe(viewLifecycleOwner,
                Observer<List<ProductCateEntity>> { list ->
                    dismissLoadingDialog()
                    if (list.isNotEmpty()) {
                        MobclickAgent.onEvent(context, "mm_shop_menu_click", list[0].name)
                        productCategories = list
                        // The TabLayout rebuilds its tabs from the adapter on this call, which is
                        // why the custom views are set afterwards.
                        adapter.notifyDataSetChanged()
                        val tlCate = binding.tabLayout
                        // Tabs and list entries share indices, so tab i gets list[i].name as its
                        // label.
                        for (i in tlCate.tabCount - 1 downTo 0) {
                            val tab = binding.tabLayout.getTabAt(i)
                            val inflate = LayoutInflater.from(context).inflate(R.layout.item_tab_prop_cate, null)
                            (inflate as TextView).text = list[i].name
                            if (tab != null) tab.setCustomView(inflate)
                        }
                    }
                }
        )

        // Reports only tabs whose custom view is a TextView, which is what the categories observer
        // sets.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                if (tab.customView == null) return
                if (tab.customView !is TextView) return
                MobclickAgent.onEvent(context, "mm_shop_menu_click", (tab.customView as TextView).text.toString())
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        viewModel.errorMessage.observe(
                viewLifecycleOwner,
                Observer<String?> { m ->
                    if (m != null) {
                        dismissLoadingDialog()
                        view?.apply {
                            SnackbarUtils.show(this, m, -1)
                        }
                    }
                }
        )

        // Either the categories observer or the error observer dismisses this dialog.
        showLoadingDialog()
        viewModel.loadUserProducts()
    }

}
