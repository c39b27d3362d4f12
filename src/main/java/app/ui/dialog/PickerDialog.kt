/*
 * Builds its two choices and confirm button in code rather than from a layout. bindView preselects
 * the stored accuracy, and the confirm button writes the choice back to AppSettings. It then calls
 * the listener and closes.
 */
package app.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.core.common.util.AppSettings

/**
 * Picks how precisely a bill's time is kept: to the day (0) or to the minute (1). Confirm saves the
 * choice to AppSettings and tells the listener.
 */
class PickerDialog : BaseDialogFragment() {

    /**
     * Called after the new accuracy is saved, so a listener reading AppSettings sees the new
     * value.
     */
    interface OnConfirmListener {
        fun onClick()
    }

    private var listener: OnConfirmListener? = null
    private lateinit var choices: RadioGroup
    private lateinit var confirm: TextView

    /**
     * Returns the dialog, so the call can be chained before the dialog is shown.
     */
    fun setOnConfirmListener(listener: OnConfirmListener): PickerDialog {
        this.listener = listener
        return this
    }

    override fun setView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val context = inflater.context
        choices = RadioGroup(context).apply {
            // The tag holds the value that is stored, 0 for day and 1 for minute; confirm reads it
            // back as an Int, so it must stay an Int.
            addView(RadioButton(context).apply { id = View.generateViewId(); text = "精确到【天】"; tag = 0 })
            addView(RadioButton(context).apply { id = View.generateViewId(); text = "精确到【分钟】"; tag = 1 })
        }
        confirm = TextView(context).apply { text = "确定"; gravity = Gravity.CENTER }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(choices)
            addView(confirm)
        }
    }

    override fun bindView(view: View?) {
        // Stored values other than 1 select the first button, so 0 or any unknown value such as 5
        // shows the day option. One button is always checked, which the confirm handler relies on.
        choices.check(choices.getChildAt(if (AppSettings.timeAccuracy() == 1) 1 else 0).id)
        confirm.setOnClickListener {
            val checked = choices.findViewById<RadioButton>(choices.checkedRadioButtonId)
            AppSettings.setTimeAccuracy(checked.tag as Int)
            listener?.onClick()
            // dismissAllowingStateLoss lets the dialog close even if the host's state is already
            // saved.
            dismissAllowingStateLoss()
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM
}
