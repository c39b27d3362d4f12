// Stand-in for a grid pager snap helper (not served): pages a horizontal grid RecyclerView by whole
// pages of row x column items, snapping so that a page's first column is at the left edge.
package com.gridpager.snap;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class GridPagerSnapHelper extends SnapHelper {
  private int row = 1;
  private int column = 1;

  public GridPagerSnapHelper setRow(int row) {
    this.row = Math.max(1, row);
    return this;
  }

  public GridPagerSnapHelper setColumn(int column) {
    this.column = Math.max(1, column);
    return this;
  }

  private int pageSize() {
    return row * column;
  }

  @Nullable
  @Override
  public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
      @NonNull View targetView) {
    int[] out = new int[2];
    int position = layoutManager.getPosition(targetView);
    int pageStart = position - position % pageSize();
    View first = layoutManager.findViewByPosition(pageStart);
    if (layoutManager.canScrollHorizontally()) {
      int columnWidth = first != null ? first.getWidth()
          : layoutManager.getWidth() / column;
      int left = first != null ? layoutManager.getDecoratedLeft(first)
          : layoutManager.getDecoratedLeft(targetView) - ((position % pageSize()) / row) * columnWidth;
      out[0] = left - layoutManager.getPaddingLeft();
    } else if (layoutManager.canScrollVertically()) {
      int top = first != null ? layoutManager.getDecoratedTop(first) : layoutManager.getDecoratedTop(targetView);
      out[1] = top - layoutManager.getPaddingTop();
    }
    return out;
  }

  @Nullable
  @Override
  public View findSnapView(RecyclerView.LayoutManager layoutManager) {
    View closest = null;
    int best = Integer.MAX_VALUE;
    for (int i = 0; i < layoutManager.getChildCount(); i++) {
      View child = layoutManager.getChildAt(i);
      int position = layoutManager.getPosition(child);
      if (position % pageSize() != 0) {
        continue;
      }
      int distance = Math.abs(layoutManager.canScrollHorizontally()
          ? layoutManager.getDecoratedLeft(child) - layoutManager.getPaddingLeft()
          : layoutManager.getDecoratedTop(child) - layoutManager.getPaddingTop());
      if (distance < best) {
        best = distance;
        closest = child;
      }
    }
    return closest;
  }

  @Override
  public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
    View current = findSnapView(layoutManager);
    if (current == null) {
      return RecyclerView.NO_POSITION;
    }
    int page = layoutManager.getPosition(current) / pageSize();
    int velocity = layoutManager.canScrollHorizontally() ? velocityX : velocityY;
    int target = velocity > 0 ? page + 1 : velocity < 0 ? page - 1 : page;
    int lastPage = Math.max(0, (layoutManager.getItemCount() - 1) / pageSize());
    target = Math.max(0, Math.min(target, lastPage));
    return target * pageSize();
  }
}
