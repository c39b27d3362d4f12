/*
 * Stores and reads the wardrobe rows of each cat. insertAll writes Wardrobe entities through an
 * INSERT OR REPLACE adapter, deleteByCat clears one cat's rows with a shared compiled DELETE, and
 * selectByCat reads them back ordered by level and id. Strings may be null and are bound or read
 * as SQL NULL, while the has flag is stored as 1 or 0. The adapter's column list, its bind indexes
 * and the constructor order in selectByCat must stay in step whenever a field changes.
 */
package app.bill.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dranorix.kittykeeping.data.model.cat.Wardrobe;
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
 * Room DAO for the wardrobe table (WardrobeDao); suspend calls run through CoroutinesRoom, and
 * writes run inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WardrobeDaoImpl implements WardrobeDao {
  private final RoomDatabase __db;

  // Compiled once and reused for each entity in insertAll.
  private final EntityInsertionAdapter<Wardrobe> __insertionAdapterOfWardrobe;

  // Single compiled DELETE shared by deleteByCat calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCat;

  public WardrobeDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWardrobe = new EntityInsertionAdapter<Wardrobe>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Fourteen columns in this order; bind must use indexes 1 to 14 in the same order, and
        // adding a column means changing both.
        return "INSERT OR REPLACE INTO `wardrobe` (`id`,`name`,`type`,`base_img`,`cat_id`,`common_img`,`feed_img`,`has`,`level`,`opera_img`,`price`,`static_img`,`width`,`height`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Wardrobe entity) {
        // id is bound from the entity as it stands, so any clash with a stored row's key is
        // settled by REPLACE.
        statement.bindLong(1, entity.getId());
        // Each nullable string is bound as SQL NULL when absent, because bindString does not
        // accept null.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getType());
        if (entity.getBaseImg() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBaseImg());
        }
        statement.bindLong(5, entity.getCatId());
        if (entity.getCommonImg() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCommonImg());
        }
        if (entity.getFeedImg() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFeedImg());
        }
        // SQLite has no boolean type, so has is stored as 1 for true and 0 for false.
        final int _tmp = entity.getHas() ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.getLevel());
        if (entity.getOperaImg() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getOperaImg());
        }
        statement.bindLong(11, entity.getPrice());
        if (entity.getStaticImg() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStaticImg());
        }
        statement.bindLong(13, entity.getWidth());
        statement.bindLong(14, entity.getHeight());
      }
    };
    this.__preparedStmtOfDeleteByCat = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM wardrobe WHERE cat_id = ?";
        return _query;
      }
    };
  }

  // The whole list is written inside one transaction, so one failing row undoes the others;
  // returns the row ids in list order.
  @Override
  public Object insertAll(final List<? extends Wardrobe> wardrobes,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfWardrobe.insertAndReturnIdsList(wardrobes);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Returns how many rows were removed for the cat; a cat with no rows gives 0.
  @Override
  public Object deleteByCat(final int catId, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement is returned whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCat.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, catId);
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
          __preparedStmtOfDeleteByCat.release(_stmt);
        }
      }
    }, arg1);
  }

  // Resumes with the cat's rows sorted by level, then id, or an empty list when there are none.
  @Override
  public Object selectByCat(final int catId,
      final Continuation<? super List<? extends Wardrobe>> arg1) {
    final String _sql = "SELECT * FROM wardrobe WHERE cat_id = ? ORDER BY level, id";
    // Pooled query with one argument slot, released after the cursor is closed below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, catId);
    // CoroutinesRoom.execute cancels this signal when the caller's coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends Wardrobe>>() {
      @Override
      @NonNull
      public List<? extends Wardrobe> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looked up by name before the loop so each row reads by position; a missing column
          // throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBaseImg = CursorUtil.getColumnIndexOrThrow(_cursor, "base_img");
          final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
          final int _cursorIndexOfCommonImg = CursorUtil.getColumnIndexOrThrow(_cursor, "common_img");
          final int _cursorIndexOfFeedImg = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_img");
          final int _cursorIndexOfHas = CursorUtil.getColumnIndexOrThrow(_cursor, "has");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfOperaImg = CursorUtil.getColumnIndexOrThrow(_cursor, "opera_img");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfStaticImg = CursorUtil.getColumnIndexOrThrow(_cursor, "static_img");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final List<Wardrobe> _result = new ArrayList<Wardrobe>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Wardrobe _item;
            final int _tmpId;
            // id and the other numeric columns are read as int, matching the int fields the
            // constructor takes.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // Nullable text columns are checked with isNull first, so a SQL NULL becomes a Java
            // null.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpBaseImg;
            if (_cursor.isNull(_cursorIndexOfBaseImg)) {
              _tmpBaseImg = null;
            } else {
              _tmpBaseImg = _cursor.getString(_cursorIndexOfBaseImg);
            }
            final int _tmpCatId;
            _tmpCatId = _cursor.getInt(_cursorIndexOfCatId);
            final String _tmpCommonImg;
            if (_cursor.isNull(_cursorIndexOfCommonImg)) {
              _tmpCommonImg = null;
            } else {
              _tmpCommonImg = _cursor.getString(_cursorIndexOfCommonImg);
            }
            final String _tmpFeedImg;
            if (_cursor.isNull(_cursorIndexOfFeedImg)) {
              _tmpFeedImg = null;
            } else {
              _tmpFeedImg = _cursor.getString(_cursorIndexOfFeedImg);
            }
            final boolean _tmpHas;
            final int _tmp;
            // Any nonzero value reads as true, so the 1 written by bind comes back true and 0
            // comes back false.
            _tmp = _cursor.getInt(_cursorIndexOfHas);
            _tmpHas = _tmp != 0;
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final String _tmpOperaImg;
            if (_cursor.isNull(_cursorIndexOfOperaImg)) {
              _tmpOperaImg = null;
            } else {
              _tmpOperaImg = _cursor.getString(_cursorIndexOfOperaImg);
            }
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final String _tmpStaticImg;
            if (_cursor.isNull(_cursorIndexOfStaticImg)) {
              _tmpStaticImg = null;
            } else {
              _tmpStaticImg = _cursor.getString(_cursorIndexOfStaticImg);
            }
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            // Arguments are positional and must follow the Wardrobe constructor order; swapping
            // two of the same type, such as width and height, would compile but misplace values.
            _item = new Wardrobe(_tmpId,_tmpName,_tmpType,_tmpBaseImg,_tmpCatId,_tmpCommonImg,_tmpFeedImg,_tmpHas,_tmpLevel,_tmpOperaImg,_tmpPrice,_tmpStaticImg,_tmpWidth,_tmpHeight);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released here even if mapping a row throws, so the
          // pooled statement always goes back.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // No type converters are needed, as every column is a number, a string or a 0/1 flag.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
