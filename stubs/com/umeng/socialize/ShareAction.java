// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core, not served): ShareAction. A share goes to the
// platform's app through a plain ACTION_SEND intent when that app is installed, else it reports an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Collects the platform, listener, text and media through chained setters. share() reports
 * onResult as soon as the intent starts, rather than when the platform confirms the share as
 * Umeng's SDK does, and it never calls onCancel.
 */
public class ShareAction {
  private final Activity activity;
  private SHARE_MEDIA platform;
  private UMShareListener callback;
  private String text;
  private BaseMediaObject media;

  public ShareAction(Activity activity) {
    this.activity = activity;
  }

  public ShareAction setPlatform(SHARE_MEDIA platform) {
    this.platform = platform;
    return this;
  }

  public ShareAction setCallback(UMShareListener callback) {
    this.callback = callback;
    return this;
  }

  public ShareAction withText(String text) {
    this.text = text;
    return this;
  }

  public ShareAction withMedia(UMImage image) {
    this.media = image;
    return this;
  }

  public ShareAction withMedia(UMWeb web) {
    this.media = web;
    return this;
  }

  public void share() {
    if (callback != null) {
      callback.onStart(platform);
    }
    if (platform == null || !UMShareAPI.isAppInstalled(activity, platform)) {
      if (callback != null) {
        callback.onError(platform, new IllegalStateException("the app of " + platform + " is not installed"));
      }
      return;
    }
    try {
      activity.startActivity(buildIntent());
      if (callback != null) {
        callback.onResult(platform);
      }
    } catch (RuntimeException | IOException e) {
      if (callback != null) {
        callback.onError(platform, e);
      }
    }
  }

  private Intent buildIntent() throws IOException {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setPackage(platform.getAppPackage());
    StringBuilder body = new StringBuilder(text == null ? "" : text);
    if (media != null) {
      for (String part : new String[] {media.getTitle(), media.getDescription()}) {
        if (part != null && !part.isEmpty()) {
          body.append(body.length() > 0 ? "\n" : "").append(part);
        }
      }
    }
    if (media instanceof UMWeb) {
      body.append(body.length() > 0 ? "\n" : "").append(((UMWeb) media).toUrl());
    }
    intent.putExtra(Intent.EXTRA_TEXT, body.toString());
    Bitmap bitmap = media instanceof UMImage ? ((UMImage) media).asBitmap() : null;
    if (bitmap != null) {
      UMImage image = (UMImage) media;
      File dir = new File(activity.getCacheDir(), "share");
      dir.mkdirs();
      File file = new File(dir, "share_" + System.currentTimeMillis()
          + (image.compressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".jpg"));
      try (FileOutputStream out = new FileOutputStream(file)) {
        bitmap.compress(image.compressFormat, 90, out);
      }
      intent.setType(image.compressFormat == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg");
      intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
    } else {
      intent.setType("text/plain");
    }
    return intent;
  }
}
