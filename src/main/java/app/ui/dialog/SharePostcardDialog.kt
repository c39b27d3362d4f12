/*
 * Shows a full-screen dialog with a postcard image, loaded from the URL given to newInstance, and
 * a row of share targets. A click on any target captures the postcard view into a bitmap, logs the
 * attempt, and then either shares the bitmap to a platform or saves it through DialogViewModel.
 * The dialog observes the view model's save result and shows it in a snackbar. The QQ share and
 * the local save run only after checkPermission grants access. The captured bitmap is reused for
 * later clicks and recycled on dismiss.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import app.ui.adapter.loadImageUrl
import app.ui.binding.DialogSharePostcardBinding
import app.util.ViewCapture
import app.util.logEventWithUser
import com.dranorix.kittykeeping.viewmodel.dialog.DialogViewModel
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.bean.SHARE_MEDIA
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 分享明信片弹窗
 */
@AndroidEntryPoint
class SharePostcardDialog : Hilt_SharePostcardDialog(), View.OnClickListener {

    private var imageUrl: String? = null
    /**
     * Cached capture of the postcard; a null or recycled value means it must be captured again
     * before sharing.
     */
    var bitmap: Bitmap? = null

    private lateinit var binding: DialogSharePostcardBinding

    val viewModel: DialogViewModel by viewModels()

    override fun bindView(view: View?) {
        binding.sharePostcard.postcardIcon.loadImageUrl(imageUrl)

        binding.shareNew.imageView48.setOnClickListener(this)
        binding.shareNew.imageView49.setOnClickListener(this)
        binding.shareNew.imageView51.setOnClickListener(this)
        binding.shareNew.imageView53.setOnClickListener(this)

        // Each emitted Boolean becomes a snackbar reporting that the save succeeded or failed.
        viewModel.saveResult().observe(this) {
            showSnackbar("保存${if (it) "成功" else "失败"}")
        }
    }

    override fun onClick(v: View?) {
        // Captures lazily on the first click, and again only after the bitmap has been recycled;
        // later clicks reuse the same capture.
        if (bitmap == null || bitmap!!.isRecycled) {
            bitmap = ViewCapture.captureView(binding.sharePostcard.root)
        }
        when (v?.id) {
            R.id.imageView48 -> {
                context?.logEventWithUser("mm_share", mapOf("share_type" to getShareType(), "state" to "发起", "share_platform" to "微信"))
                // The WEIXIN and WEIXIN_CIRCLE targets share straight away without a permission
                // check, unlike QQ and the local save.
                shareBitmap(bitmap, SHARE_MEDIA.WEIXIN)
            }
            R.id.imageView49 -> {
                context?.logEventWithUser("mm_share", mapOf("share_type" to getShareType(), "state" to "发起", "share_platform" to "QQ"))
                checkPermission(object : PermissionListener {
                    override fun onPermissionGranted() {
                        shareBitmap(bitmap, SHARE_MEDIA.QQ)
                    }

                    override fun onPermissionDenied() {
                        showSnackbar("分享失败")
                    }
                })
            }
            R.id.imageView51 -> {
                context?.logEventWithUser("mm_share", mapOf("share_type" to getShareType(), "state" to "发起", "share_platform" to "朋友圈"))
                shareBitmap(bitmap, SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            R.id.imageView53 -> {
                context?.logEventWithUser("mm_share", mapOf("share_type" to getShareType(), "state" to "发起", "share_platform" to "本地"))
                checkPermission(object : PermissionListener {
                    override fun onPermissionGranted() {
                        saveBitmap(bitmap)
                    }

                    override fun onPermissionDenied() {
                        showSnackbar("拒绝权限,保存失败")
                    }
                })
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Recycles the capture to free its pixels, then nulls the field so that the next click
        // captures afresh.
        if (!(bitmap == null || bitmap!!.isRecycled)) bitmap!!.recycle()
        bitmap = null
    }

    override fun onTouch(event: MotionEvent): Boolean {
        // Returns true for touches inside the postcard or the share panel, and false everywhere
        // else on the full-screen window.
        if (isTouchView(binding.sharePostcard.root, event)) {
            return true
        } else if (isTouchView(binding.shareNew.root, event)) {
            return true
        }
        return false
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSharePostcardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    private fun saveBitmap(bitmap: Bitmap?) {
        // A null bitmap, for example when the capture returned nothing, fails at once without
        // reaching the view model.
        if (bitmap == null)
            showSnackbar("保存失败")
        else
            viewModel.saveImage(requireContext(), bitmap)
    }

    override fun shareSuccess(share_media: SHARE_MEDIA?) {
        // Logs the same completion event whatever platform is reported.
        MobclickAgent.onEvent(activity, "mm_card_share", "相册_完成")
    }

    companion object Factory {

        fun newInstance(imgUrl: String?): SharePostcardDialog {
            return SharePostcardDialog().apply {
                imageUrl = imgUrl
            }
        }
    }
}
