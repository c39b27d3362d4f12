/*
 * Shows a guest account's name and password and lets the user save a picture of them to the
 * gallery. Save captures the account layout as a bitmap, runs checkPermission, and on grant passes
 * the bitmap to the view model. The view model's saveResult LiveData then drives the outcome: on
 * success the listener receives the tip and the dialog dismisses; on failure a toast is shown. A
 * null capture skips the permission step and tells the listener it failed.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui.binding.DialogTouristAccountBinding
import app.util.ToastUtils
import app.util.ViewCapture
import com.dranorix.kittykeeping.viewmodel.dialog.DialogViewModel
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SavePasswordDialog: Hilt_SavePasswordDialog() {

    interface OnSaveListener {
        fun onSave(tip: String)
    }

    companion object {
        /**
         * Values are assigned straight to fields rather than fragment arguments, so they exist
         * only on the instance built here.
         */
        fun newInstance(name: String, pwd: String, onSaveListener: OnSaveListener): SavePasswordDialog {
            val dialog = SavePasswordDialog()
            dialog.account = name
            dialog.password = pwd
            dialog.saveListener = onSaveListener

            return dialog
        }
    }

    private lateinit var binding: DialogTouristAccountBinding
    private var saveListener: OnSaveListener? = null
    private var account: String = ""
    private var password: String = ""

    /**
     * The view model is scoped to this dialog fragment.
     */
    private val viewModel by viewModels<DialogViewModel>()

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTouristAccountBinding.inflate(/* inflater = */ inflater,
            /* parent = */ container,
            /* attachToParent = */ false)
        return binding.root
    }

    override fun bindView(view: View?) {
        binding.tvAccountName.text = "账号: $account"
        binding.tvPassword.text = "密码: $password"

        binding.tvSave.setOnClickListener {
            MobclickAgent.onEvent(activity, "mm_visitor_password_pop_stat", "保存")
            // When captureView returns null, the run block below reports failure through the
            // listener without dismissing.
            ViewCapture.captureView(binding.llAccount)?.also { bitmap->
                checkPermission(object : PermissionListener {
                    override fun onPermissionGranted() {
                        viewModel.saveImage(requireContext(), bitmap)
                    }

                    override fun onPermissionDenied() {
                        activity?.also { context ->
                            ToastUtils.show(context, "您已拒绝权限,无法保存至相册,请手动截图保存")
                        }
                        // Outside-touch cancelling is off by default. It is turned on after a
                        // denial so the user can leave the dialog.
                        setCancelableOnTouchOutside(true)
                    }

                })
            } ?: run {
                saveListener?.onSave("保存失败")
            }
        }


        // Observed with the fragment itself as the lifecycle owner.
        viewModel.saveResult().observe(this, Observer { result ->
            val toastTip = if(result) "保存成功" else "保存失败"
            // Only success is forwarded to the listener. Failure stays inside the dialog as a
            // toast, and the dialog remains open.
            if(result) {
                saveListener?.onSave(toastTip)
                dismissAllowingStateLoss()
            }else {
                context?.also { context ->
                    ToastUtils.show(context, toastTip)
                }
            }
        })
    }


    /**
     * Outside touches do not close the dialog until a permission denial enables them.
     */
    override fun getCancelableOnTouchOutside(): Boolean {
        return false
    }

}
