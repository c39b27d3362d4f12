/*
 * Shows a centered, wrap-content prompt that sends the user to this app's notification settings.
 * The go-setting button dismisses the dialog first and then builds a single Intent. On API 26 and
 * above, the package is passed in the provider extras. Below 26, it is passed in the app_package
 * and app_uid extras. If starting that activity throws, the same Intent is switched to the app
 * details settings screen for this package and started again.
 */
package app.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogRemindBillHintBinding

class RemindBillHintDialog: BaseDialogFragment() {

    companion object {
        /**
         * Takes no arguments, so the dialog carries no state of its own.
         */
        fun create(): RemindBillHintDialog {
            return RemindBillHintDialog()
        }
    }
    private lateinit var binding: DialogRemindBillHintBinding

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRemindBillHintBinding.inflate(
            /* inflater = */ inflater,
            /* parent = */ container,
            /* attachToParent = */ false
        )
        return binding.root
    }

    override fun getGravity(): Int {
        // The Gravity.CENTER, WRAP_CONTENT width and WRAP_CONTENT height overrides size the window
        // to its content rather than the base dialog's defaults.
        return Gravity.CENTER
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun bindView(view: View?) {
        binding.also { binding ->
            binding.ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            binding.goSetting.setOnClickListener {
                dismissAllowingStateLoss()
                val intent = Intent()
                try {
                    // The action string is given literally and is shared by both API branches.
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // 这种方案适用于 API 26, 即8.0（含8.0）以上可以用
                        intent.putExtra(
                            "android.provider.extra.APP_PACKAGE",
                            context?.packageName
                        )
                        intent.putExtra("android.provider.extra.CHANNEL_ID", context?.applicationInfo?.uid)
                    } else {
                        // 这种方案适用于 API 26 以下的版本
                        intent.putExtra("app_package", context?.packageName)
                        intent.putExtra("app_uid", context?.applicationInfo?.uid)
                    }
                    // If no activity handles this Intent, the exception goes to the catch block
                    // below.
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // 异常情况，走该节点。进入APP设置界面
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    // The extras set in the try block stay on this reused Intent. Only the action
                    // and data change for the fallback.
                    intent.putExtra("package", context?.packageName)
                    // The data URI has the form "package:<packageName>" and selects which app's
                    // details page opens.
                    intent.data = Uri.fromParts("package", context?.packageName, null)
                    startActivity(intent)
                }
            }
        }
    }
}
