/*
 * Fetches a place's material for a channel through HttpRequester and reports it to a
 * caller-supplied Callback. The response's data string is parsed with Gson into a MaterialBean. A
 * non-empty materialPath goes to onSuccess together with both ids. Each failed check is routed
 * through the request callback's own onError, which runs the base handling and then calls
 * onFailure. A null listener simply receives nothing.
 */
package com.bx.adsdk.util;

import android.text.TextUtils;

import com.bx.adsdk.ApiConfig;
import com.bx.adsdk.HttpRequester;
import com.bx.adsdk.LogUtil;
import com.bx.adsdk.RequestCallback;
import com.bx.adsdk.RequestParams;
import com.bx.adsdk.bean.MaterialBean;
import com.bx.adsdk.bean.ResponsBean;
import com.google.gson.Gson;

public class MaterialTm {
    public interface Callback {
        void onSuccess(String content, String placeMaterialId, String materialId);

        void onFailure(String code, String msg);
    }

    public void loadMaterialData(String placeId, String channel, final Callback listener) {
        HttpRequester.request(ApiConfig.host, ApiConfig.materialApi, RequestParams.forMaterial(placeId, channel), new RequestCallback() {
            @Override
            public void onResponse(ResponsBean responsBean) {
                super.onResponse(responsBean);
                // All failure paths below report code "200", so only the message tells them
                // apart.
                if (responsBean != null) {
                    String jsonStr = responsBean.data;
                    LogUtil.log("MaterialTm", jsonStr);
                    if (!TextUtils.isEmpty(jsonStr)) {
                        MaterialBean materialBean = new Gson().fromJson(jsonStr, MaterialBean.class);
                        if (materialBean != null) {
                            String materialPath = materialBean.materialPath;
                            String placeMaterialId = materialBean.placeMaterialId;
                            String materialId = materialBean.materialId;
                            // Only materialPath is required; a null or empty placeMaterialId or
                            // materialId is still passed to onSuccess.
                            if (TextUtils.isEmpty(materialPath)) {
                                onError("200", "素材为空，联系运营配置");
                                // Stops here so an empty path never also reaches onSuccess.
                                return;
                            }
                            // With no listener, a successful result is dropped.
                            if (listener != null) {
                                listener.onSuccess(materialPath, placeMaterialId, materialId);
                            }
                        } else {
                            onError("200", "素材数据解析为空");
                        }
                    } else {
                        onError("200", "请求数据json为空");
                    }
                } else {
                    onError("200", "请求数据为空");
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                // super.onError runs first, then the listener hears the same code and message.
                if (listener != null) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

}
