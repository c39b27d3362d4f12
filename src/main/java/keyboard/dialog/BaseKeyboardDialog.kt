package keyboard.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.evretec.library.keyboard.KeyboardView

/**
 * A keypad that slides up at the foot of its field's window in place of the system keyboard, for one
 * field at a time ([attachEditText]). A subclass names its layout, the id of the KeyboardView in
 * it and the keyboards it offers; the first keyboard is shown and gets every key. The keypad does
 * not take the focus, so the screen behind it stays usable; with hide-on-touch-outside a touch
 * elsewhere closes it. An anchor view that the keypad would cover is lifted (the activity's content
 * moves up) while the keypad is shown.
 */
abstract class BaseKeyboardDialog(private val activity: Activity) {

    protected val context: Context get() = activity

    private var hideOnTouchOutside = false
    private var showTitleBar = true
    private var editText: EditText? = null
    private var anchor: View? = null
    private var dismissListener: PopupWindow.OnDismissListener? = null
    private val keyboards: Array<BaseKeyboard> by lazy { createKeyboards().also { all -> all.forEach { it.dialog = this } } }
    private val layout: View by lazy { LayoutInflater.from(activity).inflate(getLayoutId(), null, false) }
    private val keypad: KeyboardView by lazy {
        layout.findViewById<KeyboardView>(getKeyboardViewId()).also { view ->
            view.setKeyboard(keyboards.first())
            view.setKeyboardListener { code -> (view.keyboard as BaseKeyboard).onKey(code) }
        }
    }
    private val popup: PopupWindow by lazy {
        keypad
        initView(layout)
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            if (showTitleBar) addView(TextView(activity).apply {
                text = "完成"
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                val pad = (12 * resources.displayMetrics.density).toInt()
                setPadding(pad, pad / 2, pad, pad / 2)
                setOnClickListener { dismissKeyboard() }
            })
            addView(layout)
        }
        PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            isOutsideTouchable = hideOnTouchOutside
            setOnDismissListener {
                lift(0f)
                dismissListener?.onDismiss()
            }
        }
    }

    abstract fun getLayoutId(): Int
    abstract fun getKeyboardViewId(): Int
    abstract fun createKeyboards(): Array<BaseKeyboard>
    abstract fun initView(v: View?)

    fun setHideOnTouchOutside(hide: Boolean) {
        hideOnTouchOutside = hide
    }

    fun setShowTitleBar(show: Boolean) {
        showTitleBar = show
    }

    fun getKeyboardView(): KeyboardView = keypad

    fun getEditText(): EditText? = editText

    /** Makes [editText] the field the keys type into, with the system keyboard kept away from it. */
    fun attachEditText(editText: EditText): BaseKeyboardDialog {
        this.editText = editText
        editText.showSoftInputOnFocus = false
        return this
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener): BaseKeyboardDialog {
        dismissListener = listener
        return this
    }

    fun setAnchor(view: View): BaseKeyboardDialog {
        anchor = view
        return this
    }

    fun clearAnchor(view: View) {
        if (anchor == view) anchor = null
        lift(0f)
    }

    fun isShowing(): Boolean = popup.isShowing

    fun show() {
        if (popup.isShowing) return
        popup.showAtLocation(editText?.rootView ?: activity.window.decorView, Gravity.BOTTOM, 0, 0)
        popup.contentView.post { liftAnchor() }
    }

    /** Moves the activity's content up just enough for the anchor's foot to clear the keypad. */
    private fun liftAnchor() {
        val view = anchor ?: return
        val keypadTop = IntArray(2).also { popup.contentView.getLocationOnScreen(it) }[1]
        val bottom = IntArray(2).also { view.getLocationOnScreen(it) }[1] + view.height
        val screenContent = activity.findViewById<View>(android.R.id.content)
        if (bottom > keypadTop) lift(screenContent.translationY - (bottom - keypadTop))
    }

    private fun lift(translationY: Float) {
        activity.findViewById<View>(android.R.id.content)?.translationY = translationY
    }

    fun dismissKeyboard() {
        if (popup.isShowing) popup.dismiss()
    }

    /** Closes the keypad for good and lets go of the field. */
    fun destroy() {
        dismissKeyboard()
        editText = null
        anchor = null
    }
}
