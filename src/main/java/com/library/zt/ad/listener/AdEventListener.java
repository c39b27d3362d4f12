/*
 * Events of one shown ad, passed to the page that hosts it.
 */
package com.library.zt.ad.listener;

/**
 * 广告展示过程回调（给页面）
 */
public interface AdEventListener {
    void onAdShow();

    void onAdExposure();

    void onAdClicked();

    void onAdClose();

    void onRenderFail();
}
