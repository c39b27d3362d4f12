package com.dranorix.kittykeeping.ui.rate

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.ui.binding.ExchangeRateUpdateActivityBinding
import app.util.MoneyUtils
import app.util.ToastUtils
import com.dranorix.kittykeeping.data.model.ExchangeRate
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 修改汇率：a currency's rate against the currency of the rate list it was opened from. With the
 * switch on, the rate typed is kept as the user's own; off, the server's rate is used again.
 */
@AndroidEntryPoint
class ExchangeRateUpdateActivity : Hilt_ExchangeRateUpdateActivity() {

    companion object {
        fun start(context: Context, rate: ExchangeRate) {
            context.startActivity(Intent(context, ExchangeRateUpdateActivity::class.java).putExtra("rate", rate))
        }
    }

    private val viewModel: RateViewModel by viewModels()
    private lateinit var binding: ExchangeRateUpdateActivityBinding
    private lateinit var rate: ExchangeRate

    override fun initBinding() {
        binding = ExchangeRateUpdateActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        val rate = intent.getParcelableExtra<ExchangeRate>("rate")
        if (rate == null) {
            finish()
            return
        }
        this.rate = rate
        binding.titleTv.text = rate.name
        binding.imageView.setImageResource(rate.resourceId)
        binding.switchView.isChecked = rate.customRate != 0.0
        binding.editText.setText(DecimalFormat("0.####", DecimalFormatSymbols(Locale.US)).format(rate.custom))
        binding.editText.isEnabled = binding.switchView.isChecked
        binding.switchView.setOnCheckedChangeListener { _, checked -> binding.editText.isEnabled = checked }
        binding.closeIv.setOnClickListener { save() }
        viewModel.savedLive().observe(this) { finish() }
    }

    /** Keeps the typed rate (a positive number) when the switch is on, else the server's rate. */
    private fun save() {
        if (!binding.switchView.isChecked) {
            viewModel.saveCustomRate(rate, null)
            return
        }
        val value = MoneyUtils.parseAmount(binding.editText.text.toString())
        if (value <= 0.0) {
            ToastUtils.show(this, "请输入正确的汇率")
            return
        }
        viewModel.saveCustomRate(rate, value)
    }
}
