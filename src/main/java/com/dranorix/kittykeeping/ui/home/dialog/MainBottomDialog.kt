package com.dranorix.kittykeeping.ui.home.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.bus.BusEvent
import com.dranorix.kittykeeping.ui.dialog.BaseDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The home's bottom panel for one cat (its foods, or the scene's props): holds the panel's
 * fragment and closes when the panel posts "close_dialog" (on the way to the shop).
 */
class MainBottomDialog : BaseDialog() {

    private var panel: Fragment? = null

    private val containerId = View.generateViewId()

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = containerId }

    override fun bindView(v: View?) {
        val panel = panel ?: return dismissAllowingStateLoss()
        childFragmentManager.beginTransaction().replace(containerId, panel).commitNowAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(event: BusEvent) {
        if (event.text == "close_dialog") dismissAllowingStateLoss()
    }

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity() = Gravity.BOTTOM

    companion object {
        fun newInstance(panel: Fragment): MainBottomDialog = MainBottomDialog().also { it.panel = panel }
    }
}
