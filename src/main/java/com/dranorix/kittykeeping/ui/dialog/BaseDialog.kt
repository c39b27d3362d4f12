/*
 * Provides an abstract DialogFragment that handles its own cancelling, window sizing and
 * show/dismiss plumbing. Subclasses supply the layout through setView, which onCreateView calls
 * after removing the title and enabling dimming, and they fill it in bindView from onViewCreated.
 * onActivityCreated then attaches the view and turns off the Dialog's own cancel behaviour. It
 * routes outside touches and Back/Escape through getCancelEnable, getCancelableOnTouchOutside and
 * onTouch, then applies the gravity, dim, width and height hooks to the window. A one-shot
 * DismissListener fires on dismiss, and showAllowingStateLoss adds the fragment without the
 * state-saved check.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bx.adsdk.SnackbarUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.google.android.material.snackbar.Snackbar
import app.util.LoadingDialogManager
import com.dranorix.kittykeeping.R

/**
 * Dialog基类
 */
abstract class BaseDialog : DialogFragment() {

    /**
     * 保存Dialog状态的tag
     */
    private val SAVED_DIALOG_STATE_TAG = "android:savedDialogState"

    /**
     * Dialog是否可取消
     */
    private var mCancelable = true

    /**
     * 点击view区域外是否关闭当前dialog
     */
    private var mCancelableOnTouchOutside = true

    //region 界面

    /**
     * 设置dialog Window的View（由子类来决定自己的布局文件）
     */
    abstract fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    /**
     * 子类需要在这里初始化View或数据
     */
    abstract fun bindView(v: View?)

    override fun getTheme(): Int {
        return R.style.ScaleUpDialog
    }

    //endregion


    /**
     * Dialog是否可通过返回键或点击外部取消
     */
    open fun getCancelEnable() = mCancelable

    open fun getCancelableOnTouchOutside() = mCancelableOnTouchOutside

    fun setCancelableOnTouchOutside(cancelableOnTouchOutside: Boolean) {
        mCancelableOnTouchOutside = cancelableOnTouchOutside
    }

    /**
     * 是否触发该区域
     */
    fun isTouchView(view: View?, event: MotionEvent): Boolean {
        if (view == null) return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = event.rawX
        val y = event.rawY
        // t and b are the left and right screen edges. With location (100, 200) and a measured
        // 300×150 view, a hit needs x in 100–400 and y in 200–350, edges included.
        val t = location[0]
        val top = location[1]
        val b = t + view.measuredWidth
        val bottom = top + view.measuredHeight
        return x >= t && x <= b && y >= top && y <= bottom
    }

    /**
     * 设置Dialog的宽度， 默认为WRAP_CONTENT
     */
    open fun getWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * 设置Dialog的高度， 默认为WRAP_CONTENT
     */
    open fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Dialog的Gravity，默认居中
     */
    open fun getGravity() = Gravity.CENTER

    /**
     * 设置背景
     * 范围在 0.0f 到 1.0f 之间，0为完全透明
     */
    open fun getDimAmount() = 0.6f

    /**
     * dismiss时回调DismissListener
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mDismissListener?.onDismissed(this)
        // The listener is cleared after one call, so it fires at most once per setDismissListener.
        mDismissListener = null
    }

    /**
     * 触摸区域配置
     *
     * @return 触摸点在dialog的view内时返回true，此时不关闭
     */
    open fun onTouch(event: MotionEvent): Boolean {
        // Tests against the fragment's root view; returning true keeps the dialog open for that
        // touch.
        return isTouchView(view, event)
    }

    // 去掉标题栏并开启背景变暗
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window features must be requested before content is set, and the content is only set
        // later in onActivityCreated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return setView(inflater, container, savedInstanceState)
    }

    /**
     * Called when the activity's onCreate() method has returned.
     * Derived classes can override this method to further modify a dialog window's contents.
     *
     * @param savedInstanceState The last saved instance state of the Fragment,
     * or null if this is a freshly created Fragment.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val showsDialog = showsDialog
        // While showsDialog is hidden during the super call, the base class skips its own dialog
        // setup, and the steps below perform it instead. The flag is restored right after.
        this.showsDialog = false
        super.onActivityCreated(savedInstanceState)
        this.showsDialog = showsDialog
        val view = view
        if (view != null) {
            // A root view with no parent becomes the dialog content; a view already inside the
            // dialog's content frame is left where it is.
            if (view.parent == null) {
                dialog?.setContentView(view)
            } else if (view.parent !== dialog?.findViewById(android.R.id.content)) {
                // A view with a parent other than the dialog's content (where the DialogFragment
                // itself puts it) cannot become the dialog content.
                throw IllegalStateException("DialogFragment can not be attached to a container view")
            }
        }
        val activity = activity
        if (activity != null) {
            dialog?.setOwnerActivity(activity)
        }
        // The Dialog itself never cancels. Cancelling happens only through the touch and key
        // listeners below, which read mCancelable via getCancelEnable.
        dialog?.setCancelable(false)

        // 点击view区域外时关闭
        dialog?.window?.decorView?.setOnTouchListener { _, event ->
            if (event == null) {
                return@setOnTouchListener false
            }
            // Dismisses only when both cancel flags are on and onTouch reports the point as
            // outside the view. Otherwise it returns false so the touch reaches the dialog
            // normally.
            if (getCancelEnable() && getCancelableOnTouchOutside() && !onTouch(event)) {
                dismissAllowingStateLoss()
                return@setOnTouchListener true
            } else {
                return@setOnTouchListener false
            }
        }
        // When the dialog is cancelable, Back or Escape dismisses it and consumes the key; every
        // other key passes through.
        dialog?.setOnKeyListener { _, keyCode, event ->
            return@setOnKeyListener if (getCancelEnable() && (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE)) {
                dismissAllowingStateLoss()
                true
            } else {
                false
            }
        }

        if (savedInstanceState != null) {
            val dialogState = savedInstanceState.getBundle(SAVED_DIALOG_STATE_TAG)
            if (dialogState != null) {
                dialog?.onRestoreInstanceState(dialogState)
            }
        }
        dialog?.window?.let {
            val mWindow = it
            val mLayoutParams = mWindow.attributes
            mLayoutParams.gravity = getGravity()
            mLayoutParams.dimAmount = getDimAmount() // 背景变暗程度
            mLayoutParams.width = getWidth() // 宽度
            mLayoutParams.height = getHeight()
            mWindow.attributes = mLayoutParams
            // Only a MATCH_PARENT height from getHeight makes ImmersionBar hide the system bars
            // and fit the content to system windows; smaller windows keep their bars.
            if (mLayoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                //窗口高度为MATCH_PARENT时，沉浸式状态栏
                ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .fitsSystemWindows(true)
                    .init()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
    }

    /**
     * Only stores the flag and never calls the base setCancelable. The listeners in
     * onActivityCreated read it, while the Dialog stays non-cancelable.
     */
    override fun setCancelable(cancelable: Boolean) {
        mCancelable = cancelable
    }

    //region   dismiss dialog方式区分
    /**
     * DialogFragment 回调接口
     */
    interface DismissListener {
        fun onDismissed(dialog: BaseDialog)
    }

    /**
     * DialogFragment 的dismiss回调
     */
    private var mDismissListener: DismissListener? = null
    fun setDismissListener(listener: DismissListener): BaseDialog {
        mDismissListener = listener
        return this
    }
    //endregion

    fun showAllowingStateLoss(manager: FragmentManager?) {
        // The tag defaults to the subclass's simple name, so a subclass named ConfirmDialog is
        // added with tag ConfirmDialog.
        showAllowingStateLoss(manager, this::class.java.simpleName)
    }

    fun showAllowingStateLoss(manager: FragmentManager?, tag: String?) {
        // runCatching swallows any failure, such as a missing private field, which leaves the
        // dialog unshown; a null manager also does nothing.
        runCatching {
            manager?.let {
                // 通过反射重置DialogFragment的显示状态
                @SuppressLint("PrivateApi") val clazz = Class.forName("androidx.fragment.app.DialogFragment")
                // The private DialogFragment fields mDismissed and mShownByMe are both set to
                // false by reflection before the fragment is added.
                val mDismissedField = clazz.getDeclaredField("mDismissed")
                mDismissedField.isAccessible = true
                mDismissedField.set(this, false)

                val mShownByMeField = clazz.getDeclaredField("mShownByMe")
                mShownByMeField.isAccessible = true
                mShownByMeField.set(this, false)

                val ft = manager.beginTransaction()
                ft.add(this, tag)
                // Commits synchronously and skips the state-saved check, so it can run after
                // onSaveInstanceState.
                ft.commitNowAllowingStateLoss()
            }
        }
    }

    //region 添加snackbar
    fun showSnackbar(snackbarText: String, callback: Snackbar.Callback = Snackbar.Callback()) {
        // The snackbar shows only while the fragment has a view; before onCreateView or after the
        // view is destroyed, the message is dropped.
        view?.let {
            SnackbarUtils.show(it, snackbarText, Snackbar.LENGTH_SHORT, callback)
        }
    }
    //endregion


    //region 显示loading Dialog
    fun showLoadingDialog() {
        // Shows through childFragmentManager, which ties the loading dialog to this dialog's own
        // fragments.
        LoadingDialogManager.getInstance().show(childFragmentManager)
    }

    fun dismissLoadingDialog() {
        LoadingDialogManager.getInstance().dismiss()
    }
    //endregion
}
