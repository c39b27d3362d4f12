/*
 * Builds a new SaveMoneyPlanDetailEntity from the form and hands it to
 * SaveMoneyViewModel.createPlan. When createdLiveData fires, the new plan's detail screen opens
 * and this screen closes. The type from the intent extra decides the form: types 0 to 2 take a
 * first-period amount with a fixed cycle, while types 3 and 4 take a target amount, a kind of
 * period and a number of periods. The start date is the start of today, fixed when the activity is
 * created, and every end date is worked out from it by endOf.
 */
package com.dranorix.kittykeeping.ui.activity.save

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import app.util.DateUtils2
import app.util.ToastUtils
import app.ui.binding.CreatePlanBinding
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanDetailEntity
import com.dranorix.kittykeeping.ui.dialog.SavePlanCoverDialog
import com.dranorix.kittykeeping.ui.dialog.SavePlanWishesDialog
import com.dranorix.kittykeeping.viewmodel.activity.SaveMoneyViewModel
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 创建存钱计划 of a template type: 0 365天 / 1 52周 (each period saves the first period's amount once
 * more than the one before), 2 12月 (the first month's amount every month), 3 定额 (a target split
 * evenly over the periods), 4 自由 (a target, deposits of any amount).
 */
@AndroidEntryPoint
class CreateSavePlanActivity : Hilt_CreateSavePlanActivity() {

    companion object {
        private const val KEY_TYPE = "type"
        val TITLES = arrayOf("365天存钱", "52周存钱", "12月存钱", "定额存钱", "自由存钱")

        fun start(context: Context?, type: Int) {
            context?.startActivity(Intent(context, CreateSavePlanActivity::class.java).putExtra(KEY_TYPE, type))
        }
    }

    val viewModel: SaveMoneyViewModel by viewModels()
    private lateinit var binding: CreatePlanBinding
    /**
     * Defaults to 4, the free plan, when the extra is missing.
     */
    private var type = 4
    /**
     * The cover key; the cover dialog replaces it, and submit stores it as planIcon.
     */
    private var planIcon = "savemoney_cover_qita"
    private val startDate = DateUtils2.startOfDay(System.currentTimeMillis())
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    override fun initBinding() {
        binding = CreatePlanBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        type = intent.getIntExtra(KEY_TYPE, 4)
        binding.toolbar.tvCenter.text = "创建计划"
        binding.toolbar.ivBack.setOnClickListener { finish() }
        // A type outside the titles shows the free-plan title instead of throwing; for example, 7
        // shows 自由存钱.
        binding.planTypeText.text = TITLES.getOrElse(type) { TITLES[4] }
        binding.currencyText.text = viewModel.getExchangeRate().symbol
        binding.coverImage.setImageResource(R.mipmap.savemoney_cover_qita)
        binding.coverImage.setOnClickListener {
            SavePlanCoverDialog.newInstance(planIcon, object : SavePlanCoverDialog.PlanCoverListener {
                override fun onIconSelected(icon: String) {
                    planIcon = icon
                    binding.coverImage.setImageResource(KittyApplication.instance.getResId(icon))
                }
            }).showAllowingStateLoss(supportFragmentManager)
        }
        binding.wishListImage.setOnClickListener {
            SavePlanWishesDialog.newInstance(binding.planNameEdit.text.toString()) { binding.planNameEdit.setText(it) }
                .showAllowingStateLoss(supportFragmentManager)
        }
        // For these types the period code equals the type, so the period and duration inputs are
        // hidden.
        val fixedCycles = type <= 2
        binding.moneyTitleText.text = if (fixedCycles) "首期金额" else "目标金额"
        binding.periodLayout.visibility = if (fixedCycles) View.GONE else View.VISIBLE
        binding.durationLayout.visibility = if (fixedCycles) View.GONE else View.VISIBLE
        binding.startTimeText.text = dateFormat.format(startDate)
        binding.submitText.setOnClickListener { submit() }
        viewModel.createdLiveData.observe(this) {
            // The value passed on is used as the new plan's client id.
            PlanDetailActivity.start(this, it)
            finish()
        }
    }

    private fun submit() {
        val name = binding.planNameEdit.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtils.show(this, "请输入计划名称")
            return
        }
        val money = binding.planMoneyEdit.text.toString().toDoubleOrNull()
        if (money == null || money <= 0) {
            ToastUtils.show(this, "请输入存钱金额")
            return
        }
        val plan = SaveMoneyPlanDetailEntity()
        plan.name = name
        plan.planType = type
        plan.planIcon = planIcon
        plan.planCurrency = viewModel.getExchangeRate().shortName
        plan.startDate = startDate
        if (type <= 2) {
            // Fixed plans use their type as the period code: 0 daily, 1 weekly, 2 monthly, as
            // endOf reads it.
            plan.planCycle = type
            plan.cycleMoney = money
            val count = plan.itemCount()
            // Type 2 saves the same amount each month, so the total is money × count. Types 0 and
            // 1 add one first-period amount per period, so the total is money × count × (count +
            // 1) / 2. For example, 10 with a count of 52 gives 10 × 52 × 53 / 2 = 13780.
            plan.planMoney = if (type == 2) money * count else money * count * (count + 1) / 2
            plan.endDate = endOf(plan.planCycle, count)
        } else {
            // Only types 3 and 4 read the duration; a missing or non-positive value returns before
            // createPlan is called.
            val cycles = binding.durationEdit.text.toString().toIntOrNull()
            if (cycles == null || cycles <= 0) {
                ToastUtils.show(this, "请输入存钱周期")
                return
            }
            // Maps the radio choice to the period code that endOf uses; with nothing checked or
            // any other button, the plan counts as daily.
            plan.planCycle = when (binding.periodGroup.checkedRadioButtonId) {
                R.id.rb_week -> 1
                R.id.rb_month -> 2
                else -> 0
            }
            plan.planMoney = money
            plan.endDate = endOf(plan.planCycle, cycles)
            // The target is split evenly over itemCount() periods; for example, 3000 with an
            // itemCount() of 30 gives 100 per period.
            plan.cycleMoney = money / plan.itemCount()
        }
        viewModel.createPlan(plan)
    }

    /** The last day of [count] periods (0 day, 1 week, 2 month) from the start. */
    private fun endOf(cycle: Int, count: Int): Long {
        // Weeks are added as 7 × count days on the day field, and months on the month field.
        val field = if (cycle == 2) Calendar.MONTH else Calendar.DAY_OF_MONTH
        // One day is taken off so the end is the last day inside the span: three daily periods
        // that start on day 1 end on day 3, not day 4.
        return DateUtils2.addTime(startDate, field, if (cycle == 1) count * 7 else count) - DateUtils2.DAY_MILLIS
    }
}
