/*
 * Shows one category budget's period, available amount, spending progress, remaining or overspent
 * amount and daily allowance above a list of that budget's bills. initViews wires the header, the
 * adapter and three BudgetViewModel LiveData observers, then reads the budget id from the "ID"
 * extra. onResume asks the view model to load stats for that id, so the header and list refresh
 * each time the screen comes back to the foreground. Editing the budget amount and deleting a bill
 * both go through the view model, and a delete is followed by a fresh stats load.
 */
package com.dranorix.kittykeeping.ui.budget

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.dranorix.kittykeeping.data.model.bill.BillData
import com.dranorix.kittykeeping.ui.bill.BillDetailActivity
import com.dranorix.kittykeeping.ui.bill.dialog.BudgetEditDialog
import com.dranorix.kittykeeping.util.TextTool
import com.evretec.library.recyclerview.layout.SwipeItemLayout
import dagger.hilt.android.AndroidEntryPoint
import lib.kitty.common.ui.dialog.listener.BudgetEditListener
import app.ui.base.BaseActivity
import app.model.BillListWrapper
import app.di.item.EmptyItem
import recycler.adapter.listener.ItemBindListener
import lib.adapter.listener.ItemClickListener
import app.widget.recycler.base.holder.ItemViewHolder
import app.ui.adapter.BillAdapter
import app.ui.binding.CateBudgetBinding
import app.ui.binding.HeaderCateBudgetBinding
import app.util.ClickUtils
import app.util.DateUtils2
import app.util.MoneyUtils
import app.util.ScreenUtils
import app.util.ToastUtils
import app.util.UserSession
import app.util.DensityUtils
import android.graphics.Color
import androidx.core.content.ContextCompat

@AndroidEntryPoint
class CateBudgetActivity : Hilt_CateBudgetActivity() {

    val viewModel: BudgetViewModel by viewModels()

    private lateinit var binding: CateBudgetBinding
    private lateinit var bindingHeader: HeaderCateBudgetBinding
    private val adapter = BillAdapter()
    /**
     * Stays 0 until read from the intent, and is passed to loadBudgetStats on every resume and
     * after every delete.
     */
    private var budgetId = 0L

    override fun initBinding() {
        binding = CateBudgetBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()

        //退出按钮
        binding.exitView.setOnClickListener(ClickUtils.clickListener {
            finish()
        })

        //设置列表等基本数据
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Lets SwipeItemLayout rows in the list react to horizontal swipes.
        binding.recyclerView.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(this))
        // Inflated against the RecyclerView for its layout params but not attached, because the
        // adapter adds it as the header view.
        bindingHeader = HeaderCateBudgetBinding.inflate(layoutInflater, binding.recyclerView, false)
        bindingHeader.image2.setOnClickListener {
            //点击修改预算
            val dialog = BudgetEditDialog.newInstance(viewModel.budgetData.value)
            dialog.setOnClickDoneListener(object : BudgetEditListener {
                override fun onCancel() {}

                override fun onDone(money: Double, rate: ExchangeRate) {
                    //输入预算完成
                    viewModel.editBudgetMoney(money, rate)
                    dialog.dismissAllowingStateLoss()
                }

            })
            dialog.showAllowingStateLoss(supportFragmentManager)
        }
        binding.recyclerView.setHasFixedSize(true)
        adapter.setUseEmpty(true)
            .setHeaderFooterEmpty(true, false)
            .addHeaderView(bindingHeader.root)
            .setEmptySize(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 450))
            .setOnItemClickListener(object : ItemClickListener<BillData> {
                override fun onItemClick(view: View, data: BillData, position: Int) {
                    //点击账单
                    BillDetailActivity.start(this@CateBudgetActivity, data.localId)
                }
            })
            .setOnItemBindListener(object : ItemBindListener<BillData> {
                override fun onBind(holder: ItemViewHolder, item: BillData?, position: Int) {
                    //点击列表项中的按钮
                    holder.setOnClickListener(R.id.textView5) {
                        if (item != null) {
                            // After the bill is deleted, reload the budget stats so the header
                            // totals and list no longer include it.
                            viewModel.deleteBillAndRun(item) {
                                viewModel.loadBudgetStats(budgetId)
                            }
                        }
                    }
                }
            })
            .setEmptyItem(EmptyItem::class.java, "抱歉当前时间没有账单哦喵~")
        binding.recyclerView.adapter = adapter

        //data
        viewModel.budgetData.observe(this) {
            // Type 0 is a monthly budget where num is the month; any other type treats num as a
            // week number, matching the two remaining-days helpers below.
            if (it.type == 0) {
                bindingHeader.textView.text = "${it.year}年${it.num}月"
            } else {
                bindingHeader.textView.text = "${it.year}年第${it.num}周"
            }
            bindingHeader.image1.setImageResource(it.icon0Resource)
            bindingHeader.textView1.text = it.cateTitle

            TextTool.getBuilder("可用额度：")
                .append(MoneyUtils.formatRoundedWithSymbol(it.rateMoney, it.symbol))
                .setForegroundColor(ContextCompat.getColor(this, R.color.colorHighLight))
                .into(bindingHeader.textView2)

            // Spending as a percentage of the available amount, for example 150 spent of 200 gives
            // 75; spending above the amount yields a value over 100.
            bindingHeader.progressBar.progress = (it.expendMoney * 100 / it.rateMoney).toInt()
            bindingHeader.textView3.text = "已支出：" + MoneyUtils.formatRoundedWithSymbol(it.expendMoney, it.symbol)

            if (it.remaining >= 0) {
                //没有超支
                bindingHeader.overspendIcon.visibility = View.GONE
                TextTool.getBuilder("剩余：")
                    .setForegroundColor(Color.parseColor("#FF888888"))
                    .append(MoneyUtils.formatRoundedWithSymbol(it.remaining, it.symbol))
                    .into(bindingHeader.textView4)

                // Days left in the budget period, used to spread the remaining money evenly.
                val day = if (it.type == 0) {
                    DateUtils2.remainingDaysOfMonth(it.year, it.num)
                } else {
                    // Week boundaries depend on the start day the user has chosen.
                    DateUtils2.remainingDaysOfWeek(it.year, it.num, UserSession.startDay())
                }
                // A negative day count is shown as a zero daily allowance; otherwise remaining 90
                // with 3 days left shows 30 per day.
                if (day < 0) {
                    bindingHeader.textView6.text = "${it.symbol}0.00"
                } else {
                    bindingHeader.textView6.text =
                        MoneyUtils.formatRoundedWithSymbol(it.remaining / day, it.symbol)
                }
            } else {
                //已超支
                bindingHeader.overspendIcon.visibility = View.VISIBLE
                bindingHeader.textView4.text = "超支：" + MoneyUtils.formatRoundedWithSymbol(it.remaining, it.symbol)
                bindingHeader.textView6.text = "${it.symbol}0.00"
            }
        }
        // A code of 200 marks the activity RESULT_OK so the caller that started it with
        // REQUEST_CODE can react; the message is toasted in either case.
        viewModel.resultData.observe(this) {
            if (it != null) {
                if (it.code == 200) {
                    //成功
                    this.setResult(Activity.RESULT_OK)
                    ToastUtils.show(this, it.msg)
                } else {
                    ToastUtils.show(this, it.msg)
                }
            }
        }
        viewModel.billList.observe(this) {
            // Whenever setDiffList returns true, the empty placeholder item is registered again
            // with the same text.
            if (adapter.setDiffList(BillListWrapper(it), true)) {
                adapter.setEmptyItem(EmptyItem::class.java, "抱歉当前时间没有账单哦喵~")
            }
        }

        budgetId = intent.getLongExtra("ID", 0)
        // A missing or non-positive id closes the screen, since there is no budget to load.
        if (budgetId <= 0) finish()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here also picks up changes made in BillDetailActivity once the user returns.
        viewModel.loadBudgetStats(budgetId)
    }

    companion object {
        const val REQUEST_CODE = 1001

        /**
         * A null context is ignored; otherwise the budget id is passed as the "ID" extra and the
         * screen is started for a result under REQUEST_CODE.
         */
        fun start(
            context: Activity?,
            budgetId: Long,
        ) {
            if (null != context) {
                val intent = Intent(context, CateBudgetActivity::class.java)
                intent.putExtra("ID", budgetId)
                context.startActivityForResult(intent, REQUEST_CODE)
            }
        }
    }
}
