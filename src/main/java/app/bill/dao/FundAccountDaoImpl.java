/*
 * Stores and reads one member's fund accounts in SQLite for coroutine callers. Each write goes
 * through a reusable statement object. The constructor builds these once: three entity adapters
 * and one shared DELETE, all held on the same RoomDatabase. Each read builds a pooled
 * RoomSQLiteQuery on the calling thread and binds the member id. It then maps the cursor's columns
 * by name into FundAccountEntity, or FundAccountRate for the join with exchange_rates, and returns
 * the statement to the pool. Every method hands its work to CoroutinesRoom.execute and returns
 * that call's result, and the trailing Continuation argument is the one Kotlin passes to a suspend
 * function.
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
import com.dranorix.kittykeeping.data.model.FundAccountEntity;
import com.dranorix.kittykeeping.data.model.FundAccountRate;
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
 * Room DAO for the fund_account table (FundAccountDao); suspend calls run through CoroutinesRoom, and
 * writes run inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FundAccountDaoImpl implements FundAccountDao {
  // Database that compiles every statement below and whose beginTransaction/endTransaction calls
  // bracket each write.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement shared by insert and insertAll. The statement is
  // compiled once and rebound for each entity.
  private final EntityInsertionAdapter<FundAccountEntity> __insertionAdapterOfFundAccountEntity;

  // Holds the DELETE matched on localId that delete uses. Only localId is bound, so member_id and
  // server_id of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<FundAccountEntity> __deletionAdapterOfFundAccountEntity;

  // Holds the full-row UPDATE matched on localId that update uses.
  private final EntityDeletionOrUpdateAdapter<FundAccountEntity> __updateAdapterOfFundAccountEntity;

  // Single reusable DELETE-by-member statement for deleteAll. It is taken with acquire and must be
  // handed back with release after every use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only SQL text and binding code are supplied here. No statement touches the database until a
  // DAO method first runs it.
  public FundAccountDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFundAccountEntity = new EntityInsertionAdapter<FundAccountEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a localId of 0 into NULL, so a new entity is stored without an
        // explicit key and SQLite picks one; insertAndReturnId then returns that new rowid. A
        // non-zero localId is written as given. Under OR REPLACE, if it matches an existing row,
        // that row is removed and the new values take its place. For example, inserting an entity
        // with localId 5 over an existing row 5 leaves one row 5 holding the new data.
        return "INSERT OR REPLACE INTO `fund_account` (`localId`,`server_id`,`member_id`,`fund_account_type_id`,`new_fund_account_type_id`,`fund_account_type_name`,`fund_account_type_icon`,`fund_account_type_type`,`balance`,`income`,`appear`,`name`,`desc`,`currency`,`status`,`index`,`has_icon`,`icon_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the 18 placeholders in the exact order of the column list above. Moving a column in
      // the SQL without moving its bind here silently writes values into the wrong columns.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FundAccountEntity entity) {
        // Position 1 feeds nullif, so 0 here means "let the database assign the key".
        statement.bindLong(1, entity.getLocalId());
        // The entity's id property is the server_id column, not the local primary key localId.
        statement.bindLong(2, entity.getId());
        statement.bindLong(3, entity.getMemberId());
        statement.bindLong(4, entity.getFundAccountTypeId());
        statement.bindLong(5, entity.getNewFundAccountTypeId());
        // bindString rejects null, so each nullable text column chooses bindNull or bindString.
        // The same pattern repeats for the icon, name, desc and currency columns.
        if (entity.getFundAccountTypeName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFundAccountTypeName());
        }
        if (entity.getFundAccountTypeIcon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFundAccountTypeIcon());
        }
        statement.bindLong(8, entity.getFundAccountTypeType());
        // Money-like columns balance, income and appear are bound as doubles.
        statement.bindDouble(9, entity.getBalance());
        statement.bindDouble(10, entity.getIncome());
        statement.bindDouble(11, entity.getAppear());
        if (entity.getName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getName());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDesc());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCurrency());
        }
        statement.bindLong(15, entity.getStatus());
        statement.bindLong(16, entity.getIndex());
        // SQLite has no boolean type, so has_icon is stored as 1 or 0. The readers below turn any
        // non-zero value back into true.
        final int _tmp = entity.getHasIcon() ? 1 : 0;
        statement.bindLong(17, _tmp);
        // The entity's fundAccountTypeIconId property is written to the icon_id column.
        statement.bindLong(18, entity.getFundAccountTypeIconId());
      }
    };
    this.__deletionAdapterOfFundAccountEntity = new EntityDeletionOrUpdateAdapter<FundAccountEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on localId alone. An entity never inserted, so still carrying localId 0, matches
        // no row, and delete then reports 0.
        return "DELETE FROM `fund_account` WHERE `localId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FundAccountEntity entity) {
        // The only binding is the key of the row to remove.
        statement.bindLong(1, entity.getLocalId());
      }
    };
    this.__updateAdapterOfFundAccountEntity = new EntityDeletionOrUpdateAdapter<FundAccountEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites all 18 columns, localId included, and uses a 19th placeholder for the WHERE
        // key. If no row has that localId, nothing changes and handle reports 0. OR ABORT makes a
        // constraint failure throw and undo just this statement.
        return "UPDATE OR ABORT `fund_account` SET `localId` = ?,`server_id` = ?,`member_id` = ?,`fund_account_type_id` = ?,`new_fund_account_type_id` = ?,`fund_account_type_name` = ?,`fund_account_type_icon` = ?,`fund_account_type_type` = ?,`balance` = ?,`income` = ?,`appear` = ?,`name` = ?,`desc` = ?,`currency` = ?,`status` = ?,`index` = ?,`has_icon` = ?,`icon_id` = ? WHERE `localId` = ?";
      }

      // Positions 1 to 18 follow the SET list in order, exactly as the insert binder does.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FundAccountEntity entity) {
        statement.bindLong(1, entity.getLocalId());
        statement.bindLong(2, entity.getId());
        statement.bindLong(3, entity.getMemberId());
        statement.bindLong(4, entity.getFundAccountTypeId());
        statement.bindLong(5, entity.getNewFundAccountTypeId());
        if (entity.getFundAccountTypeName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFundAccountTypeName());
        }
        if (entity.getFundAccountTypeIcon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFundAccountTypeIcon());
        }
        statement.bindLong(8, entity.getFundAccountTypeType());
        statement.bindDouble(9, entity.getBalance());
        statement.bindDouble(10, entity.getIncome());
        statement.bindDouble(11, entity.getAppear());
        if (entity.getName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getName());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDesc());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCurrency());
        }
        statement.bindLong(15, entity.getStatus());
        statement.bindLong(16, entity.getIndex());
        final int _tmp = entity.getHasIcon() ? 1 : 0;
        statement.bindLong(17, _tmp);
        statement.bindLong(18, entity.getFundAccountTypeIconId());
        // Position 19 is the WHERE key. It is bound from the same localId as position 1, so the
        // row keeps its key.
        statement.bindLong(19, entity.getLocalId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every account row of one member, recycled ones included, because no status is
        // tested.
        final String _query = "DELETE FROM fund_account WHERE member_id = ?";
        return _query;
      }
    };
  }

  // Returns the rowid of the inserted or replacing row. The true flag tells CoroutinesRoom the
  // body is transactional, so it runs off the caller's thread on Room's transaction executor.
  @Override
  public Object insert(final FundAccountEntity entity, final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Commit only happens if setTransactionSuccessful runs. If the insert throws, the
        // finally's endTransaction rolls the write back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity through the insertion adapter's bind, then executes
          // the insert.
          final Long _result = __insertionAdapterOfFundAccountEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Writes the whole list in one transaction. A failure on any element rolls back every row
  // already written in this call. The returned ids follow the input order, and an empty list gives
  // an empty result with nothing written.
  @Override
  public Object insertAll(final List<? extends FundAccountEntity> list,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList reuses the same compiled statement for each element, rebinding
          // it each time.
          final List<Long> _result = __insertionAdapterOfFundAccountEntity.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Result is the number of rows removed, 0 when no row had the entity's localId.
  @Override
  public Object delete(final FundAccountEntity entity, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // handle returns the affected-row count for this entity, and that count becomes the
        // method's result.
        int _total = 0;
        __db.beginTransaction();
        try {
          // Runs the localId-keyed DELETE inside the transaction opened just above.
          _total += __deletionAdapterOfFundAccountEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Result is the number of rows changed. Callers can read 0 as "row with this localId not found".
  @Override
  public Object update(final FundAccountEntity entity, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Calls the update adapter's bind, which fills all 19 placeholders, then executes the
          // UPDATE.
          _total += __updateAdapterOfFundAccountEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Callers from Kotlin get the current session's member id as the default for userId. The count
  // of rows removed is returned.
  @Override
  public Object deleteAll(final int userId, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // acquire hands back the cached compiled statement unless another call holds it, in which
        // case a separate one is built. Binding happens before the transaction starts.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        // The outer try releases the statement even when the transaction body throws, so the
        // shared slot is never left taken.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns how many rows the DELETE removed, 0 when the member has
            // no accounts.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returning the statement here lets the next deleteAll reuse it.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, arg1);
  }

  // Returns the member's non-recycled accounts, or an empty list when there are none. The SQL is
  // bound on the calling thread. The false flag runs the mapping callable on Room's query executor
  // outside any transaction.
  @Override
  public Object selectAll(final int userId,
      final Continuation<? super List<? extends FundAccountEntity>> arg1) {
    final String _sql = "SELECT * FROM fund_account WHERE member_id = ? AND status != 1 ORDER BY `index`, localId";
    // Takes a query object sized for one argument from Room's pool. It has to be released after
    // use, which the finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The member id fills the only placeholder, member_id.
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends FundAccountEntity>>() {
      @Override
      @NonNull
      public List<? extends FundAccountEntity> call() throws Exception {
        // Runs the bound query. The returned cursor must be closed on every path, which the
        // finally guarantees.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column position is looked up once by name before the loop, so the order of
          // columns produced by SELECT * does not matter. A missing column makes
          // getColumnIndexOrThrow throw instead of reading a wrong field.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
          final int _cursorIndexOfFundAccountTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "fund_account_type_id");
          final int _cursorIndexOfNewFundAccountTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "new_fund_account_type_id");
          final int _cursorIndexOfFundAccountTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "fund_account_type_name");
          final int _cursorIndexOfFundAccountTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "fund_account_type_icon");
          final int _cursorIndexOfFundAccountTypeType = CursorUtil.getColumnIndexOrThrow(_cursor, "fund_account_type_type");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
          final int _cursorIndexOfAppear = CursorUtil.getColumnIndexOrThrow(_cursor, "appear");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfHasIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "has_icon");
          final int _cursorIndexOfFundAccountTypeIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          // Presized to the cursor's row count, so the list does not regrow while filling.
          final List<FundAccountEntity> _result = new ArrayList<FundAccountEntity>(_cursor.getCount());
          // Builds one entity per row, keeping the row order the SQL gives: ascending index, ties
          // broken by localId.
          while (_cursor.moveToNext()) {
            final FundAccountEntity _item;
            final long _tmpLocalId;
            // Numeric columns are read without a null check, so a NULL there arrives as 0.
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
            final int _tmpFundAccountTypeId;
            _tmpFundAccountTypeId = _cursor.getInt(_cursorIndexOfFundAccountTypeId);
            final int _tmpNewFundAccountTypeId;
            _tmpNewFundAccountTypeId = _cursor.getInt(_cursorIndexOfNewFundAccountTypeId);
            final String _tmpFundAccountTypeName;
            // Text columns are tested with isNull so a NULL stays null in the entity.
            if (_cursor.isNull(_cursorIndexOfFundAccountTypeName)) {
              _tmpFundAccountTypeName = null;
            } else {
              _tmpFundAccountTypeName = _cursor.getString(_cursorIndexOfFundAccountTypeName);
            }
            final String _tmpFundAccountTypeIcon;
            if (_cursor.isNull(_cursorIndexOfFundAccountTypeIcon)) {
              _tmpFundAccountTypeIcon = null;
            } else {
              _tmpFundAccountTypeIcon = _cursor.getString(_cursorIndexOfFundAccountTypeIcon);
            }
            final int _tmpFundAccountTypeType;
            _tmpFundAccountTypeType = _cursor.getInt(_cursorIndexOfFundAccountTypeType);
            final double _tmpBalance;
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            final double _tmpIncome;
            _tmpIncome = _cursor.getDouble(_cursorIndexOfIncome);
            final double _tmpAppear;
            _tmpAppear = _cursor.getDouble(_cursorIndexOfAppear);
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
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final boolean _tmpHasIcon;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasIcon);
            // Any non-zero stored value counts as true. For example, 1 and 2 both give true, and
            // only 0 gives false.
            _tmpHasIcon = _tmp != 0;
            final int _tmpFundAccountTypeIconId;
            _tmpFundAccountTypeIconId = _cursor.getInt(_cursorIndexOfFundAccountTypeIconId);
            // Arguments follow FundAccountEntity's constructor order, 18 in all. The
            // column-to-parameter pairing rests on this order.
            _item = new FundAccountEntity(_tmpLocalId,_tmpId,_tmpMemberId,_tmpFundAccountTypeId,_tmpNewFundAccountTypeId,_tmpFundAccountTypeName,_tmpFundAccountTypeIcon,_tmpFundAccountTypeType,_tmpBalance,_tmpIncome,_tmpAppear,_tmpName,_tmpDesc,_tmpCurrency,_tmpStatus,_tmpIndex,_tmpHasIcon,_tmpFundAccountTypeIconId);
            _result.add(_item);
          }
          // An empty result set yields an empty list, never null.
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Reads the same columns into the same entity type as selectAll. The only difference is the
  // status = 1 filter, which returns the recycle-bin accounts.
  @Override
  public Object selectRecycled(final int userId,
      final Continuation<? super List<? extends FundAccountEntity>> arg1) {
    final String _sql = "SELECT * FROM fund_account WHERE member_id = ? AND status = 1 ORDER BY `index`, localId";
    // The query object is pooled and single-argument, and the finally at the end releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends FundAccountEntity>>() {
      @Override
      @NonNull
      public List<? extends FundAccountEntity> call() throws Exception {
        // Same cursor handling as selectAll: read every row, then close and release in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups mirror selectAll. Any column added to the table needs adding to each
          // reader's list and constructor call.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
          final int _cursorIndexOfFundAccountTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "fund_account_type_id");
          final int _cursorIndexOfNewFundAccountTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "new_fund_account_type_id");
          final int _cursorIndexOfFundAccountTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "fund_account_type_name");
          final int _cursorIndexOfFundAccountTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "fund_account_type_icon");
          final int _cursorIndexOfFundAccountTypeType = CursorUtil.getColumnIndexOrThrow(_cursor, "fund_account_type_type");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
          final int _cursorIndexOfAppear = CursorUtil.getColumnIndexOrThrow(_cursor, "appear");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfHasIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "has_icon");
          final int _cursorIndexOfFundAccountTypeIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final List<FundAccountEntity> _result = new ArrayList<FundAccountEntity>(_cursor.getCount());
          // One entity per recycled row, ordered by index and then localId.
          while (_cursor.moveToNext()) {
            final FundAccountEntity _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
            final int _tmpFundAccountTypeId;
            _tmpFundAccountTypeId = _cursor.getInt(_cursorIndexOfFundAccountTypeId);
            final int _tmpNewFundAccountTypeId;
            _tmpNewFundAccountTypeId = _cursor.getInt(_cursorIndexOfNewFundAccountTypeId);
            final String _tmpFundAccountTypeName;
            if (_cursor.isNull(_cursorIndexOfFundAccountTypeName)) {
              _tmpFundAccountTypeName = null;
            } else {
              _tmpFundAccountTypeName = _cursor.getString(_cursorIndexOfFundAccountTypeName);
            }
            final String _tmpFundAccountTypeIcon;
            if (_cursor.isNull(_cursorIndexOfFundAccountTypeIcon)) {
              _tmpFundAccountTypeIcon = null;
            } else {
              _tmpFundAccountTypeIcon = _cursor.getString(_cursorIndexOfFundAccountTypeIcon);
            }
            final int _tmpFundAccountTypeType;
            _tmpFundAccountTypeType = _cursor.getInt(_cursorIndexOfFundAccountTypeType);
            final double _tmpBalance;
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            final double _tmpIncome;
            _tmpIncome = _cursor.getDouble(_cursorIndexOfIncome);
            final double _tmpAppear;
            _tmpAppear = _cursor.getDouble(_cursorIndexOfAppear);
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
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final boolean _tmpHasIcon;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasIcon);
            // has_icon is decoded as non-zero meaning true, matching the 1/0 written by the
            // adapters.
            _tmpHasIcon = _tmp != 0;
            final int _tmpFundAccountTypeIconId;
            _tmpFundAccountTypeIconId = _cursor.getInt(_cursorIndexOfFundAccountTypeIconId);
            // The 18-argument constructor call has to stay in step with selectAll and selectById.
            _item = new FundAccountEntity(_tmpLocalId,_tmpId,_tmpMemberId,_tmpFundAccountTypeId,_tmpNewFundAccountTypeId,_tmpFundAccountTypeName,_tmpFundAccountTypeIcon,_tmpFundAccountTypeType,_tmpBalance,_tmpIncome,_tmpAppear,_tmpName,_tmpDesc,_tmpCurrency,_tmpStatus,_tmpIndex,_tmpHasIcon,_tmpFundAccountTypeIconId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup runs whether or not the loop finished.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // The LEFT JOIN keeps every non-recycled account, even those whose currency has no
  // exchange_rates row for the same member. The join yields one output row per matching rate row,
  // so an account appears once for each match. For example, an account in a currency with its own
  // rate row gets that row's id, name, symbol, rate and custom rate. An account with no matching
  // row, or with a NULL currency, gets rateId 0, rate 1, customRate 0 and the literal fallback
  // name and symbol.
  @Override
  public Object selectRates(final int userId,
      final Continuation<? super List<? extends FundAccountRate>> arg1) {
    final String _sql = "SELECT f.*, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate FROM fund_account f LEFT JOIN exchange_rates r ON r.short_name = f.currency AND r.user_id = f.member_id WHERE f.member_id = ? AND f.status != 1 ORDER BY f.`index`, f.localId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The member id is bound once and used in the WHERE clause. The join also requires the rate
    // row's user_id to equal the account's member_id.
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends FundAccountRate>>() {
      @Override
      @NonNull
      public List<? extends FundAccountRate> call() throws Exception {
        // Same cursor lifecycle as the other readers: close and release in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
          final int _cursorIndexOfFundAccountTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "fund_account_type_id");
          final int _cursorIndexOfNewFundAccountTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "new_fund_account_type_id");
          final int _cursorIndexOfFundAccountTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "fund_account_type_name");
          final int _cursorIndexOfFundAccountTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "fund_account_type_icon");
          final int _cursorIndexOfFundAccountTypeType = CursorUtil.getColumnIndexOrThrow(_cursor, "fund_account_type_type");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
          final int _cursorIndexOfAppear = CursorUtil.getColumnIndexOrThrow(_cursor, "appear");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfHasIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "has_icon");
          final int _cursorIndexOfFundAccountTypeIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          // The five aliased columns from the SELECT are found by their alias names, next to the
          // account columns from f.*.
          final int _cursorIndexOfRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "rateId");
          final int _cursorIndexOfRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rateName");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfCustomRate = CursorUtil.getColumnIndexOrThrow(_cursor, "customRate");
          // Presized to the row count and filled in join order: account index, then localId.
          final List<FundAccountRate> _result = new ArrayList<FundAccountRate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FundAccountRate _item;
            final int _tmpRateId;
            // IFNULL in the SQL guarantees a number here, 0 when no rate row matched.
            _tmpRateId = _cursor.getInt(_cursorIndexOfRateId);
            final String _tmpRateName;
            // The IFNULL fallbacks mean rateName and symbol are never NULL in this result, so
            // these null branches are not taken.
            if (_cursor.isNull(_cursorIndexOfRateName)) {
              _tmpRateName = null;
            } else {
              _tmpRateName = _cursor.getString(_cursorIndexOfRateName);
            }
            final String _tmpSymbol;
            if (_cursor.isNull(_cursorIndexOfSymbol)) {
              _tmpSymbol = null;
            } else {
              _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            }
            final double _tmpRate;
            // IFNULL yields the integer 1 when no rate matched, and getDouble reads it as 1.0.
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final double _tmpCustomRate;
            _tmpCustomRate = _cursor.getDouble(_cursorIndexOfCustomRate);
            // FundAccountRate's constructor takes only the five rate fields. Every account column
            // is applied afterwards through setters, unlike the other readers, which pass all
            // account values to a constructor.
            _item = new FundAccountRate(_tmpRateId,_tmpRateName,_tmpSymbol,_tmpRate,_tmpCustomRate);
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            // localId and every account field after it are copied one setter at a time.
            _item.setLocalId(_tmpLocalId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // server_id populates the id property, matching how the adapters write it.
            _item.setId(_tmpId);
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
            _item.setMemberId(_tmpMemberId);
            final int _tmpFundAccountTypeId;
            _tmpFundAccountTypeId = _cursor.getInt(_cursorIndexOfFundAccountTypeId);
            _item.setFundAccountTypeId(_tmpFundAccountTypeId);
            final int _tmpNewFundAccountTypeId;
            _tmpNewFundAccountTypeId = _cursor.getInt(_cursorIndexOfNewFundAccountTypeId);
            _item.setNewFundAccountTypeId(_tmpNewFundAccountTypeId);
            final String _tmpFundAccountTypeName;
            if (_cursor.isNull(_cursorIndexOfFundAccountTypeName)) {
              _tmpFundAccountTypeName = null;
            } else {
              _tmpFundAccountTypeName = _cursor.getString(_cursorIndexOfFundAccountTypeName);
            }
            _item.setFundAccountTypeName(_tmpFundAccountTypeName);
            final String _tmpFundAccountTypeIcon;
            if (_cursor.isNull(_cursorIndexOfFundAccountTypeIcon)) {
              _tmpFundAccountTypeIcon = null;
            } else {
              _tmpFundAccountTypeIcon = _cursor.getString(_cursorIndexOfFundAccountTypeIcon);
            }
            _item.setFundAccountTypeIcon(_tmpFundAccountTypeIcon);
            final int _tmpFundAccountTypeType;
            _tmpFundAccountTypeType = _cursor.getInt(_cursorIndexOfFundAccountTypeType);
            _item.setFundAccountTypeType(_tmpFundAccountTypeType);
            final double _tmpBalance;
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            _item.setBalance(_tmpBalance);
            final double _tmpIncome;
            _tmpIncome = _cursor.getDouble(_cursorIndexOfIncome);
            _item.setIncome(_tmpIncome);
            final double _tmpAppear;
            _tmpAppear = _cursor.getDouble(_cursorIndexOfAppear);
            _item.setAppear(_tmpAppear);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            _item.setDesc(_tmpDesc);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            _item.setCurrency(_tmpCurrency);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            _item.setIndex(_tmpIndex);
            final boolean _tmpHasIcon;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasIcon);
            _tmpHasIcon = _tmp != 0;
            // Decodes has_icon as non-zero means true, the same rule as the other readers.
            _item.setHasIcon(_tmpHasIcon);
            final int _tmpFundAccountTypeIconId;
            _tmpFundAccountTypeIconId = _cursor.getInt(_cursorIndexOfFundAccountTypeIconId);
            _item.setFundAccountTypeIconId(_tmpFundAccountTypeIconId);
            // Each joined row becomes its own list element, so duplicate matches give duplicate
            // accounts.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query returns to Room even if a setter throws.
          _statement.release();
        }
      }
    }, arg1);
  }

  // Looks up one account by server_id within a member. No status filter applies, so recycled
  // accounts are found too. The Kotlin parameter order is (id, userId), but the SQL binds userId
  // first.
  @Override
  public Object selectById(final long id, final int userId,
      final Continuation<? super FundAccountEntity> arg2) {
    final String _sql = "SELECT * FROM fund_account WHERE member_id = ? AND server_id = ? LIMIT 1";
    // Two placeholders, so the pooled query is acquired for two arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is member_id and placeholder 2 is server_id. Swapping the two binds would
    // search the wrong columns.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FundAccountEntity>() {
      @Override
      @Nullable
      public FundAccountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
          final int _cursorIndexOfFundAccountTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "fund_account_type_id");
          final int _cursorIndexOfNewFundAccountTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "new_fund_account_type_id");
          final int _cursorIndexOfFundAccountTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "fund_account_type_name");
          final int _cursorIndexOfFundAccountTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "fund_account_type_icon");
          final int _cursorIndexOfFundAccountTypeType = CursorUtil.getColumnIndexOrThrow(_cursor, "fund_account_type_type");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
          final int _cursorIndexOfAppear = CursorUtil.getColumnIndexOrThrow(_cursor, "appear");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfHasIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "has_icon");
          final int _cursorIndexOfFundAccountTypeIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
          final FundAccountEntity _result;
          // moveToFirst reads at most one row. LIMIT 1 caps the result, and with no ORDER BY,
          // which of several rows sharing a server_id comes back is not fixed.
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
            final int _tmpFundAccountTypeId;
            _tmpFundAccountTypeId = _cursor.getInt(_cursorIndexOfFundAccountTypeId);
            final int _tmpNewFundAccountTypeId;
            _tmpNewFundAccountTypeId = _cursor.getInt(_cursorIndexOfNewFundAccountTypeId);
            final String _tmpFundAccountTypeName;
            if (_cursor.isNull(_cursorIndexOfFundAccountTypeName)) {
              _tmpFundAccountTypeName = null;
            } else {
              _tmpFundAccountTypeName = _cursor.getString(_cursorIndexOfFundAccountTypeName);
            }
            final String _tmpFundAccountTypeIcon;
            if (_cursor.isNull(_cursorIndexOfFundAccountTypeIcon)) {
              _tmpFundAccountTypeIcon = null;
            } else {
              _tmpFundAccountTypeIcon = _cursor.getString(_cursorIndexOfFundAccountTypeIcon);
            }
            final int _tmpFundAccountTypeType;
            _tmpFundAccountTypeType = _cursor.getInt(_cursorIndexOfFundAccountTypeType);
            final double _tmpBalance;
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            final double _tmpIncome;
            _tmpIncome = _cursor.getDouble(_cursorIndexOfIncome);
            final double _tmpAppear;
            _tmpAppear = _cursor.getDouble(_cursorIndexOfAppear);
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
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final boolean _tmpHasIcon;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasIcon);
            _tmpHasIcon = _tmp != 0;
            final int _tmpFundAccountTypeIconId;
            _tmpFundAccountTypeIconId = _cursor.getInt(_cursorIndexOfFundAccountTypeIconId);
            // A row becomes a full 18-field entity built the same way as in selectAll.
            _result = new FundAccountEntity(_tmpLocalId,_tmpId,_tmpMemberId,_tmpFundAccountTypeId,_tmpNewFundAccountTypeId,_tmpFundAccountTypeName,_tmpFundAccountTypeIcon,_tmpFundAccountTypeType,_tmpBalance,_tmpIncome,_tmpAppear,_tmpName,_tmpDesc,_tmpCurrency,_tmpStatus,_tmpIndex,_tmpHasIcon,_tmpFundAccountTypeIconId);
          } else {
            // No matching row gives null rather than throwing.
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup runs on both the found and the not-found path.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  // Lists no type converters, because every column is read and written with the primitive and
  // String calls of the cursor and statement.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
