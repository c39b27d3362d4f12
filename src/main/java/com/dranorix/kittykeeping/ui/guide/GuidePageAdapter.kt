/*
 * Builds a five-page onboarding pager. Each data item is a page index that picks a layout from
 * dataLayoutId. For each page, convert inflates that layout, fills in its title, body text, image
 * and next button, then places it in the holder's container view. Keywords inside the texts are
 * coloured through setHighLightText and setTextSpan. Each next button calls scrollToNest, which
 * forwards the target index to the callback stored by onNestPage, so onNestPage must run before
 * any button is tapped.
 */
package com.dranorix.kittykeeping.ui.guide

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.youqi.miaomiao.R
import app.util.ClickUtils

//The adapter to handle Guiding pages
class GuidePageAdapter(data: List<Int>, @LayoutRes layoutResId: Int = R.layout.guide_page_item) :
    BaseQuickAdapter<Int, BaseViewHolder>(layoutResId, data) {
    /**
     * Indexed directly by the item value, so items must lie between 0 and 4. Indexes 1, 2 and 3
     * share one layout and differ only in the text and image that convert sets.
     */
    val dataLayoutId: MutableList<Int> = mutableListOf(
        R.layout.view_guide_page1,
        R.layout.view_guide_page2_4,
        R.layout.view_guide_page2_4,
        R.layout.view_guide_page2_4,
        R.layout.view_guide_page5
    )
    /**
     * Being lateinit, calling scrollToNest before onNestPage throws
     * UninitializedPropertyAccessException.
     */
    lateinit var method: (pos: Int) -> Unit //method to notify page changed

    override fun convert(helper: BaseViewHolder, item: Int?) {
        // A null item returns early and leaves the holder showing whatever page view it held
        // before.
        item ?: return
        // Inflated without a parent, so the view is not attached here; a fresh view is built on
        // every bind and added to the holder at the end.
        val dataView = LayoutInflater.from(mContext).inflate(dataLayoutId[item], null, false)
        when (item) {
            0 -> {
                val tvStartTitle = dataView.findViewById<TextView>(R.id.imageView)
                val title = mContext.getString(R.string.guide_start_text)
                val holdText1 = "有着神秘魔法力量的记账本"
                val holdText2 = "一只猫咪"
                // Both keywords are searched for in the title string; a keyword not found in it is
                // simply left uncoloured.
                setHighLightText(tvStartTitle, title, holdText1, holdText2)

                val nextBtn = dataView.findViewById<View>(R.id.btn_next) as Button //set button to next page
                nextBtn.setOnClickListener(ClickUtils.clickListener { scrollToNest(1) })
            }
            1 -> {
                val tvTitle = dataView.findViewById<TextView>(R.id.tvGuideTitle)
                val title = mContext.getString(R.string.guide_start_page2_title)
                tvTitle.text = title

                val tvText = dataView.findViewById<TextView>(R.id.tvPage2Text)
                val text = mContext.getString(R.string.guide_start_page2_text)
                tvText.text = text
                val holdText = "前3笔不同分类"
                // The body text was just set from the plain string, so this call replaces it with
                // the same words carrying colour spans.
                setHighLightText(tvText, tvText.text.toString(), holdText)

                val ivImage = dataView.findViewById<ImageView>(R.id.ivImage)
                ivImage.setImageResource(R.drawable.img_guide_money_in_out)

                val nextBtn = dataView.findViewById<ImageView>(R.id.ivNextBtn) //set button to next page
                nextBtn.setOnClickListener(ClickUtils.clickListener { scrollToNest(2) })
            }
            2 -> {
                val tvTitle = dataView.findViewById<TextView>(R.id.tvGuideTitle)
                val title = mContext.getString(R.string.guide_start_page3_title)
                tvTitle.text = title

                val tvText = dataView.findViewById<TextView>(R.id.tvPage2Text)
                val text = mContext.getString(R.string.guide_start_page3_text)
                tvText.text = text
                val holdText1 = "签到、猫咪互动"
                val holdText2 = "喂猫咪"
                setHighLightText(tvText, tvText.text.toString(), holdText1, holdText2)

                val ivImage = dataView.findViewById<ImageView>(R.id.ivImage)
                ivImage.setImageResource(R.drawable.img_guide_feed)

                val nextBtn = dataView.findViewById<ImageView>(R.id.ivNextBtn) //set button to next page
                nextBtn.setOnClickListener(ClickUtils.clickListener { scrollToNest(3) })
            }
            3 -> {
                val tvTitle = dataView.findViewById<TextView>(R.id.tvGuideTitle)
                val title = mContext.getString(R.string.guide_start_page4_title)
                tvTitle.text = title

                val tvText = dataView.findViewById<TextView>(R.id.tvPage2Text)
                val text = mContext.getString(R.string.guide_start_page4_text)
                tvText.text = text
                val holdText = "账本场景"
                setHighLightText(tvText, tvText.text.toString(), holdText)

                val ivImage = dataView.findViewById<ImageView>(R.id.ivImage)
                ivImage.setImageResource(R.drawable.img_guide_sence)

                val nextBtn = dataView.findViewById<ImageView>(R.id.ivNextBtn) //set button to next page
                nextBtn.setOnClickListener(ClickUtils.clickListener { scrollToNest(4) })
            }
            4 -> {
                val tvEnd = dataView.findViewById<TextView>(R.id.imageView)
                val title = mContext.getString(R.string.guide_end_text)
                val holdText1 = "基础使用"
                val holdText2 = "写下你的名字"
                setHighLightText(tvEnd, title, holdText1, holdText2)

                val nextBtn = dataView.findViewById<Button>(R.id.btn_next) //set button to next page
                // The last page passes -1 instead of a page number, so the callback receives a
                // value outside the 0 to 4 item range.
                nextBtn.setOnClickListener(ClickUtils.clickListener { scrollToNest(-1) })
            }
        }
        (helper.itemView as ViewGroup).apply {
            removeAllViews()
            addView(dataView)
        }
    }

    fun onNestPage(method: (pos: Int) -> Unit) {
        this.method = method
    }

    /**
     * Only forwards pos to the callback; for example, the button on item 1 calls scrollToNest(2),
     * so the callback receives 2.
     */
    fun scrollToNest(pos: Int) {
        method(pos)
    }

    /**
     * All keywords are applied to one builder in the given order, so several can be coloured in
     * the same text before it replaces the TextView's content.
     */
    fun setHighLightText(tvText: TextView, txt: String, vararg highLightTxts: String) {
        val text = SpannableStringBuilder(txt) //Use span to highlight each keyword
        highLightTxts.forEach {
            setTextSpan(text, it)
        }
        tvText.text = text
    }

    fun setTextSpan(text: Spannable, highLightTxt: String) {
        // indexOf returns the first match only; for example, a 4-character keyword found at index
        // 10 is coloured over the range 10 to 14.
        val start = text.indexOf(highLightTxt)
        if (start == -1) {
            return
        } //Colour only the first occurrence of the keyword
        // The exclusive-exclusive flag keeps text later inserted at either edge of the keyword
        // from taking on the colour.
        text.setSpan(
            ForegroundColorSpan(Color.parseColor("#F6657D")),
            start,
            start + highLightTxt.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) //Change keyword colour into pink
    }
}
