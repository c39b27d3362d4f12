/*
 * Shows a full-height dialog, placed at the left, that shares a postcard bitmap to WeChat, WeChat
 * Moments or QQ, or saves it locally. The caller passes the bitmap and postcard id through create,
 * and clicks are routed through onClick, where QQ and saving must first pass checkPermission. Save
 * results and share-reward results arrive from DialogViewModel as LiveData and are shown as
 * snackbars. A completed share logs an analytics event and requests the reward for postcardId, and
 * dismissing the dialog recycles the bitmap.
 */
package app.ui.dialog

import app.util.logEventWithUser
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
import com.dranorix.kittykeeping.viewmodel.dialog.DialogViewModel
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.bean.SHARE_MEDIA
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShareLandscapeDialog : Hilt_ShareLandscapeDialog(), View.OnClickListener {

    companion object ShareDialogFactory {
        /**
         * Both fields are set directly rather than as arguments. From here on the dialog owns the
         * bitmap, since onDismiss recycles it.
         */
        fun create(bitmap: Bitmap?, postcardId: Int): ShareLandscapeDialog {
            val dialog = ShareLandscapeDialog()
            dialog.shareBitmap = bitmap
            dialog.postcardId = postcardId
            return dialog
        }
    }

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getTheme(): Int = R.style.ScaleLeftDialog

    override fun getGravity(): Int = Gravity.LEFT

    private lateinit var binding: ShareLandscapeDialogBinding

    val viewModel by viewModels<DialogViewModel>()
    private var shareBitmap: Bitmap? = null
    private var postcardId: Int = 0

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShareLandscapeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * A null bitmap, for example after onDismiss has cleared it, goes to shareFail. Otherwise the
     * outcome is reported later through saveResult.
     */
    private fun saveAndShare(bitmap: Bitmap?) {

        if (bitmap != null) {
            viewModel.saveImage(requireContext(), bitmap)
        } else {
            shareFail("保存失败")
        }

    }

    override fun bindView(v: View?) {
        binding.imageView48.setOnClickListener(this)
        binding.imageView49.setOnClickListener(this)
        binding.imageView51.setOnClickListener(this)
        binding.imageView53.setOnClickListener(this)

        viewModel.saveResult().observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                showSnackbar("保存" + if (t) "成功" else "失败")
            }
        })

        // Only a true result shows the reward message; false is ignored without any message.
        viewModel.shareRewardResult().observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if (t) {
                    showSnackbar("分享成功，60喵饼已到帐，请查收~")
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // Each branch first logs an initiation event for its platform. WeChat and Moments share
        // straight away, while QQ and local save run only after checkPermission grants.
        when (v?.id) {

            R.id.imageView48 -> {//微信
                context?.let {
                    it.logEventWithUser("mm_share",
                        mutableMapOf("share_type" to getShareType(), "state" to "发起", "share_platform" to "微信")
                    )
                }
                shareBitmap(shareBitmap, SHARE_MEDIA.WEIXIN)
            }
            R.id.imageView49 -> {//qq
                context?.let {
                    it.logEventWithUser("mm_share",
                        mutableMapOf("share_type" to getShareType(), "state" to "发起", "share_platform" to "QQ")
                    )
                }
                checkPermission(object : ShareDialog.PermissionListener {
                    override fun onPermissionDenied() {
                        showSnackbar("分享失败")
                    }

                    override fun onPermissionGranted() {
                        shareBitmap(shareBitmap, SHARE_MEDIA.QQ)
                    }

                })
            }
            R.id.imageView51 -> {//微信朋友圈
                context?.let {
                    it.logEventWithUser("mm_share",
                        mutableMapOf("share_type" to getShareType(), "state" to "发起", "share_platform" to "朋友圈")
                    )
                }
                shareBitmap(shareBitmap, SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            R.id.imageView53 -> {//保存本地
                context?.let {
                    it.logEventWithUser("mm_share",
                        mutableMapOf("share_type" to getShareType(), "state" to "发起", "share_platform" to "本地")
                    )
                }
                checkPermission(object : ShareDialog.PermissionListener {
                    override fun onPermissionDenied() {
                        showSnackbar("拒绝权限,保存失败")
                    }

                    override fun onPermissionGranted() {
                        saveAndShare(shareBitmap)
                    }

                })
            }
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Recycling frees the pixels, so the caller must not reuse the bitmap it passed to create
        // once the dialog is dismissed. The isRecycled check avoids recycling it twice.
        if (shareBitmap != null && !shareBitmap!!.isRecycled) {
            shareBitmap?.recycle()
        }
        shareBitmap = null
    }

    override fun shareSuccess(shareMedia: SHARE_MEDIA?) {
        MobclickAgent.onEvent(activity, "mm_card_share", "采风_完成")
        // The reward result comes back through shareRewardResult, which is observed in bindView.
        viewModel.shareReward(postcardId)
    }

    override fun onTouch(event: MotionEvent): Boolean {
        // Defers to the base class's isTouchView, with linearLayout as the view to test.
        return isTouchView(binding.linearLayout, event)
    }
}
