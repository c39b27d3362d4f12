/*
 * Implements BillBookDao over the bill_book table: three entity adapters and two shared delete
 * statements are built once in the constructor and reused, while each query builds its own SQL per
 * call. Every method hands a Callable to CoroutinesRoom.execute, which resumes the Continuation
 * with what the Callable returns. Rows are read by looking up each column's index by name and
 * copying the values into a BillBook, or into a BillBookRateData when selectAll joins the user's
 * exchange rate. Statements that take a userId narrow to that user's rows, while the entity
 * adapters match on id alone.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dranorix.kittykeeping.data.model.BillBook;
import com.dranorix.kittykeeping.data.model.BillBookRateData;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the bill_book, exchange_rates tables (BillBookDao); suspend calls run through CoroutinesRoom, and
 * writes run inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BillBookDaoImpl implements BillBookDao {
  // The database that every statement and transaction here runs against.
  private final RoomDatabase __db;

  // Writes whole BillBook rows with INSERT OR REPLACE; insert and insertAll both use it.
  private final EntityInsertionAdapter<BillBook> __insertionAdapterOfBillBook;

  // Deletes by the book's id only, whatever its user_id.
  private final EntityDeletionOrUpdateAdapter<BillBook> __deletionAdapterOfBillBook;

  // Rewrites every column of the row whose id matches the book's id.
  private final EntityDeletionOrUpdateAdapter<BillBook> __updateAdapterOfBillBook;

  // Compiled once and shared: acquire and release around each use let repeated calls reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Needs both id and user_id to match, so a book id stored under another user is left alone.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Builds all adapters and shared statements up front; Room compiles their SQL the first time
  // each is acquired.
  public BillBookDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillBook = new EntityInsertionAdapter<BillBook>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a book whose id is already stored replaces the old row instead of
        // failing. This column order fixes the positions 1 to 14 that bind fills.
        return "INSERT OR REPLACE INTO `bill_book` (`id`,`name`,`bill_count`,`cover`,`currency`,`begin_day_month`,`income`,`appear`,`status`,`create_date`,`last_update_date`,`handle`,`user_id`,`sample`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BillBook entity) {
        // Positions follow the column list above: the nullable text columns (name, cover,
        // currency) get bindNull, and the numeric ones are always bound from primitives. Two
        // getters differ from their columns: handle is filled from getHandleStatus and
        // begin_day_month from getBeginDayOfMonth.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getBillCount());
        if (entity.getCover() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCover());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCurrency());
        }
        statement.bindLong(6, entity.getBeginDayOfMonth());
        statement.bindDouble(7, entity.getIncome());
        statement.bindDouble(8, entity.getAppear());
        statement.bindLong(9, entity.getStatus());
        statement.bindLong(10, entity.getCreateDate());
        statement.bindLong(11, entity.getLastUpdateDate());
        statement.bindLong(12, entity.getHandleStatus());
        statement.bindLong(13, entity.getUserId());
        statement.bindLong(14, entity.getSample());
      }
    };
    this.__deletionAdapterOfBillBook = new EntityDeletionOrUpdateAdapter<BillBook>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A book whose id is not stored deletes nothing and adds 0 to the total that delete
        // returns.
        return "DELETE FROM `bill_book` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BillBook entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfBillBook = new EntityDeletionOrUpdateAdapter<BillBook>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement, and the surrounding
        // transaction is then not marked successful. Because positions 1 and 15 both bind getId,
        // an update can never move a row to a new id; a book whose id is not stored changes no
        // rows, so update returns 0.
        return "UPDATE OR ABORT `bill_book` SET `id` = ?,`name` = ?,`bill_count` = ?,`cover` = ?,`currency` = ?,`begin_day_month` = ?,`income` = ?,`appear` = ?,`status` = ?,`create_date` = ?,`last_update_date` = ?,`handle` = ?,`user_id` = ?,`sample` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BillBook entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getBillCount());
        if (entity.getCover() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCover());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCurrency());
        }
        statement.bindLong(6, entity.getBeginDayOfMonth());
        statement.bindDouble(7, entity.getIncome());
        statement.bindDouble(8, entity.getAppear());
        statement.bindLong(9, entity.getStatus());
        statement.bindLong(10, entity.getCreateDate());
        statement.bindLong(11, entity.getLastUpdateDate());
        statement.bindLong(12, entity.getHandleStatus());
        statement.bindLong(13, entity.getUserId());
        statement.bindLong(14, entity.getSample());
        // The WHERE parameter; it must stay last, after the fourteen SET values.
        statement.bindLong(15, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears every book of one user; other users' books are untouched.
        final String _query = "DELETE FROM bill_book WHERE user_id = ?;";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both conditions must hold, so the id alone is not enough to remove a row.
        final String _query = "DELETE FROM bill_book WHERE id =? AND user_id = ?;";
        return _query;
      }
    };
  }

  // Inserts all books in one transaction, so either every row lands or none do. The returned row
  // ids follow the order of the list, and an empty list gives an empty result.
  @Override
  public Object insertAll(final List<? extends BillBook> books,
      final Continuation<? super List<Long>> arg1) {
    // true tells CoroutinesRoom that the block writes, so it runs on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // Begin, mark successful, then end in finally: if the insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls every row back.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfBillBook.insertAndReturnIdsList(books);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insert(final BillBook book, final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id SQLite gives the inserted or replacing row.
          final Long _result = __insertionAdapterOfBillBook.insertAndReturnId(book);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object delete(final BillBook book, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // handle returns the number of rows affected, so the total is 1 when the id was stored and
        // 0 when it was not.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfBillBook.handle(book);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object update(final BillBook book, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The count comes back as the method's result; 0 tells the caller that no stored row had
          // this id.
          _total += __updateAdapterOfBillBook.handle(book);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteAll(final int userId, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete gives the number of rows removed, e.g. 3 for a user with three
            // books, or 0 for a user with none.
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

  @Override
  public Object deleteById(final long id, final int userId, final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Binding follows the SQL: id at 1, user_id at 2; swapping them would match a different
        // row or none.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            // The removed count is not passed on; the method resolves with Unit whether or not a
            // row went away.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, arg2);
  }

  @Override
  public Object selectAll(final int userId,
      final Continuation<? super List<BillBookRateData>> arg1) {
    // LEFT JOIN keeps every book of the user even when exchange_rates has no row for its currency;
    // such a book gets rateId 0, the fixed default name and symbol, rate 1 and customRate 0. The
    // join also needs r.user_id to equal the book's, so another user's rate never applies. A
    // currency with two matching rate rows gives the book twice.
    final String _sql = "SELECT a.*, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate FROM bill_book a LEFT JOIN exchange_rates r ON a.currency = r.short_name AND a.user_id = r.user_id WHERE a.user_id = ? ORDER BY id;";
    // acquire takes a pooled query object sized for one argument; it is released in the finally
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Lets the coroutine's cancellation reach the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks the block as a read, run outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BillBookRateData>>() {
      @Override
      @NonNull
      public List<BillBookRateData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name once, before the loop. getColumnIndexOrThrow throws if
          // the SQL stops returning a column, e.g. if the alias rateId were renamed in the query
          // above.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_count");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfBeginDayOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_day_month");
          final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
          final int _cursorIndexOfAppear = CursorUtil.getColumnIndexOrThrow(_cursor, "appear");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_date");
          final int _cursorIndexOfHandleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfSample = CursorUtil.getColumnIndexOrThrow(_cursor, "sample");
          // These five aliased columns come from the joined rate row or from their IFNULL
          // defaults.
          final int _cursorIndexOfRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "rateId");
          final int _cursorIndexOfRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rateName");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfCustomRate = CursorUtil.getColumnIndexOrThrow(_cursor, "customRate");
          // Sized from the row count so the list does not have to grow while filling.
          final List<BillBookRateData> _result = new ArrayList<BillBookRateData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BillBookRateData _item;
            final long _tmpRateId;
            _tmpRateId = _cursor.getLong(_cursorIndexOfRateId);
            final String _tmpRateName;
            if (_cursor.isNull(_cursorIndexOfRateName)) {
              _tmpRateName = null;
            } else {
              _tmpRateName = _cursor.getString(_cursorIndexOfRateName);
            }
            final String _tmpSymbol;
            if (_cursor.isNull(_cursorIndexOfSymbol)) {
              _tmpSymbol = null;
            } else {
              _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            }
            final double _tmpRate;
            // rate and customRate cannot be NULL because of IFNULL, so the double read gives
            // either the stored value or the default.
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final double _tmpCustomRate;
            _tmpCustomRate = _cursor.getDouble(_cursorIndexOfCustomRate);
            // The rate fields go in through the constructor and the book fields through the
            // setters after it, so each item carries its book's fourteen columns as well as its
            // rate.
            _item = new BillBookRateData(_tmpRateId,_tmpRateName,_tmpSymbol,_tmpRate,_tmpCustomRate);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpBillCount;
            _tmpBillCount = _cursor.getInt(_cursorIndexOfBillCount);
            _item.setBillCount(_tmpBillCount);
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            _item.setCover(_tmpCover);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            _item.setCurrency(_tmpCurrency);
            final int _tmpBeginDayOfMonth;
            _tmpBeginDayOfMonth = _cursor.getInt(_cursorIndexOfBeginDayOfMonth);
            _item.setBeginDayOfMonth(_tmpBeginDayOfMonth);
            final double _tmpIncome;
            _tmpIncome = _cursor.getDouble(_cursorIndexOfIncome);
            _item.setIncome(_tmpIncome);
            final double _tmpAppear;
            _tmpAppear = _cursor.getDouble(_cursorIndexOfAppear);
            _item.setAppear(_tmpAppear);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            _item.setCreateDate(_tmpCreateDate);
            final long _tmpLastUpdateDate;
            _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
            _item.setLastUpdateDate(_tmpLastUpdateDate);
            final int _tmpHandleStatus;
            _tmpHandleStatus = _cursor.getInt(_cursorIndexOfHandleStatus);
            _item.setHandleStatus(_tmpHandleStatus);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final int _tmpSample;
            _tmpSample = _cursor.getInt(_cursorIndexOfSample);
            _item.setSample(_tmpSample);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query both run even when reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object countSampleBook(final int userId, final Continuation<? super Integer> arg1) {
    // COUNT always gives one row, so the result is 0, not null, when the user has no book with
    // sample = 1.
    final String _sql = "SELECT COUNT(id) FROM bill_book WHERE sample = 1 AND user_id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst would be false only with no row at all; for a COUNT query this branch is
          // the one taken.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object getDefaultBook(final int userId, final long bookId,
      final Continuation<? super BillBook> arg2) {
    // Matches only a book with status 0, the given user and the given id: a book with any other
    // status comes back null, as does an unknown id. LIMIT 1 stops after the first row.
    final String _sql = "SELECT * FROM bill_book WHERE status = 0 AND user_id = ? AND id =? LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A read like the other queries; the result may be null even though the Callable returns a
    // BillBook.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BillBook>() {
      @Override
      @NonNull
      public BillBook call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_count");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfBeginDayOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_day_month");
          final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
          final int _cursorIndexOfAppear = CursorUtil.getColumnIndexOrThrow(_cursor, "appear");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_date");
          final int _cursorIndexOfHandleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfSample = CursorUtil.getColumnIndexOrThrow(_cursor, "sample");
          final BillBook _result;
          // With no matching row the result stays null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpBillCount;
            _tmpBillCount = _cursor.getInt(_cursorIndexOfBillCount);
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final int _tmpBeginDayOfMonth;
            _tmpBeginDayOfMonth = _cursor.getInt(_cursorIndexOfBeginDayOfMonth);
            final double _tmpIncome;
            _tmpIncome = _cursor.getDouble(_cursorIndexOfIncome);
            final double _tmpAppear;
            _tmpAppear = _cursor.getDouble(_cursorIndexOfAppear);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final long _tmpLastUpdateDate;
            _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
            final int _tmpHandleStatus;
            _tmpHandleStatus = _cursor.getInt(_cursorIndexOfHandleStatus);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpSample;
            _tmpSample = _cursor.getInt(_cursorIndexOfSample);
            // The constructor takes the fourteen columns in the table's order, the same order the
            // insert adapter binds.
            _result = new BillBook(_tmpId,_tmpName,_tmpBillCount,_tmpCover,_tmpCurrency,_tmpBeginDayOfMonth,_tmpIncome,_tmpAppear,_tmpStatus,_tmpCreateDate,_tmpLastUpdateDate,_tmpHandleStatus,_tmpUserId,_tmpSample);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  @Override
  public Object getFirstBook(final int userId, final Continuation<? super BillBook> arg1) {
    // The status-0 book with the lowest id for the user, or null when the user has none.
    final String _sql = "SELECT * FROM bill_book WHERE status = 0 AND user_id = ? ORDER BY id LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BillBook>() {
      @Override
      @NonNull
      public BillBook call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_count");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfBeginDayOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_day_month");
          final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
          final int _cursorIndexOfAppear = CursorUtil.getColumnIndexOrThrow(_cursor, "appear");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_date");
          final int _cursorIndexOfHandleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfSample = CursorUtil.getColumnIndexOrThrow(_cursor, "sample");
          final BillBook _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpBillCount;
            _tmpBillCount = _cursor.getInt(_cursorIndexOfBillCount);
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final int _tmpBeginDayOfMonth;
            _tmpBeginDayOfMonth = _cursor.getInt(_cursorIndexOfBeginDayOfMonth);
            final double _tmpIncome;
            _tmpIncome = _cursor.getDouble(_cursorIndexOfIncome);
            final double _tmpAppear;
            _tmpAppear = _cursor.getDouble(_cursorIndexOfAppear);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final long _tmpLastUpdateDate;
            _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
            final int _tmpHandleStatus;
            _tmpHandleStatus = _cursor.getInt(_cursorIndexOfHandleStatus);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpSample;
            _tmpSample = _cursor.getInt(_cursorIndexOfSample);
            _result = new BillBook(_tmpId,_tmpName,_tmpBillCount,_tmpCover,_tmpCurrency,_tmpBeginDayOfMonth,_tmpIncome,_tmpAppear,_tmpStatus,_tmpCreateDate,_tmpLastUpdateDate,_tmpHandleStatus,_tmpUserId,_tmpSample);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object getBooks(final List<Integer> samples, final int userId,
      final Continuation<? super List<? extends BillBook>> arg2) {
    // The IN list is built per call because its placeholder count equals samples.size(): for
    // samples [0, 1] and user 5 the SQL reads user_id = ? AND sample IN(?,?) with arguments 5, 0,
    // 1. An empty list gives IN(), which SQLite takes as an empty set, so no rows come back.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM bill_book WHERE user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND sample IN(");
    final int _inputSize = samples.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY id;");
    final String _sql = _stringBuilder.toString();
    // One slot for userId plus one per sample, e.g. 3 for two samples.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    for (Integer _item : samples) {
      // A null sample binds NULL, which never equals a stored value, so it matches nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends BillBook>>() {
      @Override
      @NonNull
      public List<? extends BillBook> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_count");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfBeginDayOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_day_month");
          final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
          final int _cursorIndexOfAppear = CursorUtil.getColumnIndexOrThrow(_cursor, "appear");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_date");
          final int _cursorIndexOfHandleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfSample = CursorUtil.getColumnIndexOrThrow(_cursor, "sample");
          // Rows come back ordered by id, as the SQL asks.
          final List<BillBook> _result = new ArrayList<BillBook>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BillBook _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpBillCount;
            _tmpBillCount = _cursor.getInt(_cursorIndexOfBillCount);
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final int _tmpBeginDayOfMonth;
            _tmpBeginDayOfMonth = _cursor.getInt(_cursorIndexOfBeginDayOfMonth);
            final double _tmpIncome;
            _tmpIncome = _cursor.getDouble(_cursorIndexOfIncome);
            final double _tmpAppear;
            _tmpAppear = _cursor.getDouble(_cursorIndexOfAppear);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final long _tmpLastUpdateDate;
            _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
            final int _tmpHandleStatus;
            _tmpHandleStatus = _cursor.getInt(_cursorIndexOfHandleStatus);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpSample;
            _tmpSample = _cursor.getInt(_cursorIndexOfSample);
            _item_1 = new BillBook(_tmpId,_tmpName,_tmpBillCount,_tmpCover,_tmpCurrency,_tmpBeginDayOfMonth,_tmpIncome,_tmpAppear,_tmpStatus,_tmpCreateDate,_tmpLastUpdateDate,_tmpHandleStatus,_tmpUserId,_tmpSample);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  @Override
  public Object getBookById(final long id, final int userId,
      final Continuation<? super BillBook> arg2) {
    // Looks a book up by id within the user whatever its status, unlike getDefaultBook; null when
    // no row matches.
    final String _sql = "SELECT * FROM bill_book WHERE id = ? AND user_id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BillBook>() {
      @Override
      @NonNull
      public BillBook call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_count");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfBeginDayOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_day_month");
          final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
          final int _cursorIndexOfAppear = CursorUtil.getColumnIndexOrThrow(_cursor, "appear");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_date");
          final int _cursorIndexOfHandleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfSample = CursorUtil.getColumnIndexOrThrow(_cursor, "sample");
          final BillBook _result;
          // At most one row is read; a second row with the same id and user would be ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpBillCount;
            _tmpBillCount = _cursor.getInt(_cursorIndexOfBillCount);
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final int _tmpBeginDayOfMonth;
            _tmpBeginDayOfMonth = _cursor.getInt(_cursorIndexOfBeginDayOfMonth);
            final double _tmpIncome;
            _tmpIncome = _cursor.getDouble(_cursorIndexOfIncome);
            final double _tmpAppear;
            _tmpAppear = _cursor.getDouble(_cursorIndexOfAppear);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final long _tmpLastUpdateDate;
            _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
            final int _tmpHandleStatus;
            _tmpHandleStatus = _cursor.getInt(_cursorIndexOfHandleStatus);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpSample;
            _tmpSample = _cursor.getInt(_cursorIndexOfSample);
            _result = new BillBook(_tmpId,_tmpName,_tmpBillCount,_tmpCover,_tmpCurrency,_tmpBeginDayOfMonth,_tmpIncome,_tmpAppear,_tmpStatus,_tmpCreateDate,_tmpLastUpdateDate,_tmpHandleStatus,_tmpUserId,_tmpSample);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  // Deletes the user's books whose ids are NOT in bookIds, keeping the listed ones: with books 1,
  // 2, 3 and bookIds [1, 3], book 2 is removed and 1 is returned. An empty list deletes all of the
  // user's books. If bookIds holds a null, NOT IN yields NULL for every other id and nothing is
  // deleted.
  @Override
  public Object delete(final List<Long> bookIds, final int userId,
      final Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The statement is built and compiled inside the Callable on each call, since its
        // placeholder count varies with bookIds and it cannot be shared.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM bill_book WHERE user_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND id NOT IN(");
        final int _inputSize = bookIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(");");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // userId goes in slot 1 and the ids fill slots 2 onward, in list order.
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        for (Long _item : bookIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // The number of books removed; 0 when every stored id is in the list.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg2);
  }

  // This DAO needs no type converters, so the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
