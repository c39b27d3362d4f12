/*
 * Shows the user's fund accounts in a list under a header that sums net assets, positive funds and
 * negative funds and shows this month's budget; rows can be opened, reordered by drag or deleted.
 * bindView sets up the RecyclerView, the adapter listeners and the header controls, then observes
 * three LiveData streams from the view model and asks it to load accounts and budget, and onResume
 * asks again. A long press puts the adapter into edit mode, and the header's add button then ends
 * edit mode and saves the order. One-time guide overlays highlight a row, gated by AppConfig flags
 * and the resumed field, and the popup field also blocks taps while a guide is up.
 */
package com.dranorix.kittykeeping.ui.fund

import com.dranorix.kittykeeping.KittyFragment
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper

import app.widget.recycler.base.holder.ItemViewHolder
import com.bx.adsdk.AppConfig
import app.util.ViewAnimations
import com.bx.adsdk.ConfirmDialogData
import app.ui.item.ItemDragCallback
import app.di.item.EmptyItem
import app.ui.binding.FragmentFundBinding
import com.bx.adsdk.FundAccountAdapter
import com.bx.adsdk.FundListUpdate
import app.ui.binding.HeaderFundBinding
import lib.adapter.listener.ItemClickListener
import lib.adapter.listener.ItemDragListener
import repackaged.recycler.core.adapter.listener.ItemLongClickListener
import app.util.MoneyUtils
import app.ui.guide.builder.Guide
import app.ui.guide.builder.GuideBuilder
import app.util.DensityUtils
import com.bx.adsdk.SnackbarUtils
import recycler.adapter.listener.ItemBindListener
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.BudgetUiModel
import com.dranorix.kittykeeping.data.model.FundAccountModel
import com.dranorix.kittykeeping.data.model.FundAccountRate
import com.dranorix.kittykeeping.layoutmanager.ScrollLinearLayoutManager
import com.dranorix.kittykeeping.ui.budget.BudgetActivity
import com.dranorix.kittykeeping.ui.dialog.ConfirmDialog

import com.umeng.analytics.MobclickAgent

import dagger.hilt.android.AndroidEntryPoint

import kotlin.math.absoluteValue

@AndroidEntryPoint
class FundFragment : Hilt_FundFragment() {

    /**
     * Scoped to this fragment, so one view model instance serves every observer registered in
     * bindView for as long as the fragment lives.
     */
    val viewModel by viewModels<FundAccountViewModel>()
    /**
     * Created with the fragment; its isEditMode and isAmountVisible flags hold the screen's mode
     * and are read by the click, toggle and observer code below.
     */
    val adapter = FundAccountAdapter()
    private lateinit var binding: FragmentFundBinding
    private lateinit var bindingHeader: HeaderFundBinding
    /**
     * The guide overlay now on screen, or null; onDismiss resets it, and item clicks and delete
     * taps return early while it is non-null.
     */
    var popup: Guide? = null
    /**
     * True only between onResume and onPause; both guide methods and the account observer check it
     * so no guide starts while the fragment is paused.
     */
    private var resumed = false

    private fun getViewRectInWindow(view: View): Rect {
        val screenLoc = IntArray(2)
        val window = requireActivity().window
        val rootLayout = window.decorView as ViewGroup
        rootLayout.getLocationInWindow(screenLoc)

        val screenX = screenLoc[0]
        val screenY = screenLoc[1]

        val targetLoc = IntArray(2)
        view.getLocationInWindow(targetLoc)

        val rect =
            Rect(
                targetLoc[0],
                targetLoc[1],
                targetLoc[0] + view.measuredWidth,
                targetLoc[1] + view.measuredHeight,
            )
        rect.offset(-screenX, -screenY)
        return rect
    }

    /**
     * Looks up the row at adapter position 1 because position 0 holds the header view, and returns
     * quietly if that row is not laid out yet or has no item_bg container.
     */
    private fun showGuidePopup() {
        if (!resumed) return
        if (AppConfig.isGuideShown()) {
            return
        }

        val itemView = binding.recyclerView.layoutManager?.findViewByPosition(1) ?: return

        val contentView = itemView.findViewById<ConstraintLayout>(R.id.item_bg) ?: return

        // The flag is set before the guide is built, so later account updates return at the check
        // above instead of offering the guide again.
        AppConfig.setGuideShown(true)

        popup =
            GuideBuilder()
                .setTargetView(contentView)
                .setOutsideTouchable(false)
                .setHighlightShape(GuideBuilder.SHAPE_ROUND_RECT)
                .setPadding(DensityUtils.dp2px(requireContext(), 11))
                .setAlpha(Color.TRANSPARENT + 191)
                .setOnGuideListener(
                    object : GuideBuilder.OnGuideListener {
                        override fun onShown() {
                        }

                        override fun onDismiss() {
                            popup = null
                        }
                    },
                ).build()
        popup?.show(activity)
    }

    /**
     * A null model returns at once and the header keeps its last values. Hidden amounts become
     * asterisks, but a positive or negative total of exactly 0.0 always shows the grey placeholder
     * instead; for example totalFund 0.0 with hidden amounts still shows the placeholder, while
     * netAsset never takes that branch.
     */
    private fun updateHeaderAmounts(model: FundAccountModel?) {
        model ?: return
        if (adapter.isAmountVisible) {
            bindingHeader.totalFundMoney.text = MoneyUtils.formatAmountWithSymbol(model.netAsset, model.symbol)
        } else {
            bindingHeader.totalFundMoney.text = "*****"
        }
        if (model.totalFund == 0.0) {
            bindingHeader.positiveFundMoney.setTextColor(Color.parseColor("#888888"))
            bindingHeader.positiveFundMoney.text = "暂无"
        } else {
            bindingHeader.positiveFundMoney.setTextColor(Color.parseColor("#202A23"))
            if (adapter.isAmountVisible) {
                bindingHeader.positiveFundMoney.text = MoneyUtils.formatAmountWithSymbol(model.totalFund, model.symbol)
            } else {
                bindingHeader.positiveFundMoney.text = "*****"
            }
        }
        if (model.negative == 0.0) {
            bindingHeader.negativeFundMoney.setTextColor(Color.parseColor("#888888"))
            bindingHeader.negativeFundMoney.text = "暂无"
        } else {
            bindingHeader.negativeFundMoney.setTextColor(Color.parseColor("#202A23"))
            if (adapter.isAmountVisible) {
                bindingHeader.negativeFundMoney.text = MoneyUtils.formatAmountWithSymbol(model.negative, model.symbol)
            } else {
                bindingHeader.negativeFundMoney.text = "*****"
            }
        }
    }

    /**
     * Highlights the row that was just long-pressed, once as recorded by AppConfig's delete-guide
     * flag, right after edit mode starts.
     */
    private fun showDeletePopup(itemView: View) {
        if (!resumed) return
        if (AppConfig.isDeleteGuideShown()) {
            return
        }

        val contentView = itemView.findViewById<ConstraintLayout>(R.id.item_bg)

        AppConfig.setDeleteGuideShown(true)
        popup =
            GuideBuilder()
                .setTargetView(contentView)
                .setOutsideTouchable(false)
                .setHighlightShape(GuideBuilder.SHAPE_ROUND_RECT)
                .setAlpha(Color.TRANSPARENT + 191)
                .setPadding(DensityUtils.dp2px(requireContext(), 11))
                .setOnGuideListener(
                    object : GuideBuilder.OnGuideListener {
                        override fun onShown() {
                        }

                        override fun onDismiss() {
                            popup = null
                        }
                    },
                ).build()
        popup?.show(activity)
    }

    /**
     * Needs binding, so setView must have run first. The header is inflated before the adapter
     * adds it, and the observers use viewLifecycleOwner so they stop when the view is destroyed.
     */
    override fun bindView(v: View) {
        super.bindView(v)

        // Kept in a local because the account observer later locks and unlocks its scrolling
        // around the guide.
        val layoutManager = ScrollLinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // Dragging is handled by ItemDragCallback over the adapter; enableDrag and disableDrag are
        // called below when edit mode starts and ends.
        val touchHelper = ItemTouchHelper(ItemDragCallback(adapter))
        touchHelper.attachToRecyclerView(binding.recyclerView)
        // Inflated with the RecyclerView as the parent for layout params but not attached; the
        // adapter adds it as its header row.
        bindingHeader = HeaderFundBinding.inflate(layoutInflater, binding.recyclerView, false)

        adapter
            .setOnItemDragListener(
                object : ItemDragListener<FundAccountRate> {
                    override fun onItemDragMoving(
                        holder: ItemViewHolder,
                        fromPosition: Int,
                        target: ItemViewHolder,
                        toPosition: Int,
                        data: FundAccountRate?,
                    ) {
                    }

                    override fun onItemDragEnd(
                        holder: ItemViewHolder,
                        data: FundAccountRate?,
                        position: Int,
                    ) {
                        holder.setVisible(R.id.shadow, false)
                    }

                    // Dismissing the guide first stops it from highlighting a row that is moving;
                    // the shadow shown here stays until onItemDragEnd hides it.
                    override fun onItemDragStart(
                        holder: ItemViewHolder,
                        data: FundAccountRate?,
                        position: Int,
                    ) {
                        popup?.dismiss()
                        // 设置拖动时阴影
                        holder.setVisible(R.id.shadow, true)
                    }
                },
            ).setOnItemLongClickListener(
                object : ItemLongClickListener<FundAccountRate> {
                    // Returns false, leaving the press unhandled, for rows whose localId is 0 or
                    // when edit mode is already on. Otherwise it starts the shake and returns
                    // true; only the callback passed to shakeTranslationX switches on drag and
                    // edit mode, relabels the add button and shows the delete guide.
                    override fun onItemLongClick(
                        v: View,
                        data: FundAccountRate,
                        position: Int,
                    ): Boolean {
                        if (data.localId == 0L) return false
                        if (adapter.isEditMode) return false
                        popup?.dismiss()
                        ViewAnimations.shakeTranslationX(v, 20f, 1000L) {
                            adapter.enableDrag()
                            bindingHeader.addAccount.text = "完成"
                            adapter.isEditMode = true
                            adapter.notifyEditModeChanged()
                            showDeletePopup(v)
                        }
                        return true
                    }
                },
            ).setUseEmpty(true)
            .setHeaderFooterEmpty(true, false)
            .addHeaderView(bindingHeader.root)
            .setOnItemClickListener(
                object : ItemClickListener<FundAccountRate> {
                    // Opens FundAccountDetailActivity only when no guide is showing, the row's
                    // localId is nonzero and edit mode is off.
                    override fun onItemClick(
                        v: View,
                        data: FundAccountRate,
                        position: Int,
                    ) {
                        if (popup != null) return
                        if (data.localId == 0L) return
                        if (adapter.isEditMode) return
                        FundAccountDetailActivity.start(requireContext(), data)
                    }
                },
            ).setOnItemBindListener(DeleteItemBinder())
            .setEmptySize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setEmptyItem(EmptyItem::class.java, "抱歉您还未添加账户哦喵～")
        binding.recyclerView.adapter = adapter
        // The checked state is set before the listener is attached, so restoring the saved value
        // does not fire the listener.
        bindingHeader.eyeIcon.isChecked = AppConfig.isAmountVisible()
        // The adapter flag is updated first because updateHeaderAmounts reads it; the header is
        // then redrawn from the last loaded model and the rows are refreshed.
        bindingHeader.eyeIcon.setOnCheckedChangeListener { _, isChecked ->
            adapter.isAmountVisible = isChecked
            updateHeaderAmounts(viewModel.accountModelLiveData.value)
            adapter.notifyAmountVisibilityChanged()
        }
        bindingHeader.budgetButton.setOnClickListener {
            // Logs an analytics event before opening the budget screen.
            MobclickAgent.onEvent(context, "mm_budget_stat", "进入预算设置页")
            BudgetActivity.start(requireContext())
        }
        // The button has two roles: in edit mode, labelled 完成, it ends editing, turns drag off and
        // passes the adapter's current, possibly reordered, data to saveAccountsOrder; otherwise,
        // labelled + 添加, it opens FundAccountTypeActivity.
        bindingHeader.addAccount.setOnClickListener {
            if (adapter.isEditMode) {
                adapter.isEditMode = false
                bindingHeader.addAccount.text = "+ 添加"
                adapter.disableDrag()
                adapter.notifyEditModeChanged()
                viewModel.saveAccountsOrder(adapter.data)
            } else {
                FundAccountTypeActivity.start(requireContext())
            }
        }
        // Each new model refreshes the header amounts, then the two share bars, then the list.
        viewModel.accountModelLiveData.observe(
            viewLifecycleOwner,
            Observer { data: FundAccountModel? ->
                updateHeaderAmounts(data)
                data?.also {
                    // Each bar shows one side's share of the sum of absolute values. Example:
                    // totalFund 300 and negative -100 give total 400, so the positive bar is 75
                    // and the negative bar 25.
                    val total = it.totalFund.absoluteValue + it.negative.absoluteValue
                    // A zero side gets a full secondary bar and no primary progress; this branch
                    // also keeps the division from running on a total of 0 when both sides are 0.
                    if (it.totalFund == 0.0) {
                        bindingHeader.positiveFundProgress.secondaryProgress = 100
                        bindingHeader.positiveFundProgress.progress = 0
                    } else {
                        val progress = (it.totalFund.absoluteValue / total * 100).toInt()
                        bindingHeader.positiveFundProgress.secondaryProgress = 0
                        // A nonzero share that truncates to 0 is raised to 1 so it stays visible:
                        // totalFund 1 and negative -1000 give 1 / 1001 * 100, about 0.0999, which
                        // truncates to 0 and is shown as 1.
                        bindingHeader.positiveFundProgress.progress = if (progress == 0) 1 else progress
                    }

                    if (it.negative == 0.0) {
                        bindingHeader.negativeFundProgress.secondaryProgress = 100
                        bindingHeader.negativeFundProgress.progress = 0
                    } else {
                        val progress = (it.negative.absoluteValue / total * 100).toInt()
                        bindingHeader.negativeFundProgress.secondaryProgress = 0
                        bindingHeader.negativeFundProgress.progress = if (progress == 0) 1 else progress
                    }
                }

                // A null model passes a null list through. When setDiffList returns true, edit
                // mode is left without calling saveAccountsOrder or notifyEditModeChanged, and the
                // empty-row text is set again. Only the false branch can schedule the first-row
                // guide.
                val notifyChanged = adapter.setDiffList(FundListUpdate(data?.list), true)
                if (notifyChanged) {
                    if (adapter.isEditMode) {
                        adapter.isEditMode = false
                        bindingHeader.addAccount.text = "+ 添加"
                        adapter.disableDrag()
                    }
                    adapter.setEmptyItem(EmptyItem::class.java, "抱歉您还未添加账户哦喵～")
                } else {
                    // Scrolling is locked for 500 ms so the first row stays where showGuidePopup
                    // looks for it; showGuidePopup checks resumed and the flag again because
                    // either can change during the delay.
                    if (!AppConfig.isGuideShown() && resumed) {
                        layoutManager.setScrollEnabled(false)
                        binding.recyclerView.postDelayed(
                            {
                                layoutManager.setScrollEnabled(true)
                                showGuidePopup()
                            },
                            500,
                        )
                    }
                }
            },
        )

        // Closes the loading dialog opened before a delete in both outcomes, then reports the
        // result in a snackbar on the list.
        viewModel.accountDeleteStatus.observe(
            viewLifecycleOwner,
            Observer {
                dismissLoadingDialog()
                if (it.isSuccess) {
                    SnackbarUtils.show(binding.recyclerView, "删除成功!", -1)
                } else {
                    SnackbarUtils.show(binding.recyclerView, "删除失败!", -1)
                }
            },
        )
        // Picks the label by the sign of remaining: exactly 0.0 asks the user to set a budget, a
        // positive value shows what is left, and a negative one shows the overspend, both
        // formatted by formatNegativeWithSymbol. Example: 250.0 gives the remaining text and -40.0
        // the overspent text.
        viewModel.budgetLiveData.observe(
            viewLifecycleOwner,
            Observer { data: BudgetUiModel ->
                if (data.remaining == 0.0) {
                    bindingHeader.budgetButton.text = "设置我的预算"
                } else if (data.remaining > 0) {
                    bindingHeader.budgetButton.text = "本月预算剩余：${MoneyUtils.formatNegativeWithSymbol(data.remaining, data.symbol)}"
                } else {
                    bindingHeader.budgetButton.text = "本月预算已超支：${MoneyUtils.formatNegativeWithSymbol(data.remaining, data.symbol)}"
                }
            },
        )
        viewModel.loadFundAccounts()
        viewModel.refreshBudget()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * resumed is set before the reloads, so an account update that follows may schedule the guide;
     * budget and accounts reload on every resume, including returns from the detail, budget and
     * add screens opened here.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        viewModel.refreshBudget()
        viewModel.loadFundAccounts()
    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFundBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Sets the delete button handler each time a row binds, capturing that row's data; a tap does
     * nothing when the data is null or a guide is showing.
     */
    private inner class DeleteItemBinder : ItemBindListener<FundAccountRate> {
        override fun onBind(
            holder: ItemViewHolder,
            data: FundAccountRate?,
            position: Int,
        ) {
            holder.setOnClickListener(
                R.id.delete,
                View.OnClickListener {
                    data ?: return@OnClickListener
                    if (popup != null) return@OnClickListener
                    // The bill count picks the path: with one or more bills the user must confirm
                    // in a dialog, shown even after state is saved; with none the loading dialog
                    // opens and the account is deleted at once.
                    viewModel.queryBillCount(data.id) {
                        if (it > 0) {
                            ConfirmDialog
                                .newInstance(
                                    ConfirmDialogData(
                                        "提示",
                                        "账户下所有账单数据即将清除!\n确认删除吗",
                                        "确认删除",
                                        "再想想",
                                        View.OnClickListener {
                                            showLoadingDialog()
                                            // The loading dialog shown first is closed by the
                                            // accountDeleteStatus observer on success or failure.
                                            viewModel.deleteFundAccount(data)
                                        },
                                    ),
                                ).showAllowingStateLoss(childFragmentManager)
                        } else {
                            showLoadingDialog()
                            viewModel.deleteFundAccount(data)
                        }
                    }
                },
            )
        }
    }
}
