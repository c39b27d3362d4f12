/*
 * Binds wardrobe rows: name color reflects ownership, a select marker follows selectedId, and the
 * cat image is sized to its aspect ratio and greyed through a custom Target when not owned.
 */
package app.ui.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import coil.target.Target
import com.dranorix.kittykeeping.data.model.cat.WardrobeInfo
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

/**
 * 衣柜
 */
class WardrobeAdapter :
    QuickAdapter<WardrobeInfo>(R.layout.item_bottom_wardrobe) {

    /**
     * -1 matches no row unless an item id is -1; 0 also marks every level-0 item, as convert
     * checks.
     */
    var selectedId = -1

    override fun convert(holder: ItemViewHolder, item: WardrobeInfo?, position: Int) {
        item ?: return
        val imageView = holder.setText(R.id.tv_name, item.catName + item.name)
            .setTextColor(R.id.tv_name, if (item.isOwned) "#000000" else "#939391")
            .setVisibility(
                R.id.iv_select,
                if (item.id == selectedId || (item.level == 0 && selectedId == 0)) View.VISIBLE else View.INVISIBLE
            )
            .getView<ImageView>(R.id.iv_cat)
        // Keep the fixed height and scale the width to the image's aspect ratio
        val layoutParams = imageView.layoutParams
        // Width is height × item.width ÷ item.height: layout height 300 with a 400×600 image gives
        // 200; this needs a fixed layout height.
        layoutParams.width = ((layoutParams.height * item.width).toFloat() / item.height).toInt()
        imageView.layoutParams = layoutParams
        // Passing a Target replaces the view as destination in loadImageUrl, so these callbacks
        // are what set placeholder, error and result on it.
        imageView.loadImageUrl(
            imageUrl = item.staticImg,
            placeHolder = R.mipmap.ic_cat_skin_placeholder,
            error = R.mipmap.ic_cat_skin_error,
            target = object : Target {
                override fun onStart(placeholder: Drawable?) {
                    super.onStart(placeholder)
                    imageView.setImageDrawable(placeholder)
                }

                override fun onError(error: Drawable?) {
                    super.onError(error)
                    imageView.setImageDrawable(error)
                }

                override fun onSuccess(result: Drawable) {
                    super.onSuccess(result)
                    if (!item.isOwned) {
                        // mutate() gives this drawable its own state, so the filter does not
                        // spread to drawables sharing it.
                        result.mutate().setColorFilter(
                            Color.parseColor("#a6a6a6"),
                            PorterDuff.Mode.MULTIPLY
                        )
                    }
                    imageView.setImageDrawable(result)
                }
            }
        )
    }
}
