// Stand-in for the GDT ad SDK (com.qq.e, not served): SplashAD. A fetch succeeds at once; the ad
// shown is a plain view that counts down five seconds (or until its close label is tapped) and is then
// dismissed; a tap on it is a click.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;

import standin.ads.PlainAdView;

public class SplashAD {
  private final Context context;
  private final SplashADListener listener;
  private boolean loaded;
  private DownloadConfirmListener downloadConfirmListener;

  public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
    this.context = context;
    this.listener = listener;
  }

  public void fetchAdOnly() {
    PlainAdView.runOnMain(() -> {
      loaded = true;
      listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
    });
  }

  public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    this.downloadConfirmListener = listener;
  }

  public void showAd(ViewGroup container) {
    if (!loaded || container == null) {
      listener.onNoAD(new com.qq.e.comm.util.AdError(4014, "ad not loaded"));
      return;
    }
    final PlainAdView view = new PlainAdView(container.getContext(), "开屏广告");
    container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    view.setOnClickListener(v -> listener.onADClicked());
    view.setOnCloseClickListener(v -> {
      view.remove();
      listener.onADDismissed();
    });
    listener.onADPresent();
    listener.onADExposure();
    view.startCountdown(5, secondsLeft -> {
      listener.onADTick(secondsLeft * 1000L);
      if (secondsLeft == 0) {
        view.remove();
        listener.onADDismissed();
      }
    });
  }
}
