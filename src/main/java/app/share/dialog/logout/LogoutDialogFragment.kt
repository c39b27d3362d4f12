/*
 * Shows a logout confirmation dialog whose confirm button stays unclickable for four seconds while
 * a self-reposting Runnable counts down on its label. Title, icon and cancel only dismiss; confirm
 * calls the activity's logout, then dismisses.
 */
package app.share.dialog.logout

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.LogoutDialogBinding
import app.ui.dialog.BaseDialogFragment
import com.dranorix.kittykeeping.ui.user.MineViewModel
import com.dranorix.kittykeeping.ui.user.UserInfoAct

class LogoutDialogFragment : BaseDialogFragment() {


    private var autoDismissRunnable: Runnable? = null
    private var viewModel: MineViewModel? = null


    private lateinit var binding: LogoutDialogBinding

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LogoutDialogBinding.inflate(inflater, container, false)
        return binding.root
    }


    @SuppressLint("SetTextI18n")
    override fun bindView(v: View?) {
        // The host must be a UserInfoAct; any other activity makes this cast throw
        // ClassCastException.
        viewModel = (activity as UserInfoAct).viewModel
        binding.titleText.setOnClickListener {
            this.dismissAllowingStateLoss()
        }
        binding.icon.setOnClickListener {
            this.dismissAllowingStateLoss()
        }
        binding.cancelText.setOnClickListener {
            this.dismissAllowingStateLoss()
        }
        binding.confirmText.setOnClickListener {
            viewModel?.logout()
            this.dismissAllowingStateLoss()
        }


        // Clears a countdown left over from an earlier bind before the field is replaced.
        binding.confirmText.removeCallbacks(autoDismissRunnable)

        // Countdown before the confirm button becomes clickable
        val endTime = System.currentTimeMillis() + (4 * 1000)
        autoDismissRunnable = object : Runnable {
            override fun run() {
                binding.confirmText.removeCallbacks(this)
                val diff: Long = endTime - System.currentTimeMillis()
                if (diff <= 0) {
                    binding.confirmText.isClickable = true
                    binding.confirmText.text = "确认注销"
                } else {
                    // Rounds the time left up to whole seconds: 3200 ms gives ceil(3.2) = 4, and
                    // 3000 ms gives 3. The label updates every 500 ms.
                    val sec = Math.ceil(diff % 60000.0 / 1000).toInt()
                    binding.confirmText.text = "确认注销($sec)"
                    binding.confirmText.postDelayed(this, 500)
                }
            }
        }
        // Must follow the listener setup, because setting a click listener makes the view
        // clickable again.
        binding.confirmText.isClickable = false

        binding.confirmText.post(autoDismissRunnable!!)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Removing the pending post stops the Runnable from writing to the binding after the
        // dialog closes.
        binding.confirmText.removeCallbacks(autoDismissRunnable)
        super.onDismiss(dialog)
        viewModel = null
    }
}
