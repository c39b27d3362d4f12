/*
 * Plain bean for a third-party platform's key, app id and app secret; every field starts null and
 * is read and written only through its getter and setter, with no checks.
 */
package com.library.zt.ad.data;

/**
 * 第三方广告平台（SDK）的 Key 与应用账号，初始化 SDK 用
 */
public class AdPartner {
    private String adPartnerKey;
    private String adPartnerAppId;
    private String adPartnerAppSecret;

    public String getAdPartnerKey() {
        return adPartnerKey;
    }

    public void setAdPartnerKey(String adPartnerKey) {
        this.adPartnerKey = adPartnerKey;
    }

    public String getAdPartnerAppId() {
        return adPartnerAppId;
    }

    public void setAdPartnerAppId(String adPartnerAppId) {
        this.adPartnerAppId = adPartnerAppId;
    }

    public String getAdPartnerAppSecret() {
        return adPartnerAppSecret;
    }

    public void setAdPartnerAppSecret(String adPartnerAppSecret) {
        this.adPartnerAppSecret = adPartnerAppSecret;
    }
}
