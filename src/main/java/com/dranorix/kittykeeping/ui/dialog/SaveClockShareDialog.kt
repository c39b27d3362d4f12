/*
 * Shows a card with the current user's avatar and nickname and the day, count and money strings
 * passed to newInstance, and lets the user share that card as an image or save it locally.
 * newInstance sets the fields before the dialog is shown, because bindView copies them into the
 * views. The first button click captures the main card as a bitmap. Later clicks reuse that bitmap
 * until dismissal recycles it. Local saves go through DialogViewModel, whose saveResult LiveData
 * drives the snackbar and analytics. Completed shares are reported through shareSuccess.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import coil.transform.CircleCropTransformation
import app.ui.binding.SaveClockShareDialogBinding
import app.ui.adapter.loadImageUrl
import app.util.UserSession
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.viewmodel.dialog.DialogViewModel
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.bean.SHARE_MEDIA
import dagger.hilt.android.AndroidEntryPoint
import app.util.ViewCapture

/**
 * description ：存钱打卡进度对话框
 */
@AndroidEntryPoint
class SaveClockShareDialog : Hilt_SaveClockShareDialog(), View.OnClickListener {

    private lateinit var binding: SaveClockShareDialogBinding
    private var day = ""
    private var count = ""
    private var money = ""
    /**
     * Used only as the label in analytics events, never shown in the layout.
     */
    private var type = ""
    /**
     * Holds the captured card image from the first click until onDismiss, so repeated share or
     * save taps do not capture the card again.
     */
    private var bitmap: Bitmap? = null

    private val viewModel by viewModels<DialogViewModel>()

    override fun bindView(v: View?) {
        val user = UserSession.currentUser()
        binding.ivHead.apply {
            loadImageUrl(
                user.avatar, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar, false,
                transformations = mutableListOf(CircleCropTransformation())
            )
        }
        binding.tvName.text = user.nickname
        binding.tvSaveClockDay.text = day
        binding.tvSaveClockNum.text = count
        binding.tvSaveMoneyNum.text = money
        binding.imageView48.setOnClickListener(this)
        binding.imageView49.setOnClickListener(this)
        binding.imageView51.setOnClickListener(this)
        binding.imageView53.setOnClickListener(this)

        // The observer fires once for each save the ViewModel reports. Failures only show the
        // snackbar, and successes also log both events.
        viewModel.saveResult().observe(this, Observer {
            if (it) {
                MobclickAgent.onEvent(activity, "mm_deposit_stat", "分享-本地")
                // The local-save label is the share type with a suffix, so type "A" is logged as
                // "A-本地" and is kept apart from the plain "A" logged by shareSuccess.
                MobclickAgent.onEvent(activity, "mm_deposit_share", "$type-本地")
            }
            showSnackbar("保存${if (it) "成功" else "失败"}")
        })
    }

    override fun onTouch(event: MotionEvent): Boolean {
        // Returns true when the touch lands on either the share bar or the main card, and false only
        // when it misses both.
        if (!isTouchView(binding.llShare, event) && !isTouchView(binding.llMain, event))
            return false
        return true
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =SaveClockShareDialogBinding.inflate(inflater).let {
            it
        }
        return binding.root
    }

    override fun getGravity(): Int {
        return Gravity.CENTER_VERTICAL
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onClick(v: View?) {
        // The card is captured again when nothing is cached or the cached bitmap was recycled,
        // which happens before the click is handled so every branch sees the same image.
        if (bitmap == null || bitmap!!.isRecycled)
            bitmap = ViewCapture.captureView(binding.llMain)
        when (v?.id) {
            R.id.imageView48 -> {                //微信好友
                shareBitmap(bitmap, SHARE_MEDIA.WEIXIN)
            }
            R.id.imageView49 -> {                //qq好友
                // Only the QQ and save branches ask for a permission first, and the two WeChat
                // targets share immediately.
                checkPermission(object : PermissionListener {
                    override fun onDenied() {
                        showSnackbar("分享失败")
                    }

                    override fun onGranted() {
                        shareBitmap(bitmap, SHARE_MEDIA.QQ)
                    }
                })
            }
            R.id.imageView51 -> {                //朋友圈
                shareBitmap(bitmap, SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            R.id.imageView53 -> {                //保存
                checkPermission(object : PermissionListener {
                    override fun onDenied() {
                        showSnackbar("拒绝权限,保存失败")
                    }

                    override fun onGranted() {
                        saveBitmap(bitmap)
                    }
                })
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Recycling frees the bitmap's pixel memory, and clearing the field makes the next click
        // capture a fresh one.
        if (bitmap != null && !bitmap!!.isRecycled) bitmap?.let { it.recycle() }
        bitmap = null
    }

    private fun saveBitmap(bitmap: Bitmap?) {
        // With no bitmap, failure is shown directly and the ViewModel is not called, so saveResult
        // does not fire.
        if (bitmap == null) showSnackbar("保存失败")
        else viewModel.saveImage(requireContext(), bitmap)
    }


    override fun shareSuccess(share_media: SHARE_MEDIA?) {
        MobclickAgent.onEvent(activity, "mm_deposit_share", type)
        MobclickAgent.onEvent(activity, "mm_deposit_stat", "分享")
    }

    companion object {

        /**
         * The return inside apply exits newInstance itself, handing back the configured dialog.
         */
        fun newInstance(dayString: String, countString: String, moneyString: String, type: String): SaveClockShareDialog {
            SaveClockShareDialog().apply {
                this.day = dayString
                this.count = countString
                this.money = moneyString
                this.type = type
                return this
            }
        }
    }

}
