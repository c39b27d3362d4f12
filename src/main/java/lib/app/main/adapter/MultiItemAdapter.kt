package lib.app.main.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.util.DateUtils
import app.util.MoneyUtils
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.bill.BillReq
import com.dranorix.kittykeeping.data.model.bill.ImportBillData
import com.dranorix.kittykeeping.data.model.bill.ImportBillDetailEntity
import com.dranorix.kittykeeping.data.model.bill.ImportBillTotalEntity
import com.dranorix.kittykeeping.data.model.cate.CateData
import lib.list.base.adapter.listener.ItemDelegate
import kotlin.math.abs

/**
 * The rows of a bill import: a day header (billType 1) above that day's bills (billType 0), each
 * bill with its box to take it into the import or leave it out.
 */
class MultiItemAdapter : RecyclerView.Adapter<ItemViewHolder>() {

    var data: MutableList<ImportBillDetailEntity> = mutableListOf()
        private set

    private val delegates = mutableListOf<ItemDelegate<ImportBillDetailEntity>>()

    val count: Int
        get() = data.size

    fun setData(list: List<ImportBillDetailEntity>) {
        data = list.toMutableList()
        notifyDataSetChanged()
    }

    fun addDelegate(delegate: ItemDelegate<ImportBillDetailEntity>) {
        delegates.add(delegate)
    }

    /** Takes every bill into the import, or leaves every one out. */
    fun setSelectAll(select: Boolean) {
        data.forEach { if (it.billType == 0) it.isSelect = select }
        notifyDataSetChanged()
    }

    /** How many bills there are, and the count and sum of the selected expenses and incomes. */
    val total: ImportBillTotalEntity
        get() {
            val total = ImportBillTotalEntity()
            data.filter { it.billType == 0 }.forEach {
                total.totalNum++
                if (!it.isSelect) return@forEach
                if (it.type == 1) {
                    total.expNum++
                    total.expMoney += abs(it.money)
                } else {
                    total.incomeNum++
                    total.incomeMoney += abs(it.money)
                }
            }
            return total
        }

    /**
     * The selected bills as requests, and the categories among them that match none of the
     * user's (no category key yet), each title and type once.
     */
    val importData: ImportBillData
        get() {
            val cates = mutableListOf<CateData>()
            val bills = mutableListOf<BillReq>()
            data.filter { it.billType == 0 && it.isSelect }.forEach { bill ->
                if (bill.cateKey.isEmpty()) {
                    if (cates.none { it.title == bill.cate && it.type == bill.type }) cates.add(CateData(bill.cate, bill.type))
                } else {
                    bills.add(bill.toBillReq())
                }
            }
            return ImportBillData(cates, bills)
        }

    override fun getItemViewType(position: Int): Int = data[position].billType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layout = if (viewType == 1) R.layout.item_import_bill_day else R.layout.item_import_bill
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = data[position]
        if (item.billType == 1) {
            holder.setText(R.id.tv_day, DateUtils.format(item.day))
        } else {
            val title = item.cateTitle.ifEmpty { item.cate }
            holder.setText(R.id.tv_cate, if (item.cateKey.isEmpty()) "$title（未匹配）" else title)
                .setText(R.id.tv_desc, item.desc)
                .setText(R.id.tv_money, MoneyUtils.formatAmount(item.money))
                .setTextColor(R.id.tv_money, if (item.type == 1) Color.parseColor("#FB6464") else Color.parseColor("#3CB371"))
                .setImageResource(R.id.iv_cate, item.getIcon0Resource())
            holder.getView<CheckBox>(R.id.cb_item).isChecked = item.isSelect
        }
        delegates.forEach { it.onBind(holder, item, position) }
    }
}
