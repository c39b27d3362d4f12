package app.ui.adapter

import android.graphics.Paint
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.kitty.core.data.RechargeConfigList
import app.util.MoneyUtils
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.data.model.RechargeConfig
import com.youqi.miaomiao.R

/**
 * The VIP plans (month, year, permanent) side by side; one can be selected (none at first), and
 * the bind listener (QuickAdapter.setOnItemBindListener) hears of every row bound.
 */
class SchemeAdapter : QuickAdapter<RechargeConfig>(R.layout.item_vip_scheme) {

    private var selectedPosition = -1

    override fun convert(holder: ItemViewHolder, item: RechargeConfig?, position: Int) {
        item ?: return
        holder.setText(R.id.titleTv, item.name)
            .setText(R.id.priceTv, MoneyUtils.formatAmountWithSymbol(item.money, "¥"))
            .setVisible(R.id.timeLimitIv, item.isTimeLimit)
            .setVisible(R.id.originalPriceTv, item.originalMoney > item.money)
            .setText(R.id.originalPriceTv, MoneyUtils.formatAmountWithSymbol(item.originalMoney, "¥"))
        val original = holder.getView<TextView>(R.id.originalPriceTv)
        original.paintFlags = original.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.itemView.isSelected = position == selectedPosition
    }

    fun getSelectedPosition(): Int = selectedPosition

    fun getSelectedItem(): RechargeConfig? = getItemOrNull(selectedPosition)

    fun getDataCount(): Int = data.size

    /** Selects the row at position and redraws the rows whose selection changed. */
    fun select(position: Int) {
        if (position == selectedPosition) return
        val old = selectedPosition
        selectedPosition = position
        if (old in data.indices) notifyItemChanged(old)
        if (position in data.indices) notifyItemChanged(position)
    }

    /** Selects position while its row is being bound: the row draws itself selected, nothing is redrawn. */
    fun setDefaultSelected(position: Int) {
        selectedPosition = position
    }

    /** The plan the stay-offer sells: the time-limited one, else the permanent one. */
    fun getRetentionItem(): RechargeConfig? =
        data.firstOrNull { it.isTimeLimit } ?: data.firstOrNull { it.cycle == 2 }

    /** Shows the new plans, redrawing only the rows that changed; the selection stays where it was while it exists. */
    fun setDiffData(list: RechargeConfigList) {
        val old = data.toList()
        val new = list.configs.orEmpty()
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(o: Int, n: Int) = old[o].cycle == new[n].cycle && old[o].name == new[n].name
            override fun areContentsTheSame(o: Int, n: Int) = old[o] == new[n]
        })
        data.clear()
        data.addAll(new)
        if (selectedPosition >= new.size) selectedPosition = -1
        diff.dispatchUpdatesTo(this)
    }
}
