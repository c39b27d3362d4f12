// Stand-in for the Meishu ad SDK (com.meishu.sdk, not served): AdSdk.
package com.meishu.sdk.core;

import android.content.Context;

public class AdSdk {
  private static MSAdConfig config;

  public static void init(Context context, MSAdConfig adConfig) {
    if (adConfig == null || adConfig.appId == null || adConfig.appId.isEmpty()) {
      throw new IllegalArgumentException("app id missing");
    }
    config = adConfig;
  }

  static boolean isInitialized() {
    return config != null;
  }
}
