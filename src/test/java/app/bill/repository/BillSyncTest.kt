/*
 * Runs the upload and download paths of BillRepository against a local backend. A device sign-in
 * creates the user, one database uploads its pending bill, and then the database file is deleted
 * and a new database downloads the bill. repository() wires both repositories the same way, with
 * the three DAOs and an AppContext as the remote source.
 */
package app.bill.repository

import app.api.ApiClient
import app.api.AppContext
import app.api.backend.LocalBackend
import app.module.AppModule
import app.util.UserSession
import com.dranorix.kittykeeping.data.source.database.KittyDatabase
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.bill.Bill
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A bill written on one install reaches the server and comes back on a fresh install. */
@RunWith(RobolectricTestRunner::class)
class BillSyncTest {

    /**
     * Port 0 picks a free port, and the base URL is set before the test method runs.
     */
    private val backend = LocalBackend.start(0).also { System.setProperty(ApiClient.BASE_URL_SETTING, it.baseUrl()) }

    @After
    fun stop() = backend.stop()

    private fun repository(db: KittyDatabase) = BillRepository().apply {
        billDao = db.billDao()
        borrowDao = db.borrowDao()
        transferDao = db.transferAccountDao()
        dataApiDataSource = AppContext()
    }

    @Test
    fun uploadedBillComesBackOnAFreshInstall() = runBlocking {
        val signIn = AppContext().loginByDevice()
        assertTrue(signIn is Result.Success)
        // The signed-in user stays in UserSession for the rest of the test, across both databases.
        UserSession.saveUser((signIn as Result.Success).data)

        val app = RuntimeEnvironment.getApplication()
        val firstDb = AppModule().provideDatabase(app)
        val first = repository(firstDb)
        first.insertBill(Bill.getNewBill().apply { cate = "餐饮"; money = -25.5; day = 1_700_000_000_000L })
        // Exactly one pending bill is uploaded, and afterwards no bill is left for upload.
        assertEquals(1, first.uploadPendingBills())
        assertEquals(0, first.billDao.getUploadBills().size)
        firstDb.close()

        // Deleting the file takes the place of a fresh install; the user session and the backend
        // stay as they were.
        app.deleteDatabase(AppModule.DATABASE_NAME)
        val secondDb = AppModule().provideDatabase(app)
        val second = repository(secondDb)
        // Success carrying 1: a single bill came down from the server.
        assertEquals(Result.Success(1), second.syncBills())
        val bills = second.billDao.getAllBills()
        assertEquals(1, bills.size)
        assertEquals(-25.5, bills[0].money, 0.001)
        assertEquals("餐饮", bills[0].cate)
        secondDb.close()
    }
}
