/*
 * Keeps a row of tab views in step with a four-page ViewPager. Tapping a tab moves the pager, and
 * any page change, swipes included, leaves just the matching tab selected. The range text opens a
 * period picker for the page in front. showRange relabels that text whenever
 * billViewModel.positionLiveData emits, taking the label either from the chart page's year or from
 * one of two query models.
 */
package com.dranorix.kittykeeping.ui.bill

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import app.bill.chart.ChartFragment
import app.bill.list.BillListFragment
import app.bill.list.StatisticsFragment
import app.ui.adapter.MainPagerAdapter
import app.ui.binding.BillActivityBinding
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Host of the bill tabs: the bill list (明细), statistics (统计), chart (图表) and fund accounts (资产) pages of [MainPagerAdapter].
 * The tabs share [billViewModel]; the toolbar shows the period of the tab in front and opens its
 * period picker.
 */
@AndroidEntryPoint
class BillActivity : Hilt_BillActivity() {

    /**
     * Taken from viewModels(), so the same instance is kept across configuration changes of this
     * activity.
     */
    val billViewModel: BillViewModel by viewModels()

    private lateinit var binding: BillActivityBinding
    private lateinit var pagerAdapter: MainPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BillActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        pagerAdapter = MainPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // Keeps pages within two of the current one built: from page 0, pages 1 and 2 stay alive,
        // and from page 3, page 0 is dropped.
        binding.viewPager.offscreenPageLimit = 2

        // Each tab's index in this list is used as its page number, so the order must match the
        // adapter's pages.
        val tabs = listOf<TextView>(binding.firstTab, binding.secondTab, binding.thirdTab, findViewById(R.id.fund_tab))
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener { binding.viewPager.currentItem = index }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabs.forEachIndexed { index, tab -> tab.isSelected = index == position }
            }
        })
        // onPageSelected does not fire for the starting page, so the first tab is selected by
        // hand.
        binding.firstTab.isSelected = true

        binding.exitIcon.setOnClickListener { finish() }
        binding.rangeDescText.setOnClickListener {
            // Only the list and statistics pages react to the tap; on any other page nothing
            // happens.
            when (val fragment = pagerAdapter.getCachedFragment(binding.viewPager.currentItem)) {
                is BillListFragment -> fragment.showDatePicker()
                is StatisticsFragment -> fragment.showCalendarPopup()
            }
        }
        // The tab that binds its data reports its position, and the toolbar shows that tab's period.
        billViewModel.positionLiveData.observe(this) { position -> showRange(position) }
    }

    private fun showRange(position: Int) {
        val chart = pagerAdapter.getCachedFragment(2)
        if (position == 2 && chart is ChartFragment) {
            binding.rangeDescText.text = "${chart.year}年"
            return
        }
        // Position 1 reads the statistics model, and every other position, including 3, reads the
        // bill list model; for example, timeType 1 with num 5 shows the year followed by 第5周.
        val model = if (position == 1) billViewModel.statisticsQueryModel else billViewModel.billListQueryModel
        binding.rangeDescText.text = when (model.timeType) {
            0 -> "${model.year}年${model.num}月"
            1 -> "${model.year}年第${model.num}周"
            else -> "${model.year}年"
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BillActivity::class.java))
        }
    }
}
