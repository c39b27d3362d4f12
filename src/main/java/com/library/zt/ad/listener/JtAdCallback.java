/*
 * Receives the Jt native ad's events, from load or load error through showing and exposure to
 * close, plus countdown ticks and skip.
 */
package com.library.zt.ad.listener;

/**
 * 佳投原生广告回调
 */
public interface JtAdCallback {
    void onADLoad();

    void onADError(int code, String msg);

    void onADClicked();

    void onADExposure();

    /** 倒计时剩余秒数 */
    void onAdTick(int remain);

    void onAdSkip();

    void onADShow();

    void onRenderFail(int code, String msg);

    void onADClose();
}
