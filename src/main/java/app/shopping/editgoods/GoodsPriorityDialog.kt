/*
 * Lets the user choose a goods priority from four mutually exclusive check boxes (none, 1, 2, 3).
 * Factory.create stores the starting priority. bindView attaches the listeners first and then
 * checks the matching box. The programmatic check runs the same exclusion logic but is not a
 * press, so it reports nothing. Only a real tap on an unchecked box dismisses the dialog and
 * passes that box's value to the PriorityListener.
 */
package app.shopping.editgoods

import app.ui.dialog.BaseDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.ui.binding.DialogShoppingGoodsPriorityBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoodsPriorityDialog : BaseDialogFragment() {

    private lateinit var binding: DialogShoppingGoodsPriorityBinding
    /**
     * Expected range is 0 to 3; anything else is shown as "none".
     */
    private var priority = 0
    private var listener: PriorityListener? = null

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogShoppingGoodsPriorityBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun bindView(v: View?) {
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Checking a box unchecks the other three and makes itself unclickable, so a tap cannot
        // uncheck it and leave nothing selected; unchecking makes it clickable again.
        binding.cbNull.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                buttonView.isClickable = false
                binding.cbOne.isChecked = false
                binding.cbTwo.isChecked = false
                binding.cbThree.isChecked = false

                // isPressed is true only for a user tap. That filters out the initial check at the
                // end of bindView and the cascaded unchecks from the other boxes, so each
                // selection fires the callback once.
                if (buttonView.isPressed) {
                    dismissAllowingStateLoss()

                    listener?.onPrioritySelected(0)
                }
            } else buttonView.isClickable = true
        }

        binding.cbOne.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                buttonView.isClickable = false
                binding.cbNull.isChecked = false
                binding.cbTwo.isChecked = false
                binding.cbThree.isChecked = false

                if (buttonView.isPressed) {
                    dismissAllowingStateLoss()

                    listener?.onPrioritySelected(1)
                }
            } else buttonView.isClickable = true
        }

        binding.cbTwo.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                buttonView.isClickable = false
                binding.cbNull.isChecked = false
                binding.cbOne.isChecked = false
                binding.cbThree.isChecked = false

                if (buttonView.isPressed) {
                    dismissAllowingStateLoss()

                    listener?.onPrioritySelected(2)
                }
            } else buttonView.isClickable = true
        }

        binding.cbThree.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                buttonView.isClickable = false
                binding.cbNull.isChecked = false
                binding.cbOne.isChecked = false
                binding.cbTwo.isChecked = false

                if (buttonView.isPressed) {
                    dismissAllowingStateLoss()

                    listener?.onPrioritySelected(3)
                }
            } else buttonView.isClickable = true
        }

        // Runs after the listeners are attached, so the chosen box's listener still clears the
        // others. For example, priority 5 falls to the else branch and checks "none".
        when (priority) {
            0 -> binding.cbNull.isChecked = true
            1 -> binding.cbOne.isChecked = true
            2 -> binding.cbTwo.isChecked = true
            3 -> binding.cbThree.isChecked = true
            else -> binding.cbNull.isChecked = true
        }

        // Leaves the screen behind the dialog undimmed.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so the dialog spans the full width.
     */
    override fun getWidth(): Int = -1

    override fun onTouch(event: MotionEvent): Boolean {
        // Passes the container view and the touch event to the base class's isTouchView check.
        return isTouchView(binding.rlContainer, event)
    }

    /**
     * Returns the dialog, so it can be chained onto create(priority).
     */
    fun setPriorityListener(listener: PriorityListener): GoodsPriorityDialog {
        this.listener = listener

        return this
    }

    companion object Factory {

        fun create(priority: Int): GoodsPriorityDialog {
            return GoodsPriorityDialog().apply { this.priority = priority }
        }
    }

    interface PriorityListener {

        fun onPrioritySelected(priority: Int)
    }
}
