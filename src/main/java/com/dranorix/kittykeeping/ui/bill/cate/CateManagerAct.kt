package com.dranorix.kittykeeping.ui.bill.cate

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.CateManageAdapter
import app.ui.binding.CateManagerBinding
import app.util.ToastUtils
import com.dranorix.kittykeeping.data.model.Cate
import com.dranorix.kittykeeping.ui.bill.BillEditViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections

/**
 * 类别管理：the expense or income categories in the order the bill screen shows them. A shown
 * category is dragged to a new place, hidden, or deleted when custom; a hidden one (below "更多类别") is shown again; the
 * third button adds a custom category of the type in view.
 */
@AndroidEntryPoint
class CateManagerAct : Hilt_CateManagerAct() {

    companion object {
        /** [type] 1 opens on the expense categories, 2 on the income ones. */
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, CateManagerAct::class.java).putExtra("type", type))
        }
    }

    private val viewModel: BillEditViewModel by viewModels()
    private lateinit var binding: CateManagerBinding
    private val adapter = CateManageAdapter()
    private var type = 1

    override fun initBinding() {
        binding = CateManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        type = intent.getIntExtra("type", 1)
        binding.imageView.setOnClickListener { finish() }
        binding.firstTab.setOnClickListener { selectType(1) }
        binding.secondTab.setOnClickListener { selectType(2) }
        binding.thirdText.setOnClickListener { CustomCateAct.start(this, type) }

        // the remove button deletes a custom category (on the server too) and hides one of the app's own
        adapter.onHide = { cate -> if (cate.isCustom) viewModel.deleteCate(cate) { ToastUtils.show(this, it); selectType(type) } else viewModel.hideCate(cate) }
        adapter.onShow = { viewModel.showCate(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        ItemTouchHelper(DragCallback()).attachToRecyclerView(binding.recyclerView)

        viewModel.getCates().observe(this) { adapter.setList(it) }
    }

    override fun onResume() {
        super.onResume()
        // a category added on the custom screen shows on return
        selectType(type)
    }

    private fun selectType(type: Int) {
        this.type = type
        binding.firstTab.isChecked = type == 1
        binding.secondTab.isChecked = type == 2
        if (type == 2) viewModel.loadIncomeCates() else viewModel.loadExpenseCates()
    }

    /** Moves a shown category among the shown ones; the new order is saved when it is dropped. */
    private inner class DragCallback : ItemTouchHelper.Callback() {
        private var moved = false

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val item = adapter.getItemOrNull(viewHolder.bindingAdapterPosition)
            if (item?.itemType != Cate.DEFAULT_ITEM_VIEW) return 0
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            if (adapter.getItemOrNull(to)?.itemType != Cate.DEFAULT_ITEM_VIEW) return false
            Collections.swap(adapter.data, from, to)
            adapter.notifyItemMoved(from, to)
            moved = true
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            if (moved) {
                moved = false
                viewModel.reorderCates(adapter.data.toList())
            }
        }
    }
}
