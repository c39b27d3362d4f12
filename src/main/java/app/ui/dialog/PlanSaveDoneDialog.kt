/*
 * Confirms a saved plan item by showing its amount with its symbol, an explanation line and an
 * editable remark, then reports the edited remark or a cancel to a callback. The entity and
 * callback come only from newInstance, and bindView closes the dialog at once if the entity is
 * missing. Touches go through onTouch, which hides an open keyboard first, and dismissal hides it
 * again. Neither button handler here dismisses the dialog.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogPlanSaveDoneBinding
import app.util.ClickUtils
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanItemEntity
import com.dranorix.kittykeeping.util.KeyboardUtils
import java.text.DecimalFormat

class PlanSaveDoneDialog: BaseDialogFragment() {

    private lateinit var binding: DialogPlanSaveDoneBinding
    private var entity: SaveMoneyPlanItemEntity? = null
    private var callback: PlanSaveDoneListener? = null
    /**
     * Gives at most two decimals and drops trailing zeros, so 12.0 shows as "12" and 3.456 as
     * "3.46"; callers may replace it before binding.
     */
    var moneyFormat: DecimalFormat = DecimalFormat("##.##")

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogPlanSaveDoneBinding.inflate(inflater)
        return binding.root
    }

    override fun getGravity(): Int = Gravity.CENTER_VERTICAL
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun bindView(v: View?) {
        // Without an entity, for example after recreation since it is not kept in arguments, the
        // dialog closes and no click handlers are set.
        val item = entity ?: kotlin.run {
            dismissAllowingStateLoss()
            return
        }
        // Puts a space between symbol and amount, so a symbol "¥" with 12.5 shows "¥ 12.5".
        binding.etMoney.setText("${item.symbol} ${moneyFormat.format(item.saveMoney)}")
        // An empty transaction description falls back to a fixed label.
        binding.tvExplain.text = if (item.tranDesc.isEmpty()) "不计入账户" else item.tranDesc
        binding.etRemark.setText(item.desc)
        binding.tvCancel.setOnClickListener(ClickUtils.clickListener { callback?.cancel() })
        // The remark is read at click time, so edits made after binding are what the callback
        // receives; unlike cancel, this handler is not wrapped by ClickUtils.clickListener.
        binding.tvConfirm.setOnClickListener { callback?.onSaveDesc(binding.etRemark.text.toString()) }
    }

    override fun onTouch(event: MotionEvent): Boolean {
        // When KeyboardUtils.isSoftInputVisible reports true for the activity, the touch is consumed after
        // KeyboardUtils.hideSoftInput runs on the remark field, and the button check below is skipped.
        if(activity != null && KeyboardUtils.isSoftInputVisible(activity!!)){
            KeyboardUtils.hideSoftInput(binding.etRemark)
            return true
        }
        // Returns true only when the event falls on cancel, save or confirm, as judged by
        // isTouchView.
        return isTouchView(binding.tvCancel, event) || isTouchView(binding.tvSave, event) || isTouchView(binding.tvConfirm, event)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Hides the keyboard at the activity level, since the remark field may still hold focus
        // when the dialog goes away.
        activity?.let {
            if(KeyboardUtils.isSoftInputVisible(it)){
                KeyboardUtils.hideSoftInput(it)
            }
        }
    }

    companion object PlanSaveDoneDialogFactory{
        fun newInstance(entity: SaveMoneyPlanItemEntity, callBack: PlanSaveDoneListener): PlanSaveDoneDialog{
            return PlanSaveDoneDialog().apply {
                this.entity = entity
                callback = callBack
            }
        }
    }

    interface PlanSaveDoneListener{
        fun onSaveDesc(desc: String)
        fun cancel()
    }

}
