/*
 * Backs a ViewPager with views built beforehand: each page's key is the view itself, which is
 * attached to the container when the pager asks for its page and detached when the pager drops it.
 */
package com.bx.adsdk

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** Pages a fixed list of views, one view a page. */
class ExamplePagerAdapter(private val views: List<View>) : PagerAdapter() {
    fun getViews(): List<View> = views

    override fun getCount(): Int = views.size

    /**
     * Identity check, matching the key that instantiateItem returns.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
