package com.dranorix.kittykeeping.ui.bill.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.binding.DialogBudgetEditBinding
import app.ui.dialog.BaseDialogFragment
import app.util.ToastUtils
import com.dranorix.kittykeeping.data.model.BudgetUiModel
import com.dranorix.kittykeeping.data.model.OptUiModel
import com.dranorix.kittykeeping.ui.budget.BudgetViewModel
import com.dranorix.kittykeeping.view.SimpleCalculateView
import lib.kitty.common.ui.dialog.listener.BudgetEditListener

/**
 * The keypad sheet where a budget's amount is typed, in the currency the budget screens show
 * (the host's BudgetViewModel rate). No amount is refused; zero on a saved total budget clears it.
 */
class BudgetEditDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(budget: BudgetUiModel?): BudgetEditDialog {
            return BudgetEditDialog().apply { this.budget = budget }
        }
    }

    private var budget: BudgetUiModel? = null
    private var listener: BudgetEditListener? = null
    private lateinit var binding: DialogBudgetEditBinding
    private val viewModel: BudgetViewModel by activityViewModels()

    fun setOnClickDoneListener(listener: BudgetEditListener) {
        this.listener = listener
    }

    override fun setView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        binding = DialogBudgetEditBinding.inflate(inflater, viewGroup, false)
        return binding.root
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun bindView(view: View?) {
        budget?.let { if (it.rateMoney > 0) binding.calculateView.setAmount(it.rateMoney) }
        binding.calculateView.setOnCalculateListener(object : SimpleCalculateView.OnCalculateListener {
            override fun onTextChanged(expression: String) {}

            override fun onDone(amount: Double) {
                val saved = budget
                if (amount > 0) {
                    listener?.onDone(amount, viewModel.getExchangeRate())
                } else if (saved != null && saved.id > 0 && saved.cateId == 0L) {
                    listener?.onDelete()
                } else {
                    ToastUtils.show(requireContext(), "请输入金额哦喵~")
                }
            }
        })
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }

    /** Shows how a save went: the error as a toast; on success its message, and the sheet closes. */
    fun showSnackbar(state: OptUiModel?) {
        if (state == null) return
        if (state.showProgress) showLoadingDialog() else dismissLoadingDialog()
        state.showError?.getContentIfNotHandled()?.let { showSnackbar(it.message ?: "设置预算失败") }
        state.showSuccess?.getContentIfNotHandled()?.let {
            showSnackbar(it)
            dismissAllowingStateLoss()
        }
    }
}
