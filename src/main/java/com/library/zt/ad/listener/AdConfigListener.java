package com.library.zt.ad.listener;

/**
 * 广告配置监听
 **/
public interface AdConfigListener {

    // 是否允许跳转
    boolean onJumpEnable();

    // 用户唯一标识（小满曝光、点击上报用）
    String getUniqueId();

}
