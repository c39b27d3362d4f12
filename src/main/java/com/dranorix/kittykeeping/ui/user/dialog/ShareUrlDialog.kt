/*
 * Shows a share dialog whose three icons send the held ShareData link to WeChat, QQ or WeChat
 * Moments. Callers get an instance through the companion show(), which sets a shared flag so that
 * further requests return null until onDismiss clears it. bindView reads the binding that setView
 * assigns, so it depends on setView having run first. Each click logs analytics before sharing. QQ
 * sharing also goes through the base class permission check, and a dialog without data reports
 * failure through shareFail.
 */
package com.dranorix.kittykeeping.ui.user.dialog

import app.util.logEventWithUser
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import app.ui.binding.ShareUrlDialogBinding
import app.ui.dialog.ShareDialog
import app.util.DensityUtils
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.ShareData
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 分享URL对话框
 */
@Keep
class ShareUrlDialog : ShareDialog(), View.OnClickListener {

    private lateinit var binding: ShareUrlDialogBinding

    /**
     * Set only by show(); while null, every share attempt ends in shareFail.
     */
    private var shareData: ShareData? = null

    /**
     * 分享url
     */
    private fun shareUrl(plat: SHARE_MEDIA) {
       if (shareData == null) {
           shareFail()
       } else {
           val url = shareData?.url
           val img = shareData?.img
           val title = shareData?.title
           val desc = shareData?.desc
           // Any of the four fields may still be null; they are passed as they are to the base
           // class overload.
           shareUrl(url, img, title, desc, plat)
       }
    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val d = ShareUrlDialogBinding.inflate(inflater, container, false)
        binding = d
        return d.root
    }

    override fun bindView(view: View?) {
        binding.run {
            imageView48.setOnClickListener(this@ShareUrlDialog)
            imageView49.setOnClickListener(this@ShareUrlDialog)
            imageView51.setOnClickListener(this@ShareUrlDialog)
        }
    }

    /**
     * Anchored to the bottom at full width, with a fixed height from DensityUtils.dp2px with 50.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return DensityUtils.dp2px(requireContext(), 50)
    }

    /**
     * 分享按钮点击
     */
    override fun onClick(v: View?) {
        // Dispatch by clicked view id; a null view or any other id does nothing.
        when (v?.id) {
            R.id.imageView48 -> {
                //微信分享
                context?.let {
                    // The user-tagged mm_share event is skipped when the dialog has no context.
                    it.logEventWithUser(
                        "mm_share",
                        mutableMapOf("share_type" to getShareType(), "state" to "发起",
                            "share_platform" to "微信")
                    )
                }
                MobclickAgent.onEvent(context, "mm_activity", "分享按钮点击")
                shareUrl(SHARE_MEDIA.WEIXIN)
            }
            R.id.imageView49 -> {
                //QQ分享
                context?.let {
                    it.logEventWithUser(
                        "mm_share",
                        mutableMapOf("share_type" to getShareType(), "state" to "发起",
                            "share_platform" to "QQ")
                    )
                }
                // The mm_share event is already logged, but the Umeng event and the share run only
                // once permission is granted; denial shows a snackbar instead.
                checkPermission(object : ShareDialog.PermissionListener {
                    override fun onPermissionGranted() {
                        MobclickAgent.onEvent(context, "mm_activity", "分享按钮点击")
                        shareUrl(SHARE_MEDIA.QQ)
                    }

                    override fun onPermissionDenied() {
                        showSnackbar("分享失败")
                    }
                })
            }
            R.id.imageView51 -> {
                //朋友圈分享
                context?.let {
                    it.logEventWithUser(
                        "mm_share",
                        mutableMapOf("share_type" to getShareType(), "state" to "发起",
                            "share_platform" to "朋友圈")
                    )
                }
                MobclickAgent.onEvent(context, "mm_activity", "分享按钮点击")
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clearing the flag here lets show() create a new dialog after this one closes, however it
        // was dismissed.
        isShow = false
        super.onDismiss(dialog)
    }

    companion object {

        /**
         * Shared by all instances: it is true from show() until an instance's onDismiss.
         */
        private var isShow = false

        /**
         * 创建分享窗口，已在展示中时返回 null
         */
        fun show(data: ShareData): ShareUrlDialog? {
            // Returning null instead of a second instance keeps share dialogs from stacking, so
            // callers must handle null.
            if (isShowing()) {
                return null
            }
            setShowing(true)
            // Only this instance's onDismiss clears the flag again.
            return ShareUrlDialog().also { it.shareData = data }
        }

        fun isShowing() = isShow

        /**
         * Writes the guard directly, without going through show() or onDismiss.
         */
        fun setShowing(show: Boolean) {
            isShow = show
        }

    }

}
