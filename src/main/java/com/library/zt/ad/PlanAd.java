/*
 * Hosts a campaign web fragment inside a container supplied by the caller and serves the reward
 * videos that the fragment's page asks for. loadAd checks SDK readiness, resolves the ad config
 * for the placement, hashes the user's unique id and adds a CampaignFragment for the first
 * configured slot; each failed check ends in notifyRenderFail. When the page calls showAd, the
 * JSON request is parsed and routed by the type listener to loadCsjAd or loadGdtAd, and the report
 * methods and closeVideo send results back to the fragment. Per-video state lives in closed,
 * rewarded, playCompleted, loading and rewardVideoAd, and analytics events all pass through
 * reportEvent, tagged with planId and placeId.
 */
package com.library.zt.ad;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bx.xmsdk.CampaignCallback;
import com.bx.xmsdk.CampaignFragment;
import com.bx.xmsdk.bean.JsBridgeBean;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.library.zt.ZTConfigure;
import com.library.zt.R;
import com.library.zt.ad.data.AdInfo;
import com.library.zt.ad.data.AdData;
import com.library.zt.ad.listener.AdConfigListener;
import com.library.zt.ad.listener.DownloadConfirmListener;
import com.library.zt.ad.listener.PlanAdListener;
import com.library.zt.ad.listener.PlanAdTypeListener;
import com.library.zt.ad.listener.PlanBackClickListener;
import com.library.zt.crypto.Md5Util;
import com.library.zt.agent.MobAgent;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class PlanAd {

    /**
     * Public and may be null; the constructor, destroy and loadAd all handle null, but loadCsjAd
     * dereferences it.
     */
    public PlacementParams placementParams;
    private CampaignFragment campaignFragment;
    /**
     * planId and placeId start as the params' page and location; loadAd fills them from AdInfo
     * only when they are null or empty, and they tag every reportEvent call.
     */
    private String planId;
    private String placeId;
    private PlanAdTypeListener typeListener;
    private PlanAdListener adListener;
    /**
     * Cleared by release and loadGdtAd, and set only through setLoading.
     */
    private boolean loading;

    /**
     * closed makes closeVideo run once per video, rewarded picks close versus skip there, and
     * playCompleted decides which play_complete report fires.
     */
    private boolean closed = false;
    private boolean playCompleted = false;
    private boolean rewarded = false;

    private RewardVideoAD rewardVideoAd;

    /**
     * With null params, planId and placeId stay null and loadAd later fails at its params check.
     */
    public PlanAd(PlacementParams placementParams, @NonNull PlanAdTypeListener typeListener) {
        this.placementParams = placementParams;
        this.typeListener = typeListener;
        if (this.placementParams != null) {
            this.planId = this.placementParams.getPage();
            this.placeId = this.placementParams.getLocation();
        }
    }

    /**
     * Before loadAd has created a fragment, the callback still gets onSuccess with a fixed
     * message; otherwise the fragment's success or failure is passed through unchanged.
     */
    public void backButtonClick(final PlanBackClickListener callback) {
        if (campaignFragment != null) {
            campaignFragment.backButtonClick(new CampaignFragment.CallBack() {
                @Override
                public void onFailure(String errorMassage, String errorMsg) {
                    if (callback != null) {
                        callback.onFailure(errorMassage, errorMsg);
                    }
                }

                @Override
                public void onSuccess(String msg) {
                    if (callback != null) {
                        callback.onSuccess(msg);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess("CampaignFragment IS NULL");
            }
        }
    }

    /**
     * release runs first, then the references are dropped, so a later loadAd stops at the params
     * check and reports nothing because adListener is null as well.
     */
    @CallSuper
    public void destroy() {
        release();
        this.placementParams = null;
        this.campaignFragment = null;
        this.adListener = null;
        this.typeListener = null;
    }

    /**
     * Each guard logs, calls notifyRenderFail and returns, so a failed check produces a single
     * onRenderFail and no fragment is added.
     */
    @CallSuper
    public final void loadAd(final FragmentManager fm) {
        if (!AdManager.isStarted()) {
            log("中台广告SDK未初始化");
            notifyRenderFail();
            return;
        }
        if (!AdManager.isXmReady()) {
            log("小满SDK未初始化");
            notifyRenderFail();
            return;
        }
        if (fm == null) {
            log("FragmentManager is Null");
            notifyRenderFail();
            return;
        }
        if (placementParams == null) {
            log("PlacementParams is Null");
            notifyRenderFail();
            return;
        }
        List<AdData> dataList;
        try {
            // Any exception from the config lookup is caught below and handled as a render
            // failure.
            AdInfo adInfo = AdManager.get().getAdConfig(placementParams.getPage(), placementParams.getLocation());
            if (adInfo == null) {
                log("AdInfo is Null");
                notifyRenderFail();
                return;
            }
            // Page and location from the params take priority; config values only fill gaps.
            if (planId == null || planId.isEmpty()) {
                planId = adInfo.getPage();
            }
            if (placeId == null || placeId.isEmpty()) {
                placeId = adInfo.getLocation();
            }
            dataList = adInfo.getItems();
        } catch (Exception e) {
            e.printStackTrace();
            log("获取数据异常，msg：" + e.getLocalizedMessage());
            notifyRenderFail();
            return;
        }
        if (dataList == null || dataList.isEmpty()) {
            log("DataList is Null or Empty");
            notifyRenderFail();
            return;
        }
        AdConfigListener listener = ZTConfigure.getConfigListener();
        if (listener == null) {
            log("AdConfigListener is Null");
            notifyRenderFail();
            return;
        }
        String uniqueId = listener.getUniqueId();
        if (uniqueId == null || uniqueId.trim().isEmpty()) {
            log("用户id为空");
            notifyRenderFail();
            return;
        }
        // The fragment receives the MD5 of the unique id, not the raw value; a null or empty hash
        // aborts the load.
        uniqueId = Md5Util.md5(uniqueId);
        if (uniqueId == null || uniqueId.isEmpty()) {
            log("用户id加密失败");
            notifyRenderFail();
            return;
        }
        // Only the first AdData and its first partner id are used; any further entries are
        // ignored.
        AdData adItem = dataList.get(0);
        List<String> placeList = adItem.getAdPartnerAdId();
        if (placeList == null || placeList.isEmpty()) {
            log("没有广告位id");
            notifyRenderFail();
            return;
        }
        // This local placeId shadows the field: it is the partner slot id given to the fragment,
        // while the field keeps the placement location used in reports.
        String placeId = placeList.get(0);
        if (placeId == null || placeId.isEmpty()) {
            log("广告位id为空");
            notifyRenderFail();
            return;
        }
        campaignFragment = CampaignFragment.newInstance(uniqueId);
        log("小满活动开始加载：" + adItem);
        campaignFragment.setPlaceId(placeId);
        // Progress and title are forwarded to adListener only when one is set at that moment;
        // showAd handles the page's video requests.
        campaignFragment.setCallback(new CampaignCallback() {

            @Override
            public void onProgressChanged(int progress) {
                super.onProgressChanged(progress);
                if (adListener != null) {
                    adListener.onProgressChanged(progress);
                }
            }

            @Override
            public void onReceivedTitle(String title) {
                super.onReceivedTitle(title);
                if (adListener != null) {
                    adListener.onReceivedTitle(title);
                }
            }

            @Override
            public void showAd(String result) {
                super.showAd(result);
                // Created before the try so the error path can still send whatever requestId was
                // parsed; a missing JSON key leaves that field at the bean's default.
                JsBridgeBean jsBridgeBean = new JsBridgeBean();
                try {
                    log("showAd：" + result);
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("requestId")) {
                        jsBridgeBean.requestId = jsonObject.getString("requestId");
                    }
                    if (jsonObject.has("adType")) {
                        jsBridgeBean.adType = jsonObject.getString("adType");
                    }
                    if (jsonObject.has("pid")) {
                        jsBridgeBean.pid = jsonObject.getString("pid");
                    }
                    if (jsonObject.has("prizeTitle")) {
                        jsBridgeBean.prizeTitle = jsonObject.getString("prizeTitle");
                    }
                    if (jsonObject.has("type")) {
                        jsBridgeBean.type = jsonObject.getString("type");
                    }
                    // Error code 300 covers a missing type listener or an exception while parsing
                    // or loading, and 301 covers an adType that neither check accepts.
                    if (typeListener == null) {
                        campaignFragment.setVideoError(jsBridgeBean.requestId, 300, "广告类型监听事件为空");
                        return;
                    }
                    String videoType = jsBridgeBean.adType;
                    // The first check wins, so an adType accepted by both goes to loadCsjAd.
                    if (typeListener.isCsjRewardVideo(videoType)) {
                        //穿山甲广告
                        loadCsjAd(PlanAd.this, campaignFragment, jsBridgeBean);
                    } else if (typeListener.isGdtRewardVideo(videoType)) {
                        //广点通广告
                        loadGdtAd(PlanAd.this, campaignFragment, jsBridgeBean);
                    } else {
                        campaignFragment.setVideoError(jsBridgeBean.requestId, 301, "广告类型错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Nested because setVideoError can itself throw, and that must not escape the
                    // callback.
                    try {
                        campaignFragment.setVideoError(jsBridgeBean.requestId, 300, "广告加载异常");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        // The fragment and its callback already exist at this point, but with a null container it
        // is never added.
        ViewGroup container = placementParams.getContainer();
        if (container == null) {
            log("Container为null，显示失败");
            notifyRenderFail();
            return;
        }
        try {
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            // The fragment is placed under the container's id; commitAllowingStateLoss lets this
            // run after state is saved, at the risk of the add being lost on restore, and onAdShow
            // fires right after the commit, before the page has loaded.
            fragmentTransaction.add(container.getId(), campaignFragment);
            // 提交事务
            fragmentTransaction.commitAllowingStateLoss();
            if (adListener != null) {
                adListener.onAdShow();
            }
        } catch (Exception e) {
            if (adListener != null) {
                adListener.onRenderFail();
            }
        }
    }

    /**
     * Returns this for chaining; callbacks read the field when they fire, so setting it after
     * loadAd still takes effect.
     */
    public PlanAd setAdListener(PlanAdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    public void notifyRenderFail() {
        if (adListener != null) {
            adListener.onRenderFail();
        }
    }

    /**
     * Only drops the held RewardVideoAD and clears loading; closed, rewarded and playCompleted are
     * left as they are.
     */
    @CallSuper
    public void release() {
        rewardVideoAd = null;
        loading = false;
    }

    /**
     * The first call per video wins; later calls return at once until loadCsjAd or loadGdtAd
     * resets closed. Fragment exceptions are printed and dropped, and release runs either way.
     */
    public void closeVideo(@NonNull CampaignFragment mFragment, String requestId) {
        if (closed) {
            return;
        }
        closed = true;
        try {
            if (rewarded) {
                mFragment.setVideoClose(requestId);
            } else {
                mFragment.setVideoSkip(requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        release();
    }

    /**
     * The analytics event is sent before the fragment call, so it is recorded even when the
     * fragment throws.
     */
    public void reportLoad(@NonNull CampaignFragment mFragment, String requestId, String adPartner, String adPartnerId) {
        reportEvent(adPartner, adPartnerId, "access", "success", null);
        try {
            mFragment.setVideoLoad(requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same order as reportLoad, with the "view" event.
     */
    public void reportExpose(@NonNull CampaignFragment mFragment, String requestId, String adPartner, String adPartnerId) {
        reportEvent(adPartner, adPartnerId, "view", "success", null);
        try {
            mFragment.setVideoExposeComplete(requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends only while playCompleted is true, and reportPlayComplete only while it is false;
     * neither changes the flag, which only setPlayCompleted does.
     */
    public void reportPlayCompleteFlagged(String adPartner, String adPartnerId) {
        if (playCompleted) {
            reportEvent(adPartner, adPartnerId, "play_complete", "success", null);
        }
    }

    public void reportPlayComplete(String adPartner, String adPartnerId) {
        if (!playCompleted) {
            reportEvent(adPartner, adPartnerId, "play_complete", "success", null);
        }
    }

    /**
     * Same order as reportLoad, with the "click" event.
     */
    public void reportClick(@NonNull CampaignFragment mFragment, String requestId, String adPartner, String adPartnerId) {
        reportEvent(adPartner, adPartnerId, "click", "success", null);
        try {
            mFragment.setVideoClickComplete(requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The reported code joins errorCode and the first digit run in the message: errorCode 3 with
     * "TTAdNative 创建失败" gives "3", while errorCode 3 with "code 40020, retry 2" gives "3-40020".
     * The fragment still receives the full message.
     */
    private void reportErrorInternal(@NonNull CampaignFragment mFragment, String requestId, String adPartner, String adPartnerId,
                                     int errorCode, String errorMsg) {
        String error = "" + errorCode;
        if (errorMsg != null && !errorMsg.isEmpty()) {
            Pattern pattern = Pattern.compile("\\d+");
            Matcher matcher = pattern.matcher(errorMsg);
            if (matcher.find()) {
                error += "-" + matcher.group(0);
            }
        }
        reportEvent(adPartner, adPartnerId, "access", "fail", error);
        try {
            mFragment.setVideoError(requestId, errorCode, errorMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * If building the JSON throws, extra stays null and the event is still sent; for success
     * events error is null, and org.json's put drops a key whose value is null, so error_code is
     * left out.
     */
    private void reportEvent(String adPartner, String adPartnerId, String event, String status, String error) {
        String extra = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", status);
            jsonObject.put("type", "SDK");
            jsonObject.put("ad_partner", adPartner);
            jsonObject.put("ad_partner_ad_id", adPartnerId);
            jsonObject.put("error_code", error);
            extra = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MobAgent.onAdEvent(planId, placeId, event, extra, false);
    }

    /**
     * Resets rewarded and closed but not loading, and needs placementParams to still be set, so it
     * belongs between loadAd and destroy. A null native loader is reported with error code 3.
     */
    public static void loadCsjAd(PlanAd ad, final CampaignFragment fragment, final JsBridgeBean jsBridgeBean) {
        final String adPartner = "CSJ";
        final String adPartnerId = jsBridgeBean.pid;
        final String requestId = jsBridgeBean.requestId;
        ad.rewarded = false;
        ad.closed = false;
        final Context context = fragment.getContext();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        if (mTTAdNative == null) {
            ad.reportErrorInternal(fragment, requestId, adPartner, adPartnerId, 3, "TTAdNative 创建失败");
            return;
        }
        // 2 横屏，1 竖屏
        final int orientation = ad.placementParams.isLandscape() ? 2 : 1;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adPartnerId)
                .setOrientation(orientation)
                .build();
        // Taken just before the request and passed to the listener together with the ids it
        // reports with.
        final long startTime = System.currentTimeMillis();
        mTTAdNative.loadRewardVideoAd(adSlot, new CsjRewardVideoListener(ad, fragment, requestId, adPartner, adPartnerId, startTime));
    }

    /**
     * Unlike loadCsjAd it also clears loading, and it keeps the RewardVideoAD in rewardVideoAd,
     * where getRewardVideoAd can reach it until release drops it.
     */
    public static void loadGdtAd(PlanAd ad, final CampaignFragment fragment, JsBridgeBean jsBridgeBean) {
        final String adPartner = "GDT";
        final String adPartnerId = jsBridgeBean.pid;
        final String requestId = jsBridgeBean.requestId;
        ad.rewarded = false;
        ad.closed = false;
        ad.loading = false;
        final long startTime = System.currentTimeMillis();
        ad.rewardVideoAd = new RewardVideoAD(fragment.getContext(), jsBridgeBean.pid,
                new GdtRewardVideoListener(ad, fragment, requestId, adPartner, adPartnerId, startTime),
                true);
        // Starts the asynchronous load; results arrive through the listener built above.
        ad.rewardVideoAd.loadAD();
    }

    /**
     * Static entry point to the private error reporter, taking the PlanAd explicitly.
     */
    public static void reportError(PlanAd ad, CampaignFragment campaignFragment, String requestId, String adPartner, String adPartnerId,
                                   int errorCode, String errorMsg) {
        ad.reportErrorInternal(campaignFragment, requestId, adPartner, adPartnerId, errorCode, errorMsg);
    }

    /**
     * Static accessors take the PlanAd explicitly; the setters return the value they were given.
     */
    public static PlanAdListener getAdListener(PlanAd ad) {
        return ad.adListener;
    }

    public static boolean isLoading(PlanAd ad) {
        return ad.loading;
    }

    public static boolean setLoading(PlanAd ad, boolean loading) {
        ad.loading = loading;
        return loading;
    }

    public static RewardVideoAD getRewardVideoAd(PlanAd ad) {
        return ad.rewardVideoAd;
    }

    public static CampaignFragment getCampaignFragment(PlanAd ad) {
        return ad.campaignFragment;
    }

    public static boolean setRewarded(PlanAd ad, boolean rewarded) {
        ad.rewarded = rewarded;
        return rewarded;
    }

    public static PlanAdTypeListener getTypeListener(PlanAd ad) {
        return ad.typeListener;
    }

    public static boolean setPlayCompleted(PlanAd ad, boolean playCompleted) {
        ad.playCompleted = playCompleted;
        return playCompleted;
    }

    public void showDownloadConfirm(Context context, String message, DownloadConfirmListener listener) {
        AtomicBoolean interacted = new AtomicBoolean(false);
        // Both buttons get null listeners here, so cancel, back and outside taps just dismiss, and
        // the dismiss listener reports onCancel unless confirm has been pressed.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setTitle("温馨提示")
                .setMessage(message)
                .setPositiveButton("确认", null)
                .setNegativeButton("取消", null)
                .setOnDismissListener(dialog1 -> {
                    if (!interacted.get() && listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
        // getButton returns the button only after show(); the replacement handler sets interacted
        // before dismissing, so the dismiss listener does not also call onCancel.
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(v -> {
            interacted.set(true);
            dialog.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        // The dialog is widened to 95% of the display width and centered, e.g. 1080 px becomes
        // 1026 px; this is applied after show so it affects the window already shown.
        Window window = dialog.getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.getWidth() * 0.95);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
    }

    public void log(String message) {
        // Logging happens only in the SDK's debug mode (ZTConfigure), and each line is prefixed with the
        // runtime class name, including subclasses.
        if (ZTConfigure.isDebug()) {
            Log.d("ZTAD", this.getClass().getSimpleName() + "：" + message);
        }
    }
}
