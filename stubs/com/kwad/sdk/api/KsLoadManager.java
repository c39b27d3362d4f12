// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api, not served): KsLoadManager. Loads succeed on the main
// thread for a positive placement id and fail otherwise.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

import standin.ads.PlainAdView;

public class KsLoadManager {
  KsLoadManager() {
  }

  public interface SplashScreenAdListener {
    void onError(int code, String msg);

    void onRequestResult(int adNumber);

    void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
  }

  public interface RewardVideoAdListener {
    void onError(int code, String msg);

    void onRequestResult(int adNumber);

    void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
  }

  /**
   * This stub never sends a request: a positive placement id always yields one ad, unlike the real
   * SDK, which fetches ads from its server.
   */
  public void loadSplashScreenAd(final KsScene scene, final SplashScreenAdListener listener) {
    PlainAdView.runOnMain(() -> {
      if (scene == null || scene.getPosId() <= 0) {
        listener.onError(40003, "placement id missing");
        return;
      }
      listener.onRequestResult(1);
      listener.onSplashScreenAdLoad(new KsSplashScreenAd());
    });
  }

  public void loadRewardVideoAd(final KsScene scene, final RewardVideoAdListener listener) {
    PlainAdView.runOnMain(() -> {
      if (scene == null || scene.getPosId() <= 0) {
        listener.onError(40003, "placement id missing");
        return;
      }
      listener.onRequestResult(1);
      listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
    });
  }
}
