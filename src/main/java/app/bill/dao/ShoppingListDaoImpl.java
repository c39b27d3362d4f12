/*
 * Implements ShoppingListDao on a RoomDatabase. Reads bind a pooled query, walk the Cursor and
 * rebuild each row as a ShoppingListEntity or ShoppingListTempEntity. Writes go through adapters
 * and a statement that the constructor prepares once. Each write is passed to
 * CoroutinesRoom.execute with the transaction flag set and also opens its own begin,
 * setTransactionSuccessful and end sequence, so a failure part way through a batch rolls back the
 * whole batch. Reads pass the flag unset together with a CancellationSignal. Shopping list rows
 * are matched on the pair user_id and client_id for update and delete, while the template table is
 * never filtered by user here.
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
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListEntity;
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListTempEntity;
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
 * Room DAO for the shopping_entity, shopping_temp_entity tables (ShoppingListDao); suspend calls run through CoroutinesRoom, and
 * writes run inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingListDaoImpl implements ShoppingListDao {
  // This database backs every adapter, statement and query below and supplies the transaction that
  // each write opens.
  private final RoomDatabase __db;

  // Both insertShoppingList and insertShoppingLists use this adapter. Its INSERT OR REPLACE lets a
  // row that clashes with a stored key replace that row instead of raising an error.
  private final EntityInsertionAdapter<ShoppingListEntity> __insertionAdapterOfShoppingListEntity;

  private final EntityInsertionAdapter<ShoppingListTempEntity> __insertionAdapterOfShoppingListTempEntity;

  // Both delete methods use this adapter. It matches rows only by user_id and client_id, so the
  // other fields of the passed entity have no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<ShoppingListEntity> __deletionAdapterOfShoppingListEntity;

  // updateShoppingLists uses this adapter. It rewrites all ten columns of the row whose user_id
  // and client_id equal the entity's own.
  private final EntityDeletionOrUpdateAdapter<ShoppingListEntity> __updateAdapterOfShoppingListEntity;

  // clearTemps uses this single compiled DELETE and reuses it across calls through acquire and
  // release.
  private final SharedSQLiteStatement __preparedStmtOfClearTemps;

  public ShoppingListDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingListEntity = new EntityInsertionAdapter<ShoppingListEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `shopping_entity` (`name`,`temp_id`,`user_id`,`icon`,`create_date`,`update_date`,`client_id`,`state`,`share_icon`,`item_sort`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions must stay in step with the column list in createQuery. Nullable
      // strings bind NULL when they are absent, and the numeric fields are always bound.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShoppingListEntity entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        if (entity.getTempId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTempId());
        }
        // The user_id column is filled from getMemberId. The delete adapter, the update adapter
        // and the readers all use the same pairing.
        statement.bindLong(3, entity.getMemberId());
        if (entity.getIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIcon());
        }
        statement.bindLong(5, entity.getCreateDate());
        statement.bindLong(6, entity.getUpdateDate());
        statement.bindLong(7, entity.getClientId());
        statement.bindLong(8, entity.getState());
        if (entity.getShareIcon() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getShareIcon());
        }
        statement.bindLong(10, entity.getItemSort());
      }
    };
    this.__insertionAdapterOfShoppingListTempEntity = new EntityInsertionAdapter<ShoppingListTempEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `shopping_temp_entity` (`name`,`temp_id`,`icon`,`share_icon`) VALUES (?,?,?,?)";
      }

      // All four template columns are strings, and each one is bound as NULL when it is absent.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShoppingListTempEntity entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        if (entity.getTempId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTempId());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getIcon());
        }
        if (entity.getShareIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getShareIcon());
        }
      }
    };
    this.__deletionAdapterOfShoppingListEntity = new EntityDeletionOrUpdateAdapter<ShoppingListEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `shopping_entity` WHERE `user_id` = ? AND `client_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShoppingListEntity entity) {
        statement.bindLong(1, entity.getMemberId());
        statement.bindLong(2, entity.getClientId());
      }
    };
    this.__updateAdapterOfShoppingListEntity = new EntityDeletionOrUpdateAdapter<ShoppingListEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint clash throw. The exception leaves updateShoppingLists
        // before setTransactionSuccessful, so the whole batch is rolled back.
        return "UPDATE OR ABORT `shopping_entity` SET `name` = ?,`temp_id` = ?,`user_id` = ?,`icon` = ?,`create_date` = ?,`update_date` = ?,`client_id` = ?,`state` = ?,`share_icon` = ?,`item_sort` = ? WHERE `user_id` = ? AND `client_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShoppingListEntity entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        if (entity.getTempId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTempId());
        }
        statement.bindLong(3, entity.getMemberId());
        if (entity.getIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIcon());
        }
        statement.bindLong(5, entity.getCreateDate());
        statement.bindLong(6, entity.getUpdateDate());
        statement.bindLong(7, entity.getClientId());
        statement.bindLong(8, entity.getState());
        if (entity.getShareIcon() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getShareIcon());
        }
        statement.bindLong(10, entity.getItemSort());
        // Positions 11 and 12 fill the WHERE clause from the same getters as positions 3 and 7. An
        // update therefore never moves a row to another user_id or client_id, and an entity whose
        // key is not stored changes nothing and adds 0 to the count.
        statement.bindLong(11, entity.getMemberId());
        statement.bindLong(12, entity.getClientId());
      }
    };
    this.__preparedStmtOfClearTemps = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM shopping_temp_entity";
        return _query;
      }
    };
  }

  @Override
  public Object insertShoppingList(final ShoppingListEntity entity,
      final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id that insertAndReturnId reports for the newly written row.
          final Long _result = __insertionAdapterOfShoppingListEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertShoppingLists(final List<ShoppingListEntity> list,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per element in list order. All elements share one transaction, so if
          // the third of five fails, the first two are rolled back as well.
          final List<Long> _result = __insertionAdapterOfShoppingListEntity.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertTemps(final List<ShoppingListTempEntity> list,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Template rows carry no user column, so this insert and clearTemps act on the same rows
          // for every user.
          final List<Long> _result = __insertionAdapterOfShoppingListTempEntity.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteShoppingList(final ShoppingListEntity entity,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The total is 0 when no row has the entity's user_id and client_id. A matching row adds
          // however many rows the DELETE removed.
          _total += __deletionAdapterOfShoppingListEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteShoppingLists(final List<ShoppingListEntity> list,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The DELETE runs once per element and the changes are summed. With three entities, one
          // of which is already gone and two that each match one row, the result is 2.
          _total += __deletionAdapterOfShoppingListEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object updateShoppingLists(final List<ShoppingListEntity> list,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // This is the sum of rows changed across the list. Passing [a, b] where only a's key is
          // stored returns 1, and b is not saved because an update never inserts.
          _total += __updateAdapterOfShoppingListEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object clearTemps(final Continuation<? super Integer> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The statement is taken before the transaction and handed back in the outer finally. It
        // therefore returns to the shared slot even when the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTemps.acquire();
        try {
          __db.beginTransaction();
          try {
            // Deletes every template row with no filter and reports how many went, which is 0 on
            // an empty table.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearTemps.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Object selectShoppingLists(final int userId,
      final Continuation<? super List<ShoppingListEntity>> arg1) {
    // Rows with state 3 or 4 are left out. Rows (sort 0, date 5), (sort 1, date 9) and (sort 1,
    // date 7) come back in exactly that order.
    final String _sql = "SELECT * FROM shopping_entity WHERE user_id = ? AND state NOT IN (3, 4) ORDER BY item_sort, create_date DESC";
    // The pooled query object is sized for one argument. It must be released in the finally below
    // so that the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShoppingListEntity>>() {
      @Override
      @NonNull
      public List<ShoppingListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, and a missing column throws
          // before any row is read. Reading therefore does not depend on the column order that
          // SELECT * yields.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfShareIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "share_icon");
          final int _cursorIndexOfItemSort = CursorUtil.getColumnIndexOrThrow(_cursor, "item_sort");
          // The list is presized to the row count that the cursor reports before iteration.
          final List<ShoppingListEntity> _result = new ArrayList<ShoppingListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingListEntity _item;
            final String _tmpName;
            // String columns are checked with isNull so that a stored NULL reaches the entity as
            // null. The int and long columns are read directly without that check.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTempId;
            if (_cursor.isNull(_cursorIndexOfTempId)) {
              _tmpTempId = null;
            } else {
              _tmpTempId = _cursor.getString(_cursorIndexOfTempId);
            }
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final long _tmpUpdateDate;
            _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final String _tmpShareIcon;
            if (_cursor.isNull(_cursorIndexOfShareIcon)) {
              _tmpShareIcon = null;
            } else {
              _tmpShareIcon = _cursor.getString(_cursorIndexOfShareIcon);
            }
            final int _tmpItemSort;
            _tmpItemSort = _cursor.getInt(_cursorIndexOfItemSort);
            // The argument order must match the ShoppingListEntity constructor. Swapping two
            // fields of the same type, such as create_date and update_date, would compile and
            // still store each value in the wrong field.
            _item = new ShoppingListEntity(_tmpName,_tmpTempId,_tmpMemberId,_tmpIcon,_tmpCreateDate,_tmpUpdateDate,_tmpClientId,_tmpState,_tmpShareIcon,_tmpItemSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the pooled query are both released even when building a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object selectAllShoppingLists(final int userId,
      final Continuation<? super List<ShoppingListEntity>> arg1) {
    // There is no state or order filter. Unlike selectShoppingLists, rows with state 3 or 4 are
    // included, and the rows come in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM shopping_entity WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShoppingListEntity>>() {
      @Override
      @NonNull
      public List<ShoppingListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfShareIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "share_icon");
          final int _cursorIndexOfItemSort = CursorUtil.getColumnIndexOrThrow(_cursor, "item_sort");
          final List<ShoppingListEntity> _result = new ArrayList<ShoppingListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingListEntity _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTempId;
            if (_cursor.isNull(_cursorIndexOfTempId)) {
              _tmpTempId = null;
            } else {
              _tmpTempId = _cursor.getString(_cursorIndexOfTempId);
            }
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final long _tmpUpdateDate;
            _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final String _tmpShareIcon;
            if (_cursor.isNull(_cursorIndexOfShareIcon)) {
              _tmpShareIcon = null;
            } else {
              _tmpShareIcon = _cursor.getString(_cursorIndexOfShareIcon);
            }
            final int _tmpItemSort;
            _tmpItemSort = _cursor.getInt(_cursorIndexOfItemSort);
            _item = new ShoppingListEntity(_tmpName,_tmpTempId,_tmpMemberId,_tmpIcon,_tmpCreateDate,_tmpUpdateDate,_tmpClientId,_tmpState,_tmpShareIcon,_tmpItemSort);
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
  public Object selectUnsynced(final int userId,
      final Continuation<? super List<ShoppingListEntity>> arg1) {
    // Of stored rows with states 0, 1 and 3, the rows with 0 and 3 are returned.
    final String _sql = "SELECT * FROM shopping_entity WHERE user_id = ? AND state != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShoppingListEntity>>() {
      @Override
      @NonNull
      public List<ShoppingListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfShareIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "share_icon");
          final int _cursorIndexOfItemSort = CursorUtil.getColumnIndexOrThrow(_cursor, "item_sort");
          final List<ShoppingListEntity> _result = new ArrayList<ShoppingListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingListEntity _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTempId;
            if (_cursor.isNull(_cursorIndexOfTempId)) {
              _tmpTempId = null;
            } else {
              _tmpTempId = _cursor.getString(_cursorIndexOfTempId);
            }
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final long _tmpUpdateDate;
            _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final String _tmpShareIcon;
            if (_cursor.isNull(_cursorIndexOfShareIcon)) {
              _tmpShareIcon = null;
            } else {
              _tmpShareIcon = _cursor.getString(_cursorIndexOfShareIcon);
            }
            final int _tmpItemSort;
            _tmpItemSort = _cursor.getInt(_cursorIndexOfItemSort);
            _item = new ShoppingListEntity(_tmpName,_tmpTempId,_tmpMemberId,_tmpIcon,_tmpCreateDate,_tmpUpdateDate,_tmpClientId,_tmpState,_tmpShareIcon,_tmpItemSort);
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
  public Object selectTemps(final Continuation<? super List<ShoppingListTempEntity>> arg0) {
    final String _sql = "SELECT * FROM shopping_temp_entity";
    // The query takes zero arguments, so the template table is read whole with no user filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShoppingListTempEntity>>() {
      @Override
      @NonNull
      public List<ShoppingListTempEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfShareIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "share_icon");
          final List<ShoppingListTempEntity> _result = new ArrayList<ShoppingListTempEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShoppingListTempEntity _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTempId;
            if (_cursor.isNull(_cursorIndexOfTempId)) {
              _tmpTempId = null;
            } else {
              _tmpTempId = _cursor.getString(_cursorIndexOfTempId);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpShareIcon;
            if (_cursor.isNull(_cursorIndexOfShareIcon)) {
              _tmpShareIcon = null;
            } else {
              _tmpShareIcon = _cursor.getString(_cursorIndexOfShareIcon);
            }
            _item = new ShoppingListTempEntity(_tmpName,_tmpTempId,_tmpIcon,_tmpShareIcon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public Object deleteByClientIds(final List<Long> clientIds, final int userId,
      final Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The SQL is rebuilt on every call because the number of placeholders follows
        // clientIds.size(). Three ids give "client_id IN (?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM shopping_entity WHERE user_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND client_id IN (");
        final int _inputSize = clientIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled here instead of kept as a shared statement, because its text
        // changes with the list length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        // Position 1 holds userId, so the ids start at position 2. Ids [7, 9] bind to positions 2
        // and 3.
        _argIndex = 2;
        for (Long _item : clientIds) {
          // A null id binds NULL, and "client_id = NULL" is never true in SQL, so that entry
          // deletes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // Returns how many rows were removed. Ids that are not stored for this userId add
          // nothing.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg2);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column these queries touch is read and written
    // as a string, int or long.
    return Collections.emptyList();
  }
}
