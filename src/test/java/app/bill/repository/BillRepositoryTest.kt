/*
 * Checks BillRepository against a database built the way the app builds it. One test reads the
 * schema version of a fresh database; the other saves two bills and reads back a single month.
 * Each test instance starts its own local backend and points the API base URL at it; @Before opens
 * the database and @After closes the screens, the database and the backend.
 */
package app.bill.repository

import app.module.AppModule
import app.util.UserSession
import app.api.ApiClient
import app.api.backend.LocalBackend
import com.dranorix.kittykeeping.AppStart
import com.dranorix.kittykeeping.data.model.FundAccountEntity
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.data.source.database.KittyDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BillRepositoryTest {

    private lateinit var db: KittyDatabase
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }
    private val start = AppStart()

    @Before
    fun open() {
        db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() {
        start.close()
        db.close()
        backend.stop()
    }

    @Test
    fun freshInstallOpensAtVersion27() {
        // Opening runs createAllTables and then validates every table against the entities.
        assertEquals(27, db.openHelper.writableDatabase.version)
    }

    @Test
    fun savedBillReadsBackByMonthWithCategoryAndAccount() = runBlocking {
        start.home() // the server's categories
        val user = UserSession.currentUserId()
        // Account 7 belongs to the signed-in user; both bills point at it, and its name is where
        // billRemark comes from.
        db.fundAccountDao().insert(FundAccountEntity(id = 7, memberId = user, name = "现金"))
        // The three DAOs are set by hand from this test's database.
        val repository = BillRepository().apply {
            billDao = db.billDao()
            borrowDao = db.borrowDao()
            transferDao = db.transferAccountDao()
        }
        // clear() zeroes every field, so the timestamps fall at local midnight on the 1st of each
        // month.
        val march = Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, 1) }.timeInMillis
        val april = Calendar.getInstance().apply { clear(); set(2024, Calendar.APRIL, 1) }.timeInMillis
        repository.insertBill(Bill.getNewBill().apply {
            // march plus nine days is 10 March, inside the range that is queried.
            cate = "餐饮"; money = -25.0; day = march + 86_400_000L * 9; fundAccountId = 7; currency = "CNY"
        })
        repository.insertBill(Bill.getNewBill().apply {
            // 1 April at 01:00 is later than april - 1, the last millisecond of March, so this
            // bill is expected to be left out.
            cate = "餐饮"; money = -8.0; day = april + 3_600_000L; fundAccountId = 7
        })

        val bills = repository.getBillList(march, april - 1)

        assertEquals(1, bills.size)
        assertEquals("餐饮", bills[0].cateTitle)
        // The bill sets no icon itself; the expected icon arrives with the category 餐饮.
        assertEquals("ic_expense_food", bills[0].icon)
        assertEquals(1, bills[0].type) // a negative amount is an expense
        assertEquals("现金", bills[0].billRemark) // no remark of its own: the account's name
    }
}
