/*
 * Sums a list of bills with MoneyUtils.summarizeBills for books kept in CNY and reads the totals
 * back through BillListData.
 */
package app.util

import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.dranorix.kittykeeping.data.model.bill.BillData
import com.dranorix.kittykeeping.data.model.bill.BillListData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoneyUtilsSummaryTest {
    private fun bill(money: Double, currency: String, rate: Double, counted: Boolean = true) = BillData().apply {
        this.money = money
        this.currency = currency
        this.rate = rate
        this.isCount = counted
    }

    @Test
    fun billListTotalsAreInTheBooksCurrencyAndLeaveOutUncountedBills() {
        val cny = ExchangeRate("人民币", "CNY", 7.2, 0.0).apply { symbol = "¥" }
        // As the asserted numbers show, each amount is scaled by 7.2 over the bill's rate: 100 CNY
        // stays 100, -10 USD at rate 1.0 becomes -72, and the uncounted -5 is left out, so the net
        // is 28.
        val bills = listOf(bill(100.0, "CNY", 7.2), bill(-10.0, "USD", 1.0), bill(-5.0, "CNY", 7.2, counted = false))
        val list = BillListData.create(MoneyUtils.summarizeBills(bills, cny))
        assertEquals(100.0, list.income, 1e-9)
        assertEquals(-72.0, list.expend, 1e-9)
        assertEquals(28.0, list.money, 1e-9)
        assertEquals("CNY", list.currency)
    }
}
