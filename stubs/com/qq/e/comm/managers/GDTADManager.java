// Stand-in for the GDT ad SDK (com.qq.e, not served): GDTADManager. Initialising only records the app id.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
  private static final GDTADManager INSTANCE = new GDTADManager();
  private String appId;

  public static GDTADManager getInstance() {
    return INSTANCE;
  }

  /** True once an app id is given. */
  public boolean initWith(Context context, String appId) {
    this.appId = appId;
    return appId != null && !appId.isEmpty();
  }

  public boolean isInitialized() {
    return appId != null;
  }
}
