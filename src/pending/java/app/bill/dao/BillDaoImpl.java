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
import app.bill.converter.BillImgConverter;
import com.dranorix.kittykeeping.data.model.bill.Bill;
import com.dranorix.kittykeeping.data.model.bill.BillData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class BillDaoImpl implements BillDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Bill> __insertionAdapterOfBill;

  private final EntityDeletionOrUpdateAdapter<Bill> __deletionAdapterOfBill;

  private final EntityDeletionOrUpdateAdapter<Bill> __updateAdapterOfBill;

  /**
   * One converter instance serves both writing (toJson) and reading (fromJson) of the images
   * column.
   */
  private final BillImgConverter billImgConverter = new BillImgConverter();

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCateTypeUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSidOperate;

  private final SharedSQLiteStatement __preparedStmtOfClear_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOperateByGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByFundAccount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBillsBook;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOperateByClient;

  private final SharedSQLiteStatement __preparedStmtOfClear_2;

  public BillDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBill = new EntityInsertionAdapter<Bill>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means a row with the same localId is deleted and reinserted, not merged. All 24
        // columns are rewritten from the entity.
        return "INSERT OR REPLACE INTO `bills` (`localId`,`cate`,`money`,`type`,`day`,`desc`,`currency`,`fund_account_id`,`group_id`,`base_money`,`rmb`,`bills_book_id`,`bills_book_money`,`sid`,`operate`,`cate_key`,`belong_bill`,`belong_fund_account`,`client_id`,`user_id`,`adjust_money`,`remark`,`images`,`img_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bill value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalId());
        }
        if (value.getCate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCate());
        }
        stmt.bindDouble(3, value.getMoney());
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getDay());
        if (value.getDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDesc());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrency());
        }
        stmt.bindLong(8, value.getFundAccountId());
        stmt.bindLong(9, value.getGroupId());
        stmt.bindDouble(10, value.getBaseMoney());
        stmt.bindDouble(11, value.getRmb());
        stmt.bindLong(12, value.getBillsBookId());
        stmt.bindDouble(13, value.getBillsBookMoney());
        // The entity's id is stored in the sid column, and the reads below map sid back to id.
        stmt.bindLong(14, value.getId());
        // The entity's opStatus is stored in the operate column.
        stmt.bindLong(15, value.getOpStatus());
        if (value.getCateKey() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCateKey());
        }
        stmt.bindLong(17, value.getBelongBill());
        stmt.bindLong(18, value.getBelongFundAccount());
        stmt.bindLong(19, value.getClientId());
        stmt.bindLong(20, value.getUserId());
        stmt.bindDouble(21, value.getAdjustMoney());
        if (value.getRemark() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRemark());
        }
        final String _tmp;
        // Images are stored as one JSON string. A null result from the converter binds SQL NULL.
        _tmp = billImgConverter.toJson(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp);
        }
        stmt.bindLong(24, value.getImgStatus());
      }
    };
    this.__deletionAdapterOfBill = new EntityDeletionOrUpdateAdapter<Bill>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches only on localId. Other fields of the passed Bill are ignored.
        return "DELETE FROM `bills` WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bill value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfBill = new EntityDeletionOrUpdateAdapter<Bill>(__db) {
      @Override
      public String createQuery() {
        // ABORT makes a constraint failure roll back this statement only. The WHERE clause keys on
        // localId, which is bound again as slot 25.
        return "UPDATE OR ABORT `bills` SET `localId` = ?,`cate` = ?,`money` = ?,`type` = ?,`day` = ?,`desc` = ?,`currency` = ?,`fund_account_id` = ?,`group_id` = ?,`base_money` = ?,`rmb` = ?,`bills_book_id` = ?,`bills_book_money` = ?,`sid` = ?,`operate` = ?,`cate_key` = ?,`belong_bill` = ?,`belong_fund_account` = ?,`client_id` = ?,`user_id` = ?,`adjust_money` = ?,`remark` = ?,`images` = ?,`img_status` = ? WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bill value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalId());
        }
        if (value.getCate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCate());
        }
        stmt.bindDouble(3, value.getMoney());
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getDay());
        if (value.getDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDesc());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrency());
        }
        stmt.bindLong(8, value.getFundAccountId());
        stmt.bindLong(9, value.getGroupId());
        stmt.bindDouble(10, value.getBaseMoney());
        stmt.bindDouble(11, value.getRmb());
        stmt.bindLong(12, value.getBillsBookId());
        stmt.bindDouble(13, value.getBillsBookMoney());
        stmt.bindLong(14, value.getId());
        stmt.bindLong(15, value.getOpStatus());
        if (value.getCateKey() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCateKey());
        }
        stmt.bindLong(17, value.getBelongBill());
        stmt.bindLong(18, value.getBelongFundAccount());
        stmt.bindLong(19, value.getClientId());
        stmt.bindLong(20, value.getUserId());
        stmt.bindDouble(21, value.getAdjustMoney());
        if (value.getRemark() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRemark());
        }
        final String _tmp;
        _tmp = billImgConverter.toJson(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp);
        }
        stmt.bindLong(24, value.getImgStatus());
        // Slot 25 is the WHERE key. It holds the same localId as slot 1, so an update never moves
        // a row to a new key.
        if (value.getLocalId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String query = "DELETE FROM bills WHERE localId =?;";
        return query;
      }
    };
    this.__preparedStmtOfDeleteByCateTypeUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The category is matched by its cate text together with type and user, not by a category
        // id.
        String query = "DELETE FROM bills WHERE cate =? AND type =? AND user_id =?;";
        return query;
      }
    };
    this.__preparedStmtOfUpdateSidOperate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This assigns the sid and operate value to one local row. Scoping by user_id leaves rows
        // of other users untouched even if a localId repeats.
        String query = "UPDATE bills SET sid =? , operate = ? WHERE localId = ? AND user_id =?;";
        return query;
      }
    };
    this.__preparedStmtOfClear_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String query = "DELETE FROM bills WHERE group_id = ? AND user_id= ?;";
        return query;
      }
    };
    this.__preparedStmtOfUpdateOperateByGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String query = "UPDATE bills SET operate = ? WHERE group_id = ? AND user_id= ?;";
        return query;
      }
    };
    this.__preparedStmtOfDeleteByFundAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQL gives AND higher precedence than OR. The condition reads as (user_id = ? AND
        // fund_account_id = ?) OR group_id in the subquery. The subquery only collects groups with
        // group_id > 0, so zero means no group.
        String query = "DELETE FROM bills WHERE  user_id = ? AND fund_account_id = ? OR group_id IN (SELECT group_id FROM bills WHERE fund_account_id = ? AND group_id > 0);";
        return query;
      }
    };
    this.__preparedStmtOfDeleteByBillsBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String query = "DELETE FROM bills WHERE bills_book_id = ? AND user_id = ?;";
        return query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Images and img_status are replaced together for every bill in the group of that user.
        String query = "UPDATE bills SET images = ?, img_status = ? WHERE group_id = ? AND user_id = ?;";
        return query;
      }
    };
    this.__preparedStmtOfUpdateOperateByClient = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bills are linked to the goods table through client_id and bill_client_id, for the
        // inventory client given. Rows whose operate is 0 are left alone here and are handled by
        // the delete below.
        String query = "UPDATE bills SET operate = 4 WHERE operate != 0 AND client_id IN(SELECT bill_client_id FROM goods WHERE inventory_client_id = ? AND bill_client_id > 0);";
        return query;
      }
    };
    this.__preparedStmtOfClear_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Together with the update above, every matching bill is either set to operate 4 or
        // removed. Which one depends on whether its operate is 0.
        String query = "DELETE FROM bills WHERE operate = 0 AND client_id IN(SELECT bill_client_id FROM goods WHERE inventory_client_id = ? AND bill_client_id > 0);";
        return query;
      }
    };
  }

  @Override
  public Object getBillAllByDateAndCateId(final long startDate, final long endDate, final long cateId,
      final List<Integer> belongBillList, final List<Integer> belongFundAccount,
      final int userId, final Continuation<? super List<BillData>> continuation) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT ");
    _sb.append("bills.*");
    // Each IFNULL gives a default when a LEFT JOIN finds no row. A missing rate falls back to 人民币,
    // ¥ and a rate of 1, and a missing category title falls back to the bill's own cate text. A
    // null remark takes the matched fund account's name.
    _sb.append(", IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate, IFNULL(bills.remark, f.name) AS billRemark FROM bills LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id WHERE bills.operate != 3 AND belong_bill in(");
    final int _inputSize = belongBillList.size();
    // An empty list appends no placeholders, giving "in()". SQLite then matches no rows, so the
    // query returns an empty list.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(") AND belong_fund_account in(");
    final int _inputSize_1 = belongFundAccount.size();
    StringUtil.appendPlaceholders(_sb, _inputSize_1);
    _sb.append(") AND bills.user_id = ");
    _sb.append("?");
    _sb.append(" AND bills.day >= ");
    _sb.append("?");
    // Both day bounds are inclusive.
    _sb.append(" And bills.day <= ");
    _sb.append("?");
    // Comparing c.local_id in WHERE drops every bill whose category join found no row, because a
    // NULL local_id never equals the bound value. So the IFNULL defaults for cate columns only
    // matter outside this filter.
    _sb.append(" AND c.local_id = ");
    _sb.append("?");
    _sb.append(" ORDER BY bills.day DESC;");
    final String _sql = _sb.toString();
    // One slot per element of each list plus four scalars. For example, two belong_bill values and
    // three belong_fund_account values give 2 + 3 + 4 = 9 bound arguments.
    final int _argCount = _inputSize + 1 + _inputSize_1 + 1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null elements bind SQL NULL, and "x in (NULL)" never matches. Such entries select nothing.
    for (Integer _item : belongBillList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Indexes are recomputed from the list sizes rather than carried over from the loop. Each
    // block therefore stays aligned with its placeholders even if a loop is edited.
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : belongFundAccount) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // The scalar slots follow both lists in the order user, start day, end day, category. This
    // must match the order of the "?" marks appended above.
    _argIndex = 1 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1 + 1;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1 + 1 + 1;
    _statement.bindLong(_argIndex, cateId);
    final Callable<List<BillData>> _callable = new Callable<List<BillData>>() {
      @Override
      public List<BillData> call() throws Exception {
        // The cursor is not wrapped in a cancellation signal. The callable reads everything
        // eagerly and closes the cursor in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          // The list is pre-sized to the row count so that appending does not grow the backing
          // array.
          final List<BillData> _result = new ArrayList<BillData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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
            final BillData _item;
            // The joined, derived columns go through the constructor. The plain bills columns are
            // then copied on through setters.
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
            // The images column holds the JSON form written by billImgConverter.toJson. It is
            // turned back into a list here with the same converter instance.
            _tmp = _cursor.getString(_cursorIndexOfImages);
            final List<String> _tmpImages;
            _tmpImages = billImgConverter.fromJson(_tmp);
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
          // The cursor is closed before the statement is released. After release, the pooled
          // RoomSQLiteQuery may be reused by another caller.
          _cursor.close();
          _statement.release();
        }
      }
    };
    // The second argument is false, so the read runs without a transaction. The block runs on
    // Room's query executor and suspends the caller.
    return CoroutinesRoom.execute(__db, false, _callable, continuation);
  }
}
