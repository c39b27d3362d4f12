package com.bx.adsdk

import android.view.View
import android.widget.ImageView
import app.ui.adapter.loadImageUrl
import app.util.MoneyUtils
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.data.model.FundAccountRate
import com.youqi.miaomiao.R

/**
 * The fund tab's account rows (item_account_list): type icon, name, remark and balance, the balance
 * hidden as "*****" while amounts are not shown; in edit mode each row shows its delete button and
 * can be dragged into a new order. The row without an account (localId 0) that closes the list
 * stays blank.
 */
class FundAccountAdapter : QuickAdapter<FundAccountRate>(R.layout.item_account_list) {

    var isEditMode = false

    /** Whether balances are shown; kept in AppConfig so the eye's choice stays. */
    var isAmountVisible: Boolean
        get() = AppConfig.isAmountVisible()
        set(value) = AppConfig.setAmountVisible(value)

    fun notifyEditModeChanged() = refreshAllItems(PAYLOAD_EDIT_MODE)

    fun notifyAmountVisibilityChanged() = refreshAllItems(PAYLOAD_AMOUNT)

    override fun convert(holder: ItemViewHolder, item: FundAccountRate?, position: Int) {
        item ?: return
        val blank = item.localId == 0L
        holder.itemView.visibility = if (blank) View.INVISIBLE else View.VISIBLE
        if (blank) return
        holder.getView<ImageView>(R.id.iv_type_icon)
            .loadImageUrl(item.fundAccountTypeIcon, R.mipmap.ic_no_fund_account, R.mipmap.ic_no_fund_account)
        holder.setText(R.id.account_name, item.name)
            .setText(R.id.remarks, item.desc)
            .setVisible(R.id.remarks, !item.desc.isNullOrEmpty())
            .setVisible(R.id.shadow, false)
        bindAmount(holder, item)
        bindEditMode(holder)
    }

    override fun convertPayloads(holder: ItemViewHolder, item: FundAccountRate?, position: Int, payloads: MutableList<Any>) {
        item ?: return
        if (item.localId == 0L) return
        if (PAYLOAD_AMOUNT in payloads) bindAmount(holder, item)
        if (PAYLOAD_EDIT_MODE in payloads) bindEditMode(holder)
    }

    private fun bindAmount(holder: ItemViewHolder, item: FundAccountRate) {
        holder.setText(
            R.id.money,
            if (isAmountVisible) MoneyUtils.formatNegativeWithSymbol(item.balance, item.symbol.ifEmpty { item.currencySymbol }) else "*****"
        )
    }

    private fun bindEditMode(holder: ItemViewHolder) {
        holder.setVisible(R.id.delete, isEditMode)
    }

    private companion object {
        const val PAYLOAD_EDIT_MODE = "edit_mode"
        const val PAYLOAD_AMOUNT = "amount"
    }
}
