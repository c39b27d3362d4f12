// Stand-in for Android-PickerView's WheelView (com.contrarywind, not served): a vertical wheel of text
// items. It draws the current item in the centre with its neighbours above and below, and a drag
// moves the current item by whole rows.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
  public enum DividerType {
    FILL,
    WRAP,
    CIRCLE
  }

  private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint paintDivider = new Paint();
  private List<String> items = new ArrayList<>();
  private int currentItem;
  private String label = "";
  private boolean centerLabel = true;
  private int visibleCount = 5;
  private int textXOffset;
  private DividerType dividerType = DividerType.FILL;
  private float downY;
  private int downItem;
  private OnItemSelectedListener onItemSelectedListener;

  /** Told the new position after a drag changes the current item. */
  public interface OnItemSelectedListener {
    void onItemSelected(int index);
  }

  public WheelView(Context context) {
    this(context, null);
  }

  public WheelView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setTextSize(18);
    paintCenter.setColor(Color.BLACK);
    paintOuter.setColor(Color.GRAY);
    paintDivider.setColor(Color.LTGRAY);
    paintCenter.setTextAlign(Paint.Align.CENTER);
    paintOuter.setTextAlign(Paint.Align.CENTER);
  }

  public void setItems(List<String> items) {
    this.items = items == null ? new ArrayList<String>() : new ArrayList<>(items);
    setCurrentItem(currentItem);
    requestLayout();
    invalidate();
  }

  public int getItemsCount() {
    return items.size();
  }

  public void setCurrentItem(int index) {
    int n = items.size();
    currentItem = n == 0 ? 0 : Math.max(0, Math.min(index, n - 1));
    invalidate();
  }

  public int getCurrentItem() {
    return currentItem;
  }

  public void setOnItemSelectedListener(OnItemSelectedListener listener) {
    this.onItemSelectedListener = listener;
  }

  public void setLabel(String label) {
    this.label = label == null ? "" : label;
    invalidate();
  }

  public void isCenterLabel(boolean centerLabel) {
    this.centerLabel = centerLabel;
    invalidate();
  }

  public void setTextSize(float sizeSp) {
    float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics());
    paintCenter.setTextSize(px);
    paintOuter.setTextSize(px);
    requestLayout();
  }

  public void setTextColorCenter(int color) {
    paintCenter.setColor(color);
    invalidate();
  }

  public void setTextColorOut(int color) {
    paintOuter.setColor(color);
    invalidate();
  }

  public void setDividerColor(int color) {
    paintDivider.setColor(color);
    invalidate();
  }

  public void setDividerType(DividerType type) {
    this.dividerType = type == null ? DividerType.FILL : type;
    invalidate();
  }

  public void setItemsVisibleCount(int count) {
    this.visibleCount = Math.max(1, count % 2 == 0 ? count + 1 : count);
    requestLayout();
  }

  public void setTextXOffset(int offset) {
    this.textXOffset = offset;
    invalidate();
  }

  private float itemHeight() {
    return paintCenter.getTextSize() * 2f;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int h = (int) (itemHeight() * visibleCount);
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        resolveSize(h, heightMeasureSpec));
  }

  /**
   * Rows sit flat at equal spacing, unlike the library's wheel, which projects them onto a curved
   * drum so outer rows shrink toward the edges.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    float ih = itemHeight();
    float cy = getHeight() / 2f;
    float cx = getWidth() / 2f + textXOffset;
    float top = cy - ih / 2f;
    // CIRCLE gets the same two short lines as WRAP here; the library draws a circle around the
    // centre item for that type.
    float left = dividerType == DividerType.FILL ? 0 : getWidth() * 0.15f;
    float right = dividerType == DividerType.FILL ? getWidth() : getWidth() * 0.85f;
    canvas.drawLine(left, top, right, top, paintDivider);
    canvas.drawLine(left, top + ih, right, top + ih, paintDivider);
    int half = visibleCount / 2;
    for (int i = -half; i <= half; i++) {
      int index = currentItem + i;
      if (index < 0 || index >= items.size()) {
        continue;
      }
      String text = items.get(index);
      if (i == 0 || !centerLabel) {
        text = text + label;
      }
      Paint p = i == 0 ? paintCenter : paintOuter;
      float baseline = cy + i * ih - (p.descent() + p.ascent()) / 2f;
      canvas.drawText(text, cx, baseline, p);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = event.getY();
        downItem = currentItem;
        return true;
      case MotionEvent.ACTION_MOVE:
      // A drag jumps straight to the nearest whole row, and the listener hears only the release:
      // there is no fling, settling scroll or tap-to-select, all of which the library's wheel
      // performs before reporting.
      case MotionEvent.ACTION_UP:
        int rows = Math.round((downY - event.getY()) / itemHeight());
        int before = currentItem;
        setCurrentItem(downItem + rows);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && onItemSelectedListener != null
            && currentItem != downItem) {
          onItemSelectedListener.onItemSelected(currentItem);
        }
        if (before != currentItem) {
          invalidate();
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }
}
