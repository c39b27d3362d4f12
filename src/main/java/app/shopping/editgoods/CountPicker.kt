/*
 * Shows a dialog that asks for a positive item count. It pre-fills the field with the count passed
 * to create and hands the parsed value to a listener on submit. Callers build it with create, may
 * attach a listener with withListener, then show it. The dialog closes only after a valid count is
 * confirmed.
 */
package app.shopping.editgoods

import app.ui.dialog.BaseDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.dranorix.kittykeeping.util.KeyboardUtils
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DialogShoppingGoodsNumBinding
import app.util.ToastUtils

@AndroidEntryPoint
class CountPicker : BaseDialogFragment() {
    private var listener: CountConfirmListener? = null
    private var goodsCount: Int = 0
    private lateinit var binding: DialogShoppingGoodsNumBinding
    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogShoppingGoodsNumBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun bindView(rootView: View?) {
        // A zero or negative starting count leaves the field empty instead of showing 0.
        if (goodsCount <= 0) {
            binding.etNum.setText(null)
        } else {
            binding.etNum.setText(goodsCount.toString())
        }
        binding.tvSubmit.setOnClickListener { v: View? ->
            val num: String? = binding.etNum.text?.toString()?.trim()
            // Blank input after trim makes toInt throw, so it lands in the catch, as does "abc".
            // Input such as "0" or "-3" parses and is rejected by the check below, and a null text
            // becomes 0 and is rejected too.
            try {
                val count = if (num != null) num.toInt() else 0
                if (count <= 0) {
                    ToastUtils.show(context, "数量必须大于等于1")
                    return@setOnClickListener
                }
                // The keyboard is hidden and the listener called before the dialog is dismissed.
                // dismissAllowingStateLoss still closes it if the host state was already saved.
                KeyboardUtils.hideSoftInput(binding.root)
                if (listener != null) listener!!.onCountConfirmed(count)
                dismissAllowingStateLoss()
            } catch (e: Exception) {
                ToastUtils.show(context, "请输入正确的数量")
                e.printStackTrace()
                return@setOnClickListener
            }
        }
        // Clears the dimmed backdrop that the dialog window would otherwise draw behind itself.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * Passes only whether the touch falls on the title view back to the base class, using its
     * isTouchView test.
     */
    override fun onTouch(event: MotionEvent): Boolean {
        return isTouchView(binding.tvTitle, event)
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun withListener(listener: CountConfirmListener): CountPicker {
        this.listener = listener
        return this
    }

    interface CountConfirmListener {
        fun onCountConfirmed(count: Int)
    }

    companion object {
        fun create(count: Int): CountPicker {
            val picker = CountPicker()
            picker.goodsCount = count
            return picker
        }
    }
}
