/*
 * Shows the cats from the view model as achievement cards in a horizontal grid with two rows,
 * paged by the screen width. Each non-null list the view model emits replaces the adapter's data.
 * Tapping a card opens FieldGuildActivity with that cat's id. The last and next buttons scroll by
 * one screen width, and a snap helper aligns the grid to pages of two rows by two columns.
 */
package com.dranorix.kittykeeping.ui.home

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gridpager.snap.GridPagerSnapHelper
import com.dranorix.kittykeeping.data.model.cat.CatDaoEntity
import app.util.DensityUtils
import app.util.ScreenUtils
import com.youqi.miaomiao.R
import app.ui.binding.ActivityAchievementBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AchievementActivity : Hilt_AchievementActivity() {
    /**
     * Binds the first child of the content view, so it needs the inflated layout to be in place
     * when first read.
     */
    private val binding by lazy { ActivityAchievementBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) }

    private lateinit var mAdapter: AchievementAdapter

    private val viewModel: AchievementViewModel by viewModels()

    /**
     * 实例化 view
     */
    override fun afterOnCreate() {
        // Pixel width that sets both the page scroll distance and the item width (half of it),
        // e.g. 1080 px gives 540 px cards.
        val screenWidth = ScreenUtils.getScreenWidth(this)
        binding.back.setOnClickListener { finish() }
        binding.last.setOnClickListener {
            // Scrolls back one page, a horizontal scroll by a pixel offset.
            binding.recyclerView.smoothScrollBy(-screenWidth, 0)
        }
        // Scrolls forward one page, mirroring the last button.
        binding.next.setOnClickListener {
            binding.recyclerView.smoothScrollBy(screenWidth, 0)
        }
        // Null emissions are skipped, and each list replaces the adapter's data.
        viewModel.cats.observe(this, Observer<List<CatDaoEntity>> { maybeCats ->
            maybeCats?.let {
                mAdapter.setNewData(it)
            }
        })
        // In a horizontal grid, span count 2 means two rows, and columns extend sideways.
        val layoutManager = GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            // Two columns exactly fill the screen width.
            val itemWidth = screenWidth / 2
            // Posted so the button's layout params exist; at density 3 with 540 px cards the top
            // margin is 540 − 48 − 102 = 390 px.
            binding.next.post {
                (binding.next.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    itemWidth - DensityUtils.dp2px(this@AchievementActivity, 16) - DensityUtils.dp2px(this@AchievementActivity, 34)
            }
            // 16dp and 32dp become the alternating card margins.
            mAdapter = AchievementAdapter(
                arrayListOf(),
                itemWidth,
                DensityUtils.dp2px(this@AchievementActivity, 16),
                DensityUtils.dp2px(this@AchievementActivity, 32)
            )
            // A missing item opens the guide with id 0.
            mAdapter.setOnItemClickListener { _, _, position ->
                FieldGuildActivity.start(this@AchievementActivity, mAdapter.getItem(position)?.id ?: 0)
            }
            this.adapter = mAdapter
            GridPagerSnapHelper().setRow(2).setColumn(2).attachToRecyclerView(this)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AchievementActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_achievement
    }

}
