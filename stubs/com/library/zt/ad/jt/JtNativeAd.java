// Stand-in for the JT (佳投) ad network's native splash ad, which the ZT SDK wraps and which no registry
// serves and no network here can reach: loads at once for any ad id, shows a plain view that counts
// down five seconds (ticks each second) and closes; its close label, or the given skip view in its
// place, skips; a tap on it is a click.
package com.library.zt.ad.jt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.library.zt.ad.listener.JtAdCallback;

import standin.ads.PlainAdView;

public class JtNativeAd {
  private final String appId;
  private final String adId;
  private final View skipView;
  private int adWidth;
  private int adHeight;
  private JtAdCallback callback;
  private boolean loaded;
  private boolean destroyed;
  private PlainAdView view;

  public JtNativeAd(String appId, String adId, View skipView) {
    this.appId = appId;
    this.adId = adId;
    this.skipView = skipView;
  }

  public void setAdWidth(int adWidth) {
    this.adWidth = adWidth;
  }

  public void setAdHeight(int adHeight) {
    this.adHeight = adHeight;
  }

  public void setAdCallback(JtAdCallback callback) {
    this.callback = callback;
  }

  public void loadAd(Context context) {
    PlainAdView.runOnMain(() -> {
      if (callback == null || destroyed) return;
      if (adId == null || adId.isEmpty()) {
        callback.onADError(40001, "ad id missing");
        return;
      }
      loaded = true;
      callback.onADLoad();
    });
  }

  public void showAd(ViewGroup container) {
    if (callback == null) return;
    if (!loaded || destroyed || container == null) {
      callback.onRenderFail(40002, "ad not loaded");
      return;
    }
    view = new PlainAdView(container.getContext(), "开屏广告");
    container.removeAllViews();
    int width = adWidth > 0 ? adWidth : ViewGroup.LayoutParams.MATCH_PARENT;
    int height = adHeight > 0 ? adHeight : ViewGroup.LayoutParams.MATCH_PARENT;
    container.addView(view, new ViewGroup.LayoutParams(width, height));
    view.setOnClickListener(v -> callback.onADClicked());
    View.OnClickListener skip = v -> {
      view.remove();
      if (callback != null) callback.onAdSkip();
    };
    view.setOnCloseClickListener(skip);
    if (skipView != null) {
      skipView.setOnClickListener(skip);
      view.hideCloseLabel();
    }
    callback.onADShow();
    callback.onADExposure();
    view.startCountdown(5, secondsLeft -> {
      if (callback == null) return;
      if (secondsLeft > 0) {
        callback.onAdTick(secondsLeft);
      } else {
        view.remove();
        callback.onADClose();
      }
    });
  }

  public boolean isDestroyed() {
    return destroyed;
  }

  public void destroy() {
    destroyed = true;
    if (view != null) {
      view.remove();
    }
    callback = null;
  }
}
