/*
 * Lets the user choose bill books and a day range, exports them through ExportBillViewModel and
 * shares the resulting file. The chosen books and the two millisecond bounds are activity fields;
 * the book dialog and the date pickers replace them through callbacks, and showBooks or showTimes
 * redraws each change. Submit sends the current fields to the view model, and the exportResult
 * observer either shares the file or shows the message.
 */
package com.dranorix.kittykeeping.ui.activity.exportbill

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.activity.viewModels
import app.ui.binding.ExportBillBinding
import app.util.ClickUtils
import app.util.CsvExporter
import app.util.DateUtils
import app.util.ToastUtils
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.BillBook
import com.dranorix.kittykeeping.ui.dialog.BillBookChoicesCalendarDialog
import com.dranorix.kittykeeping.viewmodel.activity.ExportBillViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * 账单导出：所选账本（默认当前账本）在所选时间段（默认本月）的账单导出为 csv 文件并分享。
 */
@AndroidEntryPoint
class ExportBillActivity : Hilt_ExportBillActivity() {

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, ExportBillActivity::class.java))
        }
    }

    val viewModel: ExportBillViewModel by viewModels()
    private lateinit var binding: ExportBillBinding
    /**
     * The start defaults to day 1 of the current month but keeps the current time of day: opened
     * on the 20th at 15:30, it is the 1st at 15:30.
     */
    private var startTime = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }.timeInMillis
    private var endTime = System.currentTimeMillis()
    private var books: List<BillBook> = listOf(UserSession.currentBillBook())

    override fun initBinding() {
        binding = ExportBillBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.toolbar.tvCenter.text = "账单导出"
        binding.toolbar.ivLeft.setOnClickListener { finish() }
        showBooks()
        binding.rlBillBook.setOnClickListener {
            // The dialog gets a copy of the current list, and its callback replaces the whole list
            // instead of editing it.
            BillBookChoicesCalendarDialog.newInstance(ArrayList(books), object : BillBookChoicesCalendarDialog.Callback {
                override fun onBillBooksSelected(list: List<BillBook>) {
                    books = list
                    showBooks()
                }
            }).showAllowingStateLoss(supportFragmentManager)
        }
        showTimes()
        binding.rlStartTime.setOnClickListener { pickDay(startTime) { startTime = it; showTimes() } }
        binding.rlEndTime.setOnClickListener { pickDay(endTime) { endTime = it; showTimes() } }
        binding.tvSubmit.setOnClickListener(ClickUtils.clickListener {
            viewModel.exportBills(startTime, endTime, books.map { it.id })
        })
        viewModel.exportResult().observe(this) { result ->
            val file = result.data
            // Sharing needs both a code of 200 and a file, so any other result, including 200 with
            // no file, only shows the message.
            if (result.code == 200 && file != null) {
                ToastUtils.show(this, "账单已导出到${file.absolutePath}")
                CsvExporter.shareFile(this, file)
            } else {
                ToastUtils.show(this, result.msg)
            }
        }
    }

    private fun showBooks() {
        // Names are joined with the ideographic comma, and an empty list leaves the label blank.
        binding.tvBillBook.text = books.joinToString("、") { it.name }
    }

    private fun showTimes() {
        show(binding.tvStartTime, startTime)
        show(binding.tvEndTime, endTime)
    }

    private fun show(view: TextView, time: Long) {
        view.text = DateUtils.format(time)
    }

    private fun pickDay(time: Long, picked: (Long) -> Unit) {
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        // The month goes from Calendar to the dialog and back into Calendar.set unchanged, since
        // both count months from 0. The picked day keeps the current time of day, not midnight.
        DatePickerDialog(this, { _, year, month, day ->
            picked(Calendar.getInstance().apply { set(year, month, day) }.timeInMillis)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}
