/*
 * Displays a bill image and lets the user save it. A long press opens an image-operation dialog
 * when the image info has a download URL, and choosing option 0 calls savePicture. savePicture
 * launches PermissionActivity for storage permissions, and the result comes back to
 * onActivityResult under permissionRequestCode: success starts viewModel.download, cancellation
 * shows a toast. The download outcome arrives through the view model's downloadResult LiveData and
 * is shown as a toast. imageInfo is filled in onViewCreated and read again when the permission
 * result arrives.
 */
package com.dranorix.kittykeeping.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.callback.SelectCallback
import app.ui.dialog.ImageOperationDialog
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.bill.BillImgViewInfo
import com.dranorix.kittykeeping.ui.activity.PermissionActivity
import com.dranorix.kittykeeping.viewmodel.fragment.DownloadViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImagePreviewFragment : Hilt_ImagePreviewFragment() {
    /**
     * Links the request started in savePicture to the branches in onActivityResult; results with
     * any other code are ignored here.
     */
    private val permissionRequestCode = 24

    val viewModel: DownloadViewModel by viewModels()

    private var imageInfo: BillImgViewInfo? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED && requestCode == permissionRequestCode) {
            // No toast is shown if the fragment is not visible when the result arrives.
            if (!isVisible) return
            Toast.makeText(context, "拒绝权限，保存图片失败", Toast.LENGTH_SHORT).show()
        } else if (resultCode == Activity.RESULT_OK && requestCode == permissionRequestCode) {
            // The URL is read again at result time, so nothing downloads if it has become null.
            imageInfo?.downloadUrl?.let {
                viewModel.download(it)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_image_photo_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if getBeanViewInfo() returns anything other than a BillImgViewInfo.
        imageInfo = getBeanViewInfo() as BillImgViewInfo
        photoView.setOnLongClickListener {
            imageInfo?.let {
                if (it.downloadUrl != null) {
                    ImageOperationDialog.create(object : SelectCallback<Int> {
                        override fun onSelected(item: Int, position: Int) {
                            if (item == 0) {
                                savePicture()
                            }
                        }

                    }).showAllowingStateLoss(childFragmentManager)
                    // The long press is consumed only when the dialog was shown; without info or a
                    // URL it falls through to false.
                    return@setOnLongClickListener true
                }
            }
            return@setOnLongClickListener false
        }

        // Observing with viewLifecycleOwner ties the observer to the current view, so it stops
        // when the view is destroyed and a recreated view does not leave a second observer active.
        viewModel.downloadResult().observe(viewLifecycleOwner, Observer {
            it?.let {
                Toast.makeText(context, it.msg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun savePicture() {
        // Returning early while detached keeps requireContext below from throwing.
        if (context == null) return
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
        val intent =
            PermissionActivity.createIntent(requireContext(), permissions)
        startActivityForResult(intent, permissionRequestCode)

    }
}
