/*
 * Binds a list of bill images for editing. An item with neither a local path nor a URL stands for
 * the "add image" cell. The type provider picks the layout from that emptiness test. convert draws
 * the picture from the local file when it exists, and otherwise from the URL, both with 6dp
 * rounded corners. getValidImages returns the items with the add cells left out.
 */
package app.ui.adapter

import android.widget.ImageView
import app.util.DensityUtils
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.dranorix.kittykeeping.data.model.bill.BillImg
import com.youqi.miaomiao.R
import common.recyclerview.adapter.BaseMultiTypeAdapter
import common.recyclerview.callback.ItemTypeProvider
import app.widget.recycler.base.holder.ItemViewHolder
import java.io.File

/**
 * 账单图片编辑
 */
class BillImageAdapter : BaseMultiTypeAdapter<BillImg>(typeProvider = BillImageTypeProvider.typeProvider) {

    class BillImageTypeProvider : ItemTypeProvider<BillImg> {

        companion object {
            val typeProvider = BillImageTypeProvider()
        }

        /**
         * An item whose local and url are both null or empty gets the add layout; any other item
         * gets the image layout, so a row with only a URL still shows as an image.
         */
        override fun getItemViewType(img: BillImg, position: Int): Int {
            return if (img.local.isNullOrEmpty() && img.url.isNullOrEmpty()) {
                R.layout.item_img_add
            } else {
                R.layout.item_bill_remark_edit_img
            }
        }
    }

    override fun convert(holder: ItemViewHolder, item: BillImg?, position: Int) {
        // Add cells get no binding here and are shown as their layout inflates.
        if (item == null || item.local.isNullOrEmpty() && item.url.isNullOrEmpty()) {
            return
        }
        val ivImg = holder.getView<ImageView>(R.id.iv_img)
        // A local file that exists wins, and the return below skips the URL load. If the path is
        // missing on disk or the load throws, control falls through to loading item.url.
        try {
            if (!item.local.isNullOrEmpty()) {
                val file = File(item.local!!)
                if (file.exists()) {
                    Coil.imageLoader(ivImg.context).enqueue(
                        ImageRequest.Builder(ivImg.context)
                            .data(file)
                            .target(ivImg)
                            .transformations(
                                listOf(RoundedCornersTransformation(DensityUtils.dp2px(context, 6).toFloat()))
                            )
                            .build()
                    )
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ivImg.loadImageUrl(
            item.url,
            transformations = listOf(RoundedCornersTransformation(DensityUtils.dp2px(context, 6).toFloat()))
        )
    }

    /**
     * Copies the adapter's data in order without the add-cell items; when data is null the result
     * is an empty list.
     */
    fun getValidImages(): ArrayList<BillImg> {
        val l = arrayListOf<BillImg>()
        data?.let {
            for (i in it) {
                if (i.local.isNullOrEmpty() && i.url.isNullOrEmpty()) {
                    continue
                }
                l.add(i)
            }
        }
        return l
    }
}
