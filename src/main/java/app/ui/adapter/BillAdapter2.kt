/*
 * Binds a mixed list of bills. Items with billType 1 inflate a date header showing the day, the
 * weekday and a total; every other item inflates a bill row. The layout lambda in the constructor
 * and the branch in convert must stay in step, because both decide on billType alone. Taps on a
 * row and on its delete view are forwarded to the optional BillItemListener set through
 * setCallbackListener; with no listener they do nothing. Row view heights are worked out after the
 * texts are set, so they depend on what was just written into the views.
 */
package app.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import app.util.DateUtils
import app.util.DensityUtils
import app.util.MoneyUtils
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.data.model.bill.BillData
import com.dranorix.kittykeeping.util.TextTool
import com.dranorix.kittykeeping.view.SwipeMenuLayout
import com.youqi.miaomiao.R
import java.text.SimpleDateFormat
import java.util.Date

class BillAdapter2(val swipeEnabled: Boolean = true) : QuickAdapter<BillData>({ item, _ ->
    if (item?.billType == 1) {
        R.layout.item_bill_title
    } else R.layout.item_bill
}) {

    // Shared by every header bind, for example a day in early March formats as "03.05"; item.day
    // is used as epoch milliseconds for Date.
    private val dateFormat = SimpleDateFormat("MM.dd")

    var callback:BillItemListener?=null

    fun setCallbackListener(onCallBack: BillItemListener) {
        callback = onCallBack
    }

    override fun convert(holder: ItemViewHolder, item: BillData?, position: Int) {
        if (item?.billType == 1) {
            holder.setText(
                R.id.textView,
                dateFormat.format(Date(item.day)) + "  " + DateUtils.DateLabels.weekLabel(Date(item.day)))
                .setText(R.id.textView1, "总计：${MoneyUtils.formatRoundedWithSymbol(item.rateMoney, item.symbol)}")
        } else if (item != null) {
            // Swipe is toggled only when the row root is a SwipeMenuLayout, so a different row
            // root simply skips this.
            if (holder.itemView is SwipeMenuLayout) {
                (holder.itemView as SwipeMenuLayout).setSwipeEnable(swipeEnabled)
            }
            // Rows with the "余额调整为" category show adjustMoney in the money view and the signed
            // item.money in the remark view, so for them the remark view does not hold
            // item.remark.
            holder.setImageResource(R.id.ivCategoryIcon,
                when(item.cate){
                    "余额调整为" ->{
                        R.mipmap.ic_balance_adjust
                    }
                    "内部转账" -> {
                        R.mipmap.ic_transfer
                    }
                    else ->{
                        item.getIcon0Resource()
                    }
                }
            )
                .setText(R.id.tvCategoryTitle,item.cate)
                .setText(R.id.tvBillMoney, MoneyUtils.formatSignedRoundedWithSymbol(if (item.cate == "余额调整为") item.adjustMoney else item.money, item.symbol))
                .setText(R.id.tvBillRemark, if (item.cate == "余额调整为") MoneyUtils.formatSignedRounded(item.money) else item.remark)
            // The title fills the row height only when desc is empty and the remark text read back
            // from the view is under 15 characters. For example, a 5-character remark with no desc
            // gives MATCH_PARENT, while a 20-character remark or any desc gives WRAP_CONTENT. This
            // reads the view, so it must run after the setText calls above.
            var tvCategoryTitle = holder.getView<TextView>(R.id.tvCategoryTitle)
            var params = tvCategoryTitle.layoutParams
            var tvBillRemark = holder.getView<TextView>(R.id.tvBillRemark)
            if (item.desc == null || item.desc?.length == 0) {
                val content = tvBillRemark.text.toString()
                if (content.length < 15) {
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }else{
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            tvCategoryTitle.layoutParams = params
            var tvBillMoney = holder.getView<TextView>(R.id.tvBillMoney)
            var params1 = tvBillMoney.layoutParams
            // The money view fills the height only when both the shown remark text and desc are
            // empty.
            if (tvBillRemark.text == null || tvBillRemark.text?.length == 0) {
                if (item.desc == null || item.desc?.length == 0) {
                    params1.height = ViewGroup.LayoutParams.MATCH_PARENT
                }else{
                    params1.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }else{
                params1.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            tvBillMoney.layoutParams = params1

            // Listeners are set again on each bind, so they capture this row's item and position.
            holder.setOnClickListener(R.id.tvDelete){
                callback?.onItemDelete(item,position)
            }
            holder.setOnClickListener(R.id.cl_main){
                callback?.onItemClick(item,position)
            }

            // The 6dp bottom gap is set only when item.remark is non-empty. Setting 0 otherwise
            // clears padding that a recycled view may still carry.
            val billDesc = holder.getView<TextView>(R.id.tvBillDesc)
            if (item.remark != null && item.remark!!.isNotEmpty()) {
                billDesc.setPadding(0, 0, 0, DensityUtils.dp2px(context, 6))
            }else{
                billDesc.setPadding(0, 0, 0, 0)
            }

            val imgs = item.images
            // With any images, an image marker is put before desc; a null desc still shows the
            // marker followed by a space.
            if (imgs != null && !imgs.isEmpty()){
                TextTool.getBuilder("")
                    .appendImage(R.mipmap.ic_bill_has_img).append(" ${item.desc ?: ""}")
                    .into(billDesc)
            }else{
                billDesc.text = item.desc
            }
        }
    }

    interface BillItemListener {
        fun onItemClick(item: BillData,position: Int)
        fun onItemDelete(item: BillData,position: Int)
    }

}
