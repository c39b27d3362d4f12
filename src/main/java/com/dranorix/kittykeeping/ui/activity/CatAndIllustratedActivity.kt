package com.dranorix.kittykeeping.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.binding.CatAndIllustratedBinding
import com.dranorix.kittykeeping.ui.fragment.CatListFragment
import com.dranorix.kittykeeping.ui.fragment.IllustratedFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The cats: the user's cats with the scenes they are in (first page) and the collection of every
 * cat of the game (图鉴, second page). start(context, page) opens it on a page.
 */
@AndroidEntryPoint
class CatAndIllustratedActivity : Hilt_CatAndIllustratedActivity() {

    private lateinit var binding: CatAndIllustratedBinding

    override fun initBinding() {
        binding = CatAndIllustratedBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.toolbar.ivBack.setOnClickListener { finish() }
        val pages = listOf({ CatListFragment() as Fragment }, { IllustratedFragment() as Fragment })
        binding.viewPager.offscreenPageLimit = pages.size
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size

            override fun getItem(position: Int): Fragment = pages[position]()
        }
        binding.rbCat.setOnClickListener { showPage(0) }
        binding.rbIllustrated.setOnClickListener { showPage(1) }
        showPage(intent.getIntExtra(KEY_PAGE, 0))
    }

    /** Shows the user's cats (0) or the collection (1). */
    fun showPage(index: Int) {
        binding.viewPager.currentItem = index
        binding.rbCat.isChecked = index == 0
        binding.rbIllustrated.isChecked = index == 1
    }

    companion object {
        const val KEY_PAGE = "page"

        @JvmStatic
        fun start(context: Context?, page: Int = 0) {
            context ?: return
            context.startActivity(Intent(context, CatAndIllustratedActivity::class.java).putExtra(KEY_PAGE, page))
        }
    }
}
