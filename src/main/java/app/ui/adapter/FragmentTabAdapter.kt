/*
 * Supplies ViewPager2 with pages taken from a SparseArray of fragments, one page per entry.
 */
package app.ui.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dranorix.kittykeeping.KittyFragment

class FragmentTabAdapter(fa: FragmentActivity, fragments: SparseArray<KittyFragment>) : FragmentStateAdapter(fa) {
    var fragments: SparseArray<KittyFragment>

    override fun getItemCount(): Int {
        return fragments.size()
    }

    override fun createFragment(position: Int): Fragment {
        // position is looked up as a SparseArray key, not an index, so the keys must run from 0 to
        // size minus 1.
        return fragments[position]
    }

    init {
        this.fragments = fragments
    }
}
