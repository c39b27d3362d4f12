/*
 * Abstract dialog base that shares either a bitmap or a web link to one platform through the Umeng
 * share SDK, and asks for storage permission through PermissionActivity. checkPermission stores a
 * listener and starts PermissionActivity for a result, and onActivityResult turns that result into
 * onGranted or onDenied. Share callbacks lead to shareSuccess, which dismisses the dialog, while
 * shareFail dismisses it and passes a message to the ShareListener. Subclasses can override both.
 * Each dismissal releases the UMShareAPI instance for the context.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.ui.activity.PermissionActivity
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * 分享相关功能基类
 */
abstract class BaseShareDialog : BaseDialog() {

    /**
     * Receives the message text from shareFail and onResult; when it is null, those messages are
     * dropped.
     */
    private var mShareListener: ShareListener? = null

    /**
     * Request code that links the PermissionActivity result back to onActivityResult.
     */
    private val PERMISSION_SHARE_CODE = 4104

    /**
     * Kept until the permission result arrives; a second checkPermission call replaces the earlier
     * listener.
     */
    private var mPermissionListener: PermissionListener? = null

    /**
     * When the dialog is not attached, context is null, nothing is launched and the listener is
     * never called.
     */
    fun checkPermission(permissionListener: PermissionListener) {
        mPermissionListener = permissionListener
        context?.let {
            startActivityForResult(
                PermissionActivity.createIntent(it, perms),
                PERMISSION_SHARE_CODE
            )
        }
    }

    private val perms =
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for PERMISSION_SHARE_CODE are handled; any result code other than OK or
        // CANCELED calls neither listener method.
        if (resultCode == Activity.RESULT_OK && requestCode == PERMISSION_SHARE_CODE) {
            mPermissionListener?.onGranted()
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == PERMISSION_SHARE_CODE) {
            mPermissionListener?.onDenied()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Frees the Umeng share resources on every dismissal, so a later share gets the API again
        // through UMShareAPI.get.
        UMShareAPI.get(context).release()
    }

    interface PermissionListener {
        fun onGranted()
        fun onDenied()
    }

    /**
     * 设置分享监听
     */
    fun setShareListener(listener: ShareListener?): BaseShareDialog {
        this.mShareListener = listener
        return this
    }

    /**
     * Callers that pass no text report the default failure message.
     */
    fun onResult(result: String = "保存失败") {
        mShareListener?.onShareResult(result)
    }

    interface ShareListener {
        fun onShareResult(result: String)
    }

    /**
     * A null bitmap goes to shareFail. A missing platform app shows a snackbar instead; it names
     * QQ only for SHARE_MEDIA.QQ and gives one fixed name for any other platform.
     */
    fun shareBitmap(bitmap: Bitmap?, plat: SHARE_MEDIA) {
        if (bitmap == null) {
            shareFail()
            return
        }
        if (!UMShareAPI.get(requireContext())
                .isInstall(requireActivity(), plat)
        ) {
            showSnackbar("请安装${if (plat == SHARE_MEDIA.QQ) "QQ" else "微信"}后再试哦")
            return
        }
        val umImage = UMImage(requireContext(), bitmap)
        // The same bitmap also serves as the thumbnail.
        umImage.setThumb(UMImage(requireContext(), bitmap))
        ShareAction(requireActivity()).apply {
            this.setPlatform(plat)
                .setCallback(object : UMShareListener {
                    override fun onStart(p0: SHARE_MEDIA?) {
                    }

                    // Only success dismisses the dialog. An error shows a snackbar and leaves the
                    // dialog open, and start and cancel do nothing.
                    override fun onResult(plat: SHARE_MEDIA?) {
                        shareSuccess(plat)
                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                        showSnackbar("分享失败")
                    }

                    override fun onCancel(p0: SHARE_MEDIA?) {
                    }

                })
                .withText(getString(R.string.app_label_name))
                .withMedia(umImage)
                .share()
        }
    }

    /**
     * Overrides that call super keep the dismissal.
     */
    open fun shareSuccess(platform: SHARE_MEDIA?) {
        dismissAllowingStateLoss()
    }

    /**
     * Dismisses first, then reports the message to the ShareListener.
     */
    open fun shareFail(str: String = "分享失败") {
        dismissAllowingStateLoss()
        mShareListener?.onShareResult(str)
    }

    fun shareUrl(
        url: String?,
        img: String?,
        title: String?,
        desc: String?,
        plat: SHARE_MEDIA
    ) {
        // A null or empty url fails before the SDK is used.
        if (url.isNullOrEmpty()) {
            shareFail()
            return
        }
        val umWeb = UMWeb(url)
        umWeb.title = title
        umWeb.description = desc
        when {
            // With no image, the default avatar drawable becomes the thumbnail. Otherwise the
            // image string is given to UMImage, which scales it and compresses it as PNG.
            img.isNullOrEmpty() -> umWeb.setThumb(UMImage(requireContext(), R.drawable.ic_default_avatar))
            else -> umWeb.setThumb(UMImage(requireContext(), img).apply {
                this.compressStyle = UMImage.CompressStyle.SCALE
                this.compressFormat = Bitmap.CompressFormat.PNG
            })
        }
        ShareAction(requireActivity()).apply {
            this.setPlatform(plat)
                .setCallback(object : UMShareListener {
                    override fun onStart(p0: SHARE_MEDIA?) {
                    }

                    override fun onResult(plat: SHARE_MEDIA?) {
                        // Only link shares log this analytics event, and they log it before the
                        // success handling.
                        MobclickAgent.onEvent(context, "mm_activity", "分享成功")
                        shareSuccess(plat)
                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                        showSnackbar("分享失败")
                    }

                    override fun onCancel(p0: SHARE_MEDIA?) {
                    }

                })
                .withText(getString(R.string.app_label_name))
                .withMedia(umWeb)
                .share()
        }
    }
}
