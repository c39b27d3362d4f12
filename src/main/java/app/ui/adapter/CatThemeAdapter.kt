/*
 * Draws one tile per UserTheme in a cat's theme strip. The tile whose themeId equals
 * selectedThemeId gets the checked background and pink text. selectThemeId only changes this
 * field, so the caller must refresh the adapter afterwards to redraw the tiles.
 */
package app.ui.adapter

import android.widget.ImageView
import app.util.DensityUtils
import coil.transform.RoundedCornersTransformation
import com.dranorix.kittykeeping.data.model.theme.UserTheme
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class CatThemeAdapter(id:Int) : QuickAdapter<UserTheme>(R.layout.item_rlv_cat_theme) {

    var selectedThemeId = id

    fun selectThemeId(id: Int) {
        selectedThemeId = id
    }

    override fun convert(holder: ItemViewHolder, item: UserTheme?, position: Int) {
        item?.let {
            holder.setText(R.id.tv_theme_name,"·${it.themeName}·")
                .setImageResource(R.id.view_theme_bg,
                    if (it.themeId == selectedThemeId) R.mipmap.ic_cat_theme_checked_bg else R.mipmap.ic_cat_theme_bg)
                .setTextColor(R.id.tv_theme_name,
                    if (it.themeId == selectedThemeId) "#FFF6657D" else "#FF000000")
            val themeIconView:ImageView=holder.getView(R.id.iv_theme)
            // Avatars get 6 dp rounded corners, converted to pixels for the current screen
            // density.
            themeIconView.loadImageUrl(it.avatar, transformations = listOf( RoundedCornersTransformation(DensityUtils.dp2px(context, 6).toFloat())))
        }


    }
}
