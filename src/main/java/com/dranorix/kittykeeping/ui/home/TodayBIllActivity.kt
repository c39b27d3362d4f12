/*
 * Shows a panel with the day's bill that slides down when data arrives and slides back up before
 * the screen closes. afterOnCreate starts the load, observes billLiveData, wires the close and
 * edit clicks, hides the panel and attaches billsAdapter. Each non-null emission is stored in
 * mBillData and passed to show, which animates the panel and fills its labels and list. Every
 * close path (root tap, textView12, back) goes through beforeDismiss, so the exit animation
 * finishes before the screen closes.
 */
package com.dranorix.kittykeeping.ui.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import com.dranorix.kittykeeping.data.model.TodayBill
import com.dranorix.kittykeeping.util.ReviewRepositoryProvider
import com.dranorix.kittykeeping.ui.bill.BillAllDetailActivity
import com.youqi.miaomiao.R
import app.ui.binding.TodayBillDialogBinding
import android.view.ViewGroup

@AndroidEntryPoint
class TodayBIllActivity : Hilt_TodayBIllActivity() {
    /**
     * Binds to the first child of the content view, so it must first be read after the layout has
     * been set.
     */
    private val binding by lazy { TodayBillDialogBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) }
    private val viewModel: HomeViewModel by ViewModelLazy(HomeViewModel::class, { viewModelStore }, { ReviewRepositoryProvider.provideViewModelFactory(this) })

    lateinit var mBillData: TodayBillModel
    lateinit var billsAdapter: TodayBillAdapter

    override fun getLayoutId() = R.layout.dialog_today_bill

    // Slides the detail panel in from above and fills in the bill data.
    private fun show(){
        // Posting waits for layout, since height is 0 before that; with a 300px panel it starts at
        // -300 and moves to 0 over 2000 ms.
        binding.billDetailLayout.post {
            binding.billDetailLayout.translationY = -binding.billDetailLayout.height.toFloat()
            binding.billDetailLayout.animate().setDuration(2000)
                .translationY(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator?) {
                        // The panel is made INVISIBLE in afterOnCreate, so it only appears once
                        // the slide begins.
                        binding.billDetailLayout.visibility = View.VISIBLE
                    }
                }).start()
        }

        binding.textView14.text = "桌号：${mBillData.deskNo}"
        binding.textView15.text = "消费日期：${mBillData.consumeDate}"
        binding.textView16.text = "单号：${mBillData.orderNo}"

        binding.textView25.text = "消费合计：${mBillData.totalConsume}"
        binding.textView26.text = "今日收入：${mBillData.todayIncome}"
        binding.textView27.text = "今日结余：${mBillData.todayBalance}"

        // Uses billsAdapter, so that field must be assigned before the first emission reaches
        // show.
        billsAdapter.setNewData(mBillData.items)
    }

    // Slides the detail panel out upwards, then runs [dismiss].
    private fun beforeDismiss(dismiss: () -> Unit) {
        // Moves the panel up by its own height; setListener replaces the listener set in show.
        binding.billDetailLayout.animate().setDuration(2000)
            .translationY(-binding.billDetailLayout.height.toFloat())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    dismiss()
                }
            }).start()
    }

    override fun onBackPressed() {
        // The default back handling runs only when the exit animation ends.
        beforeDismiss { super.onBackPressed() }
    }

    override fun afterOnCreate() {
        viewModel.load()
        viewModel.billLiveData.observe(this, Observer {
            if (it != null) {
                mBillData = it
                show()
            }
        })

        // A tap anywhere on the root view closes the screen with the exit animation.
        binding.root.setOnClickListener {
            beforeDismiss { finish() }
        }

        binding.textView12.setOnClickListener {
            beforeDismiss { finish() }
        }

        binding.editButton.setOnClickListener{BillAllDetailActivity.start(this)}

        binding.billDetailLayout.visibility = View.INVISIBLE

        billsAdapter = TodayBillAdapter(ArrayList<TodayBill>())
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = billsAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }


    companion object {
        const val dataKey = "KEY_TODAY_DATA"

        fun start2(context: Context) {
            // Starts the screen with no extras, so its data comes only from the view model.
            context.startActivity(Intent(context, TodayBIllActivity::class.java))
        }
    }
}
