/*
 * Shows a postcard image loaded from a URL with a row of share buttons, and turns the rendered
 * postcard into a bitmap to share to WeChat, QQ or WeChat Moments or to save to the device.
 * bindView loads the image and wires the buttons to onClick, which captures the postcard view and
 * routes by button id. QQ sharing and saving wait for checkPermission. Save results come back
 * through DialogViewModel's saveResult LiveData as a snackbar.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.DialogSharePostcardBinding
import app.util.ViewCapture
import app.ui.adapter.loadImageUrl
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.viewmodel.dialog.DialogViewModel
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.bean.SHARE_MEDIA
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SharePostcardDialog : Hilt_SharePostcardDialog(), View.OnClickListener {
    /**
     * Set only through newInstance, before the dialog is shown, and read once in bindView.
     */
    private var imgUrl: String? = null
    /**
     * Snapshot of the postcard view, captured in onClick and reused by later button presses until
     * onDismiss recycles and clears it.
     */
    var bitmap: Bitmap? = null
    private lateinit var binding: DialogSharePostcardBinding
    val viewModel by viewModels<DialogViewModel>()

    companion object Factory {
        fun newInstance(imgUrl: String?): SharePostcardDialog {
            val dialog = SharePostcardDialog()
            dialog.imgUrl = imgUrl
            return dialog
        }
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSharePostcardBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Width and height both return -1, the same value as ViewGroup.LayoutParams.MATCH_PARENT.
     */
    override fun getWidth(): Int {
        return -1
    }

    override fun getHeight(): Int {
        return -1
    }

    override fun bindView(v: View?) {
        binding.sharePostcard.postcardIcon.loadImageUrl(imgUrl)
        binding.shareNew.imageView48.setOnClickListener(this)
        binding.shareNew.imageView49.setOnClickListener(this)
        binding.shareNew.imageView51.setOnClickListener(this)
        binding.shareNew.imageView53.setOnClickListener(this)

        // Shows the outcome of each saveImage call that saveBitmap starts.
        viewModel.saveResult().observe(this) {
            showSnackbar("保存${if (it) "成功" else "失败"}")
        }
    }

    /**
     * Logs an analytics event for a completed share and does not call the base implementation.
     */
    override fun shareSuccess(media: SHARE_MEDIA?) {
        MobclickAgent.onEvent(activity, "mm_card_share", "相册_完成")
    }

    override fun onClick(v: View?) {
        // Capture the postcard view once; recapture if the previous bitmap was recycled
        if (bitmap == null || bitmap!!.isRecycled) {
            bitmap = ViewCapture.captureView(binding.sharePostcard.root)
        }
        when (v?.id) {
            R.id.imageView48 -> {
                shareBitmap(bitmap, SHARE_MEDIA.WEIXIN)
            }
            R.id.imageView49 -> {
                checkPermission(object : PermissionListener {
                    override fun onDenied() {
                        showSnackbar("分享失败")
                    }

                    override fun onGranted() {
                        shareBitmap(bitmap, SHARE_MEDIA.QQ)
                    }
                })
            }
            R.id.imageView51 -> {
                shareBitmap(bitmap, SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            R.id.imageView53 -> {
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


    /**
     * If the capture produced no bitmap, a failure snackbar is shown and the view model is never
     * called.
     */
    private fun saveBitmap(bitmap: Bitmap?) {
        if (bitmap == null) {
            showSnackbar("保存失败")
            return
        }
        viewModel.saveImage(requireContext(), bitmap)
    }

    /**
     * Treats the touch as handled when isTouchView places it inside either the postcard or the
     * share row.
     */
    override fun onTouch(event: MotionEvent): Boolean {
        return isTouchView(binding.sharePostcard.root, event) ||
                isTouchView(binding.shareNew.root, event)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Recycling frees the pixel memory. Setting the field to null makes a later onClick
        // capture the view again.
        if (bitmap != null && !bitmap!!.isRecycled) bitmap!!.recycle()
        bitmap = null
    }


}
