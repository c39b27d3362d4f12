/*
 * Binds each cat row with its name, icon and current theme name, plus an expandable horizontal
 * strip of that cat's themes. Every bind builds a new CatThemeAdapter with a footer tile that
 * opens ThemeAllActivity, and orders the themes so the one in use comes first. Taps on a theme
 * tile or on the row edit the CatListEntity in place and patch the holder's views directly, and
 * report the change through the callback set by registerCallback.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CatThemeItemBinding
import com.dranorix.kittykeeping.data.model.cat.CatListEntity
import com.dranorix.kittykeeping.data.model.theme.UserTheme
import com.dranorix.kittykeeping.ui.theme.ThemeAllActivity
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import lib.adapter.listener.ItemClickListener

class CatListAdapter : QuickAdapter<CatListEntity>(R.layout.item_rlv_cat) {

    /**
     * Only one callback is kept, and a later registerCallback replaces it. While it is null,
     * changes still apply locally but are not reported.
     */
    private var callback: CatItemCallback? = null

    override fun convert(holder: ItemViewHolder, item: CatListEntity?, position: Int) {
        item ?: return
        holder.setText(R.id.tv_cat_name, item.catName)
            .setImageResource(R.id.iv_more, if (item.expanded) R.mipmap.ic_more_open else R.mipmap.ic_more_close)
            .setVisible(R.id.rl_theme, item.expanded)
            .setText(R.id.tv_theme_name, item.themeName)
        val iconView: ImageView = holder.getView(R.id.iv_cat)
        // A placeholder of 0 means there is no local resource, so the icon is loaded from
        // staticImg. Any other value is used as a drawable resource id.
        if (item.placeholder == 0) {
            iconView.loadImageUrl(item.staticImg)
        } else {
            iconView.setImageResource(item.placeholder)
        }

        val themeRlv: RecyclerView = holder.getView(R.id.rlv_cat_theme)
        // The strip's adapter is created anew on every bind and seeded with the cat's current
        // themeId, so that tile is drawn as selected.
        val themeAdapter = CatThemeAdapter(item.themeId)
        themeRlv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val footerBinding = CatThemeItemBinding.inflate(LayoutInflater.from(context), themeRlv, false)
        footerBinding.ivTheme.setImageResource(R.mipmap.ic_cat_buy_theme)
        footerBinding.tvThemeName.text = "可购场景"
        footerBinding.viewThemeBg.visibility = View.GONE
        footerBinding.root.setOnClickListener { ThemeAllActivity.start(context,1) }
        themeAdapter.addFooterView(footerBinding.root)
        themeRlv.adapter = themeAdapter

        // markUsedTheme sorts item.theme in place, so the entity's own list is reordered too.
        themeAdapter.setList(markUsedTheme(item.theme, item.themeId))

        themeAdapter.setOnItemClickListener(ThemeSelectListener(item, themeAdapter, themeRlv, this, holder, item, position))
        holder.setOnClickListener(R.id.rl_cat, ExpandClickListener(item, this, holder, item, position))
    }

    interface CatItemCallback {
        fun onCatExpanded(position: Int)
        fun onCatThemeChanged(catId: Long, oldThemeId: Int, newThemeId: Int, userCatId: Long)
    }

    fun registerCallback(itemCallBackListener: CatItemCallback) {
        callback = itemCallBackListener
    }

    private class ThemeSelectListener(
        private val catEntity: CatListEntity,
        private val themeAdapter: CatThemeAdapter,
        private val recyclerView: RecyclerView,
        private val catListAdapter: CatListAdapter,
        private val holder: ItemViewHolder,
        private val catEntity1: CatListEntity,
        private val position: Int
    ) : ItemClickListener<UserTheme> {
        override fun onItemClick(itemView: View, item: UserTheme, position: Int) {
            // Tapping the theme that is already selected does nothing.
            if (catEntity.themeId != item.themeId) {
                themeAdapter.selectThemeId(item.themeId)
                // move the chosen theme to the front of the list
                themeAdapter.data.add(0, themeAdapter.data.removeAt(position))
                // The whole strip is redrawn because both the old and the new selected tiles
                // change their background.
                themeAdapter.notifyDataSetChanged()

                recyclerView.scrollToPosition(0)

                // The callback runs before themeId is overwritten, so it still receives the
                // previous id: switching from 3 to 5 reports oldThemeId 3 and newThemeId 5.
                catListAdapter.callback?.onCatThemeChanged(catEntity.catId, catEntity.themeId, item.themeId, catEntity.userCatId)
                catEntity.themeId = item.themeId
                catEntity.themeName = item.themeName
                holder.setText(R.id.tv_theme_name, item.themeName)
            }
        }
    }

    private class ExpandClickListener(
        private val catEntity: CatListEntity,
        private val catListAdapter: CatListAdapter,
        private val holder: ItemViewHolder,
        private val catEntity1: CatListEntity,
        private val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            catEntity.expanded = !catEntity.expanded
            holder.setImageResource(R.id.iv_more, if (catEntity.expanded) R.mipmap.ic_more_open else R.mipmap.ic_more_close)
                .setVisible(R.id.rl_theme, catEntity.expanded)
            // Collapsing is not reported. Only an expand calls onCatExpanded, with the position
            // captured at bind time.
            if (catEntity.expanded) {
                catListAdapter.callback?.onCatExpanded(position)
            }
        }
    }

    /**
     * 把当前使用主题放到第一个
     */
    private fun markUsedTheme(list: MutableList<UserTheme>, id: Int): List<UserTheme> {
        // Every theme whose themeId equals id gets useNow set to true and all others are cleared,
        // so flags left from earlier binds do not survive.
        list.forEach {
            it.useNow = it.themeId == id
        }
        if (list.size > 1) {
            // sortWith is stable, so only the used theme moves forward: [A, B, C] with C in use
            // becomes [C, A, B].
            list.sortWith(UseNowComparator())
        }
        return list
    }

    private class UseNowComparator : Comparator<UserTheme> {
        override fun compare(o1: UserTheme, o2: UserTheme): Int {
            // The Boolean order is reversed, so true sorts before false.
            return o2.useNow.compareTo(o1.useNow)
        }
    }

}
