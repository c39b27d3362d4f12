package com.dranorix.kittykeeping.ui.rate

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.ExchangeRateAdapter
import app.ui.binding.ActivityMyCurrencyBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 汇率：a currency (a book's) at the top and what one unit of it is worth in each other currency,
 * the user's own rates marked; a tap on a currency sets or clears its own rate.
 */
@AndroidEntryPoint
class MyCurrencyActivity : Hilt_MyCurrencyActivity() {

    companion object {
        /** [currency] is the short name of the currency the others are shown against. */
        fun start(context: Context, currency: String?) {
            context.startActivity(Intent(context, MyCurrencyActivity::class.java).putExtra("currency", currency))
        }
    }

    private val viewModel: RateViewModel by viewModels()
    private lateinit var binding: ActivityMyCurrencyBinding
    private val adapter = ExchangeRateAdapter()

    override fun initBinding() {
        binding = ActivityMyCurrencyBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.closeIv.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        viewModel.rateList().observe(this) { adapter.setList(it) }
    }

    override fun onResume() {
        super.onResume()
        // a rate changed on the update screen shows on return
        viewModel.loadRatesToBase(intent.getStringExtra("currency"))
    }
}
