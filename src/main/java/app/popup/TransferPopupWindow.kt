/*
 * Shows fund accounts in a full-width, wrap-height popup, reports one pick through a
 * PopupCallbackListener, then closes. The init block builds the rows, appends the optional none
 * row and wires the row click. The click handler reads the listener field at click time, so
 * setCallBackListener may be called after construction.
 */
package app.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.PopupCallbackListener
import app.ui.adapter.FundAccountChooseAdapter
import app.ui.binding.PopupFundAccountChooseBinding
import lib.adapter.listener.ItemClickListener
import com.dranorix.kittykeeping.data.model.FundAccountEntity
import com.dranorix.kittykeeping.data.model.FundAccountRate

/**
 * Bottom list of accounts to pick one from (a transfer's side); the chosen account is highlighted.
 * With [noneRow] the list ends with a "不计入账户" row that reports null.
 */
class TransferPopupWindow(
    context: Context,
    accounts: List<FundAccountRate>,
    chooseAccount: FundAccountEntity?,
    noneRow: Boolean
) : PopupWindow() {

    private var listener: PopupCallbackListener<FundAccountEntity>? = null

    init {
        val binding = PopupFundAccountChooseBinding.inflate(LayoutInflater.from(context))
        val adapter = FundAccountChooseAdapter()
        adapter.setSelectedAccount(chooseAccount)
        val rows = ArrayList(accounts)
        // The none row is added last, so its position is rows.size - 1, which the click handler
        // checks.
        if (noneRow) rows.add(FundAccountRate().apply { name = "不计入账户" })
        adapter.setList(rows)
        adapter.setOnItemClickListener(object : ItemClickListener<FundAccountRate> {
            override fun onItemClick(view: View, item: FundAccountRate, position: Int) {
                // With three accounts and noneRow, rows has four entries: a tap at position 3
                // reports null, and positions 0 to 2 report their account. Without noneRow, every
                // tap reports its own item.
                listener?.onCallBack(if (noneRow && position == rows.size - 1) null else item)
                dismiss()
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Because the popup is focusable and outside-touchable, a tap outside it or a back press
        // dismisses it without calling the listener.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0x00000000))
    }

    fun setCallBackListener(listener: PopupCallbackListener<FundAccountEntity>) {
        this.listener = listener
    }
}
