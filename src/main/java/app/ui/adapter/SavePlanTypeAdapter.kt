/*
 * Shows plan-type icons, each with a title and a hot badge. The icon name is turned into a
 * drawable id through KittyApplication.getResId, and the compact flag picks the icon size.
 */
package app.ui.adapter

import android.widget.ImageView
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.save.PlanTypeEntity
import com.youqi.miaomiao.R
import app.util.DensityUtils
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

/**
 * 创建计划 图标列表适配器
 */
class SavePlanTypeAdapter : QuickAdapter<PlanTypeEntity?>(R.layout.item_save_plan_type) {
    var compact = false

    override fun convert(holder: ItemViewHolder, item: PlanTypeEntity?, position: Int) {
        if (item != null) {
            // 89dp when compact, 99dp otherwise, applied to both width and height so the icon
            // stays square. It is set on every bind, so a change to compact reaches each row as it
            // is rebound.
            val size = if (compact) 89 else 99

            val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
            val layoutParams = ivIcon.layoutParams
            layoutParams.width = DensityUtils.dp2px(context, size)
            layoutParams.height = DensityUtils.dp2px(context, size)
            ivIcon.layoutParams = layoutParams
            holder.setImageResource(R.id.iv_icon, KittyApplication.instance.getResId(item.icon))
                .setVisible(R.id.iv_hot, item.isHot)
                .setText(R.id.tv_title, item.title)
        }
    }

}
