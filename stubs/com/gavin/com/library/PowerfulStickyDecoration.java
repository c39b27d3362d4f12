// Stand-in for StickyDecoration (com.gavin.com.library:stickyDecoration, not served): PowerfulStickyDecoration. A header
// view is drawn above the first item of each group (a group is a run of items with the same group
// name), the current group's header sticks to the top, and taps on a header go to the click listener.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;

import java.util.HashMap;
import java.util.Map;

public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {
  private final PowerGroupListener groupListener;
  private OnGroupClickListener clickListener;
  private int groupBackground;
  /** Where each header was drawn in the last frame, keyed by its group's first position. */
  private final Map<Integer, Rect> headerAreas = new HashMap<>();
  private final Map<Integer, View> headerViews = new HashMap<>();
  private RecyclerView attached;

  private PowerfulStickyDecoration(PowerGroupListener groupListener) {
    this.groupListener = groupListener;
  }

  private String groupName(int position) {
    return position < 0 ? null : groupListener.getGroupName(position);
  }

  private boolean isFirstInGroup(int position) {
    if (position == 0) {
      return true;
    }
    String name = groupName(position);
    return name == null ? groupName(position - 1) != null : !name.equals(groupName(position - 1));
  }

  private int firstOfGroup(int position) {
    int p = position;
    while (p > 0 && !isFirstInGroup(p)) {
      p--;
    }
    return p;
  }

  private View header(RecyclerView parent, int position) {
    View view = groupListener.getGroupView(position);
    if (view == null) {
      return null;
    }
    if (groupBackground != 0 && view.getBackground() == null) {
      view.setBackgroundColor(groupBackground);
    }
    int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
    ViewGroup.LayoutParams lp = view.getLayoutParams();
    int heightSpec = lp != null && lp.height > 0
        ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY), heightSpec);
    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    headerViews.put(position, view);
    return view;
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    attach(parent);
    int position = parent.getChildAdapterPosition(view);
    if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
      View header = header(parent, position);
      // The offset and the drawn header here take the header view's measured height (its layout
      // height when positive, else its wrapped height); the library's Builder instead has
      // setGroupHeight, which this stub lacks, and reserves that fixed height for each header.
      outRect.top = header == null ? 0 : header.getMeasuredHeight();
    }
  }

  @Override
  public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    headerAreas.clear();
    int left = parent.getPaddingLeft();
    int stickyBottomLimit = Integer.MAX_VALUE;
    for (int i = parent.getChildCount() - 1; i >= 0; i--) {
      View child = parent.getChildAt(i);
      int position = parent.getChildAdapterPosition(child);
      if (position == RecyclerView.NO_POSITION) {
        continue;
      }
      boolean first = i == 0;
      if (!first && !isFirstInGroup(position)) {
        continue;
      }
      int groupStart = first ? firstOfGroup(position) : position;
      View header = header(parent, groupStart);
      if (header == null) {
        continue;
      }
      int h = header.getMeasuredHeight();
      int top = child.getTop() - h;
      if (first) {
        top = Math.max(parent.getPaddingTop(), top);
        top = Math.min(top, stickyBottomLimit - h);
      } else {
        stickyBottomLimit = Math.min(stickyBottomLimit, top);
      }
      c.save();
      c.translate(left, top);
      header.draw(c);
      c.restore();
      headerAreas.put(groupStart, new Rect(left, top, left + header.getMeasuredWidth(), top + h));
    }
  }

  private void attach(RecyclerView parent) {
    if (attached == parent) {
      return;
    }
    attached = parent;
    final GestureDetector detector = new GestureDetector(parent.getContext(),
        new GestureDetector.SimpleOnGestureListener() {
          @Override
          public boolean onSingleTapUp(MotionEvent e) {
            return onTap((int) e.getX(), (int) e.getY());
          }
        });
    parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
      @Override
      public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        return detector.onTouchEvent(e);
      }
    });
  }

  private boolean onTap(int x, int y) {
    if (clickListener == null) {
      return false;
    }
    for (Map.Entry<Integer, Rect> e : headerAreas.entrySet()) {
      Rect area = e.getValue();
      if (!area.contains(x, y)) {
        continue;
      }
      View header = headerViews.get(e.getKey());
      int id = header == null ? View.NO_ID : header.getId();
      if (header instanceof ViewGroup) {
        View hit = childAt((ViewGroup) header, x - area.left, y - area.top);
        if (hit != null) {
          id = hit.getId();
        }
      }
      clickListener.onClick(e.getKey(), id);
      return true;
    }
    return false;
  }

  /** The deepest child with an id under (x, y), in the group's own coordinates. */
  private static View childAt(ViewGroup group, int x, int y) {
    for (int i = group.getChildCount() - 1; i >= 0; i--) {
      View child = group.getChildAt(i);
      if (child.getVisibility() != View.VISIBLE || x < child.getLeft() || x >= child.getRight()
          || y < child.getTop() || y >= child.getBottom()) {
        continue;
      }
      if (child instanceof ViewGroup) {
        View inner = childAt((ViewGroup) child, x - child.getLeft(), y - child.getTop());
        if (inner != null) {
          return inner;
        }
      }
      if (child.getId() != View.NO_ID) {
        return child;
      }
    }
    return null;
  }

  public static class Builder {
    private final PowerfulStickyDecoration decoration;

    private Builder(PowerGroupListener listener) {
      decoration = new PowerfulStickyDecoration(listener);
    }

    public static Builder init(PowerGroupListener listener) {
      return new Builder(listener);
    }

    public Builder setOnClickListener(OnGroupClickListener listener) {
      decoration.clickListener = listener;
      return this;
    }

    public Builder setGroupBackground(int color) {
      decoration.groupBackground = color;
      return this;
    }

    public PowerfulStickyDecoration build() {
      return decoration;
    }
  }
}
