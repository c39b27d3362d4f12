/*
 * Shows one saving entry (amount with its currency symbol, an explanation line and an editable
 * remark) and hands the edited remark back through Callback. The dialog must be built with create,
 * because bindView reads entity and callBack, which only that factory sets. Neither button closes
 * the dialog here, so the Callback decides when it closes. While the soft keyboard is open, a
 * touch only hides it, and dismissing the dialog also hides it.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.ui.binding.DialogPlanSaveDoneBinding
import app.util.ClickUtils
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanItemEntity
import com.dranorix.kittykeeping.util.KeyboardUtils
import java.text.DecimalFormat

/**
 * 展示存钱条目并修改备注的对话框
 */
class ModifySaveEntryDialog : BaseDialog() {

    private lateinit var binding: DialogPlanSaveDoneBinding
    private lateinit var entity: SaveMoneyPlanItemEntity
    private var callBack: Callback? = null
    /**
     * "##.##" prints at most two decimals, drops trailing zeros and uses no grouping, so 12.50
     * shows as "12.5", 3.456 as "3.46" and 1234.0 as "1234".
     */
    var moneyFormat = DecimalFormat("##.##")

    override fun bindView(v: View?) {
        // A dialog the system recreated has no entity (it is set only by create), so it closes.
        if (!::entity.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        // With symbol "¥" and saveMoney 12.5, the field reads "¥ 12.5".
        binding.etMoney.setText("${entity.symbol} ${moneyFormat.format(entity.saveMoney)}")
        // An empty tranDesc falls back to a fixed label instead of leaving the line blank.
        binding.tvExplain.text = entity.tranDesc.ifEmpty { "不计入账户" }
        binding.etRemark.setText(entity.desc)

        binding.tvCancel.setOnClickListener(ClickUtils.clickListener {
            callBack?.cancel()
        })

        binding.tvConfirm.setOnClickListener {
            // Passes whatever is in the remark field, which may be empty; if no callBack was
            // given, nothing happens.
            callBack?.onSave(binding.etRemark.text.toString())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.let {
            // Hides a keyboard the remark field may have left open, so it does not stay up over
            // the screen beneath.
            if (KeyboardUtils.isSoftInputVisible(it)) KeyboardUtils.hideSoftInput(it)
        }
    }

    /**
     * 触摸事件监听
     * 关闭软键盘
     */
    override fun onTouch(event: MotionEvent): Boolean {
        // When the keyboard is visible, the touch is spent on hiding it and true is returned at
        // once, without the hit tests below.
        if (activity != null && KeyboardUtils.isSoftInputVisible(activity!!)) {
            KeyboardUtils.hideSoftInput(binding.etRemark)
            return true
        }

        // Otherwise the result is true only when the touch falls inside the cancel button, the
        // content area or the confirm button.
        return isTouchView(binding.tvCancel, event) || isTouchView(binding.contentLayout, event) || isTouchView(binding.tvConfirm, event)
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogPlanSaveDoneBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Full-width, content-high window, centred vertically.
     */
    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER_VERTICAL
    }

    interface Callback {
        fun onSave(desc: String)

        fun cancel()
    }

    /**
     * 静态工厂方法
     */
    companion object Factory {
        /**
         * entity must be set before bindView runs; a dialog built without this factory closes
         * there.
         */
        fun create(entity: SaveMoneyPlanItemEntity, callBack: Callback): ModifySaveEntryDialog {
            val dialog = ModifySaveEntryDialog()
            dialog.entity = entity
            dialog.callBack = callBack
            return dialog
        }
    }
}
