package app.sign.ui

import android.view.View

/** What a purchase's result dialog says: its title, a line of text, and its button with what it does. */
class BuyResultParams(
    val title: String,
    val desc: String,
    val buttonText: String,
    val onClick: View.OnClickListener?
)
