package com.library.zt.ad.listener;

/**
 * 横幅广告回调（给页面）：展示、曝光、点击、关闭与展示失败
 */
public interface BannerAdListener extends AdEventListener {
}
