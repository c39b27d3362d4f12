/*
 * Builds a menu of eight entries on BaseDialog over a given ViewGroup; each entry passes its click
 * to the MainMenuListener and then dismisses. createView inflates and stores the binding that
 * bindViewHolder and showGuide read, so neither may run before it. Badges mark the out and shop
 * entries until UserSession records a visit, and showGuide highlights the cat entry only once.
 */
package app.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.guide.bubble.GuideTextBubble
import app.listener.MainMenuListener
import app.shape.GuideBorderStyle
import app.ui.binding.MainMenuDialogBinding
import app.util.ClickUtils
import app.util.DensityUtils
import app.util.UserSession
import com.youqi.miaomiao.R
import app.ui.guide.builder.GuideBuilder

class MainMenuView(viewGroup: ViewGroup) : BaseDialog(viewGroup) {
    private var listener: MainMenuListener? = null
    private lateinit var binding: MainMenuDialogBinding

    companion object {
        /**
         * The listener is set only here; a view built with the constructor has no listener, so its
         * entries just dismiss.
         */
        fun create(
            viewGroup: ViewGroup, onCallBackListener: MainMenuListener
        ): MainMenuView {
            val mainMenuView = MainMenuView(viewGroup)
            mainMenuView.listener = onCallBackListener
            return mainMenuView
        }
    }

    fun showGuide() {
        val context = getContext()
        // The flag is set before the guide is built, so it is tried once; when the context is not
        // an Activity, the guide is skipped for good.
        if (UserSession.isMainCatGuideShown().not()) {
            UserSession.setMainCatGuideShown(true)
            if (context is Activity) {
                GuideBuilder().setTargetView(binding.catText)
                    .setHighlight(GuideBorderStyle())
                    .setHighlightShape(2)
                    .setAlpha(100)
                    .setPadding(DensityUtils.dp2px(context, 11))
                    .addComponent(GuideTextBubble(resources.getString(R.string.guide_main_cat)))
                    .build()
                    .show(context)
            }
        }
    }

    override fun createView(layoutInflater: LayoutInflater, container: ViewGroup): View? {
        val inflate =
            MainMenuDialogBinding.inflate(layoutInflater, container, false)
        binding = inflate
        return inflate.root
    }

    override fun bindViewHolder(holder: ViewHolder) {
        // Only made visible here, never hidden, so after a visit the icon keeps its layout
        // visibility.
        if(UserSession.hasVisitedOut().not()){
            binding.outIcon.visibility = View.VISIBLE
        }
        // A null listener still lets the click dismiss the menu.
        binding.themeText.setOnClickListener(ClickUtils.clickListener{
            listener?.onThemeClick()
            dismiss()
        })
        binding.warehouseText.setOnClickListener(ClickUtils.clickListener{
            listener?.onWarehouseClick()
            dismiss()
        })
        binding.catText.setOnClickListener(ClickUtils.clickListener{
            listener?.onCatClick()
            dismiss()
        })
        binding.albumText.setOnClickListener(ClickUtils.clickListener{
            listener?.onAlbumClick()
            dismiss()
        })
        binding.outText.setOnClickListener(ClickUtils.clickListener{
            listener?.onOutClick()
            dismiss()
        })
        binding.achievementText.setOnClickListener(ClickUtils.clickListener{
            listener?.onAchievementClick()
            dismiss()
        })
        binding.shopText.setOnClickListener(ClickUtils.clickListener{
            listener?.onShopClick()
            dismiss()
        })
        binding.screenshotText.setOnClickListener(ClickUtils.clickListener{
            listener?.onScreenshotClick()
            dismiss()
        })

        // Unlike the out icon, the shop dot is set in both branches, so it always reflects the
        // stored visit flag.
        if(UserSession.hasVisitedShop().not()){
            binding.shopDotIcon.visibility = View.VISIBLE
        }else{
            binding.shopDotIcon.visibility = View.GONE
        }


    }

    override fun useOvershootInterpolator(): Boolean {
        return true
    }
}
