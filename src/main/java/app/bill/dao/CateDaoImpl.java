/*
 * Maps Cate objects to bill_cate rows and back, for one user's category list. Writes share one
 * INSERT OR REPLACE adapter and two adapters keyed on local_id for delete and update, and each
 * runs in a transaction that endTransaction rolls back unless setTransactionSuccessful was
 * reached. Reads bind the user id plus type, hidden, id or title filters, then rebuild every Cate
 * through its twelve-argument constructor and set localId afterwards. Booleans are stored as 1 or
 * 0 and read back as non-zero checks, and the icon0 and index properties live in the icon_a and
 * sort_index columns.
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
import com.dranorix.kittykeeping.data.model.Cate;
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
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the bill_cate table (CateDao); suspend calls run through CoroutinesRoom, and
 * writes run inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CateDaoImpl implements CateDao {
  // The database every statement and transaction in this class runs on.
  private final RoomDatabase __db;

  // INSERT OR REPLACE writer shared by insert, insertAll and insertAllArray.
  private final EntityInsertionAdapter<Cate> __insertionAdapterOfCate;

  // DELETE writer that finds the row by local_id alone.
  private final EntityDeletionOrUpdateAdapter<Cate> __deletionAdapterOfCate;

  // UPDATE writer that rewrites all thirteen columns of the row with the same local_id.
  private final EntityDeletionOrUpdateAdapter<Cate> __updateAdapterOfCate;

  // Compiled DELETE used by deleteAll, borrowed with acquire and returned with release on every
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the four statement holders once; each call on this DAO reuses them.
  public CateDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCate = new EntityInsertionAdapter<Cate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The last value passes through nullif(?, 0), so a Cate whose localId is 0 stores NULL in
        // local_id; if local_id is an INTEGER PRIMARY KEY, SQLite fills that NULL with a new key.
        // A nonzero localId is written as given, and OR REPLACE then swaps out any row already
        // holding it, for example localId 5 overwrites row 5.
        return "INSERT OR REPLACE INTO `bill_cate` (`id`,`key`,`title`,`is_custom`,`type`,`icon_a`,`icon`,`status`,`sort_index`,`sx_id`,`hidden`,`user_id`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Cate entity) {
        // id is a nullable String, separate from the numeric local_id key, and binds NULL when
        // absent.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKey());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        // isCustom and hidden bind as integers: true is 1, false is 0; the hidden filters further
        // down compare against exactly these values.
        final int _tmp = entity.isCustom() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getType());
        if (entity.getIcon0() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIcon0());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIcon());
        }
        statement.bindLong(8, entity.getStatus());
        // The index property fills the sort_index column that the ordered queries and getMaxIndex
        // read.
        statement.bindLong(9, entity.getIndex());
        statement.bindLong(10, entity.getSxId());
        final int _tmp_1 = entity.getHidden() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        statement.bindLong(12, entity.getUserId());
        // localId goes in raw here; the nullif in the SQL is what turns 0 into NULL.
        statement.bindLong(13, entity.getLocalId());
      }
    };
    this.__deletionAdapterOfCate = new EntityDeletionOrUpdateAdapter<Cate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only local_id is matched, so the passed Cate must carry the stored localId; user_id is
        // not part of the match.
        return "DELETE FROM `bill_cate` WHERE `local_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Cate entity) {
        // Binds the single key of the DELETE.
        statement.bindLong(1, entity.getLocalId());
      }
    };
    this.__updateAdapterOfCate = new EntityDeletionOrUpdateAdapter<Cate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT turns a constraint conflict into an exception, leaving update's transaction
        // unmarked so it rolls back.
        return "UPDATE OR ABORT `bill_cate` SET `id` = ?,`key` = ?,`title` = ?,`is_custom` = ?,`type` = ?,`icon_a` = ?,`icon` = ?,`status` = ?,`sort_index` = ?,`sx_id` = ?,`hidden` = ?,`user_id` = ?,`local_id` = ? WHERE `local_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Cate entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKey());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        final int _tmp = entity.isCustom() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getType());
        if (entity.getIcon0() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIcon0());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIcon());
        }
        statement.bindLong(8, entity.getStatus());
        statement.bindLong(9, entity.getIndex());
        statement.bindLong(10, entity.getSxId());
        final int _tmp_1 = entity.getHidden() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        statement.bindLong(12, entity.getUserId());
        statement.bindLong(13, entity.getLocalId());
        // Parameter 14 fills the WHERE clause with the same localId bound in the SET list, so the
        // row keeps its key; unlike insert, a localId of 0 is not turned into NULL here.
        statement.bindLong(14, entity.getLocalId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // One placeholder, bound to the user id, removes that user's categories of every type at
        // once.
        final String _query = "DELETE FROM bill_cate WHERE user_id = ?;";
        return _query;
      }
    };
  }

  // Array form of insertAll: same adapter, same single transaction, so an exception part way
  // through keeps none of the rows.
  @Override
  public Object insertAllArray(final Cate[] cates, final Continuation<? super List<Long>> arg1) {
    // true runs the callable as a transaction on Room's transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One row id per element in array order; an empty array commits an empty transaction and
          // returns an empty list.
          final List<Long> _result = __insertionAdapterOfCate.insertAndReturnIdsList(cates);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Inserts or replaces the whole list in one transaction and returns the row ids in list order.
  @Override
  public Object insertAll(final List<Cate> cates, final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // For a Cate with localId 0 the returned id is the key SQLite assigned, which the passed
          // object itself does not receive.
          final List<Long> _result = __insertionAdapterOfCate.insertAndReturnIdsList(cates);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Resumes with Unit, so the row id of the written row is not passed back to the caller.
  @Override
  public Object insert(final Cate cate, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert runs the statement without collecting the row id.
          __insertionAdapterOfCate.insert(cate);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Removes the row whose local_id equals cate.localId; with no count returned, a miss goes
  // unnoticed by the caller.
  @Override
  public Object delete(final Cate cate, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle's affected-row count is dropped here.
          __deletionAdapterOfCate.handle(cate);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Writes every column of cate over the row holding its localId; a miss changes nothing and
  // raises no error.
  @Override
  public Object update(final Cate cate, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count from handle is not returned.
          __updateAdapterOfCate.handle(cate);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Deletes every bill_cate row of userId and returns how many went, 0 for a user with none.
  @Override
  public Object deleteAll(final int userId, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The shared statement is bound before the transaction opens and returned only after it
        // ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports the rows this DELETE removed.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Runs even when the delete throws, so the shared statement is free for the next caller.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, arg1);
  }

  // Lists every category of userId, both types; there is no ORDER BY, so row order is not fixed.
  @Override
  public Object getAll(final int userId, final Continuation<? super List<Cate>> arg1) {
    // Acquired from a pool with room for one argument and released in the finally below.
    final String _sql = "SELECT * FROM bill_cate WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Cancelling the calling coroutine fires this signal, which can stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: reads open no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Cate>>() {
      @Override
      @NonNull
      public List<Cate> call() throws Exception {
        // Runs the bound query; the cursor is closed in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved by name once per query; a missing column throws before any
          // row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // The icon0 property is read from the icon_a column, matching how the adapters write it.
          final int _cursorIndexOfIcon0 = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_a");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The index property comes from sort_index.
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_index");
          final int _cursorIndexOfSxId = CursorUtil.getColumnIndexOrThrow(_cursor, "sx_id");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          // getCount only presizes the list; rows are appended as the cursor moves.
          final List<Cate> _result = new ArrayList<Cate>(_cursor.getCount());
          // moveToNext is false after the last row; an empty result returns an empty list, not
          // null.
          while (_cursor.moveToNext()) {
            final Cate _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsCustom;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
            // Any non-zero value reads as true, so is_custom 1 gives true and 0 gives false.
            _tmpIsCustom = _tmp != 0;
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpIcon0;
            if (_cursor.isNull(_cursorIndexOfIcon0)) {
              _tmpIcon0 = null;
            } else {
              _tmpIcon0 = _cursor.getString(_cursorIndexOfIcon0);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final long _tmpSxId;
            _tmpSxId = _cursor.getLong(_cursorIndexOfSxId);
            final boolean _tmpHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
            // Same rule for hidden: the adapters store 1 for true, which reads back as true here.
            _tmpHidden = _tmp_1 != 0;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            // The constructor takes twelve values in declared column order; localId is not among
            // them.
            _item = new Cate(_tmpId,_tmpKey,_tmpTitle,_tmpIsCustom,_tmpType,_tmpIcon0,_tmpIcon,_tmpStatus,_tmpIndex,_tmpSxId,_tmpHidden,_tmpUserId);
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            // localId has to be copied from the row because delete and update find their row by
            // it.
            _item.setLocalId(_tmpLocalId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and pooled query are released whether mapping finishes or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Type 2 rows of the user ordered by sort_index ascending; rows with equal sort_index come back
  // in no fixed order.
  @Override
  public Object getIncomeCats(final int userId, final Continuation<? super List<Cate>> arg1) {
    // type 2 is a literal in the SQL, so only userId is bound.
    final String _sql = "SELECT * FROM bill_cate WHERE type = 2 AND user_id = ? ORDER BY sort_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Cate>>() {
      @Override
      @NonNull
      public List<Cate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIcon0 = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_a");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_index");
          final int _cursorIndexOfSxId = CursorUtil.getColumnIndexOrThrow(_cursor, "sx_id");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          // The row mapping below matches getAll field for field.
          final List<Cate> _result = new ArrayList<Cate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Cate _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsCustom;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
            _tmpIsCustom = _tmp != 0;
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpIcon0;
            if (_cursor.isNull(_cursorIndexOfIcon0)) {
              _tmpIcon0 = null;
            } else {
              _tmpIcon0 = _cursor.getString(_cursorIndexOfIcon0);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final long _tmpSxId;
            _tmpSxId = _cursor.getLong(_cursorIndexOfSxId);
            final boolean _tmpHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_1 != 0;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item = new Cate(_tmpId,_tmpKey,_tmpTitle,_tmpIsCustom,_tmpType,_tmpIcon0,_tmpIcon,_tmpStatus,_tmpIndex,_tmpSxId,_tmpHidden,_tmpUserId);
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            _item.setLocalId(_tmpLocalId);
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

  // Type 1 rows of the user in sort_index order, mapped the same way as getIncomeCats.
  @Override
  public Object getExpCats(final int userId, final Continuation<? super List<Cate>> arg1) {
    // Differs from getIncomeCats only in the literal type = 1.
    final String _sql = "SELECT * FROM bill_cate WHERE type = 1 AND user_id = ? ORDER BY sort_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Cate>>() {
      @Override
      @NonNull
      public List<Cate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIcon0 = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_a");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_index");
          final int _cursorIndexOfSxId = CursorUtil.getColumnIndexOrThrow(_cursor, "sx_id");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final List<Cate> _result = new ArrayList<Cate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Cate _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsCustom;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
            _tmpIsCustom = _tmp != 0;
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpIcon0;
            if (_cursor.isNull(_cursorIndexOfIcon0)) {
              _tmpIcon0 = null;
            } else {
              _tmpIcon0 = _cursor.getString(_cursorIndexOfIcon0);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final long _tmpSxId;
            _tmpSxId = _cursor.getLong(_cursorIndexOfSxId);
            final boolean _tmpHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_1 != 0;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item = new Cate(_tmpId,_tmpKey,_tmpTitle,_tmpIsCustom,_tmpType,_tmpIcon0,_tmpIcon,_tmpStatus,_tmpIndex,_tmpSxId,_tmpHidden,_tmpUserId);
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            _item.setLocalId(_tmpLocalId);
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

  // Finds one category by its string id among userId's rows; null when nothing matches.
  @Override
  public Object getCateById(final String id, final int userId,
      final Continuation<? super Cate> arg2) {
    // Two placeholders, id first and then user_id, matched by the bindings below.
    final String _sql = "SELECT * FROM bill_cate WHERE id = ? AND user_id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds SQL NULL, and id = NULL is never true in SQL, so a null id finds no row.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Cate>() {
      @Override
      @NonNull
      public Cate call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIcon0 = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_a");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_index");
          final int _cursorIndexOfSxId = CursorUtil.getColumnIndexOrThrow(_cursor, "sx_id");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final Cate _result;
          // Only the first row is read; if several rows share the id for this user, which comes
          // first is not fixed, since the query has no ORDER BY.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsCustom;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
            _tmpIsCustom = _tmp != 0;
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpIcon0;
            if (_cursor.isNull(_cursorIndexOfIcon0)) {
              _tmpIcon0 = null;
            } else {
              _tmpIcon0 = _cursor.getString(_cursorIndexOfIcon0);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final long _tmpSxId;
            _tmpSxId = _cursor.getLong(_cursorIndexOfSxId);
            final boolean _tmpHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_1 != 0;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _result = new Cate(_tmpId,_tmpKey,_tmpTitle,_tmpIsCustom,_tmpType,_tmpIcon0,_tmpIcon,_tmpStatus,_tmpIndex,_tmpSxId,_tmpHidden,_tmpUserId);
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            _result.setLocalId(_tmpLocalId);
          } else {
            // An empty result returns null to the caller.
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

  // Type 1 rows whose hidden column equals the hidden argument, in sort_index order. Writes here
  // store hidden as 1 or 0, so passing 1 lists hidden categories, 0 lists shown ones, and a value
  // such as 2 lists none.
  @Override
  public Object getHiddenExpCategories(final int hidden, final int userId,
      final Continuation<? super List<Cate>> arg2) {
    // Placeholder order is user_id, then hidden.
    final String _sql = "SELECT * FROM bill_cate WHERE type = 1 AND user_id = ? AND hidden = ? ORDER BY sort_index ASC;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // userId binds first because user_id comes before hidden in the SQL, although the Kotlin
    // parameters list hidden first.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, hidden);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Cate>>() {
      @Override
      @NonNull
      public List<Cate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIcon0 = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_a");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_index");
          final int _cursorIndexOfSxId = CursorUtil.getColumnIndexOrThrow(_cursor, "sx_id");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final List<Cate> _result = new ArrayList<Cate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Cate _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsCustom;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
            _tmpIsCustom = _tmp != 0;
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpIcon0;
            if (_cursor.isNull(_cursorIndexOfIcon0)) {
              _tmpIcon0 = null;
            } else {
              _tmpIcon0 = _cursor.getString(_cursorIndexOfIcon0);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final long _tmpSxId;
            _tmpSxId = _cursor.getLong(_cursorIndexOfSxId);
            final boolean _tmpHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
            // Read back with the same non-zero rule, so a row matched with hidden 1 maps to true.
            _tmpHidden = _tmp_1 != 0;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item = new Cate(_tmpId,_tmpKey,_tmpTitle,_tmpIsCustom,_tmpType,_tmpIcon0,_tmpIcon,_tmpStatus,_tmpIndex,_tmpSxId,_tmpHidden,_tmpUserId);
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            _item.setLocalId(_tmpLocalId);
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

  // Type 2 counterpart of getHiddenExpCategories, with the same 1-or-0 rule for the hidden
  // argument.
  @Override
  public Object getHiddenIncomeCategories(final int hidden, final int userId,
      final Continuation<? super List<Cate>> arg2) {
    // Only the type literal differs from the expense query.
    final String _sql = "SELECT * FROM bill_cate WHERE type = 2 AND user_id = ? AND hidden = ? ORDER BY sort_index ASC;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, hidden);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Cate>>() {
      @Override
      @NonNull
      public List<Cate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIcon0 = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_a");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_index");
          final int _cursorIndexOfSxId = CursorUtil.getColumnIndexOrThrow(_cursor, "sx_id");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final List<Cate> _result = new ArrayList<Cate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Cate _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsCustom;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
            _tmpIsCustom = _tmp != 0;
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpIcon0;
            if (_cursor.isNull(_cursorIndexOfIcon0)) {
              _tmpIcon0 = null;
            } else {
              _tmpIcon0 = _cursor.getString(_cursorIndexOfIcon0);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final long _tmpSxId;
            _tmpSxId = _cursor.getLong(_cursorIndexOfSxId);
            final boolean _tmpHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_1 != 0;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item = new Cate(_tmpId,_tmpKey,_tmpTitle,_tmpIsCustom,_tmpType,_tmpIcon0,_tmpIcon,_tmpStatus,_tmpIndex,_tmpSxId,_tmpHidden,_tmpUserId);
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            _item.setLocalId(_tmpLocalId);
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

  // Finds a category by exact title within one type and user; null when none matches.
  @Override
  public Object getCateByTitle(final String title, final int type, final int userId,
      final Continuation<? super Cate> arg3) {
    // Placeholder order is title, type, user_id, matched by the bindings below.
    final String _sql = "SELECT * FROM bill_cate WHERE title = ? AND type = ? AND user_id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null title binds NULL, which title = ? never matches, so the result is null.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Cate>() {
      @Override
      @NonNull
      public Cate call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIcon0 = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_a");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_index");
          final int _cursorIndexOfSxId = CursorUtil.getColumnIndexOrThrow(_cursor, "sx_id");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final Cate _result;
          // When several rows share title, type and user, only the first one the cursor yields is
          // used.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsCustom;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
            _tmpIsCustom = _tmp != 0;
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpIcon0;
            if (_cursor.isNull(_cursorIndexOfIcon0)) {
              _tmpIcon0 = null;
            } else {
              _tmpIcon0 = _cursor.getString(_cursorIndexOfIcon0);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final long _tmpSxId;
            _tmpSxId = _cursor.getLong(_cursorIndexOfSxId);
            final boolean _tmpHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_1 != 0;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _result = new Cate(_tmpId,_tmpKey,_tmpTitle,_tmpIsCustom,_tmpType,_tmpIcon0,_tmpIcon,_tmpStatus,_tmpIndex,_tmpSxId,_tmpHidden,_tmpUserId);
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            _result.setLocalId(_tmpLocalId);
          } else {
            // No match returns null rather than a default Cate.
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

  // Highest sort_index among userId's rows of the given type; stored values 0, 3 and 7 give 7.
  @Override
  public Object getMaxIndex(final int type, final int userId,
      final Continuation<? super Integer> arg2) {
    // MAX over no rows still yields one row, holding NULL.
    final String _sql = "SELECT MAX(sort_index) FROM bill_cate WHERE user_id = ? AND type = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate without GROUP BY always returns one row, so this branch runs for every
          // call.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // That NULL becomes a null Integer, so a user with no categories of this type gets
            // null rather than 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            // Fallback for a cursor with no rows, which this aggregate query does not produce.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query goes back even if reading the cursor throws.
          _statement.release();
        }
      }
    }, arg2);
  }

  // No type converters are needed: strings, numbers and the 1-or-0 booleans bind directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
