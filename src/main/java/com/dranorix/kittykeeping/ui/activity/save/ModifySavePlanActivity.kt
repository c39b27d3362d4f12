/*
 * Loads a plan by the client id from the intent and fills in its name and cover picker. On submit
 * it writes the edited name and chosen cover back onto the same entity and passes that entity to
 * updatePlan. The saving flag links submit to the planLiveData observer: after a submit, the next
 * plan value closes the screen instead of filling the form again. The picker always offers the
 * same four cover keys, with the plan's current icon preselected.
 */
package com.dranorix.kittykeeping.ui.activity.save

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.PlanCoverAdapter
import app.ui.binding.ModifyPlanBinding
import app.util.ToastUtils
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanDetailEntity
import com.dranorix.kittykeeping.viewmodel.activity.SaveMoneyViewModel
import dagger.hilt.android.AndroidEntryPoint
import lib.adapter.listener.ItemClickListener

/**
 * 修改计划：a plan's name and cover.
 */
@AndroidEntryPoint
class ModifySavePlanActivity : Hilt_ModifySavePlanActivity() {

    companion object {
        private const val KEY_CLIENT_ID = "clientId"
        /**
         * These four cover keys are the only choices shown in the picker.
         */
        private val COVERS = listOf("savemoney_cover_qita", "savemoney_cover_travel", "savemoney_cover_car", "savemoney_cover_house")

        fun start(context: Context, clientId: Long) {
            context.startActivity(Intent(context, ModifySavePlanActivity::class.java).putExtra(KEY_CLIENT_ID, clientId))
        }
    }

    val viewModel: SaveMoneyViewModel by viewModels()
    private lateinit var binding: ModifyPlanBinding
    private val covers = PlanCoverAdapter()
    private var plan: SaveMoneyPlanDetailEntity? = null
    private var saving = false

    override fun initBinding() {
        binding = ModifyPlanBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.toolbar.tvCenter.text = "修改计划"
        binding.toolbar.ivBack.setOnClickListener { finish() }
        binding.rlvPlanCover.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rlvPlanCover.adapter = covers
        binding.rlvIndicator.bindRecyclerView(binding.rlvPlanCover)
        covers.setOnItemClickListener(object : ItemClickListener<String> {
            override fun onItemClick(view: View, item: String, position: Int) {
                covers.selectedCover = item
                // Every row is refreshed so that the old selection's mark is cleared as well as
                // the new one being set.
                covers.refreshAllItems("checked")
            }
        })
        binding.tvSubmit.setOnClickListener { submit() }
        viewModel.planLiveData.observe(this) {
            // Once submit has run, any plan emission is taken as the result of the save and closes
            // the screen.
            if (saving) {
                finish()
                return@observe
            }
            // A null value returns before the assignment, so plan keeps its previous value; before
            // the first load that means submit does nothing.
            plan = it ?: return@observe
            binding.etPlanName.setText(it.name)
            covers.selectedCover = it.planIcon
            covers.setList(COVERS)
        }
    }

    override fun initData() {
        // A missing extra gives id 0.
        viewModel.loadPlan(intent.getLongExtra(KEY_CLIENT_ID, 0))
    }

    private fun submit() {
        // Does nothing until a plan has been loaded.
        val plan = plan ?: return
        val name = binding.etPlanName.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtils.show(this, "请输入计划名称")
            return
        }
        plan.name = name
        plan.planIcon = covers.selectedCover
        // Must be set before updatePlan so the plan value that follows closes the screen.
        saving = true
        viewModel.updatePlan(plan)
    }
}
