/*
 * Stores and reads per-user product counts in the user_product table and answers product listings
 * for one user by joining the product table against those counts. The constructor prepares an
 * insert adapter, an update adapter and a shared decrement statement once, and the write methods
 * reuse them. Each write runs inside CoroutinesRoom.execute with the transaction flag set and
 * opens its own begin, mark-successful and end sequence, so a failure rolls back the whole write.
 * Each read binds its arguments on the calling thread, then queries on the executor, copies every
 * cursor row into new model objects, and always closes the cursor and releases the query in a
 * finally block. The four listing queries share one 24-column shape that maps to BottomProduct,
 * and they differ only in filtering, the count and isFavorite columns, ordering and limit.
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

import com.dranorix.kittykeeping.data.model.shop.BottomProduct;
import com.dranorix.kittykeeping.data.model.shop.Product;
import com.dranorix.kittykeeping.data.model.shop.UserProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Every public method returns Object and takes a trailing Continuation because it is the Java view
 * of a Kotlin suspending function: CoroutinesRoom.execute either suspends the caller or returns
 * the finished result, and the real result type is the Continuation's type argument.
 */
@SuppressWarnings("unchecked")
public final class UserProductDaoImpl2 implements UserProductDao2 {
  /**
   * The one database that every statement, adapter and transaction below is bound to; the adapters
   * receive this same instance in the constructor, so their statements belong to it.
   */
  private final RoomDatabase __db;
  
  /**
   * Shared by insert and insertAll, so single and bulk inserts follow exactly the same conflict
   * and id rules.
   */
  private final EntityInsertionAdapter<UserProduct> __insertionAdapterOfUserProduct;
  
  /**
   * Used only by update; the row to change is chosen solely by the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<UserProduct> __updateAdapterOfUserProduct;
  
  /**
   * Shared decrement statement used by reduce; it is acquired and released around each call, so
   * one compiled statement serves repeated calls instead of compiling anew each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfReduce;
  
  /**
   * Only builds the adapters and the shared statement; no SQL runs here, so constructing this
   * object is cheap and needs no open transaction.
   */
  public UserProductDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserProduct = new EntityInsertionAdapter<UserProduct>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid; any other id
        // is stored as given. With OR REPLACE, inserting id 7 when row 7 already exists deletes
        // the old row and writes the new one in its place, so a caller re-inserting a known id
        // overwrites it rather than failing. Example: id 0 becomes NULL and might be stored as
        // rowid 12, while id 7 stays 7.
        return "INSERT OR REPLACE INTO `user_product` (`id`,`product_id`,`count`,`user_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProduct value) {
        // Positions 1 to 4 must follow the column list order in createQuery; reordering either
        // side silently stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProductId());
        stmt.bindLong(3, value.getCount());
        stmt.bindLong(4, value.getUserId());
      }
    };
    this.__updateAdapterOfUserProduct = new EntityDeletionOrUpdateAdapter<UserProduct>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement with an exception rather than
        // replace or skip; no matching id simply changes zero rows.
        return "UPDATE OR ABORT `user_product` SET `id` = ?,`product_id` = ?,`count` = ?,`user_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProduct value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProductId());
        stmt.bindLong(3, value.getCount());
        stmt.bindLong(4, value.getUserId());
        // The id is bound twice: position 1 rewrites the id column with its own value and position
        // 5 selects the row, so an update never moves a row to a different id.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfReduce = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The CASE keeps the count from going below zero: 3 becomes 2, 1 becomes 0, 0 stays 0, and
        // a negative count is lifted to 0. Every row matching both product_id and user_id is
        // changed, so duplicate rows for the same pair would all be decremented together.
        final String _query = "UPDATE user_product SET count = CASE WHEN count <= 0 THEN 0 ELSE count - 1 END WHERE product_id = ? AND user_id = ?;";
        return _query;
      }
    };
  }

  /**
   * Returns the rowid the insert produced; for an id of 0 that is the newly assigned id, which
   * callers need because the UserProduct they passed in still carries 0.
   */
  @Override
  public Object insert(final UserProduct userProduct,
      Continuation<? super Long> arg1) {
    // The true flag asks Room to run the callable as a transactional write; the explicit
    // transaction inside still sets the commit point itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfUserProduct.insertAndReturnId(userProduct);
          // Marking success is the last step inside try, so an exception from the insert skips it
          // and endTransaction then rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction runs on both paths, committing when success was marked and rolling back
          // otherwise, so a transaction is never left open on the database.
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Returns how many rows the update changed: 1 when a row with that id exists, 0 when none does,
   * which lets callers detect a missing row.
   */
  @Override
  public Object update(final UserProduct userProduct,
      Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the affected-row count for this one entity; adding it to a total of 0
          // gives exactly that count.
          int _total = 0;
          _total += __updateAdapterOfUserProduct.handle(userProduct);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Returns the number of rows matched by product and user, not the number whose count actually
   * fell: a row already at 0 is still rewritten to 0 and counted, so a result of 1 does not prove
   * the stock was above zero. A result of 0 means the user has no row for that product.
   */
  @Override
  public Object reduce(final int productId, final int userId,
      Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired before binding and may be reused on the next call, so
        // both parameters are bound fresh here every time; productId goes to position 1 and userId
        // to position 2, matching the order of the placeholders in the WHERE clause.
        final SupportSQLiteStatement _stmt = __preparedStmtOfReduce.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, productId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          // executeUpdateDelete reports the changed-row count that becomes the method's result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Releasing after endTransaction returns the statement to its holder only once the write
          // is finished; skipping release would leave it marked in use.
          __preparedStmtOfReduce.release(_stmt);
        }
      }
    }, arg2);
  }

  /**
   * All rows go in under one transaction, so if any insert throws, none of the list is kept. The
   * returned ids follow the list order, and each element uses the same 0-means-new-id and
   * replace-on-conflict rules as insert.
   */
  @Override
  public Object insertAll(final List<UserProduct> products,
      Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList binds and executes the shared insert once per element, reusing
          // a single compiled statement for the whole list.
          List<Long> _result = __insertionAdapterOfUserProduct.insertAndReturnIdsList(products);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Returns the first row matching the product and user, or null when none exists; with no ORDER
   * BY, which row wins is unspecified if duplicates exist.
   */
  @Override
  public Object selectByProductId(final int productId, final int userId,
      Continuation<? super UserProduct> arg2) {
    final String _sql = "SELECT * FROM user_product WHERE product_id = ? AND user_id = ?;";
    // The 2 is the number of bound arguments; binding happens here on the caller's thread, before
    // the callable runs, so the callable only executes the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    // false means no transaction is opened, since this only reads.
    return CoroutinesRoom.execute(__db, false, new Callable<UserProduct>() {
      @Override
      public UserProduct call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than per row, and
          // getColumnIndexOrThrow fails at once if the table lacks a column instead of reading a
          // wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final UserProduct _result;
          // moveToFirst returns false on an empty result, which is the only way this method yields
          // null.
          if(_cursor.moveToFirst()) {
            final int _tmpProductId;
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            // The three-argument constructor takes no id, so the id is set afterwards; it is read
            // with getLong to match the long id used elsewhere in this class.
            _result = new UserProduct(_tmpProductId,_tmpCount,_tmpUserId);
            _result.setId(_cursor.getLong(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Cursor and query are released in finally so an exception during mapping still frees
          // them; _statement must not be touched after release.
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * Returns every row for the user, including rows whose count has dropped to 0, in no guaranteed
   * order; an unknown user gives an empty list, never null.
   */
  @Override
  public Object selectAll(final int userId,
      Continuation<? super List<UserProduct>> arg1) {
    final String _sql = "SELECT * FROM user_product WHERE user_id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<UserProduct>>() {
      @Override
      public List<UserProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          // The list is sized to the cursor's row count up front so adding items never has to grow
          // it.
          final List<UserProduct> _result = new ArrayList<UserProduct>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row once and exits at
          // once when the result is empty.
          while(_cursor.moveToNext()) {
            final UserProduct _item;
            final int _tmpProductId;
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item = new UserProduct(_tmpProductId,_tmpCount,_tmpUserId);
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

  /**
   * Lists cate 1 products the user holds with a count above zero, most-held first. The INNER JOIN
   * drops products the user has no qualifying row for, so an empty list means nothing owned.
   * isFavorite is the constant 0, so every item's flag is false. If the user had two qualifying
   * rows for one product, that product would appear twice.
   */
  @Override
  public Object getPropsOwned(final int userId,
      Continuation<? super List<BottomProduct>> arg1) {
    final String _sql = "SELECT a.id, a.name, a.cate, a.corner_mark, a.fragment_count, a.gold, a.img, a.is_new, a.order_num, a.sale_type, a.start_date, a.end_date, a.avatar, a.intro, a.fit_cats, a.unusable_image, a.usable_image, a.in_theme_image, IFNULL(b.count, 0) AS count, 0 AS isFavorite, a.is_vip, a.is_hot, a.pay_type, a.price FROM product a INNER JOIN user_product b ON b.product_id = a.id AND b.count > 0 AND b.user_id = ? WHERE a.cate = 1 ORDER BY b.count DESC;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // userId fills the only placeholder, which sits in the join condition, so the user filter is
    // applied while joining rather than after.
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<BottomProduct>>() {
      @Override
      public List<BottomProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
          final int _cursorIndexOfCornerMark = CursorUtil.getColumnIndexOrThrow(_cursor, "corner_mark");
          final int _cursorIndexOfFragmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fragment_count");
          final int _cursorIndexOfGold = CursorUtil.getColumnIndexOrThrow(_cursor, "gold");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
          final int _cursorIndexOfSaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_type");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfFitCats = CursorUtil.getColumnIndexOrThrow(_cursor, "fit_cats");
          final int _cursorIndexOfUnusableImage = CursorUtil.getColumnIndexOrThrow(_cursor, "unusable_image");
          final int _cursorIndexOfUsableImage = CursorUtil.getColumnIndexOrThrow(_cursor, "usable_image");
          final int _cursorIndexOfInThemeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "in_theme_image");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
          final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hot");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          // The same mapping pattern recurs in the listing methods below: one BottomProduct per
          // row, built with its favorite flag and then filled by setters.
          final List<BottomProduct> _result = new ArrayList<BottomProduct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BottomProduct _item;
            final boolean _tmpIsFavorite;
            final int _tmp;
            // SQLite has no boolean type, so the flag comes back as an integer; any nonzero value
            // becomes true.
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            // isFavorite is the only value passed to the constructor; every other field is filled
            // afterwards by setters, so a new column needs both a select entry and a setter call
            // here.
            _item = new BottomProduct(_tmpIsFavorite);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpCate;
            _tmpCate = _cursor.getInt(_cursorIndexOfCate);
            _item.setCate(_tmpCate);
            final String _tmpCornerMark;
            _tmpCornerMark = _cursor.getString(_cursorIndexOfCornerMark);
            _item.setCornerMark(_tmpCornerMark);
            final int _tmpFragmentCount;
            _tmpFragmentCount = _cursor.getInt(_cursorIndexOfFragmentCount);
            _item.setFragmentCount(_tmpFragmentCount);
            final int _tmpGold;
            _tmpGold = _cursor.getInt(_cursorIndexOfGold);
            _item.setGold(_tmpGold);
            final String _tmpImg;
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
            _item.setImg(_tmpImg);
            final boolean _tmpIsNew;
            final int _tmp_1;
            // is_new, is_vip and is_hot are stored as integers and converted with the same
            // nonzero-is-true rule.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            _item.setNew(_tmpIsNew);
            final int _tmpOrderNum;
            _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
            _item.setOrderNum(_tmpOrderNum);
            final int _tmpSaleType;
            _tmpSaleType = _cursor.getInt(_cursorIndexOfSaleType);
            _item.setSaleType(_tmpSaleType);
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            _item.setStartDate(_tmpStartDate);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            _item.setEndDate(_tmpEndDate);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.setAvatar(_tmpAvatar);
            final String _tmpIntro;
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            _item.setIntro(_tmpIntro);
            final String _tmpFitCats;
            _tmpFitCats = _cursor.getString(_cursorIndexOfFitCats);
            _item.setFitCats(_tmpFitCats);
            final String _tmpUnusableImage;
            _tmpUnusableImage = _cursor.getString(_cursorIndexOfUnusableImage);
            _item.setUnusableImage(_tmpUnusableImage);
            final String _tmpUsableImage;
            _tmpUsableImage = _cursor.getString(_cursorIndexOfUsableImage);
            _item.setUsableImage(_tmpUsableImage);
            final String _tmpInThemeImage;
            _tmpInThemeImage = _cursor.getString(_cursorIndexOfInThemeImage);
            _item.setInThemeImage(_tmpInThemeImage);
            final int _tmpCount_1;
            // This count comes from the query's IFNULL expression, not straight from the table, so
            // it is 0 rather than NULL for a product with no matching row.
            _tmpCount_1 = _cursor.getInt(_cursorIndexOfCount);
            _item.setCount(_tmpCount_1);
            final boolean _tmpIsVip;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpIsVip = _tmp_2 != 0;
            _item.setVip(_tmpIsVip);
            final boolean _tmpIsHot;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHot);
            _tmpIsHot = _tmp_3 != 0;
            _item.setHot(_tmpIsHot);
            final int _tmpPayType;
            _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
            _item.setPayType(_tmpPayType);
            final double _tmpPrice;
            // Price is read as a double, the only floating-point column in this mapping.
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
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

  /**
   * A null fitCat makes every comparison in the filter NULL rather than true, so the WHERE fails
   * for every row and the list is empty; products whose fit_cats column is NULL are likewise
   * always left out. Because LIKE in SQLite ignores ASCII case while != does not, fitCat "x"
   * excludes "X/y" through a LIKE test but not "X" on its own. A % or _ inside fitCat acts as a
   * wildcard in the LIKE tests.
   */
  @Override
  public Object getPropsNotOwned(final String fitCat, final int limit, final int userId,
      Continuation<? super List<BottomProduct>> arg3) {
    // fit_cats is treated as a slash-separated list. The four conditions exclude products whose
    // list names fitCat exactly, or has it as a leading, trailing or middle entry. For example,
    // with fitCat "x", the values "x", "x/y", "y/x" and "y/x/z" are all excluded. Each pattern is
    // anchored at a slash or an end, so a longer name that only contains fitCat is kept. The
    // NOT IN subquery also removes products the user already holds with a
    // positive count. Results are ordered hot, then vip, then new, and cut to limit rows.
    final String _sql = "SELECT a.id, a.name, a.cate, a.corner_mark, a.fragment_count, a.gold, a.img, a.is_new, a.order_num, a.sale_type, a.start_date, a.end_date, a.avatar, a.intro, a.fit_cats, a.unusable_image, a.usable_image, a.in_theme_image, 0 AS count, 0 AS isFavorite, a.is_vip, a.is_hot, a.pay_type, a.price FROM product a WHERE a.cate = 1 AND a.fit_cats != ? AND a.fit_cats NOT LIKE ? || '/%' AND a.fit_cats NOT LIKE '%/' || ? AND a.fit_cats NOT LIKE '%/' || ? || '/%' AND a.id NOT IN(SELECT b.product_id FROM user_product b INNER JOIN product c ON b.product_id = c.id WHERE b.user_id = ? AND c.cate = 1 AND b.count > 0) ORDER BY a.is_hot DESC, a.is_vip DESC, a.is_new DESC LIMIT ?;";
    // Six arguments: fitCat four times, once per placeholder in the fit_cats filter, then userId
    // for the subquery and limit last, in the order the placeholders appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // Each fitCat slot is bound as NULL or as the string; bindString is not given a null value.
    if (fitCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fitCat);
    }
    _argIndex = 2;
    if (fitCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fitCat);
    }
    _argIndex = 3;
    if (fitCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fitCat);
    }
    _argIndex = 4;
    if (fitCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fitCat);
    }
    _argIndex = 5;
    // userId goes to position 5, the placeholder inside the NOT IN subquery.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 6;
    // limit is bound last for the LIMIT clause; in SQLite a limit of 0 returns no rows and a
    // negative limit removes the cap.
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.execute(__db, false, new Callable<List<BottomProduct>>() {
      @Override
      public List<BottomProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
          final int _cursorIndexOfCornerMark = CursorUtil.getColumnIndexOrThrow(_cursor, "corner_mark");
          final int _cursorIndexOfFragmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fragment_count");
          final int _cursorIndexOfGold = CursorUtil.getColumnIndexOrThrow(_cursor, "gold");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
          final int _cursorIndexOfSaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_type");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfFitCats = CursorUtil.getColumnIndexOrThrow(_cursor, "fit_cats");
          final int _cursorIndexOfUnusableImage = CursorUtil.getColumnIndexOrThrow(_cursor, "unusable_image");
          final int _cursorIndexOfUsableImage = CursorUtil.getColumnIndexOrThrow(_cursor, "usable_image");
          final int _cursorIndexOfInThemeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "in_theme_image");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
          final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hot");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final List<BottomProduct> _result = new ArrayList<BottomProduct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BottomProduct _item;
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            // Here isFavorite is the constant 0 from the SELECT list, so every item from this
            // method is created with the flag false.
            _item = new BottomProduct(_tmpIsFavorite);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpCate;
            _tmpCate = _cursor.getInt(_cursorIndexOfCate);
            _item.setCate(_tmpCate);
            final String _tmpCornerMark;
            _tmpCornerMark = _cursor.getString(_cursorIndexOfCornerMark);
            _item.setCornerMark(_tmpCornerMark);
            final int _tmpFragmentCount;
            _tmpFragmentCount = _cursor.getInt(_cursorIndexOfFragmentCount);
            _item.setFragmentCount(_tmpFragmentCount);
            final int _tmpGold;
            _tmpGold = _cursor.getInt(_cursorIndexOfGold);
            _item.setGold(_tmpGold);
            final String _tmpImg;
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
            _item.setImg(_tmpImg);
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            _item.setNew(_tmpIsNew);
            final int _tmpOrderNum;
            _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
            _item.setOrderNum(_tmpOrderNum);
            final int _tmpSaleType;
            _tmpSaleType = _cursor.getInt(_cursorIndexOfSaleType);
            _item.setSaleType(_tmpSaleType);
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            _item.setStartDate(_tmpStartDate);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            _item.setEndDate(_tmpEndDate);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.setAvatar(_tmpAvatar);
            final String _tmpIntro;
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            _item.setIntro(_tmpIntro);
            final String _tmpFitCats;
            _tmpFitCats = _cursor.getString(_cursorIndexOfFitCats);
            _item.setFitCats(_tmpFitCats);
            final String _tmpUnusableImage;
            _tmpUnusableImage = _cursor.getString(_cursorIndexOfUnusableImage);
            _item.setUnusableImage(_tmpUnusableImage);
            final String _tmpUsableImage;
            _tmpUsableImage = _cursor.getString(_cursorIndexOfUsableImage);
            _item.setUsableImage(_tmpUsableImage);
            final String _tmpInThemeImage;
            _tmpInThemeImage = _cursor.getString(_cursorIndexOfInThemeImage);
            _item.setInThemeImage(_tmpInThemeImage);
            final int _tmpCount;
            // Always 0, because the query selects the literal 0 for count; these products are ones
            // the user does not hold.
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final boolean _tmpIsVip;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpIsVip = _tmp_2 != 0;
            _item.setVip(_tmpIsVip);
            final boolean _tmpIsHot;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHot);
            _tmpIsHot = _tmp_3 != 0;
            _item.setHot(_tmpIsHot);
            final int _tmpPayType;
            _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
            _item.setPayType(_tmpPayType);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg3);
  }

  /**
   * Returns the cate 1 products whose slash-separated fit_cats names fitCat exactly or as a first,
   * last or middle entry, using the four positive matches that getPropsNotOwned negates, and
   * leaves out products the user holds with a positive count. Ordering is hot, then vip, then new,
   * capped at limit. Example: with fitCat "x", "y/x/z" is returned but "xy" is not. A null fitCat
   * matches nothing, so the result is empty.
   */
  @Override
  public Object getFitThemeProps(final String fitCat, final int limit, final int userId,
      Continuation<? super List<BottomProduct>> arg3) {
    // The literal 1 AS isFavorite marks every returned product as a favorite, and 0 AS count
    // reports none held, since owned products are excluded by the subquery.
    final String _sql = "SELECT a.id, a.name, a.cate, a.corner_mark, a.fragment_count, a.gold, a.img, a.is_new, a.order_num, a.sale_type, a.start_date, a.end_date, a.avatar, a.intro, a.fit_cats, a.unusable_image, a.usable_image, a.in_theme_image, 0 AS count, 1 AS isFavorite, a.is_vip, a.is_hot, a.pay_type, a.price FROM product a WHERE a.cate = 1 AND (a.fit_cats = ? OR a.fit_cats LIKE ? || '/%' OR a.fit_cats LIKE '%/' || ? OR a.fit_cats LIKE '%/' || ? || '/%') AND a.id NOT IN(SELECT b.product_id FROM user_product b INNER JOIN product c ON b.product_id = c.id WHERE b.user_id = ? AND c.cate = 1 AND b.count > 0) ORDER BY a.is_hot DESC, a.is_vip DESC, a.is_new DESC LIMIT ?;";
    // The argument order is the same as in getPropsNotOwned: four fitCat slots, then userId, then
    // limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (fitCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fitCat);
    }
    _argIndex = 2;
    if (fitCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fitCat);
    }
    _argIndex = 3;
    if (fitCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fitCat);
    }
    _argIndex = 4;
    if (fitCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fitCat);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 6;
    // limit takes the last position; as above, 0 yields nothing and a negative value leaves the
    // result uncapped.
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.execute(__db, false, new Callable<List<BottomProduct>>() {
      @Override
      public List<BottomProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
          final int _cursorIndexOfCornerMark = CursorUtil.getColumnIndexOrThrow(_cursor, "corner_mark");
          final int _cursorIndexOfFragmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fragment_count");
          final int _cursorIndexOfGold = CursorUtil.getColumnIndexOrThrow(_cursor, "gold");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
          final int _cursorIndexOfSaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_type");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfFitCats = CursorUtil.getColumnIndexOrThrow(_cursor, "fit_cats");
          final int _cursorIndexOfUnusableImage = CursorUtil.getColumnIndexOrThrow(_cursor, "unusable_image");
          final int _cursorIndexOfUsableImage = CursorUtil.getColumnIndexOrThrow(_cursor, "usable_image");
          final int _cursorIndexOfInThemeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "in_theme_image");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
          final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hot");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final List<BottomProduct> _result = new ArrayList<BottomProduct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BottomProduct _item;
            final boolean _tmpIsFavorite;
            final int _tmp;
            // The flag read here is always 1 for this query, so every item is built with
            // isFavorite true.
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            _item = new BottomProduct(_tmpIsFavorite);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpCate;
            _tmpCate = _cursor.getInt(_cursorIndexOfCate);
            _item.setCate(_tmpCate);
            final String _tmpCornerMark;
            _tmpCornerMark = _cursor.getString(_cursorIndexOfCornerMark);
            _item.setCornerMark(_tmpCornerMark);
            final int _tmpFragmentCount;
            _tmpFragmentCount = _cursor.getInt(_cursorIndexOfFragmentCount);
            _item.setFragmentCount(_tmpFragmentCount);
            final int _tmpGold;
            _tmpGold = _cursor.getInt(_cursorIndexOfGold);
            _item.setGold(_tmpGold);
            final String _tmpImg;
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
            _item.setImg(_tmpImg);
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            _item.setNew(_tmpIsNew);
            final int _tmpOrderNum;
            _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
            _item.setOrderNum(_tmpOrderNum);
            final int _tmpSaleType;
            _tmpSaleType = _cursor.getInt(_cursorIndexOfSaleType);
            _item.setSaleType(_tmpSaleType);
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            _item.setStartDate(_tmpStartDate);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            _item.setEndDate(_tmpEndDate);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.setAvatar(_tmpAvatar);
            final String _tmpIntro;
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            _item.setIntro(_tmpIntro);
            final String _tmpFitCats;
            _tmpFitCats = _cursor.getString(_cursorIndexOfFitCats);
            _item.setFitCats(_tmpFitCats);
            final String _tmpUnusableImage;
            _tmpUnusableImage = _cursor.getString(_cursorIndexOfUnusableImage);
            _item.setUnusableImage(_tmpUnusableImage);
            final String _tmpUsableImage;
            _tmpUsableImage = _cursor.getString(_cursorIndexOfUsableImage);
            _item.setUsableImage(_tmpUsableImage);
            final String _tmpInThemeImage;
            _tmpInThemeImage = _cursor.getString(_cursorIndexOfInThemeImage);
            _item.setInThemeImage(_tmpInThemeImage);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final boolean _tmpIsVip;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpIsVip = _tmp_2 != 0;
            _item.setVip(_tmpIsVip);
            final boolean _tmpIsHot;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHot);
            _tmpIsHot = _tmp_3 != 0;
            _item.setHot(_tmpIsHot);
            final int _tmpPayType;
            _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
            _item.setPayType(_tmpPayType);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg3);
  }

  /**
   * Lists up to 10 cate 3 products whether owned or not. The LEFT JOIN keeps unowned products, and
   * IFNULL reports their count as 0. isFavorite is 1 only for the product whose id equals foodId,
   * so it sorts first, then held items by count, then hot, then new. Example: with foodId 5,
   * product 5 with nothing held comes before product 8 with 4 held.
   */
  @Override
  public Object getFoodsAllAndOwned(final int foodId, final int userId,
      Continuation<? super List<BottomProduct>> arg2) {
    // For unowned products b.count is NULL; SQLite orders NULL below every number, so in the DESC
    // sort owned products come before unowned ones among rows tied on isFavorite. The LIMIT is
    // fixed at 10 here and is not a parameter.
    final String _sql = "SELECT a.id, a.name, a.cate, a.corner_mark, a.fragment_count, a.gold, a.img, a.is_new, a.order_num, a.sale_type, a.start_date, a.end_date, a.avatar, a.intro, a.fit_cats, a.unusable_image, a.usable_image, a.in_theme_image, IFNULL(b.count, 0) AS count, a.id = ? AS isFavorite, a.is_vip, a.is_hot, a.pay_type, a.price FROM product a LEFT JOIN user_product b ON b.product_id = a.id AND b.count > 0 AND b.user_id = ? WHERE a.cate = 3 ORDER BY isFavorite DESC, b.count DESC, a.is_hot DESC, a.is_new DESC LIMIT 10;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // foodId takes position 1 because its placeholder, in the isFavorite expression, appears in
    // the SELECT list before the join's userId placeholder.
    _statement.bindLong(_argIndex, foodId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<BottomProduct>>() {
      @Override
      public List<BottomProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
          final int _cursorIndexOfCornerMark = CursorUtil.getColumnIndexOrThrow(_cursor, "corner_mark");
          final int _cursorIndexOfFragmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fragment_count");
          final int _cursorIndexOfGold = CursorUtil.getColumnIndexOrThrow(_cursor, "gold");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
          final int _cursorIndexOfSaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_type");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfFitCats = CursorUtil.getColumnIndexOrThrow(_cursor, "fit_cats");
          final int _cursorIndexOfUnusableImage = CursorUtil.getColumnIndexOrThrow(_cursor, "unusable_image");
          final int _cursorIndexOfUsableImage = CursorUtil.getColumnIndexOrThrow(_cursor, "usable_image");
          final int _cursorIndexOfInThemeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "in_theme_image");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
          final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hot");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final List<BottomProduct> _result = new ArrayList<BottomProduct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BottomProduct _item;
            final boolean _tmpIsFavorite;
            final int _tmp;
            // The comparison a.id = ? produces 1 or 0, so exactly the product matching foodId, if
            // present in the result, gets isFavorite true.
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            _item = new BottomProduct(_tmpIsFavorite);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpCate;
            _tmpCate = _cursor.getInt(_cursorIndexOfCate);
            _item.setCate(_tmpCate);
            final String _tmpCornerMark;
            _tmpCornerMark = _cursor.getString(_cursorIndexOfCornerMark);
            _item.setCornerMark(_tmpCornerMark);
            final int _tmpFragmentCount;
            _tmpFragmentCount = _cursor.getInt(_cursorIndexOfFragmentCount);
            _item.setFragmentCount(_tmpFragmentCount);
            final int _tmpGold;
            _tmpGold = _cursor.getInt(_cursorIndexOfGold);
            _item.setGold(_tmpGold);
            final String _tmpImg;
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
            _item.setImg(_tmpImg);
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            _item.setNew(_tmpIsNew);
            final int _tmpOrderNum;
            _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
            _item.setOrderNum(_tmpOrderNum);
            final int _tmpSaleType;
            _tmpSaleType = _cursor.getInt(_cursorIndexOfSaleType);
            _item.setSaleType(_tmpSaleType);
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            _item.setStartDate(_tmpStartDate);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            _item.setEndDate(_tmpEndDate);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.setAvatar(_tmpAvatar);
            final String _tmpIntro;
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            _item.setIntro(_tmpIntro);
            final String _tmpFitCats;
            _tmpFitCats = _cursor.getString(_cursorIndexOfFitCats);
            _item.setFitCats(_tmpFitCats);
            final String _tmpUnusableImage;
            _tmpUnusableImage = _cursor.getString(_cursorIndexOfUnusableImage);
            _item.setUnusableImage(_tmpUnusableImage);
            final String _tmpUsableImage;
            _tmpUsableImage = _cursor.getString(_cursorIndexOfUsableImage);
            _item.setUsableImage(_tmpUsableImage);
            final String _tmpInThemeImage;
            _tmpInThemeImage = _cursor.getString(_cursorIndexOfInThemeImage);
            _item.setInThemeImage(_tmpInThemeImage);
            final int _tmpCount;
            // Held count for this user, or 0 through IFNULL when the LEFT JOIN found no row with a
            // positive count.
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final boolean _tmpIsVip;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpIsVip = _tmp_2 != 0;
            _item.setVip(_tmpIsVip);
            final boolean _tmpIsHot;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHot);
            _tmpIsHot = _tmp_3 != 0;
            _item.setHot(_tmpIsHot);
            final int _tmpPayType;
            _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
            _item.setPayType(_tmpPayType);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * Removes the user's rows whose product_id is not in deleteIds, so the listed products are the
   * ones kept, and returns how many rows were removed. An empty list makes NOT IN () true for
   * every row, so all of the user's rows go. If the list holds a null, NOT IN yields NULL for
   * every unlisted product and nothing is deleted.
   */
  @Override
  public Object delete(final List<Integer> deleteIds, final int userId,
      Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The SQL is built per call because the number of placeholders depends on the list size; a
        // list of 3 ids gives "NOT IN (?,?,?)". A list longer than SQLite's bound-parameter limit
        // makes compilation fail.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM user_product WHERE user_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND product_id NOT IN (");
        final int _inputSize = deleteIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(");");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh for every call, unlike the shared decrement statement,
        // because its text changes with the list length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        // List ids fill positions 2 onward in list order, after userId at position 1; the counter
        // must advance once per element, including nulls, to stay aligned with the placeholders.
        for (Integer _item : deleteIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        // Binding is done before the transaction opens, so only the delete itself runs inside it
        // and rolls back if it throws.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows deleted, which becomes the method's
          // result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg2);
  }
}
