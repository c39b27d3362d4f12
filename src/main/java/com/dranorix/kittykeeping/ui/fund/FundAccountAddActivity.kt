/*
 * One form both creates and edits a fund account, and the intent extra decides which: KEY_TYPE for
 * a new account, KEY_ACCOUNT for an existing one. initViews reads both extras, fills the header
 * from the account or else from the type, and prefills the inputs when editing. save checks the
 * name, builds a FundAccountCreateEntity and hands it to the view model. The activity closes only
 * when messageLiveData reports success; otherwise the toast is shown and the form stays open.
 */
package com.dranorix.kittykeeping.ui.fund

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.ui.adapter.loadImageUrl
import app.ui.binding.FundAccountAddBinding
import app.util.TimeProvider
import app.util.ToastUtils
import com.dranorix.kittykeeping.data.model.BorrowEntity
import com.dranorix.kittykeeping.data.model.FundAccountCreateEntity
import com.dranorix.kittykeeping.data.model.FundAccountEntity
import com.dranorix.kittykeeping.data.model.Value
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 添加/编辑账户：name, balance and remark of an account of the chosen type. Editing a balance
 * records the difference as the adjustment bill.
 */
@AndroidEntryPoint
class FundAccountAddActivity : Hilt_FundAccountAddActivity() {

    /**
     * Each start overload puts only one of these keys, so exactly one of type and account is
     * non-null when started through them.
     */
    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_ACCOUNT = "account"

        /** A new account of [type]. */
        fun start(context: Context, type: Value) {
            context.startActivity(Intent(context, FundAccountAddActivity::class.java).putExtra(KEY_TYPE, type))
        }

        /** Edits [account]. */
        fun start(context: Context, account: FundAccountEntity) {
            context.startActivity(Intent(context, FundAccountAddActivity::class.java).putExtra(KEY_ACCOUNT, account))
        }
    }

    val viewModel: FundAccountViewModel by viewModels()
    private lateinit var binding: FundAccountAddBinding
    private var type: Value? = null
    private var account: FundAccountEntity? = null

    override fun initBinding() {
        binding = FundAccountAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        type = intent.getParcelableExtra(KEY_TYPE)
        account = intent.getParcelableExtra(KEY_ACCOUNT)
        // The local copy lets the compiler smart-cast the mutable property to non-null inside the
        // branch below.
        val account = account
        binding.toolbar.tvCenter.text = if (account == null) "添加账户" else "编辑账户"
        binding.toolbar.ivLeft.setOnClickListener { finish() }
        // Name and icon come from the account when editing and from the type otherwise; if neither
        // is present, the text is null and the image falls back to ic_no_fund_account.
        binding.name.text = account?.fundAccountTypeName ?: type?.name
        binding.typeIcon.loadImageUrl(account?.fundAccountTypeIcon ?: type?.icon, R.mipmap.ic_no_fund_account, R.mipmap.ic_no_fund_account)
        // The symbol comes from getExchangeRate() in both modes.
        binding.symbolText.text = viewModel.getExchangeRate().symbol
        if (account != null) {
            binding.accountNameInput.setText(account.name)
            binding.moneyInput.setText(account.balance.toString())
            binding.remarkInput.setText(account.desc)
        }
        binding.saveText.setOnClickListener { save() }
        viewModel.messageLiveData.observe(this) {
            ToastUtils.show(this, it.message)
            if (it.isSuccess) finish()
        }
    }

    private fun save() {
        val name = binding.accountNameInput.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtils.show(this, "请输入账户名称")
            return
        }
        // Empty or non-numeric input becomes 0.0 instead of blocking the save; "abc" saves a
        // balance of 0.
        val balance = binding.moneyInput.text.toString().toDoubleOrNull() ?: 0.0
        val account = account
        // Type id and currency prefer the edited account's values and fall back to the chosen type
        // and the current exchange rate; clientId is a fresh value from TimeProvider.nextTs().
        val entity = FundAccountCreateEntity(
            fundAccountTypeId = account?.fundAccountTypeId ?: type?.id,
            currency = account?.currency ?: viewModel.getExchangeRate().shortName,
            name = name,
            desc = binding.remarkInput.text.toString(),
            clientId = TimeProvider.nextTs()
        )
        if (account == null) {
            // For a new account the entered amount is the opening balance, sent together with an
            // empty BorrowEntity.
            entity.balance = balance
            viewModel.addFundAccountWithBorrow(entity, BorrowEntity())
        } else {
            entity.id = account.id
            // When editing, balance carries the difference and adjustMoney the new total: an
            // account at 100.0 saved as 150.0 sends balance 50.0 and adjustMoney 150.0, and saved
            // as 80.0 sends -20.0.
            entity.balance = balance - account.balance
            entity.adjustMoney = balance
            viewModel.updateFundAccount(entity, account.localId)
        }
    }
}
