/*
 * Shows a bitmap given to create() and offers to share it to WeChat, QQ or WeChat Moments, or to
 * save it locally. Each button first logs an "mm_share" event with its platform. QQ and local save
 * then pass through checkPermission, while the other two share at once. A local save goes through
 * the view model, and bindView observes its saveResult to show a success or failure snackbar. The
 * dialog owns the bitmap: updateBitmap recycles a replaced one and onDismiss recycles the current
 * one, so callers must not use it after either call.
 */
package app.ui.dialog

import app.util.logEventWithUser
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.fragment.app.viewModels
import app.ui.binding.DialogShareTodayBillBinding
import com.dranorix.kittykeeping.viewmodel.dialog.DialogViewModel
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.bean.SHARE_MEDIA
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 今日账单分享弹窗
 * */

@AndroidEntryPoint
class ShareDialog2 : Hilt_ShareDialog2(), View.OnClickListener {
    private lateinit var binding: DialogShareTodayBillBinding
    /**
     * Set by create() before the view exists and by updateBitmap afterwards; while it is null the
     * image is empty and a local save reports failure.
     */
    private var bitmap: Bitmap? = null
    val viewModel: DialogViewModel by viewModels()
    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogShareTodayBillBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        // A tap on the root outside the share buttons closes the dialog; the buttons have their
        // own listeners.
        binding.root.setOnClickListener { dismissAllowingStateLoss() }
        binding.imageView48.setOnClickListener(this)
        binding.imageView49.setOnClickListener(this)
        binding.imageView51.setOnClickListener(this)
        binding.imageView53.setOnClickListener(this)
        // The bitmap from create() is applied here because binding does not exist yet when
        // create() runs.
        binding.imageView.setImageBitmap(bitmap)
        // Each Boolean that saveResult emits shows one snackbar.
        viewModel.saveResult().observe(this, {
            showSnackbar("保存${if (it) "成功" else "失败"}")
        })
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.imageView48->{
                context?.let { it.logEventWithUser("mm_share", mutableMapOf(
                    "share_type" to getShareType(),
                    "state" to "发起",
                    "share_platform" to "微信"))
                }
                shareBitmap(bitmap, SHARE_MEDIA.WEIXIN)
            }
            R.id.imageView49->{
                context?.let { it.logEventWithUser("mm_share", mutableMapOf(
                    "share_type" to getShareType(),
                    "state" to "发起",
                    "share_platform" to "QQ"))
                }
                // QQ sharing waits for checkPermission; if permission is denied, a failure
                // snackbar is shown and nothing is shared.
                checkPermission(object : PermissionListener {
                    override fun onPermissionGranted() {
                        shareBitmap(bitmap,SHARE_MEDIA.QQ)
                    }
                    override fun onPermissionDenied() {
                        showSnackbar("分享失败")
                    }
                })
            }
            R.id.imageView51->{
                context?.let { it.logEventWithUser("mm_share", mutableMapOf(
                    "share_type" to getShareType(),
                    "state" to "发起",
                    "share_platform" to "朋友圈"))
                }
                shareBitmap(bitmap,SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            R.id.imageView53->{
                context?.let { it.logEventWithUser("mm_share", mutableMapOf(
                    "share_type" to getShareType(),
                    "state" to "发起",
                    "share_platform" to "本地"))
                }
                // A local save also needs permission; only the granted path reaches saveAndShare.
                checkPermission(object : PermissionListener {
                    override fun onPermissionDenied() {
                        showSnackbar("拒绝权限,保存失败")
                    }
                    override fun onPermissionGranted() {
                        saveAndShare(bitmap)
                    }
                })
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Frees the pixels when the dialog closes. Clearing the field afterwards makes any later
        // share or save act on null.
        if (bitmap != null && !bitmap!!.isRecycled) {
            bitmap!!.recycle()
        }
        bitmap = null
    }

    /**
     * Writes to the lateinit binding, so it must only be called after setView has run.
     */
    fun updateBitmap(newBitmap: Bitmap?) {
        // Recycles the old bitmap before the swap. Passing the bitmap already held keeps it and
        // shows it again.
        if (bitmap != null && bitmap !== newBitmap && !bitmap!!.isRecycled) {
            bitmap!!.recycle()
        }
        bitmap = newBitmap
        binding.imageView.setImageBitmap(newBitmap)
    }

    /**
     * A null bitmap fails at once through shareFail. Otherwise the result comes back through the
     * saveResult observer set in bindView.
     */
    private fun saveAndShare(bmp: Bitmap?) {
        if (bmp == null){
            shareFail("保存失败")
            return
        }
        viewModel.saveImage(requireContext(), bmp)
    }

    override fun shareSuccess(share_media: SHARE_MEDIA?) {
        super.shareSuccess(share_media)
        // Records its own success event after the base class has handled the share.
        MobclickAgent.onEvent(activity, "mm_pullticket_stat", "分享成功")
    }
    /**
     * Width and height both match the parent, so the dialog fills its window.
     */
    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    companion object Factory {
        /**
         * Only stores the bitmap; it appears once bindView runs, and from then on the dialog owns
         * it.
         */
        fun create(bitmap: Bitmap?):ShareDialog2{
            val dialog = ShareDialog2()
            dialog.bitmap = bitmap
            return dialog
        }
    }
}
