/*
 * Shows a centred dialog with a horizontally paged grid of categories, four rows by four columns
 * per page, backed by GoodsListViewModel. Category data comes from the cateList LiveData observed
 * in bindView, which is loaded there and again on every resume. Each emission replaces the adapter
 * list and rebinds the page indicator. Tapping a category either hands it to the listener passed
 * to newInstance and closes the dialog, or, for type 0, opens CustomCateAct while the dialog stays
 * open.
 */
package app.shopping.editgoods

import app.ui.dialog.BaseDialogFragment
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.CateClickListener
import app.ui.adapter.CategoryChooserAdapter
import app.ui.binding.ChooseCateDialogBinding
import app.util.ScreenUtils
import com.dranorix.kittykeeping.data.model.Cate
import com.dranorix.kittykeeping.ui.bill.cate.CustomCateAct
import com.dranorix.kittykeeping.viewmodel.activity.GoodsListViewModel
import dagger.hilt.android.AndroidEntryPoint
import lib.adapter.listener.ItemClickListener
import com.gridpager.snap.GridPagerSnapHelper
import app.util.DensityUtils

@AndroidEntryPoint
class CateDialog : Hilt_CateDialog() {
    private val viewModel: GoodsListViewModel by viewModels()
    /**
     * With a horizontal GridLayoutManager, spanCount sets the rows and pageColumn the columns, so
     * one page holds 4 × 4 = 16 cells; the snap helper, adapter and indicator all use these two
     * values.
     */
    private val pageColumn = 4
    private val spanCount = 4
    private lateinit var binding: ChooseCateDialogBinding
    /**
     * Set only through newInstance and not kept in any Bundle, so on a dialog built any other way
     * it stays null; regular category taps then just dismiss.
     */
    private var cateListener: CateClickListener? = null
    private val cateAdapter = CategoryChooserAdapter()

    override fun getGravity() = Gravity.CENTER


    companion object {

        /**
         * 构造dialog
         *
         * @param onCateClickListener 货物种类回调
         */
        fun newInstance(onCateClickListener: CateClickListener): CateDialog {
            return CateDialog().apply {
                this.cateListener = onCateClickListener
            }
        }
    }

    override fun bindView(view: View?) {
        binding.closeIv.setOnClickListener { dismissAllowingStateLoss() }
        // Horizontal orientation makes the spans rows, so items fill each column top to bottom
        // before moving right.
        binding.cateRv.layoutManager = GridLayoutManager(activity, spanCount, RecyclerView.HORIZONTAL, false)
        binding.cateRv.setHasFixedSize(true)
        GridPagerSnapHelper().setRow(spanCount).setColumn(pageColumn).attachToRecyclerView(binding.cateRv)
        // Each page is the screen width less 44 dp converted to pixels, with a 10 dp item margin,
        // so one page spans the visible grid.
        cateAdapter.setPageColumn(pageColumn).setPageRow(spanCount).setPageWidth(ScreenUtils.getScreenWidth(requireContext()) - DensityUtils.dp2px(requireContext(), 44))
            .setItemMargin(DensityUtils.dp2px(requireContext(), 10)).setOnItemClickListener(object : ItemClickListener<Cate?> {
                override fun onItemClick(view: View, data: Cate?, pos: Int) {
                    // Null entries are ignored, so tapping one neither notifies the listener nor
                    // dismisses.
                    if (data == null) return
                    // type 0 opens the custom category page
                    if (data.type != 0) {
                        cateListener?.onCateClick(data)
                        dismissAllowingStateLoss()
                    } else {
                        // The dialog is not dismissed, so onResume reloads the categories when the
                        // user comes back.
                        activity?.let { CustomCateAct.start(it, 1) }
                    }
                }
            })
        binding.cateRv.adapter = cateAdapter
        binding.indicator.setPageColumn(pageColumn)
        viewModel.cateList.observe(this, {
            // An empty or null result skips toPageList and notifyDataSetChanged and just sets an
            // empty list.
            if (it.isNullOrEmpty()) {
                val defaultList: MutableList<Cate> = it?.toMutableList()?: mutableListOf()
                cateAdapter.setList(defaultList)
                binding.indicator.bindRecyclerView(binding.cateRv)
            } else {
                val showList = cateAdapter.toPageList(it)
                cateAdapter.setList(showList)
                cateAdapter.notifyDataSetChanged()
                binding.indicator.bindRecyclerView(binding.cateRv)
            }
        })
        viewModel.loadCateList()
        // Removes the dimmed backdrop behind this dialog.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onResume() {
        super.onResume()

        viewModel.loadCateList()
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChooseCateDialogBinding.inflate(layoutInflater)
        return binding.root
    }

}
