/*
 * A bottom share panel that sends a bitmap to WeChat, WeChat Moments or QQ, or saves it to the
 * device through DialogViewModel. The QQ and save buttons first go through the inherited
 * checkPermission, while the WeChat buttons share at once. Saving runs from onClick to saveBitmap,
 * then viewModel.saveImage, and the outcome comes back on the saveResult LiveData observed in
 * bindView. The dialog takes over the bitmap from newInstance and recycles it in onDismiss, so
 * callers must not draw it after the dialog closes.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.util.DensityUtils
import app.ui.binding.DialogShareNewBinding
import com.bx.adsdk.SnackbarUtils
import com.google.android.material.snackbar.Snackbar
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.viewmodel.dialog.DialogViewModel
import com.umeng.socialize.bean.SHARE_MEDIA
import dagger.hilt.android.AndroidEntryPoint

/**
 * 分享面板底部弹窗
 */
@AndroidEntryPoint
class ShareDialog : Hilt_ShareDialog(), View.OnClickListener {

    private val viewModel: DialogViewModel by viewModels()

    private lateinit var binding: DialogShareNewBinding

    /**
     * Owned by this dialog from newInstance until onDismiss recycles it and sets it to null.
     */
    private var bitmap: Bitmap? = null

    override fun bindView(v: View?) {

        binding.imageView48.setOnClickListener(this)
        binding.imageView49.setOnClickListener(this)
        binding.imageView51.setOnClickListener(this)
        binding.imageView53.setOnClickListener(this)

        // The fragment itself is the lifecycle owner, so updates are delivered only while it is
        // active.
        viewModel.saveResult().observe(this, object : Observer<Boolean> {
            override fun onChanged(b: Boolean) {
                val result = if (b) {
                    "成功"
                } else {
                    "失败"
                }
                // Success passes "保存成功" to onResult and closes the dialog, while failure leaves it
                // open and shows only "失败" in a snackbar.
                if (b) {
                    onResult("保存$result")
                    dismissAllowingStateLoss()
                } else {
                    SnackbarUtils.show(binding.root, result, Snackbar.LENGTH_SHORT)
                }
            }

        })

    }

    private fun saveBitmap(bitmap: Bitmap?) {
        // With no bitmap there is nothing to save, so the dialog closes and onResult is called
        // with no message.
        if (bitmap == null) {
            dismissAllowingStateLoss()
            onResult()
            return
        }
        viewModel.saveImage(requireContext(), bitmap)
    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogShareNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * The height is a fixed 50 dp, converted to pixels for the current screen density.
     */
    override fun getHeight(): Int = DensityUtils.dp2px(requireContext(), 50)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageView48 -> shareBitmap(bitmap, SHARE_MEDIA.WEIXIN)
            R.id.imageView51 -> shareBitmap(bitmap, SHARE_MEDIA.WEIXIN_CIRCLE)
            R.id.imageView49 -> checkPermission(object: PermissionListener {
                override fun onDenied() {
                    showSnackbar("分享失败")
                }

                override fun onGranted() {
                    shareBitmap(bitmap, SHARE_MEDIA.QQ)
                }

            })
            R.id.imageView53 -> checkPermission(object: PermissionListener {
                override fun onDenied() {
                    showSnackbar("拒绝权限,保存失败")
                }

                override fun onGranted() {
                    saveBitmap(bitmap)
                }

            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The isRecycled check avoids recycling twice, and nulling the field makes later saves
        // take the null-bitmap path.
        bitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
            bitmap = null
        }
    }

    companion object {
        fun newInstance(bitmap: Bitmap?): ShareDialog {
            return ShareDialog().apply {
                this.bitmap = bitmap
            }
        }
    }

}
