/*
 * Click listener that does nothing; attached to the bar's front button.
 */
package com.dranorix.kittykeeping.view

import android.view.View

internal object NoOpClickListener: View.OnClickListener {

    override fun onClick(view: View?) {
        // NoOp
    }
}
