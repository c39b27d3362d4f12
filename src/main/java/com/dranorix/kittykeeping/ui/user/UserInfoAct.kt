/*
 * Shows and edits the signed-in user's profile: nickname, copyable user ID, avatar, phone, WeChat
 * and QQ bindings, and account deletion. The view model's LiveData drives the screen: the user
 * stream fills every row, and the bind, logout and toast streams show progress, errors and
 * success. Changing the avatar chains three activity results: permission screen, then image
 * picker, then the system crop intent, which writes into a cache file whose path avatarPath holds
 * (kept across recreation) before uploadAvatar hands that path to the view model. Third-party
 * binding goes through UMShareAPI, and authListener either re-runs authorize after an old
 * authorization is deleted or passes the returned profile fields to bindWeChat or bindQq.
 */
package com.dranorix.kittykeeping.ui.user

import app.util.getUserType
import app.util.logEventWithUser
import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import com.gyf.immersionbar.BarHide
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.ui.activity.PermissionActivity
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import dagger.hilt.android.AndroidEntryPoint
import coil.transform.CircleCropTransformation
import app.ui.binding.ActUserInfoBinding
import app.bus.BusEvent
import app.ui.adapter.loadImageUrl
import app.share.dialog.Hilt_UserInfoAct
import app.share.dialog.logout.LogoutDialogFragment
import coil.target.ImageViewTarget
import app.util.ToastUtils
import app.util.ClickUtils
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * 个人信息
 */
@AndroidEntryPoint
class UserInfoAct : Hilt_UserInfoAct() {


    /**
     * lateinit, so any view access before initBinding assigns it throws.
     */
    private lateinit var binding: ActUserInfoBinding

    /**
     * Activity-scoped through viewModels(), so it survives configuration changes along with its
     * LiveData.
     */
    val viewModel: MineViewModel by viewModels()
    private var pendingMedia: SHARE_MEDIA? = null

    /**
     * Request codes tell results apart in onActivityResult; REQUEST_PHONE is shared by the phone
     * login and phone bind screens, since both return a PHONE extra.
     */
    companion object {
        const val REQUEST_PICK_IMAGE = 801
        const val REQUEST_CROP = 802
        const val REQUEST_PERMISSION = 803
        const val REQUEST_PHONE = 0x1001
        fun start(context: Context) {
            context.startActivity(Intent(context, UserInfoAct::class.java))
        }
    }

    /**
     * lateinit and set either from a "Phone" login way or from a REQUEST_PHONE result; the rebind
     * button that reads it is only made visible after one of those assignments.
     */
    lateinit var phone: String

    /**
     * Set in cropImage before the crop activity starts, so it already names the output file when
     * the REQUEST_CROP result arrives.
     */
    var avatarPath: String? = null
    override fun initBinding() {
        binding = ActUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    private val storagePermissions =
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

    /**
     * Only RESULT_OK results are acted on; a cancelled pick or crop does nothing, and only a
     * cancelled permission screen shows a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            Log.e("vd", requestCode.toString())
            when (requestCode) {
                REQUEST_PICK_IMAGE -> {
                    // A pick result without a content URI is ignored.
                    data?.data?.let { uri ->
                        cropImage(uri)
                    }
                }
                REQUEST_CROP -> {
                    // The crop writes into the file given as EXTRA_OUTPUT, so the result intent's
                    // data is not needed; uploadAvatar reads avatarPath instead.
                    uploadAvatar()
                }
                REQUEST_PERMISSION -> {
                    // The permission screen returning OK means the storage permissions were
                    // granted, so the picker opens next.
                    pickImage()
                }
                REQUEST_PHONE -> {
                    // A missing extra becomes an empty string and clears the label; otherwise the
                    // middle digits are masked, e.g. "13812345678" becomes "138****5678".
                    phone = data?.getStringExtra("PHONE") ?: ""
                    binding.tvPhoneNum.text = if (phone.isNotEmpty()) "${
                        phone.substring(
                            0,
                            3
                        )
                    }****${phone.substring(7, 11)}" else ""
                    if (binding.tvChangePhone.isGone){
                        ToastUtils.show(this,"手机号绑定成功")
                    }else{
                        ToastUtils.show(this,"手机号换绑成功")
                    }
                    if (phone.isNotEmpty()) {
                        binding.tvChangePhone.isVisible = true
                        binding.ivNextPhone.isVisible = false
                    }
                }
            }
        } else if (resultCode == RESULT_CANCELED && requestCode == REQUEST_PERMISSION) {
            // Reached when the permission screen reports cancellation, taken here as the user
            // refusing.
            ToastUtils.show(this, "拒绝权限将无法使用此功能")
        }
    }

    override fun initViews() {
        binding.imageView79.setOnClickListener(ClickUtils.clickListener {
            finish()
        })

        // The dialog only asks for confirmation; the deletion outcome arrives through
        // getLogoutLive below.
        binding.textView72.setOnClickListener(ClickUtils.clickListener {
            //注销账号
            LogoutDialogFragment().showAllowingStateLoss(supportFragmentManager)

            this.logEventWithUser(
                "mm_personal_info_page",
                mutableMapOf(
                    "user_type" to getUserType(),
                    "action" to "click",
                    "target" to "注销账号"
                )
            )

        })
        // First step of the avatar flow; the chain continues in onActivityResult with
        // REQUEST_PERMISSION.
        binding.avatar.setOnClickListener(ClickUtils.clickListener {

            //更换头像
            val intent = PermissionActivity.createIntent(this, storagePermissions)
            startActivityForResult(intent, REQUEST_PERMISSION)

        })
        binding.clNickname.setOnClickListener(ClickUtils.clickListener {
            //设置昵称
            val nickname = binding.textView15.text.toString()
            // The current label text is passed so the editing screen can start from it.
            UpdateNameActivity.start(this, nickname)
        })
        binding.clUserId.setOnClickListener(ClickUtils.clickListener {
            //复制用户号
            copyToClipboard(binding.textView25.text.toString())
        })

        binding.tvChange.setOnClickListener(ClickUtils.clickListener {
            //切换登录方式
            LoginActivity.start(this, UserInfoAct::class.java.simpleName)
        })
        // The phone label only opens phone login while nothing is bound; once bound, tvChangePhone
        // handles rebinding.
        binding.tvPhoneNum.setOnClickListener(ClickUtils.clickListener {
            //绑定/换绑定手机号
            if (binding.tvChangePhone.isGone) {
                val intent = Intent(this, PhoneLoginActivity::class.java)
                intent.putExtra("type", 2)
                startActivityForResult(intent, REQUEST_PHONE)
            }
        })
        binding.tvChangePhone.setOnClickListener(ClickUtils.clickListener {
            //换绑定手机号
            val intent = Intent(this, PhoneBindActivity::class.java)
            intent.putExtra("PHONE", phone)
            startActivityForResult(intent, REQUEST_PHONE)
        })

        // Label and change button both call retryAuthorize; authorize decides whether an existing
        // authorization must be deleted first.
        binding.tvWechatName.setOnClickListener(ClickUtils.clickListener {
            //绑定/换绑定微信
            retryAuthorize(SHARE_MEDIA.WEIXIN)
        })

        binding.tvChangeWechat.setOnClickListener(ClickUtils.clickListener {
            //换绑定微信
            retryAuthorize(SHARE_MEDIA.WEIXIN)
        })

        binding.tvQqName.setOnClickListener(ClickUtils.clickListener {
            //绑定/换绑定QQ
            retryAuthorize(SHARE_MEDIA.QQ)
        })

        binding.tvChangeQq.setOnClickListener(ClickUtils.clickListener {
            //换绑定QQ
            retryAuthorize(SHARE_MEDIA.QQ)
        })

        viewModel.getUserLive().observe(this, { user ->
            if (user != null) {
                // A blank nickname falls back to "喵喵" plus the id, e.g. id 42 shows "喵喵42".
                val name =
                    if (user.nickname.isNullOrBlank()) {
                        val nickname = "喵喵${user.id}"
                        nickname
                    } else {
                        user.nickname
                    }
                binding.textView15.text = name
                binding.textView25.text = user.showId

                binding.imageView80.loadImageUrl(
                    user.avatar,
                    placeHolder = R.drawable.ic_default_avatar,
                    error = R.drawable.ic_default_avatar,
                    target = ImageViewTarget(binding.imageView80),
                    transformations = listOf(CircleCropTransformation())
                )
                // Flags record which sources appear in loginWay; other source strings are ignored,
                // and a null list leaves all three false so every row shows "立即绑定". A repeated
                // source overwrites the earlier entry.
                var isPhone = false
                var isQq = false
                var isWeChat = false
                user.loginWay?.let {
                    it.forEach {
                        when (it.source) {
                            "Phone" -> {
                                phone = it.nickName ?: ""
                                binding.tvPhoneNum.text = if (phone.isNotEmpty()) "${phone.substring(0,3)}****${phone.substring(7,11)}" else ""
                                isPhone = true
                                binding.tvChangePhone.isVisible = true
                                binding.ivNextPhone.isVisible = false

                            }
                            "QQ" -> {
                                // A bound account with no nickname still reads as bound.
                                binding.tvQqName.text = it.nickName ?: "已绑定"
                                isQq = true
                                binding.tvChangeQq.isVisible = true
                                binding.ivNextQq.isVisible = false
                            }
                            "WeChat" -> {
                                binding.tvWechatName.text = it.nickName ?: "已绑定"
                                isWeChat = true
                                binding.tvChangeWechat.isVisible = true
                                binding.ivNextWechat.isVisible = false
                            }
                        }
                    }
                }
                // Rows for absent sources are reset explicitly because the views keep whatever an
                // earlier emission set, e.g. after an account is unbound.
                if (!isPhone) {
                    binding.tvPhoneNum.text = "立即绑定"
                    binding.ivNextPhone.isVisible = true
                    binding.tvChangePhone.isGone = true
                }
                if (!isWeChat) {
                    binding.tvWechatName.text = "立即绑定"
                    binding.ivNextWechat.isVisible = true
                    binding.tvChangeWechat.isGone = true
                }
                if (!isQq) {
                    binding.tvQqName.text = "立即绑定"
                    binding.ivNextQq.isVisible = true
                    binding.tvChangeQq.isGone = true
                }

                // The tourist banner follows isTourist on every emission.
                binding.rlTourist.isVisible = user.isTourist
            }
        })

        // Any toast from the view model also ends a loading state started elsewhere on this
        // screen.
        viewModel.getToastLive().observe(this, {
            hideLoading()
            ToastUtils.show(this, it)
        })

        // The success branch redraws the avatar from avatarPath and the error fallback text
        // concerns the avatar.
        viewModel.getBindLive().observe(this, { state ->
            if (state != null) {
                if (state.showProgress) {
                    showLoading()
                }
                state.showError?.let {
                    // Only errors not yet marked handled are shown, and a null error payload shows
                    // nothing.
                    if (it.hasBeenHandled.not()) {
                        val error = it.peekContent()
                        error?.let {
                            hideLoading()
                            ToastUtils.show(this, error.message ?: "头像更新失败，请稍后再试~喵")
                        }
                    }
                }
                state.showSuccess?.let {
                    if (!it.hasBeenHandled) {
                        hideLoading()
                        try {
                            // avatarPath is non-null only after cropImage ran (it is kept across
                            // recreation); the catch swallows the null case as well as load errors,
                            // so the success toast still shows.
                            val file = File(avatarPath!!)
                            // The freshly cropped local file is shown at once, with the same
                            // circle crop as the URL load above, rather than waiting for a
                            // refreshed user.
                            val imageLoader = binding.imageView80.context.imageLoader
                            val request = ImageRequest.Builder(binding.imageView80.context)
                                .data(file)
                                .target(binding.imageView80)
                                .placeholder(R.drawable.ic_default_avatar)
                                .transformations(listOf(CircleCropTransformation()))
                                .build()
                            imageLoader.enqueue(request)
                        } catch (ex: Throwable) {
                            // 加载失败时忽略
                        }

                        ToastUtils.show(this, "头像更新成功~喵")
                    }
                }
            }
        })

        // Logout state mirrors the bind handling but succeeds only with non-null content.
        viewModel.getLogoutLive().observe(this, { state ->
            if (state != null) {
                if (state.showProgress) {
                    showLoading()
                }
                state.showError?.let {
                    if (it.hasBeenHandled.not()) {
                        val error = it.peekContent()
                        error?.let {
                            hideLoading()
                            ToastUtils.show(this, error.message ?: "注销失败，请稍后再试~喵")
                        }
                    }
                }
                state.showSuccess?.let {
                    if (!it.hasBeenHandled) {
                        it.peekContent()?.let {
                            hideLoading()
                            // Logged before leaving, while the current user type is still
                            // available.
                            this.logEventWithUser(
                                "mm_account_close",
                                mutableMapOf("user_type" to getUserType())
                            )
                            ToastUtils.show(this, "注销成功，期待您下次光临~喵")
                            //发布事件
                            EventBus.getDefault().post(
                                BusEvent(
                                    code = 6,
                                    text = "exit_activity"
                                )
                            )
                            // Login is started with this class's name as its source, then this
                            // screen finishes.
                            LoginActivity.start(
                                this,
                                UserInfoAct::class.java.simpleName
                            )
                            finish()
                        }
                    }
                }
            }
        })
    }

    /**
     * 重新授权第三方
     */
    private fun retryAuthorize(media: SHARE_MEDIA) {
        // Stored before authorize runs.
        pendingMedia = media
        authorize(media)
    }

    /**
     * 挑选照片
     */
    private fun pickImage() {
        // Any app handling ACTION_PICK for images may answer; its URI goes to cropImage.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_PICK_IMAGE)
    }

    /**
     * The copied text is the user ID as shown on screen.
     */
    private fun copyToClipboard(txt: String) {
        val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("simple_text", txt)
        cmb.setPrimaryClip(clip)
        ToastUtils.show(this, "已复制到剪贴板！")
    }

    /**
     * 裁剪图片
     */
    private fun cropImage(imgUri: Uri) {
        // A millisecond timestamp gives each crop its own file, named like "<millis>_avatar.png"
        // in cacheDir.
        val imageName = System.currentTimeMillis().toString() + "_avatar.png"
        val file = File(cacheDir, imageName)
        avatarPath = file.absolutePath
        try {
            // Devices without a handler for this action make startActivityForResult throw
            // ActivityNotFoundException, which the catch turns into a toast.
            val cropIntent = Intent("com.android.camera.action.CROP")
            cropIntent.setDataAndType(imgUri, "image/*")
            cropIntent.putExtra("crop", "true")
            // 1:1 aspect ratio with a 300 by 300 output.
            cropIntent.putExtra("aspectX", 1)
            cropIntent.putExtra("aspectY", 1)
            cropIntent.putExtra("outputX", 300)
            cropIntent.putExtra("outputY", 300)
            // With return-data false, the image comes back through the output file rather than as
            // a bitmap in the result intent.
            cropIntent.putExtra("return-data", false)
            // The authority must match the FileProvider declared for this app and cover cacheDir,
            // otherwise getUriForFile throws IllegalArgumentException and the catch below shows
            // the toast.
            val output = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
            cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, output)
            cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString())
            cropIntent.putExtra("noFaceDetection", true)
            // each app that can take the crop is let write the file through the app's FileProvider
            packageManager.queryIntentActivities(cropIntent, PackageManager.MATCH_DEFAULT_ONLY).forEach {
                grantUriPermission(it.activityInfo.packageName, output, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            startActivityForResult(cropIntent, REQUEST_CROP)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.show(this, "无法裁剪图片，请稍后再试~喵")
        }

    }


    /**
     * The navigation bar is hidden on this screen.
     */
    override fun getTitleBarFlag(): BarHide {
        return BarHide.FLAG_HIDE_NAVIGATION_BAR
    }

    /**
     * True only between deleteOauth being called and its onComplete, so that callback knows to
     * authorize again instead of binding.
     */
    private var unbind = false

    /**
     * Shows loading first; a missing app ends with a toast naming QQ or WeChat and hides loading
     * again.
     */
    private fun authorize(media: SHARE_MEDIA) {
        showLoading()
        if (!UMShareAPI.get(this).isInstall(this, media)) {
            ToastUtils.show(this, "请安装${if (media == SHARE_MEDIA.QQ) "QQ" else "微信"}后再试哦")
            hideLoading()
        } else {
            if (!UMShareAPI.get(this).isAuthorize(this, media)) {
                // Not yet authorized: fetch the profile directly, which arrives in onComplete with
                // unbind false.
                UMShareAPI.get(this).getPlatformInfo(this, media, authListener)
            } else {
                // 已授权时先删除授权，完成后再重新获取
                unbind = true
                UMShareAPI.get(this).deleteOauth(this, media, authListener)
            }
        }
    }

    /**
     * One listener serves both getPlatformInfo and deleteOauth, which is why onComplete checks
     * unbind.
     */
    private val authListener = object : UMAuthListener {
        override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
            hideLoading()
            ToastUtils.show(this@UserInfoAct, "您居然取消了绑定~")
        }

        override fun onComplete(media: SHARE_MEDIA?, p1: Int, data: MutableMap<String, String>?) {
            // E.g. rebinding an authorized QQ: deleteOauth completes with unbind true, the flag is
            // cleared, authorize runs again, and if the deletion cleared authorization,
            // getPlatformInfo follows and a second onComplete calls bindQq.
            if (unbind) {
                unbind = false
                authorize(media!!)
            } else {
                showLoading()
                // Missing keys become nulls and are passed on as such.
                val uid = data?.get("uid")
                val name = data?.get("name")
                val gender = data?.get("gender")
                val iconUrl = data?.get("iconurl")
                // WeChat binding uses openid and unionid; QQ uses uid and the "unionID" key.
                if (media == SHARE_MEDIA.WEIXIN) {
                    val openid = data?.get("openid")
                    val unionid = data?.get("unionid")
                    viewModel.bindWeChat(openid, unionid, iconUrl, name, gender)
                } else {
                    val unionID = data?.get("unionID")
                    viewModel.bindQq(uid, unionID, iconUrl, name, gender)
                }
            }
        }

        override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
            hideLoading()
            ToastUtils.show(this@UserInfoAct, "绑定出错，请稍后再来试试~")
        }

        // The loading shown by authorize is dropped once the SDK starts its own flow; onComplete
        // shows it again for the bind request.
        override fun onStart(p0: SHARE_MEDIA?) {
            hideLoading()
        }

    }

    /**
     * Does nothing when no crop has set a path.
     */
    private fun uploadAvatar() {
        avatarPath?.let {
            viewModel.uploadAvatar(it)
        }
    }

    /**
     * Keeps the crop target path if the activity is recreated while the crop app is in front.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("avatarPath", avatarPath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Keeps the current value if the bundle has no saved path.
        avatarPath = savedInstanceState.getString("avatarPath") ?: avatarPath
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so changes made on other screens, such as the nickname editor
        // or phone binding, show up when returning here.
        viewModel.refreshUser()
        this.logEventWithUser(
            "mm_personal_info_page",
            mutableMapOf(
                "user_type" to getUserType(),
                "action" to "view",
                "target" to "页面"
            )
        )
    }
}
