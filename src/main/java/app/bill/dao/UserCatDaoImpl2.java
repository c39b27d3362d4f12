/*
 * Reads and deletes the user_cat rows that place a user's cats, keyed by user_id together with
 * theme_id or relation_id. Each public method binds its arguments into SQL and gives a Callable to
 * CoroutinesRoom.execute, which resumes the passed Continuation with the callable's result. The
 * one write, deleteCat, reuses a single compiled DELETE held in a SharedSQLiteStatement. Each of
 * the three reads borrows a pooled RoomSQLiteQuery and must release it once its cursor is closed.
 * selectByTheme maps every row into a UserCat, and the two count methods return a single number.
 */
package app.bill.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dranorix.kittykeeping.data.model.cat.UserCat;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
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
 * Room DAO for the user_cat table (UserCatDao2); suspend calls run through CoroutinesRoom, and
 * writes run inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserCatDaoImpl2 implements UserCatDao2 {
  // Database handle used by every method; deleteCat opens and ends its transaction on it directly.
  private final RoomDatabase __db;

  // One compiled DELETE reused across deleteCat calls; acquire hands it out and release gives it
  // back, so each acquire needs a matching release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCat;

  public UserCatDaoImpl2(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteCat = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only rows of type 0 are removed, and the relation argument is matched against
        // relation_id rather than id.
        final String _query = "DELETE FROM user_cat WHERE user_id = ? AND type = 0 AND relation_id = ?";
        return _query;
      }
    };
  }

  // Resumes with the number of rows deleted, 0 when the user has no type-0 row for that
  // relation_id; the parameter order (catId, userId) is the reverse of the bind order below.
  @Override
  public Object deleteCat(final int catId, final int userId,
      final Continuation<? super Integer> arg2) {
    // The true flag marks the callable as a transaction job, so Room runs it on its transaction
    // executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCat.acquire();
        // Placeholders are bound in SQL order: 1 is user_id and 2 is relation_id, so catId goes
        // second even though it is the first parameter.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, catId);
        try {
          // The statement is bound before the transaction opens; if executeUpdateDelete throws,
          // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Runs after the transaction has ended, on success or failure, so the shared statement
          // is free for the next deleteCat.
          __preparedStmtOfDeleteCat.release(_stmt);
        }
      }
    }, arg2);
  }

  // Resumes with the user's rows in one theme, of any type, ordered by sort; an empty list, not
  // null, when none match.
  @Override
  public Object selectByTheme(final int themeId, final int userId,
      final Continuation<? super List<? extends UserCat>> arg2) {
    // status >= 0 drops rows with a negative status; there is no type filter here, so the list can
    // hold more rows than countCatsInTheme reports for the same theme.
    final String _sql = "SELECT * FROM user_cat WHERE user_id = ? AND theme_id = ? AND status >= 0 ORDER BY sort";
    // Borrows a pooled query with two argument slots; it is released in the finally below once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, themeId);
    // Handed to CoroutinesRoom.execute, which cancels it if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends UserCat>>() {
      @Override
      @NonNull
      public List<? extends UserCat> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the column order of
          // SELECT * does not matter; a missing column throws here instead of reading the wrong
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
          // Sized from the row count so the list does not grow while it fills.
          final List<UserCat> _result = new ArrayList<UserCat>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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
            // rotation_y is stored as an integer, and any nonzero value reads as true: 1 or 2
            // gives true, only 0 gives false.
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
            // base_img and feed_img are the only columns checked for NULL, so they are the only
            // UserCat fields that can come back null.
            final String _tmpBaseImg;
            if (_cursor.isNull(_cursorIndexOfBaseImg)) {
              _tmpBaseImg = null;
            } else {
              _tmpBaseImg = _cursor.getString(_cursorIndexOfBaseImg);
            }
            final String _tmpFeedImg;
            if (_cursor.isNull(_cursorIndexOfFeedImg)) {
              _tmpFeedImg = null;
            } else {
              _tmpFeedImg = _cursor.getString(_cursorIndexOfFeedImg);
            }
            final int _tmpImgWidth;
            _tmpImgWidth = _cursor.getInt(_cursorIndexOfImgWidth);
            final int _tmpImgHeight;
            _tmpImgHeight = _cursor.getInt(_cursorIndexOfImgHeight);
            final int _tmpChange;
            _tmpChange = _cursor.getInt(_cursorIndexOfChange);
            // is_vip follows the same nonzero-is-true rule as rotation_y.
            final boolean _tmpIsVip;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpIsVip = _tmp_1 != 0;
            // Arguments are positional, so their order must match the UserCat constructor exactly;
            // swapping two fields of the same type, such as width and height, would compile and
            // silently misplace values.
            _item = new UserCat(_tmpId,_tmpType,_tmpRelationId,_tmpThemeId,_tmpUserId,_tmpWardrobeId,_tmpAbsoluteX,_tmpAbsoluteY,_tmpWidth,_tmpHeight,_tmpCanvasX,_tmpCanvasY,_tmpPxWidth,_tmpPxHeight,_tmpRotationY,_tmpSort,_tmpCreateTime,_tmpUpdateTime,_tmpStartTime,_tmpDurationTime,_tmpTemporaryId,_tmpTemporaryCount,_tmpStatus,_tmpBaseImg,_tmpFeedImg,_tmpImgWidth,_tmpImgHeight,_tmpChange,_tmpIsVip);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query goes back to the pool, so the pooled query is
          // never reused while still being read, even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  // Counts only type-0 rows with a non-negative status in the theme; binding again puts userId
  // first and themeId second.
  @Override
  public Object countCatsInTheme(final int themeId, final int userId,
      final Continuation<? super Integer> arg2) {
    // COUNT always returns exactly one row, so with no matching cats the result is 0.
    final String _sql = "SELECT COUNT(id) FROM user_cat WHERE user_id = ? AND theme_id = ? AND type = 0 AND status >= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, themeId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst lands on the single COUNT row, and the value is read from column 0 because
          // the query gives it no alias.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Counts the user's type-0 rows created at or after start, whatever their status or theme; with
  // start 1000, a row with create_time 1000 is counted and one with 999 is not.
  @Override
  public Object countCatsSince(final long start, final int userId,
      final Continuation<? super Integer> arg2) {
    final String _sql = "SELECT COUNT(id) FROM user_cat WHERE user_id = ? AND type = 0 AND create_time >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // start is bound as the long it is, so it must be in the same units as the stored create_time.
    _statement.bindLong(_argIndex, start);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Empty because every mapped column is a number, a 0/1 flag or a string, so no type converter is
  // needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
