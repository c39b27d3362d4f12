/*
 * Handles the GDT rewarded-video SDK callbacks for one request whose ad object is held by the
 * shared PlanAd, and reports each stage under the slot and ad id given at construction. When the
 * video is cached, it checks that the ad can still be shown, reports the load, can route download
 * prompts through the plan's confirm dialog, and then shows the ad. A loading flag set just before
 * showing decides how a later error is handled: as a playback error sent to the campaign, or as a
 * load failure sent through PlanAd.
 */
package com.library.zt.ad;

import android.app.Activity;

import com.bx.xmsdk.CampaignFragment;
import com.library.zt.ZTConfigure;
import com.library.zt.ad.listener.DownloadConfirmListener;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class GdtRewardVideoListener implements RewardVideoADListener {
    public final PlanAd plan;
    public final CampaignFragment campaign;
    public final String slotId;
    public final String adId;
    public final long requestTime;

    public GdtRewardVideoListener(PlanAd plan, CampaignFragment campaign, String slotId, String ignored, String adId, long requestTime) {
        this.plan = plan;
        this.campaign = campaign;
        this.slotId = slotId;
        this.adId = adId;
        this.requestTime = requestTime;
    }

    @Override
    public void onADLoad() {
        plan.log("广点通激励视频广告加载成功");
    }

    @Override
    public void onVideoCached() {
        plan.log("广点通激励视频广告缓存成功");
        // The ad is read back from PlanAd on each use; a null ad is reported as error 120 and not
        // shown.
        if (PlanAd.getRewardVideoAd(plan) == null){
            plan.log("RewardVideoAD为null，广点通激励广告显示失败");
            PlanAd.reportError(plan, campaign, slotId, "GDT", adId, 120, "RewardVideoAD为null，广告显示失败");
            return;
        }
        // An ad that has already been shown is refused with error 124 instead of being shown
        // again.
        if(PlanAd.getRewardVideoAd(plan).hasShown()) {
            String canShow = "此条广告已经展示过，请再次请求广告后进行广告展示！";
            plan.log(canShow);
            PlanAd.reportError(plan, campaign, slotId, "GDT", adId, 124, canShow);
            return;
        }
        plan.reportLoad(campaign, slotId, "GDT", adId);
        if (ZTConfigure.isDownloadConfirm()) {
            // Download prompts are intercepted only when download confirmation is enabled;
            // otherwise no listener is set here.
            PlanAd.getRewardVideoAd(plan).setDownloadConfirmListener((context, i, content, callback) -> GdtRewardVideoListener.this.showDownloadConfirm(context, i, content, callback));
        }
        // The flag must be set before showAD so that errors raised during playback reach onError
        // as video errors rather than load errors.
        PlanAd.setLoading(plan, true);
        PlanAd.getRewardVideoAd(plan).showAD();
    }

    private void showDownloadConfirm(Activity context, int action, String confirmInfo, final DownloadConfirmCallBack callback) {
        // Example: action 0x101 has the 0x100 bit set, so the install title is used; action 0x001
        // keeps the download title.
        String title = "确认下载应用吗？";
        // 0x100: the app is already downloaded and only needs installing
        if ((action & 0x100) != 0) {
            title = "确认安装应用吗？";
        }
        plan.showDownloadConfirm(context, title, new DownloadConfirmListener() {
            @Override
            public void onConfirm() {
                // Each callback is null-checked, so with no callback the confirm and cancel
                // choices do nothing.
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

    @Override
    public void onADShow() {
        plan.log("广点通激励视频广告显示成功");
    }

    @Override
    public void onADExpose() {
        plan.log("广点通激励视频广告曝光");
        // The exposure callback, not onADShow, triggers the expose report.
        plan.reportExpose(campaign, slotId, "GDT", adId);
    }

    @Override
    public void onReward(Map<String, Object> map) {
        plan.log("广点通激励视频广告触发奖励");
        // The reward marks the plan rewarded and sends the flagged completion report, separate
        // from the plain completion report sent by onVideoComplete.
        PlanAd.setRewarded(plan, true);
        plan.reportPlayCompleteFlagged("GDT", adId);
    }

    @Override
    public void onADClick() {
        plan.log("广点通激励视频广告用户点击");
        plan.reportClick(campaign, slotId, "GDT", adId);
    }

    @Override
    public void onVideoComplete() {
        plan.log("广点通激励视频广告播放完毕");
        plan.reportPlayComplete("GDT", adId);
    }

    @Override
    public void onADClose() {
        plan.log("广点通激励视频广告被关闭");
        plan.closeVideo(campaign, slotId);
    }

    @Override
    public void onError(AdError adError) {
        if (adError == null) {
            plan.log("广点通激励视频广告加载失败");
        } else {
            plan.log("广点通激励视频广告加载失败，code：" + adError.getErrorCode() + "，msg：" + adError.getErrorMsg());
        }
        // A null error is reported with code 2 and a generic unknown-error message.
        int errorCode = adError != null ? adError.getErrorCode() : 2;
        String msg = adError != null ? adError.getErrorMsg() : "未知错误";
        // Once showAD has been called, the error goes to the campaign as a video error; before
        // that it is a load failure reported through PlanAd.
        if (PlanAd.isLoading(plan)) {
            campaign.setVideoError(slotId, errorCode, msg);
        } else {
            PlanAd.reportError(plan, campaign, slotId, "GDT", adId, errorCode, msg);
        }
    }

}
