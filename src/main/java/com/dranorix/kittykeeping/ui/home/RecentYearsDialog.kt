/*
 * Shows a full-width dialog anchored to the bottom with a three-column grid of twelve years, from
 * four before the current year to seven after; only years up to the current one can be picked.
 * bindView builds the list, marks the year given to setCheckedYear, and wires grid taps and two
 * image views to the listener; both setters return the dialog for chaining before it is shown. A
 * grid tap reports the year and dismisses. The two image views step the selection through newValue
 * with wraparound and report the new year, keeping the dialog open.
 */
package com.dranorix.kittykeeping.ui.home

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranorix.kittykeeping.view.BaseDialog
import com.youqi.miaomiao.R
import app.ui.dialog.RewardYear
import app.util.DensityUtils
import org.joda.time.DateTime
import org.joda.time.LocalDate

@Keep
class RecentYearsDialog : BaseDialog() {

    private var selectYearListener: OnYearSelectedListener? = null

    /**
     * Zero matches no year in the range, so the adapter keeps index 4, the current year.
     */
    private var checkedYear = 0

    fun setCheckedYear(year: Int) = apply { checkedYear = year }

    fun setOnSelectYearListener(listener: OnYearSelectedListener) = apply { selectYearListener = listener }

    override fun getShowTag(): String = RECENT_YEARS_TAG

    override fun getLayoutRes(): Int = R.layout.dialog_recent_years

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun bindView(rootView: View?) {
        if (rootView == null) return

        // 初始化RecycleView
        val yearsRV = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        val yearsAdapter = YearsAdapter(mutableListOf())
            .apply {
                // Index 4 is the current year in the list built below; the loop overrides it when
                // checkedYear is in range.
                checkedIndex = 4
                setOnItemClickListener { _, _, position ->
                    getItem(position)?.let {
                        // Future years are shown but ignore taps.
                        if (!it.available) return@setOnItemClickListener
                        val last = checkedIndex
                        notifyItemChanged(last)
                        notifyItemChanged(position)
                        selectYearListener?.onYearSelected(it.year)
                        dismissAllowingStateLoss()
                    }
                }
            }
        yearsRV.setHasFixedSize(true)
        yearsRV.layoutManager = GridLayoutManager(requireContext(), 3)
        yearsRV.adapter = yearsAdapter

        val cl5 = rootView.findViewById<View>(R.id.constraintLayout5)
        // The height is read after layout through post, since before layout it would be zero. For
        // example, a 300 px height with 28 dp equal to 84 px gives a 216 px bottom margin.
        cl5.post {
            // 根据constraintLayout5的高度设置imageView59的底部边距
            val paddingMargin = DensityUtils.dp2px(requireContext(), 28)
            val imgHeight = cl5.height - paddingMargin
            val imageView = rootView.findViewById<View>(R.id.imageView59)
            val lParam = imageView.layoutParams as ViewGroup.MarginLayoutParams
            lParam.bottomMargin = imgHeight
            imageView.layoutParams = lParam
        }

        val currentYear = DateTime.now().year
        val yearsData = mutableListOf<RewardYear>()
        var position = -1
        // For current year Y, indexes 0 to 4 hold Y-4 to Y and are available, while 5 to 11 hold
        // Y+1 to Y+7 and are not.
        for (year in currentYear - 4..currentYear + 7) {
            val isAvailable = year <= currentYear
            position++
            if (checkedYear == year) {
                yearsAdapter.checkedIndex = position
            }
            yearsData.add(RewardYear(year, isAvailable))
        }
        yearsAdapter.addData(yearsData)

        rootView.findViewById<View>(R.id.imageView55).setOnClickListener {
            // Today's year is sent only if the returned index has no item.
            newValue(yearsAdapter, -1).also {
                selectYearListener?.onYearSelected(
                    yearsAdapter.getItem(it)?.year
                        ?: LocalDate.now().year
                )
            }
        }

        rootView.findViewById<View>(R.id.imageView58).setOnClickListener {
            newValue(yearsAdapter, 1).also {
                selectYearListener?.onYearSelected(
                    yearsAdapter.getItem(it)?.year
                        ?: LocalDate.now().year
                )
            }
        }
    }

    // 前后切换选中年份，不可选时向前回到下标4，向后回到下标0
    private fun newValue(adapter: YearsAdapter, change: Int): Int {
        // From index 4, a step of 1 gives 5, a future year, so the result is 0. From index 0, a
        // step of -1 wraps to 11, also a future year, so the result is 4. The result is stored and
        // both rows are redrawn before it is returned.
        val count = adapter.itemCount
        val oldIndex = adapter.checkedIndex
        val newIndex = oldIndex + change
        val tailIndex = count - 1
        return (if (newIndex < 0) tailIndex
        else if (newIndex >= count) 0
        else newIndex).let { index ->
            adapter.getItem(index)?.let {
                if (it.available) index
                else null
            } ?: if (change < 0) 4 else 0
        }.also { newIndex ->
            adapter.run {
                checkedIndex = newIndex
                notifyItemChanged(oldIndex)
                notifyItemChanged(newIndex)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnYearSelectedListener {
        fun onYearSelected(year: Int)
    }

    companion object {

        const val RECENT_YEARS_TAG = "RECENT_YEARS_TAG"

        fun newInstance(manager: FragmentManager): RecentYearsDialog {
            val dialog = RecentYearsDialog()
            dialog.setFragmentManager(manager)
            return dialog
        }
    }
}
