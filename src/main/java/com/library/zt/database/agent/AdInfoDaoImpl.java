/*
 * Reads and writes rows of the ad_info table, each holding a page, a location, two name columns
 * and a probability. insertAll writes a batch through the insertion adapter built in the
 * constructor. getAdInfo looks up one row for a page and a location, and deleteNotIn removes every
 * row whose page and location pair is missing from a given list. Both writes run inside their own
 * transaction, and every method first checks that it is not called from inside a suspending
 * transaction.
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

import com.library.zt.ad.data.AdInfo;

import java.io.IOException;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdInfoDaoImpl implements AdInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdInfo> __insertionAdapterOfAdInfo;

  public AdInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdInfo = new EntityInsertionAdapter<AdInfo>(__db) {
      @Override
      public String createQuery() {
        // Values are bound in this column order, at positions 1 to 5. OR REPLACE deletes any row
        // that conflicts on a unique key before the new row is written.
        return "INSERT OR REPLACE INTO `ad_info` (`page`,`location`,`page_name`,`location_name`,`probability`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdInfo value) {
        if (value.getPage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPage());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocation());
        }
        if (value.getPageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPageName());
        }
        if (value.getLocationName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocationName());
        }
        // probability is bound without a null check; a value of 0 or less keeps the row stored but
        // hides it from getAdInfo.
        stmt.bindLong(5, value.getProbability());
      }
    };
  }

  @Override
  public AdInfo getAdInfo(String page, String location) {
    // Rows with a probability of 0 or less are skipped. Without ORDER BY, which row LIMIT 1
    // returns is not fixed when several match. A null page or location never matches, so the
    // method then returns null.
    final String _sql = "SELECT * FROM ad_info WHERE probability > 0 AND page = ? AND location = ? LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (page == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, page);
    }
    _argIndex = 2;
    if (location == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, location);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "page_name");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "probability");
      final AdInfo _result;
      // When no row matches, the result is null instead of an exception.
      if(_cursor.moveToFirst()) {
        _result = new AdInfo();
        final String _tmpPage;
        if (_cursor.isNull(_cursorIndexOfPage)) {
          _tmpPage = null;
        } else {
          _tmpPage = _cursor.getString(_cursorIndexOfPage);
        }
        _result.setPage(_tmpPage);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.setLocation(_tmpLocation);
        final String _tmpPageName;
        if (_cursor.isNull(_cursorIndexOfPageName)) {
          _tmpPageName = null;
        } else {
          _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
        }
        _result.setPageName(_tmpPageName);
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        _result.setLocationName(_tmpLocationName);
        final int _tmpProbability;
        _tmpProbability = _cursor.getInt(_cursorIndexOfProbability);
        _result.setProbability(_tmpProbability);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // release returns the query object to Room's shared pool, so it must not be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertAll(List<AdInfo> adInfoList) {
    __db.assertNotSuspendingTransaction();
    // The whole batch commits together or rolls back together if any row throws.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAdInfo.insertAndReturnIdsList(adInfoList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteNotIn(List<String> pageLocationList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Each row's key is its page, an underscore, then its location: page home and location top
    // give home_top, so the list must hold keys in that form. A NULL page or location makes the
    // key NULL, NOT IN is then never true, and the row is kept. The pairs a_b with c and a with
    // b_c both give a_b_c.
    _stringBuilder.append("DELETE FROM ad_info WHERE (page||'_'||location) NOT IN(");
    final int _inputSize = pageLocationList.size();
    // One placeholder per key; an empty list produces NOT IN(), which matches every row and clears
    // the table.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(");");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : pageLocationList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      try {
        // Closed before endTransaction; an IOException from close is ignored so that the
        // transaction still ends.
        _stmt.close();
      } catch (IOException ignored) {
      }
      __db.endTransaction();
    }
  }
}
