package com.library.zt.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.library.zt.ZTConfigure;
import com.library.zt.ad.data.AdData;
import com.library.zt.ad.data.PendingAd;
import com.library.zt.ad.jt.JtNativeAd;
import com.library.zt.ad.listener.DownloadConfirmListener;
import com.library.zt.ad.listener.JtAdCallback;
import com.library.zt.ad.listener.SplashAdListener;
import com.library.zt.ad.listener.SplashAgentListener;
import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.ad.splash.SplashAdLoader;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述： 开屏广告
 * <p/>
 */
public class SplashAd extends LoadAd {

    //广点通开屏广告
    private final Map<String, SplashAD> gdtAds = new HashMap<>();
    //穿山甲开屏广告
    private final Map<String, TTSplashAd> csjAds = new HashMap<>();
    //快手开屏广告
    private final Map<String, KsSplashScreenAd> ksAds = new HashMap<>();
    //美数开屏广告
    private final Map<String, ISplashAd> msAds = new HashMap<>();
    //佳投开屏广告
    private final Map<String, JtNativeAd> jtAds = new HashMap<>();

    /**
     * Set just before SplashAD.showAd in renderGdtAd so onNoAD can tell a failure after display
     * (render failure) from a load failure (retried); destroy() resets it.
     */
    private boolean gdtShown;
    /**
     * Plays the same role as gdtShown for the ISplashAd path: it is set in renderMsAd and read in
     * onAdError.
     */
    private boolean msShown;
    /**
     * Set when a countdown reaches zero (the GDT tick or the local countdown), so a later
     * onADDismissed does not send a second notifyClose.
     */
    private boolean timeUp;
    /**
     * Wall-clock time in milliseconds at which the local countdown ends; set to now + 5000 when
     * the countdown starts and read by handleOtherMessage.
     */
    private long endTime;

    /**
     * Receives onAdTick and onAdSkip. It is null-checked at each use because destroy() clears it
     * while SDK callbacks can still arrive.
     */
    private SplashAdListener adListener;
    /**
     * Told of a skip before adListener, and also registered with the base class as the load
     * listener.
     */
    private SplashAgentListener agentListener;

    /**
     * 构造方法
     *
     * @param placementParams 广告参数
     */
    public SplashAd(PlacementParams placementParams) {
        // No listener is kept here; attach one later with setAdListener or setAgentListener.
        super(placementParams);
    }

    /**
     * 注册回调
     *
     * @param adListener 回调
     */
    public SplashAd(PlacementParams placementParams, SplashAdListener adListener) {
        // The listener goes to the base class and to adListener, so base-class events and the tick
        // and skip calls in this class reach the same object.
        super(placementParams, adListener);
        this.adListener = adListener;
    }

    @Override
    public void destroy() {
        super.destroy();
        gdtShown = false;
        msShown = false;
        adListener = null;
        agentListener = null;
    }

    /**
     * Order matters: both listeners hear of the skip first, and only then does destroy() clear
     * them; calling destroy() first would leave nobody to notify.
     */
    public void notifySkip(@NonNull AdType adType) {
        if (agentListener != null) {
            agentListener.onSkip(adType);
        }
        if (adListener != null) {
            adListener.onAdSkip();
        }
        destroy();
    }

    /**
     * Also registered as the base event listener; returns this so calls can be chained.
     */
    public SplashAd setAdListener(SplashAdListener adListener) {
        this.adListener = adListener;
        setEventListener(adListener);
        return this;
    }

    /**
     * Also registered as the base load listener; returns this for chaining.
     */
    public SplashAd setAgentListener(SplashAgentListener agentListener) {
        this.agentListener = agentListener;
        setLoadListener(agentListener);
        return this;
    }

    @Override
    public void loadCsjAd(@NonNull final AdData adItem, int attemptNum, int pullCount) {
        final AdType adType = AdType.AD_TYPE_CSJ;
        // A null TTAdNative goes to handleLoadFail with code 3 instead of retryOnFail, so this
        // case is not retried from here.
        final TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(getContext());
        if (ttAdNative == null) {
            handleLoadFail(adType, adItem, 3, "TTAdNative 创建失败");
            return;
        }

        // The code id is also the csjAds key that renderCsjAd reads back through the same AdData.
        final String codeId = adItem.getAdPartnerCurrentAdId();

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(placementParams.getViewWidth(), placementParams.getViewHeight())
                .setSupportDeepLink(true)
                .build();
        // Taken before the request starts, so handleLoadSuccess receives the request start time.
        final long startTime = System.currentTimeMillis();
        TTAdNative.SplashAdListener splashAdListener = new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                log("穿山甲开屏广告加载失败，code：" + code + "，msg：" + message);
                retryOnFail(adType, adItem, attemptNum, pullCount, code, message);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                log("穿山甲开屏广告加载成功");
                // The ad object is kept only while isLoadEnd() is false; handleLoadSuccess is
                // called either way, leaving the base class to deal with a late success.
                if (!isLoadEnd()) {
                    csjAds.put(codeId, ad);
                }
                handleLoadSuccess(adType, adItem, startTime);
            }

            @Override
            public void onTimeout() {
                log("穿山甲开屏广告加载超时");
                // A timeout is retried like an error, with the fixed code 4011.
                retryOnFail(adType, adItem, attemptNum, pullCount,
                        4011, "开屏广告请求超时");
            }
        };

        // The value passed to loadSplashAd is attemptNum clamped to 3..5: attemptNum 1 gives 3, 4
        // gives 4 and 9 gives 5.
        int timout = 3;
        //超时时间限定在3到5之间
        if (attemptNum >= 3) {
            timout = attemptNum;
        }
        if (timout > 5) {
            timout = 5;
        }

        // On the main thread the request is made at once. From any other thread it is handed to
        // runOnHandler with a final copy of the timeout, because the lambda cannot capture the
        // reassigned local.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ttAdNative.loadSplashAd(adSlot, splashAdListener, timout);
        } else {
            final int timoutF = timout;
            runOnHandler(() -> loadCsjSplash(ttAdNative, adSlot, splashAdListener, timoutF));
        }
    }

    /**
     * Static helper that gives the posted lambda a single call; it only forwards to loadSplashAd.
     */
    private static void loadCsjSplash(TTAdNative ttAdNative, AdSlot adSlot,
                                      TTAdNative.SplashAdListener splashAdListener, int timout) {
        ttAdNative.loadSplashAd(adSlot, splashAdListener, timout);
    }

    @Override
    public void loadGdtAd(@NonNull AdData adItem, int attemptNum, final int pullCount) {
        final AdType adType = AdType.AD_TYPE_GDT;
        final long startTime = System.currentTimeMillis();
        // Used both as the SplashAD id and as the gdtAds key that renderGdtAd reads.
        final String gdtId = adItem.getAdPartnerCurrentAdId();
        // The listener needs an effectively final copy because attemptNum is reassigned by the
        // clamp below, so retries use the original, unclamped attempt number.
        final int attemptNumTemp = attemptNum;
        SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADPresent() {
                log("广点通开屏广告显示成功");
                notifyShow(adType);
            }

            @Override
            public void onADExposure() {
                log("广点通开屏广告曝光");
                notifyExposure(adType, adItem);
            }

            @Override
            public void onADClicked() {
                log("广点通开屏广告用户点击");
                notifyClick(adType, adItem);
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                // Milliseconds are rounded to whole seconds: 4400 gives 4 and 499 gives 0. A
                // result of 0 or less sets timeUp and closes the ad instead of sending a tick.
                int residueTime = Math.round(millisUntilFinished / 1000f);
                if (residueTime <= 0) {
                    timeUp = true;
                    notifyClose(adType);
                    return;
                }
                if (adListener != null) {
                    adListener.onAdTick(residueTime);
                }
            }

            @Override
            public void onADDismissed() {
                log("广点通开屏广告显示关闭");
                // Skips the close that onADTick already sent when the countdown reached zero, so
                // listeners see only one close.
                if (!timeUp) {
                    notifyClose(adType);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (adError == null) {
                    log("广点通开屏广告加载失败");
                } else {
                    log("广点通开屏广告加载失败，code：" + adError.getErrorCode() + "，msg：" + adError.getErrorMsg());
                }
                // A null AdError still produces a code and a message: code 2 with a fixed text.
                int code;
                String msg;
                if (adError != null) {
                    code = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                } else {
                    code = 2;
                    msg = "未知错误";
                }

                // Once renderGdtAd has set gdtShown and loading is over, the error is reported as
                // a render failure; otherwise it counts as a load failure and goes to retryOnFail.
                if (gdtShown && isLoadEnd()) {
                    notifyRenderFail(adType, code, msg);
                } else {
                    retryOnFail(adType, adItem, attemptNumTemp, pullCount, code, msg);
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                log("广点通开屏广告加载成功，广告过期时间：" + expireTimestamp);
                // The SplashAD was stored in gdtAds before fetching, so success only needs to be
                // reported to the base class.
                handleLoadSuccess(adType, adItem, startTime);
            }
        };

        //拉取超时限定在3到5之间
        attemptNum = attemptNum < 3 ? 3 : attemptNum;
        if (attemptNum > 5) {
            attemptNum = 5;
        }

        // attemptNum, now clamped to 3..5 (0 becomes 3, 7 becomes 5), is passed as the last
        // SplashAD constructor argument.
        SplashAD splashAd = new SplashAD(getContext(), gdtId, splashADListener, attemptNum);
        // Stored before fetching, and whatever the outcome, because this SplashAD instance is the
        // one fetchAdOnly fills and renderGdtAd later shows; its listener stays active through
        // display.
        gdtAds.put(gdtId, splashAd);
        // Only fetches; nothing appears until renderGdtAd calls showAd on the stored instance.
        splashAd.fetchAdOnly();
    }

    @Override
    public void loadJtAd(@NonNull AdData adItem, int attemptNum, int pullCount) {
        final AdType adType = AdType.AD_TYPE_JT;
        final long startTime = System.currentTimeMillis();
        final String adId = adItem.getAdPartnerCurrentAdId();
        // The placement's skip view is handed to JtNativeAd as its third constructor argument.
        View decorView = placementParams.getSkipView();
        // The float view stays as the caller left it until onADShow makes it visible.
        final View logoView = placementParams.getFloatView();

        final JtNativeAd jtAd = new JtNativeAd(adItem.getAdPartnerAppId(), adId, decorView);
        jtAd.setAdWidth(placementParams.getViewWidth());
        jtAd.setAdHeight(placementParams.getViewHeight());
        // This single callback object serves both the load and the later display started by
        // renderJtAd, so show, tick, skip and close events all arrive here.
        jtAd.setAdCallback(new JtAdCallback() {
            @Override
            public void onADLoad() {
                log("佳投开屏广告加载成功");
                // Follows the same late-success rule as CSJ: the ad is kept only while isLoadEnd()
                // is false.
                if (!isLoadEnd()) {
                    jtAds.put(adId, jtAd);
                }
                handleLoadSuccess(adType, adItem, startTime);
            }

            @Override
            public void onADError(int code, String msg) {
                log("佳投开屏广告加载失败，code：" + code + "，msg：" + msg);
                retryOnFail(adType, adItem, attemptNum, pullCount, code, msg);
            }

            @Override
            public void onADClicked() {
                log("佳投开屏广告用户点击");
                notifyClick(adType, adItem);
            }

            @Override
            public void onADExposure() {
                log("佳投开屏广告曝光");
                notifyExposure(adType, adItem);
            }

            @Override
            public void onAdTick(int millisUntilFinished) {
                if (adListener != null) {
                    adListener.onAdTick(millisUntilFinished);
                }
            }

            @Override
            public void onAdSkip() {
                log("佳投用户跳过开屏广告");
                // notifySkip also calls destroy(), so later callbacks from this ad find null
                // listeners.
                notifySkip(adType);
            }

            @Override
            public void onADShow() {
                log("佳投开屏广告显示成功");
                if (logoView != null) {
                    logoView.setVisibility(View.VISIBLE);
                }
                notifyShow(adType);
            }

            @Override
            public void onRenderFail(int code, String msg) {
                log("佳投开屏广告渲染失败，code：" + code + "，msg：" + msg);
                notifyRenderFail(adType, code, msg);
            }

            @Override
            public void onADClose() {
                log("佳投开屏广告关闭");
                notifyClose(adType);
            }
        });
        jtAd.loadAd(getContext());
    }

    @Override
    public void loadKsAd(@NonNull AdData adItem, int attemptNum, int pullCount) {
        final AdType adType = AdType.AD_TYPE_KS;
        // This id is also the ksAds key, and it must parse as a long to become the KsScene id.
        String ksId = adItem.getAdPartnerCurrentAdId();
        long sceneId;
        try {
            // A non-numeric id such as "abc" is sent to retryOnFail with code 5 instead of being
            // thrown.
            sceneId = Long.parseLong(ksId);
        } catch (Exception e) {
            e.printStackTrace();
            log("快手开屏广告加载失败，code：5，msg：广告id错误，id必须为Long");
            retryOnFail(adType, adItem, attemptNum, pullCount, 5, "广告id错误，id必须为Long");
            return;
        }

        KsLoadManager ksLoadManager = KsAdSDK.getLoadManager();
        // A missing load manager goes to handleLoadFail with code 4, with no retry from here.
        if (ksLoadManager == null) {
            handleLoadFail(adType, adItem, 4, "KsLoadManager 获取失败");
            return;
        }

        KsScene scene = new KsScene.Builder(sceneId).build();
        final long startTime = System.currentTimeMillis();
        ksLoadManager.loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                log("快手开屏广告加载失败，code：" + code + "，msg：" + msg);
                retryOnFail(adType, adItem, attemptNum, pullCount, code, msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
                //广告请求结果回调
            }

            @Override
            public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd splashScreenAd) {
                log("快手开屏广告加载成功");
                if (!isLoadEnd()) {
                    ksAds.put(ksId, splashScreenAd);
                }
                handleLoadSuccess(adType, adItem, startTime);
            }
        });
    }

    @Override
    public void loadMsAd(@NonNull AdData adItem, int attemptNum, int pullCount) {
        final long startTime = System.currentTimeMillis();
        final AdType adType = AdType.AD_TYPE_MS;
        // getContext() can return null here; that case is retried with code 129.
        Context context = getContext();
        if (context == null) {
            log("美数开屏广告加载失败，code：129，msg：Context is Null");
            retryOnFail(adType, adItem, attemptNum, pullCount, 129, "Context is Null");
            return;
        }
        final View logoView = placementParams.getFloatView();
        // Read once at load time. On present, the float view is shown only if it exists and this
        // flag is true.
        final boolean isShowHotZone = placementParams.isShowHotZone();

        final String adId = adItem.getAdPartnerCurrentAdId();
        // SplashAdLoader takes an Activity, so getContext() must return one here or the cast
        // throws ClassCastException. attemptNum is passed as the loader's last argument.
        SplashAdLoader loader = new SplashAdLoader((Activity) context, adId,
                new com.meishu.sdk.core.ad.splash.SplashAdListener() {
                    @Override
                    public void onAdPresent(ISplashAd iSplashAd) {
                        log("美数开屏广告显示成功");
                        if (logoView != null && isShowHotZone) {
                            logoView.setVisibility(View.VISIBLE);
                        }
                        notifyShow(adType);
                    }

                    @Override
                    public void onAdExposure() {
                        log("美数开屏广告曝光");
                        notifyExposure(adType, adItem);
                    }

                    @Override
                    public void onAdClosed() {
                        log("美数开屏广告关闭");
                        notifyClose(adType);
                    }

                    @Override
                    public void onAdTimeOver(ISplashAd iSplashAd) {
                        log("美数开屏广告倒计时结束");
                        // Both the end of the countdown and an explicit close map to notifyClose.
                        notifyClose(adType);
                    }

                    @Override
                    public void onAdTick(long millisUntilFinished) {
                        // Rounded to whole seconds as in the GDT tick, but a result of 0 is still
                        // forwarded as a tick instead of closing the ad.
                        int residueTime = Math.round(millisUntilFinished / 1000f);
                        if (adListener != null) {
                            adListener.onAdTick(residueTime);
                        }
                    }

                    @Override
                    public void onAdError() {
                        log("美数开屏广告加载失败");
                        // Uses the same split as the GDT onNoAD: after renderMsAd has set msShown
                        // and loading is over, it is a render failure with code 131; otherwise it
                        // is a load failure, retried with code 127.
                        if (msShown && isLoadEnd()) {
                            notifyRenderFail(adType, 131, "美数开屏广告显示失败");
                        } else {
                            retryOnFail(adType, adItem, attemptNum, pullCount, 127, "美数开屏广告加载失败");
                        }
                    }

                    @Override
                    public void onAdSkip(ISplashAd iSplashAd) {
                        log("美数用户跳过开屏广告");
                        notifySkip(adType);
                    }

                    @Override
                    public void onAdLoaded(Object o) {
                        // The loaded object arrives as Object and is cast to ISplashAd before it
                        // is stored.
                        ISplashAd iSplashAd = (ISplashAd) o;
                        log("美数开屏广告加载成功");
                        if (!isLoadEnd()) {
                            msAds.put(adId, iSplashAd);
                        }
                        handleLoadSuccess(adType, adItem, startTime);
                    }

                    @Override
                    public void onAdPlatformError(AdPlatformError adPlatformError) {
                        String msg = "美数第三方开屏广告加载失败";
                        if (adPlatformError == null) {
                            log("美数第三方开屏广告加载失败");
                        } else {
                            log("美数第三方开屏广告加载失败，code：" + adPlatformError.getCode() + "，msg：" + adPlatformError.getMessage());
                        }
                        // Code 130 is the default when the error or its code is null. The message
                        // is replaced by the error's own message whenever an error object is
                        // present. This failure goes straight to notifyLoadFail, not through
                        // retryOnFail.
                        int code = 130;
                        if (adPlatformError != null) {
                            Integer c = adPlatformError.getCode();
                            if (c != null) {
                                code = c;
                            }
                            msg = adPlatformError.getMessage();
                        }
                        notifyLoadFail(adType, adItem, code, msg);
                    }
                }, attemptNum);

        // With custom skip on, the placement's skip view is handed to loadAdOnly; otherwise
        // loadAdOnly gets no view.
        if (placementParams.isCustomSkip()) {
            loader.loadAdOnly(placementParams.getSkipView());
        } else {
            loader.loadAdOnly();
        }
    }

    @Override
    public void renderGdtAd(@NonNull AdData adItem, ViewGroup container) {
        // Looked up by the same partner id that loadGdtAd used as the key; an entry missing
        // because loading is unfinished or release() ran gives render failure 120.
        final SplashAD splashAD = gdtAds.get(adItem.getAdPartnerCurrentAdId());
        if (splashAD == null) {
            log("SplashAD为null，广点通开屏广告显示失败");
            notifyRenderFail(AdType.AD_TYPE_GDT, 120, "SplashAD为null，广告显示失败");
            return;
        }

        // When the global download-confirm switch is on, the SDK's confirmation request is routed
        // to showDownloadConfirm.
        if (ZTConfigure.isDownloadConfirm()) {
            splashAD.setDownloadConfirmListener((context, applicationType, message, cancelCallBack) ->
                    showDownloadConfirm(context, applicationType, message, cancelCallBack));
        }

        // Set before showAd, so an onNoAD raised during display is treated as a render failure.
        gdtShown = true;
        splashAD.showAd(container);
    }

    @Override
    public void renderCsjAd(@NonNull AdData adItem, ViewGroup container) {
        AdType adType = AdType.AD_TYPE_CSJ;
        TTSplashAd mTTSplashAd = csjAds.get(adItem.getAdPartnerCurrentAdId());
        if (mTTSplashAd == null) {
            log("TTSplashAd为null，穿山甲开屏广告显示失败");
            notifyRenderFail(adType, 121, "TTSplashAd为null，广告显示失败");
            return;
        }
        // The container is cleared so that only the splash view remains in it.
        container.removeAllViews();
        container.addView(mTTSplashAd.getSplashView());
        View logoView = placementParams.getFloatView();
        if (logoView != null) {
            logoView.setVisibility(View.VISIBLE);
        }
        // Show is reported as soon as the view is added; exposure comes later from onAdShow.
        notifyShow(adType);
        //设置广告互动监听回调
        boolean notAllowSdkCountdown = placementParams.isCustomSkip();
        if (notAllowSdkCountdown) {
            mTTSplashAd.setNotAllowSdkCountdown();
        }
        mTTSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                log("穿山甲开屏广告用户点击");
                notifyClick(adType, adItem);
            }

            @Override
            public void onAdShow(View view, int type) {
                log("穿山甲开屏广告显示");
                //日志和回调处理
                notifyExposure(adType, adItem);
            }

            @Override
            public void onAdSkip() {
                log("穿山甲用户跳过开屏广告");
                notifySkip(adType);
            }

            @Override
            public void onAdTimeOver() {
                log("穿山甲开屏广告倒计时结束");
                notifyClose(adType);
            }
        });

        //跳过区域由外部提供，短按或点击后直接跳过，并由本地计时驱动倒计时
        if (notAllowSdkCountdown) {
            View customSkipView = placementParams.getSkipView();
            if (customSkipView != null) {
                // Each press is timed: ACTION_DOWN records the time, and an ACTION_UP within 300
                // ms cancels the countdown message and skips, returning true to consume the event.
                // A longer press returns false, so the view's normal handling can still reach the
                // click listener below, which also skips.
                customSkipView.setOnTouchListener(new View.OnTouchListener() {
                    public long downTime = 0L;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event == null) {
                            return false;
                        }
                        int action = event.getAction();
                        if (action == MotionEvent.ACTION_DOWN) {
                            downTime = System.currentTimeMillis();
                        } else if (action == MotionEvent.ACTION_UP) {
                            long clickTime = System.currentTimeMillis() - downTime;
                            if (clickTime <= 300) {//毫秒
                                removeMessage(11000);
                                notifySkip(adType);
                                return true;
                            }
                        }
                        return false;
                    }
                });
                customSkipView.setOnClickListener(v -> onCsjViewClick(adType, adItem, v));
                customSkipView.setVisibility(View.VISIBLE);
            }
            // Starts the local countdown: endTime is set five seconds ahead, and message 11000
            // carries a PendingAd so that handleOtherMessage knows which AdType to close.
            endTime = System.currentTimeMillis() + 5000;
            sendMessage(11000, new PendingAd(adType, adItem));
        }
    }

    @Override
    public void prepareDownload() {
        // Stops the local countdown; no tick or close comes from message 11000 until it is sent
        // again.
        removeMessage(11000);
    }

    @Override
    public void renderCustomAd(@NonNull AdType adType, @NonNull AdData adItem, @NonNull Bitmap bitmap,
                               ViewGroup container) {
        // The bitmap fills the container, center-cropped, inside a new ImageView.
        ImageView ivShow = new ImageView(getContext());
        ivShow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ivShow.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivShow.setImageBitmap(bitmap);

        // Tapping the image opens the ad through openAd with the container's context; tapping the
        // skip view skips the ad instead.
        ivShow.setOnClickListener(view -> onBitmapClick(adType, adItem, container, view));

        final View customSkipView = placementParams.getSkipView();
        if (customSkipView != null) {
            customSkipView.setOnTouchListener(new View.OnTouchListener() {
                public long downTime = 0L;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event == null) {
                        return false;
                    }
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        downTime = System.currentTimeMillis();
                    } else if (action == MotionEvent.ACTION_UP) {
                        long clickTime = System.currentTimeMillis() - downTime;
                        if (clickTime <= 300) {//毫秒
                            removeMessage(11000);
                            notifySkip(adType);
                            return true;
                        }
                    }
                    return false;
                }
            });

            customSkipView.setOnClickListener(view -> onBitmapViewClick(adType, adItem, view));
            customSkipView.setVisibility(View.VISIBLE);
        }

        container.removeAllViews();
        container.addView(ivShow);

        View logoView = placementParams.getFloatView();
        if (logoView != null) {
            logoView.setVisibility(View.VISIBLE);
        }

        // No SDK reports show or exposure for a bitmap, so both are reported as soon as the image
        // is in the container.
        notifyShow(adType);
        notifyExposure(adType, adItem);

        // Uses the same five-second local countdown as the CSJ custom-skip path.
        endTime = System.currentTimeMillis() + 5000;
        sendMessage(11000, new PendingAd(adType, adItem));
    }

    private void onBitmapClick(AdType adType, AdData adItem, ViewGroup container, View view) {
        openAd(adType, adItem, container.getContext());
    }

    /**
     * The countdown is cancelled before the skip, so a pending message cannot later report a close
     * for an ad that was already skipped.
     */
    private void onCsjViewClick(AdType adType, AdData adItem, View view) {
        removeMessage(11000);
        notifySkip(adType);
    }

    private void onBitmapViewClick(AdType adType, AdData adItem, View view) {
        removeMessage(11000);
        notifySkip(adType);
    }

    private void showDownloadConfirm(Activity context, int applicationType, String message,
                                     DownloadConfirmCallBack cancelCallBack) {
        String msg = "确认下载应用吗？";
        // When bit 0x100 of applicationType is set, the install wording is used; otherwise the
        // download wording.
        if ((applicationType & 0x100) != 0) {
            msg = "确认安装应用吗？";
        }
        // The user's choice is forwarded to the SDK's callback; if that callback is null, the
        // choice is dropped.
        showConfirmDialog(context, msg, new DownloadConfirmListener() {
            @Override
            public void onConfirm() {
                if (cancelCallBack != null) {
                    cancelCallBack.onConfirm();
                }
            }

            @Override
            public void onCancel() {
                if (cancelCallBack != null) {
                    cancelCallBack.onCancel();
                }
            }
        });
    }

    @Override
    public void handleOtherMessage(@NonNull Message message) {
        // Only message 11000, the local countdown, is handled here; any other message code is
        // ignored.
        if (message.what != 11000) {
            return;
        }
        // Other queued copies are removed so that only one countdown message is pending at a time.
        removeMessage(11000);
        PendingAd pendingAd = null;
        // An object of the wrong type leaves pendingAd null; the countdown still runs, and the
        // final close then reports a null AdType.
        try {
            pendingAd = (PendingAd) message.obj;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Remaining time rounds up to whole seconds: 4200 ms left gives 5 and 50 ms gives 1. At 0
        // or less (for example -100 ms, where ceil(-0.1) is 0), timeUp is set and notifyClose ends
        // the countdown.
        int residueTime = (int) Math.ceil((endTime - System.currentTimeMillis()) / 1000.0);
        if (residueTime <= 0) {
            timeUp = true;
            notifyClose(pendingAd != null ? pendingAd.getAdType() : null);
            return;
        }

        if (adListener != null) {
            adListener.onAdTick(residueTime);
        }
        // Re-posted every 300 ms, so the displayed second changes within about 0.3 s of the real
        // boundary; a 5000 ms countdown gives roughly 17 ticks before the close.
        sendDelayedMessage(11000, pendingAd, 300L);
    }

    @Override
    public void renderKsAd(@NonNull final AdData adItem, ViewGroup container) {
        final AdType adType = AdType.AD_TYPE_KS;
        // Missing entries give render failure 122, as in the other render methods.
        KsSplashScreenAd ksSplashScreenAd = ksAds.get(adItem.getAdPartnerCurrentAdId());
        if (ksSplashScreenAd == null) {
            log("KsSplashScreenAd为null，快手开屏广告显示失败");
            notifyRenderFail(adType, 122, "KsSplashScreenAd为null，广告显示失败");
            return;
        }

        KsSplashScreenAd.SplashScreenAdInteractionListener splashScreenAdInteractionListener =
                new KsSplashScreenAd.SplashScreenAdInteractionListener() {

                    @Override
                    public void onAdClicked() {
                        log("快手开屏广告用户点击");
                        notifyClick(adType, adItem);
                    }

                    @Override
                    public void onAdShowError(int code, String msg) {
                        log("快手开屏广告显示错误，code：" + code + "，msg：" + msg);
                        notifyRenderFail(adType, code, msg);
                    }

                    @Override
                    public void onAdShowStart() {
                        log("快手开屏广告显示开始");
                        notifyExposure(adType, adItem);
                    }

                    @Override
                    public void onAdShowEnd() {
                        log("快手开屏广告显示结束");
                        // The end of display is reported as a close.
                        notifyClose(adType);
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                        // The three download-tips callbacks are only logged.
                        log("快手开屏广告下载弹窗展示");
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                        log("快手开屏广告用户点击下载转化后弹窗关闭");
                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {
                        log("快手开屏广告用户点击下载弹窗关闭");
                    }

                    @Override
                    public void onSkippedAd() {
                        log("快手用户跳过开屏广告");
                        notifySkip(adType);
                    }
                };

        // The SDK builds the view and takes the interaction listener. A null view gives render
        // failure 123; otherwise the view is added to the container, which is not cleared first,
        // and show is reported.
        View view = ksSplashScreenAd.getView(getContext(), splashScreenAdInteractionListener);
        if (view == null) {
            log("View为null，快手开屏广告显示失败");
            notifyRenderFail(adType, 123, "View为null，广告显示失败");
        } else {
            container.addView(view);
            notifyShow(adType);
        }
    }

    @Override
    public void renderBdAd(@NonNull AdData adItem, ViewGroup container) {
        final AdType adType = AdType.AD_TYPE_BD;
    }

    @Override
    public void renderMsAd(@NonNull AdData adItem, ViewGroup container) {
        final AdType adType = AdType.AD_TYPE_MS;
        // A missing entry gives render failure 128.
        ISplashAd iSplashAd = msAds.get(adItem.getAdPartnerCurrentAdId());
        if (iSplashAd == null) {
            log("ISplashAd为null，美数开屏广告显示失败");
            notifyRenderFail(adType, 128, "ISplashAd为null，广告显示失败");
            return;
        }
        // Clicks go through onMsAdClicked; every other event comes from the listener set up in
        // loadMsAd.
        iSplashAd.setInteractionListener(() -> onMsAdClicked(adType, adItem));
        // Set before showAd, so an onAdError during display counts as a render failure.
        msShown = true;
        iSplashAd.showAd(container);
    }

    @Override
    public void renderJtAd(@NonNull AdData adItem, ViewGroup container) {
        final AdType adType = AdType.AD_TYPE_JT;
        // A missing entry gives render failure 138. A found JtNativeAd already carries the
        // callback set in loadJtAd.
        JtNativeAd jtAd = jtAds.get(adItem.getAdPartnerCurrentAdId());
        if (jtAd == null) {
            log("JTNativeAd为null，佳投开屏广告显示失败");
            notifyRenderFail(adType, 138, "JTNativeAd为null，佳投开屏广告显示失败");
            return;
        }
        jtAd.showAd(container);
    }

    private void onMsAdClicked(AdType adType, AdData adItem) {
        log("美数开屏广告用户点击");
        notifyClick(adType, adItem);
    }

    @Override
    public void release() {
        // The base release runs first and then the maps are emptied. Each JtNativeAd not already
        // destroyed is destroyed before jtAds is cleared, and any exception is only printed.
        super.release();
        try {
            gdtAds.clear();
            csjAds.clear();
            ksAds.clear();
            msAds.clear();
            if (jtAds != null && jtAds.size() > 0) {
                for (Map.Entry<String, JtNativeAd> entry : jtAds.entrySet()) {
                    JtNativeAd ad = entry.getValue();
                    if (ad != null && !ad.isDestroyed()) {
                        ad.destroy();
                    }
                }
                jtAds.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
