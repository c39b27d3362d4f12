// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core, not served): UMShareAPI. Sign-in needs the platform's
// own app and its server, neither of which is here: an installed-app check is real (PackageManager),
// sign-in reports an error, and nothing is ever authorised.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

public class UMShareAPI {
  public static final int ACTION_AUTHORIZE = 0;
  public static final int ACTION_DELETE = 1;
  public static final int ACTION_GET_PROFILE = 2;

  private static UMShareAPI instance;

  private Context context;

  private UMShareAPI(Context context) {
    this.context = context;
  }

  public static synchronized UMShareAPI get(Context context) {
    Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    if (instance == null) {
      instance = new UMShareAPI(app);
    } else {
      instance.context = app;
    }
    return instance;
  }

  static boolean isAppInstalled(Context context, SHARE_MEDIA platform) {
    try {
      context.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
    return isAppInstalled(activity, platform);
  }

  public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
    return false;
  }

  /** Signs in through the platform: not possible here, so the listener gets onStart then onError. */
  public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    if (listener == null) {
      return;
    }
    listener.onStart(platform);
    listener.onError(platform, ACTION_GET_PROFILE,
        new IllegalStateException("sign-in with " + platform + " is not available"));
  }

  /** Removes the platform's authorisation (there is none kept), then reports completion. */
  public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    if (listener == null) {
      return;
    }
    listener.onStart(platform);
    listener.onComplete(platform, ACTION_DELETE, Collections.<String, String>emptyMap());
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  public void release() {
  }
}
