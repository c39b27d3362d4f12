/*
 * Loads all categories once through the view model and keeps the full list in cates. It shows
 * those of the checked tab in a five-column grid. Tapping a category returns it to the caller
 * under KEY_CATE with RESULT_OK and closes the screen.
 */
package com.dranorix.kittykeeping.ui.activity.timedbill

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapter.CategoryAdapter
import app.ui.binding.CateChooseActivityBinding
import com.dranorix.kittykeeping.data.model.Cate
import com.dranorix.kittykeeping.viewmodel.activity.TimedBillViewModel
import dagger.hilt.android.AndroidEntryPoint
import lib.adapter.listener.ItemClickListener

/**
 * 选择类别：支出或收入的类别（隐藏的不列出），选中后带回上一页。
 */
@AndroidEntryPoint
class CateChooseActivity : Hilt_CateChooseActivity() {

    companion object {
        /**
         * CreateTimedBillActivity reads the chosen Cate back under this key.
         */
        const val KEY_CATE = "cate"
    }

    val viewModel: TimedBillViewModel by viewModels()
    private lateinit var binding: CateChooseActivityBinding
    private val adapter = CategoryAdapter()
    /**
     * Holds the unfiltered list, so switching tabs only filters again and loads nothing.
     */
    private var cates: List<Cate> = emptyList()

    override fun initBinding() {
        binding = CateChooseActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.toolbar.tvCenter.text = "选择类别"
        binding.toolbar.ivBack.setOnClickListener { finish() }
        binding.rlvIndicator.visibility = View.GONE
        binding.rlvBillEdit.layoutManager = GridLayoutManager(this, 5)
        binding.rlvBillEdit.adapter = adapter
        adapter.setOnItemClickListener(object : ItemClickListener<Cate?> {
            override fun onItemClick(view: View, item: Cate?, position: Int) {
                item ?: return
                setResult(Activity.RESULT_OK, Intent().putExtra(KEY_CATE, item))
                finish()
            }
        })
        // The listener is set before rbExpense is checked, so showCates runs at once. Since cates
        // is still empty then, the grid stays empty until the LiveData emits.
        binding.rgTitle.setOnCheckedChangeListener { _, _ -> showCates() }
        binding.rbExpense.isChecked = true
        viewModel.getCateListLiveData().observe(this) {
            cates = it
            showCates()
        }
        viewModel.loadCates()
    }

    private fun showCates() {
        // Type 2 is income and type 1 is expense, matching the "收入-" label CreateTimedBillActivity
        // shows for type 2.
        val type = if (binding.rbEarning.isChecked) 2 else 1
        // The selection is cleared so a highlight does not carry over to whatever sits at the same
        // position in the other tab's list.
        adapter.selectedPosition = -1
        adapter.setList(cates.filter { it.type == type && !it.hidden })
    }
}
