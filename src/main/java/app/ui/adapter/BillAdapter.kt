/*
 * Binds a bill list that mixes day header rows (billType 1) with entry rows, and
 * BillItemTypeResolver picks each row's layout. Headers show the date, a weekday label and the day
 * total. Entries show icon, category, amount, remark and a description line, and taps on them go
 * to BillClickListener.
 */
package app.ui.adapter

import android.widget.TextView
import app.util.DateUtils
import app.util.MoneyUtils
import com.dranorix.kittykeeping.data.model.bill.BillData
import com.dranorix.kittykeeping.util.TextTool
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import java.text.SimpleDateFormat
import java.util.Date

class BillAdapter : QuickAdapter<BillData>(BillItemTypeResolver.TYPE_RESOLVER) {
    private val dateFormat = SimpleDateFormat("MM.dd")

    override fun convert(holder: ItemViewHolder, item: BillData?, position: Int) {
        if (item == null)
            return

        // Header totals use rateMoney while entries use money; the divider is hidden on the last
        // position.
        if (item.billType == 1) {
            holder.setText(R.id.textView, dateFormat.format(Date(item.day)) + "  " + DateUtils.DateLabels.weekLabel(Date(item.day)))
                .setText(R.id.textView1, "总计：" + MoneyUtils.formatRoundedWithSymbol(item.rateMoney, item.symbol))
                .setVisible(com.library.zt.R.id.line, !isLastPosition(position))

        } else {
            //判断是不是长文案
            val longText = item.billRemark?.length?.let { it > 15 }
            // textView3 is hidden only when there is no desc, no images and a remark of 15
            // characters or fewer; a null remark makes longText null, which counts as short.
            // textView4 shows when either remark or desc exists.
            holder.setImageResource(R.id.imageView, item.getIcon0Resource())
                .setText(R.id.textView, item.cate)
                .setText(R.id.textView2, MoneyUtils.formatRoundedWithSymbol(item.money, item.symbol))
                .setVisible(R.id.textView3, !(item.desc.isNullOrEmpty() && item.images.isNullOrEmpty() && longText != true))
                .setVisible(R.id.textView4, !(item.billRemark.isNullOrEmpty() && item.desc.isNullOrEmpty()))
                .setText(R.id.textView4, item.billRemark)
                .setOnClickListener(R.id.constraintLayout, BillClickListener(item, this, item, holder))
            val tag = holder.getView<TextView>(R.id.textView3)
            val images = item.images
            // With images attached, the description gets an inline image marker and a space in
            // front of it.
            if (images != null && images.isNotEmpty()) {
                TextTool.getBuilder("")
                    .appendImage(R.mipmap.ic_bill_has_img)
                    .append(" " + (item.desc ?: ""))
                    .into(tag)
            } else {
                tag.text = item.desc
            }
        }
    }
}
