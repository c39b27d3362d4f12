package com.dranorix.kittykeeping.ui.shop

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.ui.binding.WarehouseBinding
import com.dranorix.kittykeeping.view.CheckableTextView
import dagger.hilt.android.AndroidEntryPoint

/**
 * The warehouse: what the member holds, foods on the first tab (feed a cat with one) and props on
 * the second (place one in the scene).
 */
@AndroidEntryPoint
class WarehouseActivity : Hilt_WarehouseActivity() {

    private lateinit var binding: WarehouseBinding

    private lateinit var tabs: List<CheckableTextView>

    override fun initBinding() {
        binding = WarehouseBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.back.setOnClickListener { finish() }
        tabs = listOf(binding.shopProp, binding.shopTheme)
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { switchTab(index) } }
        switchTab(intent.getIntExtra(KEY_TAB, 0))
    }

    /** Shows the page of [index] (0 foods, 1 props); a page already made is shown again as it is. */
    fun switchTab(index: Int) {
        if (index !in tabs.indices) return
        tabs.forEachIndexed { i, tab -> tab.isChecked = i == index }
        val tag = "warehouse_$index"
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { if (it.tag != tag) transaction.hide(it) }
        val page = supportFragmentManager.findFragmentByTag(tag)
        if (page == null) {
            transaction.add(binding.contentContainer.id, newPage(index), tag)
        } else {
            transaction.show(page)
        }
        transaction.commitNowAllowingStateLoss()
    }

    private fun newPage(index: Int): Fragment = if (index == 0) FoodFragment() else PropFragment()

    companion object {
        const val KEY_TAB = "tab"

        @JvmStatic
        fun start(context: Context?, tab: Int = 0) {
            context ?: return
            context.startActivity(Intent(context, WarehouseActivity::class.java).putExtra(KEY_TAB, tab))
        }
    }
}
