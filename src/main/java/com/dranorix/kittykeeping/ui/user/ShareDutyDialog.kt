/*
 * A full-screen dialog shows a card built from the ShareModel given to newInstance: a name, a day
 * count, a count and an avatar cropped to a circle. From there the user can share a picture of
 * that card to one of three social targets, or save it to the gallery. Each click first captures
 * the card into a bitmap and then routes on the view id. The QQ target and the save action pass
 * through checkPermission first. The save result comes back as LiveData from DialogViewModel and
 * is shown in a snackbar. The bitmap is kept between clicks and recycled when the dialog is
 * dismissed.
 */
package com.dranorix.kittykeeping.ui.user

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import coil.transform.CircleCropTransformation
import app.ui.binding.DialogShareDutyBinding
import app.share.dialog.ShareModel
import app.ui.adapter.loadImageUrl
import app.util.ViewCapture
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.ui.dialog.BaseShareDialog.PermissionListener
import com.dranorix.kittykeeping.viewmodel.dialog.DialogViewModel
import com.umeng.socialize.bean.SHARE_MEDIA
import dagger.hilt.android.AndroidEntryPoint
import android.content.DialogInterface

@AndroidEntryPoint
class ShareDutyDialog : Hilt_ShareDutyDialog(), View.OnClickListener {

    /**
     * This is set only by newInstance. When it is null, bindView leaves the card's texts and
     * avatar unset and hides the save button.
     */
    private var shareData: ShareModel? = null
    /**
     * This capture of the card is reused by later clicks until it is recycled. It is owned by this
     * dialog and is released in onDismiss.
     */
    private var screenshot: Bitmap? = null
    val viewModel: DialogViewModel by viewModels()

    companion object {
        fun newInstance(shareData: ShareModel): ShareDutyDialog {
            val dialog = ShareDutyDialog()
            dialog.shareData = shareData
            return dialog
        }
    }

    private lateinit var binding: DialogShareDutyBinding

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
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
        // The save button is hidden rather than disabled when saving is not allowed, so its click
        // branch can only run when showSaveGallery is true.
        if (shareData?.showSaveGallery == true) binding.image53.setOnClickListener(this)
        else binding.image53.visibility = View.GONE
        shareData?.let {
            binding.textView37.text = it.name
            binding.daysView.text = it.days
            binding.countsView.text = it.counts
            binding.image66.loadImageUrl(
                it.avatar,
                R.drawable.ic_default_avatar,
                R.drawable.ic_default_avatar,
                transformations = listOf(CircleCropTransformation())
            )
        }
        // The dialog is the lifecycle owner here. The Boolean result only chooses between the two
        // snackbar texts.
        viewModel.saveResult().observe(this, Observer {
            showSnackbar("保存${if (it) "成功" else "失败"}")
        })
    }

    override fun onClick(v: View?) {
        // Capture the card again when there is no usable screenshot yet
        if (screenshot?.isRecycled != false) {
            screenshot = ViewCapture.captureView(binding.coordinator125)
        }
        // All four branches use the screenshot from the step above. Both permission branches use
        // it later, inside their callbacks.
        when (v?.id) {
            R.id.imageView48 -> shareBitmap(screenshot, SHARE_MEDIA.WEIXIN)
            R.id.imageView49 -> checkPermission(object : PermissionListener {
                override fun onDenied() {
                    showSnackbar("分享失败")
                }

                override fun onGranted() {
                    shareBitmap(screenshot, SHARE_MEDIA.QQ)
                }
            })
            R.id.imageView51 -> shareBitmap(screenshot, SHARE_MEDIA.WEIXIN_CIRCLE)
            R.id.imageView53 -> {
                checkPermission(object : PermissionListener {
                    override fun onDenied() {
                        showSnackbar("拒绝权限,保存失败")
                    }

                    override fun onGranted() {
                        saveBitmap(screenshot)
                    }
                })
            }
        }
    }

    /**
     * This returns true only for a touch inside the card or inside constraintLayout6. Any other
     * touch returns false and is left to the base dialog's handling.
     */
    override fun onTouch(event: MotionEvent): Boolean {
        if (isTouchView(binding.coordinator125, event) || isTouchView(
                binding.constraintLayout6,
                event
            )
        ) {
            return true
        }
        return false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The isRecycled check skips recycling a bitmap a second time. Setting the field to null
        // afterwards makes the next click capture a new bitmap.
        screenshot?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
        screenshot = null
    }

    private fun saveBitmap(bitmap: Bitmap?) {
        // A null bitmap means the capture produced nothing, so the failure is reported here
        // instead of being passed to the view model.
        if (bitmap == null) {
            showSnackbar("保存失败")
            return
        }
        viewModel.saveImage(requireContext(), bitmap)
    }
}
