/*
 * Binds a flat list of accounts, showing name with currency, a formatted balance and an icon. The
 * row whose localId matches the stored selected account is coloured red, and every other row is
 * black. The selection is only a field, so setting it repaints nothing until rows are bound again.
 */
package app.ui.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.dranorix.kittykeeping.data.model.FundAccountEntity
import com.dranorix.kittykeeping.data.model.FundAccountRate
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import app.util.MoneyUtils

class FundAccountChooseAdapter : QuickAdapter<FundAccountRate>(R.layout.item_fund_account_choose) {

    private var selectedAccount: FundAccountEntity? = null

    fun getSelectedAccount(): FundAccountEntity? = selectedAccount

    fun setSelectedAccount(selectedAccount: FundAccountEntity?) {
        this.selectedAccount = selectedAccount
    }

    override fun convert(holder: ItemViewHolder, item: FundAccountRate?, position: Int) {
        item ?: return
        // The view is cast to a nullable ImageView, so if no icon view comes back the image load
        // is skipped.
        val view = holder.setText(R.id.tv_name,"${item.name} ${item.currency}")
                .setText(R.id.tv_money, MoneyUtils.formatAmount(item.balance))
                .getView(R.id.iv_icon) as ImageView?
        view?.let {
            it.loadImageUrl(item.fundAccountTypeIcon, R.mipmap.ic_no_fund_account, R.mipmap.ic_no_fund_account)
        }
        // Matching is by localId, so a different instance of the same account still counts as
        // selected.
        if (selectedAccount != null && selectedAccount!!.localId == item.localId){
            holder.setTextColor(R.id.tv_name,"#F4647B")
                    .setTextColor(R.id.tv_money,"#F4647B")
        }else{
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.colorBlack))
                    .setTextColor(R.id.tv_money, ContextCompat.getColor(context, R.color.colorBlack))
        }
    }
}
