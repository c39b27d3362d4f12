/*
 * Shows and edits the password lock settings held in UserSession. Every click writes UserSession
 * and then showState redraws from it. Setting or changing the code happens in
 * PasswordInputActivity, and onResume calls showState again so that the switch matches what that
 * screen saved.
 */
package com.dranorix.kittykeeping.ui.activity.password

import android.content.Context
import android.content.Intent
import android.view.View
import app.ui.base.BaseActivity
import app.ui.binding.PasswordBinding
import app.util.ClickUtils
import app.util.UserSession
import com.dranorix.kittykeeping.ui.dialog.VipHintDialog

/**
 * Password lock settings: the lock switch (VIP only), changing the code, and when the lock asks
 * (cbSafe: on every return, passwordType 1; cbEfficiency: after two minutes away, passwordType 2).
 */
class PasswordActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PasswordActivity::class.java))
        }
    }

    private lateinit var binding: PasswordBinding

    override fun initBinding() {
        binding = PasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.toolbarView.tvCenter.text = "密码锁"
        binding.toolbarView.ivRight.visibility = View.INVISIBLE
        binding.toolbarView.ivLeft.setOnClickListener(ClickUtils.clickListener { finish() })
        binding.viewPassword.setOnClickListener(ClickUtils.clickListener {
            // Turning the lock off also clears the stored code, so showState sees it as off on
            // both counts. Turning it on never sets the flag here; only the set screen does that.
            if (UserSession.isPasswordEnabled) {
                UserSession.isPasswordEnabled = false
                UserSession.password = null
                showState()
            } else if (!UserSession.isVip()) {
                VipHintDialog.create("密码锁是VIP专享功能，开通VIP后即可使用", 2)
                    .showAllowingStateLoss(supportFragmentManager)
            } else {
                PasswordInputActivity.launch(this, PasswordInputActivity.TYPE_SET)
            }
        })
        binding.rlModifyPwd.setOnClickListener(ClickUtils.clickListener {
            PasswordInputActivity.launch(this, PasswordInputActivity.TYPE_MODIFY)
        })
        binding.rlSafe.setOnClickListener(ClickUtils.clickListener {
            UserSession.passwordType = 1
            showState()
        })
        binding.rlEfficiency.setOnClickListener(ClickUtils.clickListener {
            UserSession.passwordType = 2
            showState()
        })
    }

    override fun onResume() {
        super.onResume()
        showState()
    }

    private fun showState() {
        // The lock counts as on only when the flag is set and a code exists. A flag left on with
        // no code shows the switch off and hides the three rows.
        val enabled = UserSession.isPasswordEnabled && UserSession.password != null
        binding.swPassword.isChecked = enabled
        val visibility = if (enabled) View.VISIBLE else View.GONE
        binding.rlModifyPwd.visibility = visibility
        binding.rlSafe.visibility = visibility
        binding.rlEfficiency.visibility = visibility
        // Any passwordType other than 2, including an unset 0, checks the first mode, so exactly
        // one box is checked.
        binding.cbSafe.isChecked = UserSession.passwordType != 2
        binding.cbEfficiency.isChecked = UserSession.passwordType == 2
    }
}
