/*
 * Converts money between currencies through exchange-rate ratios, totals accounts and bills in one
 * target currency, and formats or parses amounts as text. The three ratio functions share one rule
 * for choosing customRate over rate, and they fall back to 1.0. toAccountSummary,
 * convertBillsByDay, buildCalendarEntities and summarizeBills call rateRatioToAccount or
 * rateRatioToBill for each item whose currency differs from the target. They write the converted
 * value into the item's rateMoney in place and then sum it. The format functions produce
 * two-decimal text with an optional sign, symbol or unit, and several of them treat sub-cent
 * values as zero; pickRandomPrize makes a weighted random draw.
 */
package app.util

import android.annotation.SuppressLint
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.dranorix.kittykeeping.data.model.FundAccountRate
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.data.model.bill.BillCalendarEntity
import com.dranorix.kittykeeping.data.model.bill.BillData
import com.dranorix.kittykeeping.data.model.bill.BillRateData
import com.dranorix.kittykeeping.data.model.prize.Prize

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import java.util.Random
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.round
import app.core.common.model.CountResult

@SuppressLint("DefaultLocale")
object MoneyUtils {
    /**
     * 获取币种汇率比值。
     * 分别根据自定义汇率和汇率的设置情况，计算之后的结果。
     * @param to 输出类型对应的汇率
     * @param from 输入类型对应的汇率
     * @return 返回输入类型转换到输出类型的比率 from*ratio=to.
     */
    fun rateRatio(to: ExchangeRate?, from: ExchangeRate?): Double {
        // Starts at 1.0, which is returned unchanged when either rate is missing or the divisor
        // would be a zero rate, so money*ratio leaves the amount as it is.
        var ratio = 1.0
        if (null == to || null == from) return ratio
        // A nonzero customRate wins over rate on each side separately; e.g. to.customRate 7.2,
        // from.customRate 0 and from.rate 1.0 take the third branch and give 7.2.
        if (to.customRate != 0.0 && from.customRate != 0.0) {
            ratio = to.customRate / from.customRate
        } else if (to.customRate == 0.0 && from.customRate != 0.0) {
            // The divisor is from.customRate, which is nonzero here, so no zero guard is needed; a
            // zero to.rate gives a ratio of 0.
            ratio = to.rate / from.customRate
        } else if (to.customRate != 0.0 && from.customRate == 0.0) {
            if (from.rate == 0.0) return ratio
            ratio = to.customRate / from.rate
        } else {
            if (from.rate == 0.0) return ratio
            // Both sides use plain rates; e.g. to.rate 7.0 over from.rate 1.0 gives 7.0, so 10 in
            // the from currency becomes 70.
            ratio = to.rate / from.rate
        }
        return ratio
    }

    /**
     * 获取币种汇率与账户汇率的比值。
     * @param rate 输出类型对应的汇率
     * @param bill 输入类型对应的账户汇率
     * @return 返回输入类型转换到输出类型的比率
     */
    fun rateRatioToAccount(rate: ExchangeRate?, bill: FundAccountRate?): Double {
        // Same four-way choice as rateRatio, with the account's own customRate and rate on the
        // divisor side.
        var ratio = 1.0
        if (null == rate || null == bill) return ratio
        if (rate.customRate != 0.0 && bill.customRate != 0.0) {
            ratio = rate.customRate / bill.customRate
        } else if (rate.customRate == 0.0 && bill.customRate != 0.0) {
            ratio = rate.rate / bill.customRate
        } else if (rate.customRate != 0.0 && bill.customRate == 0.0) {
            if (bill.rate == 0.0) return ratio
            ratio = rate.customRate / bill.rate
        } else {
            if (bill.rate == 0.0) return ratio
            ratio = rate.rate / bill.rate
        }
        return ratio
    }

    /**
     * 获取币种汇率与账单汇率的比值。
     * @param rate 输出类型对应的汇率
     * @param bill 输入类型对应的账单汇率
     * @return 返回输入类型转换到输出类型的比率
     */
    fun rateRatioToBill(rate: ExchangeRate?, bill: BillRateData?): Double {
        // Same precedence as rateRatio, with the divisor taken from the bill's stored customRate
        // and rate.
        var ratio = 1.0
        if (null == rate || null == bill) return ratio
        if (rate.customRate != 0.0 && bill.customRate != 0.0) {
            ratio = rate.customRate / bill.customRate
        } else if (rate.customRate == 0.0 && bill.customRate != 0.0) {
            ratio = rate.rate / bill.customRate
        } else if (rate.customRate != 0.0 && bill.customRate == 0.0) {
            if (bill.rate == 0.0) return ratio
            ratio = rate.customRate / bill.rate
        } else {
            if (bill.rate == 0.0) return ratio
            ratio = rate.rate / bill.rate
        }
        return ratio
    }

    /**
     * 按传入的币种换算各账户余额，
     * 汇总全部账户、类型为1的账户和其它账户的金额。
     */
    fun <T : FundAccountRate> toAccountSummary(lst: List<T>?, rate: ExchangeRate): AssetSummary {
        // The currency labels are filled in before the empty check, so a null or empty list still
        // yields a labelled summary with zero totals.
        val summary = AssetSummary()
        summary.currency = rate.shortName
        summary.symbol = rate.symbol
        summary.name = rate.name
        if (lst.isNullOrEmpty()) {
            return summary
        }
        var ratio: Double
        var all = 0.0
        var common = 0.0
        var allow = 0.0
        lst.forEach {
            // A matching currency copies the balance and skips the ratio; every account's
            // rateMoney is overwritten, so the caller's list holds converted values afterwards.
            if (rate.shortName == it.currency) {
                it.rateMoney = it.balance
            } else {
                ratio = rateRatioToAccount(rate, it)
                it.rateMoney = it.balance * ratio
            }
            all += it.rateMoney
            // Type 1 accounts add to common and all other types add to allow, while all receives
            // each one; e.g. 100 (type 1) and -30 (type 2) give 70, 100 and -30.
            if (it.fundAccountTypeType == 1) {
                common += it.rateMoney
            } else {
                allow += it.rateMoney
            }
        }
        summary.netAssets = all
        summary.totalAssets = common
        summary.liabilities = allow
        return summary
    }

    /**
     * 格式化显示金额：
     * 负数：- ￥ 100.00
     * 非负数：￥ 100.00
     */
    fun formatNegativeWithSymbol(money: Double?, symbol: String): String {
        if (money == null || money.isNaN()) return "$symbol 0.00"
        // Magnitudes below one cent are forced to 0.0 so -0.004 prints "￥ 0.00" without a minus;
        // "%.2f" uses the default locale, so the decimal separator can vary.
        val number = if (abs(money) < 0.01) 0.0 else money
        return "${if (number < 0) "- " else ""}$symbol ${"%.2f".format(abs(number))}"
    }

    /**
     * 按照一天的第一个账单信息，添加一个包含日期和当日金额合计的信息头
     */
    fun convertBillsByDay(bills: List<BillData>?, rate: ExchangeRate): List<BillData> {
        // A header BillData is placed before each day's bills, which relies on bills arriving
        // grouped by day; a day that reappears later gets a second header.
        val lst = mutableListOf<BillData>();
        if (bills.isNullOrEmpty()) return lst
        var money = 0.0
        var day = 0L
        var bill: BillData? = null
        // The current header's total is unknown when it is added, so it is set only when the next
        // day starts or after the loop.
        bills.forEach {
            if (!DateUtils2.isSameDay(it.day, day)) {
                day = it.day
                bill?.rateMoney = money
                bill = BillData().apply {
                    this.day = it.day
                    currency = rate.shortName
                    symbol = rate.symbol
                    billType = 1
                }
                money = 0.0
                lst.add(bill!!)
            }
            if (rate.shortName == it.currency) {
                it.rateMoney = it.money
            } else {
                val ratio = rateRatioToBill(rate, it)
                it.rateMoney = it.money * ratio
            }
            // Every bill gets rateMoney and is listed, but only isCount bills add to the day
            // header's total.
            if (it.isCount) {
                money += it.rateMoney
            }
            lst.add(it)
        }
        // Closes the last day's header, which the loop never reaches.
        bill?.rateMoney = money
        return lst
    }

    /**
     * 格式化显示金额的绝对值：
     * ￥ 100.00
     */
    fun formatAmountWithSymbol(money: Double?, symbol: String): String {
        if (money == null || money.isNaN()) return "$symbol 0.00"
        return "$symbol ${"%.2f".format(abs(money))}"
    }

    /**
     * 格式化显示金额的绝对值，带四舍五入：
     * ￥ 100.00
     */
    fun formatRoundedAmountWithSymbol(money: Double?, symbol: String): String {
        if (money == null || money.isNaN()) return "$symbol 0.00"
        // Rounding is done half-up on the decimal value, so 0.125 shows 0.13.
        val round = BigDecimal.valueOf(abs(money)).setScale(2, RoundingMode.HALF_UP)
        // Formatting the already-rounded BigDecimal adds no further rounding; BigDecimal.valueOf
        // starts from the Double's shortest decimal text, so 0.125 reaches HALF_UP intact.
        return "$symbol ${"%.2f".format(round)}"
    }

    /**
     * 按日期分组账单，计算每一天的收入和支出，生成日历数据。
     */
    fun buildCalendarEntities(bills: List<BillData>?, rate: ExchangeRate): List<BillCalendarEntity> {
        val list = mutableListOf<BillCalendarEntity>()
        if (bills.isNullOrEmpty()) return ArrayList()
        // Keys are the day of month only, taken from a Joda DateTime in the default time zone, so
        // bills from different months on the same date number merge; the map keeps first-seen
        // order.
        val dayMonthBills: MutableMap<Int, MutableList<BillData>> = mutableMapOf()
        var day = 0L
        // The result of map is discarded and the call serves only to fill dayMonthBills.
        bills.map {
            day = it.day
            dayMonthBills.getOrPut(org.joda.time.DateTime(day).dayOfMonth) { mutableListOf() }
                .add(it)
        }
        // 日历日期和日历账单对象相关转化
        dayMonthBills.forEach { (t, u) ->
            val data = BillCalendarEntity()
            data.day = t
            u.forEach {
                var ratio: Double
                if (rate.shortName == it.currency) {
                    it.rateMoney = it.money
                } else {
                    ratio = rateRatioToBill(rate, it)
                    it.rateMoney = it.money * ratio
                }
                // Positive counted amounts go to income and all others, zero included, go to exp;
                // e.g. +50 and -20 give income 50 and exp -20.
                if (it.isCount) {
                    if (it.rateMoney > 0) {
                        data.income += it.rateMoney
                    } else {
                        data.exp += it.rateMoney
                    }
                }
            }
            list.add(data)
        }
        return list
    }

    /**
     * 格式化显示金额：
     * 负数：- 100.00元
     * 非负数：100.00元
     */
    fun formatAmountWithUnit(money: Double?, unit: String?): String {
        // A null unit and "人民币" both become "元"; any other unit is appended directly after the
        // digits.
        val u = unit?.let { if (it == "人民币") "元" else it } ?: "元"
        if (money == null || money.isNaN()) return "0.00$u"
        val number = if (abs(money) < 0.01) 0.0 else money
        return "${if (number < 0) "- " else ""}${"%.2f".format(abs(number))}$u"
    }

    /**
     * 格式化显示金额，带四舍五入：
     * 负数：- 100.00
     * 非负数：100.00
     */
    fun formatAmount(money: Double?): String {
        if (money == null || money.isNaN()) return "0.00"
        // kotlin.math.round sends ties to even, so 0.125 gives 12.5 → 12 → "0.12", unlike the 0.13
        // from formatRoundedAmountWithSymbol; 0.375 gives 38 → "0.38".
        val round = round(money * 100) * 0.01
        // The sign is decided from the rounded value, so -0.004 rounds to 0 and shows "0.00" with
        // no "- ". Locale.US keeps the dot, as amount fields filled from this are parsed with one.
        val number = if (abs(round) < 0.01) 0.0 else round
        return "${if (number < 0) "- " else ""}${"%.2f".format(Locale.US, abs(round))}"
    }

    /**
     * 格式化显示金额，带四舍五入：
     * 负数：- ￥ 100.00
     * 非负数：￥ 100.00
     */
    fun formatRoundedWithSymbol(money: Double?, symbol: String): String {
        if (money == null || money.isNaN()) return "$symbol 0.00"
        // Ties round to even as in formatAmount; the sign comes from the rounded value and
        // abs(round) is printed.
        val round = round(money * 100) * 0.01
        val number = if (abs(round) < 0.01) 0.0 else round
        return "${if (number < 0) "- " else ""}$symbol ${"%.2f".format(abs(round))}"
    }

    /**
     * 带＋- 格式化显示金额：
     * 等于0：￥ 0.00
     * 小于0：- ￥ 100.00
     * 大于0：+ ￥ 100.00
     */
    fun formatSignedWithSymbol(money: Double?, symbol: String): String {
        if (money == null || money.isNaN()) return "$symbol 0.00"
        // Sub-cent values count as zero, so 0.004 shows "￥ 0.00" with no sign, while 0.01 shows "+
        // ￥ 0.01".
        val number = if (abs(money) < 0.01) 0.0 else money
        return "${when {
            number < 0 -> "- "
            number > 0 -> "+ "
            else -> ""
        }}$symbol ${"%.2f".format(abs(number))}"
    }

    /**
     * 带＋- 格式化显示金额：
     * ＊公式中的大于0，小于0，等于0 通过四舍五入的值去判断
     * 负数：- 100.00
     * 正数：+ 100.00
     * 等于：0.00
     */
    fun formatSignedRounded(money: Double?): String {
        if (money == null || money.isNaN()) return "0.00"
        // Taking the sign after rounding means 0.004 gives round(0.4) = 0 and prints "0.00" with
        // no "+".
        val round = round(money * 100) * 0.01
        val number = if (abs(round) < 0.01) 0.0 else round
        return "${when {
            number < 0 -> "- "
            number > 0 -> "+ "
            else -> ""
        }}${"%.2f".format(abs(round))}"
    }

    /**
     * 带＋- 格式化显示金额：
     * ＊公式中的大于0，小于0，等于0 通过四舍五入的值去判断
     * 负数：- ￥ 100.00
     * 正数：+ ￥ 100.00
     * 等于：￥ 0.00
     */
    fun formatSignedRoundedWithSymbol(money: Double?, symbol: String): String {
        if (money == null || money.isNaN()) return "$symbol 0.00"
        val round = round(money * 100) * 0.01
        val number = if (abs(round) < 0.01) 0.0 else round
        return "${when {
            number < 0 -> "- "
            number > 0 -> "+ "
            else -> ""
        }}$symbol ${"%.2f".format(abs(round))}"
    }

    /**
     * 根据交易金额更改交易类型。
     */
    fun formatType(bill: Bill): Bill {
        // Positive money sets type 2 and negative sets type 1, while zero keeps the existing type;
        // the bill is changed in place and returned.
        when {
            bill.money > 0 -> bill.type = 2
            bill.money < 0 -> bill.type = 1
        }
        // 有关联分组的借入、收款记为类型2，借出、还款记为类型1
        if (bill.cate == "借入" && bill.groupId > 0 || bill.cate == "收款" && bill.groupId > 0) {
            bill.type = 2
        } else if (bill.cate == "借出" && bill.groupId > 0 || bill.cate == "还款" && bill.groupId > 0) {
            bill.type = 1
        }
        return bill
    }

    /**
     * 带＋- 格式化显示金额：
     * 负数：- 100.00元
     * 正数：+ 100.00元
     * 等于：0.00元
     */
    fun formatSignedWithUnit(money: Double?, unit: String?): String {
        val u = unit?.let { if (it == "人民币") "元" else it } ?: "元"
        if (money == null || money.isNaN()) return "0.00$u"
        val number = if (abs(money) < 0.01) 0.0 else money
        return "${when {
            number < 0 -> "- "
            number > 0 -> "+ "
            else -> ""
        }}${"%.2f".format(abs(number))}$u"
    }

    fun formatAbsWithUnit(money: Double?, unit: String?): String {
        val u = unit?.let { if (it == "人民币") "元" else it } ?: "元"
        if (money == null || money.isNaN()) return "0.00$u"
        // The Double is formatted without rounding first, so half-cent ties can print differently
        // from formatRoundedWithUnit.
        return "${"%.2f".format(abs(money))}$u"
    }

    fun formatRoundedWithUnit(money: Double?, unit: String?): String {
        val u = unit?.let { if (it == "人民币") "元" else it } ?: "元"
        if (money == null || money.isNaN()) return "0.00$u"
        // Rounding the absolute value drops the sign, so -0.125 gives 12.5 → 12 → "0.12元".
        val round = round(abs(money) * 100) * 0.01
        return "${"%.2f".format(round)}$u"
    }

    fun formatRoundedNegativeWithUnit(money: Double?, unit: String?): String {
        val u = unit?.let { if (it == "人民币") "元" else it } ?: "元"
        if (money == null || money.isNaN()) return "0.00$u"
        val round = round(money * 100) * 0.01
        val number = if (abs(round) < 0.01) 0.0 else round
        return "${if (number < 0) "- " else ""}${"%.2f".format(abs(round))}$u"
    }

    /**
     * 按奖品概率从集合中随机选出一个奖品。
     */
    fun <T : Prize> pickRandomPrize(prizes: List<T>?): T? {
        // Any exception, including the one nextInt throws when the probabilities sum to zero or
        // less, ends in a null result.
        try {
            val rateList = prizes ?: return null
            if (rateList.isEmpty()) return null
            var total = 0
            rateList.forEach {
                total += it.probability
            }
            // Draws from [0, total); probabilities 1, 3 and 6 own the slices [0,1), [1,4) and
            // [4,10), so the third prize wins 60% of draws.
            val random = Random().nextInt(total)
            var pre = 0
            rateList.forEach {
                // A prize with probability 0 has an empty slice and is never chosen; this return
                // leaves the whole function from inside forEach.
                if (pre <= random && random < pre + it.probability) {
                    return it
                }
                pre += it.probability
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 从文本中取出第一个数字（可带千分位逗号和小数），转为 BigDecimal；没有数字时返回 0。
     */
    fun parseAmountDecimal(text: String?): BigDecimal {
        if (text.isNullOrEmpty()) return BigDecimal.ZERO
        return try {
            // Takes an optional minus, digits, comma-led groups and a fraction; only the first
            // match counts, so "共 -1,234.50 元" gives -1234.50 and "abc" gives zero.
            val matcher = Pattern.compile("-?\\d+((,\\d+)+)?(\\.\\d+)?").matcher(text)
            if (matcher.find()) {
                // Commas are removed without checking group widths, so "1,2" becomes 12;
                // BigDecimal keeps the text's exact digits and scale.
                BigDecimal(matcher.group().replace(",", ""))
            } else {
                BigDecimal.ZERO
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            BigDecimal.ZERO
        }
    }

    /**
     * 从文本中取出第一个数字（可带千分位逗号和小数），转为 Double；没有数字时返回 0。
     */
    fun parseAmount(text: String?): Double {
        var amount = 0.0
        if (text.isNullOrEmpty()) return amount
        try {
            // Uses the same pattern and first-match rule as parseAmountDecimal, but the result
            // passes through Double and can lose digits beyond its precision.
            val matcher = Pattern.compile("-?\\d+((,\\d+)+)?(\\.\\d+)?").matcher(text)
            if (matcher.find()) {
                // NumberFormat uses Locale.US, so the comma is grouping and the dot is the
                // decimal point, matching the pattern above.
                amount = NumberFormat.getInstance(Locale.US).parse(matcher.group()).toDouble()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return amount
    }

    /**
     * 多币种账单计算：
     * 传入具体的币种，得到币种对应的账单的结算信息，并设置每个账单换算后的金额。
     * 只计算 isCount 为 true 的账单。
     *
     * 1.如果模型中的currency和rate的shortName相同，直接使用原始金额，不通过汇率配置转换
     * 2.如果模型中的currency和rate的shortName不同，通过汇率配置转换，得到rateMoney
     */
    fun <T : BillRateData> summarizeBills(bills: List<T>?, rate: ExchangeRate): CountResult {
        val summary = CountResult()
        summary.currency = rate.shortName
        summary.symbol = rate.symbol
        summary.name = rate.name
        // As in toAccountSummary, the labels are set before the empty check.
        if (bills.isNullOrEmpty()) return summary
        var all = 0.0
        var expend = 0.0
        var income = 0.0
        var ratio = 1.0
        // rateMoney is set on every bill, counted or not, so excluded bills still carry converted
        // amounts.
        bills.forEach { bill ->
            if (rate.shortName == bill.currency) {
                bill.rateMoney = bill.money
            } else {
                ratio = rateRatioToBill(rate, bill)
                bill.rateMoney = bill.money * ratio
            }
            // E.g. with a CNY target, a USD bill of -10 at ratio 7.0 gets rateMoney -70 and adds
            // -70 to money and expend; zero amounts leave expend unchanged.
            if (bill.isCount) {
                all += bill.rateMoney
                if (bill.rateMoney > 0) {
                    income += bill.rateMoney
                } else {
                    expend += bill.rateMoney
                }
            }
        }
        summary.money = all
        summary.expend = expend
        summary.income = income
        return summary
    }

}
