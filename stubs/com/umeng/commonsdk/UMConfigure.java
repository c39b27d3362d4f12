// Stand-in for Umeng common's UMConfigure (com.umeng.umsdk common 9.3.8): the served jar's class
// carries no valid stack-map frames and fails bytecode verification on this JVM (as MobclickAgent
// does). init() marks the SDK as started for the device type it is given; nothing is uploaded.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
  public static final int DEVICE_TYPE_PHONE = 1;

  public static boolean isInit = false;

  public static void init(Context context, int deviceType, String pushSecret) {
    if (context == null || isInit) {
      return;
    }
    isInit = true;
    Log.i("UMConfigure", "started, device type " + deviceType);
  }
}
