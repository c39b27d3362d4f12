/*
 * Gives dialog fragments a shared setup: subclasses supply a layout and bind its views, and may
 * override hooks for size, gravity, dim, style and cancel behaviour. The hooks are read at fixed
 * lifecycle points: style in onCreate, cancel rules and inflation in onCreateView, bar hiding in
 * onViewCreated, and window geometry in onStart. setFragmentManager must be called before show or
 * showAllowingStateLoss, or they do nothing. A lazily built loading dialog can be shown and
 * dismissed over this one.
 */
package com.dranorix.kittykeeping.view

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.annotation.NonNull
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.youqi.miaomiao.R

@Keep
abstract class BaseDialog : DialogFragment() {

    private var mFragmentManager: FragmentManager? = null

    open fun getShowTag(): String {
        return TAG
    }

    private val TAG = "BaseDialog"

    open fun getWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    open fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    @LayoutRes
    abstract fun getLayoutRes(): Int

    @StyleRes
    open fun getStyle(): Int {
        return R.style.ScaleUpDialog
    }

    open fun getCancelOutside(): Boolean {
        return true
    }

    open fun getCancelBack(): Boolean {
        return true
    }

    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    private var DEFAULT_DIM = 0.8f
    open fun getDimAmount(): Float {
        return DEFAULT_DIM
    }

    abstract fun bindView(v: View?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE drops the title area, and getStyle() supplies the theme resource.
        setStyle(
            STYLE_NO_TITLE, getStyle()
        )
    }

    override fun onCreateView(
        @NonNull inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        dialog?.run {
            setCanceledOnTouchOutside(getCancelOutside())
            // A listener that returns true consumes the key. When getCancelBack() is false, a back
            // press returns true and the dialog stays open. Other keys, and back presses when
            // cancelling is allowed, fall through.
            setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK && !getCancelBack()
            }
        }
        // The layout is inflated without being attached to the container, and bindView gets the
        // new root before it is returned.
        return inflater.inflate(getLayoutRes(), container, false).also {
            bindView(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Size, gravity and dim are set after super.onStart() shows the dialog, so they override
        // the window's defaults. dialog!! throws if there is no dialog.
        dialog!!.window?.run {
            attributes.run {
                dimAmount = getDimAmount()
                width = getWidth()
                height = getHeight()
                gravity = getGravity()
                setAttributes(this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .fullScreen(true)
            .barColor(android.R.color.transparent)
            .keyboardEnable(true)
            .init()
    }

    open fun setFragmentManager(manager: FragmentManager) {
        mFragmentManager = manager
    }

    /**
     * Returns this even when no manager was set, in which case nothing is shown.
     */
    open fun show(): BaseDialog? = this.apply {
        mFragmentManager?.run {
            show(this, getShowTag())
        }
    }

    open fun showAllowingStateLoss(): BaseDialog? = this.apply {
        mFragmentManager?.run {
            // runCatching swallows any failure from the reflection or the transaction, and the
            // call still returns this.
            runCatching {
                // Clears mDismissed and mShownByMe via reflection on this dialog
                val classDialogFragment = Class.forName("androidx.fragment.app.DialogFragment")
                val oDialogFragment = this@BaseDialog
                val dialogField = classDialogFragment.getDeclaredField("mDismissed").apply {
                    isAccessible = true
                }
                dialogField.set(oDialogFragment, false)
                val mShownByMeField = classDialogFragment.getDeclaredField("mShownByMe").apply {
                    isAccessible = true
                }
                mShownByMeField.set(oDialogFragment, false)

                // commitAllowingStateLoss lets the add go through even after the host's state has
                // been saved.
                beginTransaction()
                    .add(this@BaseDialog, getShowTag())
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Created on first use and hosted by this dialog's child fragment manager.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.newInstance(childFragmentManager)
    }

    fun showLoadingDialog() {
        // Skips a second show while the loading dialog is already visible.
        if (!loadingDialog.isVisible) {
            loadingDialog.showAllowingStateLoss()
        }
    }

    fun dismissLoadingDialog() {
        loadingDialog.dismissAllowingStateLoss()
    }

    /**
     * Returns true if this dialog is already removing or detached, or if a dismissal throws
     * IllegalStateException. Returns false after a dismissal that succeeds. A fragment found under
     * getShowTag() in the given manager is dismissed; if there is none, the loading dialog is
     * dismissed instead.
     */
    fun removeLoadingDialog(fragmentManager: FragmentManager): Boolean {
        if (isRemoving || isDetached) {
            return true
        }
        val f = fragmentManager.findFragmentByTag(getShowTag()) as? DialogFragment
        if (f != null) {
            try {
                f.dismissAllowingStateLoss()
            } catch (e: IllegalStateException) {
                return true
            }
        } else {
            try {
                dismissLoadingDialog()
            } catch (e: IllegalStateException) {
                return true
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
