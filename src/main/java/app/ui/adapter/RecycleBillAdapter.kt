/*
 * Lists recycle-bin bills as date title rows (billType 1) and bill rows (billType 0); each bill
 * row has a checkbox and the days left before it expires. Selection lives in each bill's isSelect
 * flag. selectAll sets every flag and refreshes the rows with "checked" or "unchecked" payloads.
 * getSelectionMode counts bill rows and collects the selected ids. filterUnselected rebuilds the
 * list without selected bills and without titles whose group would end up empty.
 */
package app.ui.adapter

import android.widget.CheckBox
import app.util.DateUtils
import app.util.MoneyUtils
import app.util.TimeProvider
import com.dranorix.kittykeeping.data.model.RecycleBill
import com.dranorix.kittykeeping.data.model.RecycleBillMode
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 账单回收站适配器
 */
class RecycleBillAdapter : QuickAdapter<RecycleBill>(RecycleBillTypeProvider()) {
    /**
     * Thirty days is 2,592,000,000 ms, which is more than Int can hold, so the last factor is
     * Long.
     */
    private val expire: Long = 30 * 24 * 3600 * 1000L
    private val day: Long = 24 * 3600 * 1000L
    private val dateFormat = SimpleDateFormat("MM.dd")

    override fun convert(holder: ItemViewHolder, item: RecycleBill?, position: Int) {
        if (item?.billType == 1) {
            val content = Date(DateUtils.parseDate(item.day)).run {
                dateFormat.format(this) + "  " + DateUtils.DateLabels.weekLabel(this)
            }
            holder.setText(R.id.textView, content)
        } else {
            // Days left are rounded up from expire minus the time since updateDate. For example,
            // updated 29.5 days ago gives ceil(0.5) = 1, and updated just now gives 30.
            val day =
                Math.ceil(((expire - TimeProvider.now() + DateUtils.parseDate(item?.updateDate)).toFloat() / this.day).toDouble())
                    .toInt()
            holder.setText(R.id.tv_title, item?.cate)
                .setText(R.id.tv_money, MoneyUtils.formatRoundedWithSymbol(item?.money, item?.symbol ?: "¥"))
                .setVisible(R.id.tv_mark, !item?.remark.isNullOrEmpty())
                .setText(R.id.tv_mark, item?.remark)
                .setImageResource(R.id.iv_icon, item?.getIcon0Resource() ?: 0)
                .setText(R.id.tv_desc, "剩余${day}天")
                .getView<CheckBox>(R.id.cb_item)
                .apply {
                    isClickable = false
                    isChecked = item?.isSelect ?: false
                }
        }
    }

    override fun convertPayloads(
        holder: ItemViewHolder, item: RecycleBill?, position: Int, payloads: MutableList<Any>
    ) {
        if (item?.billType == 1) {
            return
        }
        val checkbox = holder.getView<CheckBox>(R.id.cb_item)
        if (payloads.contains("checked")) {
            checkbox.isChecked = true
            // The payload also writes isSelect, so the checkbox and the item's flag stay in step
            // without a full rebind.
            item?.isSelect = true
        } else if (payloads.contains("unchecked")) {
            checkbox.isChecked = false
            item?.isSelect = false
        }
    }

    /**
     * 获取回收站的所有账单数量
     */
    fun countNormalBills(): Int {
        return data.count {
            it.billType == 0
        }
    }

    fun getSelectionMode(): RecycleBillMode {
        val model = RecycleBillMode()
        val data = data
        // A null or empty list returns the freshly built model without counting anything.
        if (data.isNullOrEmpty()) {
            return model
        }
        var size = 0
        data.forEach {
            // Only bill rows count toward size and ids; title rows are skipped.
            if (it != null && it.billType == 0) {
                size++
                if (it.isSelect) {
                    model.ids.add(it.id)
                }
            }
        }
        model.size = size
        return model
    }

    fun getSelectedIds(): MutableList<Long> {
        return getSelectionMode().ids
    }

    /** 移除已选中的账单 */
    fun filterUnselected() {
        val data = data
        if (data.isNullOrEmpty()) {
            return
        }
        val originData = mutableListOf<RecycleBill>()
        for (i in data.indices) {
            val item = data[i]
            // A title is kept only if some later bill in its group survives. [title, A selected,
            // B] keeps the title because B remains, while [title, A selected, title2] drops it.
            if (item.billType == 1 && !isGroupEnd(item, i)) {
                originData.add(item)
                continue
            }
            if (item.billType == 0 && !item.isSelect) {
                originData.add(item)
            }
        }
        setList(originData)
    }

    private fun isGroupEnd(item: RecycleBill, i: Int): Boolean { //没有下一条数据了，则认为是结尾
        if (i + 1 >= itemCount) {
            return true
        }
        val nextItem = data[i + 1]
        if (item.billType == nextItem.billType) {
            return true
        }
        // Selected bills will be removed, so they are skipped and the search continues; the first
        // unselected bill means the group is not empty.
        return if (nextItem.isSelect) {
            isGroupEnd(item, i + 1)
        } else {
            false
        }
    }

    /** 全选或全不选 */
    fun selectAll(isChecked: Boolean) {
        data.forEach {
            // Title rows get the flag too, but convertPayloads returns early for them.
            it.isSelect = isChecked
        }
        if (isChecked) {
            refreshAllItems("checked")
        } else {
            refreshAllItems("unchecked")
        }
    }
}
