// Stand-in for the XiaoMan campaign SDK (com.bx.xmsdk, not served): XMSdk. Exposures and clicks of materials
// are counted on this device (the SDK's report server is not here).
package com.bx.xmsdk;

import android.app.Application;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class XMSdk {
  private static final String TAG = "XMSdk";
  private static boolean debug;
  private static String appId;
  private static final Map<String, Integer> exposures = new ConcurrentHashMap<>();
  private static final Map<String, Integer> clicks = new ConcurrentHashMap<>();

  public static void setDebug(boolean enabled) {
    debug = enabled;
  }

  public static void init(Application application, String id, String secret) {
    if (id == null || id.isEmpty()) {
      throw new IllegalArgumentException("app id missing");
    }
    appId = id;
  }

  private static String key(String placeId, String materialId) {
    return placeId + "/" + materialId;
  }

  public static void exposure(String userId, String placeId, String materialId, String extra) {
    exposures.merge(key(placeId, materialId), 1, Integer::sum);
    if (debug) {
      Log.d(TAG, "exposure " + key(placeId, materialId) + " by " + userId);
    }
  }

  public static void click(String userId, String placeId, String materialId, String extra) {
    clicks.merge(key(placeId, materialId), 1, Integer::sum);
    if (debug) {
      Log.d(TAG, "click " + key(placeId, materialId) + " by " + userId);
    }
  }
}
