/*
 * Routes timed-bill operations either to the local TimedBillDataSource or to dataApiDataSource
 * without combining them. fetchTimedBills only returns the remote list, and storing it locally
 * needs separate insertTimedBills or deleteAllTimedBills calls by the caller. Local reads return
 * TimedBillEntity while local writes take TimedBill.
 */
package app.data.repository

import app.bill.repository.TimedBillDataSource
import app.repository.BaseRepository
import com.dranorix.kittykeeping.data.model.ListTimedBills
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.TimedBill
import com.dranorix.kittykeeping.data.model.TimedBillEntity
import com.dranorix.kittykeeping.data.model.bill.BillOpResp
import javax.inject.Inject

class TimedBillUseCase @Inject constructor() : BaseRepository() {

    @Inject
    lateinit var timedBillDataSource: TimedBillDataSource

    suspend fun getTimedBillEntities(): List<TimedBillEntity> {
        return timedBillDataSource.getAllTimedBills()
    }

    suspend fun saveTimedBill(bill: TimedBill): Result<*> {
        return dataApiDataSource.putTimedBill(bill = bill)
    }

    suspend fun delete(timedBill: TimedBill): Int {
        return timedBillDataSource.delete(timedBill)
    }

    suspend fun insert(timedBillEntity: TimedBill): Long {
        return timedBillDataSource.insert(timedBillEntity)
    }

    /**
     * Takes a TimedBillEntity, the type getTimedBillEntities returns, while saveTimedBill sends a
     * TimedBill through putTimedBill.
     */
    suspend fun createTimedBill(timedBillEntity: TimedBillEntity): Result<BillOpResp> {
        return dataApiDataSource.postTimedBill(timedBillEntity)
    }

    suspend fun deleteAllTimedBills(): Int {
        return timedBillDataSource.deleteAll()
    }

    suspend fun update(timedBill: TimedBill): Int {
        return timedBillDataSource.update(timedBill)
    }

    /**
     * Takes the cloud id rather than a TimedBill object, unlike delete.
     */
    suspend fun removeTimedBillById(cloudId: Long) {
        timedBillDataSource.removeById(cloudId)
    }

    /**
     * Only asks dataApiDataSource to stop the bill; the local copy is left unchanged.
     */
    suspend fun stopTimedBill(id: Long): Result<*> {
        return dataApiDataSource.stopTimedBill(id)
    }

    suspend fun fetchTimedBills(): Result<ListTimedBills> {
        return dataApiDataSource.fetchTimedBills()
    }

    suspend fun insertTimedBills(timedBills: List<TimedBill>): List<Long> {
        return timedBillDataSource.insertTimedBills(timedBills)
    }

}
