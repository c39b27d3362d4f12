/*
 * Screen for creating a new budget that returns its outcome to the caller through the activity
 * result. The caller's year, number and type extras are passed to the view model to load a
 * template. The user picks a category from a paged horizontal grid and enters an amount in a
 * dialog. The view model's LiveData drives the UI, and saving is enabled only when an amount is
 * shown and the view model accepts the budget. A save response with code 200 returns RESULT_OK and
 * closes the screen; any other code shows its message.
 */
package com.dranorix.kittykeeping.ui.budget

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.kitty.common.ui.dialog.listener.BudgetEditListener
import app.ui.base.BaseActivity
import app.ui.adapter.CategoryAdapter
import app.ui.binding.AddBudgetBinding
import app.util.AdSwitch
import app.util.MoneyUtils
import app.util.ScreenUtils
import app.util.ToastUtils
import app.util.ClickUtils
import lib.adapter.listener.ItemClickListener
import com.gridpager.snap.GridPagerSnapHelper
import com.dranorix.kittykeeping.data.model.BudgetUiModel
import com.dranorix.kittykeeping.data.model.Cate
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.dranorix.kittykeeping.data.model.ResultData
import com.dranorix.kittykeeping.ui.bill.dialog.BudgetEditDialog
import dagger.hilt.android.AndroidEntryPoint
import app.util.DensityUtils

@AndroidEntryPoint
class AddBudgetActivity : Hilt_AddBudgetActivity() {

    companion object {

        const val REQUEST_CODE = 1000

        /**
         * A null activity returns without doing anything. The extra keys must match the ones read
         * at the end of initViews, and the result reaches the caller under REQUEST_CODE.
         */
        fun launch(context: Activity?, year: Int, number: Int, type: Int) {
            if (context == null) return
            val intent = Intent(context, AddBudgetActivity::class.java)
            intent.putExtra("YEAR", year)
            intent.putExtra("NUMBER", number)
            intent.putExtra("TYPE", type)
            context.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    val viewModel: BudgetViewModel by viewModels()

    private lateinit var binding: AddBudgetBinding

    private val adapter = CategoryAdapter()

    override fun initBinding() {
        binding = AddBudgetBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()

        binding.exit.setOnClickListener(ClickUtils.clickListener {
            finish()
        })

        binding.textView4.setOnClickListener {
            // The dialog is seeded with the current budget value, which can still be null if the
            // template has not loaded yet.
            val budgetEditDialog = BudgetEditDialog.newInstance(viewModel.budgetData.value)
            budgetEditDialog.setOnClickDoneListener(object : BudgetEditListener {
                override fun onDone(amount: Double, now: ExchangeRate) {
                    // The amount and exchange rate go to the view model first, so the validity
                    // check in refreshSaveButton sees the new values.
                    viewModel.updateMoney(amount, now)
                    budgetEditDialog.dismissAllowingStateLoss()
                    refreshSaveButton()
                }

                override fun onCancel() {
                }

            })
            budgetEditDialog.showAllowingStateLoss(supportFragmentManager)
        }

        binding.textView5.setOnClickListener {
            showLoading()
            viewModel.addBudget()
        }
        // Saving starts disabled and only refreshSaveButton turns it on once an amount and a valid
        // budget exist.
        binding.textView5.isEnabled = false
        binding.textView5.isSaveEnabled = false

        // The row count drives the GridLayoutManager span count and the snap helper together; they
        // must use the same value, or paging and snapping drift apart (3 rows with the ad switch
        // on, 2 otherwise).
        val adRow = if (AdSwitch.isEnabled(this)) 3 else 2
        // The adapter, the indicator and the snap helper all use 4 columns. With 3 rows, one page
        // therefore holds 12 categories.
        adapter.setPageColumn(4)
            .setScreenWidth(ScreenUtils.getScreenWidth(this))
            .setItemSpacing(DensityUtils.dp2px(this, 15))
        adapter.setOnItemClickListener(object : ItemClickListener<Cate?> {
            override fun onItemClick(view: View, pojo: Cate?, position: Int) {
                // A null item is ignored, so neither the selection nor the view model changes.
                if (pojo == null) return
                adapter.selectPosition(position)
                viewModel.setCateId(pojo.sxId)
                refreshSaveButton()
            }
        })
        binding.recyclerView.layoutManager = GridLayoutManager(this, adRow, RecyclerView.HORIZONTAL, false)
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.adapter = adapter
        binding.indicator.setPageColumn(4)
        binding.indicator.bindRecyclerView(binding.recyclerView)
        GridPagerSnapHelper().setColumn(4).setRow(adRow).attachToRecyclerView(binding.recyclerView)
        viewModel.cateList.observe(this, object : Observer<MutableList<Cate>> {
            override fun onChanged(cates: MutableList<Cate>) {
                adapter.setList(cates)
                binding.indicator.invalidate()
            }
        })
        viewModel.budgetData.observe(this, object : Observer<BudgetUiModel> {
            override fun onChanged(budget: BudgetUiModel) {
                // The highlight follows the category id in the model, so a loaded template shows
                // its category as selected.
                adapter.setSelectedCateId(budget.cateId)
                // Zero or a negative amount clears the text. refreshSaveButton then sees empty
                // text and disables saving.
                if (budget.money > 0) {
                    binding.textView4.text = MoneyUtils.formatRoundedAmountWithSymbol(budget.money, budget.symbol)
                } else {
                    binding.textView4.text = null
                }
                refreshSaveButton()
            }
        })
        viewModel.resultData.observe(this, object : Observer<ResultData<Any>> {
            override fun onChanged(t: ResultData<Any>) {
                // Any response stops the loading indicator, whether or not it succeeded.
                if (t == null) return
                hideLoading()
                // Only code 200 counts as success. Any other code keeps the screen open so the
                // user can retry.
                if (t.code == 200) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    ToastUtils.show(this@AddBudgetActivity, t.msg)
                }
            }
        })

        // Missing extras default to 0 and are passed through unchanged.
        val year = intent.getIntExtra("YEAR", 0)
        val number = intent.getIntExtra("NUMBER", 0)
        val type = intent.getIntExtra("TYPE", 0)
        viewModel.loadNewBudgetTemplate(year, number, type)
    }

    /**
     * Saving needs two things: visible amount text and the view model's validity check. The text
     * check runs first, so an empty amount never reaches isBudgetValid.
     */
    fun refreshSaveButton() {
        if (binding.textView4.text.toString().isEmpty()) {
            binding.textView5.isEnabled = false
            binding.textView5.isSaveEnabled = false
            return
        }
        if (!viewModel.isBudgetValid()) {
            binding.textView5.isEnabled = false
            binding.textView5.isSaveEnabled = false
            return
        }
        binding.textView5.isEnabled = true
        binding.textView5.isSaveEnabled = true
    }
}
