package com.dranorix.kittykeeping

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.util.LoadingDialogManager
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

/**
 * Base of the screens built from a layout id: onCreate sets getLayoutId() as the content, hides the
 * system bars getHideBarFlag() names, then calls afterOnCreate for the screen's own set-up.
 */
abstract class KittyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        ImmersionBar.with(this).hideBar(getHideBarFlag()).init()
        afterOnCreate()
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }

    abstract fun getLayoutId(): Int

    open fun afterOnCreate() {}

    /** The system bars to hide; by default both stay shown. */
    open fun getHideBarFlag(): BarHide = BarHide.FLAG_SHOW_BAR

    fun showLoading() {
        LoadingDialogManager.getInstance().show(supportFragmentManager)
    }

    fun hideLoading() {
        LoadingDialogManager.getInstance().dismiss()
    }
}
