/*
 * Moves the member's bound phone to a new number through LoginViewModel. The send-code button
 * checks the number and asks for a code, and the codeSent event either starts a 60-second
 * countdown on the button or re-enables it with a toast. The action button sends the new number,
 * the old one from the intent and the code to changePhone, and phoneChanged either shows the
 * failure or returns RESULT_OK with the new number.
 */
package com.dranorix.kittykeeping.ui.user

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import androidx.activity.viewModels
import app.share.dialog.Hilt_PhoneBindActivity
import app.ui.binding.PhoneLoginBinding
import app.util.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * 换绑手机号: the bound phone (extra "PHONE") moves to a new number proven by the code sent to it;
 * the new number goes back to the caller under "PHONE".
 */
@AndroidEntryPoint
class PhoneBindActivity : Hilt_PhoneBindActivity() {
    private lateinit var binding: PhoneLoginBinding
    private val viewModel: LoginViewModel by viewModels()
    private var countDown: CountDownTimer? = null
    private var newPhone = ""

    override fun initBinding() {
        binding = PhoneLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        // A missing extra becomes an empty string.
        val oldPhone = intent.getStringExtra("PHONE") ?: ""
        binding.back.setOnClickListener { finish() }
        binding.sendCode.setOnClickListener {
            val phone = phone() ?: return@setOnClickListener
            // The button stays disabled until the send fails or the countdown ends, so repeated
            // taps make no extra requests.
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
            // Kept here because the phoneChanged event carries only an error, not the number that
            // was sent.
            newPhone = phone
            viewModel.changePhone(phone, oldPhone, code)
        }
    }

    override fun initData() {
        viewModel.codeSent.observe(this) { event ->
            if (event.hasBeenHandled) return@observe
            // The view model puts null in the event once the code is sent, so null means success;
            // the hasBeenHandled check above stops an event LiveData redelivers, as after
            // rotation, from restarting the countdown.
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
                ToastUtils.show(this, error.ifEmpty { "换绑失败，请稍后再试" })
                return@observe
            }
            setResult(Activity.RESULT_OK, Intent().putExtra("PHONE", newPhone))
            finish()
        }
    }

    /** The number typed in, or null (with a hint) when it isn't 11 digits. */
    private fun phone(): String? {
        val phone = binding.phone.text.toString().trim()
        // Example: 13800138000 passes, while a 10-digit entry or one with a dash gets the hint.
        if (phone.length != 11 || !phone.all { it.isDigit() }) {
            ToastUtils.show(this, "请输入正确的手机号")
            return null
        }
        return phone
    }

    private fun startCountDown() {
        // Cancelling first keeps two timers from fighting over the button label.
        countDown?.cancel()
        countDown = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds by integer division: 59987 ms left shows "59s".
                binding.sendCode.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                binding.sendCode.text = "获取验证码"
                binding.sendCode.isEnabled = true
            }
        }.start()
    }

    override fun onDestroy() {
        // Stops ticks from touching the views once the screen is gone.
        countDown?.cancel()
        super.onDestroy()
    }
}
