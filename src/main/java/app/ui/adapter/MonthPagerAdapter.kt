/*
 * Serves a fixed, caller-supplied list of month fragments to a ViewPager2. The page count is the
 * list size, and page n returns the nth fragment instance itself, which getFragments also exposes.
 */
package app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dranorix.kittykeeping.KittyFragment

class MonthPagerAdapter(private val fragments: List<KittyFragment>, fm: FragmentActivity) : FragmentStateAdapter(fm){

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    fun getFragments(): List<KittyFragment> {
        return fragments
    }
}
