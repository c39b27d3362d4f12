/*
 * Runs a currency converter list where the one row flagged isCurrency holds the editable source
 * amount and the other rows show it converted. A tap on a row or its field unflags the first
 * flagged row, flags the tapped one and calls bindEditText, which moves the shared
 * AmountTextWatcher to that field and opens the decimal keyboard popup. Typed amounts go through
 * onAmountTyped to recalculateOthers, which rewrites and refreshes every other row. Dismissing the
 * popup unflags the row but keeps selectedId, and release() destroys the popup.
 */
package app.ui.adapter

import android.app.Activity
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.text.AmountChangeListener
import app.text.AmountTextWatcher
import app.ui.dialog.DecimalKeyboardDialog
import app.util.MoneyUtils
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CurrencyConverterAdapter(private var recyclerView: RecyclerView?) :
    QuickAdapter<ExchangeRate>(R.layout.item_converter) {
    /**
     * Formats with at most four fraction digits and a '.' separator in any locale, so 12.345678
     * shows as "12.3457" and 100.0 as "100".
     */
    private val decimalFormat = DecimalFormat("0.####", DecimalFormatSymbols(Locale.US))
    /**
     * A single watcher is shared by all rows and moved to whichever field is being edited.
     */
    private val amountWatcher = AmountTextWatcher()

    /**
     * Id of the chosen source rate, or -1 when none is chosen.
     */
    var selectedId: Long = -1
    var popup: DecimalKeyboardDialog? = null

    override fun convert(holder: ItemViewHolder, item: ExchangeRate?, position: Int) {
        item ?: return
        val editText = holder.getView<EditText>(R.id.editText)
        holder.setImageResource(R.id.imageView, item.resourceId)
            .setText(R.id.textView, item.name)
            .setText(R.id.textView3, item.shortName)
            .setOnClickListener(R.id.converterLayout, View.OnClickListener {
                for (index in data.indices) {
                    val rate = data[index]
                    if (rate.isCurrency) {
                        rate.setCurrency(false)
                        notifyItemChanged(index)
                        break
                    }
                }
                selectedId = item.id
                item.setCurrency(true)
                holder.setVisibility(R.id.imageView2, View.GONE)
                bindEditText(holder.itemView, editText, item, position)
            })
        editText.setOnClickListener {
            for (index in data.indices) {
                val rate = data[index]
                if (rate.isCurrency) {
                    rate.setCurrency(false)
                    notifyItemChanged(index)
                    break
                }
            } //如果上一个也点开过
            selectedId = item.id
            item.setCurrency(true)
            holder.setVisibility(R.id.imageView2, View.GONE)
            bindEditText(holder.itemView, editText, item, position)
        }
        // The watcher is detached before setText so that writing converted values does not call
        // onAmountTyped; a zero amount leaves the field empty.
        editText.removeTextChangedListener(amountWatcher)
        editText.setText(if (item.money == 0.0) null else decimalFormat.format(item.money))

        // The flagged row re-arms its editor on each rebind, and showPopup skips showing a popup
        // that is already visible.
        if (item.isCurrency) { //是当前币种
            selectedId = item.id
            holder.setVisibility(R.id.imageView2, View.GONE)
            bindEditText(holder.itemView, editText, item, position)
        } else {
            // Other rows are display only: smaller text, no focus and no input filters.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.toFloat())
            editText.isFocusable = false
            editText.isFocusableInTouchMode = false
            holder.setVisibility(R.id.imageView2, View.VISIBLE)
            editText.filters = arrayOf<InputFilter>()
            editText.clearFocus()
        }
    }

    private fun bindEditText(
        itemView: View,
        editText: EditText,
        itemData: ExchangeRate,
        position: Int
    ) {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.toFloat())
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        // The watcher is removed first so it is never attached twice, and its listener is replaced
        // so amounts reach only this row's item and position.
        editText.removeTextChangedListener(amountWatcher)
        editText.addTextChangedListener(amountWatcher)
        amountWatcher.setAmountChangeListener(object :
            AmountChangeListener {
            override fun onAmountChanged(text: String) {
                onAmountTyped(itemData, text, position)
            }
        })
        editText.requestFocus()
        showPopup(itemView, editText, position)
    }

    fun release() {
        clearPopup()
        recyclerView = null
    }

    fun clearPopup() {
        if (popup != null) {
            popup!!.destroy()
            popup = null
        }
    }

    private fun showPopup(itemView: View, editText: EditText, position: Int) {
        // The popup is created once and reused; the context must be an Activity.
        if (popup == null) { //避免重复弹出，但在点击时需要判断非显示才弹出
            popup =
                DecimalKeyboardDialog(
                    context as Activity,
                    4
                )
        }
        // The dismiss listener is replaced on each call so it targets the latest row; the size
        // check skips the unflag when the list has shrunk below that position.
        popup?.setOnDismissListener {
            popup?.clearAnchor(itemView)
            if (data.size <= position)
                return@setOnDismissListener
            data[position].setCurrency(false)
            notifyItemChanged(position)
        }?.attachEditText(editText)
        if (popup?.isShowing() == false) {
            popup?.setAnchor(itemView)?.show()
        }
        editText.setSelection(editText.text.length)
    }

    fun onAmountTyped(item: ExchangeRate, text: String, position: Int) {
        // Text containing '+' or '-' is ignored and the previous money kept. Empty text means 0.0,
        // and a trailing dot is dropped, so "12." is parsed as "12".
        if (!item.isCurrency)
            return
        var result = 0.0
        if (text.length > 0) {
            if (text.contains("+") || text.contains("-"))
                return
            result = if (text.endsWith(".")) {
                MoneyUtils.parseAmount(text.substring(0, text.length - 1))
            } else {
                MoneyUtils.parseAmount(text)
            }
        }
        item.money = result
        recalculateOthers(item, position)
    }

    private fun recalculateOthers(item: ExchangeRate, position: Int) {
        for (i in data.indices) {
            val data = data[i]
            if (i == position)
                continue //自己跳过
            // Each other row gets the source amount times MoneyUtils.rateRatio for the pair, so
            // 100 with a ratio of 7.2 becomes 720.
            data.money = item.money * MoneyUtils.rateRatio(data, item)
            // RecyclerView rejects change notifications while it is computing layout, so in that
            // case the refresh is posted to run after the pass.
            if (recyclerView?.isComputingLayout!!) {
                recyclerView?.post { notifyItemChanged(i) }
            } else {
                notifyItemChanged(i)
            }
        }
    }

    fun findCurrentRate(): ExchangeRate? {
        for (item in data) {
            if (item.id == selectedId) {
                return item
            }
        }
        return null
    }

    fun isSelectedAt(position: Int): Boolean {
        return data[position].let {
            it != null && it.id == selectedId
        }
    }

    fun clearSelection() {
        selectedId = -1L
    }
}
