/*
 * Shows one scene theme passed in the intent extras and lets the user switch to it, buy it, claim
 * it as a VIP, or save its image. The companion launches the screen; initViews reads the Theme,
 * picks which buttons and labels to show from owned, isDefault, isVip and payType, and wires their
 * clicks to ThemeViewModel calls. Results come back through three LiveData observers and
 * onActivityResult. Both the purchase observer and the 280 result branch return POSITION and
 * MESSAGE to the caller with RESULT_OK and then finish. Loading shown before a view model call or
 * the preview load is hidden in the matching observer or image callback.
 */
package com.dranorix.kittykeeping.ui.theme

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.PayWay
import com.dranorix.kittykeeping.ui.activity.PayActivity
import com.dranorix.kittykeeping.ui.activity.PermissionActivity
import com.dranorix.kittykeeping.ui.home.MainActivity
import com.dranorix.kittykeeping.ui.shop.ShopActivity
import com.dranorix.kittykeeping.ui.user.VipActivity
import com.dranorix.kittykeeping.view.BuyConfirmDialog
import com.dranorix.kittykeeping.view.BuyResultDialog
import com.dranorix.kittykeeping.viewmodel.activity.ThemeViewModel
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import coil.target.Target
import app.sign.ui.BuyConfirmParams
import app.sign.ui.BuyResultParams
import app.ui.adapter.loadImageUrlForView
import app.ui.binding.ActivityThemeBinding
import app.util.ClickUtils
import app.util.ImageUrlUtils
import app.util.MoneyUtils
import app.util.ToastUtils
import app.util.UserSession

@AndroidEntryPoint
class ThemeActivity : Hilt_ThemeActivity() {

    companion object Launcher {
        /**
         * Request code for startForResult. On a successful purchase the fragment receives
         * RESULT_OK with POSITION and MESSAGE extras.
         */
        const val REQUEST_CODE_FRAGMENT = 279

        /**
         * A null context is ignored. No PAY_METHOD extra is added, so payMethod is null in
         * initViews and PayActivity gets null.
         */
        fun start(context: Context?, theme: Theme) {
            context ?: return
            val intent = Intent(context, ThemeActivity::class.java)
            intent.putExtra("ENTITY", theme)
            context.startActivity(intent)
        }

        /**
         * The result comes back to the fragment's onActivityResult under REQUEST_CODE_FRAGMENT.
         * The intent is built from fragment.context.
         */
        fun startForResult(fragment: Fragment?, theme: Theme, payMethod: ArrayList<PayWay>?) {
            fragment ?: return
            val intent = Intent(fragment.context, ThemeActivity::class.java)
            intent.putExtra("ENTITY", theme)
            intent.putExtra("PAY_METHOD", payMethod)
            fragment.startActivityForResult(intent, REQUEST_CODE_FRAGMENT)
        }
    }

    private lateinit var binding: ActivityThemeBinding

    private lateinit var theme: Theme

    /**
     * Tells the PermissionActivity result apart from the purchase result code 280 in
     * onActivityResult.
     */
    private val storageRequestCode = 803

    private val viewModel: ThemeViewModel by viewModels()

    override fun initBinding() {
        binding = ActivityThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        // Without an ENTITY extra the screen cancels and finishes, and the return skips all setup
        // below. In that case theme is never assigned.
        theme = intent.getParcelableExtra("ENTITY")
            ?: run {
                setResult(RESULT_CANCELED)
                finish()
                return
            }
        val payMethod: ArrayList<PayWay>? = intent.getParcelableArrayListExtra("PAY_METHOD")

        binding.back.setOnClickListener(ClickUtils.clickListener {
            finish()
        })

        // The button state comes from four flags. For example, an owned, non-default theme with
        // payType 1 and isVip, seen by a non-VIP user, shows the download button, hides the buy
        // container, and labels usingBtn to renew VIP instead of switching.
        if (theme.owned) {
            binding.bugContainer.visibility = View.INVISIBLE
            if (theme.payType == 1) {
                binding.downloadBtn.visibility = View.VISIBLE
            }
            if (theme.isDefault) {
                binding.usingBtn.text = "当前场景"
                binding.usingBtn.setTextColor(Color.parseColor("#1A160A"))
                binding.usingBtn.setBackgroundResource(R.mipmap.bg_btn_theme_using)
            } else {
                if (theme.isVip && !UserSession.isVip()) {
                    binding.usingBtn.text = "续费VIP"
                    binding.usingBtn.setTextColor(Color.WHITE)
                    binding.usingBtn.setBackgroundResource(R.mipmap.bg_btn_theme_switch)
                } else {
                    binding.usingBtn.text = "切换进入"
                    binding.usingBtn.setTextColor(Color.WHITE)
                    binding.usingBtn.setBackgroundResource(R.mipmap.bg_btn_theme_switch)
                }
            }
        } else {
            // For unowned themes usingBtn is hidden, so only the buy container can act. VIP themes
            // take precedence over payType.
            if (theme.isVip) {
                binding.usingBtn.visibility = View.GONE
                binding.buyImg.visibility = View.GONE
                // 会员独占场景
                binding.bugTxt.text = "VIP领取"
            } else {
                // payType 1 means a theme bought with money: the label shows the formatted price.
                // Any other payType shows the gold cost.
                if (theme.payType == 1) {
                    binding.usingBtn.visibility = View.GONE
                    binding.buyImg.visibility = View.GONE
                    binding.bugContainer.setBackgroundResource(R.mipmap.bg_btn_theme_buy_money)
                    binding.bugTxt.setTextColor(Color.BLACK)
                    binding.bugTxt.text = MoneyUtils.formatAmountWithSymbol(theme.price, "¥")
                } else {
                    binding.usingBtn.visibility = View.GONE
                    binding.bugTxt.text = "${theme.gold}"
                }
            }
        }

        // These guards repeat the visibility rules, so a hidden or "current scene" button does
        // nothing. A VIP theme seen by a non-VIP user goes to the VIP page; otherwise the switch
        // result arrives in viewModel.result.
        binding.usingBtn.setOnClickListener(ClickUtils.clickListener {
            if (!theme.owned) return@clickListener
            if (theme.isDefault) return@clickListener
            // 会员赠送 并且不是会员
            if (theme.isVip && !UserSession.isVip()) {
                MobclickAgent.onEvent(this@ThemeActivity, "mm_scene_use", "续费VIP")
                VipActivity.start(this@ThemeActivity, "场景")
                return@clickListener
            }
            MobclickAgent.onEvent(this@ThemeActivity, "mm_scene_use", "使用点击")
            showLoading()
            viewModel.switchTheme(theme.id)
        })

        // Saving the image first needs storage permission. PermissionActivity's answer is handled
        // under storageRequestCode in onActivityResult.
        binding.downloadBtn.setOnClickListener {
            val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val intent = PermissionActivity.createIntent(this@ThemeActivity, permissions)
            startActivityForResult(intent, storageRequestCode)
        }

        // Chooses the purchase route in this order: VIP claim or VIP page, then payment for
        // payType 1, otherwise a gold confirmation dialog. Both buyProduct calls report to
        // purchaseResult.
        binding.bugContainer.setOnClickListener(ClickUtils.clickListener {
            // 会员专享
            if (theme.isVip) {
                if (UserSession.isVip()) {
                    showLoading()
                    MobclickAgent.onEvent(this@ThemeActivity, "mm_scene_use", "领取点击")
                    viewModel.buyProduct(
                        theme.id,
                        theme.name,
                        theme.img,
                        theme.avatar,
                        theme.isVip
                    )
                } else {
                    // 开通会员
                    MobclickAgent.onEvent(this@ThemeActivity, "mm_scene_use", "跳转会员页")
                    VipActivity.start(this@ThemeActivity, "场景")
                }
                return@clickListener
            }
            if (theme.payType == 1) {
                // The money route finishes through onActivityResult with request code 280, not
                // through purchaseResult.
                PayActivity.start(
                    this@ThemeActivity, 3,
                    theme.price, theme.id, theme.name, payMethod
                )
            } else {
                MobclickAgent.onEvent(this@ThemeActivity, "mm_scene_use", "购买点击")
                BuyConfirmDialog.newInstance(
                    BuyConfirmParams(
                        theme.name, theme.gold, "是的!", View.OnClickListener {

                            MobclickAgent.onEvent(this@ThemeActivity, "mm_scene_use", "购买确认点击")

                            showLoading()
                            viewModel.buyProduct(
                                theme.id,
                                theme.name,
                                theme.img,
                                theme.avatar,
                                theme.isVip
                            )
                        }
                    )
                ).showAllowingStateLoss(supportFragmentManager)
            }
        })

        // Loading stays visible until the preview load reports success or error. The image becomes
        // the layout background, not an ImageView source.
        showLoading()
        binding.themeLayout.loadImageUrlForView(
            theme.img?.let { ImageUrlUtils.toImage(it).url },
            target = object : Target {
                override fun onSuccess(result: Drawable) {
                    super.onSuccess(result)
                    hideLoading()
                    binding.themeLayout.background = result
                }

                override fun onError(error: Drawable?) {
                    super.onError(error)
                    ToastUtils.show(this@ThemeActivity, "场景预览失败，请稍后再试")
                    hideLoading()
                }
            }
        )

        // Null values are skipped. Code 200 returns the theme position and server message to the
        // caller. Code 10001 offers a top-up through the shop. Any other code only shows the
        // message.
        viewModel.purchaseResult.observe(this, Observer {
            it ?: return@Observer
            hideLoading()
            if (it.code == 200) {
                MobclickAgent.onEvent(this@ThemeActivity, "mm_product_purchase", it.data)
                MobclickAgent.onEvent(this@ThemeActivity, "mm_coin_spend", "场景")
                val data = Intent()
                data.putExtra("POSITION", theme.position)
                data.putExtra("MESSAGE", it.msg)
                setResult(RESULT_OK, data)
                finish()
            } else if (it.code == 10001) {
                // 余额不足
                BuyResultDialog.newInstance(
                    BuyResultParams("抱歉", "喵饼不足无法购买喵～", "我要充值!", View.OnClickListener {
                        ShopActivity.start(this@ThemeActivity, 2)
                    })
                ).showAllowingStateLoss(supportFragmentManager)

            } else {
                ToastUtils.show(this@ThemeActivity, it.msg)
            }
        })

        // Reports the switchTheme outcome. On success MainActivity is started, but this activity
        // is not finished here.
        viewModel.result.observe(this, Observer {
            it ?: return@Observer
            hideLoading()
            if (it.code == 200) {
                // 切换成功
                MainActivity.start(this@ThemeActivity)
            } else {
                ToastUtils.show(this@ThemeActivity, "切换场景失败，请稍后再试！")
            }
        })

        viewModel.downloadResult.observe(this, Observer { response ->
            response ?: return@Observer
            hideLoading()
            ToastUtils.show(this@ThemeActivity, response.msg)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == storageRequestCode) {
            when (resultCode) {
                RESULT_OK -> {
                    // The URL is resolved the same way as the preview. With a null img, nothing is
                    // requested and no loading is shown.
                    theme.img?.let { ImageUrlUtils.toImage(it).url }?.let {
                        showLoading()
                        viewModel.downloadTheme(it)
                    }
                }
                // Result codes other than RESULT_OK and RESULT_CANCELED are ignored.
                RESULT_CANCELED -> {
                    ToastUtils.show(this, "没有存储权限,无法下载")
                }
            }
        } else if (requestCode == 280) {
            // Only RESULT_OK is handled. The caller then gets a fixed success message instead of a
            // server message.
            if (resultCode == RESULT_OK) {
                // 购买成功
                val intent = Intent()
                intent.putExtra("POSITION", theme.position)
                intent.putExtra("MESSAGE", "场景购买成功~")
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

}
