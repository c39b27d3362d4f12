// Stand-in for the Meishu ad SDK (com.meishu.sdk, not served): SplashAdLoader. A load succeeds on the main
// thread for a placement id; the ad shown is a plain view that counts down five seconds, then times
// out and closes; its close label, or the app's own skip view in its place, skips.
package com.meishu.sdk.core.ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.loader.AdPlatformError;

import standin.ads.PlainAdView;

public class SplashAdLoader {
  private final Activity activity;
  private final String posId;
  private final SplashAdListener listener;

  public SplashAdLoader(Activity activity, String posId, SplashAdListener listener, int fetchTimeout) {
    this.activity = activity;
    this.posId = posId;
    this.listener = listener;
  }

  public void loadAdOnly() {
    loadAdOnly(null);
  }

  /** Loads the ad; skipView, when given, is the control that skips it. */
  public void loadAdOnly(final View skipView) {
    PlainAdView.runOnMain(() -> {
      if (posId == null || posId.isEmpty()) {
        listener.onAdPlatformError(new AdPlatformError("placement id missing", 40001));
        listener.onAdError();
        return;
      }
      listener.onAdLoaded(new PlainSplashAd(skipView));
    });
  }

  private final class PlainSplashAd implements ISplashAd {
    private final View skipView;
    private InteractionListener interactionListener;

    PlainSplashAd(View skipView) {
      this.skipView = skipView;
    }

    @Override
    public void setInteractionListener(InteractionListener listener) {
      this.interactionListener = listener;
    }

    @Override
    public void showAd(ViewGroup container) {
      final PlainAdView view = new PlainAdView(activity, "开屏广告");
      container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
      view.setOnClickListener(v -> {
        if (interactionListener != null) {
          interactionListener.onAdClicked();
        }
      });
      View.OnClickListener skip = v -> {
        view.remove();
        listener.onAdSkip(this);
        listener.onAdClosed();
      };
      view.setOnCloseClickListener(skip);
      if (skipView != null) {
        skipView.setOnClickListener(skip);
        view.hideCloseLabel();
      }
      listener.onAdPresent(this);
      listener.onAdExposure();
      view.startCountdown(5, secondsLeft -> {
        listener.onAdTick(secondsLeft * 1000L);
        if (secondsLeft == 0) {
          view.remove();
          listener.onAdTimeOver(this);
          listener.onAdClosed();
        }
      });
    }
  }
}
