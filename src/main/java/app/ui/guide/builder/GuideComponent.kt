package app.ui.guide.builder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** A piece of a guide placed beside the highlighted target, centred on it, below it or above it. */
interface GuideComponent {
    fun getView(inflater: LayoutInflater, parent: ViewGroup): View

    /** True for a piece that sits above the target; a piece sits below it otherwise. */
    val above: Boolean get() = false
}
