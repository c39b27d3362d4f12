package app.text

/** Told the text of an amount field each time it changes. */
interface AmountChangeListener {
    fun onAmountChanged(text: String)
}
