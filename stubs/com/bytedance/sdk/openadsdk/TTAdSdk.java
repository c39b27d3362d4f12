// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, not served): TTAdSdk. Initialising with an app id
// succeeds (reported on the main thread); without one it fails.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.ads.PlainAdView;

public class TTAdSdk {
  private static TTAdConfig config;

  public interface InitCallback {
    void success();

    void fail(int code, String msg);
  }

  public static void init(Context context, TTAdConfig adConfig, final InitCallback callback) {
    final boolean ok = adConfig != null && adConfig.getAppId() != null && !adConfig.getAppId().isEmpty();
    if (ok) {
      config = adConfig;
    }
    PlainAdView.runOnMain(() -> {
      if (callback == null) {
        return;
      }
      if (ok) {
        callback.success();
      } else {
        callback.fail(4000, "app id missing");
      }
    });
  }

  /** The manager, or null before a successful init. */
  public static TTAdManager getAdManager() {
    return config == null ? null : new TTAdManager();
  }
}
