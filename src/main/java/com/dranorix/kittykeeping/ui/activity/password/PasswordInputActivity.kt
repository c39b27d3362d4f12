package com.dranorix.kittykeeping.ui.activity.password

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.ui.base.BaseActivity
import app.ui.binding.PasswordInputActivityBinding
import app.util.ClickUtils
import app.util.UserSession
import com.dranorix.kittykeeping.view.PasswordEditText

/**
 * The lock code screen. Type 1 sets a new code (typed twice), type 2 changes it (the old code
 * first), type 3 is the lock itself: it closes only on the right code, and Back leaves the app
 * instead of passing the lock.
 */
class PasswordInputActivity : BaseActivity() {

    companion object {
        const val TYPE_SET = 1
        const val TYPE_MODIFY = 2
        const val TYPE_VERIFY = 3
        private const val EXTRA_TYPE = "TYPE"

        fun launch(context: Context, type: Int) {
            val intent = Intent(context, PasswordInputActivity::class.java).putExtra(EXTRA_TYPE, type)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: PasswordInputActivityBinding

    private var type = TYPE_VERIFY

    /** The old code has been checked (type 2); the new code is being typed. */
    private var verified = false

    /** The new code typed once, waiting to be typed again. */
    private var firstInput: String? = null

    override fun initBinding() {
        binding = PasswordInputActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        type = intent.getIntExtra(EXTRA_TYPE, TYPE_VERIFY)
        binding.toolbar.tvCenter.text = "密码锁"
        binding.toolbar.ivRight.visibility = View.INVISIBLE
        if (type == TYPE_VERIFY) {
            binding.toolbar.ivLeft.visibility = View.INVISIBLE
        } else {
            binding.toolbar.ivLeft.setOnClickListener(ClickUtils.clickListener { finish() })
        }
        binding.tvPwdHint.text = if (type == TYPE_SET) "请设置4位数字密码" else "请输入密码"
        binding.etPwd.setOnPasswordListener(object : PasswordEditText.OnPasswordListener {
            override fun onPasswordComplete(password: String) {
                binding.etPwd.post { onInput(password) }
            }
        })
    }

    private fun onInput(password: String) {
        binding.etPwd.setText("")
        if (type == TYPE_VERIFY || (type == TYPE_MODIFY && !verified)) {
            if (password != UserSession.password) {
                binding.tvPwdHint.text = "密码错误，请重新输入"
                return
            }
            if (type == TYPE_VERIFY) {
                setResult(Activity.RESULT_OK)
                finish()
                return
            }
            verified = true
            binding.tvPwdHint.text = "请设置新的4位数字密码"
            return
        }
        val first = firstInput
        if (first == null) {
            firstInput = password
            binding.tvPwdHint.text = "请再次输入密码"
        } else if (first == password) {
            UserSession.password = password
            UserSession.isPasswordEnabled = true
            // No mode chosen yet: the lock asks on every return, as its settings show
            if (UserSession.passwordType == 0) UserSession.passwordType = 1
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            firstInput = null
            binding.tvPwdHint.text = "两次密码不一致，请重新设置"
        }
    }

    override fun onBackPressed() {
        if (type == TYPE_VERIFY) {
            moveTaskToBack(true)
            return
        }
        super.onBackPressed()
    }
}
