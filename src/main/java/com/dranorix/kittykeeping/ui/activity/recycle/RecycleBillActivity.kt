/*
 * Lists deleted bills from RecycleBinViewModel, lets the user tick them, and restores or
 * permanently deletes the ticked ones. Loading starts in initData. The bills observer either asks
 * the view model to group a raw list by day or shows the list it receives. Restore results arrive
 * on dataResultLiveData, which also carries other results, so the restoring flag marks which reply
 * belongs to a restore.
 */
package com.dranorix.kittykeeping.ui.activity.recycle

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.RecycleBillAdapter
import app.ui.binding.RecycleBillBookActivityBinding
import app.util.ClickUtils
import app.util.ToastUtils
import com.dranorix.kittykeeping.viewmodel.activity.RecycleBinViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 已删除的账单，按天分组：勾选后恢复或彻底删除。
 */
@AndroidEntryPoint
class RecycleBillActivity : Hilt_RecycleBillActivity() {

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, RecycleBillActivity::class.java))
        }
    }

    val viewModel: RecycleBinViewModel by viewModels()
    private lateinit var binding: RecycleBillBookActivityBinding
    private val adapter = RecycleBillAdapter()
    private var restoring = false

    override fun initBinding() {
        binding = RecycleBillBookActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.tvTitle.text = "账单"
        binding.backButton.setOnClickListener { finish() }
        adapter.setOnItemClickListener { _, item, position ->
            if (item.billType == 0) {
                item.isSelect = !item.isSelect
                adapter.refreshItem(position, if (item.isSelect) "checked" else "unchecked")
                // Select-all follows the ticks: it is checked when the count of selected ids
                // equals the size reported by getSelectionMode.
                binding.cbAll.isChecked = adapter.getSelectionMode().run { ids.size == size }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.cbAll.setOnClickListener { adapter.selectAll(binding.cbAll.isChecked) }
        binding.tvRecovery.setOnClickListener(ClickUtils.clickListener {
            val ids = adapter.getSelectedIds()
            if (ids.isEmpty()) {
                ToastUtils.show(this, "请选择要恢复的账单")
            } else {
                // The flag is set before the call so that the next dataResultLiveData value is
                // read as the restore outcome.
                restoring = true
                viewModel.restoreBills(ids)
            }
        })
        binding.tvDelete.setOnClickListener(ClickUtils.clickListener {
            val ids = adapter.getSelectedIds()
            if (ids.isEmpty()) {
                ToastUtils.show(this, "请选择要删除的账单")
            } else {
                // The ids are taken when the button is pressed, and deleteBills runs only after
                // the user confirms.
                AlertDialog.Builder(this)
                    .setMessage("彻底删除后将无法恢复，确定删除吗？")
                    .setPositiveButton("删除") { _, _ -> viewModel.deleteBills(ids) }
                    .setNegativeButton("取消", null)
                    .show()
            }
        })
        viewModel.bills.observe(this) {
            // the bin's bills come without day rows: they are grouped once, and the grouped list shown
            if (it.isNotEmpty() && it.none { bill -> bill.billType == 1 }) {
                viewModel.groupBillsByDay(it)
            } else {
                // An empty list, or one that already has day rows, is shown as it is and clears
                // select-all.
                adapter.setList(it)
                binding.cbAll.isChecked = false
            }
        }
        viewModel.dataResultLiveData.observe(this) {
            if (restoring) {
                restoring = false
                if (it.code == 200) adapter.filterUnselected()
                ToastUtils.show(this, it.msg)
            } else if (it.code != 200) {
                ToastUtils.show(this, it.msg)
            }
        }
        viewModel.operationResultLiveData.observe(this) {
            if (it.code == 200) adapter.filterUnselected()
            ToastUtils.show(this, it.msg)
        }
    }

    override fun initData() {
        viewModel.loadRecycleBin()
    }
}
