/*
 * Binds each bottom-bar product row from a BottomProduct: background, image and name color all
 * switch on whether count is above zero. The constructor's type picks how the image shows an empty
 * product: type 1 loads one of two separate images, type 2 loads a single image and tints it. A
 * favorite overrides the count-based name color and gains a leading icon.
 */
package app.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.ImageUrlUtils
import com.dranorix.kittykeeping.data.model.shop.BottomProduct
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

/**
 * 底部食物条
 */
class BottomProductAdapter(val type: Int) :
    QuickAdapter<BottomProduct>(R.layout.item_bottom_product) {
    override fun convert(holder: ItemViewHolder, item: BottomProduct?, position: Int) {
        item?.apply {
            holder.getView<View>(R.id.view_food)
                .also {
                    // A count of zero or less picks the unuse shape; count 3 picks the use shape
                    // and shows x3.
                    it.setBackgroundResource(
                        if (count > 0) R.drawable.shape_food_bottom_use else R.drawable.shape_food_bottom_unuse
                    )
                }
            holder.setText(R.id.tv_num, "x" + "$count")
                .setText(R.id.tv_name, name)
            (holder.getView(R.id.iv_food) as ImageView).apply {
                if (type == 1) {
                    // Cleared because rows are reused and a tint set on an earlier binding would
                    // otherwise stay.
                    imageTintList = null
                    if (count > 0) {
                        loadImageUrl(imageUrl = ImageUrlUtils.toImage(usableImage).url)
                    } else {
                        loadImageUrl(imageUrl = ImageUrlUtils.toImage(unusableImage).url)
                    }
                } else if (type == 2) {
                    loadImageUrl(imageUrl = ImageUrlUtils.toImage(img).url)
                    if (count > 0) {
                        imageTintList = null
                    } else {
                        // Count zero or below keeps the same image and lets the color state list
                        // tint it, instead of loading a second picture as type 1 does.
                        imageTintList = ContextCompat.getColorStateList(this@BottomProductAdapter.context,
                            R.color.product_color_state_list
                        )
                    }
                }
            }
            (holder.getView(R.id.tv_name) as TextView).apply {
                if (isFavorite) {
                    setTextColor(Color.parseColor("#F55A72"))
                    setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(this@BottomProductAdapter.context, R.mipmap.ic_favorite), null, null, null
                    )
                } else {
                    if (count > 0) {
                        setTextColor(Color.parseColor("#000000"))
                    } else {
                        setTextColor(Color.parseColor("#7D7D7D"))
                    }
                    // Removes the favorite icon a reused row may still carry from an earlier
                    // favorite item.
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
    }
}
