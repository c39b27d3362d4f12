/*
 * Adds spacing and painted strips around the items of a RecyclerView driven by a plain
 * LinearLayoutManager: a divider in the gap before each item after the first, plus outer border
 * strips around the whole run of items. Chained setters store pixel sizes and drawables, and the
 * dp and resource variants need a context first. getItemOffsets reserves the space for each item
 * and records the layout orientation, which onDraw then uses to choose drawHorizontal or
 * drawVertical and paint into that space. An optional ItemRange limits both steps to one run of
 * adapter positions.
 */
package com.evretec.library.recyclerview.decoration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import helper.view.adapter.entity.range.ItemRange;

/**
 * LinearLayoutManager 装饰者，添加纯色线条
 *
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    /**
     * 分割线
     */
    private Drawable dividerDrawable;
    /**
     * 宽度
     */
    private int dividerWidth;
    /**
     * 左右留白
     */
    private int borderLeft;
    private int borderRight;

    /**
     * 尽量不要处理这个变量
     */
    private int orientation = -1;

    /**
     * When set, only items from getStart() for getCount() items are decorated, and positions are
     * shifted so the range's first item counts as position 0.
     */
    private ItemRange itemRange;

    /**
     * With this constructor the dp setters store 0 and the resource setters do nothing until
     * attachContext supplies a context.
     */
    public LinearItemDecoration() {}

    public LinearItemDecoration(Context context) {
        // Keeps the application context rather than the given one, so the decoration holds no
        // reference to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Returns 0 when no context is attached. A dp setter called without a context stores 0.
     */
    private int dpToPx(float dp) {
        if (context == null) {
            return 0;
        }
        // Rounds toward zero through the int cast, e.g. 1.5dp at density 2.0 gives 3px, and 0.4dp
        // at density 2.0 gives 0.8, stored as 0.
        return convertDpToPx(context, dp);
    }

    public LinearItemDecoration setDividerWidthDp(float dp) {
        return setDividerWidth(dpToPx(dp));
    }

    public LinearItemDecoration setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
        return this;
    }

    public LinearItemDecoration setHorizontalBorderDp(float dp) {
        return setHorizontalBorder(dpToPx(dp));
    }

    public LinearItemDecoration setLeftRightBorderDp(float left, float right) {
        return setLeftRightBorder(dpToPx(left), dpToPx(right));
    }

    public LinearItemDecoration setHorizontalBorder(int border) {
        borderLeft = border;
        borderRight = border;
        return this;
    }

    public LinearItemDecoration setLeftRightBorder(int left, int right) {
        borderLeft = left;
        borderRight = right;
        return this;
    }

    /**
     * 左右的偏移
     */
    private int dividerInset;

    /**
     * 上下留白
     */
    private int borderTop;
    private int borderBottom;
    /**
     * 外框绘制
     */
    private Drawable edgeDrawable;

    public int convertDpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public LinearItemDecoration setDividerColorRes(@ColorRes int dividerColorId) {
        if (context == null) {
            return this;
        }
        return setDividerColor(ContextCompat.getColor(context, dividerColorId));
    }

    public LinearItemDecoration setDividerColorHex(String dividerColorHex) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // value fails here and not at draw time.
        return setDividerColor(Color.parseColor(dividerColorHex));
    }

    public LinearItemDecoration setDividerColor(@ColorInt int dividerColor) {
        // Replaces any drawable set earlier through setDividerDrawable, since both write the same
        // field.
        this.dividerDrawable = new ColorDrawable(dividerColor);
        return this;
    }

    public LinearItemDecoration attachContext(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public LinearItemDecoration setDividerDrawableRes(@DrawableRes int dividerColorId) {
        if (context == null) {
            return this;
        }
        return setDividerDrawable(ContextCompat.getDrawable(context, dividerColorId));
    }

    public LinearItemDecoration setDividerDrawable(Drawable dividerDrawable) {
        this.dividerDrawable = dividerDrawable;
        return this;
    }

    public LinearItemDecoration setVerticalBorderDp(float dp) {
        return setVerticalBorder(dpToPx(dp));
    }

    public LinearItemDecoration setTopBottomBorderDp(float top, float bottom) {
        return setTopBottomBorder(dpToPx(top), dpToPx(bottom));
    }

    public LinearItemDecoration setVerticalBorder(int border) {
        borderTop = border;
        borderBottom = border;
        return this;
    }

    public LinearItemDecoration setTopBottomBorder(int top, int bottom) {
        borderTop = top;
        borderBottom = bottom;
        return this;
    }

    /**
     * Passing null removes the limit, so every adapter item is decorated again.
     */
    public LinearItemDecoration setItemRange(ItemRange itemRange) {
        this.itemRange = itemRange;
        return this;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Painting happens below the item views, so strips placed inside the reserved offsets stay
        // visible and are never covered by an item.
        if (orientation == RecyclerView.HORIZONTAL) {
            drawHorizontal(c, parent, state);
        } else if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent, state);
        }
    }

    public LinearItemDecoration setDividerInsetDp(float dp) {
        return setDividerInset(dpToPx(dp));
    }

    public LinearItemDecoration setDividerInset(int dividerInset) {
        this.dividerInset = dividerInset;
        return this;
    }

    /**
     * Intentionally draws nothing; every strip is painted beneath the children in onDraw.
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    }

    public LinearItemDecoration setEdgeColorRes(@ColorRes int edgeColorId) {
        if (context == null) {
            return this;
        }
        return setEdgeColor(ContextCompat.getColor(context, edgeColorId));
    }

    public LinearItemDecoration setEdgeColorHex(String edgeColorHex) {
        return setEdgeColor(Color.parseColor(edgeColorHex));
    }

    public LinearItemDecoration setEdgeColor(@ColorInt int edgeColor) {
        this.edgeDrawable = new ColorDrawable(edgeColor);
        return this;
    }

    public LinearItemDecoration setEdgeDrawableRes(@DrawableRes int dividerColorId) {
        if (context == null) {
            return this;
        }
        return setEdgeDrawable(ContextCompat.getDrawable(context, dividerColorId));
    }

    public LinearItemDecoration setEdgeDrawable(Drawable edgeDrawable) {
        this.edgeDrawable = edgeDrawable;
        return this;
    }

    public LinearItemDecoration setBorderDp(float dp) {
        return setBorder(dpToPx(dp));
    }

    public LinearItemDecoration setBorderSidesDp(float left, float top, float right, float bottom) {
        return setBorderSides(dpToPx(left), dpToPx(top), dpToPx(right), dpToPx(bottom));
    }

    public LinearItemDecoration setBorder(int border) {
        this.borderLeft = border;
        borderTop = border;
        borderRight = border;
        borderBottom = border;
        return this;
    }

    public LinearItemDecoration setBorderSides(int left, int top, int right, int bottom) {
        this.borderLeft = left;
        borderTop = top;
        borderRight = right;
        borderBottom = bottom;
        return this;
    }

    private void drawHorizontal(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so strips are painted only for items on screen.
        int childCount = parent.getChildCount();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int adapterItemCount = adapter.getItemCount();

        int start = -1;
        if (itemRange != null) {
            start = itemRange.getStart();
            adapterItemCount = itemRange.getCount();
            // A negative start or an empty range draws nothing at all.
            if (start < 0 || adapterItemCount <= 0) {
                return;
            }
        }

        int parentTop = parent.getPaddingTop();
        int parentButtom = parent.getHeight() - parent.getPaddingBottom();

        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(childView);
            int realItemCount = adapterItemCount;
            if (itemRange != null && start >= 0) {
                if (position < start) {
                    continue;
                }
                position -= start;
            }
            // Skips items past the range end, plus children with no adapter position (-1), which
            // would otherwise be treated as valid.
            if (position < 0 || position >= realItemCount) {
                continue;
            }

            /**
             * 上边框绘制
             */
            if (edgeDrawable != null && borderTop > 0) {
                // The top strip reaches left over the gap before the item: borderLeft for the
                // first item, dividerWidth for the others. Adjacent strips therefore join into one
                // unbroken line above the row.
                int left = childView.getLeft() - (position == 0 ? borderLeft : dividerWidth);
                int right = childView.getRight();
                // The last item's strip also reaches right over the reserved right border, so the
                // top line covers that corner.
                if (position == realItemCount - 1) {
                    right += borderRight;
                }
                int top = childView.getTop();
                int bottom = top - borderTop;
                edgeDrawable.setBounds(left, bottom, right, top);
                edgeDrawable.draw(c);
            }

            /**
             * 下边框绘制
             */
            if (edgeDrawable != null && borderBottom > 0) {
                int left = childView.getLeft() - (position == 0 ? borderLeft : dividerWidth);
                int right = childView.getRight();
                if (position == realItemCount - 1) {
                    right += borderRight;
                }
                int top = childView.getBottom();
                int bottom = top + borderBottom;
                edgeDrawable.setBounds(left, top, right, bottom);
                edgeDrawable.draw(c);
            }

            /**
             * 最后一个绘制右边框
             */
            if (position == realItemCount - 1 && edgeDrawable != null && borderRight > 0) {
                // The right border runs the full padded height, so it also fills the corners
                // beside the top and bottom strips.
                int left = childView.getRight();
                int right = left + borderRight;
                edgeDrawable.setBounds(left, parentTop, right, parentButtom);
                edgeDrawable.draw(c);
            }

            /**
             * 第一个绘制左边框
             */
            if (position == 0) {
                // Before the first item, the reserved gap is the left border rather than a
                // divider.
                if (edgeDrawable != null && borderLeft > 0) {
                    int right = childView.getLeft();
                    int left = right - borderLeft;
                    edgeDrawable.setBounds(left, parentTop, right, parentButtom);
                    edgeDrawable.draw(c);
                }
            } else {
                // Each divider fills the gap getItemOffsets reserved to the left of its item. For
                // example, with height 100, no padding, borderTop 5, borderBottom 5 and inset 10,
                // it spans y 15 to 85.
                if (dividerDrawable != null && dividerWidth > 0) {
                    /**
                     * 非第一个元素绘制间隔线
                     */
                    int top = parentTop + borderTop;
                    int bottom = parentButtom - borderBottom;

                    top += dividerInset;
                    bottom -= dividerInset;

                    int right = childView.getLeft();
                    int left = right - dividerWidth;
                    dividerDrawable.setBounds(left, top, right, bottom);
                    dividerDrawable.draw(c);
                }
            }
        }
    }

    private void drawVertical(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Mirrors drawHorizontal with the axes swapped: side strips run down each item, and
        // dividers sit above each item after the first.
        if (adapter == null) {
            return;
        }
        int adapterItemCount = adapter.getItemCount();

        int start = -1;
        if (itemRange != null) {
            start = itemRange.getStart();
            adapterItemCount = itemRange.getCount();
            // A negative start or an empty range draws nothing at all.
            if (start < 0 || adapterItemCount <= 0) {
                return;
            }
        }

        int parentLeft = parent.getPaddingLeft();
        int parentRight = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(childView);
            int realItemCount = adapterItemCount;
            if (itemRange != null && start >= 0) {
                if (position < start) {
                    continue;
                }
                position -= start;
            }

            // Skips items past the range end and children whose adapter position is -1.
            if (position < 0 || position >= realItemCount) {
                continue;
            }

            /**
             * 左边框绘制
             */
            if (edgeDrawable != null && borderLeft > 0) {
                int top = childView.getTop();
                // The side strip reaches down over the gap below the item: dividerWidth between
                // items, borderBottom after the last. Consecutive strips join into one line along
                // each side.
                int bottom = childView.getBottom() + (position == realItemCount - 1 ? borderBottom : dividerWidth);
                int right = childView.getLeft();
                int left = right - borderLeft;
                edgeDrawable.setBounds(left, top, right, bottom);
                edgeDrawable.draw(c);
            }

            /**
             * 右边框绘制
             */
            if (edgeDrawable != null && borderRight > 0) {
                int top = childView.getTop();
                int bottom = childView.getBottom() + (position == realItemCount - 1 ? borderBottom : dividerWidth);
                int left = childView.getRight();
                int right = left + borderRight;
                edgeDrawable.setBounds(left, top, right, bottom);
                edgeDrawable.draw(c);
            }

            /**
             * 最后一个绘制下边框
             */
            if (edgeDrawable != null && borderBottom > 0 && position == realItemCount - 1) {
                int top = childView.getBottom();
                int bottom = top + borderBottom;
                // The bottom strip spans the full padded width, covering the corners below both
                // side strips.
                edgeDrawable.setBounds(parentLeft, top, parentRight, bottom);
                edgeDrawable.draw(c);
            }

            /**
             * 第一个绘制顶部边框
             */
            if (position == 0) {
                // Above the first item the reserved gap is the top border rather than a divider.
                if (edgeDrawable != null && borderTop > 0) {
                    int bottom = childView.getTop();
                    int top = bottom - borderTop;
                    edgeDrawable.setBounds(parentLeft, top, parentRight, bottom);
                    edgeDrawable.draw(c);
                }
            } else {
                if (dividerDrawable != null && dividerWidth > 0) {
                    /**
                     * 非第一个元素绘制间隔线
                     */
                    int left = parentLeft + borderLeft;
                    int right = parentRight - borderRight;

                    // Insets shorten the divider from both sides. For example, with width 300, no
                    // padding, borderLeft 10, borderRight 10 and inset 20, the divider spans x 30
                    // to 270.
                    left += dividerInset;
                    right -= dividerInset;

                    int bottom = childView.getTop();
                    int top = bottom - dividerWidth;
                    dividerDrawable.setBounds(left, top, right, bottom);
                    dividerDrawable.draw(c);
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call zeroes outRect, so every early return below leaves the item with no
        // offsets.
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = layoutParams.getViewLayoutPosition();
        if (position < 0) {
            return;
        }

        RecyclerView.Adapter adapter = parent.getAdapter();

        if (adapter == null) {
            return;
        }

        int adapterItemCount = adapter.getItemCount();
        // A layout position beyond the adapter's count can occur while items are being removed;
        // such views get no space.
        if (position >= adapterItemCount) {
            return;
        }

        if (itemRange != null) {
            int start = itemRange.getStart();
            adapterItemCount = itemRange.getCount();
            // Items before the range, or any item when the range is invalid, get no offsets; after
            // this the position is relative to the range start.
            if (start < 0 || position < start || adapterItemCount <= 0) {
                return;
            }
            position -= start;
            if (position >= adapterItemCount) {
                return;
            }
        }

        // The orientation stored from this manager is what onDraw later reads, so drawing waits
        // until offsets have been computed for at least one in-range item.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager == null) {
            return;
        }

        // Grid and staggered managers get no offsets and leave the stored orientation unchanged.
        // GridLayoutManager extends LinearLayoutManager, so this check must run before the cast.
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            return;
        }

        /**
         * onDraw 的时候要用 手动SetOrientation
         */
        orientation = ((LinearLayoutManager) layoutManager).getOrientation();

        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;
        // Horizontal example: borderLeft 8, dividerWidth 2, borderRight 6 and three items give
        // left offsets 8, 2, 2 and right offsets 0, 0, 6, with top and bottom borders on every
        // item.
        if (orientation == RecyclerView.HORIZONTAL) {
            left = position == 0 ? borderLeft : dividerWidth;
            right = position == adapterItemCount - 1 ? borderRight : 0;
            top = borderTop;
            bottom = borderBottom;
        } else if (orientation == RecyclerView.VERTICAL) {
            left = borderLeft;
            right = borderRight;
            top = position == 0 ? borderTop : dividerWidth;
            bottom = position == adapterItemCount - 1 ? borderBottom : 0;
        }

        outRect.set(left, top, right, bottom);
    }
}
