package com.dranorix.kittykeeping.view

/** Told by a [TouchFrameLayout] that the user wiped it upwards. */
interface WipeUpListener {
    fun onWipeUp()
}
