/*
 * Keeps per-user held counts in user_product: increase adds to a count with one UPDATE, and
 * selectCount sums the matching rows. The UPDATE is compiled once and shared through a
 * SharedSQLiteStatement that each call acquires and releases. The read borrows a pooled
 * RoomSQLiteQuery. Both pass their result to the caller's Continuation through
 * CoroutinesRoom.execute.
 */
package app.bill.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the user_product table (UserProductDao); suspend calls run through CoroutinesRoom, and
 * writes run inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserProductDaoImpl implements UserProductDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfIncrease;

  public UserProductDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfIncrease = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The addition happens inside SQLite in one statement, not as a read followed by a write;
        // a count of 3 on a stored 5 leaves 8, and a negative count subtracts.
        final String _query = "UPDATE user_product SET count = count + ? WHERE product_id = ? AND user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object increase(final int productId, final int count, final int userId,
      final Continuation<? super Integer> arg3) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrease.acquire();
        // Bind order follows the placeholders: count, then productId, then userId.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, count);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, productId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete gives the number of rows changed; if the user holds several rows
            // for the product, each is raised by count and the result is above 1.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released after the transaction ends, whether the update succeeded or threw, so the
          // shared statement is free for the next call.
          __preparedStmtOfIncrease.release(_stmt);
        }
      }
    }, arg3);
  }

  @Override
  public Object selectCount(final int productId, final int userId,
      final Continuation<? super Integer> arg2) {
    // SUM over no rows is NULL, so IFNULL turns it into 0; with two matching rows holding 2 and 3,
    // the result is 5.
    final String _sql = "SELECT IFNULL(SUM(count), 0) FROM user_product WHERE product_id = ? AND user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The aggregate always yields one row, so the first row carries the answer.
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
    }, arg2);
  }

  // No type converters are used, as the query reads only integers.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
