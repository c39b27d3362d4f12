/*
 * Declares the Room access layer for the bills table: inserts, updates and deletes of Bill rows,
 * the sync state kept in sid, operate and img_status, and read queries that join bills with
 * category, exchange rate, fund account and bill book rows. Most methods scope rows to a user id
 * that defaults to UserSession.currentUserId(), which is read again on every call. Most read
 * queries drop rows whose operate is 3, filter by belong_bill and belong_fund_account lists, bound
 * day inclusively and sort by largest day first. Joined columns are wrapped in IFNULL, so a bill
 * with no matching category or rate still appears with fallback values.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.CsvBillEntity
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.data.model.bill.BillData
import com.dranorix.kittykeeping.data.model.bill.BillDetailEntity
import com.dranorix.kittykeeping.data.model.bill.BillRateData

/**
 * Room generates the implementation of this interface. Every method is suspend, so calls must come
 * from a coroutine and return after the statement finishes. Room expands each List parameter used
 * in IN(...) into one bound argument per element, so an empty list gives an IN test that matches
 * no row, and a NOT IN test that matches every row.
 */
@Dao
interface BillDao {

    /**
     * 获取未上传到服务器的数据
     */
    @Query("select * FROM bills WHERE operate != 1 and user_id = :userId and group_id = 0")
    suspend fun getUploadBills(userId: Int = UserSession.currentUserId()): List<Bill>

    /**
     * 获取有图片 未上传的数据
     */
    @Query("select * FROM bills WHERE img_status != 1 and user_id = :userId and sid != 0 and group_id = 0")
    suspend fun getUploadBillImages(userId: Int = UserSession.currentUserId()):List<Bill>

    /**
     * With REPLACE, a stored row whose key clashes with an incoming bill is deleted and the new
     * row is inserted, so none of the old row's columns survive. The returned list holds one row
     * id per input bill, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBills(bills:List<Bill>):List<Long>
    /**
     * 本地创建
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bill: Bill): Long

    /**
     * 同步服务端标识
     */
    @Query("UPDATE bills SET sid =:sid , operate = :operate WHERE localId = :localId and user_id =:userId")
    suspend fun addSid(localId: String, sid: Long, operate: Int = 1,userId: Int = UserSession.currentUserId()): Int

    /**
     * Returns null when no row of the user has this client_id. Unlike findBillExist it does not
     * require clientId to be positive, so passing 0 can return any of the user's rows whose
     * client_id is 0. When several rows match, Room returns the first row the query yields.
     */
    @Query("select * from bills where client_id = :clientId and user_id = :userId;")
    suspend fun selectByClientId(clientId: Long,userId: Int = UserSession.currentUserId()): Bill?

    @Delete
    suspend fun deleteBills(bill: List<Bill>): Int

    /**
     * 根据本地关联ID查本地数据库中是否存在账单数据
     */
    @Query("SELECT * FROM bills WHERE (sid = :sid OR (client_id > 0 AND client_id = :clientId)) and user_id = :userId")
    suspend fun findBillExist(sid: Long, clientId: Long,userId: Int = UserSession.currentUserId()): Bill?

    @Query(
        """ SELECT bills.*, 
        IFNULL(c.local_id, 0) AS cateId,
        IFNULL(c.sx_id, 0) AS cateSxId,
        IFNULL(c.title, bills.cate) AS cateTitle,
        IFNULL(c.icon_a, '') AS icon0,
        IFNULL(c.icon, '') AS icon,
        IFNULL(r.id, 0) AS rateId, 
        IFNULL(r.name, '人民币') AS rateName, 
        IFNULL(r.symbol, '¥') AS symbol, 
        IFNULL(r.rate, 1) AS rate, 
        IFNULL(r.custom_rate, 0) AS customRate,
        IFNULL(bills.remark, f.name) AS billRemark
        FROM bills 
        LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type 
        LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id
        LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id
        WHERE bills.operate != 3 AND belong_bill in(:belongBill) AND belong_fund_account in(:belongFundAccount) AND bills.user_id = :userId  AND bills.day >= :startDate And bills.day <= :endDate AND bills.money > 0 ORDER BY bills.day DESC;"""
    )
    /**
     * Uses the same joined projection as the other BillData queries but has no bill book filter,
     * so it spans every book of the user, and it keeps only rows with money above zero. Example:
     * with startDate 100 and endDate 200, a bill with day 200 and money 5 is returned, but one
     * with day 201 or with money 0 is not.
     */
    suspend fun getIncomeBillAllByTime(
        startDate:Long,
        endDate:Long,
        belongBill: List<Int> = listOf(1),
        belongFundAccount:List<Int> = listOf(0, 1),
        userId: Int = UserSession.currentUserId()
    ): List<@JvmSuppressWildcards BillData>

    @Query(
        """ SELECT bills.*, 
        IFNULL(c.local_id, 0) AS cateId,
        IFNULL(c.sx_id, 0) AS cateSxId,
        IFNULL(c.title, bills.cate) AS cateTitle,
        IFNULL(c.icon_a, '') AS icon0,
        IFNULL(c.icon, '') AS icon,
        IFNULL(r.id, 0) AS rateId, 
        IFNULL(r.name, '人民币') AS rateName, 
        IFNULL(r.symbol, '¥') AS symbol, 
        IFNULL(r.rate, 1) AS rate, 
        IFNULL(r.custom_rate, 0) AS customRate,
        IFNULL(bills.remark, f.name) AS billRemark
        FROM bills 
        LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type 
        LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id
        LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id
        WHERE bills.operate != 3 AND belong_bill in(:belongBill) AND belong_fund_account in(:belongFundAccount) AND bills.user_id = :userId  AND bills.day >= :startDate And bills.day <= :endDate ORDER BY bills.day DESC;"""
    )
    /**
     * Has no money condition and no book filter, so zero, positive and negative amounts all come
     * back across every book. A bill whose cate text matches no bill_cate row of the same user and
     * type gets cateId 0, cateSxId 0, its own cate as cateTitle and empty icons. A bill with no
     * rate row gets rate 1 and customRate 0.
     */
    suspend fun getBillAllByDate(
        startDate:Long,
        endDate:Long,
        belongBill: List<Int> = listOf(1),
        belongFundAccount:List<Int> = listOf(0, 1),
        userId: Int = UserSession.currentUserId()
    ): List<@JvmSuppressWildcards BillData>


    /**
     * Matches three columns with a substring LIKE, so % and _ inside search act as wildcards and
     * SQLite compares ASCII letters without regard to case. Money is matched against its text
     * form, so searching 12 also finds -112 or 1200. An empty search matches every row whose cate,
     * desc or money is not null. Unlike the date queries, it neither drops operate 3 nor filters
     * by book, and it keeps only belong_bill 1.
     */
    @Query("""
        SELECT bills.*, 
        IFNULL(c.local_id, 0) AS cateId,
        IFNULL(c.sx_id, 0) AS cateSxId,
        IFNULL(c.title, bills.cate) AS cateTitle,
        IFNULL(c.icon_a, '') AS icon0,
        IFNULL(c.icon, '') AS icon,
        IFNULL(r.id, 0) AS rateId, 
        IFNULL(r.name, '人民币') AS rateName, 
        IFNULL(r.symbol, '¥') AS symbol, 
        IFNULL(r.rate, 1) AS rate, 
        IFNULL(r.custom_rate, 0) AS customRate,
        IFNULL(bills.remark, f.name) AS billRemark
        FROM bills 
        LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type 
        LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id
        LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id
        WHERE (bills.cate LIKE '%' || :search || '%'
         OR bills.`desc` LIKE  '%' || :search || '%'
         OR bills.money LIKE '%' || :search || '%')
         AND bills.user_id = :userId AND bills.belong_bill = 1
        order by bills.day DESC
    """)
    suspend fun searchBills(search: String, userId: Int = UserSession.currentUserId()): List<@JvmSuppressWildcards BillData>

    /**
     * Returns the rows of one fund account with the currency rate fields only, with no category or
     * remark join, over all dates and books. belong_fund_account must be exactly 1 here rather
     * than coming from a list, and rows with operate 3 are left out.
     */
    @Query(
        """ SELECT bills.*, 
        IFNULL(r.id, 0) AS rateId, 
        IFNULL(r.name, '人民币') AS rateName, 
        IFNULL(r.symbol, '¥') AS symbol, 
        IFNULL(r.rate, 1) AS rate, 
        IFNULL(r.custom_rate, 0) AS customRate
        FROM bills 
        LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id
        WHERE bills.operate != 3 AND belong_fund_account = 1 AND bills.user_id = :userId AND  fund_account_id = :fundAccountId ORDER BY bills.day DESC;"""
    )
    suspend fun getFundAccountBills(
        fundAccountId:Long,
        userId:Int = UserSession.currentUserId()
    ): List<BillRateData>

    /**
     * Combines the fund account filter with an inclusive day range and the full category, rate and
     * remark projection. The c.type == bills.type comparison behaves the same as = in SQLite.
     */
    @Query(
        """ SELECT bills.*, 
        IFNULL(c.local_id, 0) AS cateId,
        IFNULL(c.sx_id, 0) AS cateSxId,
        IFNULL(c.title, bills.cate) AS cateTitle,
        IFNULL(c.icon_a, '') AS icon0,
        IFNULL(c.icon, '') AS icon,
        IFNULL(r.id, 0) AS rateId, 
        IFNULL(r.name, '人民币') AS rateName, 
        IFNULL(r.symbol, '¥') AS symbol, 
        IFNULL(r.rate, 1) AS rate, 
        IFNULL(r.custom_rate, 0) AS customRate,
        IFNULL(bills.remark, f.name) AS billRemark
        FROM bills 
        LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type == bills.type 
        LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id
        LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id
        WHERE bills.operate != 3 AND belong_fund_account =1 AND bills.user_id = :userId AND bills.day >= :startDate And bills.day <= :endDate AND bills.fund_account_id=:fundAccountId ORDER BY bills.day DESC;"""
    )
    suspend fun getFundAccountBillsByDate(
        fundAccountId:Long,
        startDate:Long,
        endDate:Long,
        userId:Int = UserSession.currentUserId()
    ): List<@JvmSuppressWildcards BillData>

    /**
     * Looks up one bill of the user by localId with the full BillData projection and no operate
     * filter, so a row with operate 3 is still returned. Null means this user has no row with that
     * localId.
     */
    @Query(
        """ SELECT bills.*, 
        IFNULL(c.local_id, 0) AS cateId,
        IFNULL(c.sx_id, 0) AS cateSxId,
        IFNULL(c.title, bills.cate) AS cateTitle,
        IFNULL(c.icon_a, '') AS icon0,
        IFNULL(c.icon, '') AS icon,
        IFNULL(r.id, 0) AS rateId, 
        IFNULL(r.name, '人民币') AS rateName, 
        IFNULL(r.symbol, '¥') AS symbol, 
        IFNULL(r.rate, 1) AS rate, 
        IFNULL(r.custom_rate, 0) AS customRate,
        IFNULL(bills.remark, f.name) AS billRemark
        FROM bills 
        LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type == bills.type 
        LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id
        LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id
        WHERE bills.localId = :localId AND bills.user_id = :userId"""
    )
    suspend fun getBillByLocalId(localId:String,userId:Int = UserSession.currentUserId()): BillData?

    @Query(
        """ SELECT bills.*, 
        IFNULL(c.local_id, 0) AS cateId,
        IFNULL(c.sx_id, 0) AS cateSxId,
        IFNULL(c.title, bills.cate) AS cateTitle,
        IFNULL(c.icon_a, '') AS icon0,
        IFNULL(c.icon, '') AS icon,
        IFNULL(r.symbol, '¥') AS currencySymbol,
        IFNULL(bills.remark, f.name) AS billRemark,
        IFNULL(g.name,'') AS billBookName
        FROM bills 
        LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type == bills.type 
        LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id
        LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id
        LEFT JOIN bill_book g ON g.id = bills.bills_book_id AND g.user_id = bills.user_id
        WHERE  bills.localId = :localId AND bills.user_id = :userId"""
    )
    /**
     * Replaces the rate fields with a single currencySymbol, which defaults to ¥. Adds
     * billBookName from the bill_book row matched by id and user, and this is empty when that book
     * row is absent.
     */
    suspend fun getBillDetailByLocalId(localId:String,userId:Int = UserSession.currentUserId()): BillDetailEntity?

    @Query(
        """ SELECT COUNT(*) FROM bills WHERE operate != 3 AND belong_bill in(:belongBill) AND belong_fund_account in(:belongFundAccount) and user_id = :userId;"""
    )
    /**
     * Counts the user's bills across all dates and books that pass the operate and belong filters;
     * the overload below adds an inclusive day range. Kotlin chooses between the two by whether
     * two Long dates come first in the call.
     */
    suspend fun getBillCount(belongBill: List<Int> = listOf(1), belongFundAccount:List<Int> = listOf(0,1),userId:Int = UserSession.currentUserId()):Int

    /**
     * Example: startDate 10 and endDate 10 count only rows whose day is exactly 10, and a
     * startDate above endDate counts 0.
     */
    @Query(
        """ SELECT COUNT(*) FROM bills WHERE operate != 3 AND belong_bill in(:belongBill) AND belong_fund_account in(:belongFundAccount) and user_id = :userId and day >= :startDate and day <= :endDate;"""
    )
    suspend fun getBillCount(startDate: Long,endDate: Long, belongBill: List<Int> = listOf(1), belongFundAccount:List<Int> = listOf(0,1),userId:Int = UserSession.currentUserId()):Int

    /**
     * Filters by fund_account_id alone, without checking belong_fund_account or belong_bill, so
     * this count can exceed the number of rows getFundAccountBills returns for the same account.
     */
    @Query(
        """ SELECT COUNT(*) FROM bills WHERE fund_account_id = :fundAccountId AND operate != 3 and user_id = :userId;"""
    )
    suspend fun fundAccountBillCount(fundAccountId: Long,userId:Int = UserSession.currentUserId()):Int
    /**
     * Returns every row of the user, including operate 3 rows and rows of every book and group.
     * There is no ORDER BY clause, so the order is whatever SQLite yields.
     */
    @Query(
        """ SELECT * FROM bills WHERE user_id = :userId"""
    )
    suspend fun getAllBills(userId:Int = UserSession.currentUserId()):List<Bill>


    /**
     * Removes rows outright rather than changing their operate value. Returns the number of rows
     * deleted, which is 0 when the book has none for this user.
     */
    @Query(
        """ DELETE FROM bills WHERE bills_book_id = :bookId AND user_id = :userId;"""
    )
    suspend fun deleteBillByBookId(bookId:Long,userId:Int = UserSession.currentUserId()):Int

    /**
     * Deletes the same set of rows that getBillsByGroupId reads and updateBillByGroupId marks, and
     * returns how many rows went.
     */
    @Query(
        """ DELETE FROM bills WHERE group_id = :groupId AND user_id= :userId;"""
    )
    suspend fun deleteBillByGroupId(groupId:Long,userId:Int = UserSession.currentUserId()):Int

    /**
     * Matches localId alone with no user condition, so a row with this localId is removed
     * whichever user owns it.
     */
    @Query(
        """ DELETE FROM bills WHERE localId =:localId;"""
    )
    suspend fun deleteByLocalId(localId:String):Int


    /**
     * Deletes by the raw cate text and type rather than through bill_cate. It returns nothing, so
     * the caller cannot learn how many rows were removed.
     */
    @Query(
        """ DELETE FROM bills WHERE cate =:cate AND type =:type AND user_id =:userId;"""
    )
    suspend fun deleteByCateAndType(cate:String,type:Int,userId:Int = UserSession.currentUserId())

    /**
     * Deletes only rows still at operate 0 whose client_id appears as bill_client_id on goods of
     * this inventory. updateOperateByShoppingClientId sets operate 4 on the linked rows with any
     * other operate, so the two statements touch disjoint rows and can run in either order.
     * Neither checks user_id. Goods with bill_client_id of 0 or below are ignored, so a bill with
     * client_id 0 is never affected.
     */
    @Query(
        """ DELETE FROM bills WHERE operate = 0 AND client_id IN(SELECT bill_client_id FROM goods WHERE inventory_client_id = :shoppingClientId AND bill_client_id > 0);"""
    )
    suspend fun deleteByShoppingClientId(shoppingClientId: Long):Int

    /**
     * Room matches the bill by its primary key. The result is 1 when a row was removed and 0 when
     * no row had that key.
     */
    @Delete
    suspend fun delete(bill: Bill): Int

    /**
     * Overwrites every column of the row with the same primary key. Returns 0 and inserts nothing
     * when no row has that key.
     */
    @Update
    suspend fun update(bill: Bill): Int

    /**
     * Filters by the bill's own cate text rather than through bill_cate, so bills still match when
     * no category row exists. It carries the rate fields only and has no book filter.
     */
    @Query("""
        SELECT bills.*, 
        IFNULL(r.id, 0) AS rateId, 
        IFNULL(r.name, '人民币') AS rateName, 
        IFNULL(r.symbol, '¥') AS symbol, 
        IFNULL(r.rate, 1) AS rate, 
        IFNULL(r.custom_rate, 0) AS customRate
        FROM bills 
        LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id
         WHERE bills.operate != 3 AND bills.day >= :startDate And bills.day <= :endDate AND 
         bills.cate = :cate AND belong_bill in(:belongBill) AND 
         belong_fund_account in(:belongFundAccount) 
         AND bills.user_id = :userId ORDER BY bills.day DESC
    """)
    suspend fun getBillByCateAndTime(
        cate:String,
        startDate:Long,
        endDate:Long,
        belongBill: List<Int> = listOf(1),
        belongFundAccount:List<Int> = listOf(0, 1),
        userId:Int = UserSession.currentUserId()
    ): List<BillRateData>

    /**
     * Compares cateId with the category's sx_id, not with local_id as getBillByDateAndCateId does,
     * and keeps only negative money. Because this condition sits on the left-joined c, a bill with
     * no category match has a null sx_id and drops out. The default bookIds is the current book
     * plus 0, so rows in book 0 are included alongside the current book.
     */
    @Query(
        """
         SELECT bills.*, 
        IFNULL(c.local_id, 0) AS cateId,
        IFNULL(c.sx_id, 0) AS cateSxId,
        IFNULL(c.title, bills.cate) AS cateTitle,
        IFNULL(c.icon_a, '') AS icon0,
        IFNULL(c.icon, '') AS icon,
        IFNULL(r.id, 0) AS rateId, 
        IFNULL(r.name, '人民币') AS rateName, 
        IFNULL(r.symbol, '¥') AS symbol, 
        IFNULL(r.rate,1) AS rate, 
        IFNULL(r.custom_rate, 0) AS customRate,
        IFNULL(bills.remark, f.name) AS billRemark
         FROM bills 
        LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type
         LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id
        LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id
         WHERE bills.operate != 3 AND belong_bill in(:belongBill) AND belong_fund_account in(:belongFundAccount) AND bills.user_id = :userId  AND c.sx_id = :cateId  And bills.day >= :startDate And bills.day <= :endDate AND bills.money < 0  AND bills.bills_book_id IN(:bookIds) ORDER BY bills.day DESC;
    """)
    suspend fun getExpenseBillByCateAndTime(
        cateId:Long,
        startDate:Long,
        endDate:Long,
        belongBill: List<Int> = listOf(1),
        belongFundAccount:List<Int> = listOf(0, 1),
        userId: Int = UserSession.currentUserId(),
        bookIds:List<Long> = listOf(UserSession.currentBillsBookId(), 0)
    ): List<@JvmSuppressWildcards BillData>

    /**
     * 获取指定时间内，指定分类id的账单
     */
    @Query("""
        SELECT bills.*, 
        IFNULL(c.local_id, 0) AS cateId,
        IFNULL(c.sx_id, 0) AS cateSxId,
        IFNULL(c.title, bills.cate) AS cateTitle,
        IFNULL(c.icon_a, '') AS icon0,
        IFNULL(c.icon, '') AS icon,
        IFNULL(r.id, 0) AS rateId, 
        IFNULL(r.name, '人民币') AS rateName, 
        IFNULL(r.symbol, '¥') AS symbol, 
        IFNULL(r.rate, 1) AS rate, 
        IFNULL(r.custom_rate, 0) AS customRate,
        IFNULL(bills.remark, f.name) AS billRemark
        FROM bills 
        LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type 
        LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id
        LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id
        WHERE bills.operate != 3 AND belong_bill in(:belongBill) AND belong_fund_account in(:belongFundAccount) AND  bills.user_id = :userId AND bills.day >= :startDate And bills.day <= :endDate AND c.local_id = :cateId AND bills.bills_book_id IN(:bookIds) ORDER BY bills.day DESC;
    """)
    /**
     * Matches c.local_id and allows any money sign, and as above a bill without a category row can
     * never match. Example: with default bookIds and current book 7, rows in books 7 and 0
     * qualify, but rows in book 8 do not.
     */
    suspend fun getBillByDateAndCateId(
        startDate:Long,
        endDate:Long,
        cateId:Long,
        belongBill: List<Int> = listOf(1),
        belongFundAccount:List<Int> = listOf(0, 1),
        userId: Int = UserSession.currentUserId(),
        bookIds:List<Long> = listOf(UserSession.currentBillsBookId(), 0)
    ): List<@JvmSuppressWildcards BillData>

    /**
     * Keeps rows with money above zero in the given books; the bookIds condition is its only
     * difference from getIncomeBillAllByTime. The rate columns are listed in another order, which
     * does not matter because Room maps them by column name.
     */
    @Query(
        """ SELECT bills.*, 
        IFNULL(c.local_id, 0) AS cateId,
        IFNULL(c.sx_id, 0) AS cateSxId,
        IFNULL(c.title, bills.cate) AS cateTitle,
        IFNULL(c.icon_a, '') AS icon0,
        IFNULL(c.icon, '') AS icon,
        IFNULL(r.id, 0) AS rateId,
        IFNULL(r.rate,1) AS rate, 
        IFNULL(r.symbol, '¥') AS symbol, 
        IFNULL(r.name, '人民币') AS rateName,
        IFNULL(r.custom_rate, 0) AS customRate,
        IFNULL(bills.remark, f.name) AS billRemark
        FROM bills 
        LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type == bills.type
        LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id
        LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id
        WHERE bills.operate != 3 AND belong_bill in(:belongBill) AND belong_fund_account in(:belongFundAccount)
         AND bills.user_id = :userId  And bills.day >= :startDate 
         And bills.day <= :endDate AND bills.money > 0 AND bills.bills_book_id IN(:bookIds) ORDER BY bills.day DESC;"""
    )
    suspend fun getIncomeBillByTime(
        startDate:Long,
        endDate:Long,
        belongBill: List<Int> = listOf(1),
        belongFundAccount:List<Int> = listOf(0, 1),
        userId: Int = UserSession.currentUserId(),
        bookIds:List<Long> = listOf(UserSession.currentBillsBookId(), 0)
    ): List<@JvmSuppressWildcards BillData>

    /**
     * Mirrors getIncomeBillByTime but keeps money below zero, so a zero amount falls in neither
     * list.
     */
    @Query(
        """ SELECT bills.*, 
        IFNULL(c.local_id, 0) AS cateId,
        IFNULL(c.sx_id, 0) AS cateSxId,
        IFNULL(c.title, bills.cate) AS cateTitle,
        IFNULL(c.icon_a, '') AS icon0,
        IFNULL(c.icon, '') AS icon,
        IFNULL(r.id, 0) AS rateId,
        IFNULL(r.rate,1) AS rate, 
        IFNULL(r.symbol, '¥') AS symbol, 
        IFNULL(r.name, '人民币') AS rateName,
        IFNULL(r.custom_rate, 0) AS customRate,
        IFNULL(bills.remark, f.name) AS billRemark
        FROM bills 
        LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type == bills.type
        LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id
        LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id
        WHERE bills.operate != 3 AND belong_bill in(:belongBill) AND belong_fund_account in(:belongFundAccount)
         AND bills.user_id = :userId  And bills.day >= :startDate 
         And bills.day <= :endDate AND bills.money < 0 AND bills.bills_book_id IN(:bookIds) ORDER BY bills.day DESC;"""
    )
    suspend fun getExpenseBillByTime(
        startDate:Long,
        endDate:Long,
        belongBill: List<Int> = listOf(1),
        belongFundAccount:List<Int> = listOf(0, 1),
        userId: Int = UserSession.currentUserId(),
        bookIds:List<Long> = listOf(UserSession.currentBillsBookId(), 0)
    ): List<@JvmSuppressWildcards BillData>

    /**
     * Keeps negative amounts across every book of the user, because there is no bookIds condition.
     */
    @Query(
        """ SELECT bills.*, 
        IFNULL(c.local_id, 0) AS cateId,
        IFNULL(c.sx_id, 0) AS cateSxId,
        IFNULL(c.title, bills.cate) AS cateTitle,
        IFNULL(c.icon_a, '') AS icon0,
        IFNULL(c.icon, '') AS icon,
        IFNULL(r.id, 0) AS rateId,
        IFNULL(r.rate,1) AS rate, 
        IFNULL(r.symbol, '¥') AS symbol, 
        IFNULL(r.name, '人民币') AS rateName,
        IFNULL(r.custom_rate, 0) AS customRate,
        IFNULL(bills.remark, f.name) AS billRemark
        FROM bills 
        LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type == bills.type
        LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id
        LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id
        WHERE bills.operate != 3 AND belong_bill in(:belongBill) AND belong_fund_account in(:belongFundAccount)
         AND bills.user_id = :userId  And bills.day >= :startDate 
         And bills.day <= :endDate AND bills.money < 0 ORDER BY bills.day DESC;"""
    )
    suspend fun getExpenseBillAllByTime(
        startDate:Long,
        endDate:Long,
        belongBill: List<Int> = listOf(1),
        belongFundAccount:List<Int> = listOf(0, 1),
        userId: Int = UserSession.currentUserId()
    ): List<@JvmSuppressWildcards BillData>

    /**
     * bookIds has no default here, so the caller must choose the books, and an empty list yields
     * no rows. There is no money condition.
     */
    @Query("""
            SELECT bills.*, 
        IFNULL(c.local_id, 0) AS cateId,
        IFNULL(c.sx_id, 0) AS cateSxId,
        IFNULL(c.title, bills.cate) AS cateTitle,
        IFNULL(c.icon_a, '') AS icon0,
        IFNULL(c.icon, '') AS icon,
        IFNULL(r.id, 0) AS rateId, 
        IFNULL(r.name, '人民币') AS rateName, 
        IFNULL(r.symbol, '¥') AS symbol, 
        IFNULL(r.rate, 1) AS rate, 
        IFNULL(r.custom_rate, 0) AS customRate,
        IFNULL(bills.remark, f.name) AS billRemark
        FROM bills 
        LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type 
        LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id
        LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id 
            WHERE bills.operate != 3
            AND belong_bill in(:belongBill) 
            AND belong_fund_account in(:belongFundAccount) 
            AND bills.user_id = :userId  
            And bills.day >= :startDate
            And bills.day <= :endDate AND bills.bills_book_id IN (:bookIds) ORDER BY bills.day DESC;
    """)
    suspend fun getBillByDate(
        startDate:Long,
        endDate:Long,
        bookIds:List<Long>,
        belongBill: List<Int> = listOf(1),
        belongFundAccount:List<Int> = listOf(0, 1),
        userId: Int = UserSession.currentUserId()
    ): List<@JvmSuppressWildcards BillData>

    /**
     * Filters on c.local_id across all books. A bill whose category row is missing never matches,
     * because its c.local_id is null.
     */
    @Query("""
            SELECT bills.*, 
        IFNULL(c.local_id, 0) AS cateId,
        IFNULL(c.sx_id, 0) AS cateSxId,
        IFNULL(c.title, bills.cate) AS cateTitle,
        IFNULL(c.icon_a, '') AS icon0,
        IFNULL(c.icon, '') AS icon,
        IFNULL(r.id, 0) AS rateId, 
        IFNULL(r.name, '人民币') AS rateName, 
        IFNULL(r.symbol, '¥') AS symbol, 
        IFNULL(r.rate, 1) AS rate, 
        IFNULL(r.custom_rate, 0) AS customRate,
        IFNULL(bills.remark, f.name) AS billRemark
        FROM bills 
        LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type 
        LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id
        LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id 
            WHERE bills.operate != 3
            AND belong_bill in(:belongBill) 
            AND belong_fund_account in(:belongFundAccount) 
            AND bills.user_id = :userId  
            And bills.day >= :startDate
            And bills.day <= :endDate AND c.local_id = :cateId ORDER BY bills.day DESC;
    """)
    suspend fun getBillAllByDateAndCateId(
        startDate:Long,
        endDate:Long,
        cateId:Long,
        belongBill: List<Int> = listOf(1),
        belongFundAccount:List<Int> = listOf(0, 1),
        userId: Int = UserSession.currentUserId()
    ): List<@JvmSuppressWildcards BillData>

    /**
     * Lists every date of one book selected by equality. Unlike the bookIds defaults above, this
     * does not add rows from book 0.
     */
    @Query("""
            SELECT bills.*, 
        IFNULL(c.local_id, 0) AS cateId,
        IFNULL(c.sx_id, 0) AS cateSxId,
        IFNULL(c.title, bills.cate) AS cateTitle,
        IFNULL(c.icon_a, '') AS icon0,
        IFNULL(c.icon, '') AS icon,
        IFNULL(r.id, 0) AS rateId, 
        IFNULL(r.name, '人民币') AS rateName, 
        IFNULL(r.symbol, '¥') AS symbol, 
        IFNULL(r.rate, 1) AS rate, 
        IFNULL(r.custom_rate, 0) AS customRate,
        IFNULL(bills.remark, f.name) AS billRemark
        FROM bills 
        LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type 
        LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id
        LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id 
            WHERE bills.operate != 3
            AND belong_bill in(:belongBill) 
            AND belong_fund_account in(:belongFundAccount) 
            AND bills.user_id = :userId  
            AND bills.bills_book_id = :bookId ORDER BY bills.day DESC;
    """)
    suspend fun getBills(
        bookId:Long,
        belongBill: List<Int> = listOf(1),
        belongFundAccount:List<Int> = listOf(0, 1),
        userId: Int = UserSession.currentUserId()
    ): List<@JvmSuppressWildcards BillData>

    /**
     * Builds CSV rows for the given books and inclusive day range, keeping belong_bill 1 and
     * operate other than 3, with no belong_fund_account filter. fundAccount prefers the bill's
     * remark over the account name. billBook and currency come from the joins without IFNULL, so
     * they are null when the book or rate row is missing. An empty ids list gives no rows.
     */
    @Query("SELECT a.cate AS cate,a.day AS day,a.money AS money," +
            "IFNULL(a.remark,b.name) AS fundAccount,c.name AS billBook,a.`desc` AS `desc`,d.name AS currency " +
            "FROM bills a " +
            "LEFT JOIN fund_account b ON b.server_id = a.fund_account_id AND b.member_id = a.user_id " +
            "LEFT JOIN bill_book c ON c.id = a.bills_book_id AND c.user_id = a.user_id " +
            "LEFT JOIN exchange_rates d ON d.short_name = a.currency AND d.user_id = a.user_id " +
            "WHERE a.user_id = :userId AND a.bills_book_id IN (:ids) AND a.day >= :start AND a.day <= :end AND a.belong_bill = 1 AND a.operate != 3 ORDER BY a.day DESC")
    suspend fun exportBill(start: Long,end: Long,ids:List<Long>,userId: Int = UserSession.currentUserId()):List<CsvBillEntity>

    /**
     * 查询分组信息
     */
    @Query(
        """ SELECT * FROM bills WHERE group_id = :groupId and user_id = :userId ORDER BY client_id;"""
    )
    /**
     * Ordering by client_id returns the group's rows in a stable order. Rows with operate 3 are
     * not skipped.
     */
    suspend fun getBillsByGroupId(groupId: Long, userId: Int = UserSession.currentUserId()): List<Bill>

    /**
     * 更新分组状态
     */
    @Query(
        """ UPDATE bills SET operate = :operate WHERE group_id = :groupId and user_id= :userId """
    )
    /**
     * Sets the same operate value on every row of the group and returns how many rows changed.
     */
    suspend fun updateBillByGroupId(groupId: Long, operate: Int,userId: Int = UserSession.currentUserId()): Int

    /**
     * 更新购物关联账单状态
     */
    @Query(
        """ UPDATE bills SET operate = 4 WHERE operate != 0 AND client_id IN(SELECT bill_client_id FROM goods WHERE inventory_client_id = :shoppingClientId AND bill_client_id > 0);"""
    )
    /**
     * Leaves rows at operate 0 for deleteByShoppingClientId, so the returned count covers only
     * rows with some other operate.
     */
    suspend fun updateOperateByShoppingClientId(shoppingClientId: Long):Int

    /**
     * 更新分组信息图片地址
     */
    @Query(
        """ UPDATE bills SET images = :images, img_status = :status WHERE group_id = :groupId AND user_id = :userId"""
    )
    /**
     * images may be null, which clears the column for the whole group, and img_status is set to
     * status on the same rows.
     */
    suspend fun updateBillImageByGroupId(
        groupId: Long,
        status: Int,
        images: String?,
        userId: Int = UserSession.currentUserId()
    ): Int

    /**
     * 删除资金账户关联的账单
     */
    @Query("DELETE FROM bills WHERE  user_id = :userId AND (fund_account_id = :fundAccountId OR group_id IN (SELECT group_id FROM bills WHERE fund_account_id = :fundAccountId AND group_id > 0 AND user_id = :userId));")
    suspend fun deleteByFundAccountId(fundAccountId:Long,userId:Int):Int


    /**
     * images LIKE '[{%}]' counts only values whose text starts with [{ and ends with }], so null
     * or empty images are not counted. Rows whose localId is listed are excluded, and an empty
     * list excludes nothing. Example: three qualifying rows with one of their localIds passed
     * gives 2.
     */
    @Query(
        """ SELECT COUNT(*) FROM bills WHERE operate != 3 AND images LIKE '[{%}]' AND belong_bill in(:belongBill) AND belong_fund_account in(:belongFundAccount) AND localId NOT IN(:localIds) and user_id = :userId;"""
    )
    suspend fun getBillImageCount(localIds:List<String>,belongBill: List<Int> = listOf(1), belongFundAccount:List<Int> = listOf(0,1),userId:Int = UserSession.currentUserId()):Int
}
