/*
 * Supplies the four main pages and keeps each fragment it creates in a SparseArray by position.
 * getItem builds a page only the first time it is asked for, and gives it the year, number and
 * type last set through setQuery. Later setQuery calls do not reach pages already made.
 * getCachedFragment returns a page once it exists and null before that.
 */
package app.ui.adapter

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.bill.chart.ChartFragment
import app.bill.list.BillListFragment
import app.bill.list.StatisticsFragment
import com.dranorix.kittykeeping.KittyFragment
import com.dranorix.kittykeeping.ui.fund.FundFragment

class MainPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * 四个页面的缓存
     */
    private val fragments = SparseArray<KittyFragment>()

    fun getCachedFragment(position: Int): KittyFragment? {
        return fragments[position]
    }

    private var year = 0
    private var number = 0
    private var type = 0

    /**
     * Must run before a page is first requested for that page's arguments to carry these values.
     */
    fun setQuery(year: Int, number: Int, type: Int) {
        this.year = year
        this.number = number
        this.type = type
    }

    override fun getItem(position: Int): Fragment {
        var fragment: KittyFragment? = fragments[position]
        if (null == fragment) {
            // Position 0 is the bill list, 1 statistics, 3 the fund accounts, and any other position the chart.
            fragment = when (position) {
                0 -> {
                    BillListFragment()
                }
                1 -> {
                    StatisticsFragment()
                }
                3 -> {
                    FundFragment()
                }
                else -> {
                    ChartFragment()
                }
            }
            // Arguments are attached while the fragment is new and not yet added, as
            // Fragment.setArguments requires.
            val b = Bundle()
            b.putInt("YEAR", year)
            b.putInt("NUMBER", number)
            b.putInt("TYPE", type)
            fragment.arguments = b

            // Because of the cache, a repeated request for a position returns the same instance
            // with its first arguments.
            fragments.put(position, fragment)
        }
        return fragment
    }

    override fun getCount(): Int {
        return 4
    }

    /**
     * Left empty so pages are never destroyed, matching the cache that holds all four fragments.
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {

    }
}
