/*
 * Shows how many deleted bills, bill books and fund accounts the recycle bin holds, taken from the
 * sizes of the three RecycleBinViewModel lists, and opens the matching list screen from each row.
 * Loading happens in onResume rather than once at start, so the counts are refreshed every time
 * the user returns from one of those screens. Only failed data results are toasted.
 */
package com.dranorix.kittykeeping.ui.activity.recycle

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.ui.binding.RecycleBinBinding
import app.util.ClickUtils
import app.util.ToastUtils
import com.dranorix.kittykeeping.viewmodel.activity.RecycleBinViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 回收站：已删除的账单、账本和资产各有多少，点开逐项恢复或彻底删除。
 */
@AndroidEntryPoint
class RecycleBinActivity : Hilt_RecycleBinActivity() {

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, RecycleBinActivity::class.java))
        }
    }

    val viewModel: RecycleBinViewModel by viewModels()
    private lateinit var binding: RecycleBinBinding

    override fun initBinding() {
        binding = RecycleBinBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.back.setOnClickListener { finish() }
        binding.layoutBill.setOnClickListener(ClickUtils.clickListener { RecycleBillActivity.start(this) })
        binding.layoutBillBook.setOnClickListener(ClickUtils.clickListener { RecycleBillBookActivity.start(this) })
        binding.layoutFundAccount.setOnClickListener(ClickUtils.clickListener { RecycleFundAccountActivity.start(this) })
        // Each count is the list's size, so an empty list shows 0.
        viewModel.bills.observe(this) { binding.tvCountBill.text = "${it.size}" }
        viewModel.billBooks.observe(this) { binding.tvCountBillBook.text = "${it.size}" }
        viewModel.fundAccounts.observe(this) { binding.tvCountFundAccount.text = "${it.size}" }
        // Successful results need no message here, because the counts themselves show the change.
        viewModel.dataResultLiveData.observe(this) { if (it.code != 200) ToastUtils.show(this, it.msg) }
    }

    override fun onResume() {
        super.onResume()
        // what was restored or deleted on the lists is counted again on return
        viewModel.loadRecycleBin()
    }
}
