/*
 * Load-stage statistics for reward videos, where each skip, completion or reward names its source.
 */
package com.library.zt.ad.listener;

import com.library.zt.ad.AdType;

/**
 * 激励视频加载过程回调，另含跳过、播放完成与发放奖励
 */
public interface RewardVideoAgentListener extends AdLoadListener {
    void onSkippedVideo(AdType type);

    void onVideoComplete(AdType type);

    void onReward(AdType type);
}
