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
import com.dranorix.kittykeeping.data.model.bill.BillImg;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BillDaoImpl implements BillDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Bill> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Bill> deletionOrUpdateAdapter;

  @Override
  public Object deleteBillByGroupId(final long groupId, final int userId,
      Continuation<? super Integer> arg2) {
    // The true flag marks this as a write inside a transaction. CoroutinesRoom runs the Callable
    // off the main thread and resumes the continuation with the number of deleted rows.
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The compiled statement is shared through the acquire and release pair. It must go back
        // in finally, or the next caller would receive a statement that is still bound.
        final SupportSQLiteStatement _stmt = BillDaoImpl.accessDeleteBillByGroupIdStatement(BillDaoImpl.this).acquire();
        int _argIndex = 1;
        // groupId fills slot 1 and userId fills slot 2, so only bills matching both are removed.
        _stmt.bindLong(_argIndex, groupId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        // The transaction starts after binding, so a failure while binding never opens a
        // transaction. endTransaction in finally rolls back unless setTransactionSuccessful was
        // reached.
        BillDaoImpl.accessDatabase(BillDaoImpl.this).beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          BillDaoImpl.accessDatabase(BillDaoImpl.this).setTransactionSuccessful();
          return _result;
        } finally {
          BillDaoImpl.accessDatabase(BillDaoImpl.this).endTransaction();
          BillDaoImpl.accessDeleteBillByGroupIdStatement(BillDaoImpl.this).release(_stmt);
        }
      }
    }, arg2);
  }

  @Override
  public Object deleteByLocalId(final String localId, Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = BillDaoImpl.accessDeleteByLocalIdStatement(BillDaoImpl.this).acquire();
        int _argIndex = 1;
        // A null localId binds SQL NULL. An equality test against NULL is never true, so no row is
        // deleted and the call returns 0.
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
        BillDaoImpl.accessDatabase(BillDaoImpl.this).beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          BillDaoImpl.accessDatabase(BillDaoImpl.this).setTransactionSuccessful();
          return _result;
        } finally {
          BillDaoImpl.accessDatabase(BillDaoImpl.this).endTransaction();
          BillDaoImpl.accessDeleteByLocalIdStatement(BillDaoImpl.this).release(_stmt);
        }
      }
    }, arg2);
  }

  @Override
  public Object update(final Bill bill, Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The adapter matches on the entity's primary key. The count it returns is 0 when no
        // stored row has that key.
        BillDaoImpl.accessDatabase(BillDaoImpl.this).beginTransaction();
        try {
          // handle applies the change to the given bill only, inside the surrounding transaction.
          final Integer _tmpResult = BillDaoImpl.accessUpdateAdapter(BillDaoImpl.this).handle(bill);
          BillDaoImpl.accessDatabase(BillDaoImpl.this).setTransactionSuccessful();
          return _tmpResult;
        } finally {
          BillDaoImpl.accessDatabase(BillDaoImpl.this).endTransaction();
        }
      }
    }, arg2);
  }

  @Override
  public Object getBillByDate(final long start, final long end, final List<Long> books,
      final List<Integer> targetBills, final List<Integer> accounts, final int uid,
      Continuation<? super List<BillData>> arg6) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("bills.*");
    // The LEFT JOINs keep a bill even when no category, rate or fund account matches. IFNULL then
    // fills the gaps: the category title falls back to the bill's own cate text, the currency
    // falls back to 人民币 with symbol ¥ and rate 1, and a missing bill remark is replaced by the
    // fund account name. Rows with operate equal to 3 are always excluded.
    _stringBuilder.append(", IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate, IFNULL(bills.remark, f.name) AS billRemark FROM bills LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id WHERE bills.operate != 3 AND belong_bill in(");
    final int _inputSize = targetBills.size();
    // An empty list yields "in()", which matches no row, so any empty filter list makes the whole
    // query return nothing rather than dropping that filter.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND belong_fund_account in(");
    final int _inputSize_1 = accounts.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND bills.user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND bills.day >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" And bills.day <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND bills.bills_book_id IN (");
    final int _inputSize_2 = books.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    // The day bounds are inclusive at both ends, and results come newest day first.
    _stringBuilder.append(") ORDER BY bills.day DESC;");
    final String _sql = _stringBuilder.toString();
    // The three fixed parameters are user_id and the two day bounds. Each list adds one slot per
    // element, so 2 bills, 3 accounts and 4 books need 12 bound arguments.
    final int _argCount = 3 + _inputSize + _inputSize_1 + _inputSize_2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : targetBills) {
      // A null element is bound as SQL NULL, and NULL never matches inside IN, so that element
      // simply selects nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Reset explicitly so the accounts block starts right after the targetBills block, whatever
    // the first loop did to the index.
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : accounts) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // Bind order must follow placeholder order in the SQL: first the belong_bill list, then the
    // belong_fund_account list, then user_id, start day and end day, and last the book list. With
    // 2 target bills and 3 accounts, uid goes to index 6, start to 7, end to 8 and the books begin
    // at 9.
    _argIndex = 1 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, end);
    // The books placeholders come after the three scalar parameters, so their first index skips
    // the two list blocks plus those three slots.
    _argIndex = 4 + _inputSize + _inputSize_1;
    for (Long _item_2 : books) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_2);
      }
      _argIndex++;
    }
    // The query is built and bound before the coroutine runs. The Callable owns the acquired
    // RoomSQLiteQuery and releases it in finally, so it has to be built again for every call.
    return CoroutinesRoom.execute(database, false, new Callable<List<BillData>>() {
      @Override
      public List<BillData> call() throws Exception {
        // The final argument is null, so this read cannot be cancelled through a cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(BillDaoImpl.accessDatabase(BillDaoImpl.this), _statement, false, null);
        try {
          // Each lookup throws if the column is missing from the result. The bills.* columns and
          // every alias chosen in the SELECT have to keep exactly these names.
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
          // getCount is used only to size the list up front; rows are still read one at a time
          // with moveToNext.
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
            // The joined fields go into the constructor, and every bills column is then copied in
            // through setters.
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
            final ArrayList<BillImg> _tmpImages;
            // The images column holds serialized text. The converter turns it into a list of
            // BillImg, including when the column is NULL.
            _tmpImages = BillDaoImpl.accessImgConverter(BillDaoImpl.this).toImages(_tmp);
            _item.setImages(_tmpImages);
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
    }, arg6);
  }

  @Override
  public Object updateBillSyncState(final long syncState, final int endTime, final int startTime,
      Continuation<? super Integer> arg3) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = BillDaoImpl.accessUpdateBillSyncStateStatement(BillDaoImpl.this).acquire();
        int _argIndex = 1;
        // The statement expects endTime in slot 1, syncState in slot 2 and startTime in slot 3.
        // This does not follow the parameter order of the method, so the slot order has to be kept
        // in step with the statement's SQL.
        _stmt.bindLong(_argIndex, endTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, syncState);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, startTime);
        BillDaoImpl.accessDatabase(BillDaoImpl.this).beginTransaction();
        try {
          // executeUpdateDelete returns the number of affected rows, and that count is what the
          // coroutine resumes with.
          final Integer _result = _stmt.executeUpdateDelete();
          BillDaoImpl.accessDatabase(BillDaoImpl.this).setTransactionSuccessful();
          return _result;
        } finally {
          BillDaoImpl.accessDatabase(BillDaoImpl.this).endTransaction();
          BillDaoImpl.accessUpdateBillSyncStateStatement(BillDaoImpl.this).release(_stmt);
        }
      }
    }, arg3);
  }

  @Override
  public Object updateOperateByShoppingClientId(final long clientId,
      Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = BillDaoImpl.accessUpdateOperateByClientStatement(BillDaoImpl.this).acquire();
        int _argIndex = 1;
        // clientId is the only bound value. The count that comes back is the number of rows the
        // statement changed, which may be 0.
        _stmt.bindLong(_argIndex, clientId);
        BillDaoImpl.accessDatabase(BillDaoImpl.this).beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          BillDaoImpl.accessDatabase(BillDaoImpl.this).setTransactionSuccessful();
          return _result;
        } finally {
          BillDaoImpl.accessDatabase(BillDaoImpl.this).endTransaction();
          BillDaoImpl.accessUpdateOperateByClientStatement(BillDaoImpl.this).release(_stmt);
        }
      }
    }, arg2);
  }

  @Override
  public Object getUploadBillImages(final int uid, Continuation<? super List<? extends Bill>> arg2) {
    // This selects one user's bills with sid not 0, group_id 0 and img_status not 1. The uid is
    // the only bound argument.
    final String _sql = "SELECT * FROM bills WHERE img_status != 1 AND sid != 0 AND group_id = 0 AND user_id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    return CoroutinesRoom.execute(database, false, new Callable<List<? extends Bill>>() {
      @Override
      public List<? extends Bill> call() throws Exception {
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
          // The list is typed as Bill to match the List<? extends Bill> that the interface
          // returns.
          final List<Bill> _result = new ArrayList<Bill>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Bill _item;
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
            final ArrayList<BillImg> _tmpImages;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = BillDaoImpl.accessImgConverter(BillDaoImpl.this).toImages(_tmp);
            final int _tmpImgStatus;
            _tmpImgStatus = _cursor.getInt(_cursorIndexOfImgStatus);
            // The constructor arguments follow Bill's declared field order. If the entity gains,
            // loses or reorders a field, this call has to change with it.
            _item = new Bill(_tmpLocalId,_tmpCate,_tmpMoney,_tmpType,_tmpDay,_tmpDesc,_tmpCurrency,_tmpFundAccountId,_tmpGroupId,_tmpBaseMoney,_tmpRmb,_tmpBillsBookId,_tmpBillsBookMoney,_tmpId,_tmpOpStatus,_tmpCateKey,_tmpBelongBill,_tmpBelongFundAccount,_tmpClientId,_tmpUserId,_tmpAdjustMoney,_tmpRemark,_tmpImages,_tmpImgStatus);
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
}
