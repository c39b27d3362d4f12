/*
 * Shows a dialog once the day's sessions are used up, and picks one of two layouts in bindView
 * from the isOver flag. Callers set isOver and the callback through the chainable setters before
 * the view is bound. When sessions remain, the free-text entry starts a rewarded video through
 * AdManager, and the listener passes the reward to the callback's onReward2. The confirm button in
 * either layout closes the dialog and then calls onConfirm. adEnabled is read once and only
 * decides whether the video entry is visible.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.library.zt.ad.AdManager
import app.ui.binding.WindOverDialogBinding
import app.util.ToastUtils
import com.dranorix.kittykeeping.R
import com.library.zt.ZTSDK
import com.library.zt.ad.listener.RewardVideoAdListener
import com.umeng.analytics.MobclickAgent

class WindOverDialog : BaseDialog() {
  /**
   * Assigned in setView; bindView reads it, so it must not run before setView.
   */
  private lateinit var binding:WindOverDialogBinding
  /**
   * Defaults to true, so without setOver(false) the dialog shows the fully-used-up layout.
   */
  private var isOver=true //今日采风次数是否已全部用完
  private var callback: RewardCallback? = null
  /**
   * A property initializer, so the SDK setting is read once when the dialog object is built; later
   * changes don't affect an existing dialog.
   */
  private val adEnabled = ZTSDK.has("WC", "CFJLSP")//是否启用激励视频

  /**
   * 加载激励视频
   */
  private fun loadRewardVideo(){
    // The loading dialog is closed only by onAdShow or onRenderFail below.
    showLoadingDialog()
    MobclickAgent.onEvent(context, "mm_caifeng_stat", "点击看视频")
    AdManager.showRewardVideo(activity, "WC", "CFJLSP", object : RewardVideoAdListener {
      override fun onReward() {
        // If no callback was set, the reward is dropped with no other effect.
        callback?.onReward2()
      }

      override fun onVideoComplete() {

      }

      override fun onAdShow() {
        // Once the ad appears, this dialog closes, so onReward2 reaches the callback after the
        // dialog is already gone.
        dismissLoadingDialog()
        dismissAllowingStateLoss()
      }

      override fun onAdClicked() {

      }

      override fun onAdClose() {

      }

      override fun onAdExposure() {

      }

      override fun onRenderFail() {
        // The dialog stays open, so the user can retry the video, confirm or close.
        dismissLoadingDialog()
        //加载失败不关闭弹窗
        ToastUtils.show(context, "视频加载失败")
      }

    })
  }

  /**
   * onReward2 comes only from a finished rewarded video; onConfirm comes from the confirm button
   * in either layout.
   */
  interface RewardCallback{
    fun onReward2()
    fun onConfirm()
  }
  //是否已全部使用
  fun setOver(isOver:Boolean):WindOverDialog{
    this.isOver=isOver
    return this
  }

  fun setCallback(callback: RewardCallback):WindOverDialog{
    this.callback=callback
    return this
  }
  override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding=WindOverDialogBinding.inflateAttach(inflater, container, false)
    return binding.root
  }

  override fun bindView(v: View?) {
    // In this branch only the text, the confirm button and the close icon remain; the second row,
    // picture and free text are hidden, so no video can be started.
    if(isOver){//全部用完
      binding.contentText.text="今日采风次数已用完\n1天内最多可进行5次采风"
      binding.confirmText.text="明日再来"
      binding.secondRow.visibility=View.GONE
      binding.pictureView.visibility=View.GONE
      binding.freeText.visibility=View.GONE
      binding.confirmButton.setBackgroundResource(R.drawable.ic_wind_next_btn)
      binding.confirmButton.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
          // The dialog is dismissed before the callback runs, so the callback must not rely on the
          // dialog still being shown.
          dismissAllowingStateLoss()
          callback?.onConfirm()
        }

      })
    }else{
      binding.contentText.text="今日免费采风次数已用完"
      binding.confirmText.text="30"
      binding.secondRow.visibility=View.VISIBLE
      binding.pictureView.visibility=View.VISIBLE
      //激励视频是否启用
      binding.freeText.visibility = if (adEnabled) View.VISIBLE else View.GONE
      binding.confirmButton.setBackgroundResource(R.drawable.ic_wind_btn)
      binding.confirmButton.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View?) {
          dismissAllowingStateLoss()
          callback?.onConfirm()
        }
      })
      binding.freeText.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
          loadRewardVideo()
        }

      })
    }
    // In both layouts the close icon only dismisses, with no callback.
    binding.closeIcon.setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View?) {
        dismissAllowingStateLoss()
      }

    })
  }
}
