/*
 * Shows the cat catalogue as a horizontal two-row grid, which a GridPagerSnapHelper pages four
 * cells at a time, with previous and next arrows that each scroll one screen width. bindView sets
 * up the layout manager, the adapter, the snap helper and the catList observer before it calls
 * loadCats, so the first list arrives on a grid that is ready for it. Each new list, and each
 * scroll that comes to rest, recomputes which arrows show. Tapping a cell opens FieldGuildActivity
 * with that cat's id.
 */
package com.dranorix.kittykeeping.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.IllustratedAdapter
import app.util.DensityUtils
import app.util.ScreenUtils
import app.ui.binding.FragmentIllustratedBinding
import com.gridpager.snap.GridPagerSnapHelper
import lib.adapter.listener.ItemClickListener
import com.dranorix.kittykeeping.data.model.cat.CatDaoEntity
import com.dranorix.kittykeeping.ui.home.FieldGuildActivity
import com.dranorix.kittykeeping.viewmodel.activity.CatAndIllustratedViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 图鉴界面
 *
 */
@AndroidEntryPoint
class IllustratedFragment : Hilt_IllustratedFragment() {

    val viewModel: CatAndIllustratedViewModel by viewModels()
    private val adapter = IllustratedAdapter()

    private lateinit var binding: FragmentIllustratedBinding

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIllustratedBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun bindView(v: View) {
        super.bindView(v)
        // Each arrow tap scrolls by the full screen width, so one tap moves about one page in
        // either direction.
        val screenWidth = ScreenUtils.getScreenWidth(requireContext())
                binding.previous.setOnClickListener {
            binding.recyclerView.smoothScrollBy(-screenWidth, 0)
        }
        binding.next.setOnClickListener {
            binding.recyclerView.smoothScrollBy(screenWidth, 0)
        }
        val layoutManager = GridLayoutManager(
            context,
            2,
            GridLayoutManager.HORIZONTAL,
            false
        )

        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Arrows are refreshed only after scrolling stops, so the first fully visible item
                // belongs to the settled page. The empty check keeps the GONE state that the
                // catList observer set for an empty list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (adapter.data.isNotEmpty()) {
                        updateArrows(layoutManager)
                    }
                }
            }
        })

        // Matches the two spans given to the GridLayoutManager above.
        adapter.spanCount = 2
        adapter.setOnItemClickListener(object : ItemClickListener<CatDaoEntity> {
                override fun onItemClick(
                    view: View,
                    entity: CatDaoEntity,
                    position: Int
                ) {
                    FieldGuildActivity.start(requireContext(), entity.id)
                }
            })
        binding.recyclerView.adapter = adapter

        // Two rows by two columns gives the four-cell page that updateArrows divides by.
        val snapHelper = GridPagerSnapHelper()
            .setRow(2)
            .setColumn(2)
        snapHelper.attachToRecyclerView(binding.recyclerView)

        viewModel.catList.observe(viewLifecycleOwner, Observer {
            adapter.setList(it)
            // A null or empty list hides both arrows with GONE; any other list lets updateArrows
            // decide.
            if (it.isNullOrEmpty()) {
                binding.next.visibility = View.GONE
                binding.previous.visibility = View.GONE
            } else {
                updateArrows(layoutManager)
            }
        })

        viewModel.loadCats()
    }

    /**
     * 更新左右箭头
     */
    private fun updateArrows(layoutManager: GridLayoutManager) {
        // Finds the page from the first fully visible position. With 9 cats, pageCount is
        // ceil(2.25) = 3, and a first index of 8 gives page 8 / 4 = 2, the last page, so next is
        // hidden while previous stays. With 4 or fewer cats, page 0 is both first and last, so
        // both arrows are hidden.
        val firstIndex: Int = layoutManager.findFirstCompletelyVisibleItemPosition()


        // Floating division plus ceil counts a partial last page as a page too.
        var pageCount = adapter.data.size / 4.0
        pageCount = Math.ceil(pageCount)
        val currentPage = firstIndex / 4
        // Both arrows are reset to visible first, so an arrow hidden on an earlier page comes
        // back. INVISIBLE rather than GONE keeps their layout space.
        binding.previous.visibility = View.VISIBLE
        binding.next.visibility = View.VISIBLE
        if (currentPage == 0) {
            binding.previous.visibility = View.INVISIBLE
        }
        if (currentPage == pageCount.toInt() - 1) {
            binding.next.visibility = View.INVISIBLE
        }
    }
}
