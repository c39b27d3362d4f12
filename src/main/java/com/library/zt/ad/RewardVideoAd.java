/*
 * Loads and shows rewarded video ads from the GDT, CSJ and KS SDKs on top of LoadAd, which drives
 * the loadXxxAd calls with retry counters and later the matching renderXxxAd. Each loaded SDK ad
 * object is stored in a per-network map keyed by the partner ad id, so a render only works after a
 * successful load of the same AdData and before release() empties the maps. Each render resets
 * rewardOnComplete, and the CSJ path may set it again. SDK completion and reward events all go
 * through onVideoComplete and onReward, which decide at which of the two moments play completion
 * is reported and then forward the event to the agent and ad listeners.
 */
package com.library.zt.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.library.zt.ZTConfigure;
import com.library.zt.ad.data.AdData;
import com.library.zt.ad.listener.DownloadConfirmListener;
import com.library.zt.ad.listener.RewardVideoAdListener;
import com.library.zt.ad.listener.RewardVideoAgentListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：激励视频广告
 */
public class RewardVideoAd extends LoadAd {

    /**
     * Stored by loadAd(Activity) and passed to the CSJ and KS show calls; release() sets it back
     * to null.
     */
    private Activity activity;

    /**
     * Each map is keyed by getAdPartnerCurrentAdId(). A later load with the same id replaces the
     * earlier entry, and each render looks its ad up by the same key.
     */
    private final Map<String, RewardVideoAD> gdtAds = new HashMap<>();
    private final Map<String, TTRewardVideoAd> csjAds = new HashMap<>();
    private final Map<String, KsRewardVideoAd> ksAds = new HashMap<>();

    private RewardVideoAdListener adListener;
    private RewardVideoAgentListener agentListener;

    /**
     * When true, the reward event rather than the end of the video counts as play completion.
     * Every render resets it to false, and only renderCsjAd can set it true, when
     * getRewardVideoAdType() returns 2.
     */
    private boolean rewardOnComplete = false;

    /**
     * Assigned only in renderGdtAd, just before showAD(); nothing in this class resets it.
     */
    private boolean shown; // 本次展示流程是否调到显示层

    public RewardVideoAd(PlacementParams placementParams) {
        super(placementParams);
    }

    /**
     * The listener is also handed to the base class, so it receives both the shared events and the
     * reward-specific ones.
     */
    public RewardVideoAd(PlacementParams placementParams, RewardVideoAdListener adListener) {
        super(placementParams, adListener);
        this.adListener = adListener;
    }

    /**
     * After this, SDK callbacks that still arrive reach no listener, because onVideoComplete and
     * onReward null-check both fields.
     */
    @Override
    public void destroy() {
        super.destroy();
        this.adListener = null;
        this.agentListener = null;
    }

    /**
     * Use this overload rather than the base one: the CSJ and KS renders need the activity stored
     * here.
     */
    public void loadAd(Activity activity) {
        this.activity = activity;
        super.loadAd(activity);
    }

    /**
     * Also registered with the base class as its event listener; returns this for chaining.
     */
    public RewardVideoAd setAdListener(RewardVideoAdListener adListener) {
        this.adListener = adListener;
        setEventListener(adListener);
        return this;
    }

    /**
     * Also registered with the base class as its load listener; it receives the network type with
     * each reward-specific event.
     */
    public RewardVideoAd setAgentListener(RewardVideoAgentListener agentListener) {
        this.agentListener = agentListener;
        setLoadListener(agentListener);
        return this;
    }

    /**
     * The RewardVideoAD goes into gdtAds before loading starts, whatever the outcome. Load success
     * is reported only at onVideoCached, not onADLoad, so a render never starts before the video
     * is cached.
     */
    @Override
    public void loadGdtAd(@NonNull final AdData data, final int autoTryNumber, final int surplusNumber) {
        final AdType type = AdType.AD_TYPE_GDT;
        final long startTime = System.currentTimeMillis();
        final String posId = data.getAdPartnerCurrentAdId();
        RewardVideoAD gdtAd = new RewardVideoAD(getContext(), posId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                log("广点通激励视频广告加载成功");
            }

            @Override
            public void onVideoCached() {
                log("广点通激励视频广告缓存成功");
                // startTime is captured before the request, so the base class receives the elapsed
                // load time.
                handleLoadSuccess(type, data, startTime);
            }

            @Override
            public void onADShow() {
                log("广点通激励视频广告显示成功");
                notifyShow(type);
            }

            @Override
            public void onADExpose() {
                log("广点通激励视频广告曝光");
                notifyExposure(type, data);
            }

            @Override
            public void onReward(Map<String, Object> map) {
                log("广点通激励视频广告触发奖励");
                RewardVideoAd.this.onReward(type, data);
            }

            @Override
            public void onADClick() {
                log("广点通激励视频广告用户点击");
                notifyClick(type, data);
            }

            @Override
            public void onVideoComplete() {
                log("广点通激励视频广告播放完毕");
                RewardVideoAd.this.onVideoComplete(type, data);
            }

            @Override
            public void onADClose() {
                log("广点通激励视频广告被关闭");
                notifyClose(type);
            }

            @Override
            public void onError(AdError adError) {
                if (adError == null) {
                    log("广点通激励视频广告加载失败");
                } else {
                    log("广点通激励视频广告加载失败，code：" + adError.getErrorCode() + "，msg：" + adError.getErrorMsg());
                }
                // When the SDK gives no AdError, code 2 and a generic message are used so the
                // failure path still receives values.
                int code = 2;
                String msg = "未知错误";
                if (adError != null) {
                    code = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                }
                // The same listener receives both load and show errors. Once this ad has loaded,
                // a GDT ad has been shown and loading has ended, retrying makes no sense, so the
                // error is reported as a render failure instead; a load error of another GDT ad
                // still takes the retry path.
                if (shown && isLoadEnd() && data.getStatus() == 3) {
                    notifyRenderFail(type, code, msg);
                } else {
                    retryOnFail(type, data, autoTryNumber, surplusNumber, code, msg);
                }
            }
        }, true);
        gdtAds.put(posId, gdtAd);
        gdtAd.loadAD();
    }

    /**
     * A null TTAdNative fails this network at once with code 3 through handleLoadFail, without
     * using the retry counters.
     */
    @Override
    public void loadCsjAd(@NonNull final AdData data, final int autoTryNumber, final int surplusNumber) {
        final AdType type = AdType.AD_TYPE_CSJ;
        Context context = getContext();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        if (adNative == null) {
            handleLoadFail(type, data, 3, "TTAdNative 创建失败");
            return;
        }
        // The requested orientation follows the placement's landscape flag.
        int orientation = placementParams.isLandscape() ? TTAdConstant.HORIZONTAL : TTAdConstant.VERTICAL;
        final String posId = data.getAdPartnerCurrentAdId();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setOrientation(orientation)
                .build();
        final long startTime = System.currentTimeMillis();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                log("穿山甲激励广告加载失败，code：" + code + "，msg：" + msg);
                retryOnFail(type, data, autoTryNumber, surplusNumber, code, msg);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                log("穿山甲激励视频广告加载成功");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                log("穿山甲激励视频广告缓存成功");
                // An ad cached after isLoadEnd() turns true is dropped: it is neither stored nor
                // reported as a success.
                if (!isLoadEnd()) {
                    csjAds.put(posId, ttRewardVideoAd);
                    handleLoadSuccess(type, data, startTime);
                }
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    /**
     * The KS SDK needs a numeric id. For example, an id of "abc" throws in parseLong and takes the
     * retry path with code 5.
     */
    @Override
    public void loadKsAd(@NonNull final AdData data, final int autoTryNumber, final int surplusNumber) {
        final AdType type = AdType.AD_TYPE_KS;
        final long posId;
        try {
            posId = Long.parseLong(data.getAdPartnerCurrentAdId());
        } catch (Exception e) {
            e.printStackTrace();
            String msg = "广告id错误，id必须为Long";
            int code = 5;
            log("快手激励视频广告加载失败，code：" + code + "，msg：" + msg);
            retryOnFail(type, data, autoTryNumber, surplusNumber, code, msg);
            return;
        }
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager == null) {
            // A missing load manager fails with code 4 through handleLoadFail, without retrying.
            handleLoadFail(type, data, 4, "KsLoadManager 获取失败");
            return;
        }
        KsScene scene = new KsScene.Builder(posId)
                .build();
        final long startTime = System.currentTimeMillis();
        loadManager.loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onError(final int code, final String msg) {
                log("快手激励视频广告加载失败，code：" + code + "，msg：" + msg);
                retryOnFail(type, data, autoTryNumber, surplusNumber, code, msg);
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                log("快手激励视频广告加载成功");
                // Only the first ad of the list is kept. An empty or null list is routed to
                // onError with code 2, so it takes the same retry path as an SDK error.
                if (list != null && list.size() > 0) {
                    if (!isLoadEnd()) {
                        ksAds.put(data.getAdPartnerCurrentAdId(), list.get(0));
                    }
                    handleLoadSuccess(type, data, startTime);
                } else {
                    onError(2, "数据为空");
                }
            }
        });
    }

    /**
     * All three networks show full-screen, and none of the render methods reads the container
     * argument.
     */
    @Override
    public boolean requiresContainer() {
        return false;
    }

    /**
     * Render fails with code 120 when no ad is stored for this id. It fails with code 124 when the
     * SDK reports the ad as already shown, so each loaded GDT ad can be shown only once. The flag
     * reset means GDT completion is reported at video end.
     */
    @Override
    public void renderGdtAd(@NonNull AdData data, ViewGroup container) {
        final AdType type = AdType.AD_TYPE_GDT;
        rewardOnComplete = false;
        RewardVideoAD gdtAd = gdtAds.get(data.getAdPartnerCurrentAdId());
        if (gdtAd == null) {
            log("RewardVideoAD为null，广点通激励广告显示失败");
            notifyRenderFail(type, 120, "RewardVideoAD为null，广告显示失败");
            return;
        }
        if (gdtAd.hasShown()) {
            String msg = "此条广告已经展示过，请再次请求广告后进行广告展示！";
            log(msg);
            notifyRenderFail(type, 124, msg);
            return;
        }
        // The custom download confirmation dialog is installed only when it is enabled in
        // ZTConfigure.
        if (ZTConfigure.isDownloadConfirm()) {
            gdtAd.setDownloadConfirmListener((currentActivity, status, message, callback) -> showDownloadConfirm(currentActivity, status, message, callback));
        }
        // Set before showAD so that an error the shared GDT listener receives during showing can
        // be reported as a render failure instead of a retry.
        shown = true;
        gdtAd.showAD();
    }

    /**
     * Fails with code 121 when no ad is stored. A reward video type of 2 switches completion
     * reporting to the reward event; types 0, 1 and any other value keep it at video end.
     */
    @Override
    public void renderCsjAd(@NonNull AdData data, ViewGroup container) {
        final AdType type = AdType.AD_TYPE_CSJ;
        rewardOnComplete = false;
        TTRewardVideoAd csjAd = csjAds.get(data.getAdPartnerCurrentAdId());
        if (csjAd == null) {
            log("TTRewardVideoAd为null，穿山甲激励视频广告显示失败");
            notifyRenderFail(type, 121, "TTRewardVideoAd为null，广告显示失败");
            return;
        }
        int rewardVideoAdType = csjAd.getRewardVideoAdType();
        if (rewardVideoAdType == 0) {
        } else if (rewardVideoAdType == 1) {
        } else if (rewardVideoAdType == 2) {
            rewardOnComplete = true;
        }
        // The interaction listener is attached before showRewardVideoAd so that the events of this
        // show reach it.
        csjAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                log("穿山甲激励视频广告显示成功");
                notifyShow(type);
                notifyExposure(type, data);
            }

            @Override
            public void onAdVideoBarClick() {
                log("穿山甲激励视频广告用户点击");
                notifyClick(type, data);
            }

            @Override
            public void onAdClose() {
                log("广点通激励视频广告被关闭");
                notifyClose(type);
            }

            @Override
            public void onVideoComplete() {
                log("穿山甲激励视频广告播放完毕");
                RewardVideoAd.this.onVideoComplete(type, data);
            }

            @Override
            public void onSkippedVideo() {
                log("穿山甲激励视频广告跳过");
                if (agentListener != null) {
                    agentListener.onSkippedVideo(type);
                }
            }

            @Override
            public void onVideoError() {
                log("穿山甲激励视频广告播放错误");
                // A playback error is surfaced as render failure 125.
                notifyRenderFail(type, 125, "穿山甲激励视频广告播放错误");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                log("穿山甲激励视频广告奖励验证，rewardVerify：" + rewardVerify + "，rewardAmount：" + rewardAmount);
                // Only a verified reward triggers onReward; a failed verification is just logged.
                if (rewardVerify) {
                    onReward(type, data);
                }
            }
        });
        // Shown on the activity stored by loadAd(Activity).
        csjAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.HOME_GET_BONUS, null);
    }

    /**
     * Fails with code 122 when no ad is stored and with code 126 when the SDK reports the ad as
     * not enabled. Landscape display follows the placement.
     */
    @Override
    public void renderKsAd(@NonNull AdData data, ViewGroup container) {
        final AdType type = AdType.AD_TYPE_KS;
        rewardOnComplete = false;
        KsRewardVideoAd ksAd = ksAds.get(data.getAdPartnerCurrentAdId());
        if (ksAd == null) {
            log("KsRewardVideoAd为null，快手激励广告显示失败");
            notifyRenderFail(type, 122, "KsRewardVideoAd为null，广告显示失败");
            return;
        }
        if (!ksAd.isAdEnable()) {
            String msg = "暂无可用激励视频广告，请等待缓存加载或者重新刷新";
            log(msg);
            notifyRenderFail(type, 126, msg);
            return;
        }
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(placementParams.isLandscape())
                .build();
        ksAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdClicked() {
                log("快手激励视频广告用户点击");
                notifyClick(type, data);
            }

            @Override
            public void onPageDismiss() {
                log("快手激励视频广告关闭");
                notifyClose(type);
            }

            // The SDK error code is passed on unchanged, and extra becomes the message text.
            @Override
            public void onVideoPlayError(int code, int extra) {
                log("快手激励视频广告播放出错");
                notifyRenderFail(type, code, extra + "");
                // destroy() then clears both listeners, so later events of this ad no longer reach
                // them.
                destroy();
            }

            @Override
            public void onVideoPlayEnd() {
                log("快手激励视频广告播放完毕");
                onVideoComplete(type, data);
            }

            @Override
            public void onVideoPlayStart() {
                log("快手激励视频广告播放开始");
                notifyShow(type);
                notifyExposure(type, data);
            }

            // A skip is only logged here; unlike the CSJ path, the agent listener is not told.
            @Override
            public void onVideoSkipToEnd(long playDuration) {
                log("快手激励视频广告跳过，time：" + playDuration);
            }

            @Override
            public void onRewardVerify() {
                log("快手激励视频广告获取奖励");
                onReward(type, data);
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                log("快手激励视频广告分阶段回调，taskType：" + taskType + "，currentTaskStatus：" + currentTaskStatus);
            }

        });
        ksAd.showRewardVideoAd(activity, videoPlayConfig);
    }

    /**
     * The prompt text depends on the status bit. The user's choice is relayed to the SDK callback,
     * and a null callback is ignored.
     */
    private void showDownloadConfirm(Activity currentActivity, int status, String message, DownloadConfirmCallBack callback) {
        // bit 0x100 of status asks for an install confirmation
        String msg = (status & 0x100) != 0 ? "确认安装应用吗？" : "确认下载应用吗？";
        showConfirmDialog(currentActivity, msg, new DownloadConfirmListener() {

            @Override
            public void onConfirm() {
                if (callback != null) {
                    callback.onConfirm();
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * Drops the activity and every stored ad, so a later render of previously loaded data fails
     * with code 120, 121 or 122.
     */
    @Override
    public void release() {
        super.release();
        activity = null;
        try {
            gdtAds.clear();
            csjAds.clear();
            ksAds.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Play completion is reported here only when rewardOnComplete is false. For example, a CSJ ad
     * of type 2 sets the flag, so video end only forwards the event and onReward reports
     * completion instead. Either way, one of the two methods reports it, provided both events
     * fire.
     */
    public void onVideoComplete(@NonNull AdType type, AdData data) {
        if (!rewardOnComplete) {
            notifyPlayComplete(data);
        }
        if (agentListener != null) {
            agentListener.onVideoComplete(type);
        }
        if (adListener != null) {
            adListener.onVideoComplete();
        }
    }

    /**
     * Mirrors onVideoComplete: completion is reported here only when rewardOnComplete is true, and
     * the reward is then forwarded to the agent listener with its network type and to the ad
     * listener.
     */
    public void onReward(@NonNull AdType type, AdData data) {
        if (rewardOnComplete) {
            notifyPlayComplete(data);
        }
        if (agentListener != null) {
            agentListener.onReward(type);
        }
        if (adListener != null) {
            adListener.onReward();
        }
    }

}
