/*
 * Sign-in screen. Each social button first checks that the platform's app is installed, then asks
 * UMShareAPI for the user's profile. authListener passes the returned ids and profile fields to
 * LoginViewModel. The view model's uiState answer either shows a toast or opens MainActivity and
 * finishes this screen. The SDK's answer comes back through onActivityResult, which forwards it to
 * UMShareAPI.
 */
package com.dranorix.kittykeeping.ui.user

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.share.dialog.Hilt_LoginActivity
import app.ui.binding.ActivityLoginBinding
import app.util.ToastUtils
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sign-in: WeChat or QQ through the Umeng sign-in SDK, or a phone number and code
 * (PhoneLoginActivity). A signed-in user goes on to the home.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    private lateinit var binding: ActivityLoginBinding
    private val viewModel: LoginViewModel by viewModels()

    /** The screen that sent the user here (FROM extra), for the analytics of the sign-in. */
    private var from: String? = null

    override fun initBinding() {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        // start always puts this extra, but an intent built elsewhere without it leaves from null.
        from = intent.getStringExtra(EXTRA_FROM)
        binding.wechatLogin.setOnClickListener { authorize(SHARE_MEDIA.WEIXIN) }
        binding.qqLogin.setOnClickListener { authorize(SHARE_MEDIA.QQ) }
        binding.phoneLogin.setOnClickListener { PhoneLoginActivity.start(this) }
    }

    override fun initData() {
        viewModel.uiState.observe(this) { state ->
            state.showError?.getContentIfNotHandled()?.let { ToastUtils.show(this, it.ifEmpty { "登录失败，请稍后再试" }) }
            state.showSuccess?.getContentIfNotHandled()?.let {
                // A successful sign-in replaces this screen with the home, so going back does not
                // return here.
                MainActivity.start(this, null)
                finish()
            }
        }
    }

    private fun authorize(media: SHARE_MEDIA) {
        // Without the platform's app installed, a toast explains this and no sign-in starts.
        if (!UMShareAPI.get(this).isInstall(this, media)) {
            ToastUtils.show(this, "请安装${if (media == SHARE_MEDIA.QQ) "QQ" else "微信"}后再试哦")
            return
        }
        UMShareAPI.get(this).getPlatformInfo(this, media, authListener)
    }

    private val authListener = object : UMAuthListener {
        override fun onStart(media: SHARE_MEDIA?) {
        }

        // Missing fields become empty strings for the ids and gender, while name and icon may stay
        // null. WEIXIN sends openid and unionid, and every other media is taken as QQ and sends
        // uid. Only the two buttons start a sign-in.
        override fun onComplete(media: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
            val name = data?.get("name")
            val gender = data?.get("gender") ?: ""
            val iconUrl = data?.get("iconurl")
            if (media == SHARE_MEDIA.WEIXIN) {
                viewModel.loginWithWeChat(data?.get("openid") ?: "", data?.get("unionid") ?: "", iconUrl, name, gender)
            } else {
                viewModel.loginWithQq(data?.get("uid") ?: "", iconUrl, name, gender)
            }
        }

        override fun onError(media: SHARE_MEDIA?, action: Int, t: Throwable?) {
            ToastUtils.show(this@LoginActivity, "登录出错，请稍后再来试试~")
        }

        override fun onCancel(media: SHARE_MEDIA?, action: Int) {
            ToastUtils.show(this@LoginActivity, "您取消了登录")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands the result to UMShareAPI, which completes the request started by getPlatformInfo
        // and reports it to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val EXTRA_FROM = "FROM"

        /**
         * from is stored as the FROM extra and read back in initViews.
         */
        fun start(context: Context, from: String) {
            context.startActivity(Intent(context, LoginActivity::class.java).putExtra(EXTRA_FROM, from))
        }
    }
}
