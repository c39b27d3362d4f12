/*
 * Binds each bill row of a list with its icon, category title, amount with currency symbol, day
 * and description, and replaceData passes a new list on to the base adapter's setList.
 */
package app.ui.adapter

import app.util.MoneyUtils
import com.dranorix.kittykeeping.data.model.bill.BillData
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import java.text.SimpleDateFormat

/**
 * 账单明细适配器
 */
class BillDetailAdapter : QuickAdapter<BillData>(R.layout.item_statistics_detailed) {

    /**
     * The pattern MM.dd renders March 5 as "03.05", and one instance is reused for every row.
     */
    private val dateFormat = SimpleDateFormat("MM.dd")

    public override fun convert(helper: ItemViewHolder, item: BillData?, position: Int) {
        if (null == item)
            return

        helper.setImageResource(R.id.imageView, item.getIcon0Resource())
            .setText(R.id.textView, item.cateTitle)
            .setText(R.id.textView1, MoneyUtils.formatRoundedWithSymbol(item.money, item.symbol))
            .setText(R.id.textView2, dateFormat.format(item.day))
            .setText(R.id.textView3, item.desc)
    }

    fun replaceData(data: List<BillData>?) {
        setList(data)
    }

}
