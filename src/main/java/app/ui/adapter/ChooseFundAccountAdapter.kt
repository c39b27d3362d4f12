/*
 * Lists groups of fund accounts, each a card with an optional title and a container filled by
 * hand. The container holds one row per account plus, when addNullItem is set, a trailing "不计入账户"
 * row. Rows are inflated in addAccountView, so their highlight lives only in the row views. A
 * click blackens every row in the same group, reddens the clicked one and reports the rate and
 * group position to ChooseListener. The from and to accounts only decide whether the null row
 * starts highlighted in groups 0 and 1.
 */
package app.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.dranorix.kittykeeping.data.model.ChooseFundAccountEntity
import com.dranorix.kittykeeping.data.model.FundAccountEntity
import com.dranorix.kittykeeping.data.model.FundAccountRate
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import app.util.MoneyUtils

/**
 * 文件描述：选择支付类型--适配器实现
 */
class ChooseFundAccountAdapter(data: MutableList<ChooseFundAccountEntity>,
                               private val fromAccountEntity: FundAccountEntity? = null,
                               private val toAccountEntity: FundAccountEntity? = null,
                               private val addNullItem:Boolean = true)
    : QuickAdapter<ChooseFundAccountEntity>(data, R.layout.item_rlv_choose_fund_acccount) {
    /**
     * With no listener set, clicks on rows and on the add button change colours but report
     * nothing.
     */
    private var listener: ChooseListener? = null


    fun setListener(back: ChooseListener) {
        listener = back
    }

    /**
     * position is the group's adapter position, not the row's index inside the container.
     */
    private fun addAccountView(rate: FundAccountRate?, container: LinearLayout, position:Int ) {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_fund_account, null, false)
        val img = itemView.findViewById<ImageView>(R.id.iv_icon)
        val name = itemView.findViewById<TextView>(R.id.tv_name)
        val money = itemView.findViewById<TextView>(R.id.tv_money)
        // The let block ends in an if without else, so it yields Unit and the elvis branch runs
        // only when rate is null.
        rate?.let {
            img.loadImageUrl(rate.fundAccountTypeIcon, R.mipmap.ic_no_fund_account, R.mipmap.ic_no_fund_account)
            name.text = "${rate.name} ${rate.currency}"
            money.text = MoneyUtils.formatAmount(rate.balance)
            // Only a preselected row is turned red here; other rows keep the layout's own colour.
            if (rate.isSelect) {
                name.setTextColor(Color.parseColor("#F4647B"))
                money.setTextColor(Color.parseColor("#F4647B"))
            }
        }?: {
            img.setImageResource(R.mipmap.ic_no_fund_account)
            name.text = "不计入账户"
            // Group 0 is checked against the source account and group 1 against the destination,
            // so the null row starts red when that side has no account.
            if(fromAccountEntity == null && position == 0){
                name.setTextColor(Color.parseColor("#F4647B"))
            }
            if(toAccountEntity == null && position == 1){
                name.setTextColor(Color.parseColor("#F4647B"))
            }
        }()

        itemView.setOnClickListener {
            // Only rows in this group's container are reset; rows in other groups keep their
            // colour.
            for (child in container.children){
                val childName = child.findViewById<TextView>(R.id.tv_name)
                val childMoney = child.findViewById<TextView>(R.id.tv_money)
                childName.setTextColor(Color.parseColor("#000000"))
                childMoney.setTextColor(Color.parseColor("#000000"))
            }
            name.setTextColor(Color.parseColor("#F4647B"))
            money.setTextColor(Color.parseColor("#F4647B"))
            // A null rate reports the "不计入账户" choice.
            listener?.onAccountSelected(rate,position)
        }
        container.addView(itemView)
    }
    override fun convert(holder: ItemViewHolder, item: ChooseFundAccountEntity?, position: Int) {
        item ?: return
        if(item.name.isNullOrEmpty()){
            holder.setVisibility(R.id.rl_name,View.GONE)
        }else{
            holder.setVisibility(R.id.rl_name,View.VISIBLE)
            holder.setText(R.id.tv_name,item.name)
        }
        val ll_container = holder.getView(R.id.ll_account) as LinearLayout
        // ll_container is emptied on every bind before rows are appended, so a recycled holder
        // shows only this item's rows.
        ll_container.removeAllViews()
        item.list?.let {
            for (rate in it){
                addAccountView(rate,ll_container,position)
            }
        }

        // The null row is always appended after the account rows.
        if(addNullItem){
            addAccountView(null,ll_container,position)
        }

        holder.setOnClickListener(R.id.tv_add) {
            listener?.add(position)
        }
    }

    interface ChooseListener {
        fun add(position: Int)
        fun onAccountSelected(account: FundAccountEntity?, position: Int)
    }
}
