package app.ui.guide.bubble

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.ui.binding.LayoutGuideUpBinding
import app.ui.guide.builder.GuideComponent
import com.youqi.miaomiao.R

/** A tip over the target, for a target too near the bottom of the screen: the text, then an arrow pointing down. */
class GuideTextBubbleAlt(private val text: CharSequence) : GuideComponent {
    override val above: Boolean get() = true

    override fun getView(inflater: LayoutInflater, parent: ViewGroup): View {
        val binding = LayoutGuideUpBinding.inflate(inflater, parent, false)
        binding.title.text = text
        (binding.title.layoutParams as RelativeLayout.LayoutParams).removeRule(RelativeLayout.BELOW)
        (binding.arrowIcon.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, R.id.tv_title)
        binding.arrowIcon.rotation = 180f
        return binding.root
    }
}
