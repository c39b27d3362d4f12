/*
 * Only onAction must be overridden; onConfirm and onCancel do nothing by default.
 */
package h.p.a.dialog.enterthree

abstract class ButtonCallback{

    open fun onConfirm(){
    }

    abstract fun onAction()

    open fun onCancel(){
    }

}
