/*
 * Shows a weekly sign-in dialog. setData supplies up to seven day models, and bindView binds each
 * one to one of seven item views, sets tap handlers by sign status and observes the home view
 * model's signState. Normal sign-in, the double-reward claim and retroactive sign-in all go
 * through that view model; the last two first play a rewarded video and act only in its onReward
 * callback. Each result arrives as a one-shot UiState event: signSuccess refreshes the rows and
 * buttons, then a toast and an analytics event follow by the model's type (0 normal, 1 double, 2
 * retroactive). The banner and the view model reference are released on dismiss.
 */
package com.dranorix.kittykeeping.ui.sign

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.lifecycle.Observer
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.ui.home.HomeViewModel
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.ui.user.WebViewActivity
import com.dranorix.kittykeeping.view.SignItemView
import com.library.zt.ZTSDK
import com.library.zt.ad.AdManager
import com.library.zt.ad.BannerAd
import com.library.zt.ad.LoadAd
import com.library.zt.ad.PlacementParams
import com.library.zt.ad.listener.ConfigAdListener
import com.library.zt.ad.listener.RewardVideoAdListener
import com.umeng.analytics.MobclickAgent
import app.ui.dialog.BaseDialogFragment
import app.ui.binding.DialogSignBinding
import app.shared.core.ui.state.UiState
import app.util.AdSwitch
import app.core.common.util.AppSettings
import app.util.UserSession
import app.util.DateUtils2
import app.util.ViewAnimations
import app.sign.data.EmptyAction
import app.sign.ui.SignStatus
import app.sign.ui.SignUiModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util.ToastUtils

@Keep
class SignDialog : BaseDialogFragment() {
    /**
     * Created only when showBannerAd runs; destroyed and cleared in onDismiss.
     */
    private var bannerAd: BannerAd? = null
    /**
     * Must be set through setData before bindView runs, or bindView returns without binding
     * anything. Holds at most seven entries, because each index is used directly on viewList.
     */
    lateinit var mSignData: List<SignUiModel>
    private lateinit var binding: DialogSignBinding
    /**
     * Taken from MainActivity in bindView and set to null in onDismiss, so any later tap or ad
     * callback that goes through viewModel?. does nothing.
     */
    var viewModel: HomeViewModel? = null

    /**
     * Read once, when the dialog is built, so the retroactive option keeps this value for the
     * whole dialog; hasQDAd below asks again on each call.
     */
    val hasBQAd = ZTSDK.has("QD", "BQJLSP")
    private fun hasQDAd(): Boolean {
        return ZTSDK.has("QD", "SBLQJLSP")
    }

    /**
     * Set when a rewarded video is requested and cleared only in onAdShow or onRenderFail; the
     * video button and the retroactive confirm both check it so a second request is not started.
     */
    var isLoadingDouble = false

    /**
     * Index 0 is Monday and index 6 is Sunday, matching the order of viewList.
     */
    private val weekMap: Map<Int, String> by lazy {
        mapOf(
            0 to "周一",
            1 to "周二",
            2 to "周三",
            3 to "周四",
            4 to "周五",
            5 to "周六",
            6 to "周日"
        )
    }

    /**
     * The entry whose day is today, found in bindView; the two bottom buttons act on it.
     */
    private var model: SignUiModel? = null


    private var mTodayView: SignItemView? = null

    lateinit var viewList: List<SignItemView>
    /**
     * Set from the CanSign entry; stays 0 if no entry has that status.
     */
    var todayIndex = 0

    companion object {
        fun newInstance(): SignDialog = SignDialog()
    }

    fun logSignEvent(target: String) {
        MobclickAgent.onEvent(context, "mm_sign_stat", target)
    }

    /**
     * The retroactive flag picks the placement and decides what onReward does. Nothing is signed
     * until the reward callback fires, so closing the video early changes nothing.
     */
    fun showAdVideo(signUiModel: SignUiModel, retroactive: Boolean) {
        isLoadingDouble = true
        showLoadingDialog()
        AdManager.showRewardVideo(activity, "QD", if (retroactive) "BQJLSP" else "SBLQJLSP", object : RewardVideoAdListener {
            override fun onAdExposure() {

            }

            override fun onAdShow() {
                dismissLoadingDialog()
                isLoadingDouble = false
            }

            override fun onRenderFail() {
                activity?.let {
                    ToastUtils.show(it, "视频加载失败")
                }
                dismissLoadingDialog()
                isLoadingDouble = false
            }

            override fun onAdClicked() {

            }

            override fun onAdClose() {

            }

            override fun onVideoComplete() {

            }

            // Double claim: type 1 is set before the call, so the observer shows the double toast.
            // Retroactive: type 2, and only when the model has a day.
            override fun onReward() {
                if (!retroactive) {
                    signUiModel.type = 1
                    viewModel?.sign(signUiModel, 1, UserSession.currentUserId())
                } else if (signUiModel.day != null) {
                    signUiModel.type = 2
                    viewModel?.doubleSign(signUiModel, UserSession.currentUserId())
                }
            }

        } )
    }

    /**
     * VIP users get no banner. The height is the width divided by 6.4, so a 1080 px screen gives a
     * 168.75 px slot.
     */
    private fun showBannerAd() {
        if (UserSession.isVip()) {
            return
        }
        GlobalScope.launch(Dispatchers.Main.immediate) {
            val width = KittyApplication.getScreenWidth()
            val params = PlacementParams().setPage("QD").setLocation("DB")
                .setContainer(binding.bannerContainer)
                .setTimeout(5000)
                .setViewAcceptedSize(width.toFloat(), width / 6.4f)
            bannerAd = BannerAd(params)
            val ad: LoadAd? = bannerAd
            (ad?.setConfigListener<BannerAd>(ConfigAdListener { url, title ->
                if (url.isNotEmpty()) {
                    // Only a non-empty url opens the web page; an empty one is ignored.
                    WebViewActivity.start(requireContext(), url, title)
                }
            }) as BannerAd?)?.loadAd(activity)
        }
    }

    /**
     * Walks the view model's current sign list, not mSignData. The entry whose content matches the
     * result gets its label reset and an empty click listener, so tapping it no longer signs. If
     * today's entry is signed or watched, the matching button turns gray.
     */
    private fun signSuccess(signUiModel: SignUiModel) {
        var normalSignedCount = 0
        viewModel?.signList?.value?.forEachIndexed { index, model ->
            if (model.content == signUiModel.content) {
                viewList[index].setWeekName(weekMap[index] ?: "")
                viewList[index].setOnClickListener { }
            }
            val date = model.day
            if (date != null && DateUtils2.isSameDay(date.time, System.currentTimeMillis())) {
                val weekSign = model.weekSign
                if (weekSign != null) {
                    val s = weekSign.sign
                    val watchVideo = weekSign.watchVideo
                    if (s) {
                        binding.tvGet?.setBackgroundResource(R.drawable.sign_get_gray)
                    }
                    if (watchVideo) {
                        binding.tvVideo?.setBackgroundResource(R.drawable.double_sign_gray)
                    }
                }
            }
            val weekSign = model.weekSign
            if (weekSign != null && weekSign.sign) {
                normalSignedCount++
            }
        }
        // Counts entries whose weekSign.sign is true; only a full week of seven records the
        // seven-day time and marks allSigned on the view model.
        if (normalSignedCount == 7) {
            logSignEvent("七天签到")
            binding.spinningRing.get()
            AppSettings.setSevenDaySignTime(System.currentTimeMillis())
            viewModel?.allSigned = true
        }
    }

    /**
     * Normal sign-in for today's cell; type 0 makes the observer show the plain success toast.
     */
    class TodaySignClickListener(private val signUiModel: SignUiModel, private val dialog: SignDialog, private val allSignedRef : Ref.BooleanRef) : View.OnClickListener {
        override fun onClick(it: View) {
            signUiModel.type = 0
            dialog.viewModel?.sign(signUiModel, 0, UserSession.currentUserId())
        }
    }

    /**
     * Used for cells in a status other than UnSign, CanSign or Signed. Without the retroactive ad
     * the cell only shakes (20f, 500 ms). Otherwise a confirm dialog opens, and on confirm the
     * model bound to that view is signed through a rewarded video.
     */
    class RetroactiveClickListener(private val index: Int, val dialog: SignDialog,val allSignedRef: Ref.BooleanRef) : View.OnClickListener {
        override fun onClick(v: View) {
            if(!dialog.hasBQAd) {
                ViewAnimations.shakeTranslationX(v, 20f, 500L, EmptyAction)
                return
            }
            val dialogRetroactive = RetroactiveDialog.newInstance(object : RetroactiveDialog.RetroactiveCallback {
                override fun onConfirm() {
                    if (!dialog.isLoadingDouble) {
                        dialog.logSignEvent("补签点击")
                        dialog.viewList[index].getSignUiModel()?.let { dialog.showAdVideo(it, true) }
                    }
                }
            })
            dialogRetroactive.showAllowingStateLoss(dialog.childFragmentManager)
        }
    }

    /**
     * Needs a MainActivity host because of the cast below. Each cell's click behaviour comes from
     * its sign status.
     */
    override fun bindView(view: View?) {
        view ?: return
        if (!::mSignData.isInitialized) {
            return
        }
        viewModel = (activity as MainActivity).homeViewModel
        if (AdSwitch.isEnabled(requireContext()))
            showBannerAd()

        //设置信息
        binding.textView2.text = "连续签到1周，可获3天场景礼包哦喵！"

        val singleFirstItemView: SignItemView = binding.imageView2
        val singleSecondItemView: SignItemView = binding.imageView3
        val singleThirdItemView: SignItemView = binding.imageView4
        val singleFourthItemView: SignItemView = binding.imageView5
        val singleFifthItemView: SignItemView = binding.imageView6
        val singleSixthItemView: SignItemView = binding.imageView7
        val singleSeventhItemView: SignItemView = binding.imageView8


        if (!hasQDAd()) {
            binding.tvVideo.visibility = View.GONE
        }

        viewList = listOf(singleFirstItemView, singleSecondItemView, singleThirdItemView, singleFourthItemView, singleFifthItemView, singleSixthItemView, singleSeventhItemView)

        // Ends up true only if every entry is Signed. Index 0 Signed sets it true, later Signed
        // entries keep it as it is, and any other status sets it false. For Signed, Signed,
        // UnSign, Signed it ends false.
        val allSignedRef = Ref.BooleanRef()
        allSignedRef.element = false
        //待签数据
        mSignData.forEachIndexed { index, model ->
            viewList[index].bind(model)
            viewList[index].setWeekName(weekMap[index] ?: "")
            //未签数据
            if (model.signStatus == SignStatus.UnSign) {
                // UnSign cells get an empty listener, so taps on them do nothing.
                viewList[index].setOnClickListener { }
                allSignedRef.element = false
            }
            // 当天数据
            else if (model.signStatus == SignStatus.CanSign) {
                allSignedRef.element = false
                todayIndex = index
                mTodayView = viewList[index]
                mTodayView?.setOnClickListener(TodaySignClickListener(model, this@SignDialog, allSignedRef))
            }
            // 已签数据
            else if (model.signStatus == SignStatus.Signed) {
                if (index == 0) {
                    allSignedRef.element = true
                }
                else if (allSignedRef.element) {

                } else {
                    allSignedRef.element = false
                }
            }
            //其他状态，点击补签
            else {
                allSignedRef.element = false
                viewList[index].setAdEnabled(hasBQAd)
                viewList[index].setOnClickListener(RetroactiveClickListener(index, this@SignDialog, allSignedRef))
            }

            // Today's entry is matched by calendar day, not by status; it sets this.model and both
            // button backgrounds.
            val date = mSignData[index].day
            if (date != null && DateUtils2.isSameDay(date.time, System.currentTimeMillis())) {
                model?.let {
                    this.model = model
                    val signnn = it.weekSign
                    if (signnn != null) {
                        val sign = signnn.sign
                        val watchVideo = signnn.watchVideo
                        if (sign) {
                            binding.tvGet?.setBackgroundResource(R.drawable.sign_get_gray)
                        } else {
                            binding.tvGet?.setBackgroundResource(R.drawable.sign_get)
                        }
                        if (watchVideo) {
                            binding.tvVideo?.setBackgroundResource(R.drawable.double_sign_gray)
                        } else {
                            binding.tvVideo?.setBackgroundResource(R.drawable.double_sign)
                        }
                    }
                }
            }
        }
        // The ring is opened only when every entry is signed; otherwise it is locked and its taps
        // do nothing.
        if (allSignedRef.element) {
            binding.spinningRing.get()
        } else {
            binding.spinningRing.lock()
            binding.spinningRing.setOnClickListener { }
        }
        binding.spinningRing.playAnimation()

        // Bound to this fragment's lifecycle. Errors and data are wrapped one-shot events:
        // hasBeenHandled and getContentIfNotHandled make sure each toast and success update runs
        // only once, even if the state is delivered again.
        viewModel?.signState?.observe(this, object : Observer<UiState> {
            override fun onChanged(state: UiState?) {
                if (state == null) return
                if (state.isLoading) {
                    showLoadingDialog()
                }
                val error = state.error
                if (error != null && error.hasBeenHandled.not()) {
                    dismissLoadingDialog()
                    error.getContentIfNotHandled()?.let { message ->
                        activity?.let {
                            ToastUtils.show(it, message)
                        }
                    }
                }
                val data = state.data
                if (data != null && data.hasBeenHandled.not()) {
                    dismissLoadingDialog()
                    // The payload is cast to SignUiModel; its type, set before the request, picks
                    // the toast and the event.
                    val signResult = data.getContentIfNotHandled() as SignUiModel?

                    signResult?.let { sign->
                        signSuccess(sign)
                        when(sign.type) {
                            1 -> {
                                activity?.let {
                                    ToastUtils.show(it, "双倍领取成功")
                                }
                                logSignEvent("双倍签到")
                            }
                            2 -> {
                                activity?.let {
                                    ToastUtils.show(it, "补签成功")
                                }
                                logSignEvent("补签")
                            }
                            0 -> {
                                activity?.let {
                                    ToastUtils.show(it, "签到成功")
                                }
                                logSignEvent("普通签到")
                            }
                        }
                    }

                }
            }
        })

        // Signs today if not yet signed; once signed, the same button closes the dialog. Does
        // nothing while today's model or its weekSign is missing.
        binding.tvGet.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                model?.let { sign ->
                    val weekSign = sign.weekSign
                    if (weekSign != null) {
                        if (!weekSign.sign) {
                            sign.type = 0
                            viewModel?.sign(sign, 0, UserSession.currentUserId())
                        } else {
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }

        })

        // Starts the double-reward video if it has not been watched and none is loading; once
        // watched, the button closes the dialog.
        binding.tvVideo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                model?.let { sign ->
                    val weekSign = sign.weekSign
                    if (weekSign != null) {
                        if (!weekSign.watchVideo) {
                            if (!isLoadingDouble) {
                                logSignEvent("双倍签到点击")
                                showAdVideo(sign, false)
                            }
                        } else {
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        })
    }

    /**
     * The banner is destroyed so its view and listeners do not outlive the dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        bannerAd?.destroy()
        bannerAd = null

        viewModel = null
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigns binding, which bindView and onTouch read, so those depend on this running first.
        binding = DialogSignBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onTouch(event: MotionEvent): Boolean {
        return isTouchView(binding.constraintLayout, event)
    }


    /**
     * Returns this, so it can be chained after newInstance before the dialog is shown.
     */
    fun setData(signData: List<SignUiModel>): SignDialog {
        mSignData = signData
        return this
    }
}
