/*
 * Source of an ad, passed with load failures and with show, click and close events.
 */
package com.library.zt.ad;

/**
 * 广告来源：第三方平台（广点通、穿山甲、快手、美数、佳投、百度）、人工配置与保底广告
 */
public enum AdType {
    AD_TYPE_GDT,
    AD_TYPE_CSJ,
    AD_TYPE_KS,
    AD_TYPE_MS,
    AD_TYPE_JT,
    AD_TYPE_BD,
    AD_TYPE_CONFIG,
    AD_TYPE_MINIMUM
}
