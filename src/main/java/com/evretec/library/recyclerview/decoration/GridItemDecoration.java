package com.evretec.library.recyclerview.decoration;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import helper.view.adapter.entity.range.ItemRange;

/**
 * Customizable item decoration for GridLayoutManager and StaggeredGridLayoutManager layouts.
 * Use it in your RecyclerView by adding this instance as an item decoration on the RecyclerView instance:
 * myRecyclerView.addItemDecoration(this)
 *
 * Provides many options to customize your item decoration, such as item insets, on the left, right,
 * top, bottom, and in between items.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    // If true, the last item will get a divider if needed. Otherwise, no divider after last item
    private boolean includeLastDivider = false;

    // Horizontal and vertical spacing between grid items
    private int horizontalSpacing, verticalSpacing;

    // Internal grid orientation, cached for convenience
    private int orientation = GridLayoutManager.VERTICAL;

    // Insets on the outer edges of the grid
    private int leftInset, rightInset, topInset, bottomInset;

    // Drawables for the item dividers and the edge spaces
    private Drawable dividerDrawable, spacerDrawable;

    private ItemRange sectionRange;

    private Context context;

    /**
     * Returns 0 without a context, so every Dp setter then stores 0 pixels.
     */
    private int dipToPixels(float dip) {
        if (context == null) {
            return 0;
        }
        return dpToPixels(context, dip);
    }

    /**
     * Draw on grid, going from left to right, and below every row is added as steps
     * @param c the canvas on which to draw
     * @param parent the parent recycler view
     * @param spanCount the span count (number of items per row)
     */
    private void drawVerticalGrid(@NonNull Canvas c, @NonNull RecyclerView parent, int spanCount) {
        // number of items in the parent
        int childCount = parent.getChildCount();
        // Without an adapter there is no item count to find the last row, so nothing is drawn.
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int adapterCount = adapter.getItemCount();
        // With a section range, positions are rebased to the section start and the section length
        // stands in for the item count. An invalid range draws nothing.
        int startPosition = -1, sectionLength = -1;
        if (sectionRange != null) {
            startPosition = sectionRange.getStart();
            sectionLength = sectionRange.getCount();
            if (startPosition < 0 || sectionLength <= 0) {
                return;
            }
            adapterCount = sectionLength;
        }

        for (int i=0; i<childCount; i++) {
            // get the child at this index and its position in the recycler view
            View child = parent.getChildAt(i);
            // Children outside the section, or not bound to an adapter position, are skipped.
            int position = parent.getChildAdapterPosition(child);
            if (sectionRange != null && startPosition >= 0) {
                if (position < startPosition) {
                    continue;
                }
                position -= startPosition;
            }
            if (position < 0 || position >= adapterCount) {
                continue;
            }
            // get the params and margins if any to compute border positions correctly
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // draw top space for first elements on each row IF needed
            if (spacerDrawable != null && isInFirstRow(position, spanCount) && topInset > 0) {
                // Non-first columns reach left over the horizontal gap so the top spacer covers
                // the space between cells.
                int left = child.getLeft() - params.leftMargin - (isFirstColumn(position, spanCount) ? leftInset : horizontalSpacing);
                int right = child.getRight() + params.leftMargin + (isLastColumn(position, spanCount) ? rightInset : 0);
                int top = child.getTop() - params.topMargin;
                // bottom lies above top here, so setBounds gets the pair swapped to keep a
                // positive height.
                int bottom = top - topInset;
                spacerDrawable.setBounds(left, bottom, right, top);
                spacerDrawable.draw(c);
            }

            // on the last row, draw space at bottom instead if needed
            if (isLastRow(position, adapterCount, spanCount)) {
                if (spacerDrawable != null && bottomInset > 0) {
                    int left = child.getLeft() - params.leftMargin - (isFirstColumn(position, spanCount) ? leftInset : horizontalSpacing);
                    int right = child.getRight() + params.leftMargin;
                    if (isLastColumn(position, spanCount)) {
                        right += rightInset;
                    } else if (includeLastDivider && position == adapterCount - 1) {
                        right += horizontalSpacing;
                    }
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + bottomInset;
                    spacerDrawable.setBounds(left, top, right, bottom);
                    spacerDrawable.draw(c);
                }
            }
            // for each item of the other rows, draw the bottom divider
            else if (dividerDrawable != null) {
                int left = child.getLeft() - params.leftMargin;
                if (!isFirstColumn(position, spanCount)) {
                    left -= horizontalSpacing;
                }
                int right = child.getRight() + params.leftMargin;
                if (isLastColumn(position, spanCount)) {
                    right += rightInset;
                }
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + verticalSpacing;
                dividerDrawable.setBounds(left, top, right,   bottom);
                dividerDrawable.draw(c);
            }
            // draw the left inset for first items if needed
            if (spacerDrawable != null && isFirstColumn(position, spanCount) && leftInset > 0) {
                int top = child.getTop() + params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin;
                // Outside the last row, the inset strip extends down through the row gap so the
                // left edge stays continuous.
                if (!isLastRow(position, adapterCount, spanCount)) {
                    bottom += verticalSpacing;
                }
                int right = child.getLeft() - params.leftMargin;
                int left = right - leftInset;
                spacerDrawable.setBounds(left, top, right, bottom);
                spacerDrawable.draw(c);
            }
            // draw the right divider for all items, except for the last one if disabled
            if (isLastColumn(position, spanCount)) {
                if (spacerDrawable != null && rightInset > 0) {
                    int top = child.getTop() + params.topMargin;
                    int bottom = child.getBottom() + params.bottomMargin;
                    if (!isLastRow(position, adapterCount, spanCount)) {
                        bottom += verticalSpacing;
                    }
                    int left = child.getRight() + params.rightMargin;
                    int right = left + rightInset;
                    spacerDrawable.setBounds(left, top, right, bottom);
                    spacerDrawable.draw(c);
                }
            }
            else if (dividerDrawable != null && (includeLastDivider || position != adapterCount - 1)) {
                if (horizontalSpacing > 0) {
                    int top = child.getTop() + params.topMargin;
                    int bottom = child.getBottom() + params.bottomMargin;
                    int left = child.getRight() + params.rightMargin;
                    int right = left + horizontalSpacing;
                    dividerDrawable.setBounds(left, top, right, bottom);
                    dividerDrawable.draw(c);
                }
            }
        }
    }

    /**
     * Draw on grid, going from top to bottom, and for each column step to next column
     * @param canvas the canvas on which to draw
     * @param parent the parent recycler view
     * @param spanCount the span count (number of items per row)
     */
    private void drawHorizontalGrid(@NonNull Canvas canvas, @NonNull RecyclerView parent, int spanCount) {
        // number of items in the parent
        int childCount = parent.getChildCount();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int adapterCount = adapter.getItemCount();
        int startPosition = -1, sectionLength = -1;
        if (sectionRange != null) {
            startPosition = sectionRange.getStart();
            sectionLength = sectionRange.getCount();
            if (startPosition < 0 || sectionLength <= 0) {
                return;
            }
            adapterCount = sectionLength;
        }
        for (int i = 0; i < childCount; i++) {
            // get the child at this index and its position in the recycler view
            View child = parent.getChildAt(i);
            // In the horizontal grid, positions run down a column first, so a span index is a row
            // within a column.
            int position = parent.getChildAdapterPosition(child);
            if (sectionRange != null && startPosition >= 0) {
                if (position < startPosition) {
                    continue;
                }
                position -= startPosition;
            }
            if (position < 0 || position >= adapterCount) {
                continue;
            }
            // get the params and margins if any to compute border positions correctly
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // draw height space INSET on first items on each column
            if (spacerDrawable != null && isFirstInRow(position, spanCount) && topInset > 0) {
                int left = child.getLeft() - params.leftMargin;
                if (isInFirstLine(position, spanCount)) {
                    left -= leftInset;
                }
                int right = child.getRight() + params.leftMargin;
                if (isLastRowInGrid(position, adapterCount, spanCount)) {
                    right += rightInset;
                } else {
                    right += horizontalSpacing;
                }
                int top = child.getTop() - params.topMargin;
                // As in the vertical grid, bottom is above top, so the bounds are passed swapped.
                int bottom = top - topInset;
                spacerDrawable.setBounds(left, bottom, right, top);
                spacerDrawable.draw(canvas);
            }

            // draw the bottom INSET of last items on each column
            if (isLastInRow(position, spanCount)) {
                if (spacerDrawable != null && bottomInset > 0) {
                    int left = child.getLeft() - params.leftMargin;
                    if (isInFirstLine(position, spanCount)) {
                        left -= leftInset;
                    }
                    int right = child.getRight() + params.leftMargin;
                    if (isLastRowInGrid(position, adapterCount, spanCount)) {
                        right += rightInset;
                    } else {
                        right += horizontalSpacing;
                    }
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + bottomInset;
                    spacerDrawable.setBounds(left, top, right, bottom);
                    spacerDrawable.draw(canvas);
                }
            }
            else if (dividerDrawable != null) {
                // draw the divider below the other items of each column;
                // the last item gets it only if the last divider is included
                if (!(position == adapterCount - 1 && isLastRowInGrid(position, adapterCount, spanCount)) || includeLastDivider) {
                    int left = child.getLeft() - params.leftMargin;
                    if (!isInFirstLine(position, spanCount)) {
                        left -= horizontalSpacing;
                    }
                    int right = child.getRight() + params.leftMargin
                            + (position == adapterCount - 1 && isLastRowInGrid(position, adapterCount, spanCount) ? rightInset : horizontalSpacing);
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + verticalSpacing;
                    dividerDrawable.setBounds(left, top, right, bottom);
                    dividerDrawable.draw(canvas);
                }
            }
            // draw the left INSET  of first items on each column if any
            if (spacerDrawable != null && isInFirstLine(position, spanCount) && leftInset > 0) {
                int top = child.getTop() + params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin;
                if (!isLastInRow(position, spanCount)) {
                    bottom += verticalSpacing;
                }
                int right = child.getLeft() - params.leftMargin;
                int left = right - leftInset;
                spacerDrawable.setBounds(left, top, right, bottom);
                spacerDrawable.draw(canvas);
            }
            // draw right inset for last spans of each row if any
            if (isLastRowInGrid(position, adapterCount, spanCount)) {
                if (spacerDrawable != null && rightInset > 0) {
                    int top = child.getTop() + params.topMargin;
                    int bottom = child.getBottom() + params.bottomMargin;
                    if (!isLastInRow(position, spanCount)) {
                        // In the last column, the final item extends across the vertical gap only
                        // when includeLastDivider is set.
                        if (position == adapterCount - 1) {
                            if (includeLastDivider) {
                                bottom += verticalSpacing;
                            }
                        } else {
                            bottom += verticalSpacing;
                        }
                    }
                    int left = child.getRight() + params.rightMargin;
                    int right = left + rightInset;
                    spacerDrawable.setBounds(left, top, right, bottom);
                    spacerDrawable.draw(canvas);
                }
            }
            // draw the right horizontal grid divider for the other items
            else if (dividerDrawable != null && horizontalSpacing > 0) {
                int top = child.getTop() + params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin;
                int left = child.getRight() + params.rightMargin;
                int right = left + horizontalSpacing;
                dividerDrawable.setBounds(left, top, right, bottom);
                dividerDrawable.draw(canvas);
            }
        }
    }

    /**
     * Returns -1 for any layout manager other than a grid or staggered grid; callers then draw and
     * offset nothing.
     */
    private int getSpanCount2(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = -1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager)layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager)layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * Check if a position (adapter index) is part of the first column in a grid
     * in a grid set. If true, this item should get a draw for left inset
     * @param position the position of the item in the adapter set
     * @param spanCount the number of items per line in the grid
     * @return true if the position is on the left edge of the grid
     */
    private boolean isFirstColumn(int position, int spanCount) {
        // spanCount must be positive, or the modulo throws.
        return position % spanCount == 0;
    }

    /**
     * Check if a position (adapter index) is part of the final, right column in a grid
     * in a grid set. If true, this item gets the right inset instead of the right divider
     * @param position the position of the item in the adapter set
     * @param spanCount the number of items per line in the grid
     * @return true if the position is on the right edge of the grid
     */
    private boolean isLastColumn(int position, int spanCount) {
        return position % spanCount == spanCount - 1;
    }

    // for vertical orientation only
    private boolean isInFirstRow(int position, int spanCount) {
        return position < spanCount;
    }

    // for horizontal orientation only
    private boolean isInFirstLine(int position, int spanCount) {
        return position < spanCount;
    }

    // for vertical orientation only
    private boolean isLastRow(int position, int adapterCount, double spanCount) {
        // spanCount is a double so the divisions keep fractions before ceil. Example: 8 items over
        // 3 spans gives ceil(8/3)=3, and position 6 gives ceil(7/3)=3, so it is in the last row.
        return Math.ceil((position + 1) / spanCount) == Math.ceil(adapterCount / spanCount);
    }

    // for horizontal orientation only
    private boolean isFirstInRow(int position, int spanCount) {
        return position % spanCount == 0;
    }

    // for horizontal orientation only
    private boolean isLastRowInGrid(int position, int adapterCount, double spanCount) {
        return Math.ceil((position + 1) / spanCount) == Math.ceil(adapterCount / spanCount);
    }

    // for horizontal orientation only
    private boolean isLastInRow(int position, int spanCount) {
        return position % spanCount == spanCount - 1;
    }

    /**
     * State if the item divider should be drawn after the last item. It may be used
     * if the last item is at the bottom and you draw a spacer for the bottom inset
     * if you want to preserve you grid cells height (more aesthetic)
     * @param includeLastDivider true if you want to keep the divider on the last item
     */
    public GridItemDecoration setIncludeLastDivider(boolean includeLastDivider) {
        this.includeLastDivider = includeLastDivider;
        return this;
    }

    /**
     * Define the spacer drawable with an android support library color
     * @param colorId the android support color resource id
     */
    public GridItemDecoration setSpacerColorRes(@ColorRes int colorId) {
        // Without a context the call is ignored and the current spacer is kept.
        if (context == null) {
            return this;
        }
        return setSpacerColor(ContextCompat.getColor(context, colorId));
    }

    /**
     * Define the spacer drawable with an hex value color, eg "#FF6A6F73"
     * @param colorString the color string, as #AARRGGBB
     */
    public GridItemDecoration setSpacerColorString(String colorString) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        return setSpacerColor(Color.parseColor(colorString));
    }

    public GridItemDecoration setSpacerColor(@ColorInt int color) {
        this.spacerDrawable = new ColorDrawable(color);
        return this;
    }

    public GridItemDecoration setSpacerDrawableRes(@DrawableRes int drawableId) {
        if (context == null) {
            return this;
        }
        return setSpacerDrawable(ContextCompat.getDrawable(context, drawableId));
    }

    public GridItemDecoration setSpacerDrawable(Drawable drawable) {
        this.spacerDrawable = drawable;
        return this;
    }

    public GridItemDecoration setAllSpacingDp(float value) {
        return setAllSpacing(dipToPixels(value));
    }

    public GridItemDecoration setInsetsDp(float leftInset, float topInset, float rightInset, float bottomInset) {
        return setInsets(dipToPixels(leftInset), dipToPixels(topInset), dipToPixels(rightInset), dipToPixels(bottomInset));
    }

    /**
     * Set the inset on all sides of the grid (left, top, right and bottom inset in one call)
     * @param value the value in pixel for the inset on all sides
     */
    public GridItemDecoration setAllSpacing(int value) {
        // Sets only the outer insets. The spacing between items is unchanged.
        this.leftInset = this.topInset = this.rightInset = this.bottomInset = value;
        return this;
    }

    public GridItemDecoration setInsets(int leftInset, int topInset, int rightInset, int bottomInset) {
        this.leftInset = leftInset;
        this.topInset = topInset;
        this.rightInset = rightInset;
        this.bottomInset = bottomInset;
        return this;
    }

    public GridItemDecoration setGridSpacingDp(float value) {
        return setGridSpacing(dipToPixels(value));
    }

    /**
     * Set the grid spacing on all columns and rows (horizontal and vertical spacing in one call)
     * @param value the spacing in pixel between items (both horizontally and vertically)
     */
    public GridItemDecoration setGridSpacing(int value) {
        this.horizontalSpacing = this.verticalSpacing = value;
        return this;
    }

    public GridItemDecoration setHorizontalInsetsDp(float horizontalInset) {
        return setHorizontalInsets(dipToPixels(horizontalInset));
    }

    public GridItemDecoration setHorizontalInsetsPairDp(float leftInset, float rightInset) {
        return setHorizontalInsetsPair(dipToPixels(leftInset), dipToPixels(rightInset));
    }

    /**
     * Set the inset on left an right sides of the grid (left and right inset in one call)
     * @param horizontalInset the horizontal inset to use on left and roght sides
     */
    public GridItemDecoration setHorizontalInsets(int horizontalInset) {
        this.leftInset = this.rightInset = horizontalInset;
        return this;
    }

    public GridItemDecoration setHorizontalInsetsPair(int leftInset, int rightInset) {
        this.leftInset = leftInset;
        this.rightInset = rightInset;
        return this;
    }

    public GridItemDecoration setHorizontalSpacingDp(float horizontalSpacing) {
        return setHorizontalSpacing(dipToPixels(horizontalSpacing));
    }

    /**
     * Set the horizontal spacing between items. The vertical spacing is not modified
     * @param horizontalSpacing the spacing in pixel between items horizontally
     */
    public GridItemDecoration setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        return this;
    }

    public int dpToPixels(Context context, float dpValue) {
        // The cast truncates the fraction, so 1.5 px becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int spanCount = getSpanCount2(parent);
        if (spanCount == -1) {
            return;
        }
        // The layout position, rebased below by the section start, drives all column and row
        // tests.
        int adapterPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (adapterPosition < 0) {
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int adapterCount = adapter.getItemCount();
        if (adapterPosition >= adapterCount) {
            return;
        }
        if (sectionRange != null) {
            int startPosition = sectionRange.getStart();
            int sectionLength = sectionRange.getCount();
            // Items before the section, or any item when the range is invalid, get no offsets.
            if (startPosition < 0 || adapterPosition < startPosition || sectionLength <= 0) {
                return;
            }
            adapterCount = sectionLength;
            adapterPosition -= startPosition;
            if (adapterPosition >= adapterCount) {
                return;
            }
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
            // The orientation is cached here and reused by onDraw, so drawing follows the last
            // offset pass.
            orientation = gridLayoutManager.getOrientation();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager)layoutManager;
            orientation = staggeredGridLayoutManager.getOrientation();
        } else {
            return;
        }

        if (orientation == GridLayoutManager.VERTICAL) {
            int hSpace, vSpace, leftL, topL, rightL, botL;
            hSpace = horizontalSpacing;
            vSpace = verticalSpacing;
            // Splits the gaps so every cell loses the same width. Example: spacing 30, span 3
            // gives hSpaceD=20 and hSpaceDoff=10; column 0 has right 20, column 1 has left 10 and
            // right 10, column 2 has left 20, and each column's offsets total 20.
            int hSpaceD =  (hSpace * (spanCount - 1) / spanCount);
            int hSpaceDoff = Math.abs(hSpace -  hSpaceD);
            int colCount = adapterPosition % spanCount;
            leftL = isFirstColumn(adapterPosition, spanCount) ? leftInset : colCount * hSpaceDoff;
            rightL = isLastColumn(adapterPosition, spanCount) ? rightInset : hSpaceD - colCount * hSpaceDoff;
            topL = 0;
            botL = vSpace;
            // The first row takes the top inset. Otherwise the last row swaps its bottom gap for
            // the bottom inset. A grid with a single row keeps the gap below it.
            if (isInFirstRow(adapterPosition, spanCount)) {
                topL = topInset;
            } else if (isLastRow(adapterPosition, adapterCount, spanCount)) {
                botL = bottomInset;
            }
            outRect.set(leftL, topL, rightL, botL);
        } else {
            int hSpace, vSpace, leftL, topL, rightL, botL;
            hSpace = horizontalSpacing;
            vSpace = verticalSpacing;
            // Same split as the vertical case, applied to the gaps between rows in a column.
            int vSpaceD =  (vSpace * (spanCount - 1) / spanCount);
            int vSpaceDoff = Math.abs(vSpace -  vSpaceD);
            int rowCount = adapterPosition % spanCount;
            topL = isFirstInRow(adapterPosition, spanCount) ? topInset : rowCount * vSpaceDoff;
            botL = isLastInRow(adapterPosition, spanCount) ? bottomInset : vSpaceD - rowCount * vSpaceDoff;
            leftL = 0;
            rightL = hSpace;
            if (isInFirstLine(adapterPosition, spanCount)) {
                leftL = leftInset;
            } else if (isLastRowInGrid(adapterPosition, adapterCount, spanCount)) {
                rightL = rightInset;
            }
            outRect.set(leftL, topL, rightL, botL);
        }
    }

    /**
     * Define the divider drawable with an android support library color
     * @param colorId the android support color resource id
     */
    public GridItemDecoration setDividerColorRes(@ColorRes int colorId) {
        if (context == null) {
            return this;
        }
        return setDividerColor(ContextCompat.getColor(context, colorId));
    }

    /**
     * Define the divider drawable with an hex value color, eg "#FF6A6F73"
     * @param colorString the color string, as #AARRGGBB
     */
    public GridItemDecoration setDividerColorString(String colorString) {
        return setDividerColor(Color.parseColor(colorString));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = getSpanCount2(parent);
        if (spanCount == -1) {
            return;
        }
        // Relies on the orientation cached by getItemOffsets. Before that it is vertical.
        if (orientation == GridLayoutManager.HORIZONTAL) {
            drawHorizontalGrid(c, parent, spanCount);
        } else {
            drawVerticalGrid(c, parent, spanCount);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    }

    public GridItemDecoration setDividerColor(@ColorInt int color) {
        this.dividerDrawable = new ColorDrawable(color);
        return this;
    }

    public GridItemDecoration setContext(Context context) {
        // Only the application context is kept, so no activity is held. A null argument throws.
        this.context = context.getApplicationContext();
        return this;
    }

    public GridItemDecoration setDividerDrawableRes(@DrawableRes int drawableId) {
        if (context == null) {
            return this;
        }
        return setDividerDrawable(ContextCompat.getDrawable(context, drawableId));
    }
    public GridItemDecoration setDividerDrawable(Drawable drawable) {
        this.dividerDrawable = drawable;
        return this;
    }

    public GridItemDecoration()
    {}

    public GridItemDecoration(Context context)
    {
        // A null context throws here. Use the no-argument constructor instead.
        this.context = context.getApplicationContext();
    }

    public GridItemDecoration setVerticalInsetsDp(float verticalInset) {
        return setVerticalInsets(dipToPixels(verticalInset));
    }

    public GridItemDecoration setVerticalInsetsPairDp(float topInset, float bottomInset) {
        return setVerticalInsetsPair(dipToPixels(topInset), dipToPixels(bottomInset));
    }

    /**
     * Set the inset on top an bottom sides of the grid (top and bottom inset in one call)
     * @param verticalInset the vertical inset to use on top and bottom sides
     */
    public GridItemDecoration setVerticalInsets(int verticalInset) {
        this.topInset = this.bottomInset = verticalInset;
        return this;
    }

    public GridItemDecoration setVerticalInsetsPair(int topInset, int bottomInset) {
        this.topInset = topInset;
        this.bottomInset = bottomInset;
        return this;
    }
    public GridItemDecoration setVerticalSpacingDp(float verticalSpacing) {
        return setVerticalSpacing(dipToPixels(verticalSpacing));
    }
    /**
     * Set the vertical spacing between items. The horizontal spacing is not modified
     * @param verticalSpacing the spacing in pixel between items vertically
     */
    public GridItemDecoration setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        return this;
    }

    public GridItemDecoration setSectionRange(ItemRange sectionRange) {
        // The range is read on every offset and draw pass. Null turns the section handling off.
        this.sectionRange = sectionRange;
        return this;
    }
}
