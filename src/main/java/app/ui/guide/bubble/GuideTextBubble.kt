package app.ui.guide.bubble

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.LayoutGuideUpBinding
import app.ui.guide.builder.GuideComponent

/** A tip under the target: an arrow pointing up at it and the text beneath. */
class GuideTextBubble(private val text: CharSequence) : GuideComponent {
    override fun getView(inflater: LayoutInflater, parent: ViewGroup): View {
        val binding = LayoutGuideUpBinding.inflate(inflater, parent, false)
        binding.title.text = text
        return binding.root
    }
}
