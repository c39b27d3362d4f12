package app.bill.repository

import app.bill.dao.BillDao
import app.bill.dao.BorrowDao
import app.util.normalizeBillType
import com.dranorix.kittykeeping.data.model.BorrowEntity
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.data.model.bill.BillImg
import com.dranorix.kittykeeping.util.GsonUtil
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton with DAOs injected into lateinit fields; calling any method before injection throws
 * UninitializedPropertyAccessException.
 */
@Singleton
class BillRepository @Inject constructor() {

    @Inject
    lateinit var billDao: BillDao

    @Inject
    lateinit var borrowDao: BorrowDao

    // --- 查询操作 ---

    suspend fun getBillsByBook(groupId: Long) = billDao.getBillsByGroupId(groupId)

    suspend fun getBorrowByBook(groupId: Long) = borrowDao.getBorrowByGroupId(groupId)

    suspend fun queryBillDataByPeriod(startDate: Long, endDate: Long) =
        billDao.getExpenseBillAllByTime(startDate, endDate)

    suspend fun queryBillDataByCatePeriod(cateId: Long, startDate: Long, endDate: Long) =
        billDao.getExpenseBillByCateAndTime(cateId, startDate, endDate)

    suspend fun queryBillDataByPeriodFiltered(startDate: Long, endDate: Long) =
        billDao.getExpenseBillByTime(startDate, endDate)

    suspend fun queryBillDataByPeriodType(startDate: Long, endDate: Long) =
        billDao.getIncomeBillAllByTime(startDate, endDate)

    suspend fun queryBillDataByPeriodStatus(startDate: Long, endDate: Long) =
        billDao.getIncomeBillByTime(startDate, endDate)

    /**
     * Returns the result of getUploadBillImages, despite the method name.
     */
    suspend fun queryAllBills() = billDao.getUploadBillImages()

    suspend fun queryAllBillsList() = billDao.getUploadBills()

    suspend fun queryBorrowByUser(userId: Int) = borrowDao.getBorrowsByUserId(userId)

    suspend fun queryAllBorrows() = borrowDao.getAllBorrows()

    // --- 新增操作 ---

    suspend fun insertBills(bills: List<Bill>) = billDao.insertBills(bills)

    /**
     * The bill goes through normalizeBillType before it is stored, so single inserts and updates
     * share one type rule; insertBills stores its list as given.
     */
    suspend fun insertBill(bill: Bill) = billDao.insert(normalizeBillType(bill))

    suspend fun insertBorrow(borrowEntity: BorrowEntity) = borrowDao.insert(borrowEntity)

    // --- 编辑/更新操作 ---

    suspend fun searchBillData(search: String) = billDao.searchBills(search)

    suspend fun queryBillById(clientId: Long) = billDao.selectByClientId(clientId)

    /**
     * Same normalization as insertBill, so an edit cannot store a bill the insert path would have
     * rewritten.
     */
    suspend fun updateBill(bill: Bill) = billDao.update(normalizeBillType(bill))

    /**
     * Non-positive group ids are ignored, so an unset id of 0 never reaches the DAO. operate
     * defaults to 3 when callers omit it.
     */
    suspend fun operateGroupBills(groupId: Long, operate: Int = 3) {
        if (groupId <= 0) return
        billDao.updateBillByGroupId(groupId, operate)
    }

    // Images are stored as JSON; an empty or missing list is stored as null
    suspend fun updateBillStatusAndImages(groupId: Long, status: Int, images: List<BillImg>?): Int =
        billDao.updateBillImageByGroupId(groupId, status, if (images.isNullOrEmpty()) null else GsonUtil.toJson(images))

    suspend fun updateBorrow(borrowEntity: BorrowEntity) = borrowDao.update(borrowEntity)

    /**
     * operate defaults to 1 and is written together with the sid for the bill matched by localId.
     */
    suspend fun updateBillSyncState(localId: String, sid: Long, operate: Int = 1) =
        billDao.addSid(localId, sid, operate)

    // --- 删除操作 ---

    suspend fun deleteBillByShoppingId(shoppingClientId: Long) =
        billDao.updateOperateByShoppingClientId(shoppingClientId)

    suspend fun deleteBill(bill: Bill) = billDao.delete(bill)

    suspend fun deleteBillsByBook(bookId: Long) = billDao.deleteBillByBookId(bookId)

    /**
     * The same guard as operateGroupBills: groupId 0 or below returns without touching any rows.
     */
    suspend fun deleteBillsByGroup(groupId: Long) {
        if (groupId <= 0) return
        billDao.deleteBillByGroupId(groupId)
    }

    suspend fun deleteBillByLocalId(localId: String) = billDao.deleteByLocalId(localId)

    /**
     * Unlike deleteBillsByGroup, there is no id guard here, so a groupId of 0 or below is passed
     * straight to the DAO.
     */
    suspend fun deleteBorrowsByGroup(groupId: Long) {
        borrowDao.deleteByGroupId(groupId)
    }

    suspend fun deleteBillsByCate(cate: String, type: Int) {
        billDao.deleteByCateAndType(cate, type)
    }

    suspend fun deleteBills(billList: List<Bill>) = billDao.deleteBills(billList)

    suspend fun deleteShoppingBillsById(shoppingClientId: Long) =
        billDao.deleteByShoppingClientId(shoppingClientId)

    // --- CSV 导出 ---

    suspend fun queryCsvBillsByIds(start: Long, end: Long, ids: List<Long>) =
        billDao.exportBill(start, end, ids)

    suspend fun queryBillBySidAndClient(sid: Long, clientId: Long) =
        billDao.findBillExist(sid, clientId)

    suspend fun queryAllBillsForExport() = billDao.getAllBills()

    suspend fun queryBillDataByPeriodAll(startDate: Long, endDate: Long) =
        billDao.getBillAllByDate(startDate, endDate)

    suspend fun queryBillDataByDateCate(startDate: Long, endDate: Long, cateId: Long) =
        billDao.getBillAllByDateAndCateId(startDate, endDate, cateId)

    suspend fun queryBillRatesByCate(cate: String, startDate: Long, endDate: Long) =
        billDao.getBillByCateAndTime(cate, startDate, endDate)

    suspend fun queryBillDataByBooks(startDate: Long, endDate: Long, billBookIds: List<Long>) =
        billDao.getBillByDate(startDate, endDate, billBookIds)

    suspend fun queryBillDataByBookAndCate(startDate: Long, endDate: Long, cateId: Long) =
        billDao.getBillByDateAndCateId(startDate, endDate, cateId)

    suspend fun queryBillDataByLocalId(localId: String) =
        billDao.getBillByLocalId(localId)

    suspend fun countBillsByPeriod(startDate: Long, endDate: Long) =
        billDao.getBillCountByDate(startDate, endDate)

    suspend fun countAllBills() = billDao.getBillCount()

    suspend fun queryBillDetailByLocalId(localId: String) =
        billDao.getBillDetailByLocalId(localId)

    /**
     * The name says delete, but this only forwards the ids to billDao.getBillImageCount.
     */
    suspend fun deleteBillsByLocalIds(localIds: List<String>) =
        billDao.getBillImageCount(localIds)

    suspend fun queryBillDataByBook(bookId: Long) =
        billDao.getBills(bookId)
}
