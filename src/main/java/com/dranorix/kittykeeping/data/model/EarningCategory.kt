/*
 * Defines the eight income categories that implement BillCate, each pairing a position index with
 * a display title and two drawable resources. The companion object maps an index or a title string
 * back to an entry and sends every unmatched value to Other, so neither lookup throws or returns
 * null. getEarningData rebuilds the full set in index order by calling the index lookup for 0
 * through 7.
 */
package com.dranorix.kittykeeping.data.model

import androidx.annotation.IntRange
import com.dranorix.kittykeeping.R

/**
 * 收入分类
 * 工资、红包、租金、礼金、分红、理财、年终奖、其它
 */
enum class EarningCategory(
        override val index: Int,
        override val title: String,
        override val resId: Int,
        override val resIdCenter: Int
) : BillCate {
    /**
     * Indices must stay 0 to 7 with no gaps and in declaration order, because getCategoryByIndex
     * and the loop in getEarningData both assume exactly that range.
     */
    Salary(0, "工资", R.drawable.ic_earning_salary, R.drawable.ic_earning_center_salary),
    RedEnvelope(1, "红包", R.drawable.ic_earning_red_envelope, R.drawable.ic_earning_center_red_envelope),
    Rent(2, "租金", R.drawable.ic_earning_rent, R.drawable.ic_earning_center_rent),
    GiftMoney(3, "礼金", R.drawable.ic_earning_gift_money, R.drawable.ic_earning_center_gift_money),
    Dividend(4, "分红", R.drawable.ic_earning_dividend, R.drawable.ic_earning_center_dividend),
    ManageFinances(5, "理财", R.drawable.ic_earning_manager_finances, R.drawable.ic_earning_center_manager_finances),
    YearendAwards(6, "年终奖", R.drawable.ic_earning_yearend_awards, R.drawable.ic_earning_center_yearend_awards),
    Other(7, "其它", R.drawable.ic_earning_other, R.drawable.ic_earning_center_other);


    companion object {
        /**
         * Returns the entry whose index equals the argument. IntRange only drives lint checks, so
         * at run time a value such as 8 or -3 is not rejected and falls through to Other, which is
         * also what index 7 returns.
         */
        fun getCategoryByIndex(@IntRange(from = 0, to = 7) index: Int): EarningCategory {
            return when (index) {
                Salary.index -> {
                    Salary
                }
                RedEnvelope.index -> {
                    RedEnvelope
                }
                Rent.index -> {
                    Rent
                }
                GiftMoney.index -> {
                    GiftMoney
                }
                Dividend.index -> {
                    Dividend
                }
                ManageFinances.index -> {
                    ManageFinances
                }
                YearendAwards.index -> {
                    YearendAwards
                }
                else -> {
                    Other
                }
            }
        }

        /**
         * These constants copy the entry titles by hand, and getCateGoryByTxt compares only
         * against them, so a title and its constant must be edited together or lookups of the new
         * title return Other.
         */
        const val SalaryTxt = "工资"
        const val RedEnvelopeTxt = "红包"
        const val RentTxt = "租金"
        const val GiftMoneyTxt = "礼金"
        const val DividendTxt = "分红"
        const val ManageFinancesTxt = "理财"
        const val YearendAwardsTxt = "年终奖"
        const val OtherTxt = "其它"

        /**
         * 根据名称获取
         */
        fun getCateGoryByTxt(cate: String): EarningCategory {
            return when (cate) {
                SalaryTxt -> {
                    Salary
                }
                RedEnvelopeTxt -> {
                    RedEnvelope
                }
                RentTxt -> {
                    Rent
                }
                GiftMoneyTxt -> {
                    GiftMoney
                }
                DividendTxt -> {
                    Dividend
                }
                ManageFinancesTxt -> {
                    ManageFinances
                }
                YearendAwardsTxt -> {
                    YearendAwards
                }
                else -> {
                    Other
                }
            }
        }


        fun getEarningData(): List<BillCate> {
            // A fresh list is built on each call, typed as BillCate so it can be handled by the
            // same code as ExpenseCategory's list.
            val list = arrayListOf<BillCate>()
            for (i in 0..7) {
                list.add(EarningCategory.getCategoryByIndex(i))
            }
            return list
        }

    }
}
