/*
 * Shows a full-width bottom share sheet for one bitmap, with buttons for WeChat, QQ, WeChat
 * Moments and saving to the device. Each button first logs an mm_share event with the share type,
 * a start state and the platform. QQ and saving then pass through checkPermission, while the two
 * WeChat targets share at once. Saving goes through DialogViewModel, and the saveResult observer
 * in bindView reports the outcome. The bitmap is handed in by Factory.create and recycled when the
 * dialog is dismissed.
 */
package app.ui.dialog

import app.util.logEventWithUser
import android.graphics.Bitmap
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui.binding.DialogShareNewBinding
import app.util.ScreenUtils
import app.util.ToastUtils
import com.dranorix.kittykeeping.viewmodel.dialog.DialogViewModel
import com.umeng.socialize.bean.SHARE_MEDIA
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint
import app.util.DensityUtils

@AndroidEntryPoint
class ShareDialog3 : Hilt_ShareDialog3(), View.OnClickListener {

    private lateinit var binding: DialogShareNewBinding

    /**
     * Created lazily on first use and scoped to this fragment.
     */
    val viewModel by viewModels<DialogViewModel>()

    private var bitmap: Bitmap? = null

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DialogShareNewBinding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    override fun bindView(v: View?) {
        binding.imageView48.setOnClickListener(this)
        binding.imageView49.setOnClickListener(this)
        binding.imageView51.setOnClickListener(this)
        binding.imageView53.setOnClickListener(this)
        // Observed with the fragment as lifecycle owner. On success, 保存成功 goes to onResult and the
        // dialog closes; on failure, only the short result text is toasted and the dialog stays
        // open.
        viewModel.saveResult().observe(this, Observer {
            val result = if (it) "成功" else "失败"
            if (it) {
                onResult("保存$result")
                dismissAllowingStateLoss()
            } else
                activity?.run {
                    ToastUtils.show(this,result)
                }
        })
    }

    /**
     * The sheet is 50 dp high, converted to pixels for the current screen density.
     */
    override fun getHeight(): Int = DensityUtils.dp2px(requireContext(), 50)
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun getWidth(): Int = -1

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageView48 -> {
                context?.run {
                    this.logEventWithUser("mm_share", mutableMapOf(
                            "share_type" to getShareType(),
                            "state" to "发起",
                            "share_platform" to "微信"
                        )
                    )
                }
                shareBitmap(bitmap, SHARE_MEDIA.WEIXIN)
            }
            R.id.imageView53 -> {
                context?.run {
                    this.logEventWithUser("mm_share", mutableMapOf(
                            "share_type" to getShareType(),
                            "state" to "发起",
                            "share_platform" to "本地"
                        )
                    )
                }
                // On denial, only a snackbar is shown and the bitmap is not saved.
                checkPermission(object : ShareDialog.PermissionListener {
                    override fun onPermissionDenied() {
                        showSnackbar("拒绝权限,保存失败")
                    }

                    override fun onPermissionGranted() {
                        saveBitmap(bitmap)
                    }
                })
            }
            R.id.imageView49 -> {
                context?.run {
                    this.logEventWithUser("mm_share", mutableMapOf(
                            "share_type" to getShareType(),
                            "state" to "发起",
                            "share_platform" to "QQ"
                        )
                    )
                }
                // QQ sharing goes through the same permission check; a denial shows a failure
                // snackbar instead of sharing.
                checkPermission(object : ShareDialog.PermissionListener {
                    override fun onPermissionDenied() {
                        showSnackbar("分享失败")
                    }

                    override fun onPermissionGranted() {
                        shareBitmap(bitmap, SHARE_MEDIA.QQ)
                    }
                })
            }
            R.id.imageView51 -> {
                context?.run {
                    this.logEventWithUser("mm_share", mutableMapOf(
                            "share_type" to getShareType(),
                            "state" to "发起",
                            "share_platform" to "朋友圈"
                        )
                    )
                }
                shareBitmap(bitmap, SHARE_MEDIA.WEIXIN_CIRCLE)
            }
        }
    }


    private fun saveBitmap(bitmap: Bitmap?) {
        // With no bitmap, the dialog closes and reports the default failure text instead of calling
        // the view model.
        if (bitmap == null) {
            dismissAllowingStateLoss()
            onResult()
            return
        }
        // The outcome comes back asynchronously through saveResult, observed in bindView.
        viewModel.saveImage(requireContext(), bitmap)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Recycling frees the pixels once the dialog closes. The field is cleared either way, so
        // any later use sees null, and saveBitmap then takes its null path.
        if (bitmap != null && !bitmap!!.isRecycled) {
            bitmap!!.recycle()
        }
        bitmap = null
    }

    companion object Factory {
        /**
         * The reference is stored as given, and this dialog recycles it on dismiss, so the
         * caller's bitmap becomes unusable after dismissal.
         */
        fun create(bitmap: Bitmap?): ShareDialog3 {
            val dialog = ShareDialog3()
            dialog.bitmap = bitmap
            return dialog
        }
    }
}
