/*
 * Shows each function group as a row holding a 4-column grid of icons, with the group title as the
 * grid's header. Each full bind creates a MineMenuAdapter and records it by row position. A later
 * payload bind carrying "refresh" can then push new icons into that sub-adapter instead of
 * rebuilding the grid.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.icon.FunctionIconsUpdate
import com.dranorix.kittykeeping.data.model.MineFunction
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class MineFunctionAdapter : QuickAdapter<MineFunction>(R.layout.item_mine_function_module) {

    // 这里是因为要实现部分刷新必须要保留各个adapter的引用
    private val subAdapters = ArrayList<MineMenuAdapter>()

    override fun convert(holder: ItemViewHolder, item: MineFunction?, position: Int) {
        item ?: return
        val rlv = holder.getView<RecyclerView>(R.id.recyclerView)
        //设置RecyclerView布局方式和列数
        rlv?.layoutManager = GridLayoutManager(context, 4)
        val headerView = LayoutInflater.from(context).inflate(R.layout.header_mine_function, rlv, false)
        // The title is wrapped in middle dots, so a belongTitle of "Tools" shows as "·Tools·".
        headerView.findViewById<TextView>(R.id.textView).text = "·${item.belongTitle}·"
        // 初始化子适配器
        val subAdapter = MineMenuAdapter()
        // Stored at position so later refreshes can find the sub-adapter by row index; a rebind
        // of the same position replaces its entry.
        while (subAdapters.size <= position) subAdapters.add(subAdapter)
        subAdapters[position] = subAdapter
        subAdapter.addHeaderView(headerView)
        subAdapter.setList(item.personCenterIcons)
        rlv?.adapter = subAdapter

    }

    override fun convertPayloads(holder: ItemViewHolder, item: MineFunction?, position: Int, payloads: MutableList<Any>) {
        super.convertPayloads(holder, item, position, payloads)
        // A refresh payload needs a sub-adapter stored at this position by an earlier full bind.
        // If there is none, the lookup throws and the exception is only printed.
        if (payloads.contains("refresh")) {
            try {
                subAdapters[position].applyUpdate(FunctionIconsUpdate(item?.personCenterIcons))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
