/*
 * Wraps a month GridRecyclerView together with a background ImageView that moves as a highlight
 * over the selected cell of a three-column grid. setup must run first, because params is lateinit
 * and is read by selectMonth and scrollToCurrent. After that, selection changes reported by the
 * inner grid's animation listener move the highlight. The month-selected listener is wrapped so
 * that the chosen year is written into params.selected before the caller is told. Scrolling and
 * the title are delegated to the inner grid.
 */
package com.zalmerio.kittycalendar

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.bx.adsdk.IYearView
import com.bx.adsdk.CalendarParams
import app.util.DensityUtils
import com.example.kittycalendar.R

/**
 * 封装GridRecyclerView，增加背景矩形蒙版功能
 */
class WrapGridRecyclerView : FrameLayout, IYearView {
    /**
     * These are lateinit; reading params before setup throws UninitializedPropertyAccessException.
     */
    lateinit var ivBackground:ImageView
    lateinit var yearRecyclerView: GridRecyclerView
    lateinit var params:CalendarParams
    constructor(context: Context): super(context) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet): super(
        context, attributeSet){
        initViews()
    }

    private fun initViews() {
        // The layout is inflated with attachToRoot set to true, so the findViewById calls below
        // find its children.
        LayoutInflater.from(context).inflate(R.layout.view_wrap_year_recyclerview, this, true)
        ivBackground = findViewById(R.id.ivBackground)
        yearRecyclerView = findViewById(R.id.yearRecyclerView)
        // Each animation the grid reports moves the highlight to pos.
        yearRecyclerView.setOnAnimationListener { pos, lastPos ->
            this@WrapGridRecyclerView.onSelectionChanged(pos, lastPos)
        }
    }

    /**
     * 选中日期
     */
    fun selectMonth(date: Int, animate: Boolean = true) {
        // The work is posted to the inner grid's queue, so it runs later on the UI thread, where
        // this view's width and the ImageView's size are then read.
        yearRecyclerView.post {
            // 获取原始区域大小
            val height = DensityUtils.dp2px(context, params.itemHeight)
            // The grid has three columns, so each cell is a third of this view's width.
            val width = width / 3

            // 计算目标平移位置，x, y坐标
            val targetX = (width - ivBackground.width) / 2 + (date % 3) * width
            // The highlight is centred in column date % 3 and row date / 3. For example, with date
            // 4, 100px cells, 80px rows and a 60x40 image, targetX is 20 + 100 = 120 and targetY
            // is 20 + 80 = 100.
            val targetY = (height - ivBackground.height) / 2 + (date / 3) * height

            // 矩形初始位置
            val startX = ivBackground.translationX
            // The animation starts from the current translation, so it continues from wherever the
            // highlight already sits.
            val startY = ivBackground.translationY

            // 属性动画
            val animator = ValueAnimator.ofFloat(0f, 1f)

            // When animating, the animator's value from 0 to 1 blends the start and target
            // positions over 400ms.
            if (animate) {
                animator.addUpdateListener {
                    val value = it.animatedValue as Float
                    setBackgroundOffset(startX + (targetX - startX) * value, startY + (targetY - startY) * value)
                }
                animator.duration = 400
                animator.start()
            } else {
                // Without animation, the highlight jumps straight to the target.
                setBackgroundOffset(targetX.toFloat(), targetY.toFloat())
            }

        }
    }


    override fun scrollToNext() {
        yearRecyclerView.scrollToNext()
    }

    override fun scrollToPrevious() {
        yearRecyclerView.scrollToPrevious()
    }

    override fun getTitle(): String {
        return yearRecyclerView.getTitle()
    }

    /**
     * 滚动到当前位置
     */
    fun scrollToCurrent() {
        val currentYear = params.selected.year
        // The year is turned into a grid index relative to the first year shown in params.
        selectMonth(currentYear - params.startYear, false)
    }

    fun onSelectionChanged(pos: Int, lastPos: Int) {
        selectMonth(pos)
    }

    /**
     * 设置背景图片移动位置
     */
    fun setBackgroundOffset(x: Float, y: Float) {
        ivBackground.translationX = x
        ivBackground.translationY = y
    }

    /**
     * 设置月份选中监听
     */
    fun setOnMonthSelectedListener(listener: GridRecyclerView.OnMonthSelectedListener) {
        // This replaces the grid's listener and updates params.selected.year before forwarding the
        // selection.
        yearRecyclerView.mListener = object: GridRecyclerView.OnMonthSelectedListener{
            override fun onMonthSelected(year: Int, month: Int, switchMode: Int) {
                params.selected.year = year
                listener.onMonthSelected(year, month, switchMode)
            }

        }
    }

    /**
     * params must be stored first, because initMonths and scrollToCurrent both read it.
     */
    fun setup(params: CalendarParams){
        this.params = params
        yearRecyclerView.initMonths(params)
        // 滚动到当前月份
        scrollToCurrent()
    }

}
