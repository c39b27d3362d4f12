/*
 * Reports each stage of loading and showing ads, for statistics. The overall outcomes carry no
 * source, while every per-source call names the AdType it concerns. Only onExposure has a default,
 * which is empty.
 */
package com.library.zt.ad.listener;

import com.library.zt.ad.AdType;

/**
 * 各广告来源的加载过程回调（用于统计）
 */
public interface AdLoadListener {
    /** 概率未命中或没有广告数据 */
    void onNotShow();

    /** 整体加载超时 */
    void onOverTime();

    /** 没有可展示的广告 */
    void onFail(int errCode, String errMsg);

    void onLoadStart(AdType type);

    void onLoadSuccess(AdType type);

    void onLoadFail(AdType type, int errCode, String errMsg);

    /**
     * A load duration for one source, as a long.
     */
    void onLoadTime(AdType type, long time);

    void onShow(AdType type);

    void onRenderFail(AdType type, int errCode, String errMsg);

    void onClicked(AdType type);

    void onAdClose(AdType type);

    /** 曝光，需要时覆写 */
    default void onExposure(AdType type) {
    }
}
