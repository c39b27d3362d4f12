/*
 * Hosts one editable child view that can be dragged with ViewDragHelper and pinch-scaled with
 * ScaleGestureDetector while mIsEdit is true, plus an inflated operation bar that follows it.
 * tryEditCat or addCatView starts an edit session: they set mDragView and mScaleFactor, add the
 * view, attach the bar and notify the listener. During editing, touch events go to both helpers;
 * drag callbacks clamp the position, auto-scroll the attached HorizontalScrollView and move or
 * mirror the bar, while scaling keeps the bar beside the scaled view. The bar's OK button ends the
 * session, removes both views and passes the view to onViewDropped.
 */
package com.dranorix.kittykeeping.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView

import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

import com.umeng.analytics.MobclickAgent
import com.youqi.miaomiao.R

import com.dranorix.kittykeeping.util.RotateAnimator
import com.dranorix.kittykeeping.listener.DragFinishListener
import app.util.ScreenUtils

import kotlin.math.min

class DragFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AbsoluteFrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Gates all custom touch handling; when false, touches fall through to the superclass.
     */
    var mIsEdit = false
    var mScreenWidth = 0

    /**
     * How far the view may be dragged past the left or right padding; set to 0.7 of the view's
     * width once it has been laid out.
     */
    var mMostDragDistance = 0f

    private var mOnDragFinishListener : DragFinishListener? = null

    var mScaleFactor = 1.0f

    var mBarView : View? = null

    var mDragView : View? = null

    var mScrollView : HorizontalScrollView? = null

    /**
     * True after the bar has been mirrored to the left of the view, so scaling places it on that
     * side.
     */
    private var barInLeft = false

    val mMostOutsideFactor = 0.7f

    private var mMostScaleFactor = 3.0f

    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            //进行缩放手势方法，我们主要在这个方法来写自己的实现方法
            mScaleFactor *= detector.getScaleFactor()
            // Clamps the accumulated scale to [0.1, mMostScaleFactor]; for example, 2.0 × a
            // detector factor of 2.0 gives 4.0, which is stored as 3.0.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, mMostScaleFactor))
            mDragView?.let {
                it.scaleX = mScaleFactor
                it.scaleY = mScaleFactor
                // 更新BarView的位置
                val lp = it.layoutParams as AbsoluteFrameLayout.Companion.LayoutParams
                lp.scaleRatio = mScaleFactor
                // With the default centre pivot, scaling grows the view equally on each side; at
                // scaleX 1.5 and width 200 it extends 50 px past each unscaled edge, so the bar is
                // shifted by that amount.
                val viewMaxOutside = (it.scaleX - 1) * it.width / 2
                val centerX = it.x
                val viewRight = centerX + it.width
                mBarView?.let { barView ->
                    barView.x = if (barInLeft) centerX - barView.width - viewMaxOutside
                                else viewRight + viewMaxOutside
                }
            }
            return true
        }
    }

    private val mScaleDetector = ScaleGestureDetector(context, scaleListener)

    private val viewDragHelper = ViewDragHelper.create(this, 1.0f,
            object : ViewDragHelper.Callback() {
                override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                    // Only the current edit view is captured, and parents are told not to
                    // intercept so the scroll view cannot steal the drag.
                    return (canDrag(child)).apply {
                        if (this) {
                            (this@DragFrameLayout).requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }

                override fun getViewHorizontalDragRange(child: View): Int {
                    return measuredWidth - child.measuredWidth
                }

                override fun getViewVerticalDragRange(child: View): Int {
                    return measuredHeight - child.measuredHeight
                }

                override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                    // For a 200 px view in a 1000 px layout with no padding, mMostDragDistance is
                    // 140, so left is clamped to [-140, 940].
                    val leftBound = (paddingLeft - mMostDragDistance).toInt()
                    val rightBound = (width - child.width - paddingLeft + mMostDragDistance).toInt()
                    return Math.min(Math.max(left, leftBound), rightBound)
                }

                override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                    val bottomBound = height - child.height - paddingTop
                    return Math.min(Math.max(top, paddingTop), bottomBound)
                }

                override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
                    mOnDragFinishListener?.onDragMove(changedView)
                    // Touching the left padding or right edge scrolls the scroll view 10 px per
                    // move event in that direction.
                    if (changedView.left <= paddingLeft) mScrollView?.scrollBy(-10, 0)
                    if (changedView.right >= width) mScrollView?.scrollBy(10, 0)
                    mBarView?.let { barView ->
                        // 确保BarView跟着View移动
                        var offsetX = dx
                        val scaledWidth = (mDragView!!.width * mScaleFactor).toInt()
                        // When the bar runs off the right edge, it is mirrored and jumped to the
                        // left side by the scaled view width plus its own width.
                        if (barView.right >= width) { //right out sight
                            barView.rotationY = 180f
                            offsetX = -scaledWidth - barView.width
                            barInLeft = true
                        }
                        // When the bar passes the left padding, it is flipped back and jumped to
                        // the right side by the same distance.
                        if (barView.x <= paddingLeft) { //left out sight
                            barView.rotationY = 360f
                            offsetX = scaledWidth + barView.width
                            barInLeft = false
                        }
                        ViewCompat.offsetLeftAndRight(barView, offsetX)
                        ViewCompat.offsetTopAndBottom(barView, dy)
                    }
                }

                override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                    // Writes the final position into the child's layout params, which the OK
                    // handler later shifts by the scroll offset.
                    val left = releasedChild.left
                    val top = releasedChild.top
                    (releasedChild.layoutParams as AbsoluteFrameLayout.Companion.LayoutParams).left = left
                    (releasedChild.layoutParams as AbsoluteFrameLayout.Companion.LayoutParams).top = top
                }
            }).apply { setEdgeTrackingEnabled(ViewDragHelper.EDGE_ALL) }

    fun getScreenWidth() : Int {
        // Zero marks "not yet fetched"; the value is read once and then cached.
        if (mScreenWidth == 0) {
            mScreenWidth = ScreenUtils.getScreenWidth(context)
        }
        return mScreenWidth
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The non-null assertion relies on the framework always passing an event here.
        return if (mIsEdit) viewDragHelper.shouldInterceptTouchEvent(ev!!)
        else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (mIsEdit) {
            // Both detectors see every event, so a drag and a pinch can happen in the same
            // gesture.
            viewDragHelper.processTouchEvent(event!!)
            mScaleDetector.onTouchEvent(event)
        } else super.onTouchEvent(event)
    }

    fun setOnDragFinishListener(listener: DragFinishListener) {
        this.mOnDragFinishListener = listener
    }

    /** 删除操作栏（OperationMenu）及正在编辑的 View */
    private fun removeCatView() {
        mBarView?.let {
            // Checking indexOfChild first avoids calling removeView for a view that is not a
            // child.
            if (indexOfChild(it) != -1) removeView(it)
        }
        mDragView?.let {
            if (indexOfChild(it) != -1) removeView(it)
        }
    }

    /** 添加右侧点击栏，或 OperationMenu，并在子View的测量之后计算选择菜单坐标 */
    private fun attachBarView() {
        mBarView = View.inflate(context, R.layout.layout_operation_menu, null)
        val lp = AbsoluteFrameLayout.Companion.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mBarView?.findViewById<View>(R.id.operation_rotation)?.setOnClickListener {
            mDragView?.let {
                val dp = it.layoutParams as AbsoluteFrameLayout.Companion.LayoutParams
                // isRotate is derived from the current rotation: at 0 it is false, the view turns
                // to 180 and the flag becomes true; at 180 it turns to 360 and the flag becomes
                // false.
                dp.isRotate = it.rotationY == 180f
                RotateAnimator.rotate(it, if (dp.isRotate) 360f else 180f, 500)
                dp.isRotate = !dp.isRotate
            }
            logCatOptEvent("rotate")
        }
        mBarView?.findViewById<View>(R.id.operation_front)?.setOnClickListener(NoOpClickListener)
        mBarView?.findViewById<View>(R.id.operation_ok)?.setOnClickListener {
            mDragView?.let {
                val dp = it.layoutParams as AbsoluteFrameLayout.Companion.LayoutParams
                // Adds back the scroll offset that tryEditCat subtracted, before the view is
                // removed and handed to the listener.
                dp.left += mScrollView?.scrollX ?: 0
            }
            removeCatView()
            mIsEdit = false
            mOnDragFinishListener?.onViewDropped(mDragView)
        }
        lp.gravity = Gravity.NO_GRAVITY
        // Kept invisible until MenuPlacer runs after layout, when the drag view's size and
        // position are known.
        mBarView?.visibility = View.INVISIBLE // 等待测量完成，View.post之后
        addView(mBarView, lp)
        // OperationMenu 宽度未确定，等测量之后再设置 left
        mBarView?.post(MenuPlacer(mBarView!!, this))
    }

    fun tryEditCat(view: View) {
        mIsEdit = true
        mDragView = view
        mScaleFactor = view.scaleX
        val lp = view.layoutParams as AbsoluteFrameLayout.Companion.LayoutParams
        lp.gravity = Gravity.NO_GRAVITY
        // Offsets the stored left by the current scroll so the view is placed relative to what is
        // visible; the OK handler reverses this.
        lp.left -= mScrollView?.scrollX ?: 0
        addView(view, lp)
        // Posted because the width is still zero until the view has been laid out.
        view.post { mMostDragDistance = mMostOutsideFactor * (mDragView?.width ?: 0) }
        attachBarView()
        mOnDragFinishListener?.onDragStart()
    }

    /** @return 不超出屏幕的最大scale数值。 */
    private fun computeViewMostScale(view: View): Float {
        // Returns the largest scale that still fits on screen; for example, a 360×640 view on a
        // 1080×1920 screen gives min(3.0, 3.0) = 3.0.
        val screenWidth = ScreenUtils.getScreenWidth(context).toFloat()
        val screenHeight = ScreenUtils.getScreenHeight(context).toFloat()
        return min(screenWidth/view.measuredWidth, screenHeight/view.measuredHeight)
    }

    override fun onClick(v: View?) {}

    /**
     * Only the view currently being edited can be dragged, and only while editing.
     */
    fun canDrag(child: View): Boolean = mIsEdit && child == mDragView

    /**
     * Unlike tryEditCat, this uses the given params unchanged, does not adjust for scroll and does
     * not set mMostDragDistance.
     */
    fun addCatView(view: View, layoutParams: AbsoluteFrameLayout.Companion.LayoutParams) {
        mIsEdit = true
        addView(view, layoutParams)
        mDragView = view
        mScaleFactor = view.scaleX
        attachBarView()
        mOnDragFinishListener?.onDragStart()
    }

    fun attachScrollView(scrollView: HorizontalScrollView) {
        this.mScrollView = scrollView
    }

    /**
     * Sends an analytics event whose map holds the operation name under a single key.
     */
    fun logCatOptEvent(target: String) = HashMap<String, Any>().run {
        put("\u5bf9\u732b\u7684\u64cd\u4f5c", target)
        MobclickAgent.onEventObject(context, "mm_cat_operation_click", this)
    }

}
