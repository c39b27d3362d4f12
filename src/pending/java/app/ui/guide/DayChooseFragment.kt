/*
 * Lets the user pick one of two day cells in a grid and reports the choice through a
 * SelectCallback. bindView builds both cells, preselecting one from day, and the click listener
 * keeps exactly one cell selected. selectedOrigin holds the current choice, so reportSelection can
 * resend it later.
 */
package app.ui.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dranorix.kittykeeping.data.model.MonthOrigin
import com.dranorix.kittykeeping.util.TextTool
import com.evretec.library.recyclerview.decoration.GridItemDecoration
import lib.adapter.listener.ItemClickListener
import com.dranorix.kittykeeping.KittyFragment
import app.ui.adapter.MonthOriginAdapter
import app.callback.SelectCallback
import app.ui.binding.FragmentTimeChooseDayBinding
import android.graphics.Color

/**
 * day picks the initially selected cell: a negative value selects cell 0 and reports it at once, 0
 * or 1 selects that cell silently, and the default Int.MAX_VALUE selects none.
 */
class DayChooseFragment(
    var day: Int = Int.MAX_VALUE,
    var callback: SelectCallback<MonthOrigin>? = null
) : KittyFragment() {

    private lateinit var binding: FragmentTimeChooseDayBinding
    private var selectedOrigin: MonthOrigin? = null

    /**
     * Resends the last recorded choice, always with position 0; does nothing while no cell has
     * been selected.
     */
    fun reportSelection() {
        //更新选择
        selectedOrigin?.let {
            callback?.onSelected(it, 0)
        }
    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTimeChooseDayBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun bindView(view: View) {
        super.bindView(view)

        // The first word is drawn in a highlight color and the explanation is appended in plain
        // text.
        TextTool.getBuilder("工作日")
            .setForegroundColor(Color.parseColor("#F55A72"))
            .append("指排除周末及法定节假日的剩余日期")
            .into(binding.hintText)

        val selectedList = ArrayList<MonthOrigin>()
        for (i in 0..1) {
            val month: MonthOrigin
            if (i == 0 && day < 0) {    //默认选中第一格
                month = MonthOrigin(i, 2)
                month.isSelect = true
                //记录
                selectedOrigin = month
                //添加
                selectedList.add(month)
                callback?.onSelected(month, 0)
            } else if (i == day) {      //设置选中
                month = MonthOrigin(i, 2)
                month.isSelect = true
                //记录
                selectedOrigin = month

                selectedList.add(month)
            } else {
                month = MonthOrigin(i, 2)
                selectedList.add(month)
            }
        }
        //设置适配器
        binding.dayList.setHasFixedSize(true)
        binding.dayList.layoutManager = GridLayoutManager(context, 3)
        binding.dayList.addItemDecoration(
            GridItemDecoration(context)
                .K(15f)
                .p(0)
                .N(15f, 15f)
        )

        val adapter = MonthOriginAdapter(selectedList)
        adapter.setOnItemClickListener(object : ItemClickListener<MonthOrigin> {
            override fun onItemClick(itemView: View, model: MonthOrigin, position: Int) {
                // Clicking the already selected cell does nothing; otherwise all cells are
                // cleared, this one is selected, the list is redrawn and the callback is told.
                // isSelect must be non-null on every item, since both checks force-unwrap it.
                if (!model.isSelect!!) {

                    //取消其他选中
                    for (item in adapter.data) {
                        if (item.isSelect!!)
                            item.isSelect = false
                    }
                    //标记当前选中
                    model.isSelect = true
                    adapter.notifyDataSetChanged()

                    //记录
                    selectedOrigin = model

                    callback?.onSelected(model, position)
                }
            }
        })
        binding.dayList.adapter = adapter
    }

}
