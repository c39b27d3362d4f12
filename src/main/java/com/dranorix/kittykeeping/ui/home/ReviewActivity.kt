/*
 * Shows a yearly review screen where each month's record is a page in a horizontally swiped
 * ViewPager2. The year starts as the current one, and picking another in RecentYearsDialog updates
 * the title and passes the year to ReviewViewModel. Its modestCosts LiveData refills the adapter,
 * and tapping a page opens ReviewEditActivity for that item.
 */
package com.dranorix.kittykeeping.ui.home

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dranorix.kittykeeping.data.model.ModestCost
import app.util.DensityUtils
import com.bx.adsdk.SnackbarUtils
import dagger.hilt.android.AndroidEntryPoint
import com.youqi.miaomiao.R
import org.joda.time.DateTime

@AndroidEntryPoint
class ReviewActivity : Hilt_ReviewActivity(), RecentYearsDialog.OnYearSelectedListener {

    /**
     * The selected year, kept so the title and the dialog's checked year stay in step.
     */
    private var currentYear: Int = 0
    private lateinit var mAdapter: Adapter
    private val viewModel by viewModels<ReviewViewModel>()

    override fun getLayoutId() = R.layout.activity_review

    override fun afterOnCreate() {
        currentYear = DateTime.now().year().get()
        findViewById<TextView>(R.id.textView32).text = "${currentYear}年的场景回顾"
        mAdapter = Adapter(arrayListOf())
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // If the tapped item is missing, the fallbacks are start 0, end now, year 1980 and
            // month 1.
            ReviewEditActivity.start(
                this@ReviewActivity,
                item?.startTime ?: 0L,
                item?.endTime ?: System.currentTimeMillis(),
                "${item?.month}月称号：${item?.cate}猫",
                item?.year ?: 1980,
                item?.month ?: 1
            )
        }

        findViewById<ImageView>(R.id.imageView45).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.imageView54).setOnClickListener {
            RecentYearsDialog.newInstance(supportFragmentManager)
                .setCheckedYear(currentYear)
                .setOnSelectYearListener(this)
                .showAllowingStateLoss()
        }
        findViewById<ImageView>(R.id.imageView56).setOnClickListener {
            val curIndex = findViewById<ViewPager2>(R.id.viewPager).currentItem
            // Clamps at the first page, so pressing previous on index 0 stays on index 0.
            val dstIndex = Math.max(curIndex - 1, 0)
            findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(dstIndex, true)
        }
        findViewById<ImageView>(R.id.imageView57).setOnClickListener {
            val curIndex = findViewById<ViewPager2>(R.id.viewPager).currentItem
            // Clamps at the last page, so with 12 pages, pressing next on index 11 stays on 11.
            val dstIndex = Math.min(curIndex + 1, mAdapter.itemCount - 1)
            findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(dstIndex, true)
        }
        findViewById<ViewPager2>(R.id.viewPager).apply {
            offscreenPageLimit = 1
            (getChildAt(0) as RecyclerView).apply {
                val padding = DensityUtils.dp2px(this@ReviewActivity, 40)
                setPadding(padding, 0, padding, 0)
                clipToPadding = false
            }
            adapter = mAdapter
        }

        // 加载数据
        viewModel.setYear(DateTime.now().year)
        // A null list is treated as empty. A snackbar shows when a year has no records, and the
        // data is still replaced so the previous year's pages are cleared.
        viewModel.modestCosts.observe(this, Observer {
            val list: List<ModestCost> = it ?: emptyList()
            if (list.isEmpty()) {
                SnackbarUtils.show(findViewById<ImageView>(R.id.imageView54), "此年度没有记账记录哦~", -1)
            }
            mAdapter.replaceData(list)
        })
    }

    override fun onYearSelected(year: Int) {
        currentYear = year
        findViewById<TextView>(R.id.textView32).text = "${year}年的场景回顾"
        viewModel.setYear(year)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ReviewActivity::class.java))
        }
    }
}
