package lib.app.main.callback

/** The answer to a quick edit: change only the bill edited, or every similar bill of the import. */
interface QuickEditCallback {
    fun onSelf()
    fun onAll()
}
