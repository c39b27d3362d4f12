/*
 * Shows a full-width list of options anchored to the bottom of the screen, with a cancel row as a
 * footer. Tapping an option passes its Int value and position to the SelectCallback given to
 * create, then dismisses the dialog. setView must run before bindView because binding is lateinit.
 * bindView sets up the layout manager, the footer, the divider decoration and the click listener
 * before it attaches the adapter.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretec.library.recyclerview.decoration.LinearItemDecoration
import com.youqi.miaomiao.R
import app.callback.SelectCallback
import app.ui.adapter.SaveImageAdapter
import app.ui.binding.ImageOperationDialogBinding
import app.ui.binding.ItemImageOperationBinding
import lib.adapter.listener.ItemClickListener

class ImageOperationDialog : BaseDialogFragment() {
    /**
     * Set only by create; while it is null, tapping an option still dismisses the dialog but
     * reports nothing.
     */
    private var listener: SelectCallback<Int>? = null
    private lateinit var binding: ImageOperationDialogBinding
    private val adapter = SaveImageAdapter()

    override fun getGravity() = Gravity.BOTTOM
    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater rather than the inflater argument, and inflates
        // with no parent.
        binding = ImageOperationDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun bindView(v: View?) {
        // The list has exactly one entry, 0, so tapping that row reports item 0.
        val list = arrayListOf<Int>()
        list.add(0)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Inflated against the RecyclerView with attachToRoot false, so it gets list layout params
        // without being attached until addFooterView adds it.
        val bindingCancel = ItemImageOperationBinding.inflate(layoutInflater, binding.recyclerView, false)
        bindingCancel.text.setText(R.string.cancel)
        bindingCancel.root.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Adds 1dp dividers with 22dp left and right borders, no top border and a 1dp bottom
        // border.
        binding.recyclerView.addItemDecoration(
            LinearItemDecoration(context)
                .setDividerDrawableRes(R.drawable.ic_mine_diveder)
                .setDividerWidthDp(1f)
                .setLeftRightBorderDp(22f, 22f)
                .setTopBottomBorderDp(0f, 1f)
        )

        adapter.setOnItemClickListener(object : ItemClickListener<Int> {
            override fun onItemClick(view: View, item: Int, position: Int) {
                // The callback runs before the dismiss, while the fragment is still attached.
                listener?.onSelected(item, position)
                dismissAllowingStateLoss()
            }
        }).addFooterView(bindingCancel.root)
        adapter.setList(list)

        binding.recyclerView.adapter = adapter
    }

    companion object ImageOperationDialogFactory {

        fun create(listener: SelectCallback<Int>): ImageOperationDialog {
            val fragment = ImageOperationDialog()
            fragment.listener = listener
            return fragment
        }
    }


}
