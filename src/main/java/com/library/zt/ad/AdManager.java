/*
 * Pulls ad placement configuration from a server into the local AdInfoDao and AdDataDao tables,
 * initializes the partner SDKs those rows list, and answers placement queries through one
 * singleton. fetchRemoteConfig posts the request, rewrites both tables under a lock on
 * AdInfoDao.class, posts initSdks to the main thread until a full initialization pass has run, and
 * schedules itself again every ten minutes through handler. getAdConfig draws against the
 * placement probability and orders the cached items into a display list, while loadAdConfig
 * returns them with no draw for hasAds, event reporting and material binding. Downloads stream to
 * a file on an OkHttp thread and report start, progress, failure and completion as handler
 * messages that drive one notification and the package install.
 */
package com.library.zt.ad;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.bx.xmsdk.XMSdk;
import com.bx.adsdk.bean.MaterialBean;
import com.bx.adsdk.util.MaterialTm;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.library.zt.ZTConfigure;
import com.library.zt.R;
import com.library.zt.ad.callback.MaterialCallback;
import com.library.zt.ad.callback.NoopCallback;
import com.library.zt.ad.data.AdInfo;
import com.library.zt.ad.data.AdData;
import com.library.zt.ad.data.AdPartner;
import com.library.zt.ad.data.DownloadTask;
import com.library.zt.ad.data.FallbackWeight;
import com.library.zt.ad.data.ProbabilityAdPlace;
import com.library.zt.ad.data.WeightedAdItem;
import com.library.zt.ad.data.WeightedItem;
import com.library.zt.agent.MobAgent;
import com.library.zt.crypto.Md5Util;
import app.api.ApiClient;
import com.library.zt.database.agent.AdDataDao;
import com.library.zt.database.agent.AdInfoDao;
import com.library.zt.ad.listener.AdConfigListener;
import com.library.zt.ad.listener.RewardVideoAdListener;
import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.MSAdConfig;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class AdManager {

    /**
     * Parses the fire and expire timestamps of ad items in fetchRemoteConfig; SimpleDateFormat
     * keeps mutable parse state, so every parse is done inside synchronized(dateFormat).
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Set by initSdks as soon as ZTConfigure.isEnabled() passes, even when initialization later
     * stops early; read by isStarted.
     */
    private boolean started;
    /**
     * Becomes true only when initSdks reaches the end of the partner loop; while false, each
     * config response that gets past the HTTP and body checks posts another initSdks call, and a
     * missing DAO or empty partner list keeps it false so initialization is retried.
     */
    private boolean initialized;
    /**
     * Shared source of randomness for pickWeighted and selectConfigItems.
     */
    private Random random = new Random();
    /**
     * Maps every activity name declared in the app's package to its loaded class; filled by
     * initSdks and consulted by createJumpIntent, which refuses names not present here.
     */
    private final Map<String, Class<?>> activityClasses = new HashMap<>();
    /**
     * Created only when the XM partner initializes; bindMaterialAd uses it after checking xmReady,
     * which is set on the same path right after it.
     */
    private MaterialTm materialTm;
    /**
     * Per-partner ready flags; each is checked before its SDK is initialized, so a partner key
     * that appears again after a successful init is skipped. csjReady is set later from the init
     * callback rather than inline.
     */
    private boolean csjReady;
    private boolean gdtReady;
    private boolean msReady;
    private boolean ksReady;
    private boolean xmReady;

    /**
     * 广点通初始化状态
     *
     * @return true 初始化成功，false 初始化失败
     */
    public static boolean isGdtReady() {
        // Holds the boolean returned by GDTADManager.initWith in initSdks; false until a GDT
        // partner with a non-empty appId has been processed.
        return SingletonHolder.get().gdtReady;
    }

    /**
     * 快手初始化状态
     *
     * @return true 初始化成功，false 初始化失败
     */
    public static boolean isKsReady() {
        // Holds the boolean returned by KsAdSDK.init in initSdks.
        return SingletonHolder.get().ksReady;
    }

    /**
     * 美数初始化状态
     *
     * @return true 初始化成功，false 初始化失败
     */
    public static boolean isMsReady() {
        // Set true right after AdSdk.init returns without throwing; no result from that SDK is
        // checked.
        return SingletonHolder.get().msReady;
    }

    /**
     * 小满初始化状态
     *
     * @return true 初始化成功，false 初始化失败
     */
    public static boolean isXmReady() {
        // Set after XMSdk.init returns and materialTm has been created.
        return SingletonHolder.get().xmReady;
    }

    /**
     * 从服务器拉取广告配置，并更新本地缓存
     */
    public static void pullMaterial() {
        // Triggers one request now; fetchRemoteConfig also reschedules itself every ten minutes,
        // and the cycle continues while the SDK stays enabled and an OkHttpClient is configured.
        SingletonHolder.get().fetchRemoteConfig();
    }

    /**
     * 获取单例
     */
    public static AdManager get() {
        return SingletonHolder.get();
    }

    /**
     * <p>判断设定的广告位是否有广告</p>
     *
     * @param page     页面标识
     * @param location 广告位标识
     * @return true 有，false 没有
     */
    public static boolean hasAds(String page, String location) {
        // Uses loadAdConfig, so no probability draw is made: the answer is true whenever the
        // placement exists with probability above 0 and getAds returns at least one item for the
        // current time.
        AdInfo adInfo = SingletonHolder.get().loadAdConfig(page, location);
        if (adInfo == null) {
            return false;
        }
        List<AdData> items = adInfo.getItems();
        return items != null && !items.isEmpty();
    }

    /**
     * 中台SDK是否启动
     */
    public static boolean isStarted() {
        // True after the first initSdks call that found the SDK enabled, whether or not any
        // partner initialized.
        return get().started;
    }

    /**
     * <p>曝光广告</p>
     *
     * @param page     页面标识
     * @param location 广告位标识
     */
    public static void exposeAd(String page, String location) {
        // reportAdEvent routes type 1 to XMSdk.exposure; both material id arguments are left
        // empty.
        reportAdEvent(page, location, 1, "", "");
    }

    /**
     * <p>获取广告配置数据</p>
     *
     * @param page     页面标识
     * @param location 广告位标识
     * @return 概率命中时返回广告配置好的数据，否则返回 null
     */
    public AdInfo getAdConfig(String page, String location) {
        // Locks the same monitor as the database rewrite in fetchRemoteConfig, so a placement read
        // never sees the tables between deleteNotIn and the inserts.
        synchronized (AdInfoDao.class) {
            AdInfoDao AdInfoDao = ZTConfigure.getAdInfoDao();
            if (AdInfoDao == null) {
                return null;
            }
            AdInfo adInfo = AdInfoDao.getAdInfo(page, location);
            // A probability of 0 or below disables the placement and the method returns null.
            if (adInfo != null && adInfo.getProbability() > 0) {
                List<ProbabilityAdPlace> probabilityAdPlaces = new ArrayList<>();
                int probability = adInfo.getProbability();
                // Builds a two-entry draw: probability 30 gives [30 -> adInfo, 70 -> empty place],
                // so pickWeighted returns the placement about 30% of the time; at 100 or more only
                // the first entry exists and it is always chosen.
                probabilityAdPlaces.add(new ProbabilityAdPlace(probability, adInfo));
                if (probability < 100) {
                    probabilityAdPlaces.add(new ProbabilityAdPlace(100 - probability));
                }
                ProbabilityAdPlace check = pickWeighted(probabilityAdPlaces);
                // The empty place carries no AdInfo, so a miss in the draw falls through to return
                // null.
                if (check != null && check.getAdInfo() != null) {
                    // 概率满足条件，获取广告数据
                    AdDataDao adDataDao = ZTConfigure.getAdDataDao();
                    if (adDataDao == null) {
                        return null;
                    }
                    AdInfo ad = check.getAdInfo();
                    // Items keep the order getAds returns; selectConfigItems groups config items
                    // by consecutive equal sort values, so that ordering decides the result.
                    List<AdData> items = adDataDao.getAds(ad.getPage(), ad.getLocation(), System.currentTimeMillis());
                    if (items == null || items.isEmpty()) {
                        return null;
                    }
                    // 将最终广告数据存放至此集合
                    List<AdData> adItems = new ArrayList<>();
                    List<WeightedAdItem> weightedConfigItems = new ArrayList<>();
                    List<AdData> sdkItems = new ArrayList<>();
                    List<AdData> minimums = new ArrayList<>();
                    // 配置类的集合权重和
                    int weightSum = 0;


                    // The PackageManager serves only the H5 package check; with no context the
                    // condition below fails and H5 items are added without the check.
                    PackageManager pm = ZTConfigure.getContext() != null ? ZTConfigure.getContext().getPackageManager() : null;

                    // Null items and items whose type is none of Config, SDK, Api or Minimum are
                    // dropped.
                    for (AdData item : items) {
                        if (item != null) {
                            if ("Config".equals(item.getType())) {
                                // Every Config item's widget counts toward weightSum, including H5
                                // items later left out of the candidates, so their weight still
                                // shifts the config-versus-fallback split.
                                weightSum += item.getWidget();

                                // 检查是否为带映射的H5广告
                                String url = item.getUrl();
                                // A non-empty H5 url without an http or https prefix is parsed as
                                // a uri whose dpLinkPackageName query parameter, when present,
                                // names an app that must be installed for the item to stay.
                                if ("H5".equals(item.getSkipType())
                                        && url != null && !url.isEmpty()
                                        && !url.startsWith("http://") && !url.startsWith("https://")
                                        && pm != null) {

                                    try {
                                        // 解析H5 URL参数
                                        Uri uri = Uri.parse(url);
                                        String dpLinkPackageName = uri.getQueryParameter("dpLinkPackageName");

                                        if (dpLinkPackageName != null && !dpLinkPackageName.isEmpty()) {
                                            // 检查映射包的应用是否安装
                                            PackageInfo info = pm.getPackageInfo(dpLinkPackageName, 0);
                                            if (info == null) {
                                                // 跳过未安装映射包的H5广告
                                                continue;
                                            }
                                        }
                                        // 不存在或验证成功，添加到候选列表
                                        weightedConfigItems.add(new WeightedAdItem(item.getWidget(), item));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    // 其他情况直接添加
                                    weightedConfigItems.add(new WeightedAdItem(item.getWidget(), item));
                                }

                            } else if ("SDK".equals(item.getType())) {

                                // SDK and Api items share one list and keep their source order.
                                sdkItems.add(item);

                            } else if ("Api".equals(item.getType())) {

                                sdkItems.add(item);

                            } else if ("Minimum".equals(item.getType())) {

                                // Minimum items are appended last on every path that returns a
                                // list.
                                minimums.add(item);

                            }
                        }
                    }

                    List<FallbackWeight> configs = new ArrayList<>();
                    // Splits 100 between config and fallback: config widgets 20 and 30 give
                    // weightSum 50, so [50 config, 50 fallback]; weightSum 0 leaves only the
                    // fallback entry, and 100 or more leaves only the config entry.
                    if (weightSum > 0) {
                        configs.add(new FallbackWeight(weightSum));
                    }
                    if (weightSum < 100) {
                        // 剩余权重作为兜底
                        configs.add(new FallbackWeight(100 - weightSum, true));
                    }
                    // configs always holds at least one entry here, since one of the two branches
                    // above always adds.
                    FallbackWeight fallbackWeight = pickWeighted(configs);
                    if (fallbackWeight != null) {
                        if (fallbackWeight.isFallback()) {
                            // On a fallback hit with no SDK or Api items, the list is only the
                            // Minimum items and no config item is added.
                            if (sdkItems.isEmpty()) {
                                // 如果没有sdk，直接返回兜底广告
                                adItems.addAll(minimums);
                                adInfo.setItems(adItems);
                                return adInfo;
                            } else {
                                // 命中兜底时sdk广告优先展示
                                adItems.addAll(sdkItems);
                            }
                        }
                        // pickWeighted returns null for an empty candidate list or when all
                        // widgets sum to 0, since Random.nextInt(0) throws and the exception is
                        // caught inside it.
                        WeightedAdItem weightedAdItem = pickWeighted(weightedConfigItems);
                        if (weightedAdItem != null && weightedAdItem.getItem() != null) {
                            adItems.add(weightedAdItem.getItem());
                        }
                        // Appends the remaining config candidates after the weighted first pick,
                        // which is removed from the candidates first.
                        selectConfigItems(adItems, weightedConfigItems, weightedAdItem);
                        // Without a fallback hit the order is config items, then SDK/Api items,
                        // then Minimum items.
                        if (!fallbackWeight.isFallback()) {
                            // 未命中兜底时sdk广告排在配置广告之后
                            adItems.addAll(sdkItems);
                        }
                    }
                    adItems.addAll(minimums);
                    // The ordered list is stored on the AdInfo object read from the DAO, and that
                    // object is returned.
                    adInfo.setItems(adItems);
                    return adInfo;
                }
            }
            return null;
        }
    }

    /**
     * <p>加载并播放激励视频，加载失败时回调 onRenderFail</p>
     *
     * @param activity 播放所在页面
     * @param page     页面标识
     * @param location 广告位标识
     * @param listener 播放、完成与奖励回调
     * @return 激励视频实例
     */
    public static RewardVideoAd showRewardVideo(Activity activity, String page, String location, RewardVideoAdListener listener) {
        // The placement travels in PlacementParams; loading starts immediately with the given
        // activity, and the returned instance lets the caller keep a reference while the video
        // loads.
        RewardVideoAd rewardVideoAd = new RewardVideoAd(new PlacementParams().setPage(page).setLocation(location), listener);
        rewardVideoAd.loadAd(activity);
        return rewardVideoAd;
    }

    /**
     * <p>点击广告</p>
     *
     * @param page     页面标识
     * @param location 广告位标识
     */
    public static void clickAd(String page, String location) {
        // reportAdEvent routes type 2 to XMSdk.click; both material id arguments are left empty.
        reportAdEvent(page, location, 2, "", "");
    }

    /**
     * Holder idiom: INSTANCE is built when SingletonHolder is first used, and JVM class
     * initialization runs that only once.
     */
    private static final class SingletonHolder {
        private static final AdManager INSTANCE = new AdManager();

        public static AdManager get() {
            return INSTANCE;
        }
    }

    /**
     * Private so that SingletonHolder.INSTANCE is the only instance.
     */
    private AdManager() {

    }

    /**
     * 初始化所有SDK
     */
    public synchronized void initSdks() {
        // With the SDK disabled, neither started nor initialized changes.
        if (!ZTConfigure.isEnabled()) {
            return;
        }
        started = true;
        // After one complete pass, later calls only refresh started.
        if (initialized) {
            return;
        }
        Context context = ZTConfigure.getContext();
        if (context == null) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // GET_ACTIVITIES fills packageInfo.activities; a class that fails Class.forName throws
            // out of the loop into the catch, so names after it stay unmapped.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            for (ActivityInfo activity : packageInfo.activities) {
                activityClasses.put(activity.name, Class.forName(activity.name));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning here or at the empty-partner check leaves initialized false, so the next
        // config response posts initSdks again.
        AdDataDao adDataDao = ZTConfigure.getAdDataDao();
        if (adDataDao == null) {
            return;
        }
        List<AdPartner> adPartnerList = adDataDao.getSdkPartners();
        if (adPartnerList == null || adPartnerList.isEmpty()) {
            return;
        }
        // Each partner is matched by key; unknown keys are ignored, and a null or empty appId
        // skips that partner without marking it ready.
        for (AdPartner partner : adPartnerList) {
            String key = partner.getAdPartnerKey();
            String appId = partner.getAdPartnerAppId();
            String appSecret = partner.getAdPartnerAppSecret();
            if ("GDT".equals(key)) {
                // 广点通初始化
                if (!gdtReady && appId != null) {
                    try {
                        if (!appId.isEmpty()) {
                            gdtReady = GDTADManager.getInstance().initWith(context, appId);
                            // The mediation tool is switched on only when ZTConfigure.isDebug() is
                            // true.
                            GlobalSetting.setEnableMediationTool(ZTConfigure.isDebug());
                            logError("广点通初始化状态：" + gdtReady);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ("CSJ".equals(key)) {
                // 穿山甲初始化
                if (!csjReady && appId != null) {
                    try {
                        if (!appId.isEmpty()) {
                            // Only appId, appName and the debug flag come from ZTConfigure; the
                            // other builder options are fixed.
                            TTAdConfig.Builder builder = new TTAdConfig.Builder()
                                    .appId(appId)
                                    .useTextureView(true)
                                    .appName(ZTConfigure.getAppName())
                                    .debug(ZTConfigure.isDebug())
                                    .titleBarTheme(1)
                                    .allowShowNotify(true)
                                    .supportMultiProcess(true)
                                    .needClearTaskReset();
                            // When the configuration asks for download confirmation,
                            // directDownloadNetworkType is called with no network types.
                            if (ZTConfigure.isDownloadConfirm()) {
                                builder.directDownloadNetworkType();
                            }
                            logError("穿山甲开始初始化");
                            // Initialization is asynchronous: csjReady stays false until success
                            // runs, a failure only logs, and initSdks carries on and still marks
                            // itself initialized.
                            TTAdSdk.init(context, builder.build(), new TTAdSdk.InitCallback() {
                                @Override
                                public void success() {
                                    csjReady = true;
                                    logError("穿山甲初始化成功");
                                }

                                @Override
                                public void fail(int code, String msg) {
                                    logError("穿山甲初始化失败，code->" + code + "，msg->" + msg);
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ("MS".equals(key)) {
                // 美数初始化
                if (!msReady && appId != null) {
                    try {
                        if (!appId.isEmpty()) {
                            // Download confirmation maps to 1 when ZTConfigure.isDownloadConfirm()
                            // is true, otherwise 0.
                            int confirm = ZTConfigure.isDownloadConfirm() ? 1 : 0;
                            AdSdk.init(context, new MSAdConfig.Builder().appId(appId).enableDebug(ZTConfigure.isDebug()).customController(new MSAdConfig.CustomController() {
                                // The SDK asks this controller for the OAID when needed, instead
                                // of receiving a value fixed at init.
                                @Override
                                public String getOaid() {
                                    // 获取OAID
                                    return ZTConfigure.getOaid();
                                }
                            }).downloadConfirm(confirm).build());
                            msReady = true;
                            logError("美数初始化成功");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ("KS".equals(key)) {
                // 快手初始化
                if (!ksReady && appId != null) {
                    try {
                        if (!appId.isEmpty()) {
                            ksReady = KsAdSDK.init(context, new SdkConfig.Builder()
                                    .appId(appId)
                                    .appName(ZTConfigure.getAppName())
                                    .showNotification(true)
                                    .debug(ZTConfigure.isDebug())
                                    .build());
                            logError("快手初始化状态：" + ksReady);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ("XM".equals(key)) {
                // 小满初始化
                if (!xmReady && appId != null) {
                    try {
                        if (!appId.isEmpty()) {
                            XMSdk.setDebug(ZTConfigure.isDebug());
                            // The context is cast to Application; if it is not one, the
                            // ClassCastException is caught and both materialTm and xmReady stay
                            // unset. appSecret is used only here.
                            XMSdk.init((Application) context, appId, appSecret);
                            materialTm = new MaterialTm();
                            xmReady = true;
                            logError("小满初始化成功");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Set even when some partner failed, so the early return above stops later initSdks calls
        // from retrying those partners.
        initialized = true;
        logError("中台SDK初始化成功");
    }

    /**
     * Shared by exposeAd and clickAd. The place id is the first partner ad id of the placement's
     * first item, and the user id is the MD5 of the listener's unique id; any missing piece ends
     * the call without reporting.
     */
    private static void reportAdEvent(String page, String location, int type, String materialId, String extra) {
        AdInfo adInfo = SingletonHolder.get().loadAdConfig(page, location);
        if (adInfo == null) {
            return;
        }
        List<AdData> items = adInfo.getItems();
        if (items == null || items.isEmpty()) {
            return;
        }
        // Only items.get(0) in loadAdConfig's order is consulted, not the weighted order produced
        // by getAdConfig.
        List<String> ids = items.get(0).getAdPartnerAdId();
        if (ids == null || ids.isEmpty()) {
            return;
        }
        String placeId = ids.get(0);
        if (placeId == null || placeId.isEmpty()) {
            return;
        }
        AdConfigListener onConfigListener = ZTConfigure.getConfigListener();
        if (onConfigListener == null) {
            return;
        }
        String uniqueId = onConfigListener.getUniqueId();
        if (uniqueId == null || uniqueId.trim().isEmpty()) {
            return;
        }
        String userId = Md5Util.md5(uniqueId);
        if (userId == null || userId.isEmpty()) {
            return;
        }
        try {
            // Type 1 reports an exposure, type 2 a click, and any other value reports nothing;
            // exceptions from the SDK are caught.
            if (type == 1) {
                XMSdk.exposure(userId, placeId, materialId, extra);
            } else if (type == 2) {
                XMSdk.click(userId, placeId, materialId, extra);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes at error level under tag ZTAD, and only when ZTConfigure.isDebug() is true.
     */
    public void logError(String message) {
        if (ZTConfigure.isDebug()) {
            Log.e("ZTAD", AdManager.class.getSimpleName() + "：" + message);
        }
    }

    /**
     * 安装apk
     */
    public void installApk(File file) {
        // Also called from the download-complete case of handler; nothing is started when no
        // context is set or the install intent cannot be built.
        Context context = ZTConfigure.getContext();
        if (context == null) {
            return;
        }
        Intent intent = buildInstallIntent(context, file);
        if (intent != null) {
            // The intent carries NEW_TASK from buildInstallIntent, which startActivity needs when
            // the context is not an activity.
            context.startActivity(intent);
        }
    }

    /**
     * Looks activity up by its fully qualified name in activityClasses, so it returns null before
     * initSdks has scanned the package or for a name not declared there.
     */
    public Intent createJumpIntent(Context context, String activity, String pageParams) {
        Intent intent = null;
        if (context != null && activity != null && !activity.isEmpty()) {
            Class<?> aClass = activityClasses.get(activity);
            if (aClass == null) {
                return null;
            }
            AdConfigListener listener = ZTConfigure.getConfigListener();
            if (listener != null) {
                // The listener may veto any jump; with no listener jumps are allowed.
                if (!listener.onJumpEnable()) {
                    return null;
                }
            }
            intent = new Intent(context, aClass);
            // NEW_TASK lets the intent start from a non-activity context such as the application
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 处理跳转参数
            if (pageParams != null && !pageParams.isEmpty()) {
                try {
                    // Each top-level key becomes an extra of matching type; org.json returns
                    // numbers as Integer, Long or Double, so {"id":5,"from":"ad"} yields an int
                    // extra id and a String extra from, while nested objects, arrays and JSON null
                    // are skipped.
                    JSONObject pageParamsObj = new JSONObject(pageParams);
                    Iterator<String> iterator = pageParamsObj.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        Object value = pageParamsObj.get(key);
                        try {
                            if (value instanceof Integer) {
                                intent.putExtra(key, (Integer) value);
                            } else if (value instanceof Long) {
                                intent.putExtra(key, (Long) value);
                            } else if (value instanceof Boolean) {
                                intent.putExtra(key, (Boolean) value);
                            } else if (value instanceof Double) {
                                intent.putExtra(key, (Double) value);
                            } else if (value instanceof Float) {
                                intent.putExtra(key, (Float) value);
                            } else if (value instanceof Byte) {
                                intent.putExtra(key, (Byte) value);
                            } else if (value instanceof Short) {
                                intent.putExtra(key, (Short) value);
                            } else if (value instanceof Character) {
                                intent.putExtra(key, (Character) value);
                            } else if (value instanceof String) {
                                intent.putExtra(key, (String) value);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return intent;
    }

    /**
     * 打开网页
     */
    public boolean openUrl(String url) {
        Context context = ZTConfigure.getContext();
        if (context != null) {
            // The url is resolved against activities matching MATCH_DEFAULT_ONLY; with no match
            // nothing is started and false is returned.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            PackageManager packageManager = context.getPackageManager();
            boolean isIntentSafe = false;
            if (packageManager != null) {
                List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
                isIntentSafe = queryIntentActivities.size() > 0;
            }
            if (isIntentSafe) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        }
        return false;
    }

    /**
     * 加入网络请求队列
     */
    public boolean enqueueRequest(String url, Callback callback) {
        // Returns true once the call is queued, not when it succeeds; the callback then runs on an
        // OkHttp thread.
        OkHttpClient client = ZTConfigure.getOkHttpClient();
        if (client == null) {
            return false;
        }
        if (url == null || url.isEmpty()) {
            return false;
        }
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        client.newCall(request)
                .enqueue(callback);
        return true;
    }

    public void downloadAd(@NonNull AdType adType, String url, File file, String iconUrl, String appName, String title,
                           String page, String location) {
        // Download without tracking: appId, adId and both ping lists are null.
        downloadAdInternal(adType, url, file, iconUrl, appName, title, page, location, null, null, null, null);
    }

    public void downloadAdWithCallbacks(@NonNull AdType adType, String url, File file, String iconUrl, String appName,
                                        String page, String location, String appId, String adId, List<String> startback, List<String> endback) {
        // Tracked download: no icon url or title is passed, and appId and adId go into the
        // completion report when the type is AD_TYPE_JT.
        downloadAdInternal(adType, url, file, null, appName, null, page, location, appId, adId, startback, endback);
    }

    private void downloadAdInternal(@NonNull AdType adType, String url, File file, String iconUrl, String appName, String title,
                                    String page, String location, String appId, String adId, List<String> startback, List<String> endback) {
        // Runs on an OkHttp worker thread: the start message is queued on handler before any
        // progress message, so the notification exists first, then the file is written
        // synchronously on this thread.
        Callback callback = new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                logDebug("文件下载失败，" + e.getMessage());
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                // A non-2xx response is closed here and produces no notification and no end pings.
                if (!response.isSuccessful()) {
                    logDebug("文件下载失败，code：" + response.code());
                    response.close();
                    return;
                }
                DownloadTask downloadTask = new DownloadTask(iconUrl, appName);
                Message message = new Message();
                // obj carries the DownloadTask whose title and icon url the start case of handler
                // reads.
                message.obj = downloadTask;
                // 开始下载
                message.what = 1398824;
                handler.sendMessage(message);
                writeDownloadFile(AdManager.this, adType, file, response.body(), downloadTask, title, page, location, appId, adId, endback);
            }
        };
        // Start pings go out only if the download was queued, and they are sent immediately,
        // before the download has a response; NoopCallback ignores their results.
        boolean enqueued = enqueueRequest(url, callback);
        if (enqueued) {
            if (startback != null && !startback.isEmpty()) {
                for (String start : startback) {
                    enqueueRequest(start, new NoopCallback());
                }
            }
        }
    }

    /**
     * Builds the config request, replaces the cached placements from the response, and schedules
     * the next fetch; a disabled SDK or missing client returns before scheduling, which ends the
     * ten-minute cycle.
     */
    private void fetchRemoteConfig() {
        if (!ZTConfigure.isEnabled()) {
            return;
        }
        OkHttpClient client = ZTConfigure.getOkHttpClient();
        if (client == null) {
            return;
        }
        //构造请求，获取广告配置信息
        String content = "{}";
        // Body fields are appId, version, brand, sign and the current time in milliseconds; if
        // building throws, the body stays the empty object.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appId", ZTConfigure.getAppId());
            jsonObject.put("version", ZTConfigure.getVersion());
            jsonObject.put("brand", ZTConfigure.getBrand());
            long time = System.currentTimeMillis();
            jsonObject.put("timestamp", time);
            String sign = null;
            jsonObject.put("sign", sign);
            content = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(content, MediaType.parse("application/json;charset=utf-8"));
        // The setting kitty.base_url, where given, names the server (this machine under runs and tests).
        String server = System.getProperty(ApiClient.BASE_URL_SETTING);
        // When the setting is present its value is used as a prefix with Ad/GetAds appended
        // directly, so it must already end with the path separator; otherwise debug and release
        // builds use fixed endpoints.
        String url = server != null ? server + "Ad/GetAds"
                : ZTConfigure.isDebug() ? "http://test.adservice.example/api/Ad/GetAds" : "https://adservice.example/api/Ad/GetAds";
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        // Both callbacks run on an OkHttp worker thread, so the parsing and database work below
        // happen off the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                logDebug("广告配置获取失败，" + e.getMessage());
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                // A non-2xx HTTP status closes the response and skips the cache update and the
                // initSdks retry; the next fetch is already scheduled below.
                if (!response.isSuccessful()) {
                    logDebug("广告配置获取失败，code：" + response.code());
                    response.close();
                    return;
                }
                // A null body likewise ends the callback before the initSdks retry.
                ResponseBody body = response.body();
                if (body == null) {
                    return;
                }
                try {
                    JSONObject result = new JSONObject(body.string());
                    logDebug("广告配置获取成功，" + result.toString());
                    // Any status other than 200 skips parsing and leaves the cache as it was.
                    int status = result.optInt("status");
                    if (status == 200) {
                        // 解析并更新到缓存数据库
                        List<AdInfo> ads = new ArrayList<>();
                        List<AdData> items = new ArrayList<>();
                        List<String> adInfoKeys = new ArrayList<>();
                        List<Long> itemKeys = new ArrayList<>();
                        // getJSONArray throws when data or an entry's ads array is missing; the
                        // outer catch then abandons the whole update, and since writes come after
                        // the loop no partial data reaches the database.
                        JSONArray data = result.getJSONArray("data");
                        // Seed for synthetic ids; id is a long, so Integer.MAX_VALUE plus the item
                        // count cannot overflow.
                        long id = Integer.MAX_VALUE;
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject adInfo = data.getJSONObject(i);
                            int probability = adInfo.optInt("probability");
                            String key = adInfo.optString("page");
                            String pageName = adInfo.optString("pageName");
                            String localKey = adInfo.optString("location");
                            String localName = adInfo.optString("locationName");
                            // Entries without a page or location key are dropped together with all
                            // their ads.
                            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(localKey)) {
                                continue;
                            }
                            // The raw probability is stored; getAdConfig and loadAdConfig treat 0
                            // or below as disabled.
                            ads.add(new AdInfo(key, localKey, pageName, localName, probability));
                            adInfoKeys.add(getkey(key, localKey));
                            JSONArray adArray = adInfo.getJSONArray("ads");
                            for (int j = 0; j < adArray.length(); j++) {
                                JSONObject adItem = adArray.getJSONObject(j);
                                long itemId = adItem.optLong("id");
                                int widget = adItem.optInt("widget");
                                int sort = adItem.optInt("sort");
                                String type = adItem.optString("type");
                                String adPartnerKey = adItem.optString("adPartnerKey");
                                String adPartnerAppId = adItem.optString("adPartnerAppId");
                                String adPartnerAppSecret = adItem.optString("adPartnerAppSecret");
                                String title = adItem.optString("title");
                                String imageUrl = adItem.optString("imageUrl");
                                String videoUrl = adItem.optString("url");
                                String fire = adItem.optString("fire");
                                String expire = adItem.optString("expire");
                                String skipType = adItem.optString("skipType");
                                String page = adItem.optString("page");
                                String pageParams = adItem.optString("pageParams");
                                List<String> partnerAdIds = new ArrayList<>();
                                // Blank partner ad ids are dropped, so the list may be empty but
                                // holds no empty strings.
                                if (adItem.has("adPartnerAdId")) {
                                    JSONArray array = adItem.getJSONArray("adPartnerAdId");
                                    for (int k = 0; k < array.length(); k++) {
                                        String adId = array.getString(k);
                                        if (adId != null && !adId.isEmpty()) {
                                            partnerAdIds.add(adId);
                                        }
                                    }
                                }
                                // An empty or unparseable fire or expire value leaves its date
                                // null.
                                Date fireDate = null;
                                if (!fire.isEmpty()) {
                                    try {
                                        synchronized (dateFormat) {
                                            fireDate = dateFormat.parse(fire);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                Date expireDate = null;
                                if (!expire.isEmpty()) {
                                    try {
                                        synchronized (dateFormat) {
                                            expireDate = dateFormat.parse(expire);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // id advances for every item, so a synthetic id reflects position:
                                // if the third item overall has no positive id it gets
                                // Integer.MAX_VALUE + 3, that is 2147483650.
                                id++;
                                if (itemId <= 0) {
                                    itemId = id;
                                }
                                // itemKeys collects the final ids, synthetic ones included, for
                                // AdDataDao.deleteNotIn.
                                itemKeys.add(itemId);
                                items.add(new AdData(itemId, key, localKey, widget, sort, type, adPartnerKey, adPartnerAppId,
                                        adPartnerAppSecret, partnerAdIds, title, imageUrl, videoUrl, fireDate, expireDate,
                                        skipType, page, pageParams));
                            }
                        }
                        // Deletes rows whose keys are absent from this response, then inserts the
                        // new rows, all under the monitor getAdConfig reads with.
                        synchronized (AdInfoDao.class) {
                            AdInfoDao InfoDao = ZTConfigure.getAdInfoDao();
                            if (InfoDao != null) {
                                InfoDao.deleteNotIn(adInfoKeys);
                                // Placement rows are inserted only when at least one ad item was
                                // parsed; the delete above runs in either case.
                                if (!items.isEmpty()) {
                                    InfoDao.insertAll(ads);
                                }
                            }
                            AdDataDao adDataDao = ZTConfigure.getAdDataDao();
                            if (adDataDao != null) {
                                adDataDao.deleteNotIn(itemKeys);
                                adDataDao.insertAds(items);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    logDebug("广告配置解析失败，" + e.getMessage());
                }
                // Also reached after a parse failure or a non-200 status; until initSdks
                // completes, every such response posts another initSdks to the main thread.
                if (initialized) {
                    return;
                }
                handler.post(() -> initSdks());
            }

            // Keys for AdInfoDao.deleteNotIn take the form page_location, for example home_banner.
            private String getkey(String key, String localKey) {
                return key + "_" + localKey;
            }
        });
        // 每10分钟重新拉取配置
        handler.removeMessages(1394790);
        handler.sendEmptyMessageDelayed(1394790, 10 * 60 * 1000);
    }

    /**
     * Unlike getAdConfig there is no probability draw, no reordering and no lock: it returns every
     * item getAds yields for the current time, or null for a missing or non-positive-probability
     * placement or any exception.
     */
    private AdInfo loadAdConfig(String page, String location) {
        try {
            AdInfoDao adInfoDao = ZTConfigure.getAdInfoDao();
            if (adInfoDao == null) {
                return null;
            }
            AdInfo adInfo = adInfoDao.getAdInfo(page, location);
            if (adInfo != null && adInfo.getProbability() > 0) {
                AdDataDao adDataDao = ZTConfigure.getAdDataDao();
                if (adDataDao == null) {
                    return null;
                }
                List<AdData> ads = adDataDao.getAds(page, location, System.currentTimeMillis());
                adInfo.setItems(ads);
                return adInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * <p>绑定到控件</p>
     *
     * @param page     页面标识
     * @param location 广告位标识
     */
    public static void bindMaterialAd(String page, String location, View view, MaterialCallback callback) {
        // Click handler installed on every failure path: it forwards the click to the callback and
        // reports nothing.
        View.OnClickListener listener = v -> notifyClick(callback, v);
        // Failure codes are fixed per cause: -3 SDK not ready, -4 no placement or items, -5 no
        // place id, -6 no config listener, -7 empty user id, -2 exception while starting the load.
        if (!SingletonHolder.get().xmReady) {
            if (callback != null) {
                callback.onFail(-3, "小满SDK未初始化");
            }
            if (view != null) {
                view.setOnClickListener(listener);
            }
            return;
        }
        AdManager get = SingletonHolder.get();
        AdInfo adInfo = get.loadAdConfig(page, location);
        if (adInfo == null) {
            if (callback != null) {
                callback.onFail(-4, "没有广告数据");
            }
            if (view != null) {
                view.setOnClickListener(listener);
            }
            return;
        }
        List<AdData> items = adInfo.getItems();
        if (items != null && !items.isEmpty()) {

            // As in reportAdEvent, only the first partner ad id of the first item is used as place
            // id.
            List<String> ids = items.get(0).getAdPartnerAdId();
            if (ids == null || ids.isEmpty()) {
                if (callback != null) {
                    callback.onFail(-5, "没有广告位id");
                }
                if (view != null) {
                    view.setOnClickListener(listener);
                }
                return;
            }
            String placeId = ids.get(0);
            if (placeId == null || placeId.isEmpty()) {
                if (callback != null) {
                    callback.onFail(-5, "没有广告位id");
                }
                if (view != null) {
                    view.setOnClickListener(listener);
                }
                return;
            }

            AdConfigListener onConfigListener = ZTConfigure.getConfigListener();
            if (onConfigListener == null) {
                if (callback != null) {
                    callback.onFail(-6, "AdConfigListener not init.");
                }
                if (view != null) {
                    view.setOnClickListener(listener);
                }
                return;
            }

                String uniqueId = onConfigListener.getUniqueId();
                if (uniqueId == null || uniqueId.trim().isEmpty()) {
                    if (callback != null) {
                    callback.onFail(-7, "用户id为空");
                    }
                    if (view != null) {
                        view.setOnClickListener(listener);
                    }
                    return;
                }
                // The unique id is reported only as its MD5 hash.
                String userId = Md5Util.md5(uniqueId);
                if (userId == null || userId.isEmpty()) {
                    if (callback != null) {
                        callback.onFail(-7, "用户id为空");
                    }
                    if (view != null) {
                        view.setOnClickListener(listener);
                    }
                    return;
                }
                // Until material arrives, a click is reported with empty material ids.
                if (view != null) {
                    view.setOnClickListener(v -> notifyClickAndReport(callback, userId, placeId, v));
                }
                try {
                    get.materialTm.loadMaterialData(placeId, ZTConfigure.getChannel(), new MaterialTm.Callback() {
                        @Override
                        public void onFailure(String code, String msg) {
                            if (callback != null) {
                                int c = -1;
                                try {
                                    // Non-numeric SDK codes reach the callback as -1.
                                    c = Integer.parseInt(code);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                callback.onFail(c, msg);
                            }
                        }

                        @Override
                        public void onSuccess(String content, String placeMaterialId, String materialId) {
                            MaterialBean materialBean = new MaterialBean();
                            materialBean.materialPath = content;
                            materialBean.placeMaterialId = placeMaterialId;
                            materialBean.materialId = materialId;
                            if (callback != null) {
                                callback.onSuccess(materialBean);
                            }
                            // Exposure is reported once per successful load, passing
                            // placeMaterialId in both id arguments; materialId is only handed to
                            // the callback.
                            XMSdk.exposure(userId, placeId, materialBean.placeMaterialId, materialBean.placeMaterialId);
                            if (view != null) {
                                // Replaces the earlier listener so later clicks carry the loaded
                                // material's id.
                                view.setOnClickListener(v -> notifyMaterialClick(callback, userId, placeId, materialBean, v));
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFail(-2, "加载资源失败");
                    }
                }

        } else {
            if (callback != null) {
                callback.onFail(-4, "没有广告数据");
            }
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /**
     * Click handler used after binding succeeded but before material has loaded.
     */
    private static void notifyClickAndReport(MaterialCallback callback, String userId, String placeId, View view) {
        if (callback != null) {
            callback.onClick(view);
        }
        XMSdk.click(userId, placeId, "", "");
    }

    /**
     * Click handler used once material has loaded; it passes the same id arguments as the exposure
     * call.
     */
    private static void notifyMaterialClick(MaterialCallback callback, String userId, String placeId, MaterialBean materialBean, View v) {
        if (callback != null) {
            callback.onClick(v);
        }
        XMSdk.click(userId, placeId, materialBean.placeMaterialId, materialBean.placeMaterialId);
    }

    private static void notifyClick(MaterialCallback callback, View v) {
        if (callback != null) {
            callback.onClick(v);
        }
    }

    /**
     * Main-looper handler that serializes the refetch timer and every download notification
     * update; notificationBuilder and notificationManager are touched only inside it, so only on
     * the main thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {

        // Shared by all downloads: each start case replaces it and every case posts with
        // notification id 0, so a newer download takes over the single notification.
        private NotificationCompat.Builder notificationBuilder;
        private NotificationManager notificationManager;

        @Override
        public void handleMessage(@NonNull Message msg) {
            // The ten-minute refetch scheduled at the end of fetchRemoteConfig.
            if (msg.what == 1394790) {
                // 定时拉取配置
                fetchRemoteConfig();
            } else if (msg.what == 1398824) {
                // 开始下载

                Context context = ZTConfigure.getContext();
                // Without a context the start case is dropped, leaving any builder from an earlier
                // download in place.
                if (context == null) {
                    return;
                }

                // Fetched once and reused by the later cases.
                if (notificationManager == null) {
                    notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                }

                // Android O and later require a channel; creating the same download channel again
                // on later downloads does not duplicate it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(
                            "download",
                            "下载消息",
                            NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(notificationChannel);
                }


                DownloadTask task = (DownloadTask) msg.obj;
                String title = (task.getTitle() == null || task.getTitle().isEmpty()
                        ? "正在下载..."
                        : "正在下载：" + task.getTitle());
                notificationBuilder = new NotificationCompat.Builder(context, "download")
                        .setContentTitle(title)
                        .setChannelId("download")
                        .setSmallIcon(R.mipmap.ic_notification_small_download)
                        .setDefaults(Notification.DEFAULT_LIGHTS)
                        .setPriority(NotificationCompat.PRIORITY_MIN)
                        .setAutoCancel(false)
                        .setContentText("下载进度：0%")
                        .setProgress(100, 0, false);
                // Posts the 0% notification before the icon request, so the icon and progress
                // cases have a builder to update.
                notificationManager.notify(0, notificationBuilder.build());

                // A null icon url, as from downloadAdWithCallbacks, makes enqueueRequest return
                // false and no icon is loaded.
                enqueueRequest(task.getIconUrl(), new BitmapCallback(AdManager.this));

            } else if (msg.what == 1398884) {
                // 下载进度

                Object obj = msg.obj;
                // Progress arrives as a boxed Integer from writeDownloadFile; any other payload is
                // ignored.
                if (!(obj instanceof Integer)) {
                    return;
                }
                int value = (int) obj;
                if (notificationBuilder != null) {
                    notificationBuilder.setProgress(100, value, false)
                            .setContentText("下载进度：" + value + "%");
                    Notification notification = notificationBuilder.build();
                    // ONLY_ALERT_ONCE keeps repeated progress updates from alerting again.
                    notification.flags = Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL;
                    if (notificationManager != null) {
                        notificationManager.notify(0, notification);
                    }
                }

            } else if (msg.what == 1398868) {
                // 下载失败
                if (notificationBuilder == null) {
                    return;
                }
                DownloadTask task = (DownloadTask) msg.obj;
                String title = (task.getTitle() == null || task.getTitle().isEmpty()
                        ? "下载失败"
                        : "下载失败：" + task.getTitle());
                // The failure title reuses the builder, so the progress bar and icon from the last
                // update stay as they were.
                notificationBuilder.setContentTitle(title);
                Notification notification = notificationBuilder.build();
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                if (notificationManager != null) {
                    notificationManager.notify(0, notification);
                }

            } else if (msg.what == 1398852) {
                // 下载完成
                DownloadTask task = (DownloadTask) msg.obj;
                // If the install intent cannot be built, an empty Intent backs the PendingIntent
                // so the notification still posts.
                Intent intent = buildInstallIntent(ZTConfigure.getContext(), task.getFile());
                if (intent == null) {
                    intent = new Intent();
                }
                int requestCode = 0;
                // FLAG_IMMUTABLE is added from API 23, where it exists; FLAG_UPDATE_CURRENT
                // updates the existing PendingIntent for request code 0 with the new intent's
                // extras.
                PendingIntent pendingIntent = PendingIntent.getActivity(ZTConfigure.getContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT
                        | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
                String title = (task.getTitle() == null || task.getTitle().isEmpty()
                        ? "下载完成"
                        : "下载完成：" + task.getTitle());
                if (notificationBuilder != null) {
                    notificationBuilder.setContentTitle(title)
                            .setContentText("点击安装")
                            .setAutoCancel(true)
                            .setContentIntent(pendingIntent);
                    Notification notification = notificationBuilder.build();
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    if (notificationManager != null) {
                        notificationManager.notify(0, notification);
                    }
                }
                // Installation is also started right away; tapping the notification is a second
                // way to reach it.
                installApk(task.getFile());

            } else if (msg.what == 1398886) {
                // 图标加载完成

                Bitmap bitmap = (Bitmap) msg.obj;
                if (notificationBuilder == null) {
                    // With no notification to carry it, the bitmap is recycled at once.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    return;
                }
                notificationBuilder.setLargeIcon(bitmap);
                Notification notification = notificationBuilder.build();
                notification.flags = Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL;
                if (notificationManager != null) {
                    notificationManager.notify(0, notification);
                }
            }

        }
    };

    /**
     * Runs on the OkHttp thread that received the response and owns both streams, closing them in
     * finally. Progress, completion and failure go to handler as messages 1398884, 1398852 and
     * 1398868.
     */
    private static void writeDownloadFile(AdManager get, AdType adType, File file, ResponseBody body, DownloadTask downloadTask, String title,
                                          String page, String location, String appId, String adId, List<String> endback) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = body.byteStream();
            out = new FileOutputStream(file);
            // Copies in chunks of 1024 * 10 bytes.
            byte[] bytes = new byte[1024 * 10];
            long total = body.contentLength();
            long read = 0;
            int i;
            int previous = 0;
            while ((i = in.read(bytes)) != -1) {
                out.write(bytes, 0, i);
                read += i;
                // Progress is whole percent: 500000 of 2000000 bytes gives 25. With an unknown
                // length contentLength is -1, progress stays 0, and since previous starts at 0 no
                // progress message is sent.
                int progress = total > 0 ? (int) (((float) read * 1.0F / (float) total) * 100F) : 0;
                // A message goes out only when the percent changes, so at most about one per
                // percent.
                if (previous != progress) {
                    previous = progress;
                    Message message = new Message();
                    message.what = 1398884;
                    message.obj = progress;
                    get.handler.sendMessage(message);
                }
            }


            String os = null;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("status", "success");
                // The report always carries status success; Config and minimum add the title, JT
                // adds the partner app and ad ids, and other types add nothing more.
                if (adType == AdType.AD_TYPE_CONFIG) {
                    jsonObject.put("type", "Config");
                    jsonObject.put("title", title);
                } else if (adType == AdType.AD_TYPE_MINIMUM) {
                    jsonObject.put("type", "minimum");
                    jsonObject.put("title", title);
                } else if (adType == AdType.AD_TYPE_JT) {
                    jsonObject.put("type", "JT");
                    jsonObject.put("ad_partner_app_id", appId);
                    jsonObject.put("ad_partner_ad_id", adId);
                }
                os = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reported as play_complete through MobAgent with the JSON above, or with null if
            // building it threw.
            MobAgent.onAdEvent(page, location, "play_complete", os, true);

            downloadTask.setFile(file);
            Message msg = new Message();
            msg.what = 1398852;
            msg.obj = downloadTask;
            get.handler.sendMessage(msg);
            // End pings are queued after the completion message and their results are ignored.
            if (endback != null && !endback.isEmpty()) {
                for (String end : endback) {
                    get.enqueueRequest(end, new NoopCallback());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The partial file is deleted so no truncated package is left for install, then the
            // failure case of handler is requested.
            if (file.exists()) {
                file.delete();
            }
            Message msg = new Message();
            msg.obj = downloadTask;
            msg.what = 1398868;
            get.handler.sendMessage(msg);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * From Android N a file uri cannot be handed to another app, so a content uri is taken from
     * FileProvider under the authority packageName + .ad.download.fileProvider, which the manifest
     * must declare, and read permission is granted; getUriForFile throws for a file outside the
     * provider's paths, and null is returned then.
     */
    private Intent buildInstallIntent(Context context, File file) {
        Intent intent = null;
        try {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName()
                        + ".ad.download.fileProvider", file);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return intent;
    }

    /**
     * 检查可用广告类型，并选择一条广告配置信息
     *
     * @param items    原始广告数据，已排序
     * @param onlyJump true 只查找状态为 3（加载成功）的广告 false 按排序分组查找
     * @return 广告对象，如果没有可用广告，返回 null
     */
    public AdData selectAd(List<AdData> items, boolean onlyJump) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        if (onlyJump) {
            // 只查找加载成功（状态 3）的广告
            for (AdData one : items) {
                // onlyJump ignores sort groups and returns the first status-3 item anywhere in the
                // list, or null.
                if (one != null && one.getStatus() == 3) {
                    return one;
                }
            }
        } else {
            // Walks items as groups of consecutive equal sort values. A status-3 item returns at
            // once; a status-1 item that ends its group or the list returns null; a status-1 item
            // followed by a same-group item sets flag, and the next group change then returns null
            // instead of moving on.
            int sort = items.get(0).getSort();
            boolean flag = false;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                AdData adItem = items.get(i);
                if (i > 0) {
                    AdData previous = items.get(i - 1);
                    if (adItem.getSort() != previous.getSort()) {
                        if (flag) {
                            return null;
                        } else {
                            sort = adItem.getSort();
                        }
                    }
                }
                // Example: sorts [1,1,2] with statuses [1,3,x] return the second item; statuses
                // [1,2,3] set flag at index 0 and return null on reaching sort 2; sorts [1,2] with
                // statuses [1,3] return null at index 0.
                if (adItem.getStatus() == 1) {
                    if (sort == adItem.getSort()) {
                        if (i >= size - 1) {
                            return null;
                        }
                        AdData next = items.get(i + 1);
                        if (adItem.getSort() != next.getSort()) {
                            return null;
                        }
                        flag = true;
                    }
                } else if (adItem.getStatus() == 3) {
                    return adItem;
                }
            }
            return new AdData();
        }
        return null;
    }

    /**
     * 打印除错日志
     */
    public void logDebug(String message) {
        // Writes at debug level under tag ZTAD, only when ZTConfigure.isDebug() is true.
        if (ZTConfigure.isDebug()) {
            Log.d("ZTAD", AdManager.class.getSimpleName() + "：" + message);
        }
    }

    /**
     * 按照权重随机
     *
     * @param list 集合元素需要实现 WeightedItem 接口，如果不满足条件，返回 null
     * @param <T>  元素类型
     * @return 命中概率的元素，未命中时返回 null
     */
    private <T extends WeightedItem> T pickWeighted(List<T> list) {
        // Draws r in [0, total) and returns the element whose cumulative range holds it: weights
        // [30, 70] give ranges [0,30) and [30,100), so r = 45 picks the second. A total of 0 or
        // less makes nextInt throw, and the catch turns that, like an empty list, into null.
        try {
            if (list.isEmpty()) {
                return null;
            }
            int total = 0;
            for (T one : list) {
                total += one.getWeight();
            }
            int step = 0;
            int upper = 0;
            int nextInt = random.nextInt(total);
            for (T one : list) {
                upper += one.getWeight();
                if (nextInt >= step && nextInt < upper) {
                    return one;
                }
                step += one.getWeight();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Appends the remaining config items after selected: it removes selected, takes the leading
     * run of items sharing the first item's sort, picks one of that run uniformly at random,
     * appends it and recurses with it as the new selected; a single remaining item is appended
     * directly and ends the recursion.
     */
    private void selectConfigItems(List<AdData> adItems, List<WeightedAdItem> weightedAdItems, WeightedAdItem selected) {
        if (weightedAdItems.isEmpty()) {
            return;
        }
        // A null selected, from a failed weighted pick, removes nothing, so every candidate is
        // ordered here.
        weightedAdItems.remove(selected);
        int size = weightedAdItems.size();
        if (size == 1) {
            adItems.add(weightedAdItems.get(0).getItem());
        } else if (size > 1) {
            List<WeightedAdItem> weights = new ArrayList<>();
            int i = 0;
            while (i < size) {
                WeightedAdItem one = weightedAdItems.get(i);
                i++;
                // Example: remaining sorts [1,1,2] as A, B, C form the run [A, B]; if B is drawn,
                // the next pass sees [A, C] whose run is [A], and then only C remains, giving B,
                // A, C.
                if (i <= size - 1) {
                    WeightedAdItem two = weightedAdItems.get(i);
                    if (one.getSort() == two.getSort()) {
                        weights.add(one);
                    } else {
                        weights.add(one);
                        break;
                    }
                } else {
                    weights.add(one);
                }
            }
            int weight = weights.size();
            if (weight == 1) {
                WeightedAdItem only = weights.get(0);
                adItems.add(only.getItem());
                selectConfigItems(adItems, weightedAdItems, only);
            } else if (weight > 1) {
                // Within a run the choice ignores widget weights; only list order and sort matter.
                int nextInt = random.nextInt(weight);
                WeightedAdItem weightedAdItem = weights.get(nextInt);
                if (weightedAdItem != null && weightedAdItem.getItem() != null) {
                    adItems.add(weightedAdItem.getItem());
                    selectConfigItems(adItems, weightedAdItems, weightedAdItem);
                }
            }
        }
    }

}
