/*
 * Picks the row layout for BillAdapter: billType 1 gets the title layout, while any other value or
 * a null item gets the entry layout. TYPE_RESOLVER is the shared instance.
 */
package app.ui.adapter

import com.dranorix.kittykeeping.data.model.bill.BillData
import com.youqi.miaomiao.R
import app.widget.recycler.base.type.ItemLayoutSelector

class BillItemTypeResolver : ItemLayoutSelector<BillData> {
    override fun getLayoutId(data: BillData?, i: Int): Int {
        return if(data?.billType == 1){
            R.layout.item_bill_title
        }else{
            R.layout.item_bill_new
        }
    }

    companion object {
       val TYPE_RESOLVER = BillItemTypeResolver()
    }
}
