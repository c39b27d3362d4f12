/*
 * Binds a mixed list of medal entries into recycler rows. The layout selector picks one layout for
 * summary entries and another for everything else, then convert fills that layout by itemType
 * after checking the item's class. Summary rows show a congratulation sentence with the formatted
 * creation date and category, plus the category label. Detail rows show a description and an
 * acquisition line, both chosen by whether key starts with "sign". In both kinds, a nonzero local
 * image resource is set first, and a non-empty medalImage URL is then loaded into the same
 * ImageView.
 */
package app.medal.ui

import androidx.core.text.HtmlCompat
import app.ui.adapter.loadImageUrl
import app.util.DateUtils
import com.dranorix.kittykeeping.data.model.MultiItemEntity
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder
import app.widget.recycler.base.type.ItemLayoutSelector
import android.widget.ImageView

class MedalAdapter :
        QuickAdapter<MultiItemEntity>(MedalLayoutProvider) {
    /**
     * The singleton selector is passed to the QuickAdapter constructor and decides each row's
     * layout from its data alone, ignoring position.
     */
    object MedalLayoutProvider : ItemLayoutSelector<MultiItemEntity> {

        override fun getLayoutId(data: MultiItemEntity?, position: Int): Int {
            // A null item or any type other than TYPE_SUMMARY (for example TYPE_DETAIL) gets
            // item_dialog_medals2; only TYPE_SUMMARY gets item_dialog_medals.
            return if (data?.itemType != MedalItemType.TYPE_SUMMARY) {
                R.layout.item_dialog_medals2
            } else {
                R.layout.item_dialog_medals
            }
        }
    }

    override fun convert(holder: ItemViewHolder, item: MultiItemEntity?, position: Int) {
        when (item?.itemType) {
            MedalItemType.TYPE_SUMMARY -> {
                // The type code and the class must both match; a summary-typed item of another
                // class leaves the row unbound.
                if (item is MedalSummaryItem) {
                    holder.setText(
                        R.id.textView28,
                        HtmlCompat.fromHtml(
                            "恭喜喵！你在${DateUtils.format(DateUtils.parseDate(item.createDate))}达成<font color='#F6657D'>【${item.cate}】</font>的成就！",
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    )

                    // A null or zero imgId skips setting a resource.
                    item.imgId?.let {
                        if (it != 0) {
                            holder.setImageResource(R.id.imageView, item.imgId)
                        }
                    }

                    // This runs after the resource step, so when both an imgId and a URL exist,
                    // the URL load is applied last to the same view.
                    if (item.medalImage.isNotEmpty()) {
                        holder.getView<ImageView>(R.id.imageView)
                            .loadImageUrl(item.medalImage)
                    }

                    holder.setText(
                        R.id.textView57,
                        item.cate
                    )
                }
            }
            // Uses the same textView28 and imageView ids as the summary branch, but inside the
            // detail layout.
            MedalItemType.TYPE_DETAIL -> {
                if (item is MedalDetailItem) {
                    
                    val medal = item

                    // A null key makes startsWith yield null, which is not true, so keyless medals
                    // take the spending-category text built from cate.
                    val htmlText =
                        if (medal.key?.startsWith("sign") == true) { // 签到的勋章
                            "<font color='#F6657D'>获取方式：</font>${item.way}"
                        } else {
                            "<font color='#F6657D'>获取方式：</font>一个月内在【${item.cate}】分类下支出最多。"
                        }

                    // 获取勋章描述
                    val desc =
                        if (medal.key?.startsWith("sign") == true) { // 签到的勋章
                            "灰扑扑的六边形物件，上面雕刻了一只猫咪，也不知道是什么含义。"
                        } else {
                            "被灰尘覆盖的奇怪猫咪勋章。"
                        }
                    // The fixed description goes into textView28, and the acquisition line goes
                    // into textView69.
                    holder.setText(
                        R.id.textView28,
                        HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    )
                    holder.setText(
                        R.id.textView69,
                        HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    )


                    item.imgId?.let {
                        if (it != 0) {
                            holder.setImageResource(R.id.imageView, item.imgId)
                        }
                    }

                    if (medal.medalImage.isNotEmpty()) {
                        holder.getView<ImageView>(R.id.imageView)
                            .loadImageUrl(item.medalImage)
                    }

                }
            }

        }
    }

}
