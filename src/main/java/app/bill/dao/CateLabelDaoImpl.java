/*
 * Stores and reads category labels in the cate_label table, where each row belongs to a user and
 * carries a cate text, a numeric type and an optional key. The constructor builds four statement
 * objects once, and they hold the SQL and the binding rules: an insert that replaces by id, a
 * delete and a full update matched by id, and a shared statement that fills in missing keys. Every
 * public call hands a Callable to CoroutinesRoom and resumes the given continuation with its
 * result. Writes pass true and run begin, setTransactionSuccessful and end in that order. Reads
 * bind their arguments before the Callable starts and release the pooled query only after the
 * cursor is closed.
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
import com.dranorix.kittykeeping.data.model.CateLabel;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the cate_label table (CateLabelDao); suspend calls run through CoroutinesRoom, and
 * writes run inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CateLabelDaoImpl implements CateLabelDao {
  // Database that every adapter, shared statement and query in this class is bound to; all
  // transactions open and close on it.
  private final RoomDatabase __db;

  // Writes a whole CateLabel. An id of 0 reaches SQLite as NULL through nullif, so a fresh row
  // gets its key from SQLite when id is the integer primary key. A non-zero id that is already
  // stored has its row replaced instead.
  private final EntityInsertionAdapter<CateLabel> __insertionAdapterOfCateLabel;

  // Deletes by id alone, so the other fields of the passed label play no part in which row goes.
  private final EntityDeletionOrUpdateAdapter<CateLabel> __deletionAdapterOfCateLabel;

  // Rewrites every column of the row whose id matches the entity's id. OR ABORT makes a constraint
  // clash fail the statement instead of replacing another row.
  private final EntityDeletionOrUpdateAdapter<CateLabel> __updateAdapterOfCateLabel;

  // One compiled statement for updateKey, reused across calls; each use must acquire it and give
  // it back with release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateKey;

  public CateLabelDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCateLabel = new EntityInsertionAdapter<CateLabel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The eight placeholders follow the column list, so bind below must fill them 1 to 8 in
        // exactly this order.
        return "INSERT OR REPLACE INTO `cate_label` (`id`,`cate`,`label`,`type`,`key`,`user_id`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CateLabel entity) {
        // The id is bound even when it is 0; the SQL, not this code, turns 0 into NULL.
        statement.bindLong(1, entity.getId());
        // Nullable text columns bind NULL explicitly, while the numeric columns come from
        // primitive getters and always bind a number.
        if (entity.getCate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCate());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLabel());
        }
        statement.bindLong(4, entity.getType());
        if (entity.getKey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getKey());
        }
        statement.bindLong(6, entity.getUserId());
        statement.bindLong(7, entity.getCreateTime());
        statement.bindLong(8, entity.getUpdateTime());
      }
    };
    this.__deletionAdapterOfCateLabel = new EntityDeletionOrUpdateAdapter<CateLabel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `cate_label` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CateLabel entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfCateLabel = new EntityDeletionOrUpdateAdapter<CateLabel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `cate_label` SET `id` = ?,`cate` = ?,`label` = ?,`type` = ?,`key` = ?,`user_id` = ?,`create_time` = ?,`update_time` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CateLabel entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getCate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCate());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLabel());
        }
        statement.bindLong(4, entity.getType());
        if (entity.getKey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getKey());
        }
        statement.bindLong(6, entity.getUserId());
        statement.bindLong(7, entity.getCreateTime());
        statement.bindLong(8, entity.getUpdateTime());
        // Placeholder 9 is the WHERE key. Placeholder 1 writes the same id, so an update never
        // moves a row to a new id.
        statement.bindLong(9, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateKey = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only rows whose key is still NULL for this cate, type and user change, so labels that
        // already carry a key keep it. A null cate matches no row, because = NULL is never true in
        // SQLite.
        final String _query = "UPDATE cate_label SET `key` = ? WHERE `key` ISNULL AND cate = ? AND type = ? AND user_id = ?;";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final CateLabel label, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The insert's row id is not passed back; the caller gets only Unit.
          __insertionAdapterOfCateLabel.insert(label);
          // Success is marked before endTransaction so the write commits. If insert throws, this
          // line is skipped and endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object delete(final CateLabel label, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The row count from handle is dropped, so deleting an id that is not stored changes
          // nothing and still completes normally.
          __deletionAdapterOfCateLabel.handle(label);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object update(final CateLabel label, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If no row has the label's id, nothing is written and no row is inserted.
          __updateAdapterOfCateLabel.handle(label);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object updateKey(final String key, final String cate, final int type, final int userId,
      final Continuation<? super Integer> arg4) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement, and every path below must reach release
        // so the next caller can use it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKey.acquire();
        int _argIndex = 1;
        // Arguments are bound in the SQL's order: key, cate, type, user. A null key writes NULL
        // into rows that are already NULL, so nothing visible changes, but those rows are still
        // counted.
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        _argIndex = 2;
        if (cate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cate);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, type);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            // Returns how many rows got the new key. For example, three unkeyed labels with the
            // same cate, type and user give 3, and a second call with the same arguments gives 0
            // because none of them is NULL any more.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally, after the transaction has ended, on both success and
          // failure.
          __preparedStmtOfUpdateKey.release(_stmt);
        }
      }
    }, arg4);
  }

  @Override
  public Object getLabels(final String key, final int userId,
      final Continuation<? super List<CateLabel>> arg2) {
    // Newest update_time comes first. A null key binds NULL, and key = NULL is never true, so the
    // result is an empty list rather than the unkeyed labels.
    final String _sql = "SELECT * FROM cate_label WHERE user_id = ? AND `key` = ? ORDER BY update_time DESC;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The signal lets a cancelled calling coroutine stop the running query; the false flag below
    // opens no transaction for this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CateLabel>>() {
      @Override
      @NonNull
      public List<CateLabel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          // Capacity comes from the row count, and an empty result gives an empty list, never
          // null.
          final List<CateLabel> _result = new ArrayList<CateLabel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CateLabel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCate;
            if (_cursor.isNull(_cursorIndexOfCate)) {
              _tmpCate = null;
            } else {
              _tmpCate = _cursor.getString(_cursorIndexOfCate);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            // Columns are read through the name-based indexes found above, so the position of each
            // column in SELECT * does not matter.
            _item = new CateLabel(_tmpId,_tmpCate,_tmpLabel,_tmpType,_tmpKey,_tmpUserId,_tmpCreateTime,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query goes back only after the cursor is closed, and this call must not use
          // it again afterwards.
          _statement.release();
        }
      }
    }, arg2);
  }

  @Override
  public Object getLabel(final String key, final String label, final int userId,
      final Continuation<? super CateLabel> arg3) {
    // There is no ORDER BY, so if several rows share user, key and label, SQLite decides which one
    // comes first. A null key or label matches nothing.
    final String _sql = "SELECT * FROM cate_label WHERE user_id = ? AND `key` = ? AND label = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (label == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, label);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CateLabel>() {
      @Override
      @Nullable
      public CateLabel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final CateLabel _result;
          // Only the first row is read, and no match resumes the continuation with null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCate;
            if (_cursor.isNull(_cursorIndexOfCate)) {
              _tmpCate = null;
            } else {
              _tmpCate = _cursor.getString(_cursorIndexOfCate);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result = new CateLabel(_tmpId,_tmpCate,_tmpLabel,_tmpType,_tmpKey,_tmpUserId,_tmpCreateTime,_tmpUpdateTime);
          } else {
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps to a primitive or a String.
    return Collections.emptyList();
  }
}
