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
import com.dranorix.kittykeeping.data.model.bill.Bill;
import com.dranorix.kittykeeping.data.model.bill.BillData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO over the bills table. The list queries join category, exchange rate and fund account
 * rows into BillData, and the delete works through a shared, pooled statement.
 */
public final class BillDaoImpl implements BillDao {

  private final RoomDatabase database;

  private final EntityInsertionAdapter<Bill> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Bill> deletionOrUpdateAdapter;

  /**
   * Returns the user's bills whose book is in books, whose fund account is in accounts, and whose
   * day is within [dayTime, endTime], newest first. The result is delivered through the coroutine
   * continuation.
   */
  @Override
  public Object getBillAllByDate(long dayTime, long endTime, List<Integer> books, List<Integer> accounts,
      int serverId, Continuation<? super List<BillData>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("bills.*");
    // Each LEFT JOIN keeps a bill even when it has no category, exchange rate or fund account row.
    // The IFNULL defaults then fill in the title from bills.cate, empty icons, zero ids, and a
    // rate of 1 with the listed name and symbol. The remark falls back to the fund account's name
    // only when bills.remark is NULL. Rows with operate = 3 are always excluded.
    _stringBuilder.append(", IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate, IFNULL(bills.remark, f.name) AS billRemark FROM bills LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id WHERE bills.operate != 3 AND belong_bill in(");
    final int _inputSize = books.size();
    // An empty books list emits "in()". SQLite treats that as matching no row, so the query then
    // returns an empty list rather than failing. The same applies to accounts and, in the category
    // query, to temp.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND belong_fund_account in(");
    final int _inputSize_1 = accounts.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND bills.user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND bills.day >= ");
    _stringBuilder.append("?");
    // The day bounds are inclusive at both ends, so a bill whose day equals dayTime or endTime is
    // included.
    _stringBuilder.append(" And bills.day <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY bills.day DESC;");
    final String _sql = _stringBuilder.toString();
    // The three single placeholders (user id, start day, end day) plus one per book and one per
    // account. For example, 2 books and 3 accounts give 3 + 2 + 3 = 8 arguments, and the ?
    // positions run from 1 to 8.
    final int _argCount = 3 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : books) {
      // A null element is bound as SQL NULL. NULL never equals anything inside IN, so a null entry
      // adds no matches; it only keeps the remaining positions in step.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    int _argIndex_1 = 1 + _inputSize;
    for (Integer _item_1 : accounts) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex_1);
      } else {
        _statement.bindLong(_argIndex_1, _item_1);
      }
      _argIndex_1 ++;
    }
    // The scalar arguments come right after both lists, in the order the SQL uses them: user id,
    // start day, end day. With 2 books and 3 accounts these go to positions 6, 7 and 8.
    int _argIndex_2 = 1 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex_2, serverId);
    int _argIndex_3 = 2 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex_3, dayTime);
    // This reuses the accounts loop counter only to hold the end-day position, which is the last
    // argument. Nothing reads the counter after this, so reusing it changes no binding.
    _argIndex_1 = 3 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex_1, endTime);
    final Continuation<? super List<BillData>> $completion_1 = $completion;
    // false means the read runs without a transaction. The query is built and bound on the
    // caller's thread, and the cursor is read inside the Callable.
    return CoroutinesRoom.execute(database, false, new Callable<List<BillData>>() {
      @Override
      public List<BillData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(BillDaoImpl.getDatabase(BillDaoImpl.this), _statement, false, null);
        try {
          // Columns are looked up by name, so bills.* and the aliases above must keep these names.
          // A missing name throws instead of reading the wrong column. sid feeds setId and operate
          // feeds setOpStatus.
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
          // The cursor's row count is used only as the starting capacity; the list grows through
          // the loop regardless.
          final List<BillData> _result = new ArrayList<BillData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpCateId;
            _tmpCateId = _cursor.getLong(_cursorIndexOfCateId);
            final long _tmpCateSxId;
            _tmpCateSxId = _cursor.getLong(_cursorIndexOfCateSxId);
            final String _tmpCateTitle;
            _tmpCateTitle = _cursor.getString(_cursorIndexOfCateTitle);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon0);
            final String _tmpIcon_1;
            _tmpIcon_1 = _cursor.getString(_cursorIndexOfIcon);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfBillRemark);
            // The six values from the category and fund-account joins go through the constructor,
            // and everything else is set afterwards. The constructor argument order is therefore
            // tied to BillData's constructor signature.
            final BillData _item = new BillData(_tmpCateId,_tmpCateSxId,_tmpCateTitle,_tmpIcon,_tmpIcon_1,_tmpName);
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
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImages);
            // The images column is stored as text and turned into the images value by the image
            // converter. That converter is given whatever the column holds, including null.
            _item.setImages(BillDaoImpl.getImageConverter(BillDaoImpl.this).stringToImages(_tmp_1));
            final int _tmpImgStatus;
            _tmpImgStatus = _cursor.getInt(_cursorIndexOfImgStatus);
            _item.setImgStatus(_tmpImgStatus);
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
    }, $completion_1);
  }

  /**
   * Deletes the bills matched by the shared delete-by-book statement for bookId and serverId, and
   * returns the number of rows affected.
   */
  @Override
  public Object deleteBillByBookId(long bookId, int serverId, Continuation<? super Integer> $completion) {
    // true runs the delete as a write within the database's transaction context.
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = BillDaoImpl.getDeleteByBillsBookStatement(BillDaoImpl.this).acquire();
        int _argIndex = 1;
        // Position 1 takes bookId and position 2 takes serverId. The order is fixed by the shared
        // delete statement's SQL, which must keep its ? marks in this order.
        _stmt.bindLong(_argIndex, bookId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, serverId);
        // The update runs inside an explicit transaction and is marked successful only after
        // executeUpdateDelete returns. If it throws, endTransaction rolls it back.
        BillDaoImpl.getDatabase(BillDaoImpl.this).beginTransaction();
        try {
          // Returns the number of rows the statement changed. This is 0 when nothing matches.
          final Integer _result = _stmt.executeUpdateDelete();
          BillDaoImpl.getDatabase(BillDaoImpl.this).setTransactionSuccessful();
          return _result;
        } finally {
          BillDaoImpl.getDatabase(BillDaoImpl.this).endTransaction();
          BillDaoImpl.getDeleteByBillsBookStatement(BillDaoImpl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Like getBillAllByDate, but also restricted to one category id, negative amounts, and
   * bills_book_id values in temp.
   */
  @Override
  public Object getExpenseBillByCateAndTime(long cateSxId, long dayTime, long endTime, List<Integer> books,
      List<Integer> accounts, int serverId, List<Long> temp,
      Continuation<? super List<BillData>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("bills.*");
    // Because the WHERE clause below requires c.sx_id to equal a bound value, a bill with no
    // matching bill_cate row has a NULL sx_id and is dropped, so this LEFT JOIN on bill_cate
    // behaves like an inner join here. The IFNULL(c.sx_id, 0) default can never appear in this
    // method's results.
    _stringBuilder.append(", IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate,1) AS rate, IFNULL(r.custom_rate, 0) AS customRate, IFNULL(bills.remark, f.name) AS billRemark FROM bills LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id WHERE bills.operate != 3 AND belong_bill in(");
    final int _inputSize = books.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND belong_fund_account in(");
    final int _inputSize_1 = accounts.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND bills.user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND c.sx_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND bills.day >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" And bills.day <= ");
    _stringBuilder.append("?");
    // Only bills with negative money, read here as expenses, that belong to one of the temp book
    // ids are returned, newest day first.
    _stringBuilder.append(" AND bills.money < 0 AND bills.bills_book_id IN(");
    final int _inputSize_2 = temp.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") ORDER BY bills.day DESC;");
    final String _sql = _stringBuilder.toString();
    // The four single placeholders (user id, cateSxId, start day, end day) plus one per list
    // element. For example, 2 books, 1 account and 3 temp ids give 4 + 2 + 1 + 3 = 10 arguments.
    // Any ? added to the SQL must also be counted here, or binding runs past the declared argument
    // count.
    final int _argCount = 4 + _inputSize + _inputSize_1 + _inputSize_2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : books) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    int _argIndex_1 = 1 + _inputSize;
    for (Integer _item_1 : accounts) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex_1);
      } else {
        _statement.bindLong(_argIndex_1, _item_1);
      }
      _argIndex_1 ++;
    }
    int _argIndex_2 = 1 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex_2, serverId);
    int _argIndex_3 = 2 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex_3, cateSxId);
    // The binding order must match the order of the ? marks in the SQL: user id, then cateSxId,
    // then the start day, then the end day. With two books and one account these go to positions
    // 4, 5, 6 and 7, and the temp ids start at 8. Swapping two of these lines still compiles but
    // filters on the wrong values.
    _argIndex_1 = 3 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex_1, dayTime);
    _argIndex_2 = 4 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex_2, endTime);
    // The temp ids follow the four scalar arguments, so they start at 5 + books + accounts. They
    // are bound last because their IN list is the last set of placeholders in the SQL text.
    int _argIndex_4 = 5 + _inputSize + _inputSize_1;
    for (Long _item_2 : temp) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex_4);
      } else {
        _statement.bindLong(_argIndex_4, _item_2);
      }
      _argIndex_4 ++;
    }
    final Continuation<? super List<BillData>> $completion_1 = $completion;
    return CoroutinesRoom.execute(database, false, new Callable<List<BillData>>() {
      @Override
      public List<BillData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(BillDaoImpl.getDatabase(BillDaoImpl.this), _statement, false, null);
        try {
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
            final long _tmpCateId;
            _tmpCateId = _cursor.getLong(_cursorIndexOfCateId);
            final long _tmpCateSxId;
            _tmpCateSxId = _cursor.getLong(_cursorIndexOfCateSxId);
            final String _tmpCateTitle;
            _tmpCateTitle = _cursor.getString(_cursorIndexOfCateTitle);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon0);
            final String _tmpIcon_1;
            _tmpIcon_1 = _cursor.getString(_cursorIndexOfIcon);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfBillRemark);
            final BillData _item = new BillData(_tmpCateId,_tmpCateSxId,_tmpCateTitle,_tmpIcon,_tmpIcon_1,_tmpName);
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
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImages);
            _item.setImages(BillDaoImpl.getImageConverter(BillDaoImpl.this).stringToImages(_tmp_1));
            final int _tmpImgStatus;
            _tmpImgStatus = _cursor.getInt(_cursorIndexOfImgStatus);
            _item.setImgStatus(_tmpImgStatus);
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
    }, $completion_1);
  }

}
