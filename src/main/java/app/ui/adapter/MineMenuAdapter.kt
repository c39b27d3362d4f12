/*
 * Binds the profile menu. Each row logs a view event and shows a tag, which is forced to "New" for
 * the post office entry while UserSession.postboxHint is set. When jumpType is 0 and
 * ActivityUtils.loadMaterial returns true, the material callback supplies the icon, title and
 * click handling, and convert returns early. Otherwise the row sets its own title and a click
 * handler: jumpType 1 opens a web page and any other value starts an activity. It also loads an
 * icon from a URL or from a local resource named after item.icon.
 */
package app.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ActivityUtils
import app.ui.icon.FunctionIconsUpdate
import app.util.UserSession
import com.bx.adsdk.bean.MaterialBean
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.FunctionIcon
import com.dranorix.kittykeeping.ui.user.WebViewActivity
import com.library.zt.ad.callback.MaterialCallback
import com.umeng.analytics.MobclickAgent
import com.youqi.miaomiao.R
import app.widget.recycler.base.adapter.QuickAdapter
import app.widget.recycler.base.holder.ItemViewHolder

/**
 * 设置菜单列表适配器
 */
class MineMenuAdapter : QuickAdapter<FunctionIcon>(R.layout.item_mine_menu) {
    override fun convert(holder: ItemViewHolder, item: FunctionIcon?, position: Int) {
        item?.let {
            //设置红点
            MobclickAgent.onEvent(context, "mm_profile_pv", item.title)
            // The tag starts from desc, and the tag view is hidden when the final text is null or
            // empty.
            var desc: String? = item.desc
            if ("喵喵邮局" == item.title && UserSession.postboxHint) {
                desc = "New"
            }
            val icon = holder.setText(R.id.tagTv, desc)
                .setVisible(R.id.tagTv, desc != null && desc.isNotEmpty())
                .getView<ImageView>(R.id.itemIv)
            // title holds item.icon, not the title; below it is used either as an image URL or as
            // part of a resource name.
            val title = item.icon
            val itemTv = holder.getView<TextView>(R.id.itemTv)
            val rlItem = holder.getView<View>(R.id.rl_item)
            //如果有配置图  则单独处理
            if (item.jumpType == 0 && ActivityUtils.loadMaterial(
                    rlItem,
                    item.jumpParam,
                    item.jumpPageParams,
                    object : MaterialCallback {
                        override fun onSuccess(material: MaterialBean) {
                            // This shadows the outer title; if the material title is null or
                            // empty, the row falls back to item.title.
                            val title = material.title
                            MobclickAgent.onEvent(
                                context,
                                "mm_mine_xiaoman_stat",
                                "展示_$title"
                            )
                            icon.loadImageUrl(
                                imageUrl =material.materialPath,
                                error =R.mipmap.ic_small_placeholder_cat_white_border,
                                placeHolder =R.mipmap.ic_small_placeholder_cat_white_border
                            )
                            if (title.isNullOrEmpty()) {
                                holder.setText(R.id.itemTv, item.title)
                            } else {
                                holder.setText(R.id.itemTv, title)
                            }
                        }

                        override fun onClick(view: View) {
                            MobclickAgent.onEvent(context, "mm_profile_click", item.title)
                            MobclickAgent.onEvent(
                                context,
                                "mm_mine_xiaoman_stat",
                                "点击_${itemTv?.text}"
                            )
                            if (item.jumpType == 1) {
                                WebViewActivity.start(
                                    context,
                                    item.jumpParam,
                                    item.jumpPageParams
                                )
                            } else {
                                ActivityUtils.startActivity(
                                    context,
                                    item.jumpParam,
                                    item.jumpPageParams
                                )
                            }
                        }

                        // On failure the row falls back to the item's own title and the
                        // placeholder cat icon.
                        override fun onFail(code: Int, msg: String?) { //设置默认值
                            holder.setText(R.id.itemTv, item.title)
                            icon.setImageResource(R.mipmap.ic_small_placeholder_cat_white_border)
                        }
                    }
                )
            ) {
                // On the material path the default title, click listener and icon are skipped, so
                // they cannot overwrite what the callback sets.
                return
            }
            holder.setText(R.id.itemTv, item.title)
                .setOnItemClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        MobclickAgent.onEvent(context, "mm_profile_click", item.title)
                        if (item.jumpType == 1) {
                            WebViewActivity.start(
                                context,
                                item.jumpParam,
                                item.jumpPageParams
                            )
                        } else {
                            ActivityUtils.startActivity(
                                context,
                                item.jumpParam,
                                item.jumpPageParams
                            )
                        }
                    }
                })
            //如果是全路径的 图片样式只能取本地
            if (title != null && (title.startsWith("http://") || title.startsWith("https://"))) {
                icon.loadImageUrl(
                    imageUrl =title,
                    error =R.mipmap.ic_small_placeholder_cat_white_border,
                    placeHolder =R.mipmap.ic_small_placeholder_cat_white_border
                )
            } else {
                // Builds a resource name and alternates the colour by position: icon "book" at
                // position 0 gives ic_book_middle_pink, and at position 1 gives
                // ic_book_middle_yellow.
                val iocName =
                    "ic_" + title + "_middle_" + if (position % 2 == 0) "pink" else "yellow"
                icon.setImageResource(
                    KittyApplication.instance.getResId(iocName)
                )
            }
        }
    }

    /** Shows the group's new icons in place of the old ones. */
    fun applyUpdate(update: FunctionIconsUpdate) {
        setList(update.icons)
    }
}
