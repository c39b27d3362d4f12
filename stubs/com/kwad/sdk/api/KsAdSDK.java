// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api, not served): KsAdSDK. Initialising with an app id succeeds.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
  private static SdkConfig config;

  public static boolean init(Context context, SdkConfig sdkConfig) {
    if (sdkConfig == null || sdkConfig.appId == null || sdkConfig.appId.isEmpty()) {
      return false;
    }
    config = sdkConfig;
    return true;
  }

  /** The load manager, or null before a successful init. */
  public static KsLoadManager getLoadManager() {
    return config == null ? null : new KsLoadManager();
  }
}
