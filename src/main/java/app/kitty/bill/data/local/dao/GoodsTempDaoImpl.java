/*
 * Moves goods rows to and from GoodsEntity objects, and goods_temp rows to and from
 * GoodsTempEntity objects, all through one RoomDatabase. The constructor builds the writers once:
 * an insert adapter per entity type, a delete adapter and an update adapter for goods that match
 * on user_id and client_id, and two reusable fixed-SQL delete statements. Each suspend method
 * wraps its work in a Callable and passes it with the caller's Continuation to
 * CoroutinesRoom.execute. Write methods pass true and wrap the work in begin, mark-successful and
 * end transaction calls. Read methods bind their arguments before dispatch and map cursor columns
 * by name.
 */
package app.kitty.bill.data.local.dao;

import app.bill.dao.GoodsTempDao;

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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dranorix.kittykeeping.data.model.shopping.GoodsEntity;
import com.dranorix.kittykeeping.data.model.shopping.GoodsTempEntity;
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
 * Room DAO for the goods, goods_temp tables (GoodsTempDao); suspend calls run through CoroutinesRoom, and
 * writes run inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GoodsTempDaoImpl implements GoodsTempDao {
  // Shared by every adapter, statement and query below; each write opens and closes its
  // transaction on this instance.
  private final RoomDatabase __db;

  // Writes a full goods row with INSERT OR REPLACE, so a row that clashes with an existing key
  // replaces the old row instead of failing.
  private final EntityInsertionAdapter<GoodsEntity> __insertionAdapterOfGoodsEntity;

  // Writes goods_temp rows; the id goes through nullif, so an entity whose local id is 0 stores
  // NULL in id rather than 0.
  private final EntityInsertionAdapter<GoodsTempEntity> __insertionAdapterOfGoodsTempEntity;

  // Removes goods rows matched only by user_id and client_id; every other field of the passed
  // entity is ignored.
  private final EntityDeletionOrUpdateAdapter<GoodsEntity> __deletionAdapterOfGoodsEntity;

  // Rewrites every goods column of the row matched by user_id and client_id; rows with no match
  // are left alone and nothing is inserted.
  private final EntityDeletionOrUpdateAdapter<GoodsEntity> __updateAdapterOfGoodsEntity;

  // Deletes every goods row of one user that has a given inventory_client_id; each acquire needs a
  // matching release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByList;

  // Empties goods_temp entirely; it takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfClearTemps;

  // Only builds the adapters and statements; no SQL runs until one of the methods below is called.
  public GoodsTempDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoodsEntity = new EntityInsertionAdapter<GoodsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 19 column names map one to one, in order, to the 19 placeholders and to bind indices
        // 1 to 19 below. Adding a column means adding a name, a placeholder and a bind call at the
        // same position.
        return "INSERT OR REPLACE INTO `goods` (`user_id`,`name`,`desc`,`money`,`auto_bill`,`cate`,`count`,`priority`,`produced_date`,`expire_date`,`create_date`,`update_date`,`status`,`client_id`,`inventory_client_id`,`bill_id`,`upload_state`,`item_sort`,`bill_client_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GoodsEntity entity) {
        // The member id fills the user_id column; the int is widened to long for binding.
        statement.bindLong(1, entity.getMemberId());
        // Text fields may be null, and bindString is not given null, so a null name is bound as
        // SQL NULL instead.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDesc());
        }
        // Money is bound as a double, so the stored value keeps floating-point precision, not a
        // fixed number of decimals.
        statement.bindDouble(4, entity.getMoney());
        statement.bindLong(5, entity.getAutoBills());
        if (entity.getCate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCate());
        }
        // Count, priority and the four dates are bound as plain integers; the dates are stored as
        // long values with no conversion.
        statement.bindLong(7, entity.getCount());
        statement.bindLong(8, entity.getPriority());
        statement.bindLong(9, entity.getProducedDate());
        statement.bindLong(10, entity.getExpireDate());
        statement.bindLong(11, entity.getCreateDate());
        statement.bindLong(12, entity.getUpdateDate());
        statement.bindLong(13, entity.getStatus());
        // Index 14 is client_id, the value that the delete and update adapters use together with
        // user_id to find a row.
        statement.bindLong(14, entity.getClientId());
        statement.bindLong(15, entity.getInventoryClientId());
        statement.bindLong(16, entity.getBillId());
        statement.bindLong(17, entity.getUploadState());
        statement.bindLong(18, entity.getItemSort());
        // The last placeholder, index 19, is bill_client_id; it must stay last to match the column
        // list.
        statement.bindLong(19, entity.getBillClentId());
      }
    };
    this.__insertionAdapterOfGoodsTempEntity = new EntityInsertionAdapter<GoodsTempEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Example: a GoodsTempEntity with local id 0 gets NULL in id through nullif(0, 0), while
        // local id 7 is stored as 7. Under OR REPLACE, the second can replace an existing row that
        // clashes with it.
        return "INSERT OR REPLACE INTO `goods_temp` (`id`,`inventory_temp_id`,`name`,`desc`,`money`,`auto_bill`,`cate`,`count`,`priority`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GoodsTempEntity entity) {
        // The local id feeds the nullif placeholder, so 0 here means no id for the insert.
        statement.bindLong(1, entity.getLocalId());
        // The inventory temp id is the value selectTemps later filters on; a null one is stored as
        // NULL.
        if (entity.getInventoryTempId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getInventoryTempId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDesc());
        }
        // Same binding pattern as goods, shifted by one index because id comes first in this
        // table.
        statement.bindDouble(5, entity.getMoney());
        statement.bindLong(6, entity.getAutoBills());
        if (entity.getCate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCate());
        }
        statement.bindLong(8, entity.getCount());
        // Priority is the ninth and last placeholder; goods_temp has no dates, status or sync
        // columns.
        statement.bindLong(9, entity.getPriority());
      }
    };
    this.__deletionAdapterOfGoodsEntity = new EntityDeletionOrUpdateAdapter<GoodsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the two key columns are bound, so two entities with the same user and client ids
        // delete the same row.
        return "DELETE FROM `goods` WHERE `user_id` = ? AND `client_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GoodsEntity entity) {
        statement.bindLong(1, entity.getMemberId());
        // Binding order follows the WHERE clause: user_id first, then client_id.
        statement.bindLong(2, entity.getClientId());
      }
    };
    this.__updateAdapterOfGoodsEntity = new EntityDeletionOrUpdateAdapter<GoodsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT: a constraint violation aborts the statement and throws. The caller's
        // transaction is then ended without being marked successful, so it is rolled back.
        return "UPDATE OR ABORT `goods` SET `user_id` = ?,`name` = ?,`desc` = ?,`money` = ?,`auto_bill` = ?,`cate` = ?,`count` = ?,`priority` = ?,`produced_date` = ?,`expire_date` = ?,`create_date` = ?,`update_date` = ?,`status` = ?,`client_id` = ?,`inventory_client_id` = ?,`bill_id` = ?,`upload_state` = ?,`item_sort` = ?,`bill_client_id` = ? WHERE `user_id` = ? AND `client_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GoodsEntity entity) {
        // Indices 1 to 19 fill the SET list in the same column order as the goods insert.
        statement.bindLong(1, entity.getMemberId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDesc());
        }
        statement.bindDouble(4, entity.getMoney());
        statement.bindLong(5, entity.getAutoBills());
        if (entity.getCate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCate());
        }
        statement.bindLong(7, entity.getCount());
        statement.bindLong(8, entity.getPriority());
        statement.bindLong(9, entity.getProducedDate());
        statement.bindLong(10, entity.getExpireDate());
        statement.bindLong(11, entity.getCreateDate());
        statement.bindLong(12, entity.getUpdateDate());
        statement.bindLong(13, entity.getStatus());
        statement.bindLong(14, entity.getClientId());
        statement.bindLong(15, entity.getInventoryClientId());
        statement.bindLong(16, entity.getBillId());
        statement.bindLong(17, entity.getUploadState());
        statement.bindLong(18, entity.getItemSort());
        statement.bindLong(19, entity.getBillClentId());
        // Indices 20 and 21 feed the WHERE clause with the same getters as indices 1 and 14. A row
        // is therefore found by the entity's current keys, and this adapter cannot move a row to
        // new key values.
        statement.bindLong(20, entity.getMemberId());
        statement.bindLong(21, entity.getClientId());
      }
    };
    this.__preparedStmtOfDeleteByList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears one inventory list of a user; the first placeholder is user_id and the second is
        // inventory_client_id.
        final String _query = "DELETE FROM goods WHERE user_id = ? AND inventory_client_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTemps = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so rows for every inventory_temp_id are removed together.
        final String _query = "DELETE FROM goods_temp";
        return _query;
      }
    };
  }

  // Returns the rowid SQLite reports for the written row. With OR REPLACE, that is the rowid of
  // the new row that took the old one's place.
  @Override
  public Object insert(final GoodsEntity goods, final Continuation<? super Long> arg1) {
    // Passing true makes CoroutinesRoom run the Callable in transaction mode; the Callable still
    // opens its own transaction below.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally rolls the write back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfGoodsEntity.insertAndReturnId(goods);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Returns one rowid per list element, in list order. All elements share one transaction, so a
  // failure on any element also undoes the elements written before it.
  @Override
  public Object insertAll(final List<GoodsEntity> list,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The ids list lines up by position with the input list; an empty input list writes
          // nothing.
          final List<Long> _result = __insertionAdapterOfGoodsEntity.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Inserts temp rows in one transaction. For elements whose local id was 0, the returned rowids
  // are the only record of the ids the rows received, since the entities themselves are not
  // changed.
  @Override
  public Object insertTemps(final List<GoodsTempEntity> list,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfGoodsTempEntity.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Returns how many rows were removed: 1 when a row matched the entity's user and client ids, 0
  // when none did.
  @Override
  public Object delete(final GoodsEntity goods, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The total starts at 0 and receives the adapter's count, so a missed match returns 0
        // rather than throwing.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfGoodsEntity.handle(goods);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Returns the sum of rows deleted across the list. Example: three entities, one of which matches
  // no row, give 2. Every delete runs in the same transaction.
  @Override
  public Object deleteAll(final List<GoodsEntity> list, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfGoodsEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Returns the number of rows changed across the list; entities with no matching row add 0 and
  // are not inserted.
  @Override
  public Object updateAll(final List<GoodsEntity> list, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // One failing update aborts and throws, so the whole transaction is rolled back,
          // including updates that had already succeeded.
          _total += __updateAdapterOfGoodsEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // The method takes listClientId first, but the SQL needs user_id first, so the bind order is the
  // reverse of the parameter order. Swapping them would silently match other rows.
  @Override
  public Object deleteByList(final long listClientId, final int userId,
      final Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The shared statement is taken from its holder here and handed back in the outer finally,
        // even when binding or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByList.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, listClientId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows deleted; it is 0 when the list has no
            // goods.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release runs after endTransaction, so the statement goes back to its holder only once
          // the transaction is finished.
          __preparedStmtOfDeleteByList.release(_stmt);
        }
      }
    }, arg2);
  }

  // Returns how many temp rows were deleted, 0 when the table is already empty.
  @Override
  public Object clearTemps(final Continuation<? super Integer> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Same acquire, transaction, release order as deleteByList, with nothing to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTemps.acquire();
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
          __preparedStmtOfClearTemps.release(_stmt);
        }
      }
    }, arg0);
  }

  // Returns the user's goods on one list, skipping rows whose status is 0. Rows are ordered by
  // item_sort, and rows with the same item_sort are ordered by create_date, earliest first.
  @Override
  public Object selectByList(final long listClientId, final int userId,
      final Continuation<? super List<GoodsEntity>> arg2) {
    final String _sql = "SELECT * FROM goods WHERE user_id = ? AND inventory_client_id = ? AND status != 0 ORDER BY item_sort, create_date";
    // The query holds two arguments and is bound here on the calling thread, before any work is
    // dispatched.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, listClientId);
    // With false and this signal, CoroutinesRoom runs the read outside a transaction and can
    // cancel it when the coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GoodsEntity>>() {
      @Override
      @NonNull
      public List<GoodsEntity> call() throws Exception {
        // The query runs inside the Callable, so the cursor is opened and read on the dispatched
        // thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the order of columns
          // from SELECT * does not matter. A missing column throws instead of reading the wrong
          // field.
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfAutoBills = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_bill");
          final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfProducedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "produced_date");
          final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfInventoryClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory_client_id");
          final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_id");
          final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_state");
          final int _cursorIndexOfItemSort = CursorUtil.getColumnIndexOrThrow(_cursor, "item_sort");
          final int _cursorIndexOfBillClentId = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_client_id");
          // The list is sized from the cursor's row count; an empty result returns an empty list,
          // not null.
          final List<GoodsEntity> _result = new ArrayList<GoodsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GoodsEntity _item;
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
            final String _tmpName;
            // Only the text columns are checked for NULL; numeric columns are read directly with
            // their primitive getters.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final double _tmpMoney;
            _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
            final int _tmpAutoBills;
            _tmpAutoBills = _cursor.getInt(_cursorIndexOfAutoBills);
            final String _tmpCate;
            if (_cursor.isNull(_cursorIndexOfCate)) {
              _tmpCate = null;
            } else {
              _tmpCate = _cursor.getString(_cursorIndexOfCate);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpProducedDate;
            _tmpProducedDate = _cursor.getLong(_cursorIndexOfProducedDate);
            final long _tmpExpireDate;
            _tmpExpireDate = _cursor.getLong(_cursorIndexOfExpireDate);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final long _tmpUpdateDate;
            _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final long _tmpInventoryClientId;
            _tmpInventoryClientId = _cursor.getLong(_cursorIndexOfInventoryClientId);
            final long _tmpBillId;
            _tmpBillId = _cursor.getLong(_cursorIndexOfBillId);
            final int _tmpUploadState;
            _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
            final int _tmpItemSort;
            _tmpItemSort = _cursor.getInt(_cursorIndexOfItemSort);
            final long _tmpBillClentId;
            _tmpBillClentId = _cursor.getLong(_cursorIndexOfBillClentId);
            // The arguments follow GoodsEntity's constructor order, which matches the column order
            // used by the insert adapter.
            _item = new GoodsEntity(_tmpMemberId,_tmpName,_tmpDesc,_tmpMoney,_tmpAutoBills,_tmpCate,_tmpCount,_tmpPriority,_tmpProducedDate,_tmpExpireDate,_tmpCreateDate,_tmpUpdateDate,_tmpStatus,_tmpClientId,_tmpInventoryClientId,_tmpBillId,_tmpUploadState,_tmpItemSort,_tmpBillClentId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released in the finally, so both happen even when
          // mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  // Returns every goods row of the user, with no status filter and no ORDER BY. Unlike
  // selectByList it includes status-0 rows, and the row order is whatever SQLite returns.
  @Override
  public Object selectAll(final int userId, final Continuation<? super List<GoodsEntity>> arg1) {
    final String _sql = "SELECT * FROM goods WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GoodsEntity>>() {
      @Override
      @NonNull
      public List<GoodsEntity> call() throws Exception {
        // Same cursor reading as selectByList; only the SQL and its single argument differ.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfAutoBills = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_bill");
          final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfProducedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "produced_date");
          final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfInventoryClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory_client_id");
          final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_id");
          final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_state");
          final int _cursorIndexOfItemSort = CursorUtil.getColumnIndexOrThrow(_cursor, "item_sort");
          final int _cursorIndexOfBillClentId = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_client_id");
          // Capacity comes from the row count; a user with no goods gets an empty list.
          final List<GoodsEntity> _result = new ArrayList<GoodsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GoodsEntity _item;
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final double _tmpMoney;
            _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
            final int _tmpAutoBills;
            _tmpAutoBills = _cursor.getInt(_cursorIndexOfAutoBills);
            final String _tmpCate;
            if (_cursor.isNull(_cursorIndexOfCate)) {
              _tmpCate = null;
            } else {
              _tmpCate = _cursor.getString(_cursorIndexOfCate);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpProducedDate;
            _tmpProducedDate = _cursor.getLong(_cursorIndexOfProducedDate);
            final long _tmpExpireDate;
            _tmpExpireDate = _cursor.getLong(_cursorIndexOfExpireDate);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final long _tmpUpdateDate;
            _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final long _tmpInventoryClientId;
            _tmpInventoryClientId = _cursor.getLong(_cursorIndexOfInventoryClientId);
            final long _tmpBillId;
            _tmpBillId = _cursor.getLong(_cursorIndexOfBillId);
            final int _tmpUploadState;
            _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
            final int _tmpItemSort;
            _tmpItemSort = _cursor.getInt(_cursorIndexOfItemSort);
            final long _tmpBillClentId;
            _tmpBillClentId = _cursor.getLong(_cursorIndexOfBillClentId);
            // Built the same way as in selectByList, field by field in constructor order.
            _item = new GoodsEntity(_tmpMemberId,_tmpName,_tmpDesc,_tmpMoney,_tmpAutoBills,_tmpCate,_tmpCount,_tmpPriority,_tmpProducedDate,_tmpExpireDate,_tmpCreateDate,_tmpUpdateDate,_tmpStatus,_tmpClientId,_tmpInventoryClientId,_tmpBillId,_tmpUploadState,_tmpItemSort,_tmpBillClentId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The query is released after the cursor closes, in the finally, so both happen even
          // when a row fails to map.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Returns the user's goods whose upload_state is anything other than 1. markUploaded sets that
  // column to 1, so rows passed to it drop out of this result.
  @Override
  public Object selectNotUploaded(final int userId,
      final Continuation<? super List<GoodsEntity>> arg1) {
    // The filter is != 1, so states such as 0 or 2 all count as not uploaded.
    final String _sql = "SELECT * FROM goods WHERE user_id = ? AND upload_state != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GoodsEntity>>() {
      @Override
      @NonNull
      public List<GoodsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfAutoBills = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_bill");
          final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfProducedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "produced_date");
          final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfInventoryClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory_client_id");
          final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_id");
          final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_state");
          final int _cursorIndexOfItemSort = CursorUtil.getColumnIndexOrThrow(_cursor, "item_sort");
          final int _cursorIndexOfBillClentId = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_client_id");
          // An empty list means the user has nothing left to upload.
          final List<GoodsEntity> _result = new ArrayList<GoodsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GoodsEntity _item;
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final double _tmpMoney;
            _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
            final int _tmpAutoBills;
            _tmpAutoBills = _cursor.getInt(_cursorIndexOfAutoBills);
            final String _tmpCate;
            if (_cursor.isNull(_cursorIndexOfCate)) {
              _tmpCate = null;
            } else {
              _tmpCate = _cursor.getString(_cursorIndexOfCate);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpProducedDate;
            _tmpProducedDate = _cursor.getLong(_cursorIndexOfProducedDate);
            final long _tmpExpireDate;
            _tmpExpireDate = _cursor.getLong(_cursorIndexOfExpireDate);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final long _tmpUpdateDate;
            _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final long _tmpInventoryClientId;
            _tmpInventoryClientId = _cursor.getLong(_cursorIndexOfInventoryClientId);
            final long _tmpBillId;
            _tmpBillId = _cursor.getLong(_cursorIndexOfBillId);
            final int _tmpUploadState;
            _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
            final int _tmpItemSort;
            _tmpItemSort = _cursor.getInt(_cursorIndexOfItemSort);
            final long _tmpBillClentId;
            _tmpBillClentId = _cursor.getLong(_cursorIndexOfBillClentId);
            // The upload state read here lets callers see which state other than 1 each row has.
            _item = new GoodsEntity(_tmpMemberId,_tmpName,_tmpDesc,_tmpMoney,_tmpAutoBills,_tmpCate,_tmpCount,_tmpPriority,_tmpProducedDate,_tmpExpireDate,_tmpCreateDate,_tmpUpdateDate,_tmpStatus,_tmpClientId,_tmpInventoryClientId,_tmpBillId,_tmpUploadState,_tmpItemSort,_tmpBillClentId);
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

  // Looks up one goods row by user and client id. It returns null through the Continuation when no
  // row matches, so callers must handle null.
  @Override
  public Object selectByClientId(final long clientId, final int userId,
      final Continuation<? super GoodsEntity> arg2) {
    // LIMIT 1 keeps the result to at most one row, even if more than one row matches.
    final String _sql = "SELECT * FROM goods WHERE user_id = ? AND client_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, clientId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GoodsEntity>() {
      @Override
      @Nullable
      public GoodsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfAutoBills = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_bill");
          final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfProducedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "produced_date");
          final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfInventoryClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory_client_id");
          final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_id");
          final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_state");
          final int _cursorIndexOfItemSort = CursorUtil.getColumnIndexOrThrow(_cursor, "item_sort");
          final int _cursorIndexOfBillClentId = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_client_id");
          final GoodsEntity _result;
          // moveToFirst is false on an empty cursor, which sends control to the null branch
          // instead of reading columns.
          if (_cursor.moveToFirst()) {
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final double _tmpMoney;
            _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
            final int _tmpAutoBills;
            _tmpAutoBills = _cursor.getInt(_cursorIndexOfAutoBills);
            final String _tmpCate;
            if (_cursor.isNull(_cursorIndexOfCate)) {
              _tmpCate = null;
            } else {
              _tmpCate = _cursor.getString(_cursorIndexOfCate);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpProducedDate;
            _tmpProducedDate = _cursor.getLong(_cursorIndexOfProducedDate);
            final long _tmpExpireDate;
            _tmpExpireDate = _cursor.getLong(_cursorIndexOfExpireDate);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final long _tmpUpdateDate;
            _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final long _tmpInventoryClientId;
            _tmpInventoryClientId = _cursor.getLong(_cursorIndexOfInventoryClientId);
            final long _tmpBillId;
            _tmpBillId = _cursor.getLong(_cursorIndexOfBillId);
            final int _tmpUploadState;
            _tmpUploadState = _cursor.getInt(_cursorIndexOfUploadState);
            final int _tmpItemSort;
            _tmpItemSort = _cursor.getInt(_cursorIndexOfItemSort);
            final long _tmpBillClentId;
            _tmpBillClentId = _cursor.getLong(_cursorIndexOfBillClentId);
            _result = new GoodsEntity(_tmpMemberId,_tmpName,_tmpDesc,_tmpMoney,_tmpAutoBills,_tmpCate,_tmpCount,_tmpPriority,_tmpProducedDate,_tmpExpireDate,_tmpCreateDate,_tmpUpdateDate,_tmpStatus,_tmpClientId,_tmpInventoryClientId,_tmpBillId,_tmpUploadState,_tmpItemSort,_tmpBillClentId);
          } else {
            // The result is null, not an exception, when no matching row exists.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released in the finally on both the found and the not-found path.
          _statement.release();
        }
      }
    }, arg2);
  }

  // Returns the temp rows for one inventory temp id. A null tempId binds NULL, and in SQL "= NULL"
  // matches no row, so a null id gives an empty list rather than the rows stored with a NULL id.
  @Override
  public Object selectTemps(final String tempId,
      final Continuation<? super List<GoodsTempEntity>> arg1) {
    final String _sql = "SELECT * FROM goods_temp WHERE inventory_temp_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tempId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tempId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GoodsTempEntity>>() {
      @Override
      @NonNull
      public List<GoodsTempEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only nine columns are read here, matching the goods_temp insert list, with id mapped
          // to the local id.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInventoryTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory_temp_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfAutoBills = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_bill");
          final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final List<GoodsTempEntity> _result = new ArrayList<GoodsTempEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GoodsTempEntity _item;
            final int _tmpLocalId;
            // The id column is read as an int into the local id, so a NULL id would come back as
            // the cursor's default for a missing number.
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpInventoryTempId;
            if (_cursor.isNull(_cursorIndexOfInventoryTempId)) {
              _tmpInventoryTempId = null;
            } else {
              _tmpInventoryTempId = _cursor.getString(_cursorIndexOfInventoryTempId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final double _tmpMoney;
            _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
            final int _tmpAutoBills;
            _tmpAutoBills = _cursor.getInt(_cursorIndexOfAutoBills);
            final String _tmpCate;
            if (_cursor.isNull(_cursorIndexOfCate)) {
              _tmpCate = null;
            } else {
              _tmpCate = _cursor.getString(_cursorIndexOfCate);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            // Arguments follow GoodsTempEntity's constructor order: local id, inventory temp id,
            // then the same item fields as goods.
            _item = new GoodsTempEntity(_tmpLocalId,_tmpInventoryTempId,_tmpName,_tmpDesc,_tmpMoney,_tmpAutoBills,_tmpCate,_tmpCount,_tmpPriority);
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

  // Sets upload_state to 1 for the listed client ids of one user and returns how many rows
  // changed. Ids with no matching row are ignored.
  @Override
  public Object markUploaded(final List<Long> clientIds, final int userId,
      final Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The SQL is built on each call because the number of placeholders in IN depends on the
        // list size. Example: ids [5, 9] give "... client_id IN (?,?)", with userId bound at 1, 5
        // at 2 and 9 at 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE goods SET upload_state = 1 WHERE user_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND client_id IN (");
        final int _inputSize = clientIds.size();
        // An empty list yields "IN ()", which SQLite accepts and treats as matching no row, so the
        // call returns 0.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh for each call instead of coming from a shared holder,
        // since its text changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        // Client ids start at index 2 because index 1 is user_id.
        _argIndex = 2;
        for (Long _item : clientIds) {
          // A null element binds NULL, which matches no client_id, so it adds nothing to the
          // count.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction begins only after all values are bound, so binding errors throw before
        // any write starts.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg2);
  }

  // Returns an empty list: every mapped field here is a primitive or a String read and written
  // directly, so no type converters take part.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
