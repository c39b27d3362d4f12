/*
 * Shows a full-screen dialog for recording one deposit into a savings plan item and sends it to
 * `SaveMoneyViewModel.saveMoney`. `create` supplies the view model and entity, and `bindView` then
 * fills the amount, date and account rows and wires every listener. A custom number keyboard opens
 * while the amount field has focus, and a `TextWatcher` keeps the currency symbol at the front of
 * that field. The two account pickers fill `fromAccount` and `toAccount`, and the flip button
 * toggles `reversed`, which swaps their roles at submit. Submit reads `saveDate`, `reversed` and
 * both accounts, checks the input, then calls the view model.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.util.DateUtils
import app.util.DensityUtils
import com.bx.adsdk.SnackbarUtils
import app.ui.dialog.NumberKeyboardDialog
import app.ui.adapter.loadImageUrl
import coil.target.Target
import app.ui.binding.DialogPlanSaveBinding
import app.popup.AccountListPopupWindow
import app.util.DateUtils2
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.FundAccountEntity
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanItemEntity
import com.dranorix.kittykeeping.util.TextTool
import com.dranorix.kittykeeping.viewmodel.activity.SaveMoneyViewModel
import com.dranorix.kittykeeping.ui.fund.FundAccountTypeActivity
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 *  存钱弹窗
 */
class PlanSaveDialog : BaseDialog() {

    /**
     * Uses US symbols so '.' is always the decimal separator, and keeps at most two fraction
     * digits with no forced integer digit: 12.5 becomes "12.5", 3.0 becomes "3", and 0.5 becomes
     * ".5".
     */
    var format = DecimalFormat("##.##", DecimalFormatSymbols(Locale.US))
    private var viewModel: SaveMoneyViewModel? = null
    /**
     * Set only by `create`; `bindView` checks `isInitialized` before any use.
     */
    private lateinit var entity: SaveMoneyPlanItemEntity
    private lateinit var binding: DialogPlanSaveBinding
    /**
     * Built on the first focus of the amount field and reused for every later show.
     */
    private var popup: NumberKeyboardDialog? = null

    /** 扣款账户  */
    private var fromAccount: FundAccountEntity? = null

    /** 入款账户  */
    private var toAccount: FundAccountEntity? = null

    /**
     * Epoch milliseconds of the deposit; `bindView` replaces it with the entity's date or now, and
     * the date picker replaces it again.
     */
    private var saveDate = System.currentTimeMillis()
    /**
     * True while the two transfer rows are shown swapped; `animateTransferSwap` flips it and
     * submit uses it to exchange source and destination.
     */
    private var reversed: Boolean = false

    /**
     * When the keyboard is dismissed, it clears focus on the amount field, so the next tap regains
     * focus and opens it again. The cursor is moved to the end in a posted task, which runs after
     * `show()` has been handled.
     */
    private fun showAmountPopup() {
        if (popup == null) {
            popup = NumberKeyboardDialog(requireActivity()).also { popup ->
                popup.attachEditText(binding.etMoney).setOnDismissListener {
                    binding.etMoney.clearFocus()
                }
            }
        }
        popup!!.show()
        binding.etMoney.post {
            binding.etMoney.setSelection(binding.etMoney.text.length)
        }
    }

    private fun dismissPopup() {
        popup?.dismissKeyboard()
    }

    /**
     * Each row moves by the vertical gap to the other. If `rlTransferFrom` is at y=400 and
     * `rlTransferTo` at y=600, To moves by -200 and From by +200. On the next call `reversed` is
     * true, so both rows animate back to 0.
     */
    private fun animateTransferSwap() {
        val fromPosition = IntArray(2)
        binding.rlTransferFrom.getLocationOnScreen(fromPosition)

        val toPosition = IntArray(2)
        binding.rlTransferTo.getLocationOnScreen(toPosition)

        animateTranslation(binding.rlTransferTo, fromPosition[1] - toPosition[1])
        animateTranslation(binding.rlTransferFrom, toPosition[1] - fromPosition[1])

        // The toggle comes after both animations start, because `animateTranslation` reads the old
        // value to pick its target.
        reversed = !reversed
    }

    /**
     * Animates `translationY` over 500 ms, either to `toY` or, when the rows are already swapped,
     * back to 0.
     */
    private fun animateTranslation(view: View, toY: Int) {
        val animator = ObjectAnimator.ofFloat(view, "translationY", if (reversed) 0f else toY.toFloat())
        animator.duration = 500
        animator.start()
    }

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogPlanSaveBinding.inflate(inflater)
        return binding.root
    }

    /**
     * On a touch-down, an open keyboard is closed and the event is consumed. Presses on the submit
     * button or the main panel are consumed, other presses return false, and all other actions
     * return true.
     */
    override fun onTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (popup != null && popup!!.isShowing()) {
                    dismissPopup()
                    return true
                }
                if (isTouchView(binding.tvSubmit, event) || isTouchView(binding.llMain, event)) {
                    return true
                }
                return false
            }
        }
        return true
    }

    override fun bindView(v: View?) {
        // A dialog the system recreated has no entity (it is set only by create), so it closes.
        if (!::entity.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        // 存钱对象-存钱额度
        val symbol = entity.symbol
        // The field starts as symbol plus formatted amount; with symbol "$" and a `saveMoney` of
        // 12.50 it reads "$12.5".
        binding.etMoney.setText("$symbol${format.format(entity.saveMoney)}")

        // type 为 1 时金额可编辑
        if (entity.type == 1) {
            binding.rlTime.visibility = View.VISIBLE
            binding.etMoney.isEnabled = true
            binding.ivEdit.visibility = View.VISIBLE
            binding.etMoney.setPadding(0, 0, DensityUtils.dp2px(requireContext(), 6), 0)
        } else {
            binding.rlTime.visibility = View.GONE
            binding.etMoney.isEnabled = false
            binding.ivEdit.visibility = View.GONE
            binding.etMoney.setPadding(0, 0, DensityUtils.dp2px(requireContext(), 13), 0)
        }

        // A stored date of 0 counts as unset and is replaced by the current time.
        saveDate = if (entity.saveDate == 0L) System.currentTimeMillis() else entity.saveDate
        binding.tvTime.text = DateUtils.format(saveDate)

        // Focus alone drives the keyboard: gaining focus shows it and losing focus hides it.
        binding.etMoney.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                showAmountPopup()
            } else {
                dismissPopup()
            }
        }

        // The length limit of 11 counts the symbol prefix as well as the digits.
        binding.etMoney.filters = arrayOf(DecimalInputFilter, InputFilter.LengthFilter(11))
        binding.etMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps the text in the form symbol + digits. A field holding only the symbol is
            // cleared, a non-empty field without the symbol gets it prefixed, and any characters
            // before the symbol are dropped. Each `setText` runs this watcher again: typing "5"
            // into an empty field sets "$5", and that pass changes nothing.
            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()
                if (str == symbol) {
                    binding.etMoney.setText("")
                }
                if (str.isNotEmpty() && !str.contains(symbol)) {
                    binding.etMoney.setText("$symbol$str")
                }
                if (str.contains(symbol) && !str.startsWith(symbol)) {
                    val startIndex = str.indexOf(symbol)
                    binding.etMoney.setText(str.substring(startIndex))
                }
                binding.etMoney.setSelection(binding.etMoney.text.length)
            }
        })

        // 转账账户
        binding.ivFlip.setOnClickListener {
            animateTransferSwap()
        }
        binding.rlTransferFrom.setOnClickListener(FromAccountClickListener())
        binding.rlTransferTo.setOnClickListener(ToAccountClickListener())

        // 日期选择
        binding.rlTime.setOnClickListener {
            // 选择日期时，关闭键盘
            if (popup?.isShowing() == true) {
                dismissPopup()
            }

            CalendarBottomPopup.newInstance(
                saveDate,
                object : CalendarBottomPopup.OnDateSelectListener{
                    override fun onDateSelected(year: Int, month: Int, day: Int) {
                        // The chosen day (from its first millisecond) is what saveMoney receives.
                        saveDate = DateUtils2.addTime(DateUtils2.monthStart(year, month), java.util.Calendar.DAY_OF_MONTH, day - 1)
                        binding.tvTime.text = DateUtils.format(saveDate)
                    }
                }
            ).showAllowingStateLoss(childFragmentManager)
        }

        // 确认存入
        binding.tvSubmit.setOnClickListener {
            // 关闭键盘
            if (popup?.isShowing() == true) {
                dismissPopup()
            }

            // 本次存入金额
            val amount = binding.etMoney.let {
                // Whitespace and the symbol are stripped before parsing. Empty text gives null,
                // and "0." parses to 0.0, which the `<= 0` check rejects.
                val amountString = it.text.toString().trim().replace(symbol, "")
                amountString.toDoubleOrNull()
            }

            // 输入校验
            if (amount == null) {
                SnackbarUtils.show(binding.root, "请填入本次存入金额", -1)
                return@setOnClickListener
            } else if (amount <= 0) {
                SnackbarUtils.show(binding.root, "本次存入金额必须大于0", -1)
                return@setOnClickListener
            } else if (fromAccount != null && toAccount == null || fromAccount == null && toAccount != null) {   // 转账
                SnackbarUtils.show(binding.root, "请选择转账账户", -1)
                return@setOnClickListener
            }

            // 存入
            viewModel?.saveMoney(
                if (entity.type == 1) entity.copyItem() else entity,
                amount, saveDate,
                if (reversed) toAccount else fromAccount,
                if (reversed) fromAccount else toAccount,
                binding.etRemark.text.toString()
            )
        }

        // The help sentence is followed by an inline image and written into `tvExplain`.
        val helpTip = TextTool.getBuilder("选择不同的扣款/入款账户时，系统会自动生成一笔账户间的转账记录。")
            .appendImage(R.mipmap.ic_plan_save_help)
        helpTip.into(binding.tvExplain)

        // 其他问题说明
        binding.tvExplain.setOnClickListener {

            if (popup?.isShowing() == true) {
                dismissPopup()
            }

            // Tapping the explanation closes the keyboard and opens a dialog showing a single
            // image resource.
            val dialog = FunSolveDialog.newInstance(resourceId = R.mipmap.ic_save_money_hlep)
            dialog.showAllowingStateLoss(childFragmentManager)
        }
    }

    companion object {
        /**
         * viewModel and entity are set only here; a dialog not built through create closes in
         * bindView.
         */
        fun create(viewModel: SaveMoneyViewModel, entity: SaveMoneyPlanItemEntity): PlanSaveDialog {
            val dialog = PlanSaveDialog()
            dialog.viewModel = viewModel
            dialog.entity = entity
            return dialog
        }
    }

    /**
     * Returns null to accept the edit, "" to reject it, or a replacement text. A lone "." typed
     * into an empty field becomes "0.". A second "." is refused. When two decimals already follow
     * the point, insertions after it are refused: with dest "$12.34" the point sits at index 3,
     * ".34" has length 3, so typing at index 6 is blocked, while typing before the point still
     * works.
     */
    object DecimalInputFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Check if the input is a decimal point and it's the first character
            if (source == "." && dest.toString().isEmpty()) {
                return "0."
            }

            // Check if there are already two decimal places
            if (dest.toString().contains(".")) {
                if (source == ".") {
                    return ""
                }
                val decimalIndex = dest.toString().indexOf(".")
                if (dstart > decimalIndex && dest.toString().substring(decimalIndex).length == 3) {
                    return ""
                }
            }
            return null
        }
    }

    /**
     * Closes the keyboard, opens the view model's account list with the current source account,
     * and shows the `viewBack` overlay until a choice comes back.
     */
    inner class FromAccountClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // 关闭键盘
            if (popup?.isShowing() == true) {
                dismissPopup()
            }

            context?.let { ctx ->
                viewModel?.let {
                    it.showPop(ctx, binding.root, FromAccountSelectListener(ctx), fromAccount)
                }
                binding.viewBack.visibility = View.VISIBLE
            }
        }

        /**
         * Hides the overlay and handles the callback's first parameter. A null choice resets both
         * accounts and both rows to the no-account state, so no transfer is made. Otherwise it
         * stores the account as the source and shows its icon, name and balance.
         */
        inner class FromAccountSelectListener(private val context: Context) : AccountListPopupWindow.PopCallbackListener {

            override fun onSelected(fromAccount: FundAccountEntity?, toAccount: FundAccountEntity?) {
                binding.viewBack.visibility = View.GONE

                // 未选择账户
                if (fromAccount == null) {
                    this@PlanSaveDialog.fromAccount = null
                    this@PlanSaveDialog.toAccount = null

                    binding.tvFromName.text = "不计入账户"
                    binding.tvToName.text = "不计入账户"
                    binding.ivFrom.setImageResource(R.mipmap.ic_no_fund_account)
                    binding.ivTo.setImageResource(R.mipmap.ic_no_fund_account)
                    binding.llToMoney.visibility = View.GONE        // 入款金额
                    binding.llFromMoney.visibility = View.GONE        // 扣款金额

                    return
                }

                // 选择账户
                this@PlanSaveDialog.fromAccount = fromAccount

                // icon
                binding.ivFrom.loadImageUrl(
                    fromAccount.fundAccountTypeIcon,
                    R.mipmap.ic_no_fund_account,
                    target = object : Target {
                        override fun onError(error: Drawable?) {
                            super.onError(error)
                            binding.ivFrom.setImageDrawable(error)
                        }

                        override fun onSuccess(result: Drawable) {
                            super.onSuccess(result)
                            binding.ivFrom.setImageDrawable(result)
                        }
                    }
                )
                // 名称
                binding.tvFromName.text = fromAccount.name
                // 账户余额（金额符号）
                binding.tvFromMoney.text = "${fromAccount.currencySymbol}${format.format(fromAccount.balance)}"

                binding.llFromMoney.visibility = View.VISIBLE
            }

            override fun onAddAccount(position: Int) {
                // Uses the context captured when the picker was opened.
                FundAccountTypeActivity.start(context)
            }
        }
    }

    /**
     * Like the source picker, but it passes the current destination account to `showPop`; here the
     * overlay is shown even when the context is null.
     */
    inner class ToAccountClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // 关闭键盘
            if (popup?.isShowing() == true) {
                dismissPopup()
            }

            context?.let { ctx ->
                viewModel?.let {
                    it.showPop(ctx, binding.root, ToAccountSelectListener(ctx), toAccount)
                }
            }

            binding.viewBack.visibility = View.VISIBLE
        }

        /**
         * Also reads the picked account from the callback's first parameter, but stores it as
         * `toAccount` and fills the destination row. A null choice still clears both accounts.
         */
        inner class ToAccountSelectListener(private val context: Context) : AccountListPopupWindow.PopCallbackListener {

            override fun onSelected(fromAccount: FundAccountEntity?, toAccount: FundAccountEntity?) {
                binding.viewBack.visibility = View.GONE

                // 未选择账户
                if (fromAccount == null) {
                    this@PlanSaveDialog.fromAccount = null
                    this@PlanSaveDialog.toAccount = null

                    binding.tvFromName.text = "不计入账户"
                    binding.tvToName.text = "不计入账户"
                    binding.ivFrom.setImageResource(R.mipmap.ic_no_fund_account)
                    binding.ivTo.setImageResource(R.mipmap.ic_no_fund_account)
                    binding.llToMoney.visibility = View.GONE        // 入款金额
                    binding.llFromMoney.visibility = View.GONE        // 扣款金额

                    return
                }

                // 选择账户
                this@PlanSaveDialog.toAccount = fromAccount

                // icon
                binding.ivTo.loadImageUrl(
                    fromAccount.fundAccountTypeIcon,
                    R.mipmap.ic_no_fund_account,
                    target = object : Target {
                        // Shows whichever drawable arrives, the loaded icon or the error drawable,
                        // on the destination row.
                        override fun onError(error: Drawable?) {
                            super.onError(error)
                            binding.ivTo.setImageDrawable(error)
                        }

                        override fun onSuccess(result: Drawable) {
                            super.onSuccess(result)
                            binding.ivTo.setImageDrawable(result)
                        }
                    }
                )
                // 名称
                binding.tvToName.text = fromAccount.name
                // 账户余额（金额符号）
                binding.tvToMoney.text = "${fromAccount.currencySymbol}${format.format(fromAccount.balance)}"

                binding.llToMoney.visibility = View.VISIBLE
            }

            override fun onAddAccount(position: Int) {
                FundAccountTypeActivity.start(context)
            }
        }

    }
}
