/*
 * Shows a full-screen, top-aligned guide overlay that cannot be closed by tapping outside it. It
 * treats the next gesture on it as either a pull-down or a plain dismissal. bindView fills the
 * second guide line from a string resource. onActivityCreated installs a touch listener on the
 * window's decor view, which records where a touch starts and judges the gesture when it ends. An
 * optional OnPullDownListener, set through withListener, is told about a pull-down.
 */
package com.dranorix.kittykeeping.ui.home.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.ui.binding.TodayBillGuildDialogBinding
import com.bx.adsdk.OnPullDownListener
import app.util.DensityUtils
import com.bx.adsdk.replaceDoublePeriod
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.ui.dialog.BaseDialog

/**
 * desc : 下拉操作引导弹窗
 */
class CatOptDialog : BaseDialog() {

    companion object {

        fun create(): CatOptDialog {
            return CatOptDialog()
        }

    }

    private var listener: OnPullDownListener? = null
    private lateinit var binding: TodayBillGuildDialogBinding

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TodayBillGuildDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        binding.tvTwo.replaceDoublePeriod(getString(R.string.today_bill_guide_two), "使用下拉操作")
    }

    fun withListener(listener: OnPullDownListener): CatOptDialog {
        this.listener = listener
        return this
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun getGravity(): Int {
        return Gravity.TOP
    }

    /**
     * 拦截弹窗上的触摸：下滑时回调监听，抬起或取消时关闭弹窗
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        dialog?.window?.decorView?.setOnTouchListener(object : View.OnTouchListener {

            var startX = 0f
            var startY = 0f

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Returning true below consumes the DOWN event, which a touch listener must do to
                // receive the later UP or CANCEL of the same gesture.
                if (!dialog!!.isShowing || event == null) return false

                // Raw coordinates are screen-based, so the 36dp check below is measured from the
                // top of the screen.
                val x = event.rawX
                val y = event.rawY

                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = x
                        startY = y
                    }
                    // A pull-down needs the touch to start more than 36dp down the screen and to
                    // move down by more than touchSlop plus the horizontal drift. With touchSlop
                    // 8, a drag from (100,200) to (110,300) passes, since 10 < 300-200-8 = 92. Any
                    // UP or CANCEL closes the dialog, whether or not it counted.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // 向下滑超过一定距离，触发回调
                        if (startY > DensityUtils.dp2px(requireContext(), 36)
                            && Math.abs(x - startX) < (y - startY - touchSlop)) {
                            listener?.onPullDown()
                        }
                        // 关闭 dialog
                        dismissAllowingStateLoss()
                    }
                }
                return true
            }

        })
    }

}
