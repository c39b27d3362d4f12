/*
 * Abstract base for share dialogs. Subclasses call shareBitmap or shareUrl with a platform, which
 * builds an image or a web link for the Umeng share SDK and routes the outcome to shareSuccess, to
 * a snackbar on error, or to shareFail for missing input. checkPermission starts
 * PermissionActivity for a result, and onActivityResult forwards grant or denial to the stored
 * PermissionListener. The share type is logged when the dialog is created, so setShareType must
 * come before showing, and every dismissal releases the UMShareAPI instance.
 */
package app.ui.dialog

import app.util.logEventWithUser
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.dranorix.kittykeeping.ui.activity.PermissionActivity
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.youqi.miaomiao.R

abstract class ShareDialog : BaseDialogFragment() {

    private var mShareListener: ShareListener? = null

    private var mPermissionListener: PermissionListener? = null

    private val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * The request code must match between the launch in checkPermission and the check in
     * onActivityResult.
     */
    private val PERMISSION_SHARE_CODE = 0x1008

    /**
     * The literal string "null" is what gets logged if setShareType is never called.
     */
    private var mShareType: String = "null"

    /**
     * 分享结果回调
     */
    fun onResult(result: String = "保存失败") {
        // Only forwards the text, with a default message, and does not dismiss, unlike shareFail.
        mShareListener?.onShareResult(result)
    }

    /**
     * 分享失败回调
     */
    open fun shareFail(str: String = "分享失败") {
        // Dismisses first and then notifies the listener; subclasses may override it.
        dismissAllowingStateLoss()
        mShareListener?.onShareResult(str)
    }

    /**
     * 分享成功回调
     */
    open fun shareSuccess(media: SHARE_MEDIA?) {
        // Only dismisses; the media is not used here, and the share listener is not notified on
        // success.
        dismissAllowingStateLoss()
    }

    fun checkPermission(permissionListener: PermissionListener) {
        // The listener is stored before the launch; if context is null, nothing is launched and
        // the listener is never called.
        this.mPermissionListener = permissionListener
        context?.let {
            startActivityForResult(PermissionActivity.createIntent(it, perms), PERMISSION_SHARE_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a result other than OK or CANCELED, is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PERMISSION_SHARE_CODE) {
            mPermissionListener?.onPermissionGranted()
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == PERMISSION_SHARE_CODE) {
            mPermissionListener?.onPermissionDenied()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Logged once per dialog creation, with the current share type and a fixed display state.
        context?.let { it.logEventWithUser("mm_share", mutableMapOf("share_type" to mShareType, "state" to "展示")) }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Release runs on every dismissal, whether the share succeeded, failed or was never
        // attempted.
        UMShareAPI.get(context).release()
    }

    /**
     * 分享回调
     */
    fun setShareListener(listener: ShareListener?): ShareDialog {
        // Setters return this so calls can be chained, as in setShareType(t).setShareListener(l).
        this.mShareListener = listener
        return this
    }

    fun getShareType(): String = mShareType

    fun setShareType(shareType: String): ShareDialog {
        this.mShareType = shareType
        return this
    }

    /**
     * 分享bitmap
     * */
    fun shareBitmap(bitmap: Bitmap?, plat: SHARE_MEDIA) {
        if (bitmap == null) {
            // A null bitmap goes through shareFail, which dismisses and reports the default
            // failure text.
            shareFail()
            return
        }
        // When the app is missing, a snackbar names QQ for the QQ platform and WeChat for any
        // other platform, and the dialog stays open.
        if (!UMShareAPI.get(requireContext()).isInstall(requireActivity(), plat)) {
            showSnackbar("请安装${if (plat == SHARE_MEDIA.QQ) "QQ" else "微信"}后再试哦")
            return
        }
        val image = UMImage(requireContext(), bitmap)
        // The same bitmap serves as both the shared image and its thumbnail.
        image.setThumb(UMImage(requireContext(), bitmap))
        ShareAction(requireActivity())
            .setPlatform(plat)
            .setCallback(object : UMShareListener {
                override fun onResult(p0: SHARE_MEDIA?) {
                    shareSuccess(p0)
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                    // Errors show a snackbar but neither dismiss nor call the share listener;
                    // start and cancel do nothing.
                    showSnackbar("分享失败")
                }

                override fun onStart(p0: SHARE_MEDIA?) {

                }

                override fun onCancel(p0: SHARE_MEDIA?) {

                }
            })
            .withText(getString(R.string.app_label_name))
            .withMedia(image).share()
    }

    /**
     * 分享链接
     *
     * */
    fun shareUrl(url: String?, img: String?, title: String?, desc: String?, plat: SHARE_MEDIA) {
        if (url.isNullOrEmpty()) {
            // A null or empty url fails the same way as a null bitmap.
            shareFail()
            return
        }
        val web = UMWeb(url)
        web.setTitle(title) // 标题
        web.setDescription(desc) // 描述
        // With no image, the default avatar drawable becomes the thumbnail; otherwise the string
        // image is scaled and compressed as PNG.
        if (img.isNullOrEmpty()) {
            web.setThumb(UMImage(requireContext(), R.drawable.ic_default_avatar))
        } else {
            val umImage = UMImage(requireContext(), img)
            umImage.compressStyle = UMImage.CompressStyle.SCALE
            umImage.compressFormat = Bitmap.CompressFormat.PNG
            web.setThumb(umImage)
        }
        ShareAction(requireActivity())
            .setPlatform(plat)
            .setCallback(object : UMShareListener {
                override fun onResult(p0: SHARE_MEDIA?) {
                    // Only the link path logs a success event before shareSuccess.
                    MobclickAgent.onEvent(context, "mm_activity", "分享成功")
                    shareSuccess(p0)
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                    showSnackbar("分享失败")
                }

                override fun onStart(p0: SHARE_MEDIA?) {

                }

                override fun onCancel(p0: SHARE_MEDIA?) {

                }
            })
            .withText(getString(R.string.app_label_name))
            .withMedia(web).share()
    }

    /**
     * 分享回调接口
     * */
    interface ShareListener {
        /**
         * 分享回调
         */
        fun onShareResult(result: String)
    }

    interface PermissionListener {
        /**
         * 授权通过
         */
        fun onPermissionGranted()

        /**
         * 授权失败
         */
        fun onPermissionDenied()
    }

}
