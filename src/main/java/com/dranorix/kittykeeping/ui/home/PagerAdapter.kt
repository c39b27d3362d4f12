/*
 * Binds pages of up to three cats each into a RecyclerView through BaseQuickAdapter, filling
 * avatar and name slots 1 to 3 from a page's cat list in order. A full bind in convert draws the
 * selected-avatar background from checkIndex and checkPosition, which the caller sets before
 * asking for a rebind. onBindViewHolder applies CatSelectionPayload entries, changing one slot's
 * background without rebinding the page. onCreateViewHolder sizes the three avatars to itemWidth
 * and registers them for child clicks, so taps arrive through the base adapter's child-click
 * listener.
 */
package com.dranorix.kittykeeping.ui.home

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dranorix.kittykeeping.data.model.CatsPager
import com.youqi.miaomiao.R
import android.widget.ImageView
import app.ui.adapter.loadImageUrl

class PagerAdapter(
    private val dataSet: List<CatsPager>,
    private val itemWidth: Int
) : BaseQuickAdapter<CatsPager, BaseViewHolder>(
    R.layout.item_fg_pager_cats,
    dataSet
) {

    // 存储当前选中的页下标
    var checkIndex: Int = -1

    // 存储当前的具体位置0 1 2
    var checkPosition: Int = -1

    override fun convert(helper: BaseViewHolder, item: CatsPager?) {
        if (item == null) return
        // Only indexes 0 to 2 are read, so cats past the third are never shown.
        val itemCount = item.cats.size
        val position = helper.adapterPosition
        helper.let {
            if (itemCount >= 1) {
                it.getView<ImageView>(R.id.avatar1).loadImageUrl(item.cats[0].usableImage, error = R.drawable.ic_fb_shopping)
                it.setText(R.id.name1, item.cats[0].name)
            }

            // When there are fewer than two cats, the whole item2 container is hidden. When there
            // are two or more, item2 and avatar2 are made visible again.
            if (itemCount >= 2) {
                it.setVisible(R.id.item2, true)
                it.setVisible(R.id.avatar2, true)
                it.getView<ImageView>(R.id.avatar2).loadImageUrl(item.cats[1].usableImage, error = R.drawable.ic_fb_shopping)
                it.setText(R.id.name2, item.cats[1].name)
            } else {
                it.setVisible(R.id.item2, false)
            }

            if (itemCount >= 3) {
                it.setVisible(R.id.item3, true)
                it.setVisible(R.id.avatar3, true)
                it.getView<ImageView>(R.id.avatar3).loadImageUrl(item.cats[2].usableImage, error = R.drawable.ic_fb_shopping)
                it.setText(R.id.name3, item.cats[2].name)
            } else {
                it.setVisible(R.id.item3, false)
            }

            // 当是当前选中项，需要绘制图像背景
            if (checkIndex == position) {
                // For example, with checkIndex 2 and checkPosition 1, only the page at position 2
                // gets the selected background, on avatar2, and its other two avatars keep
                // whatever background they had.
                when (checkPosition) {
                    0 -> it.setBackgroundRes(
                        R.id.avatar1,
                        R.drawable.ic_field_guild_selected_bg
                    )
                    1 -> it.setBackgroundRes(
                        R.id.avatar2,
                        R.drawable.ic_field_guild_selected_bg
                    )
                    2 -> it.setBackgroundRes(
                        R.id.avatar3,
                        R.drawable.ic_field_guild_selected_bg
                    )
                }
            } else {
                // A recycled holder may still carry the background of a previously selected page,
                // so every other page clears all three.
                it.setBackgroundColor(R.id.avatar1, Color.TRANSPARENT)
                it.setBackgroundColor(R.id.avatar2, Color.TRANSPARENT)
                it.setBackgroundColor(R.id.avatar3, Color.TRANSPARENT)
            }
        }
    }

    /**
     * This handles partial rebinds: the base bind runs first, then each CatSelectionPayload sets
     * or clears the background of slot index 0, 1 or 2. Other payload types and other indexes are
     * skipped, and with no payloads the method returns after the base call.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            return
        }
        payloads.forEach {
            (it as? CatSelectionPayload)?.let { payload ->
                val index = payload.index
                if (payload.isSelected) {
                    when (index) {
                        0 -> {
                            holder.setBackgroundRes(
                                R.id.avatar1,
                                R.drawable.ic_field_guild_selected_bg
                            )
                        }
                        1 -> {

                            holder.setBackgroundRes(
                                R.id.avatar2,
                                R.drawable.ic_field_guild_selected_bg
                            )
                        }
                        2 -> {
                            holder.setBackgroundRes(
                                R.id.avatar3,
                                R.drawable.ic_field_guild_selected_bg
                            )
                        }
                        else -> {
                        }
                    }
                } else {
                    when (index) {
                        0 -> {
                            holder.setBackgroundColor(R.id.avatar1, Color.TRANSPARENT)
                        }
                        1 -> {
                            holder.setBackgroundColor(R.id.avatar2, Color.TRANSPARENT)
                        }
                        2 -> {
                            holder.setBackgroundColor(R.id.avatar3, Color.TRANSPARENT)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(parent, viewType)
        // Widths are set once per created holder, so every slot on every page is itemWidth wide
        // regardless of cat count.
        baseViewHolder.getView<View>(R.id.avatar1).layoutParams.width = itemWidth
        baseViewHolder.getView<View>(R.id.avatar2).layoutParams.width = itemWidth
        baseViewHolder.getView<View>(R.id.avatar3).layoutParams.width = itemWidth
        // Registering the avatar ids lets the base adapter report which of the three cats on a
        // page was tapped.
        baseViewHolder.addOnClickListener(R.id.avatar1)
        baseViewHolder.addOnClickListener(R.id.avatar2)
        baseViewHolder.addOnClickListener(R.id.avatar3)
        return baseViewHolder
    }
}
