/*
 * Implements SaveMoneyPlanDao on a RoomDatabase by wrapping each suspend method in a Callable that
 * CoroutinesRoom.execute runs. Writes go through three entity adapters and one shared DELETE
 * statement built in the constructor. Each write runs inside a transaction that commits only after
 * setTransactionSuccessful, so a thrown exception rolls the change back. Reads bind the user id
 * and any key into a pooled RoomSQLiteQuery, walk the cursor, then close the cursor and release
 * the query in finally. Plain reads of save_money_plan find columns by name and use the
 * SaveMoneyPlanEntity constructor, while the joined detail reads fill SaveMoneyPlanDetailEntity
 * through setters at fixed positions 0 to 19.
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
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanDetailEntity;
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanEntity;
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
 * Room DAO for the exchange_rates, save_money_plan, save_money_plan_item tables (SaveMoneyPlanDao); suspend calls run through CoroutinesRoom, and
 * writes run inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SaveMoneyPlanDaoImpl implements SaveMoneyPlanDao {
  // Every adapter, shared statement and query in this class runs against this database. The write
  // methods also call beginTransaction, setTransactionSuccessful and endTransaction on it
  // directly, so any new write method must keep that same three-step pattern to stay atomic.
  private final RoomDatabase __db;

  // One adapter serves both insert and insertAll, so any change to its SQL or bind order affects
  // single and batch inserts alike.
  private final EntityInsertionAdapter<SaveMoneyPlanEntity> __insertionAdapterOfSaveMoneyPlanEntity;

  // Used only by delete. It matches rows by localId alone, so the entity handed in must carry the
  // stored row's real localId.
  private final EntityDeletionOrUpdateAdapter<SaveMoneyPlanEntity> __deletionAdapterOfSaveMoneyPlanEntity;

  // Used only by update. It rewrites every column of the row whose localId equals the entity's
  // localId.
  private final EntityDeletionOrUpdateAdapter<SaveMoneyPlanEntity> __updateAdapterOfSaveMoneyPlanEntity;

  // Holds the compiled DELETE used by deleteAll so repeated calls do not rebuild the statement.
  // Each use must be bracketed by acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Creates the four statement holders that the write methods share. Each holder supplies its SQL
  // through createQuery and, for the adapters, maps an entity onto the placeholders in bind.
  public SaveMoneyPlanDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSaveMoneyPlanEntity = new EntityInsertionAdapter<SaveMoneyPlanEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eighteen placeholders follow the column list in order. nullif(?, 0) sends a localId of 0
        // as NULL while any other id is written as given, so localId 0 binds NULL and localId 42
        // binds 42. OR REPLACE makes a row that clashes on a uniqueness constraint be removed and
        // replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `save_money_plan` (`localId`,`member_id`,`name`,`plan_icon`,`plan_cycle`,`start_date`,`end_date`,`plan_type`,`plan_money`,`cycle_money`,`saved_money`,`plan_currency`,`status`,`create_date`,`last_update_date`,`client_id`,`sample`,`operate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SaveMoneyPlanEntity entity) {
        // Positions must match the column list in createQuery. Position 1 is localId (nulled by
        // nullif when 0), 11 is saved_money, 12 is plan_currency and 18 is operate. Inserting or
        // moving a column means renumbering every bind after it.
        statement.bindLong(1, entity.getLocalId());
        statement.bindLong(2, entity.getMemberId());
        // name, plan_icon and plan_currency are the three string fields checked here. A null goes
        // in as SQL NULL through bindNull, since bindString does not accept null.
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getPlanIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPlanIcon());
        }
        // The remaining numeric fields are bound as long or double. Int getters such as
        // getPlanCycle widen to long without loss.
        statement.bindLong(5, entity.getPlanCycle());
        statement.bindLong(6, entity.getStartDate());
        statement.bindLong(7, entity.getEndDate());
        statement.bindLong(8, entity.getPlanType());
        statement.bindDouble(9, entity.getPlanMoney());
        statement.bindDouble(10, entity.getCycleMoney());
        // The stored saved_money is written straight from the entity. The detail reads later
        // prefer a sum over item rows and fall back to this stored value only when that sum is
        // NULL.
        statement.bindDouble(11, entity.getSavedMoney());
        if (entity.getPlanCurrency() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPlanCurrency());
        }
        statement.bindLong(13, entity.getStatus());
        statement.bindLong(14, entity.getCreateDate());
        statement.bindLong(15, entity.getLastUpdateDate());
        statement.bindLong(16, entity.getClientId());
        statement.bindLong(17, entity.getSample());
        // The entity's getOpStatus value lands in the operate column, the same column the read
        // filters compare against 1 and 3.
        statement.bindLong(18, entity.getOpStatus());
      }
    };
    this.__deletionAdapterOfSaveMoneyPlanEntity = new EntityDeletionOrUpdateAdapter<SaveMoneyPlanEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // member_id and client_id play no part in this match. A localId that has no row deletes
        // nothing, and handle then reports 0.
        return "DELETE FROM `save_money_plan` WHERE `localId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SaveMoneyPlanEntity entity) {
        statement.bindLong(1, entity.getLocalId());
      }
    };
    this.__updateAdapterOfSaveMoneyPlanEntity = new EntityDeletionOrUpdateAdapter<SaveMoneyPlanEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint clash raise an error and undo this statement. The 19th
        // placeholder feeds WHERE localId, so SET localId writes the same key back and the row
        // keeps its id.
        return "UPDATE OR ABORT `save_money_plan` SET `localId` = ?,`member_id` = ?,`name` = ?,`plan_icon` = ?,`plan_cycle` = ?,`start_date` = ?,`end_date` = ?,`plan_type` = ?,`plan_money` = ?,`cycle_money` = ?,`saved_money` = ?,`plan_currency` = ?,`status` = ?,`create_date` = ?,`last_update_date` = ?,`client_id` = ?,`sample` = ?,`operate` = ? WHERE `localId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SaveMoneyPlanEntity entity) {
        // Positions 1 to 18 mirror the insert binding, but here localId goes in unchanged with no
        // nullif. An entity with localId 0 therefore only updates a row whose localId really is 0.
        statement.bindLong(1, entity.getLocalId());
        statement.bindLong(2, entity.getMemberId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getPlanIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPlanIcon());
        }
        statement.bindLong(5, entity.getPlanCycle());
        statement.bindLong(6, entity.getStartDate());
        statement.bindLong(7, entity.getEndDate());
        statement.bindLong(8, entity.getPlanType());
        statement.bindDouble(9, entity.getPlanMoney());
        statement.bindDouble(10, entity.getCycleMoney());
        statement.bindDouble(11, entity.getSavedMoney());
        if (entity.getPlanCurrency() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPlanCurrency());
        }
        statement.bindLong(13, entity.getStatus());
        statement.bindLong(14, entity.getCreateDate());
        statement.bindLong(15, entity.getLastUpdateDate());
        statement.bindLong(16, entity.getClientId());
        statement.bindLong(17, entity.getSample());
        statement.bindLong(18, entity.getOpStatus());
        // The WHERE key reuses the same localId as SET position 1. An entity whose localId matches
        // no row updates nothing, handle returns 0, and no row is inserted in its place.
        statement.bindLong(19, entity.getLocalId());
      }
    };
    // SharedSQLiteStatement keeps one compiled statement for reuse. While one caller holds it
    // between acquire and release, a concurrent acquire gets a fresh statement instead of waiting.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The single placeholder is member_id. No operate, status or sample filter applies, so
        // every plan row of that user is removed, sample rows included.
        final String _query = "DELETE FROM save_money_plan WHERE member_id = ?;";
        return _query;
      }
    };
  }

  // The method returns Object because, as a suspend function, it hands back either the id list or
  // the coroutine suspension marker. The true flag tells CoroutinesRoom.execute that the callable
  // opens a transaction.
  @Override
  public Object insertAll(final List<? extends SaveMoneyPlanEntity> saveMoneyPlanEntityList,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // All rows go in under one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the rows already inserted, so the batch lands
        // whole or not at all.
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList yields one row id per entity, in the same order as the input
          // list.
          final List<Long> _result = __insertionAdapterOfSaveMoneyPlanEntity.insertAndReturnIdsList(saveMoneyPlanEntityList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Single-entity form of insertAll through the same adapter, so the same nullif and OR REPLACE
  // rules apply to the one row.
  @Override
  public Object insert(final SaveMoneyPlanEntity saveMoneyPlanEntity,
      final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // endTransaction in finally commits only once setTransactionSuccessful has run. An
        // exception from the insert therefore leaves no row behind.
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the row id of the row just written; with OR REPLACE that row
          // may have taken the place of an older one.
          final Long _result = __insertionAdapterOfSaveMoneyPlanEntity.insertAndReturnId(saveMoneyPlanEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Deletes the row whose localId equals the entity's. The result is how many rows were removed.
  @Override
  public Object delete(final SaveMoneyPlanEntity entity, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // _total starts at 0 and takes the count from handle. For a localId held by exactly one
        // row it becomes 1, and for an unknown localId it stays 0.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfSaveMoneyPlanEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Writes every column of the given entity over the row with its localId. The result is how many
  // rows changed.
  @Override
  public Object update(final SaveMoneyPlanEntity entity, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // A result of 0 means no row had this localId. The update is not turned into an insert,
          // so callers must insert first.
          _total += __updateAdapterOfSaveMoneyPlanEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // userId arrives as a plain int. Any default from the Kotlin interface has already been filled
  // in by the caller's path before this method runs.
  @Override
  public Object deleteAll(final int userId, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally. It
        // goes back to the shared holder even when executeUpdateDelete or a transaction call
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        // Rebinding position 1 on each call replaces whatever user id a reused statement still
        // carried from an earlier call.
        _stmt.bindLong(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports how many rows were deleted, for example 3 for a user
            // with three plans and 0 for a user with none.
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

  // Reads every plan row of the user together with its currency symbol, live item count and item
  // total. The false flag means no transaction is opened. An empty list, not null, comes back when
  // the user has no plans.
  @Override
  public Object selectAll(final int userId,
      final Continuation<? super List<SaveMoneyPlanDetailEntity>> arg1) {
    // Both subqueries only look at save_money_plan_item rows with the plan's client id, the same
    // user and operate not 3. For example, items of 30 (operate 2) and 20 (operate 3) give
    // itemCount 1 and saved_money 30, and items with another user_id are ignored. The LEFT JOIN
    // keeps plans that have no exchange_rates row.
    final String _sql = "SELECT a.localId,a.member_id,a.name,a.plan_icon,a.plan_cycle,a.start_date,a.end_date,a.plan_type,a.plan_money,a.cycle_money,a.plan_currency,a.status,a.create_date,a.last_update_date,a.client_id,a.sample,a.operate,IFNULL(b.symbol, '¥') AS symbol, (SELECT COUNT(*) FROM save_money_plan_item c WHERE a.client_id =c.plan_client_id AND a.member_id = c.user_id AND c.operate != 3) AS itemCount,IFNULL((SELECT SUM(save_money) FROM save_money_plan_item c WHERE a.client_id =c.plan_client_id AND a.member_id = c.user_id AND c.operate != 3),a.saved_money) AS saved_money  FROM save_money_plan a LEFT JOIN exchange_rates b ON a.plan_currency = b.short_name AND a.member_id = b.user_id WHERE member_id = ?";
    // acquire takes a pooled query object with room for one argument. It must be released after
    // the cursor is done, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The signal goes to CoroutinesRoom.execute, which cancels it when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read without wrapping it in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SaveMoneyPlanDetailEntity>>() {
      @Override
      @NonNull
      public List<SaveMoneyPlanDetailEntity> call() throws Exception {
        // The false argument reads the cursor directly instead of first copying it into memory.
        // The null is the query's own cancellation signal argument.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These indices are fixed because the SELECT list is explicit: positions 0 to 16 are
          // plan columns from a, 17 is symbol, 18 is itemCount and 19 is the computed saved_money.
          // Adding, removing or reordering a selected column shifts every index after it.
          final int _cursorIndexOfLocalId = 0;
          final int _cursorIndexOfMemberId = 1;
          final int _cursorIndexOfName = 2;
          final int _cursorIndexOfPlanIcon = 3;
          final int _cursorIndexOfPlanCycle = 4;
          final int _cursorIndexOfStartDate = 5;
          final int _cursorIndexOfEndDate = 6;
          final int _cursorIndexOfPlanType = 7;
          final int _cursorIndexOfPlanMoney = 8;
          final int _cursorIndexOfCycleMoney = 9;
          final int _cursorIndexOfPlanCurrency = 10;
          final int _cursorIndexOfStatus = 11;
          final int _cursorIndexOfCreateDate = 12;
          final int _cursorIndexOfLastUpdateDate = 13;
          final int _cursorIndexOfClientId = 14;
          final int _cursorIndexOfSample = 15;
          final int _cursorIndexOfOpStatus = 16;
          final int _cursorIndexOfSymbol = 17;
          final int _cursorIndexOfItemCount = 18;
          final int _cursorIndexOfSavedMoney = 19;
          // The list is sized from the cursor's row count so it does not have to grow while rows
          // are added.
          final List<SaveMoneyPlanDetailEntity> _result = new ArrayList<SaveMoneyPlanDetailEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SaveMoneyPlanDetailEntity _item;
            // The detail entity is built empty and filled through setters, unlike the plain plan
            // reads that pass every value to the constructor.
            _item = new SaveMoneyPlanDetailEntity();
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            _item.setLocalId(_tmpLocalId);
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
            _item.setMemberId(_tmpMemberId);
            final String _tmpName;
            // Only the text columns are null-checked before reading. A NULL name, plan_icon or
            // plan_currency stays null on the entity.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpPlanIcon;
            if (_cursor.isNull(_cursorIndexOfPlanIcon)) {
              _tmpPlanIcon = null;
            } else {
              _tmpPlanIcon = _cursor.getString(_cursorIndexOfPlanIcon);
            }
            _item.setPlanIcon(_tmpPlanIcon);
            final int _tmpPlanCycle;
            _tmpPlanCycle = _cursor.getInt(_cursorIndexOfPlanCycle);
            _item.setPlanCycle(_tmpPlanCycle);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            _item.setStartDate(_tmpStartDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            _item.setEndDate(_tmpEndDate);
            final int _tmpPlanType;
            _tmpPlanType = _cursor.getInt(_cursorIndexOfPlanType);
            _item.setPlanType(_tmpPlanType);
            final double _tmpPlanMoney;
            _tmpPlanMoney = _cursor.getDouble(_cursorIndexOfPlanMoney);
            _item.setPlanMoney(_tmpPlanMoney);
            final double _tmpCycleMoney;
            _tmpCycleMoney = _cursor.getDouble(_cursorIndexOfCycleMoney);
            _item.setCycleMoney(_tmpCycleMoney);
            final String _tmpPlanCurrency;
            if (_cursor.isNull(_cursorIndexOfPlanCurrency)) {
              _tmpPlanCurrency = null;
            } else {
              _tmpPlanCurrency = _cursor.getString(_cursorIndexOfPlanCurrency);
            }
            _item.setPlanCurrency(_tmpPlanCurrency);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            _item.setCreateDate(_tmpCreateDate);
            final long _tmpLastUpdateDate;
            _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
            _item.setLastUpdateDate(_tmpLastUpdateDate);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            _item.setClientId(_tmpClientId);
            final int _tmpSample;
            _tmpSample = _cursor.getInt(_cursorIndexOfSample);
            _item.setSample(_tmpSample);
            final int _tmpOpStatus;
            _tmpOpStatus = _cursor.getInt(_cursorIndexOfOpStatus);
            // The operate column at index 16 becomes the entity's opStatus.
            _item.setOpStatus(_tmpOpStatus);
            final String _tmpSymbol;
            // symbol comes from IFNULL in the SQL, so a plan whose currency has no rate row reads
            // the fallback symbol here rather than null.
            if (_cursor.isNull(_cursorIndexOfSymbol)) {
              _tmpSymbol = null;
            } else {
              _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            }
            _item.setSymbol(_tmpSymbol);
            final int _tmpItemCount;
            // itemCount comes from COUNT(*), which is 0 rather than NULL when the plan has no
            // counted items.
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            _item.setItemCount(_tmpItemCount);
            final double _tmpSavedMoney;
            // Index 19 holds the computed total: the item sum when that sum is not NULL, otherwise
            // the plan's stored saved_money. The stored column is not selected on its own, so the
            // entity cannot hold both values.
            _tmpSavedMoney = _cursor.getDouble(_cursorIndexOfSavedMoney);
            _item.setSavedMoney(_tmpSavedMoney);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, and both steps run even when
          // mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Returns the user's plain plan rows whose operate is not 1. No join or item subquery is
  // involved, so saved_money here is the stored column value, not an item sum.
  @Override
  public Object selectUpload(final int userId,
      final Continuation<? super List<? extends SaveMoneyPlanEntity>> arg1) {
    // operate values 0, 2 and 3 pass this filter while 1 is excluded. By SQL NULL rules, a row
    // with NULL operate is also left out.
    final String _sql = "SELECT * FROM save_money_plan WHERE member_id = ? AND operate != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends SaveMoneyPlanEntity>>() {
      @Override
      @NonNull
      public List<? extends SaveMoneyPlanEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because SELECT * returns them in table order, which this
          // code does not assume. getColumnIndexOrThrow throws IllegalArgumentException when a
          // named column, such as operate, is missing from the result.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPlanIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_icon");
          final int _cursorIndexOfPlanCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_cycle");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
          final int _cursorIndexOfPlanMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_money");
          final int _cursorIndexOfCycleMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "cycle_money");
          final int _cursorIndexOfSavedMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "saved_money");
          final int _cursorIndexOfPlanCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_currency");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_date");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfSample = CursorUtil.getColumnIndexOrThrow(_cursor, "sample");
          // The entity's opStatus property is read from the operate column.
          final int _cursorIndexOfOpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "operate");
          // Rows are gathered as SaveMoneyPlanEntity and returned under the wider List<? extends
          // SaveMoneyPlanEntity> type that the interface declares.
          final List<SaveMoneyPlanEntity> _result = new ArrayList<SaveMoneyPlanEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SaveMoneyPlanEntity _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPlanIcon;
            if (_cursor.isNull(_cursorIndexOfPlanIcon)) {
              _tmpPlanIcon = null;
            } else {
              _tmpPlanIcon = _cursor.getString(_cursorIndexOfPlanIcon);
            }
            final int _tmpPlanCycle;
            _tmpPlanCycle = _cursor.getInt(_cursorIndexOfPlanCycle);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            final int _tmpPlanType;
            _tmpPlanType = _cursor.getInt(_cursorIndexOfPlanType);
            final double _tmpPlanMoney;
            _tmpPlanMoney = _cursor.getDouble(_cursorIndexOfPlanMoney);
            final double _tmpCycleMoney;
            _tmpCycleMoney = _cursor.getDouble(_cursorIndexOfCycleMoney);
            final double _tmpSavedMoney;
            _tmpSavedMoney = _cursor.getDouble(_cursorIndexOfSavedMoney);
            final String _tmpPlanCurrency;
            if (_cursor.isNull(_cursorIndexOfPlanCurrency)) {
              _tmpPlanCurrency = null;
            } else {
              _tmpPlanCurrency = _cursor.getString(_cursorIndexOfPlanCurrency);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final long _tmpLastUpdateDate;
            _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final int _tmpSample;
            _tmpSample = _cursor.getInt(_cursorIndexOfSample);
            final int _tmpOpStatus;
            _tmpOpStatus = _cursor.getInt(_cursorIndexOfOpStatus);
            // The 18 constructor arguments follow the table's column order, with saved_money
            // before plan_currency. Two same-typed arguments such as startDate and endDate could
            // be swapped without any compile error, so keep this order matched to the constructor.
            _item = new SaveMoneyPlanEntity(_tmpLocalId,_tmpMemberId,_tmpName,_tmpPlanIcon,_tmpPlanCycle,_tmpStartDate,_tmpEndDate,_tmpPlanType,_tmpPlanMoney,_tmpCycleMoney,_tmpSavedMoney,_tmpPlanCurrency,_tmpStatus,_tmpCreateDate,_tmpLastUpdateDate,_tmpClientId,_tmpSample,_tmpOpStatus);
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

  // Looks up one plain plan row by client id for the user, skipping rows whose operate is 3. Note
  // that clientId is the first parameter but is bound second.
  @Override
  public Object selectByClientId(final long clientId, final int userId,
      final Continuation<? super SaveMoneyPlanEntity> arg2) {
    // Without ORDER BY, LIMIT 1 keeps whichever matching row SQLite returns first when several
    // rows share the client id.
    final String _sql = "SELECT * FROM save_money_plan WHERE member_id = ? AND operate != 3 AND client_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Bind positions follow the placeholder order in the SQL, not the parameter order: 1 is userId
    // and 2 is clientId.
    _argIndex = 2;
    _statement.bindLong(_argIndex, clientId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SaveMoneyPlanEntity>() {
      @Override
      @Nullable
      public SaveMoneyPlanEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPlanIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_icon");
          final int _cursorIndexOfPlanCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_cycle");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
          final int _cursorIndexOfPlanMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_money");
          final int _cursorIndexOfCycleMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "cycle_money");
          final int _cursorIndexOfSavedMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "saved_money");
          final int _cursorIndexOfPlanCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_currency");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_date");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfSample = CursorUtil.getColumnIndexOrThrow(_cursor, "sample");
          final int _cursorIndexOfOpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "operate");
          final SaveMoneyPlanEntity _result;
          // moveToFirst is false on an empty result, which leads to null rather than an exception.
          // Only the first row is mapped.
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPlanIcon;
            if (_cursor.isNull(_cursorIndexOfPlanIcon)) {
              _tmpPlanIcon = null;
            } else {
              _tmpPlanIcon = _cursor.getString(_cursorIndexOfPlanIcon);
            }
            final int _tmpPlanCycle;
            _tmpPlanCycle = _cursor.getInt(_cursorIndexOfPlanCycle);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            final int _tmpPlanType;
            _tmpPlanType = _cursor.getInt(_cursorIndexOfPlanType);
            final double _tmpPlanMoney;
            _tmpPlanMoney = _cursor.getDouble(_cursorIndexOfPlanMoney);
            final double _tmpCycleMoney;
            _tmpCycleMoney = _cursor.getDouble(_cursorIndexOfCycleMoney);
            final double _tmpSavedMoney;
            _tmpSavedMoney = _cursor.getDouble(_cursorIndexOfSavedMoney);
            final String _tmpPlanCurrency;
            if (_cursor.isNull(_cursorIndexOfPlanCurrency)) {
              _tmpPlanCurrency = null;
            } else {
              _tmpPlanCurrency = _cursor.getString(_cursorIndexOfPlanCurrency);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final long _tmpLastUpdateDate;
            _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final int _tmpSample;
            _tmpSample = _cursor.getInt(_cursorIndexOfSample);
            final int _tmpOpStatus;
            _tmpOpStatus = _cursor.getInt(_cursorIndexOfOpStatus);
            _result = new SaveMoneyPlanEntity(_tmpLocalId,_tmpMemberId,_tmpName,_tmpPlanIcon,_tmpPlanCycle,_tmpStartDate,_tmpEndDate,_tmpPlanType,_tmpPlanMoney,_tmpCycleMoney,_tmpSavedMoney,_tmpPlanCurrency,_tmpStatus,_tmpCreateDate,_tmpLastUpdateDate,_tmpClientId,_tmpSample,_tmpOpStatus);
          } else {
            // Null tells the caller no row matched. For example, a user whose only row with this
            // client id has operate 3 gets null here.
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

  // Fetches one detail row by localId. A plan whose operate is 3 or whose status is -1 is still
  // returned.
  @Override
  public Object selectById(final long localId, final int userId,
      final Continuation<? super SaveMoneyPlanDetailEntity> arg2) {
    // Here localId is unqualified in WHERE while member_id carries the a prefix. LIMIT 1 keeps a
    // single joined row even when several exchange_rates rows match the currency.
    final String _sql = "SELECT a.localId,a.member_id,a.name,a.plan_icon,a.plan_cycle,a.start_date,a.end_date,a.plan_type,a.plan_money,a.cycle_money,a.plan_currency,a.status,a.create_date,a.last_update_date,a.client_id,a.sample,a.operate,IFNULL(b.symbol, '¥') AS symbol, (SELECT COUNT(*) FROM save_money_plan_item c WHERE a.client_id =c.plan_client_id AND a.member_id = c.user_id AND c.operate != 3) AS itemCount,IFNULL((SELECT SUM(save_money) FROM save_money_plan_item c WHERE a.client_id =c.plan_client_id AND a.member_id = c.user_id AND c.operate != 3),a.saved_money) AS saved_money  FROM save_money_plan a LEFT JOIN exchange_rates b ON a.plan_currency = b.short_name AND a.member_id = b.user_id WHERE a.member_id = ? AND localId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // userId fills placeholder 1 and localId fills placeholder 2, matching their order in the
    // WHERE clause.
    _argIndex = 2;
    _statement.bindLong(_argIndex, localId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SaveMoneyPlanDetailEntity>() {
      @Override
      @Nullable
      public SaveMoneyPlanDetailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same fixed positions as selectAll. A column change in any detail query's SELECT list
          // has to be mirrored in these constants for that query.
          final int _cursorIndexOfLocalId = 0;
          final int _cursorIndexOfMemberId = 1;
          final int _cursorIndexOfName = 2;
          final int _cursorIndexOfPlanIcon = 3;
          final int _cursorIndexOfPlanCycle = 4;
          final int _cursorIndexOfStartDate = 5;
          final int _cursorIndexOfEndDate = 6;
          final int _cursorIndexOfPlanType = 7;
          final int _cursorIndexOfPlanMoney = 8;
          final int _cursorIndexOfCycleMoney = 9;
          final int _cursorIndexOfPlanCurrency = 10;
          final int _cursorIndexOfStatus = 11;
          final int _cursorIndexOfCreateDate = 12;
          final int _cursorIndexOfLastUpdateDate = 13;
          final int _cursorIndexOfClientId = 14;
          final int _cursorIndexOfSample = 15;
          final int _cursorIndexOfOpStatus = 16;
          final int _cursorIndexOfSymbol = 17;
          final int _cursorIndexOfItemCount = 18;
          final int _cursorIndexOfSavedMoney = 19;
          final SaveMoneyPlanDetailEntity _result;
          // A missing localId, or one that belongs to another member_id, leaves the cursor empty
          // and the method returns null.
          if (_cursor.moveToFirst()) {
            _result = new SaveMoneyPlanDetailEntity();
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            _result.setLocalId(_tmpLocalId);
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
            _result.setMemberId(_tmpMemberId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpPlanIcon;
            if (_cursor.isNull(_cursorIndexOfPlanIcon)) {
              _tmpPlanIcon = null;
            } else {
              _tmpPlanIcon = _cursor.getString(_cursorIndexOfPlanIcon);
            }
            _result.setPlanIcon(_tmpPlanIcon);
            final int _tmpPlanCycle;
            _tmpPlanCycle = _cursor.getInt(_cursorIndexOfPlanCycle);
            _result.setPlanCycle(_tmpPlanCycle);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            _result.setStartDate(_tmpStartDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            _result.setEndDate(_tmpEndDate);
            final int _tmpPlanType;
            _tmpPlanType = _cursor.getInt(_cursorIndexOfPlanType);
            _result.setPlanType(_tmpPlanType);
            final double _tmpPlanMoney;
            _tmpPlanMoney = _cursor.getDouble(_cursorIndexOfPlanMoney);
            _result.setPlanMoney(_tmpPlanMoney);
            final double _tmpCycleMoney;
            _tmpCycleMoney = _cursor.getDouble(_cursorIndexOfCycleMoney);
            _result.setCycleMoney(_tmpCycleMoney);
            final String _tmpPlanCurrency;
            if (_cursor.isNull(_cursorIndexOfPlanCurrency)) {
              _tmpPlanCurrency = null;
            } else {
              _tmpPlanCurrency = _cursor.getString(_cursorIndexOfPlanCurrency);
            }
            _result.setPlanCurrency(_tmpPlanCurrency);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            _result.setCreateDate(_tmpCreateDate);
            final long _tmpLastUpdateDate;
            _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
            _result.setLastUpdateDate(_tmpLastUpdateDate);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            _result.setClientId(_tmpClientId);
            final int _tmpSample;
            _tmpSample = _cursor.getInt(_cursorIndexOfSample);
            _result.setSample(_tmpSample);
            final int _tmpOpStatus;
            _tmpOpStatus = _cursor.getInt(_cursorIndexOfOpStatus);
            _result.setOpStatus(_tmpOpStatus);
            final String _tmpSymbol;
            if (_cursor.isNull(_cursorIndexOfSymbol)) {
              _tmpSymbol = null;
            } else {
              _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            }
            _result.setSymbol(_tmpSymbol);
            final int _tmpItemCount;
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            _result.setItemCount(_tmpItemCount);
            final double _tmpSavedMoney;
            _tmpSavedMoney = _cursor.getDouble(_cursorIndexOfSavedMoney);
            // saved_money is set last from index 19, so it holds the item total or its fallback,
            // never a separately stored value.
            _result.setSavedMoney(_tmpSavedMoney);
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

  // Detail lookup by client id that returns a plan only when operate is not 3 and status is not
  // -1. For example, a plan with status -1 and operate 2 yields null.
  @Override
  public Object selectDetailByClientId(final long clientId, final int userId,
      final Continuation<? super SaveMoneyPlanDetailEntity> arg2) {
    // The plan filter and the item filter are separate. A plan that passes still counts and sums
    // only its items whose operate is not 3.
    final String _sql = "SELECT a.localId,a.member_id,a.name,a.plan_icon,a.plan_cycle,a.start_date,a.end_date,a.plan_type,a.plan_money,a.cycle_money,a.plan_currency,a.status,a.create_date,a.last_update_date,a.client_id,a.sample,a.operate,IFNULL(b.symbol, '¥') AS symbol, (SELECT COUNT(*) FROM save_money_plan_item c WHERE a.client_id =c.plan_client_id AND a.member_id = c.user_id AND c.operate != 3) AS itemCount,IFNULL((SELECT SUM(save_money) FROM save_money_plan_item c WHERE a.client_id =c.plan_client_id AND a.member_id = c.user_id AND c.operate != 3),a.saved_money) AS saved_money  FROM save_money_plan a LEFT JOIN exchange_rates b ON a.plan_currency = b.short_name AND a.member_id = b.user_id WHERE a.member_id = ? AND a.operate != 3 AND a.status != -1 AND client_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // clientId is bound to the second placeholder, after userId, matching the order of the WHERE
    // clause.
    _statement.bindLong(_argIndex, clientId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SaveMoneyPlanDetailEntity>() {
      @Override
      @Nullable
      public SaveMoneyPlanDetailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = 0;
          final int _cursorIndexOfMemberId = 1;
          final int _cursorIndexOfName = 2;
          final int _cursorIndexOfPlanIcon = 3;
          final int _cursorIndexOfPlanCycle = 4;
          final int _cursorIndexOfStartDate = 5;
          final int _cursorIndexOfEndDate = 6;
          final int _cursorIndexOfPlanType = 7;
          final int _cursorIndexOfPlanMoney = 8;
          final int _cursorIndexOfCycleMoney = 9;
          final int _cursorIndexOfPlanCurrency = 10;
          final int _cursorIndexOfStatus = 11;
          final int _cursorIndexOfCreateDate = 12;
          final int _cursorIndexOfLastUpdateDate = 13;
          final int _cursorIndexOfClientId = 14;
          final int _cursorIndexOfSample = 15;
          final int _cursorIndexOfOpStatus = 16;
          final int _cursorIndexOfSymbol = 17;
          final int _cursorIndexOfItemCount = 18;
          final int _cursorIndexOfSavedMoney = 19;
          final SaveMoneyPlanDetailEntity _result;
          // An empty result, including the case where the only matching plan is filtered out by
          // operate or status, returns null.
          if (_cursor.moveToFirst()) {
            _result = new SaveMoneyPlanDetailEntity();
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            _result.setLocalId(_tmpLocalId);
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
            _result.setMemberId(_tmpMemberId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpPlanIcon;
            if (_cursor.isNull(_cursorIndexOfPlanIcon)) {
              _tmpPlanIcon = null;
            } else {
              _tmpPlanIcon = _cursor.getString(_cursorIndexOfPlanIcon);
            }
            _result.setPlanIcon(_tmpPlanIcon);
            final int _tmpPlanCycle;
            _tmpPlanCycle = _cursor.getInt(_cursorIndexOfPlanCycle);
            _result.setPlanCycle(_tmpPlanCycle);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            _result.setStartDate(_tmpStartDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            _result.setEndDate(_tmpEndDate);
            final int _tmpPlanType;
            _tmpPlanType = _cursor.getInt(_cursorIndexOfPlanType);
            _result.setPlanType(_tmpPlanType);
            final double _tmpPlanMoney;
            _tmpPlanMoney = _cursor.getDouble(_cursorIndexOfPlanMoney);
            _result.setPlanMoney(_tmpPlanMoney);
            final double _tmpCycleMoney;
            _tmpCycleMoney = _cursor.getDouble(_cursorIndexOfCycleMoney);
            _result.setCycleMoney(_tmpCycleMoney);
            final String _tmpPlanCurrency;
            if (_cursor.isNull(_cursorIndexOfPlanCurrency)) {
              _tmpPlanCurrency = null;
            } else {
              _tmpPlanCurrency = _cursor.getString(_cursorIndexOfPlanCurrency);
            }
            _result.setPlanCurrency(_tmpPlanCurrency);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            _result.setCreateDate(_tmpCreateDate);
            final long _tmpLastUpdateDate;
            _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
            _result.setLastUpdateDate(_tmpLastUpdateDate);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            _result.setClientId(_tmpClientId);
            final int _tmpSample;
            _tmpSample = _cursor.getInt(_cursorIndexOfSample);
            _result.setSample(_tmpSample);
            final int _tmpOpStatus;
            _tmpOpStatus = _cursor.getInt(_cursorIndexOfOpStatus);
            _result.setOpStatus(_tmpOpStatus);
            final String _tmpSymbol;
            if (_cursor.isNull(_cursorIndexOfSymbol)) {
              _tmpSymbol = null;
            } else {
              _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            }
            _result.setSymbol(_tmpSymbol);
            final int _tmpItemCount;
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            _result.setItemCount(_tmpItemCount);
            final double _tmpSavedMoney;
            _tmpSavedMoney = _cursor.getDouble(_cursorIndexOfSavedMoney);
            _result.setSavedMoney(_tmpSavedMoney);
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

  // List form of the usable-plan filter. A plan with operate 3 or status -1 is left out, while one
  // with operate 1 and status 0 stays. The method returns an empty list, not null, when nothing
  // matches.
  @Override
  public Object selectAllUsable(final int userId,
      final Continuation<? super List<SaveMoneyPlanDetailEntity>> arg1) {
    // No LIMIT here, so every passing plan row of the user is returned, with the same symbol
    // fallback and item aggregates as the other detail reads.
    final String _sql = "SELECT a.localId,a.member_id,a.name,a.plan_icon,a.plan_cycle,a.start_date,a.end_date,a.plan_type,a.plan_money,a.cycle_money,a.plan_currency,a.status,a.create_date,a.last_update_date,a.client_id,a.sample,a.operate,IFNULL(b.symbol, '¥') AS symbol, (SELECT COUNT(*) FROM save_money_plan_item c WHERE a.client_id =c.plan_client_id AND a.member_id = c.user_id AND c.operate != 3) AS itemCount,IFNULL((SELECT SUM(save_money) FROM save_money_plan_item c WHERE a.client_id =c.plan_client_id AND a.member_id = c.user_id AND c.operate != 3),a.saved_money) AS saved_money  FROM save_money_plan a LEFT JOIN exchange_rates b ON a.plan_currency = b.short_name AND a.member_id = b.user_id WHERE a.member_id = ? AND a.operate != 3 AND a.status != -1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SaveMoneyPlanDetailEntity>>() {
      @Override
      @NonNull
      public List<SaveMoneyPlanDetailEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions match the explicit SELECT list: 17 is symbol, 18 is itemCount and 19 is the
          // computed saved_money.
          final int _cursorIndexOfLocalId = 0;
          final int _cursorIndexOfMemberId = 1;
          final int _cursorIndexOfName = 2;
          final int _cursorIndexOfPlanIcon = 3;
          final int _cursorIndexOfPlanCycle = 4;
          final int _cursorIndexOfStartDate = 5;
          final int _cursorIndexOfEndDate = 6;
          final int _cursorIndexOfPlanType = 7;
          final int _cursorIndexOfPlanMoney = 8;
          final int _cursorIndexOfCycleMoney = 9;
          final int _cursorIndexOfPlanCurrency = 10;
          final int _cursorIndexOfStatus = 11;
          final int _cursorIndexOfCreateDate = 12;
          final int _cursorIndexOfLastUpdateDate = 13;
          final int _cursorIndexOfClientId = 14;
          final int _cursorIndexOfSample = 15;
          final int _cursorIndexOfOpStatus = 16;
          final int _cursorIndexOfSymbol = 17;
          final int _cursorIndexOfItemCount = 18;
          final int _cursorIndexOfSavedMoney = 19;
          // The list is sized from the row count of the filtered result before mapping starts.
          final List<SaveMoneyPlanDetailEntity> _result = new ArrayList<SaveMoneyPlanDetailEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SaveMoneyPlanDetailEntity _item;
            _item = new SaveMoneyPlanDetailEntity();
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            _item.setLocalId(_tmpLocalId);
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
            _item.setMemberId(_tmpMemberId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpPlanIcon;
            if (_cursor.isNull(_cursorIndexOfPlanIcon)) {
              _tmpPlanIcon = null;
            } else {
              _tmpPlanIcon = _cursor.getString(_cursorIndexOfPlanIcon);
            }
            _item.setPlanIcon(_tmpPlanIcon);
            final int _tmpPlanCycle;
            _tmpPlanCycle = _cursor.getInt(_cursorIndexOfPlanCycle);
            _item.setPlanCycle(_tmpPlanCycle);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            _item.setStartDate(_tmpStartDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            _item.setEndDate(_tmpEndDate);
            final int _tmpPlanType;
            _tmpPlanType = _cursor.getInt(_cursorIndexOfPlanType);
            _item.setPlanType(_tmpPlanType);
            final double _tmpPlanMoney;
            _tmpPlanMoney = _cursor.getDouble(_cursorIndexOfPlanMoney);
            _item.setPlanMoney(_tmpPlanMoney);
            final double _tmpCycleMoney;
            _tmpCycleMoney = _cursor.getDouble(_cursorIndexOfCycleMoney);
            _item.setCycleMoney(_tmpCycleMoney);
            final String _tmpPlanCurrency;
            if (_cursor.isNull(_cursorIndexOfPlanCurrency)) {
              _tmpPlanCurrency = null;
            } else {
              _tmpPlanCurrency = _cursor.getString(_cursorIndexOfPlanCurrency);
            }
            _item.setPlanCurrency(_tmpPlanCurrency);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            _item.setCreateDate(_tmpCreateDate);
            final long _tmpLastUpdateDate;
            _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
            _item.setLastUpdateDate(_tmpLastUpdateDate);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            _item.setClientId(_tmpClientId);
            final int _tmpSample;
            _tmpSample = _cursor.getInt(_cursorIndexOfSample);
            _item.setSample(_tmpSample);
            final int _tmpOpStatus;
            _tmpOpStatus = _cursor.getInt(_cursorIndexOfOpStatus);
            _item.setOpStatus(_tmpOpStatus);
            final String _tmpSymbol;
            if (_cursor.isNull(_cursorIndexOfSymbol)) {
              _tmpSymbol = null;
            } else {
              _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            }
            _item.setSymbol(_tmpSymbol);
            final int _tmpItemCount;
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            _item.setItemCount(_tmpItemCount);
            final double _tmpSavedMoney;
            _tmpSavedMoney = _cursor.getDouble(_cursorIndexOfSavedMoney);
            _item.setSavedMoney(_tmpSavedMoney);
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

  // Returns the user's plain plan rows whose sample is not 1, regardless of operate or status.
  // saved_money is the stored column, not an item sum.
  @Override
  public Object selectUserPlans(final int userId,
      final Continuation<? super List<? extends SaveMoneyPlanEntity>> arg1) {
    // sample values 0 and 2 both pass. By SQL NULL rules, a row with NULL sample is dropped, since
    // NULL != 1 is not true.
    final String _sql = "SELECT * FROM save_money_plan WHERE member_id = ? AND sample != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends SaveMoneyPlanEntity>>() {
      @Override
      @NonNull
      public List<? extends SaveMoneyPlanEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Lookup by name for the same reason as selectUpload: SELECT * order depends on the
          // table definition.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPlanIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_icon");
          final int _cursorIndexOfPlanCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_cycle");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
          final int _cursorIndexOfPlanMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_money");
          final int _cursorIndexOfCycleMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "cycle_money");
          final int _cursorIndexOfSavedMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "saved_money");
          final int _cursorIndexOfPlanCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_currency");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_date");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfSample = CursorUtil.getColumnIndexOrThrow(_cursor, "sample");
          final int _cursorIndexOfOpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "operate");
          final List<SaveMoneyPlanEntity> _result = new ArrayList<SaveMoneyPlanEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SaveMoneyPlanEntity _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPlanIcon;
            if (_cursor.isNull(_cursorIndexOfPlanIcon)) {
              _tmpPlanIcon = null;
            } else {
              _tmpPlanIcon = _cursor.getString(_cursorIndexOfPlanIcon);
            }
            final int _tmpPlanCycle;
            _tmpPlanCycle = _cursor.getInt(_cursorIndexOfPlanCycle);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            final int _tmpPlanType;
            _tmpPlanType = _cursor.getInt(_cursorIndexOfPlanType);
            final double _tmpPlanMoney;
            _tmpPlanMoney = _cursor.getDouble(_cursorIndexOfPlanMoney);
            final double _tmpCycleMoney;
            _tmpCycleMoney = _cursor.getDouble(_cursorIndexOfCycleMoney);
            final double _tmpSavedMoney;
            _tmpSavedMoney = _cursor.getDouble(_cursorIndexOfSavedMoney);
            final String _tmpPlanCurrency;
            if (_cursor.isNull(_cursorIndexOfPlanCurrency)) {
              _tmpPlanCurrency = null;
            } else {
              _tmpPlanCurrency = _cursor.getString(_cursorIndexOfPlanCurrency);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final long _tmpLastUpdateDate;
            _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final int _tmpSample;
            _tmpSample = _cursor.getInt(_cursorIndexOfSample);
            final int _tmpOpStatus;
            _tmpOpStatus = _cursor.getInt(_cursorIndexOfOpStatus);
            // Uses the same 18-argument constructor order as selectUpload and selectByClientId;
            // all three must follow any change to that constructor.
            _item = new SaveMoneyPlanEntity(_tmpLocalId,_tmpMemberId,_tmpName,_tmpPlanIcon,_tmpPlanCycle,_tmpStartDate,_tmpEndDate,_tmpPlanType,_tmpPlanMoney,_tmpCycleMoney,_tmpSavedMoney,_tmpPlanCurrency,_tmpStatus,_tmpCreateDate,_tmpLastUpdateDate,_tmpClientId,_tmpSample,_tmpOpStatus);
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

  // The list is empty because every bound and read value is a long, int, double or String handled
  // directly by the statement and cursor calls, so this DAO needs no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
