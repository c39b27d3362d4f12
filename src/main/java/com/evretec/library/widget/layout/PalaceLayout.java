/*
 * Lays out the views supplied by a LayoutAdapter in a grid of spanCount equal-width columns, with
 * columnInterval pixels between columns and rowInterval pixels between rows. setAdapter registers
 * an observer, and the adapter's onChanged rebuilds every child through populateChildren.
 * onMeasure forces each child's width, splits the children in order into rows and computes the
 * total height. onLayout then places the children row by row from the shared rows list, so it
 * relies on a measure pass having filled that list first.
 */
package com.evretec.library.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.widget.palace.adapter.DataObserver;
import app.ui.base.widget.palace.adapter.LayoutAdapter;

import java.util.ArrayList;
import java.util.List;
import com.youqi.miaomiao.R;

public class PalaceLayout extends ViewGroup {
    private LayoutAdapter adapter;
    private int columnInterval = 0;
    private int rowInterval = 0;
    private int spanCount = 1;
    private AdapterObserver observer = new AdapterObserver();
    /**
     * Each inner list is one row of at most spanCount children, in child order; onMeasure rebuilds
     * it and onLayout only reads it.
     */
    private List<List<View>> rows = new ArrayList<>();

    public PalaceLayout(Context context) {
        this(context, null);
    }

    public PalaceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PalaceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Dimensions are converted to whole pixels by the int casts; without attributes the
        // defaults of 0 px gaps and one column stay.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PalaceLayout);
        columnInterval = (int) ta.getDimension(R.styleable.PalaceLayout_palaceColumnInterval, columnInterval);
        rowInterval = (int) ta.getDimension(R.styleable.PalaceLayout_palaceRowInterval, rowInterval);
        spanCount = ta.getInteger(R.styleable.PalaceLayout_palaceSpanCount, spanCount);
        ta.recycle();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int currentHeight = getPaddingTop();
        for (List<View> views : rows) {
            int currentWidth = getPaddingLeft();
            // 每层中的最大高度
            int maxHeight = 0;
            // j counts GONE views too, so a visible view that follows a GONE first view still gets
            // columnInterval before it.
            for (int j = 0; j < views.size(); j++) {
                View view = views.get(j);
                if (view.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
                // Row height is the tallest visible child plus its vertical margins, and the next
                // row starts that far down plus rowInterval.
                maxHeight = Math.max(maxHeight, lp.topMargin + view.getMeasuredHeight() + lp.bottomMargin);
                currentWidth += lp.leftMargin + (j == 0 ? 0 : columnInterval);
                view.layout(currentWidth, currentHeight + lp.topMargin
                        , currentWidth + view.getMeasuredWidth()
                        , currentHeight + lp.topMargin + view.getMeasuredHeight());
                currentWidth += view.getMeasuredWidth() + lp.rightMargin;
            }
            currentHeight += maxHeight + rowInterval;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by the superclass is replaced by setMeasuredDimension at the end; only the
        // child loop decides the result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        rows.clear();
        int childCount = getChildCount();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int totalHeight = getPaddingTop() + getPaddingBottom();
        List<View> views = new ArrayList<>();
        rows.add(views);
        int maxChildHeight = 0;
        // 计算子View的宽
        int allChildWidth = width - getPaddingLeft() - getPaddingRight();
        // Column width is taken from the spec size minus padding and the gaps, e.g. width 1000,
        // padding 20+20, spanCount 3, columnInterval 30 gives 960-60=900 and childWidth 300;
        // integer division drops any remainder.
        allChildWidth = allChildWidth - columnInterval * (spanCount - 1);
        int childWidth = allChildWidth / spanCount;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // Every child's own layout width is overwritten with the column width before it is
            // measured, and margins are not subtracted from it.
            lp.width = childWidth;
            child.setLayoutParams(lp);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lpm = (MarginLayoutParams) child.getLayoutParams();
            int chidMeasureHeight = child.getMeasuredHeight() + lpm.topMargin + lpm.bottomMargin;
            // A new row starts whenever i is a positive multiple of spanCount. With spanCount 3,
            // i=3 and i=6 close the previous row by adding its tallest height plus rowInterval,
            // then seed the new row's height with this child.
            if (i == 0 || i % spanCount != 0) {
                maxChildHeight = Math.max(chidMeasureHeight, maxChildHeight);
            } else {
                // 换行加上上一次的最大的高度
                totalHeight += maxChildHeight + rowInterval;
                views = new ArrayList<>();
                rows.add(views);
                maxChildHeight = chidMeasureHeight;
            }
            views.add(child);
        }
        // The last row's height is added here. With no children, the height is just the vertical
        // padding and rows holds one empty list.
        totalHeight += maxChildHeight;
        // The width is the spec size whatever the spec mode is.
        setMeasuredDimension(width, totalHeight);
    }

    /**
     * The old adapter is unregistered before the new one is registered. Passing null leaves no
     * observer and an empty layout.
     */
    public void setAdapter(LayoutAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataObserver(observer);
            this.adapter = null;
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.registerDataObserver(observer);
        }
        populateChildren();
    }

    private void populateChildren() {
        // Every existing child is dropped and one view per adapter position is added through
        // getView(i, this); old views are not reused.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int size = adapter.getCount();
        for (int i = 0; i < size; i++) {
            addView(adapter.getView(i, this));
        }
    }

    /**
     * Only onChanged acts, by rebuilding all children. The range callbacks have empty bodies, so
     * range notifications leave the children as they are.
     */
    public class AdapterObserver extends DataObserver {
        /**
         * The private constructor means only the outer layout creates the observer, through the
         * field initializer.
         */
        private AdapterObserver() {
        }

        @Override
        public void onChanged() {
            if (adapter != null) {
                populateChildren();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {

        }


        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {

        }


        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {

        }
    }

}
