/*
 * Serves every BudgetDao call with SQL on the budget table. Writes bind a Budget's twelve columns
 * by position through insert, update and delete adapters, or bind a period for the shared delete
 * statement, and each runs between beginTransaction and endTransaction, so an exception before
 * setTransactionSuccessful rolls the change back. Reads bind period or id values into a pooled
 * query, walk the cursor and rebuild Budget objects, running outside a transaction with a
 * CancellationSignal so a cancelled coroutine can stop the query. Pooled queries and the shared
 * statement are returned in finally blocks once the work ends or throws.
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
import com.dranorix.kittykeeping.data.model.Budget;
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
 * Room DAO for the budget table (BudgetDao); suspend calls run through CoroutinesRoom, and
 * writes run inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BudgetDaoImpl implements BudgetDao {
  // The database every adapter, query and transaction here runs on.
  private final RoomDatabase __db;

  // Writer for insert and insertAll, binding all twelve columns.
  private final EntityInsertionAdapter<Budget> __insertionAdapterOfBudget;

  // Removes one row, matched by the Budget's id only.
  private final EntityDeletionOrUpdateAdapter<Budget> __deletionAdapterOfBudget;

  // Rewrites every column of the row whose id equals the Budget's id.
  private final EntityDeletionOrUpdateAdapter<Budget> __updateAdapterOfBudget;

  // One compiled DELETE reused by deleteByPeriod: borrowed with acquire and handed back with
  // release on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPeriod;

  // The four statement holders are built once here and reused for the lifetime of this DAO.
  public BudgetDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBudget = new EntityInsertionAdapter<Budget>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a conflicting row, such as one with the same id, and inserts the new
        // values, so one call both adds and overwrites. Placeholders 1 to 12 follow the column
        // list, and bind below must keep the same numbering.
        return "INSERT OR REPLACE INTO `budget` (`id`,`bills_book_id`,`cate_id`,`money`,`currency`,`type`,`year`,`num`,`user_id`,`cate_title`,`icon0`,`icon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Budget entity) {
        // The id is bound as given; a Budget carrying an existing id replaces that row.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBillsBookId());
        statement.bindLong(3, entity.getCateId());
        statement.bindDouble(4, entity.getMoney());
        // Text fields bind SQL NULL when the property is null; the numeric fields have no null
        // branch.
        if (entity.getCurrency() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCurrency());
        }
        statement.bindLong(6, entity.getType());
        statement.bindLong(7, entity.getYear());
        statement.bindLong(8, entity.getNum());
        statement.bindLong(9, entity.getUserId());
        if (entity.getCateTitle() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCateTitle());
        }
        if (entity.getIcon0() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getIcon0());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getIcon());
        }
      }
    };
    this.__deletionAdapterOfBudget = new EntityDeletionOrUpdateAdapter<Budget>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only id selects the row, so other fields of the passed Budget may differ from the stored
        // row.
        return "DELETE FROM `budget` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Budget entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfBudget = new EntityDeletionOrUpdateAdapter<Budget>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw, which skips setTransactionSuccessful in
        // update so the transaction rolls back.
        return "UPDATE OR ABORT `budget` SET `id` = ?,`bills_book_id` = ?,`cate_id` = ?,`money` = ?,`currency` = ?,`type` = ?,`year` = ?,`num` = ?,`user_id` = ?,`cate_title` = ?,`icon0` = ?,`icon` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Budget entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBillsBookId());
        statement.bindLong(3, entity.getCateId());
        statement.bindDouble(4, entity.getMoney());
        if (entity.getCurrency() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCurrency());
        }
        statement.bindLong(6, entity.getType());
        statement.bindLong(7, entity.getYear());
        statement.bindLong(8, entity.getNum());
        statement.bindLong(9, entity.getUserId());
        if (entity.getCateTitle() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCateTitle());
        }
        if (entity.getIcon0() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getIcon0());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getIcon());
        }
        // Parameter 13 fills the WHERE clause with the same id bound in the SET list, so the row
        // keeps its id.
        statement.bindLong(13, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByPeriod = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQL placeholders count in the order they appear, user_id first, which is why
        // deleteByPeriod binds userId before type.
        final String _query = "DELETE FROM budget WHERE user_id = ? AND type = ? AND year = ? AND num = ?";
        return _query;
      }
    };
  }

  // Suspends the caller until one Budget is inserted, resuming with its row id.
  @Override
  public Object insert(final Budget budget, final Continuation<? super Long> arg1) {
    // true runs the callable as a transaction on Room's transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the SQLite row id of the written row; after a replace it is
          // the row that took the old one's place.
          final Long _result = __insertionAdapterOfBudget.insertAndReturnId(budget);
          // Marks the transaction for commit; only reached if the insert did not throw.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction commits only when marked successful, otherwise the insert is rolled
          // back and the exception continues to the caller.
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // All budgets go in one transaction, so on an exception none of them stay; an empty list commits
  // nothing and returns an empty list.
  @Override
  public Object insertAll(final List<? extends Budget> budgets,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per budget, in input order.
          final List<Long> _result = __insertionAdapterOfBudget.insertAndReturnIdsList(budgets);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Returns the count of rows removed, 1 when a row had the id and 0 when none did.
  @Override
  public Object delete(final Budget budget, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Starts at 0 so the result stays 0 when handle finds no matching row.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds the id and runs the DELETE, returning the affected row count.
          _total += __deletionAdapterOfBudget.handle(budget);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Returns the rows rewritten; 0 means no row had this id and nothing changed.
  @Override
  public Object update(final Budget budget, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Same counting as delete: the UPDATE's affected-row count becomes the result.
          _total += __updateAdapterOfBudget.handle(budget);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Clears the whole period for a user, total and category rows alike, returning the count
  // deleted. The Kotlin parameters run type, year, num, userId, but the SQL needs user_id first,
  // so the bindings below reorder them; for example type 0, year 2024, num 3, userId 7 binds 7, 0,
  // 2024, 3.
  @Override
  public Object deleteByPeriod(final int type, final int year, final int num, final int userId,
      final Continuation<? super Integer> arg3) {
    // true: the DELETE runs as a transaction on the transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The shared statement is bound before the transaction starts.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPeriod.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, type);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, year);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, num);
        // Nested try: the inner finally ends the transaction, then the outer one hands the
        // statement back, in that order.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports the rows this DELETE removed, 0 for an empty period.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Runs even when the delete throws, so the statement is free for the next call.
          __preparedStmtOfDeleteByPeriod.release(_stmt);
        }
      }
    }, arg3);
  }

  // Binds the four period values and maps each row to a Budget; an empty period yields an empty
  // list rather than null.
  @Override
  public Object selectByPeriod(final int type, final int year, final int num, final int userId,
      final Continuation<? super List<? extends Budget>> arg3) {
    // Placeholder order is user_id, type, year, num, matched by the bindings below.
    final String _sql = "SELECT * FROM budget WHERE user_id = ? AND type = ? AND year = ? AND num = ? ORDER BY cate_id";
    // acquire takes a query object from a shared pool sized for four arguments; release in the
    // finally below gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, year);
    _argIndex = 4;
    _statement.bindLong(_argIndex, num);
    // Lets coroutine cancellation reach SQLite and stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the read opens no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends Budget>>() {
      @Override
      @NonNull
      public List<? extends Budget> call() throws Exception {
        // Runs the bound query; the cursor is closed in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved by name once per query; getColumnIndexOrThrow throws when
          // a column is missing, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBillsBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bills_book_id");
          final int _cursorIndexOfCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_id");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_title");
          final int _cursorIndexOfIcon0 = CursorUtil.getColumnIndexOrThrow(_cursor, "icon0");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          // getCount only presizes the list; rows are appended as the cursor advances.
          final List<Budget> _result = new ArrayList<Budget>(_cursor.getCount());
          // moveToNext turns false after the last row, ending the loop.
          while (_cursor.moveToNext()) {
            final Budget _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpBillsBookId;
            _tmpBillsBookId = _cursor.getLong(_cursorIndexOfBillsBookId);
            final long _tmpCateId;
            _tmpCateId = _cursor.getLong(_cursorIndexOfCateId);
            final double _tmpMoney;
            _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            // The constructor takes the first eight columns; user_id, cate_title, icon0 and icon
            // are applied through setters right after.
            _item = new Budget(_tmpId,_tmpBillsBookId,_tmpCateId,_tmpMoney,_tmpCurrency,_tmpType,_tmpYear,_tmpNum);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpCateTitle;
            if (_cursor.isNull(_cursorIndexOfCateTitle)) {
              _tmpCateTitle = null;
            } else {
              _tmpCateTitle = _cursor.getString(_cursorIndexOfCateTitle);
            }
            _item.setCateTitle(_tmpCateTitle);
            final String _tmpIcon0;
            if (_cursor.isNull(_cursorIndexOfIcon0)) {
              _tmpIcon0 = null;
            } else {
              _tmpIcon0 = _cursor.getString(_cursorIndexOfIcon0);
            }
            _item.setIcon0(_tmpIcon0);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.setIcon(_tmpIcon);
            _result.add(_item);
          }
          // Rows arrive in cate_id order, so a cate_id 0 total row comes before the positive
          // category ids.
          return _result;
        } finally {
          // Cursor and pooled query are released whether mapping finishes or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg3);
  }

  // Reads only the cate_id 0 row of the period; LIMIT 1 with moveToFirst yields at most one
  // Budget.
  @Override
  public Object selectTotalByPeriod(final int type, final int year, final int num, final int userId,
      final Continuation<? super Budget> arg3) {
    // cate_id 0 is a literal in the SQL, so only the four period values are bound.
    final String _sql = "SELECT * FROM budget WHERE user_id = ? AND type = ? AND year = ? AND num = ? AND cate_id = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, year);
    _argIndex = 4;
    _statement.bindLong(_argIndex, num);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Budget>() {
      @Override
      @Nullable
      public Budget call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBillsBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bills_book_id");
          final int _cursorIndexOfCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_id");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_title");
          final int _cursorIndexOfIcon0 = CursorUtil.getColumnIndexOrThrow(_cursor, "icon0");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final Budget _result;
          // moveToFirst is false on an empty result, which leads to the null branch.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpBillsBookId;
            _tmpBillsBookId = _cursor.getLong(_cursorIndexOfBillsBookId);
            final long _tmpCateId;
            _tmpCateId = _cursor.getLong(_cursorIndexOfCateId);
            final double _tmpMoney;
            _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            // Same field mapping as selectByPeriod, applied to one row.
            _result = new Budget(_tmpId,_tmpBillsBookId,_tmpCateId,_tmpMoney,_tmpCurrency,_tmpType,_tmpYear,_tmpNum);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpCateTitle;
            if (_cursor.isNull(_cursorIndexOfCateTitle)) {
              _tmpCateTitle = null;
            } else {
              _tmpCateTitle = _cursor.getString(_cursorIndexOfCateTitle);
            }
            _result.setCateTitle(_tmpCateTitle);
            final String _tmpIcon0;
            if (_cursor.isNull(_cursorIndexOfIcon0)) {
              _tmpIcon0 = null;
            } else {
              _tmpIcon0 = _cursor.getString(_cursorIndexOfIcon0);
            }
            _result.setIcon0(_tmpIcon0);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            _result.setIcon(_tmpIcon);
          } else {
            // A period without a total row returns null, not an empty Budget.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg3);
  }

  // Finds a row by id alone; user_id plays no part in the match.
  @Override
  public Object selectById(final long id, final Continuation<? super Budget> arg1) {
    // LIMIT 1 stops after the first matching row.
    final String _sql = "SELECT * FROM budget WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Budget>() {
      @Override
      @Nullable
      public Budget call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBillsBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bills_book_id");
          final int _cursorIndexOfCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_id");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_title");
          final int _cursorIndexOfIcon0 = CursorUtil.getColumnIndexOrThrow(_cursor, "icon0");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final Budget _result;
          // The single row, if any, is mapped; otherwise the result is null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpBillsBookId;
            _tmpBillsBookId = _cursor.getLong(_cursorIndexOfBillsBookId);
            final long _tmpCateId;
            _tmpCateId = _cursor.getLong(_cursorIndexOfCateId);
            final double _tmpMoney;
            _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            _result = new Budget(_tmpId,_tmpBillsBookId,_tmpCateId,_tmpMoney,_tmpCurrency,_tmpType,_tmpYear,_tmpNum);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpCateTitle;
            if (_cursor.isNull(_cursorIndexOfCateTitle)) {
              _tmpCateTitle = null;
            } else {
              _tmpCateTitle = _cursor.getString(_cursorIndexOfCateTitle);
            }
            _result.setCateTitle(_tmpCateTitle);
            final String _tmpIcon0;
            if (_cursor.isNull(_cursorIndexOfIcon0)) {
              _tmpIcon0 = null;
            } else {
              _tmpIcon0 = _cursor.getString(_cursorIndexOfIcon0);
            }
            _result.setIcon0(_tmpIcon0);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            _result.setIcon(_tmpIcon);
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

  // Empty because all bound columns are numbers or strings that need no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
