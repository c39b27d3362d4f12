/*
 * Stores and reads cat records in the cat_base SQLite table through Room, turning each 37-column
 * row into a CatDaoEntity and back. One insertion adapter, built in the constructor, binds an
 * entity's fields to the positional placeholders of an INSERT OR REPLACE statement. Every reading
 * method instead acquires a pooled RoomSQLiteQuery, binds its arguments at once and passes a
 * Callable to CoroutinesRoom.execute, which delivers the result through the Continuation. Four
 * integer-list columns pass through the shared IntListConverter and one string-list column through
 * the StringListConverter, in both directions. Two lookups return only a four-field CatWardrobe
 * projection instead of the full entity, and each reading Callable closes its cursor and releases
 * its statement in a finally block.
 */
package app.bill.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bill.converter.IntListConverter;
import app.bill.converter.StringListConverter;

import com.dranorix.kittykeeping.data.model.cat.CatDaoEntity;
import com.dranorix.kittykeeping.data.model.cat.CatWardrobe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements CatDao's suspend methods against one RoomDatabase. The converters are final
 * per-instance fields, so every read and write through one instance uses the same converter
 * objects.
 */
@SuppressWarnings("unchecked")
public final class CatDaoImpl implements CatDao {
  /**
   * Database that every query and transaction in this class runs on. The insertion adapter is
   * bound to it too, so inserts and reads share its transaction state.
   */
  private final RoomDatabase database;

  /**
   * Holds the INSERT OR REPLACE statement text and the binding rules for cat_base. insertAll is
   * its only user and passes it a whole list, so each entity is bound and executed in turn.
   */
  private final EntityInsertionAdapter<CatDaoEntity> insertionAdapter;

  /**
   * Turns a List<Integer> into the single text value stored in favorite_gift_id, hate_gift_id,
   * simple_food_id and simple_gift_id, and turns that text back into a list when rows are read. A
   * null result on write is stored as SQL NULL.
   */
  private final IntListConverter intConverter = new IntListConverter();

  /**
   * Plays the same role as intConverter but for the tickling column, which holds a List<String>;
   * no other column goes through this converter.
   */
  private final StringListConverter stringConverter = new StringListConverter();

  /**
   * Builds the insertion adapter up front, so the statement text and binding rules exist before
   * any insertAll call. The reading methods need nothing from the constructor beyond the database
   * reference.
   */
  public CatDaoImpl(RoomDatabase database) {
    this.database = database;
    // Anonymous adapter: createQuery supplies the SQL and bind copies one entity's fields into it,
    // with placeholder positions counted from 1.
    this.insertionAdapter = new EntityInsertionAdapter<CatDaoEntity>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that collides with the new one on
        // a primary key or unique constraint before inserting, so such a collision overwrites
        // instead of failing. The column order here fixes the bind indexes: the nth listed column
        // takes placeholder n, 37 in all.
        return "INSERT OR REPLACE INTO `cat_base` (`id`,`background`,`badge_name`,`base_img`,`cat_width`,`cat_height`,`category_key`,`category_name`,`create_info`,`create_date`,`favorability_upgrade`,`favorite_food_id`,`favorite_food_img`,`favorite_gift_id`,`feed_img`,`hand_book_detail_img`,`hand_book_img`,`hate_food_id`,`hate_gift_id`,`head_photo`,`intro`,`key`,`medal_grey_img`,`medal_img`,`name`,`no_feeling_food_id`,`opera_img`,`simple_food_id`,`simple_gift_id`,`sort`,`status`,`tickling`,`type`,`unusable_image`,`usable_image`,`welcome`,`expense`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CatDaoEntity entity) {
        // Index 1 is id. The int is widened to long because SQLite integer bindings take a long,
        // so id 7 is bound as 7L.
        stmt.bindLong(1, entity.getId());
        // Nullable text fields all follow one pattern. SupportSQLiteStatement.bindString does not
        // accept null, so a null field is bound as SQL NULL instead. Index 2 is background.
        if (entity.getBackground() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getBackground());
        }
        if (entity.getBadgeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getBadgeName());
        }
        if (entity.getBaseImg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getBaseImg());
        }
        // Width and height go in at indexes 5 and 6 with no null branch, so these columns never
        // receive NULL from this method.
        stmt.bindLong(5, entity.getCatWidth());
        stmt.bindLong(6, entity.getCatHeight());
        // category_key and category_name (indexes 7 and 8) may be stored as NULL.
        // findByCategoryName matches on category_name, and a NULL value there never satisfies its
        // LIKE.
        if (entity.getCategoryKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getCategoryKey());
        }
        if (entity.getCategoryName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getCategoryName());
        }
        if (entity.getCreateInfo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getCreateInfo());
        }
        // create_date is the one field that the readers fetch with getLong, so its full long range
        // survives a round trip; the other integer columns are fetched with getInt.
        stmt.bindLong(10, entity.getCreateDate());
        stmt.bindLong(11, entity.getFavorabilityUpgrade());
        stmt.bindLong(12, entity.getFavoriteFoodId());
        if (entity.getFavoriteFoodImg() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getFavoriteFoodImg());
        }
        // List fields are first converted to text. The converter's output, not the list itself, is
        // what gets checked for null before binding at index 14.
        final String _tmp = intConverter.convertToDatabase(entity.getFavoriteGiftIds());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        if (entity.getFeedImg() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getFeedImg());
        }
        if (entity.getHandBookDetailImg() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getHandBookDetailImg());
        }
        if (entity.getHandBookImg() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getHandBookImg());
        }
        // hate_food_id at index 18 is a single integer, while hate_gift_id at index 19 is a
        // converted list. This mirrors the favorite food id and gift list pair at indexes 12 and
        // 14.
        stmt.bindLong(18, entity.getHateFoodId());
        final String _tmp_1 = intConverter.convertToDatabase(entity.getHateGiftIds());
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_1);
        }
        if (entity.getHeadPhoto() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getHeadPhoto());
        }
        if (entity.getIntro() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getIntro());
        }
        // Index 22 is the key column that both wardrobe lookups filter on by equality.
        if (entity.getKey() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getKey());
        }
        if (entity.getMedalGreyImg() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getMedalGreyImg());
        }
        if (entity.getMedalImg() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getMedalImg());
        }
        if (entity.getName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getName());
        }
        // no_feeling_food_id at index 26 is another plain integer with no null branch.
        stmt.bindLong(26, entity.getNoFeelingFoodId());
        if (entity.getOperaImg() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, entity.getOperaImg());
        }
        // simple_food_id and simple_gift_id (indexes 28 and 29) both hold lists despite their
        // singular names, so both pass through intConverter.
        final String _tmp_2 = intConverter.convertToDatabase(entity.getSimpleFoodIds());
        if (_tmp_2 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_2);
        }
        final String _tmp_3 = intConverter.convertToDatabase(entity.getSimpleGiftIds());
        if (_tmp_3 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_3);
        }
        stmt.bindLong(30, entity.getSort());
        stmt.bindLong(31, entity.getStatus());
        // tickling is the only List<String> column. It goes through stringConverter and lands at
        // index 32.
        final String _tmp_4 = stringConverter.convertToDatabase(entity.getTickling());
        if (_tmp_4 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_4);
        }
        // Index 33 is this table's own type column. It is separate from user_cat.type, which
        // findWardrobeByKeyForUser filters on.
        stmt.bindLong(33, entity.getType());
        if (entity.getUnusableImage() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, entity.getUnusableImage());
        }
        if (entity.getUsableImage() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, entity.getUsableImage());
        }
        if (entity.getWelcome() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, entity.getWelcome());
        }
        // expense closes the list at index 37, matching the 37th placeholder. Adding a column
        // means adding it to the SQL, to this method at the matching index, and to every full-row
        // reader's constructor call in the same position.
        stmt.bindLong(37, entity.getExpense());
      }
    };
  }

  /**
   * Inserts every entity in one transaction and returns SQLite row ids in list order, so three
   * entities yield three ids. The Continuation parameter and Object return are how a Kotlin
   * suspend function appears to Java: the value is either the result or a suspension marker.
   */
  @Override
  public Object insertAll(final List<CatDaoEntity> entities,
      Continuation<? super List<Long>> continuation) {
    // The true flag tells CoroutinesRoom this work is transactional, so Room routes it through its
    // transaction handling instead of the plain query path used by the readers.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // The explicit transaction groups all inserts. If any one throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back the rows already written in this call.
        database.beginTransaction();
        try {
          // Executes the statement once per entity and collects each returned row id. An empty
          // list runs no statement and yields an empty id list.
          List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
          // Marks the transaction for commit, so it sits after the last insert; nothing that can
          // fail should come between it and endTransaction.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on both the success path and the exception path. It commits when the transaction
          // was marked successful and rolls back otherwise, so no transaction is left open after
          // the call.
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Loads every cat row into a list ordered by ascending id. An empty table gives an empty list,
   * not null.
   */
  @Override
  public Object getAll(Continuation<? super List<CatDaoEntity>> continuation) {
    final String _sql = "SELECT * FROM cat_base ORDER BY id;";
    // acquire(_sql, 0) takes a pooled query object sized for zero arguments. It is released only
    // in the finally block inside the Callable and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false marks this as a read, so no transaction is opened for the single SELECT.
    return CoroutinesRoom.execute(database, false, new Callable<List<CatDaoEntity>>() {
      @Override
      public List<CatDaoEntity> call() throws Exception {
        // Runs the SELECT without copying the cursor into memory and without a cancellation
        // signal. The cursor therefore has to be closed here, which the finally block does.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop, rather than for each row.
          // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent, so a
          // table missing any expected column fails the whole call instead of returning partial
          // entities.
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
          // The column is named favorite_gift_id but holds the converted list, so this index feeds
          // the list-valued field.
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
          // Pre-sizing to the cursor's row count avoids regrowth; 40 rows give an initial capacity
          // of 40.
          final List<CatDaoEntity> _result = new ArrayList<CatDaoEntity>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
          // loop ends when no rows remain. With zero rows the body never runs.
          while(_cursor.moveToNext()) {
            final CatDaoEntity _item;
            final int _tmpId;
            // Integer columns are read with no null check; only text columns tell NULL apart from
            // a value.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBackground;
            // Text columns call isNull first, so a stored NULL comes back as a Java null rather
            // than whatever getString would return for it.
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
            // create_date is declared long and read with getLong, matching the long bind on the
            // write side.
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
            // List columns are read as raw text, or null when the column is NULL, and then handed
            // to intConverter. The converter alone decides what a NULL or empty column becomes in
            // the entity.
            final List<Integer> _tmpFavoriteGiftIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFavoriteGiftIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFavoriteGiftIds);
            }
            _tmpFavoriteGiftIds = intConverter.convertToEntity(_tmp);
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
            // hate_food_id is fetched as a single int, unlike the list read for hate_gift_id just
            // below.
            final int _tmpHateFoodId;
            _tmpHateFoodId = _cursor.getInt(_cursorIndexOfHateFoodId);
            final List<Integer> _tmpHateGiftIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHateGiftIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfHateGiftIds);
            }
            _tmpHateGiftIds = intConverter.convertToEntity(_tmp_1);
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
            // no_feeling_food_id is a plain int read, like the other food ids, with no conversion.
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
            _tmpSimpleFoodIds = intConverter.convertToEntity(_tmp_2);
            final List<Integer> _tmpSimpleGiftIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSimpleGiftIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSimpleGiftIds);
            }
            _tmpSimpleGiftIds = intConverter.convertToEntity(_tmp_3);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final List<String> _tmpTickling;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTickling)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTickling);
            }
            // tickling reverses the write done in bind at index 32, turning the stored text back
            // into a List<String>.
            _tmpTickling = stringConverter.convertToEntity(_tmp_4);
            final int _tmpType;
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
            // Arguments are positional and must follow the entity constructor's parameter order,
            // which here matches the INSERT column order. Swapping two values of the same type,
            // such as catWidth and catHeight, would still compile but would mix up the fields.
            _item = new CatDaoEntity(_tmpId,_tmpBackground,_tmpBadgeName,_tmpBaseImg,_tmpCatWidth,_tmpCatHeight,_tmpCategoryKey,_tmpCategoryName,_tmpCreateInfo,_tmpCreateDate,_tmpFavorabilityUpgrade,_tmpFavoriteFoodId,_tmpFavoriteFoodImg,_tmpFavoriteGiftIds,_tmpFeedImg,_tmpHandBookDetailImg,_tmpHandBookImg,_tmpHateFoodId,_tmpHateGiftIds,_tmpHeadPhoto,_tmpIntro,_tmpKey,_tmpMedalGreyImg,_tmpMedalImg,_tmpName,_tmpNoFeelingFoodId,_tmpOperaImg,_tmpSimpleFoodIds,_tmpSimpleGiftIds,_tmpSort,_tmpStatus,_tmpTickling,_tmpType,_tmpUnusableImage,_tmpUsableImage,_tmpWelcome,_tmpExpense);
            // Each row becomes a new entity, so the list order is the cursor order, which is
            // ascending id.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement both run even if mapping throws.
          // release returns the query object to Room's pool, so it comes after the cursor that
          // reads from it is closed.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the number of rows in cat_base as an Integer.
   */
  @Override
  public Object count(Continuation<? super Integer> continuation) {
    // COUNT(*) with no GROUP BY yields exactly one row, giving 0 for an empty table.
    final String _sql = "SELECT COUNT(*) FROM cat_base;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst reports whether a row exists. Column 0 is the single COUNT(*) value, read
          // by position because it has no column name to look up.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The return type allows null through this branch and the else below. With COUNT(*)
            // the value read is the row count itself, for example 12 for twelve rows.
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
          // Releases the zero-argument statement after the cursor is closed, as the other readers
          // do.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the first cat whose category_name matches name under SQL LIKE, or null when nothing
   * matches.
   */
  @Override
  public Object findByCategoryName(final String name, Continuation<? super CatDaoEntity> continuation) {
    // LIKE treats % and _ in name as wildcards, and SQLite's default LIKE ignores ASCII case, so
    // 'tabby' matches 'Tabby' and 'ta%' matches both. LIMIT 1 keeps one row, and with no ORDER BY
    // the query does not fix which row when several match.
    final String _sql = "SELECT * FROM cat_base WHERE category_name Like ? LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL. category_name LIKE NULL is never true, so the call then returns
    // null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The argument is bound before the Callable is built, so the statement is fully prepared when
    // CoroutinesRoom runs it.
    return CoroutinesRoom.execute(database, false, new Callable<CatDaoEntity>() {
      @Override
      public CatDaoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // These lookups are repeated here rather than shared, so renaming a column in the table
          // means renaming it in getAll, findByCategoryName and findById alike.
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
          final CatDaoEntity _result;
          // Only the first row is mapped. With no match the cursor is empty, moveToFirst returns
          // false and the else branch yields null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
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
            _tmpFavoriteGiftIds = intConverter.convertToEntity(_tmp);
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
            _tmpHateGiftIds = intConverter.convertToEntity(_tmp_1);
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
            _tmpSimpleFoodIds = intConverter.convertToEntity(_tmp_2);
            final List<Integer> _tmpSimpleGiftIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSimpleGiftIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSimpleGiftIds);
            }
            _tmpSimpleGiftIds = intConverter.convertToEntity(_tmp_3);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final List<String> _tmpTickling;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTickling)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTickling);
            }
            _tmpTickling = stringConverter.convertToEntity(_tmp_4);
            final int _tmpType;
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
            // Builds the result from the same 37 positional arguments as getAll, so the two
            // mappings must change together.
            _result = new CatDaoEntity(_tmpId,_tmpBackground,_tmpBadgeName,_tmpBaseImg,_tmpCatWidth,_tmpCatHeight,_tmpCategoryKey,_tmpCategoryName,_tmpCreateInfo,_tmpCreateDate,_tmpFavorabilityUpgrade,_tmpFavoriteFoodId,_tmpFavoriteFoodImg,_tmpFavoriteGiftIds,_tmpFeedImg,_tmpHandBookDetailImg,_tmpHandBookImg,_tmpHateFoodId,_tmpHateGiftIds,_tmpHeadPhoto,_tmpIntro,_tmpKey,_tmpMedalGreyImg,_tmpMedalImg,_tmpName,_tmpNoFeelingFoodId,_tmpOperaImg,_tmpSimpleFoodIds,_tmpSimpleGiftIds,_tmpSort,_tmpStatus,_tmpTickling,_tmpType,_tmpUnusableImage,_tmpUsableImage,_tmpWelcome,_tmpExpense);
          } else {
            // A null here is the normal no-match result and is passed on through the Continuation
            // unchanged.
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup runs whether or not a row was found.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns a four-field CatWardrobe (id, name, category name, medal image) for the cat whose key
   * column equals catKey, or null when no row has that key.
   */
  @Override
  public Object findWardrobeByKey(final String catKey,
      Continuation<? super CatWardrobe> continuation) {
    // The aliases give the columns the exact names looked up below; without AS categoryName and AS
    // medalImg the cursor would expose category_name and medal_img, and getColumnIndexOrThrow
    // would throw. key is quoted with backticks because KEY is an SQL keyword.
    final String _sql = "SELECT a.id, a.name, a.category_name AS categoryName, a.medal_img AS medalImg FROM cat_base a WHERE a.`key` = ? LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Equality with NULL is never true in SQL, so a null catKey matches nothing and the method
    // returns null.
    if (catKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catKey);
    }
    return CoroutinesRoom.execute(database, false, new Callable<CatWardrobe>() {
      @Override
      public CatWardrobe call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are looked up by the selected names, including the aliased categoryName and
          // medalImg rather than the table's underscored names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfMedalImg = CursorUtil.getColumnIndexOrThrow(_cursor, "medalImg");
          final CatWardrobe _result;
          // LIMIT 1 means the cursor holds at most one row, so only moveToFirst is needed.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpMedalImg;
            if (_cursor.isNull(_cursorIndexOfMedalImg)) {
              _tmpMedalImg = null;
            } else {
              _tmpMedalImg = _cursor.getString(_cursorIndexOfMedalImg);
            }
            // CatWardrobe takes id, name, categoryName and medalImg in that order. id comes from
            // getInt with no null branch, while the three text values may be null.
            _result = new CatWardrobe(_tmpId,_tmpName,_tmpCategoryName,_tmpMedalImg);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Works like findWardrobeByKey, but returns the cat only when user_cat has a row linking it to
   * userId with type 0. Otherwise the result is null, even if the key exists in cat_base.
   */
  @Override
  public Object findWardrobeByKeyForUser(final String catKey, final int userId,
      Continuation<? super CatWardrobe> continuation) {
    // The INNER JOIN keeps a cat row only if a.id equals b.relation_id, b.type is 0 and b.user_id
    // equals the first argument. Several matching user_cat rows would repeat the same cat, and
    // LIMIT 1 reduces that to one.
    final String _sql = "SELECT a.id, a.name, a.category_name AS categoryName, a.medal_img AS medalImg FROM cat_base a INNER JOIN user_cat b ON a.id = b.relation_id AND b.type = 0 AND b.user_id = ? WHERE a.`key` = ? LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholders are numbered by where they appear in the SQL text. The user_id placeholder in
    // the ON clause comes before the key placeholder in WHERE, so userId binds to 1 and catKey to
    // 2; userId 12 therefore sets b.user_id = 12.
    _statement.bindLong(_argIndex, userId);
    // Index 2 is the key comparison. A null catKey again binds NULL and makes the lookup return
    // null.
    _argIndex = 2;
    if (catKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catKey);
    }
    return CoroutinesRoom.execute(database, false, new Callable<CatWardrobe>() {
      @Override
      public CatWardrobe call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfMedalImg = CursorUtil.getColumnIndexOrThrow(_cursor, "medalImg");
          final CatWardrobe _result;
          // No joined row means an empty cursor, so a user without the link gets null here.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpMedalImg;
            if (_cursor.isNull(_cursorIndexOfMedalImg)) {
              _tmpMedalImg = null;
            } else {
              _tmpMedalImg = _cursor.getString(_cursorIndexOfMedalImg);
            }
            // The projection and mapping match findWardrobeByKey exactly; only the join filter
            // differs.
            _result = new CatWardrobe(_tmpId,_tmpName,_tmpCategoryName,_tmpMedalImg);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the cat row whose id equals the argument, or null when no such row exists.
   */
  @Override
  public Object findById(final int id, Continuation<? super CatDaoEntity> continuation) {
    // There is no LIMIT clause; if several rows shared an id, only the first would be mapped,
    // because the code reads after moveToFirst alone.
    final String _sql = "SELECT * FROM cat_base WHERE id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is an int widened to long for binding, so unlike the text lookups there is no null case
    // to handle.
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(database, false, new Callable<CatDaoEntity>() {
      @Override
      public CatDaoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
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
          final CatDaoEntity _result;
          // An id with no row leaves the cursor empty, and the result falls through to null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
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
            _tmpFavoriteGiftIds = intConverter.convertToEntity(_tmp);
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
            _tmpHateGiftIds = intConverter.convertToEntity(_tmp_1);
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
            _tmpSimpleFoodIds = intConverter.convertToEntity(_tmp_2);
            final List<Integer> _tmpSimpleGiftIds;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSimpleGiftIds)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSimpleGiftIds);
            }
            _tmpSimpleGiftIds = intConverter.convertToEntity(_tmp_3);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final List<String> _tmpTickling;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTickling)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTickling);
            }
            _tmpTickling = stringConverter.convertToEntity(_tmp_4);
            final int _tmpType;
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
            // Last of the three full-row mappings. A column added to cat_base needs its index
            // lookup, its read (with a null check if nullable) and its constructor argument here
            // as well as in getAll and findByCategoryName.
            _result = new CatDaoEntity(_tmpId,_tmpBackground,_tmpBadgeName,_tmpBaseImg,_tmpCatWidth,_tmpCatHeight,_tmpCategoryKey,_tmpCategoryName,_tmpCreateInfo,_tmpCreateDate,_tmpFavorabilityUpgrade,_tmpFavoriteFoodId,_tmpFavoriteFoodImg,_tmpFavoriteGiftIds,_tmpFeedImg,_tmpHandBookDetailImg,_tmpHandBookImg,_tmpHateFoodId,_tmpHateGiftIds,_tmpHeadPhoto,_tmpIntro,_tmpKey,_tmpMedalGreyImg,_tmpMedalImg,_tmpName,_tmpNoFeelingFoodId,_tmpOperaImg,_tmpSimpleFoodIds,_tmpSimpleGiftIds,_tmpSort,_tmpStatus,_tmpTickling,_tmpType,_tmpUnusableImage,_tmpUsableImage,_tmpWelcome,_tmpExpense);
          } else {
            // No matching id gives null, not an exception.
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup follows the same order as the other readers: the cursor is closed first, then
          // the pooled statement is released.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
