/*
 * Builds a three-page pager whose pages come from factory lambdas, keeps a row of
 * CheckableTextView tabs in step with it through switchTab, and shows ShopViewModel's coin
 * balance. The balance is read once in initData and read again whenever refreshUserInfo is called.
 */
package com.dranorix.kittykeeping.ui.shop

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import app.ui.binding.ShopActivityBinding
import com.dranorix.kittykeeping.view.CheckableTextView
import dagger.hilt.android.AndroidEntryPoint

/**
 * The shop: foods, props and coins, one page per tab, under the member's coin balance.
 * start(context, tab) opens it on a tab (0 foods, 1 props, 2 coins).
 */
@AndroidEntryPoint
class ShopActivity : Hilt_ShopActivity() {

    private lateinit var binding: ShopActivityBinding

    private val viewModel: ShopViewModel by viewModels()

    private lateinit var tabs: List<CheckableTextView>

    /**
     * Hands out this activity's own ShopViewModel, so a caller reads and refreshes the same
     * balance the header shows.
     */
    fun getShopViewModel(): ShopViewModel = viewModel

    override fun initBinding() {
        binding = ShopActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.back.setOnClickListener { finish() }
        val pages = pages()
        // Tabs are paired with pages by index, so tab i opens page i. take keeps no more tabs than
        // there are pages.
        tabs = listOf(binding.shopProp, binding.shopTheme, binding.shopCoins).take(pages.size)
        // A limit equal to the page count keeps every page alive once made, so moving between tabs
        // does not rebuild them.
        binding.contentContainer.offscreenPageLimit = pages.size
        binding.contentContainer.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size

            // Each call makes a new fragment. FragmentPagerAdapter asks for one only when it holds
            // no fragment for that position.
            override fun getItem(position: Int): Fragment = pages[position]()
        }
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { switchTab(index) } }
        // An extra out of range, for example 5, is ignored by switchTab, and the pager stays on
        // its first page.
        switchTab(intent.getIntExtra(KEY_TAB, 0))
    }

    override fun initData() {
        // The text changes only when refreshBalance posts a value. A failed read posts nothing and
        // leaves the old figure.
        viewModel.coins.observe(this, Observer { binding.coins.text = it.toString() })
        viewModel.refreshBalance()
    }

    private fun pages(): List<() -> Fragment> = listOf({ ShopFoodFragment() }, { ShopPropFragment() }, { CoinsShopFragment() })

    /** Shows the page of [index]; an index without a page stays on the current one. */
    fun switchTab(index: Int) {
        if (index !in tabs.indices) return
        binding.contentContainer.currentItem = index
        // Exactly one tab ends up checked: the one at index.
        tabs.forEachIndexed { i, tab -> tab.isChecked = i == index }
    }

    /** Reads the coin balance again (after a purchase). */
    fun refreshUserInfo() {
        viewModel.refreshBalance()
    }

    companion object {
        const val KEY_TAB = "tab"

        @JvmStatic
        fun start(context: Context?, tab: Int) {
            // A null context opens nothing.
            context ?: return
            context.startActivity(Intent(context, ShopActivity::class.java).putExtra(KEY_TAB, tab))
        }
    }
}
