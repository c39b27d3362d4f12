/*
 * Shows a share card with the current user's avatar and nickname, plus the day, count and money
 * strings given to create. The user can share a capture of the card to WeChat, QQ or WeChat
 * Moments, or save it locally. Every button press first captures mainLayout into one cached
 * bitmap, which onDismiss recycles. Each branch logs an mm_share start event, and QQ and local
 * save run only after checkPermission grants access. Save results come back through the view
 * model's saveResult LiveData and are shown as a snackbar.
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
import app.ui.binding.SaveFinishShareDialogBinding
import app.ui.adapter.loadImageUrl
import app.util.UserSession
import app.util.ViewCapture
import com.dranorix.kittykeeping.viewmodel.dialog.DialogViewModel
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.bean.SHARE_MEDIA
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint
import coil.transform.CircleCropTransformation

@AndroidEntryPoint
class SaveShareDialog : Hilt_SaveShareDialog(), View.OnClickListener {

    companion object {
        /**
         * The strings are stored in plain fields rather than fragment arguments, so a fragment the
         * system recreates shows empty text and an empty type.
         */
        fun create(
            dayString: String,
            countString: String,
            moneyString: String,
            type: String
        ): SaveShareDialog {
            val dialog = SaveShareDialog()
            dialog.dayText = dayString
            dialog.countText = countString
            dialog.moneyText = moneyString
            dialog.type = type
            return dialog
        }
    }

    private var dayText = ""
    private var countText = ""
    private var moneyText = ""
    /**
     * type labels analytics events both in shareSuccess and in the local-save success branch.
     */
    private var type = ""

    private val viewModel: DialogViewModel by viewModels()
    private lateinit var binding: SaveFinishShareDialogBinding

    /**
     * Cached capture of the card, null until the first click and reset to null on dismiss.
     */
    private var bitmap: Bitmap? = null

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without a parent, so the XML root's layout params are not
        // applied; the window size comes from getWidth and getHeight.
        binding = SaveFinishShareDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun bindView(v: View?) {
        val user = UserSession.currentUser()
        binding.headIv.loadImageUrl(
            user.avatar,
            R.drawable.ic_default_avatar,
            R.drawable.ic_default_avatar,
            transformations = listOf(CircleCropTransformation())
        )
        binding.nameTv.text = user.nickname
        binding.saveDayNumTv.text = dayText
        binding.saveClockNumTv.text = countText

        binding.saveMoneyNumTv.text = moneyText
        binding.image48.setOnClickListener(this)
        binding.image49.setOnClickListener(this)
        binding.image51.setOnClickListener(this)
        binding.image53.setOnClickListener(this)
        // On true, two analytics events tagged as local are logged; either way a snackbar reports
        // success or failure.
        viewModel.saveResult().observe(this, Observer {
            if (it) {
                MobclickAgent.onEvent(activity, "mm_deposit_stat", "分享-本地")
                MobclickAgent.onEvent(activity, "mm_deposit_share", "${type}-本地")
            }
            showSnackbar("保存${if (it) "成功" else "失败"}")
        })
    }

    /**
     * Logs a completed share under type and a generic share stat, and ignores which platform was
     * used.
     */
    override fun shareSuccess(platform: SHARE_MEDIA?) {
        MobclickAgent.onEvent(activity, "mm_deposit_share", type)
        MobclickAgent.onEvent(activity, "mm_deposit_stat", "分享")
    }

    override fun onClick(v: View?) {
        // Captures lazily and recaptures only if the previous bitmap was recycled, so every button
        // in one session shares the same image.
        if (bitmap == null || bitmap!!.isRecycled) {
            bitmap = ViewCapture.captureView(binding.mainLayout)
        }
        // Ids that match no branch still trigger the capture above but do nothing else.
        when (v?.id) {
            R.id.imageView48 -> {
                context?.also {
                    it.logEventWithUser(
                        "mm_share",
                        mutableMapOf(
                            "share_type" to getShareType(),
                            "state" to "发起",
                            "share_platform" to "微信"
                        )
                    )
                }
                // The WeChat share runs directly, with no permission check.
                shareBitmap(bitmap, SHARE_MEDIA.WEIXIN)
            }
            R.id.imageView49 -> {
                context?.also {
                    it.logEventWithUser(
                        "mm_share",
                        mutableMapOf(
                            "share_type" to getShareType(),
                            "state" to "发起",
                            "share_platform" to "QQ"
                        )
                    )
                }
                // QQ sharing waits for permission, and a denial shows a failure snackbar instead.
                checkPermission(object : ShareDialog.PermissionListener {
                    override fun onPermissionGranted() {
                        shareBitmap(bitmap, SHARE_MEDIA.QQ)
                    }

                    override fun onPermissionDenied() {
                        showSnackbar("分享失败")
                    }
                })
            }
            R.id.imageView51 -> {
                context?.also {
                    it.logEventWithUser(
                        "mm_share",
                        mutableMapOf(
                            "share_type" to getShareType(),
                            "state" to "发起",
                            "share_platform" to "朋友圈"
                        )
                    )
                }
                // The Moments share also skips the permission check, like WeChat.
                shareBitmap(bitmap, SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            R.id.imageView53 -> {
                context?.also {
                    it.logEventWithUser(
                        "mm_share",
                        mutableMapOf("share_type" to getShareType(), "state" to "发起", "share_platform" to "本地")
                    )
                }
                // The callback reads the bitmap field when permission is granted, not when the
                // click happened.
                checkPermission(object : ShareDialog.PermissionListener {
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

    /**
     * A null capture fails immediately with a snackbar. Otherwise saveImage does the work, and its
     * outcome arrives through the saveResult observer set in bindView.
     */
    private fun saveBitmap(bitmap: Bitmap?) {
        if (bitmap == null) {
            showSnackbar("保存失败")
        } else {
            viewModel.saveImage(requireContext(), bitmap)
        }
    }

    /**
     * Together with the MATCH_PARENT width and height below, this makes the dialog window fill the
     * screen.
     */
    override fun getGravity(): Int {
        return Gravity.CENTER_VERTICAL
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Returns true only when the event falls inside shareLayout or mainLayout, and false for
     * touches elsewhere.
     */
    override fun onTouch(event: MotionEvent): Boolean {
        if (isTouchView(binding.shareLayout, event) || isTouchView(binding.mainLayout, event)) {
            return true
        }
        return false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Recycles the capture to free its pixels. The field is nulled afterwards so a reopened
        // dialog captures again instead of reusing a recycled bitmap.
        if (bitmap != null && !bitmap!!.isRecycled) {
            bitmap?.recycle()
        }
        bitmap = null
    }
}
