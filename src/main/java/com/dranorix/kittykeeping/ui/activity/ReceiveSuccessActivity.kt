/*
 * Shows a received cat skin, lets the user either close the screen or apply the skin through
 * CatSkinDropViewModel, and runs a looping light animation around the image. initViews reads the
 * Wardrobe passed by the companion start method, wires both buttons and the result observer,
 * builds three fade animators and then plays the entrance set. When the entrance's center light
 * ends it starts the right light, and each light's end listener starts the next one, so right,
 * left and center take turns until the activity is finishing. onPause, onResume and onDestroy
 * pause, resume and cancel the three animators that the loop shares.
 */
package com.dranorix.kittykeeping.ui.activity

import app.util.getUserType
import app.util.logEventWithUser
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import app.ui.binding.ReceiveSuccessBinding
import app.ui.adapter.loadImageUrl
import app.ui.base.BaseActivity
import app.util.ToastUtils
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.cat.Wardrobe
import com.dranorix.kittykeeping.viewmodel.dialog.CatSkinDropViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReceiveSuccessActivity : Hilt_ReceiveSuccessActivity() {

    /**
     * Set in initBinding. It must be set before initViews runs, because every view reference below
     * goes through it.
     */
    private lateinit var binding: ReceiveSuccessBinding
    val viewModel: CatSkinDropViewModel by viewModels()

    /**
     * These three are null until initViews builds them, and again after onDestroy. They also stay
     * null when initViews returns early, so the ?. calls in the lifecycle methods do nothing then.
     */
    private var rightLightAnimator: ObjectAnimator? = null
    private var leftLightAnimator: ObjectAnimator? = null
    private var centerLightAnimator: ObjectAnimator? = null

    override fun initBinding() {
        binding = ReceiveSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()
        // With no "ENTITY" extra the screen closes at once and no listeners or animators are set
        // up.
        val item = intent.getParcelableExtra<Wardrobe>("ENTITY")
        if (item == null) {
            finish()
            return
        }
        // A true "STATUS" extra, which is the isCatGuild flag from start, hides the change button,
        // so only the confirm button remains.
        if (intent.getBooleanExtra("STATUS", false)) {
            binding.tvChange.visibility = View.GONE
        }
        binding.tvConfirm.setOnClickListener { finish() }
        binding.tvChange.setOnClickListener {
            showLoading()
            // This blocks repeat taps while a change is pending. Only the failure branch of the
            // observer makes the button clickable again.
            it.isClickable = false
            viewModel.changeSkin(item)
        }
        binding.ivCat.loadImageUrl(item.baseImg, R.mipmap.ic_cat_skin_placeholder, R.mipmap.ic_cat_skin_error)
        viewModel.changeSkinResult().observe(this) { success ->
            // 成功/失败关闭加载提示
            if (success != null) {
                hideLoading()
                if (!success) {
                    binding.tvChange.isClickable = true
                    ToastUtils.show(this, "换装失败，请稍后重试喵~")
                } else {
                    // The switch is logged only on success, and the screen closes right after.
                    this.logEventWithUser(
                        "mm_catskin_switch",
                        mutableMapOf(
                            "user_type" to getUserType(),
                            "way" to "获取皮肤"
                        )
                    )
                    finish()
                }
            }
        }

        // 正在亮（右）
        rightLightAnimator = createAlphaAnimator(binding.ivLightRight).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    binding.ivLightCenter.alpha = 0.5f
                }

                // Cancelling an animator also calls onAnimationEnd. Without the isFinishing check,
                // a cancel or a natural end during shutdown would start the next light.
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (isFinishing) return
                    leftLightAnimator?.start()
                }
            })
        }

        // 正在亮（左）
        leftLightAnimator = createAlphaAnimator(binding.ivLightLeft).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    binding.ivLightRight.alpha = 0.5f
                }

                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (isFinishing) return
                    centerLightAnimator?.start()
                }
            })
        }

        // 正在亮（中）
        centerLightAnimator = createAlphaAnimator(binding.ivLightCenter).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    binding.ivLightLeft.alpha = 0.5f
                }

                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (isFinishing) return
                    rightLightAnimator?.start()
                }
            })
        }

        // 入场动画
        playEntranceAnimation()
    }

    private fun playEntranceAnimation() {
        // 相机
        val cameaRight = ObjectAnimator.ofFloat(binding.ivCamera, "translationX", -300f, 0f).apply {
            duration = 500
            interpolator = DecelerateInterpolator()
        }
        // 叫声
        val callLeft = ObjectAnimator.ofFloat(binding.ivCall, "translationX", 300f, 0f).apply {
            duration = 500
            interpolator = DecelerateInterpolator()
        }
        // 亮光（左）
        val lightLeft = ObjectAnimator.ofFloat(binding.ivLightLeft, "alpha", 0f, 1f).apply {
            duration = 500
            interpolator = DecelerateInterpolator()
        }
        // 亮光（中）
        val lightCenter = ObjectAnimator.ofFloat(binding.ivLightCenter, "alpha", 0f, 1f).apply {
            duration = 500
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (isFinishing) return
                    // This is the only place outside the loop that starts it. The lights begin
                    // turning only after the 500 ms entrance finishes.
                    rightLightAnimator?.start()
                }
            })
        }
        // 亮光（右）
        val lightRight = ObjectAnimator.ofFloat(binding.ivLightRight, "alpha", 0f, 1f).apply {
            duration = 500
            interpolator = DecelerateInterpolator()
        }
        AnimatorSet().apply {
            // All five animations run together, and each lasts 500 ms.
            play(cameaRight).with(callLeft).with(lightLeft).with(lightCenter).with(lightRight)
            start()
        }
    }

    /**
     * Each step in the loop takes 600 ms: it waits 400 ms, then spends 200 ms fading its view from
     * 0.5 to 1. Before that fade, the start listener of the active light dims the light that went
     * before it to 0.5.
     */
    private fun createAlphaAnimator(view: View): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            startDelay = 400
        }
    }

    override fun onPause() {
        super.onPause()
        // 暂停动画
        rightLightAnimator?.takeIf { it.isRunning }?.pause()
        leftLightAnimator?.takeIf { it.isRunning }?.pause()
        centerLightAnimator?.takeIf { it.isRunning }?.pause()
    }

    override fun onResume() {
        super.onResume()
        // 恢复动画
        rightLightAnimator?.takeIf { it.isPaused }?.resume()
        leftLightAnimator?.takeIf { it.isPaused }?.resume()
        centerLightAnimator?.takeIf { it.isPaused }?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 动画
        rightLightAnimator?.takeIf { it.isRunning || it.isPaused }?.cancel()
        rightLightAnimator = null
        leftLightAnimator?.takeIf { it.isRunning || it.isPaused }?.cancel()
        leftLightAnimator = null
        centerLightAnimator?.takeIf { it.isRunning || it.isPaused }?.cancel()
        centerLightAnimator = null
    }

    companion object {
        fun start(context: Context?, wardrobe: Wardrobe, isCatGuild: Boolean) {
            // When the context is null, nothing is launched and the call returns without any
            // error.
            context ?: return
            val intent = Intent(context, ReceiveSuccessActivity::class.java)
            intent.putExtra("ENTITY", wardrobe)
            intent.putExtra("STATUS", isCatGuild)
            context.startActivity(intent)
        }
    }
}
