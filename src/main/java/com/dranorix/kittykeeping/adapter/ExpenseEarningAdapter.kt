/*
 * Binds a grid of expense or earning categories, sizing each cell to a quarter of screenWidth and
 * showing its title, icon and a check mark. Which cell is checked comes from two fields of the
 * base select adapter. A pending checkedTxt title becomes a checkedIndex position when the
 * matching row first binds, and after that only checkedIndex decides the mark. A
 * "ivCategoryChecked" payload refresh redraws just that mark, so a selection change need not
 * rebind text and icons.
 */
package com.dranorix.kittykeeping.adapter

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.dranorix.kittykeeping.data.model.EarningCategory
import com.dranorix.kittykeeping.data.model.ExpenseCategory
import com.dranorix.kittykeeping.data.model.ExpenseOrEarningBean
import com.youqi.miaomiao.R

/**
 * 支出/收入 分类列表适配器
 */
class ExpenseEarningAdapter(data: MutableList<ExpenseOrEarningBean>, @LayoutRes resId: Int = R.layout.item_expense_earning, var screenWidth: Int = 1080) :
        BaseQuiteSelectAdapter<ExpenseOrEarningBean, BaseViewHolder>(resId, data) {

    override fun convert(helper: BaseViewHolder, item: ExpenseOrEarningBean?) {
        // A null item clears text, icon and mark so a recycled holder shows nothing from its
        // previous row.
        if (item == null) {
            helper.setText(R.id.tvCategory, "")
            helper.setImageDrawable(R.id.ivCategory, null)
            helper.setVisible(R.id.ivCategoryChecked, false)
            return
        }
        // Integer division gives four cells per row: 1080 / 4 = 270 px, and 1081 / 4 is also 270.
        // This runs for every non-null item, including types that match neither branch.
        helper.itemView.layoutParams.width = screenWidth / 4
        when (item) {
            is ExpenseCategory -> {
                with(helper) {
                    setText(R.id.tvCategory, item.title)
                    // ContextCompat.getDrawable throws Resources.NotFoundException if item.resId
                    // is not a drawable resource.
                    setImageDrawable(R.id.ivCategory, ContextCompat.getDrawable(mContext, item.resId))
                    // A pending checkedTxt wins over checkedIndex: the first bound item whose
                    // title matches becomes checked, its position is stored, and the text is
                    // cleared so later binds fall back to the index.
                    if (checkedTxt.isNullOrEmpty().not() && checkedTxt == item.title) {
                        setVisible(R.id.ivCategoryChecked, checkedTxt == item.title)
                        // Storing the position lets later rebinds and payload refreshes keep this
                        // row checked once checkedTxt is gone.
                        checkedIndex = adapterPosition
                        checkedTxt = null
                    } else {
                        // While a title is still pending, rows that don't match stay unchecked
                        // even if checkedIndex points at them.
                        if (checkedTxt.isNullOrEmpty().not()) {
                            setVisible(R.id.ivCategoryChecked, false)
                        } else {
                            setVisible(R.id.ivCategoryChecked, checkedIndex == adapterPosition)
                        }
                    }
                }
            }
            is EarningCategory -> {
                // Same selection rules as the expense branch, so a change to them must be made in
                // both.
                with(helper) {
                    setText(R.id.tvCategory, item.title)
                    setImageDrawable(R.id.ivCategory, ContextCompat.getDrawable(mContext, item.resId))
                    if (checkedTxt.isNullOrEmpty().not() && checkedTxt == item.title) {
                        setVisible(R.id.ivCategoryChecked, checkedTxt == item.title)
                        checkedIndex = adapterPosition
                        checkedTxt = null
                    } else {
                        if (checkedTxt.isNullOrEmpty().not()) {
                            setVisible(R.id.ivCategoryChecked, false)
                        } else {
                            setVisible(R.id.ivCategoryChecked, checkedIndex == adapterPosition)
                        }
                    }
                }
            }
            else -> {

            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.contains("ivCategoryChecked")) {
            // Payload refresh reads checkedIndex alone, and a pending checkedTxt has no effect
            // here.
            holder.setVisible(R.id.ivCategoryChecked, checkedIndex == holder.adapterPosition)
        }
    }
}
