package keyboard.dialog

import android.content.Context
import android.inputmethodservice.Keyboard
import android.widget.EditText
import androidx.annotation.XmlRes

/**
 * A keypad's keys (read from a keyboard xml) and what they do to the field the keypad dialog is
 * attached to: the delete key removes the selection or the character before the caret, the done
 * key closes the dialog, and any other key types its character at the caret.
 */
abstract class BaseKeyboard(context: Context, @XmlRes xmlLayoutResId: Int) : Keyboard(context, xmlLayoutResId) {

    /** Set by the dialog: the field being typed into, and how to close the dialog. */
    internal var dialog: BaseKeyboardDialog? = null

    open fun onKey(primaryCode: Int) {
        val editText: EditText = dialog?.getEditText() ?: return
        val text = editText.text ?: return
        val start = editText.selectionStart.coerceAtLeast(0)
        val end = editText.selectionEnd.coerceAtLeast(0)
        when (primaryCode) {
            KEYCODE_DELETE -> when {
                start != end -> text.delete(minOf(start, end), maxOf(start, end))
                start > 0 -> text.delete(start - 1, start)
            }
            KEYCODE_DONE_KEY -> dialog?.dismissKeyboard()
            else -> text.replace(minOf(start, end), maxOf(start, end), primaryCode.toChar().toString())
        }
    }

    companion object {
        /** The code of the done key in the keypads' xml. */
        const val KEYCODE_DONE_KEY = -2
    }
}
