/*
 * Shows a full-width, bottom-anchored list of bill books to pick from, with a footer row that
 * opens the book editor instead. newInstance sets the current selection, the result callback and a
 * type flag. bindView then wires the adapter, subscribes to the view model's book list and asks it
 * to load. Picking a book hands it to the callback with its position and closes the dialog.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.SelectCallback
import app.ui.adapter.BillBookChooseAdapter
import app.ui.binding.BillBookChooseDialogBinding
import app.ui.binding.FooterAddBinding
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.BillBook
import com.dranorix.kittykeeping.ui.activity.book.BillBookEditActivity
import com.dranorix.kittykeeping.viewmodel.activity.BillBookViewModel
import com.evretec.library.recyclerview.decoration.LinearItemDecoration
import com.umeng.analytics.MobclickAgent
import recycler.adapter.listener.ItemBindListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BillBookChooseDialog : Hilt_BillBookChooseDialog() {

    private lateinit var binding: BillBookChooseDialogBinding
    /**
     * Resolved lazily and scoped to this fragment; viewModel reads through the delegate, so the
     * instance is created on first access.
     */
    private val viewModelDelegate = viewModels<BillBookViewModel>()
    val viewModel get() = viewModelDelegate.value
    private val adapter = BillBookChooseAdapter()

    var selectedBook: BillBook? = null
    lateinit var callback: SelectCallback<BillBook>
    /**
     * Only the value 1 changes behaviour: it makes the footer click also log an analytics event.
     */
    var type: Int = 0

    companion object {
        fun newInstance(
            billBook: BillBook?,
            callback: SelectCallback<BillBook>,
            type: Int = 0
        ): BillBookChooseDialog {
            val dialog = BillBookChooseDialog()
            dialog.selectedBook = billBook
            dialog.callback = callback
            dialog.type = type
            return dialog
        }
    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BillBookChooseDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun bindView(v: View?) {
        // callback is set only by newInstance, so a dialog rebuilt through its no-argument
        // constructor has none and closes itself before binding anything.
        if (!::callback.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val addTabBinding = FooterAddBinding.inflate(layoutInflater, binding.recyclerView, false)
        // The footer sits after the last book; its click starts the editor from the host activity
        // and then closes this dialog.
        addTabBinding.root.setOnClickListener {
            if (type == 1) {
                MobclickAgent.onEvent(context, "mm_bill_item_click", "添加账本")
            }
            BillBookEditActivity.start(requireActivity())
            dismissAllowingStateLoss()
        }
        adapter.addFooterView(addTabBinding.root)
            .setOnItemBindListener(object : ItemBindListener<BillBook> {
                // Highlighting compares ids rather than objects; when selectedBook is null, only
                // an item whose id is also null would match.
                override fun onBind(holder: ItemViewHolder, item: BillBook?, position: Int) {
                    // highlight the currently selected book
                    holder.setTextColor(
                        R.id.bookNameTv,
                        if (item?.id == selectedBook?.id) "#F4647B" else "#17221D"
                    )
                }

            })
            .setOnItemClickListener { v, t, position ->
                if (t != null) {
                    // Reached only for a non-null item; the callback receives the book and its
                    // adapter position before the dialog closes.
                    callback.onSelected(t, position)
                    dismissAllowingStateLoss()
                }
            }

        binding.recyclerView.addItemDecoration(
            LinearItemDecoration(context)
                .setDividerDrawableRes(R.drawable.ic_mine_diveder)
                .setDividerWidthDp(1.5f)
                .setTopBottomBorderDp(0f, 1.5f)
        )
        binding.recyclerView.adapter = adapter
        // The fragment itself is the lifecycle owner, and each emitted list replaces the adapter's
        // contents wholesale; loadBookList below requests the data.
        viewModel.bookList()
            .observe(this, Observer {
                adapter.setList(it)
                adapter.notifyDataSetChanged()
            })
        viewModel.loadBookList()
    }

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
