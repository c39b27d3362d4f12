/*
 * Bottom sheet that lists exchange rates from RateViewModel, marks the currently chosen currency
 * and scrolls near it. Picking a different rate moves the mark, closes the dialog and reports the
 * rate to callback. create sets selectedRate and callback before bindView reads them; a dialog
 * without a callback closes at once. The rate list is observed first and loadRates is called
 * after, and each emitted list replaces the adapter contents.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.MyCurrencyAdapter
import app.ui.binding.DialogMyCurrencyBinding
import app.callback.SelectCallback
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.dranorix.kittykeeping.ui.rate.RateViewModel
import com.evretec.library.recyclerview.decoration.LinearItemDecoration
import dagger.hilt.android.AndroidEntryPoint

/**
 * 切换货币对话框
 */
@AndroidEntryPoint
class MyCurrencyDialog : Hilt_MyCurrencyDialog() {

    private lateinit var binding: DialogMyCurrencyBinding
    /**
     * Matched against the loaded list by shortName only; null means the flags already stored on
     * each rate are shown as they are.
     */
    var selectedRate: ExchangeRate? = null
    lateinit var callback: SelectCallback<ExchangeRate>
    val viewModel: RateViewModel by viewModels()

    override fun bindView(v: View?) {

        // Without a root view nothing can be bound, so the dialog closes.
        if (v == null) {
            dismissAllowingStateLoss()
            return
        }
        if (!this::callback.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Draws a 1.5 dp divider between rows using the given drawable.
        binding.recyclerView.addItemDecoration(
            LinearItemDecoration(context)
                .setDividerWidthDp(1.5F)
                .setDividerDrawableRes(R.drawable.ic_my_currency_line)
        )

        val adapter = MyCurrencyAdapter()
        // A tap on the rate that is already marked does nothing.
        adapter.setOnItemClickListener { _, item, position ->
            if (!item.isCurrency) {
                // Clears every marked rate before marking the tapped one, so exactly one stays
                // marked.
                adapter.data.forEach { if (it.isCurrency) it.setCurrency(false) }
                item.setCurrency(true)
                adapter.notifyDataSetChanged()
                // The dialog is dismissed before the callback runs, and the callback gets the
                // tapped rate and its adapter position.
                dismiss()
                callback.onSelected(item, position)
            }
        }
        binding.recyclerView.adapter = adapter

        // The dialog itself is the lifecycle owner, so updates stop when it is destroyed.
        viewModel.rateList().observe(this) {
            if (selectedRate == null) {
                adapter.setList(it)
            } else {
                var defPosition = 0
                // Marks each rate whose shortName matches. defPosition ends at the last match, or
                // stays 0 when none matches.
                it?.forEachIndexed { index, rate ->
                    if (rate.shortName == selectedRate?.shortName) {
                        rate.setCurrency(true)
                        defPosition = index
                    } else {
                        rate.setCurrency(false)
                    }
                }
                it?.forEach { rate ->
                    rate.setCurrency(selectedRate?.shortName == rate.shortName)
                }
                // After the list is set, a match at index 5 scrolls to 4, and a match at 0 (or no
                // match) scrolls to 0.
                adapter.setList(it)
                // 让选中项上方留出一项可见
                binding.recyclerView.scrollToPosition(if (defPosition > 0) defPosition - 1 else 0)
            }
        }
        // Starts the load once the observer is registered; the results arrive through rateList.
        viewModel.loadRates()
    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated against the container without attaching, so the layout params come from the
        // container.
        binding = DialogMyCurrencyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * 静态工厂方法
     */
    companion object Factory {
        fun create(rate: ExchangeRate?, callback: SelectCallback<ExchangeRate>): MyCurrencyDialog {
            val dialog = MyCurrencyDialog()
            dialog.selectedRate = rate
            dialog.callback = callback
            return dialog
        }
    }
}
