package com.library.zt.ad.listener;

/**
 * 广告配置监听
 **/
public interface AdConfigListener {

    // 是否允许跳转
    boolean onJumpEnable();

}
