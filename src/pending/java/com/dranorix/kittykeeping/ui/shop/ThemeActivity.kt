/*
 * Shows a single theme passed in as a BuyProductRequest and lets the user either buy it or pick it
 * if it is already owned. Callers build the launch intent with createIntent, and afterOnCreate
 * reads the request back to set up the buttons. Purchases go through ShopViewModel, and their
 * outcome arrives asynchronously through its uiState LiveData, which drives the loading indicator,
 * the error dialog or snackbar, and the success path. Both the use path and a successful purchase
 * finish with RESULT_OK and the request's position under EXTRA_POSITION.
 */
package com.dranorix.kittykeeping.ui.shop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import com.dranorix.kittykeeping.KittyActivity
import com.dranorix.kittykeeping.data.model.BusinessException
import com.dranorix.kittykeeping.data.model.BuyProductRequest
import app.sign.ui.BuyResultParams
import com.dranorix.kittykeeping.util.ReviewRepositoryProvider
import com.bx.adsdk.SnackbarUtils
import com.dranorix.kittykeeping.view.BuyResultDialog
import com.youqi.miaomiao.R
import app.ui.binding.ActivityThemeBinding
import android.view.ViewGroup

class ThemeActivity : KittyActivity() {
    /**
     * Binds to the first child of the content frame, so it only works once the layout from
     * getLayoutId is in place; lazy delays binding until first use in afterOnCreate.
     */
    private val binding by lazy { ActivityThemeBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) }

    companion object {
        const val REQUEST_CODE_BUY = 279
        const val REQUEST_CODE_USE = 280

        private const val EXTRA_BUY_REQUEST = "KEY_BUY_REQUEST"
        /**
         * Public so the caller can read the returned position from the result intent.
         */
        const val EXTRA_POSITION = "KEY_POSITION"

        /**
         * Stores the request as a parcelable extra under the private key that afterOnCreate reads
         * back.
         */
        fun createIntent(context: Context, buyRequest: BuyProductRequest): Intent {
            return Intent(context, ThemeActivity::class.java).apply {
                putExtra(EXTRA_BUY_REQUEST, buyRequest)
            }
        }
    }

    val viewModel: ShopViewModel by viewModels {
        ReviewRepositoryProvider.provideViewModelFactory(this)
    }

    var request: BuyProductRequest? = null

    override fun getLayoutId(): Int = R.layout.activity_theme

    override fun afterOnCreate() {
        request = intent.getParcelableExtra(EXTRA_BUY_REQUEST)
        if (request == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // For an owned theme the buy area is hidden and the use button shows whether the theme is
        // in use (dark text on the using background) or can be applied (white text on the buy
        // background).
        if (request!!.owned) {
            binding.bugContainer.visibility = View.GONE
            if (request!!.using) {
                binding.usingBtn.text = "使用中"
                binding.usingBtn.setTextColor(Color.parseColor("#1A160A"))
                binding.usingBtn.setBackgroundResource(R.drawable.ic_bg_theme_using)
            } else {
                binding.usingBtn.text = "使用"
                binding.usingBtn.setTextColor(Color.WHITE)
                binding.usingBtn.setBackgroundResource(R.drawable.ic_shop_buy_bg)
            }
        } else {
            // For an unowned theme the use button is hidden and the buy area shows the gold price.
            binding.usingBtn.visibility = View.GONE
            binding.bugTxt.text = request!!.gold.toString()
        }

        // Only an owned request sets a result here, returning its position so the caller can apply
        // that theme.
        binding.usingBtn.setOnClickListener {
            when {
                request!!.owned -> {
                    setResult(
                        Activity.RESULT_OK, Intent()
                            .putExtra(EXTRA_POSITION, request!!.position)
                    )
                    finish()
                }
            }
        }
        binding.bugContainer.setOnClickListener {
            // The purchase result does not come back from this call; it arrives later as a success
            // or error event in uiState.
            viewModel.buyProduct(request!!)
        }
        binding.back.setOnClickListener { finish() }
        binding.themeImg.setBackgroundResource(request?.imgId ?: 0)
        // Events are one-shot: getContentIfNotHandled marks an event consumed, so LiveData
        // redelivering the last state, for example after re-observation, does not show the dialog
        // or finish the activity again.
        viewModel.uiState().observe(this, { state ->
            state ?: return@observe
            if (state.isLoading) showLoading() else hideLoading()

            val errorEvent = state.errorEvent
            if (errorEvent != null && !errorEvent.hasBeenHandled) {
                hideLoading()
                val exception = errorEvent.getContentIfNotHandled()
                if (exception != null) {
                    // Code 201: not enough coins for the purchase
                    if (exception is BusinessException && exception.code == 201) {
                        // The dialog's only button has an empty listener; showAllowingStateLoss
                        // lets it appear even after the activity state has been saved.
                        BuyResultDialog.newInstance(supportFragmentManager)
                            .bindData(
                                BuyResultParams(
                                    "抱歉",
                                    "喵饼不足无法购买喵～",
                                    "取消",
                                    View.OnClickListener { }
                                )
                            ).showAllowingStateLoss()
                    } else binding.themeImg?.let {
                        // Any other failure falls back to a snackbar with the exception message,
                        // or a fixed text when the message is null.
                        SnackbarUtils.show(it, exception.message ?: "购买失败，请稍后再试！", -1)
                    }
                }
            }
            val successEvent = state.successEvent
            if (successEvent != null && !successEvent.hasBeenHandled) {
                hideLoading()
                val buyProductRequest = successEvent.getContentIfNotHandled()
                if (buyProductRequest != null) {
                    binding.themeImg?.let {
                        SnackbarUtils.show(it, "购买成功!", -1)
                    }
                    // The position comes from the request carried by the success event, under the
                    // same key as the use path, so the caller handles both results the same way.
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra(EXTRA_POSITION, buyProductRequest.position)
                    })
                    finish()
                }
            }
        })
    }
}
