package app.main.core.callback

/** The two choices of a two-choice prompt (h.p.a.dialog.enterthree.EnterThreeDialog). */
interface OptionCallback {
    fun onFirstOption()

    fun onSecondOption()
}
