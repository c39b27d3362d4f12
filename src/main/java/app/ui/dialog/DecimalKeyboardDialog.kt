/*
 * Provides a dialog keyboard for entering a money amount that may hold a running addition or
 * subtraction, and limits fraction digits as they are typed. Key presses reach onKey. Input
 * appended at the end goes through filterText, and input inside the text goes through
 * replaceInput; each decides whether the character is inserted. The evaluation codes, and the
 * keyboard view detaching, collapse the expression through parseNumber and evaluate into one
 * number rendered by format. Negative results become zero unless minus is true.
 */
package app.ui.dialog

import android.app.Activity
import android.text.Editable
import android.view.View
import app.keyboard.CustomKeyboard
import com.evretec.library.keyboard.KeyboardView.KeyboardListener
import app.util.MoneyUtils
import com.youqi.miaomiao.R
import keyboard.dialog.BaseKeyboard
import keyboard.dialog.BaseKeyboardDialog
import java.text.NumberFormat
import java.util.Locale

class DecimalKeyboardDialog(
    activity: Activity,
    decimalLength: Int = 2,
    minus: Boolean = false) : BaseKeyboardDialog(activity){
    var activity : Activity = activity
    var decimalLength:Int = decimalLength
    var minus:Boolean = minus
    /**
     * The US locale fixes the decimal separator to a point, and grouping is off; with
     * decimalLength 2, 3.0 prints as "3" and 3.456 as "3.46".
     */
    private val format: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
    init{
        format.apply {
            isGroupingUsed = false
            maximumFractionDigits = decimalLength
            minimumFractionDigits = 0
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_keyboard_numbers_count
    }

    override fun getKeyboardViewId(): Int {
        return R.id.keyboard_view
    }

    override fun createKeyboards(): Array<BaseKeyboard> {
        val listener = object : KeyboardListener {
            override fun onKey(primaryCode: Int) {
                // 处理特殊键值，如果输入的是 = 则进入算式处理，其余的简单的+0的情况进入数字处理
                if(primaryCode != 61 && primaryCode != -2){

                    // Here ch is the key's character; with the cursor inside the text or a
                    // selection active, operators are ignored and other keys go through
                    // replaceInput.
                    val editText = getEditText() ?: return
                    var text = editText.text
                    var start = editText.selectionStart
                    var end = editText.selectionEnd
                    var ch = primaryCode.toChar().toString()

                    // At the end with nothing selected, a new operator either swaps a trailing
                    // operator or first collapses the existing expression and then appends: "12+3"
                    // followed by "-", with the operands read as 12 and 3, becomes "15" and then
                    // "15-".
                    if (start == end && end == text?.length) {// 光标已到尽头
                        if(ch == "+" || ch == "-") {
                            if (text?.endsWith("+") == true || text?.endsWith("-") == true){ // 字符串以+-结尾
                                text?.replace(start - 1, end, ch) // 偷换符号
                            }else if (text?.contains("+") == true || text?.contains("-") == true){ // 光标已到尽头，且包含+-，直接计算显示
                                text?.replace(0, end, format.format(parseNumber(text.toString())))
                                // The field was just rewritten, so the selection is read again
                                // before the operator is appended.
                                start = editText.selectionStart
                                end = editText.selectionEnd
                                text?.replace(start, end, filterText(text, ch))
                            }else{
                                text?.replace(start, end, filterText(text, ch))
                            }
                        }else{
                            text?.replace(start, end, filterText(text, ch))
                        }
                    }else if(ch == "+" || ch == "-")return
                    else replaceInput(start, end, text!!, ch)
                }else{
                    // Codes 61 and -2 both land here; only -2 also closes the keyboard.
                    val editText = getEditText()
                    var text = editText?.text?.toString() ?: ""
                    // A trailing point gains a zero and a trailing operator is dropped so the text
                    // can be parsed: "3." becomes "3.0" and "12-" becomes "12".
                    if (text.endsWith(".")) text += "0"
                    if (text.endsWith("-") || text.endsWith("+")) text = text.substring(0, text.length - 1)
                    var number = parseNumber(text)
                    if(!minus && number < 0)number = 0.0
                    val formattedNumber = format.format(number)
                    // An empty field stays empty instead of being filled with "0".
                    if(text.isNotEmpty()){
                        getEditText()?.setText(formattedNumber)
                        getEditText()?.setSelection(getEditText()?.text?.length ?: 0)
                    }
                    if(primaryCode == -2)dismissKeyboard()
                }
            }
        }
        return arrayOf(CustomKeyboard(context, listener))
    }

    override fun initView(v: View?) {
        setHideOnTouchOutside(true)
        // Each time the keyboard view leaves the window, the field is normalized through
        // formatText.
        getKeyboardView().addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {}
            override fun onViewDetachedFromWindow(v: View?) {
                formatText()
            }
        })
    }

    private fun formatText() {
        val editText = getEditText()
        var text = editText?.text?.toString() ?: ""
        if (text.endsWith(".")) text += "0"
        if (text.endsWith("-") || text.endsWith("+")) text = text.substring(0, text.length - 1)
        var number = parseNumber(text)
        if(!minus && number < 0)number = 0.0
        val formattedNumber = format.format(number)
        // Unlike the key path, a result of zero clears the field, so an expression that sums to
        // nothing leaves it empty.
        if(number != 0.00)getEditText()?.setText(formattedNumber) else getEditText()?.setText(null)
    }

    /**
     * Returns the text to append at the end for key ch, or an empty string to reject the key; it
     * may add a leading zero, so "." on an empty field yields "0." and "+" after "3." yields "0+",
     * giving "3.0+".
     */
    private fun filterText(text: Editable, ch: String): String {

        if(ch == "." && text.toString().isEmpty()){
            return "0."
        }

        // 输入加减号时
        if (ch == "+" || ch == "-") {
            // 最开头为空时，为负值符号
            if(text.toString().isEmpty()){
                // A leading "-" is accepted only when minus is true; a leading "+" is always
                // rejected.
                if(minus && ch == "-")return ch
                return ""
            }
            // 以.结尾，补0
            if(text.toString().endsWith(".")) return "0$ch"
            if(text.toString().endsWith("+") || text.toString().endsWith("-"))return ""
            return ch
        }

        // lastPartStr holds the last operand together with its operator, so the point checks below
        // apply only to the number after the last operator.
        var lastPartStr = ""
        // 处理是否已输入+-的情况（取+-后面的数字）
        if(!text.toString().endsWith("+") && !text.toString().endsWith("-") && (text.toString().contains("+") || text.toString().contains("-"))){
            val lastIndexA = text.toString().lastIndexOf("+")
            val lastIndexB = text.toString().lastIndexOf("-")
            val index = if (lastIndexA > lastIndexB) lastIndexA else lastIndexB
            lastPartStr = text.toString().substring(index)
        }

        if(!text.toString().endsWith("+") && !text.toString().endsWith("-")){
            if (!text.toString().contains("+") && !text.toString().contains(("-"))){ // 没有+-的情况
                if (text.toString().contains(".")) {
                    if (ch == ".") return ""
                    val indexA = text.toString().indexOf(".")
                    val afterA = text.toString().substring(indexA)
                    // With decimalLength 2, "1.25" gives afterA ".25" of length 3, so any further
                    // digit is rejected.
                    if (afterA.length == decimalLength + 1) return "" // 消除decimalLength位小数之后多余的字符
                }
            }else{
                val indexA = lastPartStr.indexOf(".")// multi+-
                if (indexA >= 0) {
                    if (ch == ".") return ""
                    val afterA = lastPartStr.substring(indexA)
                    if (afterA.length == decimalLength + 1) return "" // 消除decimalLength位小数之后多余的字符
                }
            }
        }else if (ch == ".") return "0." // 在+-最后输入"."时，补0.

        return ch
    }

    /**
     * Inserts ch at a cursor inside the text. It splits at the operator into the first operand and
     * the one after it, finds which operand the cursor is in, and inserts ch only if that
     * operand's point rules allow it; otherwise the key is dropped.
     */
    fun replaceInput(start: Int, end: Int, editText: Editable, ch: String){
        val regex = "[+\\-]".toRegex()
        if(regex.containsMatchIn(editText)){// 包含+-时
            var splitStrs = regex.split(editText)
            var preString = splitStrs[0]
            var lastString = splitStrs[1]
            if(start <= preString.length){// 位于+-前的数
                if(preString.contains(".")){// 前半部分小数
                    if(ch != "."){
                        val indexA = preString.indexOf(".")
                        if(indexA < start) {
                            // A digit before the point always goes in; after the point it goes in
                            // only while at most one digit follows the point: "12.5" gives 4 - 2 =
                            // 2, allowed, and "12.50" gives 3, rejected.
                            if (preString.length - indexA < 3) editText.replace(start, end, ch)
                        }else editText.replace(start, end, ch)
                    }
                }else{
                    // 没有小数点
                    if(ch != ".") editText.replace(start, end, ch)
                    else if(start != 0 && preString.length - start <= 2) editText.replace(start, end, ch)
                }
            }else if(start <= preString.length + lastString.length + 1){// 位于+-后的金额
                if(lastString.contains(".")){// 后半部分小数
                    if(ch != "."){
                        val indexA = lastString.indexOf(".")
                        // The cursor's offset within the second operand is start minus the first
                        // operand's length and the operator character.
                        if(indexA < start - preString.length - 1) {
                            if (lastString.length - indexA < 3) editText.replace(start, end, ch)
                        }else editText.replace(start, end, ch)
                    }
                }else{
                    if(ch != "."){
                        editText.replace(start, end, ch)
                    }else{
                        // Same point rule as for a bare number, measured from the operator: no
                        // point directly after it, and at most two characters to its right.
                        if(start != preString.length + 1 && lastString.length - start + preString.length + 1 <= 2) editText.replace(start, end, ch)
                    }
                }
            }
            return
        }
        if(editText.contains(".")){// 不包含加减号且包含小数点
            if(ch != "."){
                val indexA = editText.indexOf(".")
                if(indexA < start) {
                    if (editText.length - indexA < 3) editText.replace(start, end, ch)
                }else editText.replace(start, end, ch)
            }
        }else{// 无小数点
            if(ch != "."){
                editText.replace(start, end, ch)
            }else{
                // A point cannot come first and needs at most two characters after the cursor: in
                // "1234" with the cursor at 2 it yields "12.34".
                if(start != 0 && editText.length - start <= 2) editText.replace(start, end, ch)
            }
        }
    }

    /**
     * Splits the text into operands and single-character operators, so "12+3.5-1" becomes
     * ["12","+","3.5","-","1"] and "-5" becomes ["-","5"]; the last operand is added on the final
     * character.
     */
    fun parseNumber(str: String): Double {
        if (str.isEmpty()) return 0.0
        val chars = str.toCharArray()
        val subStrings = mutableListOf<String>()
        var curString = ""
        chars.forEachIndexed { index, c ->
            val ch: String = c.toString()
            if (ch == "+" || ch == "-"){
                if (curString.isNotEmpty()) {
                    subStrings.add(curString)
                    curString = ""
                }
                subStrings.add(curString + ch)
                curString = ""
            }else{
                curString += ch
                if(index == chars.size - 1){
                    subStrings.add(curString)
                    curString = ""
                }
            }
        }
        return evaluate(subStrings)
    }

    /**
     * Runs left to right from zero, adding or subtracting each operand by the most recent
     * operator, which starts as plus: ["-","5"] gives minus the value of "5", and with operands
     * read as 12, 3.5 and 1 the second example gives 14.5.
     */
    fun evaluate(subStrings: List<String>): Double {
        if(subStrings.isEmpty())return 0.0
        var number = 0.0
        var operator = 0
        for(str in subStrings){
            if(str == "+"){
                operator = 0
            }else if(str == "-"){
                operator = 1
            }else{
                when(operator){
                    0 ->{
                        number += MoneyUtils.parseAmount(str)
                    }
                    1 ->{
                        number -= MoneyUtils.parseAmount(str)
                    }
                }
            }
        }
        return number
    }
}
