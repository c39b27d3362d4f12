/*
 * Lists the deleted fund accounts from RecycleBinViewModel.fundAccounts, lets the user tick rows,
 * and sends the ticked ids either to restoreFundAccounts or, once a dialog confirms, to
 * deleteFundAccounts. The restoring flag ties the restore click to the dataResultLiveData
 * observer: the next data result after a restore is shown as that restore's outcome, and on code
 * 200 the selection is cleared. Permanent deletes answer through operationResultLiveData, which
 * clears the selection on success and always toasts. Every new list unticks the select-all box.
 */
package com.dranorix.kittykeeping.ui.activity.recycle

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.RecycleFundAccountAdapter
import app.ui.binding.ActivityRecycleFundAccountBinding
import app.util.ClickUtils
import app.util.ToastUtils
import com.dranorix.kittykeeping.viewmodel.activity.RecycleBinViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 已删除的资产：勾选后恢复或彻底删除。
 */
@AndroidEntryPoint
class RecycleFundAccountActivity : Hilt_RecycleFundAccountActivity() {

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, RecycleFundAccountActivity::class.java))
        }
    }

    val viewModel: RecycleBinViewModel by viewModels()
    private lateinit var binding: ActivityRecycleFundAccountBinding
    private val adapter = RecycleFundAccountAdapter()
    /**
     * True from the restore click until the next dataResultLiveData value, which is then handled
     * as the restore's result.
     */
    private var restoring = false

    override fun initBinding() {
        binding = ActivityRecycleFundAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.tvTitle.text = "资产"
        binding.back.setOnClickListener { finish() }
        adapter.setOnItemClickListener { _, item, position ->
            item.isSelect = !item.isSelect
            adapter.refreshItem(position, if (item.isSelect) "checked" else "unchecked")
            // The select-all box is ticked only when every row is selected; for example, 4 of 5
            // leaves it clear.
            binding.cbAll.isChecked = adapter.getSelectedIds().size == adapter.data.size
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The click has already flipped the box, so its current state is copied to all rows.
        binding.cbAll.setOnClickListener { adapter.setAllChecked(binding.cbAll.isChecked) }
        binding.tvRecovery.setOnClickListener(ClickUtils.clickListener {
            val ids = adapter.getSelectedIds()
            // Nothing is sent when no row is ticked.
            if (ids.isEmpty()) {
                ToastUtils.show(this, "请选择要恢复的资产")
            } else {
                restoring = true
                viewModel.restoreFundAccounts(ids)
            }
        })
        binding.tvDelete.setOnClickListener(ClickUtils.clickListener {
            val ids = adapter.getSelectedIds()
            if (ids.isEmpty()) {
                ToastUtils.show(this, "请选择要删除的资产")
            } else {
                // The ids are fixed when the dialog opens. Unlike the bill-book screen, the
                // warning here mentions no bills.
                AlertDialog.Builder(this)
                    .setMessage("彻底删除后资产将无法恢复，确定删除吗？")
                    .setPositiveButton("删除") { _, _ -> viewModel.deleteFundAccounts(ids) }
                    .setNegativeButton("取消", null)
                    .show()
            }
        })
        viewModel.fundAccounts.observe(this) {
            adapter.setList(it)
            // A reloaded list starts unselected, so select-all is reset.
            binding.cbAll.isChecked = false
        }
        viewModel.dataResultLiveData.observe(this) {
            if (restoring) {
                restoring = false
                if (it.code == 200) adapter.emitUnselected()
                ToastUtils.show(this, it.msg)
            } else if (it.code != 200) {
                ToastUtils.show(this, it.msg)
            }
        }
        viewModel.operationResultLiveData.observe(this) {
            // A successful permanent delete clears the ticks; the message is shown whatever the
            // code.
            if (it.code == 200) adapter.emitUnselected()
            ToastUtils.show(this, it.msg)
        }
    }

    override fun initData() {
        viewModel.loadRecycleBin()
    }
}
