/*
 * Shows every currency from RateViewModel.loadRates, which initData starts, and fills the adapter
 * each time rateList posts a list. A tap on a row flips that currency between shown on the
 * converter (status 1) and not shown, stores the change through setShown and redraws only that
 * row.
 */
package com.dranorix.kittykeeping.ui.rate

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.OptionRateAdapter
import app.ui.binding.OptionRateBinding
import dagger.hilt.android.AndroidEntryPoint

/** 选择币种：every currency, ticked when the converter shows it; a tap adds or takes it off. */
@AndroidEntryPoint
class OptionRateActivity : Hilt_OptionRateActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, OptionRateActivity::class.java))
        }
    }

    private val viewModel: RateViewModel by viewModels()
    private lateinit var binding: OptionRateBinding
    private val adapter = OptionRateAdapter()

    override fun initBinding() {
        binding = OptionRateBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.closeIv.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Any status other than 1 counts as not shown, so a tap on it asks for 1. setShown changes
        // item.status on the same object before its store starts, so notifyItemChanged redraws the
        // new tick at once. Example: status 0 becomes 1 and the row shows ticked.
        adapter.setOnItemClickListener { _, item, position ->
            viewModel.setShown(item, item.status != 1)
            adapter.notifyItemChanged(position)
        }
        viewModel.rateList().observe(this) { adapter.setList(it) }
    }

    override fun initData() {
        viewModel.loadRates()
    }
}
