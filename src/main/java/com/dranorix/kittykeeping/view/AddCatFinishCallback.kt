package com.dranorix.kittykeeping.view

import android.view.View

/** Told by [AbsoluteFrameLayout.addCat] that a cat's view has been added, with that view. */
interface AddCatFinishCallback {
    fun addCatFinished(view: View)
}
