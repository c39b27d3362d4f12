// Stand-in for the XiaoMan campaign SDK (com.bx.xmsdk, not served): CampaignCallback, the campaign page's events.
package com.bx.xmsdk;

public class CampaignCallback {
  public void onProgressChanged(int progress) {
  }

  public void onReceivedTitle(String title) {
  }

  /** The page asks the app to play an ad; result is the request as JSON. */
  public void showAd(String result) {
  }
}
