/*
 * Shows one year's bill summary: the total, expense and income with proportional progress bars,
 * and a list of months. The year starts as the current calendar year and can be changed with the
 * year picker. On each resume and each year change, a loading indicator is shown and the view
 * model is asked for that year's bill. The observer registered in initViews hides the indicator
 * and then either shows the empty layout or binds the data. Tapping a month opens statistics for
 * that year and month.
 */
package com.dranorix.kittykeeping.ui.bill

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.BillTableAdapter
import app.ui.binding.BillTableBinding
import com.dranorix.kittykeeping.ui.review.TimeYearsDialog
import app.util.ClickUtils
import app.util.MoneyUtils
import app.util.RemoteConfig
import app.util.UserSession
import lib.adapter.listener.ItemClickListener
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.bill.BillTableEntity
import com.dranorix.kittykeeping.data.model.bill.MonthSurplusEntity
import com.dranorix.kittykeeping.ui.activity.StatisticsActivity
import com.dranorix.kittykeeping.viewmodel.activity.BillTableViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlin.math.abs

@AndroidEntryPoint
class BillTableActivity : Hilt_BillTableActivity() {
    private val viewModel: BillTableViewModel by viewModels()
    private lateinit var binding: BillTableBinding
    /**
     * Selected year, read by onResume, the picker and month clicks; initViews sets it from
     * Calendar, and onYearSelected replaces it.
     */
    private var year: Int = 0
    private lateinit var adapter: BillTableAdapter

    // Shows the banner unless the ad switch is off for a logged-in user
    private fun updateHint() {
        if (RemoteConfig.isBillPvAdVipShow() || !UserSession.isLoggedIn()) {
            binding.bannerLayout.setHint(RemoteConfig.getBillTableHints())
            // The banner is requested only inside the loadAdConfig callback, while the hint text
            // is set at once.
            viewModel.loadAdConfig {
                binding.bannerLayout.loadBanner("NDZD", "ZB", 44)
            }
        }
    }


    //绑定账单
    private fun bindBill(data: BillTableEntity) {
        //合计
        binding.textView2.text =
            MoneyUtils.formatRoundedWithSymbol(data.total, data.symbol)
        // Uses absolute values so the two shares add up to about 100 whatever the signs, e.g. exp
        // -300 and income 100 give 400, so 75 and 25.
        val totalAmount: Double = abs(data.exp) + abs(data.income)

        //支出 0.00暂无
        if (data.exp == 0.0) {
            binding.textView5.setTextColor(Color.parseColor("#888888"))
            binding.textView5.text = "暂无"
            //ProgressBar
            binding.progressBar.secondaryProgress = 100 //总百分比
            binding.progressBar.progress = 0 //进度
        } else {
            binding.textView5.setTextColor(Color.parseColor("#000000"))
            binding.textView5.text = MoneyUtils.formatRoundedWithSymbol(data.exp, data.symbol)
            // totalAmount is positive here because exp is non-zero, so this never divides by zero.
            val progress = abs(data.exp) / totalAmount * 100
            binding.progressBar.secondaryProgress = 0 //总百分比
            // A share under 1% truncates to 0 and would draw nothing, so it is raised to 1, e.g. 1
            // of 500 gives 0.2, which shows as 1.
            binding.progressBar.progress = if (progress.toInt() == 0) 1 else progress.toInt() //进度
        }
        //收入
        if (data.income == 0.0) {
            binding.textView6.setTextColor(Color.parseColor("#888888"))
            binding.textView6.text = "暂无"
            //ProgressBar
            binding.progressBar1.secondaryProgress = 100 //总百分比
            binding.progressBar1.progress = 0 //进度
        } else {
            binding.textView6.setTextColor(Color.parseColor("#000000"))
            binding.textView6.text = MoneyUtils.formatRoundedWithSymbol(data.income, data.symbol)
            val progress = abs(data.income) / totalAmount * 100
            binding.progressBar1.secondaryProgress = 0 //总百分比
            binding.progressBar1.progress = if (progress.toInt() == 0) 1 else progress.toInt() //进度
        }
        //adapter
        adapter.setList(data.list)
        // Runs after every bind, so each reload asks loadAdConfig again.
        updateHint()
    }

    override fun initBinding() {
        binding = BillTableBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun showYearPicker() {
        TimeYearsDialog.newInstance(year,
            object : TimeYearsDialog.YearSelectListener {
                override fun onYearSelected(year: Int) {
                    // Qualified because the parameter shadows the field; the toolbar, year label
                    // and later month clicks all read this field.
                    this@BillTableActivity.year = year
                    binding.toolbarView.tvRight.text = "${year}年的账单"
                    binding.tvYear.text = "${year}年"
                    showLoading()
                    viewModel.loadYearBill(year) //更新数据
                }
            }).showAllowingStateLoss(supportFragmentManager)
    }

    override fun initViews() {
        super.initViews()
        year = Calendar.getInstance().get(Calendar.YEAR)
        binding.toolbarView.ivBack.setOnClickListener(ClickUtils.clickListener { v -> finish() })
        binding.toolbarView.tvRight.text = "${year}年的账单"
        binding.toolbarView.ivRight.setImageResource(R.mipmap.ic_bill_time)
        binding.toolbarView.rlRight.setOnClickListener(ClickUtils.clickListener { showYearPicker() })
        binding.tvYear.text = "${year}年"
        adapter = BillTableAdapter()
        binding.rlvBillTable.layoutManager = LinearLayoutManager(this)
        binding.rlvBillTable.adapter = adapter
        adapter.setOnItemClickListener(object : ItemClickListener<MonthSurplusEntity> {
            override fun onItemClick(v: View, data: MonthSurplusEntity, position: Int) {
                // Passes the year selected at click time, so months open for the year currently
                // shown.
                StatisticsActivity.start(this@BillTableActivity, year, data.month, 0)
            }
        })

        binding.tvGoNewBill.setOnClickListener{
            BillEditActivity.start(this)
        }

        // hideLoading runs for both outcomes; null switches to the empty layout and hides the
        // scroll view.
        viewModel.billTable().observe(this) { data ->
            hideLoading()
            if (data == null) {
                binding.llEmpty.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
            } else {
                binding.llEmpty.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
                bindBill(data)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        showLoading()
        // Reloads on every resume, so coming back from BillEditActivity or StatisticsActivity
        // refreshes the table for the selected year.
        viewModel.loadYearBill(year) //更新数据
    }

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, BillTableActivity::class.java)
            context.startActivity(starter)
        }
    }
}
