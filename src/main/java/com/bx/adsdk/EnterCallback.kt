package com.bx.adsdk

/** The two buttons of the first-run consent dialog (view.EnterDialog). */
interface EnterCallback {
    fun onFirstButtonClick()

    fun onSecondButtonClick()
}
