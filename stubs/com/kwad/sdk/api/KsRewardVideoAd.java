// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api, not served): KsRewardVideoAd. The "video" is a plain
// full-screen view that ends after three seconds (end, then reward) and closes on its close label.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.ads.PlainAdView;

public class KsRewardVideoAd {
  private RewardAdInteractionListener listener;
  private boolean shown;

  public interface RewardAdInteractionListener {
    void onAdClicked();

    void onPageDismiss();

    void onVideoPlayError(int code, int extra);

    void onVideoPlayEnd();

    void onVideoPlayStart();

    void onVideoSkipToEnd(long playDuration);

    void onRewardVerify();

    void onRewardStepVerify(int taskType, int currentTaskStatus);
  }

  KsRewardVideoAd() {
  }

  /** True until the ad has been shown. */
  public boolean isAdEnable() {
    return !shown;
  }

  public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    this.listener = listener;
  }

  public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
    final PlainAdView view = new PlainAdView(activity, "激励视频广告");
    if (shown || activity == null || !view.showFullScreen(activity)) {
      if (listener != null) {
        listener.onVideoPlayError(-1, 0);
      }
      return;
    }
    shown = true;
    view.setOnClickListener(v -> {
      if (listener != null) {
        listener.onAdClicked();
      }
    });
    view.setOnCloseClickListener(v -> {
      view.remove();
      if (listener != null) {
        listener.onPageDismiss();
      }
    });
    if (listener != null) {
      listener.onVideoPlayStart();
    }
    view.startCountdown(3, secondsLeft -> {
      if (secondsLeft == 0 && listener != null) {
        listener.onVideoPlayEnd();
        listener.onRewardVerify();
      }
    });
  }
}
