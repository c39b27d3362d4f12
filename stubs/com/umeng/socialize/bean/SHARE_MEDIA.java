// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core, not served): the share/sign-in platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
  QQ("com.tencent.mobileqq"),
  WEIXIN("com.tencent.mm"),
  WEIXIN_CIRCLE("com.tencent.mm");

  private final String appPackage;

  SHARE_MEDIA(String appPackage) {
    this.appPackage = appPackage;
  }

  /** The package of the platform's own app, which must be installed to share or sign in. */
  public String getAppPackage() {
    return appPackage;
  }
}
