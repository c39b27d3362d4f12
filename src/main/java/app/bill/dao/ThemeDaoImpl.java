/*
 * Keeps per-user theme rows in the user_theme table with Room. Writes turn a UserTheme into a
 * fifteen-parameter insert, and reads turn cursor rows back into UserTheme objects. Each ThemeDao
 * method hands a Callable to CoroutinesRoom.execute, passing true for writes and false for reads.
 * A user's chosen theme is kept as an is_default flag: countThemeUsage sets it on one of the
 * user's themes and clears it on the others, and getCurrentTheme reads the row that holds it.
 * Every adapter, statement and transaction goes through the one RoomDatabase given to the
 * constructor.
 */
package app.bill.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dranorix.kittykeeping.data.model.theme.UserTheme;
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
 * Room DAO for the user_theme table (ThemeDao); suspend calls run through CoroutinesRoom, and
 * writes run inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ThemeDaoImpl implements ThemeDao {
  // Shared by all methods: the adapters compile against it, and each transaction begins and ends
  // on it.
  private final RoomDatabase __db;

  // Holds one INSERT OR REPLACE for user_theme and binds one UserTheme per row, so insert and
  // insertThemes reuse the same SQL.
  private final EntityInsertionAdapter<UserTheme> __insertionAdapterOfUserTheme;

  // Reused UPDATE that moves the is_default flag; every acquire() must be paired with release() so
  // a later call can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfCountThemeUsage;

  // Only builds the adapter and the shared statement against the given database; no SQL is
  // executed here.
  public ThemeDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTheme = new EntityInsertionAdapter<UserTheme>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order fixes the bind positions below: position 1 is theme_id and 15 is id.
        // nullif(?, 0) sends an id of 0 as NULL rather than 0, while an id of 12 is sent as 12.
        // Under OR REPLACE, any row that already holds a conflicting key is removed before the new
        // row goes in.
        return "INSERT OR REPLACE INTO `user_theme` (`theme_id`,`name`,`avatar`,`avatar_width`,`avatar_height`,`create_date`,`expire_date`,`img`,`width`,`height`,`is_default`,`user_id`,`is_vip`,`pay_type`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserTheme entity) {
        // Positions must stay in step with the column list above; adding a column needs both a new
        // ? and a bind at the matching index.
        statement.bindLong(1, entity.getThemeId());
        // Null strings are bound as SQL NULL instead of being passed to bindString.
        if (entity.getThemeName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getThemeName());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAvatar());
        }
        statement.bindLong(4, entity.getAvatarWidth());
        statement.bindLong(5, entity.getAvatarHeight());
        statement.bindLong(6, entity.getCreateDate());
        statement.bindLong(7, entity.getExpireDate());
        if (entity.getImg() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getImg());
        }
        statement.bindLong(9, entity.getWidth());
        statement.bindLong(10, entity.getHeight());
        // Booleans are stored as the integers 1 and 0; the reads below treat any nonzero value as
        // true.
        final int _tmp = entity.isDefault() ? 1 : 0;
        statement.bindLong(11, _tmp);
        statement.bindLong(12, entity.getUserId());
        final int _tmp_1 = entity.isVip() ? 1 : 0;
        statement.bindLong(13, _tmp_1);
        statement.bindLong(14, entity.getPayType());
        // The id is bound as it is; the nullif in the SQL is what maps 0 to NULL.
        statement.bindLong(15, entity.getId());
      }
    };
    this.__preparedStmtOfCountThemeUsage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // In one statement, sets is_default to 1 on the user's rows whose theme_id matches and to
        // 0 on all of that user's other rows. For example, user 5 with themes 1, 2 and 3 and a
        // themeId of 2 ends with flags 0, 1, 0. A themeId the user does not have clears every
        // flag, and getCurrentTheme then returns null.
        final String _query = "UPDATE user_theme SET is_default = CASE WHEN theme_id = ? THEN 1 ELSE 0 END WHERE user_id = ?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction and returns the row ids in list order. If any insert
  // throws, setTransactionSuccessful is skipped and endTransaction rolls back the rows already
  // written, so the list goes in entirely or not at all.
  @Override
  public Object insertThemes(final List<UserTheme> themes,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfUserTheme.insertAndReturnIdsList(themes);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Single-row form of insertThemes that returns the SQLite row id of the written row. An
  // exception rolls the insert back the same way.
  @Override
  public Object insert(final UserTheme theme, final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserTheme.insertAndReturnId(theme);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Binds themeId into the CASE and userId into the WHERE. It returns the number of rows the
  // UPDATE touched, which is the count of all the user's themes, not just the one switched on: 3
  // in the example above.
  @Override
  public Object countThemeUsage(final int themeId, final int userId,
      final Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Binding happens before the transaction opens. This call owns the acquired statement
        // until the outer finally releases it, and that release runs even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfCountThemeUsage.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, themeId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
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
          __preparedStmtOfCountThemeUsage.release(_stmt);
        }
      }
    }, arg2);
  }

  // Reads the user's flagged theme. The query and its argument are prepared on the calling thread,
  // and the Callable runs them without a transaction. If several rows carry is_default = 1, LIMIT
  // 1 keeps only the first one SQLite returns; if no row does, the result is null.
  @Override
  public Object getCurrentTheme(final int userId, final Continuation<? super UserTheme> arg1) {
    final String _sql = "SELECT * FROM user_theme WHERE user_id = ? AND is_default = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserTheme>() {
      @Override
      @Nullable
      public UserTheme call() throws Exception {
        // The cursor is closed and the pooled RoomSQLiteQuery is released in the finally, whether
        // the mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once; getColumnIndexOrThrow throws if the
          // result lacks any of these columns.
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfThemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAvatarWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_width");
          final int _cursorIndexOfAvatarHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_height");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final UserTheme _result;
          // moveToFirst is false on an empty result, which yields null rather than an exception.
          if (_cursor.moveToFirst()) {
            final int _tmpThemeId;
            _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
            final String _tmpThemeName;
            if (_cursor.isNull(_cursorIndexOfThemeName)) {
              _tmpThemeName = null;
            } else {
              _tmpThemeName = _cursor.getString(_cursorIndexOfThemeName);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final int _tmpAvatarWidth;
            _tmpAvatarWidth = _cursor.getInt(_cursorIndexOfAvatarWidth);
            final int _tmpAvatarHeight;
            _tmpAvatarHeight = _cursor.getInt(_cursorIndexOfAvatarHeight);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final long _tmpExpireDate;
            _tmpExpireDate = _cursor.getLong(_cursorIndexOfExpireDate);
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            // Any nonzero stored value, for example 2, reads back as true.
            _tmpIsDefault = _tmp != 0;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final boolean _tmpIsVip;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpIsVip = _tmp_1 != 0;
            final int _tmpPayType;
            _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
            // UserTheme's constructor takes every column except id, so id is set afterwards from
            // the same row.
            _result = new UserTheme(_tmpThemeId,_tmpThemeName,_tmpAvatar,_tmpAvatarWidth,_tmpAvatarHeight,_tmpCreateDate,_tmpExpireDate,_tmpImg,_tmpWidth,_tmpHeight,_tmpIsDefault,_tmpUserId,_tmpIsVip,_tmpPayType);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Returns the themes of every user, with no user_id filter, newest create_date first. Rows with
  // equal create_date come in whatever order SQLite yields, and an empty table gives an empty
  // list, not null.
  @Override
  public Object getAllThemes(final Continuation<? super List<UserTheme>> arg0) {
    final String _sql = "SELECT * FROM user_theme ORDER BY create_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserTheme>>() {
      @Override
      @NonNull
      public List<UserTheme> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfThemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAvatarWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_width");
          final int _cursorIndexOfAvatarHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_height");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized to the cursor's row count, so adding the rows does not grow the list.
          final List<UserTheme> _result = new ArrayList<UserTheme>(_cursor.getCount());
          // Each row is mapped field by field exactly as in getCurrentTheme, including setting id
          // after construction.
          while (_cursor.moveToNext()) {
            final UserTheme _item;
            final int _tmpThemeId;
            _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
            final String _tmpThemeName;
            if (_cursor.isNull(_cursorIndexOfThemeName)) {
              _tmpThemeName = null;
            } else {
              _tmpThemeName = _cursor.getString(_cursorIndexOfThemeName);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final int _tmpAvatarWidth;
            _tmpAvatarWidth = _cursor.getInt(_cursorIndexOfAvatarWidth);
            final int _tmpAvatarHeight;
            _tmpAvatarHeight = _cursor.getInt(_cursorIndexOfAvatarHeight);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final long _tmpExpireDate;
            _tmpExpireDate = _cursor.getLong(_cursorIndexOfExpireDate);
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final boolean _tmpIsVip;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpIsVip = _tmp_1 != 0;
            final int _tmpPayType;
            _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
            _item = new UserTheme(_tmpThemeId,_tmpThemeName,_tmpAvatar,_tmpAvatarWidth,_tmpAvatarHeight,_tmpCreateDate,_tmpExpireDate,_tmpImg,_tmpWidth,_tmpHeight,_tmpIsDefault,_tmpUserId,_tmpIsVip,_tmpPayType);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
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

  // Uses the same mapping and ordering as getAllThemes but keeps only one user's rows; a user with
  // no themes gets an empty list.
  @Override
  public Object getUserThemes(final int userId, final Continuation<? super List<UserTheme>> arg1) {
    final String _sql = "SELECT * FROM user_theme WHERE user_id = ? ORDER BY create_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserTheme>>() {
      @Override
      @NonNull
      public List<UserTheme> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfThemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAvatarWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_width");
          final int _cursorIndexOfAvatarHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_height");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<UserTheme> _result = new ArrayList<UserTheme>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserTheme _item;
            final int _tmpThemeId;
            _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
            final String _tmpThemeName;
            if (_cursor.isNull(_cursorIndexOfThemeName)) {
              _tmpThemeName = null;
            } else {
              _tmpThemeName = _cursor.getString(_cursorIndexOfThemeName);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final int _tmpAvatarWidth;
            _tmpAvatarWidth = _cursor.getInt(_cursorIndexOfAvatarWidth);
            final int _tmpAvatarHeight;
            _tmpAvatarHeight = _cursor.getInt(_cursorIndexOfAvatarHeight);
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final long _tmpExpireDate;
            _tmpExpireDate = _cursor.getLong(_cursorIndexOfExpireDate);
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final boolean _tmpIsVip;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpIsVip = _tmp_1 != 0;
            final int _tmpPayType;
            _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
            _item = new UserTheme(_tmpThemeId,_tmpThemeName,_tmpAvatar,_tmpAvatarWidth,_tmpAvatarHeight,_tmpCreateDate,_tmpExpireDate,_tmpImg,_tmpWidth,_tmpHeight,_tmpIsDefault,_tmpUserId,_tmpIsVip,_tmpPayType);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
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

  // The SQL is built on every call because the IN list needs one placeholder per id. For example,
  // themeIds [4, 9] and userId 3 give "DELETE FROM user_theme WHERE user_id = ? AND theme_id IN
  // (?,?)", bound as 3, 4, 9. Only that user's rows can match, and the method returns the number
  // of rows removed.
  @Override
  public Object deleteThemes(final List<Integer> themeIds, final int userId,
      final Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM user_theme WHERE user_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND theme_id IN (");
        // _inputSize sets how many ? marks are appended; the loop below must bind exactly that
        // many values, starting at index 2 after userId.
        final int _inputSize = themeIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        for (Integer _item : themeIds) {
          // A null id binds NULL, and theme_id IN (NULL) matches no row, so null entries delete
          // nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound first; only its execution sits inside the
        // transaction.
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

  // Empty because every column maps straight to an int, long, boolean or String without a
  // TypeConverter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
