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

import com.dranorix.kittykeeping.data.model.bill.Bill;
import com.dranorix.kittykeeping.data.model.bill.BillImg;
import com.dranorix.kittykeeping.data.model.bill.BillRateData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room implementation of the bill DAO.
 */
public final class BillDaoImpl implements BillDao {
    /**
     * All reads go through this database. Each query runs outside a transaction, because the
     * second argument to CoroutinesRoom.execute is false.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<Bill> insertionAdapterOfBill;
    private final EntityDeletionOrUpdateAdapter<Bill> updateAdapterOfBill;

    @Override
    public Object findBillExist(final long sid, final long clientId, final int userId, final Continuation<? super Bill> completion) {
        // The statement is taken from Room's shared pool and sized for exactly three bindings. It
        // must be released once, after the cursor is done with it, which the finally block below
        // does.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM bills WHERE sid = ? OR (client_id > 0 AND client_id = ?) AND user_id = ?", 3);
        query.bindLong(1, sid);
        query.bindLong(2, clientId);
        query.bindLong(3, userId);
        // CoroutinesRoom.execute runs the Callable off the caller's thread and resumes the
        // completion with its result. The returned Object is the suspend-function marker or the
        // value, depending on how the call completes.
        return CoroutinesRoom.execute(this.database, false, new Callable<Bill>() {
            @Override
            public Bill call() throws Exception {
                // The last two arguments, false and null, mean the cursor is neither copied nor
                // given a cancellation signal. Each row is read straight from the live cursor.
                Cursor cursor = DBUtil.query(BillDaoImpl.getDatabase(BillDaoImpl.this), query, false, null);
                Bill bill;
                try {
                    // Columns are looked up by name, not by position, so the order of columns in
                    // the bills table does not matter here. Any missing column throws right away,
                    // even when the query returns no rows.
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
                    // Only the first matching row is used. If several bills match sid or
                    // client_id, the others are ignored and which one wins depends on SQLite's row
                    // order.
                    if (cursor.moveToFirst()) {
                        String localId = cursor.getString(localIdIndex);
                        String cate = cursor.getString(cateIndex);
                        double money = cursor.getDouble(moneyIndex);
                        int type = cursor.getInt(typeIndex);
                        // On an Android SQLite cursor, getLong, getInt and getDouble return 0 for
                        // a NULL column, while getString returns null. NULL numeric fields
                        // therefore reach Bill as 0.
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
                        long rowClientId = cursor.getLong(clientIdIndex);
                        int rowUserId = cursor.getInt(userIdIndex);
                        double adjustMoney = cursor.getDouble(adjustMoneyIndex);
                        String remark = cursor.getString(remarkIndex);
                        String imagesJson = cursor.getString(imagesIndex);
                        // The images column holds serialized text. It is turned into a list by the
                        // database's BillImg converter, so whatever null or empty text does here
                        // depends on that converter.
                        ArrayList<BillImg> images = BillDaoImpl.getBillImgConverter(BillDaoImpl.this).toImageList(imagesJson);
                        int imgStatus = cursor.getInt(imgStatusIndex);
                        bill = new Bill(localId, cate, money, type, day, desc, currency, fundAccountId, groupId, baseMoney, rmb,
                                billsBookId, billsBookMoney, id, opStatus, cateKey, belongBill, belongFundAccount, rowClientId,
                                rowUserId, adjustMoney, remark, images, imgStatus);
                    } else {
                        // A null result means no row matched, and callers must treat it as "not
                        // found" rather than as an error.
                        bill = null;
                    }
                } finally {
                    // The cursor is closed first and the pooled statement is released after it.
                    // This runs whether mapping succeeded or threw, so neither is left open when a
                    // column lookup fails.
                    cursor.close();
                    query.release();
                }
                return bill;
            }
        }, completion);
    }

    @Override
    public Object getUploadBills(final int userId, final Continuation<? super List<? extends Bill>> completion) {
        // This selects rows whose operate flag is not 1 and whose group_id is 0, limited to one
        // user. The trailing semicolon is accepted by SQLite.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM bills WHERE operate != 1 AND group_id = 0 AND user_id = ?;", 1);
        query.bindLong(1, userId);
        return CoroutinesRoom.execute(this.database, false, new Callable<List<? extends Bill>>() {
            @Override
            public List<? extends Bill> call() throws Exception {
                Cursor cursor = DBUtil.query(BillDaoImpl.getDatabase(BillDaoImpl.this), query, false, null);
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
                    // The list is presized to the row count so adding rows never has to grow it.
                    // An empty result gives an empty list, never null.
                    bills = new ArrayList<>(cursor.getCount());
                    // moveToNext starts from before the first row, so every matching row is
                    // visited exactly once.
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
                        int rowUserId = cursor.getInt(userIdIndex);
                        double adjustMoney = cursor.getDouble(adjustMoneyIndex);
                        String remark = cursor.getString(remarkIndex);
                        String imagesJson = cursor.getString(imagesIndex);
                        ArrayList<BillImg> images = BillDaoImpl.getBillImgConverter(BillDaoImpl.this).toImageList(imagesJson);
                        int imgStatus = cursor.getInt(imgStatusIndex);
                        bills.add(new Bill(localId, cate, money, type, day, desc, currency, fundAccountId, groupId, baseMoney, rmb,
                                billsBookId, billsBookMoney, id, opStatus, cateKey, belongBill, belongFundAccount, clientId,
                                rowUserId, adjustMoney, remark, images, imgStatus));
                    }
                } finally {
                    // The statement goes back to the pool here, so this Callable must not be run a
                    // second time with the same query.
                    cursor.close();
                    query.release();
                }
                return bills;
            }
        }, completion);
    }

    @Override
    public Object getBillByCateAndTime(final String cate, final long fromTime, final long endTime, final List<Integer> billTypes, final List<Integer> selectedBills,
            final int userId, final Continuation<? super List<BillRateData>> completion) {
        // The SQL is built at runtime because each IN list needs one placeholder per element. Room
        // can only size that count at call time.
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT ");
        stringBuilder.append("bills.*");
        // The LEFT JOIN keeps bills that have no exchange_rates row for their currency and user.
        // For those bills, IFNULL fills in rateId 0, a fixed default name and symbol, rate 1 and
        // customRate 0, so such bills count at face value. Rates are matched per user, so one
        // user's rate rows never apply to another user's bills.
        String selectTail = ", IFNULL(r.id, 0) AS rateId, IFNULL(r.name, \'人民币\') AS rateName, IFNULL(r.symbol, \'¥\') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(" +
                "r.custom_rate, 0) AS customRate FROM bills LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id WHERE bills" +
                ".operate != 3 AND belong_bill in(";
        stringBuilder.append(selectTail);
        int billTypesSize = billTypes.size();
        // Each element of billTypes gets one "?" here. An empty list yields "in()", which SQLite
        // accepts and which matches no row, so the whole result is then empty.
        StringUtil.appendPlaceholders(stringBuilder, billTypesSize);
        stringBuilder.append(") AND belong_fund_account in(");
        int selectedBillsSize = selectedBills.size();
        StringUtil.appendPlaceholders(stringBuilder, selectedBillsSize);
        stringBuilder.append(") AND bills.user_id = ");
        stringBuilder.append("?");
        stringBuilder.append(" AND bills.cate = ");
        stringBuilder.append("?");
        stringBuilder.append(" AND bills.day >= ");
        stringBuilder.append("?");
        stringBuilder.append(" And bills.day <= ");
        stringBuilder.append("?");
        stringBuilder.append(" ORDER BY bills.day DESC;");
        // Bind positions follow the order of the placeholders in the SQL text. For example, with
        // two bill types and three selected bills, argCount is 2 + 4 + 3 = 9. Positions 1–2 hold
        // the types, 3–5 the selected bills, 6 the user, 7 the category, 8 fromTime and 9 endTime.
        // Changing the SQL order means changing these offsets as well.
        int argCount = billTypesSize + 4 + selectedBillsSize;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(stringBuilder.toString(), argCount);
        int index = 1;
        for (Integer item : billTypes) {
            // A null element in the list is bound as SQL NULL. A NULL inside IN never equals
            // anything, so that element simply matches no row.
            if (item == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, item.intValue());
            }
            index++;
        }

        // Selected-bill placeholders begin right after the last bill-type slot. Resetting index
        // here keeps the two loops independent of each other.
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

        // The four scalar bindings come after both lists, in the same order as in the SQL: user,
        // category, start day, end day.
        query.bindLong(billTypesSize + 1 + selectedBillsSize, userId);
        index = billTypesSize + 2 + selectedBillsSize;
        // A null category binds NULL. Because "bills.cate = NULL" is never true in SQL, the query
        // then returns no rows.
        if (cate == null) {
            query.bindNull(index);
        } else {
            query.bindString(index, cate);
        }

        // Both day bounds are inclusive, matching the >= and <= in the SQL.
        query.bindLong(billTypesSize + 3 + selectedBillsSize, fromTime);
        // argCount is the last position, which is always the end-time slot.
        query.bindLong(argCount, endTime);
        return CoroutinesRoom.execute(this.database, false, new Callable<List<BillRateData>>() {
            @Override
            public List<BillRateData> call() throws Exception {
                Cursor cursor = DBUtil.query(BillDaoImpl.getDatabase(BillDaoImpl.this), query, false, null);
                List<BillRateData> result;
                try {
                    // bills.* and the rate aliases share one cursor. Every name looked up here
                    // must be unique in the select list, or the lookup may land on the wrong
                    // column.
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
                        // The rate fields come from the joined row and are never null, because of
                        // the IFNULL defaults in the SQL above.
                        long rateId = cursor.getLong(rateIdIndex);
                        String rateName = cursor.getString(rateNameIndex);
                        String symbol = cursor.getString(symbolIndex);
                        double rate = cursor.getDouble(rateIndex);
                        double customRate = cursor.getDouble(customRateIndex);
                        // The rate fields go through the constructor, while the bill fields are
                        // copied over with setters. Any new bill column must be added both here
                        // and in the Bill constructor calls above.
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
                        rateData.setImages(BillDaoImpl.getBillImgConverter(BillDaoImpl.this).toImageList(imagesJson));
                        rateData.setImgStatus(cursor.getInt(imgStatusIndex));
                        // Rows keep the ORDER BY in the SQL, so the newest day comes first.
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

}
