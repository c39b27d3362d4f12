/*
 * Carries out the SaveMoneyPlanItemDao contract against one RoomDatabase: every call suspends, and
 * CoroutinesRoom runs its SQL on Room's executors. The constructor builds three statement adapters
 * once, for insert, delete and update; each holds its SQL text and copies an entity's fields into
 * numbered parameters. Every write method wraps a single adapter call in a begin, mark-successful,
 * end transaction. Every read binds its arguments to a pooled query, walks the cursor building a
 * fresh entity per row, then closes the cursor and releases the query back to its pool. Only desc
 * and tran_desc are text; every other column is bound and read as a number.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanItemEntity;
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
 * Room DAO for the save_money_plan_item table (SaveMoneyPlanItemDao); suspend calls run through CoroutinesRoom, and
 * writes run inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SaveMoneyPlanItemDaoImpl implements SaveMoneyPlanItemDao {
  // Shared handle: the adapters are built on it, and every method runs its work through it.
  private final RoomDatabase __db;

  // Prepares the INSERT OR REPLACE statement, which insert and insertAll both reuse.
  private final EntityInsertionAdapter<SaveMoneyPlanItemEntity> __insertionAdapterOfSaveMoneyPlanItemEntity;

  // Deletes by localId alone; the other fields of the entity passed in play no part.
  private final EntityDeletionOrUpdateAdapter<SaveMoneyPlanItemEntity> __deletionAdapterOfSaveMoneyPlanItemEntity;

  // Rewrites all fourteen columns of the row whose localId equals the entity's.
  private final EntityDeletionOrUpdateAdapter<SaveMoneyPlanItemEntity> __updateAdapterOfSaveMoneyPlanItemEntity;

  // Each adapter supplies its SQL from createQuery and fills the parameters in bind; the SQL
  // column list and the bind numbering must be changed together.
  public SaveMoneyPlanItemDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSaveMoneyPlanItemEntity = new EntityInsertionAdapter<SaveMoneyPlanItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a localId of 0 into NULL, so an entity still holding 0 does not
        // insert 0 as its key. A nonzero localId that already exists makes REPLACE remove the old
        // row and write this one in its place.
        return "INSERT OR REPLACE INTO `save_money_plan_item` (`localId`,`save_date`,`save_money`,`desc`,`group_id`,`create_date`,`status`,`client_id`,`plan_client_id`,`tran_desc`,`user_id`,`operate`,`update_time`,`serial`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SaveMoneyPlanItemEntity entity) {
        // Parameter numbers follow the column list above, from 1 for localId to 14 for serial; if
        // one side moves without the other, values land in the wrong columns.
        statement.bindLong(1, entity.getLocalId());
        statement.bindLong(2, entity.getSaveDate());
        // The amount is bound as a double, so save_money holds a floating-point value and is read
        // back with getDouble.
        statement.bindDouble(3, entity.getSaveMoney());
        // desc and tran_desc are the only fields that can be null here; a null binds SQL NULL,
        // because bindString does not take null.
        if (entity.getDesc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDesc());
        }
        statement.bindLong(5, entity.getGroupId());
        statement.bindLong(6, entity.getCreateDate());
        statement.bindLong(7, entity.getStatus());
        statement.bindLong(8, entity.getClientId());
        statement.bindLong(9, entity.getPlanClientId());
        if (entity.getTranDesc() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTranDesc());
        }
        statement.bindLong(11, entity.getUserId());
        // opStatus is the entity's field for the operate column that the DAO's queries filter on.
        statement.bindLong(12, entity.getOpStatus());
        statement.bindLong(13, entity.getUpdateTime());
        // serial is widened from int to long for binding, and the reads take it back with getInt.
        statement.bindLong(14, entity.getSerial());
      }
    };
    this.__deletionAdapterOfSaveMoneyPlanItemEntity = new EntityDeletionOrUpdateAdapter<SaveMoneyPlanItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the primary-key match decides which row is removed.
        return "DELETE FROM `save_money_plan_item` WHERE `localId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SaveMoneyPlanItemEntity entity) {
        // The one parameter is the entity's localId.
        statement.bindLong(1, entity.getLocalId());
      }
    };
    this.__updateAdapterOfSaveMoneyPlanItemEntity = new EntityDeletionOrUpdateAdapter<SaveMoneyPlanItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation end this statement with an exception. The
        // exception skips setTransactionSuccessful in update, so endTransaction rolls back.
        return "UPDATE OR ABORT `save_money_plan_item` SET `localId` = ?,`save_date` = ?,`save_money` = ?,`desc` = ?,`group_id` = ?,`create_date` = ?,`status` = ?,`client_id` = ?,`plan_client_id` = ?,`tran_desc` = ?,`user_id` = ?,`operate` = ?,`update_time` = ?,`serial` = ? WHERE `localId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SaveMoneyPlanItemEntity entity) {
        // Parameters 1 to 14 are numbered exactly as in the insert binding, so the SET list
        // matches the insert's column order.
        statement.bindLong(1, entity.getLocalId());
        statement.bindLong(2, entity.getSaveDate());
        statement.bindDouble(3, entity.getSaveMoney());
        if (entity.getDesc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDesc());
        }
        statement.bindLong(5, entity.getGroupId());
        statement.bindLong(6, entity.getCreateDate());
        statement.bindLong(7, entity.getStatus());
        statement.bindLong(8, entity.getClientId());
        statement.bindLong(9, entity.getPlanClientId());
        if (entity.getTranDesc() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTranDesc());
        }
        statement.bindLong(11, entity.getUserId());
        statement.bindLong(12, entity.getOpStatus());
        statement.bindLong(13, entity.getUpdateTime());
        statement.bindLong(14, entity.getSerial());
        // Parameter 15 feeds the WHERE clause and equals parameter 1, so the key itself never
        // changes through this path.
        statement.bindLong(15, entity.getLocalId());
      }
    };
  }

  // Runs inside Room's transaction context, because execute gets true as its second argument.
  @Override
  public Object insert(final SaveMoneyPlanItemEntity item, final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in
        // finally rolls the insert back.
        __db.beginTransaction();
        try {
          // Returns the rowid SQLite reports for the row just written.
          final Long _result = __insertionAdapterOfSaveMoneyPlanItemEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // One transaction covers the whole list, so an exception part-way through leaves none of the
  // items written.
  @Override
  public Object insertAll(final List<SaveMoneyPlanItemEntity> items,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in the order of items; an empty list writes nothing and yields an empty
          // list.
          final List<Long> _result = __insertionAdapterOfSaveMoneyPlanItemEntity.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Returns the number of rows removed: 0 when no row has the item's localId.
  @Override
  public Object delete(final SaveMoneyPlanItemEntity item,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds the localId, runs the DELETE and returns how many rows it changed.
          _total += __deletionAdapterOfSaveMoneyPlanItemEntity.handle(item);
          __db.setTransactionSuccessful();
          // Returning inside try still runs endTransaction in finally, after the transaction was
          // marked successful, so the delete commits.
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Returns the number of rows changed. It is 0 when the entity's localId is not in the table, so
  // a missed update shows in the result rather than as an error.
  @Override
  public Object update(final SaveMoneyPlanItemEntity item,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // A constraint failure throws out of handle before _total is returned, and the
          // transaction then rolls back.
          _total += __updateAdapterOfSaveMoneyPlanItemEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // This is a read, so execute gets false as its transaction flag and no transaction is opened
  // around the query.
  @Override
  public Object selectByPlan(final long planClientId, final int userId,
      final Continuation<? super List<SaveMoneyPlanItemEntity>> arg2) {
    final String _sql = "SELECT * FROM save_money_plan_item WHERE user_id = ? AND plan_client_id = ? AND operate != 3 ORDER BY save_date DESC";
    // Takes a pooled statement with room for two arguments; release must hand it back once the
    // cursor is finished.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The SQL names user_id first, so userId is bound to slot 1 and planClientId to slot 2, the
    // reverse of the method's parameter order.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, planClientId);
    // The signal is handed to execute, which ties it to the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SaveMoneyPlanItemEntity>>() {
      @Override
      @NonNull
      public List<SaveMoneyPlanItemEntity> call() throws Exception {
        // false asks for the cursor as it is, without first copying its rows into memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is found by name once, before the loop, so column order in SELECT *
          // does not matter. A missing column throws before any row is read.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "save_date");
          final int _cursorIndexOfSaveMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "save_money");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfPlanClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_client_id");
          final int _cursorIndexOfTranDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "tran_desc");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          // The operate column maps to the opStatus field, as in the insert and update binding.
          final int _cursorIndexOfOpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "operate");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
          // getCount only sets the list's starting capacity; a query with no matching rows returns
          // an empty list, not null.
          final List<SaveMoneyPlanItemEntity> _result = new ArrayList<SaveMoneyPlanItemEntity>(_cursor.getCount());
          // Each row becomes a new entity filled through its setters, and rows are kept in cursor
          // order: latest save_date first.
          while (_cursor.moveToNext()) {
            final SaveMoneyPlanItemEntity _item;
            _item = new SaveMoneyPlanItemEntity();
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            _item.setLocalId(_tmpLocalId);
            final long _tmpSaveDate;
            _tmpSaveDate = _cursor.getLong(_cursorIndexOfSaveDate);
            _item.setSaveDate(_tmpSaveDate);
            final double _tmpSaveMoney;
            _tmpSaveMoney = _cursor.getDouble(_cursorIndexOfSaveMoney);
            _item.setSaveMoney(_tmpSaveMoney);
            final String _tmpDesc;
            // A NULL desc becomes null instead of going through getString.
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            _item.setDesc(_tmpDesc);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            _item.setCreateDate(_tmpCreateDate);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            _item.setClientId(_tmpClientId);
            final long _tmpPlanClientId;
            _tmpPlanClientId = _cursor.getLong(_cursorIndexOfPlanClientId);
            _item.setPlanClientId(_tmpPlanClientId);
            final String _tmpTranDesc;
            // tran_desc gets the same null check as desc, the other text column.
            if (_cursor.isNull(_cursorIndexOfTranDesc)) {
              _tmpTranDesc = null;
            } else {
              _tmpTranDesc = _cursor.getString(_cursorIndexOfTranDesc);
            }
            _item.setTranDesc(_tmpTranDesc);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final int _tmpOpStatus;
            _tmpOpStatus = _cursor.getInt(_cursorIndexOfOpStatus);
            _item.setOpStatus(_tmpOpStatus);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final int _tmpSerial;
            _tmpSerial = _cursor.getInt(_cursorIndexOfSerial);
            _item.setSerial(_tmpSerial);
            _result.add(_item);
          }
          // The caller receives this list; the cursor is closed before it arrives.
          return _result;
        } finally {
          // The finally block closes the cursor and releases the pooled statement, even when a
          // column lookup or setter throws inside the try.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  // Maps rows exactly as selectByPlan does. The SQL lacks the operate filter and ORDER BY, so rows
  // with operate 3 come back too, in the order SQLite returns.
  @Override
  public Object selectAllByPlan(final long planClientId, final int userId,
      final Continuation<? super List<SaveMoneyPlanItemEntity>> arg2) {
    final String _sql = "SELECT * FROM save_money_plan_item WHERE user_id = ? AND plan_client_id = ?";
    // Two argument slots, filled in the SQL's order: user id, then plan id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, planClientId);
    // The signal goes to execute, as in the other reads.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SaveMoneyPlanItemEntity>>() {
      @Override
      @NonNull
      public List<SaveMoneyPlanItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name, so this read does not depend on the table's
          // column order.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "save_date");
          final int _cursorIndexOfSaveMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "save_money");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfPlanClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_client_id");
          final int _cursorIndexOfTranDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "tran_desc");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfOpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "operate");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
          // An unknown plan id or user id gives an empty list.
          final List<SaveMoneyPlanItemEntity> _result = new ArrayList<SaveMoneyPlanItemEntity>(_cursor.getCount());
          // Every matching row is added, including rows the other plan query skips.
          while (_cursor.moveToNext()) {
            final SaveMoneyPlanItemEntity _item;
            _item = new SaveMoneyPlanItemEntity();
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            _item.setLocalId(_tmpLocalId);
            final long _tmpSaveDate;
            _tmpSaveDate = _cursor.getLong(_cursorIndexOfSaveDate);
            _item.setSaveDate(_tmpSaveDate);
            final double _tmpSaveMoney;
            _tmpSaveMoney = _cursor.getDouble(_cursorIndexOfSaveMoney);
            _item.setSaveMoney(_tmpSaveMoney);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            _item.setDesc(_tmpDesc);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            _item.setCreateDate(_tmpCreateDate);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            _item.setClientId(_tmpClientId);
            final long _tmpPlanClientId;
            _tmpPlanClientId = _cursor.getLong(_cursorIndexOfPlanClientId);
            _item.setPlanClientId(_tmpPlanClientId);
            final String _tmpTranDesc;
            if (_cursor.isNull(_cursorIndexOfTranDesc)) {
              _tmpTranDesc = null;
            } else {
              _tmpTranDesc = _cursor.getString(_cursorIndexOfTranDesc);
            }
            _item.setTranDesc(_tmpTranDesc);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final int _tmpOpStatus;
            _tmpOpStatus = _cursor.getInt(_cursorIndexOfOpStatus);
            // operate is read into opStatus, so callers can tell rows with operate 3 apart
            // themselves.
            _item.setOpStatus(_tmpOpStatus);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final int _tmpSerial;
            _tmpSerial = _cursor.getInt(_cursorIndexOfSerial);
            _item.setSerial(_tmpSerial);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and pooled statement are released on both normal return and an exception thrown
          // inside the try.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  // Reads every row of the user whose operate is not 1, across all plans, with a single bound
  // argument.
  @Override
  public Object selectUpload(final int userId,
      final Continuation<? super List<SaveMoneyPlanItemEntity>> arg1) {
    final String _sql = "SELECT * FROM save_money_plan_item WHERE user_id = ? AND operate != 1";
    // One argument slot, for userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only the user id is bound; this query has no plan filter.
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SaveMoneyPlanItemEntity>>() {
      @Override
      @NonNull
      public List<SaveMoneyPlanItemEntity> call() throws Exception {
        // Runs the query without copying the cursor first, like the plan reads.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is found by name once, then reused for every row.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "save_date");
          final int _cursorIndexOfSaveMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "save_money");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfPlanClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_client_id");
          final int _cursorIndexOfTranDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "tran_desc");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfOpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "operate");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
          // No qualifying rows means an empty list is returned.
          final List<SaveMoneyPlanItemEntity> _result = new ArrayList<SaveMoneyPlanItemEntity>(_cursor.getCount());
          // Rows come in whatever order SQLite returns, since the SQL has no ORDER BY.
          while (_cursor.moveToNext()) {
            final SaveMoneyPlanItemEntity _item;
            _item = new SaveMoneyPlanItemEntity();
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            _item.setLocalId(_tmpLocalId);
            final long _tmpSaveDate;
            _tmpSaveDate = _cursor.getLong(_cursorIndexOfSaveDate);
            _item.setSaveDate(_tmpSaveDate);
            final double _tmpSaveMoney;
            _tmpSaveMoney = _cursor.getDouble(_cursorIndexOfSaveMoney);
            _item.setSaveMoney(_tmpSaveMoney);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            _item.setDesc(_tmpDesc);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            _item.setCreateDate(_tmpCreateDate);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            _item.setClientId(_tmpClientId);
            final long _tmpPlanClientId;
            _tmpPlanClientId = _cursor.getLong(_cursorIndexOfPlanClientId);
            _item.setPlanClientId(_tmpPlanClientId);
            final String _tmpTranDesc;
            if (_cursor.isNull(_cursorIndexOfTranDesc)) {
              _tmpTranDesc = null;
            } else {
              _tmpTranDesc = _cursor.getString(_cursorIndexOfTranDesc);
            }
            _item.setTranDesc(_tmpTranDesc);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            // opStatus holds the operate value the WHERE clause tested, so it is never 1 in this
            // list.
            final int _tmpOpStatus;
            _tmpOpStatus = _cursor.getInt(_cursorIndexOfOpStatus);
            _item.setOpStatus(_tmpOpStatus);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final int _tmpSerial;
            _tmpSerial = _cursor.getInt(_cursorIndexOfSerial);
            _item.setSerial(_tmpSerial);
            _result.add(_item);
          }
          // Each entity in the list is newly built, one per row.
          return _result;
        } finally {
          // Closing the cursor and releasing the statement here lets the pooled query be reused by
          // a later read.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Lists the type-converter classes this DAO needs; it is empty because every field binds as a
  // long, double or string.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
