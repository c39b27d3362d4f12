/*
 * Draws one faint dot per page of the attached ViewPager and a solid dot for the current page.
 * attachToViewpager must be called after the pager has its adapter. It reads the page count once,
 * registers the listener, removing it first so repeated calls on the same pager do not add it
 * twice, and requests a new measure. During a drag, onPageScrolled reports the left page and a
 * fraction from 0 to 1. The solid dot is drawn that fraction of the way to the next dot, while a
 * shrinking copy stays on the old dot and a path joins the two. With one page or none, nothing is
 * drawn.
 */
package com.evretec.library.imagepreview.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The page dots of the image preview. It follows the pager it is attached to: one dot per page,
 * and the selected dot slides towards the next one as the pages are dragged, joined to the dot it
 * leaves by a waist drawn with two quadratic Bezier curves that narrows as the two move apart.
 */
public class BezierBannerView extends View {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Radius and centre-to-centre spacing are in pixels, fixed at construction as 4dp and 16dp.
     */
    private final float radius;
    private final float spacing;
    private int count;
    private int position;
    /**
     * Fraction of the way from dot position to dot position + 1. It is 0 when the pager is
     * settled.
     */
    private float offset;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            BezierBannerView.this.position = position;
            offset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            BezierBannerView.this.position = position;
            // Zeroing the offset snaps the solid dot onto the selected page even if no further
            // scroll callback arrives.
            offset = 0;
            invalidate();
        }
    };

    public BezierBannerView(Context context) {
        this(context, null);
    }

    public BezierBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 16 * density;
        dotPaint.setColor(0x80FFFFFF);
        selectedPaint.setColor(0xFFFFFFFF);
    }

    public void attachToViewpager(ViewPager viewPager) {
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        // The count is read only here, so an adapter change is not seen until this method is
        // called again.
        count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        position = viewPager.getCurrentItem();
        offset = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is count diameters plus count - 1 gaps. For example, 3 dots at density 2 give
        // 48 + 2 * (32 - 16) = 80px, plus padding.
        int w = (int) (count * 2 * radius + Math.max(0, count - 1) * (spacing - 2 * radius)) + getPaddingLeft() + getPaddingRight();
        int h = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float dotX(int i) {
        float total = Math.max(0, count - 1) * spacing;
        // Centres the row across the whole width. For example, width 200 with 3 dots 32px apart
        // puts the first centre at (200 - 64) / 2 = 68.
        return (getWidth() - total) / 2 + i * spacing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 1) return;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) canvas.drawCircle(dotX(i), cy, radius, dotPaint);
        float from = dotX(position);
        // For example, an offset of 0.25 puts the solid dot a quarter of the spacing toward the
        // next page.
        float moving = from + offset * spacing;
        canvas.drawCircle(moving, cy, radius, selectedPaint);
        // The waist is drawn only mid-drag, because the offset is 0 whenever the pager is settled.
        if (offset > 0) {
            // the waist between the dot left behind (shrinking) and the moving one
            float left = radius * (1 - offset);
            canvas.drawCircle(from, cy, left, selectedPaint);
            float mid = (from + moving) / 2;
            // The curves' control points sit at half the old dot's current radius, so the join
            // thins as the drag proceeds.
            float waist = radius * (1 - offset) * 0.5f;
            path.reset();
            path.moveTo(from, cy - left);
            // The top edge runs from the old dot's top to the moving dot's top, and the bottom
            // edge comes back mirrored, closing one filled shape.
            path.quadTo(mid, cy - waist, moving, cy - radius);
            path.lineTo(moving, cy + radius);
            path.quadTo(mid, cy + waist, from, cy + left);
            path.close();
            canvas.drawPath(path, selectedPaint);
        }
    }
}
