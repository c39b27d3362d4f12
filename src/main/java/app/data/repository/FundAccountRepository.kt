package app.data.repository

import app.bill.dao.BillDao
import app.bill.repository.FundAccountDataSource
import app.repository.BaseRepository
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.DefaultFundEntity
import com.dranorix.kittykeeping.data.model.FundAccountCreateEntity
import com.dranorix.kittykeeping.data.model.FundAccountEntity
import com.dranorix.kittykeeping.data.model.FundAccountRate
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.TransferAccountEntity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Fund accounts: the local ones with their rates, their bills, the default account per bill kind,
 * and the server's side (create, update, recycle, transfers, account types).
 */
@Singleton
class FundAccountRepository @Inject constructor() : BaseRepository() {

    @Inject
    lateinit var fundAccountDataSource: FundAccountDataSource

    @Inject
    lateinit var billDao: BillDao

    /** The local account with this server id, or null. */
    suspend fun getFundAccount(id: Long): FundAccountEntity? =
        fundAccountDataSource.getAccount(id)?.apply { balance = balanceOf(id) }

    /** The accounts with their rates, in the order the user gave them (new ones after). */
    suspend fun getAccountRates(): List<FundAccountRate> {
        val order = UserSession.sortedAccounts()
        return fundAccountDataSource.getAccountRates().onEach { it.balance = balanceOf(it.id) }
            .sortedBy { order.indexOf(it.id).let { i -> if (i < 0) order.size else i } }
    }

    /**
     * An account's balance: the sum of its bills (the opening balance and each adjustment are bills
     * of the account, transfers and borrowing two bills of opposite sign).
     */
    suspend fun balanceOf(id: Long): Double = billDao.getFundAccountBills(id).sumOf { it.money }

    /**
     * The accounts whose type (newFundAccountTypeId) is in [typeIds] (every type when it is empty),
     * without those whose localId is in [excludedLocalIds].
     */
    suspend fun getFundAccountRates(excludedLocalIds: List<Long>, typeIds: List<Int>): List<FundAccountRate> =
        getAccountRates().filter {
            it.localId !in excludedLocalIds && (typeIds.isEmpty() || it.newFundAccountTypeId in typeIds)
        }

    suspend fun saveAccount(account: FundAccountEntity) = fundAccountDataSource.save(account)

    suspend fun deleteAccountLocal(account: FundAccountEntity) = fundAccountDataSource.delete(account)

    /** Removes the account's bills and the groups (transfers, borrows) they belong to. */
    suspend fun deleteAccountBills(id: Long) = billDao.deleteByFundAccountId(id, UserSession.currentUserId())

    suspend fun countBillsByAccount(id: Long) = billDao.fundAccountBillCount(id)

    suspend fun getBillsByAccount(id: Long, start: Long, end: Long) = billDao.getFundAccountBillsByDate(id, start, end)

    /** The account remembered for bills of this type and cate, or null. */
    suspend fun getDefaultAccount(type: Int, cate: Int): FundAccountEntity? {
        val fund = fundAccountDataSource.getDefaultFund(type, cate) ?: return null
        return getFundAccount(fund.fundId)
    }

    /** The default account of one side (type) of a bill in a book (cate is the book id). */
    suspend fun getDefaultFundAccount(type: Int, billBookId: Long) = getDefaultAccount(type, billBookId.toInt())

    suspend fun saveDefaultFundAccount(entity: DefaultFundEntity?) {
        if (entity != null) fundAccountDataSource.saveDefaultFund(entity)
    }

    suspend fun clearDefaultFundAccount(type: Int, billBookId: Long) =
        fundAccountDataSource.clearDefaultFund(type, billBookId.toInt())

    // --- server ---

    suspend fun createFundAccount(entity: FundAccountCreateEntity) = dataApiDataSource.createFundAccount(entity)

    suspend fun updateAccountRemote(entity: FundAccountCreateEntity) = dataApiDataSource.updateFundAccount(entity)

    /** Moves the account to the server's recycle bin. */
    suspend fun deleteAccountRemote(id: Long) = dataApiDataSource.recycleFundAccount(id)

    suspend fun restoreFundAccounts(ids: List<Long>) = dataApiDataSource.restoreFundAccounts(ids)

    suspend fun deleteFundAccounts(ids: List<Long>) = dataApiDataSource.deleteRecycledFundAccounts(ids)

    /** Takes the server's accounts in place of the local ones. */
    suspend fun refreshFundAccounts(): Result<List<FundAccountEntity>> =
        when (val result = dataApiDataSource.fetchAsset()) {
            is Result.Success -> {
                val accounts = result.data.fundAccounts
                fundAccountDataSource.replaceAll(accounts)
                Result.Success(accounts)
            }
            is Result.Error -> result
        }

    suspend fun getAccountTypes() = dataApiDataSource.fetchFundAccountTypes()

    suspend fun getTypeIcons(typeId: Int) = dataApiDataSource.fetchFundAccountTypeIcons(typeId)

    suspend fun saveTransfer(transfer: TransferAccountEntity) = dataApiDataSource.transferFunds(transfer)

    /** Deletes a transfer (its group) on the server. */
    suspend fun deleteGroupRemote(groupId: Long) = dataApiDataSource.deleteTransfer(groupId)
}
