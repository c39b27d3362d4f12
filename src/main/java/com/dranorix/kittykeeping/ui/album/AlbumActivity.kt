/*
 * Shows the user's postcard album in one list, with two modes: postcards they hold, sorted by one
 * of two tabs, and postcards they have not yet collected. Mode and tab are kept in `viewMode` and
 * `selectedTab`; each mode or tab switch updates the toggles, calls `refreshTabs` to show the
 * loading state, then asks `AlbumViewModel` to load. One `getAlbums` observer handles every load
 * result: it hides the loading state, then shows an error, an empty state for the mode, or the
 * list. Tapping a held postcard opens `AlbumDetailActivity` with all loaded groups flattened into
 * one list.
 */
package com.dranorix.kittykeeping.ui.album

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.sign.ui.recycler.BottomSpacingDecoration
import app.core.main.ui.base.CardListAdapter
import app.ui.binding.ActivityAlbumBinding
import app.util.ClickUtils
import app.util.DensityUtils
import app.util.ToastUtils
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.Postcard
import com.dranorix.kittykeeping.ui.postcard.CollectingWindActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AlbumActivity : Hilt_AlbumActivity() {

    companion object {
        /**
         * Starts the album with no extras, so it always opens on the defaults of `viewMode` and
         * `selectedTab`.
         */
        fun start(context: Context) {
            val intent = Intent(context, AlbumActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityAlbumBinding
    private val viewModel by viewModels<AlbumViewModel>()

    // 0:已拥有的明信片，1:未获得的明信片
    private var viewMode = 0

    // 0:tvTime 标签，1:starText 标签
    private var selectedTab = 0
    override fun initBinding() {
        binding = ActivityAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Loads only while the adapter holds no items, so coming back to a filled list keeps what is
     * shown; an empty list is loaded again for the current mode and tab.
     */
    override fun onResume() {
        super.onResume()
        if (adapter.itemCount <= 0) {
            if (viewMode == 1) {
                viewModel.loadMissingPostcards()
            } else {
                viewModel.loadOwnedPostcards(selectedTab)
            }
        }
    }

    lateinit var adapter: CardListAdapter
    override fun initViews() {
        super.initViews()

        // The adapter starts empty and is filled only through `setAlbumData` in the `getAlbums`
        // observer.
        adapter = CardListAdapter(
            mutableListOf(),
            object : CardListAdapter.ItemClickListener<Postcard> {
                override fun onItemClick(item: Postcard, position: Int) {
                    // Postcards not yet collected have no detail page, so taps are ignored in that
                    // mode.
                    if (viewMode == 1) return
                    // The observed value is a list of groups, and it is flattened in order; for
                    // example, groups [a, b] and [c] give [a, b, c], and the tapped position is
                    // passed with it.
                    val temp = viewModel.getAlbums().value
                    val list = arrayListOf<Postcard>()
                    if (temp?.isNotEmpty() == true) {
                        temp.forEach {
                            list.addAll(it)
                        }
                    }
                    AlbumDetailActivity.start(this@AlbumActivity, position, list)
                }
            }
        )
        binding.rlvAlbum.layoutManager = LinearLayoutManager(this)
        binding.rlvAlbum.addItemDecoration(
            BottomSpacingDecoration(DensityUtils.dp2px(this, 22))
        )
        binding.rlvAlbum.adapter = adapter

        viewModel.getAlbums().observe(
            this
        ) {
            // Ends the loading state that `refreshTabs` began before the load.
            hideLoading()

            // A null value means the load failed, so the list and every empty-state view are
            // hidden and a toast reports it.
            if (it == null) {
                binding.ivEmpty.visibility = View.GONE
                binding.tvEmpty.visibility = View.GONE
                binding.tvGoWind.visibility = View.GONE
                binding.rlvAlbum.visibility = View.GONE
                ToastUtils.show(this, "数据获取失败")
                return@observe
            }

            if (it.isEmpty()) {
                // In held mode an empty list means nothing has been collected yet, so the button
                // to go collecting is shown; in the other mode it means every postcard is already
                // held.
                if (viewMode == 0) {
                    binding.ivEmpty.visibility = View.VISIBLE
                    binding.ivEmpty.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_album_empty
                        )
                    )
                    binding.tvEmpty.visibility = View.VISIBLE
                    binding.tvEmpty.text = "抱歉还没有进行过采风哦喵～"
                    binding.tvGoWind.visibility = View.VISIBLE
                    binding.rlvAlbum.visibility = View.GONE
                } else {
                    binding.ivEmpty.visibility = View.VISIBLE
                    binding.ivEmpty.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_album_all
                        )
                    )
                    binding.tvEmpty.visibility = View.VISIBLE
                    binding.tvEmpty.text = "已经收集到所有的明信片啦喵～"
                    binding.tvGoWind.visibility = View.GONE
                    binding.rlvAlbum.visibility = View.GONE
                }
            } else {
                binding.ivEmpty.visibility = View.GONE
                binding.tvEmpty.visibility = View.GONE
                binding.tvGoWind.visibility = View.GONE
                binding.rlvAlbum.visibility = View.VISIBLE
                // The first argument is the tab only in held mode; for example, `viewMode` 1 gives
                // 1 whatever `selectedTab` is, while `viewMode` 0 with `selectedTab` 0 gives 0.
                adapter.setAlbumData(if (viewMode == 0) selectedTab else 1, viewMode, it)
            }
        }

        // Acts only in held mode and only when the other tab is selected, so a tap on the current
        // tab does nothing; the selected tab's text turns black and the other grey.
        binding.tvStar.setOnClickListener {
            if (viewMode == 0 && selectedTab == 0) {
                binding.tvStar.setTextColor(Color.parseColor("#000000"))
                binding.tvTime.setTextColor(Color.parseColor("#888888"))
                selectedTab = 1
                refreshTabs()
                viewModel.loadOwnedPostcards(selectedTab)
            }
        }

        binding.tvTime.setOnClickListener {
            if (viewMode == 0 && selectedTab == 1) {
                binding.tvTime.setTextColor(Color.parseColor("#000000"))
                binding.tvStar.setTextColor(Color.parseColor("#888888"))
                selectedTab = 0
                refreshTabs()
                viewModel.loadOwnedPostcards(selectedTab)
            }
        }

        binding.tvGoWind.setOnClickListener {
            CollectingWindActivity.start(this)
        }

        binding.ivBack.setOnClickListener(ClickUtils.clickListener {
            finish()
        })

        binding.ownPhoto.isChecked = true
        // Colours the tabs from the kept `selectedTab`, so the tab chosen before a switch to the
        // other mode is still selected when the user comes back.
        binding.ownPhoto.setOnClickListener(ClickUtils.clickListener {
            binding.ownPhoto.isChecked = true
            binding.notGetPhoto.isChecked = false
            binding.tvTime.visibility = View.VISIBLE
            binding.tvCenter.visibility = View.VISIBLE
            binding.tvStar.setTextColor(
                Color.parseColor(if (selectedTab == 1) "#000000" else "#888888")
            )
            binding.tvTime.setTextColor(
                Color.parseColor(if (selectedTab == 0) "#000000" else "#888888")
            )
            viewMode = 0
            refreshTabs()
            viewModel.loadOwnedPostcards(selectedTab)
        })
        // The tab labels for held postcards are hidden here, and `selectedTab` is left as it was,
        // for when the user switches back.
        binding.notGetPhoto.setOnClickListener(ClickUtils.clickListener {
            binding.ownPhoto.isChecked = false
            binding.notGetPhoto.isChecked = true
            binding.tvTime.visibility = View.GONE
            binding.tvCenter.visibility = View.GONE
            binding.tvStar.setTextColor(Color.parseColor("#000000"))
            viewMode = 1
            refreshTabs()
            viewModel.loadMissingPostcards()
        })
        binding.tvGoWind.setOnClickListener {
            CollectingWindActivity.start(this)
        }

        // Sets the toggles from the starting `viewMode` and shows the loading state, which the
        // first load result clears.
        refreshTabs()
    }

    /**
     * Marks the view shown (held or still to collect) and waits for its list, which a load
     * follows every call of.
     */
    private fun refreshTabs() {
        binding.ownPhoto.isChecked = viewMode == 0
        binding.notGetPhoto.isChecked = viewMode == 1
        showLoading()
    }
}
