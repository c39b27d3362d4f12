/*
 * Records which wardrobe entries a user holds for each cat in user_wardrobe. Bulk inserts go
 * through one EntityInsertionAdapter, and the delete of all the user's rows goes through a shared
 * compiled statement. deleteForCats builds new SQL on each call because the length of its two IN
 * lists varies. selectByCat maps each row back to a UserWardrobe. Every method passes its result
 * to the caller's Continuation through CoroutinesRoom.execute.
 */
package app.bill.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dranorix.kittykeeping.data.model.cat.UserWardrobe;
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
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the user_wardrobe table (UserWardrobeDao); suspend calls run through CoroutinesRoom, and
 * writes run inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserWardrobeDaoImpl implements UserWardrobeDao {
  private final RoomDatabase __db;

  // Compiled insert reused for each element of insertAll, binding its three columns from the
  // entity.
  private final EntityInsertionAdapter<UserWardrobe> __insertionAdapterOfUserWardrobe;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserWardrobeDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserWardrobe = new EntityInsertionAdapter<UserWardrobe>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE removes a row that clashes on a unique key and inserts the new one, so
        // inserting the same link again does not fail.
        return "INSERT OR REPLACE INTO `user_wardrobe` (`user_id`,`cat_id`,`wardrobe_id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserWardrobe entity) {
        // Indexes 1 to 3 follow the column list above: user_id, cat_id, wardrobe_id.
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getCatId());
        statement.bindLong(3, entity.getWardrobeId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM user_wardrobe WHERE user_id = ?";
        return _query;
      }
    };
  }

  // Inserts the whole list inside one transaction, so a failure on any element rolls back all of
  // them; ids come back in list order, and an empty list gives an empty result.
  @Override
  public Object insertAll(final List<UserWardrobe> list,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfUserWardrobe.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Returns how many rows were removed for the user, 0 when there were none.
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

  @Override
  public Object selectByCat(final int catId, final int userId,
      final Continuation<? super List<UserWardrobe>> arg2) {
    final String _sql = "SELECT * FROM user_wardrobe WHERE user_id = ? AND cat_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // userId fills the first placeholder and catId the second, the reverse of the parameter order.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, catId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserWardrobe>>() {
      @Override
      @NonNull
      public List<UserWardrobe> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
          final int _cursorIndexOfWardrobeId = CursorUtil.getColumnIndexOrThrow(_cursor, "wardrobe_id");
          // The result is an empty list, not null, when the user has no rows for the cat.
          final List<UserWardrobe> _result = new ArrayList<UserWardrobe>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserWardrobe _item;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpCatId;
            _tmpCatId = _cursor.getInt(_cursorIndexOfCatId);
            final int _tmpWardrobeId;
            _tmpWardrobeId = _cursor.getInt(_cursorIndexOfWardrobeId);
            _item = new UserWardrobe(_tmpUserId,_tmpCatId,_tmpWardrobeId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  // A SharedSQLiteStatement cannot serve here, because the number of placeholders depends on the
  // sizes of both lists, so the statement is compiled on every call.
  @Override
  public Object deleteForCats(final List<Integer> catIds, final List<Integer> keep,
      final int userId, final Continuation<? super Integer> arg3) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM user_wardrobe WHERE user_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND cat_id IN (");
        final int _inputSize = catIds.size();
        // appendPlaceholders writes n comma-separated question marks; with catIds [4, 7] and keep
        // [9], the SQL ends in cat_id IN (?,?) AND wardrobe_id NOT IN (?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND wardrobe_id NOT IN (");
        final int _inputSize_1 = keep.size();
        // An empty list gives empty brackets, and SQLite treats IN () as false and NOT IN () as
        // true: empty catIds deletes nothing, and empty keep deletes every row of the listed cats.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Position 1 is user_id; the cat ids take positions 2 to 1 + n.
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        for (Integer _item : catIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The keep values start right after the cat ids; with two cat ids, they take position 4
        // onward.
        _argIndex = 2 + _inputSize;
        for (Integer _item_1 : keep) {
          // A null kept id is bound as NULL, and under SQL rules NOT IN over a list holding NULL
          // is never true, so such a call deletes nothing.
          if (_item_1 == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item_1);
          }
          _argIndex++;
        }
        // The statement is fully bound before the transaction opens; if the delete throws,
        // endTransaction rolls it back.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg3);
  }

  // No converters are needed, as all three columns are integers.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
