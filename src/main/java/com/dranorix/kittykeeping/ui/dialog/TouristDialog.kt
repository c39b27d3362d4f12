/*
 * Shows a tourist account's name and password in a dialog that cannot be dismissed by an outside
 * touch, and lets the user save that block as an image. create sets the three fields on a new
 * instance before it is shown. bindView fills the labels. The save click captures llAccount to a
 * bitmap, asks checkPermission, and then passes the bitmap to DialogViewModel.saveImage. The view
 * model's saveResult LiveData settles the outcome: success goes to the SaveListener and dismisses
 * the dialog, while failure shows a snackbar and leaves it open.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.DialogTouristAccountBinding
import app.util.ViewCapture
import com.bx.adsdk.SnackbarUtils
import app.util.ToastUtils
import com.dranorix.kittykeeping.viewmodel.dialog.DialogViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TouristDialog : Hilt_TouristDialog() {

    companion object Factory {
        /**
         * The values go into plain fields, not a Bundle of arguments, so they exist only on this
         * new instance and must be set before bindView runs.
         */
        fun create(name: String, pwd: String, saveListener: SaveListener): TouristDialog {
            return TouristDialog().also {
                it.accountName = name
                it.password = pwd
                it.saveListener = saveListener
            }
        }
    }

    /**
     * Gets the failure message when the capture returns null, or the success message after a good
     * save; a failed save or a denied permission never reaches it.
     */
    interface SaveListener {
        fun onSaveResult(msg: String)
    }

    private lateinit var binding: DialogTouristAccountBinding
    private var accountName: String = ""
    private var password: String = ""
    private var saveListener: SaveListener? = null

    private val viewModel by viewModels<DialogViewModel>()

    override fun getCancelableOnTouchOutside() = false

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTouristAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(view: View?) {
        binding.tvAccountName.text = "账号: $accountName"
        binding.tvPassword.text = "密码: $password"

        binding.tvSave.setOnClickListener {
            // A null capture ends the click here with the failure message, before any permission
            // request is made.
            val bitmap = ViewCapture.captureView(binding.llAccount)
            if (bitmap == null){
                saveListener?.onSaveResult("保存失败")
                return@setOnClickListener
            }
            checkPermission(object : BaseShareDialog.PermissionListener {
                override fun onDenied() {
                    ToastUtils.show(requireContext(), "您已拒绝权限,无法保存至相册,请手动截图保存")
                    // After a denial the dialog can be closed by touching outside, so the user can
                    // leave without saving.
                    setCancelableOnTouchOutside(true)
                }
                override fun onGranted() {
                    viewModel.saveImage(requireContext(), bitmap)
                }
            })
        }

        // Observed with the dialog as owner. Success dismisses with state loss allowed; failure
        // keeps the dialog open so the user can retry.
        viewModel.saveResult().observe(this) {
            val msg = if (it) "保存成功" else "保存失败"
            if (it) {
                saveListener?.onSaveResult(msg)
                dismissAllowingStateLoss()
            }else {
                SnackbarUtils.show(binding.root, msg, -1)
            }
        }
    }

}
