package com.library.zt.ad.listener;

/**
 * 活动页请求的激励视频由哪个广告平台播放（按活动页给出的 adType 判断）
 */
public interface PlanAdTypeListener {

    // 穿山甲激励视频
    boolean isCsjRewardVideo(String adType);

    // 广点通激励视频
    boolean isGdtRewardVideo(String adType);
}
