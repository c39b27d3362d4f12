/*
 * Lists the account types from the view model and forwards the tapped type to one of two forms.
 * initData starts the load, typesLiveData fills the adapter, and the click handler picks the form
 * and then closes this picker, so leaving the form does not return to it.
 */
package com.dranorix.kittykeeping.ui.fund

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.FundAccountTypeAdapter
import app.ui.binding.FundAccountListActivityBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 选择账户类型：the server's account types in their groups; a tap opens the new account's form (a
 * loan type, 借入/借出, the borrowing form).
 */
@AndroidEntryPoint
class FundAccountTypeActivity : Hilt_FundAccountTypeActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FundAccountTypeActivity::class.java))
        }
    }

    val viewModel: FundAccountViewModel by viewModels()
    private lateinit var binding: FundAccountListActivityBinding
    private val adapter = FundAccountTypeAdapter()

    override fun initBinding() {
        binding = FundAccountListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.toolbar.tvCenter.text = "选择账户类型"
        binding.toolbar.ivBack.setOnClickListener { finish() }
        binding.fundAccountTypeList.layoutManager = LinearLayoutManager(this)
        binding.fundAccountTypeList.adapter = adapter
        adapter.valueClickListener = { _, value ->
            if (value.name?.contains("借") == true) {
                FundAccountAddBorrowActivity.start(this, value)
            } else {
                FundAccountAddActivity.start(this, value)
            }
            finish()
        }
        // Each delivery replaces the whole list.
        viewModel.typesLiveData.observe(this) { adapter.setList(it) }
    }

    override fun initData() {
        viewModel.loadAccountTypes()
    }
}
