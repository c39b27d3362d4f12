package app.bill.repository

import app.bill.converter.BillImgConverter
import app.bill.dao.BillDao
import app.bill.dao.BorrowDao
import app.bill.dao.TransferAccountDao
import app.data.repository.ExpenseEntity
import app.repository.BaseRepository
import app.util.MoneyUtils
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.BorrowEntity
import com.dranorix.kittykeeping.data.model.RecycleResp
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.TransferAccountEntity
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.data.model.bill.BillData
import com.dranorix.kittykeeping.data.model.bill.BillImg
import com.dranorix.kittykeeping.data.model.bill.BillReq
import com.dranorix.kittykeeping.data.model.bill.BillResp
import com.dranorix.kittykeeping.data.model.bill.UploadBillResp
import java.io.File
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton with DAOs injected into lateinit fields; calling any method before injection throws
 * UninitializedPropertyAccessException.
 */
@Singleton
class BillRepository @Inject constructor() : BaseRepository() {

    @Inject
    lateinit var billDao: BillDao

    @Inject
    lateinit var borrowDao: BorrowDao

    @Inject
    lateinit var transferDao: TransferAccountDao

    // --- 查询操作 ---

    suspend fun getGroupBills(groupId: Long) = billDao.getBillsByGroupId(groupId)

    suspend fun getBorrowByBook(groupId: Long) = borrowDao.findByGroupAndUser(groupId)

    /** Expense bills of the current book (and of no book) in the range, as getBillList; of every book when [allBook]. */
    suspend fun getExpenseList(startDate: Long, endDate: Long, allBook: Boolean = false) =
        if (allBook) billDao.getExpenseBillAllByTime(startDate, endDate)
        else billDao.getExpenseBillByTime(startDate, endDate)

    suspend fun queryBillDataByCatePeriod(cateId: Long, startDate: Long, endDate: Long) =
        billDao.getExpenseBillByCateAndTime(cateId, startDate, endDate)

    suspend fun queryBillDataByPeriodFiltered(startDate: Long, endDate: Long) =
        billDao.getExpenseBillByTime(startDate, endDate)

    /** Income bills of the current book (and of no book) in the range, as getBillList; of every book when [allBook]. */
    suspend fun getIncomeList(startDate: Long, endDate: Long, allBook: Boolean = false) =
        if (allBook) billDao.getIncomeBillAllByTime(startDate, endDate)
        else billDao.getIncomeBillByTime(startDate, endDate)

    suspend fun queryBillDataByPeriodStatus(startDate: Long, endDate: Long) =
        billDao.getIncomeBillByTime(startDate, endDate)

    /**
     * Returns the result of getUploadBillImages, despite the method name.
     */
    suspend fun queryAllBills() = billDao.getUploadBillImages()

    suspend fun queryAllBillsList() = billDao.getUploadBills()

    suspend fun queryBorrowByUser(userId: Int) = borrowDao.findNotUploaded(userId)

    suspend fun queryAllBorrows() = borrowDao.findPendingImageSync()

    // --- 新增操作 ---

    suspend fun insertBills(bills: List<Bill>) = billDao.insertBills(bills)

    /**
     * The bill goes through MoneyUtils.formatType before it is stored, so single inserts and
     * updates share one type rule; insertBills stores its list as given.
     */
    suspend fun insertBill(bill: Bill) = billDao.insert(MoneyUtils.formatType(bill))

    suspend fun saveBorrowMapping(borrowEntity: BorrowEntity) = borrowDao.insert(borrowEntity)

    // --- 编辑/更新操作 ---

    suspend fun searchBills(search: String) = billDao.searchBills(search)

    suspend fun getBillByClientId(clientId: Long) = billDao.selectByClientId(clientId)

    /**
     * Same normalization as insertBill, so an edit cannot store a bill the insert path would have
     * rewritten.
     */
    suspend fun updateBill(bill: Bill) = billDao.update(MoneyUtils.formatType(bill))

    /**
     * Non-positive group ids are ignored, so an unset id of 0 never reaches the DAO. operate
     * defaults to 3 when callers omit it.
     */
    suspend fun deleteBillsByGroup(groupId: Long, operate: Int = 3) {
        if (groupId <= 0) return
        billDao.updateBillByGroupId(groupId, operate)
    }

    // Images are stored as JSON, in the images column's own converter form; an empty or missing
    // list is stored as null
    suspend fun updateBillStatusAndImages(groupId: Long, status: Int, images: List<BillImg>?): Int =
        billDao.updateBillImageByGroupId(groupId, status, if (images.isNullOrEmpty()) null else BillImgConverter().imagesToString(ArrayList(images)))

    suspend fun updateBorrow(borrowEntity: BorrowEntity) = borrowDao.update(borrowEntity)

    /**
     * operate defaults to 1 and is written together with the sid for the bill matched by localId.
     */
    suspend fun updateBillSyncState(localId: String, sid: Long, operate: Int = 1) =
        billDao.addSid(localId, sid, operate)

    // --- 删除操作 ---

    suspend fun countBillsByClientId(shoppingClientId: Long) =
        billDao.updateOperateByShoppingClientId(shoppingClientId)

    /**
     * Moves the bill to the recycle bin: a bill the server holds is recycled there and removed here;
     * when the server can't be reached it is marked (operate 3, off the lists) for uploadPendingBills.
     * A bill only on this device is removed. A borrow or lend bill goes with its record's whole group
     * (deleteGroupBills).
     */
    suspend fun deleteBill(bill: Bill): Boolean {
        if (bill.groupId > 0 && borrowDao.findByGroupAndUser(bill.groupId) != null) return deleteGroupBills(bill.groupId) > 0
        if (bill.id > 0 && dataApiDataSource.recycleBill(bill.id, bill.groupId) !is Result.Success) {
            bill.addRecycleFlag()
            return billDao.update(bill) > 0
        }
        return billDao.delete(bill) > 0
    }

    suspend fun deleteBillsByBook(bookId: Long) = billDao.deleteBillByBookId(bookId)

    /**
     * The same guard as deleteBillsByGroup: groupId 0 or below returns without touching any rows.
     * A borrow or lend group's record goes with its bills: the server's copy is deleted there
     * (FundAccount/BorrowDelete), or, when it can't be reached, the record stays marked
     * (upload = OpStatus_Delete) for uploadPendingBills. Returns how many bills were removed.
     */
    suspend fun deleteGroupBills(groupId: Long): Int {
        if (groupId <= 0) return 0
        val removed = billDao.deleteBillByGroupId(groupId)
        val borrow = borrowDao.findByGroupAndUser(groupId) ?: return removed
        if (borrow.upload == 0 || dataApiDataSource.deleteBorrow(groupId) is Result.Success) {
            borrowDao.delete(borrow)
        } else {
            borrow.upload = Bill.OpStatus_Delete
            borrowDao.update(borrow)
        }
        return removed
    }

    suspend fun deleteBillByLocalId(localId: String) = billDao.deleteByLocalId(localId)

    /**
     * Unlike deleteGroupBills, there is no id guard here, so a groupId of 0 or below is passed
     * straight to the DAOs. The group's bills go with its borrow record.
     */
    suspend fun deleteBorrowGroup(groupId: Long) {
        borrowDao.deleteByGroupAndUser(groupId)
        billDao.deleteBillByGroupId(groupId)
    }

    suspend fun deleteBillsByCate(cate: String, type: Int) {
        billDao.deleteByCateAndType(cate, type)
    }

    suspend fun deleteLocalBills(billList: List<Bill>) = billDao.deleteBills(billList)

    suspend fun deleteBillsByClientId(shoppingClientId: Long) =
        billDao.deleteByShoppingClientId(shoppingClientId)

    // --- CSV 导出 ---

    suspend fun queryCsvBillsByIds(start: Long, end: Long, ids: List<Long>) =
        billDao.exportBill(start, end, ids)

    suspend fun queryBillBySidAndClient(sid: Long, clientId: Long) =
        billDao.findBillExist(sid, clientId)

    suspend fun queryAllBillsForExport() = billDao.getAllBills()

    /** The bills of the current book (and of no book) in the range; of every book when [allBook]. */
    suspend fun getBillList(startDate: Long, endDate: Long, allBook: Boolean = false) =
        if (allBook) billDao.getBillAllByDate(startDate, endDate)
        else billDao.getBillByDate(startDate, endDate, listOf(UserSession.currentBillsBookId(), 0))

    /** The bills of one category in the range, of every book when [allBook], else of the current one. */
    suspend fun getCateBills(startDate: Long, endDate: Long, cateId: Long, allBook: Boolean) =
        if (allBook) billDao.getBillAllByDateAndCateId(startDate, endDate, cateId)
        else billDao.getBillByDateAndCateId(startDate, endDate, cateId)

    suspend fun queryBillRatesByCate(cate: String, startDate: Long, endDate: Long) =
        billDao.getBillByCateAndTime(cate, startDate, endDate)

    suspend fun queryBillDataByBooks(startDate: Long, endDate: Long, billBookIds: List<Long>) =
        billDao.getBillByDate(startDate, endDate, billBookIds)

    suspend fun getBillData(localId: String) =
        billDao.getBillByLocalId(localId)

    suspend fun countBillsByPeriod(startDate: Long, endDate: Long) =
        billDao.getBillCount(startDate, endDate)

    suspend fun countBills() = billDao.getBillCount()

    suspend fun getBillDetail(localId: String) =
        billDao.getBillDetailByLocalId(localId)

    /**
     * Counts the bills with images other than those of [localIds] (billDao.getBillImageCount).
     */
    suspend fun getBillCount(localIds: List<String>) =
        billDao.getBillImageCount(localIds)

    suspend fun queryBillDataByBook(bookId: Long) =
        billDao.getBills(bookId)

    // --- 统计 ---

    /** Expense bills of the current book in the range, with their total in the base currency. */
    suspend fun getStats(startDate: Long, endDate: Long) =
        toExpense(billDao.getExpenseBillByTime(startDate, endDate))

    /** Expense bills of one category (its sx id) of the current book in the range, with their total. */
    suspend fun getCateStats(cateId: Long, startDate: Long, endDate: Long) =
        toExpense(billDao.getExpenseBillByCateAndTime(cateId, startDate, endDate))

    /** Expense bills of every book in the range, with their total. */
    suspend fun getUserStats(startDate: Long, endDate: Long) =
        toExpense(billDao.getExpenseBillAllByTime(startDate, endDate))

    /**
     * Sums base_money, the amount each bill stored in the base currency when it was written, so
     * bills in other currencies add up without a rate look-up. Bills not counted (isCount false)
     * stay in the list and out of the sum.
     */
    private fun toExpense(bills: List<BillData>) =
        ExpenseEntity(bills, bills.filter { it.isCount }.sumOf { it.baseMoney })

    // --- 转账 ---

    suspend fun insertTransfer(transfer: TransferAccountEntity) = transferDao.insert(transfer)

    suspend fun updateTransfer(transfer: TransferAccountEntity) = transferDao.update(transfer)

    /** Drops the transfer record of [groupId]; its bills stay until the group is deleted. */
    suspend fun prepareGroupDelete(groupId: Long) = transferDao.deleteTransferByGroupId(groupId)

    /** Removes the rows of every bill of the group, once the server has deleted it. */
    suspend fun deleteGroupLocal(groupId: Long) = billDao.deleteBillByGroupId(groupId)

    // --- 借入借出 ---

    /**
     * Stores a new borrow or lend record and its bills; returns how many bills were written.
     */
    suspend fun insertBorrowBills(borrowEntity: BorrowEntity, label: String?): Int {
        if (borrowEntity.groupId <= 0) borrowEntity.groupId = borrowEntity.clientId / 1000
        saveBorrowMapping(borrowEntity)
        return rebuildBorrowBills(borrowEntity, label)
    }

    /**
     * Writes the bills of a borrow group: the bill shown in the list (clientId, the record's own
     * sign), the from-account side (clientId + 1, money out) and the to-account side (clientId + 2,
     * money in), whichever sign the record's money has; a side whose account is 0 is left out.
     * Returns how many bills were written.
     */
    suspend fun rebuildBorrowBills(borrowEntity: BorrowEntity, label: String?): Int {
        val bills = ArrayList<Bill>()
        val sign = if (borrowEntity.money < 0) -1.0 else 1.0
        bills.add(borrowBill(borrowEntity, label, 0, borrowEntity.fromFundAccountId, 1.0, 1, 0))
        if (borrowEntity.fromFundAccountId > 0) {
            bills.add(borrowBill(borrowEntity, label, 1, borrowEntity.fromFundAccountId, -sign, 0, 1))
        }
        if (borrowEntity.toFundAccountId > 0) {
            bills.add(borrowBill(borrowEntity, label, 2, borrowEntity.toFundAccountId, sign, 0, 1))
        }
        return billDao.insertBills(bills).count { it > 0 }
    }

    private fun borrowBill(
        borrow: BorrowEntity, label: String?, offset: Int, accountId: Long, sign: Double,
        belongBill: Int, belongFundAccount: Int
    ): Bill {
        val bill = Bill.getNewBill()
        val cate = borrow.cate ?: ""
        bill.cate = cate
        bill.cateKey = cate
        val toSide = offset == 2
        bill.money = sign * borrow.money
        bill.baseMoney = sign * if (toSide) borrow.toFundAccountBaseMoney else borrow.baseMoney
        bill.rmb = sign * if (toSide) borrow.toFundAccountRMB else borrow.rMB
        bill.day = borrow.day
        bill.desc = borrow.desc
        bill.currency = borrow.currency
        bill.fundAccountId = accountId
        bill.groupId = borrow.groupId
        bill.billsBookId = borrow.billsBookId
        bill.billsBookMoney = sign * borrow.billsBookMoney
        bill.belongBill = belongBill
        bill.belongFundAccount = belongFundAccount
        bill.clientId = borrow.clientId + offset
        bill.userId = borrow.userId
        bill.remark = if (label.isNullOrEmpty()) null else label
        if (offset == 0) {
            bill.images = borrow.images
            bill.imgStatus = borrow.imgStatus
        }
        // formatType gives 借入 and 收款 of a group type 2, 借出 and 还款 type 1.
        return MoneyUtils.formatType(bill)
    }

    // --- 同步 ---

    /**
     * Sends every single bill (not of a group) whose change is not on the server yet: a new bill
     * is created there and gets its server id (sid), a changed one is updated, and one moved to the
     * recycle bin (operate 3) or deleted (4) is recycled there and its row removed here. A bill
     * that never reached the server is just removed. Returns how many bills went through; a failed
     * call leaves its bill pending for the next run. Then each borrow or lend record not sent yet
     * goes as one record (the server keeps its group's bills): a new one (upload 0) is created there,
     * a changed one (OpStatus_Update) updated, a deleted one (OpStatus_Delete) deleted and its row
     * removed here. Then the pictures of the bills and
     * records the server holds are sent and the bills' picture lists put there (img_status 1).
     */
    suspend fun uploadPendingBills(): Int {
        var done = 0
        for (bill in billDao.getUploadBills()) {
            val ok = when {
                bill.opStatus == Bill.OpStatus_Recycle || bill.opStatus == Bill.OpStatus_Delete -> {
                    val gone = bill.id <= 0 || dataApiDataSource.recycleBill(bill.id, bill.groupId) is Result.Success
                    if (gone && bill.opStatus == Bill.OpStatus_Delete && bill.id > 0) {
                        dataApiDataSource.deleteRecycledBills(listOf(bill.id))
                    }
                    if (gone) billDao.deleteByLocalId(bill.localId)
                    gone
                }
                bill.id <= 0 -> {
                    val created = dataApiDataSource.createBill(bill)
                    if (created is Result.Success) billDao.addSid(bill.localId, created.data.id, Bill.OpStatus_Origin)
                    created is Result.Success
                }
                else -> {
                    val updated = dataApiDataSource.updateBill(bill) is Result.Success
                    if (updated) billDao.addSid(bill.localId, bill.id, Bill.OpStatus_Origin)
                    updated
                }
            }
            if (ok) done++
        }
        for (borrow in borrowDao.findNotUploaded()) {
            val sent = when (borrow.upload) {
                Bill.OpStatus_Update -> dataApiDataSource.updateBorrow(borrow)
                Bill.OpStatus_Delete -> dataApiDataSource.deleteBorrow(borrow.groupId)
                else -> dataApiDataSource.borrow(borrow)
            }
            if (sent !is Result.Success) continue
            if (borrow.upload == Bill.OpStatus_Delete) {
                borrowDao.delete(borrow)
            } else {
                borrow.upload = 1
                borrowDao.update(borrow)
            }
        }
        for (bill in billDao.getUploadBillImages()) {
            val images = uploadImages(bill.images) ?: continue
            if (dataApiDataSource.updateBillImages(bill.id, 0, BillImgConverter().imagesToString(images)) is Result.Success) {
                bill.images = images
                bill.imgStatus = 1
                billDao.update(bill)
            }
        }
        for (borrow in borrowDao.findPendingImageSync()) {
            val images = uploadImages(borrow.images) ?: continue
            if (dataApiDataSource.updateBillImages(0, borrow.groupId, BillImgConverter().imagesToString(images)) is Result.Success) {
                updateBillStatusAndImages(borrow.groupId, 1, images)
                borrow.images = images
                borrow.imgStatus = 1
                borrowDao.update(borrow)
            }
        }
        return done
    }

    /** Sends the pictures that are only on this device; the list with their urls, or null when one fails. */
    private suspend fun uploadImages(images: List<BillImg>?): ArrayList<BillImg>? {
        val sent = ArrayList<BillImg>()
        for (img in images.orEmpty()) {
            if (img.url.isNullOrEmpty() && !img.local.isNullOrEmpty()) {
                img.url = (uploadFiles(listOf(File(img.local!!))) as? Result.Success)?.data?.dic?.path ?: return null
            }
            sent.add(img)
        }
        return sent
    }

    /**
     * Sends a bill file exported from [billsPlatform] (a bill source's short name) to the server,
     * which reads the bills it holds; they come back unsaved, for the user to look over.
     */
    suspend fun parseBill(billsPlatform: String, fileName: String, inputStream: InputStream): Result<List<UploadBillResp>> =
        dataApiDataSource.parseBill(billsPlatform, fileName, inputStream.readBytes())

    /** Creates the imported bills on the server one by one; the count, or the first failure. */
    suspend fun uploadBills(bills: List<BillReq>): Result<Int> {
        for (bill in bills) {
            val created = dataApiDataSource.createBill(bill)
            if (created is Result.Error) return created
        }
        return Result.Success(bills.size)
    }

    /**
     * Takes the server's bills changed after [updateDate] (all of them when empty) into the local
     * table: a bill already here (same sid or client id) is overwritten in place and keeps its
     * localId, and its remark (the accounts label of a group's bills) where the server has none, as no
     * call sends it there; any other is added. Returns how many bills were stored.
     */
    suspend fun syncBills(updateDate: String = ""): Result<Int> =
        when (val result = dataApiDataSource.syncBills(updateDate)) {
            is Result.Success -> Result.Success(saveServerBills(result.data.bills))
            is Result.Error -> result
        }

    /** First load: the server's bills from [startDate] until now, stored as syncBills does. */
    suspend fun initData(startDate: String): Result<Int> =
        when (val result = dataApiDataSource.listBills(startDate, dataApiDataSource.formatDay(System.currentTimeMillis()))) {
            is Result.Success -> Result.Success(saveServerBills(result.data.bills))
            is Result.Error -> result
        }

    private suspend fun saveServerBills(serverBills: List<BillResp>): Int {
        var stored = 0
        for (resp in serverBills) {
            val bill = resp.toBill()
            val old = billDao.findBillExist(bill.id, bill.clientId)
            bill.localId = old?.localId ?: Bill.getNewBill().localId
            bill.remark = bill.remark ?: old?.remark
            if (billDao.insert(bill) != -1L) stored++
        }
        return stored
    }

    suspend fun getRecycleBin(): Result<RecycleResp> = dataApiDataSource.fetchRecycledBills()

    suspend fun restoreBills(ids: List<Long>) = dataApiDataSource.restoreBills(ids)

    /** Deletes recycled bills on the server for good. */
    suspend fun deleteBills(ids: List<Long>) = dataApiDataSource.deleteRecycledBills(ids)
}
