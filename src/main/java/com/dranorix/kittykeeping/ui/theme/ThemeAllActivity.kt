package com.dranorix.kittykeeping.ui.theme

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import app.shop.fragment.ShopProductFragment
import app.shop.fragment.ShopThemeFragment
import app.ui.binding.ThemeAllBinding
import com.dranorix.kittykeeping.ui.shop.ShopViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The scenes: the user's own (first page: put one in use) and the shop's (second page: buy one),
 * under the coin balance. start(context, tab) opens it on a page.
 */
@AndroidEntryPoint
class ThemeAllActivity : Hilt_ThemeAllActivity() {

    private lateinit var binding: ThemeAllBinding

    private val shopViewModel: ShopViewModel by viewModels()

    override fun initBinding() {
        binding = ThemeAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.backImage.setOnClickListener { finish() }
        val pages = listOf({ ShopThemeFragment() as Fragment }, { ShopProductFragment() as Fragment })
        binding.viewPager.offscreenPageLimit = pages.size
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size

            override fun getItem(position: Int): Fragment = pages[position]()
        }
        binding.ownThemeRadio.setOnClickListener { showPage(0) }
        binding.shopThemeRadio.setOnClickListener { showPage(1) }
        showPage(intent.getIntExtra(KEY_TAB, 0))
    }

    override fun initData() {
        shopViewModel.coins.observe(this, Observer { binding.coinsText.text = it.toString() })
        shopViewModel.refreshBalance()
    }

    /** Shows the user's scenes (0) or the shop's (1). */
    fun showPage(index: Int) {
        binding.viewPager.currentItem = index
        binding.ownThemeRadio.isChecked = index == 0
        binding.shopThemeRadio.isChecked = index == 1
    }

    /** A scene was bought on the shop page: the balance is read again. */
    fun onThemePurchased() {
        shopViewModel.refreshBalance()
    }

    companion object {
        const val KEY_TAB = "tab"

        @JvmStatic
        fun start(context: Context?, tab: Int) {
            context ?: return
            context.startActivity(Intent(context, ThemeAllActivity::class.java).putExtra(KEY_TAB, tab))
        }
    }
}
