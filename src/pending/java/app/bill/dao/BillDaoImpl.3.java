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
import app.bill.converter.BillImgConverter;
import com.dranorix.kittykeeping.data.model.bill.Bill;
import com.dranorix.kittykeeping.data.model.bill.BillData;
import com.dranorix.kittykeeping.data.model.bill.BillImg;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the bills table. Each query method builds and binds its statement on the calling
 * thread, then hands a Callable to CoroutinesRoom, which runs it off the caller and resumes
 * $completion with the result.
 */
public final class BillDaoImpl implements BillDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<Bill> __insertionAdapterOfBill;
  private final EntityDeletionOrUpdateAdapter<Bill> __deletionOrUpdateAdapterOfBill;

  @Override
  public Object getExpenseBillAllByTime(final long start, final long end, final List<Integer> billIds,
      final List<Integer> fundAccountIds, final int userId, Continuation<? super List<BillData>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("bills.*");
    // Every joined column is wrapped in IFNULL because the LEFT JOINs leave them NULL when no
    // category, rate or fund account row matches. In that case a bill keeps its own cate text as
    // the title, falls back to a rate of 1 with the default name and symbol, and uses the fund
    // account name as its remark when the bill has none.
    _stringBuilder.append(", IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate, IFNULL(bills.remark, f.name) AS billRemark FROM bills LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id WHERE bills.operate != 3 AND belong_bill in(");
    final int _inputSize = billIds.size();
    // An empty billIds or fundAccountIds list yields "in()". SQLite treats that as never true, so
    // the query returns an empty list rather than failing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND belong_fund_account in(");
    final int _inputSize_1 = fundAccountIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND bills.user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND bills.day >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" And bills.day <= ");
    _stringBuilder.append("?");
    // Both day bounds are inclusive, and only negative amounts are returned, newest day first.
    _stringBuilder.append(" AND bills.money < 0 ORDER BY bills.day DESC;");
    final String _sql = _stringBuilder.toString();
    // The placeholder count must match the SQL built above. For example, 2 bill ids and 3 fund
    // account ids give 3 + 2 + 3 = 8 arguments: bill ids at 1–2, fund account ids at 3–5, user id
    // at 6, start at 7 and end at 8.
    final int _argCount = 3 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : billIds) {
      // A null id is bound as SQL NULL. An IN test never matches NULL, so such an entry selects no
      // rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The index is reset from the list sizes rather than carried over from the loop, so the fund
    // account ids always start right after the last bill id slot.
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : fundAccountIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // The three scalar arguments come last and in SQL order (user id, then start, then end).
    // Reordering the WHERE clause without moving these binds would silently compare the wrong
    // values.
    _argIndex = 1 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, end);
    final Callable<List<BillData>> _callable = new Callable<List<BillData>>() {
      @Override
      public List<BillData> call() throws Exception {
        // The statement is released in the finally block, so this Callable must run only once.
        // Running it again would reuse a released query.
        final Cursor _cursor = DBUtil.query(BillDaoImpl.accessDatabase(BillDaoImpl.this), _statement, false, null);
        try {
          // getColumnIndexOrThrow fails the whole call if any of these names is missing from the
          // result. Renaming a bills column or one of the aliases in the SELECT must be matched
          // here.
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
            final String _tmpIcon0;
            _tmpIcon0 = _cursor.getString(_cursorIndexOfIcon0);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfBillRemark);
            // BillData takes the joined, aliased columns through its constructor. The bills.*
            // columns are then filled through setters.
            final BillData _item = new BillData(_tmpCateId,_tmpCateSxId,_tmpCateTitle,_tmpIcon0,_tmpIcon,_tmpRemark);
            _item.setLocalId(_cursor.getString(_cursorIndexOfLocalId));
            _item.setCate(_cursor.getString(_cursorIndexOfCate));
            _item.setMoney(_cursor.getDouble(_cursorIndexOfMoney));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setDay(_cursor.getLong(_cursorIndexOfDay));
            _item.setDesc(_cursor.getString(_cursorIndexOfDesc));
            _item.setCurrency(_cursor.getString(_cursorIndexOfCurrency));
            _item.setFundAccountId(_cursor.getLong(_cursorIndexOfFundAccountId));
            _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
            _item.setBaseMoney(_cursor.getDouble(_cursorIndexOfBaseMoney));
            _item.setRmb(_cursor.getDouble(_cursorIndexOfRmb));
            _item.setBillsBookId(_cursor.getLong(_cursorIndexOfBillsBookId));
            _item.setBillsBookMoney(_cursor.getDouble(_cursorIndexOfBillsBookMoney));
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setOpStatus(_cursor.getInt(_cursorIndexOfOpStatus));
            _item.setCateKey(_cursor.getString(_cursorIndexOfCateKey));
            _item.setBelongBill(_cursor.getInt(_cursorIndexOfBelongBill));
            _item.setBelongFundAccount(_cursor.getInt(_cursorIndexOfBelongFundAccount));
            _item.setClientId(_cursor.getLong(_cursorIndexOfClientId));
            _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
            _item.setAdjustMoney(_cursor.getDouble(_cursorIndexOfAdjustMoney));
            _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImages);
            // The images column is stored as a string and turned back into a BillImg list through
            // the shared converter.
            _item.setImages(BillDaoImpl.accessImgConverter(BillDaoImpl.this).toBillImgList(_tmp));
            _item.setImgStatus(_cursor.getInt(_cursorIndexOfImgStatus));
            _item.setRateId(_cursor.getLong(_cursorIndexOfRateId));
            _item.setRateName(_cursor.getString(_cursorIndexOfRateName));
            _item.setSymbol(_cursor.getString(_cursorIndexOfSymbol));
            _item.setRate(_cursor.getDouble(_cursorIndexOfRate));
            _item.setCustomRate(_cursor.getDouble(_cursorIndexOfCustomRate));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    };
    // false means the read does not open a transaction of its own.
    return CoroutinesRoom.execute(__db, false, _callable, $completion);
  }

  @Override
  public Object getBillsByGroupId(final long groupId, final int userId,
      Continuation<? super List<Bill>> $completion) {
    // Rows come back in client_id order. The caller's ordering depends on this clause.
    final String _sql = "SELECT * FROM bills WHERE group_id =? AND user_id =? ORDER BY client_id;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    final Callable<List<Bill>> _callable = new Callable<List<Bill>>() {
      @Override
      public List<Bill> call() throws Exception {
        final Cursor _cursor = DBUtil.query(BillDaoImpl.accessDatabase(BillDaoImpl.this), _statement, false, null);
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
          final List<Bill> _result = new ArrayList<Bill>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpLocalId;
            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            final String _tmpCate;
            _tmpCate = _cursor.getString(_cursorIndexOfCate);
            final double _tmpMoney;
            _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpDay;
            _tmpDay = _cursor.getLong(_cursorIndexOfDay);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final long _tmpFundAccountId;
            _tmpFundAccountId = _cursor.getLong(_cursorIndexOfFundAccountId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final double _tmpBaseMoney;
            _tmpBaseMoney = _cursor.getDouble(_cursorIndexOfBaseMoney);
            final double _tmpRmb;
            _tmpRmb = _cursor.getDouble(_cursorIndexOfRmb);
            final long _tmpBillsBookId;
            _tmpBillsBookId = _cursor.getLong(_cursorIndexOfBillsBookId);
            final double _tmpBillsBookMoney;
            _tmpBillsBookMoney = _cursor.getDouble(_cursorIndexOfBillsBookMoney);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpOpStatus;
            _tmpOpStatus = _cursor.getInt(_cursorIndexOfOpStatus);
            final String _tmpCateKey;
            _tmpCateKey = _cursor.getString(_cursorIndexOfCateKey);
            final int _tmpBelongBill;
            _tmpBelongBill = _cursor.getInt(_cursorIndexOfBelongBill);
            final int _tmpBelongFundAccount;
            _tmpBelongFundAccount = _cursor.getInt(_cursorIndexOfBelongFundAccount);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final double _tmpAdjustMoney;
            _tmpAdjustMoney = _cursor.getDouble(_cursorIndexOfAdjustMoney);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImages);
            final ArrayList<BillImg> _tmpImages;
            _tmpImages = BillDaoImpl.accessImgConverter(BillDaoImpl.this).toBillImgList(_tmp);
            final int _tmpImgStatus;
            _tmpImgStatus = _cursor.getInt(_cursorIndexOfImgStatus);
            // The argument order must follow the Bill constructor exactly. Several neighbouring
            // parameters share a type, so a swap would still compile.
            _result.add(new Bill(_tmpLocalId,_tmpCate,_tmpMoney,_tmpType,_tmpDay,_tmpDesc,_tmpCurrency,_tmpFundAccountId,_tmpGroupId,_tmpBaseMoney,_tmpRmb,_tmpBillsBookId,_tmpBillsBookMoney,_tmpId,_tmpOpStatus,_tmpCateKey,_tmpBelongBill,_tmpBelongFundAccount,_tmpClientId,_tmpUserId,_tmpAdjustMoney,_tmpRemark,_tmpImages,_tmpImgStatus));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    };
    return CoroutinesRoom.execute(__db, false, _callable, $completion);
  }

  @Override
  public Object deleteByShoppingClientId(final long clientId,
      Continuation<? super Integer> $completion) {
    // true makes the delete run inside a transaction on Room's write path.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = BillDaoImpl.accessDeleteByShoppingClientIdStatement(BillDaoImpl.this).acquire();
        int _argIndex = 1;
        // The shared statement is acquired fresh for each call and released in finally, so
        // concurrent calls never share bound values.
        _stmt.bindLong(_argIndex, clientId);
        BillDaoImpl.accessDatabase(BillDaoImpl.this).beginTransaction();
        try {
          // The result is the number of rows deleted, which is 0 when nothing matched the client
          // id.
          final Integer _result = _stmt.executeUpdateDelete();
          BillDaoImpl.accessDatabase(BillDaoImpl.this).setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction runs on every path. Without setTransactionSuccessful having run, as
          // when the delete throws, the change is rolled back.
          BillDaoImpl.accessDatabase(BillDaoImpl.this).endTransaction();
          BillDaoImpl.accessDeleteByShoppingClientIdStatement(BillDaoImpl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByFundAccountId(final long fundAccountId, final int userId,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = BillDaoImpl.accessDeleteByFundAccountIdStatement(BillDaoImpl.this).acquire();
        int _argIndex = 1;
        // The binds are positional: user id first, then the fund account id twice, at positions 2
        // and 3. The prepared delete statement must expect that order.
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, fundAccountId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, fundAccountId);
        BillDaoImpl.accessDatabase(BillDaoImpl.this).beginTransaction();
        try {
          // The result is the number of removed rows. A fund account with no bills yields 0, not
          // an error.
          final Integer _result = _stmt.executeUpdateDelete();
          BillDaoImpl.accessDatabase(BillDaoImpl.this).setTransactionSuccessful();
          return _result;
        } finally {
          BillDaoImpl.accessDatabase(BillDaoImpl.this).endTransaction();
          BillDaoImpl.accessDeleteByFundAccountIdStatement(BillDaoImpl.this).release(_stmt);
        }
      }
    }, $completion);
  }
}
