/*
 * Records app and ad events in a local table and uploads them in JSON batches with OkHttp. The
 * static onAdEvent and onEvent overloads fill omitted arguments with null or false and reach
 * submitEvent with type 0 or 1, which queues saveEvent on a ten-thread pool. saveEvent stores an
 * AgentData row and calls flushRecords when an immediate upload is asked for or 20 retryable rows
 * of that type exist. Every DAO read and write holds the AgentDataDao class lock, which
 * RecordCallback also takes when the server replies. The context, device id and app version these
 * paths read stay null until init runs.
 */
package com.library.zt.agent;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import app.api.ApiClient;
import com.library.zt.ZTConfigure;
import com.library.zt.agent.data.AgentData;
import com.library.zt.agent.listener.ConfigListener;
import com.library.zt.database.agent.AgentDataDao;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class MobAgent {
    /**
     * Ten core and ten maximum threads share a queue with no set bound, so submissions wait rather
     * than being refused when all threads are busy; with several workers, two events may be saved
     * in a different order than they were submitted.
     */
    private ExecutorService executor = new ThreadPoolExecutor(10, 10, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());

    private Context context;
    /**
     * MD5 hex of the device fingerprint built in init; null before init or when MD5 is
     * unavailable, and sent as deviceId in every batch's base object.
     */
    private String deviceId;
    /**
     * Read once when the single instance is created; sent together with deviceModel and
     * manufacturer in each batch's base object.
     */
    private final String sysVersion = Build.VERSION.RELEASE;
    private final String deviceModel = Build.MODEL;
    private final String manufacturer = Build.MANUFACTURER;
    /**
     * The app's versionName as set by init, or an empty string when it is missing or cannot be
     * read.
     */
    private String appVersion;
    /**
     * Asked for the user id each time an event is saved; while it is null, rows carry no user id.
     */
    private ConfigListener configListener;

    /**
     * 上报广告事件
     *
     * @param currentPage  当前页面名称
     * @param pageParams   页面附加值，不需要可置空
     * @param parentPage   父页面名称
     * @param parentParams 父页面附加值，不需要可置空
     * @param targetPage   跳转目标页面名称
     * @param action       动作/键值
     * @param actionParams 动作附加值，不需要可置空
     * @param itemId       条目id，不需要可置空
     * @param isReport     是否立即上传
     */
    public static void onAdEvent(String currentPage, String pageParams, String parentPage, String parentParams,
                                 String targetPage, String action, String actionParams, String itemId, boolean isReport) {
        MobAgent agent = getInstance();
        if (agent == null) {
            return;
        }
        // Type 0 marks an ad event; the call only queues work, so it returns before the row is
        // written.
        agent.submitEvent(0, currentPage, pageParams, parentPage, parentParams, targetPage, action, actionParams, itemId, isReport);
    }

    /**
     * 上报广告事件，不立即上传
     */
    public static void onAdEvent(String currentPage, String pageParams, String parentPage, String parentParams,
                                 String targetPage, String action, String actionParams, String itemId) {
        onAdEvent(currentPage, pageParams, parentPage, parentParams, targetPage, action, actionParams, itemId, false);
    }

    /**
     * 上报广告事件，条目id置空
     */
    public static void onAdEvent(String currentPage, String pageParams, String parentPage, String parentParams,
                                 String targetPage, String action, String actionParams, boolean isReport) {
        onAdEvent(currentPage, pageParams, parentPage, parentParams, targetPage, action, actionParams, null, isReport);
    }

    /**
     * 上报广告事件，条目id置空，不立即上传
     */
    public static void onAdEvent(String currentPage, String pageParams, String parentPage, String parentParams,
                                 String targetPage, String action, String actionParams) {
        onAdEvent(currentPage, pageParams, parentPage, parentParams, targetPage, action, actionParams, false);
    }

    /**
     * 上报广告事件，页面附加值与父页面信息置空
     */
    public static void onAdEvent(String currentPage, String targetPage, String action, String actionParams,
                                 boolean isReport) {
        // Passes null for pageParams, parentPage and parentParams; the eight-argument overload
        // then adds a null itemId before the full overload runs.
        onAdEvent(currentPage, null, null, null, targetPage, action, actionParams, isReport);
    }

    /**
     * 上报广告事件，页面附加值与父页面信息置空，不立即上传
     */
    public static void onAdEvent(String currentPage, String targetPage, String action, String actionParams) {
        onAdEvent(currentPage, targetPage, action, actionParams, false);
    }

    /**
     * 上报广告事件，只传页面、目标与动作
     */
    public static void onAdEvent(String currentPage, String targetPage, String action, boolean isReport) {
        // Adds a null actionParams, so the chain reaches the full overload with pageParams,
        // parentPage, parentParams, actionParams and itemId all null.
        onAdEvent(currentPage, targetPage, action, null, isReport);
    }

    /**
     * 上报广告事件，只传页面、目标与动作，不立即上传
     */
    public static void onAdEvent(String currentPage, String targetPage, String action) {
        onAdEvent(currentPage, targetPage, action, false);
    }

    /**
     * 上报事件
     *
     * @param currentPage  当前页面名称
     * @param pageParams   页面附加值，不需要可置空
     * @param parentPage   父页面名称
     * @param parentParams 父页面附加值，不需要可置空
     * @param targetPage   跳转目标页面名称
     * @param action       动作/键值
     * @param actionParams 动作附加值，不需要可置空
     * @param itemId       条目id，不需要可置空
     * @param isReport     是否立即上传
     */
    public static void onEvent(String currentPage, String pageParams, String parentPage, String parentParams,
                               String targetPage, String action, String actionParams, String itemId, boolean isReport) {
        MobAgent agent = getInstance();
        if (agent == null) {
            return;
        }
        // Type 1 marks a general event; rows of the two types are counted, fetched and uploaded
        // separately.
        agent.submitEvent(1, currentPage, pageParams, parentPage, parentParams, targetPage, action, actionParams, itemId, isReport);
    }

    /**
     * 上报事件，不立即上传
     */
    public static void onEvent(String currentPage, String pageParams, String parentPage, String parentParams,
                               String targetPage, String action, String actionParams, String itemId) {
        onEvent(currentPage, pageParams, parentPage, parentParams, targetPage, action, actionParams, itemId, false);
    }

    /**
     * 上报事件，父页面信息置空
     */
    public static void onEvent(String currentPage, String pageParams, String targetPage, String action,
                               String actionParams, String itemId, boolean isReport) {
        // Both parent fields become null, while pageParams and itemId are kept as given.
        onEvent(currentPage, pageParams, null, null, targetPage, action, actionParams, itemId, isReport);
    }

    /**
     * 上报事件，父页面信息置空，不立即上传
     */
    public static void onEvent(String currentPage, String pageParams, String targetPage, String action,
                               String actionParams, String itemId) {
        onEvent(currentPage, pageParams, targetPage, action, actionParams, itemId, false);
    }

    /**
     * 上报事件，条目id置空
     */
    public static void onEvent(String currentPage, String pageParams, String parentPage, String parentParams,
                               String targetPage, String action, String actionParams, boolean isReport) {
        onEvent(currentPage, pageParams, parentPage, parentParams, targetPage, action, actionParams, null, isReport);
    }

    /**
     * 上报事件，条目id置空，不立即上传
     */
    public static void onEvent(String currentPage, String pageParams, String parentPage, String parentParams,
                               String targetPage, String action, String actionParams) {
        onEvent(currentPage, pageParams, parentPage, parentParams, targetPage, action, actionParams, false);
    }

    /**
     * 上报事件，页面附加值与父页面信息置空
     */
    public static void onEvent(String currentPage, String targetPage, String action, String actionParams,
                               boolean isReport) {
        onEvent(currentPage, null, null, null, targetPage, action, actionParams, isReport);
    }

    /**
     * 上报事件，页面附加值与父页面信息置空，不立即上传
     */
    public static void onEvent(String currentPage, String targetPage, String action, String actionParams) {
        onEvent(currentPage, targetPage, action, actionParams, false);
    }

    /**
     * 上报事件，只传页面、目标与动作
     */
    public static void onEvent(String currentPage, String targetPage, String action, boolean isReport) {
        onEvent(currentPage, targetPage, action, null, isReport);
    }

    /**
     * 上报事件，只传页面、目标与动作，不立即上传
     */
    public static void onEvent(String currentPage, String targetPage, String action) {
        onEvent(currentPage, targetPage, action, false);
    }

    /**
     * 手动上报广告事件
     */
    public static void uploadAd() {
        MobAgent agent = getInstance();
        if (agent == null) {
            return;
        }
        if (agent.executor != null) {
            // Runs uploadAdRecords on the pool, so this returns before any request is built; it
            // sends every retryable type-0 row without waiting for the 20-row threshold.
            agent.executor.execute(new Runnable() {
                @Override
                public void run() {
                    agent.uploadAdRecords();
                }
            });
        }
    }


    /**
     * Class initialization runs once, so the single instance is made on the first getInstance call
     * and all callers share it.
     */
    private static final class Holder {
        private static final MobAgent instance = new MobAgent();

        public static MobAgent get() {
            return instance;
        }
    }

    public static MobAgent getInstance() {
        return Holder.get();
    }

    /**
     * Private, so getInstance is the only way to obtain an agent.
     */
    private MobAgent() {
    }

    /**
     * Stores the application context and derives the device id and app version that the save and
     * upload paths read; calling it again recomputes and replaces them.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        // The fingerprint text starts with a fixed two-digit prefix, then adds one digit per Build
        // field (its length mod 10) for thirteen fields, giving 15 characters before the MAC; a
        // BRAND of "google", length 6, adds the digit 6.
        StringBuilder mac = new StringBuilder();
        mac.append("35");
        mac.append(Build.BOARD.length() % 10);
        mac.append(Build.BRAND.length() % 10);
        mac.append(Build.CPU_ABI.length() % 10);
        mac.append(Build.DEVICE.length() % 10);
        mac.append(Build.DISPLAY.length() % 10);
        mac.append(Build.HOST.length() % 10);
        mac.append(Build.ID.length() % 10);
        mac.append(Build.MANUFACTURER.length() % 10);
        mac.append(Build.MODEL.length() % 10);
        mac.append(Build.PRODUCT.length() % 10);
        mac.append(Build.TAGS.length() % 10);
        mac.append(Build.TYPE.length() % 10);
        mac.append(Build.USER.length() % 10);

        // 优先取 wlan0 的 MAC，找不到时退回 WifiManager；枚举网卡出错时为空
        String macAddress = null;
        // Stays true when no wlan0 is found or the API level is below 23, and turns false on a
        // match or when listing interfaces throws.
        boolean useWifiManager = true;
        // On API 23 and above the MAC is first looked for among the network interfaces rather than
        // through WifiManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
                while (all.hasMoreElements()) {
                    NetworkInterface nif = all.nextElement();
                    byte[] macBytes = nif.getHardwareAddress();
                    // Interfaces without a hardware address, such as loopback, are skipped.
                    if (macBytes == null || macBytes.length == 0) {
                        continue;
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // %02X prints each byte as two uppercase hex digits, treating negatives as
                        // unsigned, so bytes 0x02 and 0xAB give "02:AB:".
                        res1.append(String.format("%02X:", b));
                    }

                    if (res1.length() > 0) {
                        // Drops the trailing colon, turning "02:AB:" into "02:AB".
                        res1.deleteCharAt(res1.length() - 1);
                    }

                    // Only wlan0 is kept; other interfaces are formatted and then discarded.
                    if ("wlan0".equals(nif.getName())) {
                        macAddress = res1.toString();
                        useWifiManager = false;
                        break;
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
                // Skips the WifiManager fallback, so macAddress stays null.
                useWifiManager = false;
            }
        }
        if (useWifiManager) {
            try {
                // Any exception from the WifiManager lookup is printed and leaves macAddress as it
                // was.
                WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wi = wm.getConnectionInfo();
                if (wi != null) {
                    macAddress = wi.getMacAddress();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // StringBuilder appends a null macAddress as the four characters "null", so the
        // fingerprint, and with it the id, is still produced without a MAC.
        mac.append(macAddress);

        String deviceId = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // The char count is passed as the byte count; the two match for the ASCII digits,
            // colons and hex letters built here.
            messageDigest.update(mac.toString().getBytes(), 0, mac.length());
            byte[] deviceIdBytes = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte by : deviceIdBytes) {
                // Masking gives 0 to 255 instead of a negative int; values up to 0x0F get a
                // leading zero, so 0x0A becomes "0a" and the 16 digest bytes always give 32
                // lowercase hex characters.
                int num = (by & 0xff);
                if (num <= 0x0F) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(num));
            }
            deviceId = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // deviceId stays null, and JSONObject.put with a null value removes the name, so the
            // base object then has no deviceId key.
            e.printStackTrace();
        }
        this.deviceId = deviceId;
        String version = "";
        String appVersion = "";
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // TextUtils.isEmpty covers both null and "", so a null versionName leaves version as
            // "".
            if (!TextUtils.isEmpty(appVersion) && appVersion.length() > 0) {
                version = appVersion;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // appVersion is still "" here, because the exception is thrown before the assignment.
            version = appVersion;
        }
        this.appVersion = version;
    }

    /**
     * Returns this for chaining; the listener is read later on worker threads whenever an event is
     * saved.
     */
    public MobAgent setConfigListener(ConfigListener configListener) {
        this.configListener = configListener;
        return this;
    }

    /**
     * Parameters are final so the anonymous Runnable can capture them; the saving itself runs on a
     * pool thread.
     */
    private void submitEvent(final int type, final String page, final String pageParams, final String parentPage,
                             final String parentParams, final String target, final String action, final String actionParams,
                             final String itemId, final boolean isReport) {
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    saveEvent(type, page, pageParams, parentPage, parentParams, target, action, actionParams, itemId, isReport);
                }
            });
        }
    }

    private void saveEvent(int type, String page, String pageParams, String parentPage, String parentParams,
                           String target, String action, String actionParams, String itemId, boolean isReport) {
        // This class lock is shared with the upload paths, markRecordsFailed and RecordCallback;
        // flushRecords takes it again inside, which works because Java monitors are reentrant.
        synchronized (AgentDataDao.class) {
            try {
                AgentDataDao dao = ZTConfigure.getAgentDataDao();
                // Without a DAO the event is dropped.
                if (dao == null) {
                    return;
                }

                String userId = null;
                if (configListener != null) {
                    userId = configListener.getUserId();
                }

                // 0 表示无网络，-1 表示 WIFI，其余为移动网络代数
                String network = null;
                // Following that mapping, a value of 4 becomes "4G" and 0 leaves network null.
                int netType = NetUtils.getNetworkType(context);
                if (netType != 0) {
                    if (netType == -1) {
                        network = "WIFI";
                    } else {
                        network = netType + "G";
                    }
                }

                // The id is a random UUID with its hyphens removed, 32 hex characters; the success
                // path in RecordCallback deletes rows by this id.
                AgentData record = new AgentData(UUID.randomUUID().toString().replace("-", ""), type, page, pageParams,
                        parentPage, parentParams, target, action, actionParams, userId, itemId, network,
                        NetUtils.getIpAddress(context));
                dao.insert(record);

                // 要求立即上传或积累满20条时才上报
                if (isReport || dao.countRetryable(type, System.currentTimeMillis()) >= 20) {
                    flushRecords(type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both branches run the same steps and differ only in the type passed to getRetryable and the
     * URL path; any other type does nothing.
     */
    private void flushRecords(int type) {
        if (type == 0) {
            // When offline, rows stay as stored for a later flush.
            if (!NetUtils.isNetworkConnected(context)) {
                return;
            }

            synchronized (AgentDataDao.class) {
                AgentDataDao dao = ZTConfigure.getAgentDataDao();
                if (dao == null) {
                    return;
                }
                List<AgentData> datas = dao.getRetryable(0, System.currentTimeMillis());
                if (datas == null || datas.isEmpty()) {
                    return;
                }

                // Without a client the fetched rows are left unchanged.
                OkHttpClient client = ZTConfigure.getOkHttpClient();
                if (client != null) {
                    JSONArray array = new JSONArray();
                    for (AgentData data : datas) {
                        // Each row is set to status 1 and written one at a time before the request
                        // is built; a row whose JSON fails still keeps status 1 and stays in the
                        // list handed to the callback.
                        data.updateStatus(1);
                        dao.update(Collections.singletonList(data));
                        try {
                            JSONObject json = new JSONObject();
                            // JSONObject.put with a null value removes the name, so optional
                            // fields left null are omitted from the record.
                            json.put("page", data.getPage());
                            json.put("pageParams", data.getPageParams());
                            json.put("parentPage", data.getParentPage());
                            json.put("parentParams", data.getParentParams());
                            json.put("target", data.getTarget());
                            json.put("action", data.getAction());
                            json.put("actionParams", data.getActionParams());
                            json.put("triggerTime", data.getTriggerTime());
                            json.put("userId", data.getUserId());
                            json.put("itemId", data.getItemId());
                            json.put("network", data.getNetwork());
                            json.put("ip", data.getIp());
                            array.put(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // If building the base object throws, base and records both stay null and the
                    // body reads {"base":null,"records":null}.
                    String base = null;
                    String records = null;
                    try {
                        JSONObject json = new JSONObject();
                        json.put("channel", ZTConfigure.getChannel());
                        json.put("platform", "Android");
                        json.put("sysVersion", sysVersion);
                        json.put("deviceId", deviceId);
                        json.put("deviceType", deviceModel);
                        json.put("appVersion", appVersion);
                        json.put("manufacturer", manufacturer);
                        base = json.toString();
                        records = array.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
                    // The body is joined by hand around the two serialized strings, giving for
                    // example {"base":{...},"records":[{...},...]}.
                    RequestBody body = RequestBody.create("{\"base\":" + base + ",\"records\":" + records + "}", mediaType);
                    Request request = new Request.Builder()
                            .url(statUrl("data_center/adv/"))
                            .post(body)
                            .build();
                    // enqueue returns at once and the reply arrives on an OkHttp thread after this
                    // lock is released, so RecordCallback takes the lock again before updating the
                    // same row objects.
                    client.newCall(request).enqueue(new RecordCallback(this, datas));
                }
            }
        } else if (type == 1) {
            // Same steps as the type-0 branch, sent to the stat path instead of the adv path.
            if (!NetUtils.isNetworkConnected(context)) {
                return;
            }

            synchronized (AgentDataDao.class) {
                AgentDataDao dao = ZTConfigure.getAgentDataDao();
                if (dao == null) {
                    return;
                }
                // Fetches type-1 rows only; type-0 rows wait for their own flush or for uploadAd.
                List<AgentData> datas = dao.getRetryable(1, System.currentTimeMillis());
                if (datas == null || datas.isEmpty()) {
                    return;
                }

                OkHttpClient client = ZTConfigure.getOkHttpClient();
                if (client != null) {
                    JSONArray array = new JSONArray();
                    for (AgentData data : datas) {
                        data.updateStatus(1);
                        dao.update(Collections.singletonList(data));
                        try {
                            JSONObject json = new JSONObject();
                            json.put("page", data.getPage());
                            json.put("pageParams", data.getPageParams());
                            json.put("parentPage", data.getParentPage());
                            json.put("parentParams", data.getParentParams());
                            json.put("target", data.getTarget());
                            json.put("action", data.getAction());
                            json.put("actionParams", data.getActionParams());
                            json.put("triggerTime", data.getTriggerTime());
                            json.put("userId", data.getUserId());
                            json.put("itemId", data.getItemId());
                            json.put("network", data.getNetwork());
                            json.put("ip", data.getIp());
                            array.put(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    String base = null;
                    String records = null;
                    try {
                        JSONObject json = new JSONObject();
                        json.put("channel", ZTConfigure.getChannel());
                        json.put("platform", "Android");
                        json.put("sysVersion", sysVersion);
                        json.put("deviceId", deviceId);
                        json.put("deviceType", deviceModel);
                        json.put("appVersion", appVersion);
                        json.put("manufacturer", manufacturer);
                        base = json.toString();
                        records = array.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
                    RequestBody body = RequestBody.create("{\"base\":" + base + ",\"records\":" + records + "}", mediaType);
                    Request request = new Request.Builder()
                            .url(statUrl("data_center/stat/"))
                            .post(body)
                            .build();
                    client.newCall(request).enqueue(new RecordCallback(this, datas));
                }
            }
        }
    }

    /**
     * Repeats the type-0 branch of flushRecords and is reached only from uploadAd, so ad rows are
     * sent however many are stored.
     */
    private void uploadAdRecords() {
        if (!NetUtils.isNetworkConnected(context)) {
            return;
        }

        synchronized (AgentDataDao.class) {
            AgentDataDao dao = ZTConfigure.getAgentDataDao();
            if (dao == null) {
                return;
            }
            List<AgentData> datas = dao.getRetryable(0, System.currentTimeMillis());
            if (datas == null || datas.isEmpty()) {
                return;
            }

            OkHttpClient client = ZTConfigure.getOkHttpClient();
            if (client != null) {
                JSONArray array = new JSONArray();
                for (AgentData data : datas) {
                    data.updateStatus(1);
                    dao.update(Collections.singletonList(data));
                    try {
                        JSONObject json = new JSONObject();
                        json.put("page", data.getPage());
                        json.put("pageParams", data.getPageParams());
                        json.put("parentPage", data.getParentPage());
                        json.put("parentParams", data.getParentParams());
                        json.put("target", data.getTarget());
                        json.put("action", data.getAction());
                        json.put("actionParams", data.getActionParams());
                        json.put("triggerTime", data.getTriggerTime());
                        json.put("userId", data.getUserId());
                        json.put("itemId", data.getItemId());
                        json.put("network", data.getNetwork());
                        json.put("ip", data.getIp());
                        array.put(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                String base = null;
                String records = null;
                try {
                    JSONObject json = new JSONObject();
                    json.put("channel", ZTConfigure.getChannel());
                    json.put("platform", "Android");
                    json.put("sysVersion", sysVersion);
                    json.put("deviceId", deviceId);
                    json.put("deviceType", deviceModel);
                    json.put("appVersion", appVersion);
                    json.put("manufacturer", manufacturer);
                    base = json.toString();
                    records = array.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
                RequestBody body = RequestBody.create("{\"base\":" + base + ",\"records\":" + records + "}", mediaType);
                Request request = new Request.Builder()
                        .url(statUrl("data_center/adv/"))
                        .post(body)
                        .build();
                // The reply is handled by RecordCallback, the same as for threshold-triggered
                // batches.
                client.newCall(request).enqueue(new RecordCallback(this, datas));
            }
        }
    }

    /**
     * The upload address for path and this app: under the server the setting kitty.base_url names
     * where given (this machine under runs and tests).
     */
    private static String statUrl(String path) {
        // A set property is used exactly as given, so it needs a trailing slash; the path and the
        // app id follow, so "data_center/adv/" with app id 42 ends in "data_center/adv/42".
        String server = System.getProperty(ApiClient.BASE_URL_SETTING);
        return (server != null ? server : "https://stat.analytics.example/") + path + ZTConfigure.getAppId();
    }

    /**
     * Sets status 2 on each row and writes it one at a time under the DAO lock; a null or empty
     * list, or a missing DAO, changes nothing.
     */
    public static void markRecordsFailed(MobAgent executor, List<AgentData> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        synchronized (AgentDataDao.class) {
            AgentDataDao dao = ZTConfigure.getAgentDataDao();
            if (dao == null) {
                return;
            }
            for (AgentData data : datas) {
                data.updateStatus(2);
                dao.update(Collections.singletonList(data));
            }
        }
    }
}
