/*
 * Loads one ad placement and shows one of its entries. loadAd reads the placement's AdInfo from
 * AdManager and starts every entry of type SDK, Api, Config or Minimum. SDK and Api entries go
 * through subclass hooks, one partner ad id at a time. Config and Minimum entries download an
 * image into a bitmap cache. Each outcome sets the entry's status (1 while loading, 2 on failure,
 * 3 on success) and posts LOOP_AD. The main-thread handler then asks AdManager.selectAd which
 * entry to render, and a timeout message forces that choice once the placement's timeout has
 * passed. Rendering or failing ends the cycle, and destroy and release drop the listeners, the
 * context, the list and the bitmaps. Events are reported through MobAgent, listener callbacks are
 * moved to the main thread, and clicks are sent to pages, URLs, installed apps or APK downloads.
 */
package com.library.zt.ad;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.library.zt.ZTConfigure;
import com.library.zt.R;
import com.library.zt.ad.data.AdError2;
import com.library.zt.ad.data.AdInfo;
import com.library.zt.ad.data.AdData;
import com.library.zt.ad.listener.AdEventListener;
import com.library.zt.ad.listener.AdLoadListener;
import com.library.zt.ad.listener.ConfigAdListener;
import com.library.zt.ad.listener.DownloadConfirmListener;
import com.library.zt.agent.MobAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Subclasses supply the partner load and render hooks and may take extra handler messages. loadAd
 * is final, so every placement starts through the same checks and loop.
 */
public abstract class LoadAd {

    //加载广告超时
    private static final int AD_LOAD_OVER_TIME = 10000;
    //轮询广告
    private static final int LOOP_AD = 10001;
    //加载失败广告显示失败
    private static final int AD_SHOW_FAIL = 10002;

    /**
     * Public and set to null by release; renderAd fails with code 101 when it is null at render
     * time.
     */
    public PlacementParams placementParams;
    /**
     * Set by loadAd and cleared by release. cacheImage treats a null value as the sign that the
     * instance was released, and recycles late bitmaps instead of storing them.
     */
    private Context context;

    /**
     * Event, load and config listeners are all cleared by destroy. Posted dispatches therefore
     * check them again before calling.
     */
    private AdEventListener eventListener;
    private AdLoadListener loadListener;
    private ConfigAdListener configListener;
    /**
     * Holds the list from AdInfo.getItems(); release calls clear on this same list object.
     */
    private List<AdData> adList;
    /**
     * Bitmaps keyed by AdData.getAdKey(). They are filled by loadImage and read and removed by
     * showCachedAd, and release recycles whatever is left.
     */
    private final Map<String, Bitmap> imageCache = new HashMap<>();

    /**
     * Taken from the placement params, or from AdInfo when the params lack them. They tag every
     * MobAgent event and APK download, and neither destroy nor release clears them.
     */
    private String appId;
    private String posId;

    /**
     * Once true, reportEvent sends nothing.
     */
    private boolean destroyed = false;
    /**
     * Makes notifyClose run its callbacks and destroy only once.
     */
    private boolean closed = false;
    /**
     * adShown and loadFailed together form isLoadEnd, which stops the loop, the timer and further
     * loads.
     */
    private boolean adShown;
    private boolean loadFailed;

    /**
     * Final; it stays true when the constructor gets null params.
     */
    private final boolean reportEnabled;

    /**
     * Runs on the main looper. destroy sets it to null, so every sender checks it first and
     * silently drops work after destroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Runs when the placement timeout passes. It calls selectAd with true and shows the
            // returned entry, or a cached Config or Minimum image, or else fails the whole
            // placement.
            if (msg.what == AD_LOAD_OVER_TIME) {
                removeMessages(AD_LOAD_OVER_TIME);
                // The placement was already shown or failed, so the timeout has nothing left to
                // decide.
                if (isLoadEnd()) return;

                AdData ad = AdManager.get().selectAd(adList, true);
                // Turns the selection into a key: no ad gives null, an empty AdData gives "fail",
                // and otherwise the ad key is used. Partner keys map to AdType; any other key is
                // tried against the image cache.
                String type = ad == null ? null : ad.isEmpty() ? "fail" : ad.getAdKey();
                if ("GDT".equals(type)) {
                    showAd(LoadAd.this, AdType.AD_TYPE_GDT, ad);
                } else if ("CSJ".equals(type)) {
                    showAd(LoadAd.this, AdType.AD_TYPE_CSJ, ad);
                } else if ("KS".equals(type)) {
                    showAd(LoadAd.this, AdType.AD_TYPE_KS, ad);
                } else if ("MS".equals(type)) {
                    showAd(LoadAd.this, AdType.AD_TYPE_MS, ad);
                } else if ("JT".equals(type)) {
                    showAd(LoadAd.this, AdType.AD_TYPE_JT, ad);
                } else if ("BD".equals(type)) {
                    showAd(LoadAd.this, AdType.AD_TYPE_BD, ad);
                } else if (showCachedAd(LoadAd.this, type)) {
                    release();
                } else {
                    log("广告加载超时");
                    loadFailed = true;

                    if (eventListener != null) {
                        eventListener.onRenderFail();
                    }
                    if (loadListener != null) {
                        loadListener.onOverTime();
                    }
                    // The timeout reports onRenderFail and onOverTime, then destroy clears
                    // listeners and the handler.
                    destroy();
                }
            } else if (msg.what == LOOP_AD) {
                if (isLoadEnd()) {
                    removeMessages(LOOP_AD);
                    removeMessages(AD_LOAD_OVER_TIME);
                    return;
                }
                // Here selectAd gets false, while the timeout path passes true.
                AdData ad = AdManager.get().selectAd(adList, false);
                String type = ad == null ? null : ad.isEmpty() ? "fail" : ad.getAdKey();
                if ("GDT".equals(type)) {
                    showAd(LoadAd.this, AdType.AD_TYPE_GDT, ad);
                } else if ("CSJ".equals(type)) {
                    showAd(LoadAd.this, AdType.AD_TYPE_CSJ, ad);
                } else if ("KS".equals(type)) {
                    showAd(LoadAd.this, AdType.AD_TYPE_KS, ad);
                } else if ("MS".equals(type)) {
                    showAd(LoadAd.this, AdType.AD_TYPE_MS, ad);
                } else if ("JT".equals(type)) {
                    showAd(LoadAd.this, AdType.AD_TYPE_JT, ad);
                } else if ("BD".equals(type)) {
                    showAd(LoadAd.this, AdType.AD_TYPE_BD, ad);
                } else if ("fail".equals(type)) {
                    log("全部广告加载失败");
                    loadFailed = true;

                    // The pending loop and timeout are cleared so that neither runs again for a
                    // placement that is about to be destroyed.
                    removeMessages(LOOP_AD);
                    removeMessages(AD_LOAD_OVER_TIME);

                    if (loadListener != null) {
                        loadListener.onFail(-11, "全部广告加载失败");
                    }
                    if (eventListener != null) {
                        eventListener.onRenderFail();
                    }
                    destroy();
                } else if (showCachedAd(LoadAd.this, type)) {
                    release();
                }
            } else if (msg.what == AD_SHOW_FAIL) {
                log("参数缺失广告显示失败");
                loadFailed = true;
                // Only LOOP_AD is removed. A pending timeout still fires, but it returns at once
                // because loadFailed is now true.
                removeMessages(LOOP_AD);

                Object obj = msg.obj;
                if ("noData".equals(obj)) {
                    if (loadListener != null) {
                        loadListener.onNotShow();
                    }
                } else if (obj instanceof AdError2) {
                    if (loadListener != null) {
                        AdError2 error = (AdError2) obj;
                        loadListener.onFail(error.getCode(), error.getMessage());
                    }
                } else {
                    if (loadListener != null) {
                        loadListener.onFail(-20, "参数缺失广告显示失败");
                    }
                }

                if (eventListener != null) {
                    eventListener.onRenderFail();
                }
                destroy();
            } else {
                // Any message id other than the three constants goes to the subclass.
                handleOtherMessage(msg);
            }
        }
    };

    /**
     * Copies the page and location as appId and posId, and takes the report flag. Null params
     * leave both ids null with reporting on, and a later loadAd then fails with -14.
     */
    public LoadAd(PlacementParams params) {
        this.placementParams = params;
        if (params != null) {
            this.appId = params.getPage();
            this.posId = placementParams.getLocation();
            this.reportEnabled = placementParams.isReportEnabled();
        } else {
            this.appId = null;
            this.posId = null;
            this.reportEnabled = true;
        }
    }

    public LoadAd(PlacementParams params, AdEventListener eventListener) {
        this(params);
        this.eventListener = eventListener;
    }

    /**
     * Marks the instance destroyed and frees its resources. Listeners and the handler are dropped,
     * so afterwards sendMessage, runOnHandler and scheduleNextLoad do nothing and no events are
     * reported. Overrides must call super.
     */
    @CallSuper
    public void destroy() {
        this.destroyed = true;
        release();
        this.eventListener = null;
        this.loadListener = null;
        this.configListener = null;
        this.handler = null;
    }

    public boolean isLoadEnd() {
        return adShown || loadFailed;
    }

    @CallSuper
    public final void loadAd(Context context) {
        if (!AdManager.isStarted()) {
            failWithError(-10, "中台广告SDK未初始化");
            return;
        }
        if (context == null) {
            failWithError(-12, "Context is Null");
            return;
        }
        this.context = context;
        if (placementParams == null) {
            failWithError(-14, "PlacementParams is Null");
            return;
        }

        List<AdData> dataList;
        try {
            // Any exception from reading the config, including a runtime exception, ends the load
            // with -13 and the exception's message.
            AdInfo adInfo = AdManager.get()
                    .getAdConfig(placementParams.getPage(), placementParams.getLocation());
            if (adInfo == null) {
                log("AdInfo is Null");
                sendMessage(AD_SHOW_FAIL, "noData");
                return;
            }
            // Placement ids given in the params take precedence; empty ones are filled from the
            // config.
            if (this.appId == null || this.appId.isEmpty()) {
                this.appId = adInfo.getPage();
            }
            if (this.posId == null || this.posId.isEmpty()) {
                this.posId = adInfo.getLocation();
            }
            dataList = adInfo.getItems();
            this.adList = dataList;
        } catch (Exception e) {
            e.printStackTrace();
            failWithError(-13, "获取数据异常，msg：" + e.getLocalizedMessage());
            return;
        }
        // A missing config or an empty item list is reported as "noData", which leads to onNotShow
        // rather than onFail.
        if (dataList == null || dataList.isEmpty()) {
            log("DataList is Null or Empty");
            sendMessage(AD_SHOW_FAIL, "noData");
            return;
        }

        // Stays true only when no entry has a recognised type; that case is reported as -15.
        boolean failed = true;
        // The timeout is in milliseconds. Any negative value disables the timer, while 0 posts the
        // timeout message immediately.
        int time = placementParams.getTimeout();
        try {
            for (AdData ad : adList) {
                if ("SDK".equals(ad.getType())
                        || "Api".equals(ad.getType())) {
                    failed = false;
                    // A partner entry starts with its first ad id, index 0.
                    loadPlatformAd(ad, time, 0);
                } else if ("Config".equals(ad.getType())) {
                    failed = false;
                    // Config and Minimum entries are marked loading and announced before their
                    // image request starts.
                    ad.setStatus(1);
                    notifyLoadStart(AdType.AD_TYPE_CONFIG, ad);
                    log("人工配置广告：" + ad);
                    loadImage(AdType.AD_TYPE_CONFIG, ad);
                } else if ("Minimum".equals(ad.getType())) {
                    failed = false;
                    ad.setStatus(1);
                    notifyLoadStart(AdType.AD_TYPE_MINIMUM, ad);
                    log("保底广告：" + ad);
                    loadImage(AdType.AD_TYPE_MINIMUM, ad);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (failed) {
            failWithError(-15, "没有广告加载");
        } else {
            // The timer is armed only while the placement is still undecided.
            if (time >= 0 && !isLoadEnd()) {
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(AD_LOAD_OVER_TIME, time);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends LoadAd> T setConfigListener(ConfigAdListener configListener) {
        this.configListener = configListener;
        return (T) this;
    }

    public LoadAd setEventListener(AdEventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    public LoadAd setLoadListener(AdLoadListener loadListener) {
        this.loadListener = loadListener;
        return this;
    }

    /**
     * Gets the image for a Config or Minimum entry. If a file for the URL is already in the image
     * cache folder, it is decoded at once on the calling thread. Otherwise the image is downloaded
     * with the shared OkHttp client, written to that file and decoded. Every result ends in
     * handleLoadSuccess or handleLoadFail.
     */
    private void loadImage(@NonNull final AdType adType, @NonNull final AdData ad) {
        OkHttpClient okHttpClient = ZTConfigure.getOkHttpClient();
        if (okHttpClient == null) {
            log("OkHttpClient IS NULL");
            handleLoadFail(adType, ad, 1, "OkHttpClient IS NULL");
            return;
        }
        String imgUrl = ad.getImageUrl();
        if (imgUrl == null || imgUrl.isEmpty()) {
            log("图片地址为空");
            handleLoadFail(adType, ad, 2, "图片地址为空");
            return;
        }

        String folderPath;
        // Uses the external cache directory when storage is mounted or not removable, and the
        // internal cache directory otherwise.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                || !Environment.isExternalStorageRemovable()) {
            folderPath = context.getExternalCacheDir().getAbsolutePath();
        } else {
            folderPath = context.getCacheDir().getAbsolutePath();
        }
        folderPath = folderPath + "/image/";
        // The file name is derived from the URL, so the same URL always maps to the same file and
        // a later load reuses the earlier download.
        String imgName = URLUtil.guessFileName(imgUrl, "attachment", "application/cn.trinea.download.file");
        String imgPath = folderPath + imgName;
        File file = new File(imgPath);

        // Start time for the load duration that handleLoadSuccess reports.
        final long time = System.currentTimeMillis();

        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            imageCache.put(ad.getAdKey(), bitmap);
            handleLoadSuccess(adType, ad, time);
            return;
        }

        Request request = new Request.Builder().url(imgUrl).get().build();
        // OkHttp runs these callbacks on its own thread. For that reason cacheImage posts to the
        // handler and the notify methods move listener calls to the main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Network or connection failures report code 2; HTTP errors and a missing body
                // report code 3.
                log(ad.getTitle() + "加载失败");
                handleLoadFail(adType, ad, 2, ad.getTitle() + "加载失败");
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                log(ad.getTitle() + "加载成功");

                // Once the placement has ended, the body is not read, but the response is still
                // closed and success is still reported. scheduleNextLoad does nothing in that
                // state.
                if (!isLoadEnd()) {
                    if (!response.isSuccessful()) {
                        response.close();
                        log(ad.getTitle() + "下载失败");
                        handleLoadFail(adType, ad, 3, ad.getTitle() + "下载失败");
                        return;
                    }
                    ResponseBody body = response.body();
                    if (body == null) {
                        log(ad.getTitle() + "下载失败");
                        handleLoadFail(adType, ad, 3, ad.getTitle() + "下载失败");
                        return;
                    }
                    InputStream inputStream = body.byteStream();
                    try {
                        File parent = file.getParentFile();
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }
                        // createNewFile returns false if the file already exists. In that case the
                        // copy is skipped and the existing file is decoded.
                        if (file.createNewFile()) {
                            try (FileOutputStream fos = new FileOutputStream(file)) {
                                int data;
                                while ((data = inputStream.read()) != -1) {
                                    fos.write(data);
                                }
                                fos.flush();
                            }
                        }
                        inputStream.close();
                        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                        cacheImage(ad.getAdKey(), bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                        file.delete();
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        cacheImage(ad.getAdKey(), bitmap);
                    }
                }
                response.close();
                handleLoadSuccess(adType, ad, time);
            }
        });
    }

    /**
     * Puts the bitmap into imageCache on the handler thread. After release (null context) the
     * bitmap is recycled instead of stored, and after destroy (null handler) the runnable is
     * dropped.
     */
    private void cacheImage(String key, Bitmap bitmap) {
        runOnHandler(() -> {
            if (context == null) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return;
            }
            imageCache.put(key, bitmap);
        });
    }

    @CallSuper
    public void release() {
        context = null;
        try {
            if (adList != null && !adList.isEmpty()) {
                adList.clear();
            }
            if (!imageCache.isEmpty()) {
                for (Map.Entry<String, Bitmap> entry : imageCache.entrySet()) {
                    Bitmap bitmap = entry.getValue();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                imageCache.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        placementParams = null;
    }

    /**
     * Called just before an APK download starts, in both the confirmed and the unconfirmed path of
     * openAd.
     */
    public void prepareDownload() { //下载应用广告才会调用
    }

    // Loads one ad of a partner platform, trying its ad ids in order starting at the given index
    private void loadPlatformAd(@NonNull AdData ad, int adTime, int times) {
        // Example: with ids ["", "a"] and times 0, the empty id is reported with code 5 and the
        // call recurses with index 1, which loads "a". When the index passes the last id, the
        // entry is marked failed (status 2) and LOOP_AD is posted.
        try {
            List<String> idList = ad.getAdPartnerAdId();
            if (idList == null || idList.isEmpty()) {
                ad.setStatus(2);
                scheduleNextLoad();
                return;
            }
            int size = idList.size();
            if (times >= size) {
                ad.setStatus(2);
                scheduleNextLoad();
                return;
            }
            String adId = idList.get(times);
            if (adId == null || adId.isEmpty()) {
                // An empty id is reported only for known partner keys; other keys skip the report
                // but still move on.
                if ("GDT".equals(ad.getAdPartnerKey())) {
                    notifyLoadFail(AdType.AD_TYPE_GDT, ad, 5, "广告id错误，id必须不为空");
                } else if ("CSJ".equals(ad.getAdPartnerKey())) {
                    notifyLoadFail(AdType.AD_TYPE_CSJ, ad, 5, "广告id错误，id必须不为空");
                } else if ("KS".equals(ad.getAdPartnerKey())) {
                    notifyLoadFail(AdType.AD_TYPE_KS, ad, 5, "广告id错误，id必须不为空");
                } else if ("MS".equals(ad.getAdPartnerKey())) {
                    notifyLoadFail(AdType.AD_TYPE_MS, ad, 5, "广告id错误，id必须不为空");
                } else if ("JT".equals(ad.getAdPartnerKey())) {
                    notifyLoadFail(AdType.AD_TYPE_JT, ad, 5, "广告id错误，id必须不为空");
                } else if ("BD".equals(ad.getAdPartnerKey())) {
                    notifyLoadFail(AdType.AD_TYPE_BD, ad, 5, "广告id错误，id必须不为空");
                }
                int next = times + 1;
                if (next >= size) {
                    ad.setStatus(2);
                    scheduleNextLoad();
                    return;
                }
                if (!isLoadEnd()) {
                    loadPlatformAd(ad, adTime, next);
                }
                return;
            }
            // Records which id is being tried; reportEvent sends it as ad_partner_ad_id.
            ad.setAdPartnerCurrentAdId(adId);
            if ("GDT".equals(ad.getAdPartnerKey())) {
                log("广点通广告开始加载：" + ad);
                // When isGdtReady is false, no load starts and this entry's status and the loop
                // are left untouched. The same holds for KS and MS below.
                if (AdManager.isGdtReady()) {
                    ad.setStatus(1);
                    notifyLoadStart(AdType.AD_TYPE_GDT, ad);
                    loadGdtAd(ad, adTime, times);
                }
            } else if ("CSJ".equals(ad.getAdPartnerKey())) {
                log("穿山甲广告开始加载：" + ad);
                ad.setStatus(1);
                notifyLoadStart(AdType.AD_TYPE_CSJ, ad);
                loadCsjAd(ad, adTime, times);
            } else if ("KS".equals(ad.getAdPartnerKey())) {
                log("快手广告开始加载：" + ad);
                if (AdManager.isKsReady()) {
                    ad.setStatus(1);
                    notifyLoadStart(AdType.AD_TYPE_KS, ad);
                    loadKsAd(ad, adTime, times);
                }
            } else if ("MS".equals(ad.getAdPartnerKey())) {
                log("美数广告开始加载：" + ad);
                if (AdManager.isMsReady()) {
                    ad.setStatus(1);
                    notifyLoadStart(AdType.AD_TYPE_MS, ad);
                    loadMsAd(ad, adTime, times);
                }
            } else if ("JT".equals(ad.getAdPartnerKey())) {
                log("佳投广告开始加载：" + ad);
                ad.setStatus(1);
                notifyLoadStart(AdType.AD_TYPE_JT, ad);
                loadJtAd(ad, adTime, times);
            } else if ("BD".equals(ad.getAdPartnerKey())) {
                log("百度广告开始加载：" + ad);
            }
        } catch (Exception e) {
            // A load error is mapped to its AdType and reported as code 6 through handleLoadFail.
            // Unknown partner keys produce no report.
            e.printStackTrace();
            AdType adType = null;
            if ("GDT".equals(ad.getAdPartnerKey())) {
                adType = AdType.AD_TYPE_GDT;
            } else if ("CSJ".equals(ad.getAdPartnerKey())) {
                adType = AdType.AD_TYPE_CSJ;
            } else if ("KS".equals(ad.getAdPartnerKey())) {
                adType = AdType.AD_TYPE_KS;
            } else if ("MS".equals(ad.getAdPartnerKey())) {
                adType = AdType.AD_TYPE_MS;
            } else if ("JT".equals(ad.getAdPartnerKey())) {
                adType = AdType.AD_TYPE_JT;
            } else if ("BD".equals(ad.getAdPartnerKey())) {
                adType = AdType.AD_TYPE_BD;
            }
            if (adType != null) {
                handleLoadFail(adType, ad, 6, "加载异常，msg：" + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Empty by default. An override can report its outcome through handleLoadSuccess,
     * handleLoadFail or retryOnFail, which set the entry's status and post LOOP_AD.
     */
    public void loadCsjAd(@NonNull AdData ad, int adTime, int times) {
    }

    public void loadKsAd(@NonNull AdData ad, int adTime, int times) {
    }

    public void loadMsAd(@NonNull AdData ad, int adTime, int times) {
    }

    public void loadGdtAd(@NonNull AdData ad, int adTime, int times) {
    }

    /**
     * When this returns true, renderAd fails with code 102 if the params have no container.
     */
    public boolean requiresContainer() {
        return true;
    }

    /**
     * Receives every handler message whose id is not 10000, 10001 or 10002, for example one sent
     * by a subclass through sendMessage.
     */
    public void handleOtherMessage(@NonNull Message msg) {
    }

    public void loadJtAd(@NonNull AdData ad, int adTime, int times) {
    }

    /**
     * renderAd calls these render hooks after it has set adShown and removed the loop and timeout
     * messages. An exception thrown here becomes render failure 103.
     */
    public void renderCsjAd(@NonNull AdData ad, ViewGroup container) {
    }

    public void renderKsAd(@NonNull AdData ad, ViewGroup container) {
    }

    public void renderMsAd(@NonNull AdData ad, ViewGroup container) {
    }

    public void renderJtAd(@NonNull AdData ad, ViewGroup container) {
    }

    public void renderBdAd(@NonNull AdData ad, ViewGroup container) {
    }

    public void renderGdtAd(@NonNull AdData ad, ViewGroup container) {
    }

    /**
     * Used for Config and Minimum entries with their cached bitmap; renderAd skips it when the ad
     * or the bitmap is null.
     */
    public void renderCustomAd(@NonNull AdType adType, @NonNull AdData ad, @NonNull Bitmap bitmap, ViewGroup container) {
    }

    /**
     * Does nothing after destroy, because the handler is then null.
     */
    public void runOnHandler(Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        }
    }

    /**
     * Returns false after destroy, or when the handler refuses the message.
     */
    public boolean sendMessage(int messageId, Object object) {
        if (handler != null) {
            Message message = new Message();
            message.what = messageId;
            message.obj = object;
            return handler.sendMessage(message);
        }
        return false;
    }

    public boolean sendDelayedMessage(int messageId, Object object, long delayMillis) {
        if (handler != null) {
            Message message = new Message();
            message.what = messageId;
            message.obj = object;
            return handler.sendMessageDelayed(message, delayMillis);
        }
        return false;
    }

    public void removeMessage(int messageId) {
        if (handler != null) {
            handler.removeMessages(messageId);
        }
    }

    /**
     * Reports a "view" event, then tells both listeners.
     */
    public void notifyExposure(@NonNull AdType adType, AdData ad) {
        reportEvent(ad, "view", "success", null);
        if (eventListener != null) {
            eventListener.onAdExposure();
        }
        if (loadListener != null) {
            loadListener.onExposure(adType);
        }
    }

    /**
     * Reports a "pull" event. Off the main thread the listener call is posted; dispatchLoadStart
     * checks the listener again, because destroy may clear it before the post runs.
     */
    public void notifyLoadStart(@NonNull AdType adType, AdData ad) {
        reportEvent(ad, "pull", "success", null);

        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (loadListener != null) {
                loadListener.onLoadStart(adType);
            }
        } else {
            if (handler != null && loadListener != null) {
                handler.post(() -> dispatchLoadStart(adType));
            }
        }
    }

    /**
     * The reported error string is the code plus the first run of digits in the message. For
     * example, code 6 with the message "加载异常，msg：timeout 30s" gives "6-30", and a message without
     * digits gives just "6".
     */
    public void notifyLoadFail(@NonNull AdType adType, AdData ad, int errorCode, String errorMessage) {
        String error = "" + errorCode;
        if (errorMessage != null && !errorMessage.isEmpty()) {
            Pattern pattern = Pattern.compile("\\d+");
            Matcher matcher = pattern.matcher(errorMessage);
            if (matcher.find()) {
                String group = matcher.group(0);
                error += "-" + group;
            }
        }
        reportEvent(ad, "access", "fail", error);

        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (loadListener != null) {
                loadListener.onLoadFail(adType, errorCode, errorMessage);
            }
        } else {
            if (handler != null && loadListener != null) {
                handler.post(() -> dispatchLoadFail(adType, errorCode, errorMessage));
            }
        }
    }

    /**
     * Tells both listeners, then destroys the instance, so a render failure always ends the
     * placement.
     */
    public void notifyRenderFail(@NonNull AdType adType, int errorCode, String errorMessage) {
        if (loadListener != null) {
            loadListener.onRenderFail(adType, errorCode, errorMessage);
        }
        if (eventListener != null) {
            eventListener.onRenderFail();
        }
        destroy();
    }

    /**
     * Unlike exposure and click, showing sends no MobAgent event.
     */
    public void notifyShow(@NonNull AdType adType) {
        if (eventListener != null) {
            eventListener.onAdShow();
        }
        if (loadListener != null) {
            loadListener.onShow(adType);
        }
    }

    public void notifyClick(@NonNull AdType adType, AdData ad) {
        reportEvent(ad, "click", "success", null);

        if (eventListener != null) {
            eventListener.onAdClicked();
        }
        if (loadListener != null) {
            loadListener.onClicked(adType);
        }
    }

    public void notifyPlayComplete(AdData ad) {
        reportEvent(ad, "play_complete", "success", null);
    }

    /**
     * Only the first call notifies listeners and destroys; later calls return at once. The load
     * listener is skipped when adType is null.
     */
    public void notifyClose(AdType adType) {
        if (closed) return;
        closed = true;
        if (loadListener != null && adType != null) {
            loadListener.onAdClose(adType);
        }
        if (eventListener != null) {
            eventListener.onAdClose();
        }
        destroy();
    }

    /**
     * Marks the entry loaded (status 3) and posts LOOP_AD before reporting. Load time is now minus
     * startTime in milliseconds, for example 1250 for a start 1.25 s ago. A null ad is ignored
     * entirely.
     */
    public void handleLoadSuccess(@NonNull AdType adType, AdData ad, long startTime) {
        if (ad == null) return;
        ad.setStatus(3);
        scheduleNextLoad();
        reportEvent(ad, "access", "success", null);
        long loadTime = System.currentTimeMillis() - startTime;
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (loadListener != null) {
                loadListener.onLoadSuccess(adType);
            }
            if (loadListener != null) {
                loadListener.onLoadTime(adType, loadTime);
            }
        } else {
            if (handler != null && loadListener != null) {
                handler.post(() -> dispatchLoadSuccess(adType, loadTime));
            }
        }
    }

    /**
     * Goes through AD_SHOW_FAIL so onFail, onRenderFail and destroy run on the main thread. After
     * destroy, only the log line remains.
     */
    public void failWithError(int errorCode, String errorMessage) {
        log(errorMessage);
        sendMessage(AD_SHOW_FAIL, new AdError2(errorCode, errorMessage));
    }

    /**
     * Marks the entry failed (status 2), posts LOOP_AD so selection can move on, and reports the
     * failure.
     */
    public void handleLoadFail(@NonNull AdType adType, AdData ad, int errorCode, String errorMessage) {
        if (ad == null) return;
        ad.setStatus(2);
        scheduleNextLoad();
        notifyLoadFail(adType, ad, errorCode, errorMessage);
    }

    /**
     * Reports the failure, then tries the same entry's next ad id (times + 1). When that index is
     * past the last id, loadPlatformAd marks the entry failed. A null ad only posts LOOP_AD.
     */
    public void retryOnFail(@NonNull AdType adType, AdData ad, int adTime, int times, int errorCode, String errorMessage) {
        notifyLoadFail(adType, ad, errorCode, errorMessage);
        if (ad != null) {
            int index = times + 1;
            if (!isLoadEnd()) {
                loadPlatformAd(ad, adTime, index);
            }
        } else {
            scheduleNextLoad();
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Selection always runs later on the main thread, never inside the caller, and stops once the
     * placement has ended.
     */
    private void scheduleNextLoad() {
        if (!isLoadEnd()) {
            if (handler != null) {
                handler.sendEmptyMessage(LOOP_AD);
            }
        }
    }

    /**
     * Writes to logcat only in debug mode.
     */
    public void log(String msg) {
        if (ZTConfigure.isDebug()) {
            Log.d("ZTAD", getClass().getSimpleName() + "：" + msg);
        }
    }

    /**
     * Builds the event's JSON payload from the entry. A null errorCode leaves the error_code key
     * out, because JSONObject.put with a null value removes the key. If building the JSON throws,
     * the event is still sent with null extra info.
     */
    private void reportEvent(AdData ad, String event, String status, String errorCode) {
        if (destroyed) return;
        if (ad == null) return;
        String extraInfo = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", status);
            jsonObject.put("type", ad.getType());
            jsonObject.put("ad_partner", ad.getAdPartnerKey());
            jsonObject.put("ad_partner_app_id", ad.getAdPartnerAppId());
            jsonObject.put("ad_partner_ad_id", ad.getAdPartnerCurrentAdId());
            jsonObject.put("title", ad.getTitle());
            jsonObject.put("error_code", errorCode);
            extraInfo = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MobAgent.onAdEvent(appId, posId, event, extraInfo, reportEnabled);
    }

    /**
     * These posted dispatchers check the listener again, because destroy may have cleared it
     * between posting and running.
     */
    private void dispatchLoadStart(AdType adType) {
        if (loadListener != null) {
            loadListener.onLoadStart(adType);
        }
    }

    private void dispatchLoadFail(AdType adType, int errorCode, String errorMessage) {
        if (loadListener != null) {
            loadListener.onLoadFail(adType, errorCode, errorMessage);
        }
    }

    private void dispatchLoadSuccess(AdType adType, long loadTime) {
        if (loadListener != null) {
            loadListener.onLoadSuccess(adType);
        }
        if (loadListener != null) {
            loadListener.onLoadTime(adType, loadTime);
        }
    }

    /**
     * Routes a click. "JumpPage" entries open an app page. Non-http URLs go to AdManager.openUrl.
     * An http(s) URL whose part before "?" ends in ".apk" launches the installed package or
     * installs or downloads the APK. Any other http(s) URL is handed to the config listener. The
     * click is reported only on paths that act.
     */
    public void openAd(@NonNull AdType adType, @NonNull AdData ad, Context context) {
        if ("JumpPage".equals(ad.getSkipType())) {  //跳转页面
            Intent intent = AdManager.get()
                    .createJumpIntent(context, ad.getPage(), ad.getPageParams());
            // The click is counted only when an intent was built and a context exists.
            if (intent == null || context == null) return;
            notifyClick(adType, ad);
            context.startActivity(intent);
            return;
        }

        String url = ad.getUrl();
        if (url == null || url.isEmpty()) return;

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            notifyClick(adType, ad);
            AdManager.get().openUrl(url);
            return;
        }

        // Strips the query so the ".apk" check looks only at the path.
        int index = url.indexOf("?");
        String address = url;
        if (index > 0) {
            address = url.substring(0, index);
        }
        if (address != null && address.endsWith(".apk")) {
            Uri uri = Uri.parse(url);
            String pkgName = uri.getQueryParameter("pkgName");
            if (pkgName != null && !pkgName.isEmpty()) {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    Intent intent = packageManager.getLaunchIntentForPackage(pkgName);
                    if (intent != null) {
                        notifyClick(adType, ad);
                        // NEW_TASK lets a non-Activity context start the app.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    }
                }
            }

            String appName = uri.getQueryParameter("appName");
            String appIcon = uri.getQueryParameter("appIcon");

            String path;
            // Uses the same cache directory choice as loadImage, but without the "/image/"
            // subfolder.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                    || !Environment.isExternalStorageRemovable()) {
                path = context.getExternalCacheDir().getAbsolutePath();
            } else {
                path = context.getCacheDir().getAbsolutePath();
            }
            String file = URLUtil.guessFileName(url, "attachment", "application/cn.trinea.download.file");
            // If this file already exists, the APK is installed instead of downloaded again.
            File down = new File(path + "/" + file);

            if (ZTConfigure.isDownloadConfirm()) {
                // The prompt says install or download depending on whether the file exists, and
                // names the app when appName is present.
                String action = down.exists() ? "安装" : "下载";
                String tip = "确认" + action + "应用吗？";
                if (appName != null && !appName.isEmpty()) { //有应用名才显示应用名
                    tip = "确认" + action + appName + "吗？";
                }
                showConfirmDialog(context, tip, new DownloadConfirmListener() {
                    @Override
                    public void onConfirm() {
                        notifyClick(adType, ad);
                        if (down.exists()) {
                            AdManager.get().installApk(down);
                        } else {
                            prepareDownload();
                            // notifyClick runs before notifyClose because close destroys the
                            // instance, and reportEvent stops after that. The download still gets
                            // appId and posId, since destroy leaves those fields set.
                            notifyClose(adType);
                            AdManager.get().downloadAd(adType, url, down, appIcon, appName, ad.getTitle(), appId, posId);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            } else {
                notifyClick(adType, ad);
                if (down.exists()) {
                    AdManager.get().installApk(down);
                } else {
                    prepareDownload();
                    notifyClose(adType);
                    AdManager.get().downloadAd(adType, url, down, appIcon, appName, ad.getTitle(), appId, posId);
                }
            }
        } else {
            // Non-APK web links are left to the config listener; the click is counted whether or
            // not a listener is set.
            if (configListener != null) {
                configListener.onClick(url, ad.getPageParams());
            }
            notifyClick(adType, ad);
        }
    }

    /**
     * Shows a confirm dialog only for an Activity that is not finishing; otherwise neither
     * callback ever fires. The positive button's listener is replaced after show. isConfirmed is
     * set before dismiss, so the dismiss listener calls onCancel only for other ways of closing.
     * The window is sized to 95% of the display width, for example 1026 px on a 1080 px display.
     */
    public void showConfirmDialog(Context context, String message, DownloadConfirmListener downloadConfirmListener) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
            AtomicBoolean isConfirmed = new AtomicBoolean(false);

            AlertDialog alertDialog = new AlertDialog.Builder(context,
                    R.style.AlertDialogCustom)
                    .setTitle("温馨提示")
                    .setMessage(message)
                    .setPositiveButton("确认", null)
                    .setNegativeButton("取消", null)
                    .setOnDismissListener(dialog -> {
                        if (!isConfirmed.get() && downloadConfirmListener != null) {//取消监听
                            downloadConfirmListener.onCancel();
                        }
                    })
                    .show();
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(v -> {
                        isConfirmed.set(true);
                        alertDialog.dismiss();
                        if (downloadConfirmListener != null) {
                            downloadConfirmListener.onConfirm();
                        }
                    });

            Window dialogWindow = alertDialog.getWindow();
            Display display = dialogWindow.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (display.getWidth() * 0.95);
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Renders a cached image only if a bitmap exists under adName and the list has a Config or
     * Minimum entry with that key. The bitmap is removed from the cache before rendering, so the
     * caller's following release does not recycle the one being shown.
     */
    public static boolean showCachedAd(LoadAd loadAd, String adName) {
        if (loadAd.imageCache.isEmpty() || adName == null) return false;
        Bitmap bitmap = loadAd.imageCache.get(adName);
        if (bitmap == null) return false;
        if (loadAd.adList == null || loadAd.adList.isEmpty()) return false;
        for (AdData ad : loadAd.adList) {
            if (ad == null) continue;
            if ("Config".equals(ad.getType())
                    && adName.equals(ad.getAdKey())) {
                loadAd.imageCache.remove(adName);
                loadAd.renderAd(AdType.AD_TYPE_CONFIG, ad, bitmap);
                return true;
            } else if ("Minimum".equals(ad.getType())
                    && adName.equals(ad.getAdKey())) {
                loadAd.imageCache.remove(adName);
                loadAd.renderAd(AdType.AD_TYPE_MINIMUM, ad, bitmap);
                return true;
            }
        }
        return false;
    }

    /**
     * Partner ads render without a bitmap, and the load data is released right after.
     */
    public static void showAd(LoadAd loadAd, AdType adType, AdData ad) {
        loadAd.renderAd(adType, ad, null);
        loadAd.release();
    }

    /**
     * adShown is set first, so the placement counts as ended even if rendering then fails. The
     * loop and timeout messages are cleared. Failures 100 to 103 go through notifyRenderFail,
     * which destroys the instance.
     */
    private void renderAd(@NonNull AdType adType, AdData ad, Bitmap bitmap) {
        this.adShown = true;

        removeMessage(LOOP_AD);
        removeMessage(AD_LOAD_OVER_TIME);

        if (context == null) {
            log("Context为null，显示失败");
            notifyRenderFail(adType, 100, "Context为null，显示失败");
            return;
        }
        if (placementParams == null) {
            log("PlacementParams为null，显示失败");
            notifyRenderFail(adType, 101, "PlacementParams为null，显示失败");
            return;
        }
        ViewGroup container = placementParams.getContainer();
        if (requiresContainer()) {
            if (container == null) {
                log("Container为null，显示失败");
                notifyRenderFail(adType, 102, "Container为null，显示失败");
                return;
            }
        }

        try {
            if (adType == AdType.AD_TYPE_GDT) {
                renderGdtAd(ad, container);
            } else if (adType == AdType.AD_TYPE_CSJ) {
                renderCsjAd(ad, container);
            } else if (adType == AdType.AD_TYPE_KS) {
                renderKsAd(ad, container);
            } else if (adType == AdType.AD_TYPE_MS) {
                renderMsAd(ad, container);
            } else if (adType == AdType.AD_TYPE_JT) {
                renderJtAd(ad, container);
            } else if (adType == AdType.AD_TYPE_BD) {
                renderBdAd(ad, container);
            } else {
                // Types other than the partner ones need both the entry and its bitmap; otherwise
                // nothing is rendered.
                if (ad != null && bitmap != null) {
                    renderCustomAd(adType, ad, bitmap, container);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            log("显示广告异常");
            notifyRenderFail(adType, 103, "显示广告异常");
        }
    }
}
