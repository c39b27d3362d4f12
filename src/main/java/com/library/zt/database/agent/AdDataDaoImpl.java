/*
 * Stores and reads ad rows in the ad_data table through a RoomDatabase. The constructor builds one
 * insertion adapter whose bind step maps each AdData onto 18 columns, turning the ad id list into
 * a string and the dates into longs. getAds does the reverse mapping with the same two converter
 * instances, so what is written and what is read stay in one format. insertAds and deleteNotIn
 * each run inside their own transaction, and getSdkPartners reads a grouped subset of the same
 * columns into AdPartner objects. Every method first checks that it is not called from inside a
 * suspending transaction before touching the database.
 */
package com.library.zt.database.agent;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.library.zt.ad.data.AdData;
import com.library.zt.ad.data.AdPartner;
import com.library.zt.database.JsonConverter;
import com.library.zt.database.ValueConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdDataDaoImpl implements AdDataDao {
  // Database that every query, statement and transaction in this class goes through; it is
  // supplied by the caller and never replaced.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insertAds for every batch; the bind order inside
  // it must match the column order in createQuery.
  private final EntityInsertionAdapter<AdData> __insertionAdapterOfAdItem;

  // Shared by the insert binding and getAds, so the list is written and parsed in the same format.
  private final JsonConverter converter = new JsonConverter();

  // Turns Date values into longs for the fire and expire columns and turns them back into dates
  // when rows are read.
  private final ValueConverter dateConverter = new ValueConverter();

  // Only stores the database and builds the adapter; no statement runs here.
  public AdDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdItem = new EntityInsertionAdapter<AdData>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes placeholder positions 1 to 18 used by bind below, so adding or
        // moving a column means changing this string and every later bind index together. With OR
        // REPLACE, a row that conflicts on a unique key is deleted and the new row is written in
        // its place.
        return "INSERT OR REPLACE INTO `ad_data` (`id`,`ad_page`,`ad_location`,`widget`,`sort`,`type`,`ad_partner_key`,`ad_partner_app_id`,`ad_partner_app_secret`,`ad_partner_ad_id`,`title`,`image_url`,`url`,`fire`,`expire`,`skip_type`,`page`,`page_params`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdData value) {
        // The id is bound as given, so an AdData with id 0 is stored under id 0 and is not given a
        // generated id.
        stmt.bindLong(1, value.getId());
        // Nullable strings are bound as SQL NULL, and getAds turns them back into null through its
        // isNull checks.
        if (value.getAdPage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAdPage());
        }
        if (value.getAdLocation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAdLocation());
        }
        // widget and sort are bound without a null check; getAds returns only rows whose widget is
        // above 0 and orders them by sort.
        stmt.bindLong(4, value.getWidget());
        stmt.bindLong(5, value.getSort());
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getAdPartnerKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAdPartnerKey());
        }
        if (value.getAdPartnerAppId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdPartnerAppId());
        }
        if (value.getAdPartnerAppSecret() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAdPartnerAppSecret());
        }
        // The ad id list is stored as one comma-joined string, for example ["a","b"] becomes
        // "a,b". getAds splits it on ",", so an id that itself contains a comma comes back as two
        // ids.
        // 以逗号拼接广告ID
        final String _tmp = converter.fromList(value.getAdPartnerAdId());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageUrl());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUrl());
        }
        // 时间为空时存 0
        // A missing fire or expire date is stored as 0, never NULL. getAds relies on this: fire =
        // 0 AND expire = 0 means the ad has no time window.
        stmt.bindLong(14, dateConverter.fromDate(value.getFire()));
        stmt.bindLong(15, dateConverter.fromDate(value.getExpire()));
        if (value.getSkipType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSkipType());
        }
        if (value.getPage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPage());
        }
        if (value.getPageParams() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPageParams());
        }
      }
    };
  }

  @Override
  public List<AdData> getAds(String adPage, String adModule, long currTime) {
    // A row matches when page and location equal the arguments, widget is positive, and either
    // both times are 0 or the current time lies between fire and expire, with both ends included.
    // Example: fire 1000 and expire 2000 match at time 1000 and at 2000 but not at 2001. A row
    // with fire 0 and expire 5000 takes the second branch, so only its expire bound limits it.
    // Rows with equal sort values come back in no fixed order.
    final String _sql = "SELECT * FROM ad_data WHERE ad_page = ? AND ad_location = ? AND widget > 0 AND ((fire = 0 AND expire = 0) OR (fire <= ? AND expire >= ?)) ORDER BY sort ASC;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null page or location is bound as NULL, and because = never matches NULL in SQL, the query
    // then returns an empty list.
    if (adPage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adPage);
    }
    _argIndex = 2;
    if (adModule == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adModule);
    }
    _argIndex = 3;
    // The same time fills both the fire placeholder and the expire placeholder.
    _statement.bindLong(_argIndex, currTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, currTime);
    __db.assertNotSuspendingTransaction();
    // The false argument leaves the cursor uncopied and null means no cancellation signal; the
    // cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so their order in the table does not matter; a missing
      // column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdPage = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_page");
      final int _cursorIndexOfAdModule = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_location");
      final int _cursorIndexOfWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "widget");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAdPartnerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_partner_key");
      final int _cursorIndexOfAdPartnerAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_partner_app_id");
      final int _cursorIndexOfAdPartnerAppSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_partner_app_secret");
      final int _cursorIndexOfAdPartnerAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_partner_ad_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfFire = CursorUtil.getColumnIndexOrThrow(_cursor, "fire");
      final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
      final int _cursorIndexOfSkipType = CursorUtil.getColumnIndexOrThrow(_cursor, "skip_type");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfPageParams = CursorUtil.getColumnIndexOrThrow(_cursor, "page_params");
      // Sized from the row count; an empty result gives an empty list, never null.
      final List<AdData> _result = new ArrayList<AdData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdData _item;
        _item = new AdData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAdPage;
        if (_cursor.isNull(_cursorIndexOfAdPage)) {
          _tmpAdPage = null;
        } else {
          _tmpAdPage = _cursor.getString(_cursorIndexOfAdPage);
        }
        _item.setAdPage(_tmpAdPage);
        final String _tmpAdModule;
        if (_cursor.isNull(_cursorIndexOfAdModule)) {
          _tmpAdModule = null;
        } else {
          _tmpAdModule = _cursor.getString(_cursorIndexOfAdModule);
        }
        _item.setAdLocation(_tmpAdModule);
        final int _tmpWidget;
        _tmpWidget = _cursor.getInt(_cursorIndexOfWidget);
        _item.setWidget(_tmpWidget);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpAdPartnerKey;
        if (_cursor.isNull(_cursorIndexOfAdPartnerKey)) {
          _tmpAdPartnerKey = null;
        } else {
          _tmpAdPartnerKey = _cursor.getString(_cursorIndexOfAdPartnerKey);
        }
        _item.setAdPartnerKey(_tmpAdPartnerKey);
        final String _tmpAdPartnerAppId;
        if (_cursor.isNull(_cursorIndexOfAdPartnerAppId)) {
          _tmpAdPartnerAppId = null;
        } else {
          _tmpAdPartnerAppId = _cursor.getString(_cursorIndexOfAdPartnerAppId);
        }
        _item.setAdPartnerAppId(_tmpAdPartnerAppId);
        final String _tmpAdPartnerAppSecret;
        if (_cursor.isNull(_cursorIndexOfAdPartnerAppSecret)) {
          _tmpAdPartnerAppSecret = null;
        } else {
          _tmpAdPartnerAppSecret = _cursor.getString(_cursorIndexOfAdPartnerAppSecret);
        }
        _item.setAdPartnerAppSecret(_tmpAdPartnerAppSecret);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAdPartnerAdId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdPartnerAdId);
        }
        final List<String> _tmpAdPartnerAdId;
        // 逗号分隔的广告ID，为空时返回空列表
        _tmpAdPartnerAdId = converter.toList(_tmp);
        _item.setAdPartnerAdId(_tmpAdPartnerAdId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        // 时间不大于 0 时视为空
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfFire);
        final Date _tmpFire;
        _tmpFire = dateConverter.toDate(_tmp_1);
        _item.setFire(_tmpFire);
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfExpire);
        final Date _tmpExpire;
        _tmpExpire = dateConverter.toDate(_tmp_2);
        _item.setExpire(_tmpExpire);
        final String _tmpSkipType;
        if (_cursor.isNull(_cursorIndexOfSkipType)) {
          _tmpSkipType = null;
        } else {
          _tmpSkipType = _cursor.getString(_cursorIndexOfSkipType);
        }
        _item.setSkipType(_tmpSkipType);
        final String _tmpPage;
        if (_cursor.isNull(_cursorIndexOfPage)) {
          _tmpPage = null;
        } else {
          _tmpPage = _cursor.getString(_cursorIndexOfPage);
        }
        _item.setPage(_tmpPage);
        final String _tmpPageParams;
        if (_cursor.isNull(_cursorIndexOfPageParams)) {
          _tmpPageParams = null;
        } else {
          _tmpPageParams = _cursor.getString(_cursorIndexOfPageParams);
        }
        _item.setPageParams(_tmpPageParams);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the mapping finished or threw. release returns the query object to Room's
      // shared pool, so _statement must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertAds(List<AdData> adDataList) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole batch: if any row throws, endTransaction runs without
    // setTransactionSuccessful and every row of the batch is rolled back.
    __db.beginTransaction();
    try {
      // Returns one row id for each input item, in input order.
      List<Long> _result = __insertionAdapterOfAdItem.insertAndReturnIdsList(adDataList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AdPartner> getSdkPartners() {
    // GROUP BY keeps one row per partner key. If rows with the same key differ in secret or app
    // id, SQLite takes those values from one of them, with no rule for which. Rows whose key is
    // NULL form a single group, and only rows whose type is exactly SDK are included.
    final String _sql = "SELECT ad_partner_key, ad_partner_app_secret, ad_partner_app_id FROM ad_data WHERE type = 'SDK' GROUP BY ad_partner_key;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAdPartnerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_partner_key");
      final int _cursorIndexOfAdPartnerAppSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_partner_app_secret");
      final int _cursorIndexOfAdPartnerAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_partner_app_id");
      final List<AdPartner> _result = new ArrayList<AdPartner>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdPartner _item;
        _item = new AdPartner();
        final String _tmpAdPartnerKey;
        if (_cursor.isNull(_cursorIndexOfAdPartnerKey)) {
          _tmpAdPartnerKey = null;
        } else {
          _tmpAdPartnerKey = _cursor.getString(_cursorIndexOfAdPartnerKey);
        }
        _item.setAdPartnerKey(_tmpAdPartnerKey);
        final String _tmpAppSecret;
        if (_cursor.isNull(_cursorIndexOfAdPartnerAppSecret)) {
          _tmpAppSecret = null;
        } else {
          _tmpAppSecret = _cursor.getString(_cursorIndexOfAdPartnerAppSecret);
        }
        _item.setAdPartnerAppSecret(_tmpAppSecret);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAdPartnerAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAdPartnerAppId);
        }
        _item.setAdPartnerAppId(_tmpAppId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteNotIn(List<Long> adDataIds) {
    __db.assertNotSuspendingTransaction();
    // Builds one placeholder per id, so three ids give NOT IN(?,?,?). An empty list gives NOT
    // IN(), which SQLite treats as true for every row, so every ad row is deleted. A null list
    // throws at size(), and SQLite caps how many placeholders a statement may hold, so a very long
    // list fails to compile.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM ad_data WHERE id NOT IN(");
    final int _inputSize = adDataIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(");");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : adDataIds) {
      // A null id is bound as NULL; with NULL in the list, NOT IN is never true, so no row is
      // deleted.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Arguments are bound before the transaction starts; only the execution and its commit run
    // inside it.
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      try {
        // The statement is closed before the transaction ends, and an IOException from close is
        // dropped so that it cannot replace the result or skip endTransaction.
        _stmt.close();
      } catch (IOException ignored) {
      }
      __db.endTransaction();
    }
  }
}
