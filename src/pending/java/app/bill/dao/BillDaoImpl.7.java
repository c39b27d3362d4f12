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
import com.dranorix.kittykeeping.data.model.bill.BillData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class BillDaoImpl implements BillDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Bill> __insertionAdapterOfBill;
    private final EntityDeletionOrUpdateAdapter<Bill> __deleteOrUpdateAdapterOfBill;
    private final SharedSQLiteStatement __sharedStatement;
    private final SharedSQLiteStatement __otherSharedStatement;

    /**
     * Returns the user's non-deleted-state bills (operate != 3) in one category, between startTime
     * and endTime inclusive, limited to the given belong_bill values, fund-account flags and book
     * ids. Rows are newest day first.
     */
    @Override
    public Object getBillByDateAndCateId(long startTime, long endTime, long cateId, List<Integer> billIds,
            List<Integer> fundAccountIds, int userId, List<Long> userBooks,
            Continuation<? super List<BillData>> continuation) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("bills.*");
        _stringBuilder.append(", ");
        // Every bills column comes first via bills.*, and the aliased extras after it. The cursor
        // lookups below find columns by these alias names, so renaming an alias here breaks them.
        _stringBuilder.append("IFNULL(c.local_id, 0) AS cateId");
        _stringBuilder.append(", IFNULL(c.sx_id, 0) AS cateSxId");
        // If no category row matches, the bill's own cate text stands in as the title.
        _stringBuilder.append(", IFNULL(c.title, bills.cate) AS cateTitle");
        _stringBuilder.append(", IFNULL(c.icon_a, '') AS icon0");
        _stringBuilder.append(", IFNULL(c.icon, '') AS icon");
        // If the bill's currency has no exchange_rates row for this user, the defaults here apply:
        // rate 1, customRate 0 and rateId 0.
        _stringBuilder.append(", IFNULL(r.id, 0) AS rateId");
        _stringBuilder.append(", IFNULL(r.name, '\u4eba\u6c11\u5e01') AS rateName");
        _stringBuilder.append(", IFNULL(r.symbol, '\u00a5') AS symbol");
        _stringBuilder.append(", IFNULL(r.rate, 1) AS rate");
        _stringBuilder.append(", IFNULL(r.custom_rate, 0) AS customRate");
        // The bill's own remark wins, and the fund account name is used only when the remark is
        // NULL.
        _stringBuilder.append(", IFNULL(bills.remark, f.name) AS billRemark");
        // Filtering on c.local_id in WHERE drops bills with no matching category, even though
        // bill_cate is LEFT JOINed, so the cateId fallback of 0 only applies if cateId itself is
        // 0.
        _stringBuilder.append(" FROM bills LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id WHERE bills.operate != 3 AND belong_bill in(");
        final int _inputSize = billIds.size();
        // An empty billIds list yields "in()", which matches nothing, so the whole query returns
        // no rows. The same holds for fundAccountIds and userBooks.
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
        _stringBuilder.append(" AND c.local_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND bills.bills_book_id IN(");
        final int _inputSize_2 = userBooks.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
        _stringBuilder.append(") ORDER BY bills.day DESC;");
        final String _sql = _stringBuilder.toString();
        // The 4 fixed arguments are userId, startTime, endTime and cateId. For example, 2 billIds,
        // 3 fundAccountIds and 1 book give 4 + 2 + 3 + 1 = 10 bound slots.
        final int _argCount = 4 + _inputSize + _inputSize_1 + _inputSize_2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Arguments follow the placeholder order: billIds, fundAccountIds, userId, startTime, endTime, cateId, userBooks
        int _argIndex = 1;
        // A null element binds SQL NULL, and NULL never equals anything inside IN, so that slot
        // matches no row.
        for (Integer _item : billIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item.longValue());
            }
            _argIndex++;
        }
        // fundAccountIds begin after every billId slot. With 2 billIds the first one binds at slot
        // 3, whatever the loop above left in _argIndex.
        int _argIndex_1 = 1 + _inputSize;
        for (Integer _item_1 : fundAccountIds) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex_1);
            } else {
                _statement.bindLong(_argIndex_1, _item_1.longValue());
            }
            _argIndex_1++;
        }
        // The fixed arguments start right after both lists. With 2 billIds and 3 fundAccountIds,
        // userId goes to slot 6, startTime to 7, endTime to 8 and cateId to 9.
        int _argIndex_2 = 1 + _inputSize + _inputSize_1;
        _statement.bindLong(_argIndex_2, userId);
        _argIndex_2 = 2 + _inputSize + _inputSize_1;
        _statement.bindLong(_argIndex_2, startTime);
        _argIndex_2 = 3 + _inputSize + _inputSize_1;
        _statement.bindLong(_argIndex_2, endTime);
        _argIndex_2 = 4 + _inputSize + _inputSize_1;
        _statement.bindLong(_argIndex_2, cateId);
        // userBooks fills the slots after cateId, matching the IN list that follows it in the SQL
        // text.
        _argIndex_2 = 5 + _inputSize + _inputSize_1;
        for (Long _item_2 : userBooks) {
            if (_item_2 == null) {
                _statement.bindNull(_argIndex_2);
            } else {
                _statement.bindLong(_argIndex_2, _item_2);
            }
            _argIndex_2++;
        }
        // The query runs on Room's coroutine executor outside a transaction (false). The statement
        // is released only after the cursor has been read, so it must not be reused after this
        // call.
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<BillData>>() {
            @Override
            public List<BillData> call() throws Exception {
                // A missing column makes getColumnIndexOrThrow throw, and the finally block still
                // closes the cursor and releases the statement.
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
                    // getCount sizes the list up front, and an empty result returns an empty list,
                    // never null.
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
                        // These six joined values go through the constructor, and everything else
                        // is set afterwards from the bill row and the rate join.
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
                        // The "sid" column feeds the id property, so the column and field names
                        // differ here.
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
                        // The images column is stored as a single string and turned back into the
                        // images value by the database's converter.
                        _tmp.setImages(BillDaoImpl.getImageConverter(BillDaoImpl.this).stringToImages(_tmp_1));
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
                    // Closing the cursor before releasing the statement returns the pooled query
                    // object only once the cursor is done with it.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the user's bills between startTime and endTime inclusive for one fund account,
     * counting only rows with belong_fund_account = 1 and operate != 3, newest day first. No
     * category filter applies, so bills without a matching category still appear, with the
     * fallback values.
     */
    @Override
    public Object getFundAccountBillsByDate(long fundAccountId, long startTime, long endTime, int userId,
            Continuation<? super List<BillData>> continuation) {
        final String _sql =
                " SELECT bills.*, IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '\u4eba\u6c11\u5e01') AS rateName, IFNULL(r.symbol, '\u00a5') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate, IFNULL(bills.remark, f.name) AS billRemark FROM bills  LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type == bills.type  LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id  LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id WHERE bills.operate != 3 AND belong_fund_account =1 AND bills.user_id = ? AND bills.day >= ? And bills.day <= ? AND bills.fund_account_id=? ORDER BY bills.day DESC;";
        // There are exactly four placeholders: userId, startTime, endTime, then fundAccountId, in
        // the order they appear in the WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTime);
        _argIndex = 4;
        // fundAccountId is bound last even though it is the first parameter, because its
        // placeholder is the last one in the SQL.
        _statement.bindLong(_argIndex, fundAccountId);
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<BillData>>() {
            @Override
            public List<BillData> call() throws Exception {
                // The cursor columns map to BillData exactly as in the category query above, so
                // both mappings must change together whenever the SELECT list changes.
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
                        // A NULL or unparseable images string is handled entirely by the
                        // converter, and this mapping adds no check of its own.
                        _tmp.setImages(BillDaoImpl.getImageConverter(BillDaoImpl.this).stringToImages(_tmp_1));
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
}
