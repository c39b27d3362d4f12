/*
 * Shows an image dialog in one of two modes chosen through Factory.create: guide mode shows a
 * confirm button and hides the close icon, and the other mode does the reverse. create stores the
 * flag and an optional drawable resource id in fields, which bindView reads after setView has
 * inflated the binding. Either button dismisses the dialog, which is centered and ignores outside
 * touches.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FunSolveBinding

class GuideDialog : BaseDialogFragment() {
    private lateinit var binding: FunSolveBinding
    private var guide = false
    private var imageResource = 0

    override fun bindView(v: View?) {
        if (guide) {
            binding.knowBtn.visibility = View.VISIBLE
            binding.ivClose.visibility = View.GONE
        } else {
            binding.knowBtn.visibility = View.GONE
            binding.ivClose.visibility = View.VISIBLE
        }
        // Zero is the default meaning no image was given, so the image view is left as inflated.
        if (imageResource != 0) {
            binding.imageView.setImageResource(imageResource)
        }
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.knowBtn.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FunSolveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    companion object Factory {
        fun create(isGuide: Boolean = false, resourceId: Int = 0): GuideDialog {
            val dialog = GuideDialog()
            dialog.guide = isGuide
            dialog.imageResource = resourceId
            return dialog
        }
    }
}
