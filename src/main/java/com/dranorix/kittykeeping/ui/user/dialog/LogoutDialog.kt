/*
 * A logout confirmation dialog calls logout on the MineViewModel of the host UserInfoAct, then
 * dismisses itself. Cancel and the close icon only dismiss. bindView keeps the confirm text
 * unclickable during a four-second countdown, driven by a runnable that reposts itself on that
 * view. onDismiss removes the runnable and drops the view model reference.
 */
package com.dranorix.kittykeeping.ui.user.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.LogoutDialogBinding
import com.dranorix.kittykeeping.ui.dialog.BaseDialog
import com.dranorix.kittykeeping.ui.user.MineViewModel
import com.dranorix.kittykeeping.ui.user.UserInfoAct

class LogoutDialog : BaseDialog() {

    private lateinit var binding: LogoutDialogBinding
    private var viewModel: MineViewModel? = null
    private var countdownRunnable: Runnable? = null

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LogoutDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        // The host activity must be a UserInfoAct, or this cast throws.
        viewModel = (activity as UserInfoAct).viewModel
        binding.cancelText.setOnClickListener { dismissAllowingStateLoss() }
        binding.icon.setOnClickListener { dismissAllowingStateLoss() }
        binding.confirmText.setOnClickListener {
            viewModel?.logout()
            dismissAllowingStateLoss()
        }
        // This removes a runnable left by an earlier bindView before the field is replaced. On the
        // first call the field is still null.
        binding.confirmText.removeCallbacks(countdownRunnable)
        // The confirm button only becomes clickable after the countdown ends
        val endTime = System.currentTimeMillis() + 1000.toLong() * 4
        countdownRunnable = object : Runnable {
            override fun run() {
                // This clears any pending copy of itself, so at most one tick stays queued.
                binding.confirmText.removeCallbacks(this)
                val timeMillis = endTime - System.currentTimeMillis()
                if (timeMillis <= 0) {
                    binding.confirmText.isClickable = true
                    binding.confirmText.text = "确认注销"
                } else {
                    // The remaining time is rounded up to whole seconds. For example, 3200 ms left
                    // gives ceil(3.2) = 4, so the label counts 4, 3, 2, 1 while the runnable polls
                    // every 500 ms.
                    val second = Math.ceil(timeMillis % 60000.0 / 1000L).toInt()
                    binding.confirmText.text = "确认注销($second)"
                    binding.confirmText.postDelayed(this, 500)
                }
            }
        }
        // This must come after setOnClickListener above, because that call makes the view
        // clickable again.
        binding.confirmText.isClickable = false
        binding.confirmText.post(countdownRunnable)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The runnable is removed before super, so no tick updates the binding after the dialog is
        // gone.
        binding.confirmText.removeCallbacks(countdownRunnable)
        super.onDismiss(dialog)
        viewModel = null
    }
}
