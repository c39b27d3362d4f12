/*
 * Pairs an ad's type with its ad data for an ad held locally while its countdown runs; both are
 * fixed once built.
 */
package com.library.zt.ad.data;

import com.library.zt.ad.AdType;

/**
 * 正在本地倒计时的广告
 */
public class PendingAd {
    private final AdType adType;
    private final AdData adItem;

    public PendingAd(AdType adType, AdData adItem) {
        this.adType = adType;
        this.adItem = adItem;
    }

    public AdType getAdType() {
        return adType;
    }

    public AdData getAdItem() {
        return adItem;
    }
}
