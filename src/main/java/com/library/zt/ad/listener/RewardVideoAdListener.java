/*
 * Adds the completion and reward events of a reward video to the page events.
 */
package com.library.zt.ad.listener;

/**
 * 激励视频回调（给页面）：播放完成与发放奖励
 */
public interface RewardVideoAdListener extends AdEventListener {
    void onVideoComplete();

    void onReward();
}
