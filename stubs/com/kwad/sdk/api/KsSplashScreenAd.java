// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api, not served): KsSplashScreenAd. Its view is a plain ad
// view that starts showing once attached, ends after five seconds, and skips on its close label.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.ads.PlainAdView;

public class KsSplashScreenAd {
  public interface SplashScreenAdInteractionListener {
    void onAdClicked();

    void onAdShowError(int code, String extra);

    void onAdShowEnd();

    void onAdShowStart();

    void onSkippedAd();

    void onDownloadTipsDialogShow();

    void onDownloadTipsDialogDismiss();

    void onDownloadTipsDialogCancel();
  }

  KsSplashScreenAd() {
  }

  public View getView(Context context, final SplashScreenAdInteractionListener listener) {
    final PlainAdView view = new PlainAdView(context, "开屏广告");
    view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        listener.onAdShowStart();
        view.startCountdown(5, secondsLeft -> {
          if (secondsLeft == 0) {
            listener.onAdShowEnd();
          }
        });
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        // the view stops its countdown itself; taking it off its parent here would detach it again
      }
    });
    view.setOnClickListener(v -> listener.onAdClicked());
    view.setOnCloseClickListener(v -> listener.onSkippedAd());
    return view;
  }
}
