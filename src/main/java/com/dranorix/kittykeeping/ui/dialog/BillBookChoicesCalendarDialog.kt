/*
 * Bottom-anchored, full-width dialog that lists every bill book with a checkbox, preselects the
 * books passed to newInstance, and hands the checked ones to a Callback on confirm. It must be
 * built with newInstance, because list and callback are plain fields set there. The ViewModel
 * loads the books, and the observer marks matches by id, fills the adapter and syncs the
 * select-all box. The select-all box and item clicks keep each other and the confirm button's
 * background consistent through adapter.getCheckState, where 0 grays the button and 2 checks the
 * box.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.widget.recycler.base.holder.ItemViewHolder
import app.ui.adapter.BillBookCalendarAdapter
import app.ui.binding.DialogBillBookChoicesCalendarBinding
import recycler.adapter.listener.ItemBindListener
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.BillBook
import com.dranorix.kittykeeping.viewmodel.activity.BillBookViewModel
import com.evretec.library.recyclerview.decoration.LinearItemDecoration
import dagger.hilt.android.AndroidEntryPoint

/**
 * 账本选择弹框
 */
@AndroidEntryPoint
class BillBookChoicesCalendarDialog : Hilt_BillBookChoicesCalendarDialog() {

    val viewModel: BillBookViewModel by viewModels()
    private lateinit var binding: DialogBillBookChoicesCalendarBinding
    private val adapter = BillBookCalendarAdapter()
    /**
     * Preselected books, copied into a new ArrayList so later changes to the caller's list have no
     * effect here.
     */
    lateinit var list: ArrayList<BillBook>
    lateinit var callback: Callback

    interface Callback {
        fun onBillBooksSelected(list: List<BillBook>)
    }

    companion object Factory {
        fun newInstance(
            list: List<BillBook>,
            callback: Callback
        ): BillBookChoicesCalendarDialog {
            return BillBookChoicesCalendarDialog().apply {
                this.list = ArrayList(list)
                this.callback = callback
            }
        }
    }

    override fun bindView(v: View?) {
        // A dialog recreated by the system uses the no-argument constructor, so these lateinit
        // fields are unset; it dismisses itself instead of failing when it reads them.
        if (!::list.isInitialized || !::callback.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        binding.rlvBillBook.layoutManager = LinearLayoutManager(context)
        // The button background follows every change to the box, whether made by code or by the
        // user.
        binding.cbAll.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (!isChecked) {
                binding.btnConfirm.setBackgroundResource(R.mipmap.ic_calendar_confirm_gray)
            } else {
                binding.btnConfirm.setBackgroundResource(R.mipmap.ic_calendar_confirm)
            }
            // Changes made by code, from item clicks or the observer, stop here. Without this
            // check, unchecking one item would clear the box and then deselect every book.
            if (!compoundButton.isPressed) {
                return@setOnCheckedChangeListener
            }
            adapter.data.forEach { it.select = isChecked }
            adapter.refreshAllItems(1)
        }
        adapter.setOnItemBindListener(object : ItemBindListener<BillBook> {
            override fun onBind(holder: ItemViewHolder, item: BillBook?, position: Int) {
                holder.setOnItemClickListener {
                    item?.apply {
                        select = !select
                        adapter.refreshItem(position, 1)
                        // The box is checked only when the state is 2; for example, with 3 books
                        // and 2 selected it stays unchecked.
                        binding.cbAll.isChecked = adapter.getCheckState() == 2
                    }
                    // State 0 grays the confirm button; any other state shows the active image.
                    if (adapter.getCheckState() == 0) {
                        binding.btnConfirm.setBackgroundResource(R.mipmap.ic_calendar_confirm_gray)
                    } else {
                        binding.btnConfirm.setBackgroundResource(R.mipmap.ic_calendar_confirm)
                    }
                }
            }
        })
        binding.rlvBillBook.addItemDecoration(
            LinearItemDecoration(context)
                .setDividerDrawableRes(R.drawable.ic_mine_diveder)
                .setDividerWidthDp(1.5f)
                .setTopBottomBorderDp(0f, 1.5f)
        )
        binding.rlvBillBook.adapter = adapter
        viewModel.bookList().observe(this, Observer {
            // Books are matched by id; for example, a preselected id 5 marks the loaded book with
            // id 5. An empty list keeps selections as loaded.
            if (!list.isEmpty()) {
                it.forEach { b -> list.forEach { c -> if (b.id == c.id) b.select = true } }
            }
            adapter.setList(it)
            binding.cbAll.isChecked = adapter.getCheckState() == 2
            adapter.notifyDataSetChanged()
        })
        // Loading starts after the observer is registered, so the first result reaches it.
        viewModel.loadBookList()
        binding.btnConfirm.setOnClickListener {
            // This local list shadows the field. With nothing selected the click is ignored and
            // the dialog stays open.
            val list = adapter.data.filter { it.select }.toList()
            if (list.isEmpty()) return@setOnClickListener
            callback.onBillBooksSelected(list)
            dismiss()
        }
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBillBookChoicesCalendarBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getWidth(): Int = LinearLayout.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.BOTTOM
}
