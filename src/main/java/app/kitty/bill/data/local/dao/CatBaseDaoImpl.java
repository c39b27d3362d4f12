/*
 * Reads rows of the cat_base table into CatDaoEntity objects in three ways: one row by its key,
 * all rows of a type, or the rows whose id is in a list, the latter two ordered by the sort
 * column. Each method binds its arguments to a pooled RoomSQLiteQuery, then gives CoroutinesRoom a
 * Callable. The Callable opens a cursor, looks up all 37 column indexes, maps each row field by
 * field into the entity, and in a finally block closes the cursor and releases the statement. Two
 * list converters, held as fields, are shared by all three methods to turn text columns into
 * lists.
 */
package app.kitty.bill.data.local.dao;

import app.bill.dao.CatBaseDao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import app.bill.converter.IntListConverter;
import app.bill.converter.StringListConverter;
import com.dranorix.kittykeeping.data.model.cat.CatDaoEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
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
 * Room DAO for the cat_base table (CatBaseDao); suspend calls run through CoroutinesRoom, and
 * writes run inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CatBaseDaoImpl implements CatBaseDao {
  // The database every query runs against, supplied once at construction. It is used both to open
  // cursors and by CoroutinesRoom to choose where the Callable runs.
  private final RoomDatabase __db;

  // One converter instance for every read. It turns the text of favorite_gift_id, hate_gift_id,
  // simple_food_id and simple_gift_id into List<Integer>.
  private final IntListConverter __intListConverter = new IntListConverter();

  // Used only for the tickling column, which becomes a List<String>.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // The DAO keeps no per-call state: every query acquires and releases its own statement, so the
  // same instance serves repeated calls.
  public CatBaseDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns, through the continuation, the first row whose key equals the argument, or null when
  // no row matches. The Object return and trailing Continuation are the Java form of a Kotlin
  // suspend function, and the continuation is passed straight to CoroutinesRoom.
  @Override
  public Object selectByKey(final String key, final Continuation<? super CatDaoEntity> arg1) {
    // key is back-quoted because KEY is also an SQL keyword. LIMIT 1 makes at most one row come
    // back even if several rows share a key.
    final String _sql = "SELECT * FROM cat_base WHERE `key` = ? LIMIT 1";
    // Taken from Room's statement pool with room for one argument. It has to be released after
    // use, which the Callable's finally block does once reading is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions are 1-based; the single ? in the SQL is position 1.
    int _argIndex = 1;
    // A null key is bound as SQL NULL. Because `key` = NULL is never true in SQL, that case finds
    // no row and the method yields null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag asks for no transaction around this single read. The Callable's result
    // becomes the suspend call's return value.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CatDaoEntity>() {
      @Override
      @Nullable
      public CatDaoEntity call() throws Exception {
        // The cursor is opened inside the Callable, so it is created and consumed where
        // CoroutinesRoom runs the read. The false argument skips Room's optional in-memory copy of
        // the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column index is looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws if a column is absent, so a table lacking any of these 37
          // columns fails here rather than mid-row. Lookup by name also means the column order
          // that SELECT * returns does not matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfBadgeName = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_name");
          final int _cursorIndexOfBaseImg = CursorUtil.getColumnIndexOrThrow(_cursor, "base_img");
          final int _cursorIndexOfCatWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_width");
          final int _cursorIndexOfCatHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_height");
          final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "category_key");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfCreateInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "create_info");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfFavorabilityUpgrade = CursorUtil.getColumnIndexOrThrow(_cursor, "favorability_upgrade");
          final int _cursorIndexOfFavoriteFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_food_id");
          final int _cursorIndexOfFavoriteFoodImg = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_food_img");
          // favorite_gift_id is one of the four columns holding a list as text. It is looked up
          // like any other column; decoding happens later, per row.
          final int _cursorIndexOfFavoriteGiftIds = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_gift_id");
          final int _cursorIndexOfFeedImg = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_img");
          final int _cursorIndexOfHandBookDetailImg = CursorUtil.getColumnIndexOrThrow(_cursor, "hand_book_detail_img");
          final int _cursorIndexOfHandBookImg = CursorUtil.getColumnIndexOrThrow(_cursor, "hand_book_img");
          final int _cursorIndexOfHateFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "hate_food_id");
          final int _cursorIndexOfHateGiftIds = CursorUtil.getColumnIndexOrThrow(_cursor, "hate_gift_id");
          final int _cursorIndexOfHeadPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "head_photo");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfMedalGreyImg = CursorUtil.getColumnIndexOrThrow(_cursor, "medal_grey_img");
          final int _cursorIndexOfMedalImg = CursorUtil.getColumnIndexOrThrow(_cursor, "medal_img");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNoFeelingFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "no_feeling_food_id");
          final int _cursorIndexOfOperaImg = CursorUtil.getColumnIndexOrThrow(_cursor, "opera_img");
          final int _cursorIndexOfSimpleFoodIds = CursorUtil.getColumnIndexOrThrow(_cursor, "simple_food_id");
          final int _cursorIndexOfSimpleGiftIds = CursorUtil.getColumnIndexOrThrow(_cursor, "simple_gift_id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTickling = CursorUtil.getColumnIndexOrThrow(_cursor, "tickling");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnusableImage = CursorUtil.getColumnIndexOrThrow(_cursor, "unusable_image");
          final int _cursorIndexOfUsableImage = CursorUtil.getColumnIndexOrThrow(_cursor, "usable_image");
          final int _cursorIndexOfWelcome = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome");
          // expense is the last column read and the last constructor argument. A new column must
          // be added both here and in the CatDaoEntity call below, in the constructor's parameter
          // order.
          final int _cursorIndexOfExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "expense");
          final CatDaoEntity _result;
          // With LIMIT 1 there is at most one row. moveToFirst returns false on an empty result,
          // which leads to the null branch.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // Integer columns are read with getInt and no null check, unlike the text columns, so
            // the entity always receives a primitive value for them.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBackground;
            // Each text column is checked with isNull first, so an SQL NULL reliably becomes a
            // Java null instead of depending on how the cursor's getString treats NULL.
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            final String _tmpBadgeName;
            if (_cursor.isNull(_cursorIndexOfBadgeName)) {
              _tmpBadgeName = null;
            } else {
              _tmpBadgeName = _cursor.getString(_cursorIndexOfBadgeName);
            }
            final String _tmpBaseImg;
            if (_cursor.isNull(_cursorIndexOfBaseImg)) {
              _tmpBaseImg = null;
            } else {
              _tmpBaseImg = _cursor.getString(_cursorIndexOfBaseImg);
            }
            final int _tmpCatWidth;
            _tmpCatWidth = _cursor.getInt(_cursorIndexOfCatWidth);
            final int _tmpCatHeight;
            _tmpCatHeight = _cursor.getInt(_cursorIndexOfCatHeight);
            final String _tmpCategoryKey;
            if (_cursor.isNull(_cursorIndexOfCategoryKey)) {
              _tmpCategoryKey = null;
            } else {
              _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpCreateInfo;
            if (_cursor.isNull(_cursorIndexOfCreateInfo)) {
              _tmpCreateInfo = null;
            } else {
              _tmpCreateInfo = _cursor.getString(_cursorIndexOfCreateInfo);
            }
            final long _tmpCreateDate;
            // create_date is the only column read with getLong, so values beyond the int range
            // stay intact; every other numeric column goes through getInt.
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final int _tmpFavorabilityUpgrade;
            _tmpFavorabilityUpgrade = _cursor.getInt(_cursorIndexOfFavorabilityUpgrade);
            final int _tmpFavoriteFoodId;
            _tmpFavoriteFoodId = _cursor.getInt(_cursorIndexOfFavoriteFoodId);
            final String _tmpFavoriteFoodImg;
            if (_cursor.isNull(_cursorIndexOfFavoriteFoodImg)) {
              _tmpFavoriteFoodImg = null;
            } else {
              _tmpFavoriteFoodImg = _cursor.getString(_cursorIndexOfFavoriteFoodImg);
            }
            final List<Integer> _tmpFavoriteGiftIds;
            // Each list column is first read as nullable text into its own temporary and then
            // decoded. A NULL column passes null into the converter, and the converter decides
            // what list, if any, results.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFavoriteGiftIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFavoriteGiftIds);
            }
            // Decoded by the shared IntListConverter; the same conversion is applied to
            // hate_gift_id, simple_food_id and simple_gift_id below.
            _tmpFavoriteGiftIds = __intListConverter.convertToEntity(_tmp);
            final String _tmpFeedImg;
            if (_cursor.isNull(_cursorIndexOfFeedImg)) {
              _tmpFeedImg = null;
            } else {
              _tmpFeedImg = _cursor.getString(_cursorIndexOfFeedImg);
            }
            final String _tmpHandBookDetailImg;
            if (_cursor.isNull(_cursorIndexOfHandBookDetailImg)) {
              _tmpHandBookDetailImg = null;
            } else {
              _tmpHandBookDetailImg = _cursor.getString(_cursorIndexOfHandBookDetailImg);
            }
            final String _tmpHandBookImg;
            if (_cursor.isNull(_cursorIndexOfHandBookImg)) {
              _tmpHandBookImg = null;
            } else {
              _tmpHandBookImg = _cursor.getString(_cursorIndexOfHandBookImg);
            }
            final int _tmpHateFoodId;
            // hate_food_id holds one id as an int, whereas hate_gift_id just below is decoded into
            // a list.
            _tmpHateFoodId = _cursor.getInt(_cursorIndexOfHateFoodId);
            final List<Integer> _tmpHateGiftIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHateGiftIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfHateGiftIds);
            }
            _tmpHateGiftIds = __intListConverter.convertToEntity(_tmp_1);
            final String _tmpHeadPhoto;
            if (_cursor.isNull(_cursorIndexOfHeadPhoto)) {
              _tmpHeadPhoto = null;
            } else {
              _tmpHeadPhoto = _cursor.getString(_cursorIndexOfHeadPhoto);
            }
            final String _tmpIntro;
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            }
            // The key column is read back too, so the returned entity carries the key that
            // matched, which equals the argument.
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpMedalGreyImg;
            if (_cursor.isNull(_cursorIndexOfMedalGreyImg)) {
              _tmpMedalGreyImg = null;
            } else {
              _tmpMedalGreyImg = _cursor.getString(_cursorIndexOfMedalGreyImg);
            }
            final String _tmpMedalImg;
            if (_cursor.isNull(_cursorIndexOfMedalImg)) {
              _tmpMedalImg = null;
            } else {
              _tmpMedalImg = _cursor.getString(_cursorIndexOfMedalImg);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpNoFeelingFoodId;
            // no_feeling_food_id, like favorite_food_id and hate_food_id, is a single int id.
            _tmpNoFeelingFoodId = _cursor.getInt(_cursorIndexOfNoFeelingFoodId);
            final String _tmpOperaImg;
            if (_cursor.isNull(_cursorIndexOfOperaImg)) {
              _tmpOperaImg = null;
            } else {
              _tmpOperaImg = _cursor.getString(_cursorIndexOfOperaImg);
            }
            final List<Integer> _tmpSimpleFoodIds;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSimpleFoodIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSimpleFoodIds);
            }
            // simple_food_id goes through the IntListConverter, so unlike the three single-int
            // food-id columns it yields a list.
            _tmpSimpleFoodIds = __intListConverter.convertToEntity(_tmp_2);
            final List<Integer> _tmpSimpleGiftIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSimpleGiftIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSimpleGiftIds);
            }
            _tmpSimpleGiftIds = __intListConverter.convertToEntity(_tmp_3);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpStatus;
            // status is read as an int; this method returns the row whatever its status.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final List<String> _tmpTickling;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTickling)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTickling);
            }
            // tickling alone becomes a list of strings; its NULL case, like the others, is left to
            // the converter.
            _tmpTickling = __stringListConverter.convertToEntity(_tmp_4);
            final int _tmpType;
            // type is read likewise; selectByKey does not filter on it.
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUnusableImage;
            if (_cursor.isNull(_cursorIndexOfUnusableImage)) {
              _tmpUnusableImage = null;
            } else {
              _tmpUnusableImage = _cursor.getString(_cursorIndexOfUnusableImage);
            }
            final String _tmpUsableImage;
            if (_cursor.isNull(_cursorIndexOfUsableImage)) {
              _tmpUsableImage = null;
            } else {
              _tmpUsableImage = _cursor.getString(_cursorIndexOfUsableImage);
            }
            final String _tmpWelcome;
            if (_cursor.isNull(_cursorIndexOfWelcome)) {
              _tmpWelcome = null;
            } else {
              _tmpWelcome = _cursor.getString(_cursorIndexOfWelcome);
            }
            final int _tmpExpense;
            _tmpExpense = _cursor.getInt(_cursorIndexOfExpense);
            // Arguments are positional and must follow the CatDaoEntity constructor order exactly.
            // Swapping two adjacent String or int arguments here would still compile and silently
            // fill the wrong fields.
            _result = new CatDaoEntity(_tmpId,_tmpBackground,_tmpBadgeName,_tmpBaseImg,_tmpCatWidth,_tmpCatHeight,_tmpCategoryKey,_tmpCategoryName,_tmpCreateInfo,_tmpCreateDate,_tmpFavorabilityUpgrade,_tmpFavoriteFoodId,_tmpFavoriteFoodImg,_tmpFavoriteGiftIds,_tmpFeedImg,_tmpHandBookDetailImg,_tmpHandBookImg,_tmpHateFoodId,_tmpHateGiftIds,_tmpHeadPhoto,_tmpIntro,_tmpKey,_tmpMedalGreyImg,_tmpMedalImg,_tmpName,_tmpNoFeelingFoodId,_tmpOperaImg,_tmpSimpleFoodIds,_tmpSimpleGiftIds,_tmpSort,_tmpStatus,_tmpTickling,_tmpType,_tmpUnusableImage,_tmpUsableImage,_tmpWelcome,_tmpExpense);
          } else {
            // No matching row: the suspend call completes with null rather than throwing.
            _result = null;
          }
          // Returned inside the try, so the finally block still closes the cursor and releases the
          // statement afterwards.
          return _result;
        } finally {
          // The cursor is closed first, and only then is the statement returned to Room's pool.
          // This runs on success, on the null path and on any exception thrown while reading.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Returns every row whose type equals the argument, ordered by sort ascending, as a list that is
  // empty, never null, when nothing matches. Rows with equal sort values come back in no
  // guaranteed order.
  @Override
  public Object selectByType(final int type, final Continuation<? super List<CatDaoEntity>> arg1) {
    // Unlike selectByKey there is no LIMIT, so every matching row is read into memory at once.
    final String _sql = "SELECT * FROM cat_base WHERE type = ? ORDER BY sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // type is a primitive int, so it is always bound as a number and there is no null branch as in
    // selectByKey. bindLong widens it, so 2 is bound as 2L.
    _statement.bindLong(_argIndex, type);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The same non-transactional CoroutinesRoom call as in selectByKey, but the Callable yields a
    // List.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CatDaoEntity>>() {
      @Override
      @NonNull
      public List<CatDaoEntity> call() throws Exception {
        // A fresh cursor is opened each time the Callable runs; nothing from another method's
        // cursor is reused.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These lookups repeat those in selectByKey. Each method keeps its own copy, so a column
          // renamed in the table must be changed in all three methods.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfBadgeName = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_name");
          final int _cursorIndexOfBaseImg = CursorUtil.getColumnIndexOrThrow(_cursor, "base_img");
          final int _cursorIndexOfCatWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_width");
          final int _cursorIndexOfCatHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_height");
          final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "category_key");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfCreateInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "create_info");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfFavorabilityUpgrade = CursorUtil.getColumnIndexOrThrow(_cursor, "favorability_upgrade");
          final int _cursorIndexOfFavoriteFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_food_id");
          final int _cursorIndexOfFavoriteFoodImg = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_food_img");
          final int _cursorIndexOfFavoriteGiftIds = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_gift_id");
          final int _cursorIndexOfFeedImg = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_img");
          final int _cursorIndexOfHandBookDetailImg = CursorUtil.getColumnIndexOrThrow(_cursor, "hand_book_detail_img");
          final int _cursorIndexOfHandBookImg = CursorUtil.getColumnIndexOrThrow(_cursor, "hand_book_img");
          final int _cursorIndexOfHateFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "hate_food_id");
          final int _cursorIndexOfHateGiftIds = CursorUtil.getColumnIndexOrThrow(_cursor, "hate_gift_id");
          final int _cursorIndexOfHeadPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "head_photo");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfMedalGreyImg = CursorUtil.getColumnIndexOrThrow(_cursor, "medal_grey_img");
          final int _cursorIndexOfMedalImg = CursorUtil.getColumnIndexOrThrow(_cursor, "medal_img");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNoFeelingFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "no_feeling_food_id");
          final int _cursorIndexOfOperaImg = CursorUtil.getColumnIndexOrThrow(_cursor, "opera_img");
          final int _cursorIndexOfSimpleFoodIds = CursorUtil.getColumnIndexOrThrow(_cursor, "simple_food_id");
          final int _cursorIndexOfSimpleGiftIds = CursorUtil.getColumnIndexOrThrow(_cursor, "simple_gift_id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTickling = CursorUtil.getColumnIndexOrThrow(_cursor, "tickling");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnusableImage = CursorUtil.getColumnIndexOrThrow(_cursor, "unusable_image");
          final int _cursorIndexOfUsableImage = CursorUtil.getColumnIndexOrThrow(_cursor, "usable_image");
          final int _cursorIndexOfWelcome = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome");
          final int _cursorIndexOfExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "expense");
          // Capacity is set to the row count before iterating, so the list does not reallocate
          // while rows are added. With zero rows it stays empty and is returned as is.
          final List<CatDaoEntity> _result = new ArrayList<CatDaoEntity>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row one and
          // the loop ends after the last row; each pass builds one entity.
          while (_cursor.moveToNext()) {
            final CatDaoEntity _item;
            final int _tmpId;
            // The per-row mapping matches selectByKey column for column: ints without null checks,
            // text with isNull checks, and list columns through the converters.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            final String _tmpBadgeName;
            if (_cursor.isNull(_cursorIndexOfBadgeName)) {
              _tmpBadgeName = null;
            } else {
              _tmpBadgeName = _cursor.getString(_cursorIndexOfBadgeName);
            }
            final String _tmpBaseImg;
            if (_cursor.isNull(_cursorIndexOfBaseImg)) {
              _tmpBaseImg = null;
            } else {
              _tmpBaseImg = _cursor.getString(_cursorIndexOfBaseImg);
            }
            final int _tmpCatWidth;
            _tmpCatWidth = _cursor.getInt(_cursorIndexOfCatWidth);
            final int _tmpCatHeight;
            _tmpCatHeight = _cursor.getInt(_cursorIndexOfCatHeight);
            final String _tmpCategoryKey;
            if (_cursor.isNull(_cursorIndexOfCategoryKey)) {
              _tmpCategoryKey = null;
            } else {
              _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpCreateInfo;
            if (_cursor.isNull(_cursorIndexOfCreateInfo)) {
              _tmpCreateInfo = null;
            } else {
              _tmpCreateInfo = _cursor.getString(_cursorIndexOfCreateInfo);
            }
            final long _tmpCreateDate;
            // Read with getLong as in selectByKey; reading it with getInt instead would truncate
            // values outside the int range.
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final int _tmpFavorabilityUpgrade;
            _tmpFavorabilityUpgrade = _cursor.getInt(_cursorIndexOfFavorabilityUpgrade);
            final int _tmpFavoriteFoodId;
            _tmpFavoriteFoodId = _cursor.getInt(_cursorIndexOfFavoriteFoodId);
            final String _tmpFavoriteFoodImg;
            if (_cursor.isNull(_cursorIndexOfFavoriteFoodImg)) {
              _tmpFavoriteFoodImg = null;
            } else {
              _tmpFavoriteFoodImg = _cursor.getString(_cursorIndexOfFavoriteFoodImg);
            }
            final List<Integer> _tmpFavoriteGiftIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFavoriteGiftIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFavoriteGiftIds);
            }
            // The converter is called once per row, with that row's text.
            _tmpFavoriteGiftIds = __intListConverter.convertToEntity(_tmp);
            final String _tmpFeedImg;
            if (_cursor.isNull(_cursorIndexOfFeedImg)) {
              _tmpFeedImg = null;
            } else {
              _tmpFeedImg = _cursor.getString(_cursorIndexOfFeedImg);
            }
            final String _tmpHandBookDetailImg;
            if (_cursor.isNull(_cursorIndexOfHandBookDetailImg)) {
              _tmpHandBookDetailImg = null;
            } else {
              _tmpHandBookDetailImg = _cursor.getString(_cursorIndexOfHandBookDetailImg);
            }
            final String _tmpHandBookImg;
            if (_cursor.isNull(_cursorIndexOfHandBookImg)) {
              _tmpHandBookImg = null;
            } else {
              _tmpHandBookImg = _cursor.getString(_cursorIndexOfHandBookImg);
            }
            final int _tmpHateFoodId;
            _tmpHateFoodId = _cursor.getInt(_cursorIndexOfHateFoodId);
            final List<Integer> _tmpHateGiftIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHateGiftIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfHateGiftIds);
            }
            // hate_gift_id gets its own temporary, _tmp_1, so each list column's raw text is kept
            // separate before decoding.
            _tmpHateGiftIds = __intListConverter.convertToEntity(_tmp_1);
            final String _tmpHeadPhoto;
            if (_cursor.isNull(_cursorIndexOfHeadPhoto)) {
              _tmpHeadPhoto = null;
            } else {
              _tmpHeadPhoto = _cursor.getString(_cursorIndexOfHeadPhoto);
            }
            final String _tmpIntro;
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              // Unlike in selectByKey, rows here can have any key, including NULL, which becomes a
              // null field in the entity.
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpMedalGreyImg;
            if (_cursor.isNull(_cursorIndexOfMedalGreyImg)) {
              _tmpMedalGreyImg = null;
            } else {
              _tmpMedalGreyImg = _cursor.getString(_cursorIndexOfMedalGreyImg);
            }
            final String _tmpMedalImg;
            if (_cursor.isNull(_cursorIndexOfMedalImg)) {
              _tmpMedalImg = null;
            } else {
              _tmpMedalImg = _cursor.getString(_cursorIndexOfMedalImg);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpNoFeelingFoodId;
            _tmpNoFeelingFoodId = _cursor.getInt(_cursorIndexOfNoFeelingFoodId);
            final String _tmpOperaImg;
            if (_cursor.isNull(_cursorIndexOfOperaImg)) {
              _tmpOperaImg = null;
            } else {
              _tmpOperaImg = _cursor.getString(_cursorIndexOfOperaImg);
            }
            final List<Integer> _tmpSimpleFoodIds;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSimpleFoodIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSimpleFoodIds);
            }
            // Converters run inside the loop while the cursor is open. If one throws, the
            // exception leaves the loop, the finally block still closes the cursor, and the
            // suspend call fails with that exception.
            _tmpSimpleFoodIds = __intListConverter.convertToEntity(_tmp_2);
            final List<Integer> _tmpSimpleGiftIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSimpleGiftIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSimpleGiftIds);
            }
            _tmpSimpleGiftIds = __intListConverter.convertToEntity(_tmp_3);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpStatus;
            // status is read but not filtered on; rows of every status that match the type are
            // returned.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final List<String> _tmpTickling;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTickling)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTickling);
            }
            _tmpTickling = __stringListConverter.convertToEntity(_tmp_4);
            final int _tmpType;
            // type is read back from the row, so every entity in the list carries the value that
            // was asked for.
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUnusableImage;
            if (_cursor.isNull(_cursorIndexOfUnusableImage)) {
              _tmpUnusableImage = null;
            } else {
              _tmpUnusableImage = _cursor.getString(_cursorIndexOfUnusableImage);
            }
            final String _tmpUsableImage;
            if (_cursor.isNull(_cursorIndexOfUsableImage)) {
              _tmpUsableImage = null;
            } else {
              _tmpUsableImage = _cursor.getString(_cursorIndexOfUsableImage);
            }
            final String _tmpWelcome;
            if (_cursor.isNull(_cursorIndexOfWelcome)) {
              _tmpWelcome = null;
            } else {
              _tmpWelcome = _cursor.getString(_cursorIndexOfWelcome);
            }
            final int _tmpExpense;
            _tmpExpense = _cursor.getInt(_cursorIndexOfExpense);
            // The same positional constructor call as in selectByKey; keep the two in step when
            // CatDaoEntity changes.
            _item = new CatDaoEntity(_tmpId,_tmpBackground,_tmpBadgeName,_tmpBaseImg,_tmpCatWidth,_tmpCatHeight,_tmpCategoryKey,_tmpCategoryName,_tmpCreateInfo,_tmpCreateDate,_tmpFavorabilityUpgrade,_tmpFavoriteFoodId,_tmpFavoriteFoodImg,_tmpFavoriteGiftIds,_tmpFeedImg,_tmpHandBookDetailImg,_tmpHandBookImg,_tmpHateFoodId,_tmpHateGiftIds,_tmpHeadPhoto,_tmpIntro,_tmpKey,_tmpMedalGreyImg,_tmpMedalImg,_tmpName,_tmpNoFeelingFoodId,_tmpOperaImg,_tmpSimpleFoodIds,_tmpSimpleGiftIds,_tmpSort,_tmpStatus,_tmpTickling,_tmpType,_tmpUnusableImage,_tmpUsableImage,_tmpWelcome,_tmpExpense);
            // Appended in cursor order, which the ORDER BY makes the sort order.
            _result.add(_item);
          }
          // Returned from inside the try, after which the finally block closes the cursor. The
          // list holds only built entities, never the cursor.
          return _result;
        } finally {
          // As in selectByKey, cleanup runs whether the loop finishes or a read throws partway
          // through.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Returns the rows whose id is in ids, ordered by sort rather than by the order of ids. Ids with
  // no row are simply absent, so the result can be shorter than the input. ids itself must not be
  // null, since its size is read before anything else.
  @Override
  public Object selectByIds(final List<Integer> ids,
      final Continuation<? super List<CatDaoEntity>> arg1) {
    // The SQL is built on every call because the number of placeholders depends on the list size;
    // a fixed string cannot hold a variable IN list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM cat_base WHERE id IN (");
    // Read once. The same count fixes both the placeholders and the length of the bind loop below.
    final int _inputSize = ids.size();
    // Appends one ? per element, comma-separated. For ids [3, 7, 9] the statement becomes SELECT *
    // FROM cat_base WHERE id IN (?,?,?) ORDER BY sort.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY sort");
    // The finished SQL differs with list length: one id gives IN (?), two give IN (?,?).
    final String _sql = _stringBuilder.toString();
    // One bound argument per element and no others, so for three ids _argCount is 3, and the pool
    // hands back a statement sized for that many.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Positions start at 1 and advance once per element, whether or not it is null, keeping each
    // value on its own placeholder.
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element is bound as NULL. Because id IN (..., NULL) never matches on that element,
      // it only takes up a placeholder.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        // Unboxed and widened to long for binding; 7 is bound as 7L.
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The whole list is bound into the statement before the Callable is created, so later changes
    // to ids do not affect this query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CatDaoEntity>>() {
      @Override
      @NonNull
      public List<CatDaoEntity> call() throws Exception {
        // The cursor runs the statement exactly as bound above, inside the Callable, so all
        // database work happens where CoroutinesRoom schedules it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These lookups run even when no row matched, since the cursor still reports its
          // columns; a missing column throws here regardless of the ids.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfBadgeName = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_name");
          final int _cursorIndexOfBaseImg = CursorUtil.getColumnIndexOrThrow(_cursor, "base_img");
          final int _cursorIndexOfCatWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_width");
          final int _cursorIndexOfCatHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_height");
          final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "category_key");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfCreateInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "create_info");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfFavorabilityUpgrade = CursorUtil.getColumnIndexOrThrow(_cursor, "favorability_upgrade");
          final int _cursorIndexOfFavoriteFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_food_id");
          final int _cursorIndexOfFavoriteFoodImg = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_food_img");
          final int _cursorIndexOfFavoriteGiftIds = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_gift_id");
          final int _cursorIndexOfFeedImg = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_img");
          final int _cursorIndexOfHandBookDetailImg = CursorUtil.getColumnIndexOrThrow(_cursor, "hand_book_detail_img");
          final int _cursorIndexOfHandBookImg = CursorUtil.getColumnIndexOrThrow(_cursor, "hand_book_img");
          final int _cursorIndexOfHateFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "hate_food_id");
          final int _cursorIndexOfHateGiftIds = CursorUtil.getColumnIndexOrThrow(_cursor, "hate_gift_id");
          final int _cursorIndexOfHeadPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "head_photo");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfMedalGreyImg = CursorUtil.getColumnIndexOrThrow(_cursor, "medal_grey_img");
          final int _cursorIndexOfMedalImg = CursorUtil.getColumnIndexOrThrow(_cursor, "medal_img");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNoFeelingFoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "no_feeling_food_id");
          final int _cursorIndexOfOperaImg = CursorUtil.getColumnIndexOrThrow(_cursor, "opera_img");
          final int _cursorIndexOfSimpleFoodIds = CursorUtil.getColumnIndexOrThrow(_cursor, "simple_food_id");
          final int _cursorIndexOfSimpleGiftIds = CursorUtil.getColumnIndexOrThrow(_cursor, "simple_gift_id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTickling = CursorUtil.getColumnIndexOrThrow(_cursor, "tickling");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnusableImage = CursorUtil.getColumnIndexOrThrow(_cursor, "unusable_image");
          final int _cursorIndexOfUsableImage = CursorUtil.getColumnIndexOrThrow(_cursor, "usable_image");
          final int _cursorIndexOfWelcome = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome");
          final int _cursorIndexOfExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "expense");
          // Empty when no id matched, never null.
          final List<CatDaoEntity> _result = new ArrayList<CatDaoEntity>(_cursor.getCount());
          // One entity per matching table row. An id listed twice in the input does not add a
          // second entity, because the rows come from the table, not from ids.
          while (_cursor.moveToNext()) {
            final CatDaoEntity _item_1;
            final int _tmpId;
            // The id is read back so callers can match entities to the ids they asked for, since
            // the list order follows sort instead.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            final String _tmpBadgeName;
            if (_cursor.isNull(_cursorIndexOfBadgeName)) {
              _tmpBadgeName = null;
            } else {
              _tmpBadgeName = _cursor.getString(_cursorIndexOfBadgeName);
            }
            final String _tmpBaseImg;
            if (_cursor.isNull(_cursorIndexOfBaseImg)) {
              _tmpBaseImg = null;
            } else {
              _tmpBaseImg = _cursor.getString(_cursorIndexOfBaseImg);
            }
            final int _tmpCatWidth;
            _tmpCatWidth = _cursor.getInt(_cursorIndexOfCatWidth);
            final int _tmpCatHeight;
            _tmpCatHeight = _cursor.getInt(_cursorIndexOfCatHeight);
            final String _tmpCategoryKey;
            if (_cursor.isNull(_cursorIndexOfCategoryKey)) {
              _tmpCategoryKey = null;
            } else {
              _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpCreateInfo;
            if (_cursor.isNull(_cursorIndexOfCreateInfo)) {
              _tmpCreateInfo = null;
            } else {
              _tmpCreateInfo = _cursor.getString(_cursorIndexOfCreateInfo);
            }
            final long _tmpCreateDate;
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            final int _tmpFavorabilityUpgrade;
            _tmpFavorabilityUpgrade = _cursor.getInt(_cursorIndexOfFavorabilityUpgrade);
            final int _tmpFavoriteFoodId;
            _tmpFavoriteFoodId = _cursor.getInt(_cursorIndexOfFavoriteFoodId);
            final String _tmpFavoriteFoodImg;
            if (_cursor.isNull(_cursorIndexOfFavoriteFoodImg)) {
              _tmpFavoriteFoodImg = null;
            } else {
              _tmpFavoriteFoodImg = _cursor.getString(_cursorIndexOfFavoriteFoodImg);
            }
            final List<Integer> _tmpFavoriteGiftIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFavoriteGiftIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFavoriteGiftIds);
            }
            // Decoded per row exactly as in selectByType; all three methods share
            // __intListConverter.
            _tmpFavoriteGiftIds = __intListConverter.convertToEntity(_tmp);
            final String _tmpFeedImg;
            if (_cursor.isNull(_cursorIndexOfFeedImg)) {
              _tmpFeedImg = null;
            } else {
              _tmpFeedImg = _cursor.getString(_cursorIndexOfFeedImg);
            }
            final String _tmpHandBookDetailImg;
            if (_cursor.isNull(_cursorIndexOfHandBookDetailImg)) {
              _tmpHandBookDetailImg = null;
            } else {
              _tmpHandBookDetailImg = _cursor.getString(_cursorIndexOfHandBookDetailImg);
            }
            final String _tmpHandBookImg;
            if (_cursor.isNull(_cursorIndexOfHandBookImg)) {
              _tmpHandBookImg = null;
            } else {
              _tmpHandBookImg = _cursor.getString(_cursorIndexOfHandBookImg);
            }
            final int _tmpHateFoodId;
            _tmpHateFoodId = _cursor.getInt(_cursorIndexOfHateFoodId);
            final List<Integer> _tmpHateGiftIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHateGiftIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfHateGiftIds);
            }
            _tmpHateGiftIds = __intListConverter.convertToEntity(_tmp_1);
            final String _tmpHeadPhoto;
            if (_cursor.isNull(_cursorIndexOfHeadPhoto)) {
              _tmpHeadPhoto = null;
            } else {
              _tmpHeadPhoto = _cursor.getString(_cursorIndexOfHeadPhoto);
            }
            final String _tmpIntro;
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              // key is not part of this query's filter, so it may be NULL or repeated across the
              // returned rows.
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpMedalGreyImg;
            if (_cursor.isNull(_cursorIndexOfMedalGreyImg)) {
              _tmpMedalGreyImg = null;
            } else {
              _tmpMedalGreyImg = _cursor.getString(_cursorIndexOfMedalGreyImg);
            }
            final String _tmpMedalImg;
            if (_cursor.isNull(_cursorIndexOfMedalImg)) {
              _tmpMedalImg = null;
            } else {
              _tmpMedalImg = _cursor.getString(_cursorIndexOfMedalImg);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpNoFeelingFoodId;
            _tmpNoFeelingFoodId = _cursor.getInt(_cursorIndexOfNoFeelingFoodId);
            final String _tmpOperaImg;
            if (_cursor.isNull(_cursorIndexOfOperaImg)) {
              _tmpOperaImg = null;
            } else {
              _tmpOperaImg = _cursor.getString(_cursorIndexOfOperaImg);
            }
            final List<Integer> _tmpSimpleFoodIds;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSimpleFoodIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSimpleFoodIds);
            }
            _tmpSimpleFoodIds = __intListConverter.convertToEntity(_tmp_2);
            final List<Integer> _tmpSimpleGiftIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSimpleGiftIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSimpleGiftIds);
            }
            _tmpSimpleGiftIds = __intListConverter.convertToEntity(_tmp_3);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpStatus;
            // status is not part of the filter here either; ids select rows regardless of status.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final List<String> _tmpTickling;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTickling)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTickling);
            }
            _tmpTickling = __stringListConverter.convertToEntity(_tmp_4);
            final int _tmpType;
            // type is not filtered either, so one list can hold rows of several types.
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUnusableImage;
            if (_cursor.isNull(_cursorIndexOfUnusableImage)) {
              _tmpUnusableImage = null;
            } else {
              _tmpUnusableImage = _cursor.getString(_cursorIndexOfUnusableImage);
            }
            final String _tmpUsableImage;
            if (_cursor.isNull(_cursorIndexOfUsableImage)) {
              _tmpUsableImage = null;
            } else {
              _tmpUsableImage = _cursor.getString(_cursorIndexOfUsableImage);
            }
            final String _tmpWelcome;
            if (_cursor.isNull(_cursorIndexOfWelcome)) {
              _tmpWelcome = null;
            } else {
              _tmpWelcome = _cursor.getString(_cursorIndexOfWelcome);
            }
            final int _tmpExpense;
            // expense is read with getInt like the other numeric columns, so it carries no
            // fractional part.
            _tmpExpense = _cursor.getInt(_cursorIndexOfExpense);
            // Positional arguments in the CatDaoEntity constructor order, identical to the other
            // two methods.
            _item_1 = new CatDaoEntity(_tmpId,_tmpBackground,_tmpBadgeName,_tmpBaseImg,_tmpCatWidth,_tmpCatHeight,_tmpCategoryKey,_tmpCategoryName,_tmpCreateInfo,_tmpCreateDate,_tmpFavorabilityUpgrade,_tmpFavoriteFoodId,_tmpFavoriteFoodImg,_tmpFavoriteGiftIds,_tmpFeedImg,_tmpHandBookDetailImg,_tmpHandBookImg,_tmpHateFoodId,_tmpHateGiftIds,_tmpHeadPhoto,_tmpIntro,_tmpKey,_tmpMedalGreyImg,_tmpMedalImg,_tmpName,_tmpNoFeelingFoodId,_tmpOperaImg,_tmpSimpleFoodIds,_tmpSimpleGiftIds,_tmpSort,_tmpStatus,_tmpTickling,_tmpType,_tmpUnusableImage,_tmpUsableImage,_tmpWelcome,_tmpExpense);
            // Added in sort order, so callers wanting the ids' own order must reorder the list
            // themselves.
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closed and released on every path, as in the other methods; the statement must not be
          // used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Lists the converters that must be supplied to the database from outside. It is empty because
  // both converters used here are created in this class's own fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
