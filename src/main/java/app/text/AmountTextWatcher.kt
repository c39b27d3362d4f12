package app.text

import android.text.Editable
import android.text.TextWatcher

/** Watches an amount field and hands its text, after each change, to the [AmountChangeListener] set. */
class AmountTextWatcher : TextWatcher {

    private var listener: AmountChangeListener? = null

    fun setAmountChangeListener(listener: AmountChangeListener?) {
        this.listener = listener
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        listener?.onAmountChanged(s?.toString() ?: "")
    }
}
