package app.bill.repository

import app.bill.dao.TimeBillDao
import com.dranorix.kittykeeping.data.model.TimedBill
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The recurring bills kept on the device (table time_bill), keyed by their server id.
 */
@Singleton
class TimedBillDataSource @Inject constructor() {

    @Inject
    lateinit var dao: TimeBillDao

    /** Each with its category's icon and its currency's symbol. */
    suspend fun getAllTimedBills() = dao.selectAllWithCate()

    suspend fun insert(timedBill: TimedBill) = dao.insert(timedBill)

    suspend fun insertTimedBills(timedBills: List<TimedBill>) = dao.insertAll(timedBills)

    suspend fun update(timedBill: TimedBill) = dao.update(timedBill)

    suspend fun delete(timedBill: TimedBill) = dao.delete(timedBill)

    suspend fun removeById(id: Long) = dao.deleteById(id)

    suspend fun deleteAll() = dao.deleteAll()
}
