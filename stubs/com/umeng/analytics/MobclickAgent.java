// Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk common 9.3.8): the served jar's class
// carries no valid stack-map frames and fails bytecode verification on this JVM, so every caller of
// onEvent crashed. This one writes each event to the log; nothing is uploaded.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;
import java.util.Map;

public class MobclickAgent {
  private static final String TAG = "MobclickAgent";

  public static void onEvent(Context context, String eventId) {
    Log.i(TAG, eventId);
  }

  public static void onEvent(Context context, String eventId, String label) {
    Log.i(TAG, eventId + " " + label);
  }

  public static void onEvent(Context context, String eventId, Map<String, String> map) {
    Log.i(TAG, eventId + " " + map);
  }

  public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    Log.i(TAG, eventId + " " + map);
  }
}
