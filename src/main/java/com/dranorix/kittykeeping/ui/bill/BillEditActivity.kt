package com.dranorix.kittykeeping.ui.bill

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.SelectCallback
import app.core.common.util.AppSettings
import app.ui.adapter.CateLabelAdapter
import app.ui.adapter.CategoryAdapter
import app.ui.binding.ActivityBillEditBinding
import app.ui.dialog.BillImagesCallback
import app.ui.dialog.BillImgPicker
import app.popup.AccountListPopupWindow
import app.util.DateUtils
import app.util.ToastUtils
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.BillBook
import com.dranorix.kittykeeping.data.model.Cate
import com.dranorix.kittykeeping.data.model.CateBillData
import com.dranorix.kittykeeping.data.model.CateLabel
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.dranorix.kittykeeping.data.model.FundAccountEntity
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.data.model.bill.BillImg
import com.dranorix.kittykeeping.ui.bill.cate.CateManagerAct
import com.dranorix.kittykeeping.ui.dialog.BillBookChooseDialog
import com.dranorix.kittykeeping.ui.dialog.MyCurrencyDialog
import com.dranorix.kittykeeping.ui.fund.FundAccountTypeActivity
import com.dranorix.kittykeeping.view.SimpleCalculateView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.adapter.listener.ItemClickListener
import kotlin.math.abs
import java.util.Calendar
import java.util.Date

/**
 * Records a new bill or changes a recorded one: expense or income, a category (transfer, borrow and
 * lend are categories that the view model saves as linked bills), the amount from the keypad, the
 * account, the day, a note (typed, or one of the category's recent labels) and the images the
 * keypad's image picker attached.
 */
@AndroidEntryPoint
class BillEditActivity : Hilt_BillEditActivity() {

    private val viewModel: BillEditViewModel by viewModels()

    private lateinit var binding: ActivityBillEditBinding
    private val cateAdapter = CategoryAdapter()
    private val labelAdapter = CateLabelAdapter()

    private var cates: List<Cate> = emptyList()
    private var currentCate: Cate? = null
    private var day = System.currentTimeMillis()
    private var fromAccount: FundAccountEntity? = null
    private var toAccount: FundAccountEntity? = null
    /** The currency the bill is typed in, shown on the keypad's currency key; the base currency until it has loaded. */
    private var rate: ExchangeRate? = null
    /** The book picked on the book row; the bill's own book (or the current one) until then. */
    private var pickedBook: BillBook? = null
    private var saving = false
    /** The picture picker while shown: it takes back the permission screen's result. */
    private var imgPicker: BillImgPicker? = null
    /** The category of the bill being changed, chosen once the category list has loaded. */
    private var billCateTitle: String? = null

    private val isExpense: Boolean
        get() = binding.rbExpense.isChecked

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val localId = intent.getStringExtra(EXTRA_LOCAL_ID)
        val time = intent.getLongExtra(EXTRA_TIME, 0L)
        showDay(if (time > 0) time else day)
        if (localId.isNullOrEmpty()) showCurrency(null)
        // opened from an account's detail: the new bill is paid from that account; else a new bill starts from the book's default accounts
        val fundAccountId = intent.getLongExtra(EXTRA_FUND_ACCOUNT_ID, 0L)
        if (fundAccountId > 0) viewModel.loadAccount(fundAccountId, 0)
        else if (localId.isNullOrEmpty()) viewModel.loadAccountBalances(UserSession.currentBillsBookId().toInt())

        binding.btnBack.setOnClickListener { finish() }
        binding.billBookTv.text = UserSession.currentBillBook().name
        binding.billBookTv.setOnClickListener {
            val book = billBook()
            BillBookChooseDialog.newInstance(book, object : SelectCallback<BillBook> {
                override fun onSelected(item: BillBook, position: Int) {
                    pickedBook = item
                    binding.billBookTv.text = item.name
                }
            }, 1).showAllowingStateLoss(supportFragmentManager)
        }

        binding.rvBillEdit.layoutManager = GridLayoutManager(this, 5)
        binding.rvBillEdit.adapter = cateAdapter
        cateAdapter.setOnItemClickListener(object : ItemClickListener<Cate?> {
            override fun onItemClick(view: View, item: Cate?, position: Int) {
                item ?: return
                // the setting row opens the category manager; the "more" and empty rows are no category
                if (item.key == Cate.KEY_SETTING) {
                    CateManagerAct.start(this@BillEditActivity, if (isExpense) 1 else 2)
                    return
                }
                if (item.type != 1 && item.type != 2) return
                cateAdapter.selectPosition(position)
                selectCate(item)
            }
        })

        binding.rvLabel.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvLabel.adapter = labelAdapter
        labelAdapter.setOnItemClickListener(object : ItemClickListener<CateLabel> {
            override fun onItemClick(view: View, item: CateLabel, position: Int) {
                binding.simpleCalculateView.remark = item.label
            }
        })

        binding.rgExpenseEarning.setOnCheckedChangeListener { _, _ ->
            if (isExpense) viewModel.loadExpenseCates() else viewModel.loadIncomeCates()
        }

        binding.simpleCalculateView.setOnCalculateListener(object : SimpleCalculateView.OnCalculateListener {
            override fun onTextChanged(expression: String) {}

            override fun onDone(amount: Double) {
                save(amount)
            }
        })

        // the account icon: one account for a plain bill, the outgoing and incoming ones for borrowing and lending;
        // the choice becomes the book's default
        binding.simpleCalculateView.ivFund.setOnClickListener {
            val cate = currentCate
            val type = if (cate != null && viewModel.isBorrowCate(cate.title, cate.type)) listOf("借入", "借出", "收款", "还款").indexOf(cate.title) + 1 else 0
            viewModel.showPop(this, binding.root, object : AccountListPopupWindow.PopCallbackListener {
                override fun onSelected(fromAccount: FundAccountEntity?, toAccount: FundAccountEntity?) {
                    val book = billBook()
                    viewModel.updateDefaultAccounts(book.id.toInt(), fromAccount, toAccount)
                }

                override fun onAddAccount(position: Int) = FundAccountTypeActivity.start(this@BillEditActivity)
            }, fromAccount, toAccount, type)
        }

        // the date key picks the bill's day, to the minute when the settings keep minutes
        binding.simpleCalculateView.btnDate.setOnClickListener {
            val minutes = AppSettings.timeAccuracy() == 1
            lateinit var picker: TimePickerView
            picker = TimePickerBuilder(this, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View) = showDay(date.time)
            }).setLayoutRes(R.layout.dialog_time_picker, object : CustomListener {
                override fun customLayout(v: View) {
                    v.findViewById<View>(R.id.iv_confirm).setOnClickListener { picker.returnData(); picker.dismiss() }
                    v.findViewById<View>(R.id.iv_cancel).setOnClickListener { picker.dismiss() }
                }
            }).setType(booleanArrayOf(true, true, true, minutes, minutes, false))
                .setLabel("年", "月", "日", "时", "分", "")
                .setDate(Calendar.getInstance().apply { timeInMillis = day })
                .build()
            picker.show(it)
        }

        binding.simpleCalculateView.tvCurrency.setOnClickListener {
            MyCurrencyDialog.create(rate, object : SelectCallback<ExchangeRate> {
                override fun onSelected(item: ExchangeRate, position: Int) {
                    rate = item
                    binding.simpleCalculateView.tvCurrency.text = item.shortName
                }
            }).showAllowingStateLoss(supportFragmentManager)
        }

        binding.simpleCalculateView.ivImgHint.setOnClickListener {
            imgPicker = BillImgPicker.create(findViewById<ViewGroup>(android.R.id.content), viewModel.getBill().value?.images)
                .setListener(object : BillImagesCallback {
                    override fun onImagesPicked(images: ArrayList<BillImg>?) {
                        viewModel.updateBillImages(images)
                        showImageNumber(images)
                    }
                })
            imgPicker?.show()
        }

        viewModel.getCates().observe(this) { cateList ->
            // the setting row follows the shown categories, before the hidden ones
            val list = cateList.toMutableList()
            val more = list.indexOfFirst { it.type != 1 && it.type != 2 }
            list.add(if (more >= 0) more else list.size, Cate.newSettingItem())
            cates = list
            cateAdapter.setList(list)
            val index = list.indexOfFirst { it.title == (currentCate?.title ?: billCateTitle) }.takeIf { it >= 0 } ?: 0
            if (list[index].type == 1 || list[index].type == 2) {
                cateAdapter.selectPosition(index)
                selectCate(list[index])
            }
        }
        viewModel.getCateLabels().observe(this) { labels ->
            labelAdapter.setList(labels)
            binding.labelLayout.visibility = if (labels.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.getFromAccount().observe(this) {
            fromAccount = it
            // the icon is full while the bill is paid from an account, faint while it counts in none
            binding.simpleCalculateView.ivFund.alpha = if (it == null) 0.4f else 1f
            binding.simpleCalculateView.ivFund.contentDescription = it?.name ?: "不计入账户"
        }
        viewModel.getToAccount().observe(this) { toAccount = it }
        viewModel.getBook().observe(this) { book ->
            if (book != null) binding.billBookTv.text = book.name
        }
        viewModel.getBill().observe(this) { bill -> showBill(bill) }

        viewModel.loadBill(localId)
    }

    override fun onRestart() {
        super.onRestart()
        // categories added, hidden or reordered on the manager show on return
        if (isExpense) viewModel.loadExpenseCates() else viewModel.loadIncomeCates()
    }

    /** A recorded bill opens on its own type, category, amount, note and day. */
    private fun showBill(bill: Bill) {
        if (!viewModel.isLoaded()) {
            // checking the radio loads the expense categories through the group's listener
            if (binding.rbExpense.isChecked) viewModel.loadExpenseCates() else binding.rbExpense.isChecked = true
            return
        }
        // type 2 is income, any other recorded type is shown as expense
        billCateTitle = bill.cate
        binding.simpleCalculateView.setAmount(abs(bill.money))
        binding.simpleCalculateView.remark = bill.desc ?: ""
        showImageNumber(bill.images)
        showDay(bill.day)
        showCurrency(bill.currency)
        val radio = if (bill.type == 2) binding.rbEarning else binding.rbExpense
        // checking the radio loads that type's categories through the group's listener
        if (radio.isChecked) {
            if (bill.type == 2) viewModel.loadIncomeCates() else viewModel.loadExpenseCates()
        } else radio.isChecked = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imgPicker?.onActivityResult(requestCode, resultCode, data)
    }

    /** The bill's book: the one picked on the book row, else the bill's own (or the current one). */
    private fun billBook() = pickedBook ?: viewModel.getBook().value ?: UserSession.currentBillBook()

    /** The keypad's picture icon counts the bill's pictures (blank with none). */
    private fun showImageNumber(images: List<BillImg>?) {
        binding.simpleCalculateView.tvImgNumber.text = if (images.isNullOrEmpty()) "" else images.size.toString()
    }

    /** The keypad's date key shows the bill's day (and time, when the settings keep minutes). */
    private fun showDay(time: Long) {
        day = time
        binding.simpleCalculateView.btnDate.text = DateUtils.format(time, if (AppSettings.timeAccuracy() == 1) "yyyy-MM-dd HH:mm" else DateUtils.DAY_PATTERN)
    }

    /** The keypad's currency key shows the currency [shortName] (the base currency when null), which the bill is typed in. */
    private fun showCurrency(shortName: String?) = lifecycleScope.launch {
        val repository = viewModel.getRateRepository()
        val loaded = withContext(Dispatchers.IO) { if (shortName == null) repository.getBaseRate() else repository.getRateByShortName(shortName) }
        rate = loaded
        binding.simpleCalculateView.tvCurrency.text = loaded.shortName
    }

    private fun selectCate(cate: Cate) {
        currentCate = cate
        viewModel.loadCateLabels(cate)
    }

    private fun save(amount: Double) {
        if (saving) return
        val cate = currentCate
        if (amount == 0.0) {
            ToastUtils.show(this, "请输入金额哦喵~")
            return
        }
        if (cate == null) {
            ToastUtils.show(this, "请选择类别哦喵~")
            return
        }
        saving = true
        // Expense is stored as a negative amount: the view model takes the bill's type from the sign.
        val money = if (isExpense) -abs(amount) else abs(amount)
        val note = binding.simpleCalculateView.remark
        val labelData = CateBillData(cate.title, cate.key, money)
        lifecycleScope.launch {
            val rate = rate ?: withContext(Dispatchers.IO) { viewModel.getRateRepository().getBaseRate() }
            val book = billBook()
            val done = { finish() }
            when {
                viewModel.isLoaded() -> viewModel.saveEditedBill(
                    cate, book, fromAccount, toAccount, note, money, rate, day, labelData, done
                )
                viewModel.isBorrowCate(cate.title, cate.type) -> viewModel.saveBorrowBill(
                    cate, book, fromAccount, toAccount, note, money, rate, day, labelData, done
                )
                else -> viewModel.saveNewBill(cate, book, fromAccount, note, money, rate, day, labelData, done)
            }
        }
    }

    companion object {
        private const val EXTRA_LOCAL_ID = "localId"
        private const val EXTRA_TIME = "time"
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_FUND_ACCOUNT_ID = "fundAccountId"

        /**
         * [localId] opens a recorded bill to change it; [time] is the day of a new bill (now when 0);
         * [source] names the screen or tab it was opened from; [fundAccountId] is the account a new bill is paid from.
         */
        fun start(
            context: Context?,
            localId: String? = null,
            time: Long = 0L,
            source: String? = null,
            fundAccountId: Long = 0L
        ) {
            context ?: return
            val intent = Intent(context, BillEditActivity::class.java)
            intent.putExtra(EXTRA_LOCAL_ID, localId)
            intent.putExtra(EXTRA_TIME, time)
            intent.putExtra(EXTRA_SOURCE, source)
            intent.putExtra(EXTRA_FUND_ACCOUNT_ID, fundAccountId)
            context.startActivity(intent)
        }
    }
}
