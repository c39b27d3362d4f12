/*
 * A full-screen share panel with the same four actions as the bottom share dialog. It is anchored
 * to the left and styled with ScaleLeftDialog. Here a save result, good or bad, is only shown in a
 * snackbar and the dialog stays open. A finished share logs an analytics event and asks
 * DialogViewModel to grant a reward for postcardId, and the reward outcome comes back through
 * shareRewardResult. As in the bottom variant, the bitmap handed to newInstance is recycled when
 * the dialog is dismissed.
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
import app.ui.binding.ShareLandscapeDialogBinding
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.viewmodel.dialog.DialogViewModel
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.bean.SHARE_MEDIA
import dagger.hilt.android.AndroidEntryPoint

/**
 * 横版分享面板
 */
@AndroidEntryPoint
class ShareLandscapeDialog : Hilt_ShareLandscapeDialog(), View.OnClickListener {

    private lateinit var binding: ShareLandscapeDialogBinding

    private val viewModel: DialogViewModel by viewModels()

    /**
     * Defaults to 0 unless newInstance supplies it; shareSuccess sends it unchanged to
     * viewModel.shareReward.
     */
    private var postcardId = 0

    override fun bindView(v: View?) {
        binding.imageView48.setOnClickListener(this)
        binding.imageView49.setOnClickListener(this)
        binding.imageView51.setOnClickListener(this)
        binding.imageView53.setOnClickListener(this)

        viewModel.saveResult().observe(this, object : Observer<Boolean> {
            override fun onChanged(b: Boolean) {
                val result = if (b) {
                    "成功"
                } else {
                    "失败"
                }
                // Both outcomes show "保存成功" or "保存失败" without dismissing, so the user can go on
                // sharing after saving.
                showSnackbar("保存$result")
            }
        })

        // Only a true result shows the reward message; a false result is ignored and shows
        // nothing.
        viewModel.shareRewardResult().observe(this, object : Observer<Boolean> {
            override fun onChanged(b: Boolean) {
                if (b) {
                    showSnackbar("分享成功，60喵饼已到帐，请查收~")
                }
            }
        })

    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShareLandscapeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getGravity(): Int = Gravity.LEFT

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getTheme(): Int = R.style.ScaleLeftDialog

    /**
     * Set by newInstance and recycled and cleared in onDismiss; a null value makes saveBitmap
     * report failure.
     */
    private var bitmap: Bitmap? = null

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

    private fun saveBitmap(bitmap: Bitmap?) {
        if (bitmap == null) {
            // A missing bitmap is reported through the inherited shareFail with "保存失败", and the
            // dialog stays open.
            shareFail("保存失败")
            return
        }
        viewModel.saveImage(requireContext(), bitmap)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        bitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
            bitmap = null
        }
    }

    /**
     * Passes the event and the panel layout binding.linearLayout to the inherited isTouchView and
     * returns its result unchanged.
     */
    override fun onTouch(event: MotionEvent): Boolean {
        return isTouchView(binding.linearLayout, event)
    }

    /**
     * Called after a share completes: it first logs the mm_card_share event, then asks for the
     * reward, whose result reaches the shareRewardResult observer set up in bindView.
     */
    override fun shareSuccess(share_media: SHARE_MEDIA?) {
        MobclickAgent.onEvent(activity, "mm_card_share", "采风_完成")
        viewModel.shareReward(postcardId)
    }

    companion object {
        fun newInstance(bitmap: Bitmap?, postcardId: Int): ShareLandscapeDialog {
            return ShareLandscapeDialog().apply {
                this.bitmap = bitmap
                this.postcardId = postcardId
            }
        }
    }

}
