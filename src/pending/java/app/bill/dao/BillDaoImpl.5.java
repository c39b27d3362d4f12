package app.bill.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dranorix.kittykeeping.data.model.CsvBillEntity;
import com.dranorix.kittykeeping.data.model.bill.Bill;
import com.dranorix.kittykeeping.data.model.bill.BillData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO whose queries run through CoroutinesRoom.execute, so each method returns the suspend
 * result through the given continuation rather than as a direct value.
 */
public final class BillDaoImpl implements BillDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<Bill> __insertionAdapterOfBill;
  private final EntityDeletionOrUpdateAdapter<Bill> __deletionOrUpdateAdapterOfBill;

  /**
   * Exports rows for CSV. It keeps only the user's rows in the given books, with day from start to
   * end inclusive, belong_bill = 1 and operate other than 3. Rows come newest first. With an empty
   * mBookIds the list becomes "IN ()", which SQLite treats as false, so the result is empty.
   */
  @Override
  public Object exportBill(final long start, final long end,
      final List<Long> mBookIds, final int userId,
      Continuation<? super List<CsvBillEntity>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // All joins are LEFT JOINs, so a bill with no matching account, book or rate still exports
    // with null names. fundAccount prefers the bill's own remark and falls back to the account
    // name only when remark is NULL.
    _stringBuilder.append("SELECT a.cate AS cate,a.day AS day,a.money AS money,IFNULL(a.remark,b.name) AS fundAccount,c.name AS billBook,a.`desc` AS `desc`,d.name AS currency FROM bills a LEFT JOIN fund_account b ON b.server_id = a.fund_account_id AND b.member_id = a.user_id LEFT JOIN bill_book c ON c.id = a.bills_book_id AND c.user_id = a.user_id LEFT JOIN exchange_rates d ON d.short_name = a.currency AND d.user_id = a.user_id WHERE a.user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.bills_book_id IN (");
    final int _inputSize = mBookIds.size();
    // One "?" is added per book id, so the statement's parameter count depends on the list size at
    // call time.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND a.day >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.day <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.belong_bill = 1 AND a.operate != 3 ORDER BY a.day DESC;");
    final String _sql = _stringBuilder.toString();
    // This count must equal the "?" placeholders in _sql: user id, the book ids, start and end.
    // For example, 3 book ids give 1 + 1 + 3 + 1 = 6. The "1 + 1" counts user id and start; end is
    // the trailing 1.
    final int _argCount = 1 + 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Book ids start right after user id. Their order in the SQL, before the day bounds, fixes
    // these indices.
    _argIndex = 2;
    for (Long _item : mBookIds) {
      // A null id binds SQL NULL, which never matches in an IN list, so that entry only adds a
      // placeholder.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // start sits after user id and all book ids. With 3 ids it is index 5 and end is index 6.
    _argIndex = 1 + 1 + _inputSize;
    _statement.bindLong(_argIndex, start);
    _argIndex = 1 + 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, end);
    final Callable<List<CsvBillEntity>> _callable = new Callable<List<CsvBillEntity>>() {
      @Override
      public List<CsvBillEntity> call() throws Exception {
        // The statement is bound once, outside the callable. It is released in the finally below,
        // so this callable must run only once.
        final Cursor _cursor = DBUtil.query(BillDaoImpl.getDatabase(BillDaoImpl.this), _statement, false, null);
        try {
          final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfFundAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "fundAccount");
          final int _cursorIndexOfBillBook = CursorUtil.getColumnIndexOrThrow(_cursor, "billBook");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          // getCount sizes the list up front. It may force SQLite to walk the whole result before
          // the loop starts.
          final List<CsvBillEntity> _result = new ArrayList<CsvBillEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CsvBillEntity _item;
            final String _tmpCate;
            _tmpCate = _cursor.getString(_cursorIndexOfCate);
            final long _tmpDay;
            _tmpDay = _cursor.getLong(_cursorIndexOfDay);
            final double _tmpMoney;
            _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
            final String _tmpFundAccount;
            _tmpFundAccount = _cursor.getString(_cursorIndexOfFundAccount);
            final String _tmpBillBook;
            _tmpBillBook = _cursor.getString(_cursorIndexOfBillBook);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            _item = new CsvBillEntity();
            _item.setCate(_tmpCate);
            _item.setDay(_tmpDay);
            _item.setMoney(_tmpMoney);
            _item.setFundAccount(_tmpFundAccount);
            _item.setBillBook(_tmpBillBook);
            _item.setDesc(_tmpDesc);
            _item.setCurrency(_tmpCurrency);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    };
    return CoroutinesRoom.execute(__db, false, _callable, continuation);
  }

  /**
   * Runs in a write transaction and returns the number of rows changed, which can be 0 if nothing
   * matches. The binding order below (images, type, id, userId) must follow the placeholder order
   * of the shared statement from getClearStatement.
   */
  @Override
  public Object updateBillImageByGroupId(final long id, final int type, final String images,
      final int userId, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = BillDaoImpl.getClearStatement(BillDaoImpl.this).acquire();
        int _argIndex = 1;
        // A null images value is stored as SQL NULL, not as an empty string.
        if (images == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, images);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, type);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, userId);
        // The update is committed only if executeUpdateDelete returns normally. If it throws,
        // endTransaction runs without setTransactionSuccessful and the change is rolled back.
        BillDaoImpl.getDatabase(BillDaoImpl.this).beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          BillDaoImpl.getDatabase(BillDaoImpl.this).setTransactionSuccessful();
          return _result;
        } finally {
          BillDaoImpl.getDatabase(BillDaoImpl.this).endTransaction();
          // The pooled statement goes back only after the transaction ends, on every path, so the
          // next caller can acquire it.
          BillDaoImpl.getClearStatement(BillDaoImpl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns the user's bills in [start, end] whose belong_bill and belong_fund_account are in the
   * given lists, with money > 0, in the given books, and with operate other than 3. Rows come
   * newest first. An empty list for any of the three IN filters yields no rows.
   */
  @Override
  public Object getIncomeBillByTime(final long start, final long end, final List<Integer> billTypes,
      final List<Integer> fundAccountTypes, final int userId, final List<Long> bookIds,
      Continuation<? super List<BillData>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("bills.*");
    // Each IFNULL gives a default when the LEFT JOIN finds no category, rate or account. The rate
    // defaults to 1 and customRate to 0, so unmatched currencies keep their amounts unscaled.
    // cateTitle falls back to the bill's own cate text.
    _stringBuilder.append(", IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate, IFNULL(bills.remark, f.name) AS billRemark FROM bills LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id WHERE bills.operate != 3 AND belong_bill in(");
    final int _inputSize = billTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND belong_fund_account in(");
    final int _inputSize_1 = fundAccountTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND bills.user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND bills.day >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" And bills.day <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND bills.money > 0 AND bills.bills_book_id IN(");
    final int _inputSize_2 = bookIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") ORDER BY bills.day DESC;");
    final String _sql = _stringBuilder.toString();
    // The placeholder order in the SQL is billTypes, fundAccountTypes, user id, start, end, then
    // bookIds, and the count must match. For example, 2 + 1 + 3 + 3 book ids = 9.
    final int _argCount = _inputSize + _inputSize_1 + 1 + 1 + 1 + _inputSize_2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : billTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Restarting from the computed offset keeps the indices right even though the loop above
    // already left _argIndex there. With 2 billTypes, fundAccountTypes start at index 3.
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : fundAccountTypes) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // The user id comes after both type lists. With 2 and 1 types it is index 4, start is 5 and
    // end is 6.
    _argIndex = 1 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1 + 1;
    _statement.bindLong(_argIndex, end);
    // Book ids come last because the IN list is at the end of the WHERE clause. With the counts
    // above they take indices 7 to 9.
    _argIndex = 1 + _inputSize + _inputSize_1 + 1 + 1 + 1;
    for (Long _item_2 : bookIds) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_2);
      }
      _argIndex ++;
    }
    final Callable<List<BillData>> _callable = new Callable<List<BillData>>() {
      @Override
      public List<BillData> call() throws Exception {
        // The cursor comes from a live query, not a copy. Both cursor and statement are freed in
        // the finally, so the callable is single-use.
        final Cursor _cursor = DBUtil.query(BillDaoImpl.getDatabase(BillDaoImpl.this), _statement, false, null);
        try {
          // getColumnIndexOrThrow fails fast if the bills table stops providing a column that the
          // BillData mapping expects, rather than reading a wrong index.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfFundAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "fund_account_id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfBaseMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "base_money");
          final int _cursorIndexOfRmb = CursorUtil.getColumnIndexOrThrow(_cursor, "rmb");
          final int _cursorIndexOfBillsBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bills_book_id");
          final int _cursorIndexOfBillsBookMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "bills_book_money");
          // The entity's id field reads the "sid" column, and opStatus reads "operate". A column
          // rename must change these strings, not the field names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfOpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "operate");
          final int _cursorIndexOfCateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_key");
          final int _cursorIndexOfBelongBill = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_bill");
          final int _cursorIndexOfBelongFundAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_fund_account");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAdjustMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "adjust_money");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfImgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "img_status");
          final int _cursorIndexOfCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "cateId");
          final int _cursorIndexOfCateSxId = CursorUtil.getColumnIndexOrThrow(_cursor, "cateSxId");
          final int _cursorIndexOfCateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cateTitle");
          final int _cursorIndexOfIcon0 = CursorUtil.getColumnIndexOrThrow(_cursor, "icon0");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "rateId");
          final int _cursorIndexOfRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rateName");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfCustomRate = CursorUtil.getColumnIndexOrThrow(_cursor, "customRate");
          final int _cursorIndexOfBillRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "billRemark");
          final List<BillData> _result = new ArrayList<BillData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BillData _item;
            final long _tmpCateId;
            _tmpCateId = _cursor.getLong(_cursorIndexOfCateId);
            final long _tmpCateSxId;
            _tmpCateSxId = _cursor.getLong(_cursorIndexOfCateSxId);
            final String _tmpCateTitle;
            _tmpCateTitle = _cursor.getString(_cursorIndexOfCateTitle);
            final String _tmpIcon0;
            _tmpIcon0 = _cursor.getString(_cursorIndexOfIcon0);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final String _tmpBillRemark;
            _tmpBillRemark = _cursor.getString(_cursorIndexOfBillRemark);
            // The joined columns go through the constructor, while the bills.* columns are set one
            // by one below.
            _item = new BillData(_tmpCateId,_tmpCateSxId,_tmpCateTitle,_tmpIcon0,_tmpIcon,_tmpBillRemark);
            final String _tmpLocalId;
            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            _item.setLocalId(_tmpLocalId);
            final String _tmpCate;
            _tmpCate = _cursor.getString(_cursorIndexOfCate);
            _item.setCate(_tmpCate);
            final double _tmpMoney;
            _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
            _item.setMoney(_tmpMoney);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpDay;
            _tmpDay = _cursor.getLong(_cursorIndexOfDay);
            _item.setDay(_tmpDay);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            _item.setDesc(_tmpDesc);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            _item.setCurrency(_tmpCurrency);
            final long _tmpFundAccountId;
            // getLong and getDouble return 0 for a NULL column, so a missing fund account, group
            // or amount reads as 0, not null.
            _tmpFundAccountId = _cursor.getLong(_cursorIndexOfFundAccountId);
            _item.setFundAccountId(_tmpFundAccountId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final double _tmpBaseMoney;
            _tmpBaseMoney = _cursor.getDouble(_cursorIndexOfBaseMoney);
            _item.setBaseMoney(_tmpBaseMoney);
            final double _tmpRmb;
            _tmpRmb = _cursor.getDouble(_cursorIndexOfRmb);
            _item.setRmb(_tmpRmb);
            final long _tmpBillsBookId;
            _tmpBillsBookId = _cursor.getLong(_cursorIndexOfBillsBookId);
            _item.setBillsBookId(_tmpBillsBookId);
            final double _tmpBillsBookMoney;
            _tmpBillsBookMoney = _cursor.getDouble(_cursorIndexOfBillsBookMoney);
            _item.setBillsBookMoney(_tmpBillsBookMoney);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpOpStatus;
            _tmpOpStatus = _cursor.getInt(_cursorIndexOfOpStatus);
            _item.setOpStatus(_tmpOpStatus);
            final String _tmpCateKey;
            _tmpCateKey = _cursor.getString(_cursorIndexOfCateKey);
            _item.setCateKey(_tmpCateKey);
            final int _tmpBelongBill;
            _tmpBelongBill = _cursor.getInt(_cursorIndexOfBelongBill);
            _item.setBelongBill(_tmpBelongBill);
            final int _tmpBelongFundAccount;
            _tmpBelongFundAccount = _cursor.getInt(_cursorIndexOfBelongFundAccount);
            _item.setBelongFundAccount(_tmpBelongFundAccount);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            _item.setClientId(_tmpClientId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final double _tmpAdjustMoney;
            _tmpAdjustMoney = _cursor.getDouble(_cursorIndexOfAdjustMoney);
            _item.setAdjustMoney(_tmpAdjustMoney);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            _item.setRemark(_tmpRemark);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImages);
            // the images column is stored as one string and converted back here
            _item.setImages(BillDaoImpl.getImageConverter(BillDaoImpl.this).stringToList(_tmp));
            final int _tmpImgStatus;
            _tmpImgStatus = _cursor.getInt(_cursorIndexOfImgStatus);
            _item.setImgStatus(_tmpImgStatus);
            // The rate fields come from the IFNULL defaults, so they are never null here even when
            // the currency has no exchange_rates row.
            final long _tmpRateId;
            _tmpRateId = _cursor.getLong(_cursorIndexOfRateId);
            _item.setRateId(_tmpRateId);
            final String _tmpRateName;
            _tmpRateName = _cursor.getString(_cursorIndexOfRateName);
            _item.setRateName(_tmpRateName);
            final String _tmpSymbol;
            _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            _item.setSymbol(_tmpSymbol);
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            _item.setRate(_tmpRate);
            final double _tmpCustomRate;
            _tmpCustomRate = _cursor.getDouble(_cursorIndexOfCustomRate);
            _item.setCustomRate(_tmpCustomRate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    };
    return CoroutinesRoom.execute(__db, false, _callable, continuation);
  }

}
