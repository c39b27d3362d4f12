/*
 * Shows a share card with the user's avatar, nickname and the day, count and money summary, and
 * lets the user share a snapshot of it or save it locally. The first tap captures the card layout
 * into a bitmap, and later taps reuse it until dismissal recycles it. Sharing goes through the
 * base share dialog, which reports back through shareSuccess. A local save runs in the view model
 * and reports back through the saveResult observer registered in bindView, which logs analytics
 * and shows the outcome.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.util.UserSession
import app.util.ViewCapture
import coil.transform.CircleCropTransformation
import app.ui.adapter.loadImageUrl
import com.dranorix.kittykeeping.R
import app.ui.binding.SaveFinishShareDialogBinding
import com.dranorix.kittykeeping.viewmodel.dialog.DialogViewModel
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.bean.SHARE_MEDIA
import dagger.hilt.android.AndroidEntryPoint
import android.content.DialogInterface

@AndroidEntryPoint
class SaveFinishShareDialog : Hilt_SaveFinishShareDialog(), View.OnClickListener {
    private lateinit var binding: SaveFinishShareDialogBinding

    private val viewModel by viewModels<DialogViewModel>()

    /**
     * The three summary strings and type are set only by newInstance and read in bindView, so they
     * stay empty when the dialog is built any other way.
     */
    private var dayString = ""

    private var countString = ""

    private var moneyString = ""

    private var bitmap: Bitmap? = null

    private var type = ""

    override fun getGravity(): Int {
        return Gravity.CENTER_VERTICAL
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SaveFinishShareDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun bindView(v: View?) {
        val user = UserSession.currentUser()
        binding.headIv.loadImageUrl(
            user.avatar,
            R.drawable.ic_default_avatar,
            R.drawable.ic_default_avatar,
            transformations = mutableListOf(CircleCropTransformation())
        )
        binding.nameTv.text = user.nickname
        binding.saveDayNumTv.text = dayString
        binding.saveClockNumTv.text = countString
        binding.saveMoneyNumTv.text = moneyString

        binding.image48.setOnClickListener(this)
        binding.image49.setOnClickListener(this)
        binding.image51.setOnClickListener(this)
        binding.image53.setOnClickListener(this)

        // Runs once per save result from saveImage; both analytics events are logged only on
        // success, while the success or failure message is shown either way.
        viewModel.saveResult().observe(this) {
            if (it) {
                MobclickAgent.onEvent(activity, "mm_deposit_stat", "分享-本地")
                MobclickAgent.onEvent(activity, "mm_deposit_share", "$type-本地")
            }
            showSnackbar("保存${if (it) "成功" else "失败"}")
        }
    }

    override fun onClick(v: View?) {
        // Captures lazily so the snapshot shows the card after bindView has filled it; a bitmap
        // recycled by onDismiss is replaced by a fresh capture.
        if (bitmap == null || bitmap!!.isRecycled) {
            bitmap = ViewCapture.captureView(binding.mainLayout)
        }
        // The capture above runs for any clicked view, even one whose id matches no branch here;
        // the QQ share and the local save both wait for checkPermission and show a denial message
        // instead if it is refused.
        when (v?.id) {
            R.id.imageView51 -> shareBitmap(bitmap, SHARE_MEDIA.WEIXIN_CIRCLE)
            R.id.imageView48 -> shareBitmap(bitmap, SHARE_MEDIA.WEIXIN)
            R.id.imageView49 -> checkPermission(object : BaseShareDialog.PermissionListener {
                override fun onDenied() {
                    showSnackbar("分享失败")
                }

                override fun onGranted() {
                    shareBitmap(bitmap, SHARE_MEDIA.QQ)
                }
            })
            R.id.imageView53 -> checkPermission(object : BaseShareDialog.PermissionListener {
                override fun onDenied() {
                    showSnackbar("拒绝权限,保存失败")
                }

                override fun onGranted() {
                    saveBitmap(bitmap)
                }

            })
        }
    }

    /**
     * A null bitmap, such as from a failed capture, ends at a failure message without calling the
     * view model.
     */
    private fun saveBitmap(bitmap: Bitmap?) {
        if (bitmap == null) {
            showSnackbar("保存失败")
            return
        }
        viewModel.saveImage(requireContext(), bitmap)
    }

    /**
     * Recycles the snapshot and clears the field so a later onClick captures again instead of
     * reusing freed pixels.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (bitmap != null && !bitmap!!.isRecycled) {
            bitmap!!.recycle()
        }
        bitmap = null
    }

    /**
     * Logs the template type and a generic share event after a successful share; local saves are
     * logged separately in the saveResult observer.
     */
    override fun shareSuccess(p0: SHARE_MEDIA?) {
        MobclickAgent.onEvent(activity, "mm_deposit_share", type)
        MobclickAgent.onEvent(activity, "mm_deposit_stat", "分享")
    }

    /**
     * Reports whether the event falls inside the share bar or the card; the base dialog decides
     * what that result does.
     */
    override fun onTouch(event: MotionEvent): Boolean {
        return (isTouchView(binding.shareLayout, event)
                || isTouchView(binding.mainLayout, event))
    }

    /**
     * -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the dialog spans the full width and, below,
     * the full height.
     */
    override fun getWidth(): Int {
        return -1
    }

    override fun getHeight(): Int {
        return -1
    }

    companion object {
        fun newInstance(dayString: String, countString: String, moneyString: String, type: String): SaveFinishShareDialog {
            val dialog = SaveFinishShareDialog()
            dialog.dayString = dayString
            dialog.countString = countString
            dialog.moneyString = moneyString
            dialog.type = type
            return dialog
        }
    }
}
