// Stand-in for the Meishu ad SDK (com.meishu.sdk, not served): SplashAdListener.
package com.meishu.sdk.core.ad.splash;

import com.meishu.sdk.core.loader.AdPlatformError;

public interface SplashAdListener {
  void onAdLoaded(Object ad);

  void onAdError();

  void onAdPlatformError(AdPlatformError error);

  void onAdPresent(ISplashAd ad);

  void onAdExposure();

  void onAdClosed();

  void onAdTick(long millisUntilFinished);

  void onAdSkip(ISplashAd ad);

  void onAdTimeOver(ISplashAd ad);
}
