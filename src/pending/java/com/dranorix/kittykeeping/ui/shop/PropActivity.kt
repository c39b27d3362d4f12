/*
 * Hosts the theme shop screen. On creation it wires the back button, checks the theme tab and
 * passes the theme fragment with the content container id to the fragment manager, then observes
 * the view model's selected theme. The last non-null theme it sees is kept and, however the screen
 * finishes, its local image id goes back to the caller as an OK result.
 */
package com.dranorix.kittykeeping.ui.shop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.dranorix.kittykeeping.KittyActivity
import com.dranorix.kittykeeping.ui.theme.Theme
import com.dranorix.kittykeeping.util.ReviewRepositoryProvider
import com.youqi.miaomiao.R
import app.ui.binding.ActivityPropBinding
import android.view.ViewGroup

class PropActivity : KittyActivity() {
    /**
     * The binding is taken from the first child of the content view, so it can only be read once
     * that child exists.
     */
    private val binding by lazy { ActivityPropBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) }

    val viewModel by viewModels<ShopViewModel> { ReviewRepositoryProvider.provideViewModelFactory(this) }
    /**
     * One fragment instance serves the whole lifetime of the activity.
     */
    private val themeFragment = ThemePropFragment()
    var mSelectedTheme: Theme? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_prop
    }

    /**
     * Every exit path, including the back button, goes through this override, so the result is set
     * before the activity closes.
     */
    override fun finish() {
        // With no theme chosen, no result is set and the caller gets the activity's default
        // result.
        if (mSelectedTheme != null) {
            val intent = Intent()
            intent.putExtra(EXTRA_THEME_RES_ID, mSelectedTheme?.imgLocalId)
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }

    override fun afterOnCreate() {
        findViewById<View>(R.id.back).setOnClickListener {
            finish()
        }

        val checkableView = binding.shopTheme
        checkableView.isChecked = true
        val fragmentManager = f()
        fragmentManager.b()
            .a(R.id.contentContainer, themeFragment)
            .f(themeFragment)
            .g()

        // Null emissions are ignored, so a theme chosen earlier is not cleared.
        viewModel.selectedTheme.observe(this, Observer {
            if (it != null) {
                mSelectedTheme = it
            }
        })
    }

    companion object {
        const val THEME_REQUEST_CODE = 289
        const val EXTRA_THEME_RES_ID = "KEY_THEME_RES_ID"
        /**
         * This launches with startActivity, so the result set in finish reaches a caller only if
         * it starts the activity for a result itself.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PropActivity::class.java))
        }
    }
}
