/*
 * Shows a full-width dialog at the bottom of the screen listing image operations from a list whose
 * only entry is 0, plus a footer row that just dismisses. Tapping a list entry passes its value
 * and position to the listener and then dismisses the dialog. The listener is supplied only
 * through newInstance. binding is assigned only in setView, which bindView relies on.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ImageOperationDialogBinding
import app.ui.adapter.SaveImageAdapter
import app.ui.binding.ItemImageOperationBinding
import lib.adapter.listener.ItemClickListener
import app.callback.SelectCallback
import com.dranorix.kittykeeping.R
import com.evretec.library.recyclerview.decoration.LinearItemDecoration

class ImageOperationDialog : BaseDialog() {
    companion object {

        fun newInstance(listener: SelectCallback<Int>): ImageOperationDialog {
            val dialog = ImageOperationDialog()
            dialog.listener = listener
            return dialog
        }

    }

    private lateinit var binding: ImageOperationDialogBinding
    private val adapter = SaveImageAdapter()
    /**
     * Stays null for a dialog not created by newInstance, in which case item taps only dismiss.
     */
    private var listener: SelectCallback<Int>? = null

    override fun bindView(v: View?) {

        val data = ArrayList<Int>()
        // 0 is the single entry and the value the listener receives when it is tapped;
        // ImagePreviewFragment treats option 0 as save.
        data.add(0)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val footer = ItemImageOperationBinding.inflate(layoutInflater, binding.recyclerView, false)
        // The footer row has no listener callback; tapping it closes the dialog without any
        // selection.
        footer.root.setOnClickListener { dismissAllowingStateLoss() }
        binding.recyclerView.addItemDecoration(
            LinearItemDecoration(context)
                .h(R.drawable.ic_mine_diveder)
                .n(1f)
                .l(22f, 22f)
                .d(false, false, false, true)
        )
        adapter.setOnItemClickListener(object : ItemClickListener<Int> {
            override fun onItemClick(view: View, item: Int, position: Int) {
                // The listener runs before dismissal starts, while the dialog is still attached.
                listener?.onSelected(item, position)
                dismissAllowingStateLoss()
            }
        }).o(footer.root).T0(data)
        binding.recyclerView.adapter = adapter


    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ImageOperationDialogBinding.inflate(layoutInflater)


        return binding.root
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
