// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, not served): TTAdNative. Loads succeed on the main
// thread for any placement with a code id and fail without one.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.ads.PlainAdView;

public class TTAdNative {
  private final Context context;

  TTAdNative(Context context) {
    this.context = context;
  }

  public interface SplashAdListener {
    void onError(int code, String message);

    void onTimeout();

    void onSplashAdLoad(TTSplashAd ad);
  }

  public interface RewardVideoAdListener {
    void onError(int code, String message);

    void onRewardVideoAdLoad(TTRewardVideoAd ad);

    void onRewardVideoCached();

    void onRewardVideoCached(TTRewardVideoAd ad);
  }

  private static boolean valid(AdSlot slot) {
    return slot != null && slot.getCodeId() != null && !slot.getCodeId().isEmpty();
  }

  /**
   * The timeout is ignored and onTimeout is never called, unlike Pangle, which reports onTimeout
   * when the ad does not load in time.
   */
  public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeout) {
    PlainAdView.runOnMain(() -> {
      if (valid(adSlot)) {
        listener.onSplashAdLoad(new TTSplashAd(context));
      } else {
        listener.onError(40006, "code id missing");
      }
    });
  }

  public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
    PlainAdView.runOnMain(() -> {
      if (!valid(adSlot)) {
        listener.onError(40006, "code id missing");
        return;
      }
      TTRewardVideoAd ad = new TTRewardVideoAd();
      listener.onRewardVideoAdLoad(ad);
      listener.onRewardVideoCached();
      listener.onRewardVideoCached(ad);
    });
  }
}
