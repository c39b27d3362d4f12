/*
 * Reads and writes rows of the user_cat table through Room, and every operation is a suspending
 * call that CoroutinesRoom runs against the shared RoomDatabase. Writes take one of three paths:
 * entity adapters that bind all 29 columns of a UserCat, one-statement updates kept as
 * SharedSQLiteStatement fields that are acquired, bound, run in a transaction and released, and
 * IN-list statements compiled on each call. Reads bind a pooled RoomSQLiteQuery first, walk the
 * cursor into UserCat, CatProp, PropCount or CatListEntity objects, and release the query after
 * the cursor closes. Several writes set status to 2, while theme, position and temporary updates
 * turn a 2 back into 1.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bill.converter.StringListConverter;

import com.dranorix.kittykeeping.data.model.PropCount;
import com.dranorix.kittykeeping.data.model.cat.CatListEntity;
import com.dranorix.kittykeeping.data.model.cat.CatProp;
import com.dranorix.kittykeeping.data.model.cat.UserCat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Every field is final and is set once in the constructor. Any state a call needs lives in the
 * statement it acquires and releases, or in the query it binds.
 */
@SuppressWarnings("unchecked")
public final class UserCatDaoImpl implements UserCatDao {
  /**
   * Every method runs against this database. The write methods also begin and end their
   * transactions on it, so a failure before setTransactionSuccessful rolls back that call's
   * changes.
   */
  private final RoomDatabase __db;

  /**
   * Writes a complete UserCat with INSERT OR REPLACE. Only insertUserCats uses it.
   */
  private final EntityInsertionAdapter<UserCat> __insertionAdapterOfUserCat;

  /**
   * Rewrites every column of the row whose id matches the entity. Only update uses it.
   */
  private final EntityDeletionOrUpdateAdapter<UserCat> __updateAdapterOfUserCat;

  /**
   * Holds the wardrobe-copy insert that insertCat runs. The statement is acquired per call and
   * released in finally, so one compiled statement is reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfInsertFromWardrobe;

  /**
   * Single-row delete used by delete(long).
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Status-2 marker for one row, used by updateStatusSuccess.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkStatus;

  /**
   * Relation assignment for type 1 rows, used by addPropSuccess.
   */
  private final SharedSQLiteStatement __preparedStmtOfRelation;

  /**
   * Theme change limited to relations 48 and 49, used by updateAdAndNpcCatThemeId.
   */
  private final SharedSQLiteStatement __preparedStmtOfThemeRelation;

  /**
   * Moves rows from one theme to another, used by updateThemeId.
   */
  private final SharedSQLiteStatement __preparedStmtOfReplaceTheme;

  /**
   * Moves all of a user's type 0 rows to one theme, used by updateCatThemeIdForUser.
   */
  private final SharedSQLiteStatement __preparedStmtOfChangeThemeByUser;

  /**
   * Position, size and sort update, used by updateLocation.
   */
  private final SharedSQLiteStatement __preparedStmtOfPosition;

  /**
   * One-time claim of a temporary id, used by updateTemporaryConsume.
   */
  private final SharedSQLiteStatement __preparedStmtOfTemporaryTime;

  /**
   * Day-aware counter update for relation 48, used by updateAdCat.
   */
  private final SharedSQLiteStatement __preparedStmtOfTemporaryDaily;

  /**
   * Unconditional counter reset for relation 48, used by updateDrawStartTime.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetDaily;

  /**
   * Theme change for one row of one user, used by updateCatThemeIdById.
   */
  private final SharedSQLiteStatement __preparedStmtOfThemeById;

  /**
   * Turns the stored tickling text into a List<String> in the four CatProp readers. Nothing in
   * this class writes through it.
   */
  private final StringListConverter converter = new StringListConverter();

  /**
   * Builds the two entity adapters and the twelve shared statements. Each one only stores its SQL
   * text here, and Room compiles it when a method first acquires it. After that the compiled
   * statement is reused.
   */
  public UserCatDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserCat = new EntityInsertionAdapter<UserCat>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite picks the key instead of writing 0. A
        // non-zero id is written as given, and OR REPLACE removes any row it conflicts with before
        // the new one goes in. Placeholder positions 1 to 29 follow this column list one for one.
        return "INSERT OR REPLACE INTO `user_cat` (`id`,`type`,`relation_id`,`theme_id`,`user_id`,`wardrobe_id`,`absolute_x`,`absolute_y`,`width`,`height`,`canvas_x`,`canvas_y`,`px_width`,`px_height`,`rotation_y`,`sort`,`create_time`,`update_time`,`start_time`,`duration_time`,`temporary_id`,`temporary_count`,`status`,`base_img`,`feed_img`,`img_width`,`img_height`,`is_change`,`is_vip`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCat value) {
        // The bind indices must match the column order in createQuery. Adding a column means
        // changing the column list, the VALUES placeholders and these indices together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getRelationId());
        stmt.bindLong(4, value.getThemeId());
        stmt.bindLong(5, value.getUserId());
        stmt.bindLong(6, value.getWardrobeId());
        // The float coordinates and sizes are bound as doubles. The readers get them back with
        // getFloat, so values keep float precision on the way out.
        stmt.bindDouble(7, value.getAbsoluteX());
        stmt.bindDouble(8, value.getAbsoluteY());
        stmt.bindDouble(9, value.getWidth());
        stmt.bindDouble(10, value.getHeight());
        stmt.bindDouble(11, value.getCanvasX());
        stmt.bindDouble(12, value.getCanvasY());
        stmt.bindDouble(13, value.getPxWidth());
        stmt.bindDouble(14, value.getPxHeight());
        // rotation_y is stored as 1 or 0. Every reader turns any non-zero value back into true.
        final int _tmp = value.getRotationY() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        stmt.bindLong(16, value.getSort());
        stmt.bindLong(17, value.getCreateTime());
        stmt.bindLong(18, value.getUpdateTime());
        stmt.bindLong(19, value.getStartTime());
        stmt.bindLong(20, value.getDurationTime());
        stmt.bindLong(21, value.getTemporaryId());
        stmt.bindLong(22, value.getTemporaryCount());
        stmt.bindLong(23, value.getStatus());
        // A null base_img is stored as SQL NULL rather than an empty string. The CatProp queries
        // then fall back to the cat_base image for that row.
        if (value.getBaseImg() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBaseImg());
        }
        // feed_img follows the same NULL rule, with its own cat_base fallback in the CatProp
        // queries.
        if (value.getFeedImg() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFeedImg());
        }
        // An img_width or img_height of 0 makes the CatProp queries substitute cat_base's
        // cat_width or cat_height.
        stmt.bindLong(26, value.getImgWidth());
        stmt.bindLong(27, value.getImgHeight());
        // is_change is bound from the entity's int as given. The position update forces it to 1.
        stmt.bindLong(28, value.getChange());
        // is_vip uses the same 1/0 encoding as rotation_y.
        final int _tmp_1 = value.isVip() ? 1 : 0;
        stmt.bindLong(29, _tmp_1);
      }
    };
    // Used only by update. handle returns the number of rows this statement changed.
    this.__updateAdapterOfUserCat = new EntityDeletionOrUpdateAdapter<UserCat>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict, UPDATE OR ABORT undoes only this statement and throws. The
        // exception leaves update's callable before setTransactionSuccessful, so the transaction
        // rolls back.
        return "UPDATE OR ABORT `user_cat` SET `id` = ?,`type` = ?,`relation_id` = ?,`theme_id` = ?,`user_id` = ?,`wardrobe_id` = ?,`absolute_x` = ?,`absolute_y` = ?,`width` = ?,`height` = ?,`canvas_x` = ?,`canvas_y` = ?,`px_width` = ?,`px_height` = ?,`rotation_y` = ?,`sort` = ?,`create_time` = ?,`update_time` = ?,`start_time` = ?,`duration_time` = ?,`temporary_id` = ?,`temporary_count` = ?,`status` = ?,`base_img` = ?,`feed_img` = ?,`img_width` = ?,`img_height` = ?,`is_change` = ?,`is_vip` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCat value) {
        // Indices 1 to 29 match the insert adapter. The id is written back into itself through
        // SET, and bound again at 30 for WHERE.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getRelationId());
        stmt.bindLong(4, value.getThemeId());
        stmt.bindLong(5, value.getUserId());
        stmt.bindLong(6, value.getWardrobeId());
        stmt.bindDouble(7, value.getAbsoluteX());
        stmt.bindDouble(8, value.getAbsoluteY());
        stmt.bindDouble(9, value.getWidth());
        stmt.bindDouble(10, value.getHeight());
        stmt.bindDouble(11, value.getCanvasX());
        stmt.bindDouble(12, value.getCanvasY());
        stmt.bindDouble(13, value.getPxWidth());
        stmt.bindDouble(14, value.getPxHeight());
        final int _tmp = value.getRotationY() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        stmt.bindLong(16, value.getSort());
        stmt.bindLong(17, value.getCreateTime());
        stmt.bindLong(18, value.getUpdateTime());
        stmt.bindLong(19, value.getStartTime());
        stmt.bindLong(20, value.getDurationTime());
        stmt.bindLong(21, value.getTemporaryId());
        stmt.bindLong(22, value.getTemporaryCount());
        stmt.bindLong(23, value.getStatus());
        if (value.getBaseImg() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBaseImg());
        }
        if (value.getFeedImg() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFeedImg());
        }
        stmt.bindLong(26, value.getImgWidth());
        stmt.bindLong(27, value.getImgHeight());
        stmt.bindLong(28, value.getChange());
        final int _tmp_1 = value.isVip() ? 1 : 0;
        stmt.bindLong(29, _tmp_1);
        // The WHERE id comes from the same entity. A UserCat with no stored row therefore changes
        // nothing, and update returns 0.
        stmt.bindLong(30, value.getId());
      }
    };
    // Copies a cat's level-0 wardrobe entry into a new type 0 row. The theme comes from the user's
    // default user_theme row, and the new row is placed after the user's highest sort.
    this.__preparedStmtOfInsertFromWardrobe = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // MAX(a.sort) without GROUP BY makes this SELECT yield exactly one row even when the user
        // has no user_cat rows. In that case the joins match nothing and the new row gets theme
        // 85, wardrobe_id 0, zero sizes, NULL images and sort 1. Otherwise SQLite takes the bare
        // columns from the row that holds the maximum, and a missing default theme still gives 85.
        // Example: wardrobe width 700 with highest sort 4 gives width 200, px_width 700, img_width
        // 700 and sort 5.
        final String _query = "INSERT OR REPLACE INTO user_cat(type, relation_id, theme_id, user_id, wardrobe_id, width, height, px_width, px_height, sort, create_time, update_time, status, base_img, feed_img, img_width, img_height, is_change) SELECT 0, ?, IFNULL(b.theme_id, 85), ?, IFNULL(c.id, 0), IFNULL(c.width, 0) / 3.5, IFNULL(c.height, 0) / 3.5, IFNULL(c.width, 0), IFNULL(c.height, 0), IFNULL(MAX(a.sort), 0) + 1, ?, ?, 0, c.base_img, c.feed_img, IFNULL(c.width, 0), IFNULL(c.height, 0), 1 FROM user_cat a LEFT JOIN user_theme b ON a.user_id = b.user_id AND b.is_default = 1 LEFT JOIN wardrobe c ON c.cat_id = ? AND c.level = 0 WHERE a.user_id = ?;";
        return _query;
      }
    };
    // Deletes by id alone, with no check on user, type or status.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The return value is 1 when the id existed and 0 otherwise.
        final String _query = "DELETE FROM user_cat WHERE id = ?;";
        return _query;
      }
    };
    // Used for single rows. updateStatusSuccessForIds does the same for a list.
    this.__preparedStmtOfMarkStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Forces status to 2 whatever it was before. The theme, position and temporary updates
        // later turn a 2 back into 1, and selectUploadUserCat leaves status 2 rows out.
        final String _query = "UPDATE user_cat SET status = 2, update_time = ? WHERE id = ?;";
        return _query;
      }
    };
    // Works only on type 1 rows. The relation id and status 2 are written in one statement.
    this.__preparedStmtOfRelation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The type = 1 condition means an id that belongs to a type 0 row matches nothing, and the
        // call returns 0. Once a row is updated it also drops out of selectPropCount, which needs
        // status 0.
        final String _query = "UPDATE user_cat SET status = 2, relation_id = ?, update_time = ? WHERE type = 1 AND id = ?;";
        return _query;
      }
    };
    // Applies a new theme to the user's type 0 rows of relations 48 and 49 only.
    this.__preparedStmtOfThemeRelation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // theme_id != ? skips rows already on the target theme, so they are neither touched nor
        // counted. Status 2 becomes 1, and every other status is kept.
        final String _query = "UPDATE user_cat SET theme_id = ?, status = CASE WHEN status = 2 THEN 1 ELSE status END, update_time = ? WHERE type = 0 AND user_id = ? AND theme_id != ? AND relation_id IN (48, 49);";
        return _query;
      }
    };
    // Moves rows between two themes for one user.
    this.__preparedStmtOfReplaceTheme = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the user's type 0 rows that are currently on the old theme move. Rows on other
        // themes and all type 1 rows stay as they are.
        final String _query = "UPDATE user_cat SET status = CASE WHEN status = 2 THEN 1 ELSE status END, theme_id = ?, update_time = ? WHERE type = 0 AND theme_id = ? AND user_id = ?;";
        return _query;
      }
    };
    // Moves a user's whole type 0 set to one theme.
    this.__preparedStmtOfChangeThemeByUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the replace-theme statement, this has no theme or relation filter. Every type 0
        // row of the user moves, including relations 48 and 49 and rows already on the target.
        final String _query = "UPDATE user_cat SET status = CASE WHEN status = 2 THEN 1 ELSE status END, theme_id = ?, update_time = ? WHERE type = 0 AND user_id = ?;";
        return _query;
      }
    };
    // Stores a new placement for one row and may move it to the top of the user's sort order.
    this.__preparedStmtOfPosition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bare id inside the subquery refers to the inner user_cat rows. With a single MAX
        // aggregate, SQLite takes that id from the row holding the highest sort. A row that
        // already has the top sort keeps it, and any other row gets max + 1. Example: with sorts
        // 1, 2, 3, moving the row at 3 leaves 3, and moving the row at 1 gives it 4. Width 350
        // becomes 100 while px_width keeps 350.
        final String _query = "UPDATE user_cat SET absolute_x = ?, absolute_y = ?, canvas_x = ?, canvas_y = ?, width = ? / 3.5, height = ? / 3.5, px_width = ?, px_height = ?, rotation_y = ?, status = CASE WHEN status = 2 THEN 1 ELSE status END, sort = (SELECT CASE WHEN id = ? THEN MAX(sort) ELSE IFNULL(MAX(sort), 0) + 1 END FROM user_cat WHERE user_id = ?), update_time = ?, is_change = 1 WHERE id = ?;";
        return _query;
      }
    };
    // Starts a temporary period on one type 0 row.
    this.__preparedStmtOfTemporaryTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // temporary_id <= 0 makes this a one-time claim. Once a row holds a positive temporary_id,
        // further calls return 0 until updateFeedReward sets it back to 0.
        final String _query = "UPDATE user_cat SET start_time = ?, duration_time = ?, temporary_id = ?, status = CASE WHEN status = 2 THEN 1 ELSE status END, update_time = ? WHERE type = 0 AND temporary_id <= 0 AND id = ?;";
        return _query;
      }
    };
    // Updates the counter on the user's relation 48 row and restarts its period when the day has
    // changed.
    this.__preparedStmtOfTemporaryDaily = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In an UPDATE, the right-hand expressions see the row's old values, so duration_time's
        // CASE tests start_time as it was before this statement. start_time is in milliseconds and
        // is divided by 1000 for the unixepoch modifier, and both DATE calls compare UTC days. A
        // start of 0 or less, or one on another UTC day, takes the bound value and resets duration
        // to 0. On the same day both values are kept.
        final String _query = "UPDATE user_cat SET temporary_count = ?, start_time = CASE WHEN start_time <= 0 THEN ? WHEN DATE('now') != DATE(start_time / 1000, 'unixepoch') THEN ? ELSE start_time END, duration_time = CASE WHEN start_time <= 0 THEN 0 WHEN date('now') != DATE(start_time / 1000, 'unixepoch') THEN 0 ELSE duration_time END, update_time = ? WHERE type = 0 AND relation_id = 48 AND user_id = ?;";
        return _query;
      }
    };
    // Overwrites the relation 48 counters with no day check.
    this.__preparedStmtOfResetDaily = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every listed column is overwritten whatever its current value, unlike the CASE logic in
        // the daily statement.
        final String _query = "UPDATE user_cat SET temporary_count = ?, start_time = ?, duration_time = ?, update_time = ? WHERE type = 0 AND relation_id = 48 AND user_id = ?;";
        return _query;
      }
    };
    // Changes the theme of a single row.
    this.__preparedStmtOfThemeById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both the row id and the user id must match, so an id owned by another user updates
        // nothing and the call returns 0.
        final String _query = "UPDATE user_cat SET theme_id = ?, status = CASE WHEN status = 2 THEN 1 ELSE status END, update_time = ? WHERE id = ? AND user_id = ?;";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction and returns the new row ids in list order.
   */
  @Override
  public Object insertUserCats(final List<? extends UserCat> list, Continuation<? super List<Long>> $completion) {
    // The true flag marks the callable as a write for CoroutinesRoom. Read methods pass false.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // A single transaction covers the whole batch, so either every row is stored or none is.
        __db.beginTransaction();
        try {
          // Returns one row id per element in input order. An empty list inserts nothing and
          // returns an empty list.
          List<Long> _result = __insertionAdapterOfUserCat.insertAndReturnIdsList(list);
          // Reached only when every insert succeeded. An exception skips this line, and
          // endTransaction then rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and on failure, so the transaction is never left open.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Creates a user cat from the cat's level-0 wardrobe entry, placed last in sort order.
  @Override
  public Object insertCat(final int relationId, final long promptKey, final int userId,
      Continuation<? super Long> $completion) {
    // Runs the wardrobe-copy insert in its own transaction and returns the new row's id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertFromWardrobe.acquire();
        // The six placeholders are bound in SQL order: relation id for relation_id, user id for
        // user_id, and promptKey twice for create_time and update_time. After that, relation id
        // again for the wardrobe join and user id again for the outer WHERE.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, relationId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, promptKey);
        _argIndex = 4;
        // The same promptKey fills both timestamps, so a new row starts with create_time equal to
        // update_time.
        _stmt.bindLong(_argIndex, promptKey);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, relationId);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, userId);
        // The statement is bound before the transaction opens. The transaction covers only the
        // execution.
        __db.beginTransaction();
        try {
          // executeInsert returns the inserted row's id, or -1 when nothing was inserted. The
          // one-row aggregate SELECT means a row is normally written even for a user with no
          // earlier rows.
          final Long _result = _stmt.executeInsert();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Release happens after endTransaction, inside finally, so the shared statement returns
          // for reuse even when the insert throws.
          __preparedStmtOfInsertFromWardrobe.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns how many type 0 rows the user has, not a flag. A result of 0 means none.
   */
  @Override
  public Object isHaveUserCat(final int userId, Continuation<? super Integer> $completion) {
    // Counts every type 0 row of the user, including relations 48 and 49, which getUserCatCount
    // leaves out.
    final String _sql = "SELECT COUNT(id) FROM user_cat WHERE type = 0 AND user_id = ?;";
    // The query comes from Room's pool and is bound before the coroutine starts. The callable
    // releases it in finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // false means a plain read, so no transaction is opened around the query.
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The two false/null arguments ask for an ordinary cursor with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always yields exactly one row and never NULL, so for this SQL the result is a
          // number, and 0 when nothing matches.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed first and the pooled query released second. Both run even if
          // reading the count throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Moves the user's type 0 rows from oldId to newId and returns how many moved.
   */
  @Override
  public Object updateThemeId(final int newId, final int oldId, final long promptKey,
      final int userId, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Bindings follow the SQL rather than the argument list: newId, then promptKey as
        // update_time, then oldId in WHERE, then userId.
        final SupportSQLiteStatement _stmt = __preparedStmtOfReplaceTheme.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, promptKey);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, oldId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows changed. When no rows sit on oldId, the
          // result is 0.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // The acquired statement goes back to its shared field only here, after the transaction
          // has ended.
          __preparedStmtOfReplaceTheme.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Assigns a relation to one type 1 row and marks it status 2, returning 1 on a match and 0
   * otherwise.
   */
  @Override
  public Object addPropSuccess(final long id, final long relationId, final long promptKey,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRelation.acquire();
        int _argIndex = 1;
        // relationId and promptKey fill the SET clause in that order. The row id is bound last for
        // WHERE.
        _stmt.bindLong(_argIndex, relationId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, promptKey);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // A type 0 id, or an id that does not exist, leaves the table unchanged and returns 0.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRelation.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Puts one row on a theme, but only if that row belongs to userId.
   */
  @Override
  public Object updateCatThemeIdById(final long userCatId, final int themeId, final long promptKey,
      final int userId, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Bind order is themeId, promptKey as update_time, userCatId, userId. This matches the
        // method's parameters except that the timestamp comes second.
        final SupportSQLiteStatement _stmt = __preparedStmtOfThemeById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, themeId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, promptKey);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userCatId);
        _argIndex = 4;
        // userId is the last placeholder and guards the WHERE clause together with the row id.
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfThemeById.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Moves every type 0 row of the user onto themeId and returns the count changed.
   */
  @Override
  public Object updateCatThemeIdForUser(final int themeId, final long promptKey, final int userId,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeThemeByUser.acquire();
        int _argIndex = 1;
        // Three placeholders: themeId, promptKey as update_time, and userId for WHERE.
        _stmt.bindLong(_argIndex, themeId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, promptKey);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfChangeThemeByUser.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Applies themeId to the user's relation 48 and 49 rows that are not already on it.
   */
  @Override
  public Object updateAdAndNpcCatThemeId(final int themeId, final long promptKey,
      final int userId, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfThemeRelation.acquire();
        int _argIndex = 1;
        // themeId is bound twice: once as the new value and once in theme_id != ?. Example: with
        // one such row on theme 3, another on theme 5, and themeId 5, only the theme 3 row changes
        // and the call returns 1.
        _stmt.bindLong(_argIndex, themeId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, promptKey);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, themeId);
        __db.beginTransaction();
        try {
          // Rows skipped by the != filter do not count, so 0 can mean every matching row was
          // already on themeId.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfThemeRelation.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Counts the user's type 0 rows, leaving out relation ids 48 and 49.
   */
  @Override
  public Object getUserCatCount(final int userId, Continuation<? super Integer> $completion) {
    // The NOT IN list is the only difference from isHaveUserCat's count, so the two results differ
    // by the number of relation 48 and 49 rows.
    final String _sql = "SELECT COUNT(id) FROM user_cat WHERE type = 0 AND relation_id NOT IN(48, 49) AND user_id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  /**
   * Returns the user's type 0 rows as UserCat objects, newest create_time first.
   */
  @Override
  public Object selectUserCatsNewestFirst(final int userId,
      Continuation<? super List<? extends UserCat>> $completion) {
    // Rows with equal create_time come back in no fixed order, because nothing else breaks the
    // tie.
    final String _sql = "SELECT * FROM user_cat a WHERE a.type = 0 AND a.user_id = ? ORDER BY a.create_time DESC;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<UserCat>>() {
      @Override
      public List<UserCat> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once before the loop. CursorUtil throws if
          // SELECT * lacks a column, so a renamed column fails here rather than reading the wrong
          // value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfWardrobeId = CursorUtil.getColumnIndexOrThrow(_cursor, "wardrobe_id");
          final int _cursorIndexOfAbsoluteX = CursorUtil.getColumnIndexOrThrow(_cursor, "absolute_x");
          final int _cursorIndexOfAbsoluteY = CursorUtil.getColumnIndexOrThrow(_cursor, "absolute_y");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfCanvasX = CursorUtil.getColumnIndexOrThrow(_cursor, "canvas_x");
          final int _cursorIndexOfCanvasY = CursorUtil.getColumnIndexOrThrow(_cursor, "canvas_y");
          final int _cursorIndexOfPxWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "px_width");
          final int _cursorIndexOfPxHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "px_height");
          final int _cursorIndexOfRotationY = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation_y");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfDurationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time");
          final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporary_id");
          final int _cursorIndexOfTemporaryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "temporary_count");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfBaseImg = CursorUtil.getColumnIndexOrThrow(_cursor, "base_img");
          final int _cursorIndexOfFeedImg = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_img");
          final int _cursorIndexOfImgWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "img_width");
          final int _cursorIndexOfImgHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "img_height");
          final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "is_change");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
          // The list is sized from the cursor count. An empty result gives an empty list, never
          // null.
          final List<UserCat> _result = new ArrayList<UserCat>(_cursor.getCount());
          // moveToNext starts before the first row, so every row is visited exactly once.
          while(_cursor.moveToNext()) {
            final UserCat _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpRelationId;
            _tmpRelationId = _cursor.getLong(_cursorIndexOfRelationId);
            final int _tmpThemeId;
            _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpWardrobeId;
            _tmpWardrobeId = _cursor.getInt(_cursorIndexOfWardrobeId);
            final float _tmpAbsoluteX;
            _tmpAbsoluteX = _cursor.getFloat(_cursorIndexOfAbsoluteX);
            final float _tmpAbsoluteY;
            _tmpAbsoluteY = _cursor.getFloat(_cursorIndexOfAbsoluteY);
            final float _tmpWidth;
            _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
            final float _tmpHeight;
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            final float _tmpCanvasX;
            _tmpCanvasX = _cursor.getFloat(_cursorIndexOfCanvasX);
            final float _tmpCanvasY;
            _tmpCanvasY = _cursor.getFloat(_cursorIndexOfCanvasY);
            final float _tmpPxWidth;
            _tmpPxWidth = _cursor.getFloat(_cursorIndexOfPxWidth);
            final float _tmpPxHeight;
            _tmpPxHeight = _cursor.getFloat(_cursorIndexOfPxHeight);
            final boolean _tmpRotationY;
            final int _tmp;
            // rotation_y comes back as an int, and any non-zero value counts as true.
            _tmp = _cursor.getInt(_cursorIndexOfRotationY);
            _tmpRotationY = _tmp != 0;
            final long _tmpSort;
            _tmpSort = _cursor.getLong(_cursorIndexOfSort);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpDurationTime;
            _tmpDurationTime = _cursor.getLong(_cursorIndexOfDurationTime);
            final long _tmpTemporaryId;
            _tmpTemporaryId = _cursor.getLong(_cursorIndexOfTemporaryId);
            final int _tmpTemporaryCount;
            _tmpTemporaryCount = _cursor.getInt(_cursorIndexOfTemporaryCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpBaseImg;
            // base_img and feed_img are read as stored, so a row saved with a null image returns
            // null here, with no cat_base fallback.
            _tmpBaseImg = _cursor.getString(_cursorIndexOfBaseImg);
            final String _tmpFeedImg;
            _tmpFeedImg = _cursor.getString(_cursorIndexOfFeedImg);
            final int _tmpImgWidth;
            _tmpImgWidth = _cursor.getInt(_cursorIndexOfImgWidth);
            final int _tmpImgHeight;
            _tmpImgHeight = _cursor.getInt(_cursorIndexOfImgHeight);
            final int _tmpChange;
            _tmpChange = _cursor.getInt(_cursorIndexOfChange);
            final boolean _tmpIsVip;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpIsVip = _tmp_1 != 0;
            // The UserCat constructor is positional and follows the table's column order. A new
            // column needs a matching slot here and in the other three UserCat readers.
            _item = new UserCat(_tmpId,_tmpType,_tmpRelationId,_tmpThemeId,_tmpUserId,_tmpWardrobeId,_tmpAbsoluteX,_tmpAbsoluteY,_tmpWidth,_tmpHeight,_tmpCanvasX,_tmpCanvasY,_tmpPxWidth,_tmpPxHeight,_tmpRotationY,_tmpSort,_tmpCreateTime,_tmpUpdateTime,_tmpStartTime,_tmpDurationTime,_tmpTemporaryId,_tmpTemporaryCount,_tmpStatus,_tmpBaseImg,_tmpFeedImg,_tmpImgWidth,_tmpImgHeight,_tmpChange,_tmpIsVip);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns every row of the user, of either type, that is on themeId, plus every row on any theme
   * whose status is not 2.
   */
  @Override
  public Object selectUserCat(final int themeId, final int userId,
      Continuation<? super List<? extends UserCat>> $completion) {
    // Example: a status 2 row on theme 4 is returned when themeId is 4 and left out otherwise. A
    // status 1 row is returned whatever its theme.
    final String _sql = "SELECT * FROM user_cat a WHERE a.user_id = ? AND (a.theme_id = ? OR a.status != 2);";
    // Two placeholders, bound in SQL order, which is the reverse of the method's parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // userId goes to position 1 and themeId to position 2.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, themeId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<UserCat>>() {
      @Override
      public List<UserCat> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfWardrobeId = CursorUtil.getColumnIndexOrThrow(_cursor, "wardrobe_id");
          final int _cursorIndexOfAbsoluteX = CursorUtil.getColumnIndexOrThrow(_cursor, "absolute_x");
          final int _cursorIndexOfAbsoluteY = CursorUtil.getColumnIndexOrThrow(_cursor, "absolute_y");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfCanvasX = CursorUtil.getColumnIndexOrThrow(_cursor, "canvas_x");
          final int _cursorIndexOfCanvasY = CursorUtil.getColumnIndexOrThrow(_cursor, "canvas_y");
          final int _cursorIndexOfPxWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "px_width");
          final int _cursorIndexOfPxHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "px_height");
          final int _cursorIndexOfRotationY = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation_y");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfDurationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time");
          final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporary_id");
          final int _cursorIndexOfTemporaryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "temporary_count");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfBaseImg = CursorUtil.getColumnIndexOrThrow(_cursor, "base_img");
          final int _cursorIndexOfFeedImg = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_img");
          final int _cursorIndexOfImgWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "img_width");
          final int _cursorIndexOfImgHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "img_height");
          final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "is_change");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
          final List<UserCat> _result = new ArrayList<UserCat>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserCat _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpRelationId;
            _tmpRelationId = _cursor.getLong(_cursorIndexOfRelationId);
            final int _tmpThemeId;
            _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpWardrobeId;
            _tmpWardrobeId = _cursor.getInt(_cursorIndexOfWardrobeId);
            final float _tmpAbsoluteX;
            _tmpAbsoluteX = _cursor.getFloat(_cursorIndexOfAbsoluteX);
            final float _tmpAbsoluteY;
            _tmpAbsoluteY = _cursor.getFloat(_cursorIndexOfAbsoluteY);
            final float _tmpWidth;
            _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
            final float _tmpHeight;
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            final float _tmpCanvasX;
            _tmpCanvasX = _cursor.getFloat(_cursorIndexOfCanvasX);
            final float _tmpCanvasY;
            _tmpCanvasY = _cursor.getFloat(_cursorIndexOfCanvasY);
            final float _tmpPxWidth;
            _tmpPxWidth = _cursor.getFloat(_cursorIndexOfPxWidth);
            final float _tmpPxHeight;
            _tmpPxHeight = _cursor.getFloat(_cursorIndexOfPxHeight);
            final boolean _tmpRotationY;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRotationY);
            _tmpRotationY = _tmp != 0;
            final long _tmpSort;
            _tmpSort = _cursor.getLong(_cursorIndexOfSort);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpDurationTime;
            _tmpDurationTime = _cursor.getLong(_cursorIndexOfDurationTime);
            final long _tmpTemporaryId;
            _tmpTemporaryId = _cursor.getLong(_cursorIndexOfTemporaryId);
            final int _tmpTemporaryCount;
            _tmpTemporaryCount = _cursor.getInt(_cursorIndexOfTemporaryCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpBaseImg;
            _tmpBaseImg = _cursor.getString(_cursorIndexOfBaseImg);
            final String _tmpFeedImg;
            _tmpFeedImg = _cursor.getString(_cursorIndexOfFeedImg);
            final int _tmpImgWidth;
            _tmpImgWidth = _cursor.getInt(_cursorIndexOfImgWidth);
            final int _tmpImgHeight;
            _tmpImgHeight = _cursor.getInt(_cursorIndexOfImgHeight);
            final int _tmpChange;
            _tmpChange = _cursor.getInt(_cursorIndexOfChange);
            final boolean _tmpIsVip;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpIsVip = _tmp_1 != 0;
            _item = new UserCat(_tmpId,_tmpType,_tmpRelationId,_tmpThemeId,_tmpUserId,_tmpWardrobeId,_tmpAbsoluteX,_tmpAbsoluteY,_tmpWidth,_tmpHeight,_tmpCanvasX,_tmpCanvasY,_tmpPxWidth,_tmpPxHeight,_tmpRotationY,_tmpSort,_tmpCreateTime,_tmpUpdateTime,_tmpStartTime,_tmpDurationTime,_tmpTemporaryId,_tmpTemporaryCount,_tmpStatus,_tmpBaseImg,_tmpFeedImg,_tmpImgWidth,_tmpImgHeight,_tmpChange,_tmpIsVip);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the user's rows of either type whose status is -1, 0 or 1.
   */
  @Override
  public Object selectUploadUserCat(final int userId, Continuation<? super List<? extends UserCat>> $completion) {
    // Status 2 rows, the value written by updateStatusSuccess, addPropSuccess and
    // updateStatusSuccessForIds, are excluded. Rows with any status outside -1 to 1 are excluded
    // too.
    final String _sql = "SELECT * FROM user_cat a WHERE a.user_id = ? AND a.status IN (-1, 0, 1);";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<UserCat>>() {
      @Override
      public List<UserCat> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfWardrobeId = CursorUtil.getColumnIndexOrThrow(_cursor, "wardrobe_id");
          final int _cursorIndexOfAbsoluteX = CursorUtil.getColumnIndexOrThrow(_cursor, "absolute_x");
          final int _cursorIndexOfAbsoluteY = CursorUtil.getColumnIndexOrThrow(_cursor, "absolute_y");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfCanvasX = CursorUtil.getColumnIndexOrThrow(_cursor, "canvas_x");
          final int _cursorIndexOfCanvasY = CursorUtil.getColumnIndexOrThrow(_cursor, "canvas_y");
          final int _cursorIndexOfPxWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "px_width");
          final int _cursorIndexOfPxHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "px_height");
          final int _cursorIndexOfRotationY = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation_y");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfDurationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time");
          final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporary_id");
          final int _cursorIndexOfTemporaryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "temporary_count");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfBaseImg = CursorUtil.getColumnIndexOrThrow(_cursor, "base_img");
          final int _cursorIndexOfFeedImg = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_img");
          final int _cursorIndexOfImgWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "img_width");
          final int _cursorIndexOfImgHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "img_height");
          final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "is_change");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
          final List<UserCat> _result = new ArrayList<UserCat>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserCat _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpRelationId;
            _tmpRelationId = _cursor.getLong(_cursorIndexOfRelationId);
            final int _tmpThemeId;
            _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpWardrobeId;
            _tmpWardrobeId = _cursor.getInt(_cursorIndexOfWardrobeId);
            final float _tmpAbsoluteX;
            _tmpAbsoluteX = _cursor.getFloat(_cursorIndexOfAbsoluteX);
            final float _tmpAbsoluteY;
            _tmpAbsoluteY = _cursor.getFloat(_cursorIndexOfAbsoluteY);
            final float _tmpWidth;
            _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
            final float _tmpHeight;
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            final float _tmpCanvasX;
            _tmpCanvasX = _cursor.getFloat(_cursorIndexOfCanvasX);
            final float _tmpCanvasY;
            _tmpCanvasY = _cursor.getFloat(_cursorIndexOfCanvasY);
            final float _tmpPxWidth;
            _tmpPxWidth = _cursor.getFloat(_cursorIndexOfPxWidth);
            final float _tmpPxHeight;
            _tmpPxHeight = _cursor.getFloat(_cursorIndexOfPxHeight);
            final boolean _tmpRotationY;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRotationY);
            _tmpRotationY = _tmp != 0;
            final long _tmpSort;
            _tmpSort = _cursor.getLong(_cursorIndexOfSort);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpDurationTime;
            _tmpDurationTime = _cursor.getLong(_cursorIndexOfDurationTime);
            final long _tmpTemporaryId;
            _tmpTemporaryId = _cursor.getLong(_cursorIndexOfTemporaryId);
            final int _tmpTemporaryCount;
            _tmpTemporaryCount = _cursor.getInt(_cursorIndexOfTemporaryCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpBaseImg;
            _tmpBaseImg = _cursor.getString(_cursorIndexOfBaseImg);
            final String _tmpFeedImg;
            _tmpFeedImg = _cursor.getString(_cursorIndexOfFeedImg);
            final int _tmpImgWidth;
            _tmpImgWidth = _cursor.getInt(_cursorIndexOfImgWidth);
            final int _tmpImgHeight;
            _tmpImgHeight = _cursor.getInt(_cursorIndexOfImgHeight);
            final int _tmpChange;
            _tmpChange = _cursor.getInt(_cursorIndexOfChange);
            final boolean _tmpIsVip;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpIsVip = _tmp_1 != 0;
            _item = new UserCat(_tmpId,_tmpType,_tmpRelationId,_tmpThemeId,_tmpUserId,_tmpWardrobeId,_tmpAbsoluteX,_tmpAbsoluteY,_tmpWidth,_tmpHeight,_tmpCanvasX,_tmpCanvasY,_tmpPxWidth,_tmpPxHeight,_tmpRotationY,_tmpSort,_tmpCreateTime,_tmpUpdateTime,_tmpStartTime,_tmpDurationTime,_tmpTemporaryId,_tmpTemporaryCount,_tmpStatus,_tmpBaseImg,_tmpFeedImg,_tmpImgWidth,_tmpImgHeight,_tmpChange,_tmpIsVip);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Counts the user's unassigned type 1 rows per temporary_id.
   */
  @Override
  public Object selectPropCount(final int userId, Continuation<? super List<PropCount>> $completion) {
    // Only rows with status 0 and relation_id 0 or below are counted, and temporary_id is returned
    // as propId. Example: three such rows with temporary_id 7 and one with 9 give (7, 3) and (9,
    // 1). A row handled by addPropSuccess gets status 2 and drops out.
    final String _sql = "SELECT temporary_id AS propId, COUNT(id) AS count FROM user_cat WHERE type = 1 AND status = 0 AND relation_id <= 0 AND user_id = ? GROUP BY temporary_id;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<PropCount>>() {
      @Override
      public List<PropCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column aliases propId and count are what these lookups need. Renaming an alias in
          // the SQL breaks the lookup here.
          final int _cursorIndexOfPropId = CursorUtil.getColumnIndexOrThrow(_cursor, "propId");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final List<PropCount> _result = new ArrayList<PropCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PropCount _item;
            final int _tmpPropId;
            _tmpPropId = _cursor.getInt(_cursorIndexOfPropId);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            // Each PropCount is built from the two int values of one group row.
            _item = new PropCount(_tmpPropId,_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the row with this id as a UserCat, or null when there is none.
   */
  @Override
  public Object selectUserCatById(final long id, Continuation<? super UserCat> $completion) {
    // There is no user, type or status filter, unlike selectCatPropById, which hides rows with
    // status below 0.
    final String _sql = "SELECT * FROM user_cat a WHERE a.id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(__db, false, new Callable<UserCat>() {
      @Override
      public UserCat call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfWardrobeId = CursorUtil.getColumnIndexOrThrow(_cursor, "wardrobe_id");
          final int _cursorIndexOfAbsoluteX = CursorUtil.getColumnIndexOrThrow(_cursor, "absolute_x");
          final int _cursorIndexOfAbsoluteY = CursorUtil.getColumnIndexOrThrow(_cursor, "absolute_y");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfCanvasX = CursorUtil.getColumnIndexOrThrow(_cursor, "canvas_x");
          final int _cursorIndexOfCanvasY = CursorUtil.getColumnIndexOrThrow(_cursor, "canvas_y");
          final int _cursorIndexOfPxWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "px_width");
          final int _cursorIndexOfPxHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "px_height");
          final int _cursorIndexOfRotationY = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation_y");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfDurationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time");
          final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporary_id");
          final int _cursorIndexOfTemporaryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "temporary_count");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfBaseImg = CursorUtil.getColumnIndexOrThrow(_cursor, "base_img");
          final int _cursorIndexOfFeedImg = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_img");
          final int _cursorIndexOfImgWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "img_width");
          final int _cursorIndexOfImgHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "img_height");
          final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "is_change");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
          final UserCat _result;
          // The result is built only if there is a first row. An unmatched id leaves it null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpRelationId;
            _tmpRelationId = _cursor.getLong(_cursorIndexOfRelationId);
            final int _tmpThemeId;
            _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpWardrobeId;
            _tmpWardrobeId = _cursor.getInt(_cursorIndexOfWardrobeId);
            final float _tmpAbsoluteX;
            _tmpAbsoluteX = _cursor.getFloat(_cursorIndexOfAbsoluteX);
            final float _tmpAbsoluteY;
            _tmpAbsoluteY = _cursor.getFloat(_cursorIndexOfAbsoluteY);
            final float _tmpWidth;
            _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
            final float _tmpHeight;
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            final float _tmpCanvasX;
            _tmpCanvasX = _cursor.getFloat(_cursorIndexOfCanvasX);
            final float _tmpCanvasY;
            _tmpCanvasY = _cursor.getFloat(_cursorIndexOfCanvasY);
            final float _tmpPxWidth;
            _tmpPxWidth = _cursor.getFloat(_cursorIndexOfPxWidth);
            final float _tmpPxHeight;
            _tmpPxHeight = _cursor.getFloat(_cursorIndexOfPxHeight);
            final boolean _tmpRotationY;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRotationY);
            _tmpRotationY = _tmp != 0;
            final long _tmpSort;
            _tmpSort = _cursor.getLong(_cursorIndexOfSort);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpDurationTime;
            _tmpDurationTime = _cursor.getLong(_cursorIndexOfDurationTime);
            final long _tmpTemporaryId;
            _tmpTemporaryId = _cursor.getLong(_cursorIndexOfTemporaryId);
            final int _tmpTemporaryCount;
            _tmpTemporaryCount = _cursor.getInt(_cursorIndexOfTemporaryCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpBaseImg;
            _tmpBaseImg = _cursor.getString(_cursorIndexOfBaseImg);
            final String _tmpFeedImg;
            _tmpFeedImg = _cursor.getString(_cursorIndexOfFeedImg);
            final int _tmpImgWidth;
            _tmpImgWidth = _cursor.getInt(_cursorIndexOfImgWidth);
            final int _tmpImgHeight;
            _tmpImgHeight = _cursor.getInt(_cursorIndexOfImgHeight);
            final int _tmpChange;
            _tmpChange = _cursor.getInt(_cursorIndexOfChange);
            final boolean _tmpIsVip;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpIsVip = _tmp_1 != 0;
            _result = new UserCat(_tmpId,_tmpType,_tmpRelationId,_tmpThemeId,_tmpUserId,_tmpWardrobeId,_tmpAbsoluteX,_tmpAbsoluteY,_tmpWidth,_tmpHeight,_tmpCanvasX,_tmpCanvasY,_tmpPxWidth,_tmpPxHeight,_tmpRotationY,_tmpSort,_tmpCreateTime,_tmpUpdateTime,_tmpStartTime,_tmpDurationTime,_tmpTemporaryId,_tmpTemporaryCount,_tmpStatus,_tmpBaseImg,_tmpFeedImg,_tmpImgWidth,_tmpImgHeight,_tmpChange,_tmpIsVip);
          } else {
            // A missing id gives null rather than an exception.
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

  /**
   * Returns the user's rows on one theme, of either type, with status 0 or above, as CatProp
   * objects in ascending sort. Each row carries its cat_base catalog fields and its wardrobe
   * static image.
   */
  @Override
  public Object selectCatProp(final int themeId, final int userId,
      Continuation<? super List<CatProp>> $completion) {
    // cat_base joins only for type 0 rows, so type 1 rows get NULL catalog fields. A NULL base_img
    // or feed_img takes cat_base's value, and an img_width or img_height of 0 takes cat_width or
    // cat_height. Example: img_width 0 with cat_width 512 reads 512. The two food ids become 0
    // through IFNULL when no cat_base row matches. The wardrobe join needs both the cat id and the
    // row's own wardrobe_id.
    final String _sql = "SELECT a.id, a.type, a.relation_id, a.theme_id, a.user_id, a.wardrobe_id, a.absolute_x, a.absolute_y, a.canvas_x, a.canvas_y, a.width, a.height, a.px_width, a.px_height, a.rotation_y, a.sort, a.create_time, a.update_time, a.start_time, a.duration_time, a.temporary_id, a.temporary_count, a.status, a.is_vip, IFNULL(a.base_img, b.base_img) AS base_img, IFNULL(a.feed_img, b.feed_img) AS feed_img, CASE WHEN a.img_width = 0 THEN b.cat_width ELSE a.img_width END AS img_width, CASE WHEN a.img_height = 0 THEN b.cat_height ELSE a.img_height END AS img_height, a.is_change, b.`key`, b.name, b.category_key, b.category_name, b.intro, b.background, b.welcome, b.create_info, b.tickling, b.expense, IFNULL(b.favorite_food_id, 0) AS favoriteFoodId, IFNULL(b.hate_food_id, 0) AS hateFoodId, c.static_img AS staticImg FROM user_cat a LEFT JOIN cat_base b ON a.relation_id = b.id AND a.type = 0 LEFT JOIN wardrobe c ON a.relation_id = c.cat_id AND c.id = a.wardrobe_id WHERE a.theme_id = ? AND a.user_id = ? AND a.status >= 0 ORDER BY a.sort;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, themeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<CatProp>>() {
      @Override
      public List<CatProp> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfWardrobeId = CursorUtil.getColumnIndexOrThrow(_cursor, "wardrobe_id");
          final int _cursorIndexOfAbsoluteX = CursorUtil.getColumnIndexOrThrow(_cursor, "absolute_x");
          final int _cursorIndexOfAbsoluteY = CursorUtil.getColumnIndexOrThrow(_cursor, "absolute_y");
          final int _cursorIndexOfCanvasX = CursorUtil.getColumnIndexOrThrow(_cursor, "canvas_x");
          final int _cursorIndexOfCanvasY = CursorUtil.getColumnIndexOrThrow(_cursor, "canvas_y");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfPxWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "px_width");
          final int _cursorIndexOfPxHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "px_height");
          final int _cursorIndexOfRotationY = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation_y");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfDurationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time");
          final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporary_id");
          final int _cursorIndexOfTemporaryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "temporary_count");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
          final int _cursorIndexOfBaseImg = CursorUtil.getColumnIndexOrThrow(_cursor, "base_img");
          final int _cursorIndexOfFeedImg = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_img");
          final int _cursorIndexOfImgWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "img_width");
          final int _cursorIndexOfImgHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "img_height");
          final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "is_change");
          // The SQL backquotes `key`, but the cursor exposes it under the bare name key.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "category_key");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfWelcome = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome");
          final int _cursorIndexOfCreateInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "create_info");
          final int _cursorIndexOfTickling = CursorUtil.getColumnIndexOrThrow(_cursor, "tickling");
          final int _cursorIndexOfExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "expense");
          final int _cursorIndexOfFavoriteFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteFoodId");
          final int _cursorIndexOfHateFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "hateFoodId");
          final int _cursorIndexOfStaticImg = CursorUtil.getColumnIndexOrThrow(_cursor, "staticImg");
          // The list is sized from the cursor, and an empty theme gives an empty list.
          final List<CatProp> _result = new ArrayList<CatProp>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CatProp _item;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategoryKey;
            _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            final String _tmpIntro;
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            final String _tmpBackground;
            _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            final String _tmpWelcome;
            _tmpWelcome = _cursor.getString(_cursorIndexOfWelcome);
            final String _tmpCreateInfo;
            _tmpCreateInfo = _cursor.getString(_cursorIndexOfCreateInfo);
            final List<String> _tmpTickling;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTickling);
            // tickling is a single text column, and the converter splits it into the List<String>
            // that CatProp takes.
            _tmpTickling = converter.convertToEntity(_tmp);
            final int _tmpExpense;
            _tmpExpense = _cursor.getInt(_cursorIndexOfExpense);
            final int _tmpFavoriteFoodId;
            _tmpFavoriteFoodId = _cursor.getInt(_cursorIndexOfFavoriteFoodId);
            final int _tmpHateFoodId;
            _tmpHateFoodId = _cursor.getInt(_cursorIndexOfHateFoodId);
            final String _tmpStaticImg;
            _tmpStaticImg = _cursor.getString(_cursorIndexOfStaticImg);
            // The constructor takes only catalog and wardrobe fields. staticImg is the seventh
            // argument, between background and welcome, not in SELECT order. The user_cat fields
            // are then filled in one by one through setters.
            _item = new CatProp(_tmpKey,_tmpName,_tmpCategoryKey,_tmpCategoryName,_tmpIntro,_tmpBackground,_tmpStaticImg,_tmpWelcome,_tmpCreateInfo,_tmpTickling,_tmpExpense,_tmpFavoriteFoodId,_tmpHateFoodId);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setRelationId(_cursor.getLong(_cursorIndexOfRelationId));
            _item.setThemeId(_cursor.getInt(_cursorIndexOfThemeId));
            _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
            _item.setWardrobeId(_cursor.getInt(_cursorIndexOfWardrobeId));
            _item.setAbsoluteX(_cursor.getFloat(_cursorIndexOfAbsoluteX));
            _item.setAbsoluteY(_cursor.getFloat(_cursorIndexOfAbsoluteY));
            _item.setCanvasX(_cursor.getFloat(_cursorIndexOfCanvasX));
            _item.setCanvasY(_cursor.getFloat(_cursorIndexOfCanvasY));
            _item.setWidth(_cursor.getFloat(_cursorIndexOfWidth));
            _item.setHeight(_cursor.getFloat(_cursorIndexOfHeight));
            _item.setPxWidth(_cursor.getFloat(_cursorIndexOfPxWidth));
            _item.setPxHeight(_cursor.getFloat(_cursorIndexOfPxHeight));
            final boolean _tmpRotationY;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRotationY);
            _tmpRotationY = _tmp_1 != 0;
            // rotation_y goes through the same int-to-boolean step as in the UserCat readers.
            _item.setRotationY(_tmpRotationY);
            _item.setSort(_cursor.getLong(_cursorIndexOfSort));
            _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
            _item.setDurationTime(_cursor.getLong(_cursorIndexOfDurationTime));
            _item.setTemporaryId(_cursor.getLong(_cursorIndexOfTemporaryId));
            _item.setTemporaryCount(_cursor.getInt(_cursorIndexOfTemporaryCount));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final boolean _tmpIsVip;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpIsVip = _tmp_2 != 0;
            // is_vip uses the non-zero-is-true rule as well.
            _item.setVip(_tmpIsVip);
            // These image values are the IFNULL results from the SQL, not the raw user_cat
            // columns.
            _item.setBaseImg(_cursor.getString(_cursorIndexOfBaseImg));
            _item.setFeedImg(_cursor.getString(_cursorIndexOfFeedImg));
            // img_width and img_height are the CASE results. They can still be 0 or NULL-derived
            // when neither table has a size.
            _item.setImgWidth(_cursor.getInt(_cursorIndexOfImgWidth));
            _item.setImgHeight(_cursor.getInt(_cursorIndexOfImgHeight));
            _item.setChange(_cursor.getInt(_cursorIndexOfChange));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the user's type 0 row for one cat with the lowest sort across all themes, among rows
   * with status 0 or above. Returns null when there is none.
   */
  @Override
  public Object selectByCatId(final int relationId, final int userId,
      Continuation<? super CatProp> $completion) {
    // Shares its SELECT list and joins with the other CatProp queries. Only the WHERE clause and
    // LIMIT 1 differ, so a column change must be made in all four.
    final String _sql = "SELECT a.id, a.type, a.relation_id, a.theme_id, a.user_id, a.wardrobe_id, a.absolute_x, a.absolute_y, a.canvas_x, a.canvas_y, a.width, a.height, a.px_width, a.px_height, a.rotation_y, a.sort, a.create_time, a.update_time, a.start_time, a.duration_time, a.temporary_id, a.temporary_count, a.status, a.is_vip, IFNULL(a.base_img, b.base_img) AS base_img, IFNULL(a.feed_img, b.feed_img) AS feed_img, CASE WHEN a.img_width = 0 THEN b.cat_width ELSE a.img_width END AS img_width, CASE WHEN a.img_height = 0 THEN b.cat_height ELSE a.img_height END AS img_height, a.is_change, b.`key`, b.name, b.category_key, b.category_name, b.intro, b.background, b.welcome, b.create_info, b.tickling, b.expense, IFNULL(b.favorite_food_id, 0) AS favoriteFoodId, IFNULL(b.hate_food_id, 0) AS hateFoodId, c.static_img AS staticImg FROM user_cat a LEFT JOIN cat_base b ON a.relation_id = b.id AND a.type = 0 LEFT JOIN wardrobe c ON a.relation_id = c.cat_id AND c.id = a.wardrobe_id WHERE a.type = 0 AND a.relation_id = ? AND a.user_id = ? AND a.status >= 0 ORDER BY a.sort LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, relationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.execute(__db, false, new Callable<CatProp>() {
      @Override
      public CatProp call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfWardrobeId = CursorUtil.getColumnIndexOrThrow(_cursor, "wardrobe_id");
          final int _cursorIndexOfAbsoluteX = CursorUtil.getColumnIndexOrThrow(_cursor, "absolute_x");
          final int _cursorIndexOfAbsoluteY = CursorUtil.getColumnIndexOrThrow(_cursor, "absolute_y");
          final int _cursorIndexOfCanvasX = CursorUtil.getColumnIndexOrThrow(_cursor, "canvas_x");
          final int _cursorIndexOfCanvasY = CursorUtil.getColumnIndexOrThrow(_cursor, "canvas_y");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfPxWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "px_width");
          final int _cursorIndexOfPxHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "px_height");
          final int _cursorIndexOfRotationY = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation_y");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfDurationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time");
          final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporary_id");
          final int _cursorIndexOfTemporaryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "temporary_count");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
          final int _cursorIndexOfBaseImg = CursorUtil.getColumnIndexOrThrow(_cursor, "base_img");
          final int _cursorIndexOfFeedImg = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_img");
          final int _cursorIndexOfImgWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "img_width");
          final int _cursorIndexOfImgHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "img_height");
          final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "is_change");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "category_key");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfWelcome = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome");
          final int _cursorIndexOfCreateInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "create_info");
          final int _cursorIndexOfTickling = CursorUtil.getColumnIndexOrThrow(_cursor, "tickling");
          final int _cursorIndexOfExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "expense");
          final int _cursorIndexOfFavoriteFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteFoodId");
          final int _cursorIndexOfHateFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "hateFoodId");
          final int _cursorIndexOfStaticImg = CursorUtil.getColumnIndexOrThrow(_cursor, "staticImg");
          final CatProp _result;
          // With LIMIT 1 there is at most one row, and other copies of the same cat are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategoryKey;
            _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            final String _tmpIntro;
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            final String _tmpBackground;
            _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            final String _tmpWelcome;
            _tmpWelcome = _cursor.getString(_cursorIndexOfWelcome);
            final String _tmpCreateInfo;
            _tmpCreateInfo = _cursor.getString(_cursorIndexOfCreateInfo);
            final List<String> _tmpTickling;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTickling);
            _tmpTickling = converter.convertToEntity(_tmp);
            final int _tmpExpense;
            _tmpExpense = _cursor.getInt(_cursorIndexOfExpense);
            final int _tmpFavoriteFoodId;
            _tmpFavoriteFoodId = _cursor.getInt(_cursorIndexOfFavoriteFoodId);
            final int _tmpHateFoodId;
            _tmpHateFoodId = _cursor.getInt(_cursorIndexOfHateFoodId);
            final String _tmpStaticImg;
            _tmpStaticImg = _cursor.getString(_cursorIndexOfStaticImg);
            _result = new CatProp(_tmpKey,_tmpName,_tmpCategoryKey,_tmpCategoryName,_tmpIntro,_tmpBackground,_tmpStaticImg,_tmpWelcome,_tmpCreateInfo,_tmpTickling,_tmpExpense,_tmpFavoriteFoodId,_tmpHateFoodId);
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setType(_cursor.getInt(_cursorIndexOfType));
            _result.setRelationId(_cursor.getLong(_cursorIndexOfRelationId));
            _result.setThemeId(_cursor.getInt(_cursorIndexOfThemeId));
            _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
            _result.setWardrobeId(_cursor.getInt(_cursorIndexOfWardrobeId));
            _result.setAbsoluteX(_cursor.getFloat(_cursorIndexOfAbsoluteX));
            _result.setAbsoluteY(_cursor.getFloat(_cursorIndexOfAbsoluteY));
            _result.setCanvasX(_cursor.getFloat(_cursorIndexOfCanvasX));
            _result.setCanvasY(_cursor.getFloat(_cursorIndexOfCanvasY));
            _result.setWidth(_cursor.getFloat(_cursorIndexOfWidth));
            _result.setHeight(_cursor.getFloat(_cursorIndexOfHeight));
            _result.setPxWidth(_cursor.getFloat(_cursorIndexOfPxWidth));
            _result.setPxHeight(_cursor.getFloat(_cursorIndexOfPxHeight));
            final boolean _tmpRotationY;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRotationY);
            _tmpRotationY = _tmp_1 != 0;
            _result.setRotationY(_tmpRotationY);
            _result.setSort(_cursor.getLong(_cursorIndexOfSort));
            _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
            _result.setDurationTime(_cursor.getLong(_cursorIndexOfDurationTime));
            _result.setTemporaryId(_cursor.getLong(_cursorIndexOfTemporaryId));
            _result.setTemporaryCount(_cursor.getInt(_cursorIndexOfTemporaryCount));
            _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final boolean _tmpIsVip;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpIsVip = _tmp_2 != 0;
            _result.setVip(_tmpIsVip);
            _result.setBaseImg(_cursor.getString(_cursorIndexOfBaseImg));
            _result.setFeedImg(_cursor.getString(_cursorIndexOfFeedImg));
            _result.setImgWidth(_cursor.getInt(_cursorIndexOfImgWidth));
            _result.setImgHeight(_cursor.getInt(_cursorIndexOfImgHeight));
            _result.setChange(_cursor.getInt(_cursorIndexOfChange));
          } else {
            // null here covers both a cat the user does not have and one whose rows all have
            // status below 0.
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

  /**
   * Looks up one row by id through the same joins as selectCatProp.
   */
  @Override
  public Object selectCatPropById(final long id, Continuation<? super CatProp> $completion) {
    // status >= 0 means a row with status -1 yields null, exactly as if the id did not exist.
    final String _sql = "SELECT a.id, a.type, a.relation_id, a.theme_id, a.user_id, a.wardrobe_id, a.absolute_x, a.absolute_y, a.canvas_x, a.canvas_y, a.width, a.height, a.px_width, a.px_height, a.rotation_y, a.sort, a.create_time, a.update_time, a.start_time, a.duration_time, a.temporary_id, a.temporary_count, a.status, a.is_vip, IFNULL(a.base_img, b.base_img) AS base_img, IFNULL(a.feed_img, b.feed_img) AS feed_img, CASE WHEN a.img_width = 0 THEN b.cat_width ELSE a.img_width END AS img_width, CASE WHEN a.img_height = 0 THEN b.cat_height ELSE a.img_height END AS img_height, a.is_change, b.`key`, b.name, b.category_key, b.category_name, b.intro, b.background, b.welcome, b.create_info, b.tickling, b.expense, IFNULL(b.favorite_food_id, 0) AS favoriteFoodId, IFNULL(b.hate_food_id, 0) AS hateFoodId, c.static_img AS staticImg FROM user_cat a LEFT JOIN cat_base b ON a.relation_id = b.id AND a.type = 0 LEFT JOIN wardrobe c ON a.relation_id = c.cat_id AND c.id = a.wardrobe_id WHERE a.id = ? AND a.status >= 0;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(__db, false, new Callable<CatProp>() {
      @Override
      public CatProp call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfWardrobeId = CursorUtil.getColumnIndexOrThrow(_cursor, "wardrobe_id");
          final int _cursorIndexOfAbsoluteX = CursorUtil.getColumnIndexOrThrow(_cursor, "absolute_x");
          final int _cursorIndexOfAbsoluteY = CursorUtil.getColumnIndexOrThrow(_cursor, "absolute_y");
          final int _cursorIndexOfCanvasX = CursorUtil.getColumnIndexOrThrow(_cursor, "canvas_x");
          final int _cursorIndexOfCanvasY = CursorUtil.getColumnIndexOrThrow(_cursor, "canvas_y");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfPxWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "px_width");
          final int _cursorIndexOfPxHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "px_height");
          final int _cursorIndexOfRotationY = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation_y");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfDurationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time");
          final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporary_id");
          final int _cursorIndexOfTemporaryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "temporary_count");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
          final int _cursorIndexOfBaseImg = CursorUtil.getColumnIndexOrThrow(_cursor, "base_img");
          final int _cursorIndexOfFeedImg = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_img");
          final int _cursorIndexOfImgWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "img_width");
          final int _cursorIndexOfImgHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "img_height");
          final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "is_change");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "category_key");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfWelcome = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome");
          final int _cursorIndexOfCreateInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "create_info");
          final int _cursorIndexOfTickling = CursorUtil.getColumnIndexOrThrow(_cursor, "tickling");
          final int _cursorIndexOfExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "expense");
          final int _cursorIndexOfFavoriteFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteFoodId");
          final int _cursorIndexOfHateFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "hateFoodId");
          final int _cursorIndexOfStaticImg = CursorUtil.getColumnIndexOrThrow(_cursor, "staticImg");
          final CatProp _result;
          // A single row is expected, because the WHERE clause matches on id.
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategoryKey;
            _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            final String _tmpIntro;
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            final String _tmpBackground;
            _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            final String _tmpWelcome;
            _tmpWelcome = _cursor.getString(_cursorIndexOfWelcome);
            final String _tmpCreateInfo;
            _tmpCreateInfo = _cursor.getString(_cursorIndexOfCreateInfo);
            final List<String> _tmpTickling;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTickling);
            _tmpTickling = converter.convertToEntity(_tmp);
            final int _tmpExpense;
            _tmpExpense = _cursor.getInt(_cursorIndexOfExpense);
            final int _tmpFavoriteFoodId;
            _tmpFavoriteFoodId = _cursor.getInt(_cursorIndexOfFavoriteFoodId);
            final int _tmpHateFoodId;
            _tmpHateFoodId = _cursor.getInt(_cursorIndexOfHateFoodId);
            final String _tmpStaticImg;
            _tmpStaticImg = _cursor.getString(_cursorIndexOfStaticImg);
            _result = new CatProp(_tmpKey,_tmpName,_tmpCategoryKey,_tmpCategoryName,_tmpIntro,_tmpBackground,_tmpStaticImg,_tmpWelcome,_tmpCreateInfo,_tmpTickling,_tmpExpense,_tmpFavoriteFoodId,_tmpHateFoodId);
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setType(_cursor.getInt(_cursorIndexOfType));
            _result.setRelationId(_cursor.getLong(_cursorIndexOfRelationId));
            _result.setThemeId(_cursor.getInt(_cursorIndexOfThemeId));
            _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
            _result.setWardrobeId(_cursor.getInt(_cursorIndexOfWardrobeId));
            _result.setAbsoluteX(_cursor.getFloat(_cursorIndexOfAbsoluteX));
            _result.setAbsoluteY(_cursor.getFloat(_cursorIndexOfAbsoluteY));
            _result.setCanvasX(_cursor.getFloat(_cursorIndexOfCanvasX));
            _result.setCanvasY(_cursor.getFloat(_cursorIndexOfCanvasY));
            _result.setWidth(_cursor.getFloat(_cursorIndexOfWidth));
            _result.setHeight(_cursor.getFloat(_cursorIndexOfHeight));
            _result.setPxWidth(_cursor.getFloat(_cursorIndexOfPxWidth));
            _result.setPxHeight(_cursor.getFloat(_cursorIndexOfPxHeight));
            final boolean _tmpRotationY;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRotationY);
            _tmpRotationY = _tmp_1 != 0;
            _result.setRotationY(_tmpRotationY);
            _result.setSort(_cursor.getLong(_cursorIndexOfSort));
            _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
            _result.setDurationTime(_cursor.getLong(_cursorIndexOfDurationTime));
            _result.setTemporaryId(_cursor.getLong(_cursorIndexOfTemporaryId));
            _result.setTemporaryCount(_cursor.getInt(_cursorIndexOfTemporaryCount));
            _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final boolean _tmpIsVip;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpIsVip = _tmp_2 != 0;
            _result.setVip(_tmpIsVip);
            _result.setBaseImg(_cursor.getString(_cursorIndexOfBaseImg));
            _result.setFeedImg(_cursor.getString(_cursorIndexOfFeedImg));
            _result.setImgWidth(_cursor.getInt(_cursorIndexOfImgWidth));
            _result.setImgHeight(_cursor.getInt(_cursorIndexOfImgHeight));
            _result.setChange(_cursor.getInt(_cursorIndexOfChange));
          } else {
            // The result is null for a missing id and for a row hidden by the status filter.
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

  /**
   * Returns the user's rows on one theme whose relation_id is in relationIds, with status 0 or
   * above, in ascending sort.
   */
  @Override
  public Object selectAddCatProp(final List<Long> relationIds, final int themeId, final int userId,
      Continuation<? super List<CatProp>> $completion) {
    // The SQL text is assembled per call because the number of placeholders depends on the list
    // size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT a.id, a.type, a.relation_id, a.theme_id, a.user_id, a.wardrobe_id, a.absolute_x, a.absolute_y, a.canvas_x, a.canvas_y, a.width, a.height, a.px_width, a.px_height, a.rotation_y, a.sort, a.create_time, a.update_time, a.start_time, a.duration_time, a.temporary_id, a.temporary_count, a.status, a.is_vip, IFNULL(a.base_img, b.base_img) AS base_img, IFNULL(a.feed_img, b.feed_img) AS feed_img, CASE WHEN a.img_width = 0 THEN b.cat_width ELSE a.img_width END AS img_width, CASE WHEN a.img_height = 0 THEN b.cat_height ELSE a.img_height END AS img_height, a.is_change, b.`key`, b.name, b.category_key, b.category_name, b.intro, b.background, b.welcome, b.create_info, b.tickling, b.expense, IFNULL(b.favorite_food_id, 0) AS favoriteFoodId, IFNULL(b.hate_food_id, 0) AS hateFoodId, c.static_img AS staticImg FROM user_cat a LEFT JOIN cat_base b ON a.relation_id = b.id AND a.type = 0 LEFT JOIN wardrobe c ON a.relation_id = c.cat_id AND c.id = a.wardrobe_id WHERE a.theme_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.relation_id IN (");
    // An empty list produces IN (), which SQLite treats as matching nothing, so the result is then
    // an empty list.
    final int _inputSize = relationIds.size();
    // appendPlaceholders writes one ? per element, separated by commas.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND a.status >= 0 ORDER BY a.sort;");
    final String _sql = _stringBuilder.toString();
    // Two fixed parameters come before the list: themeId at 1, userId at 2, then relation ids from
    // 3 on. Example: three ids give five arguments.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, themeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    // Elements are bound in list order. Their order does not affect the result, which is sorted by
    // sort.
    for (Long _item : relationIds) {
      // A null element is bound as NULL. NULL never equals any relation_id, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // All binding happens before the coroutine starts, so changes to relationIds after this call
    // do not reach the query.
    return CoroutinesRoom.execute(__db, false, new Callable<List<CatProp>>() {
      @Override
      public List<CatProp> call() throws Exception {
        // The query object was bound outside the callable. It is released in finally after the
        // cursor closes, like in the fixed-SQL readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_id");
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfWardrobeId = CursorUtil.getColumnIndexOrThrow(_cursor, "wardrobe_id");
          final int _cursorIndexOfAbsoluteX = CursorUtil.getColumnIndexOrThrow(_cursor, "absolute_x");
          final int _cursorIndexOfAbsoluteY = CursorUtil.getColumnIndexOrThrow(_cursor, "absolute_y");
          final int _cursorIndexOfCanvasX = CursorUtil.getColumnIndexOrThrow(_cursor, "canvas_x");
          final int _cursorIndexOfCanvasY = CursorUtil.getColumnIndexOrThrow(_cursor, "canvas_y");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfPxWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "px_width");
          final int _cursorIndexOfPxHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "px_height");
          final int _cursorIndexOfRotationY = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation_y");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfDurationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time");
          final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporary_id");
          final int _cursorIndexOfTemporaryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "temporary_count");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
          final int _cursorIndexOfBaseImg = CursorUtil.getColumnIndexOrThrow(_cursor, "base_img");
          final int _cursorIndexOfFeedImg = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_img");
          final int _cursorIndexOfImgWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "img_width");
          final int _cursorIndexOfImgHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "img_height");
          final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "is_change");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "category_key");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfWelcome = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome");
          final int _cursorIndexOfCreateInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "create_info");
          final int _cursorIndexOfTickling = CursorUtil.getColumnIndexOrThrow(_cursor, "tickling");
          final int _cursorIndexOfExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "expense");
          final int _cursorIndexOfFavoriteFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteFoodId");
          final int _cursorIndexOfHateFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "hateFoodId");
          final int _cursorIndexOfStaticImg = CursorUtil.getColumnIndexOrThrow(_cursor, "staticImg");
          // One CatProp is built per matching row, in sort order.
          final List<CatProp> _result = new ArrayList<CatProp>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CatProp _item_1;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategoryKey;
            _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            final String _tmpIntro;
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            final String _tmpBackground;
            _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            final String _tmpWelcome;
            _tmpWelcome = _cursor.getString(_cursorIndexOfWelcome);
            final String _tmpCreateInfo;
            _tmpCreateInfo = _cursor.getString(_cursorIndexOfCreateInfo);
            final List<String> _tmpTickling;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTickling);
            _tmpTickling = converter.convertToEntity(_tmp);
            final int _tmpExpense;
            _tmpExpense = _cursor.getInt(_cursorIndexOfExpense);
            final int _tmpFavoriteFoodId;
            _tmpFavoriteFoodId = _cursor.getInt(_cursorIndexOfFavoriteFoodId);
            final int _tmpHateFoodId;
            _tmpHateFoodId = _cursor.getInt(_cursorIndexOfHateFoodId);
            final String _tmpStaticImg;
            _tmpStaticImg = _cursor.getString(_cursorIndexOfStaticImg);
            // Same positional constructor as the other CatProp readers, with staticImg seventh.
            _item_1 = new CatProp(_tmpKey,_tmpName,_tmpCategoryKey,_tmpCategoryName,_tmpIntro,_tmpBackground,_tmpStaticImg,_tmpWelcome,_tmpCreateInfo,_tmpTickling,_tmpExpense,_tmpFavoriteFoodId,_tmpHateFoodId);
            _item_1.setId(_cursor.getLong(_cursorIndexOfId));
            _item_1.setType(_cursor.getInt(_cursorIndexOfType));
            _item_1.setRelationId(_cursor.getLong(_cursorIndexOfRelationId));
            _item_1.setThemeId(_cursor.getInt(_cursorIndexOfThemeId));
            _item_1.setUserId(_cursor.getInt(_cursorIndexOfUserId));
            _item_1.setWardrobeId(_cursor.getInt(_cursorIndexOfWardrobeId));
            _item_1.setAbsoluteX(_cursor.getFloat(_cursorIndexOfAbsoluteX));
            _item_1.setAbsoluteY(_cursor.getFloat(_cursorIndexOfAbsoluteY));
            _item_1.setCanvasX(_cursor.getFloat(_cursorIndexOfCanvasX));
            _item_1.setCanvasY(_cursor.getFloat(_cursorIndexOfCanvasY));
            _item_1.setWidth(_cursor.getFloat(_cursorIndexOfWidth));
            _item_1.setHeight(_cursor.getFloat(_cursorIndexOfHeight));
            _item_1.setPxWidth(_cursor.getFloat(_cursorIndexOfPxWidth));
            _item_1.setPxHeight(_cursor.getFloat(_cursorIndexOfPxHeight));
            final boolean _tmpRotationY;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRotationY);
            _tmpRotationY = _tmp_1 != 0;
            _item_1.setRotationY(_tmpRotationY);
            _item_1.setSort(_cursor.getLong(_cursorIndexOfSort));
            _item_1.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _item_1.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            _item_1.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
            _item_1.setDurationTime(_cursor.getLong(_cursorIndexOfDurationTime));
            _item_1.setTemporaryId(_cursor.getLong(_cursorIndexOfTemporaryId));
            _item_1.setTemporaryCount(_cursor.getInt(_cursorIndexOfTemporaryCount));
            _item_1.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final boolean _tmpIsVip;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpIsVip = _tmp_2 != 0;
            _item_1.setVip(_tmpIsVip);
            _item_1.setBaseImg(_cursor.getString(_cursorIndexOfBaseImg));
            _item_1.setFeedImg(_cursor.getString(_cursorIndexOfFeedImg));
            _item_1.setImgWidth(_cursor.getInt(_cursorIndexOfImgWidth));
            _item_1.setImgHeight(_cursor.getInt(_cursorIndexOfImgHeight));
            _item_1.setChange(_cursor.getInt(_cursorIndexOfChange));
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Rewrites every column of the row with the entity's id and returns how many rows changed, which
   * is 0 when the id is absent.
   */
  @Override
  public Object update(final UserCat cat, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE OR ABORT statement for this one entity inside the transaction
          // opened just above.
          int _total = __updateAdapterOfUserCat.handle(cat);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Counts the user's type 0 rows created between start and end, leaving out relations 48 and 49.
   */
  @Override
  public Object countUserCat(final long start, final long end, final int userId,
      Continuation<? super Integer> $completion) {
    // Both bounds are inclusive. Example: start 100 and end 200 count create_time 100 and 200 but
    // not 201. When start is greater than end, the count is 0.
    final String _sql = "SELECT COUNT(id) FROM user_cat WHERE type = 0 AND user_id = ? AND create_time >= ? AND create_time <= ? AND relation_id NOT IN(48, 49);";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    // Bind order is userId, start, end, as the placeholders appear.
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT gives exactly one non-NULL row, so the result is always a number here.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  /**
   * Counts the user's type 0 rows of one cat across all themes and all statuses.
   */
  @Override
  public Object countByCatId(final int catId, final int userId,
      Continuation<? super Integer> $completion) {
    // Rows with status -1 are counted here even though the CatProp readers hide them.
    final String _sql = "SELECT COUNT(id) FROM user_cat WHERE type = 0 AND user_id = ? AND relation_id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, catId);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  /**
   * Writes temporaryCount to the user's relation 48 row, and restarts its start_time and duration
   * only when the stored start is unset or from another UTC day.
   */
  @Override
  public Object updateAdCat(final int temporaryCount, final long promptKey, final int userId,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Five placeholders: temporaryCount, then promptKey three times, then userId.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTemporaryDaily.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, temporaryCount);
        _argIndex = 2;
        // promptKey at 2 and 3 feeds the two CASE branches that replace start_time. At 4 it
        // becomes update_time. The count at 1 is written whatever the day check decides.
        _stmt.bindLong(_argIndex, promptKey);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, promptKey);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, promptKey);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          // The count is the number of relation 48 rows for the user that were updated, usually 0
          // or 1.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfTemporaryDaily.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Resets the user's relation 48 counters to the given values with no day check.
   */
  @Override
  public Object updateDrawStartTime(final int temporaryCount, final long durationTime,
      final long promptKey, final int userId, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetDaily.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, temporaryCount);
        _argIndex = 2;
        // promptKey serves as the new start_time here and again at 4 as update_time. durationTime
        // at 3 is written as given.
        _stmt.bindLong(_argIndex, promptKey);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, durationTime);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, promptKey);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfResetDaily.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Moves one row to a new position and size, marks it changed, and may raise its sort to the top.
   */
  @Override
  public Object updateLocation(final long id, final float left, final float top,
      final float relativeLeft, final float relativeTop, final float width, final float height,
      final boolean rotationY, final long promptKey, final int userId,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfPosition.acquire();
        int _argIndex = 1;
        // left and top go to absolute_x and absolute_y. relativeLeft and relativeTop go to
        // canvas_x and canvas_y.
        _stmt.bindDouble(_argIndex, left);
        _argIndex = 2;
        _stmt.bindDouble(_argIndex, top);
        _argIndex = 3;
        _stmt.bindDouble(_argIndex, relativeLeft);
        _argIndex = 4;
        _stmt.bindDouble(_argIndex, relativeTop);
        _argIndex = 5;
        // width and height are bound twice. Positions 5 and 6 are divided by 3.5 in SQL, while 7
        // and 8 are stored as given.
        _stmt.bindDouble(_argIndex, width);
        _argIndex = 6;
        _stmt.bindDouble(_argIndex, height);
        _argIndex = 7;
        _stmt.bindDouble(_argIndex, width);
        _argIndex = 8;
        _stmt.bindDouble(_argIndex, height);
        _argIndex = 9;
        // rotationY is stored as 1 or 0.
        final int _tmp = rotationY ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 10;
        // id at 10 is compared with the top-sort row's id in the subquery, which decides whether
        // the sort stays or becomes max + 1.
        _stmt.bindLong(_argIndex, id);
        _argIndex = 11;
        // userId scopes only the sort subquery. The outer WHERE matches on id alone.
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 12;
        _stmt.bindLong(_argIndex, promptKey);
        _argIndex = 13;
        // id is bound a second time at 13 for the outer WHERE.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // The result is 1 when the id exists and 0 otherwise. The sort subquery never changes
          // which rows match.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfPosition.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Sets status 2 and update_time on one row by id, with no user or type check. Returns 0 when the
   * id is absent.
   */
  @Override
  public Object updateStatusSuccess(final long id, final long promptKey,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkStatus.acquire();
        int _argIndex = 1;
        // promptKey is bound first because update_time comes before id in the SQL.
        _stmt.bindLong(_argIndex, promptKey);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfMarkStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Claims one type 0 row for a temporary period, but only when that row holds no positive
   * temporary_id.
   */
  @Override
  public Object updateTemporaryConsume(final long id, final long durationTime,
      final long temporaryId, final long startTime, final long promptKey,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfTemporaryTime.acquire();
        int _argIndex = 1;
        // Bind order differs from the parameter order: startTime, durationTime, temporaryId,
        // promptKey as update_time, then id.
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, durationTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, temporaryId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, promptKey);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfTemporaryTime.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes one row by id and returns 1, or 0 when it is absent.
   */
  @Override
  public Object delete(final long id, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared delete statement is acquired here and released in finally after the
        // transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes every row whose id is in ids, of any user or type, and returns the count removed.
   */
  @Override
  public Object delete(final List<Long> ids, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // A fresh statement is compiled on each call, because the placeholder count depends on
        // ids.size().
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM user_cat WHERE id IN(");
        // An empty list yields IN (), which matches nothing, so nothing is deleted and the result
        // is 0.
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(");");
        final String _sql = _stringBuilder.toString();
        // This statement is not one of the shared fields. It is built fresh from the assembled SQL
        // for each call.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        // Binding happens before the transaction opens. Only the delete itself runs inside it.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes the user's rows on one theme, of either type, whose status is 1 or 2 and whose
   * relation_id is not in except. Status 0 and -1 rows are never removed.
   */
  @Override
  public Object delete(final int themeId, final List<Long> except, final int userId,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM user_cat WHERE theme_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND user_id = ");
        _stringBuilder.append("?");
        // An empty except makes NOT IN () true for every row, so all status 1 and 2 rows on the
        // theme go. A null in except makes NOT IN give NULL for any row not listed, so nothing is
        // deleted.
        _stringBuilder.append(" AND status IN(1, 2) AND relation_id NOT IN (");
        // Placeholder positions 1 and 2 are themeId and userId, and the except values follow from
        // position 3.
        final int _inputSize = except.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(");");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, themeId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 3;
        // Each except value is bound in list order, and a null element is bound as NULL.
        for (Long _item : except) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Applies the same rule as the theme delete across all of the user's themes, but only to type 0
   * rows.
   */
  @Override
  public Object delete(final List<Long> except, final int userId,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM user_cat WHERE user_id = ");
        _stringBuilder.append("?");
        // type = 0 keeps every type 1 row. The status IN(1, 2) filter keeps rows with status 0 and
        // -1. An empty except removes all remaining status 1 and 2 type 0 rows of the user.
        _stringBuilder.append(" AND type = 0 AND status IN(1, 2) AND relation_id NOT IN (");
        final int _inputSize = except.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(");");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        for (Long _item : except) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Clears start_time, duration_time and temporary_id on the listed type 0 rows that hold a
   * positive temporary_id, and stamps update_time with now. Status is left alone.
   */
  @Override
  public Object updateFeedReward(final List<Long> catTempIds, final long now,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Setting temporary_id back to 0 lets updateTemporaryConsume claim these rows again.
        _stringBuilder.append("UPDATE user_cat SET start_time = 0, duration_time = 0, temporary_id = 0, update_time = ");
        _stringBuilder.append("?");
        // temporary_id > 0 skips rows already cleared, so a repeated call counts only rows still
        // holding a temporary id.
        _stringBuilder.append(" WHERE type = 0 AND temporary_id > 0 AND id IN (");
        final int _inputSize = catTempIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(");");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, now);
        _argIndex = 2;
        // List values start at position 2, after now at 1.
        for (Long _item : catTempIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Marks every listed row with status 2 and the given update_time, and returns how many changed.
   */
  @Override
  public Object updateStatusSuccessForIds(final List<Long> ids, final long time,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE user_cat SET status = 2, update_time = ");
        _stringBuilder.append("?");
        // There is no type or user filter here, so type 1 rows and other users' rows in ids are
        // marked too. An empty list changes nothing.
        _stringBuilder.append(" WHERE id IN(");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(");");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        for (Long _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Lists the user's type 0 rows, except relations 48 and 49, oldest first. Rows of every status
   * appear, including status -1.
   */
  @Override
  public Object selectCatList(final int userId, Continuation<? super List<CatListEntity>> $completion) {
    // cat_base joins without a type condition, and user_theme must match both theme_id and
    // user_id, so the theme name comes only from the same user's theme row. When a join misses,
    // the name, key, theme name or image is null while the ids still come from user_cat.
    final String _sql = "SELECT b.name AS catName , b.`key` AS `key` , a.relation_id AS catId , a.theme_id AS themeId , c.name AS themeName , a.id AS userCatId, d.static_img AS staticImg FROM user_cat a LEFT JOIN cat_base b ON a.relation_id = b.id LEFT JOIN user_theme c ON a.theme_id = c.theme_id AND c.user_id = a.user_id LEFT JOIN wardrobe d ON a.relation_id = d.cat_id AND d.id = a.wardrobe_id WHERE a.user_id = ? AND a.type = 0 AND a.relation_id NOT IN (48, 49) ORDER BY a.create_time ASC;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<CatListEntity>>() {
      @Override
      public List<CatListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "themeId");
          final int _cursorIndexOfThemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "themeName");
          final int _cursorIndexOfUserCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "userCatId");
          final int _cursorIndexOfStaticImg = CursorUtil.getColumnIndexOrThrow(_cursor, "staticImg");
          final List<CatListEntity> _result = new ArrayList<CatListEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CatListEntity _item;
            // CatListEntity is built empty and then filled through setters, one per aliased
            // column.
            _item = new CatListEntity();
            final String _tmpCatName;
            _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
            _item.setCatName(_tmpCatName);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _item.setKey(_tmpKey);
            final long _tmpCatId;
            // catId holds the row's relation_id, and userCatId holds the row's own id.
            _tmpCatId = _cursor.getLong(_cursorIndexOfCatId);
            _item.setCatId(_tmpCatId);
            final int _tmpThemeId;
            _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
            _item.setThemeId(_tmpThemeId);
            final String _tmpThemeName;
            _tmpThemeName = _cursor.getString(_cursorIndexOfThemeName);
            // themeName is null when the user has no user_theme row for that theme.
            _item.setThemeName(_tmpThemeName);
            final long _tmpUserCatId;
            _tmpUserCatId = _cursor.getLong(_cursorIndexOfUserCatId);
            _item.setUserCatId(_tmpUserCatId);
            final String _tmpStaticImg;
            _tmpStaticImg = _cursor.getString(_cursorIndexOfStaticImg);
            _item.setStaticImg(_tmpStaticImg);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
