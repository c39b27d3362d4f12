/*
 * Implements ZTDatabase for Room. It builds the SQLite open helper whose callback creates, drops
 * and validates the three tables at version 6, sets up table invalidation, wipes all rows, and
 * hands out one lazily created DAO per table. On open, the callback stores the database handle and
 * starts the invalidation tracker before the registered callbacks run. onValidateSchema compares
 * each table read from disk with the expected columns, keys and indices, and rejects at the first
 * mismatch. The DAO getters take the instance monitor only for first creation and afterwards read
 * the volatile fields without locking.
 */
package com.library.zt.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.library.zt.database.agent.AdDataDao;
import com.library.zt.database.agent.AdDataDaoImpl;
import com.library.zt.database.agent.AdInfoDao;
import com.library.zt.database.agent.AdInfoDaoImpl;
import com.library.zt.database.agent.AgentDataDao;
import com.library.zt.database.agent.AgentDataDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ZTDatabase_Impl extends ZTDatabase {
  /**
   * Volatile so that a thread passing the unlocked null check in a getter sees a fully built DAO
   * stored by another thread. It stays null until the first getter call.
   */
  private volatile AdDataDao adDataDao;

  private volatile AgentDataDao agentDao;

  private volatile AdInfoDao adInfoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two strings passed at the end of this call are the schema identity hashes. The first
    // must equal the value createAllTables writes into room_master_table, and the open helper
    // compares that stored value with the expected one to detect a changed schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Composite primary key: page is key column 1 and location is key column 2, the same order
        // the schema check expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ad_info` (`page` TEXT NOT NULL, `location` TEXT NOT NULL, `page_name` TEXT, `location_name` TEXT, `probability` INTEGER NOT NULL, PRIMARY KEY(`page`, `location`))");
        // fire and expire are nullable INTEGER columns holding milliseconds from the date
        // converter. ad_partner_ad_id holds the comma-joined id list.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ad_data` (`id` INTEGER NOT NULL, `ad_page` TEXT NOT NULL, `ad_location` TEXT NOT NULL, `widget` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `type` TEXT, `ad_partner_key` TEXT, `ad_partner_app_id` TEXT, `ad_partner_app_secret` TEXT, `ad_partner_ad_id` TEXT, `title` TEXT, `image_url` TEXT, `url` TEXT, `fire` INTEGER, `expire` INTEGER, `skip_type` TEXT, `page` TEXT, `page_params` TEXT, PRIMARY KEY(`id`))");
        // This non-unique index and its column order must match the index listed in the schema
        // check, or validation fails.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ad_data_type_ad_partner_key_sort` ON `ad_data` (`type`, `ad_partner_key`, `sort`)");
        // Mirrors AgentData's fields. failCount lands in the count column, and update_time carries
        // DEFAULT 0 to match the entity's defaultValue.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `agent_data` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `page` TEXT, `page_params` TEXT, `parent_page` TEXT, `parent_params` TEXT, `target` TEXT, `action` TEXT, `action_params` TEXT, `trigger_time` INTEGER NOT NULL, `user_id` TEXT, `item_id` TEXT, `network` TEXT, `ip` TEXT, `status` INTEGER NOT NULL, `count` INTEGER NOT NULL, `fail_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash, and INSERT OR REPLACE overwrites it on each creation
        // rather than adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '112b70d1ed7115ba4034d2e092b9c0de')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // All three tables are dropped before any callback hears of the destructive migration, so
        // callbacks see an empty schema.
        _db.execSQL("DROP TABLE IF EXISTS `ad_info`");
        _db.execSQL("DROP TABLE IF EXISTS `ad_data`");
        _db.execSQL("DROP TABLE IF EXISTS `agent_data`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables exist, so callbacks can already write to them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker started before the callbacks run, so
        // any query a callback issues goes through an initialised database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, SQL type, NOT NULL flag, primary-key position (0 means not
        // in the key) and default value. Equality with the table read from disk needs every
        // attribute to match.
        final HashMap<String, TableInfo.Column> _columnsAdInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsAdInfo.put("page", new TableInfo.Column("page", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdInfo.put("location", new TableInfo.Column("location", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdInfo.put("page_name", new TableInfo.Column("page_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdInfo.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdInfo.put("probability", new TableInfo.Column("probability", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdInfo = new TableInfo("ad_info", _columnsAdInfo, _foreignKeysAdInfo, _indicesAdInfo);
        final TableInfo _existingAdInfo = TableInfo.read(_db, "ad_info");
        // Returns at the first table that differs, so later tables are not checked. The message
        // shows the expected and found layouts side by side.
        if (! _infoAdInfo.equals(_existingAdInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ad_info(com.library.zt.ad.data.AdInfo).\n"
                  + " Expected:\n" + _infoAdInfo + "\n"
                  + " Found:\n" + _existingAdInfo);
        }
        // Sized for the 18 columns of ad_data. fire and expire are INTEGER and nullable, matching
        // the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAdData = new HashMap<String, TableInfo.Column>(18);
        _columnsAdData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdData.put("ad_page", new TableInfo.Column("ad_page", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdData.put("ad_location", new TableInfo.Column("ad_location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdData.put("widget", new TableInfo.Column("widget", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdData.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdData.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdData.put("ad_partner_key", new TableInfo.Column("ad_partner_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdData.put("ad_partner_app_id", new TableInfo.Column("ad_partner_app_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdData.put("ad_partner_app_secret", new TableInfo.Column("ad_partner_app_secret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdData.put("ad_partner_ad_id", new TableInfo.Column("ad_partner_ad_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdData.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdData.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdData.put("fire", new TableInfo.Column("fire", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdData.put("expire", new TableInfo.Column("expire", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdData.put("skip_type", new TableInfo.Column("skip_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdData.put("page", new TableInfo.Column("page", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdData.put("page_params", new TableInfo.Column("page_params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdData = new HashSet<TableInfo.Index>(1);
        // Lists the same index name, non-unique flag and column order (type, ad_partner_key, sort)
        // as the CREATE INDEX statement.
        _indicesAdData.add(new TableInfo.Index("index_ad_data_type_ad_partner_key_sort", false, Arrays.asList("type", "ad_partner_key", "sort")));
        final TableInfo _infoAdData = new TableInfo("ad_data", _columnsAdData, _foreignKeysAdData, _indicesAdData);
        final TableInfo _existingAdData = TableInfo.read(_db, "ad_data");
        if (! _infoAdData.equals(_existingAdData)) {
          return new RoomOpenHelper.ValidationResult(false, "ad_data(com.library.zt.ad.data.AdData).\n"
                  + " Expected:\n" + _infoAdData + "\n"
                  + " Found:\n" + _existingAdData);
        }
        // agent_data also has 18 columns, with only id in the primary key.
        final HashMap<String, TableInfo.Column> _columnsAgentData = new HashMap<String, TableInfo.Column>(18);
        _columnsAgentData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentData.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentData.put("page", new TableInfo.Column("page", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentData.put("page_params", new TableInfo.Column("page_params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentData.put("parent_page", new TableInfo.Column("parent_page", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentData.put("parent_params", new TableInfo.Column("parent_params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentData.put("target", new TableInfo.Column("target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentData.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentData.put("action_params", new TableInfo.Column("action_params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentData.put("trigger_time", new TableInfo.Column("trigger_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentData.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentData.put("item_id", new TableInfo.Column("item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentData.put("network", new TableInfo.Column("network", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentData.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentData.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentData.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgentData.put("fail_time", new TableInfo.Column("fail_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only column with a default. The string "0" must equal the SQL DEFAULT 0, or a table
        // created with that default compares as different.
        _columnsAgentData.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgentData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgentData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgentData = new TableInfo("agent_data", _columnsAgentData, _foreignKeysAgentData, _indicesAgentData);
        final TableInfo _existingAgentData = TableInfo.read(_db, "agent_data");
        if (! _infoAgentData.equals(_existingAgentData)) {
          return new RoomOpenHelper.ValidationResult(false, "agent_data(com.library.zt.agent.data.AgentData).\n"
                  + " Expected:\n" + _infoAgentData + "\n"
                  + " Found:\n" + _existingAgentData);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "112b70d1ed7115ba4034d2e092b9c0de", "afa0c38b3e21dfca8fed6971b262c9d8");
    // The helper opens the file named in the configuration and routes create, upgrade and open
    // events through the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches just the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ad_info","ad_data","agent_data");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ad_info`");
      _db.execSQL("DELETE FROM `ad_data`");
      _db.execSQL("DELETE FROM `agent_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally after the transaction has closed: the checkpoint flushes the write-ahead
      // log. VACUUM runs only when no outer transaction is still open, because SQLite refuses
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // None of the three DAOs needs a type converter of its own, so each maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AdInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AdDataDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AgentDataDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public AdDataDao getAdDataDao() {
    // Double-checked creation: the second null check inside the lock stops two racing threads from
    // each building a DAO.
    if (adDataDao != null) {
      return adDataDao;
    } else {
      synchronized(this) {
        if(adDataDao == null) {
          adDataDao = new AdDataDaoImpl(this);
        }
        return adDataDao;
      }
    }
  }

  @Override
  public AgentDataDao getAgentDao() {
    // Same lazy, lock-guarded creation as the other getters, sharing the same monitor.
    if (agentDao != null) {
      return agentDao;
    } else {
      synchronized(this) {
        if(agentDao == null) {
          agentDao = new AgentDataDaoImpl(this);
        }
        return agentDao;
      }
    }
  }

  @Override
  public AdInfoDao getAdInfoDao() {
    // Returns the single AdInfoDaoImpl created on first call, through the same double-checked
    // pattern.
    if (adInfoDao != null) {
      return adInfoDao;
    } else {
      synchronized(this) {
        if(adInfoDao == null) {
          adInfoDao = new AdInfoDaoImpl(this);
        }
        return adInfoDao;
      }
    }
  }
}
