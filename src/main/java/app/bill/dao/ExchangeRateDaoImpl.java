/*
 * Keeps each user's currency list in exchange_rates: name, short name, rates, a custom rate, a
 * default-currency flag in currency and a selection flag in status. The constructor builds an
 * insert that replaces by id, a delete and a full update matched by id, and four shared
 * single-purpose UPDATE statements. Most calls hand a Callable to CoroutinesRoom, and writes run
 * begin, setTransactionSuccessful and end around their statement. getCurrency and
 * getRateByShortName block on the calling thread instead. Every read rebuilds rows the same way:
 * four columns go to the ExchangeRate constructor and the other six are set through setters.
 */
package app.bill.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dranorix.kittykeeping.data.model.ExchangeRate;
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
 * Room DAO for the bill_book, exchange_rates tables (ExchangeRateDao); suspend calls run through CoroutinesRoom, and
 * writes run inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExchangeRateDaoImpl implements ExchangeRateDao {
  // Database shared by every adapter, statement and query here; transactions begin and end on it.
  private final RoomDatabase __db;

  // Whole-row insert used by insert and insertAll. The id is the fifth placeholder, not the first,
  // because the column list puts name, short_name, rate and custom ahead of it.
  private final EntityInsertionAdapter<ExchangeRate> __insertionAdapterOfExchangeRate;

  // Removes rows by id only; both delete overloads use it.
  private final EntityDeletionOrUpdateAdapter<ExchangeRate> __deletionAdapterOfExchangeRate;

  // Rewrites all ten columns of the row matching the entity's id; both update overloads use it.
  private final EntityDeletionOrUpdateAdapter<ExchangeRate> __updateAdapterOfExchangeRate;

  // Sets status on a single row chosen by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  // Moves the default-currency flag, the currency column, onto one short name for one user.
  private final SharedSQLiteStatement __preparedStmtOfSetCurrency;

  // Sets custom_rate on a single row chosen by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCustomRate;

  // Sets status 1 on up to a caller-given number of one user's rows.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRatesStatus;

  public ExchangeRateDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExchangeRate = new EntityInsertionAdapter<ExchangeRate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the key when id is the integer
        // primary key. With a non-zero id that is already stored, REPLACE removes the old row and
        // writes this one in its place.
        return "INSERT OR REPLACE INTO `exchange_rates` (`name`,`short_name`,`rate`,`custom`,`id`,`user_id`,`custom_rate`,`currency`,`status`,`symbol`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExchangeRate entity) {
        // Name, short name and symbol are the nullable text fields. The rest bind numbers straight
        // from the getters, with rate, custom and custom_rate going in as doubles.
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        if (entity.getShortName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getShortName());
        }
        statement.bindDouble(3, entity.getRate());
        statement.bindDouble(4, entity.getCustom());
        statement.bindLong(5, entity.getId());
        statement.bindLong(6, entity.getUserId());
        statement.bindDouble(7, entity.getCustomRate());
        statement.bindLong(8, entity.getCurrency());
        statement.bindLong(9, entity.getStatus());
        if (entity.getSymbol() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSymbol());
        }
      }
    };
    this.__deletionAdapterOfExchangeRate = new EntityDeletionOrUpdateAdapter<ExchangeRate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `exchange_rates` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExchangeRate entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfExchangeRate = new EntityDeletionOrUpdateAdapter<ExchangeRate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint clash fail this statement and undo it, instead of replacing
        // another row.
        return "UPDATE OR ABORT `exchange_rates` SET `name` = ?,`short_name` = ?,`rate` = ?,`custom` = ?,`id` = ?,`user_id` = ?,`custom_rate` = ?,`currency` = ?,`status` = ?,`symbol` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExchangeRate entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        if (entity.getShortName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getShortName());
        }
        statement.bindDouble(3, entity.getRate());
        statement.bindDouble(4, entity.getCustom());
        statement.bindLong(5, entity.getId());
        statement.bindLong(6, entity.getUserId());
        statement.bindDouble(7, entity.getCustomRate());
        statement.bindLong(8, entity.getCurrency());
        statement.bindLong(9, entity.getStatus());
        if (entity.getSymbol() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSymbol());
        }
        // The eleventh placeholder is the WHERE key. Placeholder 5 writes the same id, so an
        // update never changes a row's id.
        statement.bindLong(11, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE exchange_rates SET status = ? WHERE id = ?;";
        return _query;
      }
    };
    this.__preparedStmtOfSetCurrency = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Within one user, rows with the given short name get currency 1, and rows that held 1
        // under another short name drop to 0; all other rows are left alone. For example, with USD
        // at 1 and EUR and JPY at 0, setting EUR touches only USD and EUR, leaves USD 0, EUR 1 and
        // JPY 0, and returns 2.
        final String _query = "UPDATE exchange_rates SET currency = CASE WHEN short_name = ? THEN 1 ELSE 0 END WHERE user_id = ? AND (short_name = ? OR currency = 1);";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCustomRate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE exchange_rates SET custom_rate = ? WHERE id = ?;";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRatesStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The subquery picks up to LIMIT rows of the user, and the outer UPDATE flags them. It has
        // no ORDER BY, so SQLite decides which rows fall inside the limit, and rows already at
        // status 1 count toward it. In SQLite a negative LIMIT means no limit, so -1 would flag
        // every row of the user.
        final String _query = "UPDATE exchange_rates SET status = 1 WHERE id IN (SELECT id FROM exchange_rates WHERE user_id = ?  LIMIT ?);";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ExchangeRate rate, final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid SQLite reports for the written row. When id is the integer primary
          // key, that is the key SQLite picked for an id of 0, or the given id otherwise.
          final Long _result = __insertionAdapterOfExchangeRate.insertAndReturnId(rate);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertAll(final List<ExchangeRate> list,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers the whole list: if any row throws, endTransaction runs without
          // the success mark and every earlier row of this call is rolled back. Returned ids match
          // list positions.
          final List<Long> _result = __insertionAdapterOfExchangeRate.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object delete(final ExchangeRate rate, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Returns 1 when the id was stored and 0 when it was not; the other fields of rate are
          // not looked at.
          _total += __deletionAdapterOfExchangeRate.handle(rate);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object delete(final List<ExchangeRate> rates, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple adds up the per-row counts, so deleting three rates of which one is not
          // stored returns 2. An empty list returns 0.
          _total += __deletionAdapterOfExchangeRate.handleMultiple(rates);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object update(final ExchangeRate rate, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Returns 0, and inserts nothing, when no row carries the rate's id.
          _total += __updateAdapterOfExchangeRate.handle(rate);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object update(final List<ExchangeRate> rates, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Each rate is matched by its own id and the counts are summed; all updates in the list
          // commit or roll back together.
          _total += __updateAdapterOfExchangeRate.handleMultiple(rates);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object updateStatus(final long id, final int status,
      final Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The shared statement is acquired here and handed back in the outer finally, after the
        // transaction has ended.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        // Status is placeholder 1 and id is placeholder 2, following the SQL rather than the
        // parameter order id, status.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // Returns 1 when the id exists, otherwise 0.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateStatus.release(_stmt);
        }
      }
    }, arg2);
  }

  @Override
  public Object setCurrency(final String shortName, final int userId,
      final Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetCurrency.acquire();
        int _argIndex = 1;
        // The short name is bound twice, once for the CASE and once for the WHERE. If it is null,
        // = NULL is never true, so only the current default rows match and all of them drop to 0,
        // leaving the user with no default.
        if (shortName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, shortName);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 3;
        if (shortName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, shortName);
        }
        try {
          __db.beginTransaction();
          try {
            // Counts every touched row, including the one switched to 1. Setting the short name
            // that is already the default matches just that row and returns 1.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetCurrency.release(_stmt);
        }
      }
    }, arg2);
  }

  @Override
  public Object updateCustomRate(final long id, final double rate,
      final Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCustomRate.acquire();
        int _argIndex = 1;
        // The new custom rate binds as a double at placeholder 1 and the id at placeholder 2; the
        // rate column itself stays as it is.
        _stmt.bindDouble(_argIndex, rate);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfUpdateCustomRate.release(_stmt);
        }
      }
    }, arg2);
  }

  @Override
  public Object updateRatesStatus(final int count, final int userId,
      final Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRatesStatus.acquire();
        int _argIndex = 1;
        // The user is bound first and the count second to match the SQL, which is the reverse of
        // the parameter order. A count of 0 selects no row, and the call returns 0.
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, count);
        try {
          __db.beginTransaction();
          try {
            // The result counts every row inside the limit, including rows already at status 1,
            // because SQLite counts rows the UPDATE wrote even when the value stays the same.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateRatesStatus.release(_stmt);
        }
      }
    }, arg2);
  }

  @Override
  public ExchangeRate getCurrency(final int userId, final long bookId) {
    // Finds the rate whose short name equals the book's currency text, for the same user. The
    // result is null when the book id does not belong to that user, when the book's currency has
    // no matching rate, or when that currency is NULL; LIMIT 1 keeps a single row if several
    // match.
    final String _sql = "SELECT a.* FROM exchange_rates a INNER JOIN bill_book b ON b.currency = a.short_name AND b.user_id = a.user_id WHERE a.user_id = ? AND b.id = ? LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    // This read blocks the calling thread and opens no transaction. Room throws here if the call
    // is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCustomRate = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_rate");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
      final ExchangeRate _result;
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        final double _tmpRate;
        _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        final double _tmpCustom;
        _tmpCustom = _cursor.getDouble(_cursorIndexOfCustom);
        // Only name, short name, rate and custom go through the constructor, and the remaining six
        // columns are copied in with setters afterwards. A new column therefore needs a setter
        // call here and in each of the other readers.
        _result = new ExchangeRate(_tmpName,_tmpShortName,_tmpRate,_tmpCustom);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final double _tmpCustomRate;
        _tmpCustomRate = _cursor.getDouble(_cursorIndexOfCustomRate);
        _result.setCustomRate(_tmpCustomRate);
        final int _tmpCurrency;
        _tmpCurrency = _cursor.getInt(_cursorIndexOfCurrency);
        _result.setCurrency(_tmpCurrency);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpSymbol;
        if (_cursor.isNull(_cursorIndexOfSymbol)) {
          _tmpSymbol = null;
        } else {
          _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
        }
        _result.setSymbol(_tmpSymbol);
      } else {
        // No joined row gives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor closes before the pooled query is released, on both a normal return and a
      // failure.
      _statement.release();
    }
  }

  @Override
  public ExchangeRate getRateByShortName(final String shortName, final int userId) {
    // A null short name binds NULL, which never equals a stored value, so the result is null.
    final String _sql = "SELECT * FROM exchange_rates WHERE short_name = ? AND user_id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (shortName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shortName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    // Same blocking, no-transaction path as getCurrency, with the same Room check.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCustomRate = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_rate");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
      final ExchangeRate _result;
      // Only the first row is read. With no LIMIT or ORDER BY, if a user had two rows with the
      // same short name, SQLite decides which one is returned.
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        final double _tmpRate;
        _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        final double _tmpCustom;
        _tmpCustom = _cursor.getDouble(_cursorIndexOfCustom);
        _result = new ExchangeRate(_tmpName,_tmpShortName,_tmpRate,_tmpCustom);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final double _tmpCustomRate;
        _tmpCustomRate = _cursor.getDouble(_cursorIndexOfCustomRate);
        _result.setCustomRate(_tmpCustomRate);
        final int _tmpCurrency;
        _tmpCurrency = _cursor.getInt(_cursorIndexOfCurrency);
        _result.setCurrency(_tmpCurrency);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpSymbol;
        if (_cursor.isNull(_cursorIndexOfSymbol)) {
          _tmpSymbol = null;
        } else {
          _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
        }
        _result.setSymbol(_tmpSymbol);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getRates(final int userId, final Continuation<? super List<ExchangeRate>> arg1) {
    // Every rate of the user, in no fixed order. The cancellation signal passed below lets a
    // cancelled caller stop the query, and false opens no transaction.
    final String _sql = "SELECT * FROM exchange_rates WHERE user_id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ExchangeRate>>() {
      @Override
      @NonNull
      public List<ExchangeRate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCustomRate = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_rate");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          // An empty result gives an empty list, never null.
          final List<ExchangeRate> _result = new ArrayList<ExchangeRate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExchangeRate _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final double _tmpCustom;
            _tmpCustom = _cursor.getDouble(_cursorIndexOfCustom);
            _item = new ExchangeRate(_tmpName,_tmpShortName,_tmpRate,_tmpCustom);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final double _tmpCustomRate;
            _tmpCustomRate = _cursor.getDouble(_cursorIndexOfCustomRate);
            _item.setCustomRate(_tmpCustomRate);
            final int _tmpCurrency;
            _tmpCurrency = _cursor.getInt(_cursorIndexOfCurrency);
            _item.setCurrency(_tmpCurrency);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpSymbol;
            if (_cursor.isNull(_cursorIndexOfSymbol)) {
              _tmpSymbol = null;
            } else {
              _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            }
            _item.setSymbol(_tmpSymbol);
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

  @Override
  public Object getRatesOrderByCurrency(final int userId,
      final Continuation<? super List<ExchangeRate>> arg1) {
    // Rows flagged currency 1, the default, sort ahead of rows at 0 because DESC puts the larger
    // flag first. Rows with equal flags have no fixed order among themselves.
    final String _sql = "SELECT * FROM exchange_rates WHERE user_id = ? ORDER BY currency DESC;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ExchangeRate>>() {
      @Override
      @NonNull
      public List<ExchangeRate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCustomRate = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_rate");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final List<ExchangeRate> _result = new ArrayList<ExchangeRate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExchangeRate _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final double _tmpCustom;
            _tmpCustom = _cursor.getDouble(_cursorIndexOfCustom);
            _item = new ExchangeRate(_tmpName,_tmpShortName,_tmpRate,_tmpCustom);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final double _tmpCustomRate;
            _tmpCustomRate = _cursor.getDouble(_cursorIndexOfCustomRate);
            _item.setCustomRate(_tmpCustomRate);
            final int _tmpCurrency;
            _tmpCurrency = _cursor.getInt(_cursorIndexOfCurrency);
            _item.setCurrency(_tmpCurrency);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpSymbol;
            if (_cursor.isNull(_cursorIndexOfSymbol)) {
              _tmpSymbol = null;
            } else {
              _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            }
            _item.setSymbol(_tmpSymbol);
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

  @Override
  public Object getNotSelectRates(final int userId,
      final Continuation<? super List<ExchangeRate>> arg1) {
    // This query and getSelectRates split a user's rows by status, except that a row with a NULL
    // status matches neither comparison.
    final String _sql = "SELECT * FROM exchange_rates WHERE status != 1 AND user_id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ExchangeRate>>() {
      @Override
      @NonNull
      public List<ExchangeRate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCustomRate = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_rate");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          // Each row is built exactly as in getRates; only the WHERE clause differs.
          final List<ExchangeRate> _result = new ArrayList<ExchangeRate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExchangeRate _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final double _tmpCustom;
            _tmpCustom = _cursor.getDouble(_cursorIndexOfCustom);
            _item = new ExchangeRate(_tmpName,_tmpShortName,_tmpRate,_tmpCustom);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final double _tmpCustomRate;
            _tmpCustomRate = _cursor.getDouble(_cursorIndexOfCustomRate);
            _item.setCustomRate(_tmpCustomRate);
            final int _tmpCurrency;
            _tmpCurrency = _cursor.getInt(_cursorIndexOfCurrency);
            _item.setCurrency(_tmpCurrency);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpSymbol;
            if (_cursor.isNull(_cursorIndexOfSymbol)) {
              _tmpSymbol = null;
            } else {
              _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            }
            _item.setSymbol(_tmpSymbol);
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

  @Override
  public Object getSelectRates(final int userId,
      final Continuation<? super List<ExchangeRate>> arg1) {
    // Returns the rows at status 1, the value that updateRatesStatus writes and updateStatus can
    // write.
    final String _sql = "SELECT * FROM exchange_rates WHERE status = 1 AND user_id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ExchangeRate>>() {
      @Override
      @NonNull
      public List<ExchangeRate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCustomRate = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_rate");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          // Capacity comes from the cursor's row count; no match gives an empty list.
          final List<ExchangeRate> _result = new ArrayList<ExchangeRate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExchangeRate _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final double _tmpCustom;
            _tmpCustom = _cursor.getDouble(_cursorIndexOfCustom);
            _item = new ExchangeRate(_tmpName,_tmpShortName,_tmpRate,_tmpCustom);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final double _tmpCustomRate;
            _tmpCustomRate = _cursor.getDouble(_cursorIndexOfCustomRate);
            _item.setCustomRate(_tmpCustomRate);
            final int _tmpCurrency;
            _tmpCurrency = _cursor.getInt(_cursorIndexOfCurrency);
            _item.setCurrency(_tmpCurrency);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpSymbol;
            if (_cursor.isNull(_cursorIndexOfSymbol)) {
              _tmpSymbol = null;
            } else {
              _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            }
            _item.setSymbol(_tmpSymbol);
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

  @Override
  public Object getDefaultCurrency(final int userId,
      final Continuation<? super ExchangeRate> arg1) {
    // LIMIT 1 takes one row flagged currency 1. If more than one row carries the flag, for example
    // after insert or update wrote 1 directly, which one comes back is not fixed.
    final String _sql = "SELECT * FROM exchange_rates WHERE currency = 1 AND user_id = ? LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ExchangeRate>() {
      @Override
      @Nullable
      public ExchangeRate call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCustomRate = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_rate");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final ExchangeRate _result;
          // A single row is read, and the flag fields come in through setters as in the other
          // readers.
          if (_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final double _tmpCustom;
            _tmpCustom = _cursor.getDouble(_cursorIndexOfCustom);
            _result = new ExchangeRate(_tmpName,_tmpShortName,_tmpRate,_tmpCustom);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final double _tmpCustomRate;
            _tmpCustomRate = _cursor.getDouble(_cursorIndexOfCustomRate);
            _result.setCustomRate(_tmpCustomRate);
            final int _tmpCurrency;
            _tmpCurrency = _cursor.getInt(_cursorIndexOfCurrency);
            _result.setCurrency(_tmpCurrency);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final String _tmpSymbol;
            if (_cursor.isNull(_cursorIndexOfSymbol)) {
              _tmpSymbol = null;
            } else {
              _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            }
            _result.setSymbol(_tmpSymbol);
          } else {
            // A user with no row at currency 1 gets null.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed here, because every column is a primitive or a String.
    return Collections.emptyList();
  }
}
