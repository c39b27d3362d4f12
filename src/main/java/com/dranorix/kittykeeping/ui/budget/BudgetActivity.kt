/*
 * Shows a monthly or weekly budget screen: a header with the total budget, spending, remaining
 * amount and progress, above a list of category budgets. initViews wires the header, list adapter
 * and LiveData observers, then queries the current calendar month; each onResume asks the view
 * model to reload details. The view model's queryBudget (year, num, type 0 for month and 1 for
 * week) is the shared state that tabs, the calendar popup, header labels and launched screens all
 * read. The adapter's overBudget flag serves as a list edit mode, entered by a long press and left
 * through the header button, a tab switch or an empty list.
 */
package com.dranorix.kittykeeping.ui.budget

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.BudgetUiModel
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.dranorix.kittykeeping.popup.CalendarPopup2
import com.dranorix.kittykeeping.ui.bill.dialog.BudgetEditDialog
import com.dranorix.kittykeeping.util.TextTool
import dagger.hilt.android.AndroidEntryPoint
import app.ui.guide.builder.GuideBuilder
import app.ui.base.BaseActivity
import app.ui.dialog.CommonDialog
import app.ui.dialog.DialogModel
import app.ui.dialog.BaseDialogFragment
import app.util.DateUtils2
import app.util.DensityUtils
import app.util.MoneyUtils
import app.core.common.util.AppSettings
import app.util.ToastUtils
import app.util.ClickUtils
import app.util.ViewAnimations
import app.util.CalendarProvider
import app.util.CalendarUtil
import app.ui.adapter.BudgetCategoryAdapter
import app.di.item.EmptyItem
import app.ui.guide.bubble.GuideTextBubble
import app.ui.binding.ActivityBudgetBinding
import app.ui.binding.HeaderBudgetBinding
import app.listener.DateSelectListener
import app.ui.guide.highlight.GuideHighlightRect
import recycler.adapter.listener.ItemBindListener
import lib.adapter.listener.ItemClickListener
import repackaged.recycler.core.adapter.listener.ItemLongClickListener
import app.widget.recycler.base.holder.ItemViewHolder
import lib.kitty.common.ui.dialog.listener.BudgetEditListener
import java.text.SimpleDateFormat
import java.util.Calendar
import app.util.UserSession
import android.graphics.Color

/**
 * 预算
 */
@AndroidEntryPoint
class BudgetActivity : Hilt_BudgetActivity() {

    companion object {

        /**
         * A null context makes this a no-op, because the safe call skips startActivity.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, BudgetActivity::class.java))
        }
    }

    /**
     * Public so other code can reach the same Hilt-provided view model; observers registered in
     * initViews depend on its LiveData.
     */
    val viewModel by viewModels<BudgetViewModel>()
    private lateinit var binding: ActivityBudgetBinding
    private lateinit var bindingHeader: HeaderBudgetBinding

    /**
     * Formats both ends of the shown period, e.g. the first of April becomes "04.01".
     */
    private val dateFormat = SimpleDateFormat("MM.dd")
    /**
     * Created with the activity; its overBudget property doubles as the edit-mode flag that hides
     * navigation and shows delete buttons.
     */
    private val adapter = BudgetCategoryAdapter()
    private var calendarPopup: CalendarPopup2? = null

    /**
     * Held only while the edit dialog is open so saveOptState results can be shown on it; the
     * dismiss listener clears it.
     */
    private var editDialog: BudgetEditDialog? = null

    override fun initBinding() {
        binding = ActivityBudgetBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()
        // One listener serves both tabs; each branch returns early if the query already has that
        // type, so tapping the checked tab does not reload.
        val tabCheckListener = ClickUtils.clickListener(onClick = {
            when (it.id) {
                R.id.checkView1 -> {
                    if (viewModel.queryBudget.type == 0)
                        return@clickListener
                    // Switching period leaves edit mode first, so rows are not left showing delete
                    // controls for the new period.
                    resetAddButton()
                    showLoading()
                    CalendarProvider.now().apply {
                        // calendar.get的month从0开始
                        viewModel.applyQuery(get(Calendar.YEAR), get(Calendar.MONTH) + 1)
                    }
                }
                R.id.checkView -> {
                    if (viewModel.queryBudget.type == 1)
                        return@clickListener
                    resetAddButton()
                    showLoading()
                    val localDate = CalendarProvider.now()
                    // Weekly query: the week number is computed from today's date and the user's
                    // chosen week start day, and type 1 is passed explicitly.
                    viewModel.applyQuery(
                        CalendarUtil.getYear(localDate),
                        DateUtils2.getWeekOfYear(CalendarUtil.getYear(localDate), CalendarUtil.getMonth(localDate),
                            CalendarUtil.getDay(localDate), UserSession.startDay()),
                        1
                    )
                }
            }
        })
        binding.exit.setOnClickListener(ClickUtils.clickListener(onClick = {
            finish()
        }))
        binding.selectedRangeDesc.setOnClickListener(ClickUtils.clickListener {
            showCalendarPopup()
        })
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@BudgetActivity)
        }
        bindingHeader = HeaderBudgetBinding.inflate(layoutInflater, binding.recyclerView, false)
        bindingHeader.secondTab.setOnClickListener(tabCheckListener)
        bindingHeader.firstTab.setOnClickListener(tabCheckListener)
        // The same button reads "完成" in edit mode and just leaves it; otherwise it opens the add
        // screen for the currently queried period.
        bindingHeader.newText.setOnClickListener(ClickUtils.clickListener(onClick = {
            // 完成
            if (adapter.overBudget) resetAddButton()
            else {
                // 新建
                AddBudgetActivity.launch(
                    this,
                    viewModel.queryBudget.year,
                    viewModel.queryBudget.num,
                    viewModel.queryBudget.type
                )
            }
        }))
        bindingHeader.icon.setOnClickListener {
            // The dialog is built from the budget value at click time, so it edits whatever
            // selectedBudget currently holds.
            editDialog = BudgetEditDialog.newInstance(viewModel.selectedBudget.value)
            editDialog?.setOnClickDoneListener(object : BudgetEditListener {
                override fun onDone(money: Double, rate: ExchangeRate) {
                    viewModel.saveBudget(money, rate)
                }

                override fun onDelete() {
                    // Clearing the total budget asks for confirmation first, since the message
                    // warns that category budgets are removed with it.
                    CommonDialog.newInstance(
                        DialogModel(
                            "提示",
                            "总预算清零，下属分类预算也将清除！确认清零吗？",
                            "确认",
                            null,
                            View.OnClickListener { viewModel.deleteBudget(viewModel.selectedBudget.value) }
                        )
                    ).showAllowingStateLoss(supportFragmentManager)
                }
            })
            editDialog?.setDismissListener(object : BaseDialogFragment.DismissListener {
                override fun onDismissed(dialog: BaseDialogFragment) {
                    editDialog = null
                }
            })
            editDialog?.showAllowingStateLoss(supportFragmentManager)
        }
        // Tapping the header body opens the bill list for the same year, number and type as the
        // current query.
        bindingHeader.bodyLayout.setOnClickListener {
            BudgetBillListActivity.start(
                this,
                viewModel.queryBudget.year,
                viewModel.queryBudget.num,
                viewModel.queryBudget.type
            )
        }
        // The header stays visible even when the list is empty, so tabs and the total budget
        // remain usable with no category budgets.
        adapter.setUseEmpty(true)
            .setHeaderFooterEmpty(true, false)
            .setEmptySize(-1, -2)
            .setOnItemBindListener(object : ItemBindListener<BudgetUiModel> {
                override fun onBind(holder: ItemViewHolder, model: BudgetUiModel?, position: Int) {
                    // The delete icon is bound per row and deletes that row's model; the model may
                    // be null here.
                    holder.setOnClickListener(R.id.deleteIv) {
                        viewModel.deleteBudget(model)
                    }
                }
            })
            .setOnItemClickListener(object : ItemClickListener<BudgetUiModel> {
                override fun onItemClick(view: View, model: BudgetUiModel, position: Int) {
                    // In edit mode taps are ignored so the user cannot leave for a category screen
                    // while deleting.
                    if (adapter.overBudget) return
                    CateBudgetActivity.start(this@BudgetActivity, model.id)
                }
            })
            .setOnItemLongClickListener(object : ItemLongClickListener<BudgetUiModel> {
                override fun onItemLongClick(v: View, model: BudgetUiModel, position: Int): Boolean {
                    if (adapter.overBudget)
                        return true
                    // The row shakes for one second before edit mode starts; only the end callback
                    // flips the flag and rebinds every row. Returning true in both branches
                    // consumes the long press.
                    ViewAnimations.shakeTranslationX(v, 20f, 1000L, endCallback = {
                        bindingHeader.newText.text = "完成"
                        adapter.overBudget = true
                        adapter.notifyDataSetChanged()
                    })
                    return true
                }

            })
            .addHeaderView(bindingHeader.root)
            .setEmptyItem(EmptyItem::class.java, "抱歉你还没有设置过分类预算哦喵～")
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        // Any new total budget ends the loading state and redraws the header.
        viewModel.selectedBudget.observe(this) {
            hideLoading()
            updateHeader(it)
        }
        viewModel.budgetList.observe(this) {
            hideLoading()
            // If deleting empties the list while in edit mode, edit mode is dropped so the button
            // goes back to "+ 新建".
            if (it.isNullOrEmpty() && adapter.overBudget) {
                bindingHeader.newText.text = "+ 新建"
                adapter.overBudget = false
            }
            adapter.setList(it)
        }
        viewModel.saveOptState.observe(this) { optState ->
            editDialog?.showSnackbar(optState)
        }
        // Null states are ignored; progress shows the loading view.
        viewModel.deleteOptState.observe(this) { optState ->
            if (optState == null) {
                return@observe
            }
            if (optState.showProgress) {
                showLoading()

            }
            // Events are consumed once through getContentIfNotHandled, so a re-delivered state
            // after re-observation does not toast again. A null error message falls back to a
            // fixed text.
            if (optState.showError != null && !optState.showError.hasBeenHandled) {
                hideLoading()
                optState.showError.getContentIfNotHandled()?.apply {
                    ToastUtils.show(this@BudgetActivity, message ?: "删除预算失败")
                }

            }
            // The success content is itself the text shown in the toast.
            if (optState.showSuccess != null && !optState.showSuccess.hasBeenHandled) {
                optState.showSuccess.getContentIfNotHandled()?.apply {
                    ToastUtils.show(this@BudgetActivity, this)

                }
            }
        }
        // Starts on the current month (Calendar months are 0-based, hence +1), and
        // updateHeader(null) fills labels and tab state before any budget data arrives.
        val calendar = CalendarProvider.now()
        viewModel.applyQuery(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
        updateHeader(null)
    }

    /**
     * Labels always follow queryBudget; amount fields, progress and the guide are only touched
     * when a budget model is given, so a null model leaves old amounts in place.
     */
    private fun updateHeader(budgetModel: BudgetUiModel?) {
        val query = viewModel.queryBudget
        // Monthly query: the shown start and end dates are the calendar month's first and last days.
        if (query.type == 0) {
            bindingHeader.run {
                firstTab.isChecked = false
                secondTab.isChecked = true
                labelTwo.text = "本月总预算"
                labelOne.text = "${query.year}年${query.num}月"
                labelThree.text = dateFormat.format(
                    DateUtils2.monthStart(
                        query.year,
                        query.num
                    )
                )
                labelFour.text = dateFormat.format(
                    DateUtils2.monthEnd(
                        query.year,
                        query.num
                    )
                )
            }
            binding.selectedRangeDesc.text = "${query.year}年${query.num}月的账目预算"
        } else {
            bindingHeader.run {
                firstTab.isChecked = true
                secondTab.isChecked = false
                labelTwo.text = "本周总预算"
                labelOne.text = "${query.year}年第${query.num}周"
                val firstDay = dateFormat.format(DateUtils2.weekStart(query.year, query.num, UserSession.startDay()))
                val endDay = dateFormat.format(DateUtils2.weekEnd(query.year, query.num, UserSession.startDay()))
                labelThree.text = firstDay
                labelFour.text = endDay
            }
            // The weekly range text reuses the two labels just set, e.g. "03.04" and "03.10" give
            // "03.04-03.10的账目预算".
            binding.selectedRangeDesc.text = "${bindingHeader.labelThree.text}-" +
                "${bindingHeader.labelFour.text}的账目预算"
        }
        budgetModel?.run {
            bindingHeader.valueOne.text =
                MoneyUtils.formatRoundedAmountWithSymbol(rateMoney, symbol)
            val valueTitleText = if (query.type == 0) "本月已支出：" else "本周已支出："
            bindingHeader.valueTwo.text =
                valueTitleText + MoneyUtils.formatRoundedAmountWithSymbol(
                    expendMoney,
                    symbol
                )
            // Within budget: percent is spending over budget, truncated; spending 30 of 120 gives
            // 25. A 0 becomes 1 so the bar never looks empty once a budget exists.
            if (remaining >= 0) {
                bindingHeader.overspendIcon.visibility = View.GONE
                val remainingText = bindingHeader.valueThree
                TextTool.getBuilder("剩余：").setForegroundColor(Color.parseColor("#FF888888"))
                    .append(MoneyUtils.formatRoundedAmountWithSymbol(remaining, symbol))
                    .into(remainingText)
                val percent = (expendMoney * 100 / rateMoney).toInt()
                bindingHeader.progressBar.progress = if (percent == 0) 1 else percent
                bindingHeader.progressBar.secondaryProgress = 0
            } else {
                // Over budget: the secondary layer fills the whole bar and primary progress is
                // cleared, so the full bar shows the overspend look.
                bindingHeader.overspendIcon.visibility = View.VISIBLE
                val remainingText = bindingHeader.valueThree
                remainingText.text =
                    "超支：" + MoneyUtils.formatRoundedAmountWithSymbol(remaining, symbol)
                bindingHeader.progressBar.secondaryProgress = 100
                bindingHeader.progressBar.progress = 0
            }
            // The guide is only shown for a non-zero budget, posted so bodyLayout is laid out
            // before it is highlighted.
            if (rateMoney != 0.0 && !AppSettings.isGuideShown()) {
                bindingHeader.bodyLayout.post {
                    showGuide()
                }
            }
        }
    }

    /**
     * Leaves edit mode only if active, so calls outside edit mode skip the full rebind.
     */
    private fun resetAddButton() {
        if (adapter.overBudget) {
            bindingHeader.newText.text = "+ 新建"
            adapter.overBudget = false
            adapter.notifyDataSetChanged()
        }
    }

    private fun showCalendarPopup() {
        // The popup is built once; its initial selection comes from the query type at that moment
        // (month maps to 1, week to 0), and later calls reuse it.
        if (calendarPopup == null) {
            calendarPopup = CalendarPopup2.create(this)
            calendarPopup!!
                .setSelection(
                    if (viewModel.queryBudget.type == 0) 1 else 0
                ).setOnDateSelectListener(object : DateSelectListener {
                    override fun onDateSelected(
                        type: Int,
                        year: Int,
                        month: Int,
                        day: Int,
                        start: Long,
                        end: Long,
                        isClick: Boolean
                    ) {
                        // Type 1 gives a month query; type 3 turns the start millis into a week
                        // query using the user's week start day; other types change nothing.
                        if (type == 1) {
                            viewModel.applyQuery(year, month)
                        } else if (type == 3) {
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = start
                            viewModel.applyQuery(
                                CalendarUtil.getYear(calendar),
                                DateUtils2.getWeekOfYear(
                                    CalendarUtil.getYear(calendar),
                                    CalendarUtil.getMonth(calendar),
                                    CalendarUtil.getDay(calendar)
                                , UserSession.startDay()),
                                1
                            )
                        }
                    }
                })
        }
        calendarPopup!!.show()
    }

    private fun showGuide() {
        // Checks and sets the shown flag before building, so posts queued by repeated header
        // updates show the guide at most once.
        if (AppSettings.isGuideShown()) return
        AppSettings.setGuideShown(true)
        GuideBuilder()
            .setTargetView(bindingHeader.bodyLayout)
            .setHighlight(GuideHighlightRect())
            .setHighlightShape(2)
            .setAlpha(191)
            .setPadding(DensityUtils.dp2px(this, 11))
            .addComponent(GuideTextBubble(resources.getString(R.string.guide_budget)))
            .build()
            .show(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after initViews, so returning from add,
        // category or bill screens refreshes the data.
        viewModel.loadBudgetDetails()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 1000 gives feedback; other codes are ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1000 -> ToastUtils.show(this, "预算添加成功")
            }
        }
    }
}
