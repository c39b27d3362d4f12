// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, not served): TTRewardVideoAd. The "video" is a plain
// full-screen view that completes after three seconds (complete, then a verified reward) and closes
// when its close label is tapped.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.ads.PlainAdView;

public class TTRewardVideoAd {
  private RewardAdInteractionListener listener;

  public interface RewardAdInteractionListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

    void onSkippedVideo();
  }

  TTRewardVideoAd() {
  }

  /** 0: a plain reward video. */
  public int getRewardVideoAdType() {
    return 0;
  }

  public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    this.listener = listener;
  }

  public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
    final PlainAdView view = new PlainAdView(activity, "激励视频广告");
    if (activity == null || !view.showFullScreen(activity)) {
      if (listener != null) {
        listener.onVideoError();
      }
      return;
    }
    view.setOnClickListener(v -> {
      if (listener != null) {
        listener.onAdVideoBarClick();
      }
    });
    view.setOnCloseClickListener(v -> {
      view.remove();
      if (listener != null) {
        listener.onAdClose();
      }
    });
    if (listener != null) {
      listener.onAdShow();
    }
    view.startCountdown(3, secondsLeft -> {
      if (secondsLeft == 0 && listener != null) {
        listener.onVideoComplete();
        listener.onRewardVerify(true, 1, "reward", 0, null);
      }
    });
  }
}
