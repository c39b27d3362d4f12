/*
 * Offers a rewarded video in exchange for gold and reports the outcome to a RewardAdListener. The
 * button label is built from the gold amount set by create. Tapping the button requests the video
 * at most once per dialog, shows a loading dialog and hands a listener to AdManager. The dialog
 * closes itself once the ad shows or fails to render, and outcomes then reach the caller only
 * through callBackListener.
 */
package com.dranorix.kittykeeping.ui.home.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogAdClickBinding
import app.util.ClickUtils
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.ui.dialog.BaseDialog
import com.dranorix.kittykeeping.util.TextTool
import com.library.zt.ZTSDK
import com.library.zt.ad.AdManager
import com.library.zt.ad.listener.RewardVideoAdListener
import com.umeng.analytics.MobclickAgent

/**
 * desc : 看视频领取奖励的广告弹窗
 */
class AdCatClickDialog: BaseDialog() {

    private lateinit var binding: DialogAdClickBinding
    /**
     * Amount appended after the icon in the button label; for example, 30 gives "看视频领取 [icon] 30".
     */
    var gold = 0
    var callBackListener: RewardAdListener? = null

    interface RewardAdListener {
        fun onRewarded(click: Boolean)
        fun onLoadFailed(message: String)
    }

    /**
     * Set before the ad is requested and never cleared, so a second tap does nothing, even after a
     * render failure.
     */
    var adRequested = false

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogAdClickBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        TextTool.getBuilder("看视频领取 ")
            .appendImage(R.drawable.layer_ad_click)
            .append(" $gold")
            .into(binding.ok)
        // The request also needs ZTSDK.has to report true for the same two keys that are later
        // passed to AdManager.showRewardVideo.
        binding.ok.setOnClickListener(ClickUtils.clickListener {
            // 只请求一次激励视频广告
            if (!adRequested && ZTSDK.has("GGM", "JLSP")) {
                showRewardAd()
            }
        })
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * 激励视频广告，发放奖励时回调是否点击过广告
     */
    private fun showRewardAd() {
        adRequested = true
        // Captured by the ad listener. It becomes true only if onAdClicked fires before onReward,
        // and that value is what the caller receives.
        var clicked = false
        showLoadingDialog()
        MobclickAgent.onEvent(context, "mm_ad_cat_stat", "点击看视频")
        AdManager.showRewardVideo(activity, "GGM", "JLSP", object : RewardVideoAdListener {
            override fun onReward() {
                callBackListener?.onRewarded(clicked)
            }

            override fun onAdClicked() {
                clicked = true
            }

            override fun onAdClose() {

            }

            override fun onVideoComplete() {

            }

            override fun onAdExposure() {
                MobclickAgent.onEvent(activity, "mm_ad_cat_stat", "展示")
            }

            // Once the video is on screen, both the loading dialog and this offer dialog are
            // closed.
            override fun onAdShow() {
                dismissLoadingDialog()
                dismissAllowingStateLoss()
            }

            override fun onRenderFail() {
                dismissLoadingDialog()
                dismissAllowingStateLoss()
                callBackListener?.onLoadFailed("视频加载失败")
            }
        })
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    companion object {
        fun create(gold: Int, onCallBackListener: RewardAdListener? = null): AdCatClickDialog {
            return AdCatClickDialog().also {
                it.callBackListener = onCallBackListener
                it.gold = gold
            }
        }
    }
}
