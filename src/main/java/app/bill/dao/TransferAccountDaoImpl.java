/*
 * Implements the transfer-table data access of TransferAccountDao over one RoomDatabase, keeping
 * one prepared adapter or shared statement per write so each call reuses its SQL text. Every
 * suspend method wraps its work in a Callable and hands it to CoroutinesRoom.execute, which runs
 * it away from the caller and resumes the continuation with the result. The five writes each run
 * one statement between beginTransaction, setTransactionSuccessful and endTransaction, so an
 * exception skips the success mark and the write is rolled back. The one read maps each cursor
 * row, by column name, into a new TransferAccountEntity.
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
import com.dranorix.kittykeeping.data.model.TransferAccountEntity;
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
 * Room DAO for the transfer table (TransferAccountDao); suspend calls run through CoroutinesRoom, and
 * writes run inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransferAccountDaoImpl implements TransferAccountDao {
  // Database that owns every adapter and statement below and the transaction each write opens.
  private final RoomDatabase __db;

  // Full-row insert used by insert and insertAll; REPLACE means a conflicting row is deleted and a
  // new one written, not merged.
  private final EntityInsertionAdapter<TransferAccountEntity> __insertionAdapterOfTransferAccountEntity;

  // Matches rows by id only, so the other fields of the entity passed to delete play no part.
  private final EntityDeletionOrUpdateAdapter<TransferAccountEntity> __deletionAdapterOfTransferAccountEntity;

  // Rewrites all sixteen columns, user_id included, of the row whose id matches; OR ABORT makes a
  // constraint failure throw rather than skip the row.
  private final EntityDeletionOrUpdateAdapter<TransferAccountEntity> __updateAdapterOfTransferAccountEntity;

  // One statement shared by all calls to deleteTransferByGroupId; each acquire must be paired with
  // a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTransferByGroupId;

  public TransferAccountDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransferAccountEntity = new EntityInsertionAdapter<TransferAccountEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indexes 1 to 16 below. nullif(?, 0) turns an entity
        // id of 0 into NULL, so a new row gets its key from SQLite, while id 5 would replace the
        // row that already holds 5.
        return "INSERT OR REPLACE INTO `transfer` (`id`,`from_fund_account_id`,`to_fund_account_id`,`money`,`base_money`,`to_base_money`,`rmb`,`service_charge`,`service_charge_base_money`,`service_charge_rmb`,`currency`,`desc`,`group_id`,`day`,`client_id`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds in the same order as the column list; currency, desc and day are the only fields
      // that may be null and get bindNull, all longs and doubles are bound directly.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TransferAccountEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getFromFundAccountId());
        statement.bindLong(3, entity.getToFundAccountId());
        statement.bindDouble(4, entity.getMoney());
        statement.bindDouble(5, entity.getBaseMoney());
        statement.bindDouble(6, entity.getToBaseMoney());
        statement.bindDouble(7, entity.getRMB());
        statement.bindDouble(8, entity.getServiceCharge());
        statement.bindDouble(9, entity.getServiceChargeBaseMoney());
        statement.bindDouble(10, entity.getServiceChargeRMB());
        if (entity.getCurrency() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCurrency());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDesc());
        }
        statement.bindLong(13, entity.getGroupId());
        if (entity.getDay() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDay());
        }
        statement.bindLong(15, entity.getClientId());
        statement.bindLong(16, entity.getUserId());
      }
    };
    this.__deletionAdapterOfTransferAccountEntity = new EntityDeletionOrUpdateAdapter<TransferAccountEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `transfer` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TransferAccountEntity entity) {
        // Only the key is bound; handle returns the number of rows matched, 0 when no row has this
        // id.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTransferAccountEntity = new EntityDeletionOrUpdateAdapter<TransferAccountEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Seventeen placeholders: sixteen SET values followed by the WHERE id, so the statement
        // finds the row by the same id it writes back.
        return "UPDATE OR ABORT `transfer` SET `id` = ?,`from_fund_account_id` = ?,`to_fund_account_id` = ?,`money` = ?,`base_money` = ?,`to_base_money` = ?,`rmb` = ?,`service_charge` = ?,`service_charge_base_money` = ?,`service_charge_rmb` = ?,`currency` = ?,`desc` = ?,`group_id` = ?,`day` = ?,`client_id` = ?,`user_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TransferAccountEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getFromFundAccountId());
        statement.bindLong(3, entity.getToFundAccountId());
        statement.bindDouble(4, entity.getMoney());
        statement.bindDouble(5, entity.getBaseMoney());
        statement.bindDouble(6, entity.getToBaseMoney());
        statement.bindDouble(7, entity.getRMB());
        statement.bindDouble(8, entity.getServiceCharge());
        statement.bindDouble(9, entity.getServiceChargeBaseMoney());
        statement.bindDouble(10, entity.getServiceChargeRMB());
        if (entity.getCurrency() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCurrency());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDesc());
        }
        statement.bindLong(13, entity.getGroupId());
        if (entity.getDay() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDay());
        }
        statement.bindLong(15, entity.getClientId());
        statement.bindLong(16, entity.getUserId());
        // Same value as index 1, so update can never move a row to another id; an entity whose id
        // is not stored changes nothing and handle returns 0.
        statement.bindLong(17, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteTransferByGroupId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // user_id comes first and group_id second, the order the binds in deleteTransferByGroupId
        // follow.
        final String _query = "DELETE FROM transfer WHERE user_id = ? AND group_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<TransferAccountEntity> list,
      final Continuation<? super List<Long>> arg1) {
    // The true flag tells CoroutinesRoom the callable writes in a transaction, so it runs on the
    // database's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row id per entity, in list order; an empty list yields an empty list.
          final List<Long> _result = __insertionAdapterOfTransferAccountEntity.insertAndReturnIdsList(list);
          // Marked successful only after every row is written, so a failure on the third of five
          // entities rolls back the first two as well.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insert(final TransferAccountEntity transFundAccountEntity,
      final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The key of the written row; for an entity with id 0 this is the key SQLite assigned.
          final Long _result = __insertionAdapterOfTransferAccountEntity.insertAndReturnId(transFundAccountEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object delete(final TransferAccountEntity entity,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Starts at 0 and adds the count handle reports for the one entity.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle runs the id-only DELETE bound from this entity.
          _total += __deletionAdapterOfTransferAccountEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object update(final TransferAccountEntity entity,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle runs the UPDATE bound from this entity; 0 means no row with that id exists.
          _total += __updateAdapterOfTransferAccountEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteTransferByGroupId(final long groupId, final int userId,
      final Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTransferByGroupId.acquire();
        int _argIndex = 1;
        // Parameter 1 is user_id and parameter 2 is group_id, matching the SQL text; swapping them
        // would delete the wrong group.
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, groupId);
        try {
          __db.beginTransaction();
          try {
            // Number of rows removed; 0 when this user has no transfers in the group.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteTransferByGroupId.release(_stmt);
        }
      }
    }, arg2);
  }

  @Override
  public Object selectUserTransfer(final int userId,
      final Continuation<? super List<TransferAccountEntity>> arg1) {
    final String _sql = "SELECT * FROM transfer  WHERE user_id = ?;";
    // Takes a pooled query with one argument slot; it is released in the finally only after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Lets CoroutinesRoom cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TransferAccountEntity>>() {
      @Override
      @NonNull
      public List<TransferAccountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up once by name before the loop; a column absent from the result
          // makes getColumnIndexOrThrow throw before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFromFundAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_fund_account_id");
          final int _cursorIndexOfToFundAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_fund_account_id");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfBaseMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "base_money");
          final int _cursorIndexOfToBaseMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "to_base_money");
          final int _cursorIndexOfRMB = CursorUtil.getColumnIndexOrThrow(_cursor, "rmb");
          final int _cursorIndexOfServiceCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge");
          final int _cursorIndexOfServiceChargeBaseMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge_base_money");
          final int _cursorIndexOfServiceChargeRMB = CursorUtil.getColumnIndexOrThrow(_cursor, "service_charge_rmb");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          // Presized to the row count; a user with no transfers gets an empty list, not null.
          final List<TransferAccountEntity> _result = new ArrayList<TransferAccountEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TransferAccountEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpFromFundAccountId;
            _tmpFromFundAccountId = _cursor.getLong(_cursorIndexOfFromFundAccountId);
            final long _tmpToFundAccountId;
            _tmpToFundAccountId = _cursor.getLong(_cursorIndexOfToFundAccountId);
            final double _tmpMoney;
            _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
            final double _tmpBaseMoney;
            _tmpBaseMoney = _cursor.getDouble(_cursorIndexOfBaseMoney);
            final double _tmpToBaseMoney;
            _tmpToBaseMoney = _cursor.getDouble(_cursorIndexOfToBaseMoney);
            final double _tmpRMB;
            _tmpRMB = _cursor.getDouble(_cursorIndexOfRMB);
            final double _tmpServiceCharge;
            _tmpServiceCharge = _cursor.getDouble(_cursorIndexOfServiceCharge);
            final double _tmpServiceChargeBaseMoney;
            _tmpServiceChargeBaseMoney = _cursor.getDouble(_cursorIndexOfServiceChargeBaseMoney);
            final double _tmpServiceChargeRMB;
            _tmpServiceChargeRMB = _cursor.getDouble(_cursorIndexOfServiceChargeRMB);
            final String _tmpCurrency;
            // Only the three string columns are checked for NULL; they map to null fields instead
            // of a string.
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpDay;
            if (_cursor.isNull(_cursorIndexOfDay)) {
              _tmpDay = null;
            } else {
              _tmpDay = _cursor.getString(_cursorIndexOfDay);
            }
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final int _tmpUserId;
            // user_id is read as an int, the type the entity's constructor takes for it.
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            // Arguments follow the same sixteen-column order used by the insert and update binds.
            _item = new TransferAccountEntity(_tmpId,_tmpFromFundAccountId,_tmpToFundAccountId,_tmpMoney,_tmpBaseMoney,_tmpToBaseMoney,_tmpRMB,_tmpServiceCharge,_tmpServiceChargeBaseMoney,_tmpServiceChargeRMB,_tmpCurrency,_tmpDesc,_tmpGroupId,_tmpDay,_tmpClientId,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed first, then the query goes back to its pool, whether mapping
          // succeeded or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The entity needs no type converters, so the list is empty.
    return Collections.emptyList();
  }
}
