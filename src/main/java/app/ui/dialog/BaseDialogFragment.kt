/*
 * Base for dialog fragments that set up their window from overridable getters for gravity, dim,
 * size, cancelability and key handling. onCreateView calls the subclass's setView, onViewCreated
 * calls bindView, and onActivityCreated attaches the view to the dialog and applies the getters.
 * The cancel flags are read on every touch, but the key listener is read once in
 * onActivityCreated, so it has to be set before the fragment is attached. A window animation style
 * is applied half a second after each resume.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.LoadingDialogManager
import com.dranorix.kittykeeping.ui.dialog.CustomInputDialog
import com.youqi.miaomiao.R
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import app.util.ToastUtils

abstract class BaseDialogFragment : DialogFragment() {
    private val SAVED_DIALOG_STATE_TAG = "android:savedDialogState"
    /**
     * setCancelable updates this and any existing dialog, and onActivityCreated pushes it to the
     * dialog later.
     */
    private var cancelEnabled = true
    private var cancelOnTouchOutside = true
    private var dismissListener: DismissListener? = null
    private var keyListener: DialogInterface.OnKeyListener? = null
    abstract fun bindView(view: View?)
    fun dismissLoadingDialog() {
        LoadingDialogManager.getInstance().dismiss()
    }

    open fun getCancelEnable(): Boolean {
        return cancelEnabled
    }

    open fun getCancelableOnTouchOutside(): Boolean {
        return cancelOnTouchOutside
    }

    open fun getDimAmount(): Float {
        return 0.6f
    }

    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Goes into the window's LayoutParams, where -2 is WRAP_CONTENT and -1 is MATCH_PARENT;
     * returning -1 also hides the system bars in onActivityCreated.
     */
    open fun getHeight(): Int {
        return -2
    }

    open fun getOnKeyListener(): DialogInterface.OnKeyListener? {
        return keyListener
    }

    override fun getTheme(): Int {
        return R.style.ScaleUpDialog
    }

    open fun getWidth(): Int {
        return -2
    }

    /**
     * Edges count as inside: a view at (100, 200) measuring 300x400 spans x 100–400, so rawX 400
     * is inside and 401 is outside. A null view is never touched.
     */
    fun isTouchView(view: View?, event: MotionEvent): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val rawX = event.rawX
        val rawY = event.rawY
        val left: Int = location.get(0)
        val width = view.measuredWidth + left
        val top: Int = location.get(1)
        val height = view.measuredHeight + top
        if (rawX < left || rawX > width || rawY < top || rawY > height) {
            return false
        }
        return true
    }

    public override fun onActivityCreated(bundle: Bundle?) {
        val showsDialog = getShowsDialog()
        // Turns dialog handling off for the superclass call so it skips its own dialog setup,
        // which the rest of this method does, and then restores the flag.
        setShowsDialog(false)
        super.onActivityCreated(bundle)
        setShowsDialog(showsDialog)
        val view = getView()
        if (view != null) {
            // A view with a parent other than the dialog's content (where the DialogFragment itself
            // puts it) cannot become the dialog's content, so a fragment added into a container is
            // rejected here.
            if (view.parent == null) {
                getDialog()?.setContentView(view)
            } else if (view.parent !== getDialog()?.findViewById<View>(android.R.id.content)) {
                throw IllegalStateException("DialogFragment can not be attached to a container view")
            }
        }
        getActivity()?.let { activity ->
            getDialog()?.setOwnerActivity(activity)
        }

        getOnKeyListener()?.let {
            getDialog()?.setOnKeyListener(it)
        }
        // Read through the getter so a subclass override applies even if setCancelable was never
        // called.
        getDialog()?.setCancelable(getCancelEnable())


        // Action 0 is ACTION_DOWN. A press that onTouch puts outside the fragment's view dismisses
        // the dialog when both cancel flags allow it. The listener returns true for every event,
        // so the decor view consumes all its touches.
        getDialog()?.window?.decorView?.setOnTouchListener { view: View?, motionEvent: MotionEvent? ->
            if (motionEvent == null) {
                return@setOnTouchListener false
            }
            if (motionEvent.action == 0 && getCancelEnable() && getCancelableOnTouchOutside() && !onTouch(
                    motionEvent
                )
            ) {
                dismissAllowingStateLoss()
            }
            true
        }
        getDialog()?.setOnDismissListener {
            // Clears itself first, so a later dismiss callback from the dialog cannot run
            // onDismiss a second time.
            getDialog()?.setOnDismissListener(null)
            this.onDismiss(it)
        }
        if (bundle != null) {
            // On recreation the dialog gets back its own saved state; a missing key leaves the
            // dialog as built.
            val savedDialogState = bundle.getBundle(SAVED_DIALOG_STATE_TAG)
            if (savedDialogState != null) {
                getDialog()?.onRestoreInstanceState(savedDialogState)
            }
        }
        getDialog()?.window?.let {
            val layoutParams = it.attributes
            layoutParams.gravity = getGravity()
            layoutParams.dimAmount = getDimAmount()
            layoutParams.width = getWidth()
            val height = getHeight()
            layoutParams.height = height
            it.attributes = layoutParams
            // A MATCH_PARENT height makes the dialog full screen, so the system bars are hidden
            // and the content fits the system windows.
            if (height == -1) {
                ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR)
                    .fitsSystemWindows(true)
                    .init()
            }
        }
    }

    open override fun onCreateDialog(bundle: Bundle?): Dialog {
        return CustomInputDialog(requireContext(),getTheme())
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // Window features must be requested before content is set, and that happens later in
        // onActivityCreated.
        getDialog()?.window?.requestFeature(1)
        getDialog()?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return setView(inflater, viewGroup, bundle)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is called and then cleared, so it fires at most once per setDismissListener
        // call.
        this.dismissListener?.let {
            this.dismissListener!!.onDismissed(this)
            dismissListener = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Delayed so the animation style is set only after the dialog has appeared; onStop removes
        // the pending post.
        getView()?.postDelayed(animationRunnable, 500)
    }

    override fun onStop() {
        super.onStop()
        getView()?.removeCallbacks(animationRunnable)

        // With animations cleared, the window stays unanimated after a stop until the post from
        // onResume runs again.
        getDialog()?.window?.setWindowAnimations(0)
    }

    /**
     * Returns true when the touch lands on the fragment's root view; overrides can change the area
     * that keeps the dialog open.
     */
    open fun onTouch(event: MotionEvent): Boolean {
        return isTouchView(getView(), event)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        bindView(view)
    }

    // Applies the window animation once the dialog is already on screen
    private val animationRunnable =
        Runnable { getDialog()?.window?.setWindowAnimations(R.style.SideFromTopDialog_AnimationStyle) }

    abstract fun setView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View?

    override fun setCancelable(cancelable: Boolean) {
        // Does not call the superclass. The flag is stored for onActivityCreated and also applied
        // at once if the dialog already exists.
        getDialog()?.setCancelable(cancelable)
        cancelEnabled = cancelable
    }

    fun setCancelableOnTouchOutside(cancelableOnTouchOutside: Boolean) {
        cancelOnTouchOutside = cancelableOnTouchOutside
    }

    fun setDismissListener(listener: DismissListener) :BaseDialogFragment{
        this.dismissListener = listener
        return this
    }

    open fun setOnKeyListener(onKeyListener: DialogInterface.OnKeyListener?):BaseDialogFragment {
        keyListener = onKeyListener
        return this
    }

    fun showAllowingStateLoss(fragmentManager: FragmentManager?) {
        showAllowingStateLoss(fragmentManager, javaClass.simpleName)
    }

    fun showLoadingDialog() {
        LoadingDialogManager.getInstance().show(childFragmentManager)
    }

    fun showSnackbar(snackbarText: String) {
        getActivity()?.let {
            ToastUtils.show(it, snackbarText)
        }
    }

    interface DismissListener {
        fun onDismissed(dialog: BaseDialogFragment)
    }

    fun showAllowingStateLoss(fragmentManager: FragmentManager?, tag: String?) {
        // A null manager does nothing. runCatching swallows any exception from the field access or
        // the commit, and the dialog then stays unshown. The commit adds the fragment
        // synchronously and tolerates state loss.
        fragmentManager?.let {
            // Resets DialogFragment's private state flags so it can be added after state loss
            runCatching {
                val dismissed =
                    Class.forName("androidx.fragment.app.DialogFragment").getDeclaredField("mDismissed")
                dismissed.isAccessible = true
                dismissed.set(this, false)
                val shownByMe = Class.forName("androidx.fragment.app.DialogFragment")
                    .getDeclaredField("mShownByMe")
                shownByMe.isAccessible = true
                shownByMe.set(this, false)
                fragmentManager.beginTransaction().add(this, tag).commitNowAllowingStateLoss()
            }
        }
    }
}
