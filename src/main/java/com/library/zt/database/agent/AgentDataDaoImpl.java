/*
 * Stores `AgentData` records in the `agent_data` table and reads them back, using Room's adapter
 * and query helpers over a shared `RoomDatabase`. The constructor builds two adapters that hold
 * the insert and update SQL and bind the eighteen entity fields in one fixed column order.
 * `countRetryable` and `getRetryable` share one predicate that picks rows of a given type by
 * status and by a back-off window measured from the caller's current time.
 * `deleteByIdsOrOverCount` removes rows by id, plus any row whose `count` has passed 3. Insert,
 * update and delete each run inside a transaction on the shared database; the two reads close
 * their cursor and release their pooled query in `finally`.
 */
package com.library.zt.database.agent;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.library.zt.agent.data.AgentData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AgentDataDaoImpl implements AgentDataDao
{
    // Shared by every method. Each call asserts it is not inside a suspending transaction, and
    // writes begin and end their transactions on this database.
    private final RoomDatabase __db;

    // Used only by `insert`, which binds one entity into the INSERT OR REPLACE statement below.
    private final EntityInsertionAdapter<AgentData> __insertionAdapterOfAgentData;

    // Used only by `update`, which binds each listed entity into the UPDATE statement below and
    // sums the rows changed.
    private final EntityDeletionOrUpdateAdapter<AgentData> __updateAdapterOfAgentData;


    public AgentDataDaoImpl(RoomDatabase db)
    {
        this.__db = db;

        this.__insertionAdapterOfAgentData = new EntityInsertionAdapter<AgentData>(db)
        {
            public String createQuery()
            {
                // With OR REPLACE, a row that violates a uniqueness constraint, such as a repeated
                // key, is deleted and the new row is written in its place, so the insert does not
                // fail.
                return "INSERT OR REPLACE INTO `agent_data` (`id`,`type`,`page`,`page_params`,`parent_page`,`parent_params`,`target`,`action`,`action_params`,`trigger_time`,`user_id`,`item_id`,`network`,`ip`,`status`,`count`,`fail_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder positions 1 to 18 must follow the column list in `createQuery` exactly.
            // For nullable string fields the code binds SQL NULL rather than passing null to
            // `bindString`.
            public void bind(SupportSQLiteStatement stmt, AgentData value)
            {
                if (value.getId() == null)
                {
                    stmt.bindNull(1);
                }
                else
                {
                    stmt.bindString(1, value.getId());
                }

                stmt.bindLong(2, value.getType());

                if (value.getPage() == null)
                {
                    stmt.bindNull(3);
                }
                else
                {
                    stmt.bindString(3, value.getPage());
                }

                if (value.getPageParams() == null)
                {
                    stmt.bindNull(4);
                }
                else
                {
                    stmt.bindString(4, value.getPageParams());
                }

                if (value.getParentPage() == null)
                {
                    stmt.bindNull(5);
                }
                else
                {
                    stmt.bindString(5, value.getParentPage());
                }

                if (value.getParentParams() == null)
                {
                    stmt.bindNull(6);
                }
                else
                {
                    stmt.bindString(6, value.getParentParams());
                }

                if (value.getTarget() == null)
                {
                    stmt.bindNull(7);
                }
                else
                {
                    stmt.bindString(7, value.getTarget());
                }

                if (value.getAction() == null)
                {
                    stmt.bindNull(8);
                }
                else
                {
                    stmt.bindString(8, value.getAction());
                }

                if (value.getActionParams() == null)
                {
                    stmt.bindNull(9);
                }
                else
                {
                    stmt.bindString(9, value.getActionParams());
                }

                stmt.bindLong(10, value.getTriggerTime());

                if (value.getUserId() == null)
                {
                    stmt.bindNull(11);
                }
                else
                {
                    stmt.bindString(11, value.getUserId());
                }

                if (value.getItemId() == null)
                {
                    stmt.bindNull(12);
                }
                else
                {
                    stmt.bindString(12, value.getItemId());
                }

                if (value.getNetwork() == null)
                {
                    stmt.bindNull(13);
                }
                else
                {
                    stmt.bindString(13, value.getNetwork());
                }

                if (value.getIp() == null)
                {
                    stmt.bindNull(14);
                }
                else
                {
                    stmt.bindString(14, value.getIp());
                }

                stmt.bindLong(15, value.getStatus());
                // The `count` column is written from the entity's fail-count property, and
                // `getRetryable` reads it back the same way.
                stmt.bindLong(16, value.getFailCount());
                stmt.bindLong(17, value.getFailTime());
                stmt.bindLong(18, value.getUpdateTime());
            }
        };

        this.__updateAdapterOfAgentData = new EntityDeletionOrUpdateAdapter<AgentData>(db)
        {
            public String createQuery()
            {
                // The SET list repeats the insert's eighteen columns in the same order. OR ABORT
                // makes a constraint conflict abort this statement instead of replacing rows.
                return "UPDATE OR ABORT `agent_data` SET `id` = ?,`type` = ?,`page` = ?,`page_params` = ?,`parent_page` = ?,`parent_params` = ?,`target` = ?,`action` = ?,`action_params` = ?,`trigger_time` = ?,`user_id` = ?,`item_id` = ?,`network` = ?,`ip` = ?,`status` = ?,`count` = ?,`fail_time` = ?,`update_time` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, AgentData value)
            {
                if (value.getId() == null)
                {
                    stmt.bindNull(1);
                }
                else
                {
                    stmt.bindString(1, value.getId());
                }

                stmt.bindLong(2, value.getType());

                if (value.getPage() == null)
                {
                    stmt.bindNull(3);
                }
                else
                {
                    stmt.bindString(3, value.getPage());
                }

                if (value.getPageParams() == null)
                {
                    stmt.bindNull(4);
                }
                else
                {
                    stmt.bindString(4, value.getPageParams());
                }

                if (value.getParentPage() == null)
                {
                    stmt.bindNull(5);
                }
                else
                {
                    stmt.bindString(5, value.getParentPage());
                }

                if (value.getParentParams() == null)
                {
                    stmt.bindNull(6);
                }
                else
                {
                    stmt.bindString(6, value.getParentParams());
                }

                if (value.getTarget() == null)
                {
                    stmt.bindNull(7);
                }
                else
                {
                    stmt.bindString(7, value.getTarget());
                }

                if (value.getAction() == null)
                {
                    stmt.bindNull(8);
                }
                else
                {
                    stmt.bindString(8, value.getAction());
                }

                if (value.getActionParams() == null)
                {
                    stmt.bindNull(9);
                }
                else
                {
                    stmt.bindString(9, value.getActionParams());
                }

                stmt.bindLong(10, value.getTriggerTime());

                if (value.getUserId() == null)
                {
                    stmt.bindNull(11);
                }
                else
                {
                    stmt.bindString(11, value.getUserId());
                }

                if (value.getItemId() == null)
                {
                    stmt.bindNull(12);
                }
                else
                {
                    stmt.bindString(12, value.getItemId());
                }

                if (value.getNetwork() == null)
                {
                    stmt.bindNull(13);
                }
                else
                {
                    stmt.bindString(13, value.getNetwork());
                }

                if (value.getIp() == null)
                {
                    stmt.bindNull(14);
                }
                else
                {
                    stmt.bindString(14, value.getIp());
                }

                stmt.bindLong(15, value.getStatus());
                stmt.bindLong(16, value.getFailCount());
                stmt.bindLong(17, value.getFailTime());
                stmt.bindLong(18, value.getUpdateTime());

                // Position 19 is the WHERE key. Rows are matched by the entity's current id, so
                // the id written into position 1 is the same id. A null id gives `id = NULL`,
                // which matches no row and updates nothing.
                if (value.getId() == null)
                {
                    stmt.bindNull(19);
                }
                else
                {
                    stmt.bindString(19, value.getId());
                }
            }
        };
    }

    // Runs the insert inside its own transaction. `endTransaction` in `finally` rolls the insert
    // back if anything throws before `setTransactionSuccessful`.
    @Override public long insert(AgentData agentData)
    {
        __db.assertNotSuspendingTransaction();

        __db.beginTransaction();

        try
        {
            // Returns the row id that SQLite reports for the inserted row.
            long insertResult = __insertionAdapterOfAgentData.insertAndReturnId(agentData);

            __db.setTransactionSuccessful();

            return insertResult;
        }
        finally
        {
            __db.endTransaction();
        }
    }

    // All rows in the list are updated in one transaction, so either every update is committed or
    // none is. The return value is the total number of rows changed, and an id with no matching
    // row adds 0.
    @Override public int update(List<AgentData> list)
    {
        __db.assertNotSuspendingTransaction();

        __db.beginTransaction();

        try
        {
            int updateTotal = __updateAdapterOfAgentData.handleMultiple(list);

            __db.setTransactionSuccessful();

            return updateTotal;
        }
        finally
        {
            __db.endTransaction();
        }
    }

    // Counts the same rows that `getRetryable` returns, without loading them. Both SQL predicates
    // must be kept identical, or the count will not match the list.
    @Override public int countRetryable(int type, long currTime)
    {
        // A row qualifies if its status is 0; or its status is 1 and at least 120000 has passed
        // since `update_time`; or its status is 2 and the wait since `fail_time` has passed for
        // its count (count 1: 600000, count 2: 3600000, count 3: 86400000). Example: currTime
        // 1000000, fail_time 500000, count 1 gives 500000 + 600000 = 1100000, which is greater
        // than 1000000, so the row is left out. Rows with status 2 and a count above 3 never
        // qualify.
        String sql =
            "SELECT COUNT(id) FROM agent_data WHERE type = ? AND (status = 0 OR (status == 1 AND ? >= update_time + 1000 * 60 * 2) OR (status = 2 AND ((count = 1 AND ? >= fail_time + 1000 * 60 * 10) OR (count = 2 AND ? >= fail_time + 1000 * 60 * 60) OR (count = 3 AND ? >= fail_time + 1000 * 60 * 60 * 24))));";

        // The argument count of 5 matches the five `?` in the SQL. The query object comes from a
        // shared pool, so it is released in `finally`.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 5);

        int _argIndex = 1;

        // Binding order must follow the `?` order: first the type, then the current time once for
        // each of the four time comparisons.
        _statement.bindLong(_argIndex++, type);
        _statement.bindLong(_argIndex++, currTime);
        _statement.bindLong(_argIndex++, currTime);
        _statement.bindLong(_argIndex++, currTime);
        _statement.bindLong(_argIndex, currTime);

        __db.assertNotSuspendingTransaction();

        // Passes false so the cursor is not copied into memory, and null because no cancellation
        // signal is used.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);

        try
        {
            // COUNT always yields one row. The 0 branch covers only a cursor that is empty anyway.
            if (_cursor.moveToFirst())
            {
                return _cursor.getInt(0);
            }
            else
            {
                return 0;
            }
        }
        finally
        {
            // The cursor is closed before the pooled query is released, and both steps run even
            // when reading throws.
            _cursor.close();

            _statement.release();
        }
    }

    // Returns the rows that `countRetryable` counts, fully mapped into new `AgentData` objects.
    @Override public List<AgentData> getRetryable(int type, long currTime)
    {
        // ORDER BY `trigger_time` returns rows in ascending trigger time, so the
        // earliest-triggered rows come first in the list.
        String sql =
            "SELECT * FROM agent_data WHERE type = ? AND (status = 0 OR (status == 1 AND ? >= update_time + 1000 * 60 * 2) OR (status = 2 AND ((count = 1 AND ? >= fail_time + 1000 * 60 * 10) OR (count = 2 AND ? >= fail_time + 1000 * 60 * 60) OR (count = 3 AND ? >= fail_time + 1000 * 60 * 60 * 24)))) ORDER BY trigger_time;";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 5);

        int _argIndex = 1;

        _statement.bindLong(_argIndex++, type);
        _statement.bindLong(_argIndex++, currTime);
        _statement.bindLong(_argIndex++, currTime);
        _statement.bindLong(_argIndex++, currTime);
        _statement.bindLong(_argIndex, currTime);

        __db.assertNotSuspendingTransaction();

        Cursor _cursor = DBUtil.query(__db, _statement, false, null);

        try
        {
            // Column positions are looked up by name once, before the loop, and a missing column
            // throws at once instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
            final int _cursorIndexOfPageParams = CursorUtil.getColumnIndexOrThrow(_cursor, "page_params");
            final int _cursorIndexOfParentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_page");
            final int _cursorIndexOfParentParams = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_params");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfActionParams = CursorUtil.getColumnIndexOrThrow(_cursor, "action_params");
            final int _cursorIndexOfTriggerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_time");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
            final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
            final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfFailTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");

            // The list is sized from the cursor's row count so that it does not grow while rows
            // are added. An empty result returns an empty list, not null.
            final List<AgentData> _result = new ArrayList<AgentData>(_cursor.getCount());

            while (_cursor.moveToNext())
            {
                final AgentData item = new AgentData();

                // Nullable text columns are checked with `isNull` first so that SQL NULL becomes a
                // Java null. Numeric columns are read directly.
                item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                item.setType(_cursor.getInt(_cursorIndexOfType));
                item.setPage(_cursor.isNull(_cursorIndexOfPage) ? null : _cursor.getString(_cursorIndexOfPage));
                item.setPageParams(_cursor.isNull(_cursorIndexOfPageParams) ? null : _cursor.getString(_cursorIndexOfPageParams));
                item.setParentPage(_cursor.isNull(_cursorIndexOfParentPage) ? null : _cursor.getString(_cursorIndexOfParentPage));
                item.setParentParams(_cursor.isNull(_cursorIndexOfParentParams) ? null : _cursor.getString(_cursorIndexOfParentParams));
                item.setTarget(_cursor.isNull(_cursorIndexOfTarget) ? null : _cursor.getString(_cursorIndexOfTarget));
                item.setAction(_cursor.isNull(_cursorIndexOfAction) ? null : _cursor.getString(_cursorIndexOfAction));
                item.setActionParams(_cursor.isNull(_cursorIndexOfActionParams) ? null : _cursor.getString(_cursorIndexOfActionParams));
                item.setTriggerTime(_cursor.getLong(_cursorIndexOfTriggerTime));
                item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
                item.setItemId(_cursor.isNull(_cursorIndexOfItemId) ? null : _cursor.getString(_cursorIndexOfItemId));
                item.setNetwork(_cursor.isNull(_cursorIndexOfNetwork) ? null : _cursor.getString(_cursorIndexOfNetwork));
                item.setIp(_cursor.isNull(_cursorIndexOfIp) ? null : _cursor.getString(_cursorIndexOfIp));
                item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                // The `count` column fills the fail-count property, mirroring how the adapters
                // bind it.
                item.setFailCount(_cursor.getInt(_cursorIndexOfFailCount));
                item.setFailTime(_cursor.getLong(_cursorIndexOfFailTime));
                item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));

                _result.add(item);
            }

            return _result;
        }
        finally
        {
            _cursor.close();

            _statement.release();
        }
    }

    // Deletes the listed ids and, in the same statement, every row whose `count` is above 3, which
    // is past the last back-off step that `getRetryable` checks. Returns the number of rows
    // deleted.
    @Override public int deleteByIdsOrOverCount(List<String> idList)
    {
        __db.assertNotSuspendingTransaction();

        StringBuilder _stringBuilder = StringUtil.newStringBuilder();

        _stringBuilder.append("DELETE FROM agent_data WHERE id IN(");

        // Adds one placeholder for each id; for example, two ids give `IN(?,?)`. An empty list
        // gives `IN()`, which SQLite treats as matching nothing, so only rows with a count above 3
        // are removed.
        StringUtil.appendPlaceholders(_stringBuilder, idList.size());

        _stringBuilder.append(") OR count > 3;");

        String sql = _stringBuilder.toString();
        SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        int _argIndex = 1;

        // Placeholders are numbered from 1 in list order. A null entry binds NULL, and NULL never
        // matches with IN, so that entry deletes nothing.
        for (String item : idList)
        {
            if (item == null)
            {
                _stmt.bindNull(_argIndex);
            }
            else
            {
                _stmt.bindString(_argIndex, item);
            }

            _argIndex++;
        }

        // The statement is compiled and bound before the transaction begins; only its execution is
        // wrapped, so a throw rolls back the delete.
        __db.beginTransaction();

        try
        {
            // Returns the number of rows removed by both conditions together.
            int deleteTotal = _stmt.executeUpdateDelete();

            __db.setTransactionSuccessful();

            return deleteTotal;
        }
        finally
        {
            __db.endTransaction();
        }
    }
}
