/*
 * Adds the skip event and countdown ticks of a splash ad to the page events.
 */
package com.library.zt.ad.listener;

/**
 * 开屏广告回调：跳过与倒计时（秒）
 */
public interface SplashAdListener extends AdEventListener {
    void onAdSkip();

    void onAdTick(int remain);
}
