/*
 * Shows an app update prompt built from an UpdateEntity and drives download or install through
 * DialogViewModel. Clicking update first opens an already downloaded file. Failing that, on listed
 * device brands it opens the store page, and otherwise it downloads apkUrl. The dialog observes
 * the view model's progress codes (0 start, -1 failure, -2 done, any other value a percentage) and
 * the downloaded file, and updates the button and progress bar from them. When the entity's must
 * flag is true, the later button is hidden and cancelling is disabled; back has to be pressed
 * twice within two seconds, which closes the dialog and finishes the host activity.
 */
package app.ui.dialog

import app.util.logEventWithUser
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui.binding.DialogUpdateHintBinding
import app.util.FileOpener
import app.util.ToastUtils
import app.util.DensityUtils
import com.dranorix.kittykeeping.data.model.UpdateEntity
import com.dranorix.kittykeeping.viewmodel.dialog.DialogViewModel
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 版本更新
 */
@AndroidEntryPoint
class UpdateHintDialog : Hilt_UpdateHintDialog() {

    companion object Factory {
        fun newInstance(updateInfo: UpdateEntity) = UpdateHintDialog().also {
            it.updateInfo = updateInfo
        }
    }

    private lateinit var binding: DialogUpdateHintBinding
    /**
     * viewModels() scopes the view model to this dialog fragment.
     */
    val viewModel: DialogViewModel by viewModels()
    //更新信息
    private var updateInfo: UpdateEntity? = null

    override fun getGravity() = Gravity.BOTTOM
    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogUpdateHintBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onTouch(event: MotionEvent) = isTouchView(binding.rlLayout, event)

    override fun bindView(v: View?) {
        // Without update info there is nothing to show, so the dialog closes at once and no
        // listeners or observers are attached.
        if (updateInfo == null) {
            dismissAllowingStateLoss()
            return
        }
        binding.tvTitle.text = updateInfo?.title
        binding.tvContent.text = updateInfo?.contents
        // A mandatory update hides the later button, leaving the update button or the double back
        // press as the only ways out.
        binding.tvLater.visibility = if (updateInfo?.must == true) View.GONE else View.VISIBLE
        binding.tvUpdate.setOnClickListener {
            context.logEventWithUser("mm_update_remind_pop", mutableMapOf("action" to "click", "target" to "立即升级"))
            // Reads the current value of the downloaded file LiveData; a recorded file that no
            // longer exists falls through to the store or download path.
            val file = viewModel.downloadedFile().value
            if (file != null && file.exists()) {
                FileOpener.open(it.context, file)
            } else {
                //根据品牌 跳转应用商店更新
                if (hasVendorBrand()) {
                    // startActivity throws if nothing handles the market URI; the error is only
                    // printed, and the click still returns without trying the direct download.
                    try {
                        val uri = Uri.parse("market://details?id=" + context?.packageName)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return@setOnClickListener
                }
                val apkUrl = updateInfo?.apkUrl
                // Only URLs starting with http (https included) are downloaded; null or other
                // values show an error toast. The button stays unclickable until progress reports
                // -1 or -2, or a file arrives.
                if (apkUrl != null && apkUrl.startsWith("http")) {
                    //开始下载
                    it.isClickable = false
                    viewModel.download(apkUrl)
                } else {
                    context?.run {
                        ToastUtils.show(this, "下载地址错误哦喵~")
                    }
                }
            }
        }
        binding.tvLater.setOnClickListener {
            context.logEventWithUser("mm_update_remind_pop", mutableMapOf("action" to "click", "target" to "稍后升级"))
            dismissAllowingStateLoss()
        }
        // Uses the fragment as lifecycle owner. For example, a value of 42 sets the bar to 42 and
        // the button text to a 42 percent label.
        viewModel.progress().observe(this, Observer {
            if (it != null) {
                when (it) {
                    0 -> {
                        context?.run {
                            ToastUtils.show(this, "开始下载")
                        }
                        //开始下载
                        binding.pbUpdate.visibility = View.VISIBLE
                        binding.tvUpdate.setBackgroundResource(R.mipmap.bg_update_progress)
                        binding.tvUpdate.setPadding(0, 0, 0, 0)
                        binding.pbUpdate.progress = 0
                        binding.tvUpdate.text = "升级进度0%"
                    }
                    -1 -> {
                        //下载失败
                        binding.tvUpdate.isClickable = true
                        context?.run {
                            ToastUtils.show(this, "下载失败，请稍后重试")
                        }
                        binding.pbUpdate.visibility = View.GONE
                        binding.tvUpdate.setBackgroundResource(R.mipmap.icon_change_account)
                        // Puts back the 4dp bottom padding that was removed when the download
                        // started.
                        binding.tvUpdate.setPadding(0, 0, 0, DensityUtils.dp2px(requireContext(), 4))
                        binding.tvUpdate.text = "立即更新"
                    }
                    -2 -> {
                        //下载完成
                        binding.tvUpdate.isClickable = true
                        // Code -2 and a non-null downloaded file both lead to the same install
                        // state, so either signal brings the button back.
                        binding.tvUpdate.text = "立即安装"
                    }
                    else -> {
                        //更新进度
                        binding.pbUpdate.progress = it
                        binding.tvUpdate.text = "升级进度$it%"
                    }
                }
            }
        })
        viewModel.downloadedFile().observe(this, Observer {
            if (it != null) {
                //下载完成
                binding.tvUpdate.isClickable = true
                binding.tvUpdate.text = "立即安装"
            }
        })
    }

    //当前品牌是否为华为、荣耀、小米、一加、OPPO、VIVO
    private fun hasVendorBrand(): Boolean {
        val vendorBrands = arrayListOf("huawei", "honor", "xiaomi", "oneplus", "oppo", "vivo")
        // Build.BRAND is lowercased before an exact match, so a brand reported in any letter case
        // matches its list entry.
        return vendorBrands.contains(Build.BRAND.lowercase())
    }

    override fun getCancelEnable(): Boolean {
        // A mandatory update cannot be cancelled; otherwise the base class decides.
        return if (updateInfo?.must == true) false else super.getCancelEnable()
    }

    //返回键监听
    private var lastBackPressTime = 0L
    /**
     * Only a mandatory update gets the custom back handling; other updates use the base listener.
     */
    override fun getOnKeyListener(): DialogInterface.OnKeyListener? {
        return if (updateInfo?.must == true) {
            DialogInterface.OnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
                    //在两秒钟内按下返回键才会关闭
                    if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
                        // The activity is captured before dismissing so that it can still be
                        // finished afterwards. Example: a first press at time t stores t, shows a
                        // toast and returns false; a second press at t+1500 ms is within 2000, so
                        // it closes.
                        val activity = activity
                        dismissAllowingStateLoss()
                        activity?.finish()
                        true
                    } else {
                        lastBackPressTime = System.currentTimeMillis()
                        ToastUtils.show(context, "再按一次退出喵喵记账")
                        false
                    }
                } else {
                    // Other keys, and the back key's up event, are not consumed.
                    false
                }
            }
        } else {
            super.getOnKeyListener()
        }
    }
}
