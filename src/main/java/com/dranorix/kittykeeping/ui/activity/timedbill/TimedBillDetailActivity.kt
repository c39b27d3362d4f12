/*
 * Fills one timed bill's screen from the Parcelable passed by start, writing amount, repeat time,
 * end date and remark straight from it. Category, bill book, both accounts and the stop result
 * come through TimedBillViewModel LiveData once loadBillDetails runs.
 */
package com.dranorix.kittykeeping.ui.activity.timedbill

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import app.ui.binding.TimedBillDetailBinding
import app.util.ClickUtils
import app.util.DateUtils
import app.util.MoneyUtils
import app.util.ToastUtils
import com.dranorix.kittykeeping.data.model.TimedBillEntity
import com.dranorix.kittykeeping.viewmodel.activity.TimedBillViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 定时账单详情：类别、金额、重复时间、账本、账户、结束日期和备注；进行中的可以编辑或停止。
 */
@AndroidEntryPoint
class TimedBillDetailActivity : Hilt_TimedBillDetailActivity() {

    companion object {
        /**
         * start and initViews must use this same key, or the screen finds no bill and closes.
         */
        private const val KEY_BILL = "timed_bill"

        fun start(context: Context?, bill: TimedBillEntity) {
            context?.startActivity(Intent(context, TimedBillDetailActivity::class.java).putExtra(KEY_BILL, bill))
        }
    }

    val viewModel: TimedBillViewModel by viewModels()
    private lateinit var binding: TimedBillDetailBinding

    override fun initBinding() {
        binding = TimedBillDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        // finish() returns Unit, so a missing extra closes the screen and leaves initViews before
        // anything is bound.
        val bill: TimedBillEntity = intent.getParcelableExtra(KEY_BILL) ?: return finish()
        binding.centerText.text = "定时记账详情"
        binding.backIcon.setOnClickListener { finish() }
        binding.moneyValueText.text = MoneyUtils.formatAmountWithSymbol(bill.money, bill.symbol)
        // Branch order matters: type 2 always indexes repeatDayLabels; otherwise day 0 reads as
        // every day; type 0 then indexes weekDayLabels, and any other type is monthly. So type 1
        // with day 15 gives the fifteenth of each month, and type 0 with day 0 gives every day,
        // not weekDayLabels()[0].
        binding.timeValueText.text = when {
            bill.type == 2 -> DateUtils.DateLabels.repeatDayLabels()[bill.day]
            bill.day == 0 -> "每天"
            bill.type == 0 -> "每周" + DateUtils.DateLabels.weekDayLabels()[bill.day]
            else -> "每月${bill.day}日"
        }
        // Keeps at most the first ten characters of the end date; null shows the never-ending
        // label.
        binding.endTimeValueText.text = bill.endDate?.take(10) ?: "永不结束"
        binding.remarkValueText.text = bill.desc ?: ""
        binding.deleteText.text = "停止"
        // an ended bill can no longer be changed or stopped
        if (bill.end) {
            binding.deleteText.visibility = View.GONE
        } else {
            // Every row of a running bill opens the editor with this bill, and finishing keeps
            // this screen, which shows the bill as passed in, from being returned to.
            val edit = View.OnClickListener {
                CreateTimedBillActivity.start(this, bill)
                finish()
            }
            listOf(binding.cateLayout, binding.moneyLayout, binding.timeLayout, binding.billBookLayout, binding.outFundLayout,
                binding.enterFundLayout, binding.endTimeLayout, binding.remarkLayout).forEach { it.setOnClickListener(edit) }
            binding.deleteText.setOnClickListener(ClickUtils.clickListener { viewModel.deleteBill(bill) })
        }

        // The prefix follows the sign of money: above zero is income, zero or below is expense. A
        // missing category title falls back to the raw cate value, and the incoming-account row
        // shows only when isDebtCate holds, a null cate being checked as an empty string.
        viewModel.getCateLiveData().observe(this) { cate ->
            binding.cateValueText.text = (if (bill.money > 0) "收入-" else "支出-") + (cate?.title ?: bill.cate)
            binding.enterFundLayout.visibility = if (viewModel.isDebtCate(bill.cate ?: "")) View.VISIBLE else View.GONE
        }
        viewModel.getSelectedBillBook().observe(this) { binding.bookValueText.text = it.name }
        viewModel.getFromFundAccountLiveData().observe(this) { binding.outFundValueText.text = it?.name ?: "未选择账户" }
        viewModel.getToFundAccountLiveData().observe(this) { binding.enterFundValueText.text = it?.name ?: "未选择账户" }
        // On failure the screen stays open, so the stop can be tried again.
        viewModel.getDeleteResultLiveData().observe(this) { stopped ->
            if (stopped) {
                ToastUtils.show(this, "已停止")
                finish()
            } else {
                ToastUtils.show(this, "停止失败，请稍后重试")
            }
        }
        viewModel.loadBillDetails(bill)
    }
}
