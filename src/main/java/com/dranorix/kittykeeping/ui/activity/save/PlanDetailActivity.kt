/*
 * Shows one plan's progress and its entries, and reloads the plan in onResume so changes made in
 * ModifySavePlanActivity appear on return. A deposit goes through two outputs of the view model.
 * savedLiveData closes the open PlanSaveDialog and, when opStatus is 0, keeps the saved entry in
 * deposit. The next planLiveData value then rebuilds the list and shows the clock-in or finish
 * dialog for that entry, using the refreshed plan's totals. Editing a saved entry's note calls
 * saveMoney again with the entry's own amount and date.
 */
package com.dranorix.kittykeeping.ui.activity.save

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.PlanDetailBinding
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import app.widget.recycler.base.type.ItemLayoutSelector
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanDetailEntity
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanItemEntity
import app.util.DateUtils2
import com.dranorix.kittykeeping.ui.dialog.ModifySaveEntryDialog
import com.dranorix.kittykeeping.ui.dialog.PlanSaveDialog
import com.dranorix.kittykeeping.ui.dialog.SaveClockDialog
import com.dranorix.kittykeeping.ui.dialog.SaveClockShareDialog
import com.dranorix.kittykeeping.ui.dialog.SaveFinishDialog
import com.dranorix.kittykeeping.ui.dialog.SaveFinishShareDialog
import com.dranorix.kittykeeping.viewmodel.activity.SaveMoneyViewModel
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 计划详情：the plan's progress and its entries (each period's amount, deposited or not); a deposited
 * one shows it with its note. A free plan (type 4) starts with an "add" row for a deposit of any amount.
 * A new deposit is a clock-in (SaveClockDialog), or, when it completes the plan, SaveFinishDialog; either
 * one's share opens its share card.
 */
@AndroidEntryPoint
class PlanDetailActivity : Hilt_PlanDetailActivity() {

    companion object {
        private const val KEY_CLIENT_ID = "clientId"

        fun start(context: Context, clientId: Long) {
            context.startActivity(Intent(context, PlanDetailActivity::class.java).putExtra(KEY_CLIENT_ID, clientId))
        }
    }

    val viewModel: SaveMoneyViewModel by viewModels()
    private lateinit var binding: PlanDetailBinding
    private var plan: SaveMoneyPlanDetailEntity? = null
    /**
     * An entry from a saved result that waits for the next plan value; it is cleared there once
     * its dialog is shown.
     */
    private var deposit: SaveMoneyPlanItemEntity? = null
    /**
     * Kept so a saved result can dismiss the deposit dialog that produced it.
     */
    private var saveDialog: PlanSaveDialog? = null
    /**
     * Shows up to two decimals with trailing zeros dropped: 12.50 shows as 12.5 and 10.0 as 10.
     */
    private val format = DecimalFormat("##.##")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /**
     * Rows of type 1 use the add layout; every other type uses the normal entry layout.
     */
    private val adapter = object : QuickAdapter<SaveMoneyPlanItemEntity>(ItemLayoutSelector { item, _ ->
        if (item?.type == 1) R.layout.item_plan_entry_add else R.layout.item_plan_entry
    }) {
        override fun convert(holder: ItemViewHolder, item: SaveMoneyPlanItemEntity?, position: Int) {
            item ?: return
            // The add row only opens the deposit dialog, because it has no date or amount to show.
            if (item.type == 1) {
                holder.setText(R.id.tv_state, "存一笔")
                holder.setOnClickListener(R.id.rl_item) { showSave(item) }
                return
            }
            // A positive localId marks an entry as deposited, so a tap edits its note instead of
            // depositing again.
            val saved = item.localId > 0
            holder.setText(R.id.tv_time, dateFormat.format(item.saveDate))
                .setText(R.id.tv_money, "${item.symbol}${format.format(item.saveMoney)}")
                .setText(R.id.tv_state, if (saved) "已存" else "存入")
            holder.setOnClickListener(R.id.rl_item) { if (saved) showEntry(item) else showSave(item) }
        }
    }

    override fun initBinding() {
        binding = PlanDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.toolbar.ivBack.setOnClickListener { finish() }
        binding.toolbar.tvRight.text = "编辑"
        // Does nothing until a plan has loaded.
        binding.toolbar.tvRight.setOnClickListener { plan?.let { ModifySavePlanActivity.start(this, it.clientId) } }
        binding.planItemList.layoutManager = LinearLayoutManager(this)
        binding.planItemList.adapter = adapter
        viewModel.planLiveData.observe(this) { plan ->
            this.plan = plan
            // plan is stored before this check, so a null value also makes the edit button do
            // nothing.
            if (plan == null) return@observe
            binding.toolbar.tvCenter.text = "${plan.name} ${SaveMoneyActivity.progress(plan)}%"
            val entries = ArrayList<SaveMoneyPlanItemEntity>()
            // Free plans get a synthetic add row at the top. It carries the plan's client id,
            // symbol and currency, so the deposit dialog has them.
            if (plan.planType == 4) {
                entries.add(SaveMoneyPlanItemEntity().apply {
                    type = 1
                    planClientId = plan.clientId
                    symbol = plan.symbol
                    currency = plan.planCurrency
                })
            }
            entries.addAll(plan.itemList)
            adapter.setList(entries)
            // The dialog comes after the list refresh so it uses the updated totals. Clearing
            // deposit afterwards stops later reloads, such as the one in onResume, from showing it
            // again.
            deposit?.let { showClockIn(plan, it) }
            deposit = null
        }
        viewModel.savedLiveData.observe(this) {
            // Only a result with opStatus 0 queues a clock-in; the deposit dialog is closed either
            // way.
            if (it.opStatus == 0) deposit = it
            saveDialog?.dismissAllowingStateLoss()
            saveDialog = null
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadPlan(intent.getLongExtra(KEY_CLIENT_ID, 0))
    }

    /** The clock-in of [item]: the plan's day it falls on, the deposits so far and their total. */
    private fun showClockIn(plan: SaveMoneyPlanDetailEntity, item: SaveMoneyPlanItemEntity) {
        // The day number counts from 1 at the plan's start: a deposit on the start day is day 1,
        // and one two days later is day 3.
        val day = ((DateUtils2.startOfDay(item.saveDate) - DateUtils2.startOfDay(plan.startDate)) / DateUtils2.DAY_MILLIS + 1).toString()
        // A plan type outside the titles falls back to the plan's own name on the share card.
        val type = CreateSavePlanActivity.TITLES.getOrElse(plan.planType) { plan.name }
        // Progress of 100 or more shows the finish dialog instead of the clock-in.
        if (SaveMoneyActivity.progress(plan) >= 100) {
            SaveFinishDialog.newInstance(day, plan.savedMoney, plan.itemCount, plan.symbol, object : SaveFinishDialog.ShareListener {
                override fun onShare(dayString: String, countString: String, moneyString: String) {
                    SaveFinishShareDialog.newInstance(dayString, countString, moneyString, type).showAllowingStateLoss(supportFragmentManager)
                }
            }).showAllowingStateLoss(supportFragmentManager)
        } else {
            SaveClockDialog.newInstance(day, plan.savedMoney, plan.itemCount, plan.symbol, object : SaveClockDialog.OnShareClickListener {
                override fun onShare(day: String, count: String, total: String) {
                    SaveClockShareDialog.newInstance(day, count, total, type).showAllowingStateLoss(supportFragmentManager)
                }
            }).showAllowingStateLoss(supportFragmentManager)
        }
    }

    /** The deposit dialog for an open entry, or for a free amount from the "add" row. */
    private fun showSave(item: SaveMoneyPlanItemEntity) {
        // The dialog is given the view model and the entry; the saved result that later closes it
        // arrives through savedLiveData.
        saveDialog = PlanSaveDialog.create(viewModel, item).also { it.showAllowingStateLoss(supportFragmentManager) }
    }

    private fun showEntry(item: SaveMoneyPlanItemEntity) {
        // Declared before it is assigned so the callback can dismiss the dialog it belongs to.
        var dialog: ModifySaveEntryDialog? = null
        dialog = ModifySaveEntryDialog.create(item, object : ModifySaveEntryDialog.Callback {
            override fun onSave(desc: String) {
                // Only the note changes: the entry's own amount and date are passed back
                // unchanged.
                viewModel.saveMoney(item, item.saveMoney, item.saveDate, null, null, desc)
                dialog?.dismissAllowingStateLoss()
            }

            override fun cancel() {
                dialog?.dismissAllowingStateLoss()
            }
        })
        dialog.showAllowingStateLoss(supportFragmentManager)
    }
}
