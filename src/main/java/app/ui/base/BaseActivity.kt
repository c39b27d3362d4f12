package app.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.bus.BusEvent
import app.util.LoadingDialogManager
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the app's screens: onCreate calls initBinding (inflate and set the content view), hides
 * the system bars getTitleBarFlag() names, then calls initViews (wire the views), then initData
 * (start loading). The screen receives the app's BusEvents in onBusEvent while it exists, and
 * shows the one loading dialog with showLoading.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        ImmersionBar.with(this).hideBar(getTitleBarFlag()).init()
        initViews()
        initData()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        hideLoading()
        super.onDestroy()
    }

    open fun initBinding() {}

    /** The system bars the screen hides; by default both stay shown. */
    open fun getTitleBarFlag(): BarHide = BarHide.FLAG_SHOW_BAR

    open fun initViews() {}

    open fun initData() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onBusEvent(event: BusEvent) {}

    fun showLoading() {
        LoadingDialogManager.getInstance().show(supportFragmentManager)
    }

    fun hideLoading() {
        LoadingDialogManager.getInstance().dismiss()
    }
}
