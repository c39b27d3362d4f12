/*
 * Shows one account as a header above its bills for the current month, joined by a ConcatAdapter
 * so that the header scrolls with the list. The account from the intent is drawn first. onResume
 * then reloads it by id, and each non-null account that arrives replaces the field, redraws the
 * header and triggers loadBillsByTime for the month. The bill result fills the month's income,
 * spending and list. Because the reload runs on every resume, changes made in the edit, transfer
 * or bill screens opened from here show on return.
 */
package com.dranorix.kittykeeping.ui.fund

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BillAdapter2
import app.ui.adapter.loadImageUrl
import app.ui.binding.ActivityAccountDetailBinding
import app.ui.binding.FundAccountDetailBinding
import app.util.MoneyUtils
import com.dranorix.kittykeeping.data.model.FundAccountEntity
import com.dranorix.kittykeeping.data.model.bill.BillModel
import com.dranorix.kittykeeping.ui.bill.BillEditActivity
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * 账户详情：the account's balance and remark, this month's income and spending through it, and its
 * bills (transfers included) under their days' headers with each day's total; edit the account or
 * transfer from it.
 */
@AndroidEntryPoint
class FundAccountDetailActivity : Hilt_FundAccountDetailActivity() {

    companion object {
        private const val KEY_ACCOUNT = "account"

        fun start(context: Context, account: FundAccountEntity) {
            context.startActivity(Intent(context, FundAccountDetailActivity::class.java).putExtra(KEY_ACCOUNT, account))
        }
    }

    val viewModel: FundAccountViewModel by viewModels()
    private lateinit var binding: ActivityAccountDetailBinding
    private lateinit var header: FundAccountDetailBinding
    private lateinit var account: FundAccountEntity
    /**
     * The month is fixed when the activity is created; Calendar.MONTH counts from 0, so March
     * gives num 3.
     */
    private val month = Calendar.getInstance().let { BillModel(0, false, it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1) }

    private val billAdapter = BillAdapter2()

    override fun initBinding() {
        binding = ActivityAccountDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        // The account extra is required; the single start method always puts it.
        account = intent.getParcelableExtra(KEY_ACCOUNT)!!
        binding.toolbar.tvCenter.text = "账户详情"
        binding.toolbar.ivBack.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The header is inflated against the RecyclerView for its layout params but not attached,
        // because HeaderAdapter adds it as the list's first row.
        header = FundAccountDetailBinding.inflate(layoutInflater, binding.recyclerView, false)
        binding.recyclerView.adapter = ConcatAdapter(HeaderAdapter(header.root), billAdapter)
        // The edit button reads the field when clicked, so it opens the latest account loaded on
        // resume, not the one from the intent.
        header.tvEditAccount.setOnClickListener { FundAccountAddActivity.start(this, account) }
        binding.transferText.setOnClickListener { FundAccountTransferActivity.start(this, account) }
        binding.addBillText.setOnClickListener { BillEditActivity.start(this, fundAccountId = account.id) }
        header.tvTime.text = "${month.year}年${month.num}月"

        viewModel.accountEntityLiveData.observe(this) {
            // Null results are ignored, so the header keeps the last account it had.
            if (it != null) {
                account = it
                showAccount()
                viewModel.loadBillsByTime(month, it)
            }
        }
        viewModel.billListLiveData.observe(this) {
            header.tvTimeIncome.text = "收入 ${MoneyUtils.formatAmount(it.income)}"
            header.tvTimeExp.text = "支出 ${MoneyUtils.formatAmount(it.expend)}"
            billAdapter.setList(it.bills)
        }
        // This draws the intent's account right away, before any reload has returned.
        showAccount()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume is what refreshes the balance and bills after returning from an
        // edit or transfer.
        viewModel.loadAccount(account.id)
    }

    private fun showAccount() {
        header.tvAccountName.text = account.name
        header.tvMoney.text = MoneyUtils.formatAmount(account.balance)
        header.tvRemark.text = account.desc
        header.ivTypeIcon.loadImageUrl(account.fundAccountTypeIcon, R.mipmap.ic_no_fund_account, R.mipmap.ic_no_fund_account)
    }

    /** The account's header above its bills. */
    private class HeaderAdapter(private val view: View) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The same header view is wrapped each time; this works because the count is 1, so only
         * one holder ever holds it.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(view) {}
        /**
         * Nothing to bind: the header's texts are set directly through its binding.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = 1
    }
}
