/*
 * Binds each account-book row with its name, cover image, a balance line and a record count. A
 * trailing sample marker in the name is greyed, and the book whose id matches the session's
 * current book gets a badge and a red background. On a full bind, the showMoney flag chooses
 * between real figures and a "--" placeholder. convertPayloads redraws only the money and count
 * texts when the "money" payload arrives, whatever the flag holds.
 */
package app.ui.adapter

import com.dranorix.kittykeeping.data.model.BillBookRateData
import com.dranorix.kittykeeping.util.TextTool
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import app.util.MoneyUtils
import app.util.UserSession
import android.graphics.Color

/**
 * 文件描述：适配器实现：账本
 */
class BillBookAdapter : QuickAdapter<BillBookRateData>(R.layout.item_bill_book) {

    /**
     * Read only during binding, so changing it redraws nothing until rows are bound again.
     */
    private var showMoney = false

    fun isShowMoney(): Boolean = showMoney

    fun setShowMoney(showMoney: Boolean) {
        this.showMoney = showMoney
    }

    override fun convert(holder: ItemViewHolder, item: BillBookRateData?, position: Int) {
        if (item == null) return
        val billBookId = UserSession.currentBillsBookId()
        val isSelect = item.id == billBookId
        val name = item.name
        // “（示例）”前面是默认字体颜色，后面是灰色字体
        val index = name.indexOf("（示例）")
        // The index must be above 0, so a name that starts with the marker, or a book that is not
        // a sample, is shown plain; e.g. "日常账本（示例）" splits at 4 into "日常账本" and the greyed "（示例）".
        if (item.sample >= 1 && index > 0) {
            val beforeStr = name.substring(0, index)
            val afterStr = name.substring(index, name.length)
            val richText = TextTool.getBuilder(beforeStr).append(afterStr).setForegroundColor(Color.parseColor("#888888")).create()
            holder.setText(R.id.nameTv,richText)
        }else{
            holder.setText(R.id.nameTv,name)
        }
        holder.setImageResource(R.id.coverIv, item.coverResource)
                .setVisible(R.id.statusTv, isSelect)
        if (showMoney) {
            // The balance is appear plus income, e.g. -120 and 500 give 380, formatted with the
            // book's own symbol.
            holder.setText(R.id.moneyTv, "结余：${MoneyUtils.formatRoundedWithSymbol(item.appear + item.income, item.symbol)}")
                    .setText(R.id.countTv, if (item.billCount > 0) "已记录：${item.billCount}笔" else "暂无记录")
        } else {
            holder.setText(R.id.moneyTv, "结余：--")
                    .setText(R.id.countTv, null)
        }
        if (isSelect) {
            holder.setBackgroundResource(R.id.itemLayout,R.mipmap.accountbook_list_bg_red)
        }else{
            holder.setBackgroundResource(R.id.itemLayout,R.mipmap.accountbook_list_bg_yellow)
        }
    }

    override fun convertPayloads(holder: ItemViewHolder, item: BillBookRateData?, position: Int, payloads: MutableList<Any>) {
        if (item != null && payloads.contains("money")) {
            holder.setText(R.id.moneyTv, "结余：${MoneyUtils.formatRoundedWithSymbol(item.appear + item.income, item.symbol)}")
                    .setText(R.id.countTv, if (item.billCount > 0) "已记录：${item.billCount}笔" else "暂无记录")
        }
    }

}
