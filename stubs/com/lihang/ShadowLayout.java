// Stand-in for ShadowLayout (com.lihang, not served): a frame around its child with a plain soft
// shadow drawn below and to the right of it.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
  private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF rect = new RectF();

  public ShadowLayout(Context context) {
    this(context, null);
  }

  public ShadowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
    shadowPaint.setColor(Color.argb(40, 0, 0, 0));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float d = getResources().getDisplayMetrics().density * 2;
    rect.set(d, d, getWidth(), getHeight());
    canvas.drawRoundRect(rect, d * 2, d * 2, shadowPaint);
    super.onDraw(canvas);
  }
}
