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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * This is the Room DAO for the bills table. The read queries join the category, exchange rate and
 * fund account tables so that each BillData row carries display fields along with the stored bill
 * columns.
 */
public final class BillDaoImpl implements BillDao {

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Bill> __insertionAdapterOfBill;

    private final EntityDeletionOrUpdateAdapter<Bill> __deletionAdapterOfBill;

    /**
     * This deletes bills matching the category, type and user in one transaction and completes
     * with Unit.
     */
    @Override
    public Object deleteByCateAndType(final String cate, final int type, final int userId,
            final Continuation<? super Unit> continuation) {
        // true asks Room to run this as a write transaction, which also notifies the observers of
        // the touched table once it commits.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared prepared delete statement is acquired here and must be released in
                // the finally block, or other callers could not reuse it.
                final SupportSQLiteStatement _stmt = BillDaoImpl.getDeleteByCateAndTypeStatement(BillDaoImpl.this).acquire();
                int _argIndex = 1;
                // A null category is bound as SQL NULL. If the query compares with '=', that
                // comparison is never true, so a null category deletes nothing.
                if (cate == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, cate);
                }
                _argIndex = 2;
                _stmt.bindLong(_argIndex, type);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, userId);
                // The delete runs inside an explicit transaction. setTransactionSuccessful is
                // reached only if executeUpdateDelete does not throw, so a failure rolls back in
                // endTransaction.
                BillDaoImpl.getDb(BillDaoImpl.this).beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    BillDaoImpl.getDb(BillDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BillDaoImpl.getDb(BillDaoImpl.this).endTransaction();
                    BillDaoImpl.getDeleteByCateAndTypeStatement(BillDaoImpl.this).release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * This returns bills with positive money whose day lies within [startTime, endTime], for the
     * given user, limited to the listed books and fund accounts. Rows are ordered by day, latest
     * first.
     */
    @Override
    public Object getIncomeBillAllByTime(final long startTime, final long endTime,
            final List<Integer> booksId, final List<Integer> accountId,
            final int userId, final Continuation<? super List<BillData>> continuation) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("bills.*");
        // Every LEFT JOIN falls back through IFNULL, so a bill with no matching category, rate or
        // fund account still comes back. It gets a category title from bills.cate, empty icons,
        // rate 1 with the '人民币'/'¥' defaults, and a remark taken from the fund account name. Rows
        // with operate 3 are left out.
        _stringBuilder.append(", IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate, IFNULL(bills.remark, f.name) AS billRemark FROM bills LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id WHERE bills.operate != 3 AND belong_bill in(");
        // The sizes are read once and reused for both the placeholders and the bind offsets, so
        // the lists must not change between building the SQL and binding. An empty list gives
        // "in()", which SQLite accepts and which matches no rows, so the result is then empty.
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
        // Both day bounds are inclusive. Only rows with money above 0 are returned, and they come
        // newest first by day.
        _stringBuilder.append(" AND bills.money > 0 ORDER BY bills.day DESC;");
        final String _sql = _stringBuilder.toString();
        // The argument count must equal the number of '?' marks in _sql: one per booksId entry,
        // one per accountId entry, plus userId, startTime and endTime. If this count and the bind
        // order below fall out of step, values bind to the wrong columns or the acquire is too
        // small.
        final int _argCount = 3 + _inputSize + _inputSize_1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : booksId) {
            // A null element is bound as SQL NULL. "x IN (NULL)" is never true, so a null id
            // matches no rows instead of throwing.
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
            // Arguments are numbered from 1 in list order: booksId takes slots 1..n and accountId
            // takes n+1..n+m. With 2 books and 3 accounts, the accounts fill slots 3, 4 and 5, and
            // the user id lands in slot 6.
            _argIndex++;
        }
        // The scalar slots come after both IN lists, so each index is the fixed position plus the
        // two list sizes. With 2 books and 3 accounts, userId goes in slot 6, startTime in slot 7
        // and endTime in slot 8.
        _argIndex = 1 + _inputSize + _inputSize_1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2 + _inputSize + _inputSize_1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 3 + _inputSize + _inputSize_1;
        _statement.bindLong(_argIndex, endTime);
        return CoroutinesRoom.execute(__db, false, new Callable<List<BillData>>() {
            @Override
            public List<BillData> call() throws Exception {
                // The read runs inside the coroutine executor (inTransaction false). Binding
                // happened eagerly on the caller's thread before this point.
                final Cursor _cursor = DBUtil.query(BillDaoImpl.getDb(BillDaoImpl.this), _statement, false, null);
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
                    // The cursor count pre-sizes the list, so reading all rows does not need to
                    // grow it.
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
                        // BillData takes the joined columns through its constructor: category ids,
                        // title, icons and the merged remark. The plain bill columns are set
                        // afterwards through setters. The constructor's remark is the billRemark
                        // fallback value, while setRemark below stores the raw bills.remark, which
                        // may be null.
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
                        // The "sid" column is stored as the item's id, and "operate" is stored as
                        // the op status.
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
                        // The images column is stored as a single string and turned into a list by
                        // the image converter. A null column value is passed to the converter as
                        // it is.
                        _item.setImages(BillDaoImpl.getImgConverter(BillDaoImpl.this).toImageList(_tmp));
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
     * This returns all non-deleted bills of one bill book for the user, limited to the listed
     * books and fund accounts, latest day first.
     */
    @Override
    public Object getBills(final long billsBookId, final List<Integer> booksId,
            final List<Integer> accountId, final int userId,
            final Continuation<? super List<BillData>> continuation) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("bills.*");
        // This is the same joined column set and IFNULL fallbacks as the income query, so the row
        // mapping below reads the same aliases. Changing one alias means changing both places.
        _stringBuilder.append(", IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate, IFNULL(bills.remark, f.name) AS billRemark FROM bills LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id WHERE bills.operate != 3 AND belong_bill in(");
        final int _inputSize = booksId.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND belong_fund_account in(");
        final int _inputSize_1 = accountId.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(") AND bills.user_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND bills.bills_book_id = ");
        _stringBuilder.append("?");
        // Unlike the income query, this one has no money filter and no day range. Every
        // non-deleted row of the given book is returned, newest first.
        _stringBuilder.append(" ORDER BY bills.day DESC;");
        final String _sql = _stringBuilder.toString();
        // Here two scalar arguments follow the IN lists: userId and billsBookId.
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
        // With 2 books and 3 accounts, userId binds to slot 6 and billsBookId to slot 7.
        _argIndex = 1 + _inputSize + _inputSize_1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2 + _inputSize + _inputSize_1;
        _statement.bindLong(_argIndex, billsBookId);
        return CoroutinesRoom.execute(__db, false, new Callable<List<BillData>>() {
            @Override
            public List<BillData> call() throws Exception {
                final Cursor _cursor = DBUtil.query(BillDaoImpl.getDb(BillDaoImpl.this), _statement, false, null);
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
                        _item.setImages(BillDaoImpl.getImgConverter(BillDaoImpl.this).toImageList(_tmp));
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

}
