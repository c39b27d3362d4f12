package app.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.youqi.miaomiao.R
import app.ui.guide.bubble.GuideTextBubble
import app.shape.GuideBorderStyle
import app.listener.MainMenuListener
import app.ui.binding.MainDialogBinding
import app.util.ClickUtils
import app.util.DensityUtils
import app.util.UserSession
import app.ui.guide.builder.GuideBuilder

/**
 * Is the main menu panel, a BaseDialog built on the given ViewGroup. Each of its seven buttons
 * calls one MainMenuListener method and then dismisses the panel. showGuide can also show a
 * highlight guide over the cat entry, at most once. createView must run before showGuide or
 * bindViewHolder, because both read the lateinit binding.
 */
class MainGuideViewHolder(viewGroup: ViewGroup) : BaseDialog(viewGroup) {
    private lateinit var binding: MainDialogBinding
    /**
     * Set only by create; while it is null, the buttons just dismiss the panel.
     */
    private var callback: MainMenuListener? = null

    companion object MainGuideViewHolderFactory {
        fun create(viewGroup: ViewGroup, onCallBackListener: MainMenuListener): MainGuideViewHolder {
            val fragment = MainGuideViewHolder(viewGroup)
            fragment.callback = onCallBackListener
            return fragment
        }
    }

    /**
     * 展示引导图
     */
    fun showGuide() {
        val userSession = UserSession
        if (userSession.isMainCatGuideShown()) {
            return
        }
        // The flag is saved before the guide is built. If the context is not an Activity, the
        // guide is skipped and is not tried again later.
        userSession.setMainCatGuideShown(true)
        // show needs an Activity, so any other Context skips the guide.
        context?.takeIf { it is Activity }?.let { activity ->
            GuideBuilder().setTargetView(binding.tvCat)
                .setHighlight(GuideBorderStyle())
                .setHighlightShape(2)
                .setAlpha(100)
                .setPadding(DensityUtils.dp2px(context, 11))
                .addComponent(GuideTextBubble(resources.getString(R.string.guide_main_cat)))
                .build()
                .show(activity as Activity)
        }

    }

    /**
     * Inflates into the container with attachToRoot false and returns the root for BaseDialog to
     * place.
     */
    override fun createView(layoutInflater: LayoutInflater, container: ViewGroup): View? {
        binding = MainDialogBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun useOvershootInterpolator(): Boolean {
        return true
    }


    override fun bindViewHolder(holder: ViewHolder) {
        // This only ever makes the marker visible. Once the user has visited, the layout's own
        // visibility is left as it is.
        if (!UserSession.hasVisitedOut()) {
            binding.ivOut.visibility = View.VISIBLE
        }

        // Each handler is wrapped by ClickUtils.clickListener and calls the callback before
        // dismiss.
        binding.tvTheme.setOnClickListener(ClickUtils.clickListener {
            callback?.onThemeClick()
            dismiss()
        })

        binding.tvWarehouse.setOnClickListener(ClickUtils.clickListener {
            callback?.onWarehouseClick()
            dismiss()
        })

        binding.tvCat.setOnClickListener(ClickUtils.clickListener {
            callback?.onCatClick()
            dismiss()
        })

        binding.tvAlbum.setOnClickListener(ClickUtils.clickListener {
            callback?.onAlbumClick()
            dismiss()
        })

        binding.tvOut.setOnClickListener(ClickUtils.clickListener {
            callback?.onOutClick()
            dismiss()
        })

        binding.tvAchievement.setOnClickListener(ClickUtils.clickListener {
            callback?.onAchievementClick()
            dismiss()
        })

        binding.ivPhoto.setOnClickListener(ClickUtils.clickListener {
            callback?.onScreenshotClick()
            dismiss()
        })
    }
}
