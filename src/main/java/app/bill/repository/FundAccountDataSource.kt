package app.bill.repository

import app.bill.dao.FundAccountDao
import app.bill.dao.DefaultFundDao
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.DefaultFundEntity
import com.dranorix.kittykeeping.data.model.FundAccountEntity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The fund accounts kept on the device (table fund_account, by the server's account id) and the
 * default account remembered per (type, cate) (table default_fund).
 */
@Singleton
class FundAccountDataSource @Inject constructor() {

    @Inject
    lateinit var dao: FundAccountDao

    @Inject
    lateinit var defaultFundDao: DefaultFundDao

    suspend fun getAccount(id: Long) = dao.selectById(id)

    suspend fun getAccountRates() = dao.selectRates()

    suspend fun save(account: FundAccountEntity) = dao.insert(account)

    suspend fun delete(account: FundAccountEntity) = dao.delete(account)

    /** Puts the server's accounts in place of the local ones. */
    suspend fun replaceAll(accounts: List<FundAccountEntity>): List<Long> {
        dao.deleteAll()
        return dao.insertAll(accounts)
    }

    suspend fun getDefaultFund(type: Int, cate: Int) =
        defaultFundDao.getDefaultFund(type, cate, UserSession.currentUserId())

    suspend fun saveDefaultFund(entity: DefaultFundEntity) = defaultFundDao.insert(entity)

    suspend fun clearDefaultFund(type: Int, cate: Int) =
        defaultFundDao.delete(type, cate, UserSession.currentUserId())
}
