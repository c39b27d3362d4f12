/*
 * Keeps the two chosen accounts in from and to, which only showFrom and showTo assign, so the
 * labels always match the fields. Each side's row opens the view model's account picker with that
 * side's account and the other side's. The pick comes back through the callback to the matching
 * show method, and the flip button swaps the two sides. save checks both accounts and a positive
 * amount before calling transferBetweenAccounts, and the screen closes on a success message.
 */
package com.dranorix.kittykeeping.ui.fund

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.listener.PopupCallbackListener
import app.ui.adapter.loadImageUrl
import app.ui.binding.TransferAccountBinding
import app.util.DateUtils2
import app.util.ToastUtils
import com.dranorix.kittykeeping.data.model.FundAccountEntity
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 转账：moves an amount (and its fee) from one account to another; the transfer is listed in both.
 */
@AndroidEntryPoint
class FundAccountTransferActivity : Hilt_FundAccountTransferActivity() {

    companion object {
        private const val KEY_FROM = "from"

        /**
         * With no account passed, the from side starts empty and shows its placeholder.
         */
        fun start(context: Context, from: FundAccountEntity? = null) {
            context.startActivity(Intent(context, FundAccountTransferActivity::class.java).putExtra(KEY_FROM, from))
        }
    }

    val viewModel: FundAccountViewModel by viewModels()
    private lateinit var binding: TransferAccountBinding
    private var from: FundAccountEntity? = null
    private var to: FundAccountEntity? = null
    /**
     * The transfer time is fixed when the screen is created; it is shown as a date, but save
     * passes the full timestamp.
     */
    private val date = System.currentTimeMillis()

    override fun initBinding() {
        binding = TransferAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.toolbar.tvCenter.text = "转账"
        binding.toolbar.ivBack.setOnClickListener { finish() }
        binding.tvDate.text = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(DateUtils2.startOfDay(date))
        showFrom(intent.getParcelableExtra(KEY_FROM))
        showTo(null)
        binding.rlTransferFrom.setOnClickListener {
            // The picker gets the side's current account first and the opposite side's account
            // second; the to row passes them in reverse order.
            viewModel.showPopTransfer(this, binding.root, object : PopupCallbackListener<FundAccountEntity> {
                override fun onCallBack(item: FundAccountEntity?) = showFrom(item)
            }, from, to)
        }
        binding.rlTransferTo.setOnClickListener {
            viewModel.showPopTransfer(this, binding.root, object : PopupCallbackListener<FundAccountEntity> {
                override fun onCallBack(item: FundAccountEntity?) = showTo(item)
            }, to, from)
        }
        binding.ivFlip.setOnClickListener {
            // The old from is saved because showFrom overwrites it before showTo runs.
            val oldFrom = from
            showFrom(to)
            showTo(oldFrom)
        }
        binding.tvSave.setOnClickListener { save() }
        viewModel.messageLiveData.observe(this) {
            ToastUtils.show(this, it.message)
            if (it.isSuccess) finish()
        }
    }

    private fun showFrom(account: FundAccountEntity?) {
        from = account
        binding.tvFromName.text = account?.name ?: "转出账户"
        // The currency code is shown beside each side, and the text is empty while no account is
        // chosen.
        binding.tvFromSymbol.text = account?.currency ?: ""
        binding.ivFrom.loadImageUrl(account?.fundAccountTypeIcon, R.mipmap.ic_no_fund_account, R.mipmap.ic_no_fund_account)
    }

    private fun showTo(account: FundAccountEntity?) {
        to = account
        binding.tvToName.text = account?.name ?: "转入账户"
        binding.tvToSymbol.text = account?.currency ?: ""
        binding.ivTo.loadImageUrl(account?.fundAccountTypeIcon, R.mipmap.ic_no_fund_account, R.mipmap.ic_no_fund_account)
    }

    private fun save() {
        // Local copies let the compiler smart-cast the nullable fields after the check.
        val from = from
        val to = to
        if (from == null || to == null) {
            ToastUtils.show(this, "请选择转出和转入账户")
            return
        }
        val amount = binding.etFromMoney.text.toString().toDoubleOrNull()
        // The amount must parse and be above zero, so an empty field, "0" or "-5" each stop here
        // with a toast.
        if (amount == null || amount <= 0) {
            ToastUtils.show(this, "请输入转账金额")
            return
        }
        // An empty or unparsable fee counts as 0.0.
        val charge = binding.etCharge.text.toString().toDoubleOrNull() ?: 0.0
        // The from account's currency is used for the amount and the fee.
        viewModel.transferBetweenAccounts(from, to, amount, from.currency, charge, date, binding.etRemark.text.toString())
    }
}
