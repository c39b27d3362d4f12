/*
 * Signs a member in with a phone number and the code sent to it, or, with type 2, binds that
 * number instead; both go through LoginViewModel. Sending a code disables the button, and the
 * codeSent event then starts a 60-second countdown or shows a toast. The action button picks
 * loginByPhone or bindPhone from the extra. The login path reports only through uiState and the
 * bind path only through phoneChanged, so each tap is answered by just one of those observers.
 */
package com.dranorix.kittykeeping.ui.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import androidx.activity.viewModels
import app.share.dialog.Hilt_PhoneLoginActivity
import app.ui.binding.PhoneLoginBinding
import app.util.ToastUtils
import com.dranorix.kittykeeping.ui.home.MainActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sign-in with a phone number and the code the server sends to it; a signed-in user goes on to
 * the home, with the sign-in screens closed behind it. With "type" 2 (the profile's 绑定手机号) the
 * number is bound to the signed-in member instead and goes back to the caller under "PHONE".
 */
@AndroidEntryPoint
class PhoneLoginActivity : Hilt_PhoneLoginActivity() {
    private lateinit var binding: PhoneLoginBinding
    private val viewModel: LoginViewModel by viewModels()
    private var countDown: CountDownTimer? = null
    /**
     * The number sent with bindPhone, kept for the result because phoneChanged carries only an
     * error.
     */
    private var boundPhone = ""

    override fun initBinding() {
        binding = PhoneLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.back.setOnClickListener { finish() }
        binding.sendCode.setOnClickListener {
            val phone = phone() ?: return@setOnClickListener
            binding.sendCode.isEnabled = false
            viewModel.sendCode(phone)
        }
        binding.loginAction.setOnClickListener {
            val phone = phone() ?: return@setOnClickListener
            val code = binding.code.text.toString().trim()
            if (code.isEmpty()) {
                ToastUtils.show(this, "请输入验证码")
                return@setOnClickListener
            }
            // Read at each tap; start() sets no type, so it defaults to 0 and signs in.
            if (intent.getIntExtra("type", 0) == 2) {
                boundPhone = phone
                viewModel.bindPhone(phone, code)
            } else {
                viewModel.loginByPhone(phone, code)
            }
        }
    }

    override fun initData() {
        viewModel.codeSent.observe(this) { event ->
            if (event.hasBeenHandled) return@observe
            // Null content means the code went out; the hasBeenHandled check keeps a redelivered
            // old event from restarting the countdown.
            val error = event.getContentIfNotHandled() ?: run {
                startCountDown()
                return@observe
            }
            binding.sendCode.isEnabled = true
            ToastUtils.show(this, error.ifEmpty { "验证码发送失败" })
        }
        viewModel.phoneChanged.observe(this) { event ->
            if (event.hasBeenHandled) return@observe
            val error = event.getContentIfNotHandled()
            if (error != null) {
                ToastUtils.show(this, error.ifEmpty { "绑定失败，请稍后再试" })
                return@observe
            }
            setResult(Activity.RESULT_OK, Intent().putExtra("PHONE", boundPhone))
            finish()
        }
        viewModel.uiState.observe(this) { state ->
            binding.loginAction.isEnabled = state.enableLoginButton
            state.showError?.getContentIfNotHandled()?.let { ToastUtils.show(this, it.ifEmpty { "登录失败，请稍后再试" }) }
            state.showSuccess?.getContentIfNotHandled()?.let {
                // NEW_TASK with CLEAR_TASK leaves home as the only screen in a fresh task, so Back
                // does not return to sign-in.
                startActivity(Intent(this, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finish()
            }
        }
    }

    /** The number typed in, or null (with a hint) when it isn't 11 digits. */
    private fun phone(): String? {
        val phone = binding.phone.text.toString().trim()
        // Only exactly 11 digits after trimming pass; 12 digits or any letter gets the hint.
        if (phone.length != 11 || !phone.all { it.isDigit() }) {
            ToastUtils.show(this, "请输入正确的手机号")
            return null
        }
        return phone
    }

    private fun startCountDown() {
        // Cancelling first keeps two timers from racing on the label.
        countDown?.cancel()
        countDown = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.sendCode.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                binding.sendCode.text = "获取验证码"
                binding.sendCode.isEnabled = true
            }
        }.start()
    }

    override fun onDestroy() {
        // Keeps ticks from touching the views after the screen is destroyed.
        countDown?.cancel()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            // Sets no type extra, so the screen opens in sign-in mode.
            context.startActivity(Intent(context, PhoneLoginActivity::class.java))
        }
    }
}
