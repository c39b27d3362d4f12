package com.bx.adsdk

/** The two buttons of the consent's second prompt (ui.dialog.EnterAgainDialog). */
interface EnterAgainListener {
    fun onFirstClick()

    fun onSecondClick()
}
