/*
 * Shows a handbook of all cats: a horizontal list that snaps page by page, three cats per page,
 * above a detail area for the selected cat. start passes an optional cat id to preselect. Each
 * emission of getAllCats is split into CatsPager pages. The matching cat's page and slot are
 * written into the adapter's checkIndex and checkPosition, and its details are shown. A tap on an
 * avatar maps the tapped view to a slot, updates that selection, and redraws only the old and new
 * pages through CatSelectionPayload.
 */
package com.dranorix.kittykeeping.ui.home

import android.content.Context
import android.content.Intent
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.loadImageUrl
import com.dranorix.kittykeeping.data.model.cat.CatDaoEntity
import com.dranorix.kittykeeping.data.model.CatsPager
import app.util.DensityUtils
import app.util.ScreenUtils
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.min

@AndroidEntryPoint
class FieldGuildActivity : Hilt_FieldGuildActivity() {

    private val viewModel: AchievementViewModel by viewModels()

    private lateinit var adapter: PagerAdapter

    private val imgIds =
        arrayOf(R.drawable.ic_prop_1, R.drawable.ic_prop_2, R.drawable.ic_prop_3, R.drawable.ic_prop_4, R.drawable.ic_prop_5, R.drawable.ic_prop_6, R.drawable.ic_prop_7)

    /**
     * Defaults to 0 when the extra is absent, so only a cat whose id is 0 would be preselected.
     */
    private var catId = 0

    companion object {
        internal const val EXTRA_CAT_ID = "KEY_CAT_ID"

        fun start(context: Context, catId: Int) {
            val intent = Intent(context, FieldGuildActivity::class.java).apply {
                putExtra(EXTRA_CAT_ID, catId)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_field_guild

    override fun afterOnCreate() {
        catId = intent.getIntExtra(EXTRA_CAT_ID, 0)
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }

        val screenWidth = ScreenUtils.getScreenWidth(this)
        val margin = 23
        val padding = 4
        // Width of one page of the cat list
        val perWidth = screenWidth - DensityUtils.dp2px(this, margin) * 2 - DensityUtils.dp2px(this, padding) * 2

        // The arrows scroll by exactly one page width, so the snap helper lands on the
        // neighbouring page.
        findViewById<ImageView>(R.id.imageView26).setOnClickListener {
            findViewById<RecyclerView>(R.id.allCatList).smoothScrollBy(-perWidth, 0)
        }

        findViewById<ImageView>(R.id.imageView27).setOnClickListener {
            findViewById<RecyclerView>(R.id.allCatList).smoothScrollBy(perWidth, 0)
        }

        val itemMargin = 15
        // Three items share a page with four 15dp gaps. For example, with perWidth 918px at 3x
        // density: (918 - 180) / 3 = 246px per item.
        val itemPerWidth = (perWidth - 4 * DensityUtils.dp2px(this, itemMargin)) / 3

        adapter = PagerAdapter(arrayListOf(), itemPerWidth)
        // The tapped child gives the slot within the page: avatar2 is 1, avatar3 is 2, and any
        // other child is 0.
        adapter.setOnItemChildClickListener { _, view, position ->
            val id =
                when (view.id) {
                    R.id.avatar2 -> 1
                    R.id.avatar3 -> 2
                    else -> 0
                }
            val lastIndex = adapter.checkIndex
            val lastPosition = adapter.checkPosition
            // Tapping the slot that is already selected does nothing.
            if (position == lastIndex && id == lastPosition) return@setOnItemChildClickListener

            val pager = adapter.getItem(position)
            if (pager != null) {
                bindCurrentCat(pager.cats[id])
            }

            adapter.checkIndex = position
            adapter.checkPosition = id

            // Partial payloads redraw only the selection state, first on the new page and then on
            // the previous one, which may be the same page.
            adapter.notifyItemChanged(position, CatSelectionPayload(true, id))
            adapter.notifyItemChanged(lastIndex, CatSelectionPayload(false, lastPosition))
        }
        findViewById<RecyclerView>(R.id.allCatList).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@FieldGuildActivity, RecyclerView.HORIZONTAL, false)
            adapter = this@FieldGuildActivity.adapter
        }
        PagerSnapHelper().attachToRecyclerView(findViewById(R.id.allCatList))

        viewModel.getAllCats().observe(this, {
            if (it != null) {
                // Three cats per page
                val pagers = arrayListOf<CatsPager>()
                val len = it.size
                // For example, 7 cats give pages starting at 0, 3 and 6 that hold 3, 3 and 1 cats;
                // min clamps the last sublist, and toList copies each slice.
                for (i in 0 until len step 3) {
                    pagers.add(CatsPager(i, it.subList(i, min((i + 3), len)).toList()))
                }
                it.forEachIndexed { index, cat ->
                    if (catId == cat.id) {
                        bindCurrentCat(cat)

                        // For example, list index 4 gives page 1, slot 1.
                        val pageIndex = index / 3
                        val pagerPosition = index % 3
                        adapter.checkIndex = pageIndex
                        adapter.checkPosition = pagerPosition
                        adapter.notifyItemChanged(pageIndex, CatSelectionPayload(true, pagerPosition))
                        findViewById<RecyclerView>(R.id.allCatList).scrollToPosition(pageIndex)
                    }
                }
                // Replaces any earlier pages, so each emission rebuilds the whole list.
                adapter.setNewData(pagers)
            }
        })
    }

    private fun bindCurrentCat(cat: CatDaoEntity?) {
        // Falls back to ic_fd_eating when the detail image fails to load; the decorative image is
        // picked at random from imgIds on every selection.
        findViewById<ImageView>(R.id.imageView25).loadImageUrl(cat?.handBookDetailImg, error = R.drawable.ic_fd_eating)
        findViewById<ImageView>(R.id.imageView14).setImageResource(imgIds.random())
        findViewById<TextView>(R.id.name).text = "·" + cat?.name + "·"
        findViewById<TextView>(R.id.textView11).text = cat?.intro
        findViewById<TextView>(R.id.textView).text =
            Html.fromHtml("<font color='#F6657D'>获取方式：</font>记账选择【" + cat?.categoryName + "】类别")
        findViewById<TextView>(R.id.textView9).text = Html.fromHtml(cat?.background)
    }
}
