/*
 * Shows a full-width list of exchange rates at the bottom of the screen, and a tap on a row passes
 * that rate to the caller's OnRateSelectedListener before closing the dialog. newInstance has to
 * supply both the list and the callback before the dialog is shown, because bindView dismisses it
 * when either lateinit field is unset. setView inflates the binding, and bindView then fills the
 * RecyclerView through the adapter.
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
import app.ui.binding.DialogCurrencyCalendarBinding
import app.ui.adapter.ExchangeRateAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.dranorix.kittykeeping.viewmodel.activity.BillBookViewModel
import com.evretec.library.recyclerview.decoration.LinearItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import recycler.adapter.listener.ItemBindListener

/**
 * 币种选择弹窗
 */
@AndroidEntryPoint
class CurrencyChooseCalendarDialog : Hilt_CurrencyChooseCalendarDialog() {

    /**
     * Rates to display. This is assigned only through newInstance and given to the adapter
     * unchanged in bindView.
     */
    lateinit var list: List<ExchangeRate>

    /**
     * Receives the tapped rate. An instance that is created without newInstance reaches bindView
     * with this unset and is dismissed at once.
     */
    lateinit var callback: OnRateSelectedListener

    private lateinit var binding: DialogCurrencyCalendarBinding

    val viewModel: BillBookViewModel by viewModels()

    /**
     * Created along with the dialog, so each dialog has its own adapter. Its row listener and its
     * list are attached in bindView.
     */
    private val adapter = ExchangeRateAdapter()

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCurrencyCalendarBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun bindView(v: View?) {
        // Without a list and a callback there is nothing to show
        if (!::list.isInitialized || !::callback.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        binding.rlvCurrency.layoutManager = LinearLayoutManager(context)
        // Runs for each row as it is bound and sets a click handler that captures that row's item.
        // A null item makes the click do nothing, so the dialog stays open.
        adapter.setOnItemBindListener(object : ItemBindListener<ExchangeRate> {
            override fun onBind(holder: ItemViewHolder, item: ExchangeRate?, position: Int) {
                holder.setOnItemClickListener(View.OnClickListener {
                    item?.let {
                        callback.onRateSelected(it)
                        // The callback runs before dismissal, so the caller already has the rate
                        // when the dialog closes.
                        dismissAllowingStateLoss()
                    }
                })
            }
        })
        binding.rlvCurrency.addItemDecoration(
            LinearItemDecoration(context).setDividerDrawableRes(R.drawable.ic_mine_diveder).setDividerWidthDp(1.5f).setTopBottomBorderDp(0f, 1.5f)
        )
        // The list is set before the adapter is attached to the RecyclerView, so the first layout
        // pass already has the rows.
        adapter.setList(list)
        binding.rlvCurrency.adapter = adapter
    }

    /**
     * MATCH_PARENT width together with BOTTOM gravity stretches the dialog across the screen at
     * its lower edge.
     */
    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * The caller implements this to get the single rate picked. It is called at most once per
     * dialog, because each tap that delivers a rate also dismisses the dialog.
     */
    interface OnRateSelectedListener {
        fun onRateSelected(rate: ExchangeRate)
    }


    companion object Factory {
        fun newInstance(
            list: List<ExchangeRate>,
            callback: OnRateSelectedListener
        ): CurrencyChooseCalendarDialog {
            val calculatorDialog = CurrencyChooseCalendarDialog()
            calculatorDialog.list = list
            calculatorDialog.callback = callback
            return calculatorDialog
        }
    }
}
