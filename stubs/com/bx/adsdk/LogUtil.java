// Stand-in for the XiaoMan SDK internals that the tree's MaterialTm uses (not served): LogUtil.
package com.bx.adsdk;

import android.util.Log;

public class LogUtil {
  public static void log(String tag, String msg) {
    Log.d(tag, msg == null ? "null" : msg);
  }
}
