package com.dranorix.kittykeeping.ui.activity.book

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.ui.binding.BillBookDetailBinding
import app.util.ClickUtils
import app.util.DateUtils
import app.util.MoneyUtils
import app.util.ToastUtils
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.BillBook
import com.dranorix.kittykeeping.data.model.BillBookRateData
import com.dranorix.kittykeeping.viewmodel.activity.BillBookViewModel
import com.dranorix.kittykeeping.ui.rate.MyCurrencyActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

/**
 * 账本详情：收支和结余，切换到这个账本、编辑或删除它。
 */
@AndroidEntryPoint
class BillBookDetailActivity : Hilt_BillBookDetailActivity() {

    companion object {
        private const val KEY_BOOK = "bill_book"

        fun start(context: Context?, book: BillBook) {
            context?.startActivity(Intent(context, BillBookDetailActivity::class.java).putExtra(KEY_BOOK, book))
        }
    }

    val viewModel: BillBookViewModel by viewModels()
    private lateinit var binding: BillBookDetailBinding
    private var bookId = 0L
    private var book: BillBookRateData? = null

    override fun initBinding() {
        binding = BillBookDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        bookId = intent.getParcelableExtra<BillBook>(KEY_BOOK)?.id ?: 0L
        binding.closeIv.setOnClickListener { finish() }
        binding.bookNameTv.setOnClickListener { book?.let { BillBookEditActivity.start(this, it.toBillBook()) } }
        // the book's currency row lists what one unit of it is worth in the other currencies
        binding.currencyLayout.setOnClickListener { book?.let { MyCurrencyActivity.start(this, it.currency) } }
        binding.switchTv.setOnClickListener(ClickUtils.clickListener {
            book?.let {
                viewModel.switchBook(it)
                ToastUtils.show(this, "已切换到${it.name}")
                finish()
            }
        })
        binding.deleteTv.setOnClickListener(ClickUtils.clickListener {
            val book = book ?: return@clickListener
            AlertDialog.Builder(this)
                .setMessage("删除账本后，账本内的账单也将一并删除，确定删除吗？")
                .setPositiveButton("删除") { _, _ -> viewModel.deleteBook(book) }
                .setNegativeButton("取消", null)
                .show()
        })
        viewModel.bookList().observe(this) { list ->
            val book = list.firstOrNull { it.id == bookId }
            if (book == null) {
                finish()
            } else {
                show(book)
            }
        }
        viewModel.deleteResult().observe(this) {
            ToastUtils.show(this, if (it.code == 200) "账本已删除" else it.msg)
            if (it.code == 200) finish()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadBookList()
    }

    private fun show(book: BillBookRateData) {
        this.book = book
        binding.bookNameTv.text = book.name
        binding.coverIv.setImageResource(book.coverResource)
        binding.currencyImgIv.setImageResource(book.currencyResource)
        binding.currencyNameTv.text = book.rateName
        binding.currencyShortNameTv.text = book.currency
        binding.monthStartTimeTv.text = "每月${book.beginDayOfMonth}日"
        binding.createTimeTv.text = DateUtils.format(book.createDate)
        binding.billCountTv.text = "${book.billCount}笔"
        binding.incomeMoneyTv.text = MoneyUtils.formatAmountWithSymbol(book.income, book.symbol)
        binding.expendMoneyTv.text = MoneyUtils.formatAmountWithSymbol(book.appear, book.symbol)
        binding.totalBalanceTv.text = MoneyUtils.formatRoundedWithSymbol(book.income + book.appear, book.symbol)
        val total = book.income + abs(book.appear)
        binding.incomeProgressBar.progress = if (total > 0) (book.income * 100 / total).toInt() else 0
        binding.expendProgressBar.progress = if (total > 0) (abs(book.appear) * 100 / total).toInt() else 0
        binding.switchTv.isEnabled = book.id != UserSession.currentBillsBookId()
        binding.switchTv.text = if (binding.switchTv.isEnabled) "切换到此账本" else "当前账本"
    }
}
