/*
 * Receives a material ad's result: the loaded bean or a failure code and message, plus clicks on
 * its view.
 */
package com.library.zt.ad.callback;

import android.view.View;

import com.bx.adsdk.bean.MaterialBean;

/**
 * 小满素材广告的回调
 */
public interface MaterialCallback {
    void onSuccess(MaterialBean materialBean);

    void onFail(int code, String msg);

    void onClick(View view);
}
