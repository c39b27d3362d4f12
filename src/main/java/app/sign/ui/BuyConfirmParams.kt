package app.sign.ui

import android.view.View

/** What the confirm dialog of a coin purchase shows: the item, its price in coins, and the button that buys. */
class BuyConfirmParams(
    val name: String,
    val gold: Int,
    val buttonText: String,
    val onConfirm: View.OnClickListener?
)
