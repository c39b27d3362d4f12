// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, not served): TTSplashAd. Its view is a plain ad view
// that reports itself shown once attached (on the next main-loop turn), counts down five seconds (unless the app runs its own
// countdown) and then times out; its close label skips (none while the app runs its own countdown and skip view).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.ads.PlainAdView;

public class TTSplashAd {
  private final PlainAdView view;
  private boolean sdkCountdown = true;
  private AdInteractionListener listener;

  public interface AdInteractionListener {
    void onAdClicked(View view, int type);

    void onAdShow(View view, int type);

    void onAdSkip();

    void onAdTimeOver();
  }

  TTSplashAd(Context context) {
    view = new PlainAdView(context, "开屏广告");
    view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        // Reported once the view is on screen, after the app has set its listener.
        PlainAdView.runOnMain(() -> {
          if (listener != null) {
            listener.onAdShow(v, 0);
          }
        });
        if (sdkCountdown) {
          view.startCountdown(5, secondsLeft -> {
            if (secondsLeft == 0 && listener != null) {
              listener.onAdTimeOver();
            }
          });
        }
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        // the view stops its countdown itself; taking it off its parent here would detach it again
      }
    });
    view.setOnClickListener(v -> {
      if (listener != null) {
        listener.onAdClicked(v, 0);
      }
    });
    view.setOnCloseClickListener(v -> {
      if (listener != null) {
        listener.onAdSkip();
      }
    });
  }

  public View getSplashView() {
    return view;
  }

  public void setNotAllowSdkCountdown() {
    sdkCountdown = false;
    view.hideCloseLabel();
  }

  public void setSplashInteractionListener(AdInteractionListener listener) {
    this.listener = listener;
  }
}
