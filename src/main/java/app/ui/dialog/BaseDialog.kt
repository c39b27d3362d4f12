/*
 * Provides an overlay dialog built as a full-size FrameLayout that is added into a caller-supplied
 * ViewGroup. show() tints the background from the stored dim amount, re-adds the overlay on top of
 * the container, inflates the subclass content, hands it to bindViewHolder through a ViewHolder,
 * and starts a fade-in followed by a slide-up of the content. dismiss(), or a touch on the overlay
 * when allowed, runs the reverse sequence and finally removes the overlay from the container.
 * Detaching clears the container and both listeners. The visible, animating and cancel flags are
 * shared state that gate touches and repeated show or dismiss calls.
 */
package app.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.Build
import android.util.Property
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.core.graphics.ColorUtils
import android.view.animation.OvershootInterpolator
import h.p.a.dialog.enterthree.ButtonCallback
import h.p.a.dialog.enterthree.DialogCallback
import java.lang.ref.WeakReference

/**
 * 自定义弹出层，浮在页面之上
 */
abstract class BaseDialog : FrameLayout {

    /**
     * 是否显示中
     */
    private var visible: Boolean = false

    /**
     * 点击弹层的View是否可以关闭
     */
    private var viewCancelable: Boolean = false

    /**
     * 全局关闭，是否关闭-在所有地方
     */
    private var cancelable = true

    /**
     * 是否正在执行动画操作
     */
    private var animating: Boolean = false

    /**
     * 阴影规范值
     */
    private var dimAmount: Float = 0.4f

    /**
     * LayoutInflater-布局加载实例
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * View容器
     */
    private var container: ViewGroup? = null

    /**
     * 内容View
     */
    private var contentView: View? = null

    /**
     * 界面显示成功监听
     */
    private var showListener: DialogCallback? = null

    /**
     * 界面消失
     */
    private var dismissListener: ButtonCallback? = null

    /**
     * 渐显渐隐动画使用的真实透明度属性
     */
    private val viewAlpha = object : Property<BaseDialog, Float>(Float::class.javaObjectType, "alpha") {
        // Reads the view's real alpha, since getAlpha is not overridden; only setAlpha is
        // redirected to the dim amount.
        override fun get(dialog: BaseDialog): Float = dialog.alpha
        override fun set(dialog: BaseDialog, value: Float) {
            // Routes through setViewAlpha so the animated value reaches View.setAlpha instead of
            // the overridden setAlpha, which would only store dimAmount.
            dialog.setViewAlpha(value)
        }
    }

    private fun setViewAlpha(value: Float) {
        // Calls the superclass directly to skip this class's setAlpha override; the fade animators
        // rely on this as their path to the real alpha.
        super.setAlpha(value)
    }

    /**
     * Public entry point: remembers the ViewGroup that show() adds the overlay to and that the
     * hide animation removes it from.
     */
    constructor(viewGroup: ViewGroup) : this(viewGroup.context) {
        container = viewGroup
    }

    /**
     * MATCH_PARENT on both axes makes the overlay cover the whole container, so the background
     * tint and touch handling span that area.
     */
    private constructor(context: Context) : super(context) {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * 获取布局加载实例
     */
    fun getLayoutInflater(): LayoutInflater {
        return inflater
    }

    /**
     * 内容View
     */
    fun getView(): View? {
        // Null until show() has run with a non-null createView result; replaced on each show.
        return contentView
    }

    /**************************************重写方法************************************/

    /**
     * 内容布局的资源ID，为0时不加载
     */
    open fun getLayoutId(): Int = 0

    /**
     * 用于绑定 视图数据
     * setText(R.id.id,o.getData()).setOnClick(R.id.id,new OnClick{...});
     */
    abstract fun bindViewHolder(holder: BaseDialog.ViewHolder)

    /**
     * 是否开启过度动画
     */
    open fun useOvershootInterpolator(): Boolean = false

    /**
     * 创建时候的View，重写这个可以，自由的绑定值/获取值
     */
    open fun createView(layoutInflater: LayoutInflater, container: ViewGroup): View? {
        // A layout id of 0 means no inflation, so the dialog shows only the tinted background and
        // the fade-only animation paths are used.
        val layout = getLayoutId()
        if (layout != 0) {
            // Inflates with this overlay as the parent so the root's layout params are read as
            // FrameLayout params, but without attaching; show() adds the view itself.
            return layoutInflater.inflate(layout, this, false)
        }
        return null
    }

    /**
     * 创建显示时候的动画
     */
    open fun createShowAnimator(view: View): Animator {
        // Starts the content (height + view.height) / 2 pixels below its laid-out position and
        // moves it to 0 over 200 ms, e.g. a 1920 px overlay and 600 px content start at 1260 px.
        // Both heights are read when the posted show block runs.
        val animator =
            ObjectAnimator.ofFloat(
                view,
                "translationY",
                ((height + view.height) / 2f),
                0f
            ).setDuration(
                200
            )

        if (useOvershootInterpolator()) {
            // Tension 0.9 makes the content pass slightly beyond 0 and settle back.
            animator.interpolator = OvershootInterpolator(0.9f)
        } else {
            animator.interpolator = LinearInterpolator()
        }
        return animator
    }

    /**
     * 创建隐藏时候的动画
     */
    open fun createDismissAnimator(view: View): Animator? {
        // Mirror of the show slide: from 0 down to the same (height + view.height) / 2 offset in
        // 200 ms, always linear. An override may return null to skip the slide.
        val animator =
            ObjectAnimator.ofFloat(
                view,
                "translationY", 0f, ((height + view.height) / 2f)
            ).setDuration(
                200
            )
        animator.interpolator = LinearInterpolator()
        return animator
    }

    /**
     * 正在关闭
     */
    open fun onHiding() {

    }

    /**
     * 已经关闭
     */
    open fun onHidden() {

    }

    /**
     * 背景渐显完成
     */
    open fun onShowComplete(dialog: BaseDialog) {

    }

    /**
     * 正在显示
     */
    open fun onShowing(dialog: BaseDialog) {

    }

    /**
     * 显示完成
     */
    open fun onShown(dialog: BaseDialog) {

    }

    /**
     * Runs when the overlay leaves the window, including after the hide animation removes it from
     * the container, so dismissListener.onAction follows onConfirm in a normal dismissal.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once cleared, show() on this instance returns immediately, because nothing sets
        // container to a non-null value again.
        container = null
        onDetach()
        dismissListener?.onAction()

        // Listeners are dropped after firing, so the dialog holds no references to them afterwards
        // and a later detach cannot notify them again.
        dismissListener = null
        showListener = null
    }

    /**
     * 从窗口移除时回调
     */
    open fun onDetach() {
    }

    /**
     * 触摸该角落
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // When tapping the content must not close the dialog, a touch inside the content bounds is
        // consumed here without dismissing; touches outside fall through to the cancelable check.
        if (!isViewCancelable() && isTouchInContent(event)) {
            return true
        }
        // When cancelable is false nothing dismisses, including touches inside the content when
        // viewCancelable is true.
        if (isCancelable()) {
            dismiss()
        }
        // Always consumes the event, so touches on the overlay never reach views beneath it in the
        // container, even when nothing is dismissed.
        return true
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The visibility argument belongs to changedView, which may be this overlay or one of its
        // ancestors, so the flag mirrors whichever one changed last.
        setVisible(visibility == VISIBLE)
    }

    /**************************************内部递进************************************/

    /**
     * 执行呈现 动画
     */
    private fun showAnimated(view: View?) {
        // Skips a show while any show or hide animation is running; the flag itself is set only
        // inside the posted block below.
        if (this.isAnimating()) {
            return
        }
        // Deferred to a later turn of the message loop, after the addView in show(); height and
        // view.height are read when this block runs.
        post {
            setAnimator(true)

            // Without content there is only the 100 ms fade, so every show callback is fired from
            // this single animator.
            if (view == null) {

                val anim =
                    ObjectAnimator
                        .ofFloat(this, viewAlpha, 0f, 1f).setDuration(100)
                anim.interpolator = LinearInterpolator()
                anim.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animator: Animator?) {
                        super.onAnimationEnd(animator)
                        setAnimator(false)
                        // In this path onShowComplete, onCreate, onShown and onShow all arrive
                        // back to back at the end of the fade.
                        this@BaseDialog.onShowComplete(this@BaseDialog)
                        showListener?.onCreate(this@BaseDialog)
                        this@BaseDialog.onShown(this@BaseDialog)
                        showListener?.onShow(this@BaseDialog)
                    }

                    override fun onAnimationStart(animation: Animator?) {
                        super.onAnimationStart(animation)
                        this@BaseDialog.onShowing(this@BaseDialog)
                        showListener?.onDismiss(this@BaseDialog)
                    }
                })
                anim.start()
            } else {
                // With content, the fade-in and the slide are separate animators: onShowComplete
                // and onCreate mark the end of the background fade, while onShown and onShow wait
                // for the slide.
                val fadeIn = ObjectAnimator
                    .ofFloat(this, viewAlpha, 0f, 1f)
                    .setDuration(100)

                fadeIn.interpolator = LinearInterpolator()
                fadeIn.addListener(object : AnimatorListenerAdapter() {

                    override fun onAnimationStart(animation: Animator?) {
                        super.onAnimationStart(animation)
                        this@BaseDialog.onShowing(this@BaseDialog)
                        showListener?.onDismiss(this@BaseDialog)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        this@BaseDialog.onShowComplete(this@BaseDialog)
                        showListener?.onCreate(this@BaseDialog)
                    }
                })

                val showAnim = this@BaseDialog.createShowAnimator(view)
                showAnim.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator?) {
                        super.onAnimationStart(animation)
                        // The content was set GONE in show(); it becomes visible only when the
                        // slide begins, so it is not seen sitting in place during the fade.
                        view.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        // The animating flag is cleared only after the slide, so dismiss() is
                        // ignored for the whole 300 ms show sequence.
                        setAnimator(false)
                        this@BaseDialog.onShown(this@BaseDialog)
                        showListener?.onShow(this@BaseDialog)
                    }
                })

                val animSet = AnimatorSet()
                // Plays the 100 ms fade first and the 200 ms slide after it.
                animSet.play(showAnim).after(fadeIn)
                animSet.start()
            }
        }
    }

    /**
     * 隐藏 动画
     */
    private fun hideAnimated(view: View?) {
        // A hide requested during any running animation is dropped, not queued.
        if (this.isAnimating()) {
            return
        }

        // Without content the fade starts at once instead of being posted, and this one animator
        // carries both the start and the end hide callbacks.
        if (view == null) {
            setAnimator(true)

            val fadeOut = ObjectAnimator
                .ofFloat(this, viewAlpha, 1f, 0f)
                .setDuration(100)
            fadeOut.interpolator = LinearInterpolator()
            fadeOut.addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    this@BaseDialog.onHiding()
                    dismissListener?.onCancel()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    setAnimator(false)
                    this@BaseDialog.onHidden()
                    dismissListener?.onConfirm()
                    // Removal happens only while container is still set and still holds this
                    // overlay; the return leaves this listener method, not hideAnimated. Removing
                    // the overlay detaches it and triggers onDetachedFromWindow.
                    if (container != null) {
                        val indexDialog = container!!.indexOfChild(this@BaseDialog)
                        if (indexDialog == -1) {
                            return
                        }
                        container!!.removeView(this@BaseDialog)
                    }
                }
            })
            fadeOut.start()

        } else {
            // Posted so the dismiss animator reads current heights for its offset.
            post {
                setAnimator(true)

                val fadeOut = ObjectAnimator
                    .ofFloat(this, viewAlpha, 1f, 0f)
                    .setDuration(100)
                fadeOut.interpolator = LinearInterpolator()
                fadeOut.addListener(object : AnimatorListenerAdapter() {
                    // Same end handling as the fade-only path; with content this fade is the last
                    // animator, so it owns the end callbacks and the removal.
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        setAnimator(false)
                        this@BaseDialog.onHidden()
                        dismissListener?.onConfirm()
                        if (container != null) {
                            val indexDialog = container!!.indexOfChild(this@BaseDialog)
                            if (indexDialog == -1) {
                                return
                            }
                            container!!.removeView(this@BaseDialog)
                        }
                    }
                })

                val hideAnim = this@BaseDialog.createDismissAnimator(view)
                // The start callbacks ride on the slide animator, so when createDismissAnimator
                // returns null, onHiding and onCancel are not called for this dismissal.
                hideAnim?.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator?) {
                        super.onAnimationStart(animation)
                        this@BaseDialog.onHiding()
                        dismissListener?.onCancel()
                    }
                })

                val animSet = AnimatorSet()
                // play(fadeOut).after(hideAnim) runs the slide first and the fade after it, the
                // reverse of the show order; without a slide only the fade plays.
                val builder = animSet.play(fadeOut)
                if (hideAnim != null) {
                    builder.after(hideAnim)
                }
                animSet.start()
            }
        }
    }

    /**
     * 是否点击在内容部分里
     */
    private fun isTouchInContent(event: MotionEvent?): Boolean {
        // No content means no content area, so every touch counts as outside.
        return if (contentView != null) {
            isTouchInside(contentView, event)
        } else {
            false
        }
    }

    /**
     * 是否点击在里面
     */
    private fun isTouchInside(view: View?, event: MotionEvent?): Boolean {
        if (view == null || event == null) {
            return false
        }
        // Compares raw screen coordinates against the view's on-screen origin plus its measured
        // size.
        val location = IntArray(2)

        view.getLocationOnScreen(location)
        val rawX = event.rawX
        val rawY = event.rawY
        // Edges are inclusive: content at (100, 200) sized 300 by 400 counts x from 100 to 400 and
        // y from 200 to 600 as inside.
        return !(rawX < location[0]
                || rawX > location[0] + view.measuredWidth
                || rawY < location[1]
                || rawY > location[1] + view.measuredHeight)
    }

    /**************************************公开递进************************************/

    /**
     * 是否在显示
     */
    fun isDialogVisible(): Boolean = visible

    /**
     * 是否正在执行动画
     */
    fun isAnimating(): Boolean = animating

    /**
     * 是否可以点击弹层View消失
     */
    fun isViewCancelable(): Boolean = viewCancelable

    /**
     * 是否可以触摸任意外部来关闭
     */
    fun isCancelable(): Boolean = cancelable

    /**
     * 设定阴影规范值
     */
    override fun setAlpha(alpha: Float) {
        // Overrides View.setAlpha, so alpha writes never reach the view's real alpha; they only
        // store the dim amount that the next show() turns into the background tint. The fade
        // animators write the real view alpha through their own property instead.
        this.dimAmount = alpha
    }

    /**
     * 设置是否正在执行动画
     */
    fun setAnimator(animating: Boolean) {
        // Public, so outside code can set this flag; while it is true, show and dismiss requests
        // are ignored.
        this.animating = animating
    }

    /**
     * 设置是否可以触摸任意角落关闭
     */
    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    /**
     * 是否点击弹层上的View消失
     */
    fun setViewCancelable(viewCancelable: Boolean) {
        this.viewCancelable = viewCancelable
    }

    /**
     * 显示弹层
     */
    fun show() {
        // Needs the ViewGroup from the public constructor; after a detach it is null and show does
        // nothing.
        if (container == null) {
            return
        }
        // Interpolates from transparent to opaque black by dimAmount; the default 0.4 gives alpha
        // 0.4 × 255 = 102, i.e. 0x66000000. The value is read here, so a setAlpha call affects the
        // next show, not the current one.
        this.setBackgroundColor(
            ColorUtils.blendARGB(
                0x00000000,
                -0x1000000,
                dimAmount
            )
        )
        val parent = container!!
        // Removing and re-adding places the overlay last in the container, on top of its siblings,
        // when show is called again.
        if (parent.indexOfChild(this) != -1) {
            parent.removeView(this)
        }
        container = parent
        parent.addView(this)
        // Clears content from a previous show before a fresh view is created and bound.
        this.removeAllViews()

        contentView = createView(inflater, this)
        if (contentView != null) {
            // Kept GONE until the show slide starts, so the fade plays over an empty tint.
            contentView?.visibility = View.GONE
            addView(contentView)
            // Binding runs once per show, on a new ViewHolder whose view cache starts empty.
            bindViewHolder(ViewHolder(contentView!!))
        }
        // Null content selects the fade-only show path.
        showAnimated(contentView)
    }

    /**
     * 设置显示隐藏
     */
    fun setVisible(flag: Boolean) {
        this.visible = flag
    }

    /**
     * 关闭界面，执行关闭动画
     */
    fun dismiss() {
        // Also checked in hideAnimated; a dismiss during the show sequence is ignored, not
        // deferred.
        if (isAnimating()) {
            return
        }
        hideAnimated(contentView)
    }

    /**
     * 设置dismiss回调监听
     */
    fun withDismissListener(listener: ButtonCallback): BaseDialog {
        // Only one listener is kept; a later call replaces it, and it is cleared on detach.
        dismissListener = listener
        return this
    }

    /**
     * 设置show回调
     */
    fun withShowListener(listener: DialogCallback): BaseDialog {
        // Replaced by later calls and cleared on detach, so it must be set again for a show after
        // that to report.
        showListener = listener
        return this
    }

    /**
     * 显示时的回调顺序：
     * this->onShowing(this)
     * showListener?.onDismiss(this)
     * this->onShowComplete(this)
     * showListener?.onCreate(this)
     * this->onShown(this)
     * showListener?.onShow(this)
     */

    class ViewHolder(view: View) {

        /**
         * Root of the inflated content; every lookup below searches inside it.
         */
        val itemView: View = view

        /**
         * Caches lookups by id with weak references, so repeated setters skip findViewById without
         * keeping views alive.
         */
        private val views = SparseArray<WeakReference<View>>()

        /**
         * Like every setter here, returns this for chaining and does nothing when no view with the
         * id exists under itemView.
         */
        fun setImageRes(@IdRes viewId: Int, @DrawableRes resImg: Int): ViewHolder {
            findView<ImageView>(viewId)?.setImageResource(resImg)
            return this
        }

        fun setText(@IdRes viewId: Int, text: CharSequence?): ViewHolder {
            findView<TextView>(viewId)?.run { this.text = text }
            return this
        }

        /**
         * Formats with Float.toString, so 2f shows as "2.0".
         */
        fun setFloatText(@IdRes viewId: Int, value: Float): ViewHolder {
            return setText(viewId, value.toString())
        }

        fun setLongText(@IdRes viewId: Int, value: Long): ViewHolder {
            return setText(viewId, value.toString())
        }

        fun setDoubleText(@IdRes viewId: Int, value: Double): ViewHolder {
            return setText(viewId, value.toString())
        }

        fun setTextRes(@IdRes viewId: Int, @StringRes resId: Int): ViewHolder {
            findView<TextView>(viewId)?.setText(resId)
            return this
        }

        fun setTextColor(
            @IdRes viewId: Int,
            @ColorInt textColor: Int
        ): ViewHolder {
            findView<TextView>(viewId)?.setTextColor(textColor)
            return this
        }

        fun setHint(@IdRes viewId: Int, hint: CharSequence?): ViewHolder {
            findView<TextView>(viewId)?.hint = hint
            return this
        }

        /**
         * Like the text variants, formats with toString, e.g. 1.5 shows as "1.5".
         */
        fun setDoubleHint(@IdRes viewId: Int, value: Double): ViewHolder {
            return setHint(viewId, value.toString())
        }

        fun setFloatHint(@IdRes viewId: Int, value: Float): ViewHolder {
            return setHint(viewId, value.toString())
        }

        fun setLongHint(@IdRes viewId: Int, value: Long): ViewHolder {
            return setHint(viewId, value.toString())
        }

        fun setHintRes(@IdRes viewId: Int, @StringRes resId: Int): ViewHolder {
            findView<TextView>(viewId)?.setHint(resId)
            return this
        }

        fun setHintTextColor(
            @IdRes viewId: Int,
            @ColorInt hintColor: Int
        ): ViewHolder {
            findView<TextView>(viewId)?.setHintTextColor(hintColor)
            return this
        }

        fun setBackgroundColor2(
            @IdRes viewId: Int,
            @ColorInt color: Int
        ): ViewHolder {
            // Sets a plain color background, replacing any existing background drawable.
            findView<View>(viewId)?.setBackgroundColor(color)
            return this
        }

        fun setBackgroundRes(
            @IdRes viewId: Int,
            @DrawableRes res: Int
        ): ViewHolder {
            findView<View>(viewId)?.setBackgroundResource(res)
            return this
        }

        fun setVisibility(
            @IdRes viewId: Int,
            visibility: Int
        ): ViewHolder {
            findView<View>(viewId)?.visibility = visibility
            return this
        }

        fun setOnClick(@IdRes viewId: Int, listener: View.OnClickListener): ViewHolder {
            findView<View>(viewId)?.setOnClickListener(listener)
            return this
        }

        fun setOnLongClick(@IdRes viewId: Int, listener: View.OnLongClickListener?): ViewHolder {
            findView<View>(viewId)?.setOnLongClickListener(listener)
            return this
        }

        fun getVisibility(@IdRes viewId: Int): Int {
            // Falls back to GONE when the id is not found, so a missing view reads the same as a
            // hidden one.
            return findView<View>(viewId)?.visibility ?: View.GONE
        }

        fun setTextSize(@IdRes viewId: Int, size:Float):ViewHolder{//文字大小
            // The size is in scaled pixels, so it follows the user's font scale.
            findView<TextView>(viewId)?.setTextSize(TypedValue.COMPLEX_UNIT_SP,size)
            return this
        }

        fun setAlpha2(@IdRes viewId: Int, value: Int): ViewHolder {
            // The Int is used directly as View alpha, whose range is 0 to 1: 1 gives 1.0f, opaque,
            // and 0 gives transparent.
            findView<View>(viewId)?.alpha = value.toFloat()
            return this
        }

        fun setBackground(@IdRes viewId: Int, background: Drawable?): ViewHolder {
            findView<View>(viewId)?.background = background
            return this
        }

        fun setImageAlpha(@IdRes viewId: Int, alpha: Int): ViewHolder {
            // ImageView image alpha runs from 0 to 255 and affects only the drawable, not the
            // background.
            findView<ImageView>(viewId)?.imageAlpha = alpha
            return this
        }

        fun setImageBitmap(
            @IdRes viewId: Int,
            bitmap: Bitmap?
        ): ViewHolder {
            findView<ImageView>(viewId)?.setImageBitmap(bitmap)
            return this
        }

        fun setImageDrawable(
            @IdRes viewId: Int,
            drawable: Drawable?
        ): ViewHolder {
            findView<ImageView>(viewId)?.setImageDrawable(drawable)
            return this
        }

        fun setImageIcon(@IdRes viewId: Int, icon: Icon?): ViewHolder {
            val view = findView<ImageView>(viewId)
            // ImageView.setImageIcon exists from API 23; below that the call is skipped and the
            // image is left unchanged.
            if (Build.VERSION.SDK_INT >= 23) {
                view?.setImageIcon(icon)
            }
            return this
        }

        /**
         * @param margin 四个边
         */
        fun setPaddingAll(@IdRes viewId: Int, @Px margin: Int): ViewHolder {
            // Same pixel value for all four sides.
            return setPadding(viewId, margin, margin, margin, margin)
        }

        fun setPadding(
            @IdRes viewId: Int, @Px left: Int, @Px top: Int, @Px right: Int, @Px bottom: Int
        ): ViewHolder {
            findView<View>(viewId)?.setPadding(
                left,
                top, right, bottom
            )
            return this
        }

        fun setPaddingDp(
            @IdRes viewId: Int, left: Float, top: Float, right: Float, bottom: Float
        ): ViewHolder {
            // Each dp value is converted and truncated toward zero, e.g. 1.5 dp at density 2.625
            // is 3.9375 px and becomes 3.
            return setPadding(
                viewId, dpToPx(left).toInt(), dpToPx(top).toInt(),
                dpToPx(right).toInt(), dpToPx(bottom).toInt()
            )
        }

        fun dpToPx(dip: Float): Float {
            // Multiplies by the display density of itemView's resources, e.g. 8 dp at density 2.0
            // gives 16f.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dip, itemView.resources?.displayMetrics
            )
        }

        fun setScaleType(
            @IdRes viewId: Int,
            scaleType: ImageView.ScaleType?
        ): ViewHolder {
            findView<ImageView>(viewId)?.scaleType = scaleType
            return this
        }

        fun <T : View?> findView(@IdRes viewId: Int): T? {
            // A cleared weak reference reads as null and falls back to a fresh lookup, which
            // refills the cache.
            var view = views[viewId]?.get()
            if (view == null) {
                view = itemView.findViewById(viewId)
                if (view != null) {
                    views.put(viewId, WeakReference<View>(view))
                }
            }
            // The cast is unchecked; asking for the wrong view type fails with ClassCastException
            // where the result is used as that type.
            return view as T?
        }
    }

}
