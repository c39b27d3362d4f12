/*
 * Creates a loan account of the type passed in the intent and, depending on the checkbox, also
 * records the loan as a bill. save reads name, amount and remark, builds an account entity and a
 * BorrowEntity that share currency and remark, and passes both to addFundAccountWithBorrow with
 * the checkbox flag and the amount. The checkbox starts ticked, and the screen finishes only on a
 * successful message.
 */
package com.dranorix.kittykeeping.ui.fund

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.ui.adapter.loadImageUrl
import app.ui.binding.FundAccountAddBorrowBinding
import app.util.TimeProvider
import app.util.ToastUtils
import com.dranorix.kittykeeping.data.model.BorrowEntity
import com.dranorix.kittykeeping.data.model.FundAccountCreateEntity
import com.dranorix.kittykeeping.data.model.Value
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 添加借入/借出账户：the person's account and the amount; with the box ticked the loan is also
 * recorded as a bill of the group, otherwise the amount is the account's opening balance.
 */
@AndroidEntryPoint
class FundAccountAddBorrowActivity : Hilt_FundAccountAddBorrowActivity() {

    companion object {
        private const val KEY_TYPE = "type"

        fun start(context: Context, type: Value) {
            context.startActivity(Intent(context, FundAccountAddBorrowActivity::class.java).putExtra(KEY_TYPE, type))
        }
    }

    val viewModel: FundAccountViewModel by viewModels()
    private lateinit var binding: FundAccountAddBorrowBinding
    private lateinit var type: Value

    override fun initBinding() {
        binding = FundAccountAddBorrowBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        // The type extra is required here; start is the only entry shown, and it always puts one.
        type = intent.getParcelableExtra(KEY_TYPE)!!
        binding.toolbar.tvCenter.text = "添加账户"
        binding.toolbar.ivLeft.setOnClickListener { finish() }
        binding.tvName.text = type.name
        binding.ivTypeIcon.loadImageUrl(type.icon, R.mipmap.ic_no_fund_account, R.mipmap.ic_no_fund_account)
        binding.tvSymbol.text = viewModel.getExchangeRate().symbol
        binding.checkBox.isChecked = true
        binding.tvSave.setOnClickListener { save() }
        viewModel.messageLiveData.observe(this) {
            ToastUtils.show(this, it.message)
            if (it.isSuccess) finish()
        }
    }

    private fun save() {
        val name = binding.etAccountName.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtils.show(this, "请输入账户名称")
            return
        }
        // An empty or unparsable amount becomes 0.0.
        val amount = binding.etMoney.text.toString().toDoubleOrNull() ?: 0.0
        val currency = viewModel.getExchangeRate().shortName
        val remark = binding.etRemark.text.toString()
        val recordBill = binding.checkBox.isChecked
        // With the box ticked the account opens at 0.0 and the amount travels to the view model on
        // its own; unticked, an amount of 500.0 becomes the opening balance 500.0. The amount is
        // passed in both cases.
        val entity = FundAccountCreateEntity(
            fundAccountTypeId = type.id,
            balance = if (recordBill) 0.0 else amount,
            currency = currency,
            name = name,
            desc = remark,
            clientId = TimeProvider.nextTs()
        )
        // The loan bill's category is the type's name, and its day is the current time in
        // milliseconds.
        val borrow = BorrowEntity(cate = type.name, currency = currency, desc = remark, day = System.currentTimeMillis())
        viewModel.addFundAccountWithBorrow(entity, borrow, recordBill, remark, amount)
    }
}
