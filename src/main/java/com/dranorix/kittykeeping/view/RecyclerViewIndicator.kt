package com.dranorix.kittykeeping.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youqi.miaomiao.R
import kotlin.math.roundToInt

/**
 * Page dots under a horizontal, paged grid: one dot per page (span count rows by pageColumn
 * columns of items), the dot of the page in view drawn in the selected colour. The page count is
 * read from the bound list each time the indicator draws, so an invalidate after new items is
 * enough to follow them. Nothing is drawn for a single page.
 */
class RecyclerViewIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var pageColumn = 1
    private var recyclerView: RecyclerView? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var dotSize: Float
    private var dotSpacing: Float
    private var normalColor: Int
    private var selectedColor: Int

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            invalidate()
        }
    }

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.RecyclerViewIndicator)
        dotSize = a.getDimension(R.styleable.RecyclerViewIndicator_indicatorDotSize, 6 * density)
        dotSpacing = a.getDimension(R.styleable.RecyclerViewIndicator_indicatorDotSpacing, 6 * density)
        normalColor = a.getColor(R.styleable.RecyclerViewIndicator_indicatorNormalColor, 0xFFDDDDDD.toInt())
        selectedColor = a.getColor(R.styleable.RecyclerViewIndicator_indicatorSelectedColor, 0xFF666666.toInt())
        a.recycle()
    }

    fun setPageColumn(pageColumn: Int) {
        this.pageColumn = pageColumn.coerceAtLeast(1)
        invalidate()
    }

    fun bindRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        invalidate()
    }

    /** Items on one page: the grid's rows (its span count) times the page's columns. */
    private fun pageSize(list: RecyclerView): Int {
        val rows = (list.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        return rows * pageColumn
    }

    private fun pageCount(): Int {
        val list = recyclerView ?: return 0
        val count = list.adapter?.itemCount ?: 0
        val size = pageSize(list)
        return (count + size - 1) / size
    }

    private fun currentPage(): Int {
        val list = recyclerView ?: return 0
        val extent = list.computeHorizontalScrollExtent()
        if (extent <= 0) return 0
        val page = (list.computeHorizontalScrollOffset().toFloat() / extent).roundToInt()
        return page.coerceIn(0, (pageCount() - 1).coerceAtLeast(0))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resolveSize((dotSize + paddingTop + paddingBottom).roundToInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        val pages = pageCount()
        if (pages <= 1) return
        val current = currentPage()
        val total = pages * dotSize + (pages - 1) * dotSpacing
        var cx = (width - total) / 2 + dotSize / 2
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until pages) {
            paint.color = if (i == current) selectedColor else normalColor
            canvas.drawCircle(cx, cy, dotSize / 2, paint)
            cx += dotSize + dotSpacing
        }
    }
}
