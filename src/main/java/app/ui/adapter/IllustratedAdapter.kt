/*
 * Lays out illustrated cat cards for a paged grid, sets each cell to half the screen width and
 * fills it from a CatDaoEntity.
 */
package app.ui.adapter

import android.view.View
import android.widget.ImageView
import app.util.ScreenUtils
import com.dranorix.kittykeeping.data.model.cat.CatDaoEntity
import com.youqi.miaomiao.R
import lib.recyclerview.adapter.base.RemainderAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class IllustratedAdapter : RemainderAdapter<CatDaoEntity>(
    R.layout.item_illustrated
) {
    override fun bindItem(holder: ItemViewHolder, item: CatDaoEntity?, position: Int, remainder: Int) {
        // A page of 2x2 items is one screen wide, as IllustratedFragment scrolls it.
        holder.itemView.layoutParams.width = ScreenUtils.getScreenWidth(holder.itemView.context) / 2
        // A null item hides the card with INVISIBLE rather than GONE, so the empty slot still
        // takes up its space in the page.
        if (item != null) {
            holder.setVisibility(R.id.itemLayout, View.VISIBLE)
            // 绑定数据
            holder.setText(R.id.name, "·${item.name}·")
                .setVisible(R.id.view_shade, !item.create)
            val ivImg = holder.getView<ImageView>(R.id.img)
            ivImg.scaleType = ImageView.ScaleType.CENTER_CROP
            ivImg.loadImageUrl(item.handBookImg
            )
        } else {
            holder.setVisibility(R.id.itemLayout, View.INVISIBLE)
        }
    }

}
