/*
 * Subclasses must implement onCreate; onShow and onDismiss are optional and do nothing by default.
 */
package h.p.a.dialog.enterthree

import app.ui.dialog.BaseDialog

abstract class DialogCallback {

    abstract fun onCreate(dialog: BaseDialog)

    open fun onShow(dialog: BaseDialog){
    }

    open fun onDismiss(dialog: BaseDialog){
    }

}
