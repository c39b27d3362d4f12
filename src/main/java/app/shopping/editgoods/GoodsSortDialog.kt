/*
 * Presents five sort modes for the goods list as a bottom-aligned, full-screen dialog: 0 creation
 * time, 1 priority, 2 price, 3 goods number, 4 custom. Factory.create stores the current mode, and
 * bindView highlights that row in the accent colour and shows its marker. A tap on any row,
 * including the one already highlighted, dismisses the dialog and passes the row's code to the
 * SortListener set through setSortListener.
 */
package app.shopping.editgoods

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.binding.DialogGoodsSortModeBinding
import app.ui.dialog.BaseDialogFragment
import com.youqi.miaomiao.R

class GoodsSortDialog : BaseDialogFragment() {

    /**
     * Current sort code, expected between 0 and 4.
     */
    private var sort = 0
    private var listener: SortListener? = null

    lateinit var binding: DialogGoodsSortModeBinding

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogGoodsSortModeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun bindView(v: View?) {
        // A code outside 0 to 4 matches no branch, so no row is highlighted, but every row stays
        // clickable.
        when (sort) {
            0 -> {
                binding.tvCreateTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_f4647b))

                binding.ivCreateTime.visibility = View.VISIBLE
            }
            1 -> {
                binding.tvPriority.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_f4647b))

                binding.ivPriority.visibility = View.VISIBLE
            }
            2 -> {
                binding.tvPrice.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_f4647b))

                binding.ivPrice.visibility = View.VISIBLE
            }
            3 -> {
                binding.tvGoodsNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_f4647b))

                binding.ivGoodsNumber.visibility = View.VISIBLE
            }
            4 -> {
                binding.tvCustomSort.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_f4647b))

                binding.ivCustomSort.visibility = View.VISIBLE
            }
        }

        // Each row dismisses before it notifies, so the listener runs after the dialog has started
        // closing.
        binding.llCreateTime.setOnClickListener {
            dismissAllowingStateLoss()

            listener?.onSortSelected(0)
        }

        binding.llPriority.setOnClickListener {
            dismissAllowingStateLoss()

            listener?.onSortSelected(1)
        }

        binding.llPrice.setOnClickListener {
            dismissAllowingStateLoss()

            listener?.onSortSelected(2)
        }

        binding.llGoodsNumber.setOnClickListener {
            dismissAllowingStateLoss()

            listener?.onSortSelected(3)
        }

        binding.llCustomSort.setOnClickListener {
            dismissAllowingStateLoss()

            listener?.onSortSelected(4)
        }
    }

    /**
     * With full width and full height, BOTTOM gravity decides how the content sits inside the
     * window.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Passes the container view and the touch event to the base class's isTouchView check.
     */
    override fun onTouch(event: MotionEvent): Boolean {
        return isTouchView(binding.rlContainer, event)
    }

    /**
     * Returns the dialog, so it can be chained onto create(sort).
     */
    fun setSortListener(listener: SortListener): GoodsSortDialog {
        this.listener = listener

        return this
    }

    companion object Factory {

        fun create(sort: Int): GoodsSortDialog {
            return GoodsSortDialog().apply { this.sort = sort }
        }
    }

    interface SortListener {

        fun onSortSelected(sort: Int)
    }
}
