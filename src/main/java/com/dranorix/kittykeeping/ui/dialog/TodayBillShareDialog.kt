/*
 * Shows a bitmap passed in by the caller, with four buttons that share it to WeChat, QQ or WeChat
 * Moments or save it to the device. Nothing is captured here: the bitmap given to newInstance is
 * shown in bindView and used for every action. QQ sharing and saving wait for checkPermission.
 * Save results come back through DialogViewModel's saveResult LiveData as a snackbar.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.DialogShareTodayBillBinding
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.viewmodel.dialog.DialogViewModel
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.bean.SHARE_MEDIA
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TodayBillShareDialog : Hilt_TodayBillShareDialog(), View.OnClickListener {
    /**
     * The dialog owns this bitmap once it is passed in, because onDismiss recycles it. The caller
     * must not draw or reuse it after the dialog closes.
     */
    private var bitmap: Bitmap? = null
    private lateinit var binding: DialogShareTodayBillBinding
    val viewModel by viewModels<DialogViewModel>()

    companion object Factory {
        fun newInstance(bitmap: Bitmap?): TodayBillShareDialog {
            val dialog = TodayBillShareDialog()
            dialog.bitmap = bitmap
            return dialog
        }
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogShareTodayBillBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun getWidth(): Int {
        return -1
    }

    override fun getHeight(): Int {
        return -1
    }

    override fun bindView(v: View?) {
        // A tap on the root layout that no clickable button handles closes the dialog.
        binding.root.setOnClickListener {
            this@TodayBillShareDialog.dismissAllowingStateLoss()
        }
        binding.imageView48.setOnClickListener(this)
        binding.imageView49.setOnClickListener(this)
        binding.imageView51.setOnClickListener(this)
        binding.imageView53.setOnClickListener(this)
        binding.imageView.setImageBitmap(bitmap)
        viewModel.saveResult().observe(this) { it ->
            showSnackbar("保存${if (it) "成功" else "失败"}")
        }
    }

    /**
     * Calls the base handler first, then logs an analytics event for the successful share.
     */
    override fun shareSuccess(media: SHARE_MEDIA?) {
        super.shareSuccess(media)
        MobclickAgent.onEvent(activity, "mm_pullticket_stat", "分享成功")
    }

    override fun onClick(v: View?) {
        // Only the QQ and save branches wait for permission. The WeChat branches share the stored
        // bitmap at once.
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
     * A null bitmap is reported through shareFail instead of a snackbar and never reaches the view
     * model.
     */
    private fun saveBitmap(bitmap: Bitmap?) {
        if (bitmap == null) {
            shareFail("保存失败")
            return
        }
        viewModel.saveImage(requireContext(), bitmap)
    }



    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The bitmap is recycled only while it is still live, so an already recycled bitmap is
        // skipped. Setting the field to null drops the reference.
        if (bitmap != null && !bitmap!!.isRecycled) bitmap!!.recycle()
        bitmap = null
    }


}
