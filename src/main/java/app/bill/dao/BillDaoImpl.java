/*
 * Implements the bills data access contract on Room, and every public method follows the same
 * path: it turns its arguments into bound SQL, hands a Callable to CoroutinesRoom.execute together
 * with the Kotlin continuation it received, and returns whatever that call returns. Reads either
 * map whole bills rows into Bill objects or join bill_cate, exchange_rates, fund_account or
 * bill_book to fill BillData, BillRateData, BillDetailEntity or CsvBillEntity with display fields
 * and IFNULL fallbacks. Writes go through the three entity adapters or the shared prepared
 * statements built once in the constructor, and each runs inside its own transaction. The single
 * BillImgConverter is shared by all of them, turning the image list into text on write and back
 * into a list on read.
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
import app.bill.converter.BillImgConverter;
import com.dranorix.kittykeeping.data.model.bill.Bill;
import com.dranorix.kittykeeping.data.model.bill.BillData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import com.dranorix.kittykeeping.data.model.CsvBillEntity;
import com.dranorix.kittykeeping.data.model.bill.BillDetailEntity;
import com.dranorix.kittykeeping.data.model.bill.BillImg;
import com.dranorix.kittykeeping.data.model.bill.BillRateData;
import java.util.Iterator;
import kotlin.Unit;

/**
 * All fields are final and set in the constructor: the database handle, three entity adapters, the
 * image converter and ten shared statements. One instance can therefore serve every call, and
 * per-call state lives only in locals and in the pooled RoomSQLiteQuery objects that each read
 * acquires and releases. The unchecked warning is silenced for the whole class because the generic
 * casts sit inside the anonymous Callables.
 */
@SuppressWarnings("unchecked")
public final class BillDaoImpl implements BillDao {
  /**
   * Every query, statement and transaction in this class runs against this database.
   * CoroutinesRoom.execute also receives it so it can pick the executor and see whether a
   * transaction is already open on the calling thread.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Bill with INSERT OR REPLACE, so a row that clashes on a unique key is removed
   * and replaced instead of making the insert fail. Only insert and insertBills use it. It reuses
   * one compiled statement, so a list insert binds each Bill in turn into the same statement.
   */
  private final EntityInsertionAdapter<Bill> __insertionAdapterOfBill;

  /**
   * Deletes rows by localId alone; every other field of the passed Bill is ignored. delete and
   * deleteBills use it and get back the number of rows removed, which is 0 for a Bill whose
   * localId is not in the table.
   */
  private final EntityDeletionOrUpdateAdapter<Bill> __deletionAdapterOfBill;

  /**
   * Rewrites every column of the row whose localId matches the passed Bill. localId itself appears
   * in the SET list, so it is written back with the value it already has. update uses it and gets
   * back the number of rows changed.
   */
  private final EntityDeletionOrUpdateAdapter<Bill> __updateAdapterOfBill;

  /**
   * One converter instance serves both writing (imagesToString) and reading (stringToImages) of
   * the images column.
   */
  private final BillImgConverter billImgConverter = new BillImgConverter();

  /**
   * Deletes by localId with no user_id condition, so the key alone picks the row. deleteByLocalId
   * is its only caller in this class.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Deletes every row that matches one cate title, one type and one user together. A row that
   * differs in any of the three is kept. deleteByCateAndType is its only caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCateTypeUser;

  /**
   * Sets sid and operate together for one localId of one user. addSid is its only caller and binds
   * the four placeholders in SQL order.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSidOperate;

  /**
   * Deletes every row of one group_id for one user, whatever its operate value.
   * deleteBillByGroupId is its only caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear_1;

  /**
   * Sets operate on every row of one group_id and one user. updateBillByGroupId is its only caller
   * and binds its first parameter to operate, its second to group_id and its third to user_id,
   * whatever those parameters are named.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOperateByGroup;

  /**
   * Deletes the user's bills of one fund account together with every bill that shares a non-zero
   * group with them. deleteByFundAccountId binds its four placeholders with the account id twice
   * and the user id twice.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFundAccount;

  /**
   * Deletes all bills of one bills_book_id for one user, whatever their operate or group.
   * deleteBillByBookId is its only caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByBillsBook;

  /**
   * Runs an UPDATE of images and img_status over a whole group for one user, so nothing is removed
   * despite the field's name. updateBillImageByGroupId is its only caller in this class.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Writes the literal operate value 4 on bills whose operate is not 0 and whose client_id is
   * linked through goods to one inventory client. updateOperateByShoppingClientId is its only
   * caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOperateByClient;

  /**
   * Deletes the bills still at operate 0 that are linked through goods to one inventory client.
   * Together with the operate update above, every linked row is handled by exactly one of the two
   * statements: rows at 0 are deleted, all others are marked.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear_2;

  /**
   * Creates every adapter and shared statement up front around the given database. No SQL is
   * compiled here, because createQuery is called only when a statement is first acquired, so
   * building a DAO costs no database work.
   */
  public BillDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery and the 24 binds below must stay in the same order. Adding a
    // column to bills means adding its name in the INSERT list and a bind at the matching
    // position, otherwise values land silently in the wrong columns.
    this.__insertionAdapterOfBill = new EntityInsertionAdapter<Bill>(__db) {
      @Override
      public String createQuery() {
        // There are twenty-four columns and twenty-four placeholders, with localId written like
        // any other column. OR REPLACE means that inserting a Bill whose localId is already stored
        // overwrites that row instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `bills` (`localId`,`cate`,`money`,`type`,`day`,`desc`,`currency`,`fund_account_id`,`group_id`,`base_money`,`rmb`,`bills_book_id`,`bills_book_money`,`sid`,`operate`,`cate_key`,`belong_bill`,`belong_fund_account`,`client_id`,`user_id`,`adjust_money`,`remark`,`images`,`img_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bill value) {
        // String columns bind SQL NULL when their getter returns null. Primitive getters such as
        // getMoney, getType and getDay are bound directly and can never produce NULL, so a missing
        // number is stored as 0 or 0.0.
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
        // Positions 3 to 5 hold money, type and day. A swap here would still compile and run,
        // because SQLite accepts any value type in any column, so the order has to be checked
        // against the column list by hand.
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
        // The fund account, group and bills book ids are all bound as longs. Group id 0 is the
        // value the upload queries below look for with group_id = 0.
        stmt.bindLong(8, value.getFundAccountId());
        stmt.bindLong(9, value.getGroupId());
        stmt.bindDouble(10, value.getBaseMoney());
        stmt.bindDouble(11, value.getRmb());
        stmt.bindLong(12, value.getBillsBookId());
        stmt.bindDouble(13, value.getBillsBookMoney());
        // The sid column is filled from getId and the operate column from getOpStatus. The readers
        // below map them back the other way with setId and setOpStatus, so the Java names and the
        // column names differ for these two fields.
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
        // The image list goes through the shared converter. When the converter returns null the
        // column is written as SQL NULL rather than as an empty string, and the readers pass that
        // NULL back into stringToImages.
        final String _tmp;
        _tmp = billImgConverter.imagesToString(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp);
        }
        // img_status is the last column bound. getUploadBillImages selects rows where this value
        // is not 1, so it is what puts a bill into the image upload list.
        stmt.bindLong(24, value.getImgStatus());
      }
    };
    // Only the key is bound, so two Bill objects with the same localId delete the same row
    // whatever their other fields hold. A Bill that was changed in memory still deletes the stored
    // row.
    this.__deletionAdapterOfBill = new EntityDeletionOrUpdateAdapter<Bill>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `bills` WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bill value) {
        // A null localId binds NULL, and localId = NULL is never true in SQL, so such a Bill
        // deletes nothing and adds 0 to the count.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalId());
        }
      }
    };
    // UPDATE OR ABORT stops and undoes this single statement on a constraint clash and throws.
    // Since the caller's setTransactionSuccessful is then never reached, the surrounding
    // transaction in update is rolled back as well.
    this.__updateAdapterOfBill = new EntityDeletionOrUpdateAdapter<Bill>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `bills` SET `localId` = ?,`cate` = ?,`money` = ?,`type` = ?,`day` = ?,`desc` = ?,`currency` = ?,`fund_account_id` = ?,`group_id` = ?,`base_money` = ?,`rmb` = ?,`bills_book_id` = ?,`bills_book_money` = ?,`sid` = ?,`operate` = ?,`cate_key` = ?,`belong_bill` = ?,`belong_fund_account` = ?,`client_id` = ?,`user_id` = ?,`adjust_money` = ?,`remark` = ?,`images` = ?,`img_status` = ? WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bill value) {
        // Positions 1 to 24 repeat the insert binding exactly, in the same order and with the same
        // null handling. Only position 25, the key of the WHERE clause, is new.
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
        // The images are encoded again on every update, so a changed image list in the Bill
        // replaces the stored text in full rather than being merged with it.
        final String _tmp;
        _tmp = billImgConverter.imagesToString(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp);
        }
        stmt.bindLong(24, value.getImgStatus());
        // The same localId fills the WHERE clause, so the row is found and its key is rewritten to
        // its own value. A null key matches nothing and the count is 0.
        if (value.getLocalId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLocalId());
        }
      }
    };
    // There is no user_id in this WHERE clause: the localId alone chooses the row, so the caller
    // must hold the right key.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String query = "DELETE FROM bills WHERE localId =?;";
        return query;
      }
    };
    // The cate text must match exactly, because = on text in SQLite is case-sensitive by default.
    // type and user_id are both required, so one user's rows never affect another's.
    this.__preparedStmtOfDeleteByCateTypeUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String query = "DELETE FROM bills WHERE cate =? AND type =? AND user_id =?;";
        return query;
      }
    };
    // Placeholder order is sid, operate, localId, user_id. addSid binds them in that order and
    // returns the number of rows changed.
    this.__preparedStmtOfUpdateSidOperate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String query = "UPDATE bills SET sid =? , operate = ? WHERE localId = ? AND user_id =?;";
        return query;
      }
    };
    // Both group_id and user_id must match, so a group id used by another user is left alone.
    this.__preparedStmtOfClear_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String query = "DELETE FROM bills WHERE group_id = ? AND user_id= ?;";
        return query;
      }
    };
    // Placeholder order is operate, group_id, user_id. The caller's parameter names do not follow
    // this order, so the binding in updateBillByGroupId is what decides which value goes where.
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
        // Only the user's own bills are removed: those of the account and those of its groups.
        // The subquery only collects groups with group_id > 0, so zero means no group.
        String query = "DELETE FROM bills WHERE  user_id = ? AND (fund_account_id = ? OR group_id IN (SELECT group_id FROM bills WHERE fund_account_id = ? AND group_id > 0 AND user_id = ?));";
        return query;
      }
    };
    // Both bills_book_id and user_id must match. No operate check is made, so rows of every status
    // in that book are removed.
    this.__preparedStmtOfDeleteByBillsBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String query = "DELETE FROM bills WHERE bills_book_id = ? AND user_id = ?;";
        return query;
      }
    };
    // Placeholder order is images, img_status, group_id, user_id. The images text is stored as
    // given, without going through billImgConverter.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String query = "UPDATE bills SET images = ?, img_status = ? WHERE group_id = ? AND user_id = ?;";
        return query;
      }
    };
    this.__preparedStmtOfUpdateOperateByClient = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The value 4 is written as a literal. The subquery leaves out goods rows whose
        // bill_client_id is 0 or less, so bills with client_id 0 are never touched even when such
        // goods rows exist.
        String query = "UPDATE bills SET operate = 4 WHERE operate != 0 AND client_id IN(SELECT bill_client_id FROM goods WHERE inventory_client_id = ? AND bill_client_id > 0);";
        return query;
      }
    };
    this.__preparedStmtOfClear_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This uses the same subquery as the operate update. Here only rows still at operate 0 are
        // removed, so a linked row is either deleted here or marked there, never both.
        String query = "DELETE FROM bills WHERE operate = 0 AND client_id IN(SELECT bill_client_id FROM goods WHERE inventory_client_id = ? AND bill_client_id > 0);";
        return query;
      }
    };
  }

  /**
   * Lists one user's bills in an inclusive day range whose joined category has the given local_id,
   * filtered by the belong_bill and belong_fund_account lists, newest day first, as BillData with
   * category, rate and remark fields filled. Rows with operate 3 are left out. Because c.local_id
   * is compared directly, a bill whose category finds no bill_cate row has NULL there and is never
   * returned, even though the join is a LEFT JOIN.
   */
  @Override
  public Object getBillAllByDateAndCateId(final long startDate, final long endDate, final long cateId,
      final List<Integer> belongBillList, final List<Integer> belongFundAccount,
      final int userId, final Continuation<? super List<BillData>> continuation) {
    // The SQL is built in pieces because each IN list needs one placeholder per element, so the
    // text changes with the list sizes and cannot be a constant.
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT ");
    _sb.append("bills.*");
    // Every alias here (cateId, cateSxId, cateTitle, icon0, icon, rateId, rateName, symbol, rate,
    // customRate, billRemark) is looked up by name in the cursor code, so renaming one in the SQL
    // needs the same change below. IFNULL supplies defaults when a join finds nothing: cateTitle
    // falls back to the bill's own cate text, icons to empty strings, rateId and customRate to 0,
    // rate to 1, and billRemark to the fund account name when remark is NULL.
    _sb.append(", IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate, IFNULL(bills.remark, f.name) AS billRemark FROM bills LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id WHERE bills.operate != 3 AND belong_bill in(");
    final int _inputSize = belongBillList.size();
    // appendPlaceholders writes n comma-separated question marks. With an empty list the SQL reads
    // in(), which SQLite evaluates as false, so the whole query returns no rows rather than
    // failing.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    // The fund account list follows the bill list directly, so its placeholders come right after
    // the first list's in the bind order.
    _sb.append(") AND belong_fund_account in(");
    final int _inputSize_1 = belongFundAccount.size();
    StringUtil.appendPlaceholders(_sb, _inputSize_1);
    _sb.append(") AND bills.user_id = ");
    _sb.append("?");
    _sb.append(" AND bills.day >= ");
    _sb.append("?");
    _sb.append(" And bills.day <= ");
    _sb.append("?");
    // The cate filter is the last single placeholder and sits after the day bounds. Its bind
    // position is therefore the last one, computed from both list sizes.
    _sb.append(" AND c.local_id = ");
    _sb.append("?");
    _sb.append(" ORDER BY bills.day DESC;");
    final String _sql = _sb.toString();
    // Worked count: 2 belong_bill values and 3 fund account values give 2 + 1 + 3 + 1 + 1 + 1 = 9
    // placeholders. The list items fill 1 to 5, then the user id takes 6, startDate 7, endDate 8
    // and cateId 9.
    final int _argCount = _inputSize + 1 + _inputSize_1 + 1 + 1 + 1;
    // acquire takes a pooled query object sized for the argument count, and the binds below fill
    // it. The object is handed back to the pool by release in the finally block of the callable,
    // after the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The belong_bill list is bound first, from position 1, and the index moves one step per
    // element, nulls included.
    for (Integer _item : belongBillList) {
      // A null element binds NULL. No IN comparison is ever true against NULL, so a null entry
      // only takes up a slot and matches nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The index is reset from the list size rather than taken over from the loop, so the second
    // list always starts right after the first even if the loop code changes.
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : belongFundAccount) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // The single values are placed by arithmetic on the two sizes. Their order must follow the
    // SQL: user, start, end, cate.
    _argIndex = 1 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1;
    // The day bounds are inclusive at both ends, so a bill at exactly startDate or endDate is
    // returned.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1 + 1;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1 + 1 + 1;
    _statement.bindLong(_argIndex, cateId);
    // The callable holds all the cursor work and runs when CoroutinesRoom calls it, normally on
    // Room's query executor and not on the caller's thread. If the calling thread already holds a
    // transaction, Room runs it directly instead.
    final Callable<List<BillData>> _callable = new Callable<List<BillData>>() {
      @Override
      public List<BillData> call() throws Exception {
        // The false flag tells DBUtil not to copy the cursor into memory first, and the null means
        // there is no cancellation signal. The cursor is read in place and closed in the finally
        // block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved by name once per call, not once per row.
          // getColumnIndexOrThrow throws if the SQL ever stops returning one of these names, so a
          // renamed column fails loudly here instead of returning wrong data.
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
          // The joined aliases are resolved after the bills columns. bills.* already brings its
          // own columns, so the alias names must not clash with any bills column name.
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
          // getCount only presizes the list; rows are still read one at a time by moveToNext until
          // it returns false.
          final List<BillData> _result = new ArrayList<BillData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The six joined values go into the BillData constructor and the bill columns go
            // through setters afterwards. The constructor order is cateId, cateSxId, cateTitle,
            // icon0, icon, billRemark, and the reads here must keep that order.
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
            _item = new BillData(_tmpCateId,_tmpCateSxId,_tmpCateTitle,_tmpIcon0,_tmpIcon,_tmpBillRemark);
            final String _tmpLocalId;
            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            _item.setLocalId(_tmpLocalId);
            final String _tmpCate;
            _tmpCate = _cursor.getString(_cursorIndexOfCate);
            _item.setCate(_tmpCate);
            final double _tmpMoney;
            // getDouble and getLong on a NULL column return 0 on Android cursors, so numeric
            // fields never come back null here. A missing amount reads as 0.0.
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
            // The sid column goes into setId and operate into setOpStatus, mirroring how the
            // insert adapter writes them.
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
            // The encoded image text is decoded per row. Every BillData in the result gets its own
            // list from the converter.
            final String _tmp;
            // The images column holds the JSON form written by billImgConverter.imagesToString. It is
            // turned back into a list here with the same converter instance.
            _tmp = _cursor.getString(_cursorIndexOfImages);
            final ArrayList<BillImg> _tmpImages;
            _tmpImages = billImgConverter.stringToImages(_tmp);
            _item.setImages(_tmpImages);
            final int _tmpImgStatus;
            _tmpImgStatus = _cursor.getInt(_cursorIndexOfImgStatus);
            _item.setImgStatus(_tmpImgStatus);
            // The rate fields come from the exchange_rates join. When no rate row matches the
            // bill's currency they hold the IFNULL defaults: rateId 0, rate 1 and customRate 0.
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
            // Rows are appended in cursor order, which is bills.day descending because of the
            // ORDER BY.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, so the query object goes
          // back to the pool only after all rows have been read. This runs both on success and
          // when an exception leaves the loop.
          _cursor.close();
          _statement.release();
        }
      }
    };
    // false means no transaction is opened for this read. The returned Object is what
    // CoroutinesRoom gives back: the list itself or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, false, _callable, continuation);
  }

    /**
     * Deletes every bill of a user with the given cate title and type in one write transaction and
     * returns Unit, so the caller learns nothing about how many rows went. A null cate binds NULL
     * and deletes nothing, since cate = NULL is never true.
     */
    @Override
    public Object deleteByCateAndType(final String cate, final int type, final int userId,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire hands out the cached compiled statement when it is free and a fresh one
                // when another call holds it, so concurrent callers never share bindings.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCateTypeUser.acquire();
                int _argIndex = 1;
                if (cate == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, cate);
                }
                _argIndex = 2;
                _stmt.bindLong(_argIndex, type);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, userId);
                // The transaction starts after binding. If executeUpdateDelete throws,
                // setTransactionSuccessful is skipped and endTransaction in the finally block
                // rolls the delete back.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // The statement is released after endTransaction, so it returns to the shared
                    // slot only once the write is settled either way.
                    __preparedStmtOfDeleteByCateTypeUser.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Lists a user's bills like the other BillData queries, with the same joins and list filters,
     * but keeps only rows with money > 0 in an inclusive day range, newest first. A bill with
     * money exactly 0 is neither in this list nor in getExpenseBillAllByTime.
     */
    @Override
    public Object getIncomeBillAllByTime(final long startTime, final long endTime,
            final List<Integer> booksId, final List<Integer> accountId,
            final int userId, final Continuation<? super List<BillData>> continuation) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("bills.*");
        _stringBuilder.append(", IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate, IFNULL(bills.remark, f.name) AS billRemark FROM bills LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id WHERE bills.operate != 3 AND belong_bill in(");
        final int _inputSize = booksId.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND belong_fund_account in(");
        final int _inputSize_1 = accountId.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(") AND bills.user_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND bills.day >= ");
        _stringBuilder.append("?");
        _stringBuilder.append(" And bills.day <= ");
        _stringBuilder.append("?");
        // money > 0 alone decides income here; the type column is not consulted, so the sign of
        // the stored amount is what places a bill in this list.
        _stringBuilder.append(" AND bills.money > 0 ORDER BY bills.day DESC;");
        final String _sql = _stringBuilder.toString();
        // Worked count: booksId of 1 and accountId of 2 give 3 + 1 + 2 = 6 placeholders. The lists
        // take 1 to 3, then userId 4, startTime 5 and endTime 6.
        final int _argCount = 3 + _inputSize + _inputSize_1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // booksId fills the belong_bill list and accountId the belong_fund_account list, in that
        // order, whatever the parameter names suggest.
        for (Integer _item : booksId) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        for (Integer _item_1 : accountId) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item_1);
            }
            _argIndex++;
        }
        // The user id slot is 1 plus both sizes; startTime and endTime follow it at +1 and +2.
        _argIndex = 1 + _inputSize + _inputSize_1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2 + _inputSize + _inputSize_1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 3 + _inputSize + _inputSize_1;
        _statement.bindLong(_argIndex, endTime);
        // The callable captures the bound query. Once it has run, the query has been released and
        // must not be touched again by the caller.
        return CoroutinesRoom.execute(__db, false, new Callable<List<BillData>>() {
            @Override
            public List<BillData> call() throws Exception {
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
                    while (_cursor.moveToNext()) {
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
                        final String _tmpRemark;
                        // The joined billRemark, not the raw remark column, is the sixth
                        // constructor argument. The raw remark is still set separately further
                        // down, so both values are kept on the object.
                        _tmpRemark = _cursor.getString(_cursorIndexOfBillRemark);
                        _item = new BillData(_tmpCateId,_tmpCateSxId,_tmpCateTitle,_tmpIcon0,_tmpIcon,_tmpRemark);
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
                        final long _tmpSid;
                        _tmpSid = _cursor.getLong(_cursorIndexOfSid);
                        // The sid column is stored through setId, as in every reader here.
                        _item.setId(_tmpSid);
                        final int _tmpOperate;
                        _tmpOperate = _cursor.getInt(_cursorIndexOfOperate);
                        _item.setOpStatus(_tmpOperate);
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
                        final String _tmpRemark_1;
                        _tmpRemark_1 = _cursor.getString(_cursorIndexOfRemark);
                        _item.setRemark(_tmpRemark_1);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfImages);
                        // Each row decodes its own image text through the shared converter, and
                        // the result is stored on the item as returned.
                        _item.setImages(billImgConverter.stringToImages(_tmp));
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
                    // An empty result still returns an empty list, never null, because the list is
                    // created before the loop.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Lists one bills book's bills of a user, newest day first, under the same belong_bill and
     * belong_fund_account filters and joins as the other lists. There is no day range, and the
     * book is a single equality rather than a list as in the other book-limited methods.
     */
    @Override
    public Object getBills(final long billsBookId, final List<Integer> booksId,
            final List<Integer> accountId, final int userId,
            final Continuation<? super List<BillData>> continuation) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("bills.*");
        _stringBuilder.append(", IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate, IFNULL(bills.remark, f.name) AS billRemark FROM bills LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id WHERE bills.operate != 3 AND belong_bill in(");
        final int _inputSize = booksId.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND belong_fund_account in(");
        final int _inputSize_1 = accountId.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(") AND bills.user_id = ");
        _stringBuilder.append("?");
        // The book condition compares bills.bills_book_id with one value, so only rows of exactly
        // that book are returned.
        _stringBuilder.append(" AND bills.bills_book_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" ORDER BY bills.day DESC;");
        final String _sql = _stringBuilder.toString();
        // Worked count: two lists of 2 each give 2 + 2 + 2 = 6 placeholders. The lists take 1 to
        // 4, then userId 5 and billsBookId 6.
        final int _argCount = 2 + _inputSize + _inputSize_1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : booksId) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        for (Integer _item_1 : accountId) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item_1);
            }
            _argIndex++;
        }
        _argIndex = 1 + _inputSize + _inputSize_1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2 + _inputSize + _inputSize_1;
        // billsBookId is bound as a long at the last position, matching the single bills_book_id
        // placeholder at the end of the WHERE clause.
        _statement.bindLong(_argIndex, billsBookId);
        return CoroutinesRoom.execute(__db, false, new Callable<List<BillData>>() {
            @Override
            public List<BillData> call() throws Exception {
                // The same cursor mapping as in the other BillData readers follows; only the WHERE
                // clause differs between these methods.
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
                    while (_cursor.moveToNext()) {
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
                        final String _tmpRemark;
                        _tmpRemark = _cursor.getString(_cursorIndexOfBillRemark);
                        // The constructor takes the six joined values first; every bill column is
                        // set afterwards through setters.
                        _item = new BillData(_tmpCateId,_tmpCateSxId,_tmpCateTitle,_tmpIcon0,_tmpIcon,_tmpRemark);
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
                        final long _tmpSid;
                        _tmpSid = _cursor.getLong(_cursorIndexOfSid);
                        _item.setId(_tmpSid);
                        final int _tmpOperate;
                        _tmpOperate = _cursor.getInt(_cursorIndexOfOperate);
                        _item.setOpStatus(_tmpOperate);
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
                        final String _tmpRemark_1;
                        _tmpRemark_1 = _cursor.getString(_cursorIndexOfRemark);
                        _item.setRemark(_tmpRemark_1);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfImages);
                        _item.setImages(billImgConverter.stringToImages(_tmp));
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
        }, continuation);
    }

  /**
   * Mirrors the income list with money < 0: the same joins, lists and inclusive day range.
   * Together with getIncomeBillAllByTime it covers every non-zero bill of the period, split by the
   * sign of money.
   */
  @Override
  public Object getExpenseBillAllByTime(final long start, final long end, final List<Integer> billIds,
      final List<Integer> fundAccountIds, final int userId, Continuation<? super List<BillData>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("bills.*");
    _stringBuilder.append(", IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate, IFNULL(bills.remark, f.name) AS billRemark FROM bills LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id WHERE bills.operate != 3 AND belong_bill in(");
    final int _inputSize = billIds.size();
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
    // The sign of money alone decides expense here; no other column, such as type, is checked.
    _stringBuilder.append(" AND bills.money < 0 ORDER BY bills.day DESC;");
    final String _sql = _stringBuilder.toString();
    // Worked count: billIds of 3 and fundAccountIds of 1 give 3 + 3 + 1 = 7 placeholders. userId
    // is at 5, start at 6 and end at 7.
    final int _argCount = 3 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // billIds fills the belong_bill list despite its name, and fundAccountIds fills
    // belong_fund_account.
    for (Integer _item : billIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : fundAccountIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, end);
    // The callable is stored in a local before being handed to CoroutinesRoom; it behaves the same
    // as the inline callables of the sibling methods.
    final Callable<List<BillData>> _callable = new Callable<List<BillData>>() {
      @Override
      public List<BillData> call() throws Exception {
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
            // This loop reads each column straight into a setter without temporaries. The mapping
            // is the same as in the other BillData readers, including sid into setId and operate
            // into setOpStatus.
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
            _item.setImages(billImgConverter.stringToImages(_tmp));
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
    return CoroutinesRoom.execute(__db, false, _callable, $completion);
  }

  /**
   * Returns every bills row of one group and user as plain Bill objects, ordered by client_id
   * ascending. No operate filter is applied, so rows with any operate value come back, including
   * 3.
   */
  @Override
  public Object getBillsByGroupId(final long groupId, final int userId,
      Continuation<? super List<? extends Bill>> $completion) {
    // The query text is fixed with two placeholders: groupId at 1 and userId at 2.
    final String _sql = "SELECT * FROM bills WHERE group_id =? AND user_id =? ORDER BY client_id;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    final Callable<List<Bill>> _callable = new Callable<List<Bill>>() {
      @Override
      public List<Bill> call() throws Exception {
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
          // Only the 24 bills columns are resolved, since this query has no joins.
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
            _tmpImages = billImgConverter.stringToImages(_tmp);
            final int _tmpImgStatus;
            _tmpImgStatus = _cursor.getInt(_cursorIndexOfImgStatus);
            // The 24 constructor arguments follow the bills column order used by the insert
            // adapter, with images already decoded. Adding a column to bills means adding an
            // argument here at the same place.
            _result.add(new Bill(_tmpLocalId,_tmpCate,_tmpMoney,_tmpType,_tmpDay,_tmpDesc,_tmpCurrency,_tmpFundAccountId,_tmpGroupId,_tmpBaseMoney,_tmpRmb,_tmpBillsBookId,_tmpBillsBookMoney,_tmpId,_tmpOpStatus,_tmpCateKey,_tmpBelongBill,_tmpBelongFundAccount,_tmpClientId,_tmpUserId,_tmpAdjustMoney,_tmpRemark,_tmpImages,_tmpImgStatus));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    };
    // The generic result is List<Bill>, which the interface receives as List<? extends Bill>.
    return CoroutinesRoom.execute(__db, false, _callable, $completion);
  }

  /**
   * Removes, in one write transaction, the bills still at operate 0 whose client_id is linked
   * through goods to the given inventory client, and returns the number of rows deleted, 0 when
   * none match.
   */
  @Override
  public Object deleteByShoppingClientId(final long clientId,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear_2.acquire();
        int _argIndex = 1;
        // The single placeholder is the inventory_client_id of the goods subquery, not a column of
        // bills.
        _stmt.bindLong(_argIndex, clientId);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the changed-row count as an int, boxed here into the
          // Integer result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear_2.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes a fund account's bills and every other bill in the same groups for one user, in one
   * transaction, returning how many rows were removed. Example: account 7 has bills in groups 0
   * and 12; the subquery yields only 12, so all the user's rows with fund_account_id 7 plus all
   * the user's rows in group 12, whatever their account, are deleted.
   */
  @Override
  public Object deleteByFundAccountId(final long fundAccountId, final int userId,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFundAccount.acquire();
        int _argIndex = 1;
        // The binds are positional: user id first, then the fund account id twice, at positions 2
        // and 3, and the user id again at 4. The prepared delete statement must expect that order.
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, fundAccountId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, fundAccountId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, userId);
        // If executeUpdateDelete throws, setTransactionSuccessful is never reached and
        // endTransaction rolls back any partial delete, so the account's rows and its groups' rows
        // go together or not at all.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByFundAccount.release(_stmt);
        }
      }
    }, $completion);
  }

    /**
     * Looks up one row of a user that matches either the server sid or, when clientId is positive,
     * the client_id, and returns it as a Bill or null when nothing matches. Passing clientId 0
     * makes the client_id branch false, so only sid is compared. With several matches the first
     * row SQLite yields is returned, since the SQL has no ORDER BY.
     */
    @Override
    public Object findBillExist(final long sid, final long clientId, final int userId, final Continuation<? super Bill> completion) {
        // The SQL is a fixed string with three placeholders, so no builder is needed; the binds
        // are sid 1, clientId 2 and userId 3.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM bills WHERE (sid = ? OR (client_id > 0 AND client_id = ?)) AND user_id = ?", 3);
        query.bindLong(1, sid);
        query.bindLong(2, clientId);
        query.bindLong(3, userId);
        return CoroutinesRoom.execute(__db, false, new Callable<Bill>() {
            @Override
            public Bill call() throws Exception {
                // This reader names its locals freely but maps the same 24 columns as the
                // generated readers.
                Cursor cursor = DBUtil.query(__db, query, false, null);
                Bill bill;
                try {
                    int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
                    int cateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cate");
                    int moneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "money");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                    int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
                    int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                    int fundAccountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fund_account_id");
                    int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_id");
                    int baseMoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "base_money");
                    int rmbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rmb");
                    int billsBookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bills_book_id");
                    int billsBookMoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bills_book_money");
                    int sidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sid");
                    int operateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operate");
                    int cateKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cate_key");
                    int belongBillIndex = CursorUtil.getColumnIndexOrThrow(cursor, "belong_bill");
                    int belongFundAccountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "belong_fund_account");
                    int clientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int adjustMoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adjust_money");
                    int remarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remark");
                    int imagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "images");
                    int imgStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "img_status");
                    // moveToFirst is false on an empty result, and that branch is the only way
                    // bill becomes null.
                    if (cursor.moveToFirst()) {
                        String localId = cursor.getString(localIdIndex);
                        String cate = cursor.getString(cateIndex);
                        double money = cursor.getDouble(moneyIndex);
                        int type = cursor.getInt(typeIndex);
                        long day = cursor.getLong(dayIndex);
                        String desc = cursor.getString(descIndex);
                        String currency = cursor.getString(currencyIndex);
                        long fundAccountId = cursor.getLong(fundAccountIdIndex);
                        long groupId = cursor.getLong(groupIdIndex);
                        double baseMoney = cursor.getDouble(baseMoneyIndex);
                        double rmb = cursor.getDouble(rmbIndex);
                        long billsBookId = cursor.getLong(billsBookIdIndex);
                        double billsBookMoney = cursor.getDouble(billsBookMoneyIndex);
                        long id = cursor.getLong(sidIndex);
                        int opStatus = cursor.getInt(operateIndex);
                        String cateKey = cursor.getString(cateKeyIndex);
                        int belongBill = cursor.getInt(belongBillIndex);
                        int belongFundAccount = cursor.getInt(belongFundAccountIndex);
                        // The row's own client_id is read into rowClientId so it does not shadow
                        // the method parameter clientId.
                        long rowClientId = cursor.getLong(clientIdIndex);
                        int rowUserId = cursor.getInt(userIdIndex);
                        double adjustMoney = cursor.getDouble(adjustMoneyIndex);
                        String remark = cursor.getString(remarkIndex);
                        String imagesJson = cursor.getString(imagesIndex);
                        ArrayList<BillImg> images = billImgConverter.stringToImages(imagesJson);
                        int imgStatus = cursor.getInt(imgStatusIndex);
                        bill = new Bill(localId, cate, money, type, day, desc, currency, fundAccountId, groupId, baseMoney, rmb,
                                billsBookId, billsBookMoney, id, opStatus, cateKey, belongBill, belongFundAccount, rowClientId,
                                rowUserId, adjustMoney, remark, images, imgStatus);
                    } else {
                        bill = null;
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                // bill is assigned on both branches before the finally block runs, so it is always
                // set when returned.
                return bill;
            }
        }, completion);
    }

    /**
     * Returns a user's rows whose operate is not 1 and whose group_id is 0, with all columns, as
     * Bill objects in no set order. Grouped bills are never included, whatever their operate
     * value.
     */
    @Override
    public Object getUploadBills(final int userId, final Continuation<? super List<? extends Bill>> completion) {
        // One placeholder, the user id. The operate and group_id values are literals in the SQL
        // text.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM bills WHERE operate != 1 AND group_id = 0 AND user_id = ?;", 1);
        query.bindLong(1, userId);
        return CoroutinesRoom.execute(__db, false, new Callable<List<? extends Bill>>() {
            @Override
            public List<? extends Bill> call() throws Exception {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                List<Bill> bills;
                try {
                    int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
                    int cateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cate");
                    int moneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "money");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                    int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
                    int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                    int fundAccountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fund_account_id");
                    int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_id");
                    int baseMoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "base_money");
                    int rmbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rmb");
                    int billsBookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bills_book_id");
                    int billsBookMoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bills_book_money");
                    int sidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sid");
                    int operateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operate");
                    int cateKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cate_key");
                    int belongBillIndex = CursorUtil.getColumnIndexOrThrow(cursor, "belong_bill");
                    int belongFundAccountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "belong_fund_account");
                    int clientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int adjustMoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adjust_money");
                    int remarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remark");
                    int imagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "images");
                    int imgStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "img_status");
                    // The list is presized from the cursor count and filled one Bill per row.
                    bills = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String localId = cursor.getString(localIdIndex);
                        String cate = cursor.getString(cateIndex);
                        double money = cursor.getDouble(moneyIndex);
                        int type = cursor.getInt(typeIndex);
                        long day = cursor.getLong(dayIndex);
                        String desc = cursor.getString(descIndex);
                        String currency = cursor.getString(currencyIndex);
                        long fundAccountId = cursor.getLong(fundAccountIdIndex);
                        long groupId = cursor.getLong(groupIdIndex);
                        double baseMoney = cursor.getDouble(baseMoneyIndex);
                        double rmb = cursor.getDouble(rmbIndex);
                        long billsBookId = cursor.getLong(billsBookIdIndex);
                        double billsBookMoney = cursor.getDouble(billsBookMoneyIndex);
                        long id = cursor.getLong(sidIndex);
                        int opStatus = cursor.getInt(operateIndex);
                        String cateKey = cursor.getString(cateKeyIndex);
                        int belongBill = cursor.getInt(belongBillIndex);
                        int belongFundAccount = cursor.getInt(belongFundAccountIndex);
                        long clientId = cursor.getLong(clientIdIndex);
                        // rowUserId is the row's user column; the method's own userId is only used
                        // in the WHERE clause.
                        int rowUserId = cursor.getInt(userIdIndex);
                        double adjustMoney = cursor.getDouble(adjustMoneyIndex);
                        String remark = cursor.getString(remarkIndex);
                        String imagesJson = cursor.getString(imagesIndex);
                        ArrayList<BillImg> images = billImgConverter.stringToImages(imagesJson);
                        int imgStatus = cursor.getInt(imgStatusIndex);
                        bills.add(new Bill(localId, cate, money, type, day, desc, currency, fundAccountId, groupId, baseMoney, rmb,
                                billsBookId, billsBookMoney, id, opStatus, cateKey, belongBill, belongFundAccount, clientId,
                                rowUserId, adjustMoney, remark, images, imgStatus));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                // bills is assigned inside try before any row is read, so an exception propagates
                // and never returns a half-filled list.
                return bills;
            }
        }, completion);
    }

    /**
     * Lists a user's bills with exactly the given cate text in an inclusive day range, newest day
     * first, as BillRateData carrying only the exchange-rate join; there is no category or fund
     * account join. billTypes fills the belong_bill list and selectedBills the belong_fund_account
     * list.
     */
    @Override
    public Object getBillByCateAndTime(final String cate, final long fromTime, final long endTime, final List<Integer> billTypes, final List<Integer> selectedBills,
            final int userId, final Continuation<? super List<? extends BillRateData>> completion) {
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT ");
        stringBuilder.append("bills.*");
        // The rate columns default as in the other queries, but there is no billRemark or category
        // alias, so the reader below looks up only rateId, rateName, symbol, rate and customRate
        // beyond the bills columns.
        String selectTail = ", IFNULL(r.id, 0) AS rateId, IFNULL(r.name, \'人民币\') AS rateName, IFNULL(r.symbol, \'¥\') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(" +
                "r.custom_rate, 0) AS customRate FROM bills LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id WHERE bills" +
                ".operate != 3 AND belong_bill in(";
        stringBuilder.append(selectTail);
        int billTypesSize = billTypes.size();
        StringUtil.appendPlaceholders(stringBuilder, billTypesSize);
        stringBuilder.append(") AND belong_fund_account in(");
        int selectedBillsSize = selectedBills.size();
        StringUtil.appendPlaceholders(stringBuilder, selectedBillsSize);
        stringBuilder.append(") AND bills.user_id = ");
        stringBuilder.append("?");
        // The category filter is the bill's own cate text, compared with =, so it must match
        // exactly.
        stringBuilder.append(" AND bills.cate = ");
        stringBuilder.append("?");
        stringBuilder.append(" AND bills.day >= ");
        stringBuilder.append("?");
        stringBuilder.append(" And bills.day <= ");
        stringBuilder.append("?");
        stringBuilder.append(" ORDER BY bills.day DESC;");
        // Worked count: billTypes of 2 and selectedBills of 2 give 2 + 4 + 2 = 8 placeholders. The
        // user is at 5, cate at 6, fromTime at 7 and endTime at 8, the last index equal to
        // argCount.
        int argCount = billTypesSize + 4 + selectedBillsSize;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(stringBuilder.toString(), argCount);
        int index = 1;
        for (Integer item : billTypes) {
            if (item == null) {
                query.bindNull(index);
            } else {
                // Each Integer is unboxed with intValue and widened to long for bindLong.
                query.bindLong(index, item.intValue());
            }
            index++;
        }

        // The second list starts right after the first, found from its size rather than from the
        // loop counter.
        index = billTypesSize + 1;
        Iterator<Integer> iterator = selectedBills.iterator();
        while (iterator.hasNext()) {
            Integer item = iterator.next();
            if (item == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, item.intValue());
            }
            index++;
        }

        // Each position is computed from the two sizes instead of a running counter, and must stay
        // in step with the SQL order user, cate, from, end.
        query.bindLong(billTypesSize + 1 + selectedBillsSize, userId);
        index = billTypesSize + 2 + selectedBillsSize;
        // A null cate binds NULL; since bills.cate = NULL is never true, the query then returns
        // nothing.
        if (cate == null) {
            query.bindNull(index);
        } else {
            query.bindString(index, cate);
        }

        query.bindLong(billTypesSize + 3 + selectedBillsSize, fromTime);
        // endTime is bound at argCount itself, which is always the last placeholder.
        query.bindLong(argCount, endTime);
        return CoroutinesRoom.execute(__db, false, new Callable<List<BillRateData>>() {
            @Override
            public List<BillRateData> call() throws Exception {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                List<BillRateData> result;
                try {
                    int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
                    int cateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cate");
                    int moneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "money");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                    int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
                    int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                    int fundAccountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fund_account_id");
                    int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_id");
                    int baseMoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "base_money");
                    int rmbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rmb");
                    int billsBookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bills_book_id");
                    int billsBookMoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bills_book_money");
                    int sidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sid");
                    int operateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operate");
                    int cateKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cate_key");
                    int belongBillIndex = CursorUtil.getColumnIndexOrThrow(cursor, "belong_bill");
                    int belongFundAccountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "belong_fund_account");
                    int clientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int adjustMoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adjust_money");
                    int remarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remark");
                    int imagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "images");
                    int imgStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "img_status");
                    int rateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rateId");
                    int rateNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rateName");
                    int symbolIndex = CursorUtil.getColumnIndexOrThrow(cursor, "symbol");
                    int rateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rate");
                    int customRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customRate");
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long rateId = cursor.getLong(rateIdIndex);
                        String rateName = cursor.getString(rateNameIndex);
                        String symbol = cursor.getString(symbolIndex);
                        double rate = cursor.getDouble(rateIndex);
                        double customRate = cursor.getDouble(customRateIndex);
                        // BillRateData takes the five rate values in its constructor; every bill
                        // column goes through a setter after it.
                        BillRateData rateData = new BillRateData(rateId, rateName, symbol, rate, customRate);
                        rateData.setLocalId(cursor.getString(localIdIndex));
                        rateData.setCate(cursor.getString(cateIndex));
                        rateData.setMoney(cursor.getDouble(moneyIndex));
                        rateData.setType(cursor.getInt(typeIndex));
                        rateData.setDay(cursor.getLong(dayIndex));
                        rateData.setDesc(cursor.getString(descIndex));
                        rateData.setCurrency(cursor.getString(currencyIndex));
                        rateData.setFundAccountId(cursor.getLong(fundAccountIdIndex));
                        rateData.setGroupId(cursor.getLong(groupIdIndex));
                        rateData.setBaseMoney(cursor.getDouble(baseMoneyIndex));
                        rateData.setRmb(cursor.getDouble(rmbIndex));
                        rateData.setBillsBookId(cursor.getLong(billsBookIdIndex));
                        rateData.setBillsBookMoney(cursor.getDouble(billsBookMoneyIndex));
                        rateData.setId(cursor.getLong(sidIndex));
                        rateData.setOpStatus(cursor.getInt(operateIndex));
                        rateData.setCateKey(cursor.getString(cateKeyIndex));
                        rateData.setBelongBill(cursor.getInt(belongBillIndex));
                        rateData.setBelongFundAccount(cursor.getInt(belongFundAccountIndex));
                        rateData.setClientId(cursor.getLong(clientIdIndex));
                        rateData.setUserId(cursor.getInt(userIdIndex));
                        rateData.setAdjustMoney(cursor.getDouble(adjustMoneyIndex));
                        rateData.setRemark(cursor.getString(remarkIndex));
                        String imagesJson = cursor.getString(imagesIndex);
                        rateData.setImages(billImgConverter.stringToImages(imagesJson));
                        rateData.setImgStatus(cursor.getInt(imgStatusIndex));
                        result.add(rateData);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return result;
            }
        }, completion);
    }

  /**
   * Builds rows for a CSV export: each of a user's bills with belong_bill 1 and operate other than
   * 3, in the listed bills books and the inclusive day range, newest first. Only seven values are
   * read: cate, day, money, the remark or fund account name as fundAccount, the book name, desc,
   * and the currency's rate name.
   */
  @Override
  public Object exportBill(final long start, final long end,
      final List<Long> mBookIds, final int userId,
      Continuation<? super List<CsvBillEntity>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Unlike the other joined queries there is no IFNULL on c.name or d.name, so billBook or
    // currency is null when the book or rate row is missing. desc is quoted with backticks because
    // it is an SQL keyword.
    _stringBuilder.append("SELECT a.cate AS cate,a.day AS day,a.money AS money,IFNULL(a.remark,b.name) AS fundAccount,c.name AS billBook,a.`desc` AS `desc`,d.name AS currency FROM bills a LEFT JOIN fund_account b ON b.server_id = a.fund_account_id AND b.member_id = a.user_id LEFT JOIN bill_book c ON c.id = a.bills_book_id AND c.user_id = a.user_id LEFT JOIN exchange_rates d ON d.short_name = a.currency AND d.user_id = a.user_id WHERE a.user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.bills_book_id IN (");
    final int _inputSize = mBookIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND a.day >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.day <= ");
    _stringBuilder.append("?");
    // belong_bill is fixed at 1 in the SQL, so the caller cannot widen the export to other
    // belong_bill values.
    _stringBuilder.append(" AND a.belong_bill = 1 AND a.operate != 3 ORDER BY a.day DESC;");
    final String _sql = _stringBuilder.toString();
    // Worked count: 2 book ids give 1 + 1 + 2 + 1 = 5 placeholders: user 1, books 2 and 3, start
    // 4, end 5. The user id comes first here, unlike the list queries that bind it after the
    // lists.
    final int _argCount = 1 + 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // An empty mBookIds gives IN (), which matches nothing, so the export is empty.
    for (Long _item : mBookIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // start takes the slot right after the last book id, and end the one after it.
    _argIndex = 1 + 1 + _inputSize;
    _statement.bindLong(_argIndex, start);
    _argIndex = 1 + 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, end);
    final Callable<List<CsvBillEntity>> _callable = new Callable<List<CsvBillEntity>>() {
      @Override
      public List<CsvBillEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCate = CursorUtil.getColumnIndexOrThrow(_cursor, "cate");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfFundAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "fundAccount");
          final int _cursorIndexOfBillBook = CursorUtil.getColumnIndexOrThrow(_cursor, "billBook");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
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
            // CsvBillEntity is built empty and filled by setters from the values read into
            // temporaries.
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
          // The rows come back in day-descending order and are not changed further here.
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
   * of the image update statement held in __preparedStmtOfDelete.
   */
  @Override
  public Object updateBillImageByGroupId(final long id, final int type, final String images,
      final int userId, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared image-update statement is taken from its slot; a concurrent call gets its own
        // copy.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // images is bound as plain text, not through billImgConverter, so the readers will later
        // decode whatever string is stored here. A null writes SQL NULL.
        if (images == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, images);
        }
        _argIndex = 2;
        // The parameter named type fills img_status.
        _stmt.bindLong(_argIndex, type);
        _argIndex = 3;
        // id fills group_id, so every row of that group and user gets the same images text and
        // img_status.
        _stmt.bindLong(_argIndex, id);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, userId);
        // The update runs in its own transaction; on an exception the finally block ends it
        // without success, so no row of the group is changed.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Income list like getIncomeBillAllByTime, further limited to bills_book_id in bookIds. The book
   * list is the last set of placeholders, after the day bounds.
   */
  @Override
  public Object getIncomeBillByTime(final long start, final long end, final List<Integer> billTypes,
      final List<Integer> fundAccountTypes, final int userId, final List<Long> bookIds,
      Continuation<? super List<BillData>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("bills.*");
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
    // The money > 0 test and the book list both come after the day bounds, so the book ids are
    // bound last.
    _stringBuilder.append(" AND bills.money > 0 AND bills.bills_book_id IN(");
    final int _inputSize_2 = bookIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") ORDER BY bills.day DESC;");
    final String _sql = _stringBuilder.toString();
    // Worked count: 1 bill type, 2 fund account types and 3 books give 1 + 2 + 3 + 3 = 9
    // placeholders: user 4, start 5, end 6 and books 7 to 9.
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
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : fundAccountTypes) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1 + 1;
    _statement.bindLong(_argIndex, end);
    // The book ids start right after end. They are Long and unboxed by bindLong; a null element
    // binds NULL and matches no book.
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
            // the images column is stored as one string and converted back here
            _item.setImages(billImgConverter.stringToImages(_tmp));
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
    };
    return CoroutinesRoom.execute(__db, false, _callable, continuation);
  }

    /**
     * Expense list (money < 0) of a user in an inclusive day range, limited to the books in list3.
     * list fills belong_bill, list2 belong_fund_account, i is the user id, and j and j2 are the
     * day bounds.
     */
    @Override
    public Object getExpenseBillByTime(final long j, final long j2, List<Integer> list, List<Integer> list2, final int i, List<Long> list3, Continuation<? super List<BillData>> continuation) {

        // The SQL is appended in smaller pieces than in the sibling methods but gives the same
        // query shape; the trailing spaces keep words apart between pieces.
        StringBuilder sbNewStringBuilder = StringUtil.newStringBuilder();
        sbNewStringBuilder.append("SELECT ");
        sbNewStringBuilder.append("bills.*");
        sbNewStringBuilder.append(
                ", IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, ");
        sbNewStringBuilder.append(
                "IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate, IFNULL(bills.remark, f.name) AS billRemark ");
        sbNewStringBuilder.append("FROM bills ");
        sbNewStringBuilder.append(
                "LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type ");
        sbNewStringBuilder.append(
                "LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id ");
        sbNewStringBuilder.append(
                "LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id ");
        sbNewStringBuilder.append("WHERE bills.operate != 3 AND belong_bill in(");
        int size = list.size();
        StringUtil.appendPlaceholders(sbNewStringBuilder, size);
        sbNewStringBuilder.append(") ");
        sbNewStringBuilder.append("AND belong_fund_account in(");
        int size2 = list2.size();
        StringUtil.appendPlaceholders(sbNewStringBuilder, size2);
        sbNewStringBuilder.append(") ");
        sbNewStringBuilder.append("AND bills.user_id = ");
        sbNewStringBuilder.append("?");
        sbNewStringBuilder.append(" AND bills.day >= ");
        sbNewStringBuilder.append("?");
        sbNewStringBuilder.append(" And bills.day <= ");
        sbNewStringBuilder.append("?");
        sbNewStringBuilder.append(" AND bills.money < 0 AND bills.bills_book_id IN(");
        int size3 = list3.size();
        StringUtil.appendPlaceholders(sbNewStringBuilder, size3);
        sbNewStringBuilder.append(") ");
        sbNewStringBuilder.append("ORDER BY bills.day DESC;");
        // Worked count: sizes 2, 1 and 2 give 2 + 3 + 1 + 2 = 8 placeholders.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire(sbNewStringBuilder.toString(),
                size + 3 + size2 + size3);
        // Bind order: belong_bill list, belong_fund_account list, user id, day range, bills book ids
        int i2 = 1;
        for (Integer obj : list) {
            if (obj == null) {
                roomSQLiteQueryAcquire.bindNull(i2);
            } else {
                roomSQLiteQueryAcquire.bindLong(i2, obj.intValue());
            }
            i2++;
        }
        // i3 marks where list2 begins; i4 walks through it while i3 stays fixed for computing the
        // user position later.
        int i3 = size + 1;
        Iterator<Integer> it = list2.iterator();
        int i4 = i3;
        while (it.hasNext()) {
            Integer num = it.next();
            if (num == null) {
                roomSQLiteQueryAcquire.bindNull(i4);
            } else {
                roomSQLiteQueryAcquire.bindLong(i4, num.intValue());
            }
            i4++;
        }
        // i3 + size2 equals size + 1 + size2, the slot right after both lists. With sizes 2 and 1
        // that is 4, then j at 5, j2 at 6 and the books from 7.
        roomSQLiteQueryAcquire.bindLong(i3 + size2, i);
        roomSQLiteQueryAcquire.bindLong(size + 2 + size2, j);
        roomSQLiteQueryAcquire.bindLong(size + 3 + size2, j2);
        // i5 begins right after j2, so list3 fills the bills_book_id IN list at the end of the
        // SQL.
        int i5 = size + 4 + size2;
        for (Long obj2 : list3) {
            if (obj2 == null) {
                roomSQLiteQueryAcquire.bindNull(i5);
            } else {
                roomSQLiteQueryAcquire.bindLong(i5, obj2);
            }
            i5++;
        }
        // this.__db and __db are the same field; the query runs without a transaction like the
        // other reads.
        return CoroutinesRoom.execute(this.__db, false,
                new Callable<List<BillData>>() {
            @Override
            public List<BillData> call() throws Exception {
                Cursor cursorQuery = DBUtil.query(__db, roomSQLiteQueryAcquire, false,  null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "localId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "cate");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "money");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "type");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "day");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "desc");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "currency");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "fund_account_id");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "group_id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "base_money");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "rmb");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bills_book_id");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bills_book_money");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sid");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "operate");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "cate_key");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "belong_bill");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "belong_fund_account");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "client_id");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_id");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "adjust_money");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "remark");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "images");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "img_status");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "cateId");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "cateSxId");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "cateTitle");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "icon0");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "icon");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "rateId");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "rateName");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "symbol");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "rate");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "customRate");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "billRemark");
                    List<BillData> arrayList = new ArrayList<>(cursorQuery.getCount());
                    // Indices 25 to 35 are the joined aliases. The constructor takes 25 to 29 and
                    // 35, and the rate aliases 30 to 34 are set at the end.
                    while (cursorQuery.moveToNext()) {
                        long j3 = cursorQuery.getLong(columnIndexOrThrow25);
                        long j4 = cursorQuery.getLong(columnIndexOrThrow26);
                        String string = cursorQuery.getString(columnIndexOrThrow27);
                        String string2 = cursorQuery.getString(columnIndexOrThrow28);
                        String string3 = cursorQuery.getString(columnIndexOrThrow29);
                        String string4 = cursorQuery.getString(columnIndexOrThrow35);
                        BillData billData = new BillData(j3, j4, string, string2, string3, string4);
                        billData.setLocalId(cursorQuery.getString(columnIndexOrThrow));
                        billData.setCate(cursorQuery.getString(columnIndexOrThrow2));
                        billData.setMoney(cursorQuery.getDouble(columnIndexOrThrow3));
                        billData.setType(cursorQuery.getInt(columnIndexOrThrow4));
                        billData.setDay(cursorQuery.getLong(columnIndexOrThrow5));
                        billData.setDesc(cursorQuery.getString(columnIndexOrThrow6));
                        billData.setCurrency(cursorQuery.getString(columnIndexOrThrow7));
                        billData.setFundAccountId(cursorQuery.getLong(columnIndexOrThrow8));
                        billData.setGroupId(cursorQuery.getLong(columnIndexOrThrow9));
                        billData.setBaseMoney(cursorQuery.getDouble(columnIndexOrThrow10));
                        billData.setRmb(cursorQuery.getDouble(columnIndexOrThrow11));
                        billData.setBillsBookId(cursorQuery.getLong(columnIndexOrThrow12));
                        billData.setBillsBookMoney(cursorQuery.getDouble(columnIndexOrThrow13));
                        billData.setId(cursorQuery.getLong(columnIndexOrThrow14));
                        billData.setOpStatus(cursorQuery.getInt(columnIndexOrThrow15));
                        billData.setCateKey(cursorQuery.getString(columnIndexOrThrow16));
                        billData.setBelongBill(cursorQuery.getInt(columnIndexOrThrow17));
                        billData.setBelongFundAccount(cursorQuery.getInt(columnIndexOrThrow18));
                        billData.setClientId(cursorQuery.getLong(columnIndexOrThrow19));
                        billData.setUserId(cursorQuery.getInt(columnIndexOrThrow20));
                        billData.setAdjustMoney(cursorQuery.getDouble(columnIndexOrThrow21));
                        billData.setRemark(cursorQuery.getString(columnIndexOrThrow22));
                        // The image text is decoded inline, with no temporary, through the same
                        // converter.
                        billData.setImages(billImgConverter.stringToImages(cursorQuery.getString(columnIndexOrThrow23)));
                        billData.setImgStatus(cursorQuery.getInt(columnIndexOrThrow24));
                        billData.setRateId(cursorQuery.getLong(columnIndexOrThrow30));
                        billData.setRateName(cursorQuery.getString(columnIndexOrThrow31));
                        billData.setSymbol(cursorQuery.getString(columnIndexOrThrow32));
                        billData.setRate(cursorQuery.getDouble(columnIndexOrThrow33));
                        billData.setCustomRate(cursorQuery.getDouble(columnIndexOrThrow34));
                        arrayList.add(billData);
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Inserts or replaces every bill in one transaction and returns their row ids in list order.
     * If any insert throws, the transaction is rolled back and none of them is kept.
     */
    @Override
    public Object insertBills(final List<? extends Bill> list, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.__db, true,
                new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // insertAndReturnIdsList reuses one compiled statement for the whole list,
                    // binding each Bill in turn and collecting each row id.
                    List<Long> listInsertAndReturnIdsList = __insertionAdapterOfBill.insertAndReturnIdsList(list);
                    __db.setTransactionSuccessful();
                    return listInsertAndReturnIdsList;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes each passed bill by its localId in one transaction and returns the total number of
     * rows removed. Bills with no matching row add 0 to the total.
     */
    @Override
    public Object deleteBills(final List<? extends Bill> list, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true,
                new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple runs the delete once per element and sums the counts; with an
                    // empty list the result is 0.
                    int iHandleMultiple = __deletionAdapterOfBill.handleMultiple(list) + 0;
                    __db.setTransactionSuccessful();
                    return iHandleMultiple;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes the row whose localId equals the bill's, in its own transaction, and returns the
     * number of rows removed.
     */
    @Override
    public Object delete(final Bill bill, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true,
                new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    int iHandle = __deletionAdapterOfBill.handle(bill) + 0;
                    __db.setTransactionSuccessful();
                    return iHandle;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns the first bills row of a user with the given client_id as a Bill, or null when none
     * matches; j is the client id and i the user id. The SQL has no ORDER BY, so with duplicate
     * client ids the pick is up to SQLite.
     */
    @Override
    public Object selectByClientId(long j, int i, Continuation<? super Bill> continuation) {
        // Two fixed placeholders, client_id and user_id; no operate filter is applied.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM bills WHERE client_id = ? AND user_id = ?;", 2);
        roomSQLiteQueryAcquire.bindLong(1, j);
        roomSQLiteQueryAcquire.bindLong(2, i);
        return CoroutinesRoom.execute(this.__db, false,
                new Callable<Bill>() {
            @Override
            public Bill call() throws Exception {
                Cursor cursorQuery = DBUtil.query(__db, roomSQLiteQueryAcquire, false,  null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "localId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "cate");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "money");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "type");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "day");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "desc");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "currency");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "fund_account_id");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "group_id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "base_money");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "rmb");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bills_book_id");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bills_book_money");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sid");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "operate");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "cate_key");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "belong_bill");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "belong_fund_account");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "client_id");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_id");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "adjust_money");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "remark");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "images");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "img_status");
                    // billBill stays null unless moveToFirst finds a row.
                    Bill billBill = null;
                    if (cursorQuery.moveToFirst()) {
                        String string = cursorQuery.getString(columnIndexOrThrow);
                        String string2 = cursorQuery.getString(columnIndexOrThrow2);
                        double d = cursorQuery.getDouble(columnIndexOrThrow3);
                        int i2 = cursorQuery.getInt(columnIndexOrThrow4);
                        long j2 = cursorQuery.getLong(columnIndexOrThrow5);
                        String string3 = cursorQuery.getString(columnIndexOrThrow6);
                        String string4 = cursorQuery.getString(columnIndexOrThrow7);
                        long j3 = cursorQuery.getLong(columnIndexOrThrow8);
                        long j4 = cursorQuery.getLong(columnIndexOrThrow9);
                        double d2 = cursorQuery.getDouble(columnIndexOrThrow10);
                        double d3 = cursorQuery.getDouble(columnIndexOrThrow11);
                        long j5 = cursorQuery.getLong(columnIndexOrThrow12);
                        double d4 = cursorQuery.getDouble(columnIndexOrThrow13);
                        long j6 = cursorQuery.getLong(columnIndexOrThrow14);
                        int i3 = cursorQuery.getInt(columnIndexOrThrow15);
                        String string5 = cursorQuery.getString(columnIndexOrThrow16);
                        int i4 = cursorQuery.getInt(columnIndexOrThrow17);
                        int i5 = cursorQuery.getInt(columnIndexOrThrow18);
                        long j7 = cursorQuery.getLong(columnIndexOrThrow19);
                        int i6 = cursorQuery.getInt(columnIndexOrThrow20);
                        double d5 = cursorQuery.getDouble(columnIndexOrThrow21);
                        String string6 = cursorQuery.getString(columnIndexOrThrow22);
                        String string7 = cursorQuery.getString(columnIndexOrThrow23);
                        // The image text is decoded and img_status read directly inside the
                        // constructor call; the argument order is the bills column order.
                        billBill = new Bill(string, string2, d, i2, j2, string3, string4, j3, j4, d2, d3, j5, d4, j6, i3, string5, i4, i5, j7, i6, d5, string6, billImgConverter.stringToImages(string7), cursorQuery.getInt(columnIndexOrThrow24));
                    }

                    return billBill;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Same as getBillAllByDateAndCateId but also limited to bills_book_id in userBooks. Category
     * matching is again by c.local_id, so bills without a bill_cate match are left out.
     */
    @Override
    public Object getBillByDateAndCateId(long startTime, long endTime, long cateId, List<Integer> billIds,
            List<Integer> fundAccountIds, int userId, List<Long> userBooks,
            Continuation<? super List<BillData>> continuation) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("bills.*");
        // The select list is appended alias by alias; the aliases must match the names looked up
        // by the cursor code below.
        _stringBuilder.append(", ");
        _stringBuilder.append("IFNULL(c.local_id, 0) AS cateId");
        _stringBuilder.append(", IFNULL(c.sx_id, 0) AS cateSxId");
        _stringBuilder.append(", IFNULL(c.title, bills.cate) AS cateTitle");
        _stringBuilder.append(", IFNULL(c.icon_a, '') AS icon0");
        _stringBuilder.append(", IFNULL(c.icon, '') AS icon");
        _stringBuilder.append(", IFNULL(r.id, 0) AS rateId");
        _stringBuilder.append(", IFNULL(r.name, '\u4eba\u6c11\u5e01') AS rateName");
        _stringBuilder.append(", IFNULL(r.symbol, '\u00a5') AS symbol");
        _stringBuilder.append(", IFNULL(r.rate, 1) AS rate");
        _stringBuilder.append(", IFNULL(r.custom_rate, 0) AS customRate");
        _stringBuilder.append(", IFNULL(bills.remark, f.name) AS billRemark");
        _stringBuilder.append(" FROM bills LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id WHERE bills.operate != 3 AND belong_bill in(");
        final int _inputSize = billIds.size();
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
        // The category and book filters follow the day bounds, so cateId and the book ids are the
        // last values bound.
        _stringBuilder.append(" AND c.local_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND bills.bills_book_id IN(");
        final int _inputSize_2 = userBooks.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
        _stringBuilder.append(") ORDER BY bills.day DESC;");
        final String _sql = _stringBuilder.toString();
        // Worked count: sizes 2, 2 and 1 give 4 + 2 + 2 + 1 = 9 placeholders: userId 5, startTime
        // 6, endTime 7, cateId 8 and the book at 9.
        final int _argCount = 4 + _inputSize + _inputSize_1 + _inputSize_2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Arguments follow the placeholder order: billIds, fundAccountIds, userId, startTime, endTime, cateId, userBooks
        int _argIndex = 1;
        for (Integer _item : billIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item.longValue());
            }
            _argIndex++;
        }
        int _argIndex_1 = 1 + _inputSize;
        for (Integer _item_1 : fundAccountIds) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex_1);
            } else {
                _statement.bindLong(_argIndex_1, _item_1.longValue());
            }
            _argIndex_1++;
        }
        int _argIndex_2 = 1 + _inputSize + _inputSize_1;
        _statement.bindLong(_argIndex_2, userId);
        _argIndex_2 = 2 + _inputSize + _inputSize_1;
        _statement.bindLong(_argIndex_2, startTime);
        _argIndex_2 = 3 + _inputSize + _inputSize_1;
        _statement.bindLong(_argIndex_2, endTime);
        _argIndex_2 = 4 + _inputSize + _inputSize_1;
        _statement.bindLong(_argIndex_2, cateId);
        // The book ids start at 5 plus both list sizes, just after cateId.
        _argIndex_2 = 5 + _inputSize + _inputSize_1;
        for (Long _item_2 : userBooks) {
            if (_item_2 == null) {
                _statement.bindNull(_argIndex_2);
            } else {
                _statement.bindLong(_argIndex_2, _item_2);
            }
            _argIndex_2++;
        }
        // The method's parameters are not declared final but are effectively final, so the
        // callable can capture them.
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<BillData>>() {
            @Override
            public List<BillData> call() throws Exception {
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
                    final List<BillData> _result = new ArrayList<BillData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BillData _tmp;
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
                        _tmp = new BillData(_tmpCateId, _tmpCateSxId, _tmpCateTitle, _tmpIcon0, _tmpIcon, _tmpBillRemark);
                        _tmp.setLocalId(_cursor.getString(_cursorIndexOfLocalId));
                        _tmp.setCate(_cursor.getString(_cursorIndexOfCate));
                        _tmp.setMoney(_cursor.getDouble(_cursorIndexOfMoney));
                        _tmp.setType(_cursor.getInt(_cursorIndexOfType));
                        _tmp.setDay(_cursor.getLong(_cursorIndexOfDay));
                        _tmp.setDesc(_cursor.getString(_cursorIndexOfDesc));
                        _tmp.setCurrency(_cursor.getString(_cursorIndexOfCurrency));
                        _tmp.setFundAccountId(_cursor.getLong(_cursorIndexOfFundAccountId));
                        _tmp.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
                        _tmp.setBaseMoney(_cursor.getDouble(_cursorIndexOfBaseMoney));
                        _tmp.setRmb(_cursor.getDouble(_cursorIndexOfRmb));
                        _tmp.setBillsBookId(_cursor.getLong(_cursorIndexOfBillsBookId));
                        _tmp.setBillsBookMoney(_cursor.getDouble(_cursorIndexOfBillsBookMoney));
                        _tmp.setId(_cursor.getLong(_cursorIndexOfId));
                        _tmp.setOpStatus(_cursor.getInt(_cursorIndexOfOpStatus));
                        _tmp.setCateKey(_cursor.getString(_cursorIndexOfCateKey));
                        _tmp.setBelongBill(_cursor.getInt(_cursorIndexOfBelongBill));
                        _tmp.setBelongFundAccount(_cursor.getInt(_cursorIndexOfBelongFundAccount));
                        _tmp.setClientId(_cursor.getLong(_cursorIndexOfClientId));
                        _tmp.setUserId(_cursor.getInt(_cursorIndexOfUserId));
                        _tmp.setAdjustMoney(_cursor.getDouble(_cursorIndexOfAdjustMoney));
                        _tmp.setRemark(_cursor.getString(_cursorIndexOfRemark));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfImages);
                        _tmp.setImages(billImgConverter.stringToImages(_tmp_1));
                        _tmp.setImgStatus(_cursor.getInt(_cursorIndexOfImgStatus));
                        _tmp.setRateId(_cursor.getLong(_cursorIndexOfRateId));
                        _tmp.setRateName(_cursor.getString(_cursorIndexOfRateName));
                        _tmp.setSymbol(_cursor.getString(_cursorIndexOfSymbol));
                        _tmp.setRate(_cursor.getDouble(_cursorIndexOfRate));
                        _tmp.setCustomRate(_cursor.getDouble(_cursorIndexOfCustomRate));
                        _result.add(_tmp);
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
     * Lists one fund account's bills of a user in an inclusive day range with belong_fund_account
     * fixed at 1, newest first, with the usual category, rate and remark joins. There are no list
     * filters, so the query text is constant.
     */
    @Override
    public Object getFundAccountBillsByDate(long fundAccountId, long startTime, long endTime, int userId,
            Continuation<? super List<BillData>> continuation) {
        // == and = mean the same in SQLite, so the category join behaves like the = form in the
        // other queries.
        final String _sql =
                " SELECT bills.*, IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '\u4eba\u6c11\u5e01') AS rateName, IFNULL(r.symbol, '\u00a5') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate, IFNULL(bills.remark, f.name) AS billRemark FROM bills  LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type == bills.type  LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id  LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id WHERE bills.operate != 3 AND belong_fund_account =1 AND bills.user_id = ? AND bills.day >= ? And bills.day <= ? AND bills.fund_account_id=? ORDER BY bills.day DESC;";
        // Four fixed placeholders: user 1, startTime 2, endTime 3, fundAccountId 4. The method's
        // parameter order differs from this bind order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTime);
        _argIndex = 4;
        _statement.bindLong(_argIndex, fundAccountId);
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<BillData>>() {
            @Override
            public List<BillData> call() throws Exception {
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
                    final List<BillData> _result = new ArrayList<BillData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BillData _tmp;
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
                        _tmp = new BillData(_tmpCateId, _tmpCateSxId, _tmpCateTitle, _tmpIcon0, _tmpIcon, _tmpBillRemark);
                        _tmp.setLocalId(_cursor.getString(_cursorIndexOfLocalId));
                        _tmp.setCate(_cursor.getString(_cursorIndexOfCate));
                        _tmp.setMoney(_cursor.getDouble(_cursorIndexOfMoney));
                        _tmp.setType(_cursor.getInt(_cursorIndexOfType));
                        _tmp.setDay(_cursor.getLong(_cursorIndexOfDay));
                        _tmp.setDesc(_cursor.getString(_cursorIndexOfDesc));
                        _tmp.setCurrency(_cursor.getString(_cursorIndexOfCurrency));
                        _tmp.setFundAccountId(_cursor.getLong(_cursorIndexOfFundAccountId));
                        _tmp.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
                        _tmp.setBaseMoney(_cursor.getDouble(_cursorIndexOfBaseMoney));
                        _tmp.setRmb(_cursor.getDouble(_cursorIndexOfRmb));
                        _tmp.setBillsBookId(_cursor.getLong(_cursorIndexOfBillsBookId));
                        _tmp.setBillsBookMoney(_cursor.getDouble(_cursorIndexOfBillsBookMoney));
                        _tmp.setId(_cursor.getLong(_cursorIndexOfId));
                        _tmp.setOpStatus(_cursor.getInt(_cursorIndexOfOpStatus));
                        _tmp.setCateKey(_cursor.getString(_cursorIndexOfCateKey));
                        _tmp.setBelongBill(_cursor.getInt(_cursorIndexOfBelongBill));
                        _tmp.setBelongFundAccount(_cursor.getInt(_cursorIndexOfBelongFundAccount));
                        _tmp.setClientId(_cursor.getLong(_cursorIndexOfClientId));
                        _tmp.setUserId(_cursor.getInt(_cursorIndexOfUserId));
                        _tmp.setAdjustMoney(_cursor.getDouble(_cursorIndexOfAdjustMoney));
                        _tmp.setRemark(_cursor.getString(_cursorIndexOfRemark));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfImages);
                        _tmp.setImages(billImgConverter.stringToImages(_tmp_1));
                        _tmp.setImgStatus(_cursor.getInt(_cursorIndexOfImgStatus));
                        _tmp.setRateId(_cursor.getLong(_cursorIndexOfRateId));
                        _tmp.setRateName(_cursor.getString(_cursorIndexOfRateName));
                        _tmp.setSymbol(_cursor.getString(_cursorIndexOfSymbol));
                        _tmp.setRate(_cursor.getDouble(_cursorIndexOfRate));
                        _tmp.setCustomRate(_cursor.getDouble(_cursorIndexOfCustomRate));
                        _result.add(_tmp);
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
   * Returns every bills row of the user as Bill objects, with no operate filter and no ORDER BY,
   * so rows come back in whatever order SQLite scans them.
   */
  @Override
  public Object getAllBills(final int userId, final Continuation<? super List<? extends Bill>> $completion) {
    final String _sql = "SELECT * FROM bills WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Bill>>() {
      @Override
      public List<Bill> call() throws Exception {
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
          final List<Bill> _result = new ArrayList<Bill>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // _item_1 to _item_24 are the constructor arguments in column order; _item_23 is the
            // decoded image list.
            final Bill _item;
            final String _item_1;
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
            final ArrayList<BillImg> _item_23 = billImgConverter.stringToImages(_tmp);
            final int _item_24;
            _item_24 = _cursor.getInt(_cursorIndexOfImgStatus);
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

  /**
   * Fetches one bill of a user by localId as a BillDetailEntity with category, currency symbol,
   * remark and bills book name joined in, or null when no row matches. operate is not filtered, so
   * a row with operate 3 is still returned.
   */
  @Override
  public Object getBillDetailByLocalId(final String localId, final int currentUserId,
      final Continuation<? super BillDetailEntity> $completion) {
    // Besides the usual joins this adds bill_book for billBookName, which defaults to an empty
    // string. Only the symbol is taken from exchange_rates, under the alias currencySymbol.
    final String _sql = "SELECT bills.*, IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, IFNULL(r.symbol, '\u00a5') AS currencySymbol, IFNULL(bills.remark, f.name) AS billRemark ,IFNULL(g.name,'') AS billBookName FROM bills LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type == bills.type LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id LEFT JOIN bill_book g ON g.id = bills.bills_book_id AND g.user_id = bills.user_id WHERE  bills.localId = ? AND bills.user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null localId binds NULL and matches nothing, so the result is null.
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, currentUserId);
    return CoroutinesRoom.execute(__db, false, new Callable<BillDetailEntity>() {
      @Override
      public BillDetailEntity call() throws Exception {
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
          final int _cursorIndexOfCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "cateId");
          final int _cursorIndexOfCateSxId = CursorUtil.getColumnIndexOrThrow(_cursor, "cateSxId");
          final int _cursorIndexOfCateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cateTitle");
          final int _cursorIndexOfIcon0 = CursorUtil.getColumnIndexOrThrow(_cursor, "icon0");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
          final int _cursorIndexOfBillRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "billRemark");
          final int _cursorIndexOfBillBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookName");
          final BillDetailEntity _result;
          // Only the first row is read; localId and user together are expected to pick at most
          // one.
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
            // The argument order differs from the SELECT: billRemark comes before billBookName,
            // and currencySymbol is last.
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
            _tmpImages = billImgConverter.stringToImages(_tmp);
            _result.setImages(_tmpImages);
            final int _tmpImgStatus;
            _tmpImgStatus = _cursor.getInt(_cursorIndexOfImgStatus);
            _result.setImgStatus(_tmpImgStatus);
          } else {
            // A missing row gives null rather than an exception, so callers must handle null.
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

  /**
   * Inserts or replaces one bill in its own transaction and returns the SQLite row id from
   * insertAndReturnId.
   */
  @Override
  public Object insert(final Bill bill, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfBill.insertAndReturnId(bill);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Counts a user's bills on one fund_account_id, leaving out operate 3 rows. COUNT(*) always
   * yields exactly one non-null row, so the result is a number, 0 when the account has no bills.
   */
  @Override
  public Object fundAccountBillCount(final long fundAccountId, final int userId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM bills WHERE fund_account_id = ? AND operate != 3 AND user_id =?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fundAccountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The single column at index 0 holds the count; it is read as an int.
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

  /**
   * Counts a user's bills whose belong_bill and belong_fund_account are in the given lists,
   * operate 3 excluded. Example: lists [1] and [0, 1] give belong_bill in(?) AND
   * belong_fund_account in(?,?) with 4 bound values, the user last.
   */
  @Override
  public Object getBillCount(final List<Integer> billsType,
      final List<Integer> fundAccountType, final int userId,
      final Continuation<? super Integer> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM bills WHERE operate != 3 AND belong_bill in(");
    final int _inputSize = billsType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND belong_fund_account in(");
    final int _inputSize_1 = fundAccountType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND user_id =");
    _stringBuilder.append("?");
    _stringBuilder.append(";");
    final String _sql = _stringBuilder.toString();
    // The user id is the only single placeholder and comes after both lists.
    final int _argCount = _inputSize + _inputSize_1 + 1;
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
    _argIndex = 1 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  /**
   * Counts a user's bills whose images text looks like a non-empty list, under the usual list
   * filters, leaving out the localIds in excludedLocalIds.
   */
  @Override
  public Object getBillImageCount(final List<String> excludedLocalIds,
      final List<Integer> billsType, final List<Integer> fundAccountType,
      final int userId, final Continuation<? super Integer> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // LIKE '[{%}]' needs the text to start with [{ and end with }]; NULL, an empty string or []
    // does not match. Square brackets are not wildcards in SQLite LIKE, so they are matched
    // literally.
    _stringBuilder.append("SELECT COUNT(*) FROM bills WHERE operate != 3 AND images LIKE '[{%}]' AND belong_bill in(");
    final int _inputSize = billsType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND belong_fund_account in(");
    final int _inputSize_1 = fundAccountType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // An empty excludedLocalIds gives NOT IN(), which SQLite treats as true, so nothing is
    // excluded.
    _stringBuilder.append(") AND localId NOT IN(");
    final int _inputSize_2 = excludedLocalIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") AND user_id =");
    _stringBuilder.append("?");
    _stringBuilder.append(";");
    final String _sql = _stringBuilder.toString();
    // Worked count: sizes 1, 2 and 3 give 1 + 2 + 3 + 1 = 7 placeholders; the strings take 4 to 6
    // and the user 7.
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
    _argIndex = 1 + _inputSize + _inputSize_1;
    // The localIds are text, so they bind with bindString, unlike the integer lists above.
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
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  /**
   * Returns one bill of a user by localId as BillData with the usual joins, or null if absent.
   * Unlike the list queries, operate 3 rows are not excluded.
   */
  @Override
  public Object getBillByLocalId(String bid, int uid, Continuation<? super BillData> continuation) {
    final String _sql = "SELECT bills.*, IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate, IFNULL(bills.remark, f.name) AS billRemark FROM bills LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type == bills.type LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id WHERE bills.localId = ? AND bills.user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    return CoroutinesRoom.execute(__db, false, new Callable<BillData>() {
      @Override
      public BillData call() throws Exception {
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
          final BillData _result;
          // Only the first row is read; a missing row leaves _result null.
          if(_cursor.moveToFirst()) {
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
            _result = new BillData(_tmpCateId,_tmpCateSxId,_tmpCateTitle,_tmpIcon0,_tmpIcon,_tmpRemark);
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
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpOpStatus;
            _tmpOpStatus = _cursor.getInt(_cursorIndexOfOpStatus);
            _result.setOpStatus(_tmpOpStatus);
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
            final String _tmpRemark_1;
            _tmpRemark_1 = _cursor.getString(_cursorIndexOfRemark);
            _result.setRemark(_tmpRemark_1);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImages);
            final ArrayList<BillImg> _tmpImages;
            _tmpImages = billImgConverter.stringToImages(_tmp);
            _result.setImages(_tmpImages);
            final int _tmpImgStatus;
            _tmpImgStatus = _cursor.getInt(_cursorIndexOfImgStatus);
            _result.setImgStatus(_tmpImgStatus);
            final long _tmpRateId;
            _tmpRateId = _cursor.getLong(_cursorIndexOfRateId);
            _result.setRateId(_tmpRateId);
            final String _tmpRateName;
            _tmpRateName = _cursor.getString(_cursorIndexOfRateName);
            _result.setRateName(_tmpRateName);
            final String _tmpSymbol;
            _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            _result.setSymbol(_tmpSymbol);
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            _result.setRate(_tmpRate);
            final double _tmpCustomRate;
            _tmpCustomRate = _cursor.getDouble(_cursorIndexOfCustomRate);
            _result.setCustomRate(_tmpCustomRate);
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
   * Returns every bill of a user on fund account gid with belong_fund_account 1 and operate other
   * than 3, newest first, as BillRateData. uid binds user_id first and gid fund_account_id second.
   */
  @Override
  public Object getFundAccountBills(long gid, int uid, Continuation<? super List<? extends BillRateData>> continuation) {
    // Only the exchange-rate join is present, so no category or remark alias is read for these
    // rows.
    final String _sql = "SELECT bills.*, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate FROM bills LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id WHERE bills.operate != 3 AND belong_fund_account = 1 AND bills.user_id = ? AND  fund_account_id = ? ORDER BY bills.day DESC;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, gid);
    return CoroutinesRoom.execute(__db, false, new Callable<List<BillRateData>>() {
      @Override
      public List<BillRateData> call() throws Exception {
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
          final int _cursorIndexOfRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "rateId");
          final int _cursorIndexOfRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rateName");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfCustomRate = CursorUtil.getColumnIndexOrThrow(_cursor, "customRate");
          final List<BillRateData> _result = new ArrayList<BillRateData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpRateId;
            _tmpRateId = _cursor.getLong(_cursorIndexOfRateId);
            final String _tmpRateName;
            _tmpRateName = _cursor.getString(_cursorIndexOfRateName);
            final String _tmpSymbol;
            _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final double _tmpCustomRate;
            _tmpCustomRate = _cursor.getDouble(_cursorIndexOfCustomRate);
            final BillRateData _item;
            // The five rate values go into the constructor; the bill columns follow through
            // setters.
            _item = new BillRateData(_tmpRateId,_tmpRateName,_tmpSymbol,_tmpRate,_tmpCustomRate);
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
            _tmpImages = billImgConverter.stringToImages(_tmp);
            _item.setImages(_tmpImages);
            final int _tmpImgStatus;
            _tmpImgStatus = _cursor.getInt(_cursorIndexOfImgStatus);
            _item.setImgStatus(_tmpImgStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Writes the server sid and operate of one local bill inside its own transaction and returns the
  // number of rows changed; 0 means no row matched the localId and user.
  @Override
  public Object addSid(String localId, long sid, int operate, int userId,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSidOperate.acquire();
        int _argIndex = 1;
        // The four binds follow the placeholders of the sid statement: sid, operate, then the
        // localId and user id of the WHERE clause.
        _stmt.bindLong(_argIndex, sid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, operate);
        _argIndex = 3;
        // A null localId binds SQL NULL instead of being skipped, which matches no row.
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, userId);
        // The transaction opens only after all four binds, so a failure while binding never leaves
        // a transaction open.
        __db.beginTransaction();
        final Integer _result;
        try {
          _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSidOperate.release(_stmt);
        }
        // _result is assigned only when executeUpdateDelete returns, so any exception skips this
        // return and propagates to the caller.
        return _result;
      }
    }, continuation);
  }

  /**
   * Counts like the other getBillCount but also within an inclusive day range; the placeholders
   * run lists, user, start, end. Example: sizes 1 and 1 give 1 + 3 + 1 = 5, with uid at 3, start
   * at 4 and end at 5.
   */
  @Override
  public Object getBillCount(long start, long end, List<Integer> billsIn,
      List<Integer> accountsIn, int uid, Continuation<? super Integer> continuation) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM bills WHERE operate != 3 AND belong_bill in(");
    final int _inputSize = billsIn.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND belong_fund_account in(");
    final int _inputSize_1 = accountsIn.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND user_id =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND day >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND day <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(";");
    final String _sql = _stringBuilder.toString();
    // The three single values come after both lists in the SQL, hence the +3.
    final int _argCount = _inputSize + 3 + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : billsIn) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : accountsIn) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, end);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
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
    }, continuation);
  }

  /**
   * All joined bills of a user in an inclusive day range under the two list filters, newest first.
   * serverId is the value bound to bills.user_id; books fills belong_bill and accounts
   * belong_fund_account.
   */
  @Override
  public Object getBillAllByDate(long dayTime, long endTime, List<Integer> books, List<Integer> accounts,
      int serverId, Continuation<? super List<BillData>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("bills.*");
    _stringBuilder.append(", IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate, IFNULL(bills.remark, f.name) AS billRemark FROM bills LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id WHERE bills.operate != 3 AND belong_bill in(");
    final int _inputSize = books.size();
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
    _stringBuilder.append(" ORDER BY bills.day DESC;");
    final String _sql = _stringBuilder.toString();
    // Worked count: sizes 2 and 3 give 3 + 2 + 3 = 8; serverId at 6, dayTime at 7 and endTime at
    // 8.
    final int _argCount = 3 + _inputSize + _inputSize_1;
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
    _statement.bindLong(_argIndex_3, dayTime);
    // _argIndex_1 is reused for the endTime slot after its loop has finished; only the computed
    // value matters.
    _argIndex_1 = 3 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex_1, endTime);
    // $completion_1 is an alias of $completion, and it is what CoroutinesRoom receives.
    final Continuation<? super List<BillData>> $completion_1 = $completion;
    return CoroutinesRoom.execute(__db, false, new Callable<List<BillData>>() {
      @Override
      public List<BillData> call() throws Exception {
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
            // _tmpName holds billRemark, the remark with the fund account name as its fallback.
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
            _item.setImages(billImgConverter.stringToImages(_tmp_1));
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
   * Deletes every bill of one bills book for the user id passed as serverId, in one transaction,
   * and returns the number deleted.
   */
  @Override
  public Object deleteBillByBookId(long bookId, int serverId, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // bookId fills bills_book_id and serverId fills user_id.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBillsBook.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bookId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, serverId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByBillsBook.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Expense bills (money < 0) of a user whose joined category has sx_id cateSxId, in an inclusive
   * day range and within the books in temp, newest first. The category filter uses c.sx_id, so a
   * bill without a bill_cate match is never returned.
   */
  @Override
  public Object getExpenseBillByCateAndTime(long cateSxId, long dayTime, long endTime, List<Integer> books,
      List<Integer> accounts, int serverId, List<Long> temp,
      Continuation<? super List<BillData>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("bills.*");
    _stringBuilder.append(", IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate,1) AS rate, IFNULL(r.custom_rate, 0) AS customRate, IFNULL(bills.remark, f.name) AS billRemark FROM bills LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id WHERE bills.operate != 3 AND belong_bill in(");
    final int _inputSize = books.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND belong_fund_account in(");
    final int _inputSize_1 = accounts.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND bills.user_id = ");
    _stringBuilder.append("?");
    // The category filter sits between the user and the day bounds, so cateSxId is bound right
    // after the user id.
    _stringBuilder.append(" AND c.sx_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND bills.day >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" And bills.day <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND bills.money < 0 AND bills.bills_book_id IN(");
    final int _inputSize_2 = temp.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") ORDER BY bills.day DESC;");
    final String _sql = _stringBuilder.toString();
    // Worked count: sizes 1, 2 and 2 give 4 + 1 + 2 + 2 = 9: serverId 4, cateSxId 5, dayTime 6,
    // endTime 7 and books 8 and 9.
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
    _argIndex_1 = 3 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex_1, dayTime);
    _argIndex_2 = 4 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex_2, endTime);
    // The books start at 5 plus both sizes, after the four single values.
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
    return CoroutinesRoom.execute(__db, false, new Callable<List<BillData>>() {
      @Override
      public List<BillData> call() throws Exception {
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
            _item.setImages(billImgConverter.stringToImages(_tmp_1));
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
   * Deletes every row of one group for a user in a transaction and returns the count. There is no
   * operate check, so rows of any status are removed.
   */
  @Override
  public Object deleteBillByGroupId(final long groupId, final int userId,
      Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // groupId fills group_id and userId fills user_id, in that order.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear_1.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, groupId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear_1.release(_stmt);
        }
      }
    }, arg2);
  }

  /**
   * Deletes the row with this localId whatever its user_id, returning the number removed. A null
   * localId binds NULL and removes nothing.
   */
  @Override
  public Object deleteByLocalId(final String localId, Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        int _argIndex = 1;
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, arg2);
  }

  /**
   * Rewrites all columns of the bill's row, matched by localId, in one transaction and returns the
   * number of rows changed; 0 means no row had that localId.
   */
  @Override
  public Object update(final Bill bill, Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the Bill into the update adapter and runs it once; a constraint clash
          // throws and the transaction is rolled back.
          final Integer _tmpResult = __updateAdapterOfBill.handle(bill);
          __db.setTransactionSuccessful();
          return _tmpResult;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg2);
  }

  /**
   * Joined bill list of a user in an inclusive day range under the belong_bill (targetBills) and
   * belong_fund_account (accounts) lists, limited to bills_book_id in books, newest first.
   */
  @Override
  public Object getBillByDate(final long start, final long end, final List<Long> books,
      final List<Integer> targetBills, final List<Integer> accounts, final int uid,
      Continuation<? super List<BillData>> arg6) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("bills.*");
    _stringBuilder.append(", IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate, IFNULL(bills.remark, f.name) AS billRemark FROM bills LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id WHERE bills.operate != 3 AND belong_bill in(");
    final int _inputSize = targetBills.size();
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
    // The book list is the last IN clause, so the book ids are bound after the day bounds.
    _stringBuilder.append(" AND bills.bills_book_id IN (");
    final int _inputSize_2 = books.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") ORDER BY bills.day DESC;");
    final String _sql = _stringBuilder.toString();
    // Worked count: sizes 1, 1 and 2 give 3 + 1 + 1 + 2 = 7: uid 3, start 4, end 5 and books 6 and
    // 7.
    final int _argCount = 3 + _inputSize + _inputSize_1 + _inputSize_2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : targetBills) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : accounts) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, end);
    _argIndex = 4 + _inputSize + _inputSize_1;
    for (Long _item_2 : books) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_2);
      }
      _argIndex++;
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<BillData>>() {
      @Override
      public List<BillData> call() throws Exception {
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
            _tmpImages = billImgConverter.stringToImages(_tmp);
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

  /**
   * Sets operate on a group's rows in one transaction and returns the count. Go by the binds, not
   * the names: endTime is written to operate, syncState is the group_id and startTime is the
   * user_id. Example: (12, 2, 5) sets operate = 2 on user 5's rows in group 12.
   */
  @Override
  public Object updateBillByGroupId(final long syncState, final int endTime, final int startTime,
      Continuation<? super Integer> arg3) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOperateByGroup.acquire();
        int _argIndex = 1;
        // The first placeholder is operate, so the int named endTime becomes the new operate
        // value.
        _stmt.bindLong(_argIndex, endTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, syncState);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, startTime);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateOperateByGroup.release(_stmt);
        }
      }
    }, arg3);
  }

  /**
   * Sets operate 4 on the linked bills that are not at operate 0 and returns how many changed.
   * Calling it before or after deleteByShoppingClientId gives the same end state, since the two
   * touch disjoint rows.
   */
  @Override
  public Object updateOperateByShoppingClientId(final long clientId,
      Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The single bind is the inventory client id used by the goods subquery.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOperateByClient.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, clientId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateOperateByClient.release(_stmt);
        }
      }
    }, arg2);
  }

  /**
   * Returns a user's ungrouped rows that already have a non-zero sid and whose img_status is not
   * 1, as Bill objects.
   */
  @Override
  public Object getUploadBillImages(final int uid, Continuation<? super List<? extends Bill>> arg2) {
    // All three conditions are literals: img_status not 1, sid not 0 and group_id 0; only the user
    // id is bound.
    final String _sql = "SELECT * FROM bills WHERE img_status != 1 AND sid != 0 AND group_id = 0 AND user_id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    return CoroutinesRoom.execute(__db, false, new Callable<List<? extends Bill>>() {
      @Override
      public List<? extends Bill> call() throws Exception {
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
            _tmpImages = billImgConverter.stringToImages(_tmp);
            final int _tmpImgStatus;
            _tmpImgStatus = _cursor.getInt(_cursorIndexOfImgStatus);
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

  /**
   * The search text is bound three times, once for each LIKE (cate, desc and money), and the user
   * id last; the joins are those of the other BillData queries.
   */
  @Override
  public Object searchBills(final String search, final int userId,
      final Continuation<? super List<BillData>> continuation) {
    // The SQL block carries newlines and indentation, which SQLite ignores. Each LIKE wraps the
    // bound text in '%' so it matches anywhere in the value, and belong_bill is fixed at 1. No
    // operate condition is applied, so rows of every operate value are searched.
    final String _sql = "\n"
            + "        SELECT bills.*, \n"
            + "        IFNULL(c.local_id, 0) AS cateId,\n"
            + "        IFNULL(c.sx_id, 0) AS cateSxId,\n"
            + "        IFNULL(c.title, bills.cate) AS cateTitle,\n"
            + "        IFNULL(c.icon_a, '') AS icon0,\n"
            + "        IFNULL(c.icon, '') AS icon,\n"
            + "        IFNULL(r.id, 0) AS rateId, \n"
            + "        IFNULL(r.name, '人民币') AS rateName, \n"
            + "        IFNULL(r.symbol, '¥') AS symbol, \n"
            + "        IFNULL(r.rate, 1) AS rate, \n"
            + "        IFNULL(r.custom_rate, 0) AS customRate,\n"
            + "        IFNULL(bills.remark, f.name) AS billRemark\n"
            + "        FROM bills \n"
            + "        LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type \n"
            + "        LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id\n"
            + "        LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id\n"
            + "        WHERE (bills.cate LIKE '%' || ? || '%'\n"
            + "         OR bills.`desc` LIKE  '%' || ? || '%'\n"
            + "         OR bills.money LIKE '%' || ? || '%')\n"
            + "         AND bills.user_id = ? AND bills.belong_bill = 1\n"
            + "        order by bills.day DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null search binds NULL, and '%' || NULL || '%' is NULL, so no LIKE succeeds and the list
    // is empty.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // money is compared as text, so a search of 12 also matches a money of 112.5 or -12.0; the
    // user id is the fourth and last bind.
    _argIndex = 4;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<BillData>>() {
      @Override
      public List<BillData> call() throws Exception {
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
          final List<BillData> _result = new ArrayList<BillData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BillData _item;
            final long _tmpCateId;
            _tmpCateId = _cursor.getLong(_cursorIndexOfCateId);
            final long _tmpCateSxId;
            _tmpCateSxId = _cursor.getLong(_cursorIndexOfCateSxId);
            final String _tmpCateTitle;
            // This reader checks isNull before each string and gives null for a NULL column.
            // getString would also return null there, so the result matches the other readers.
            if (_cursor.isNull(_cursorIndexOfCateTitle)) {
              _tmpCateTitle = null;
            } else {
              _tmpCateTitle = _cursor.getString(_cursorIndexOfCateTitle);
            }
            final String _tmpIcon0;
            if (_cursor.isNull(_cursorIndexOfIcon0)) {
              _tmpIcon0 = null;
            } else {
              _tmpIcon0 = _cursor.getString(_cursorIndexOfIcon0);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpBillRemark;
            if (_cursor.isNull(_cursorIndexOfBillRemark)) {
              _tmpBillRemark = null;
            } else {
              _tmpBillRemark = _cursor.getString(_cursorIndexOfBillRemark);
            }
            _item = new BillData(_tmpCateId,_tmpCateSxId,_tmpCateTitle,_tmpIcon0,_tmpIcon,_tmpBillRemark);
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            _item.setLocalId(_tmpLocalId);
            final String _tmpCate;
            if (_cursor.isNull(_cursorIndexOfCate)) {
              _tmpCate = null;
            } else {
              _tmpCate = _cursor.getString(_cursorIndexOfCate);
            }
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
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            _item.setDesc(_tmpDesc);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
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
            if (_cursor.isNull(_cursorIndexOfCateKey)) {
              _tmpCateKey = null;
            } else {
              _tmpCateKey = _cursor.getString(_cursorIndexOfCateKey);
            }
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
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final ArrayList<BillImg> _tmpImages;
            final String _tmp;
            // A NULL images column reaches the converter as null; the result for that case is
            // whatever BillImgConverter returns.
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages);
            }
            _tmpImages = billImgConverter.stringToImages(_tmp);
            _item.setImages(_tmpImages);
            final int _tmpImgStatus;
            _tmpImgStatus = _cursor.getInt(_cursorIndexOfImgStatus);
            _item.setImgStatus(_tmpImgStatus);
            final long _tmpRateId;
            _tmpRateId = _cursor.getLong(_cursorIndexOfRateId);
            _item.setRateId(_tmpRateId);
            final String _tmpRateName;
            if (_cursor.isNull(_cursorIndexOfRateName)) {
              _tmpRateName = null;
            } else {
              _tmpRateName = _cursor.getString(_cursorIndexOfRateName);
            }
            _item.setRateName(_tmpRateName);
            final String _tmpSymbol;
            if (_cursor.isNull(_cursorIndexOfSymbol)) {
              _tmpSymbol = null;
            } else {
              _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            }
            _item.setSymbol(_tmpSymbol);
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            _item.setRate(_tmpRate);
            final double _tmpCustomRate;
            _tmpCustomRate = _cursor.getDouble(_cursorIndexOfCustomRate);
            _item.setCustomRate(_tmpCustomRate);
            _result.add(_item);
          }
          // The list is in day-descending order from the SQL, and it is empty when nothing
          // matches.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
