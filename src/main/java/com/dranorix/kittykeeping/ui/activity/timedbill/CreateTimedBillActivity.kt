/*
 * Edits a recurring bill. Amount, repeat type and day, end date and remark are held in local
 * fields; category, bill book and the two fund accounts are held in the view model. When opened
 * with a TimedBill, it copies that bill's values and asks the view model for its details.
 * Otherwise it loads categories, and the first one becomes the default. The category is picked in
 * CateChooseActivity by activity result. save() checks the input, signs the amount and calls
 * addBill or updateBill, and either result closes the screen on success.
 */
package com.dranorix.kittykeeping.ui.activity.timedbill

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import app.callback.SelectCallback
import app.listener.PopupCallbackListener
import app.ui.binding.TimedBillDetailBinding
import app.util.ClickUtils
import app.util.DateUtils
import app.util.ToastUtils
import com.dranorix.kittykeeping.data.model.BillBook
import com.dranorix.kittykeeping.data.model.Cate
import com.dranorix.kittykeeping.data.model.FundAccountEntity
import com.dranorix.kittykeeping.data.model.MonthOrigin
import com.dranorix.kittykeeping.data.model.TimedBill
import com.dranorix.kittykeeping.ui.dialog.BillBookChooseDialog
import com.dranorix.kittykeeping.viewmodel.activity.TimedBillViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlin.math.abs

/**
 * 新建/编辑定时账单：类别、金额、重复时间、账本、账户、结束日期和备注；保存后由服务端按时记账。
 */
@AndroidEntryPoint
class CreateTimedBillActivity : Hilt_CreateTimedBillActivity() {

    companion object {
        /**
         * For a new bill the extra is put as null, and initViews tells new from edit by whether it
         * reads back null.
         */
        private const val KEY_BILL = "timed_bill"
        private const val REQUEST_CATE = 1

        /** Creates a recurring bill, or edits [bill]. */
        fun start(context: Context?, bill: TimedBill? = null) {
            context?.startActivity(Intent(context, CreateTimedBillActivity::class.java).putExtra(KEY_BILL, bill))
        }
    }

    val viewModel: TimedBillViewModel by viewModels()
    private lateinit var binding: TimedBillDetailBinding
    private var bill: TimedBill? = null
    /** The amount as typed, without its sign: the category's type gives the sign. */
    private var amount = 0.0
    // a new bill repeats monthly, on today's day of the month
    private var type = 1
    /**
     * How day is read depends on type, as in showTime. For example, type 1 with day 15 shows
     * "每月15日", type 0 with day 3 shows "每周" followed by weekDayLabels()[3], and day 0 shows "每天"
     * unless type is 2.
     */
    private var day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    /**
     * Null means the bill never ends; only the first 10 characters are shown.
     */
    private var endDate: String? = null
    private var remark = ""

    override fun initBinding() {
        binding = TimedBillDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        val bill: TimedBill? = intent.getParcelableExtra(KEY_BILL)
        this.bill = bill
        binding.centerText.text = if (bill == null) "新建定时记账" else "编辑定时记账"
        binding.deleteText.text = "保存"
        binding.backIcon.setOnClickListener { finish() }
        if (bill != null) {
            // The stored money is signed, so its absolute value is kept and save() signs it again
            // from the category.
            amount = abs(bill.money)
            type = bill.type
            day = bill.day
            endDate = bill.endDate
            remark = bill.desc ?: ""
            viewModel.loadBillDetails(bill)
        } else {
            viewModel.loadCateList()
        }
        // The initial values are drawn once here; later each editor redraws only the field it
        // changes.
        showAmount()
        showTime()
        showEndDate()
        binding.remarkValueText.text = remark

        binding.cateLayout.setOnClickListener {
            startActivityForResult(Intent(this, CateChooseActivity::class.java), REQUEST_CATE)
        }
        binding.moneyLayout.setOnClickListener { input("金额", if (amount > 0) amount.toString() else "", true) { text ->
            amount = text.toDoubleOrNull() ?: 0.0
            showAmount()
        } }
        binding.remarkLayout.setOnClickListener { input("备注", remark, false) { text ->
            remark = text
            binding.remarkValueText.text = remark
        } }
        binding.timeLayout.setOnClickListener {
            // The dialog starts from the current type and day, and the chosen item's type and
            // month become the new type and day.
            TimedBillTimeDialog.newInstance(type, day, object : SelectCallback<MonthOrigin> {
                override fun onSelected(item: MonthOrigin, position: Int) {
                    type = item.type
                    day = item.month
                    showTime()
                }
            }).showAllowingStateLoss(supportFragmentManager)
        }
        binding.billBookLayout.setOnClickListener {
            // The current book is passed so the dialog can start from it.
            BillBookChooseDialog.newInstance(viewModel.getSelectedBillBook().value, object : SelectCallback<BillBook> {
                override fun onSelected(item: BillBook, position: Int) {
                    viewModel.setBillBook(item)
                }
            }).showAllowingStateLoss(supportFragmentManager)
        }
        // Each account popup also gets the other side's current account and the category type.
        binding.outFundLayout.setOnClickListener { view ->
            viewModel.showPopup(this, view, object : PopupCallbackListener<FundAccountEntity> {
                override fun onCallBack(item: FundAccountEntity?) = viewModel.setFromFundAccount(item)
            }, viewModel.getFromFundAccountLiveData().value, viewModel.getToFundAccountLiveData().value, 0, viewModel.getCateType())
        }
        binding.enterFundLayout.setOnClickListener { view ->
            viewModel.showPopup(this, view, object : PopupCallbackListener<FundAccountEntity> {
                override fun onCallBack(item: FundAccountEntity?) = viewModel.setToFundAccount(item)
            }, viewModel.getToFundAccountLiveData().value, viewModel.getFromFundAccountLiveData().value, 1, viewModel.getCateType())
        }
        binding.endTimeLayout.setOnClickListener {
            // The picker always opens on today, not on the current endDate.
            val c = Calendar.getInstance()
            DatePickerDialog(this, { _, y, m, d ->
                c.set(y, m, d)
                endDate = DateUtils.format(c.timeInMillis)
                showEndDate()
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
        }
        binding.deleteText.setOnClickListener(ClickUtils.clickListener { save() })

        // The first category becomes the default only when none is set, so a category already
        // chosen is not replaced when the list arrives, or arrives again.
        viewModel.getCateListLiveData().observe(this) { list ->
            if (viewModel.getCateLiveData().value == null) viewModel.setCate(list.firstOrNull())
        }
        viewModel.getCateLiveData().observe(this) { cate ->
            binding.cateValueText.text = cate?.let { (if (it.type == 2) "收入-" else "支出-") + it.title }
            // the second account only matters for lending and repaying
            binding.enterFundLayout.visibility = if (cate != null && viewModel.isDebtCate(cate.title)) View.VISIBLE else View.GONE
        }
        viewModel.getSelectedBillBook().observe(this) { binding.bookValueText.text = it.name }
        viewModel.getFromFundAccountLiveData().observe(this) { binding.outFundValueText.text = it?.name ?: "不选择账户" }
        viewModel.getToFundAccountLiveData().observe(this) { binding.enterFundValueText.text = it?.name ?: "不选择账户" }
        // Create and update results both go to saved(); a failure keeps the screen open so the
        // user can try again.
        viewModel.getCreateResultLiveData().observe(this) { saved(it) }
        viewModel.getUpdateResultLiveData().observe(this) { saved(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is taken, so backing out of the chooser keeps the current category.
        if (requestCode == REQUEST_CATE && resultCode == Activity.RESULT_OK) {
            viewModel.setCate(data?.getParcelableExtra<Cate>(CateChooseActivity.KEY_CATE))
        }
    }

    private fun input(title: String, value: String, decimal: Boolean, done: (String) -> Unit) {
        val editText = EditText(this)
        // The decimal keyboard offers no sign key, which fits the amount being entered unsigned.
        editText.inputType = if (decimal) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL else InputType.TYPE_CLASS_TEXT
        editText.setText(value)
        AlertDialog.Builder(this)
            .setTitle(title)
            .setView(editText)
            .setPositiveButton("确定") { _, _ -> done(editText.text.toString().trim()) }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun showAmount() {
        // For example, 12.5 shows as "12.50".
        binding.moneyValueText.text = if (amount > 0) "%.2f".format(amount) else "请输入金额"
    }

    private fun showTime() {
        binding.timeValueText.text = when {
            // Type 2 is tested first, so its day 0 is looked up in repeatDayLabels and never shows
            // "每天".
            type == 2 -> DateUtils.DateLabels.repeatDayLabels()[day]
            day == 0 -> "每天"
            type == 0 -> "每周" + DateUtils.DateLabels.weekDayLabels()[day]
            else -> "每月${day}日"
        }
    }

    private fun showEndDate() {
        binding.endTimeValueText.text = endDate?.take(10) ?: "永不结束"
    }

    private fun save() {
        val cate = viewModel.getCateLiveData().value
        if (cate == null) {
            ToastUtils.show(this, "请选择类别")
            return
        }
        if (amount <= 0) {
            ToastUtils.show(this, "请输入金额")
            return
        }
        // an expense is stored as a negative amount, income as a positive one
        val money = if (cate.type == 2) amount else -amount
        // Without a bill book, save() returns without any message.
        val book = viewModel.getSelectedBillBook().value ?: return
        val from = viewModel.getFromFundAccountLiveData().value
        val to = viewModel.getToFundAccountLiveData().value
        val bill = bill
        if (bill == null) {
            // addBill takes the to-account before the from-account, while updateBill takes from
            // then to after the remark, so check each signature when changing these calls.
            viewModel.addBill(cate.title, type, day, endDate, to, from, book, money, remark)
        } else {
            viewModel.updateBill(bill, cate.title, type, day, endDate, book, money, remark, from, to)
        }
    }

    private fun saved(ok: Boolean) {
        if (ok) {
            ToastUtils.show(this, "保存成功")
            finish()
        } else {
            ToastUtils.show(this, "保存失败，请稍后重试")
        }
    }
}
