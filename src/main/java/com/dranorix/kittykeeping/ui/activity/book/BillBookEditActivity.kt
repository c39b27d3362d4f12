package com.dranorix.kittykeeping.ui.activity.book

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.SelectCallback
import app.ui.adapter.BillBookCoverAdapter
import app.ui.binding.BillBookEditBinding
import app.util.ClickUtils
import app.util.ToastUtils
import com.dranorix.kittykeeping.data.model.BillBook
import com.dranorix.kittykeeping.data.model.BillBookCover
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.dranorix.kittykeeping.ui.dialog.MyCurrencyDialog
import com.dranorix.kittykeeping.viewmodel.activity.BillBookViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 新建/编辑账本：名称、封面、币种和每月起始日。
 */
@AndroidEntryPoint
class BillBookEditActivity : Hilt_BillBookEditActivity() {

    companion object {
        private const val KEY_BOOK = "bill_book"

        /** Creates a book, or edits [book]. */
        fun start(context: Context?, book: BillBook? = null) {
            context?.startActivity(Intent(context, BillBookEditActivity::class.java).putExtra(KEY_BOOK, book))
        }
    }

    val viewModel: BillBookViewModel by viewModels()
    private lateinit var binding: BillBookEditBinding
    private val coverAdapter = BillBookCoverAdapter()
    private var book: BillBook? = null
    private lateinit var rate: ExchangeRate
    private var beginDayOfMonth = 1

    override fun initBinding() {
        binding = BillBookEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        book = intent.getParcelableExtra(KEY_BOOK)
        val book = book
        rate = if (book == null) viewModel.getExchangeRate() else viewModel.findRate(book.currency)
        beginDayOfMonth = book?.beginDayOfMonth ?: 1
        binding.newBookNameTv.text = if (book == null) "新建账本" else "编辑账本"
        binding.editText.setText(book?.name)
        binding.closeIv.setOnClickListener { finish() }

        coverAdapter.setList(listOf(BillBookCover("默认", "accountbook_cover_default")))
        coverAdapter.selectByCover(book?.cover)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = coverAdapter
        showRate()
        binding.currencyLayout.setOnClickListener {
            MyCurrencyDialog.create(rate, object : SelectCallback<ExchangeRate> {
                override fun onSelected(item: ExchangeRate, position: Int) {
                    rate = item
                    showRate()
                }
            }).showAllowingStateLoss(supportFragmentManager)
        }
        binding.timeTv.text = "每月${beginDayOfMonth}日"

        binding.completeTv.setOnClickListener(ClickUtils.clickListener {
            viewModel.saveBook(
                book,
                binding.editText.text.toString(),
                coverAdapter.getSelectedItem()?.cover ?: "",
                rate.shortName,
                beginDayOfMonth
            )
        })
        viewModel.saveResult().observe(this) {
            if (it.code == 200) {
                ToastUtils.show(this, "保存成功")
                finish()
            } else {
                ToastUtils.show(this, it.msg)
            }
        }
    }

    private fun showRate() {
        binding.currencyImgIv.setImageResource(rate.resourceId)
        binding.currencyNameTv.text = rate.name
        binding.currencyShortNameTv.text = rate.shortName
    }
}
