package com.dranorix.kittykeeping.ui.activity.book

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.BillBookAdapter
import app.ui.binding.BillBookListBinding
import app.util.ClickUtils
import com.dranorix.kittykeeping.viewmodel.activity.BillBookViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 账本列表：每个账本的结余和笔数，当前账本标红；点开看详情，右上角新建账本。
 */
@AndroidEntryPoint
class BillBookListActivity : Hilt_BillBookListActivity() {

    companion object {
        /** [from] names the screen the list was opened from (the bill list says "明细页"). */
        fun start(context: Context?, from: String? = null) {
            context?.startActivity(Intent(context, BillBookListActivity::class.java).putExtra("from", from))
        }
    }

    val viewModel: BillBookViewModel by viewModels()
    private lateinit var binding: BillBookListBinding
    private val adapter = BillBookAdapter()

    override fun initBinding() {
        binding = BillBookListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.closeIcon.setOnClickListener { finish() }
        binding.addButton.setOnClickListener(ClickUtils.clickListener { BillBookEditActivity.start(this) })
        adapter.setShowMoney(true)
        adapter.setOnItemClickListener { _, item, _ -> BillBookDetailActivity.start(this, item) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { viewModel.refreshBookList() }
        viewModel.bookList().observe(this) {
            binding.swipeRefresh.isRefreshing = false
            adapter.setList(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // books created, renamed, switched or deleted on the other screens show on return
        viewModel.loadBookList()
    }
}
