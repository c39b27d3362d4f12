package com.library.zt;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.library.zt.database.ZTDatabase;
import com.library.zt.database.agent.AdDataDao;
import com.library.zt.database.agent.AdInfoDao;
import com.library.zt.database.agent.AgentDataDao;

import java.io.IOException;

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
     * Null until init has run; every static getter below checks for this and returns null or false
     * instead of throwing.
     */
    public static ZTConfigure getInstance() {
        return instance;
    }

    /**
     * Only the first call builds the instance; later calls return it unchanged and ignore their
     * arguments, so appId, channel and debug cannot be changed after startup.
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

    private OkHttpClient okHttpClient;
    // 是否调试模式
    private boolean debug;

    public ZTConfigure(Context context, String appId, String channel, boolean debug) {
        this.appId = appId;
        this.channel = channel;
        this.debug = debug;
        this.database = createDatabase(context);
        // 准备网络请求
        try {
            // If building the client fails, the error is only printed, okHttpClient stays null,
            // and getOkHttpClient returns null even after init.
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
     * Any Throwable from the rest of the chain, including runtime errors, is rethrown as
     * IOException, so OkHttp reports it to the call's failure callback instead of letting it
     * escape on the dispatcher thread.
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
        return configure.database.getAdDao();
    }

    public static AdDataDao getAdDataDao() {
        ZTConfigure configure = getInstance();
        if (configure == null) {
            return null;
        }
        if (configure.database == null) {
            return null;
        }
        return configure.database.getAdInfoDao();
    }

    // 数据库相关

    private ZTDatabase createDatabase(Context context) {
        // The application context is used so the singleton database does not hold on to an
        // Activity. Main-thread queries are enabled, so DAO calls may block the UI thread.
        return Room
                .databaseBuilder(context.getApplicationContext(), ZTDatabase.class, "zhongtai_database.db")
                .allowMainThreadQueries() // 允许在主线程执行
                .addMigrations(agentDataMigration)
                .addMigrations(adDataMigration)
                .build();
    }

    /**
     * Version 1 to 2: existing rows get update_time 0, since a NOT NULL column added by ALTER
     * needs a default.
     */
    private final Migration agentDataMigration = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE agent_data ADD COLUMN 'update_time' INTEGER NOT NULL DEFAULT 0;");
        }
    };

    /**
     * Version 2 to 3: the three new ad_data columns are nullable, so old rows read back with null
     * skip type, page and page params.
     */
    private final Migration adDataMigration = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE ad_data ADD COLUMN 'skip_type' TEXT;");
            db.execSQL("ALTER TABLE ad_data ADD COLUMN 'page' TEXT;");
            db.execSQL("ALTER TABLE ad_data ADD COLUMN 'page_params' TEXT;");
        }
    };
}
