/*
 * Persists and queries rows of the default_fund table, each tying a fund_id to a combination of
 * user_id, cate and type. The constructor builds three reusable statement holders on the given
 * database. Every public method hands a Callable to CoroutinesRoom.execute and returns whatever
 * that returns, so callers must supply a coroutine continuation. Writes run inside an explicit
 * transaction. Reads bind arguments first and release the pooled query once the cursor is closed.
 */
package app.bill.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dranorix.kittykeeping.data.model.DefaultFundEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class DefaultFundDaoImpl implements DefaultFundDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<DefaultFundEntity> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<DefaultFundEntity> deletionOrUpdateAdapter;

    private final SharedSQLiteStatement deleteStatement;

    public DefaultFundDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DefaultFundEntity>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a new entity with id 0 lets SQLite choose
                // the key if id is an integer primary key. OR REPLACE overwrites any existing row
                // that conflicts instead of failing.
                return "INSERT OR REPLACE INTO `default_fund` (`id`,`fund_id`,`type`,`user_id`,`cate`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DefaultFundEntity entity) {
                // The bind positions 1 to 5 follow the column order in the INSERT text, so
                // changing either one means changing both.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getFundId());
                statement.bindLong(3, entity.getType());
                statement.bindLong(4, entity.getUserId());
                statement.bindLong(5, entity.getCate());
            }
        };
        this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<DefaultFundEntity>(database) {
            @Override
            public String createQuery() {
                // The entity's own id is written back and also used in WHERE, so this statement
                // cannot move a row to a new id. OR ABORT undoes only this statement on a
                // constraint violation.
                return "UPDATE OR ABORT `default_fund` SET `id` = ?,`fund_id` = ?,`type` = ?,`user_id` = ?,`cate` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DefaultFundEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getFundId());
                statement.bindLong(3, entity.getType());
                statement.bindLong(4, entity.getUserId());
                statement.bindLong(5, entity.getCate());
                // The sixth placeholder is the WHERE id, bound to the same value as position 1.
                statement.bindLong(6, entity.getId());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The placeholders are in the order user_id, cate, type, which is the reverse of
                // the order of the method parameters. Bindings must follow this query order.
                final String _query = "DELETE FROM default_fund WHERE user_id =? AND cate = ? AND type =?";
                return _query;
            }
        };
    }

    @Override
    public Object insertAll(final List<DefaultFundEntity> entities,
            Continuation<? super List<Long>> $completion) {
        // The true flag asks Room to run the Callable on its transaction executor, since it
        // writes.
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    // The ids come back in the same order as the input list. The whole batch
                    // shares one transaction, so an exception leaves none of the rows inserted.
                    List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    // If setTransactionSuccessful was skipped because of an exception,
                    // endTransaction rolls the work back.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getDefaultFund(final int type, final int cate, final int userId,
            Continuation<? super DefaultFundEntity> $completion) {
        final String _sql = "SELECT * FROM default_fund WHERE user_id =? AND cate = ? AND type =?";
        // The query comes from a shared pool and is sized for three arguments. It is handed back
        // in the finally block below after the cursor is done.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // For example, type 1, cate 2 and userId 7 bind as 7, 2, 1 to match user_id, cate, type in
        // the SQL.
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, cate);
        _argIndex = 3;
        _statement.bindLong(_argIndex, type);
        // False marks a plain read, so no transaction executor is needed.
        return CoroutinesRoom.execute(database, false, new Callable<DefaultFundEntity>() {
            @Override
            public DefaultFundEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFundId = CursorUtil.getColumnIndexOrThrow(_cursor, "fund_id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
                    final DefaultFundEntity _result;
                    // Only the first matching row is mapped and any further rows are ignored. An
                    // empty result makes the continuation resume with null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpFundId;
                        _tmpFundId = _cursor.getLong(_cursorIndexOfFundId);
                        final int _tmpType;
                        // id and fund_id are read as long, while type, user_id and cate are read
                        // as int, matching the entity constructor.
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        final int _tmpCate;
                        _tmpCate = _cursor.getInt(_cursorIndexOfCate);
                        _result = new DefaultFundEntity(_tmpId,_tmpFundId,_tmpType,_tmpUserId,_tmpCate);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final int type, final int cate, final int userId,
            Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Acquiring reuses one compiled statement. Releasing it in finally lets the next
                // caller reuse it even when the delete throws.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, userId);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, cate);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, type);
                database.beginTransaction();
                try {
                    // This is the count of rows removed, which is 0 when nothing matches the three
                    // keys.
                    final Integer _result = _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final DefaultFundEntity entity,
            Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // Returns the row id SQLite assigned. For a replaced row, it returns the id of
                    // the new row.
                    long _result = insertionAdapter.insertAndReturnId(entity);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final DefaultFundEntity entity,
            Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                int _total = 0;
                database.beginTransaction();
                try {
                    // handle returns how many rows the UPDATE changed, so the total is 0 when no
                    // row has the entity's id.
                    _total += deletionOrUpdateAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }
}
