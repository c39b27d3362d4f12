/*
 * Lists deleted fund accounts with name, days left in a 30-day window, an icon and a checkbox that
 * mirrors each account's isSelect. setAllChecked, getSelectedIds and emitUnselected work as in the
 * book recycle list. Here, though, convertPayloads also writes the flag on the bound item. A
 * "checked" or "unchecked" payload therefore keeps the model and the box in step, even when sent
 * without setAllChecked.
 */
package app.ui.adapter

import android.widget.CheckBox
import android.widget.ImageView
import com.dranorix.kittykeeping.data.model.FundAccount
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import app.util.DateUtils
import app.util.TimeProvider
import kotlin.math.ceil

class RecycleFundAccountAdapter : QuickAdapter<FundAccount>(R.layout.item_recycle_fund_account) {
    private val oneDayMillis: Long = 24 * 60 * 60 * 1000
    private val thirtyDaysMillis: Long = 30 * oneDayMillis
    override fun convert(holder: ItemViewHolder, item: FundAccount?, position: Int) {
        val pastIntervalMillis = TimeProvider.now() - DateUtils.parseDate(item?.lastUpdateDate)
        // Rounded up as in the book list: 2.2 days elapsed leaves 27.8 and shows 28.
        val remainDaysFloat: Float = (thirtyDaysMillis - pastIntervalMillis) / oneDayMillis.toFloat()
        val remainDays = ceil(remainDaysFloat).toInt()
        holder.setText(R.id.tv_name, item?.name)
                .setText(R.id.tv_remarks, "剩余${remainDays}天")
        val cb = holder.getView(R.id.cb_item) as CheckBox
        // The box is not clickable, so it only reflects isSelect and the row handles taps.
        cb.isClickable = false
        cb.isChecked = item?.isSelect ?: false
        val iv_icon = holder.getView(R.id.iv_icon) as ImageView
        iv_icon.let {
            it.loadImageUrl(item?.fundAccountTypeIcon, R.mipmap.ic_no_fund_account)
        }
    }

    override fun convertPayloads(holder: ItemViewHolder, item: FundAccount?, position: Int, payloads: MutableList<Any>) {
        val cb = holder.getView(R.id.cb_item) as CheckBox
        if (payloads.contains("checked")) {
            cb.isChecked = true
            // Writing the flag here means getSelectedIds sees the same state the box shows.
            item?.isSelect = true
        } else if (payloads.contains("unchecked")) {
            cb.isChecked = false
            item?.isSelect = false
        }
    }

    // 获取选中的ID列表
    fun getSelectedIds(): MutableList<Long> {
        val list: MutableList<Long> = ArrayList()
        if (data.isNullOrEmpty()) return list

        // Null entries are skipped, and ids keep the order of the list.
        data.forEach {
            if (it?.isSelect == true) {
                list.add(it.id)
            }
        }
        return list
    }

    // 将未选的数据通过事件发送出去
    fun emitUnselected() {
        if (data.isNullOrEmpty()) return
        val list: MutableList<FundAccount> = ArrayList()
        data.forEach {
            if (it?.isSelect == false) {
                list.add(it)
            }
        }
        // Selected accounts leave the adapter here, so call getSelectedIds first if their ids are
        // needed.
        setList(list)
    }

    // 全选或全不选
    fun setAllChecked(isChecked: Boolean) {
        // Flags are written before the payload refresh, so later full binds and getSelectedIds
        // agree with the boxes.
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
