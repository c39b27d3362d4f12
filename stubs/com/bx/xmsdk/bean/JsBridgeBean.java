// Stand-in for the XiaoMan campaign SDK (com.bx.xmsdk, not served): JsBridgeBean, an ad request from the campaign page.
package com.bx.xmsdk.bean;

public class JsBridgeBean {
  public String requestId;
  public String adType;
  public String pid;
  public String prizeTitle;
  public String type;
}
