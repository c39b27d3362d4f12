/*
 * Hosts two pages, unpurchased and purchased, in a ViewPager2 and keeps the radio tabs and the
 * pager in step in both directions. Checking a tab moves the pager, and swiping the pager checks
 * the matching tab. Lists are reloaded on every resume.
 */
package com.dranorix.kittykeeping.ui.activity.shopping

import android.content.Context
import android.content.Intent
import android.util.SparseArray
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.ui.adapter.FragmentTabAdapter
import app.ui.binding.ShoppingListActivityBinding
import app.ui.shoppinglist.PurchasedListFragment
import app.ui.shoppinglist.UnpurchasedListFragment
import com.dranorix.kittykeeping.KittyFragment
import com.dranorix.kittykeeping.viewmodel.activity.ShoppingListViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 购物清单：欲购和已购两页清单（两页共用本页的 [viewModel]），每次回到本页重新载入。
 */
@AndroidEntryPoint
class ShoppingListActivity : Hilt_ShoppingListActivity() {

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, ShoppingListActivity::class.java))
        }
    }

    val viewModel: ShoppingListViewModel by viewModels()
    private lateinit var binding: ShoppingListActivityBinding

    override fun initBinding() {
        binding = ShoppingListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.toolbar.tvCenter.text = "购物清单"
        binding.toolbar.ivLeft.setOnClickListener { finish() }
        // The keys 0 and 1 are page positions, and the tab handlers below map to the same 0 and 1.
        val pages = SparseArray<KittyFragment>()
        pages.put(0, UnpurchasedListFragment())
        pages.put(1, PurchasedListFragment())
        binding.viewPager.adapter = FragmentTabAdapter(this, pages)
        // Any checked id other than rbPurchased goes to page 0.
        binding.rgTitle.setOnCheckedChangeListener { _, checkedId ->
            binding.viewPager.currentItem = if (checkedId == binding.rbPurchased.id) 1 else 0
        }
        // Checking a radio here fires the listener above, which sets currentItem to the page
        // already shown, so the two listeners settle on the same page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                (if (position == 1) binding.rbPurchased else binding.rbWant).isChecked = true
            }
        })
        // Checking the first tab goes through the listener, so the screen opens on page 0.
        binding.rbWant.isChecked = true
    }

    override fun onResume() {
        super.onResume()
        // Reloading on resume means a list added in CreateShoppingListActivity shows up when the
        // user comes back.
        viewModel.loadLists()
    }
}
