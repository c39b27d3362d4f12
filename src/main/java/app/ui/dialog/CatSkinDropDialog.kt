/*
 * Shows a dialog offering a cat skin, described by a WardrobeData, that is claimed by watching a
 * rewarded video ad. The dialog must be built through create so that dataModel is set before
 * bindView runs, and withListener attaches the caller's callback. Tapping the ad button shows a
 * loading dialog and requests the ad. When the ad grants its reward, the view model's claimSkin is
 * called, and the outcome comes back through claimResult, which closes the dialog and tells the
 * listener whether the claim succeeded. The skin image is shown tinted grey, and button clicks are
 * sent to analytics with the skin name and user type.
 */
package app.ui.dialog

import app.util.getUserType
import app.util.logEventWithUser
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui.adapter.loadImage
import app.ui.adapter.loadImageUrl
import app.ui.binding.CatSkinDropDialogBinding
import coil.target.Target
import com.dranorix.kittykeeping.data.model.prize.WardrobeData
import com.dranorix.kittykeeping.util.TextTool
import com.dranorix.kittykeeping.viewmodel.dialog.CatSkinDropViewModel
import com.library.zt.ad.AdManager
import com.library.zt.ad.listener.RewardVideoAdListener
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint
import app.util.ToastUtils

@AndroidEntryPoint
class CatSkinDropDialog : Hilt_CatSkinDropDialog() {

    companion object CatSkinDropFactory {
        /**
         * Sets dataModel directly on the new instance rather than through fragment arguments, so
         * the value lives only as long as this object.
         */
        fun create(data: WardrobeData): CatSkinDropDialog {
            val dialog = CatSkinDropDialog()
            dialog.dataModel = data
            return dialog
        }
    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CatSkinDropDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    interface CatSkinDropListener {
        fun onClaimed(wardrobeData: WardrobeData)
        fun onCancel()
    }

    private lateinit var binding: CatSkinDropDialogBinding
    lateinit var dataModel: WardrobeData
    private var listener: CatSkinDropListener? = null

    val viewModel by viewModels<CatSkinDropViewModel>()

    override fun bindView(v: View?) {

        // A dialog not made by create, such as one the framework rebuilds through the no-argument
        // constructor, has no data, so it closes at once instead of reading an uninitialised
        // property.
        if (!::dataModel.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.tvLater.setOnClickListener {
            context.logEventWithUser(
                "mm_catskin_drop_pop",
                mutableMapOf(
                    "action" to "click",
                    "target" to "稍后领取",
                    "skin_name" to dataModel.catName + dataModel.name,
                    "user_type" to getUserType()
                )
            )
            dismissAllowingStateLoss()
        }
        binding.tvAd.setOnClickListener {

            showLoadingDialog()
            // This flag is local to each tap: onReward sets it and onAdClose reads it, so closing
            // the ad before a reward shows a retry toast and claims nothing.
            var rewarded = false
            AdManager.showRewardVideo(activity, "MMPF", "JLSP", object : RewardVideoAdListener {
                override fun onAdShow() {
                    dismissLoadingDialog()
                }

                override fun onAdClicked() {

                }

                override fun onAdExposure() {

                }

                override fun onAdClose() {
                    if (!rewarded) {
                        activity?.let {
                            ToastUtils.show(it, "播放未完成，请重试")
                        }
                    }
                }

                override fun onReward() {
                    rewarded = true
                    // The claim result is not returned here; it arrives later through claimResult,
                    // which is observed below.
                    viewModel.claimSkin(dataModel)
                }

                override fun onRenderFail() {
                    dismissLoadingDialog()
                    activity?.let {
                        ToastUtils.show(it, "视频加载失败")
                    }
                }

                override fun onVideoComplete() {

                }
            })

            // This event is logged as soon as the ad is requested, before any show or reward
            // callback has fired.
            context.logEventWithUser(
                "mm_catskin_drop_pop",
                mutableMapOf(
                    "action" to "click",
                    "target" to "立即领取",
                    "skin_name" to dataModel.catName + dataModel.name,
                    "user_type" to getUserType()
                )
            )
        }

        binding.ivLightEffect.loadImage(R.mipmap.ic_cat_skin_drop_light_effect)

        binding.ivCat.loadImageUrl(
            dataModel.staticImg,
            R.mipmap.ic_cat_skin_placeholder,
            R.mipmap.ic_cat_skin_error,
            target = object : Target {
                override fun onSuccess(result: Drawable) {
                    super.onSuccess(result)
                    // The image request can call back after the fragment has left its activity, so
                    // the isDetached guard skips touching the binding then. mutate gives this
                    // drawable its own state, so the grey multiply filter darkens only this image
                    // and not other drawables sharing the same cached state.
                    if (isDetached) return
                    // Grey out the skin until it is claimed
                    result.mutate()
                        .setColorFilter(Color.parseColor("#a6a6a6"), PorterDuff.Mode.MULTIPLY)
                    binding.ivCat.setImageDrawable(result)
                }

                // The placeholder and error drawables handed to this target are set on ivCat by
                // hand, under the same detach guard.
                override fun onStart(placeholder: Drawable?) {
                    super.onStart(placeholder)
                    if (isDetached) return
                    binding.ivCat.setImageDrawable(placeholder)
                }

                override fun onError(error: Drawable?) {
                    super.onError(error)
                    if (isDetached) return
                    binding.ivCat.setImageDrawable(error)
                }

            }
        )
        TextTool.getBuilder("哇呜，被神秘皮肤砸中啦\n快为")
            .append("${dataModel.catName}解锁新皮肤")
            .setForegroundColor(Color.parseColor("#F96D88")).append("吧喵~")
            .into(binding.tvContent)

        TextTool.getBuilder("稍后再领\n").append("仅限今日").setFontSize(8).setForegroundColor(Color.parseColor("#F96D88"))
            .into(binding.tvLater)

        // A null value is ignored. The dialog closes before the listener is told, and the listener
        // is cleared afterwards so that a later emission cannot notify it a second time.
        viewModel.claimResult().observe(this, Observer {
            it?.let { claimed ->
                dismissAllowingStateLoss()
                if (claimed) {
                    // Only a successful claim is logged as a skin grant.
                    context.logEventWithUser(
                        "mm_catskin_get",
                        mutableMapOf(
                            "way" to "激励视频",
                            "skin_name" to dataModel.catName + dataModel.name,
                            "user_type" to getUserType()
                        )
                    )
                    listener?.onClaimed(dataModel)
                } else {
                    listener?.onCancel()
                }
                listener = null
            }
        })


    }

    /**
     * Returns this so that it can be chained after create; the listener is dropped once a claim
     * result arrives.
     */
    fun withListener(catSkinDropListener: CatSkinDropListener): CatSkinDropDialog {
        this.listener = catSkinDropListener
        return this
    }

}
