package com.library.zt.ad.listener;

/**
 * 活动页返回键的处理结果
 */
public interface PlanBackClickListener {

    // 活动页未处理，宿主可自行返回
    void onFailure(String errorCode, String errorMsg);

    // 返回已处理（或没有活动页）
    void onSuccess(String msg);
}
