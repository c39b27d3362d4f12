/*
 * Feeds a CommonNavigator one text tab per page, capped at the three titles held here. The
 * navigator calls onSelected and onDeselected on each TitleView as the selection moves, which
 * swaps the tab's text colour. No indicator is drawn under the tabs.
 */
package com.bx.adsdk

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.example.kittycalendar.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** The tabs of the calendar picker's pages (week, month, year); a tap on a tab opens its page. */
class TitleNavigatorAdapter(private val viewPager: ViewPager, private val count: Int) : CommonNavigatorAdapter() {
    private val titles = listOf("周", "月", "年")

    /**
     * A count above three still yields three tabs, so getTitleView never indexes past titles; for
     * example, a count of 2 shows only the week and month tabs.
     */
    override fun getCount(): Int = minOf(count, titles.size)

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = TitleView(context)
        title.text = titles[index]
        title.setOnClickListener { viewPager.currentItem = index }
        return title
    }

    override fun getIndicator(context: Context): IPagerIndicator? = null

    class TitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {
        init {
            gravity = Gravity.CENTER
        }

        /**
         * Only colour marks the selected tab; index and totalCount are not used.
         */
        override fun onSelected(index: Int, totalCount: Int) {
            setTextColor(ContextCompat.getColor(context, R.color.colorHighLight))
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            setTextColor(ContextCompat.getColor(context, R.color.colorCalendarText))
        }
    }
}
