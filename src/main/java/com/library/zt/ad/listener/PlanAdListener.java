package com.library.zt.ad.listener;

/**
 * 小满活动页的事件（PlanAd）
 */
public interface PlanAdListener {

    // 活动页加载进度
    void onProgressChanged(int progress);

    // 活动页标题
    void onReceivedTitle(String title);

    // 活动页已加入容器
    void onAdShow();

    // 活动页无法显示
    void onRenderFail();
}
