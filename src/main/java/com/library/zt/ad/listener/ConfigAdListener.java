/*
 * Hands a clicked configured ad's link and title to the app to open.
 */
package com.library.zt.ad.listener;

/**
 * 人工配置广告的网页点击：由应用打开链接
 */
public interface ConfigAdListener {
    void onClick(String url, String title);
}
