/*
 * Lists deleted account books that are waiting out a 30-day window, showing name, bill count,
 * cover and days left. Each row has a checkbox that cannot be clicked and is driven by the item's
 * isSelect flag. setAllChecked writes the flag on every item, then pushes a "checked" or
 * "unchecked" payload so convertPayloads flips only the checkboxes. getSelectedIds collects the
 * ids of flagged items, and emitUnselected replaces the list with the unflagged ones.
 */
package app.ui.adapter

import android.widget.CheckBox
import com.dranorix.kittykeeping.data.model.RemoteBillBook
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import app.util.DateUtils
import app.util.TimeProvider
import kotlin.math.ceil

class RecycleBillBookAdapter : QuickAdapter<RemoteBillBook>(R.layout.item_recycle_bill_book) {
    private val oneDayMillis:Long = 24*60*60*1000
    /**
     * 30 × 86,400,000 = 2,592,000,000 ms; oneDayMillis is already a Long, so the product does not
     * overflow Int.
     */
    private val thirtyDaysMillis:Long = 30*oneDayMillis
    override fun convert(holder: ItemViewHolder, item: RemoteBillBook?, position: Int) {
        val pastIntervalMillis = TimeProvider.now() - DateUtils.parseDate(item?.lastUpdateDate)
        // Days left is the window minus the elapsed time, in days, rounded up: 10.5 days elapsed
        // gives 19.5 and shows 20, and 31.5 days gives -1.5 and shows -1.
        val remainDaysFloat:Float = (thirtyDaysMillis - pastIntervalMillis) / oneDayMillis.toFloat()
        val remainDays = ceil(remainDaysFloat).toInt()
        holder.setText(R.id.nameTv, item?.name)
                .setText(R.id.countTv, if ((item?.billCount?:0) > 0) "已记录：${item?.billCount}笔" else "暂无记录")
                .setImageResource(R.id.coverIv, item?.coverResource?:0)
                .setText(R.id.timeTv, "剩余${remainDays}天")

        val cb = holder.getView(R.id.cb_item) as CheckBox
        // Taps go to the row rather than the box, so the box only mirrors isSelect.
        cb.isClickable = false
        cb.isChecked = item?.isSelect?:false
    }

    override fun convertPayloads(holder: ItemViewHolder, item: RemoteBillBook?, position: Int, payloads: MutableList<Any>) {
        val cb = holder.getView(R.id.cb_item) as CheckBox
        // The payload changes only the box; the item's flag has to be set beforehand, as
        // setAllChecked does.
        if (payloads.contains("checked")){
            cb.isChecked = true
        }else if (payloads.contains("unchecked")){
            cb.isChecked = false
        }
    }

    // 获取选中的ID列表
    fun getSelectedIds(): MutableList<Long> {
        val list: MutableList<Long> = ArrayList()
        if (data.isNullOrEmpty()) return list

        data.forEach {
            if (it?.isSelect == true) {
                list.add(it.id)
            }
        }
        return list
    }

    // 将未选的数据通过事件发送出去
    fun emitUnselected(){
        if (data.isNullOrEmpty()) return
        val list: MutableList<RemoteBillBook> = ArrayList()
        data.forEach {
            if (it?.isSelect == false) {
                list.add(it)
            }
        }
        // Selected items and null entries are dropped, and the adapter keeps only the unselected
        // books.
        setList(list)
    }

    // 全选或全不选
    fun setAllChecked(isChecked:Boolean){
        data?.forEach {
            it.isSelect = isChecked
        }

        if (isChecked) {
            refreshAllItems("checked")
        } else {
            refreshAllItems("unchecked")
        }
    }
}
