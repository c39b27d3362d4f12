/*
 * Lists fund-account icons with their names and marks one of them as chosen. An item is chosen
 * when its id equals selectedId, or, while selectedId is 0, when its sort is 0. The chosen item
 * gets the pink text and the check mark. Icons load from URLs into IconTarget, which falls back to
 * a default image whenever no drawable is showing at start or on error.
 */
package app.ui.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.dranorix.kittykeeping.data.model.Icons
import com.youqi.miaomiao.R
import coil.target.Target
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

class FundIconAdapter : QuickAdapter<Icons>(R.layout.item_fund_icon) {

    /**
     * 0 means nothing has been picked, and the item with sort 0 is then shown as chosen.
     */
    var selectedId = 0

    override fun convert(holder: ItemViewHolder, item: Icons?, position: Int) {
        item ?: return
        holder.setText(R.id.tv_name, item.name)
            .setTextColor(
                R.id.tv_name, if (item.id == selectedId || (selectedId == 0 && item.sort == 0))
                    "#F77088" else "#1B2620"
            )
            .setVisible(
                R.id.iv_choose, (item.id == selectedId)
                        || (selectedId == 0 && item.sort == 0)
            )

        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        // Clearing the drawable first makes IconTarget's null check pass, so a recycled view shows
        // the fallback, not the previous row's icon, while loading.
        ivIcon.setImageDrawable(null)
        ivIcon.loadImageUrl(item.icon, target = IconTarget(ivIcon))

    }


    class IconTarget(val imageView: ImageView) : Target {
        override fun onStart(placeholder: Drawable?) {
            super.onStart(placeholder)
            if (imageView.drawable == null) {
                imageView.setImageResource(R.mipmap.ic_no_fund_account)
            }
        }

        /**
         * The fallback is set only if nothing is shown yet; one already placed by onStart is kept.
         */
        override fun onError(error: Drawable?) {
            super.onError(error)
            if (imageView.drawable == null) {
                imageView.setImageResource(R.mipmap.ic_no_fund_account)
            }
        }

        override fun onSuccess(result: Drawable) {
            super.onSuccess(result)
            imageView.setImageDrawable(result)
        }
    }

}
