/*
 * Stores and loads BorrowEntity rows in the SQLite table borrow through Room, mapping each
 * entity's twenty properties to columns and back. Writes go through statements prepared once in
 * the constructor: an INSERT OR REPLACE adapter, a DELETE and an UPDATE adapter keyed on localId,
 * and a shared DELETE statement filtered by group and user. Reads build a pooled query per call,
 * walk the cursor and rebuild entities using the same column names the writers use. Every method
 * runs its work through CoroutinesRoom.execute, so callers suspend instead of blocking, and every
 * write wraps its statement in an explicit transaction. The images list is the only non-scalar
 * property and is carried as text by one shared BillImgConverter.
 */
package app.bill.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bill.converter.BillImgConverter;

import com.dranorix.kittykeeping.data.model.BorrowEntity;
import com.dranorix.kittykeeping.data.model.bill.BillImg;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the BorrowDao contract. Each public method takes a Kotlin Continuation and returns
 * Object, which is the suspend-function calling convention, so the result reaches the caller
 * through that continuation.
 */
public final class BorrowDaoImpl implements BorrowDao {
    /**
     * Database that owns every statement below. All adapters are bound to it and all transactions
     * are opened on it.
     */
    private final RoomDatabase __db;

    /**
     * Built once and used by both insert and insertAll, so the INSERT text is prepared by the
     * adapter rather than rebuilt on every call.
     */
    private final EntityInsertionAdapter<BorrowEntity> __insertionAdapterOfBorrowEntity;

    /**
     * Deletes by localId only. Every other property of the passed entity is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<BorrowEntity> __deletionAdapterOfBorrowEntity;

    /**
     * Rewrites every column of the row whose localId matches the entity, including localId itself.
     */
    private final EntityDeletionOrUpdateAdapter<BorrowEntity> __updateAdapterOfBorrowEntity;

    /**
     * Shared statement for the bulk delete. Room hands out the compiled instance through acquire
     * and takes it back through release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByGroupAndUser;

    /**
     * One converter serves both directions: imagesToString when binding rows and stringToImages
     * when reading them. The two must round-trip for images to survive a save followed by a load.
     */
    private final BillImgConverter __converter = new BillImgConverter();

    /**
     * Only prepares the adapters. No SQL runs until a DAO method is called.
     */
    public BorrowDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The anonymous subclass supplies the SQL text and the per-entity binding. Room runs the
        // bind below once for each entity written.
        this.__insertionAdapterOfBorrowEntity = new EntityInsertionAdapter<BorrowEntity>(__db) {
            @Override
            public String createQuery() {
                // Parameter positions follow the column list exactly, so adding or reordering a
                // column means renumbering every bind below. nullif(?, 0) turns a localId of 0
                // into NULL and leaves other ids unchanged; for example 0 becomes NULL and 7 stays
                // 7. OR REPLACE means a row already holding a conflicting key is removed and the
                // new one written in its place.
                return "INSERT OR REPLACE INTO `borrow` (`localId`,`from_fund_account_id`,`to_fund_account_id`,`money`,`base_money`,`rmb`,`to_fund_account_base_money`,`to_fund_account_rmb`,`cate`,`currency`,`desc`,`group_id`,`day`,`bills_book_id`,`bills_book_money`,`client_id`,`upload`,`user_id`,`images`,`img_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BorrowEntity value) {
                // Positions 1 to 20 line up with the twenty columns in the INSERT text.
                // Whole-number properties use bindLong and money amounts use bindDouble.
                stmt.bindLong(1, value.getLocalId());
                stmt.bindLong(2, value.getFromFundAccountId());
                stmt.bindLong(3, value.getToFundAccountId());
                stmt.bindDouble(4, value.getMoney());
                stmt.bindDouble(5, value.getBaseMoney());
                stmt.bindDouble(6, value.getRMB());
                stmt.bindDouble(7, value.getToFundAccountBaseMoney());
                stmt.bindDouble(8, value.getToFundAccountRMB());
                // The three text properties cate, currency and desc may be null. Since bindString
                // would not accept null, each null is bound as SQL NULL instead.
                if (value.getCate() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCate());
                }
                if (value.getCurrency() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCurrency());
                }
                if (value.getDesc() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDesc());
                }
                stmt.bindLong(12, value.getGroupId());
                stmt.bindLong(13, value.getDay());
                stmt.bindLong(14, value.getBillsBookId());
                stmt.bindDouble(15, value.getBillsBookMoney());
                stmt.bindLong(16, value.getClientId());
                stmt.bindLong(17, value.getUpload());
                stmt.bindLong(18, value.getUserId());
                // The image list is turned into one string first. A null result from the converter
                // is stored as NULL rather than passed to bindString.
                final String _tmp = __converter.imagesToString(value.getImages());
                if (_tmp == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp);
                }
                // Last of the twenty positions. A new column would go after this one and needs a
                // matching placeholder in the query text.
                stmt.bindLong(20, value.getImgStatus());
            }
        };
        // handle on this adapter runs the DELETE once for the entity and returns the number of
        // rows removed, which is 0 when no row has that localId.
        this.__deletionAdapterOfBorrowEntity = new EntityDeletionOrUpdateAdapter<BorrowEntity>(__db) {
            @Override
            public String createQuery() {
                // The single placeholder is filled from getLocalId by the bind below.
                return "DELETE FROM `borrow` WHERE `localId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BorrowEntity value) {
                stmt.bindLong(1, value.getLocalId());
            }
        };
        // Uses the same binding as the insertion adapter for positions 1 to 20, plus a 21st for
        // the WHERE clause.
        this.__updateAdapterOfBorrowEntity = new EntityDeletionOrUpdateAdapter<BorrowEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail the statement with an exception.
                // update then leaves before setTransactionSuccessful, so the surrounding
                // transaction is rolled back.
                return "UPDATE OR ABORT `borrow` SET `localId` = ?,`from_fund_account_id` = ?,`to_fund_account_id` = ?,`money` = ?,`base_money` = ?,`rmb` = ?,`to_fund_account_base_money` = ?,`to_fund_account_rmb` = ?,`cate` = ?,`currency` = ?,`desc` = ?,`group_id` = ?,`day` = ?,`bills_book_id` = ?,`bills_book_money` = ?,`client_id` = ?,`upload` = ?,`user_id` = ?,`images` = ?,`img_status` = ? WHERE `localId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BorrowEntity value) {
                // Same field-to-position mapping as the insertion bind. The two blocks must be
                // changed together, or inserts and updates would write different columns.
                stmt.bindLong(1, value.getLocalId());
                stmt.bindLong(2, value.getFromFundAccountId());
                stmt.bindLong(3, value.getToFundAccountId());
                stmt.bindDouble(4, value.getMoney());
                stmt.bindDouble(5, value.getBaseMoney());
                stmt.bindDouble(6, value.getRMB());
                stmt.bindDouble(7, value.getToFundAccountBaseMoney());
                stmt.bindDouble(8, value.getToFundAccountRMB());
                if (value.getCate() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCate());
                }
                if (value.getCurrency() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCurrency());
                }
                if (value.getDesc() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDesc());
                }
                stmt.bindLong(12, value.getGroupId());
                stmt.bindLong(13, value.getDay());
                stmt.bindLong(14, value.getBillsBookId());
                stmt.bindDouble(15, value.getBillsBookMoney());
                stmt.bindLong(16, value.getClientId());
                stmt.bindLong(17, value.getUpload());
                stmt.bindLong(18, value.getUserId());
                final String _tmp = __converter.imagesToString(value.getImages());
                if (_tmp == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp);
                }
                stmt.bindLong(20, value.getImgStatus());
                // Position 21 fills WHERE localId = ?, so the row is found by the entity's current
                // localId. The SET clause at position 1 writes that same value back.
                stmt.bindLong(21, value.getLocalId());
            }
        };
        // There is no bind method here. The caller binds groupId and userId on each acquired
        // instance before executing it.
        this.__preparedStmtOfDeleteByGroupAndUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row with that group and user, not only the first. A call that
                // matches nothing deletes nothing and reports no error.
                return "DELETE FROM borrow WHERE group_id =? AND user_id=?";
            }
        };
    }

    /**
     * Inserts the whole list in one transaction. Either all rows are written, or none are if an
     * exception occurs.
     */
    @Override
    public Object insertAll(final List<BorrowEntity> borrows,
            final Continuation<? super List<Long>> continuation) {
        // true asks Room to run the callable as a transactional job. The callable still opens its
        // own transaction, which nests inside it.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // The transaction is begun before any row is written so that every insert shares
                // it. The finally block always balances it with endTransaction.
                __db.beginTransaction();
                try {
                    // Returns the new row ids in the same order as the input list. An empty input
                    // gives an empty list.
                    List<Long> _result = __insertionAdapterOfBorrowEntity.insertAndReturnIdsList(borrows);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful was reached. An
                    // exception from the adapter skips that call, and the batch is rolled back.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Loads at most one entity for a group and user pair, or null when no row matches.
     */
    @Override
    public Object findByGroupAndUser(final long groupId, final int userId,
            final Continuation<? super BorrowEntity> continuation) {
        final String _sql = "SELECT * FROM borrow WHERE group_id =? AND user_id=?";
        // acquire takes a pooled query sized for two arguments, and release in the finally block
        // returns it to the pool. The binds must therefore stay at positions 1 and 2. userId is an
        // int widened to long for binding.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        // false marks this as a read, so no transaction is opened around the query.
        return CoroutinesRoom.execute(__db, false, new Callable<BorrowEntity>() {
            @Override
            public BorrowEntity call() throws Exception {
                // No copy is requested and no cancellation signal is passed, so the cursor is read
                // directly and must be closed by this method.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per call, not once per row.
                    // getColumnIndexOrThrow throws if the result lacks any of these columns, which
                    // keeps SELECT * and the entity shape in step.
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                    final int _cursorIndexOfFromFundAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_fund_account_id");
                    final int _cursorIndexOfToFundAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_fund_account_id");
                    final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
                    final int _cursorIndexOfBaseMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "base_money");
                    final int _cursorIndexOfRMB = CursorUtil.getColumnIndexOrThrow(_cursor, "rmb");
                    final int _cursorIndexOfToFundAccountBaseMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "to_fund_account_base_money");
                    final int _cursorIndexOfToFundAccountRMB = CursorUtil.getColumnIndexOrThrow(_cursor, "to_fund_account_rmb");
                    final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
                    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
                    final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
                    final int _cursorIndexOfBillsBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bills_book_id");
                    final int _cursorIndexOfBillsBookMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "bills_book_money");
                    final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
                    final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfImgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "img_status");
                    final BorrowEntity _result;
                    // Only the first row is used, even if several rows share the same group and
                    // user. Any others are ignored.
                    if(_cursor.moveToFirst()) {
                        final long _tmpLocalId;
                        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                        final long _tmpFromFundAccountId;
                        _tmpFromFundAccountId = _cursor.getLong(_cursorIndexOfFromFundAccountId);
                        final long _tmpToFundAccountId;
                        _tmpToFundAccountId = _cursor.getLong(_cursorIndexOfToFundAccountId);
                        final double _tmpMoney;
                        _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
                        final double _tmpBaseMoney;
                        _tmpBaseMoney = _cursor.getDouble(_cursorIndexOfBaseMoney);
                        final double _tmpRMB;
                        _tmpRMB = _cursor.getDouble(_cursorIndexOfRMB);
                        final double _tmpToFundAccountBaseMoney;
                        _tmpToFundAccountBaseMoney = _cursor.getDouble(_cursorIndexOfToFundAccountBaseMoney);
                        final double _tmpToFundAccountRMB;
                        _tmpToFundAccountRMB = _cursor.getDouble(_cursorIndexOfToFundAccountRMB);
                        final String _tmpCate;
                        _tmpCate = _cursor.getString(_cursorIndexOfCate);
                        final String _tmpCurrency;
                        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                        final String _tmpDesc;
                        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                        final long _tmpGroupId;
                        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                        final long _tmpDay;
                        _tmpDay = _cursor.getLong(_cursorIndexOfDay);
                        final long _tmpBillsBookId;
                        _tmpBillsBookId = _cursor.getLong(_cursorIndexOfBillsBookId);
                        final double _tmpBillsBookMoney;
                        _tmpBillsBookMoney = _cursor.getDouble(_cursorIndexOfBillsBookMoney);
                        final long _tmpClientId;
                        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
                        final int _tmpUpload;
                        _tmpUpload = _cursor.getInt(_cursorIndexOfUpload);
                        final int _tmpUserId;
                        // user_id is read as int to match the entity's int property. Values
                        // written by this DAO came from that same int through bindLong, so they
                        // fit.
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        final String _tmp;
                        // images comes back as text and is handed to the converter, which rebuilds
                        // the list. A NULL column reaches the converter as null.
                        _tmp = _cursor.getString(_cursorIndexOfImages);
                        final ArrayList<BillImg> _tmpImages;
                        _tmpImages = __converter.stringToImages(_tmp);
                        final int _tmpImgStatus;
                        _tmpImgStatus = _cursor.getInt(_cursorIndexOfImgStatus);
                        _result = new BorrowEntity(_tmpLocalId,_tmpFromFundAccountId,_tmpToFundAccountId,_tmpMoney,_tmpBaseMoney,_tmpRMB,_tmpToFundAccountBaseMoney,_tmpToFundAccountRMB,_tmpCate,_tmpCurrency,_tmpDesc,_tmpGroupId,_tmpDay,_tmpBillsBookId,_tmpBillsBookMoney,_tmpClientId,_tmpUpload,_tmpUserId,_tmpImages,_tmpImgStatus);
                    } else {
                        // No matching row yields null rather than an exception, so callers must
                        // handle the empty case.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled query both happen even when
                    // mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Lists every row of one user whose upload flag is anything other than 1.
     */
    @Override
    public Object findNotUploaded(final int userId, final Continuation<? super List<BorrowEntity>> continuation) {
        // upload != 1 keeps values such as 0 or 2 and drops 1. A NULL upload would also be
        // dropped, because NULL != 1 is not true in SQL, but this DAO always binds a number for
        // upload.
        final String _sql = "SELECT * FROM borrow WHERE user_id = ? AND upload != 1;";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        return CoroutinesRoom.execute(__db, false, new Callable<List<BorrowEntity>>() {
            @Override
            public List<BorrowEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                    final int _cursorIndexOfFromFundAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_fund_account_id");
                    final int _cursorIndexOfToFundAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_fund_account_id");
                    final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
                    final int _cursorIndexOfBaseMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "base_money");
                    final int _cursorIndexOfRMB = CursorUtil.getColumnIndexOrThrow(_cursor, "rmb");
                    final int _cursorIndexOfToFundAccountBaseMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "to_fund_account_base_money");
                    final int _cursorIndexOfToFundAccountRMB = CursorUtil.getColumnIndexOrThrow(_cursor, "to_fund_account_rmb");
                    final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
                    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
                    final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
                    final int _cursorIndexOfBillsBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bills_book_id");
                    final int _cursorIndexOfBillsBookMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "bills_book_money");
                    final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
                    final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfImgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "img_status");
                    // getCount sizes the list to the number of rows up front. With no matching
                    // rows the result is an empty list, never null.
                    final List<BorrowEntity> _result = new ArrayList<BorrowEntity>(_cursor.getCount());
                    // moveToNext starts from before the first row, so the loop visits each row
                    // once and stops after the last.
                    while(_cursor.moveToNext()) {
                        final BorrowEntity _item;
                        final long _tmpLocalId;
                        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                        final long _tmpFromFundAccountId;
                        _tmpFromFundAccountId = _cursor.getLong(_cursorIndexOfFromFundAccountId);
                        final long _tmpToFundAccountId;
                        _tmpToFundAccountId = _cursor.getLong(_cursorIndexOfToFundAccountId);
                        final double _tmpMoney;
                        _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
                        final double _tmpBaseMoney;
                        _tmpBaseMoney = _cursor.getDouble(_cursorIndexOfBaseMoney);
                        final double _tmpRMB;
                        _tmpRMB = _cursor.getDouble(_cursorIndexOfRMB);
                        final double _tmpToFundAccountBaseMoney;
                        _tmpToFundAccountBaseMoney = _cursor.getDouble(_cursorIndexOfToFundAccountBaseMoney);
                        final double _tmpToFundAccountRMB;
                        _tmpToFundAccountRMB = _cursor.getDouble(_cursorIndexOfToFundAccountRMB);
                        final String _tmpCate;
                        _tmpCate = _cursor.getString(_cursorIndexOfCate);
                        final String _tmpCurrency;
                        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                        final String _tmpDesc;
                        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                        final long _tmpGroupId;
                        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                        final long _tmpDay;
                        _tmpDay = _cursor.getLong(_cursorIndexOfDay);
                        final long _tmpBillsBookId;
                        _tmpBillsBookId = _cursor.getLong(_cursorIndexOfBillsBookId);
                        final double _tmpBillsBookMoney;
                        _tmpBillsBookMoney = _cursor.getDouble(_cursorIndexOfBillsBookMoney);
                        final long _tmpClientId;
                        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
                        final int _tmpUpload;
                        _tmpUpload = _cursor.getInt(_cursorIndexOfUpload);
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        final String _tmp;
                        // Same text-to-list step as in findByGroupAndUser, repeated for each row.
                        _tmp = _cursor.getString(_cursorIndexOfImages);
                        final ArrayList<BillImg> _tmpImages;
                        _tmpImages = __converter.stringToImages(_tmp);
                        final int _tmpImgStatus;
                        _tmpImgStatus = _cursor.getInt(_cursorIndexOfImgStatus);
                        _item = new BorrowEntity(_tmpLocalId,_tmpFromFundAccountId,_tmpToFundAccountId,_tmpMoney,_tmpBaseMoney,_tmpRMB,_tmpToFundAccountBaseMoney,_tmpToFundAccountRMB,_tmpCate,_tmpCurrency,_tmpDesc,_tmpGroupId,_tmpDay,_tmpBillsBookId,_tmpBillsBookMoney,_tmpClientId,_tmpUpload,_tmpUserId,_tmpImages,_tmpImgStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Bulk delete for one group and user. It returns Unit whatever the number of rows removed.
     */
    @Override
    public Object deleteByGroupAndUser(final long groupId, final int userId,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired and bound before the transaction starts.
                // Binding at positions 1 then 2 must match the two placeholders in its query.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGroupAndUser.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, groupId);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, userId);
                // The explicit transaction means an exception from executeUpdateDelete ends it
                // without a commit, as with every other write here.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // The statement goes back to the shared slot after the transaction ends, even
                    // when the delete throws, so the next caller can acquire it.
                    __preparedStmtOfDeleteByGroupAndUser.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Deletes the row whose localId equals the entity's and returns the number of rows removed.
     * The result is 0 when none has that localId.
     */
    @Override
    public Object delete(final BorrowEntity bill,
            final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    int _total = 0;
                    // _total starts at 0 and gains the adapter's count. For one entity it equals
                    // the rows removed by that single DELETE.
                    _total +=__deletionAdapterOfBorrowEntity.handle(bill);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Lists a user's rows whose upload flag is not 0 and whose image status is not 1.
     */
    @Override
    public Object findPendingImageSync(final int userId,
            final Continuation<? super List<BorrowEntity>> continuation) {
        // Both tests must hold. A row with upload 1 and img_status 0 is returned. A row with
        // upload 0 is skipped whatever its img_status, and a row with img_status 1 is skipped
        // whatever its upload value.
        final String _sql = "SELECT * FROM borrow WHERE user_id = ? AND img_status != 1 AND upload != 0;";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        return CoroutinesRoom.execute(__db, false, new Callable<List<BorrowEntity>>() {
            @Override
            public List<BorrowEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                    final int _cursorIndexOfFromFundAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_fund_account_id");
                    final int _cursorIndexOfToFundAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_fund_account_id");
                    final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
                    final int _cursorIndexOfBaseMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "base_money");
                    final int _cursorIndexOfRMB = CursorUtil.getColumnIndexOrThrow(_cursor, "rmb");
                    final int _cursorIndexOfToFundAccountBaseMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "to_fund_account_base_money");
                    final int _cursorIndexOfToFundAccountRMB = CursorUtil.getColumnIndexOrThrow(_cursor, "to_fund_account_rmb");
                    final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
                    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
                    final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
                    final int _cursorIndexOfBillsBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bills_book_id");
                    final int _cursorIndexOfBillsBookMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "bills_book_money");
                    final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
                    final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfImgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "img_status");
                    // Row mapping below mirrors findNotUploaded and only the WHERE clause differs,
                    // so column changes must be applied to all three readers.
                    final List<BorrowEntity> _result = new ArrayList<BorrowEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BorrowEntity _item;
                        final long _tmpLocalId;
                        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                        final long _tmpFromFundAccountId;
                        _tmpFromFundAccountId = _cursor.getLong(_cursorIndexOfFromFundAccountId);
                        final long _tmpToFundAccountId;
                        _tmpToFundAccountId = _cursor.getLong(_cursorIndexOfToFundAccountId);
                        final double _tmpMoney;
                        _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
                        final double _tmpBaseMoney;
                        _tmpBaseMoney = _cursor.getDouble(_cursorIndexOfBaseMoney);
                        final double _tmpRMB;
                        _tmpRMB = _cursor.getDouble(_cursorIndexOfRMB);
                        final double _tmpToFundAccountBaseMoney;
                        _tmpToFundAccountBaseMoney = _cursor.getDouble(_cursorIndexOfToFundAccountBaseMoney);
                        final double _tmpToFundAccountRMB;
                        _tmpToFundAccountRMB = _cursor.getDouble(_cursorIndexOfToFundAccountRMB);
                        final String _tmpCate;
                        _tmpCate = _cursor.getString(_cursorIndexOfCate);
                        final String _tmpCurrency;
                        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                        final String _tmpDesc;
                        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                        final long _tmpGroupId;
                        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                        final long _tmpDay;
                        _tmpDay = _cursor.getLong(_cursorIndexOfDay);
                        final long _tmpBillsBookId;
                        _tmpBillsBookId = _cursor.getLong(_cursorIndexOfBillsBookId);
                        final double _tmpBillsBookMoney;
                        _tmpBillsBookMoney = _cursor.getDouble(_cursorIndexOfBillsBookMoney);
                        final long _tmpClientId;
                        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
                        final int _tmpUpload;
                        _tmpUpload = _cursor.getInt(_cursorIndexOfUpload);
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        final String _tmp;
                        // Text-to-list conversion for each row. The converter's handling of a null
                        // column applies here too.
                        _tmp = _cursor.getString(_cursorIndexOfImages);
                        final ArrayList<BillImg> _tmpImages;
                        _tmpImages = __converter.stringToImages(_tmp);
                        final int _tmpImgStatus;
                        _tmpImgStatus = _cursor.getInt(_cursorIndexOfImgStatus);
                        _item = new BorrowEntity(_tmpLocalId,_tmpFromFundAccountId,_tmpToFundAccountId,_tmpMoney,_tmpBaseMoney,_tmpRMB,_tmpToFundAccountBaseMoney,_tmpToFundAccountRMB,_tmpCate,_tmpCurrency,_tmpDesc,_tmpGroupId,_tmpDay,_tmpBillsBookId,_tmpBillsBookMoney,_tmpClientId,_tmpUpload,_tmpUserId,_tmpImages,_tmpImgStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Inserts or replaces one entity and returns a row id.
     */
    @Override
    public Object insert(final BorrowEntity bill,
            final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // insertAndReturnId returns the SQLite row id of the written row. When localId
                    // was 0, nullif bound it as NULL, so the stored key comes from SQLite rather
                    // than from the entity.
                    long _result = __insertionAdapterOfBorrowEntity.insertAndReturnId(bill);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Overwrites the stored row that has the entity's localId with all of its current values, and
     * returns how many rows changed.
     */
    @Override
    public Object update(final BorrowEntity bill,
            final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    int _total = 0;
                    // handle binds and executes once. A result of 0 means no row had that localId
                    // and nothing was written.
                    _total +=__updateAdapterOfBorrowEntity.handle(bill);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
