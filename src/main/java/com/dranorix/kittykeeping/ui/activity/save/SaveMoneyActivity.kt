/*
 * Shows a horizontal row of plan templates and a vertical list of plans under way, and reloads the
 * plans from the view model on every resume. The templates come from remote config. Tapping a
 * template opens plan creation for its type, and the save-plan button opens the type dialog
 * instead. Each plan row works out its percent with progress(). Its open, finish and delete taps
 * pass the plan's clientId to other screens or to the view model, and plansLiveData then refills
 * the list.
 */
package com.dranorix.kittykeeping.ui.activity.save

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.SavePlanTypeAdapter
import app.ui.binding.ActivitySaveMoneyBinding
import app.util.RemoteConfig
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.save.PlanTypeEntity
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanDetailEntity
import com.dranorix.kittykeeping.ui.dialog.OrderComparator
import com.dranorix.kittykeeping.ui.dialog.SavePlanTypeDialog
import com.dranorix.kittykeeping.viewmodel.activity.SaveMoneyViewModel
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint
import lib.adapter.listener.ItemClickListener
import java.text.DecimalFormat

/**
 * 存钱：the plan templates to start a plan from, and the plans under way with how far each has got;
 * a plan's swipe menu finishes it (once fully saved) or deletes it.
 */
@AndroidEntryPoint
class SaveMoneyActivity : Hilt_SaveMoneyActivity() {

    /**
     * progress sits in the companion so it needs no activity instance. Saving 150 of 200 gives 150
     * / 200 * 100 = 75. Saving 250 of 200 is capped at 100. A plan amount of 0 or less gives 0
     * instead of dividing by zero.
     */
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SaveMoneyActivity::class.java))
        }

        /** How much of the plan is saved, in whole percent (at most 100). */
        fun progress(plan: SaveMoneyPlanDetailEntity): Int =
            if (plan.planMoney <= 0) 0 else minOf(100, (plan.savedMoney / plan.planMoney * 100).toInt())
    }

    val viewModel: SaveMoneyViewModel by viewModels()
    private lateinit var binding: ActivitySaveMoneyBinding
    /**
     * Shows at most two decimals and drops trailing zeros, so 12.0 shows as "12" and 3.456 shows
     * as "3.46".
     */
    private val format = DecimalFormat("##.##")

    private val planAdapter = object : QuickAdapter<SaveMoneyPlanDetailEntity>(R.layout.item_save_money_plan) {
        override fun convert(holder: ItemViewHolder, item: SaveMoneyPlanDetailEntity?, position: Int) {
            // A null item returns early, so a recycled row keeps whatever text it showed before.
            item ?: return
            val progress = progress(item)
            holder.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_money, "${item.symbol}${format.format(item.planMoney)}")
                .setText(R.id.tv_already, "已存 ${item.symbol}${format.format(item.savedMoney)}")
                .setText(R.id.tv_residue_money, "${item.symbol}${format.format(maxOf(0.0, item.planMoney - item.savedMoney))}")
                .setText(R.id.tv_under_way_progress, if (item.status == 2) "已完成" else "$progress%")
                .setVisible(R.id.tv_finish, progress >= 100 && item.status != 2)
                .setImageResource(R.id.iv_plan, KittyApplication.instance.getResId(item.planIcon).takeIf { it != 0 } ?: R.mipmap.savemoney_cover_qita)
            holder.getView<android.widget.ProgressBar>(R.id.progress_under_way).progress = progress
            // Listeners are set again on every bind and capture this item's clientId, so a
            // recycled row acts on the plan it now shows.
            holder.setOnClickListener(R.id.rl_plan) { PlanDetailActivity.start(this@SaveMoneyActivity, item.clientId) }
            // Finish and delete do not change the list themselves; the rows change only when
            // plansLiveData emits again.
            holder.setOnClickListener(R.id.tv_finish) { viewModel.finishPlan(item.clientId) }
            holder.setOnClickListener(R.id.tv_delete) { viewModel.deletePlan(item.clientId) }
        }
    }

    override fun initBinding() {
        binding = ActivitySaveMoneyBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.toolbarView.tvCenter.text = "存钱计划"
        binding.toolbarView.ivLeft.setOnClickListener { finish() }
        val types = SavePlanTypeAdapter()
        // Templates are sorted with OrderComparator before display.
        types.setList(RemoteConfig.getSavePlanTypes()?.sortedWith(OrderComparator<PlanTypeEntity>()))
        types.setOnItemClickListener(object : ItemClickListener<PlanTypeEntity?> {
            override fun onItemClick(view: View, item: PlanTypeEntity?, position: Int) {
                item?.let { CreateSavePlanActivity.start(this@SaveMoneyActivity, it.type) }
            }
        })
        binding.rlvPlanType.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rlvPlanType.adapter = types
        binding.tvSavePlan.setOnClickListener { SavePlanTypeDialog.newInstance().showAllowingStateLoss(supportFragmentManager) }
        binding.rlvPlanUnderWay.layoutManager = LinearLayoutManager(this)
        binding.rlvPlanUnderWay.adapter = planAdapter
        // Each emission replaces the whole list. The observer is tied to this activity's
        // lifecycle.
        viewModel.plansLiveData.observe(this) { planAdapter.setList(it) }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here picks up plans created or changed in the screens started from this one
        // when the user comes back.
        viewModel.loadPlans()
    }
}
