/*
 * Base fragment that leaves view creation to subclasses through setView and then passes the new
 * view to bindView. While started, it is registered on the default EventBus, and each BusEvent
 * delivered on the main thread goes to handleEvent for subclasses to override. Stopping
 * unregisters it and hides a visible soft keyboard. Destroying the view dismisses the shared
 * loading dialog opened by showLoadingDialog.
 */
package com.dranorix.kittykeeping

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import app.bus.BusEvent
import app.util.LoadingDialogManager
import com.dranorix.kittykeeping.util.KeyboardUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class KittyFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return setView(inflater, container, savedInstanceState)
    }

    abstract fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    override fun onDestroyView() {
        super.onDestroyView()
        dismissLoadingDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindView(view)
    }

    /**
     * 初始化绑定组件
     */
    open fun bindView(v: View) {}

    override fun onStart() {
        // Registering in onStart and unregistering in onStop means events posted while the
        // fragment is stopped never reach handleEvent.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()

        // The keyboard is only checked and hidden when the host context is an Activity.
        if (context is Activity) {
            if (KeyboardUtils.isSoftInputVisible(context as Activity)) {
                KeyboardUtils.hideSoftInput(context as Activity)
            }
        }
    }

    fun showLoadingDialog() {
        LoadingDialogManager.getInstance().show(childFragmentManager)
    }

    fun dismissLoadingDialog() {
        LoadingDialogManager.getInstance().dismiss()
    }

    /**
     * EventBus接收事件处理
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun execEvents(event: BusEvent) {
        handleEvent(event)
    }

    open fun handleEvent(event: BusEvent) {}
}
