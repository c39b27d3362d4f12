// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core, not served): UMImage, an image to share, from a bitmap, a drawable resource or a URL.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UMImage extends BaseMediaObject {
  public enum CompressStyle {
    SCALE,
    QUALITY
  }

  public CompressStyle compressStyle = CompressStyle.SCALE;
  public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

  private final Context context;
  private Bitmap bitmap;
  private final int resId;
  private final String url;

  public UMImage(Context context, Bitmap bitmap) {
    this.context = context;
    this.bitmap = bitmap;
    this.resId = 0;
    this.url = null;
  }

  public UMImage(Context context, int resId) {
    this.context = context;
    this.resId = resId;
    this.url = null;
  }

  public UMImage(Context context, String url) {
    this.context = context;
    this.resId = 0;
    this.url = url;
  }

  /** The image as a bitmap: the given one, or the decoded resource; null for a URL image. */
  public Bitmap asBitmap() {
    if (bitmap == null && resId != 0) {
      bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
    }
    return bitmap;
  }

  public String asUrl() {
    return url;
  }
}
