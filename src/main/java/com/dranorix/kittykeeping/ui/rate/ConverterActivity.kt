package com.dranorix.kittykeeping.ui.rate

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.CurrencyConverterAdapter
import app.ui.binding.ConverterBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 汇率转换：the currencies chosen for the converter (all of them until some are chosen), one row
 * taking the amount typed on the keypad and every other row showing it converted at the rates the
 * app holds; the add button chooses the currencies.
 */
@AndroidEntryPoint
class ConverterActivity : Hilt_ConverterActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ConverterActivity::class.java))
        }
    }

    private val viewModel: RateViewModel by viewModels()
    private lateinit var binding: ConverterBinding
    private lateinit var adapter: CurrencyConverterAdapter

    override fun initBinding() {
        binding = ConverterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.closeButton.setOnClickListener { finish() }
        binding.addButton.setOnClickListener { OptionRateActivity.start(this) }
        adapter = CurrencyConverterAdapter(binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        viewModel.rateList().observe(this) {
            adapter.clearPopup()
            adapter.clearSelection()
            adapter.setList(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // currencies chosen on the option screen show on return
        viewModel.loadShownRates()
    }

    override fun onDestroy() {
        adapter.release()
        super.onDestroy()
    }
}
