package com.dranorix.kittykeeping.ui.bill.cate

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.CustomCategoryAdapter
import app.ui.binding.ActCateCustomBinding
import app.util.ToastUtils
import com.dranorix.kittykeeping.ui.bill.BillEditViewModel
import com.gridpager.snap.GridPagerSnapHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * 自定义类别：a name and one of the custom icons (pages of [ROWS] rows by [COLUMNS] columns), as an
 * expense (type 1) or an income (type 2) category; saving creates it on the server and keeps it
 * after the user's other categories.
 */
@AndroidEntryPoint
class CustomCateAct : Hilt_CustomCateAct() {

    companion object {
        private const val ROWS = 4
        private const val COLUMNS = 5

        /** [type] 1 adds an expense category, 2 an income one. */
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, CustomCateAct::class.java).putExtra("type", type))
        }
    }

    private val viewModel: BillEditViewModel by viewModels()
    private lateinit var binding: ActCateCustomBinding
    private val adapter = CustomCategoryAdapter()
    private var type = 1

    override fun initBinding() {
        binding = ActCateCustomBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        type = intent.getIntExtra("type", 1)
        binding.imageView88.setOnClickListener { finish() }
        binding.optionOne.setOnClickListener { selectType(1) }
        binding.optionTwo.setOnClickListener { selectType(2) }
        selectType(type)

        binding.customIcons.layoutManager = GridLayoutManager(this, ROWS, RecyclerView.HORIZONTAL, false)
        GridPagerSnapHelper().setRow(ROWS).setColumn(COLUMNS).attachToRecyclerView(binding.customIcons)
        adapter.spanCount = ROWS
        adapter.setOnItemClickListener { _, _, position -> adapter.selectPosition(position) }
        binding.customIcons.adapter = adapter
        binding.indicator.setPageColumn(COLUMNS)
        binding.indicator.bindRecyclerView(binding.customIcons)

        binding.footerText.setOnClickListener { save() }

        viewModel.getCustomCateNames().observe(this) {
            adapter.setList(it)
            binding.indicator.invalidate()
        }
        viewModel.getUiState().observe(this) { state ->
            if (state.showProgress) showLoading() else hideLoading()
            state.showError?.getContentIfNotHandled()?.let { ToastUtils.show(this, it) }
            state.showSuccess?.getContentIfNotHandled()?.let { finish() }
        }
    }

    override fun initData() {
        viewModel.loadCustomCateNames()
    }

    private fun selectType(type: Int) {
        this.type = type
        binding.optionOne.isChecked = type == 1
        binding.optionTwo.isChecked = type == 2
    }

    private fun save() {
        val name = binding.editText.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtils.show(this, "请输入类别名称")
            return
        }
        val icon = adapter.getSelectedItem()
        if (icon.isNullOrEmpty()) {
            ToastUtils.show(this, "请选择类别图标")
            return
        }
        viewModel.createCate(name, icon, type)
    }
}
