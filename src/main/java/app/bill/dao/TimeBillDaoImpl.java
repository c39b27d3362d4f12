/*
 * Runs the recurring-bill queries on the time_bill table with Room. Adapters bind a TimedBill into
 * INSERT, UPDATE and DELETE statements, and the two selects turn cursor rows back into TimedBill
 * or TimedBillEntity objects. Each method wraps its work in a Callable for CoroutinesRoom.execute:
 * writes pass true and run between beginTransaction and endTransaction, while reads pass false and
 * open no transaction. The fixed statements are built once in the constructor and reused through
 * acquire and release. Each select instead acquires a fresh RoomSQLiteQuery per call and releases
 * it when its cursor closes.
 */
package app.bill.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dranorix.kittykeeping.data.model.TimedBill;
import com.dranorix.kittykeeping.data.model.TimedBillEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the time_bill table (TimeBillDao); suspend calls run through CoroutinesRoom, and
 * writes run inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeBillDaoImpl implements TimeBillDao {
  // The single database behind every adapter, statement and transaction in this class.
  private final RoomDatabase __db;

  // INSERT OR REPLACE shared by insert and insertAll.
  private final EntityInsertionAdapter<TimedBill> __insertionAdapterOfTimedBill;

  // Deletes by id only; user_id is not part of its WHERE.
  private final EntityDeletionOrUpdateAdapter<TimedBill> __deletionAdapterOfTimedBill;

  // Rewrites all seventeen columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<TimedBill> __updateAdapterOfTimedBill;

  // Acquired and released on each deleteById call, so its compiled form is reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Follows the same reuse pattern for deleteAll's single user_id argument.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TimeBillDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimedBill = new EntityInsertionAdapter<TimedBill>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Unlike the theme insert, id is bound as given with no nullif, so an id of 0 is written
        // as 0. Any row already holding a conflicting key is deleted before the new row is
        // inserted.
        return "INSERT OR REPLACE INTO `time_bill` (`id`,`type`,`cate`,`money`,`desc`,`day`,`currency`,`fund_account_id`,`to_fund_account_id`,`base_money`,`rmb`,`bills_book_id`,`bills_book_money`,`end_date`,`end`,`status`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TimedBill entity) {
        // Bind positions follow the column list one to one: ids, type, day and status are bound as
        // longs, and string fields as text or NULL.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getType());
        if (entity.getCate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCate());
        }
        // money, base_money, rmb and bills_book_money are bound as doubles.
        statement.bindDouble(4, entity.getMoney());
        if (entity.getDesc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDesc());
        }
        statement.bindLong(6, entity.getDay());
        if (entity.getCurrency() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCurrency());
        }
        statement.bindLong(8, entity.getFundAccountId());
        statement.bindLong(9, entity.getToFundAccountId());
        statement.bindDouble(10, entity.getBaseMoney());
        statement.bindDouble(11, entity.getRmb());
        statement.bindLong(12, entity.getBillsBookId());
        statement.bindDouble(13, entity.getBillsBookMoney());
        if (entity.getEndDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getEndDate());
        }
        // end is stored as 1 or 0; the reads map any nonzero value back to true.
        final int _tmp = entity.getEnd() ? 1 : 0;
        statement.bindLong(15, _tmp);
        statement.bindLong(16, entity.getStatus());
        statement.bindLong(17, entity.getUserId());
      }
    };
    this.__deletionAdapterOfTimedBill = new EntityDeletionOrUpdateAdapter<TimedBill>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // handle() returns the number of rows removed, which is 0 when no row has that id.
        return "DELETE FROM `time_bill` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TimedBill entity) {
        // Only the id is bound, so no other field of the entity affects which row is removed.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTimedBill = new EntityDeletionOrUpdateAdapter<TimedBill>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Takes eighteen placeholders: 1 to 17 set the columns in list order and 18 is the WHERE
        // id. Positions 1 and 18 both take the entity's id, so the row keeps its key. OR ABORT
        // makes a constraint violation throw; that skips setTransactionSuccessful in update, and
        // the change is rolled back.
        return "UPDATE OR ABORT `time_bill` SET `id` = ?,`type` = ?,`cate` = ?,`money` = ?,`desc` = ?,`day` = ?,`currency` = ?,`fund_account_id` = ?,`to_fund_account_id` = ?,`base_money` = ?,`rmb` = ?,`bills_book_id` = ?,`bills_book_money` = ?,`end_date` = ?,`end` = ?,`status` = ?,`user_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TimedBill entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getType());
        if (entity.getCate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCate());
        }
        statement.bindDouble(4, entity.getMoney());
        if (entity.getDesc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDesc());
        }
        statement.bindLong(6, entity.getDay());
        if (entity.getCurrency() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCurrency());
        }
        statement.bindLong(8, entity.getFundAccountId());
        statement.bindLong(9, entity.getToFundAccountId());
        statement.bindDouble(10, entity.getBaseMoney());
        statement.bindDouble(11, entity.getRmb());
        statement.bindLong(12, entity.getBillsBookId());
        statement.bindDouble(13, entity.getBillsBookMoney());
        if (entity.getEndDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getEndDate());
        }
        final int _tmp = entity.getEnd() ? 1 : 0;
        statement.bindLong(15, _tmp);
        statement.bindLong(16, entity.getStatus());
        statement.bindLong(17, entity.getUserId());
        // Matches the row by its current id; an entity whose id is absent updates nothing, and
        // update then returns 0.
        statement.bindLong(18, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both id and user_id must match, so an id held by another user deletes nothing.
        final String _query = "DELETE FROM time_bill WHERE id = ? AND user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM time_bill WHERE user_id = ?";
        return _query;
      }
    };
  }

  // Returns the SQLite row id of the written row. An exception skips setTransactionSuccessful, so
  // endTransaction rolls the insert back.
  @Override
  public Object insert(final TimedBill timedBill, final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTimedBill.insertAndReturnId(timedBill);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // All bills are written in one transaction, and an exception on any row undoes the rows written
  // before it. The row ids come back in input order.
  @Override
  public Object insertAll(final List<? extends TimedBill> timedBills,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfTimedBill.insertAndReturnIdsList(timedBills);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // _total holds handle()'s count of rows removed by the id-only DELETE, which is 0 if none
  // matched.
  @Override
  public Object delete(final TimedBill timedBill, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfTimedBill.handle(timedBill);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Returns how many rows the UPDATE rewrote; a constraint error throws and the transaction rolls
  // back.
  @Override
  public Object update(final TimedBill timedBill, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfTimedBill.handle(timedBill);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Binds id and then userId in the order of the ? marks. The outer finally releases the shared
  // statement even if the delete throws, so later calls can acquire it again.
  @Override
  public Object deleteById(final long id, final int userId,
      final Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Binding happens before the transaction; only executeUpdateDelete runs inside it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, arg2);
  }

  // Returns the count of the user's rows removed, which is 0 when the user has none.
  @Override
  public Object deleteAll(final int userId, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, arg1);
  }

  // Prepares and binds the query on the calling thread, then runs it without a transaction. It
  // returns one TimedBill per row of the user, and no rows gives an empty list.
  @Override
  public Object selectAll(final int userId,
      final Continuation<? super List<? extends TimedBill>> arg1) {
    // Ordered by id alone, highest first, not by day or end date.
    final String _sql = "SELECT * FROM time_bill WHERE user_id = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends TimedBill>>() {
      @Override
      @NonNull
      public List<? extends TimedBill> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once per query; a missing column throws before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfFundAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "fund_account_id");
          final int _cursorIndexOfToFundAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_fund_account_id");
          final int _cursorIndexOfBaseMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "base_money");
          final int _cursorIndexOfRmb = CursorUtil.getColumnIndexOrThrow(_cursor, "rmb");
          final int _cursorIndexOfBillsBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bills_book_id");
          final int _cursorIndexOfBillsBookMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "bills_book_money");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          // Sized to the cursor's row count before the loop.
          final List<TimedBill> _result = new ArrayList<TimedBill>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TimedBill _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpCate;
            if (_cursor.isNull(_cursorIndexOfCate)) {
              _tmpCate = null;
            } else {
              _tmpCate = _cursor.getString(_cursorIndexOfCate);
            }
            final double _tmpMoney;
            _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final long _tmpFundAccountId;
            _tmpFundAccountId = _cursor.getLong(_cursorIndexOfFundAccountId);
            final long _tmpToFundAccountId;
            _tmpToFundAccountId = _cursor.getLong(_cursorIndexOfToFundAccountId);
            final double _tmpBaseMoney;
            _tmpBaseMoney = _cursor.getDouble(_cursorIndexOfBaseMoney);
            final double _tmpRmb;
            _tmpRmb = _cursor.getDouble(_cursorIndexOfRmb);
            final long _tmpBillsBookId;
            _tmpBillsBookId = _cursor.getLong(_cursorIndexOfBillsBookId);
            final double _tmpBillsBookMoney;
            _tmpBillsBookMoney = _cursor.getDouble(_cursorIndexOfBillsBookMoney);
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final boolean _tmpEnd;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnd);
            // Any nonzero stored value reads as true.
            _tmpEnd = _tmp != 0;
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            // TimedBill takes all seventeen columns through its constructor, in the same order as
            // the insert's column list.
            _item = new TimedBill(_tmpId,_tmpType,_tmpCate,_tmpMoney,_tmpDesc,_tmpDay,_tmpCurrency,_tmpFundAccountId,_tmpToFundAccountId,_tmpBaseMoney,_tmpRmb,_tmpBillsBookId,_tmpBillsBookMoney,_tmpEndDate,_tmpEnd,_tmpStatus,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Joins each bill to the category row and the rate row of the same user. Both joins are LEFT, so
  // a bill with no match still appears: icon comes back null and symbol falls back to ¥. The
  // category join already requires c.type = t.type, so cateType equals the bill's own type either
  // way. For example, a type-1 bill with no category row gives icon null and cateType 1. A bill
  // matching several category or rate rows appears once per match. Bills with end = 0 sort before
  // end = 1, then by id descending.
  @Override
  public Object selectAllWithCate(final int userId,
      final Continuation<? super List<TimedBillEntity>> arg1) {
    final String _sql = "SELECT t.*, c.icon AS icon, IFNULL(c.type, t.type) AS cateType, IFNULL(r.symbol, '¥') AS symbol FROM time_bill t LEFT JOIN bill_cate c ON c.title = t.cate AND c.type = t.type AND c.user_id = t.user_id LEFT JOIN exchange_rates r ON r.short_name = t.currency AND r.user_id = t.user_id WHERE t.user_id = ? ORDER BY t.`end`, t.id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TimedBillEntity>>() {
      @Override
      @NonNull
      public List<TimedBillEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfFundAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "fund_account_id");
          final int _cursorIndexOfToFundAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_fund_account_id");
          final int _cursorIndexOfBaseMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "base_money");
          final int _cursorIndexOfRmb = CursorUtil.getColumnIndexOrThrow(_cursor, "rmb");
          final int _cursorIndexOfBillsBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bills_book_id");
          final int _cursorIndexOfBillsBookMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "bills_book_money");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          // icon, cateType and symbol exist only as aliases in the query; renaming an alias there
          // makes these lookups throw.
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfCateType = CursorUtil.getColumnIndexOrThrow(_cursor, "cateType");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final List<TimedBillEntity> _result = new ArrayList<TimedBillEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TimedBillEntity _item;
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final int _tmpCateType;
            // Read as an int; the IFNULL falls back to t.type, which the insert binds as a number.
            _tmpCateType = _cursor.getInt(_cursorIndexOfCateType);
            final String _tmpSymbol;
            if (_cursor.isNull(_cursorIndexOfSymbol)) {
              _tmpSymbol = null;
            } else {
              _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            }
            // TimedBillEntity's constructor takes only the three joined values; the time_bill
            // columns are copied in through the setters below.
            _item = new TimedBillEntity(_tmpIcon,_tmpCateType,_tmpSymbol);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpCate;
            if (_cursor.isNull(_cursorIndexOfCate)) {
              _tmpCate = null;
            } else {
              _tmpCate = _cursor.getString(_cursorIndexOfCate);
            }
            _item.setCate(_tmpCate);
            final double _tmpMoney;
            _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
            _item.setMoney(_tmpMoney);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            _item.setDesc(_tmpDesc);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            _item.setDay(_tmpDay);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            _item.setCurrency(_tmpCurrency);
            final long _tmpFundAccountId;
            _tmpFundAccountId = _cursor.getLong(_cursorIndexOfFundAccountId);
            _item.setFundAccountId(_tmpFundAccountId);
            final long _tmpToFundAccountId;
            _tmpToFundAccountId = _cursor.getLong(_cursorIndexOfToFundAccountId);
            _item.setToFundAccountId(_tmpToFundAccountId);
            final double _tmpBaseMoney;
            _tmpBaseMoney = _cursor.getDouble(_cursorIndexOfBaseMoney);
            _item.setBaseMoney(_tmpBaseMoney);
            final double _tmpRmb;
            _tmpRmb = _cursor.getDouble(_cursorIndexOfRmb);
            _item.setRmb(_tmpRmb);
            final long _tmpBillsBookId;
            _tmpBillsBookId = _cursor.getLong(_cursorIndexOfBillsBookId);
            _item.setBillsBookId(_tmpBillsBookId);
            final double _tmpBillsBookMoney;
            _tmpBillsBookMoney = _cursor.getDouble(_cursorIndexOfBillsBookMoney);
            _item.setBillsBookMoney(_tmpBillsBookMoney);
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            _item.setEndDate(_tmpEndDate);
            final boolean _tmpEnd;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnd);
            _tmpEnd = _tmp != 0;
            // A nonzero end reads as true, matching the 1 or 0 the adapters write.
            _item.setEnd(_tmpEnd);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            _result.add(_item);
          }
          // Empty when the user has no bills.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Empty because every column maps straight to an int, long, double, boolean or String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
