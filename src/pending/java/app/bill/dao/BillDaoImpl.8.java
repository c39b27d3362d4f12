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
import com.dranorix.kittykeeping.data.model.bill.Bill;
import com.dranorix.kittykeeping.data.model.bill.BillDetailEntity;
import com.dranorix.kittykeeping.data.model.bill.BillImg;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class BillDaoImpl implements BillDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<Bill> __insertionAdapterOfBill;
  private final EntityDeletionOrUpdateAdapter<Bill> __deletionAdapterOfBill;
  private final SharedSQLiteStatement __preparedStmtOfClear;
  private final SharedSQLiteStatement __preparedStmtOfUpdateOperateByGroup;
  private final SharedSQLiteStatement __preparedStmtOfDeleteByBillsBook;

  @Override
  public Object getAllBills(final int userId, final Continuation<? super List<Bill>> $completion) {
    final String _sql = "SELECT * FROM bills WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The false argument means the read runs without a transaction. The statement is acquired and
    // bound before this point, so the Callable only executes it.
    return CoroutinesRoom.execute(__db, false, new Callable<List<Bill>>() {
      @Override
      public List<Bill> call() throws Exception {
        final Cursor _cursor = DBUtil.query(BillDaoImpl.getDatabase(BillDaoImpl.this), _statement, false, null);
        try {
          // Columns are looked up by name, and a missing column throws rather than reading a wrong
          // index. A change to the table schema must keep these names.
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
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfOperate = CursorUtil.getColumnIndexOrThrow(_cursor, "operate");
          final int _cursorIndexOfCateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_key");
          final int _cursorIndexOfBelongBill = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_bill");
          final int _cursorIndexOfBelongFundAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_fund_account");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAdjustMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "adjust_money");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfImgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "img_status");
          // The list is sized from the row count up front. No matching rows gives an empty list,
          // never null.
          final List<Bill> _result = new ArrayList<Bill>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Bill _item;
            final String _item_1;
            // Numeric columns are read into primitives, so a NULL value comes back as the cursor's
            // default for that type, not as null.
            _item_1 = _cursor.getString(_cursorIndexOfLocalId);
            final String _item_2;
            _item_2 = _cursor.getString(_cursorIndexOfCate);
            final double _item_3;
            _item_3 = _cursor.getDouble(_cursorIndexOfMoney);
            final int _item_4;
            _item_4 = _cursor.getInt(_cursorIndexOfType);
            final long _item_5;
            _item_5 = _cursor.getLong(_cursorIndexOfDay);
            final String _item_6;
            _item_6 = _cursor.getString(_cursorIndexOfDesc);
            final String _item_7;
            _item_7 = _cursor.getString(_cursorIndexOfCurrency);
            final long _item_8;
            _item_8 = _cursor.getLong(_cursorIndexOfFundAccountId);
            final long _item_9;
            _item_9 = _cursor.getLong(_cursorIndexOfGroupId);
            final double _item_10;
            _item_10 = _cursor.getDouble(_cursorIndexOfBaseMoney);
            final double _item_11;
            _item_11 = _cursor.getDouble(_cursorIndexOfRmb);
            final long _item_12;
            _item_12 = _cursor.getLong(_cursorIndexOfBillsBookId);
            final double _item_13;
            _item_13 = _cursor.getDouble(_cursorIndexOfBillsBookMoney);
            final long _item_14;
            _item_14 = _cursor.getLong(_cursorIndexOfSid);
            final int _item_15;
            _item_15 = _cursor.getInt(_cursorIndexOfOperate);
            final String _item_16;
            _item_16 = _cursor.getString(_cursorIndexOfCateKey);
            final int _item_17;
            _item_17 = _cursor.getInt(_cursorIndexOfBelongBill);
            final int _item_18;
            _item_18 = _cursor.getInt(_cursorIndexOfBelongFundAccount);
            final long _item_19;
            _item_19 = _cursor.getLong(_cursorIndexOfClientId);
            final int _item_20;
            _item_20 = _cursor.getInt(_cursorIndexOfUserId);
            final double _item_21;
            _item_21 = _cursor.getDouble(_cursorIndexOfAdjustMoney);
            final String _item_22;
            _item_22 = _cursor.getString(_cursorIndexOfRemark);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImages);
            // The images text is turned into a list by the converter, so its handling of NULL or
            // malformed text decides what ends up in the bill.
            final ArrayList<BillImg> _item_23 = BillDaoImpl.getImgConverter(BillDaoImpl.this).toBillImgList(_tmp);
            final int _item_24;
            _item_24 = _cursor.getInt(_cursorIndexOfImgStatus);
            // The argument order must match the Bill constructor's parameter order exactly.
            // Several neighbouring parameters share a type, so a swap would still compile.
            _item = new Bill(_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11,_item_12,_item_13,_item_14,_item_15,_item_16,_item_17,_item_18,_item_19,_item_20,_item_21,_item_22,_item_23,_item_24);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getBillDetailByLocalId(final String localId, final int currentUserId,
      final Continuation<? super BillDetailEntity> $completion) {
    final String _sql = "SELECT bills.*, IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, IFNULL(r.symbol, '\u00a5') AS currencySymbol, IFNULL(bills.remark, f.name) AS billRemark ,IFNULL(g.name,'') AS billBookName FROM bills LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type == bills.type LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id LEFT JOIN bill_book g ON g.id = bills.bills_book_id AND g.user_id = bills.user_id WHERE  bills.localId = ? AND bills.user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The localId is bound as NULL when it is null, rather than being rejected.
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, currentUserId);
    // This is a read without a transaction. The joined tables are not locked together with bills,
    // so their values reflect the moment each row is read.
    return CoroutinesRoom.execute(__db, false, new Callable<BillDetailEntity>() {
      @Override
      public BillDetailEntity call() throws Exception {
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
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfOperate = CursorUtil.getColumnIndexOrThrow(_cursor, "operate");
          final int _cursorIndexOfCateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_key");
          final int _cursorIndexOfBelongBill = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_bill");
          final int _cursorIndexOfBelongFundAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_fund_account");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAdjustMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "adjust_money");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfImgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "img_status");
          // These aliases come from the SELECT list. Renaming one in the query without changing it
          // here throws at run time.
          final int _cursorIndexOfCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "cateId");
          final int _cursorIndexOfCateSxId = CursorUtil.getColumnIndexOrThrow(_cursor, "cateSxId");
          final int _cursorIndexOfCateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cateTitle");
          final int _cursorIndexOfIcon0 = CursorUtil.getColumnIndexOrThrow(_cursor, "icon0");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
          final int _cursorIndexOfBillRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "billRemark");
          final int _cursorIndexOfBillBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookName");
          final BillDetailEntity _result;
          // Only the first row is read, and no row gives null. A null localId is bound as NULL,
          // and "= NULL" never matches, so that case always returns null.
          if (_cursor.moveToFirst()) {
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
            final String _tmpCurrencySymbol;
            _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            final String _tmpBillRemark;
            _tmpBillRemark = _cursor.getString(_cursorIndexOfBillRemark);
            final String _tmpBillBookName;
            _tmpBillBookName = _cursor.getString(_cursorIndexOfBillBookName);
            // Derived columns go through the constructor, and the plain bill columns are copied by
            // setters afterwards. Keep both lists in step with the query aliases above.
            _result = new BillDetailEntity(_tmpCateId,_tmpCateSxId,_tmpCateTitle,_tmpIcon0,_tmpIcon,_tmpBillRemark,_tmpBillBookName,_tmpCurrencySymbol);
            final String _tmpLocalId;
            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            _result.setLocalId(_tmpLocalId);
            final String _tmpCate;
            _tmpCate = _cursor.getString(_cursorIndexOfCate);
            _result.setCate(_tmpCate);
            final double _tmpMoney;
            _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
            _result.setMoney(_tmpMoney);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
            final long _tmpDay;
            _tmpDay = _cursor.getLong(_cursorIndexOfDay);
            _result.setDay(_tmpDay);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            _result.setDesc(_tmpDesc);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            _result.setCurrency(_tmpCurrency);
            final long _tmpFundAccountId;
            _tmpFundAccountId = _cursor.getLong(_cursorIndexOfFundAccountId);
            _result.setFundAccountId(_tmpFundAccountId);
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            _result.setGroupId(_tmpGroupId);
            final double _tmpBaseMoney;
            _tmpBaseMoney = _cursor.getDouble(_cursorIndexOfBaseMoney);
            _result.setBaseMoney(_tmpBaseMoney);
            final double _tmpRmb;
            _tmpRmb = _cursor.getDouble(_cursorIndexOfRmb);
            _result.setRmb(_tmpRmb);
            final long _tmpBillsBookId;
            _tmpBillsBookId = _cursor.getLong(_cursorIndexOfBillsBookId);
            _result.setBillsBookId(_tmpBillsBookId);
            final double _tmpBillsBookMoney;
            _tmpBillsBookMoney = _cursor.getDouble(_cursorIndexOfBillsBookMoney);
            _result.setBillsBookMoney(_tmpBillsBookMoney);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            // The sid column is stored through setId, and operate is stored through setOpStatus.
            // The names differ between the table and the entity.
            _result.setId(_tmpSid);
            final int _tmpOperate;
            _tmpOperate = _cursor.getInt(_cursorIndexOfOperate);
            _result.setOpStatus(_tmpOperate);
            final String _tmpCateKey;
            _tmpCateKey = _cursor.getString(_cursorIndexOfCateKey);
            _result.setCateKey(_tmpCateKey);
            final int _tmpBelongBill;
            _tmpBelongBill = _cursor.getInt(_cursorIndexOfBelongBill);
            _result.setBelongBill(_tmpBelongBill);
            final int _tmpBelongFundAccount;
            _tmpBelongFundAccount = _cursor.getInt(_cursorIndexOfBelongFundAccount);
            _result.setBelongFundAccount(_tmpBelongFundAccount);
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            _result.setClientId(_tmpClientId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final double _tmpAdjustMoney;
            _tmpAdjustMoney = _cursor.getDouble(_cursorIndexOfAdjustMoney);
            _result.setAdjustMoney(_tmpAdjustMoney);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            _result.setRemark(_tmpRemark);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImages);
            final ArrayList<BillImg> _tmpImages;
            // Images pass through the same converter as in getAllBills, so both methods decode
            // images alike.
            _tmpImages = BillDaoImpl.getImgConverter(BillDaoImpl.this).toBillImgList(_tmp);
            _result.setImages(_tmpImages);
            final int _tmpImgStatus;
            _tmpImgStatus = _cursor.getInt(_cursorIndexOfImgStatus);
            _result.setImgStatus(_tmpImgStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final Bill bill, final Continuation<? super Long> $completion) {
    // The second argument, true, marks this as a write. The insert runs inside an explicit
    // transaction, so it is committed only when setTransactionSuccessful is reached.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        BillDaoImpl.getDatabase(BillDaoImpl.this).beginTransaction();
        try {
          // This returns the row id that the insertion adapter reports for the new bill.
          final long _result = BillDaoImpl.getInsertionAdapter(BillDaoImpl.this).insertAndReturnId(bill);
          BillDaoImpl.getDatabase(BillDaoImpl.this).setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction always runs. If insertAndReturnId throws, the transaction is rolled
          // back and nothing is written.
          BillDaoImpl.getDatabase(BillDaoImpl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object fundAccountBillCount(final long fundAccountId, final int userId,
      final Continuation<? super Integer> $completion) {
    // The same exclusion of operate 3 as the other counts applies here. Bills with NULL operate
    // are also left out.
    final String _sql = "SELECT COUNT(*) FROM bills WHERE fund_account_id = ? AND operate != 3 AND user_id =?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fundAccountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(BillDaoImpl.getDatabase(BillDaoImpl.this), _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // The count is mapped to a nullable Integer. Callers unboxing it should allow for
            // null, even though a COUNT query in practice always returns a number.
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
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getBillCount(final List<Integer> billsType,
      final List<Integer> fundAccountType, final int userId,
      final Continuation<? super Integer> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows with operate equal to 3 are left out, and so are rows where operate is NULL, because
    // "!=" against NULL is never true.
    _stringBuilder.append("SELECT COUNT(*) FROM bills WHERE operate != 3 AND belong_bill in(");
    final int _inputSize = billsType.size();
    // The number of placeholders must match the list size exactly. An empty list yields "in()",
    // which SQLite accepts and which matches nothing, so the count becomes 0.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND belong_fund_account in(");
    final int _inputSize_1 = fundAccountType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND user_id =");
    _stringBuilder.append("?");
    _stringBuilder.append(";");
    final String _sql = _stringBuilder.toString();
    // There is one argument per element of both lists plus one for userId. For example, sizes 2
    // and 3 give 6 arguments.
    final int _argCount = _inputSize + _inputSize_1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : billsType) {
      // A null element is bound as NULL, which never equals any belong_bill value, so that slot
      // matches no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The second list starts right after the first. With billsType of size 2, fundAccountType
    // binds from index 3.
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : fundAccountType) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // userId always takes the last slot, at index 1 + both list sizes.
    _argIndex = 1 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(BillDaoImpl.getDatabase(BillDaoImpl.this), _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one non-null row, so the null branches are reached only
          // if the query changes shape.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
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
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object countImageBillsExcluding(final List<String> excludedLocalIds,
      final List<Integer> billsType, final List<Integer> fundAccountType,
      final int userId, final Continuation<? super Integer> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // LIKE '[{%}]' counts only rows whose images text starts with "[{" and ends with "}]". An
    // empty list "[]" or a NULL images column is not counted.
    _stringBuilder.append("SELECT COUNT(*) FROM bills WHERE operate != 3 AND images LIKE '[{%}]' AND belong_bill in(");
    final int _inputSize = billsType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND belong_fund_account in(");
    final int _inputSize_1 = fundAccountType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // An empty excludedLocalIds gives "NOT IN()", which SQLite treats as true for every row. Any
    // null element makes NOT IN yield NULL for rows that are not explicitly excluded, so the count
    // drops to 0.
    _stringBuilder.append(") AND localId NOT IN(");
    final int _inputSize_2 = excludedLocalIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") AND user_id =");
    _stringBuilder.append("?");
    _stringBuilder.append(";");
    final String _sql = _stringBuilder.toString();
    // There is one slot per list element plus the user id. For example, lists of sizes 2, 3 and 4
    // give 10 arguments, and userId is bound at index 10.
    final int _argCount = _inputSize + _inputSize_1 + _inputSize_2 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : billsType) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : fundAccountType) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // Indices restart from the running offset rather than from the loop counter. With sizes 2 and
    // 3, the excluded ids start at index 6.
    _argIndex = 1 + _inputSize + _inputSize_1;
    for (String _item_2 : excludedLocalIds) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_2);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize + _inputSize_1 + _inputSize_2;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(BillDaoImpl.getDatabase(BillDaoImpl.this), _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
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
          _statement.release();
        }
      }
    }, $completion);
  }
}
