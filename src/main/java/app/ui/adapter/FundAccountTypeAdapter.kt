/*
 * Shows each account-type group as a name above a nested five-column grid of its values. A click
 * on a value is passed to valueClickListener with the value and its index inside that group's
 * list.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranorix.kittykeeping.data.model.Type
import com.dranorix.kittykeeping.data.model.Value
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import lib.adapter.listener.ItemClickListener
import app.widget.recycler.base.holder.ItemViewHolder

class FundAccountTypeAdapter : QuickAdapter<Type?>(R.layout.item_fund_account_type) {

    var valueClickListener: ((Int, Value) -> Unit)? = null

    override fun convert(holder: ItemViewHolder, item: Type?, position: Int) {
        if (item != null) {
            holder.setText(R.id.tv_name, item.key)

            val rlvType = holder.getView(R.id.rlv_type) as RecyclerView
            // A fresh inner adapter and layout manager are made on every bind, so the nested grid
            // always shows the values of the item now bound.
            val valueAdapter = ValueAdapter()
            rlvType.layoutManager = GridLayoutManager(context, 5)
            rlvType.adapter = valueAdapter
            valueAdapter.setList(item.value)

            valueAdapter.setOnItemClickListener(object : ItemClickListener<Value> {
                override fun onItemClick(view: View, model: Value, position: Int) {
                    // position is the index within this group's value list, not the outer row.
                    valueClickListener?.invoke(position, model)
                }
            })
        }
    }
}
