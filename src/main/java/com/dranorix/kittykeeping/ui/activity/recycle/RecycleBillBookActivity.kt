/*
 * Lists the deleted bill books from RecycleBinViewModel.billBooks, lets the user tick rows, and
 * sends the ticked ids either to restoreBillBooks or, after a confirmation dialog, to
 * deleteBillBooks. The restoring flag is state shared between the restore click and the
 * dataResultLiveData observer. It marks the next data result as the answer to a restore, so that
 * result's message is always shown, and on code 200 the selection is cleared. Other data results
 * are shown only when they fail. Permanent deletes report through operationResultLiveData instead,
 * and each new list resets the select-all box.
 */
package com.dranorix.kittykeeping.ui.activity.recycle

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.RecycleBillBookAdapter
import app.ui.binding.RecycleBillBookActivityBinding
import app.util.ClickUtils
import app.util.ToastUtils
import com.dranorix.kittykeeping.viewmodel.activity.RecycleBinViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 已删除的账本：勾选后恢复（连同账单）或彻底删除。
 */
@AndroidEntryPoint
class RecycleBillBookActivity : Hilt_RecycleBillBookActivity() {

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, RecycleBillBookActivity::class.java))
        }
    }

    val viewModel: RecycleBinViewModel by viewModels()
    private lateinit var binding: RecycleBillBookActivityBinding
    private val adapter = RecycleBillBookAdapter()
    /**
     * Set just before restoreBillBooks and cleared by the first dataResultLiveData value after it;
     * while true, that value is treated as the outcome of the restore.
     */
    private var restoring = false

    override fun initBinding() {
        binding = RecycleBillBookActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.tvTitle.text = "账本"
        binding.backButton.setOnClickListener { finish() }
        adapter.setOnItemClickListener { _, item, position ->
            item.isSelect = !item.isSelect
            adapter.refreshItem(position, if (item.isSelect) "checked" else "unchecked")
            // Select-all follows the rows: it is ticked only when the selected count equals the
            // list size, so 3 of 3 ticks it and 2 of 3 clears it.
            binding.cbAll.isChecked = adapter.getSelectedIds().size == adapter.data.size
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // isChecked is read after the click has already toggled the box, so the box's new state is
        // pushed to every row.
        binding.cbAll.setOnClickListener { adapter.setAllChecked(binding.cbAll.isChecked) }
        binding.tvRecovery.setOnClickListener(ClickUtils.clickListener {
            val ids = adapter.getSelectedIds()
            // An empty selection never reaches the view model; the user only gets a toast.
            if (ids.isEmpty()) {
                ToastUtils.show(this, "请选择要恢复的账本")
            } else {
                restoring = true
                viewModel.restoreBillBooks(ids)
            }
        })
        binding.tvDelete.setOnClickListener(ClickUtils.clickListener {
            val ids = adapter.getSelectedIds()
            if (ids.isEmpty()) {
                ToastUtils.show(this, "请选择要删除的账本")
            } else {
                // The ids are captured at the click, so the rows that get deleted are those ticked
                // when the dialog opened, even if 删除 is pressed later.
                AlertDialog.Builder(this)
                    .setMessage("彻底删除后账本及其账单将无法恢复，确定删除吗？")
                    .setPositiveButton("删除") { _, _ -> viewModel.deleteBillBooks(ids) }
                    .setNegativeButton("取消", null)
                    .show()
            }
        })
        viewModel.billBooks.observe(this) {
            adapter.setList(it)
            // A fresh list arrives with nothing ticked, so the select-all box is cleared to match
            // it.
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
            if (it.code == 200) adapter.emitUnselected()
            ToastUtils.show(this, it.msg)
        }
    }

    override fun initData() {
        viewModel.loadRecycleBin()
    }
}
