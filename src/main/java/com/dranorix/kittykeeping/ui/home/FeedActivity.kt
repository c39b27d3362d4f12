package com.dranorix.kittykeeping.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.ui.base.BaseActivity
import app.ui.binding.ActivityFeedBinding
import app.util.ToastUtils
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.cat.CatProp
import com.dranorix.kittykeeping.view.AbsoluteFrameLayout
import dagger.hilt.android.AndroidEntryPoint

/**
 * Feeding a food just bought or taken from the warehouse: the cats of the current scene, where a
 * tap on a cat feeds it one of the food (its meal starts, the food is used up).
 */
@AndroidEntryPoint
class FeedActivity : Hilt_FeedActivity() {

    private lateinit var binding: ActivityFeedBinding

    private val viewModel: FeedViewModel by viewModels()

    private var productId = 0

    override fun initBinding() {
        binding = ActivityFeedBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        productId = intent.getIntExtra(KEY_PRODUCT_ID, 0)
        binding.image.setOnClickListener { finish() }
        binding.bottomTxt.text = "点一点猫咪来投喂吧"
    }

    override fun initData() {
        viewModel.getCatsLiveData().observe(this, Observer { showCats(it) })
        viewModel.getFeedLiveData().observe(this, Observer { result ->
            hideLoading()
            if (result.code == 200) {
                ToastUtils.show(this, "投喂成功")
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                ToastUtils.show(this, result.msg)
            }
        })
        viewModel.loadTheme()
    }

    /** Each cat of the scene at its place; a cat whose picture the app doesn't hold is left out. */
    private fun showCats(cats: List<CatProp>) {
        binding.themeLayout.removeAllViews()
        for (cat in cats) {
            val resId = cat.baseImg?.let { KittyApplication.instance.getResId(it) } ?: 0
            if (resId == 0) continue
            val imageView = ImageView(this)
            imageView.setImageResource(resId)
            imageView.tag = cat
            imageView.setOnClickListener {
                showLoading()
                viewModel.loadFeedEntity(cat, productId)
            }
            val params = AbsoluteFrameLayout.Companion.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY)
            params.left = cat.absoluteX.toInt()
            params.top = cat.absoluteY.toInt()
            params.isRotate = cat.rotationY
            binding.themeLayout.addView(imageView, params)
        }
    }

    companion object {
        private const val KEY_PRODUCT_ID = "productId"
        private const val KEY_FROM = "from"

        /** [from] 1: straight after buying it in the shop. */
        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, productId: Int, from: Int = 0): Intent =
            Intent(context, FeedActivity::class.java)
                .putExtra(KEY_PRODUCT_ID, productId)
                .putExtra(KEY_FROM, from)
    }
}
