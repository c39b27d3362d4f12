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
import app.bill.converter.BillImgConverter;
import com.dranorix.kittykeeping.data.model.bill.Bill;
import com.dranorix.kittykeeping.data.model.bill.BillData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class BillDaoImpl implements BillDao {
    private final BillImgConverter __billImgConverter = new BillImgConverter();
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Bill> __insertionAdapterOfBill;
    private final EntityDeletionOrUpdateAdapter<Bill> __deletionAdapterOfBill;
    private final EntityDeletionOrUpdateAdapter<Bill> __updateAdapterOfBill;

    @Override
    public Object getExpenseBillByTime(final long j, final long j2, List<Integer> list, List<Integer> list2, final int i, List<Long> list3, Continuation<? super List<BillData>> continuation) {

        StringBuilder sbNewStringBuilder = StringUtil.newStringBuilder();
        sbNewStringBuilder.append("SELECT ");
        sbNewStringBuilder.append("bills.*");
        // Category columns fall back when no bill_cate row matches title, user and type: ids
        // become 0, icons become empty strings and the title falls back to the bill's own cate
        // text.
        sbNewStringBuilder.append(
                ", IFNULL(c.local_id, 0) AS cateId, IFNULL(c.sx_id, 0) AS cateSxId, IFNULL(c.title, bills.cate) AS cateTitle, IFNULL(c.icon_a, '') AS icon0, IFNULL(c.icon, '') AS icon, ");
        // Without a matching exchange_rates row the bill is read as the default currency: rate 1,
        // custom rate 0, id 0 and the fixed name and symbol shown. billRemark prefers the bill's
        // remark and only uses the fund account name when remark is NULL.
        sbNewStringBuilder.append(
                "IFNULL(r.id, 0) AS rateId, IFNULL(r.name, '人民币') AS rateName, IFNULL(r.symbol, '¥') AS symbol, IFNULL(r.rate, 1) AS rate, IFNULL(r.custom_rate, 0) AS customRate, IFNULL(bills.remark, f.name) AS billRemark ");
        sbNewStringBuilder.append("FROM bills ");
        sbNewStringBuilder.append(
                "LEFT JOIN bill_cate c ON c.title = bills.cate AND c.user_id = bills.user_id AND c.type = bills.type ");
        sbNewStringBuilder.append(
                "LEFT JOIN exchange_rates r ON r.short_name = bills.currency AND r.user_id = bills.user_id ");
        sbNewStringBuilder.append(
                "LEFT JOIN fund_account f ON f.server_id = bills.fund_account_id AND f.member_id = bills.user_id ");
        // The IN lists are built with one placeholder per element; an empty list yields "in()",
        // which SQLite accepts and which matches no row, so any empty filter list makes the whole
        // query return nothing.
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
        // Only rows with negative money are selected, so zero and positive amounts are excluded
        // from this expense query.
        sbNewStringBuilder.append(" AND bills.money < 0 AND bills.bills_book_id IN(");
        int size3 = list3.size();
        StringUtil.appendPlaceholders(sbNewStringBuilder, size3);
        sbNewStringBuilder.append(") ");
        sbNewStringBuilder.append("ORDER BY bills.day DESC;");
        // Argument count must equal every "?" appended above: the three list sizes plus user id,
        // start day and end day. For lists of 2, 1 and 3 items that is 2 + 3 + 1 + 3 = 9.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire(sbNewStringBuilder.toString(),
                size + 3 + size2 + size3);
        // Bind order: belong_bill list, belong_fund_account list, user id, day range, bills book ids
        int i2 = 1;
        // Placeholders are 1-based; the belong_bill values take slots 1..size, in list iteration
        // order.
        for (Integer obj : list) {
            if (obj == null) {
                roomSQLiteQueryAcquire.bindNull(i2);
            } else {
                roomSQLiteQueryAcquire.bindLong(i2, obj.intValue());
            }
            i2++;
        }
        // i3 is kept separately from the running index i4 because the user id slot is computed
        // from it after the loop.
        int i3 = size + 1;
        Iterator<Integer> it = list2.iterator();
        int i4 = i3;
        while (it.hasNext()) {
            Integer num = it.next();
            // A null element binds SQL NULL, and NULL never compares equal inside IN, so null
            // entries match no row rather than failing.
            if (num == null) {
                roomSQLiteQueryAcquire.bindNull(i4);
            } else {
                roomSQLiteQueryAcquire.bindLong(i4, num.intValue());
            }
            i4++;
        }
        // Scalar slots follow both leading lists: user id at size + size2 + 1, then start day and
        // end day. With size 2 and size2 1 they land on 4, 5 and 6.
        roomSQLiteQueryAcquire.bindLong(i3 + size2, i);
        // The day range is inclusive at both ends (>= start, <= end), so a bill stamped exactly on
        // either bound is returned.
        roomSQLiteQueryAcquire.bindLong(size + 2 + size2, j);
        roomSQLiteQueryAcquire.bindLong(size + 3 + size2, j2);
        // Bills book ids start right after the end-day slot; this order must match the SQL text,
        // where the book id IN list comes last.
        int i5 = size + 4 + size2;
        for (Long obj2 : list3) {
            if (obj2 == null) {
                roomSQLiteQueryAcquire.bindNull(i5);
            } else {
                roomSQLiteQueryAcquire.bindLong(i5, obj2);
            }
            i5++;
        }
        // Runs off the caller's thread as a suspending read; false means no transaction is opened
        // for the query.
        return CoroutinesRoom.execute(this.__db, false,
                new Callable<List<BillData>>() {
            @Override
            public List<BillData> call() throws Exception {
                Cursor cursorQuery = DBUtil.query(BillDaoImpl.getDb(BillDaoImpl.this), roomSQLiteQueryAcquire, false,  null);
                try {
                    // getColumnIndexOrThrow fails at once when a column alias is missing, so
                    // renaming any alias in the SELECT text breaks this mapping.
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
                    // Sized from the cursor's row count so the list does not grow while rows are
                    // appended.
                    List<BillData> arrayList = new ArrayList<>(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        long j3 = cursorQuery.getLong(columnIndexOrThrow25);
                        long j4 = cursorQuery.getLong(columnIndexOrThrow26);
                        String string = cursorQuery.getString(columnIndexOrThrow27);
                        String string2 = cursorQuery.getString(columnIndexOrThrow28);
                        String string3 = cursorQuery.getString(columnIndexOrThrow29);
                        String string4 = cursorQuery.getString(columnIndexOrThrow35);
                        // The joined and fallback columns go through the constructor; all stored
                        // bill columns are set afterwards, one by one.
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
                        // The images column is stored as text and turned back into the image list
                        // by the shared converter.
                        billData.setImages(BillDaoImpl.getImageConverter(BillDaoImpl.this).stringToImages(cursorQuery.getString(columnIndexOrThrow23)));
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

    @Override
    public Object insertBills(final List<Bill> list, Continuation<? super List<Long>> continuation) {
        // true marks a write, so the work runs inside the database's transaction executor.
        return CoroutinesRoom.execute(this.__db, true,
                new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // All rows are inserted in one transaction: either every bill in the list is
                // stored or, on an exception, none are.
                BillDaoImpl.getDb(BillDaoImpl.this).beginTransaction();
                try {
                    // Returned ids keep the order of the input list, one per bill.
                    List<Long> listInsertAndReturnIdsList = BillDaoImpl.getInsertionAdapter(BillDaoImpl.this).insertAndReturnIdsList(list);
                    // Must be called before endTransaction; otherwise the finally block rolls the
                    // inserts back.
                    BillDaoImpl.getDb(BillDaoImpl.this).setTransactionSuccessful();
                    return listInsertAndReturnIdsList;
                } finally {
                    BillDaoImpl.getDb(BillDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteBills(final List<Bill> list, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true,
                new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Bulk delete is atomic across the whole list; the count returned is the number of
                // rows actually removed, which can be less than the list size.
                BillDaoImpl.getDb(BillDaoImpl.this).beginTransaction();
                try {
                    int iHandleMultiple = BillDaoImpl.getDeletionAdapter(BillDaoImpl.this).handleMultiple(list) + 0;
                    BillDaoImpl.getDb(BillDaoImpl.this).setTransactionSuccessful();
                    return iHandleMultiple;
                } finally {
                    BillDaoImpl.getDb(BillDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final Bill bill, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true,
                new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // A single delete is still wrapped in a transaction so it commits or rolls back as
                // one unit.
                BillDaoImpl.getDb(BillDaoImpl.this).beginTransaction();
                try {
                    // Returns 0 when no row matches the bill's key.
                    int iHandle = BillDaoImpl.getDeletionAdapter(BillDaoImpl.this).handle(bill) + 0;
                    BillDaoImpl.getDb(BillDaoImpl.this).setTransactionSuccessful();
                    return iHandle;
                } finally {
                    BillDaoImpl.getDb(BillDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object selectByClientId(long j, int i, Continuation<? super Bill> continuation) {
        // A bill is identified here by client id together with user id; the same client id under
        // another user is not matched.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM bills WHERE client_id = ? AND user_id = ?;", 2);
        roomSQLiteQueryAcquire.bindLong(1, j);
        roomSQLiteQueryAcquire.bindLong(2, i);
        return CoroutinesRoom.execute(this.__db, false,
                new Callable<Bill>() {
            @Override
            public Bill call() throws Exception {
                Cursor cursorQuery = DBUtil.query(BillDaoImpl.getDb(BillDaoImpl.this), roomSQLiteQueryAcquire, false,  null);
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
                    Bill billBill = null;
                    // Only the first matching row is read; when none matches, the result is null.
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
                        // Constructor argument order must match the column order read above;
                        // swapping two values of the same type would compile but store them in the
                        // wrong fields.
                        billBill = new Bill(string, string2, d, i2, j2, string3, string4, j3, j4, d2, d3, j5, d4, j6, i3, string5, i4, i5, j7, i6, d5, string6, BillDaoImpl.getImageConverter(BillDaoImpl.this).stringToImages(string7), cursorQuery.getInt(columnIndexOrThrow24));
                    }

                    return billBill;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }


}
