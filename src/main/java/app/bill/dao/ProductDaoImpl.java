/*
 * Stores and reads shop products in the SQLite table product through Room, implementing the
 * suspend methods of ProductDao. Each public method wraps its work in a Callable that
 * CoroutinesRoom.execute runs away from the caller's thread, then resumes the caller's coroutine
 * with the result. The two writes, insertAll and deleteOthers, run their statement inside an
 * explicit transaction. The three reads bind their arguments to a pooled RoomSQLiteQuery, map each
 * cursor row column by column into a Product, and close the cursor and release the statement in a
 * finally block. The bind order in the insertion adapter and the constructor argument order in
 * each of the three readers all follow the 23-column list in createQuery, so a new Product column
 * has to be added in all four places and in that SQL.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dranorix.kittykeeping.data.model.shop.Product;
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
 * Room DAO for the product table (ProductDao); suspend calls run through CoroutinesRoom, and
 * writes run inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDaoImpl implements ProductDao {
  // The database every call runs against; the write methods also use it for beginTransaction,
  // setTransactionSuccessful, endTransaction and compileStatement.
  private final RoomDatabase __db;

  // Holds the INSERT SQL and the binding code for Product rows so they can be reused; insertAll is
  // its only user in this class.
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  // Builds the insertion adapter once, so each insertAll call reuses the same SQL and binding code
  // against the same database that the reads use.
  public ProductDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE makes a row that clashes with an existing one replace it instead of
        // failing the whole batch. The 23 question marks pair with bind indices 1 to 23 below, in
        // the same column order.
        return "INSERT OR REPLACE INTO `product` (`id`,`name`,`cate`,`corner_mark`,`count`,`fragment_count`,`gold`,`img`,`is_new`,`order_num`,`sale_type`,`start_date`,`end_date`,`avatar`,`in_theme_image`,`intro`,`fit_cats`,`unusable_image`,`usable_image`,`is_vip`,`is_hot`,`pay_type`,`price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one Product to the INSERT statement. Index n fills the n-th column named in
      // createQuery, so reordering either list shifts values into the wrong columns without any
      // error when the types still fit.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Product entity) {
        statement.bindLong(1, entity.getId());
        // Nullable text columns are bound as SQL NULL, not as an empty string, so the readers give
        // back null for them.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getCate());
        if (entity.getCornerMark() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCornerMark());
        }
        statement.bindLong(5, entity.getCount());
        statement.bindLong(6, entity.getFragmentCount());
        statement.bindLong(7, entity.getGold());
        if (entity.getImg() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getImg());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers turn any
        // non-zero value back into true.
        final int _tmp = entity.isNew() ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindLong(10, entity.getOrderNum());
        statement.bindLong(11, entity.getSaleType());
        if (entity.getStartDate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getEndDate());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAvatar());
        }
        if (entity.getInThemeImage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getInThemeImage());
        }
        if (entity.getIntro() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getIntro());
        }
        if (entity.getFitCats() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFitCats());
        }
        if (entity.getUnusableImage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getUnusableImage());
        }
        if (entity.getUsableImage() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getUsableImage());
        }
        // is_vip and is_hot follow the same 1/0 encoding as is_new.
        final int _tmp_1 = entity.isVip() ? 1 : 0;
        statement.bindLong(20, _tmp_1);
        final int _tmp_2 = entity.isHot() ? 1 : 0;
        statement.bindLong(21, _tmp_2);
        statement.bindLong(22, entity.getPayType());
        // price is the only floating-point column. It is written with bindDouble and read back
        // with getDouble in every reader.
        statement.bindDouble(23, entity.getPrice());
      }
    };
  }

  // Inserts or replaces all given products in one transaction and returns their row ids in list
  // order. The return type is Object because this implements a Kotlin suspend method: the value is
  // either the finished list or the coroutine suspension marker.
  @Override
  public Object insertAll(final List<? extends Product> products,
      final Continuation<? super List<Long>> arg1) {
    // Passing true makes CoroutinesRoom treat the Callable as a write and run it on Room's
    // transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // All rows go in under one transaction. If any product fails, endTransaction runs without
        // the success mark, the earlier inserts are rolled back, and the exception reaches the
        // caller instead of a partial insert.
        __db.beginTransaction();
        try {
          // Row ids come back in the same order as products. An empty list writes nothing and
          // returns an empty list.
          final List<Long> _result = __insertionAdapterOfProduct.insertAndReturnIdsList(products);
          // This has to run before endTransaction in the finally block; without it, endTransaction
          // rolls back every insert.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Reads every product, sorted by order_num in ascending order. Products with the same order_num
  // come back in whatever order SQLite returns them, and an empty table gives an empty list.
  @Override
  public Object selectAll(final Continuation<? super List<? extends Product>> arg0) {
    final String _sql = "SELECT * FROM product ORDER BY order_num";
    // Takes a pooled statement sized for zero bind arguments. It must be released after use, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal goes to CoroutinesRoom.execute, which cancels it if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read outside a transaction, on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends Product>>() {
      @Override
      @NonNull
      public List<? extends Product> call() throws Exception {
        // The cursor is opened inside call, on the background thread, not when selectAll itself is
        // invoked.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once, before the row loop. If the table lacks
          // one of these columns, the lookup throws instead of filling a field from the wrong
          // column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
          final int _cursorIndexOfCornerMark = CursorUtil.getColumnIndexOrThrow(_cursor, "corner_mark");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfFragmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fragment_count");
          final int _cursorIndexOfGold = CursorUtil.getColumnIndexOrThrow(_cursor, "gold");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
          final int _cursorIndexOfSaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_type");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfInThemeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "in_theme_image");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfFitCats = CursorUtil.getColumnIndexOrThrow(_cursor, "fit_cats");
          final int _cursorIndexOfUnusableImage = CursorUtil.getColumnIndexOrThrow(_cursor, "unusable_image");
          final int _cursorIndexOfUsableImage = CursorUtil.getColumnIndexOrThrow(_cursor, "usable_image");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
          final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hot");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          // The list is presized to the cursor's row count so that adding rows never has to grow
          // it.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          // The cursor starts before the first row, so each pass of the loop reads one row, and an
          // empty result skips the loop entirely.
          while (_cursor.moveToNext()) {
            final Product _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // Each nullable text column is checked with isNull first, so a stored NULL becomes
            // null in the Product explicitly.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpCate;
            _tmpCate = _cursor.getInt(_cursorIndexOfCate);
            final String _tmpCornerMark;
            if (_cursor.isNull(_cursorIndexOfCornerMark)) {
              _tmpCornerMark = null;
            } else {
              _tmpCornerMark = _cursor.getString(_cursorIndexOfCornerMark);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final int _tmpFragmentCount;
            _tmpFragmentCount = _cursor.getInt(_cursorIndexOfFragmentCount);
            final int _tmpGold;
            _tmpGold = _cursor.getInt(_cursorIndexOfGold);
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            // Any non-zero stored value reads as true. For example, is_new of 1 or 2 both give
            // true, and 0 gives false.
            _tmpIsNew = _tmp != 0;
            final int _tmpOrderNum;
            _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
            final int _tmpSaleType;
            _tmpSaleType = _cursor.getInt(_cursorIndexOfSaleType);
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpInThemeImage;
            if (_cursor.isNull(_cursorIndexOfInThemeImage)) {
              _tmpInThemeImage = null;
            } else {
              _tmpInThemeImage = _cursor.getString(_cursorIndexOfInThemeImage);
            }
            final String _tmpIntro;
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            }
            final String _tmpFitCats;
            if (_cursor.isNull(_cursorIndexOfFitCats)) {
              _tmpFitCats = null;
            } else {
              _tmpFitCats = _cursor.getString(_cursorIndexOfFitCats);
            }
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
            final boolean _tmpIsVip;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpIsVip = _tmp_1 != 0;
            final boolean _tmpIsHot;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHot);
            _tmpIsHot = _tmp_2 != 0;
            final int _tmpPayType;
            _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            // The arguments follow the order of the Product constructor's parameters, which is
            // also the column order in createQuery. Swapping two fields of the same type, such as
            // count and gold, would still compile but would mix up their values.
            _item = new Product(_tmpId,_tmpName,_tmpCate,_tmpCornerMark,_tmpCount,_tmpFragmentCount,_tmpGold,_tmpImg,_tmpIsNew,_tmpOrderNum,_tmpSaleType,_tmpStartDate,_tmpEndDate,_tmpAvatar,_tmpInThemeImage,_tmpIntro,_tmpFitCats,_tmpUnusableImage,_tmpUsableImage,_tmpIsVip,_tmpIsHot,_tmpPayType,_tmpPrice);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even when mapping a row throws, so the
          // pooled statement always goes back to Room.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Uses the same row mapping as selectAll, but only for rows whose cate equals the argument,
  // still ordered by order_num. A cate with no products gives an empty list.
  @Override
  public Object selectByCate(final int cate,
      final Continuation<? super List<? extends Product>> arg1) {
    // The ? is filled by bindLong below. Binding the value, rather than writing it into the text,
    // keeps the SQL string fixed for every cate.
    final String _sql = "SELECT * FROM product WHERE cate = ? ORDER BY order_num";
    // Reserves one bind slot, for cate. Bind indices start at 1, not 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // cate is bound as an integer, so the WHERE clause compares numbers rather than text.
    _statement.bindLong(_argIndex, cate);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends Product>>() {
      @Override
      @NonNull
      public List<? extends Product> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
          final int _cursorIndexOfCornerMark = CursorUtil.getColumnIndexOrThrow(_cursor, "corner_mark");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfFragmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fragment_count");
          final int _cursorIndexOfGold = CursorUtil.getColumnIndexOrThrow(_cursor, "gold");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
          final int _cursorIndexOfSaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_type");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfInThemeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "in_theme_image");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfFitCats = CursorUtil.getColumnIndexOrThrow(_cursor, "fit_cats");
          final int _cursorIndexOfUnusableImage = CursorUtil.getColumnIndexOrThrow(_cursor, "unusable_image");
          final int _cursorIndexOfUsableImage = CursorUtil.getColumnIndexOrThrow(_cursor, "usable_image");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
          final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hot");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          // This row loop matches the one in selectAll line for line, so a change to the column
          // mapping has to be made in both loops and in selectById.
          while (_cursor.moveToNext()) {
            final Product _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpCate;
            _tmpCate = _cursor.getInt(_cursorIndexOfCate);
            final String _tmpCornerMark;
            if (_cursor.isNull(_cursorIndexOfCornerMark)) {
              _tmpCornerMark = null;
            } else {
              _tmpCornerMark = _cursor.getString(_cursorIndexOfCornerMark);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final int _tmpFragmentCount;
            _tmpFragmentCount = _cursor.getInt(_cursorIndexOfFragmentCount);
            final int _tmpGold;
            _tmpGold = _cursor.getInt(_cursorIndexOfGold);
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            final int _tmpOrderNum;
            _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
            final int _tmpSaleType;
            _tmpSaleType = _cursor.getInt(_cursorIndexOfSaleType);
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpInThemeImage;
            if (_cursor.isNull(_cursorIndexOfInThemeImage)) {
              _tmpInThemeImage = null;
            } else {
              _tmpInThemeImage = _cursor.getString(_cursorIndexOfInThemeImage);
            }
            final String _tmpIntro;
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            }
            final String _tmpFitCats;
            if (_cursor.isNull(_cursorIndexOfFitCats)) {
              _tmpFitCats = null;
            } else {
              _tmpFitCats = _cursor.getString(_cursorIndexOfFitCats);
            }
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
            final boolean _tmpIsVip;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpIsVip = _tmp_1 != 0;
            final boolean _tmpIsHot;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHot);
            _tmpIsHot = _tmp_2 != 0;
            final int _tmpPayType;
            _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item = new Product(_tmpId,_tmpName,_tmpCate,_tmpCornerMark,_tmpCount,_tmpFragmentCount,_tmpGold,_tmpImg,_tmpIsNew,_tmpOrderNum,_tmpSaleType,_tmpStartDate,_tmpEndDate,_tmpAvatar,_tmpInThemeImage,_tmpIntro,_tmpFitCats,_tmpUnusableImage,_tmpUsableImage,_tmpIsVip,_tmpIsHot,_tmpPayType,_tmpPrice);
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

  // Returns the product with the given id, or null when no row matches.
  @Override
  public Object selectById(final int id, final Continuation<? super Product> arg1) {
    // LIMIT 1 keeps at most one row in the cursor, so moveToFirst below sees the only candidate.
    final String _sql = "SELECT * FROM product WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The Callable is marked Nullable because a missing row leads to a null result rather than an
    // exception.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Product>() {
      @Override
      @Nullable
      public Product call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
          final int _cursorIndexOfCornerMark = CursorUtil.getColumnIndexOrThrow(_cursor, "corner_mark");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfFragmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fragment_count");
          final int _cursorIndexOfGold = CursorUtil.getColumnIndexOrThrow(_cursor, "gold");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
          final int _cursorIndexOfSaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_type");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfInThemeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "in_theme_image");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfFitCats = CursorUtil.getColumnIndexOrThrow(_cursor, "fit_cats");
          final int _cursorIndexOfUnusableImage = CursorUtil.getColumnIndexOrThrow(_cursor, "unusable_image");
          final int _cursorIndexOfUsableImage = CursorUtil.getColumnIndexOrThrow(_cursor, "usable_image");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
          final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hot");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final Product _result;
          // moveToFirst returns false on an empty result. That branch yields null instead of
          // reading columns from a row that does not exist.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpCate;
            _tmpCate = _cursor.getInt(_cursorIndexOfCate);
            final String _tmpCornerMark;
            if (_cursor.isNull(_cursorIndexOfCornerMark)) {
              _tmpCornerMark = null;
            } else {
              _tmpCornerMark = _cursor.getString(_cursorIndexOfCornerMark);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final int _tmpFragmentCount;
            _tmpFragmentCount = _cursor.getInt(_cursorIndexOfFragmentCount);
            final int _tmpGold;
            _tmpGold = _cursor.getInt(_cursorIndexOfGold);
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            final int _tmpOrderNum;
            _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
            final int _tmpSaleType;
            _tmpSaleType = _cursor.getInt(_cursorIndexOfSaleType);
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpInThemeImage;
            if (_cursor.isNull(_cursorIndexOfInThemeImage)) {
              _tmpInThemeImage = null;
            } else {
              _tmpInThemeImage = _cursor.getString(_cursorIndexOfInThemeImage);
            }
            final String _tmpIntro;
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            }
            final String _tmpFitCats;
            if (_cursor.isNull(_cursorIndexOfFitCats)) {
              _tmpFitCats = null;
            } else {
              _tmpFitCats = _cursor.getString(_cursorIndexOfFitCats);
            }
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
            final boolean _tmpIsVip;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpIsVip = _tmp_1 != 0;
            final boolean _tmpIsHot;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHot);
            _tmpIsHot = _tmp_2 != 0;
            final int _tmpPayType;
            _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            // Uses the same column-to-constructor mapping as the two list readers.
            _result = new Product(_tmpId,_tmpName,_tmpCate,_tmpCornerMark,_tmpCount,_tmpFragmentCount,_tmpGold,_tmpImg,_tmpIsNew,_tmpOrderNum,_tmpSaleType,_tmpStartDate,_tmpEndDate,_tmpAvatar,_tmpInThemeImage,_tmpIntro,_tmpFitCats,_tmpUnusableImage,_tmpUsableImage,_tmpIsVip,_tmpIsHot,_tmpPayType,_tmpPrice);
          } else {
            // No product has this id, so the suspend call resumes with null.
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

  // Deletes every product whose id is not in ids and returns how many rows were removed. For
  // example, with rows 1, 2 and 5 and ids [1, 5], only row 2 is deleted and the result is 1.
  @Override
  public Object deleteOthers(final List<Integer> ids, final Continuation<? super Integer> arg1) {
    // Passing true runs the delete as a write on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The SQL is built on each call because the number of placeholders depends on ids.size().
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM product WHERE id NOT IN (");
        final int _inputSize = ids.size();
        // Appends one placeholder per id, separated by commas; three ids give DELETE FROM product
        // WHERE id NOT IN (?,?,?). An empty ids appends nothing and gives NOT IN (), which SQLite
        // evaluates as true for every row, so every product is deleted.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // compileStatement prepares the SQL here, so a malformed statement fails before any
        // transaction is opened.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds the ids in list order, starting at index 1, one per placeholder. A duplicate id
        // only repeats a value and does not change which rows are deleted.
        for (Integer _item : ids) {
          // A null id is bound as SQL NULL. With a NULL in the list, id NOT IN (...) is never
          // true, so no row is deleted.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The delete runs inside its own transaction. An exception skips setTransactionSuccessful,
        // and endTransaction then rolls the delete back.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows the DELETE removed, which is boxed into
          // the Integer result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Lists the type converters this DAO needs. The list is empty because every Product field is an
  // int, String, boolean or double, and these are handled directly in bind and in the readers.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
