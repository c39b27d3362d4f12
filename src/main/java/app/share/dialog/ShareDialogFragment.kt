/*
 * Shows a full-screen share dialog that fills a summary card from a ShareModel and sends a
 * snapshot of that card to WeChat, QQ or WeChat Moments, or saves it to the gallery. bindView
 * fills the card and wires the buttons. Each click first captures the card into one cached Bitmap,
 * then logs an mm_share event and dispatches on the view id. onDismiss recycles the cached bitmap.
 */
package app.share.dialog

import app.util.logEventWithUser
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui.adapter.loadImageUrl
import app.ui.binding.DialogShareDutyBinding
import app.ui.dialog.ShareDialog
import app.util.ViewCapture
import com.dranorix.kittykeeping.viewmodel.dialog.DialogViewModel
import com.umeng.socialize.bean.SHARE_MEDIA
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShareDialogFragment : Hilt_ShareDialogFragment(), View.OnClickListener {


    private lateinit var binding: DialogShareDutyBinding
    /**
     * Set only by newInstance; when it is null, the save button is hidden and the card's text and
     * avatar keep their layout defaults.
     */
    private var shareData: ShareModel? = null
    val viewModel by viewModels<DialogViewModel>()

    /**
     * Snapshot of coordinator125, taken on the first click and reused by later clicks until
     * onDismiss recycles it.
     */
    private var shareBitmap: Bitmap? = null

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }


    /**
     * A null capture is reported as a failed save at once. Otherwise the view model writes the
     * image, and the outcome arrives through the saveResult observer set up in bindView.
     */
    private fun saveBitmap(bitmap: Bitmap?) {
        if (bitmap == null) {
            showSnackbar("保存失败")
            return
        }
        viewModel.saveImage(this.requireContext(), bitmap)
    }

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogShareDutyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        binding.image48.setOnClickListener(this)
        binding.image49.setOnClickListener(this)
        binding.image51.setOnClickListener(this)

        // The save button is wired only when the model asks for it; otherwise GONE removes it from
        // the layout, so it takes no space.
        if (shareData != null && shareData!!.showSaveGallery) {
            binding.image53.setOnClickListener(this)
        } else {
            binding.image53.visibility = View.GONE
        }

        shareData?.let {
            binding.textView37.text = it.name
            binding.daysView.text = it.days
            binding.countsView.text = it.counts
            binding.image66.loadImageUrl(
                it.avatar,
                placeHolder = R.drawable.ic_default_avatar,
                error = R.drawable.ic_default_avatar,
                transformations = listOf(coil.transform.CircleCropTransformation())
            )
        }
        // Observed with the fragment as lifecycle owner; each emitted Boolean shows a snackbar
        // with the success or failure wording.
        viewModel.saveResult().observe(this, Observer {
            showSnackbar("保存${if (it) "成功" else "失败"}")
        })
    }

    override fun onClick(v: View?) {

        // The capture runs before the id is checked. Any click, even one on an id that matches no
        // branch, takes a snapshot if none is cached or the cached one was recycled.
        if (shareBitmap == null || shareBitmap!!.isRecycled) {
            shareBitmap = ViewCapture.captureView(binding.coordinator125)
        }

        when (v?.id) {
            R.id.imageView48 -> {

                context?.let {
                    it.logEventWithUser("mm_share", mutableMapOf(
                            "share_type" to getShareType(),
                            "state" to "发起",
                            "share_platform" to "微信"
                        )
                    )
                }
                shareBitmap(shareBitmap, SHARE_MEDIA.WEIXIN)
            }
            R.id.imageView49 -> {//  qq

                context?.let {
                    it.logEventWithUser("mm_share", mutableMapOf(
                            "share_type" to getShareType(),
                            "state" to "发起",
                            "share_platform" to "QQ"
                        )
                    )
                }

                // QQ sharing waits for checkPermission; on denial it shows a share-failure
                // snackbar and sends nothing.
                this.checkPermission(
                    object : ShareDialog.PermissionListener {
                        override fun onPermissionDenied() {
                            showSnackbar("分享失败")
                        }

                        override fun onPermissionGranted() {
                            shareBitmap(shareBitmap, SHARE_MEDIA.QQ)
                        }
                    }
                )
            }
            R.id.imageView51 -> {// wechat circle
                context?.let {
                    it.logEventWithUser("mm_share", mutableMapOf(
                            "share_type" to getShareType(),
                            "state" to "发起",
                            "share_platform" to "朋友圈"
                        )
                    )
                }
                shareBitmap(shareBitmap, SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            R.id.imageView53 -> {//   save  to disk
                context?.let {
                    it.logEventWithUser("mm_share", mutableMapOf(
                            "share_type" to getShareType(),
                            "state" to "发起",
                            "share_platform" to "本地"
                        )
                    )
                }
                // Saving also needs the grant. It passes the same cached bitmap, so a null capture
                // ends in the save-failure snackbar.
                this.checkPermission(
                    object : ShareDialog.PermissionListener {
                        override fun onPermissionDenied() {
                            showSnackbar("拒绝权限,保存失败")
                        }

                        override fun onPermissionGranted() {
                            saveBitmap(shareBitmap)
                        }
                    }
                )

            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Recycling frees the pixel memory. Nulling the field afterwards means a later click
        // captures a fresh snapshot.
        if (shareBitmap != null && !shareBitmap!!.isRecycled) {
            shareBitmap?.recycle()
        }
        shareBitmap = null
    }

    /**
     * Returns true when the event lands inside the card (coordinator125) or constraintLayout6, and
     * false when it falls outside both.
     */
    override fun onTouch(event: MotionEvent): Boolean {
        return if (
            !isTouchView(binding.coordinator125, event)
            && !isTouchView(binding.constraintLayout6, event)
        ) {
            false
        } else true
    }


    companion object {
        fun newInstance(shareData: ShareModel): ShareDialogFragment {
            val f = ShareDialogFragment()
            f.shareData = shareData
            return f
        }
    }
}
