/*
 * Load-stage statistics for splash ads, where a skip names its source.
 */
package com.library.zt.ad.listener;

import com.library.zt.ad.AdType;

/**
 * 开屏广告加载过程回调，另含跳过
 */
public interface SplashAgentListener extends AdLoadListener {
    void onSkip(AdType type);
}
