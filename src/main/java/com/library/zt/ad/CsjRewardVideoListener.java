/*
 * Handles the CSJ rewarded-video SDK callbacks for one request and turns them into reports on the
 * shared PlanAd and its CampaignFragment, keyed by the slot and ad id given at construction. A
 * load error is reported as an error. Once the ad is cached, it is reported as loaded, given an
 * interaction listener and shown at once on the campaign's activity. That listener then reports
 * exposure, clicks, completion, reward and close back through PlanAd, which holds the rewarded and
 * play-completed flags.
 */
package com.library.zt.ad;

import com.bx.xmsdk.CampaignFragment;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class CsjRewardVideoListener implements TTAdNative.RewardVideoAdListener {
    public final PlanAd plan;
    public final CampaignFragment campaign;
    public final String slotId;
    public final String adId;
    public final long requestTime;

    public CsjRewardVideoListener(PlanAd plan, CampaignFragment campaign, String slotId, String ignored, String adId, long requestTime) {
        this.plan = plan;
        this.campaign = campaign;
        this.slotId = slotId;
        this.adId = adId;
        this.requestTime = requestTime;
    }

    @Override
    public void onError(int code, String msg) {
        plan.log("穿山甲激励广告加载失败，code：" + code + "，msg：" + msg);
        PlanAd.reportError(plan, campaign, slotId, "CSJ", adId, code, msg);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        plan.log("穿山甲激励视频广告加载成功");
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        plan.log("穿山甲激励视频广告缓存成功");
        // A null ad is reported as error 121 and nothing is shown; the return keeps the calls
        // below from running on null.
        if (ttRewardVideoAd == null){
            plan.log("TTRewardVideoAd为null，穿山甲激励视频广告显示失败");
            PlanAd.reportError(plan, campaign, slotId, "CSJ", adId, 121, "TTRewardVideoAd为null，广告显示失败");
            return;
        }
        // The load report is sent before the interaction listener that reports exposure is
        // attached.
        plan.reportLoad(campaign, slotId, "CSJ", adId);
        int rewardVideoAdType = ttRewardVideoAd.getRewardVideoAdType();
        // The play-completed flag is set up front only when the ad type is 2; types 0 and 1 leave
        // it untouched.
        if (rewardVideoAdType != 0 && rewardVideoAdType != 1 && rewardVideoAdType == 2) {
            PlanAd.setPlayCompleted(plan, true);
        }
        ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                plan.log("穿山甲激励视频广告显示成功");
                plan.reportExpose(campaign, slotId, "CSJ", adId);
            }

            @Override
            public void onAdVideoBarClick() {
                plan.log("穿山甲激励视频广告用户点击");
                plan.reportClick(campaign, slotId, "CSJ", adId);
            }

            @Override
            public void onAdClose() {
                plan.log("广点通激励视频广告被关闭");
                plan.closeVideo(campaign, slotId);
            }

            @Override
            public void onVideoError() {
                plan.log("穿山甲激励视频广告播放错误");
                // Playback errors go to the campaign as code 125 rather than through reportError,
                // which handles load failures.
                campaign.setVideoError(slotId, 125, "穿山甲激励视频广告播放错误");
            }

            @Override
            public void onVideoComplete() {
                plan.log("穿山甲激励视频广告播放完毕");
                plan.reportPlayComplete("CSJ", adId);
            }

            @Override
            public void onSkippedVideo() {
                plan.log("穿山甲激励视频广告跳过");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int error, String msg) {
                plan.log("穿山甲激励视频广告奖励验证，rewardVerify：" + rewardVerify + "，rewardAmount：" + rewardAmount);
                // Only a verified reward marks the plan rewarded and sends the flagged completion
                // report; an unverified one is just logged.
                if (rewardVerify) {
                    PlanAd.setRewarded(plan, true);
                    plan.reportPlayCompleteFlagged("CSJ", adId);
                }
            }
        });
        // The cached ad is shown immediately on the campaign's activity under the bonus scene,
        // with no custom scene name.
        ttRewardVideoAd.showRewardVideoAd(campaign.getActivity(), TTAdConstant.RitScenes.HOME_GET_BONUS, null);
    }

    @Override
    public void onRewardVideoCached() {

    }

}
