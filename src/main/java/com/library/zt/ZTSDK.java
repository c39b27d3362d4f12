package com.library.zt;

import com.library.zt.ad.AdManager;
import com.library.zt.agent.MobAgent;

/**
 * 中台 SDK 给应用的入口：广告位是否有广告、刷新广告配置、上传广告事件
 */
public final class ZTSDK {

    private ZTSDK() {
    }

    /**
     * @param page     页面标识
     * @param location 广告位标识
     * @return 该广告位当前有可用广告
     */
    public static boolean has(String page, String location) {
        return AdManager.hasAds(page, location);
    }

    /**
     * 从服务器拉取广告配置（之后每 10 分钟重复），拉取成功后初始化广告 SDK
     */
    public static void refreshConfig() {
        AdManager.pullMaterial();
    }

    /**
     * 立即上传已记录的广告事件
     */
    public static void uploadAd() {
        MobAgent.uploadAd();
    }
}
