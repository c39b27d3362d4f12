/*
 * Full-size, bottom-anchored dialog for editing one name: create() stores the starting name,
 * withListener() attaches the receiver, and bindView() prefills the field and wires the submit
 * button. A trimmed, non-empty entry goes to the listener and then the dialog closes, while an
 * empty one shows a toast and leaves the dialog open.
 */
package app.shopping.editgoods

import app.ui.dialog.BaseDialogFragment
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.ui.binding.UpdateShoppingNameBinding
import app.util.MaxLengthInputFilter
import app.util.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShoppingNameDialog : BaseDialogFragment() {
    interface NameConfirmListener {
        fun onConfirm(text: String?)
    }

    companion object Factory {
        fun create(name: String?): ShoppingNameDialog {
            val dialog = ShoppingNameDialog()
            dialog.name = name
            return dialog
        }
    }

    lateinit var binding: UpdateShoppingNameBinding
    private var name: String? = null
    private var listener: NameConfirmListener? = null

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UpdateShoppingNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        binding.etName.setText(name)
        // Assigning filters replaces any filters already on the field, so MaxLengthInputFilter(24)
        // is the only one applied.
        binding.etName.filters = arrayOf(MaxLengthInputFilter(24))
        binding.submitText.setOnClickListener { v: View? ->
            val text = binding.etName.text?.toString()?.trim()
            if (text.isNullOrEmpty()) {
                ToastUtils.show(context, "清单名称不能为空哦喵~")
                return@setOnClickListener
            }
            // The listener is called before dismissal. With no listener set, the text is dropped
            // and the dialog still closes.
            listener?.onConfirm(text)
            dismissAllowingStateLoss()
        }
    }

    override fun onTouch(event: MotionEvent): Boolean {
        return isTouchView(binding.containerLayout, event)
    }

    /**
     * Returns this so it can be chained after create(name). A later call replaces the earlier
     * listener.
     */
    fun withListener(listener: NameConfirmListener): ShoppingNameDialog {
        this.listener = listener
        return this
    }
}
