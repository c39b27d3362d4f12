package app.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.ChooseFundAccountAdapter
import app.ui.binding.ChooseFundAccountPopBinding
import com.dranorix.kittykeeping.data.model.ChooseFundAccountEntity
import com.dranorix.kittykeeping.data.model.FundAccountEntity

/**
 * Account chooser in groups (FundAccountPopupController.showPop): one group picks a single account
 * (type 0, or -2 when an account is being created), two groups ("出账账户", "入账账户") pick the
 * outgoing and incoming side. Each group ends with a "不计入账户" row (null). The listener hears
 * every pick with both sides; the popup closes once each group has had its pick.
 */
class AccountListPopupWindow(
    context: Context,
    groups: List<ChooseFundAccountEntity>,
    type: Int,
    fromAccount: FundAccountEntity?,
    toAccount: FundAccountEntity?,
    showBackground: Boolean
) : PopupWindow() {

    interface PopCallbackListener {
        fun onSelected(fromAccount: FundAccountEntity?, toAccount: FundAccountEntity?)
        fun onAddAccount(position: Int)
    }

    private var listener: PopCallbackListener? = null
    private var from = fromAccount
    private var to = toAccount

    init {
        val binding = ChooseFundAccountPopBinding.inflate(LayoutInflater.from(context))
        val picked = BooleanArray(groups.size)
        val adapter = ChooseFundAccountAdapter(groups.toMutableList(), fromAccount, toAccount)
        adapter.setListener(object : ChooseFundAccountAdapter.ChooseListener {
            override fun add(position: Int) {
                dismiss()
                listener?.onAddAccount(position)
            }

            override fun onAccountSelected(account: FundAccountEntity?, position: Int) {
                if (position == 0) from = account else to = account
                picked[position] = true
                listener?.onSelected(from, to)
                if (picked.all { it }) dismiss()
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(if (showBackground) 0x66000000 else 0x00000000))
    }

    fun setCallBackListener(listener: PopCallbackListener) {
        this.listener = listener
    }
}
