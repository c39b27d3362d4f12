/*
 * Pages of GridRecyclerView year grids, one per year for params.yearCount years. setup must be
 * called first. It assigns the lateinit params, installs an adapter that builds each page once and
 * caches it in map, and then jumps to the selected year. Later visits to a position rebind the
 * cached grid instead of building a new one. scrollToNext and scrollToPrevious move one page,
 * refresh that page's grid and write the reached year into params.selected, which getTitle reads.
 */
package com.zalmerio.kittycalendar

import android.annotation.SuppressLint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bx.adsdk.CalendarParams
import com.bx.adsdk.IYearView

/**
 * Year pager whose page index is the year minus params.startYear; paging is driven only through
 * scrollToNext, scrollToPrevious and setCurrentItem, never by swiping.
 */
class YearViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs), IYearView {
    lateinit var params: CalendarParams

    /**
     * Pages keyed by position. Entries are never removed here, so destroyItem only detaches a
     * view, and the same grid is reused when its position comes back.
     */
    val map = mutableMapOf<Int, View>()
    private var monthSelectedListener: GridRecyclerView.OnMonthSelectedListener? = null

    // 手动重置所有page标记,重新绘制page界面用
    private var refreshing = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    /**
     * 所有page标记为重置
     */
    fun refreshPages() {
        adapter?.notifyDataSetChanged()
    }

    fun scrollToYear(year: Int, smoothScroll: Boolean) {
        setCurrentItem(year - params.startYear, smoothScroll)
    }

    fun refreshChildGrids() {
        (0 until childCount).map { i ->
            getChildAt(i)
        }
            .forEach { it ->
                (it as GridRecyclerView)?.refreshAdapter()
            }
    }

    /**
     * refreshing is true only during the notifyDataSetChanged call, so getItemPosition returns
     * POSITION_NONE for every page. Each page is then destroyed and instantiated again, which
     * rebinds params to its cached grid.
     */
    fun forceRefresh() {
        refreshing = true
        refreshPages()
        refreshing = false
    }

    override fun scrollToNext() {
        // Bounds guard: with yearCount 10 and currentItem 9, the next index would be 10, so
        // nothing happens.
        if (currentItem + 1 >= params.yearCount) return

        setCurrentItem(currentItem + 1, true)

        // 处理 dot 数据变化
        (map[currentItem] as? GridRecyclerView)?.refreshAdapter()

        // 更新状态
        val cm = params.selected
        // currentItem already holds the new page here, even with smooth scrolling. For example,
        // page 5 sets the year to startYear + 5.
        cm.year = currentItem + params.startYear
    }

    override fun scrollToPrevious() {
        if (currentItem - 1 < 0) return

        setCurrentItem(currentItem - 1, true)

        // 处理 dot 数据变化
        (map[currentItem] as? GridRecyclerView)?.refreshAdapter()

        // 更新状态
        val cm = params.selected
        cm.year = currentItem + params.startYear
    }

    override fun getTitle(): String {
        return "${params.selected.year}年"
    }

    override fun setCurrentItem(item: Int) {
        setCurrentItem(item, false)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        if (Math.abs(currentItem - item) > 1) {
            super.setCurrentItem(item, smoothScroll)
        } else {
            super.setCurrentItem(item, smoothScroll)
        }
    }

    internal fun setOnMonthSelectedListener(listener: GridRecyclerView.OnMonthSelectedListener) {
        monthSelectedListener = listener
    }

    internal fun setup(param: CalendarParams) {
        params = param
        adapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return params.yearCount
            }

            override fun getItemPosition(`object`: Any): Int {
                return if (refreshing) {
                    POSITION_NONE
                } else {
                    super.getItemPosition(`object`)
                }
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                var view: GridRecyclerView? = null

                if (map[position] == null) {
                    // 缓存为空,重新生成,并且记录view信息
                    // position实质是(year - offset)
                    map[position] = GridRecyclerView(context).also { view = it }
                    view!!.layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // The listener is copied only when a grid is created, so
                    // setOnMonthSelectedListener must run before pages are instantiated for them
                    // to receive it.
                    view!!.mListener = monthSelectedListener
                    // bindParams receives the setup argument, which is the same object stored in
                    // params.
                    view!!.bindParams(param, position)
                    // 设置 tag
                    view!!.setTag(position)
                } else {
                    (map[position] as GridRecyclerView).bindParams(param, position)
                }

                // Both branches end here, so the returned object is the cached grid itself,
                // matching the identity check in isViewFromObject.
                view = map[position] as GridRecyclerView
                container.addView(view)
                return view as GridRecyclerView
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            override fun isViewFromObject(view: View, `object`: Any) = view === `object`
        }

        // Without this step the pager would stay on position 0, which is params.startYear.
        val cYear = params.selected.year
        // 减去空缺位
        setCurrentItem(cYear - params.startYear)
    }
}
