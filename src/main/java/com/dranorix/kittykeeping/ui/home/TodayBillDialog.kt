/*
 * Shows today's bill as a full-screen receipt that slides down from the top, fills its totals and
 * rows from the host's HomeViewModel bill summary, and slides back up before it really closes.
 * bindView fills the receipt header, wires the edit and share buttons and the swipe-up gesture,
 * starts the entry animation and observes the summary. The shared animating flag, set by both the
 * entry and the exit animation, blocks the buttons and any dismissal while the receipt moves.
 * Swipe-up goes through the overridden dismissAllowingStateLoss, and onDismiss then drops the view
 * model so a later onResume no longer refreshes it.
 */
package com.dranorix.kittykeeping.ui.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.BillDetailAdapter
import com.bx.adsdk.BillSummary
import app.util.DateUtils
import app.ui.binding.TodayBillDialogBinding
import com.bx.adsdk.StatTracker
import com.gyf.immersionbar.ImmersionBar
import app.util.ViewCapture
import com.dranorix.kittykeeping.view.WipeUpListener
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.ui.bill.BillActivity
import com.dranorix.kittykeeping.ui.dialog.BaseDialog
import com.dranorix.kittykeeping.ui.dialog.TodayBillShareDialog
import com.umeng.analytics.MobclickAgent
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.absoluteValue

class TodayBillDialog : BaseDialog() {

    private lateinit var binding: TodayBillDialogBinding
    private var title: String? = null
    /**
     * True from the start to the end of either slide animation; click handlers and
     * dismissAllowingStateLoss return early while it is set.
     */
    var animating = false
    /**
     * Always two decimals with at least one integer digit, e.g. 0.5 becomes "0.50" and 12 becomes
     * "12.00".
     */
    val moneyFormat = DecimalFormat("#0.00")
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    // viewModel可以为空
    private var viewModel: HomeViewModel? = null

    /**
     * Touching outside does not close the dialog; closing goes through the swipe-up gesture, which
     * plays the exit animation.
     */
    override fun getCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getTheme(): Int {
        return R.style.ScaleDialog
    }

    override fun setView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TodayBillDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        if (v == null) {
            return
        }

        // Requires the host activity to be MainActivity; any other host makes this cast throw
        // ClassCastException.
        viewModel = (activity as MainActivity).homeViewModel

        // The table number is today's month and day with only the first leading zero removed, e.g.
        // March 7 gives "0307" and then "307", while December 25 stays "1225"; the order number
        // below then reads "0030701".
        var tableNo = DateUtils.format(System.currentTimeMillis(), "MMdd")
        if (tableNo.startsWith('0')) { // 去掉开头的0
            tableNo = tableNo.substring(1)
        }
        binding.textView12.text = title ?: "喵喵之家"
        binding.textView14.text = "桌号：$tableNo"
        binding.textView15.text = "消费日期：${dateFormat.format(Date())}"
        binding.textView16.text = "单号：00${tableNo}01"
        binding.textView22.visibility = View.INVISIBLE
        binding.textView23.visibility = View.INVISIBLE

        binding.editButton.setOnClickListener {
            if (animating) return@setOnClickListener
            MobclickAgent.onEvent(activity, "mm_pullticket_stat", "编辑")
            BillActivity.start(requireContext())
        }
        binding.shareButton.setOnClickListener {
            if (animating) return@setOnClickListener
            // The bill layout is captured at its full height, so the shared image holds every row,
            // also those scrolled out of the bill on screen; restoring the rows' scroll lays the
            // bill out again as it was.
            val bill = binding.billDetailLayout
            val rows = binding.recyclerView.layoutManager?.onSaveInstanceState()
            // The width stays at the bill's current width and the height is left unbounded, so
            // measuredHeight becomes the full height of its content.
            bill.measure(View.MeasureSpec.makeMeasureSpec(bill.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            bill.layout(bill.left, bill.top, bill.right, bill.top + bill.measuredHeight)
            val bitmap = ViewCapture.captureView(bill)
            binding.recyclerView.layoutManager?.onRestoreInstanceState(rows)
            MobclickAgent.onEvent(activity, "mm_pullticket_stat", "分享")
            TodayBillShareDialog.newInstance(bitmap).showAllowingStateLoss(childFragmentManager)
        }

        binding.scrollContainer.setWipeUpListener(object : WipeUpListener { // 上滑关闭弹窗
            override fun onWipeUp() {
                dismissAllowingStateLoss()
            }
        })

        binding.billDetailLayout.visibility = View.INVISIBLE
        // Posted so the layout has run and height is real; the bill starts one full height above
        // its place and slides down to 10 px above it over 2000 ms.
        binding.billDetailLayout.post {
            val moveHeight = binding.billDetailLayout.height.toFloat()
            binding.billDetailLayout.translationY = -moveHeight
            val animator = binding.billDetailLayout.animate().setDuration(2000L)
                    .translationY(-10f)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {}
                        override fun onAnimationCancel(animation: Animator?) {}
                        override fun onAnimationStart(animation: Animator?) {
                            animating = true
                            // The bill becomes visible only when the slide begins, so it is not
                            // seen at its resting place before the first translation is applied.
                            binding.billDetailLayout.visibility = View.VISIBLE
                            StatTracker.tracker.onStart(StatTracker.animEvent)
                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            animating = false
                            StatTracker.tracker.onEnd(StatTracker.animEvent)
                        }
                    })
            animator?.start()
        }

        val adapter = BillDetailAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        viewModel?.billSummary()?.observe(this,
        { value: BillSummary? ->
            if (value != null) {
                // Expense and income are shown without sign, e.g. an expense of -12.5 shows as
                // "12.50", while the balance keeps its sign.
                binding.textView25.text = "消费合计：" + moneyFormat.format(value.expense.absoluteValue)
                binding.textView26.text = "今日收入：" + moneyFormat.format(value.income.absoluteValue)
                binding.textView27.text = "今日结余：" + moneyFormat.format(value.balance)
                adapter.setList(value.items)
            }
        })
    }

    // 先播放收起动画，动画结束后才真正关闭
    override fun dismissAllowingStateLoss() {
        // A dismissal asked for during either animation, including the entry slide, is dropped
        // rather than queued.
        if (animating) return

        // The bill slides up by its own full height, which moves it fully above its laid-out
        // place.
        val moveHeight = binding.billDetailLayout.height.toFloat()
        val translateY = -moveHeight
        val animator = binding.billDetailLayout.animate().setDuration(2000L)
                .translationY(translateY)?.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        animating = false
                        // The base dismissal runs only here, so the dialog stays open until the
                        // slide-up has finished.
                        super@TodayBillDialog.dismissAllowingStateLoss()
                        StatTracker.tracker.onEnd(StatTracker.dismissEvent)
                    }
                    override fun onAnimationStart(animation: Animator?) {
                        animating = true
                        StatTracker.tracker.onStart(StatTracker.dismissEvent)
                    }
                })
        animator?.start()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // After this, onResume skips refreshData and no new view model is fetched, because
        // bindView is the only place that sets it.
        viewModel = null // 弹窗关闭后置空
    }

    override fun onResume() {
        super.onResume()
        // Asks the view model to reload the data, so the summary observed in bindView can be
        // updated each time the dialog resumes.
        viewModel?.refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity
        // The status bar height is applied only while the host activity is alive; the posts wait
        // for layout so measuredHeight is known before it is extended.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
            binding.iconView1.post {
                binding.iconView1.layoutParams = binding.iconView1.layoutParams.apply {
                    height = binding.iconView1.measuredHeight + statusBarHeight
                }
            }
            binding.textView12.post {
                binding.textView12.layoutParams = binding.textView12.layoutParams.apply {
                    height = binding.textView12.measuredHeight + statusBarHeight
                }
                // The added height becomes top padding, so the title text sits below the status
                // bar inside the taller view.
                binding.textView12.setPadding(
                    binding.textView12.paddingLeft, statusBarHeight, binding.textView12.paddingRight, binding.textView12.paddingBottom
                )
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        fun newInstance(title: String?): TodayBillDialog {
            val dialog = TodayBillDialog()
            // The title is kept in a plain field rather than in fragment arguments; a null title
            // makes bindView show its default title.
            dialog.title = title
            return dialog
        }
    }
}
