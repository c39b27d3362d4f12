/*
 * Shows the timed bills held by TimedBillViewModel in a swipeable RecyclerView and sends the user
 * on to the create and detail screens. initViews wires the toolbar, a per-row bind listener and
 * two observers, but loads nothing itself. onResume asks the view model for the list, and the list
 * observer hands each result to the adapter. Stopping goes through viewModel.deleteBill, and only
 * a failed result is shown, as a toast.
 */
package com.dranorix.kittykeeping.ui.activity.timedbill

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.TimedBillAdapter
import app.ui.binding.ActivityTimedBillBinding
import app.util.ClickUtils
import app.util.ToastUtils
import app.util.UserSession
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.data.model.TimedBillEntity
import com.dranorix.kittykeeping.ui.dialog.VipHintDialog
import com.dranorix.kittykeeping.viewmodel.activity.TimedBillViewModel
import com.evretec.library.recyclerview.layout.SwipeItemLayout
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint
import recycler.adapter.listener.ItemBindListener

/**
 * 定时记账：进行中和已结束的定时账单；点开看详情，左滑停止，右上角新建（VIP专享）。
 */
@AndroidEntryPoint
class TimedBillActivity : Hilt_TimedBillActivity() {

    /**
     * With a null context nothing is launched and no error is raised.
     */
    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, TimedBillActivity::class.java))
        }
    }

    val viewModel: TimedBillViewModel by viewModels()
    private lateinit var binding: ActivityTimedBillBinding
    /**
     * Built with the activity, before binding exists; initViews attaches it to the list.
     */
    private val adapter = TimedBillAdapter()

    override fun initBinding() {
        binding = ActivityTimedBillBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.toolbar.tvCenter.text = "定时记账"
        binding.toolbar.tvRight.text = "新建"
        binding.toolbar.ivLeft.setOnClickListener { finish() }
        binding.toolbar.tvRight.setOnClickListener(ClickUtils.clickListener {
            // VIP status is read at each tap, not once at creation.
            if (UserSession.isVip()) {
                CreateTimedBillActivity.start(this)
            } else {
                VipHintDialog.create("定时记账是VIP专享功能，开通VIP后即可使用", 1)
                    .showAllowingStateLoss(supportFragmentManager)
            }
        })
        adapter.setOnItemBindListener(object : ItemBindListener<TimedBillEntity?> {
            override fun onBind(holder: ItemViewHolder, data: TimedBillEntity?, position: Int) {
                // A null item returns before any setter runs, so that row keeps whatever listeners
                // and visibility its holder had.
                data ?: return
                // The delete view is hidden for ended bills, so only running bills can be stopped
                // by swiping; each lambda captures this row's bill.
                holder.setOnClickListener(R.id.rl_main) { TimedBillDetailActivity.start(this@TimedBillActivity, data) }
                    .setVisible(R.id.tv_delete, !data.end)
                    .setOnClickListener(R.id.tv_delete) { viewModel.deleteBill(data) }
            }
        })
        binding.timedBillList.layoutManager = LinearLayoutManager(this)
        binding.timedBillList.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(this))
        binding.timedBillList.adapter = adapter
        // setList replaces the adapter's whole list with each result.
        viewModel.getTimedBillsLiveData().observe(this) { adapter.setList(it) }
        viewModel.getDeleteResultLiveData().observe(this) { stopped ->
            if (!stopped) ToastUtils.show(this, "停止失败，请稍后重试")
        }
    }

    /**
     * onResume also runs after the first onCreate, so the first load happens here too.
     */
    override fun onResume() {
        super.onResume()
        // bills created, changed or stopped on the other screens show on return
        viewModel.loadTimedBills()
    }
}
