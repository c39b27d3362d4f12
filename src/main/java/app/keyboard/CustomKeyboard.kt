package app.keyboard

import android.content.Context
import com.evretec.library.keyboard.KeyboardView
import com.youqi.miaomiao.R
import keyboard.dialog.BaseKeyboard

/**
 * The amount keypad (digits, '.', '+', '-', '=', delete and done): the delete key works on the
 * field itself, every other key goes to [listener], which decides what it types.
 */
class CustomKeyboard(context: Context, private val listener: KeyboardView.KeyboardListener) :
    BaseKeyboard(context, R.xml.keyboard_numbers) {

    override fun onKey(primaryCode: Int) {
        if (primaryCode == KEYCODE_DELETE) super.onKey(primaryCode) else listener.onKey(primaryCode)
    }
}
