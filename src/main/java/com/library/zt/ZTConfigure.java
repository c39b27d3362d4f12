/*
 * Holds one process-wide configuration built by init: the app id, channel, debug flag, application
 * context, an OkHttp client and the Room database. The static getters all read through
 * getInstance, so before init they return null, false, or true for isDownloadConfirm, rather than
 * throwing. init must therefore run before any ad or database code relies on these values. The
 * instance setters change the shared instance after init. The database is built with migrations
 * 1→2, 2→3, and then 3, 4 or 5 straight to 6.
 */
package com.library.zt;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.library.zt.ad.listener.AdConfigListener;
import com.library.zt.database.ZTDatabase;
import com.library.zt.database.agent.AdDataDao;
import com.library.zt.database.agent.AdInfoDao;
import com.library.zt.database.agent.AgentDataDao;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * 初始配置
 */
public class ZTConfigure {

    // 单例模式相关
    private static volatile ZTConfigure instance;

    /**
     * Returns null until init has run; every static getter below checks for that before touching a
     * field.
     */
    public static ZTConfigure getInstance() {
        return instance;
    }

    /**
     * Only the first call builds the instance; later calls return it unchanged, even if they pass
     * a different appId, channel or debug flag. The method lock and the inner block both use the
     * ZTConfigure.class monitor, and the volatile field lets getInstance read it without a lock.
     */
    public static synchronized ZTConfigure init(Context context, String appId, String channel, boolean debug) {
        if (instance == null) {
            synchronized (ZTConfigure.class) {
                if (instance == null) {
                    instance = new ZTConfigure(context, appId, channel, debug);
                }
            }
        }
        return instance;
    }

    /**
     * Same as the four-argument init with debug off.
     */
    public static synchronized ZTConfigure init(Context context, String appId, String channel) {
        return init(context, appId, channel, false);
    }

    // 实例

    // 应用ID
    private final String appId;
    // 渠道ID
    private final String channel;
    // 数据库实例
    private final ZTDatabase database;

    /**
     * Not final because it is assigned inside a try; if building the client throws, it stays null
     * and getOkHttpClient returns null even after init.
     */
    private OkHttpClient okHttpClient;
    // 是否调试模式
    private boolean debug;
    // 应用上下文
    private final Context context;
    // 下载应用广告前是否弹窗确认
    private boolean downloadConfirm = true;
    // 广告跳转与用户标识
    private AdConfigListener configListener;

    public ZTConfigure(Context context, String appId, String channel, boolean debug) {
        // Keeps the application context, which lives as long as the process, rather than the
        // caller's context.
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.channel = channel;
        this.debug = debug;
        // The migration fields are instance initializers, which run before this constructor body,
        // so they are already set when createDatabase reads them.
        this.database = createDatabase(context);
        // 准备网络请求
        try {
            // Every request made with this client passes through proceedRequest;
            // followSslRedirects(true) lets redirects between http and https be followed.
            this.okHttpClient = new OkHttpClient()
                    .newBuilder()
                    .addInterceptor(chain -> proceedRequest(chain))
                    .followSslRedirects(true)
                    .build();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any Throwable from the rest of the chain, runtime errors included, is rethrown as an
     * IOException with the original as its cause, so callers of the client only need to handle
     * IOException.
     */
    private static Response proceedRequest(Interceptor.Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (Throwable throwable) {
            throw new IOException("网络请求错误，请稍后再试", throwable);
        }
    }

    public static OkHttpClient getOkHttpClient() {
        ZTConfigure configure = getInstance();
        if (configure == null) {
            return null;
        }
        return configure.okHttpClient;
    }

    public static String getAppId() {
        ZTConfigure configure = getInstance();
        if (configure == null) {
            return null;
        }
        return configure.appId;
    }

    public static String getChannel() {
        ZTConfigure configure = getInstance();
        if (configure == null) {
            return null;
        }
        return configure.channel;
    }

    public static boolean isDebug() {
        ZTConfigure configure = getInstance();
        if (configure == null) {
            return false;
        }
        return configure.debug;
    }

    /**
     * Ads load only once init has run.
     */
    public static boolean isEnabled() {
        return getInstance() != null;
    }

    public static Context getContext() {
        ZTConfigure configure = getInstance();
        if (configure == null) {
            return null;
        }
        return configure.context;
    }

    public static String getAppName() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        // The label is resolved through the package manager on each call; nothing is cached.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getVersion() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        try {
            // Flags 0 asks for no extra package data; only versionName is read.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getBrand() {
        // Build.BRAND is a device constant, so this works before init as well.
        return Build.BRAND;
    }

    /**
     * No OAID provider (MSA) runs in this app, so there is none to give.
     */
    public static String getOaid() {
        return null;
    }

    public static boolean isDownloadConfirm() {
        ZTConfigure configure = getInstance();
        // Before init this returns true, so download confirmation is on both before init and until
        // setDownloadConfirm(false) is called.
        return configure == null || configure.downloadConfirm;
    }

    /**
     * Returns this so setters can be chained after init, e.g. init(context, id,
     * ch).setDownloadConfirm(false).setConfigListener(listener).
     */
    public ZTConfigure setDownloadConfirm(boolean downloadConfirm) {
        this.downloadConfirm = downloadConfirm;
        return this;
    }

    public static AdConfigListener getConfigListener() {
        ZTConfigure configure = getInstance();
        if (configure == null) {
            return null;
        }
        return configure.configListener;
    }

    public ZTConfigure setConfigListener(AdConfigListener configListener) {
        this.configListener = configListener;
        return this;
    }

    /**
     * Returns null before init or without a database. The three DAO getters share this pattern, so
     * callers must null-check the result.
     */
    public static AgentDataDao getAgentDataDao() {
        ZTConfigure configure = getInstance();
        if (configure == null) {
            return null;
        }
        if (configure.database == null) {
            return null;
        }
        return configure.database.getAgentDao();
    }

    public static AdInfoDao getAdInfoDao() {
        ZTConfigure configure = getInstance();
        if (configure == null) {
            return null;
        }
        if (configure.database == null) {
            return null;
        }
        return configure.database.getAdInfoDao();
    }

    public static AdDataDao getAdDataDao() {
        ZTConfigure configure = getInstance();
        if (configure == null) {
            return null;
        }
        if (configure.database == null) {
            return null;
        }
        return configure.database.getAdDataDao();
    }

    // 数据库相关

    private ZTDatabase createDatabase(Context context) {
        // Main-thread queries are allowed, so the DAOs handed out above may be used on the UI
        // thread. A database at version 1 runs 1→2 and 2→3, then ToVersion6(3); a database at
        // version 4 or 5 goes straight to 6.
        return Room
                .databaseBuilder(context.getApplicationContext(), ZTDatabase.class, "zhongtai_database.db")
                .allowMainThreadQueries() // 允许在主线程执行
                .addMigrations(agentDataMigration)
                .addMigrations(adDataMigration)
                .addMigrations(new ToVersion6(3), new ToVersion6(4), new ToVersion6(5))
                .build();
    }

    /**
     * The DEFAULT 0 gives existing rows a value, so the NOT NULL column can be added to a filled
     * table.
     */
    private final Migration agentDataMigration = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE agent_data ADD COLUMN 'update_time' INTEGER NOT NULL DEFAULT 0;");
        }
    };

    /**
     * The three new columns are nullable TEXT, so existing ad rows get NULL in each.
     */
    private final Migration adDataMigration = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE ad_data ADD COLUMN 'skip_type' TEXT;");
            db.execSQL("ALTER TABLE ad_data ADD COLUMN 'page' TEXT;");
            db.execSQL("ALTER TABLE ad_data ADD COLUMN 'page_params' TEXT;");
        }
    };

    /**
     * Versions 3, 4 and 5 to 6: ad_info and ad_data only cache the ad configuration, which
     * AdManager pulls again on start, so they are made anew in the version 6 form. agent_data keeps
     * the events not yet uploaded: its rows move into a version 6 table, column by column where
     * the old table has the column.
     */
    private static final class ToVersion6 extends Migration {
        /**
         * One instance per start version; all of them end at version 6.
         */
        ToVersion6(int startVersion) {
            super(startVersion, 6);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // The ad tables are dropped before being created again, so every cached ad row is lost
            // here.
            db.execSQL("DROP TABLE IF EXISTS `ad_info`");
            db.execSQL("DROP TABLE IF EXISTS `ad_data`");
            db.execSQL("CREATE TABLE IF NOT EXISTS `ad_info` (`page` TEXT NOT NULL, `location` TEXT NOT NULL, `page_name` TEXT, `location_name` TEXT, `probability` INTEGER NOT NULL, PRIMARY KEY(`page`, `location`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `ad_data` (`id` INTEGER NOT NULL, `ad_page` TEXT NOT NULL, `ad_location` TEXT NOT NULL, `widget` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `type` TEXT, `ad_partner_key` TEXT, `ad_partner_app_id` TEXT, `ad_partner_app_secret` TEXT, `ad_partner_ad_id` TEXT, `title` TEXT, `image_url` TEXT, `url` TEXT, `fire` INTEGER, `expire` INTEGER, `skip_type` TEXT, `page` TEXT, `page_params` TEXT, PRIMARY KEY(`id`))");
            // The index name follows Room's index_<table>_<columns> naming for the @Index on
            // AdData, so Room's schema check finds it.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_ad_data_type_ad_partner_key_sort` ON `ad_data` (`type`, `ad_partner_key`, `sort`)");

            // The new table is built under another name, then filled, then swapped in by the DROP
            // and RENAME at the end.
            db.execSQL("CREATE TABLE `agent_data_new` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `page` TEXT, `page_params` TEXT, `parent_page` TEXT, `parent_params` TEXT, `target` TEXT, `action` TEXT, `action_params` TEXT, `trigger_time` INTEGER NOT NULL, `user_id` TEXT, `item_id` TEXT, `network` TEXT, `ip` TEXT, `status` INTEGER NOT NULL, `count` INTEGER NOT NULL, `fail_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
            List<String> oldColumns = new ArrayList<>();
            try (Cursor cursor = db.query("PRAGMA table_info(`agent_data`)")) {
                int name = cursor.getColumnIndex("name");
                while (cursor.moveToNext()) {
                    oldColumns.add(cursor.getString(name));
                }
            }
            // Column names of the new table, in the same order as its CREATE statement.
            String[] columns = {"id", "type", "page", "page_params", "parent_page", "parent_params", "target",
                    "action", "action_params", "trigger_time", "user_id", "item_id", "network", "ip", "status",
                    "count", "fail_time", "update_time"};
            StringBuilder kept = new StringBuilder();
            // Example: if the old table has only id, type and page, kept becomes
            // `id`,`type`,`page` and the other new columns take their defaults.
            for (String column : columns) {
                if (oldColumns.contains(column)) {
                    if (kept.length() > 0) {
                        kept.append(',');
                    }
                    kept.append('`').append(column).append('`');
                }
            }
            // Rows are copied only if the old table had an id column; otherwise the new table
            // starts empty. OR IGNORE skips a row that breaks a constraint, such as a repeated id,
            // instead of failing the migration.
            if (oldColumns.contains("id") && kept.length() > 0) {
                db.execSQL("INSERT OR IGNORE INTO `agent_data_new` (" + kept + ") SELECT " + kept + " FROM `agent_data`");
            }
            db.execSQL("DROP TABLE IF EXISTS `agent_data`");
            db.execSQL("ALTER TABLE `agent_data_new` RENAME TO `agent_data`");
        }
    }
}
